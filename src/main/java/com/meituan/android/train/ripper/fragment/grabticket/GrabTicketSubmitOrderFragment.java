/*
 * Runs the grab-ticket order submission page as a fragment whose ripper blocks all share one
 * RipperModel. onCreate parses the JSON entry data from the arguments into a request param.
 * onActivityCreated registers the request and event listeners and then calls loadOrderInfo, which
 * asks the model for the submit-order info. handleSubmitOrderInfo turns the reply into a view
 * state and into events that fill the login, phone and other blocks, which getBlocks placed in
 * three containers. onActivityResult maps results from other screens to model events, and a static
 * weak reference tracks the one loading dialog that showLoading and dismissLoadingDialog manage.
 */
package com.meituan.android.train.ripper.fragment.grabticket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.contacts.model.bean.ISelectItemData;
import com.meituan.android.contacts.model.bean.PlaneContactData;
import com.meituan.android.contacts.utils.ContactsHelper;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.RxRipperBaseDetailContentFragment;
import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfo;
import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfoBean;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.android.train.request.param.GrabTicketGetSubmitInfoParam;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderEntryInfo;
import com.meituan.android.train.request.param.VoucherNewParam;
import com.meituan.android.train.ripper.activity.grabticket.GrabTicketSubmitOrderActivity;
import com.meituan.android.train.ripper.block.common.login12306.Login12306Block;
import com.meituan.android.train.ripper.block.common.login12306.Login12306Block2;
import com.meituan.android.train.ripper.block.common.login12306.Login12306ViewModel;
import com.meituan.android.train.ripper.block.common.voucherNew.VoucherNewBlock;
import com.meituan.android.train.ripper.block.common.voucherNew.VoucherNewViewModel;
import com.meituan.android.train.ripper.block.grabticket.submitorder.orderhead.OrderHeadBlock;
import com.meituan.android.train.ripper.block.grabticket.submitorder.orderhead.OrderHeadData;
import com.meituan.android.train.ripper.block.grabticket.submitorder.orderhead.OrderHeadPresenterBlock;
import com.meituan.android.train.ripper.block.grabticket.submitorder.passenger.GrabTicketPassengerPresenter;
import com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel.PayModel;
import com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel.PayModelBlock;
import com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel.PayModelBlock2;
import com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage.SpeedPackageBlock;
import com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage.SpeedPackageBlock2;
import com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage.SpeedPackageData;
import com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage.TrainSpeedPackageDialog;
import com.meituan.android.train.ripper.block.grabticket.submitorder.voucher.SubmitOrderVoucherBlock;
import com.meituan.android.train.ripper.block.submitorder.insurancelist.InsuranceListBlock2;
import com.meituan.android.train.ripper.block.submitorder.insurancelist.InsuranceListBlockAdapter;
import com.meituan.android.train.ripper.block.submitorder.insurancelist.InsuranceListState;
import com.meituan.android.train.ripper.block.submitorder.passenger.PassengerBlock;
import com.meituan.android.train.ripper.block.submitorder.passenger.SubmitOrderPassengerState;
import com.meituan.android.train.ripper.block.submitorder.phone.PhoneBlock;
import com.meituan.android.train.ripper.block.submitorder.phone.PhoneBlockFactory;
import com.meituan.android.train.ripper.block.submitorder.phone.SubmitOrderPhoneState;
import com.meituan.android.train.ripper.block.submitorder.submit2.GrabSubmitOrderBlock;
import com.meituan.android.train.ripper.block.submitorder.submit2.SubmitOrderBlock;
import com.meituan.android.train.ripper.block.submitorder.submit2.SubmitOrderModel;
import com.meituan.android.train.ripper.block.submitorder.submit2.paychannel.PayChannelModel;
import com.meituan.android.train.ripper.block.submitorder.tips.grabticket.GrabTicketTipsBlock;
import com.meituan.android.train.ripper.block.submitorder.tips.grabticket.GrabTicketTipsHostBlock;
import com.meituan.android.train.ripper.block.submitorder.tips.grabticket.GrabTicketTipsModel;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.android.train.ripper.model.GrabTicketSubmitInfoModel;
import com.meituan.android.train.utils.Login12306Manager;
import com.meituan.android.train.utils.TrainDialogUtils;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainLoginUtils;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class GrabTicketSubmitOrderFragment extends RxRipperBaseDetailContentFragment
        implements ContactsHelper.Callback, ContactsHelper.Host, TrainSpeedPackageDialog.ConfirmCallback {
    /**
     * Shared by every guard in this class. Each method first calls PatchProxy.isSupport with this
     * field and a key of its own; when that returns true, the call goes to
     * PatchProxy.accessDispatch and the method's own body does not run.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set in the static initializer to the canonical class name, but only when the guard there
     * does not dispatch the call; otherwise it stays null.
     */
    private static String className;
    /**
     * Static, so one loading dialog is tracked for every instance of this fragment. The weak
     * reference keeps the dialog from being held past its window, so get() may return null once it
     * has been collected.
     */
    private static WeakReference<Dialog> loadingDialogRef;

    static {
        // When the guard dispatches, className is never assigned.
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "e9683eb6614cdcdbb4ecb8a5bbaaae43",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "e9683eb6614cdcdbb4ecb8a5bbaaae43",
                    new Class[0], Void.TYPE);
        } else {
            className = GrabTicketSubmitOrderFragment.class.getCanonicalName();
        }
    }

    /**
     * Assigned in onAttach from the attach argument; updateAgentState reads it to decide whether
     * the host is a GrabTicketSubmitOrderActivity.
     */
    public Activity activity;
    private LinearLayout bottomContainer;
    /**
     * Parsed in onCreate from the "key_submit_init_data" JSON argument. While it is null,
     * getBlocks returns no blocks and registerRequests registers nothing.
     */
    private GrabTicketSubmitOrderEntryInfo entryInfo;
    /**
     * Built in onCreate with request codes 50, 51 and 52. onActivityResult and
     * onRequestPermissionsResult hand results to it, and onActivityResult skips its own handling
     * whenever the helper consumes a result.
     */
    private ContactsHelper contactsHelper;
    /**
     * Holds the same SpeedPackageData instance that initSpeedPackageData hands to the speed
     * package block, so the fragment and the block see one object.
     */
    private SpeedPackageData speedPackagePresenter;
    private LinearLayout topContainer;
    private LinearLayout middleContainer;
    /**
     * Intent held back from onActivityResult so that onResume can post it once the fragment is
     * running again; onResume clears it after one post, so each saved intent opens the passenger
     * list at most once.
     */
    private Intent pendingIntent;
    /**
     * Built in onCreate from entryInfo and passed to GrabTicketSubmitInfoModel as the parameters
     * of the submit-info request.
     */
    private GrabTicketGetSubmitInfoParam submitInfoParam;
    /**
     * The last data received from the submit-info request. It is stored before the unauthorized
     * check, so a reply that needs login still replaces it. showSpeedPackageDialog does nothing
     * while it is null.
     */
    private GrabTicketGetSubmitOrderInfo submitOrderInfo;
    /**
     * Settings from the last onConfirm call, passed to the next speed package dialog;
     * clearSpeedPackageListener resets it to null.
     */
    private TrainSpeedPackageDialog.SpeedPackSettings speedPackageListener;

    /**
     * The guard can send construction to a dispatcher, but the object itself is still created
     * either way.
     */
    public GrabTicketSubmitOrderFragment() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "f19fcd74020368b16b3ed0575b9ad895",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f19fcd74020368b16b3ed0575b9ad895",
                    new Class[0], Void.TYPE);
        }
    }

    /**
     * The static accessors below take the fragment as an argument so code outside an instance
     * method can reach its private state.
     */
    public static ContactsHelper getContactsHelper(GrabTicketSubmitOrderFragment grabTicketSubmitOrderFragment) {
        return grabTicketSubmitOrderFragment.contactsHelper;
    }

    /**
     * Always returns null, which is also the field's new value; the settings argument does not
     * affect the result.
     */
    public static TrainSpeedPackageDialog.SpeedPackSettings clearSpeedPackageListener(
            GrabTicketSubmitOrderFragment grabTicketSubmitOrderFragment,
            TrainSpeedPackageDialog.SpeedPackSettings speedPackSettings) {
        grabTicketSubmitOrderFragment.speedPackageListener = null;
        return null;
    }

    /**
     * Handles the response for KEY_GRAB_TICKET_SUBMIT_ORDER_NATIVE_INFO. Null input, a Throwable,
     * any other non-bean object and a bean without data all end in setViewState(3). Only a bean with
     * data reaches setViewState(1) and the events that fill the blocks.
     */
    public static void handleSubmitOrderInfo(GrabTicketSubmitOrderFragment grabTicketSubmitOrderFragment,
            Object obj) {
        // Set only on the success path, from the server's 12306 booking start and end times.
        boolean inBookingTime;
        if (PatchProxy.isSupport(new Object[] {obj}, grabTicketSubmitOrderFragment, quickRedirect, false,
                "792b3eb1259a634d4ad7208caae5cee2", 4611686018427387904L, new Class[] {Object.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {obj}, grabTicketSubmitOrderFragment, quickRedirect, false,
                    "792b3eb1259a634d4ad7208caae5cee2", new Class[] {Object.class}, Void.TYPE);
            return;
        }
        if (obj != null) {
            if (obj instanceof GrabTicketGetSubmitOrderInfoBean) {
                // Page cells are reported for every bean, even one that later fails the login
                // check or carries no data.
                TrainPageReporter.getInstance().reportPageCells("GrabTicketSubmitOrderPage");
                grabTicketSubmitOrderFragment.submitOrderInfo =
                        ((GrabTicketGetSubmitOrderInfoBean) obj).getData();
                // An unauthorized status starts login with a callback and returns before any
                // setViewState call or event post, so the page keeps whatever state it had when
                // the reply came in.
                if (TrainLoginUtils.isUnauthorized(((GrabTicketGetSubmitOrderInfoBean) obj).getStatus())) {
                    TrainLoginUtils.loginWithCallback(grabTicketSubmitOrderFragment.getActivity(),
                            new GrabTicketSubmitOrderFragment$8(grabTicketSubmitOrderFragment));
                    return;
                }
                if (grabTicketSubmitOrderFragment.submitOrderInfo == null) {
                    grabTicketSubmitOrderFragment.setViewState(3);
                    // The server message is shown in a dialog only when it is non-empty; otherwise
                    // the error state appears with no message.
                    if (!TextUtils.isEmpty(((GrabTicketGetSubmitOrderInfoBean) obj).getMessage())) {
                        TrainDialogUtils.showDismissDialog(
                                grabTicketSubmitOrderFragment.getActivity(),
                                ((GrabTicketGetSubmitOrderInfoBean) obj).getMessage());
                    }
                    return;
                }
                // Runs before any event carries submitOrderInfo, so every listener sees at least
                // one pay channel.
                grabTicketSubmitOrderFragment.fillDefaultPayChannel(
                        grabTicketSubmitOrderFragment.submitOrderInfo);
                grabTicketSubmitOrderFragment.setViewState(1);
                // Runs before the data events, so a 12306 login launch can start while the blocks
                // are still being filled.
                grabTicketSubmitOrderFragment.updateAgentState(
                        grabTicketSubmitOrderFragment.submitOrderInfo.isCanSupportAgent());
                // Every block listening on this key receives the whole info object; the later
                // posts carry single fields for specific blocks.
                RipperEventUtils.postEvent(grabTicketSubmitOrderFragment.createModel(),
                        "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_DATA_LOADED",
                        grabTicketSubmitOrderFragment.submitOrderInfo);
                // Sends the server's stored phone number to the phone block.
                RipperEventUtils.postEvent(grabTicketSubmitOrderFragment.createModel(),
                        TrainKeys.PhoneKeys.KEY_GET_CACHE_PHONE_NUM,
                        (Object) grabTicketSubmitOrderFragment.submitOrderInfo.getMobilePhoneNumber());
                // True only when the current time lies between the two server times returned here.
                inBookingTime = DateUtils.isNowBetween(
                        grabTicketSubmitOrderFragment.submitOrderInfo.getBook12306StartTime(),
                        grabTicketSubmitOrderFragment.submitOrderInfo.getBook12306EndTime());
                // Which login event is sent: with agent support, being inside the booking window
                // or having self-agent orders allowed sends the 12306 account data; with agent
                // support and neither of those, the account-changed event with false is sent.
                // Without agent support the account data is always sent. Example: agent supported,
                // now outside the window, self-agent not allowed →
                // KEY_LOGIN_12306_ACCOUNT_INFO_CHANGED with false.
                if (grabTicketSubmitOrderFragment.submitOrderInfo.isCanSupportAgent()) {
                    if ((inBookingTime) || (grabTicketSubmitOrderFragment.submitOrderInfo.getAllowSelfAgentReceiveOrder())) {
                        RipperEventUtils.postEvent(grabTicketSubmitOrderFragment.createModel(),
                                TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_DATA_LOADED,
                                (Object) grabTicketSubmitOrderFragment.submitOrderInfo.getAccount12306());
                    } else {
                        RipperEventUtils.postEvent(grabTicketSubmitOrderFragment.createModel(),
                                TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_INFO_CHANGED,
                                Boolean.valueOf(false));
                    }
                } else {
                    RipperEventUtils.postEvent(grabTicketSubmitOrderFragment.createModel(),
                            TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_DATA_LOADED,
                            (Object) grabTicketSubmitOrderFragment.submitOrderInfo.getAccount12306());
                }
                // Sent on every successful path, after whichever login event was chosen, so the
                // login block title follows its data.
                RipperEventUtils.postEvent(grabTicketSubmitOrderFragment.createModel(),
                        TrainKeys.LoginKeys.KEY_LOGIN_12306_BLOCK_TITLE,
                        (Object) grabTicketSubmitOrderFragment.submitOrderInfo.getSubmitOrderCopyWriting());
                return;
            }
            // A non-bean, non-Throwable reply goes to the error state without logging; a Throwable
            // is printed and then falls through to the same state below.
            if (!(obj instanceof Throwable)) {
                grabTicketSubmitOrderFragment.setViewState(3);
                return;
            }
            ((Throwable) obj).printStackTrace();
        }
        // Reached for a null reply and for a Throwable.
        grabTicketSubmitOrderFragment.setViewState(3);
    }

    /**
     * Static entry to loadOrderInfo, which resets the view to the loading state before asking
     * again.
     */
    public static void reloadOrder(GrabTicketSubmitOrderFragment grabTicketSubmitOrderFragment) {
        grabTicketSubmitOrderFragment.loadOrderInfo();
    }

    /**
     * A String argument becomes the dialog text; anything else, null included, passes an empty
     * string, which showLoading replaces with the default loading text.
     */
    public static void handleSelectedText(GrabTicketSubmitOrderFragment grabTicketSubmitOrderFragment, Object obj) {
        if (PatchProxy.isSupport(new Object[] {obj}, grabTicketSubmitOrderFragment, quickRedirect, false,
                "f1c7e88ae68807d606d31e9339241f5a", 4611686018427387904L, new Class[] {Object.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {obj}, grabTicketSubmitOrderFragment, quickRedirect, false,
                    "f1c7e88ae68807d606d31e9339241f5a", new Class[] {Object.class}, Void.TYPE);
        } else if ((obj != null) && ((obj instanceof String))) {
            grabTicketSubmitOrderFragment.showLoading((String) obj);
        } else {
            grabTicketSubmitOrderFragment.showLoading("");
        }
    }

    /**
     * Either of the two guards can end the call before the dialog is touched.
     */
    public static void dismissLoadingDialog(GrabTicketSubmitOrderFragment grabTicketSubmitOrderFragment) {
        if (PatchProxy.isSupport(new Object[0], grabTicketSubmitOrderFragment, quickRedirect, false,
                "81057ca386a5443a839c602b1dae441d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], grabTicketSubmitOrderFragment, quickRedirect, false,
                    "81057ca386a5443a839c602b1dae441d", new Class[0], Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], grabTicketSubmitOrderFragment, quickRedirect, false,
                "c96ac70e5bddedba5aa7d72253666a9e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], grabTicketSubmitOrderFragment, quickRedirect, false,
                    "c96ac70e5bddedba5aa7d72253666a9e", new Class[0], Void.TYPE);
            return;
        }
        // The dialog is dismissed only if it is still referenced and showing. The reference is not
        // cleared, so the next showLoading finds a dialog that is not showing and builds a new
        // one.
        if (loadingDialogRef != null) {
            Dialog dialog = loadingDialogRef.get();
            if ((dialog != null) && (dialog.isShowing())) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Passes this fragment as the dialog's ConfirmCallback, so the user's choice returns through
     * onConfirm, which stores it as the listener handed to the next dialog.
     */
    public static void showSpeedPackageDialog(GrabTicketSubmitOrderFragment grabTicketSubmitOrderFragment) {
        if (PatchProxy.isSupport(new Object[0], grabTicketSubmitOrderFragment, quickRedirect, false,
                "cd576773016c5036a2cc3ecbd8580ef1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], grabTicketSubmitOrderFragment, quickRedirect, false,
                    "cd576773016c5036a2cc3ecbd8580ef1", new Class[0], Void.TYPE);
            return;
        }
        // Before the submit info has loaded, the call shows nothing.
        if (grabTicketSubmitOrderFragment.submitOrderInfo != null) {
            TrainSpeedPackageDialog localTrainSpeedPackageDialog = TrainSpeedPackageDialog
                    .newInstance(grabTicketSubmitOrderFragment.submitOrderInfo, grabTicketSubmitOrderFragment,
                            grabTicketSubmitOrderFragment.speedPackageListener);
            // Uses the fragment manager under the tag "speed_package".
            localTrainSpeedPackageDialog.show(grabTicketSubmitOrderFragment.getFragmentManager(),
                    "speed_package");
        }
    }

    // Falls back to a single "pay first" channel when the server sent none.
    private void fillDefaultPayChannel(GrabTicketGetSubmitOrderInfo info) {
        if (PatchProxy.isSupport(new Object[] {info}, this, quickRedirect, false, "ac36a709abdfb67a939b1374a4e9b4c1",
                4611686018427387904L, new Class[] {GrabTicketGetSubmitOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {info}, this, quickRedirect, false,
                    "ac36a709abdfb67a939b1374a4e9b4c1", new Class[] {GrabTicketGetSubmitOrderInfo.class}, Void.TYPE);
            return;
        }
        // Example: a null or empty server list becomes a one-element list whose type is PAY_FIRST
        // and whose tab and message come from string resources. A non-empty list is left exactly
        // as sent.
        if (CollectionUtils2.isEmpty(info.getPayChannel())) {
            List localArrayList = new ArrayList();
            GrabTicketGetSubmitOrderInfo.PayChannelBean localPayChannelBean =
                    new GrabTicketGetSubmitOrderInfo.PayChannelBean();
            localPayChannelBean.setTab(
                    getResources().getString(R.string.trip_train_grab_ticket_default_pay_mode_title));
            localPayChannelBean.setMsg(getResources()
                    .getString(R.string.trip_train_grab_ticket_default_pay_mode_subtitle));
            localPayChannelBean.setType(PayModel.GrabMode.PAY_FIRST.type);
            localArrayList.add(localPayChannelBean);
            // Writes into the passed info itself, so later readers of submitOrderInfo see the
            // added channel. getResources needs an attached fragment.
            info.setPayChannel(localArrayList);
        }
    }

    /**
     * Acts only when the activity stored in onAttach is a GrabTicketSubmitOrderActivity. It then
     * calls Login12306Manager.launchLoginIfConnected with that activity's ripperModel, which
     * onAttach set to this fragment's model, so login events reach the same blocks.
     */
    private void updateAgentState(boolean canSupportAgent) {
        if (PatchProxy.isSupport(new Object[] {Byte.valueOf((byte) (canSupportAgent ? 1 : 0))}, this, quickRedirect,
                false, "f4791d3651f02664e5cfc80fc17ed958", 4611686018427387904L,
                new Class[] {Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {Byte.valueOf((byte) (canSupportAgent ? 1 : 0))},
                    this, quickRedirect, false, "f4791d3651f02664e5cfc80fc17ed958",
                    new Class[] {Boolean.TYPE}, Void.TYPE);
            return;
        }
        Activity hostActivity = getActivity();
        if ((activity != null) && ((activity instanceof GrabTicketSubmitOrderActivity))) {
            GrabTicketSubmitOrderActivity submitOrderActivity = (GrabTicketSubmitOrderActivity) hostActivity;
            // A second guard keyed on the activity's own redirect field can send this one call
            // elsewhere.
            if (PatchProxy.isSupport(new Object[] {Integer.valueOf(0)}, submitOrderActivity,
                    GrabTicketSubmitOrderActivity.changeQuickRedirect, false, "aadb92491e5a244bffcfbcea9c72db0a",
                    4611686018427387904L, new Class[] {Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[] {Integer.valueOf(0)}, submitOrderActivity,
                        GrabTicketSubmitOrderActivity.changeQuickRedirect, false, "aadb92491e5a244bffcfbcea9c72db0a",
                        new Class[] {Integer.TYPE}, Void.TYPE);
            } else {
                Login12306Manager.launchLoginIfConnected(submitOrderActivity, submitOrderActivity.ripperModel, false, 0);
            }
        }
    }

    /**
     * Needs registerRequests to have run first: this request key is the one registerRequests binds
     * to GrabTicketSubmitInfoModel, and this class binds no model to it when entryInfo is null.
     */
    private void loadOrderInfo() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "9b7f90ee010331dfca54dd501eae3757",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "9b7f90ee010331dfca54dd501eae3757", new Class[0], Void.TYPE);
            return;
        }
        // State 0 is set before the request, so a retry shows the loading state until
        // handleSubmitOrderInfo sets 1 or 3.
        setViewState(0);
        RipperEventUtils.obtainRequest(createModel(),
                "KEY_GRAB_TICKET_SUBMIT_ORDER_NATIVE_INFO");
    }

    /**
     * Returns the activity from the base Fragment call, not the activity field set in onAttach.
     */
    public final Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * The bundle should hold the "key_submit_init_data" JSON string that onCreate parses; without
     * it, onCreate shows a toast and finishes the activity.
     */
    public static GrabTicketSubmitOrderFragment newInstance(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[] {bundle}, null, quickRedirect, true,
                "64351d1893c80b465030a8ca17755d8e", 4611686018427387904L,
                new Class[] {Bundle.class}, GrabTicketSubmitOrderFragment.class)) {
            return (GrabTicketSubmitOrderFragment) PatchProxy.accessDispatch(new Object[] {bundle}, null,
                    quickRedirect, true, "64351d1893c80b465030a8ca17755d8e", new Class[] {Bundle.class},
                    GrabTicketSubmitOrderFragment.class);
        }
        GrabTicketSubmitOrderFragment localGrabTicketSubmitOrderFragment =
                new GrabTicketSubmitOrderFragment();
        localGrabTicketSubmitOrderFragment.setArguments(bundle);
        return localGrabTicketSubmitOrderFragment;
    }

    @Override
    public void onAttach(Activity paramActivity) {
        if (PatchProxy.isSupport(new Object[] {paramActivity}, this, quickRedirect, false,
                "ee3252809bcc060c7f73b7ceb505aa83", 4611686018427387904L,
                new Class[] {Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {paramActivity}, this, quickRedirect, false,
                    "ee3252809bcc060c7f73b7ceb505aa83", new Class[] {Activity.class}, Void.TYPE);
            return;
        }
        // The model is shared with the host activity here, before onCreate. createModel creates it
        // on first use, so the activity and the blocks hold the same instance.
        super.onAttach(paramActivity);
        activity = paramActivity;
        if ((activity != null) && ((activity instanceof GrabTicketSubmitOrderActivity))) {
            ((GrabTicketSubmitOrderActivity) paramActivity).ripperModel = createModel();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[] {bundle}, this, quickRedirect, false,
                "1cb7f3b4ab730dcd194e3a1c190285db", 4611686018427387904L, new Class[] {Bundle.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {bundle}, this, quickRedirect, false,
                    "1cb7f3b4ab730dcd194e3a1c190285db", new Class[] {Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Request codes 50, 51 and 52 belong to the helper, which is why onActivityResult offers
        // each result to it first. The tips message is built by placing one string resource inside
        // another.
        contactsHelper = new ContactsHelper(this, this, 50, 51, 52,
                getString(R.string.trip_hplus_contacts_tips_message,
                        new Object[] {getString(R.string.trip_hplus_contacts_meituan_name)}));
        if (getArguments() != null) {
            // Gson parses the string with a TypeToken; malformed JSON makes fromJson throw
            // JsonSyntaxException, which is not caught here.
            String str = getArguments().getString("key_submit_init_data");
            if (!TextUtils.isEmpty(str)) {
                entryInfo = ((GrabTicketSubmitOrderEntryInfo) new Gson().fromJson(str,
                        new TypeToken<GrabTicketSubmitOrderEntryInfo>() {
                        }.getType()));
            }
            // A missing or empty argument leaves entryInfo null, and the user sees a toast while
            // the activity is asked to finish.
            if (entryInfo == null) {
                ToastUtils.showToast(getActivity(), "您的网络可能不稳定，请稍后再试");
                getActivity().finish();
            }
            // Skipped entirely when there are no arguments, and submitInfoParam then stays null.
            submitInfoParam =
                    GrabTicketSubmitOrderEntryInfo.convert2SubmitOrderInfoParam(entryInfo);
        }
    }

    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "3829fc7ab8acea7a2b93bec536e75295", 4611686018427387904L, new Class[0],
                View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "3829fc7ab8acea7a2b93bec536e75295", new Class[0], View.class);
        }
        // Inflated with no parent; the layout supplies the back button, the title view and the
        // three containers that onViewCreated looks up.
        View localView = View.inflate(getActivity(), R.layout.trip_train_fragment_grab_submit_order,
                null);
        // Each nested guard can skip only its own part, the wiring of the back button and title
        // here and the title text below, while the inflated view is still returned.
        if (PatchProxy.isSupport(new Object[] {localView}, this, quickRedirect, false,
                "a7ce2e89ab4a1535fdbfd615561d872f", 4611686018427387904L,
                new Class[] {View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {localView}, this, quickRedirect, false,
                    "a7ce2e89ab4a1535fdbfd615561d872f", new Class[] {View.class}, Void.TYPE);
        } else {
            // Back-button clicks go to a listener built with this fragment.
            localView.findViewById(R.id.img_back)
                    .setOnClickListener(new GrabTicketSubmitOrderFragment$1(this));
            String str =
                    getContext().getResources().getString(R.string.trip_train_submit_title);
            if (PatchProxy.isSupport(new Object[] {localView, str}, this, quickRedirect, false,
                    "b0091096e658f6149388385eb1f889e1", 4611686018427387904L,
                    new Class[] {View.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[] {localView, str}, this, quickRedirect, false,
                        "b0091096e658f6149388385eb1f889e1", new Class[] {View.class, String.class},
                        Void.TYPE);
            } else {
                ((TextView) localView.findViewById(R.id.tv_middle_title)).setText(str);
            }
        }
        return localView;
    }

    @Override
    public void onViewCreated(View paramView, Bundle paramBundle) {
        if (PatchProxy.isSupport(new Object[] {paramView, paramBundle}, this, quickRedirect, false,
                "a63c19bd4afa39cbb7dcabdd9e132ac2", 4611686018427387904L,
                new Class[] {View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {paramView, paramBundle}, this, quickRedirect, false,
                    "a63c19bd4afa39cbb7dcabdd9e132ac2", new Class[] {View.class, Bundle.class},
                    Void.TYPE);
            return;
        }
        super.onViewCreated(paramView, paramBundle);
        // The containers must be found before getGroups runs, because getGroups returns these
        // fields and getBlocks matches a group by reference against them.
        topContainer = ((LinearLayout) paramView.findViewById(R.id.top_ll));
        middleContainer = ((LinearLayout) paramView.findViewById(R.id.middle_container));
        bottomContainer = ((LinearLayout) paramView.findViewById(R.id.bottom_container));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle paramBundle) {
        if (PatchProxy.isSupport(new Object[] {paramBundle}, this, quickRedirect, false,
                "81e5d95e82d9650e271e5850790705fb", 4611686018427387904L,
                new Class[] {Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {paramBundle}, this, quickRedirect, false,
                    "81e5d95e82d9650e271e5850790705fb", new Class[] {Bundle.class}, Void.TYPE);
            return;
        }
        // The listeners must be in place before loadOrderInfo sends the request, so the reply has
        // a handler.
        super.onActivityCreated(paramBundle);
        registerRequests();
        registerEvents();
        loadOrderInfo();
    }

    @Override
    public final RipperModel createModel() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "0e54c17523b9266f6d4a1be752b9ff94", 4611686018427387904L, new Class[0],
                RipperModel.class)) {
            return (RipperModel) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "0e54c17523b9266f6d4a1be752b9ff94", new Class[0], RipperModel.class);
        }
        // Created once with capacity 50; later calls return the same instance, so the activity,
        // every block and every event in this class share it.
        if (model == null) {
            model = new RipperModel();
            model.setCapacity(50);
        }
        return model;
    }

    @Override
    public final List<ViewGroup> getGroups() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "afe64338c59d92a586d128f2bc718362", 4611686018427387904L, new Class[0],
                List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "afe64338c59d92a586d128f2bc718362", new Class[0], List.class);
        }
        // Top, middle, bottom order; getBlocks is asked once per group and returns that group's
        // blocks.
        List localList = new LinkedList();
        localList.add(topContainer);
        localList.add(middleContainer);
        localList.add(bottomContainer);
        return localList;
    }

    @Override
    public final List<Block> getBlocks(ViewGroup paramViewGroup) {
        List localList;
        if (PatchProxy.isSupport(new Object[] {paramViewGroup}, this, quickRedirect, false,
                "edc0a9ea619b97e20aa438e6031802d2", 4611686018427387904L,
                new Class[] {ViewGroup.class}, List.class)) {
            localList = (List) PatchProxy.accessDispatch(new Object[] {paramViewGroup}, this,
                    quickRedirect, false, "edc0a9ea619b97e20aa438e6031802d2", new Class[] {ViewGroup.class},
                    List.class);
        } else {
            // Groups are matched by reference, so a group that is none of the three containers
            // gets an empty list.
            localList = new LinkedList();
            // Without entry info the activity is finishing, so no blocks are built.
            if (entryInfo == null) {
                return localList;
            }
            if (paramViewGroup == middleContainer) {
                if (PatchProxy.isSupport(new Object[] {localList}, this, quickRedirect, false,
                        "85575f471724629a84687f7e10f296db", 4611686018427387904L,
                        new Class[] {List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[] {localList}, this, quickRedirect, false,
                            "85575f471724629a84687f7e10f296db", new Class[] {List.class}, Void.TYPE);
                } else {
                    Object localObject = Login12306Block2.quickRedirect;
                    // Middle container blocks, in order: 12306 login, passenger, phone, insurance,
                    // speed package, pay mode, voucher. Each one wraps its view part with the
                    // shared model.
                    localList.add(new Login12306Block(new Login12306Block2(getActivity(),
                            new Login12306ViewModel(), null), createModel()));
                    localObject = GrabTicketPassengerPresenter.changeQuickRedirect;
                    // entryInfo is read without a null check here and in the voucher, insurance,
                    // order-head and submit blocks. They are only reached when entryInfo is set.
                    localList.add(new PassengerBlock(new GrabTicketPassengerPresenter(getContext(),
                            new SubmitOrderPassengerState(entryInfo)), createModel()));
                    localObject = PhoneBlock.patchRedirect;
                    localList.add(new PhoneBlockFactory(new PhoneBlock(getContext(),
                            new SubmitOrderPhoneState()), createModel()));
                    localObject = InsuranceListBlock2.changeQuickRedirect;
                    // The insurance state is built from entryInfo and the current user by
                    // initInsuranceData.
                    localList.add(new InsuranceListBlockAdapter(new InsuranceListBlock2(getContext(),
                            initInsuranceData()), createModel()));
                    localObject = SpeedPackageBlock2.changeQuickRedirect;
                    // initSpeedPackageData also stores the new data in speedPackagePresenter.
                    localList.add(new SpeedPackageBlock(new SpeedPackageBlock2(getContext(),
                            initSpeedPackageData()), createModel()));
                    localObject = PayModelBlock2.changeQuickRedirect;
                    // Starts from an empty PayModel; the channel list reaches it through the
                    // data-loaded event, after fillDefaultPayChannel has made sure it is not
                    // empty.
                    localList.add(new PayModelBlock(new PayModelBlock2(getContext(),
                            new PayModel()), createModel()));
                    localObject = SubmitOrderVoucherBlock.changeQuickRedirect;
                    // The voucher model is tagged "grabTicketSubmitOrder" and built from
                    // entryInfo.
                    SubmitOrderVoucherBlock localSubmitOrderVoucherBlock =
                            new SubmitOrderVoucherBlock(getContext(),
                                    new VoucherNewViewModel("grabTicketSubmitOrder",
                                            new VoucherNewParam(entryInfo)));
                    // The voucher block is priced at the most expensive ticket, the same value
                    // initInsuranceData turns into a string for insurance.
                    double mostExpensiveTicketPrice = entryInfo.mostExpensiveTicketPrice;
                    if (PatchProxy.isSupport(new Object[] {Double.valueOf(mostExpensiveTicketPrice)},
                            localSubmitOrderVoucherBlock, SubmitOrderVoucherBlock.changeQuickRedirect, false,
                            "58f2ac4d3e856df40aa2f1af02c08936", 4611686018427387904L,
                            new Class[] {Double.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[] {Double.valueOf(mostExpensiveTicketPrice)},
                                localSubmitOrderVoucherBlock, SubmitOrderVoucherBlock.changeQuickRedirect, false,
                                "58f2ac4d3e856df40aa2f1af02c08936", new Class[] {Double.TYPE}, Void.TYPE);
                    } else {
                        localSubmitOrderVoucherBlock.unitPrice = mostExpensiveTicketPrice;
                    }
                    localList.add(new VoucherNewBlock(localSubmitOrderVoucherBlock, createModel()));
                }
            } else if (paramViewGroup == bottomContainer) {
                if (PatchProxy.isSupport(new Object[] {localList}, this, quickRedirect, false,
                        "6f61dbdf01ffad43776aa1eb3682d9f4", 4611686018427387904L,
                        new Class[] {List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[] {localList}, this, quickRedirect, false,
                            "6f61dbdf01ffad43776aa1eb3682d9f4", new Class[] {List.class}, Void.TYPE);
                } else {
                    Object localObject = GrabSubmitOrderBlock.changeQuickRedirect;
                    // The bottom container holds only the submit block, with a model built from
                    // entryInfo.
                    localList.add(new SubmitOrderBlock(
                            new GrabSubmitOrderBlock(getContext(), new SubmitOrderModel(entryInfo)),
                            createModel()));
                }
            } else if (paramViewGroup == topContainer) {
                if (PatchProxy.isSupport(new Object[] {localList}, this, quickRedirect, false,
                        "64bf76c5892395db328047d0959effe7", 4611686018427387904L,
                        new Class[] {List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[] {localList}, this, quickRedirect, false,
                            "64bf76c5892395db328047d0959effe7", new Class[] {List.class}, Void.TYPE);
                } else {
                    // Top container: order head, then tips, both with transparent backgrounds.
                    OrderHeadData localOrderHeadData = new OrderHeadData(entryInfo);
                    localOrderHeadData.transparentBackground = true;
                    Object localObject = OrderHeadBlock.changeQuickRedirect;
                    localList.add(new OrderHeadPresenterBlock(
                            new OrderHeadBlock(getContext(), localOrderHeadData), createModel()));
                    GrabTicketTipsModel localGrabTicketTipsModel = new GrabTicketTipsModel();
                    localGrabTicketTipsModel.transparentBackground = true;
                    localObject = GrabTicketTipsBlock.changeQuickRedirect;
                    localList.add(new GrabTicketTipsHostBlock(
                            new GrabTicketTipsBlock(getContext(), localGrabTicketTipsModel),
                            createModel()));
                }
            }
        }
        return localList;
    }

    /**
     * Runs inside getBlocks, so entryInfo is already set.
     */
    private InsuranceListState initInsuranceData() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "cc72defd909fe9acec318bdbc0695bbe", 4611686018427387904L, new Class[0],
                InsuranceListState.class)) {
            return (InsuranceListState) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "cc72defd909fe9acec318bdbc0695bbe", new Class[0], InsuranceListState.class);
        }
        InsuranceListState localInsuranceListState = new InsuranceListState();
        // String.valueOf on the double: a price of 100 gives "100.0" and 553.5 gives "553.5".
        localInsuranceListState.ticketPrice = String.valueOf(entryInfo.mostExpensiveTicketPrice);
        // User id and token are read once, when the block is built; a later login does not update
        // this state.
        localInsuranceListState.userId = UserManager.getInstance(getContext()).getUserId(getContext());
        localInsuranceListState.token = UserManager.getInstance(getContext()).getToken(getContext());
        return localInsuranceListState;
    }

    private SpeedPackageData initSpeedPackageData() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "f9e595414c83f25fc2a40fd20ced1a8e", 4611686018427387904L, new Class[0],
                SpeedPackageData.class)) {
            return (SpeedPackageData) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "f9e595414c83f25fc2a40fd20ced1a8e", new Class[0], SpeedPackageData.class);
        }
        // A new instance on each call replaces the stored one.
        speedPackagePresenter = new SpeedPackageData();
        return speedPackagePresenter;
    }

    public final void showLoading(String paramString) {
        if (PatchProxy.isSupport(new Object[] {paramString}, this, quickRedirect, false,
                "429fa5df2ff92bdaa4eda0d2fe0e78b0", 4611686018427387904L,
                new Class[] {String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {paramString}, this, quickRedirect, false,
                    "429fa5df2ff92bdaa4eda0d2fe0e78b0", new Class[] {String.class}, Void.TYPE);
            return;
        }
        // While a tracked dialog is showing, the call returns with no change, so a second request
        // with other text keeps the first dialog's text.
        if (loadingDialogRef != null) {
            Dialog localDialog = loadingDialogRef.get();
            if ((localDialog != null) && (localDialog.isShowing())) {
                return;
            }
        }
        // Example: null or "" shows the default loading string, while "Paying" shows "Paying".
        Dialog loadingDialog = TextUtils.isEmpty(paramString)
                ? createLoadingDialog(getString(R.string.trip_train_submit_loading))
                : createLoadingDialog(paramString);
        // Only the newest dialog is tracked; showLoading and dismissLoadingDialog both reach it
        // through this static reference.
        loadingDialogRef = new WeakReference<>(loadingDialog);
    }

    public final Dialog createLoadingDialog(String paramString) {
        if (PatchProxy.isSupport(new Object[] {paramString}, this, quickRedirect, false,
                "03e4e05af97a4b45f8b27601f6c1a110", 4611686018427387904L,
                new Class[] {String.class}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[] {paramString}, this, quickRedirect,
                    false, "03e4e05af97a4b45f8b27601f6c1a110", new Class[] {String.class}, Dialog.class);
        }
        // The progress dialog has a null title, so only the message is shown.
        return ToastUtils.showProgressDialog(getActivity(), null, paramString, false, false);
    }

    @Override
    public void onRequestPermissionsResult(int paramInt, @NonNull String[] paramArrayOfString,
            @NonNull int[] paramArrayOfInt) {
        if (PatchProxy.isSupport(new Object[] {Integer.valueOf(paramInt), paramArrayOfString, paramArrayOfInt}, this,
                quickRedirect, false, "761c9ac02757f9de7712481c6f8503a8", 4611686018427387904L,
                new Class[] {Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(
                    new Object[] {Integer.valueOf(paramInt), paramArrayOfString, paramArrayOfInt}, this, quickRedirect,
                    false, "761c9ac02757f9de7712481c6f8503a8",
                    new Class[] {Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(paramInt, paramArrayOfString, paramArrayOfInt);
        // contactsHelper is built in onCreate, so permission results must arrive after onCreate.
        contactsHelper.onRequestPermissionsResult(paramInt, paramArrayOfString, paramArrayOfInt);
    }

    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        if (PatchProxy.isSupport(new Object[] {Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), paramIntent},
                this, quickRedirect, false, "1e30eb8907bb95b60451fb7f764e6f2d", 4611686018427387904L,
                new Class[] {Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), paramIntent},
                    this, quickRedirect, false, "1e30eb8907bb95b60451fb7f764e6f2d",
                    new Class[] {Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        // When the contacts helper consumes a result, none of the branches below run.
        if (!((contactsHelper != null) && (contactsHelper.onActivityResult(paramInt1, paramInt2, paramIntent)))) {
            // Codes 53, 54 and 55 go to the passenger branch at the end; every other code is
            // checked against the specific cases here.
            if ((paramInt1 != 53) && (paramInt1 != 54) && (paramInt1 != 55)) {
                // Code 1212: the voucher verify page is forwarded on both RESULT_OK and
                // RESULT_CANCELED, so the voucher block can refresh either way. The intent may
                // be null.
                if ((paramInt1 == 1212) && ((paramInt2 == Activity.RESULT_OK) || (paramInt2 == Activity.RESULT_CANCELED))) {
                    RipperEventUtils.postEvent(createModel(), "KEY_VOUCHER_VERIFY_ACTIVITY_BACK",
                            (Object) paramIntent);
                } else if ((paramInt1 == 56) && (paramInt2 == 3)) {
                    // Code 56 with result code 3: the contact chosen on the other screen is read
                    // from the "result" extra and posted as a locally created passenger.
                    if (PatchProxy.isSupport(new Object[] {paramIntent,
                            "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_LOCAL_CREATE", TrainPassenger.class}, this,
                            quickRedirect, false, "d9f0365240f5b87cb8aa515977816ac5", 4611686018427387904L,
                            new Class[] {Intent.class, String.class, Class.class}, Object.class)) {
                        PatchProxy.accessDispatch(new Object[] {paramIntent,
                                "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_LOCAL_CREATE", TrainPassenger.class},
                                this, quickRedirect, false, "d9f0365240f5b87cb8aa515977816ac5",
                                new Class[] {Intent.class, String.class, Class.class}, Object.class);
                    } else if (paramIntent != null) {
                        // Each step may yield null: missing extras, a missing "result" entry or a
                        // null real object all end with nothing posted.
                        ISelectItemData localISelectItemData = null;
                        Bundle localBundle = paramIntent.getExtras();
                        if (localBundle != null) {
                            localISelectItemData = (ISelectItemData) localBundle.getSerializable("result");
                        }
                        Object passenger = null;
                        if (localISelectItemData != null) {
                            passenger = localISelectItemData.getReal();
                        }
                        if (passenger != null) {
                            RipperEventUtils.postEvent(createModel(),
                                    "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_LOCAL_CREATE",
                                    passenger);
                        }
                    }
                } else if (paramInt1 == 57) {
                    // Code 57: both ids are read from the shared model under these keys, using the
                    // key spellings as written.
                    String orderId = model.getData("GRAB_SUBMIT_ORDER_PAY_ORDER_ID", String.class);
                    String str =
                            model.getData("GRAB_submit_ORDER_PAY_TASK_ID", String.class);
                    // The detail page opens when either id is non-empty; only when both are empty
                    // does nothing happen.
                    if ((!TextUtils.isEmpty(orderId)) || (!TextUtils.isEmpty(str))) {
                        // Passes the task id, the order id, "snapUpBuy" and 1 to build the detail
                        // intent.
                        startActivity(TrainIntents.grabTicketDetailIntent(str, orderId,
                                "snapUpBuy", 1));
                        if (getActivity() != null) {
                        }
                    }
                } else if (paramInt1 == 333) {
                    // Code 333 with result code 10 and an intent: the card id is parsed from the
                    // "resultData" JSON. Any other result code on 333 asks for a bank card refresh
                    // instead.
                    if ((paramInt2 == 10) && (paramIntent != null)) {
                        String resultData = paramIntent.getStringExtra("resultData");
                        if (!TextUtils.isEmpty(resultData)) {
                            try {
                                // Example: resultData {"bankCardID":"42"} posts "42". A missing
                                // key or invalid JSON throws JSONException, and the catch posts
                                // that exception instead.
                                String bankCardId = new JSONObject(resultData).getString("bankCardID");
                                RipperEventUtils.postEvent(createModel(),
                                        "KEY_GRAB_SUBMIT_BIND_CARD_RETURNED",
                                        bankCardId);
                            } catch (Exception e1) {
                                // Listeners of this key get either a String card id or an
                                // Exception, so they must check the type.
                                RipperEventUtils.postEvent(createModel(),
                                        "KEY_GRAB_SUBMIT_BIND_CARD_RETURNED", e1);
                            }
                        }
                    } else {
                        // Served by the PayChannelModel that registerEvents binds to this key.
                        RipperEventUtils.obtainRequest(createModel(),
                                "KEY_REQUEST_GET_BAND_CARD_UPDATE");
                    }
                }
            } else if (PatchProxy.isSupport(new Object[] {Integer.valueOf(paramInt1), Integer.valueOf(paramInt2),
                    paramIntent}, this, quickRedirect, false, "94b2b9c4836aa2766f41a607e15a912e",
                    4611686018427387904L,
                    new Class[] {Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[] {Integer.valueOf(paramInt1), Integer.valueOf(paramInt2),
                        paramIntent}, this, quickRedirect, false, "94b2b9c4836aa2766f41a607e15a912e",
                        new Class[] {Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            } else {
                // A child fragment tagged "trainPassenger" receives the result directly and
                // nothing is posted.
                Fragment localFragment = getChildFragmentManager().findFragmentByTag("trainPassenger");
                if (localFragment != null) {
                    localFragment.onActivityResult(paramInt1, paramInt2, paramIntent);
                } else if ((paramInt2 != Activity.RESULT_CANCELED) && (paramInt2 == 3)) {
                    // With no such child fragment, only result code 3 is handled: the list is
                    // marked non-empty and the intent is kept for onResume.
                    RipperEventUtils.postEvent(createModel(),
                            "KEY_SUBMIT_ORDER_PASSENGER_IS_PASSENGER_LIST_EMPTY",
                            Boolean.valueOf(false));
                    pendingIntent = paramIntent;
                }
            }
        }
    }

    /**
     * Forwards a contact added through ContactsHelper to the blocks as an event; the fragment
     * keeps no copy of it.
     */
    public final void addContact(PlaneContactData paramPlaneContactData) {
        if (PatchProxy.isSupport(new Object[] {paramPlaneContactData}, this, quickRedirect, false,
                "58fdeaee7a57a8a28ecfab88b0f43fbf", 4611686018427387904L,
                new Class[] {PlaneContactData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {paramPlaneContactData}, this, quickRedirect, false,
                    "58fdeaee7a57a8a28ecfab88b0f43fbf", new Class[] {PlaneContactData.class},
                    Void.TYPE);
            return;
        }
        RipperEventUtils.postEvent(createModel(),
                "SubmitOrderKey.KEY_SUBMIT_ORDER_ADD_CONTACT_FINISHED", paramPlaneContactData);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "deb4cc4259982235ec94f13d23a275ab", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "deb4cc4259982235ec94f13d23a275ab", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // An intent saved in onActivityResult is posted here, after super.onResume, so the
        // passenger list opens once the fragment is running.
        if (pendingIntent != null) {
            RipperEventUtils.postEvent(createModel(),
                    "SubmitOrderKey.KEY_SUBMIT_ORDER_OPEN_PASSENGER_LIST", pendingIntent);
            pendingIntent = null;
        }
    }

    /**
     * Runs the same load as the first one, including the reset to view state 0.
     */
    public final void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "d8109990668d5944d2427aec57daffff", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "d8109990668d5944d2427aec57daffff", new Class[0], Void.TYPE);
            return;
        }
        loadOrderInfo();
    }

    @Override
    public final void onConfirm(TrainSpeedPackageDialog.SpeedPackSettings paramSpeedPackSettings) {
        if (PatchProxy.isSupport(new Object[] {paramSpeedPackSettings}, this, quickRedirect, false,
                "99c1a03624342857ae521bc523e4d2e2", 4611686018427387904L,
                new Class[] {TrainSpeedPackageDialog.SpeedPackSettings.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {paramSpeedPackSettings}, this, quickRedirect, false,
                    "99c1a03624342857ae521bc523e4d2e2",
                    new Class[] {TrainSpeedPackageDialog.SpeedPackSettings.class}, Void.TYPE);
            return;
        }
        // Stored before the event is posted, so a dialog opened by a listener of this event
        // already receives the new settings.
        speedPackageListener = paramSpeedPackSettings;
        RipperEventUtils.postEvent(createModel(), "EVENT_SPEED_PACK_CHOSEN", paramSpeedPackSettings);
        // Click tracking runs after the event is posted, on each confirm.
        TrackingUtils.trackClick(getActivity(), "b_ef909v3r", "c_1esceq2c", null);
    }

    private void registerRequests() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "9c7e2d75ef7b2a7be05c854fcfb846c2", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "9c7e2d75ef7b2a7be05c854fcfb846c2", new Class[0], Void.TYPE);
            return;
        }
        // Without entryInfo none of these three registrations happen, so the submit-info request
        // has no model and the phone-number event has no listener.
        if (entryInfo != null) {
            // Binds the async model that serves the submit-info request under this key, using
            // submitInfoParam built in onCreate.
            RipperEventUtils.registerAsyncModel(createModel(),
                    new GrabTicketSubmitInfoModel("KEY_GRAB_TICKET_SUBMIT_ORDER_NATIVE_INFO",
                            new GrabTicketSubmitOrderFragment$5(this), getContext(), submitInfoParam));
            RipperEventUtils.registerEvent(createModel(),
                    "KEY_GRAB_TICKET_SUBMIT_ORDER_NATIVE_INFO", Object.class,
                    new GrabTicketSubmitOrderFragment$6(this));
            // Listener for requests from the phone block to open the phone number page.
            RipperEventUtils.registerEvent(createModel(),
                    "SubmitOrderKey.KEY_SUBMIT_ORDER_OPEN_PHONE_NUMBER", Object.class,
                    new GrabTicketSubmitOrderFragment$7(this));
        }
    }

    /**
     * Unlike registerRequests, these registrations happen whether or not entryInfo is set.
     */
    private void registerEvents() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "bb483d049b4ff308a3b81ede7aaf4f4f", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "bb483d049b4ff308a3b81ede7aaf4f4f", new Class[0], Void.TYPE);
            return;
        }
        // Listeners for the block events that start and stop the loading dialog, and for the
        // passenger request-back event.
        RipperEventUtils.registerEvent(createModel(),
                "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_START_LOADING", Object.class,
                new GrabTicketSubmitOrderFragment$9(this));
        RipperEventUtils.registerEvent(createModel(),
                "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", Object.class,
                new GrabTicketSubmitOrderFragment$10(this));
        RipperEventUtils.registerEvent(createModel(),
                "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_REQUEST_BACK", Object.class,
                new GrabTicketSubmitOrderFragment$11(this));
        // Serves the bank card refresh key that onActivityResult requests for code 333.
        RipperEventUtils.registerAsyncModel(createModel(),
                new PayChannelModel(getActivity(), "KEY_REQUEST_GET_BAND_CARD_UPDATE", this));
        // Puts the fragment in the shared model under "SubmitOrderFragment", so blocks can look it
        // up by that key.
        createModel().putData("SubmitOrderFragment", this);
        // Listeners for the speed dialog confirm event and for a failed speed pack submission.
        RipperEventUtils.registerEvent(createModel(), "KEY_SPEED_DIALOG_SURE", Object.class,
                new GrabTicketSubmitOrderFragment$2(this));
        RipperEventUtils.registerEvent(createModel(), "KEY_GRAB_SPEED_PACK_SUBMIT_FAIL", Object.class,
                new GrabTicketSubmitOrderFragment$3(this));
    }

}
