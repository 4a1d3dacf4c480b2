/*
 * Hosts the train order-submission screen. It reads the entry data from its arguments and builds a
 * list of view blocks for a middle container and a bottom container. It talks to those blocks only
 * through one shared RipperModel, by posting and registering string-keyed events. Page data is
 * requested by clearNativeInfoKey through the async model registered in onActivityCreated, and
 * handleSubmitOrderResult turns the answer into a view state plus login and tracking events.
 * Activity results, contact picks and permission results are routed back into the same model. A
 * static weak reference holds the single loading dialog.
 */
package com.meituan.android.train.ripper.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.contacts.model.bean.PlaneContactData;
import com.meituan.android.contacts.utils.ContactsHelper;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.RxRipperBaseDetailContentFragment;
import com.meituan.android.train.common.TrainCommonUtils;
import com.meituan.android.train.directconnect12306.Availability;
import com.meituan.android.train.directconnect12306.TrainStorageModule;
import com.meituan.android.train.model.ConfigRegistry;
import com.meituan.android.train.model.SearchConfig;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.android.train.request.bean.SubmitOrderInfoBean;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.passenger.HandleResult;
import com.meituan.android.train.request.bean.passenger.SelectedPassengerForUpload;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.request.param.VoucherNewParam;
import com.meituan.android.train.request.param.VoucherStatisticBean;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.ripper.activity.SubmitOrderActivity;
import com.meituan.android.train.ripper.block.common.login12306.Login12306Block;
import com.meituan.android.train.ripper.block.common.login12306.Login12306ViewModel;
import com.meituan.android.train.ripper.block.common.login12306.Login12306Block2;
import com.meituan.android.train.ripper.block.common.voucherNew.VoucherNewBlock;
import com.meituan.android.train.ripper.block.common.voucherNew.VoucherNewViewModel;
import com.meituan.android.train.ripper.block.submitorder.insurancelist.InsuranceListBlockAdapter;
import com.meituan.android.train.ripper.block.submitorder.insurancelist.InsuranceListState;
import com.meituan.android.train.ripper.block.submitorder.insurancelist.InsuranceListBlock4;
import com.meituan.android.train.ripper.block.submitorder.insurancelist.InsuranceListBlock3;
import com.meituan.android.train.ripper.block.submitorder.ordernotice.OrderNoticeDefaultBlock;
import com.meituan.android.train.ripper.block.submitorder.ordernotice.OrderNoticeModel;
import com.meituan.android.train.ripper.block.submitorder.ordernotice.OrderNoticeBlock;
import com.meituan.android.train.ripper.block.submitorder.paperseat.PaperSeatBlock;
import com.meituan.android.train.ripper.block.submitorder.paperseat.PaperSeatData;
import com.meituan.android.train.ripper.block.submitorder.paperseat.PaperSeatPresenter;
import com.meituan.android.train.ripper.block.submitorder.paperseat.TransferPaperSeatBlock;
import com.meituan.android.train.ripper.block.submitorder.passenger.PassengerBlock;
import com.meituan.android.train.ripper.block.submitorder.passenger.SubmitOrderPassengerState;
import com.meituan.android.train.ripper.block.submitorder.passenger.SubmitOrderPassengerBlock;
import com.meituan.android.train.ripper.block.submitorder.phone.PhoneBlock;
import com.meituan.android.train.ripper.block.submitorder.phone.PhoneBlockFactory;
import com.meituan.android.train.ripper.block.submitorder.phone.PhoneState;
import com.meituan.android.train.ripper.block.submitorder.phone.SubmitOrderPhoneBlock;
import com.meituan.android.train.ripper.block.submitorder.promotion.PromotionEmptyBlock;
import com.meituan.android.train.ripper.block.submitorder.promotion.PromotionBlock;
import com.meituan.android.train.ripper.block.submitorder.promotionPandora.PromotionPandoraEntryBlock;
import com.meituan.android.train.ripper.block.submitorder.promotionPandora.PromotionPandoraModel;
import com.meituan.android.train.ripper.block.submitorder.promotionPandora.PromotionPandoraBlock;
import com.meituan.android.train.ripper.block.submitorder.seat.SeatBlock;
import com.meituan.android.train.ripper.block.submitorder.seat.SeatBlockState;
import com.meituan.android.train.ripper.block.submitorder.seat.SeatController;
import com.meituan.android.train.ripper.block.submitorder.submit.SubmitOrderBlock;
import com.meituan.android.train.ripper.block.submitorder.submit.SubmitOrderBlock2;
import com.meituan.android.train.ripper.block.submitorder.submit.SubmitOrderState;
import com.meituan.android.train.ripper.block.submitorder.submit.TransferSubmitBlock;
import com.meituan.android.train.ripper.block.submitorder.tips.SubmitOrderTipsPresenterBlock;
import com.meituan.android.train.ripper.block.submitorder.tips.SubmitOrderTipsState;
import com.meituan.android.train.ripper.block.submitorder.tips.SubmitOrderTipsBlock;
import com.meituan.android.train.ripper.block.submitorder.transfer.TransferHostBlock;
import com.meituan.android.train.ripper.block.submitorder.transfer.TransferModel;
import com.meituan.android.train.ripper.block.submitorder.transfer.TransferBlock;
import com.meituan.android.train.ripper.block.submitorder.voucher.SubmitOrderVoucherBlock;
import com.meituan.android.train.ripper.block.trainlistdetail.head.TrainListDetailHeadSimpleBlock;
import com.meituan.android.train.ripper.block.trainlistdetail.head.TrainListDetailHeadData;
import com.meituan.android.train.ripper.block.trainlistdetail.head.TrainListDetailHeadBlock;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.android.train.ripper.model.PreOrderModel;
import com.meituan.android.train.ripper.model.TransferTripModel;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.Login12306Manager;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainLoadingTimer;
import com.meituan.android.train.utils.TrainLoginUtils;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.android.train.utils.cat.TrainLog;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.android.train.utils.cat.UserTrainInfo;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.hotel.android.compat.geo.LocationProvider;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The blocks receive this instance in several roles: contacts host and result callback, the
 * Availability check for 12306 direct connection, and the TrainReportSource used for report data.
 */
public class SubmitOrderFragment extends RxRipperBaseDetailContentFragment
        implements ContactsHelper.HostCallback, ContactsHelper.ResultCallback, Availability, TrainReportSource {
    /**
     * Every PatchProxy.isSupport guard in this class consults this field. When a guard reports
     * support, the work is delegated to PatchProxy.accessDispatch and the body below the guard
     * does not run, including any field setup or event posting it would have done.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String className;
    /**
     * Static, so one loading dialog slot is shared by every instance of this fragment. It is held
     * weakly, so this reference alone does not keep a dialog alive. showLoadingDialog replaces it
     * and dismissLoading reads it.
     */
    private static WeakReference<Dialog> loadingDialogRef;
    /**
     * Created by createTitleView. It may still be null when setViewState(5) runs, hence the null
     * check there.
     */
    private TextView errorText;
    /**
     * Created by createErrorView. Tapping it restarts loading.
     */
    private View errorView;
    /**
     * Root returned by createContentView. State 5 hides it along with the progress and error
     * views.
     */
    private View fragmentView;
    public Activity activity;
    /**
     * Both containers are looked up in onViewCreated. getBlocks compares its argument against them
     * by reference to decide which blocks to return.
     */
    private LinearLayout middleContainer;
    private LinearLayout bottomContainer;
    /**
     * Created by createProgressView and hidden by state 5.
     */
    private LinearLayout progressLayout;
    /**
     * Parsed from the JSON argument in onCreate. It is null when that argument is missing or
     * empty. Nearly every block constructor, buildInsuranceModel and isAvailable read it, and
     * onActivityResult changes its order channel before restarting the page.
     */
    private TrainSubmitOrderEntryInfo entryInfo;
    private ContactsHelper permissionHelper;
    /**
     * Taken from the arguments and passed into the transfer or pre-order async model, as userName
     * or passengerInfo respectively.
     */
    private String logoutAccount;
    /**
     * Defaults to an empty string. It is compared against the two paper-entry values, and empty
     * counts as a non-paper entry.
     */
    private String entryType;
    /**
     * Only passed on when onActivityResult restarts the page with the order channel switched.
     */
    private boolean is12306GrabSwitch;
    /**
     * Set once in onCreate for the submit-order scene, and read only by isAvailable.
     */
    private boolean isConnectTo12306;
    /**
     * The same test as isPaperEntryMode, computed once in onCreate. It is read by isAvailable and
     * by the order notice blocks.
     */
    private boolean isPaperEntry;
    /**
     * Defaults to 0 when the argument is absent. Value 4 makes a loaded 12306 account be saved as
     * not logged in, and values 1 and 4 skip the passenger upload. It also selects orderStrategy.
     */
    private int configStrategy;
    /**
     * Selects the transfer block layout, the transfer async model, the transfer submit view and
     * the string pay-id path in onActivityResult.
     */
    private boolean isTransferMode;
    /**
     * The login state (TrainCommonUtils.getLoginStateString) that the page data was last asked for
     * under.
     */
    private String loginState;
    /**
     * Holds a passenger-list result that arrived with no child passenger fragment shown. onResume
     * posts it once and then clears it.
     */
    private Intent pendingIntent;
    /**
     * The last page data set by handleSubmitOrderResult. It can be null, and getAccountFor12306
     * dereferences it whenever isAvailable is false.
     */
    private SubmitOrderInfo submitOrderData;
    /**
     * Built in getBlocks for the bottom container. onActivityResult uses it for request codes 56
     * and 57, so those results rely on getBlocks having already run.
     */
    private SubmitOrderBlock2 submitBlock;
    private String latitude;
    private String longitude;
    /**
     * Looked up from configStrategy in onCreate. Null selects the default middle layout in
     * getBlocks, and non-null selects the configured layout. It is also handed to the submit view.
     */
    private SearchConfig orderStrategy;
    /**
     * The -1 set by the constructor survives only if the arguments are null. Bundle.getInt returns
     * 0 for a missing key, so a bundle without KEY_TYPE_ID gives 0.
     */
    private int typeId;

    static {
        // className is the canonical class name unless the guard dispatches, in which case it is
        // left null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6afe080ee0bd7acc064a879895849244", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6afe080ee0bd7acc064a879895849244", new Class[0], Void.TYPE);
            className = null;
        } else {
            className = SubmitOrderFragment.class.getCanonicalName();
        }
    }

    /**
     * Defaults used before onCreate runs: empty coordinates and typeId -1. A dispatched call skips
     * them.
     */
    public SubmitOrderFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0229cb74bd5dacbce7be134eb51c4cd4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0229cb74bd5dacbce7be134eb51c4cd4", new Class[0], Void.TYPE);
            return;
        }
        this.latitude = "";
        this.longitude = "";
        this.typeId = -1;
    }

    /**
     * The bundle becomes the fragment arguments. onCreate reads every page setting from them, so a
     * null bundle leaves entryInfo null and the settings at their defaults.
     */
    public static SubmitOrderFragment newInstance(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, null, changeQuickRedirect, true, "3cb54e8875c835bbfc1305d91d8f8edf", 4611686018427387904L, new Class[]{Bundle.class}, SubmitOrderFragment.class)) {
            return (SubmitOrderFragment) PatchProxy.accessDispatch(new Object[]{bundle}, null, changeQuickRedirect, true, "3cb54e8875c835bbfc1305d91d8f8edf", new Class[]{Bundle.class}, SubmitOrderFragment.class);
        }
        SubmitOrderFragment fragment = new SubmitOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handler for the start-loading event. A String payload becomes the dialog text. A null
     * payload, or any other type, passes empty text, which showLoadingDialog swaps for the default
     * submitting message. Example: an Integer payload of 5 shows the default text.
     */
    public static void showLoadingMessage(SubmitOrderFragment submitOrderFragment, final Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, submitOrderFragment, changeQuickRedirect, false, "c9ff07efe4a60588e001ae243e9f622b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, submitOrderFragment, changeQuickRedirect, false, "c9ff07efe4a60588e001ae243e9f622b", new Class[]{Object.class}, Void.TYPE);
        } else if (data == null || !(data instanceof String)) {
            submitOrderFragment.showLoadingDialog("");
        } else {
            submitOrderFragment.showLoadingDialog((String) data);
        }
    }

    /**
     * Only a dialog that is still referenced and still showing is dismissed. If the dialog was
     * collected or already closed, nothing happens.
     */
    public static void dismissLoading(SubmitOrderFragment submitOrderFragment) {
        if (PatchProxy.isSupport(new Object[0], submitOrderFragment, changeQuickRedirect, false, "7dbdda92d9d6ce66bb4e2f528c8a4a1c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], submitOrderFragment, changeQuickRedirect, false, "7dbdda92d9d6ce66bb4e2f528c8a4a1c", new Class[0], Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], submitOrderFragment, changeQuickRedirect, false, "2420dd219f91437a0e154d5fe0271d56", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], submitOrderFragment, changeQuickRedirect, false, "2420dd219f91437a0e154d5fe0271d56", new Class[0], Void.TYPE);
        } else if (loadingDialogRef != null) {
            // get() can return null once the weakly held dialog has been collected.
            Dialog dialog = loadingDialogRef.get();
            if (dialog == null || !dialog.isShowing()) {
                return;
            }
            dialog.dismiss();
        }
    }

    /**
     * These static accessors let the anonymous handlers registered in onActivityCreated, and the
     * login callback, reach private members of a given fragment.
     */
    public static ContactsHelper getPermissionHelper(SubmitOrderFragment submitOrderFragment) {
        return submitOrderFragment.permissionHelper;
    }

    /**
     * Used after a login completes to ask for the page data again, which also records the new
     * login state.
     */
    public static void clearNativeInfoFor(SubmitOrderFragment submitOrderFragment) {
        submitOrderFragment.clearNativeInfoKey();
    }

    public static void forwardPassengerUpload(SubmitOrderFragment submitOrderFragment, List list) {
        submitOrderFragment.uploadSelectedPassengers(list);
    }

    /**
     * Turns a page-data answer into a view state. A null payload or any non-bean payload sets
     * state 3. An unauthorized status starts login and re-requests when login finishes. A bean
     * with null data sets state 3 and may show the server message. A bean with data sets state 1,
     * then posts the data, the 12306 login block events and one tracking event.
     */
    public static void handleSubmitOrderResult(final SubmitOrderFragment submitOrderFragment, final Object data) {
        // Defaults to true, so the login block is shown and given the account unless a complete
        // booking window exists and rejects the current time.
        boolean contains = true;
        if (PatchProxy.isSupport(new Object[]{data}, submitOrderFragment, changeQuickRedirect, false, "60a147eaea24f98521b131e823fa8c1d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, submitOrderFragment, changeQuickRedirect, false, "60a147eaea24f98521b131e823fa8c1d", new Class[]{Object.class}, Void.TYPE);
        } else {
            List<String> blockKeys = new ArrayList<>();
            blockKeys.add("phone");
            blockKeys.add("insurance");
            blockKeys.add("passenger");
            if (data == null) {
                submitOrderFragment.setViewState(3);
            } else if (data instanceof SubmitOrderInfoBean) {
                TrainPageReporter.getInstance().reportPageCells("SubmitOrderPage");
                // The data is stored before the status check. An unauthorized reply therefore also
                // replaces any earlier data with this bean's data.
                submitOrderFragment.submitOrderData = ((SubmitOrderInfoBean) data).getData();
                if (TrainLoginUtils.isUnauthorized(((SubmitOrderInfoBean) data).getStatus())) {
                    // The callback re-requests the page through clearNativeInfoFor, so the data is
                    // reloaded under the new login state.
                    TrainLoginUtils.loginWithCallback(submitOrderFragment.getActivity(), new rx.functions.Action0() {
                        @Override
                        public void call() {
                            SubmitOrderFragment.clearNativeInfoFor(submitOrderFragment);
                        }
                    });
                    return;
                }
                // A bean with a null data part is treated as a failed load, whatever its status.
                if (submitOrderFragment.submitOrderData == null) {
                    SubmitOrderInfoBean bean = (SubmitOrderInfoBean) data;
                    if (PatchProxy.isSupport(new Object[]{bean}, submitOrderFragment, changeQuickRedirect, false, "e7c11386f652d3e9a89992eca436ea6f", 4611686018427387904L, new Class[]{SubmitOrderInfoBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{bean}, submitOrderFragment, changeQuickRedirect, false, "e7c11386f652d3e9a89992eca436ea6f", new Class[]{SubmitOrderInfoBean.class}, Void.TYPE);
                        return;
                    }
                    submitOrderFragment.setViewState(3);
                    // The dialog appears only for a non-zero status with a non-empty message. A
                    // status of 0 with null data just shows state 3.
                    if (bean != null && bean.getStatus() != 0 && !TextUtils.isEmpty(bean.getMessage())) {
                        ToastUtils.showDialog(submitOrderFragment.getActivity(), bean.getMessage(), false, R.string.trip_train_i_know_it, null);
                    }
                    return;
                }
                // State 1 is set before any events are posted, so the blocks react while the
                // content state is already applied.
                submitOrderFragment.setViewState(1);
                // getAccountFor12306 is safe to call at this point because submitOrderData was
                // checked non-null above. It is called twice here, once for the test and once for
                // the save.
                if (4 == submitOrderFragment.configStrategy && submitOrderFragment.getAccountFor12306() != null) {
                    Login12306Manager.saveNotLoginAccount(submitOrderFragment.getAccountFor12306(), submitOrderFragment.getContext());
                }
                // Every block listening for the data-loaded key receives this same SubmitOrderInfo
                // object.
                RipperEventUtils.postEvent(submitOrderFragment.createModel(), "SUBMIT_ORDER_FRAGMENT_KEY_DATA_LOADED", submitOrderFragment.submitOrderData);
                if (PatchProxy.isSupport(new Object[0], submitOrderFragment, changeQuickRedirect, false, "3375770b8b35ff808f9d9ab097ab89f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], submitOrderFragment, changeQuickRedirect, false, "3375770b8b35ff808f9d9ab097ab89f8", new Class[0], Void.TYPE);
                } else {
                    // without a booking window the 12306 login block is always shown
                    if (!(submitOrderFragment.submitOrderData.getBook12306Time() == null || TextUtils.isEmpty(submitOrderFragment.submitOrderData.getBook12306Time().book12306StartTime) || TextUtils.isEmpty(submitOrderFragment.submitOrderData.getBook12306Time().book12306EndTime))) {
                        // Example: with both start and end set and the current time outside them,
                        // contains is true only when the configuration allows self-agent orders.
                        // When contains is false, the account event carries an empty string and
                        // the block-show event carries false.
                        contains = DateUtils.isNowBetween(submitOrderFragment.submitOrderData.getBook12306Time().book12306StartTime, submitOrderFragment.submitOrderData.getBook12306Time().book12306EndTime) || ConfigurationSystem.getInstance().getAllowSelfAgentReceiveOrder();
                    }
                    RipperEventUtils.postEvent(submitOrderFragment.createModel(), TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_DATA_LOADED, contains ? submitOrderFragment.getAccountFor12306() : "");
                    RipperEventUtils.postEvent(submitOrderFragment.createModel(), TrainKeys.LoginKeys.KEY_LOGIN_12306_BLOCK_SHOW, Boolean.valueOf(contains));
                    // The block title always comes from the loaded copywriting, whether or not the
                    // block is shown.
                    RipperEventUtils.postEvent(submitOrderFragment.createModel(), TrainKeys.LoginKeys.KEY_LOGIN_12306_BLOCK_TITLE, submitOrderFragment.submitOrderData.getSubmitOrderCopyWriting());
                }
                // The tracking payload holds one JSON-encoded entry built from the active group,
                // strategy and activity ids, an api_type tag chosen by isAvailable, and the order
                // type from buildOrderTypeJson.
                Map<String, Object> valLab = new HashMap<>();
                List<String> activities = new ArrayList<>();
                activities.add(new Gson().toJson(new VoucherStatisticBean(submitOrderFragment.submitOrderData.getActiveGroupId(), submitOrderFragment.submitOrderData.getStrategyId(), submitOrderFragment.submitOrderData.getActiveId())));
                valLab.put("activities", activities);
                valLab.put("api_type", submitOrderFragment.isAvailable() ? "zl" : "mt");
                valLab.put("custom", submitOrderFragment.buildOrderTypeJson());
                TrackingUtils.trackEvent(submitOrderFragment.getActivity(), "210046_2", valLab);
            } else {
                // Any other payload, a Throwable included, ends in state 3. A Throwable only gets
                // its stack trace printed first.
                if (data instanceof Throwable) {
                    ((Throwable) data).printStackTrace();
                }
                submitOrderFragment.setViewState(3);
            }
        }
    }

    /**
     * Supplies the attached activity to ContactsHelper. Fragment.getActivity returns null while
     * the fragment is not attached.
     */
    public final Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * The dialog returned by ToastUtils.showProgressDialog for the given message.
     * showLoadingDialog keeps it in loadingDialogRef.
     */
    public final Dialog createDialog(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "8e2221cb50ab48198fb2db5e3ed042ee", 4611686018427387904L, new Class[]{String.class}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "8e2221cb50ab48198fb2db5e3ed042ee", new Class[]{String.class}, Dialog.class);
        }
        return ToastUtils.showProgressDialog(getActivity(), null, str, false, false);
    }

    /**
     * Gives this fragment's model to SubmitOrderActivity before any block exists, so the activity
     * and the blocks share one RipperModel. It then asks Login12306Manager to launch login if
     * connected. Hosts other than SubmitOrderActivity get neither step.
     */
    @Override
    public void onAttach(Activity activity) {
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "e33d56e88c022d877e2627b72cfdbeb4", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "e33d56e88c022d877e2627b72cfdbeb4", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        this.activity = activity;
        if (this.activity != null && (this.activity instanceof SubmitOrderActivity)) {
            SubmitOrderActivity submitOrderActivity = (SubmitOrderActivity) activity;
            RipperModel createModel = createModel();
            // This guard uses the activity's own redirect field. When it dispatches, the
            // activity's model is not set here and login is not launched.
            if (PatchProxy.isSupport(new Object[]{createModel}, submitOrderActivity, SubmitOrderActivity.quickRedirect, false, "b0120dea652a23d3c05eb87847076169", 4611686018427387904L, new Class[]{RipperModel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{createModel}, submitOrderActivity, SubmitOrderActivity.quickRedirect, false, "b0120dea652a23d3c05eb87847076169", new Class[]{RipperModel.class}, Void.TYPE);
                return;
            }
            submitOrderActivity.model = createModel;
            // The flag passed below is true only for an order that is neither paper ticket,
            // student nor transfer, as reported by the activity.
            if (submitOrderActivity.paperTicket || submitOrderActivity.student || submitOrderActivity.transferMode) {
                z = false;
            }
            Login12306Manager.launchLoginIfConnected(submitOrderActivity, createModel, z, 0);
        }
    }

    /**
     * Reads all page settings from the arguments. Without arguments it returns right after
     * creating the contacts helper, which leaves entryInfo null, orderStrategy null and the
     * coordinates empty.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "3f5e7e85f793386103ac0c36055736cd", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "3f5e7e85f793386103ac0c36055736cd", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Evaluated before the arguments are read. isAvailable depends on it for every order type.
        this.isConnectTo12306 = ConfigurationSystem.getInstance().isConnectTo12306("TRAIN_SUBMIT_ORDER");
        // This fragment is both host and result callback of the helper. Its permission and
        // activity results are forwarded from onRequestPermissionsResult and onActivityResult.
        this.permissionHelper = new ContactsHelper(this, this, 50, 51, 52, getString(R.string.trip_hplus_contacts_tips_message, new Object[]{getString(R.string.trip_hplus_contacts_meituan_name)}));
        if (getArguments() == null) {
            return;
        }
        // A missing key gives an empty entry type, which every paper test treats as a non-paper
        // entry.
        this.entryType = getArguments().getString("is_paper_online_entry", "");
        this.isPaperEntry = TextUtils.equals("paper_entry_online", this.entryType) || TextUtils.equals("paper_entry_passenger", this.entryType);
        this.is12306GrabSwitch = getArguments().getBoolean("is_12306_grab_switch", false);
        this.configStrategy = getArguments().getInt("submit_order_config_strategy", 0);
        // ConfigRegistry.getConfig decides whether a SearchConfig exists for this strategy, and
        // therefore which middle layout getBlocks builds.
        this.orderStrategy = ConfigRegistry.getConfig(this.configStrategy);
        this.logoutAccount = getArguments().getString("account12306OnLogout");
        // Bundle.getBoolean gives false when the key is absent, so the default is the single-train
        // layout.
        this.isTransferMode = getArguments().getBoolean("key_transfer_mode");
        String stringExtra = getArguments().getString("key_submit_init_data");
        this.typeId = getArguments().getInt("KEY_TYPE_ID");
        if (!TextUtils.isEmpty(stringExtra)) {
            // Gson fills a TrainSubmitOrderEntryInfo from the JSON argument. A missing or empty
            // string leaves entryInfo null.
            this.entryInfo = (TrainSubmitOrderEntryInfo) new Gson().fromJson(stringExtra, new TypeToken<TrainSubmitOrderEntryInfo>() {
            }.getType());
        }
        // Transfer mode also needs transferInfo, because the transfer blocks, buildInsuranceModel
        // and the transfer async model all read it.
        if (this.entryInfo == null || (this.isTransferMode && this.entryInfo.transferInfo == null)) {
            ToastUtils.showToast(getActivity(), "页面出错");
            // finish() does not leave onCreate, so the location reads below still run after this
            // toast.
            getActivity().finish();
        }
        // Both coordinates are stored as decimal strings of the current LocationProvider values.
        this.latitude = Double.toString(LocationProvider.getInstance(getContext()).getLatitude());
        this.longitude = Double.toString(LocationProvider.getInstance(getContext()).getLongitude());
    }

    /**
     * Cancels the loading timeout started in onViewCreated, so its callback is dropped together
     * with the fragment.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33e920b77a042ff947ababe041b70582", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33e920b77a042ff947ababe041b70582", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Cancelled after super.onDestroy. The timer is static-style, so no instance argument is
        // needed.
        TrainLoadingTimer.cancelTimer();
    }

    /**
     * Content root holding the middle and bottom containers that onViewCreated looks up.
     */
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2796f3fb7b18f934522edf3da427b3d6", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2796f3fb7b18f934522edf3da427b3d6", new Class[0], View.class);
        }
        // Inflated without a parent. setViewState(5) hides it until a later state is applied.
        this.fragmentView = View.inflate(getActivity(), R.layout.trip_train_fragment_ripper_submit_order, null);
        return this.fragmentView;
    }

    /**
     * Hides every state view, finds the two block containers and starts a loading timeout whose
     * callback switches to state 0. The containers must be set here before getGroups and getBlocks
     * compare against them.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "3aea5ad66bdff25aa13da18e011e60a4", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "3aea5ad66bdff25aa13da18e011e60a4", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // State 5 runs first, so nothing is visible until the timeout or handleSubmitOrderResult
        // sets a later state.
        setViewState(5);
        this.middleContainer = (LinearLayout) view.findViewById(R.id.middle_container);
        this.bottomContainer = (LinearLayout) view.findViewById(R.id.bottom_container);
        TrainLoadingTimer.startTimer(new TrainLoadingTimer.TimeoutCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTimeout() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd7b63045d72a7c020babf4d712b9e15", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd7b63045d72a7c020babf4d712b9e15", new Class[0], Void.TYPE);
                } else {
                    // On timeout the page moves to state 0, the same state the error view uses
                    // when retrying.
                    SubmitOrderFragment.this.setViewState(0);
                }
            }
        });
    }

    /**
     * States 0 to 3 are handled by the base fragment. State 5 hides all four views this class
     * creates. Any other value, 4 included, is ignored.
     */
    @Override
    public final void setViewState(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d14adfec420ff8a86227fef0bb82e4f8", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d14adfec420ff8a86227fef0bb82e4f8", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
                // Each of these states is delegated unchanged to the base fragment.
                super.setViewState(i);
                break;
            case 5:
                // hide every state view
                if (this.progressLayout != null) {
                    this.progressLayout.setVisibility(View.GONE);
                }
                if (this.errorText != null) {
                    this.errorText.setVisibility(View.GONE);
                }
                if (this.errorView != null) {
                    this.errorView.setVisibility(View.GONE);
                }
                if (this.fragmentView != null) {
                    this.fragmentView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Kept in progressLayout so that state 5 can hide it.
     */
    public final View createProgressView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d9f3831e8c5d701722ce76da91bd25a1", 4611686018427387904L, new Class[]{Context.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d9f3831e8c5d701722ce76da91bd25a1", new Class[]{Context.class}, View.class);
        }
        this.progressLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.trip_train_progress_layout, null);
        return this.progressLayout;
    }

    /**
     * The title view is a plain TextView showing getTitleText(). It is stored as errorText, so
     * state 5 hides it too.
     */
    public final View createTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0d727a1b33687103722ea0f4c8b0cfe", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0d727a1b33687103722ea0f4c8b0cfe", new Class[0], View.class);
        }
        this.errorText = new TextView(getActivity());
        this.errorText.setText(getTitleText());
        return this.errorText;
    }

    /**
     * Only delegates to the base fragment, which builds the views through the create methods
     * below.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "e658255ce8c243b76639ffa1ea97bfbd", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "e658255ce8c243b76639ffa1ea97bfbd", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    /**
     * The error view is inflated once and kept so that state 5 can hide it.
     */
    public final View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a21f7f9f00be1dd67aa4b74339bab47", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a21f7f9f00be1dd67aa4b74339bab47", new Class[0], View.class);
        }
        this.errorView = LayoutInflater.from(getActivity()).inflate(R.layout.trip_flavor_error, null);
        this.errorView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "952d11ddcabfc20c29f6b92402058c53", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "952d11ddcabfc20c29f6b92402058c53", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Switching to state 0 first and then reloading means the answer from the new
                // request sets the final state.
                SubmitOrderFragment.this.setViewState(0);
                SubmitOrderFragment.this.reloadSubmitOrder();
            }
        });
        return this.errorView;
    }

    /**
     * Registers the async data model and the event handlers, then requests the page data last, so
     * the handlers exist before any answer is posted. The data model and the native-info,
     * passenger-upload and phone-number handlers are set up only when entryInfo has trainInfo and
     * at least one seat. The loading, tips and model registrations, and the final request, run in
     * every case.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "02d0285ac0745ae04881cc61e1e08fd1", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "02d0285ac0745ae04881cc61e1e08fd1", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88fccd19234b42df25769bdabe391b9e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88fccd19234b42df25769bdabe391b9e", new Class[0], Void.TYPE);
        } else if (!(this.entryInfo == null || this.entryInfo.trainInfo == null || CollectionUtils.isEmpty(this.entryInfo.seatInfoList))) {
            try {
                Double.parseDouble(this.entryInfo.seatInfoList.get(0).seatPrice);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be496c05e7c93ee799d4f930297649e7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be496c05e7c93ee799d4f930297649e7", new Class[0], Void.TYPE);
            } else if (this.isTransferMode) {
                RipperModel createModel = createModel();
                TransferTripModel transferTripModel = new TransferTripModel(getContext(), "SubmitOrderKey.KEY_SUBMIT_ORDER_NATIVE_INFO", null);
                transferTripModel.userName = this.logoutAccount;
                transferTripModel.paperTicket = isPaperEntryMode() ? "true" : "false";
                transferTripModel.student = "false";
                TransferTripModel tripModel = transferTripModel.fillTripInfo(this.entryInfo.transferInfo.bean);
                // The strategy is carried in orderIndex on the filled trip model, which is the
                // instance registered, not the one built above.
                tripModel.orderIndex = this.configStrategy;
                RipperEventUtils.registerAsyncModel(createModel, tripModel);
            } else {
                RipperModel createModel2 = createModel();
                // The pre-order model gets the strategy and a voucher parameter built from the
                // same entry info.
                PreOrderModel preOrderModel = new PreOrderModel("SubmitOrderKey.KEY_SUBMIT_ORDER_NATIVE_INFO", getContext(), null, this.configStrategy, new VoucherNewParam(this.entryInfo));
                preOrderModel.student = this.entryInfo.trainInfo.isStudent;
                preOrderModel.passengerInfo = this.logoutAccount;
                preOrderModel.paperTicket = isPaperEntryMode();
                RipperEventUtils.registerAsyncModel(createModel2, preOrderModel);
            }
            // Answers to the native-info request are delivered to SubmitOrderFragment$11,
            // registered for any payload type.
            RipperEventUtils.registerEvent(createModel(), "SubmitOrderKey.KEY_SUBMIT_ORDER_NATIVE_INFO", Object.class, new SubmitOrderFragment$11(this));
            // Passenger upload events reach uploadSelectedPassengers through the static accessor,
            // with the posted list passed on unchanged.
            RipperEventUtils.registerEvent(createModel(), "SubmitOrderKey.KEY_SUBMIT_ORDER_UPLOAD_PASSENGER", List.class, new Action1<List>() {
                @Override
                public void call(List list) {
                    SubmitOrderFragment.forwardPassengerUpload(SubmitOrderFragment.this, list);
                }
            });
            // The payload is ignored. Any post of this key starts the contact picker of
            // permissionHelper.
            RipperEventUtils.registerEvent(createModel(), "SubmitOrderKey.KEY_SUBMIT_ORDER_OPEN_PHONE_NUMBER", Object.class, new Action1<Object>() {
                @Override
                public void call(Object data) {
                    SubmitOrderFragment.getPermissionHelper(SubmitOrderFragment.this).pickContact();
                }
            });
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "079c8cd38368353d3b4c5fd0af81abea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "079c8cd38368353d3b4c5fd0af81abea", new Class[0], Void.TYPE);
        } else {
            // The payload becomes the dialog text by the rules in showLoadingMessage.
            RipperEventUtils.registerEvent(createModel(), "SUBMIT_ORDER_FRAGMENT_KEY_START_LOADING", Object.class, new Action1<Object>() {
                @Override
                public void call(Object data) {
                    SubmitOrderFragment.showLoadingMessage(SubmitOrderFragment.this, data);
                }
            });
            RipperEventUtils.registerEvent(createModel(), "SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", Object.class, new Action1<Object>() {
                @Override
                public void call(Object data) {
                    SubmitOrderFragment.dismissLoading(SubmitOrderFragment.this);
                }
            });
            // The payload must be a View and the host must be SubmitOrderActivity, or the casts
            // throw ClassCastException.
            RipperEventUtils.registerEvent(createModel(), "SUBMIT_ORDER_FRAGMENT_KEY_CLICK_TIPS", Object.class, new Action1<Object>() {
                @Override
                public void call(Object data) {
                    // scroll the page to the tapped tips view
                    ((SubmitOrderActivity) getActivity()).scrollToView((View) data);
                }
            });
            // Registered under two names so blocks can fetch this fragment from the model, one of
            // them as the direct-connect callback.
            createModel().register("SubmitOrderFragment", this);
            createModel().register("IDirectConnectCallBack", this);
        }
        // The first page-data request. It also records the login state that refresh later compares
        // against.
        clearNativeInfoKey();
    }

    /**
     * Creates the shared RipperModel on the first call and returns the same instance afterwards.
     * onAttach calls it before onCreate, so the activity holds the very instance every block later
     * uses.
     */
    @Override
    public final RipperModel createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e70056bb25e5764bb5bbd70f2d3831e6", 4611686018427387904L, new Class[0], RipperModel.class)) {
            return (RipperModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e70056bb25e5764bb5bbd70f2d3831e6", new Class[0], RipperModel.class);
        }
        if (model == null) {
            model = new RipperModel();
            // The cache size of 50 is set only on creation.
            model.setCacheSize(50);
        }
        return model;
    }

    /**
     * Middle comes before bottom. getBlocks is then asked for each group and matches it by
     * identity.
     */
    @Override
    public final List<ViewGroup> getGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "777156fee60ff2994fb2460bbcaf8010", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "777156fee60ff2994fb2460bbcaf8010", new Class[0], List.class);
        }
        List<ViewGroup> arrayList = new LinkedList<>();
        arrayList.add(this.middleContainer);
        arrayList.add(this.bottomContainer);
        return arrayList;
    }

    /**
     * Returns the blocks for one container, matched by reference, and an empty list for any other
     * container. The middle layout is chosen in this order: transfer mode, then no SearchConfig
     * for the strategy, then a configured strategy. Each block wraps a view object and the shared
     * model, and the list order is the on-screen order.
     */
    @Override
    public final List<Block> getBlocks(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "699d6c9586034aa8d1c487d32e5d2bdd", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "699d6c9586034aa8d1c487d32e5d2bdd", new Class[]{ViewGroup.class}, List.class);
        }
        List<Block> arrayList = new LinkedList<>();
        if (viewGroup == this.middleContainer) {
            if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "e0e057f884c025b94a11b52c077558a2", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "e0e057f884c025b94a11b52c077558a2", new Class[]{List.class}, Void.TYPE);
            } else if (this.isTransferMode) {
                if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "cf5bba866c7fa85fecaacbb7d3ad7353", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "cf5bba866c7fa85fecaacbb7d3ad7353", new Class[]{List.class}, Void.TYPE);
                } else {
                    // Transfer layout: route header, tips, the 12306 login block unconditionally,
                    // passengers with all train codes and a threshold of 0, one paper seat block
                    // per train, phone, insurance and notice. It has no seat, voucher or promotion
                    // blocks.
                    arrayList.add(new TransferHostBlock(new TransferBlock(getContext(), new TransferModel(this.entryInfo.transferInfo.bean)), createModel()));
                    arrayList.add(new SubmitOrderTipsPresenterBlock(new SubmitOrderTipsBlock(getContext(), new SubmitOrderTipsState(this.entryType, this.entryInfo.getTrainInfoBean().isStudent, this.entryInfo.getTrainInfoBean().channelChild)), createModel()));
                    arrayList.add(new Login12306Block(new Login12306Block2(getContext(), new Login12306ViewModel(new TrackingUtils.Event(getString(R.string.trip_train_bid_login_12306), getString(R.string.trip_train_cid_mix_submit_order_2), getString(R.string.trip_train_act_click_login_12306), ""), new TrackingUtils.Event(getString(R.string.trip_train_bid_click_login_12306), getString(R.string.trip_train_cid_mix_submit_order_2), getString(R.string.trip_train_act_login_12306), ""), this.configStrategy), this, this), createModel()));
                    arrayList.add(new PassengerBlock(new SubmitOrderPassengerBlock(getContext(), new SubmitOrderPassengerState(this.entryType, this.entryInfo.transferInfo.getAllTrainCodeWithSpace(), this.entryInfo.trainInfo.orderChannel, this.entryInfo.trainInfo.channelChild, 0, this.entryInfo.trainInfo.isStudent, this.entryInfo.trainInfo.isStudent ? getString(R.string.trip_train_add_student) : getString(R.string.trip_train_add_adult)), this.configStrategy, this), createModel()));
                    addPaperSeatBlocks(arrayList, this.entryInfo.transferInfo.bean);
                    arrayList.add(new PhoneBlockFactory(new SubmitOrderPhoneBlock(getContext(), new PhoneState(this.entryType, this.entryInfo.trainInfo.isStudent, this.configStrategy)), createModel()));
                    arrayList.add(new InsuranceListBlockAdapter(new InsuranceListBlock3(getContext(), buildInsuranceModel(), this.configStrategy), createModel()));
                    arrayList.add(new OrderNoticeDefaultBlock(new OrderNoticeBlock(getContext(), new OrderNoticeModel(this.entryInfo.trainInfo.channelChild), this.isPaperEntry, this.configStrategy), createModel()));
                }
            } else if (this.orderStrategy == null) {
                if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "9f781cf1f30b87c7122cfdc31790a6a4", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "9f781cf1f30b87c7122cfdc31790a6a4", new Class[]{List.class}, Void.TYPE);
                } else {
                    arrayList.add(new TrainListDetailHeadSimpleBlock(new TrainListDetailHeadBlock(getContext(), new TrainListDetailHeadData(this.entryInfo, this.configStrategy)), createModel()));
                    arrayList.add(new SubmitOrderTipsPresenterBlock(new SubmitOrderTipsBlock(getContext(), new SubmitOrderTipsState(this.entryType, this.entryInfo.getTrainInfoBean().isStudent, this.entryInfo.getTrainInfoBean().channelChild)), createModel()));
                    arrayList.add(new SeatBlock(new SeatController(getContext(), new SeatBlockState(this.entryInfo)), createModel()));
                    // The default layout adds the 12306 login block only for order channel 3 on a
                    // non-paper entry.
                    if (this.entryInfo != null && this.entryInfo.getTrainInfoBean() != null && 3 == this.entryInfo.getTrainInfoBean().orderChannel && !TextUtils.equals("paper_entry_online", this.entryType) && !TextUtils.equals("paper_entry_passenger", this.entryType)) {
                        arrayList.add(new Login12306Block(new Login12306Block2(getContext(), new Login12306ViewModel(new TrackingUtils.Event(getString(R.string.trip_train_bid_login_12306), getString(R.string.trip_train_cid_mix_submit_order_2), getString(R.string.trip_train_act_click_login_12306), ""), new TrackingUtils.Event(getString(R.string.trip_train_bid_click_login_12306), getString(R.string.trip_train_cid_mix_submit_order_2), getString(R.string.trip_train_act_login_12306), ""), this.configStrategy), this, this), createModel()));
                    }
                    arrayList.add(new PassengerBlock(new SubmitOrderPassengerBlock(getContext(), new SubmitOrderPassengerState(this.entryType, this.entryInfo.trainInfo.trainCode, this.entryInfo.getTrainInfoBean().orderChannel, this.entryInfo.getTrainInfoBean().channelChild, this.entryInfo.getTrainInfoBean().ticketThreshold, this.entryInfo.getTrainInfoBean().isStudent, this.entryInfo.getTrainInfoBean().isStudent ? getString(R.string.trip_train_add_student) : getString(R.string.trip_train_add_adult)), this.configStrategy, this), createModel()));
                    // The paper seat data also records isAvailable, which is false for paper
                    // entries, so the block sees whether direct connection applies.
                    arrayList.add(new PaperSeatBlock(new PaperSeatPresenter(getContext(), new PaperSeatData(this.entryInfo, this.entryType, isAvailable())), createModel()));
                    arrayList.add(new PhoneBlockFactory(new SubmitOrderPhoneBlock(getContext(), new PhoneState(this.entryType, this.entryInfo.trainInfo.isStudent, this.configStrategy)), createModel()));
                    // Paper entries get no insurance block in the default layout.
                    if (!TextUtils.equals("paper_entry_online", this.entryType) && !TextUtils.equals("paper_entry_passenger", this.entryType)) {
                        arrayList.add(new InsuranceListBlockAdapter(new InsuranceListBlock4(getContext(), buildInsuranceModel(), this.configStrategy), createModel()));
                    }
                    // The voucher view model is tagged with the submit-order scene and built from
                    // the same entry info as the pre-order model's voucher parameter.
                    VoucherNewViewModel voucherNewViewModel = new VoucherNewViewModel("submitOrder", new VoucherNewParam(this.entryInfo));
                    arrayList.add(new VoucherNewBlock(new SubmitOrderVoucherBlock(getContext(), voucherNewViewModel), createModel()));
                    // The promotion model gets both station codes and the departure date converted
                    // to epoch milliseconds.
                    arrayList.add(new PromotionPandoraEntryBlock(new PromotionPandoraBlock(getContext(), new PromotionPandoraModel(this.entryInfo.trainInfo.departStationCode, this.entryInfo.trainInfo.arriveStationCode, DateUtils.parseDate(this.entryInfo.trainInfo.departDate).getTimeInMillis())), createModel()));
                    arrayList.add(new PromotionEmptyBlock(new PromotionBlock(getContext(), createModel()), createModel()));
                    arrayList.add(new OrderNoticeDefaultBlock(new OrderNoticeBlock(getContext(), new OrderNoticeModel(this.entryInfo.getTrainInfoBean().channelChild), this.isPaperEntry, this.configStrategy), createModel()));
                }
            } else if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "07d325587b2e388301d976d9b487cc8b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "07d325587b2e388301d976d9b487cc8b", new Class[]{List.class}, Void.TYPE);
            } else {
                arrayList.add(new TrainListDetailHeadSimpleBlock(new TrainListDetailHeadBlock(getContext(), new TrainListDetailHeadData(this.entryInfo, this.configStrategy)), createModel()));
                arrayList.add(new SubmitOrderTipsPresenterBlock(new SubmitOrderTipsBlock(getContext(), new SubmitOrderTipsState(this.entryType, this.entryInfo.getTrainInfoBean().isStudent, this.entryInfo.getTrainInfoBean().channelChild)), createModel()));
                arrayList.add(new SeatBlock(new SeatController(getContext(), new SeatBlockState(this.entryInfo)), createModel()));
                // With a configured strategy, the login block depends on visibility.login12306.
                // This layout uses PhoneBlock and adds no promotion blocks.
                if (this.orderStrategy.visibility.enabled) {
                    arrayList.add(new Login12306Block(new Login12306Block2(getContext(), new Login12306ViewModel(new TrackingUtils.Event(getString(R.string.trip_train_bid_login_12306), getString(R.string.trip_train_cid_mix_submit_order_2), getString(R.string.trip_train_act_click_login_12306), ""), new TrackingUtils.Event(getString(R.string.trip_train_bid_click_login_12306), getString(R.string.trip_train_cid_mix_submit_order_2), getString(R.string.trip_train_act_login_12306), ""), this.configStrategy), this, this), createModel()));
                }
                arrayList.add(new PassengerBlock(new SubmitOrderPassengerBlock(getContext(), new SubmitOrderPassengerState(this.entryType, this.entryInfo.trainInfo.trainCode, this.entryInfo.getTrainInfoBean().orderChannel, this.entryInfo.getTrainInfoBean().channelChild, this.entryInfo.getTrainInfoBean().ticketThreshold, this.entryInfo.getTrainInfoBean().isStudent, this.entryInfo.getTrainInfoBean().isStudent ? getString(R.string.trip_train_add_student) : getString(R.string.trip_train_add_adult)), this.configStrategy, this), createModel()));
                arrayList.add(new PaperSeatBlock(new PaperSeatPresenter(getContext(), new PaperSeatData(this.entryInfo, this.entryType, isAvailable())), createModel()));
                arrayList.add(new PhoneBlockFactory(new PhoneBlock(getContext(), new PhoneState(this.entryType, this.entryInfo.trainInfo.isStudent, this.configStrategy)), createModel()));
                // Unlike the default layout, the configured layout adds insurance even for paper
                // entries.
                arrayList.add(new InsuranceListBlockAdapter(new InsuranceListBlock4(getContext(), buildInsuranceModel(), this.configStrategy), createModel()));
                VoucherNewViewModel voucherNewViewModel2 = new VoucherNewViewModel("submitOrder", new VoucherNewParam(this.entryInfo));
                arrayList.add(new VoucherNewBlock(new SubmitOrderVoucherBlock(getContext(), voucherNewViewModel2), createModel()));
                arrayList.add(new OrderNoticeDefaultBlock(new OrderNoticeBlock(getContext(), new OrderNoticeModel(this.entryInfo.getTrainInfoBean().channelChild), this.isPaperEntry, this.configStrategy), createModel()));
            }
        } else if (viewGroup == this.bottomContainer) {
            if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "4d26b8d68857d54f02b8a19c3f815708", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "4d26b8d68857d54f02b8a19c3f815708", new Class[]{List.class}, Void.TYPE);
            } else {
                // The submit view differs only by mode; both views receive the same
                // SubmitOrderState and orderStrategy.
                if (!this.isTransferMode) {
                    // The submit view is kept in submitBlock for onActivityResult. A later
                    // getBlocks call for the bottom container replaces it.
                    this.submitBlock = new SubmitOrderBlock2(getContext(), new SubmitOrderState(this.entryInfo, this.entryType, this.configStrategy, this.typeId), this.orderStrategy, this, this);
                } else {
                    this.submitBlock = new TransferSubmitBlock(getContext(), new SubmitOrderState(this.entryInfo, this.entryType, this.configStrategy, this.typeId), this.orderStrategy, this, this);
                }
                arrayList.add(new SubmitOrderBlock(this.submitBlock, createModel()));
            }
        }
        return arrayList;
    }

    /**
     * Counts the trains in nativeTrainVO and the seats in displaySeats, treating a null bean or a
     * null list as 0. Example: 2 trains and 2 seats add blocks for indexes 0 and 1, each given the
     * total of 2. 2 trains and 1 seat add nothing, and a null bean gives 0 and 0, which also adds
     * nothing.
     */
    private void addPaperSeatBlocks(List<Block> list, TransferTripShowBean transferTripShowBean) {
        if (PatchProxy.isSupport(new Object[]{list, transferTripShowBean}, this, changeQuickRedirect, false, "8c501c8a7fa4df7daa967d984a928472", 4611686018427387904L, new Class[]{List.class, TransferTripShowBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, transferTripShowBean}, this, changeQuickRedirect, false, "8c501c8a7fa4df7daa967d984a928472", new Class[]{List.class, TransferTripShowBean.class}, Void.TYPE);
            return;
        }
        int i2;
        if (transferTripShowBean == null) {
            i2 = 0;
        } else if (transferTripShowBean.nativeTrainVO == null) {
            i2 = 0;
        } else {
            i2 = transferTripShowBean.nativeTrainVO.size();
        }
        // one seat block per train, only when every train has its seat
        if (i2 == (transferTripShowBean == null ? 0 : transferTripShowBean.displaySeats == null ? 0 : transferTripShowBean.displaySeats.size())) {
            for (int i3 = 0; i3 < i2; i3++) {
                // The false flag and the index select this train's seat inside the shared transfer
                // bean.
                PaperSeatData paperSeatModel = new PaperSeatData(transferTripShowBean, false, this.entryType, i3);
                list.add(new PaperSeatBlock(new TransferPaperSeatBlock(getContext(), i2, paperSeatModel), createModel()));
            }
        }
    }

    /**
     * Fills the insurance state from the single train or, in transfer mode, from the transfer
     * info, and adds the current user's id and token from UserManager. The non-transfer path reads
     * the first seat, so it needs a non-empty seat list.
     */
    private InsuranceListState buildInsuranceModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50f43b6b32c7bf3e7f49f7fe1de956f7", 4611686018427387904L, new Class[0], InsuranceListState.class)) {
            return (InsuranceListState) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50f43b6b32c7bf3e7f49f7fe1de956f7", new Class[0], InsuranceListState.class);
        }
        InsuranceListState insuranceListState = new InsuranceListState();
        if (!this.isTransferMode) {
            insuranceListState.trainCode = this.entryInfo.getTrainInfoBean().trainCode;
            insuranceListState.trainName = this.entryInfo.getSeatInfoList().get(0).seatPrice;
        } else {
            insuranceListState.trainCode = this.entryInfo.transferInfo.getAllTrainCodeWithSpace();
            // The transfer path stores the bean's display price as a string.
            insuranceListState.trainName = String.valueOf(this.entryInfo.transferInfo.bean.displayPrice);
        }
        insuranceListState.lastUpdateTime = UserManager.getInstance(getContext()).getUserId(getContext());
        insuranceListState.trainNumber = UserManager.getInstance(getContext()).getToken(getContext());
        return insuranceListState;
    }

    /**
     * Records the current login state, then asks the model to run the request registered under the
     * native-info key. The answer arrives through the handler registered in onActivityCreated.
     */
    private void clearNativeInfoKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "474c6fb21af649f0103db262cd5b4af3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "474c6fb21af649f0103db262cd5b4af3", new Class[0], Void.TYPE);
        } else {
            // The state is recorded before the request, so refresh compares against the state this
            // request was made under.
            this.loginState = TrainCommonUtils.getLoginStateString(getContext());
            RipperEventUtils.obtainRequest(createModel(), "SubmitOrderKey.KEY_SUBMIT_ORDER_NATIVE_INFO");
        }
    }

    /**
     * True for either paper entry value. An empty or unknown entryType is not paper.
     */
    private boolean isPaperEntryMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77886e96b1ca8bed60f8e57c67a963ef", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77886e96b1ca8bed60f8e57c67a963ef", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return TextUtils.equals("paper_entry_online", this.entryType) || TextUtils.equals("paper_entry_passenger", this.entryType);
    }

    /**
     * Paper entry takes precedence over transfer, so a paper transfer is tagged PaperTicket. Any
     * JSON failure returns an empty object, so tracking still gets a value.
     */
    private JSONObject buildOrderTypeJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "905e43c12795eb6ca2409788582db945", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "905e43c12795eb6ca2409788582db945", new Class[0], JSONObject.class);
        }
        try {
            Object obj;
            if (isPaperEntryMode()) {
                obj = "PaperTicket";
            } else if (this.isTransferMode) {
                obj = "transfer";
            } else {
                obj = "E-Ticket";
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("type", obj);
            return jSONObject;
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * Asks for the page data again when the login state differs from the one it was last asked
     * for under, as after a 12306 login or logout.
     */
    public final void refresh(String loginState) {
        // TextUtils.equals treats two nulls as equal, so a null recorded state with a null
        // argument does not reload.
        if (!TextUtils.equals(this.loginState, loginState)) {
            reloadSubmitOrder();
        }
    }

    /**
     * Follows the same path as the first load, so the recorded login state is updated as well.
     */
    public final void reloadSubmitOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2bf29bf175cbe6f9df212a545dba3a9c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2bf29bf175cbe6f9df212a545dba3a9c", new Class[0], Void.TYPE);
        } else {
            clearNativeInfoKey();
        }
    }

    /**
     * When direct connection is available, it reads the locally stored 12306 account. Otherwise it
     * reads the account in the loaded page data, which must be non-null at that point.
     */
    private String getAccountFor12306() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b559e6f1f6d268d6c087890f1c0de1e8", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b559e6f1f6d268d6c087890f1c0de1e8", new Class[0], String.class) : isAvailable() ? TrainStorageModule.getAccount12306(getContext()) : this.submitOrderData.getAccount12306();
    }

    /**
     * Does nothing while the shared dialog is showing, so repeated start events keep a single
     * dialog. Otherwise empty text becomes the default submitting message, and the new dialog
     * replaces the weak reference.
     */
    public final void showLoadingDialog(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "84087313fc74050d1c0e6de2a990e8eb", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "84087313fc74050d1c0e6de2a990e8eb", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (loadingDialogRef != null) {
            Dialog dialog = loadingDialogRef.get();
            if (dialog != null && dialog.isShowing()) {
                return;
            }
        }
        Dialog createDialog;
        if (TextUtils.isEmpty(str)) {
            createDialog = createDialog(getString(R.string.trip_train_submit_loading));
        } else {
            createDialog = createDialog(str);
        }
        // Only a weak reference is kept. The dialog stays shown until dismissLoading or until the
        // window that owns it closes.
        loadingDialogRef = new WeakReference<>(createDialog);
    }

    /**
     * Uploads the chosen passengers with a channel tag, but only when the model holds a
     * storage-channel flag and the strategy is neither 1 nor 4. The list itself is passed on as
     * received.
     */
    private void uploadSelectedPassengers(List<PassengerContactInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "5972afe1eef213bc4fb12cb2d84bcc64", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "5972afe1eef213bc4fb12cb2d84bcc64", new Class[]{List.class}, Void.TYPE);
            return;
        }
        Boolean bool = model.getData("SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_STORAGE_CHANNEL", Boolean.class);
        if (bool != null) {
            // The flag is turned into 1 or 0 to pick the tag below.
            int storageChannel = bool.booleanValue() ? 1 : 0;
            String str;
            if (PatchProxy.isSupport(new Object[]{new Byte((byte) storageChannel)}, this, changeQuickRedirect, false, "23ba048c5702ec2c3e2c50c8b842a5da", 4611686018427387904L, new Class[]{Boolean.TYPE}, String.class)) {
                str = (String) PatchProxy.accessDispatch(new Object[]{new Byte((byte) storageChannel)}, this, changeQuickRedirect, false, "23ba048c5702ec2c3e2c50c8b842a5da", new Class[]{Boolean.TYPE}, String.class);
            } else if (this.entryInfo.getTrainInfoBean().isStudent && storageChannel != 0) {
                str = "meituan_student";
            } else if (this.entryInfo.getTrainInfoBean().isStudent) {
                str = "student";
            } else if (TextUtils.equals(this.entryType, "paper_entry_online") || TextUtils.equals(this.entryType, "paper_entry_passenger")) {
                str = "paper";
            } else if (storageChannel != 0) {
                str = "meituan";
            } else {
                str = "agent";
            }
            Login12306ViewModel.Account accountInfo;
            String name;
            // The 12306 account name is attached only for order channel 1 or a true storage flag,
            // and only if the model holds account info. Otherwise the name is null.
            if ((this.entryInfo.trainInfo.orderChannel == 1 || bool) && (accountInfo = model.getData(TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_INFO_CHANGED, Login12306ViewModel.Account.class)) != null) {
                name = accountInfo.name;
            } else {
                name = null;
            }
            if (this.configStrategy != 1 && this.configStrategy != 4) {
                // The request carries the user id, token and agent name. It runs on the io
                // scheduler and its callbacks run on the main thread.
                TrainRestAdapter.getInstance(getContext()).uploadSelectedPassenger(new SelectedPassengerForUpload(str, list, name), UserManager.getInstance(getContext()).getUserId(getContext()), UserManager.getInstance(getContext()).getToken(getContext()), TrainAgentUtils.getAgentName()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HandleResult>() {
                    @Override
                    public void call(HandleResult handleResult) {
                        // the upload result is not used
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable th) {
                        // upload failures are ignored
                    }
                });
            }
        }
    }

    /**
     * Reads the latest passenger list from the model and uploads it under the same rules. If the
     * model has no list, a null list is passed on.
     */
    public final void onPassengersChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd02e2fd64213697a123db4653316cf4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd02e2fd64213697a123db4653316cf4", new Class[0], Void.TYPE);
        } else {
            uploadSelectedPassengers(model.getData("SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_CHANGED", List.class));
        }
    }

    /**
     * Runs the base handling first, then lets the contacts helper act on the same permission
     * result.
     */
    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), strArr, iArr}, this, changeQuickRedirect, false, "fb50cdfa8a287aa0cd1c3efe222d214c", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), strArr, iArr}, this, changeQuickRedirect, false, "fb50cdfa8a287aa0cd1c3efe222d214c", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(i, strArr, iArr);
        this.permissionHelper.onRequestPermissionsResult(i, strArr, iArr);
    }

    /**
     * The contacts helper gets the first chance, and if it consumes the result nothing else runs.
     * Codes 53, 54 and 55 go to the child passenger fragment. The rest are matched in order: 1212
     * for the voucher page, 4001 for payment, 56 and 57 with result 3 for locally created
     * passengers and addresses, and finally result 20 from any request code not matched earlier.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "2f3d563e07259355f13ea1bd401b6394", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "2f3d563e07259355f13ea1bd401b6394", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        if (this.permissionHelper != null && this.permissionHelper.onActivityResult(i, i2, intent)) {
            return;
        }
        if (i != 53 && i != 54 && i != 55) {
            // Only OK and canceled results are posted. The intent may be null, for example when
            // the page is canceled.
            if (i == 1212 && (i2 == Activity.RESULT_OK || i2 == Activity.RESULT_CANCELED)) {
                RipperEventUtils.postEvent(createModel(), "KEY_VOUCHER_VERIFY_ACTIVITY_BACK", intent);
            } else if (i == 4001) {
                // Example: a non-transfer pay id of 123 opens order detail and finishes the
                // booking flow, while a missing or 0 id does nothing. Transfer mode stores the id
                // as a String and opens a hybrid order page instead.
                if (!this.isTransferMode) {
                    Long payId = model.getData("SubmitOrderKey.KEY_SUBMIT_ORDER_PAY_ID", Long.class);
                    if (payId != null && payId > 0L) {
                        startActivity(TrainIntents.orderDetailIntent(String.valueOf(payId), true, UserManager.getInstance(getContext()).isNewOrderListEnabled(getContext())));
                        // getActivity is checked because finishAndNotify uses the activity without
                        // a null check.
                        if (getActivity() != null) {
                            finishAndNotify();
                        }
                    }
                } else {
                    String payId = model.getData("SubmitOrderKey.KEY_SUBMIT_ORDER_PAY_ID", String.class);
                    if (!TextUtils.isEmpty(payId) && !"0".equals(payId)) {
                        // The new-order-list flag picks which configured order list URL the hybrid
                        // page receives.
                        int newOrderList = UserManager.getInstance(getContext()).isNewOrderListEnabled(getContext()) ? 1 : 0;
                        Intent submitOrderIntent;
                        if (PatchProxy.isSupport(new Object[]{payId, new Byte((byte) 1), new Byte((byte) newOrderList)}, null, TrainIntents.patchRedirect, true, "cc63b2385800d9db6933753ce00c3fd6", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, Boolean.TYPE}, Intent.class)) {
                            submitOrderIntent = (Intent) PatchProxy.accessDispatch(new Object[]{payId, new Byte((byte) 1), new Byte((byte) newOrderList)}, null, TrainIntents.patchRedirect, true, "cc63b2385800d9db6933753ce00c3fd6", new Class[]{String.class, Boolean.TYPE, Boolean.TYPE}, Intent.class);
                        } else {
                            LinkedHashMap<String, String> params = new LinkedHashMap<>();
                            // The order id is appended to the configured detail URL as a query
                            // parameter, together with the transfer view type.
                            params.put("url", ConfigurationSystem.getInstance().getUrl("orderDetailUrl") + "?orderType=VIEW_TRANSFER&orderId=" + payId + "&hidden_nav_bar=2&from_page=payment");
                            params.put("orderListUrl", newOrderList != 0 ? ConfigurationSystem.getInstance().getUrl("newOrderListUrl") : ConfigurationSystem.getInstance().getUrl("orderListUrl"));
                            params.put("order_is_go_stack", "true");
                            submitOrderIntent = TrainIntents.intentWithQueryParams("train/hybrid/web", params);
                        }
                        startActivity(submitOrderIntent);
                        if (getActivity() != null) {
                            finishAndNotify();
                        }
                    }
                }
            } else if (i == 56 && i2 == 3) {
                // The submit view copies the created passenger from the intent into the model
                // under this key.
                submitBlock.saveIntentResult(intent, "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_LOCAL_CREATE", TrainPassenger.class);
            } else if (i == 57 && i2 == 3) {
                submitBlock.saveIntentResult(intent, "INSURANCE_LIST_BLOCK_KEY_POST_ADDRESS_LOCAL_CREATE", AddressBean.class);
            } else if (i2 == 20) {
                this.entryInfo.trainInfo.orderChannel = 3;
                Intent submitOrderIntent = TrainIntents.submitOrderIntent(getActivity(), this.entryInfo, false, this.is12306GrabSwitch, this.configStrategy, null, this.typeId);
                if (getActivity() != null) {
                    getActivity().startActivity(submitOrderIntent);
                    getActivity().finish();
                }
            }
        } else if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "50747175780a6b6f54f475c42f203824", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "50747175780a6b6f54f475c42f203824", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            // A passenger fragment found by tag takes the result. Otherwise result 3 marks the
            // passenger list as non-empty and keeps the intent until onResume. The canceled test
            // is implied by the test for 3.
            Fragment fragment = getChildFragmentManager().findFragmentByTag("trainPassenger");
            if (fragment != null) {
                fragment.onActivityResult(i, i2, intent);
            } else if (i2 != Activity.RESULT_CANCELED && i2 == 3) {
                RipperEventUtils.postEvent(createModel(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_IS_PASSENGER_LIST_EMPTY", Boolean.valueOf(false));
                this.pendingIntent = intent;
            }
        }
    }

    /**
     * Broadcasts a finished action for the hybrid page and for each listed train screen, then
     * finishes this activity. Callers check getActivity() for null first, because it is used here
     * without a check.
     */
    private void finishAndNotify() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dcb3bd262f29ca6421f25fedf8e497ac", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dcb3bd262f29ca6421f25fedf8e497ac", new Class[0], Void.TYPE);
            return;
        }
        Activity activity = getActivity();
        // This first broadcast goes through getContext(), and the others go through the activity.
        getContext().sendBroadcast(new Intent("com.meituan.android.traffic.hybrid.finished"));
        activity.sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.SubmitOrderActivity.finished"));
        activity.sendBroadcast(new Intent("com.meituan.android.train.activity.TrainStudentFrontActivity.finished"));
        activity.sendBroadcast(new Intent("com.meituan.android.train.activity.TrainNumberList.finished"));
        activity.sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.TrainListDetailActivity.finished"));
        activity.sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.TrainListDetailTransferActivity.finished"));
        activity.sendBroadcast(new Intent("com.meituan.android.train.ripper.transferprocess.TrainTransferProcessListActivity.finished"));
        activity.sendBroadcast(new Intent("com.meituan.android.train.adjustticket.TrainAdjustTicketListActivity.finished"));
        activity.finish();
    }

    /**
     * Passes a picked contact to the blocks through the model.
     */
    public final void onContactAdded(PlaneContactData planeContactData) {
        if (PatchProxy.isSupport(new Object[]{planeContactData}, this, changeQuickRedirect, false, "f12a8654b46362050437408992925c28", 4611686018427387904L, new Class[]{PlaneContactData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{planeContactData}, this, changeQuickRedirect, false, "f12a8654b46362050437408992925c28", new Class[]{PlaneContactData.class}, Void.TYPE);
        } else {
            RipperEventUtils.postEvent(createModel(), "SubmitOrderKey.KEY_SUBMIT_ORDER_ADD_CONTACT_FINISHED", planeContactData);
        }
    }

    /**
     * Posting here rather than in onActivityResult delays the open-passenger-list event until the
     * fragment is resumed. Clearing the field afterwards sends it once.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b2d99eced6959bbc7c513d6de273e84", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b2d99eced6959bbc7c513d6de273e84", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        if (this.pendingIntent != null) {
            RipperEventUtils.postEvent(createModel(), "SubmitOrderKey.KEY_SUBMIT_ORDER_OPEN_PASSENGER_LIST", this.pendingIntent);
            this.pendingIntent = null;
        }
    }

    /**
     * True only when direct connection is on for this scene and the order is a non-student,
     * non-paper, non-transfer order with train info. Example: a student order always gives false,
     * and so does any order when entryInfo is null.
     */
    @Override
    public final boolean isAvailable() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13fc98b05737770b399fa85ecc9d6ebb", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13fc98b05737770b399fa85ecc9d6ebb", new Class[0], Boolean.TYPE)).booleanValue() : (!this.isConnectTo12306 || this.entryInfo == null || this.entryInfo.getTrainInfoBean() == null || this.entryInfo.getTrainInfoBean().isStudent || this.isPaperEntry || this.isTransferMode) ? false : true;
    }

    /**
     * True when a 12306 account is stored locally, regardless of isAvailable.
     */
    @Override
    public final boolean isReady() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c82e68b6f2630aa8924ea977d83f2c92", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c82e68b6f2630aa8924ea977d83f2c92", new Class[0], Boolean.TYPE)).booleanValue() : !TextUtils.isEmpty(TrainStorageModule.getAccount12306(getContext()));
    }

    /**
     * Builds the report data from the entry's train: both stations with their codes, the train
     * code and number, the student flag and the depart date. It returns null without train info.
     */
    @Override
    public final UserTrainInfo getUserTrainInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6bc48bd5ef6b230ea7b90370f9018f9", 4611686018427387904L, new Class[0], UserTrainInfo.class)) {
            return (UserTrainInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6bc48bd5ef6b230ea7b90370f9018f9", new Class[0], UserTrainInfo.class);
        } else if (this.entryInfo == null || this.entryInfo.getTrainInfoBean() == null) {
            return null;
        } else {
            TrainSubmitOrderEntryInfo.TrainInfoBean trainInfoBean = this.entryInfo.getTrainInfoBean();
            return new UserTrainInfo(new TrainLog.Station(trainInfoBean.departStation, trainInfoBean.departStationCode), new TrainLog.Station(trainInfoBean.arriveStation, trainInfoBean.arriveStationCode), trainInfoBean.trainCode, trainInfoBean.trainNo, trainInfoBean.isStudent, trainInfoBean.departDate);
        }
    }
}
