/*
 * Drives the train passenger picker: it loads the user's passengers from the server, wraps the
 * ones in accepted states as select items, and shows them in the list dialog owned by the
 * CommonInfoPresenter base class. Clicks and check changes pass through rules on child tickets, a
 * passenger cap, student and adult type, and paper-ticket prompts before the selection changes.
 * When the user confirms, grab-mode orders that include students are checked against student id
 * numbers, the buy range and seat types, and a dialog may stop the flow. The chosen passengers
 * then go to the selected-info listener and the dialog is closed. Flags set by the constructor or
 * by the caller on public fields (order mode, grab info, calendar info, validation switch) steer
 * every one of these steps, so they must be set before the dialog is used.
 */
package com.meituan.android.train.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.contacts.model.bean.CommonInfoItemConfigBean;
import com.meituan.android.contacts.model.bean.ISelectItemData;
import com.meituan.android.contacts.presenter.CommonInfoPresenter;
import com.meituan.android.train.dialog.MaterialDialog;
import com.meituan.android.train.R;
import com.meituan.android.train.request.RangeItem;
import com.meituan.android.train.request.bean.UserGuideInfo;
import com.meituan.android.train.request.bean.passenger.ProxyTrainPassengerSelectItem;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.android.train.request.bean.passenger.TrainPassengerCredentialsType;
import com.meituan.android.train.request.bean.passenger.TrainPassengerListBean;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderEntryInfo;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.ripper.block.submitorder.passenger.SubmitOrderPassengerBlock;
import com.meituan.android.train.utils.MgeUtil;
import com.meituan.android.train.utils.StatisticsUtils2;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.android.train.utils.TrainPassengerStore;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Presenter for selecting train passengers; it specialises the generic common-info presenter with
 * train rules. Most methods first offer the call to a Robust patch through PatchProxy and return
 * early when one is installed.
 */
public final class PassengerSelectPresenter extends CommonInfoPresenter<TrainPassenger> {
    
    /**
     * Robust patch redirect for this class; when a patch is installed, every guarded method below
     * hands its call to the patch instead of running its body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Passed into each ProxyTrainPassengerSelectItem built here, so every item knows the picker
     * was opened from the grab flow.
     */
    private boolean fromGrab;
    private String orderId;
    /**
     * When true, the paper-recommend path is skipped and the adult-ticket dialog uses its
     * paper-channel message.
     */
    private boolean paperChannel;
    /**
     * Upper bound on checked passengers; enforced in onItemCheckChanged and used by
     * updateDefaultSelect.
     */
    private int maxPassengerCount;
    /**
     * Defaults to "normal" in the constructor; callers set it to "grab" to turn on the grab-only
     * checks in onPassengersConfirmed, the passengerType input rule in onPageChanged, and the mode
     * sent with the passenger request.
     */
    public String orderMode;
    /**
     * Read in onPassengersConfirmed for its start date, optional dates and seat types, so it must
     * be non-null whenever grab mode confirms a list that has a student passenger.
     */
    public GrabTicketSubmitOrderEntryInfo grabOrderInfo;
    /**
     * Invoked from the buy-range dialog when the user picks the change-date button.
     */
    public PresenterCallback changeDateListener;
    /**
     * Set once the user accepts the paper-seat prompt; after that showPaperRecommendDialog shows
     * only a toast instead of the prompt.
     */
    public boolean paperTipShown;
    /**
     * Id numbers that checkStudentIdNumbers accepts for student passengers; an empty or null list
     * makes that check fail.
     */
    public List<String> studentIdNumbers;
    /**
     * Source of buy range, reserve range and day count for checkBuyRange.
     */
    public TrainFrontDataBean.CalendarInfosBean calendarInfo;
    /**
     * Maps a passenger id number to the number of children bought with that passenger; a positive
     * count triggers the delete confirmation in onItemCheckChanged.
     */
    private Map<String, Integer> childCountMap;
    /**
     * Gates the paper-seat prompt in showPaperRecommendDialog and is copied into each proxy item.
     */
    public boolean paperSeatRecommend;
    /**
     * When non-null, its title and message replace the built-in text of the paper-seat prompt.
     */
    public UserGuideInfo userGuideInfo;
    /**
     * When true, checkBuyRange, checkStudentIdNumbers and the grab seat-type check all count as
     * passed.
     */
    public boolean validationDisabled;

    /**
     * Sent as the query flag of the passenger request; nothing in this class reassigns it, so
     * requests carry false.
     */
    private boolean queryFlag = false;

    
    public final void onItemChanged(final Object item) {
    }

    /**
     * Forwards the click to the base class only once commonInfoConfig exists; before that, clicks
     * are dropped.
     */
    @Override
    public final void onItemClicked(final Object item, final int position) {
        final TrainPassenger trainPassenger = (TrainPassenger)item;
        // If a Robust patch is installed for this method, PatchProxy runs it and the body is
        // skipped; the same guard opens the other methods in this class.
        if (PatchProxy.isSupport(new Object[] { trainPassenger, new Integer(position) }, this, PassengerSelectPresenter.quickRedirect, false, "2549a5afa0087383c8bc28245ae77f1d", 4611686018427387904L, new Class[] { TrainPassenger.class, Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { trainPassenger, new Integer(position) }, this, PassengerSelectPresenter.quickRedirect, false, "2549a5afa0087383c8bc28245ae77f1d", new Class[] { TrainPassenger.class, Integer.TYPE }, Void.TYPE);
            return;
        }
        if (this.commonInfoConfig != null) {
            super.onItemClicked(trainPassenger, position);
        }
    }

    /**
     * Decides whether a check change is handled here. True is returned on each path that shows a
     * dialog or tip, updates the item in place, or refuses the change; false when no rule applies.
     * The selected argument picks between the child-ticket rule and the cap, student, adult and
     * paper rules.
     */
    @Override
    public final boolean onItemCheckChanged(final Object item, final boolean selected) {
        final TrainPassenger trainPassenger = (TrainPassenger)item;
        if (PatchProxy.isSupport(new Object[] { trainPassenger, new Byte((byte)(selected ? 1 : 0)) }, this, PassengerSelectPresenter.quickRedirect, false, "9c899a323116b41bf98d61a441b73b2a", 4611686018427387904L, new Class[] { TrainPassenger.class, Boolean.TYPE }, Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[] { trainPassenger, new Byte((byte)(selected ? 1 : 0)) }, this, PassengerSelectPresenter.quickRedirect, false, "9c899a323116b41bf98d61a441b73b2a", new Class[] { TrainPassenger.class, Boolean.TYPE }, Boolean.TYPE);
        }
        // When selected is true only the child-ticket rule is tested; the cap and type checks
        // below run only for the other case.
        if (selected) {
            if (this.childCountMap != null) {
                // Lookup is keyed by the passenger id number, so a passenger not in the map, or
                // mapped to 0, returns false straight away.
                final Integer childCount = this.childCountMap.get(trainPassenger.getPassengerIdNo());
                if (childCount != null && childCount > 0) {
                    if (!TextUtils.isEmpty(this.orderId)) {
                        // Tracking events are sent only when an order id was given, because the
                        // payload is built from that id.
                        TrackingUtils.trackBusinessEvent(this.context.getString(R.string.trip_train_bid_show_delete_child_dialog), this.context.getString(R.string.trip_train_cid_will_delete_child), this.context.getString(R.string.trip_train_act_show_delete_child_dialog), MgeUtil.toJson(new MgeUtil.TrainSubmitOrderMgeData(orderId)));
                    }
                    // Cancel just dismisses. Confirm removes the passenger from selectedItems,
                    // shows a tip in the list dialog's view and, with an order id, logs the
                    // confirm click.
                    ToastUtils.showConfirmDialog(this.getHostActivity(), null, this.context.getString(R.string.trip_train_confirm_delete_if_with_children), 0, this.context.getString(R.string.trip_train_cancel), this.context.getString(R.string.trip_train_confirm), new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        public final void onClick(final DialogInterface dialogInterface, final int which) {
                            if (PatchProxy.isSupport(new Object[] { dialogInterface, new Integer(which) }, this, patchRedirect, false, "611ca0d8dcc56634d305593ad810cf00", 4611686018427387904L, new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[] { dialogInterface, new Integer(which) }, this, patchRedirect, false, "611ca0d8dcc56634d305593ad810cf00", new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE);
                                return;
                            }
                            dialogInterface.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        public final void onClick(final DialogInterface dialogInterface, final int which) {
                            if (PatchProxy.isSupport(new Object[] { dialogInterface, new Integer(which) }, this, patchRedirect, false, "4559cace1d714879c59ea7f22d8164bd", 4611686018427387904L, new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[] { dialogInterface, new Integer(which) }, this, patchRedirect, false, "4559cace1d714879c59ea7f22d8164bd", new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE);
                                return;
                            }
                            // Removing from selectedItems is the only selection change on this
                            // path; if selectedItems is null the tip is still shown.
                            if (selectedItems != null) {
                                selectedItems.remove(trainPassenger);
                            }
                            dialogInterface.dismiss();
                            ToastUtils.showTip(listDialog.getView(), "已删除该乘客和购票时对其附赠票同行的儿童", true);
                            if (!TextUtils.isEmpty(orderId)) {
                                TrackingUtils.trackBusinessEvent(context.getString(R.string.trip_train_bid_click_delete_child_dialog_submit_button), context.getString(R.string.trip_train_cid_will_delete_child), context.getString(R.string.trip_train_act_click_delete_child_dialog_submit_button), MgeUtil.toJson(new MgeUtil.TrainSubmitOrderMgeData(orderId)));
                            }
                        }
                    });
                    // Returns true as soon as the dialog is shown, before the user answers, so the
                    // change is not applied here unless the confirm button runs.
                    return true;
                }
            }
            return false;
        }
        // Cap check, e.g. with maxPassengerCount 5 and 5 already selected, the tip formats the cap
        // twice and true is returned so no sixth passenger is added.
        if (this.getSelectedCount() >= this.maxPassengerCount) {
            ToastUtils.showTip(this.listDialog.getView(), this.context.getString(R.string.trip_train_passenger_cannot_more, new Object[] { this.maxPassengerCount, this.maxPassengerCount }), true);
            return true;
        }
        if (trainPassenger != null && trainPassenger instanceof TrainPassenger) {
            // In the student list an adult passenger cannot simply be toggled: states -5, -3 and
            // -2 are refused outright, any other state replaces the row with a fresh proxy item.
            if ("trainStudentPassenger".equals(this.commonInfoType) && trainPassenger.isAdult()) {
                if (trainPassenger.getState() == -5 || trainPassenger.getState() == -3 || trainPassenger.getState() == -2) {
                    return true;
                }
                // The new proxy item carries the current paperChannel, fromGrab and
                // paperSeatRecommend values, so the row is rebuilt with those flags.
                this.listDialog.updateItem(new ProxyTrainPassengerSelectItem(trainPassenger, this.paperChannel, this.fromGrab, this.paperSeatRecommend), true);
                return true;
            }
            // In the normal passenger list, a non-adult passenger outside grab mode either gets
            // the paper prompt or a confirm dialog about buying an adult ticket.
            if ("trainPassenger".equals(this.commonInfoType) && !trainPassenger.isAdult() && !"grab".equals(this.orderMode)) {
                // These are the same state and channel conditions that showPaperRecommendDialog
                // tests, so the prompt is only reached for states -5, -3 or -2 outside the paper
                // channel.
                if ((trainPassenger.getState() == -5 || trainPassenger.getState() == -3 || trainPassenger.getState() == -2) && this.listDialog != null && !this.paperChannel) {
                    this.showPaperRecommendDialog(trainPassenger);
                    return true;
                }
                // With no activity no dialog can be shown, and the method falls through to return
                // false.
                final FragmentActivity activity = this.listDialog.getActivity();
                if (activity != null) {
                    int messageRes;
                    // The message names the paper channel or the normal channel to match where the
                    // ticket would be bought.
                    if (this.paperChannel) {
                        messageRes = R.string.trip_train_is_buy_adult_ticket_in_adult_paper_ticket_chanel;
                    }
                    else {
                        messageRes = R.string.trip_train_is_buy_adult_ticket_in_adult_ticket_chanel;
                    }
                    ToastUtils.showResConfirmDialog(activity, R.string.trip_train_dialog_title, messageRes, 0, R.string.trip_train_confirm, R.string.trip_train_cancel, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        public final void onClick(final DialogInterface dialogInterface, final int which) {
                            if (PatchProxy.isSupport(new Object[] { dialogInterface, new Integer(which) }, this, patchRedirect, false, "8c18c6ec5ecaf53486091806108aec6a", 4611686018427387904L, new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[] { dialogInterface, new Integer(which) }, this, patchRedirect, false, "8c18c6ec5ecaf53486091806108aec6a", new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE);
                                return;
                            }
                            dialogInterface.dismiss();
                            // This tracking event fires only in grab mode with a non-empty id type
                            // list on the passenger.
                            if ("grab".equals(orderMode) && trainPassenger.idType != null && !CollectionUtils2.isEmpty(trainPassenger.idType.idTypeList)) {
                                StatisticsUtils2.trackEvent("c_piao_bnawvzvz", "\u910d\u7f6e", "passengers");
                            }
                            if (!TextUtils.isEmpty(orderId)) {
                                TrackingUtils.trackBusinessEvent(context.getString(R.string.trip_train_bid_click_adult_dialog_submit_button), context.getString(R.string.trip_train_cid_change_adult_dialog), context.getString(R.string.trip_train_act_click_adult_dialog_submit_button), MgeUtil.toJson(new MgeUtil.TrainSubmitOrderMgeData(orderId)));
                            }
                            // Confirm removes the passenger and then adds it back through addReal;
                            // nothing happens to the selection if selectedItems is null.
                            if (selectedItems != null) {
                                selectedItems.remove(trainPassenger);
                                selectedItems.addReal(trainPassenger);
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        public final void onClick(final DialogInterface dialogInterface, final int which) {
                            if (PatchProxy.isSupport(new Object[] { dialogInterface, new Integer(which) }, this, patchRedirect, false, "10ef915e886f6f4731be6530be912b1e", 4611686018427387904L, new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[] { dialogInterface, new Integer(which) }, this, patchRedirect, false, "10ef915e886f6f4731be6530be912b1e", new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE);
                                return;
                            }
                            dialogInterface.dismiss();
                        }
                    });
                    // True is returned while the dialog is open; the selection only changes if
                    // confirm is pressed.
                    return true;
                }
            }
        }
        return false;
    }

    
    public final void onItemReset(final Object item) {
    }

    
    /**
     * Removal from outside the list is routed to the paper prompt, which does nothing unless its
     * state and channel conditions hold.
     */
    public final void onPassengerRemoved(final Object item) {
        this.showPaperRecommendDialog((TrainPassenger)item);
    }

    /**
     * Stores the child map, order id, channel, cap and grab flag; orderMode starts as "normal" and
     * paperTipShown as false. Public fields such as grabOrderInfo, calendarInfo and
     * studentIdNumbers are left for the caller to set.
     */
    public PassengerSelectPresenter(final Context context, final String type, final Map<String, Integer> childCountMap, final String orderId, final boolean paperChannel, final int maxPassengerCount, final boolean fromGrab) {
        super(context, type);
        // The base constructor has already run before this guard, so a patch can only replace the
        // field setup below, not the super call.
        if (PatchProxy.isSupport(new Object[] { context, type, childCountMap, orderId, new Byte((byte)(paperChannel ? 1 : 0)), new Integer(maxPassengerCount), new Byte((byte)(fromGrab ? 1 : 0)) }, this, PassengerSelectPresenter.quickRedirect, false, "b040059cef86352635e57d677a875c65", 6917529027641081856L, new Class[] { Context.class, String.class, Map.class, String.class, Boolean.TYPE, Integer.TYPE, Boolean.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { context, type, childCountMap, orderId, new Byte((byte)(paperChannel ? 1 : 0)), new Integer(maxPassengerCount), new Byte((byte)(fromGrab ? 1 : 0)) }, this, PassengerSelectPresenter.quickRedirect, false, "b040059cef86352635e57d677a875c65", new Class[] { Context.class, String.class, Map.class, String.class, Boolean.TYPE, Integer.TYPE, Boolean.TYPE }, Void.TYPE);
            return;
        }
        this.orderMode = "normal";
        this.paperTipShown = false;
        this.orderId = orderId;
        this.childCountMap = childCountMap;
        this.paperChannel = paperChannel;
        this.maxPassengerCount = maxPassengerCount;
        this.fromGrab = fromGrab;
    }

    /**
     * For a passenger in state -5, -3 or -2 outside the paper channel, selects the passenger and
     * may show a paper-seat prompt. Accepting the prompt turns the passenger into a
     * paper-recommended, non-adult type "2" passenger with state 0. After one acceptance later
     * calls only show a toast.
     */
    public final void showPaperRecommendDialog(final TrainPassenger trainPassenger) {
        if (PatchProxy.isSupport(new Object[] { trainPassenger }, this, PassengerSelectPresenter.quickRedirect, false, "14fdbaf65232a17700a18a6e6521fc66", 4611686018427387904L, new Class[] { TrainPassenger.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { trainPassenger }, this, PassengerSelectPresenter.quickRedirect, false, "14fdbaf65232a17700a18a6e6521fc66", new Class[] { TrainPassenger.class }, Void.TYPE);
            return;
        }
        // Any other state, a missing list dialog or the paper channel makes the whole method a
        // no-op.
        if ((trainPassenger.getState() == -5 || trainPassenger.getState() == -3 || trainPassenger.getState() == -2) && this.listDialog != null && !this.paperChannel) {
            // A second patch hook can replace the select-and-prompt step while the outer state
            // check still runs.
            if (PatchProxy.isSupport(new Object[] { trainPassenger }, this, PassengerSelectPresenter.quickRedirect, false, "ca701d8e062971d3100dc2b0027c6d99", 4611686018427387904L, new Class[] { TrainPassenger.class }, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[] { trainPassenger }, this, PassengerSelectPresenter.quickRedirect, false, "ca701d8e062971d3100dc2b0027c6d99", new Class[] { TrainPassenger.class }, Void.TYPE);
            }
            else {
                // The passenger is selected before any prompt is shown, so declining the prompt
                // still leaves it selected.
                this.selectItem(new ProxyTrainPassengerSelectItem(trainPassenger, this.paperChannel, this.fromGrab, this.paperSeatRecommend), false, true);
                final Activity activity = this.listDialog.getActivity();
                // The prompt or toast needs an activity, TrainPassengerStore being enabled, and
                // paperSeatRecommend; without all three only the selection happens.
                if (activity != null && TrainPassengerStore.isEnabled() && this.paperSeatRecommend) {
                    String title;
                    String content;
                    // Built-in strings are used only when no userGuideInfo was supplied; otherwise
                    // its title and message are used, whatever they contain.
                    if (this.userGuideInfo == null) {
                        title = activity.getResources().getString(R.string.trip_train_recommand_paper_seat);
                        content = activity.getResources().getString(R.string.trip_train_recommand_paper_content);
                    }
                    else {
                        title = this.userGuideInfo.getTitle();
                        content = this.userGuideInfo.getMessage();
                    }
                    // The full dialog is built only until paperTipShown is set; after that the
                    // content is shown as a toast.
                    if (!this.paperTipShown) {
                        new MaterialDialog.MaterialDialogBuilder(activity).setTitle(title).setContent(content).setCancelButton("\u5148\u4e0d\u4e70\u4e86", activity.getResources().getColor(R.color.trip_train_black2), new MaterialDialog.ButtonClickListener() {
                            public static ChangeQuickRedirect patchRedirect;

                            public final void onClick(final Dialog dialogInterface, final View which) {
                                if (PatchProxy.isSupport(new Object[] { dialogInterface, which }, this, patchRedirect, false, "766bbe735bf515c3f764bf0f24dc84d5", 4611686018427387904L, new Class[] { Dialog.class, View.class }, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[] { dialogInterface, which }, this, patchRedirect, false, "766bbe735bf515c3f764bf0f24dc84d5", new Class[] { Dialog.class, View.class }, Void.TYPE);
                                    return;
                                }
                                // The cancel button only records a tracking event; it does not
                                // change the passenger or the flag.
                                StatisticsUtils2.trackGear("0102100678", "\u8ba2\u5355\u586b\u5199\u9875-\u706b\u8f66\u7968", "\u7eb8\u8d28\u7968\u5f15\u5bfc\u63d0\u793a", "\u5148\u4e0d\u4e70\u4e86");
                            }
                        }).setConfirmButton("\u8bd5\u8bd5\u7eb8\u8d28\u7968", activity.getResources().getColor(R.color.trip_train_recommand_paper_seat_try), new MaterialDialog.ButtonClickListener() {
                            public static ChangeQuickRedirect patchRedirect;

                            public final void onClick(final Dialog dialogInterface, final View which) {
                                if (PatchProxy.isSupport(new Object[] { dialogInterface, which }, this, patchRedirect, false, "cf71f9c1478754d1a17867b751e9ef7a", 4611686018427387904L, new Class[] { Dialog.class, View.class }, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[] { dialogInterface, which }, this, patchRedirect, false, "cf71f9c1478754d1a17867b751e9ef7a", new Class[] { Dialog.class, View.class }, Void.TYPE);
                                    return;
                                }
                                StatisticsUtils2.trackGear("0102100678", "\u8ba2\u5355\u586b\u5199\u9875-\u706b\u8f66\u7968", "\u7eb8\u8d28\u7968\u5f15\u5bfc\u63d0\u793a", "\u8bd5\u8bd5\u7eb8\u8d28\u7968");
                                // Accepting rewrites the passenger in place: type "2", no id type,
                                // not adult, marked as paper-seat recommended and reset to state
                                // 0.
                                trainPassenger.setPassengerType("2");
                                trainPassenger.idType = null;
                                trainPassenger.setAdult(false);
                                trainPassenger.isPaperTicketSeatRecommend = true;
                                trainPassenger.setState(0);
                                // Setting the flag here is what switches later calls to the toast
                                // branch.
                                PassengerSelectPresenter.this.paperTipShown = true;
                                StatisticsUtils2.trackValGear("c_train_hr541huz", "b_train_q0xh3mtw", "\u706b\u8f66\u7968\u8ba2\u5355\u586b\u5199\u9875", activity);
                            }
                        }).create();
                        // This guard uses StatisticsUtils2's own redirect, so a patch there can
                        // replace the view-tracking call.
                        if (PatchProxy.isSupport(new Object[0], null, StatisticsUtils2.quickRedirect, true, "14867799b2bc7e9fe0e5194fcad92804", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], null, StatisticsUtils2.quickRedirect, true, "14867799b2bc7e9fe0e5194fcad92804", new Class[0], Void.TYPE);
                        }
                        else {
                            StatisticsUtils2.trackViewGear("0102100678", "\u8ba2\u5355\u586b\u5199\u9875-\u706b\u8f66\u7968", "\u7eb8\u8d28\u7968\u5f15\u5bfc\u63d0\u793a");
                        }
                    }
                    else {
                        // Reached only after paperTipShown is true, so the user sees the content
                        // text without buttons.
                        ToastUtils.showToast(activity, content);
                    }
                }
            }
        }
    }

    /**
     * On page 0 it rewrites the input types of the edit-page fields before delegating to the base
     * class, and it saves the current selection to TrainPassengerStore. Other page indexes go
     * straight to super.
     */
    @Override
    public final void onPageChanged(final int pageIndex) {
        if (PatchProxy.isSupport(new Object[] { new Integer(pageIndex) }, this, PassengerSelectPresenter.quickRedirect, false, "f35145a103cb8fd32cc21715a222be55", 4611686018427387904L, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(pageIndex) }, this, PassengerSelectPresenter.quickRedirect, false, "f35145a103cb8fd32cc21715a222be55", new Class[] { Integer.TYPE }, Void.TYPE);
            return;
        }
        if (pageIndex == 0) {
            // Each key read below must be in the map with a CommonInfoItemConfigBean, otherwise
            // the assignment throws a NullPointerException.
            final HashMap commonInfoItemConfigBeanMap = this.commonInfoConfig.editPageConfig.commonInfoItemConfigBeanMap;
            ((CommonInfoItemConfigBean)commonInfoItemConfigBeanMap.get("name")).inputType = 1;
            ((CommonInfoItemConfigBean)commonInfoItemConfigBeanMap.get("cardType")).inputType = 2;
            ((CommonInfoItemConfigBean)commonInfoItemConfigBeanMap.get("IDCardNumber")).inputType = 1;
            ((CommonInfoItemConfigBean)commonInfoItemConfigBeanMap.get("passportNumber")).inputType = 1;
            ((CommonInfoItemConfigBean)commonInfoItemConfigBeanMap.get("HongKongAndMacaoPassNumber")).inputType = 1;
            ((CommonInfoItemConfigBean)commonInfoItemConfigBeanMap.get("TaiwanPassNumber")).inputType = 1;
            final CommonInfoItemConfigBean commonInfoItemConfigBean = (CommonInfoItemConfigBean)commonInfoItemConfigBeanMap.get("passengerType");
            // The passengerType field gets input type 2 for the student list or in grab mode, and
            // 3 otherwise.
            if ("trainStudentPassenger".equals(this.commonInfoType) || "grab".equals(this.orderMode)) {
                commonInfoItemConfigBean.inputType = 2;
            }
            else {
                commonInfoItemConfigBean.inputType = 3;
            }
            // The selection is stored before super runs, so the store holds what was checked when
            // page 0 was entered.
            TrainPassengerStore.setPassengers(this.collectSelectedPassengers());
        }
        // The base class receives every page change, including page 0 after the rewrite above.
        super.onPageChanged(pageIndex);
    }

    /**
     * Sets input type 3 on each identity field before the base class resets the item. Unlike
     * onPageChanged, passengerType gets 2 only for the student list; grab mode is not considered.
     */
    @Override
    public final void resetInputTypes(final Object item) {
        if (PatchProxy.isSupport(new Object[] { item }, this, PassengerSelectPresenter.quickRedirect, false, "28932a72d11c039e8d1e8048cd54336a", 4611686018427387904L, new Class[] { Object.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { item }, this, PassengerSelectPresenter.quickRedirect, false, "28932a72d11c039e8d1e8048cd54336a", new Class[] { Object.class }, Void.TYPE);
            return;
        }
        final HashMap commonInfoItemConfigBeanMap = this.commonInfoConfig.editPageConfig.commonInfoItemConfigBeanMap;
        ((CommonInfoItemConfigBean)commonInfoItemConfigBeanMap.get("name")).inputType = 3;
        ((CommonInfoItemConfigBean)commonInfoItemConfigBeanMap.get("cardType")).inputType = 3;
        ((CommonInfoItemConfigBean)commonInfoItemConfigBeanMap.get("IDCardNumber")).inputType = 3;
        ((CommonInfoItemConfigBean)commonInfoItemConfigBeanMap.get("passportNumber")).inputType = 3;
        ((CommonInfoItemConfigBean)commonInfoItemConfigBeanMap.get("HongKongAndMacaoPassNumber")).inputType = 3;
        ((CommonInfoItemConfigBean)commonInfoItemConfigBeanMap.get("TaiwanPassNumber")).inputType = 3;
        final CommonInfoItemConfigBean commonInfoItemConfigBean = (CommonInfoItemConfigBean)commonInfoItemConfigBeanMap.get("passengerType");
        // Only commonInfoType matters here; orderMode has no effect on this reset.
        if ("trainStudentPassenger".equals(this.commonInfoType)) {
            commonInfoItemConfigBean.inputType = 2;
        }
        else {
            commonInfoItemConfigBean.inputType = 3;
        }
        super.resetInputTypes(item);
    }

    
    /**
     * Runs when the user confirms the list. It unwraps the TrainPassenger values, applies the
     * grab-mode student checks, and hands the result to the listener. The order of checks decides
     * which dialog the user sees first.
     */
    public final void onPassengersConfirmed(final List<ISelectItemData<TrainPassenger>> list) {
        if (PatchProxy.isSupport(new Object[] { list }, this, PassengerSelectPresenter.quickRedirect, false, "771b85b51e771b98ba5fe6a4b654456b", 4611686018427387904L, new Class[] { List.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { list }, this, PassengerSelectPresenter.quickRedirect, false, "771b85b51e771b98ba5fe6a4b654456b", new Class[] { List.class }, Void.TYPE);
            return;
        }
        // The confirm callback fires before the empty check, so it runs even when nothing was
        // chosen.
        if (this.confirmCallback != null) {
            this.confirmCallback.onConfirm();
        }
        // An empty or null list shows a message and leaves the dialog open.
        if (CollectionUtils2.isEmpty(list)) {
            this.listDialog.showMessage(R.string.trip_train_is_choose_passenger);
            return;
        }
        // Only entries whose real value is a TrainPassenger are kept, so list2 can be shorter than
        // list.
        final ArrayList<TrainPassenger> list2 = new ArrayList<TrainPassenger>();
        for (final ISelectItemData<TrainPassenger> selectItemData : list) {
            if (selectItemData.getReal() instanceof TrainPassenger) {
                list2.add(selectItemData.getReal());
            }
        }
        // First grab check: it applies only when a type "2" passenger is present and the student
        // id check fails. checkBuyRange is then run and, if it fails, it has already shown its own
        // dialog, so the list is closed and the method stops. The calls short-circuit, so the buy
        // range is never checked when the id check passes.
        if ("grab".equals(this.orderMode) && this.hasStudentPassenger(list2) && !this.checkStudentIdNumbers(list2, this.studentIdNumbers) && !this.checkBuyRange(list2, this.calendarInfo, this.grabOrderInfo.getStartDate(), this.grabOrderInfo.optionalDateList)) {
            if (this.listDialog != null) {
                this.listDialog.dismissDialog();
            }
            return;
        }
        // Reached when the buy range passed (or the first test did not apply); the same student
        // and id tests are repeated, then the seat types are checked. checkStudentIdNumbers has no
        // state of its own to change, so calling it twice gives the same answer.
        if ("grab".equals(this.orderMode) && this.hasStudentPassenger(list2) && !this.checkStudentIdNumbers(list2, this.studentIdNumbers)) {
            boolean seatTypeValid;
            // A patch here replaces only the seat-type decision; the dismissal below still follows
            // from its result.
            if (PatchProxy.isSupport(new Object[] { list2 }, this, PassengerSelectPresenter.quickRedirect, false, "dac6afc917a1ec1aae1ee3ce035019a3", 4611686018427387904L, new Class[] { List.class }, Boolean.TYPE)) {
                seatTypeValid = (boolean)PatchProxy.accessDispatch(new Object[] { list2 }, this, PassengerSelectPresenter.quickRedirect, false, "dac6afc917a1ec1aae1ee3ce035019a3", new Class[] { List.class }, Boolean.TYPE);
            }
            else if (this.validationDisabled) {
                seatTypeValid = true;
            }
            else {
                seatTypeValid = true;
                // When the student credentials don't fit the grab order's seat types, a dialog
                // offers to modify or to go on as adult tickets.
                if (!SubmitOrderPassengerBlock.areStudentCredentialsValid(list2, this.grabOrderInfo.seatTypeList)) {
                    final Activity activity = this.getHostActivity();
                    if (activity != null) {
                        // The first button only dismisses. The second sends list2 through
                        // notifySelectedPassengers, which flags type "2" passengers and closes the
                        // list.
                        ToastUtils.createConfirmDialog(activity, activity.getString(R.string.trip_train_check_student_ticket_seat_type_failed), false, activity.getString(R.string.trip_train_check_student_ticket_seat_type_modify), activity.getString(R.string.trip_train_adult_ticket), new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect patchRedirect;

                            public final void onClick(final DialogInterface dialogInterface, final int which) {
                                if (PatchProxy.isSupport(new Object[] { dialogInterface, new Integer(which) }, this, patchRedirect, false, "90ad82001c4698035c56e4168e95b2ff", 4611686018427387904L, new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[] { dialogInterface, new Integer(which) }, this, patchRedirect, false, "90ad82001c4698035c56e4168e95b2ff", new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE);
                                    return;
                                }
                                dialogInterface.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect patchRedirect;

                            public final void onClick(final DialogInterface dialogInterface, final int which) {
                                if (PatchProxy.isSupport(new Object[] { dialogInterface, new Integer(which) }, this, patchRedirect, false, "d3acd7ce531745582552c62355c1f431", 4611686018427387904L, new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[] { dialogInterface, new Integer(which) }, this, patchRedirect, false, "d3acd7ce531745582552c62355c1f431", new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE);
                                    return;
                                }
                                PassengerSelectPresenter.this.notifySelectedPassengers(list2);
                                dialogInterface.dismiss();
                            }
                        }).show();
                    }
                    // False is set whether or not an activity was found, so the list dialog is
                    // dismissed below even while the seat-type dialog stays up.
                    seatTypeValid = false;
                }
            }
            if (!seatTypeValid) {
                if (this.listDialog != null) {
                    this.listDialog.dismissDialog();
                }
                return;
            }
        }
        // The normal passenger list outside grab mode goes through notifySelectedPassengers, which
        // flags type "2" passengers before delivery.
        if ("trainPassenger".equals(this.commonInfoType) && !"grab".equals(this.orderMode)) {
            this.notifySelectedPassengers(list2);
            return;
        }
        // The student list and grab mode reach this point; here list2 goes to the listener without
        // the student-to-adult flagging.
        if (PatchProxy.isSupport(new Object[] { list2 }, this, PassengerSelectPresenter.quickRedirect, false, "2b4074b84e35b4a1868f9e04abb967ab", 4611686018427387904L, new Class[] { List.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { list2 }, this, PassengerSelectPresenter.quickRedirect, false, "2b4074b84e35b4a1868f9e04abb967ab", new Class[] { List.class }, Void.TYPE);
        }
        else {
            if (this.selectedInfoListener != null) {
                this.selectedInfoListener.onSelectedInfo(list2);
            }
            this.listDialog.dismissDialog();
        }
    }

    /**
     * Marks each type "2" passenger with isChangeNameFromStudentToAdult, delivers the list, then
     * closes the list dialog. The listener is called only for a non-empty list, but the dialog is
     * dismissed in every case.
     */
    private void notifySelectedPassengers(final List<TrainPassenger> list) {
        if (PatchProxy.isSupport(new Object[] { list }, this, PassengerSelectPresenter.quickRedirect, false, "2088a35a628914c323bec4257ba0cc43", 4611686018427387904L, new Class[] { List.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { list }, this, PassengerSelectPresenter.quickRedirect, false, "2088a35a628914c323bec4257ba0cc43", new Class[] { List.class }, Void.TYPE);
            return;
        }
        if (this.selectedInfoListener != null && list != null && list.size() > 0) {
            for (final TrainPassenger trainPassenger : list) {
                if (trainPassenger != null && "2".equals(trainPassenger.getPassengerType())) {
                    trainPassenger.isChangeNameFromStudentToAdult = true;
                }
            }
            this.selectedInfoListener.onSelectedInfo(list);
        }
        if (this.listDialog != null) {
            this.listDialog.dismissDialog();
        }
    }

    /**
     * Returns true as soon as one passenger has type "2"; null entries are skipped. Unlike
     * checkStudentIdNumbers it tests the type string, not isStudent().
     */
    private boolean hasStudentPassenger(final List<TrainPassenger> list) {
        if (PatchProxy.isSupport(new Object[] { list }, this, PassengerSelectPresenter.quickRedirect, false, "be7f6d19c8582d582a027603940332ba", 4611686018427387904L, new Class[] { List.class }, Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[] { list }, this, PassengerSelectPresenter.quickRedirect, false, "be7f6d19c8582d582a027603940332ba", new Class[] { List.class }, Boolean.TYPE);
        }
        if (list.size() > 0) {
            for (final TrainPassenger trainPassenger : list) {
                if (trainPassenger != null && "2".equals(trainPassenger.getPassengerType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a new list from the list dialog's selected items, keeping only real values that are
     * TrainPassenger; with no list dialog the result is empty, not null.
     */
    private List<TrainPassenger> collectSelectedPassengers() {
        List list;
        if (PatchProxy.isSupport(new Object[0], this, PassengerSelectPresenter.quickRedirect, false, "4ee9f6367639d961a8d26a57c2fd4ac9", 4611686018427387904L, new Class[0], List.class)) {
            list = (List)PatchProxy.accessDispatch(new Object[0], this, PassengerSelectPresenter.quickRedirect, false, "4ee9f6367639d961a8d26a57c2fd4ac9", new Class[0], List.class);
        }
        else {
            list = new ArrayList();
            if (this.listDialog != null) {
                final Iterator<ISelectItemData> iterator = ((List<ISelectItemData>)this.listDialog.getSelectedItems()).iterator();
                while (iterator.hasNext()) {
                    final Object real = iterator.next().getReal();
                    if (real instanceof TrainPassenger) {
                        list.add((TrainPassenger)real);
                    }
                }
            }
        }
        return (List<TrainPassenger>)list;
    }

    /**
     * Public entry that runs loadPassengers again, so the list shows its loading state and is
     * fetched afresh.
     */
    public final void reloadPassengers() {
        if (PatchProxy.isSupport(new Object[0], this, PassengerSelectPresenter.quickRedirect, false, "f1838c997ac0ae64ded3ffac0cbfce74", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, PassengerSelectPresenter.quickRedirect, false, "f1838c997ac0ae64ded3ffac0cbfce74", new Class[0], Void.TYPE);
            return;
        }
        this.loadPassengers();
    }

    // Keeps only passengers in a selectable state and hands them to the list dialog
    private void applyPassengerList(final TrainPassengerListBean trainPassengerListBean) {
        if (PatchProxy.isSupport(new Object[] { trainPassengerListBean }, this, PassengerSelectPresenter.quickRedirect, false, "1f34211d109511c810c5485745535ea1", 4611686018427387904L, new Class[] { TrainPassengerListBean.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { trainPassengerListBean }, this, PassengerSelectPresenter.quickRedirect, false, "1f34211d109511c810c5485745535ea1", new Class[] { TrainPassengerListBean.class }, Void.TYPE);
            return;
        }
        // Without a list dialog the response is dropped.
        if (this.listDialog != null) {
            final List<TrainPassenger> passengers = trainPassengerListBean.buildPassengerListToDisplay();
            if (passengers != null && passengers.size() != 0) {
                final ArrayList items = new ArrayList();
                for (final TrainPassenger trainPassenger : passengers) {
                    final int state = trainPassenger.getState();
                    // Filter example: states 0, -1 and 3 keep only the first passenger, giving one
                    // item and load state 1; a list where every state is filtered out gets load
                    // state 3 and an empty item list.
                    if (state != 0 && state != 1 && state != 2 && state != -5 && state != -3 && state != -4 && state != -2) {
                        continue;
                    }
                    // Id type names are filled in on the passenger itself before it is wrapped, so
                    // the change persists on the TrainPassenger object.
                    TrainPassengerCredentialsType.fillIdTypeName(trainPassenger);
                    items.add(new ProxyTrainPassengerSelectItem(trainPassenger, this.paperChannel, this.fromGrab, this.paperSeatRecommend));
                }
                // Load state 1 when at least one item survived the filter, 3 when none did;
                // setItems runs in both cases.
                if (items.size() > 0) {
                    this.listDialog.setLoadState(1);
                }
                else {
                    this.listDialog.setLoadState(3);
                }
                this.listDialog.setItems(items);
            }
            else {
                // A null or empty display list sets load state 3 without calling setItems, so the
                // old items stay in the dialog.
                this.listDialog.setLoadState(3);
            }
        }
    }

    /**
     * Fetches the passenger list with the current user id and token, the query flag, the agent
     * name and orderMode. The request runs on the IO scheduler and its result is delivered on the
     * main thread.
     */
    private void requestPassengers() {
        if (PatchProxy.isSupport(new Object[0], this, PassengerSelectPresenter.quickRedirect, false, "893a8b93f11706b617c1663d74d7b981", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, PassengerSelectPresenter.quickRedirect, false, "893a8b93f11706b617c1663d74d7b981", new Class[0], Void.TYPE);
            return;
        }
        // bindToLifecycle ties the subscription to the list dialog, so the list dialog must exist
        // when this runs; loadPassengers guards only its own setLoadState call.
        TrainRestAdapter.getInstance(this.context).getPassenger(UserManager.getInstance(this.context).getUserId(this.context), UserManager.getInstance(this.context).getToken(this.context), this.queryFlag, TrainAgentUtils.getAgentName(), this.orderMode).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(this.listDialog.bindToLifecycle()).subscribe(new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            // The result is cast to TrainPassengerListBean and handed to applyPassengerList, which
            // does the filtering and sets the final load state.
            public final void call(final Object result) {
                if (PatchProxy.isSupport(new Object[] { result }, this, patchRedirect, false, "8e3da32c5d337cf7b218dbc01ae5e4fe", 4611686018427387904L, new Class[] { Object.class }, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[] { result }, this, patchRedirect, false, "8e3da32c5d337cf7b218dbc01ae5e4fe", new Class[] { Object.class }, Void.TYPE);
                    return;
                }
                final TrainPassengerListBean trainPassengerListBean = (TrainPassengerListBean)result;
                PassengerSelectPresenter.this.applyPassengerList(trainPassengerListBean);
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect patchRedirect;

            // Any error sets load state 2 on the list dialog, if there still is one.
            public final void call(final Throwable t) {
                if (PatchProxy.isSupport(new Object[] { t }, this, patchRedirect, false, "1dc87cb95dad49a1434ea9912ad9caf5", 4611686018427387904L, new Class[] { Throwable.class }, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[] { t }, this, patchRedirect, false, "1dc87cb95dad49a1434ea9912ad9caf5", new Class[] { Throwable.class }, Void.TYPE);
                    return;
                }
                if (PassengerSelectPresenter.this.listDialog != null) {
                    PassengerSelectPresenter.this.listDialog.setLoadState(2);
                }
            }
        });
    }

    /**
     * Sets load state 0 first so the dialog shows the loading state, then starts the request; the
     * request runs even with no list dialog.
     */
    public final void loadPassengers() {
        if (PatchProxy.isSupport(new Object[0], this, PassengerSelectPresenter.quickRedirect, false, "a112ce9f08a0675900c1ea58be0e3df3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, PassengerSelectPresenter.quickRedirect, false, "a112ce9f08a0675900c1ea58be0e3df3", new Class[0], Void.TYPE);
            return;
        }
        if (this.listDialog != null) {
            this.listDialog.setLoadState(0);
        }
        this.requestPassengers();
    }

    /**
     * Closes the list dialog if one exists; it does not touch the selection.
     */
    public final void closeDialog() {
        if (PatchProxy.isSupport(new Object[0], this, PassengerSelectPresenter.quickRedirect, false, "5607ed3ae8b6582599917659f219f734", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, PassengerSelectPresenter.quickRedirect, false, "5607ed3ae8b6582599917659f219f734", new Class[0], Void.TYPE);
            return;
        }
        if (this.listDialog != null) {
            this.listDialog.dismissDialog();
        }
    }

    /**
     * Chooses whether a passenger added on the edit page is selected by default, based on the cap.
     * For example, with a cap of 5, 5 checked sets the flag false and 4 checked sets it true. With
     * no list dialog the flag is always true.
     */
    @Override
    public final void updateDefaultSelect(final ISelectItemData selectItemData) {
        if (PatchProxy.isSupport(new Object[] { selectItemData }, this, PassengerSelectPresenter.quickRedirect, false, "0dfacd744550d61cbcbdff1340ee775b", 4611686018427387904L, new Class[] { ISelectItemData.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { selectItemData }, this, PassengerSelectPresenter.quickRedirect, false, "0dfacd744550d61cbcbdff1340ee775b", new Class[] { ISelectItemData.class }, Void.TYPE);
            return;
        }
        // commonInfoConfig is written without a null check, so it must be set before this runs.
        if (this.listDialog != null && this.listDialog.getCheckedCount() >= this.maxPassengerCount) {
            this.commonInfoConfig.defaultSelectAfterEditNew = false;
        }
        else {
            this.commonInfoConfig.defaultSelectAfterEditNew = true;
        }
        super.updateDefaultSelect(selectItemData);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        if (PatchProxy.isSupport(new Object[] { new Integer(requestCode), new Integer(resultCode), intent }, this, PassengerSelectPresenter.quickRedirect, false, "6bbbc81cd538860ba68a8f41f43ef653", 4611686018427387904L, new Class[] { Integer.TYPE, Integer.TYPE, Intent.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(requestCode), new Integer(resultCode), intent }, this, PassengerSelectPresenter.quickRedirect, false, "6bbbc81cd538860ba68a8f41f43ef653", new Class[] { Integer.TYPE, Integer.TYPE, Intent.class }, Void.TYPE);
            return;
        }
        // With no requestConfig every result is ignored, including the call to super. From the
        // edit page, code 21 closes the list, 22 refetches the list from the server, and
        // anything else goes to super.
        if (this.requestConfig != null) {
            if (requestCode == this.requestConfig.startEditPageRequestCode && resultCode == 21) {
                this.closeDialog();
            }
            else if (requestCode == this.requestConfig.startEditPageRequestCode && resultCode == 22) {
                this.requestPassengers();
            }
            else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    /**
     * Checks the grab start date and optional dates against the buy and reserve ranges from the
     * calendar info. Returns true when valid, when validation is disabled, or when anything in the
     * check throws. On failure it shows a dialog and returns false.
     */
    private boolean checkBuyRange(final List<TrainPassenger> list, final TrainFrontDataBean.CalendarInfosBean calendarInfosBean, final String startDate, final List<String> optionalDates) {
        if (PatchProxy.isSupport(new Object[] { list, calendarInfosBean, startDate, optionalDates }, this, PassengerSelectPresenter.quickRedirect, false, "b3ddd2e238551d37a9b1f52c3baf86a1", 4611686018427387904L, new Class[] { List.class, TrainFrontDataBean.CalendarInfosBean.class, String.class, List.class }, Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[] { list, calendarInfosBean, startDate, optionalDates }, this, PassengerSelectPresenter.quickRedirect, false, "b3ddd2e238551d37a9b1f52c3baf86a1", new Class[] { List.class, TrainFrontDataBean.CalendarInfosBean.class, String.class, List.class }, Boolean.TYPE);
        }
        // Validation switch: the ranges are not read at all.
        if (this.validationDisabled) {
            return true;
        }
        // Buy ranges come first and reserve ranges after them in the one list passed to the
        // validator.
        final ArrayList<RangeItem> rangeItems = new ArrayList<RangeItem>();
        final ArrayList<String> dates = new ArrayList<String>();
        try {
            int days = 0;
            // With no calendar info both lists stay empty and days stays 0, and the validator is
            // still called with them.
            if (calendarInfosBean != null) {
                if (calendarInfosBean.getBuyRange() != null) {
                    rangeItems.addAll(calendarInfosBean.getBuyRange());
                }
                if (calendarInfosBean.getReserveRange() != null) {
                    rangeItems.addAll(calendarInfosBean.getReserveRange());
                }
                days = calendarInfosBean.getDays();
                // startDate is added as given, even if null or empty, while optional dates are
                // filtered and reformatted below.
                dates.add(startDate);
                if (!CollectionUtils2.isEmpty(optionalDates)) {
                    for (final String optionalDate : optionalDates) {
                        if (!TextUtils.isEmpty((CharSequence)optionalDate)) {
                            // Each optional date is parsed and formatted again so it has the same
                            // form as DateUtils produces; an empty entry or one that parseDate
                            // returns null for is skipped, so the list can end up holding only
                            // startDate.
                            final Calendar date = DateUtils.parseDate(optionalDate);
                            if (date == null) {
                                continue;
                            }
                            dates.add(DateUtils.formatDate(date));
                        }
                    }
                }
            }
            // Passing all dates, all ranges and the day count at once means one bad date fails the
            // whole check.
            if (!SubmitOrderPassengerBlock.isTravelDateValid(dates, rangeItems, days)) {
                final Activity activity = this.getHostActivity();
                if (activity != null) {
                    // Two choices: change the date, or carry on buying adult tickets.
                    ToastUtils.createConfirmDialog(activity, activity.getString(R.string.trip_train_check_student_ticket_buy_range), false, activity.getString(R.string.trip_train_change_date), activity.getString(R.string.trip_train_adult_ticket), new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        public final void onClick(final DialogInterface dialogInterface, final int which) {
                            if (PatchProxy.isSupport(new Object[] { dialogInterface, new Integer(which) }, this, patchRedirect, false, "a33dade4470d02fbb34eedbd80557bb4", 4611686018427387904L, new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[] { dialogInterface, new Integer(which) }, this, patchRedirect, false, "a33dade4470d02fbb34eedbd80557bb4", new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE);
                                return;
                            }
                            dialogInterface.dismiss();
                            // The change-date button calls changeDateListener if one is set; the
                            // passenger list is not delivered.
                            if (PassengerSelectPresenter.this.changeDateListener != null) {
                                PassengerSelectPresenter.this.changeDateListener.onPresenterReady();
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        public final void onClick(final DialogInterface dialogInterface, final int which) {
                            if (PatchProxy.isSupport(new Object[] { dialogInterface, new Integer(which) }, this, patchRedirect, false, "09dffc14aad33746254e743cc8d4ce31", 4611686018427387904L, new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[] { dialogInterface, new Integer(which) }, this, patchRedirect, false, "09dffc14aad33746254e743cc8d4ce31", new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE);
                                return;
                            }
                            // The adult-ticket button delivers the passengers through
                            // notifySelectedPassengers, which also closes the list.
                            PassengerSelectPresenter.this.notifySelectedPassengers(list);
                            dialogInterface.dismiss();
                        }
                    }).show();
                }
                // False is returned even when no activity was found and no dialog was shown.
                return false;
            }
            return true;
        }
        catch (Exception ex) {
            // Any exception while building or checking the ranges counts as a pass, so a bad date
            // format never blocks the order here.
            return true;
        }
    }

    /**
     * Verifies that every passenger for which isStudent() is true has an id number in studentIds,
     * and flags each matching one as changed from student to adult. The scan stops at the first
     * student not in the list, so passengers after it are not flagged.
     */
    public final boolean checkStudentIdNumbers(final List<TrainPassenger> passengers, final List<String> studentIds) {
        if (PatchProxy.isSupport(new Object[] { passengers, studentIds }, this, PassengerSelectPresenter.quickRedirect, false, "30613fcafec8ea6c6a860b8f9946aa89", 4611686018427387904L, new Class[] { List.class, List.class }, Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[] { passengers, studentIds }, this, PassengerSelectPresenter.quickRedirect, false, "30613fcafec8ea6c6a860b8f9946aa89", new Class[] { List.class, List.class }, Boolean.TYPE);
        }
        if (this.validationDisabled) {
            return true;
        }
        // No passengers means nothing to check, so true; this is tested before the id list.
        if (CollectionUtils2.isEmpty(passengers)) {
            return true;
        }
        // An empty or null id list fails the check even if none of the passengers is a student.
        if (CollectionUtils2.isEmpty(studentIds)) {
            return false;
        }
        // Example: for passengers A (student, id listed), B (adult) and C (student, id not
        // listed), A is flagged, B is skipped and the method returns false at C. Non-students
        // never affect the result.
        for (final TrainPassenger trainPassenger : passengers) {
            if (trainPassenger != null && trainPassenger.isStudent()) {
                if (studentIds.contains(trainPassenger.getPassengerIdNo())) {
                    trainPassenger.isChangeNameFromStudentToAdult = true;
                }
                else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Static access to collectSelectedPassengers for code that holds only a presenter reference.
     */
    static List<TrainPassenger> getPassengers(PassengerSelectPresenter presenter) {
        return presenter.collectSelectedPassengers();
    }

    /**
     * Static access to notifySelectedPassengers, which also closes the list dialog.
     */
    static void applyPassengers(PassengerSelectPresenter presenter, List<TrainPassenger> passengers) {
        presenter.notifySelectedPassengers(passengers);
    }

    /**
     * Returns the presenter's order id.
     */
    static String getMgeParam(PassengerSelectPresenter presenter) {
        return presenter.orderId;
    }

    /**
     * Returns the presenter's paperChannel flag, whatever the method name suggests.
     */
    static boolean getSelectedPassengerList(PassengerSelectPresenter presenter) {
        return presenter.paperChannel;
    }

    /**
     * Returns the presenter's fromGrab flag.
     */
    static boolean getSelectMode(PassengerSelectPresenter presenter) {
        return presenter.fromGrab;
    }

    /**
     * Returns the presenter's paperSeatRecommend flag.
     */
    static boolean getSelectExtra(PassengerSelectPresenter presenter) {
        return presenter.paperSeatRecommend;
    }
}
