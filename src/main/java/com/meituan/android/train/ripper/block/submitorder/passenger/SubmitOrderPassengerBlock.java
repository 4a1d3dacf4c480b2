/*
 * Drives the passenger section of a train order-submission page: it owns a
 * SubmitOrderPassengerBlock2 view whose model, a SubmitOrderPassengerState, is the state that
 * nearly every method here reads and writes. onAttach registers whiteboard event handlers. When
 * order info arrives, onOrderInfoLoaded derives capability flags such as canAddChild, canAddAdult
 * and maxPassengers, then calls loadLatestPassengers to fill model.selectedPassengers. Changes
 * leave the block as whiteboard events that carry JSON deep copies of that list. View clicks come
 * in through handleViewEvent, keyed by model.extraFlags, and the static helpers receive the block
 * as an explicit first argument.
 */
package com.meituan.android.train.ripper.block.submitorder.passenger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.contacts.activity.CommonInfoEditActivity;
import com.meituan.android.contacts.config.AbstractCommonInfoConfig;
import com.meituan.android.contacts.config.CommonInfoConfigManager;
import com.meituan.android.contacts.config.EditPageConfig;
import com.meituan.android.contacts.config.EditPageStyleFactory;
import com.meituan.android.contacts.config.ListPageConfig;
import com.meituan.android.contacts.dialog.CommonInfoDialogListener;
import com.meituan.android.contacts.dialog.CommonInfoListDialog;
import com.meituan.android.contacts.model.bean.CommonInfoItemConfigBean;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.common.TrainCommonUtils;
import com.meituan.android.train.directconnect12306.Availability;
import com.meituan.android.train.directconnect12306.TrainStorageModule;
import com.meituan.android.train.fragment.TrainPassengerDialogFactory;
import com.meituan.android.train.model.ConfigRegistry;
import com.meituan.android.train.model.SearchConfig;
import com.meituan.android.train.presenter.PresenterCallback;
import com.meituan.android.train.presenter.TrainPassengerPresenter;
import com.meituan.android.train.request.RangeItem;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.android.train.request.bean.passenger.TrainPassengerCredentialsType;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.ripper.fragment.SubmitOrderFragment;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.android.train.utils.MgeUtil;
import com.meituan.android.train.utils.StatisticsUtils2;
import com.meituan.android.train.utils.TrainDateUtils;
import com.meituan.android.train.utils.TrainPassengerStore;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements PresenterCallback because showPassengerDialog hands `this` to
 * TrainPassengerDialogFactory; onPresenterReady is the callback it answers.
 */
public class SubmitOrderPassengerBlock extends ViewPresenter<SubmitOrderPassengerBlock2> implements PresenterCallback {
    /**
     * Seat names a student passenger may book, checked by areStudentCredentialsValid. It is left
     * null when the static initialiser is dispatched through PatchProxy.
     */
    public static final ImmutableList<String> seatTypeNames;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Config entry looked up by entryType in the constructor, and null when ConfigRegistry has
     * none. A value of 1 keeps the adapter's passengers when merging in updateSelectedPassengers
     * and routes "add passenger" to the quick-create edit page instead of the list dialog.
     */
    public SearchConfig.Index passengerOptions;
    /**
     * May be null. When it is non-null and available, its isReady result alone decides canAddChild
     * in onOrderInfoLoaded.
     */
    private Availability directConnectState;
    /**
     * Entry types 1 and 4 select the tracking ids in handleViewEvent; only entry type 4 lets
     * updatePassengerOptionValue change passengerOptions.
     */
    private int entryType;

    /**
     * Receives the passenger list dialog's callbacks (dialogDataSource in showPassengerDialog) and
     * writes the results back into the outer block's model.
     */
    private final class PassengerDialogListener implements CommonInfoDialogListener<TrainPassenger> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PassengerDialogListener() {
            if (PatchProxy.isSupport(new Object[]{SubmitOrderPassengerBlock.this}, this, changeQuickRedirect, false, "f3a336096c08433df9a88c2406fa4984", 6917529027641081856L, new Class[]{SubmitOrderPassengerBlock.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SubmitOrderPassengerBlock.this}, this, changeQuickRedirect, false, "f3a336096c08433df9a88c2406fa4984", new Class[]{SubmitOrderPassengerBlock.class}, Void.TYPE);
            }
        }

        /**
         * The argument is never stored; showPassengerDialog passes null and only the outer
         * instance matters.
         */
        public PassengerDialogListener(OrderInfoAction orderInfoAction) {
            this();
            if (PatchProxy.isSupport(new Object[]{SubmitOrderPassengerBlock.this, null}, this, changeQuickRedirect, false, "57c5db90ce7da753e4d367c9043c5d18", 6917529027641081856L, new Class[]{SubmitOrderPassengerBlock.class, OrderInfoAction.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SubmitOrderPassengerBlock.this, null}, this, changeQuickRedirect, false, "57c5db90ce7da753e4d367c9043c5d18", new Class[]{SubmitOrderPassengerBlock.class, OrderInfoAction.class}, Void.TYPE);
            }
        }

        /**
         * Maps the dialog's existence state onto canAddAdult: state 0 gives true and any other
         * value, for example 1, gives false. onOrderInfoLoaded recomputes the same flag on each
         * load.
         */
        public final void setPassengerExistFlag(int state) {
            boolean z = true;
            if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "b0ab7cba7e52918cc344605c11033507", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "b0ab7cba7e52918cc344605c11033507", new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            SubmitOrderPassengerState passengerState = SubmitOrderPassengerBlock.this.view.getModel();
            if (state != 0) {
                z = false;
            }
            passengerState.canAddAdult = z;
        }

        @Override
        public final void onSelectedInfo(List<TrainPassenger> selectedContacts) {
            if (PatchProxy.isSupport(new Object[]{selectedContacts}, this, changeQuickRedirect, false, "1286ae6d0ef72b68a676d58a0e3ad974", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{selectedContacts}, this, changeQuickRedirect, false, "1286ae6d0ef72b68a676d58a0e3ad974", new Class[]{List.class}, Void.TYPE);
                return;
            }
            SubmitOrderPassengerBlock.updateSelectedPassengers(SubmitOrderPassengerBlock.this, selectedContacts);
        }

        /**
         * Type 1 only marks the model for re-render with pendingRenderFlag 4. Type 2 rebuilds the
         * edited contact and swaps it into selectedPassengers. Any other type, or a null contact,
         * does nothing.
         */
        public final void onCommonInfoChanged(Object changedContact, int type) {
            TrainPassenger contact = (TrainPassenger) changedContact;
            PassengerContactInfo contactInfo = null;
            if (PatchProxy.isSupport(new Object[]{contact, new Integer(type)}, this, changeQuickRedirect, false, "5a48387d6d7893a0ed56bd8ea054bcde", 4611686018427387904L, new Class[]{TrainPassenger.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{contact, new Integer(type)}, this, changeQuickRedirect, false, "5a48387d6d7893a0ed56bd8ea054bcde", new Class[]{TrainPassenger.class, Integer.TYPE}, Void.TYPE);
            } else if (contact != null) {
                if (type == 1) {
                    SubmitOrderPassengerBlock.this.view.getModel().pendingRenderFlag = 4;
                } else if (type != 2) {
                } else {
                    // Outside student-locked mode, a type "2" contact is shown with the localized
                    // adult label instead of its own type name; in locked mode every contact keeps
                    // its own name.
                    if (SubmitOrderPassengerBlock.this.view.getModel().isLocked || !"2".equals(contact.getPassengerType())) {
                        contactInfo = new PassengerContactInfo(contact.getPassengerName(), contact.getPassengerIdTypeCode(), contact.getPassengerIdTypeName(), contact.getPassengerIdNo(), contact.getPassengerType(), contact.getPassengerTypeName(), contact.getPassengerSource());
                    } else {
                        contactInfo = new PassengerContactInfo(contact.getPassengerName(), contact.getPassengerIdTypeCode(), contact.getPassengerIdTypeName(), contact.getPassengerIdNo(), contact.getPassengerType(), SubmitOrderPassengerBlock.getContext(SubmitOrderPassengerBlock.this).getString(R.string.trip_train_adult), contact.getPassengerSource());
                    }
                    // Matching is on ID number, ignoring case. Only the first match is replaced,
                    // and entries with a null ID number never match.
                    if (!CollectionUtils2.isEmpty(SubmitOrderPassengerBlock.this.view.getModel().selectedPassengers)) {
                        Iterator<PassengerContactInfo> it = SubmitOrderPassengerBlock.this.view.getModel().selectedPassengers.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            PassengerContactInfo selectedPassenger = it.next();
                            String idNo = selectedPassenger.getPassengerIdNo();
                            if (idNo != null && idNo.equalsIgnoreCase(contactInfo.getPassengerIdNo())) {
                                SubmitOrderPassengerBlock.this.view.getModel().selectedPassengers.set(SubmitOrderPassengerBlock.this.view.getModel().selectedPassengers.indexOf(selectedPassenger), contactInfo);
                                break;
                            }
                        }
                    }
                    // Posted even when no selected entry matched. This block registers for the
                    // same key in onAttach, so the edit is announced back through the whiteboard.
                    RipperEventUtils.postEvent(SubmitOrderPassengerBlock.this.getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_CALL_PASSENGER_EVENT", (Object) null);
                }
            }
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d5518863c3c5e2ee5e0349c628f6a9c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d5518863c3c5e2ee5e0349c628f6a9c9", new Class[0], Void.TYPE);
            seatTypeNames = null;
        } else {
            // Student-eligible seats: hard seat, hard sleeper, second class and standing.
            seatTypeNames = ImmutableList.of("硬座", "硬卧", "二等座", "无座");
        }
    }

    /**
     * Reads the "result" extra, which is a JSON TrainPassenger, and appends a minimal contact
     * holding only its ID number, id-type code "0" and source. It returns null when the intent,
     * its extras or the JSON string is missing. It returns the list unchanged when the JSON parses
     * to null.
     */
    public static List appendCreatedPassenger(SubmitOrderPassengerBlock block, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, block, changeQuickRedirect, false, "7c13ac5707c13e9cf808d16b0f444c7d", 4611686018427387904L, new Class[]{Intent.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{intent}, block, changeQuickRedirect, false, "7c13ac5707c13e9cf808d16b0f444c7d", new Class[]{Intent.class}, List.class);
        } else if (intent == null) {
            return null;
        } else {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return null;
            }
            String resultJson = extras.getString("result");
            if (resultJson == null) {
                return null;
            }
            TrainPassenger passenger = (TrainPassenger) new Gson().fromJson(resultJson, new PassengerTypeToken(block).getType());
            // This is the model's own list, so the append below mutates model state directly.
            List<PassengerContactInfo> selected = block.view.getModel().selectedPassengers;
            if (selected == null) {
                // A freshly created list is not written back to the model; only the caller
                // receives it.
                selected = new ArrayList<>();
            }
            if (passenger == null) {
                return selected;
            }
            selected.add(new PassengerContactInfo(null, "0", null, passenger.getPassengerIdNo(), null, null, passenger.getPassengerSource()));
            return selected;
        }
    }

    public static void syncPassengerStoreEnabled(SubmitOrderPassengerBlock block) {
        if (PatchProxy.isSupport(new Object[0], block, changeQuickRedirect, false, "61a527cad697f4fac2b8547deeb07411", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], block, changeQuickRedirect, false, "61a527cad697f4fac2b8547deeb07411", new Class[0], Void.TYPE);
            return;
        }
        // The local passenger store is enabled only for editable (paper) orders, with no
        // passengerTip account, outside student-locked mode. For example, isEditable true with
        // passengerTip "abc" disables it.
        TrainPassengerStore.setEnabled(block.view.getModel().isEditable && TextUtils.isEmpty(block.view.getModel().passengerTip) && !block.view.getModel().isLocked);
    }

    /**
     * Runs when the order info arrives. It sets canAddChild, hasSubmitted, passengerTip,
     * userGuideInfo, canAddAdult, maxPassengers and isEditable in that order, then loads the
     * latest passengers. The order matters: isAccountMissing reads the passengerTip set just
     * before it.
     */
    public static void onOrderInfoLoaded(SubmitOrderPassengerBlock block, SubmitOrderInfo info) {
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{info}, block, changeQuickRedirect, false, "9d5468ae5fb8f6343e66594190ea5bb2", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, block, changeQuickRedirect, false, "9d5468ae5fb8f6343e66594190ea5bb2", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
            return;
        }
        SubmitOrderPassengerState passengerState = block.view.getModel();
        // Without usable direct connect, canAddChild depends on ticket type. Type 1 always
        // qualifies, and type 3 qualifies only when the server returned a non-empty 12306 account.
        // For example, type 3 with an empty account gives false.
        if (block.directConnectState == null || !block.directConnectState.isAvailable()) {
            z = 3 == block.view.getModel().ticketType && !TextUtils.isEmpty(info.getAccount12306()) || 1 == block.view.getModel().ticketType;
            // Both paper entry modes override the result to false. For example, ticket type 1 with
            // trainNumber "paper_entry_online" still ends false.
            if (z && (TextUtils.equals(block.view.getModel().trainNumber, "paper_entry_online") || TextUtils.equals(block.view.getModel().trainNumber, "paper_entry_passenger"))) {
                z = false;
            }
        } else {
            // With direct connect available, only its ready state counts.
            z = block.directConnectState.isReady();
        }
        passengerState.canAddChild = z;
        // From here on notifyPassengerChanged may publish; before this point nothing is posted.
        block.view.getModel().hasSubmitted = true;
        if (block.view.getModel().canAddChild) {
            // The tip shows the 12306 account: it is read from local storage under direct connect,
            // otherwise taken from the server when non-empty. If neither applies, the existing tip
            // is kept.
            if (block.isDirectConnectEnabled()) {
                block.view.getModel().passengerTip = TrainStorageModule.getAccount12306(block.getContext());
            } else if (!TextUtils.isEmpty(info.getAccount12306())) {
                block.view.getModel().passengerTip = info.getAccount12306();
            }
        }
        block.view.getModel().userGuideInfo = info.getUserGuideInfo();
        // Broadcasts which storage channel applies, using canAddChild as the flag.
        RipperEventUtils.postEvent(block.getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_STORAGE_CHANNEL", Boolean.valueOf(block.view.getModel().canAddChild));
        // True only when isAccountMissing holds (no tip and ticket type not 1) and the server
        // reports no existing passenger. showPassengerDialog uses this flag to open the edit page
        // directly.
        block.view.getModel().canAddAdult = block.isAccountMissing() && !info.isPassengerExistMT();
        // Paper entries take their limit from the paper seat info; every other entry takes the
        // electronic-ticket limit.
        block.view.getModel().maxPassengers = (TextUtils.equals(block.view.getModel().trainNumber, "paper_entry_passenger") || TextUtils.equals(block.view.getModel().trainNumber, "paper_entry_online")) ? info.getPaperSelectSeats().getPaperMaxPassengerNum() : info.getElectricMaxPassengerNum();
        // isEditable is true only when paper info exists and says isPaper.
        block.view.getModel().isEditable = info.getPaperInfo() != null && info.getPaperInfo().isPaper();
        // canAddChild doubles as the channel flag; loadLatestPassengers records it as
        // selectOrderChannel 1 or 0.
        if (block.view.getModel().canAddChild) {
            block.loadLatestPassengers(true, info);
        } else {
            block.loadLatestPassengers(false, info);
        }
    }

    /**
     * Merges the dialog's chosen passengers into a new list and posts it under SELECTED_PASSENGER;
     * the model is not written here. An empty input does nothing. In reserve mode
     * (passengerOptions value 1) the adapter's current passengers form the base of the list.
     */
    public static void updateSelectedPassengers(SubmitOrderPassengerBlock block, List passengers) {
        if (PatchProxy.isSupport(new Object[]{passengers}, block, changeQuickRedirect, false, "5a9a9e762fda7ad27820e995db19230f", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passengers}, block, changeQuickRedirect, false, "5a9a9e762fda7ad27820e995db19230f", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(passengers)) {
            // A CopyOnWriteArrayList iterator works on a snapshot, so the remove inside the loop
            // below cannot throw ConcurrentModificationException.
            List selectedPassengers = new CopyOnWriteArrayList();
            boolean reserve = block.passengerOptions != null && block.passengerOptions.value == 1;
            if (reserve) {
                SubmitOrderPassengerBlock2 block2 = block.view;
                List adult = null;
                // Inline read of the view's adapter passengers; this gives null when there is no
                // adapter.
                if (PatchProxy.isSupport(new Object[0], block2, SubmitOrderPassengerBlock2.changeQuickRedirect, false, "47dc94b43c1f8b254302ac6862531a17", 4611686018427387904L, new Class[0], List.class)) {
                    adult = (List) PatchProxy.accessDispatch(new Object[0], block2, SubmitOrderPassengerBlock2.changeQuickRedirect, false, "47dc94b43c1f8b254302ac6862531a17", new Class[0], List.class);
                } else if (block2.adapter != null) {
                    adult = block2.adapter.passengers;
                }
                if (!CollectionUtils2.isEmpty(adult)) {
                    selectedPassengers.addAll(adult);
                }
            }
            Iterator iterator = passengers.iterator();
            while (iterator.hasNext()) {
                TrainPassenger passenger = (TrainPassenger) iterator.next();
                // Passengers flagged isChangeNameFromStudentToAdult with type "2" get the
                // localized adult label; all others keep their own type name.
                PassengerContactInfo contactInfo = new PassengerContactInfo(passenger.getPassengerName(), passenger.getPassengerIdTypeCode(), passenger.getPassengerIdTypeName(), passenger.getPassengerIdNo(), passenger.getPassengerType(), (!passenger.isChangeNameFromStudentToAdult || !"2".equals(passenger.getPassengerType())) ? passenger.getPassengerTypeName() : block.context.getString(R.string.trip_train_adult), passenger.getPassengerSource());
                // Only in reserve mode, an existing entry with the same ID number and id-type code
                // is dropped so the incoming one replaces it. For example, adapter [X, Y] plus
                // incoming X yields [Y, X], so the replaced entry moves to the end. Without
                // reserve mode, every incoming entry is appended, including duplicates.
                if (reserve) {
                    Iterator it = selectedPassengers.iterator();
                    while (it.hasNext()) {
                        PassengerContactInfo info = (PassengerContactInfo) it.next();
                        if (TextUtils.equals(info.getPassengerIdNo(), contactInfo.getPassengerIdNo()) && TextUtils.equals(info.getPassengerIdTypeCode(), contactInfo.getPassengerIdTypeCode())) {
                            selectedPassengers.remove(info);
                        }
                    }
                }
                selectedPassengers.add(contactInfo);
            }
            RipperEventUtils.postEvent(block.getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_SELECTED_PASSENGER", selectedPassengers);
        }
    }

    /**
     * Relabels passengers after a seat-type change and republishes them. isLoading is set first so
     * notifyPassengerChanged can post. It returns early, leaving isLoading true, when the
     * remaining-ticket text is not an integer. When seatInfo is null nothing is relabelled or
     * notified.
     */
    public static void onSeatTypeChanged(SubmitOrderPassengerBlock block, boolean isAgent) {
        boolean isAdult = false;
        int index = 0;
        if (PatchProxy.isSupport(new Object[]{new Byte(isAgent ? (byte) 1 : (byte) 0)}, block, changeQuickRedirect, false, "9bb5e488b50ab99ae2c593ac106b80b6", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isAgent ? (byte) 1 : (byte) 0)}, block, changeQuickRedirect, false, "9bb5e488b50ab99ae2c593ac106b80b6", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        block.view.getModel().isLoading = true;
        if (block.view.getModel().seatInfo != null) {
            int seatCount;
            try {
                seatCount = Integer.parseInt(block.view.getModel().seatInfo.seatRemainTicket);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return;
            }
            // Relabelling happens only when remaining tickets exceed sourceType, a student
            // passenger (type "2") is present and the order is student-locked. For example, "5"
            // remaining with sourceType 0 qualifies.
            if (seatCount > (block.view.getModel()).sourceType && block.hasStudentPassengers(isAgent) && block.view.getModel().isLocked) {
                // seats outside the list are labelled adult, listed ones keep the student label
                while (true) {
                    // Runs off the end of seatTypes when the seat name is absent. In that case
                    // every passenger becomes adult; a listed seat keeps the student label for
                    // type "2".
                    if (index >= SubmitOrderPassengerState.seatTypes.length) {
                        isAdult = true;
                        break;
                    } else if (TextUtils.equals(SubmitOrderPassengerState.seatTypes[index], block.view.getModel().seatInfo.seatName)) {
                        break;
                    } else {
                        index++;
                    }
                }
                if (isAdult) {
                    block.setPassengerTypeLabels("1", isAgent);
                } else {
                    block.setPassengerTypeLabels("2", isAgent);
                }
            }
            // Called whether or not labels changed; it posts only after onOrderInfoLoaded has set
            // hasSubmitted.
            block.notifyPassengerChanged();
        }
    }

    public static void openPassengerDialog(SubmitOrderPassengerBlock block) {
        block.showPassengerDialog();
    }

    /**
     * Only for entry type 4, the value is inverted from the flag: enabled sets 0 and disabled sets
     * 1. It dereferences passengerOptions without a check, so that entry type needs a config
     * registered.
     */
    public static void updatePassengerOptionValue(SubmitOrderPassengerBlock block, boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, block, changeQuickRedirect, false, "3bf89261fc657ede2aa899bbea0dbf3f", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, block, changeQuickRedirect, false, "3bf89261fc657ede2aa899bbea0dbf3f", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (block.entryType == 4) {
            SearchConfig.Index index = block.passengerOptions;
            if (!enabled) {
                index.value = 1;
            } else {
                index.value = 0;
            }
        }
    }

    /**
     * Exposes the inherited context to the inner listener.
     */
    public static Context getContext(SubmitOrderPassengerBlock block) {
        return block.context;
    }

    /**
     * Labels every selected passenger (never the agent list) as adult and republishes, under the
     * same hasSubmitted gate as other notifications.
     */
    public static void resetPassengerTypeLabels(SubmitOrderPassengerBlock block, boolean isAgent) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) 0)}, block, changeQuickRedirect, false, "4bcf1ddb1ce05b106e65b06422d5f06e", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) 0)}, block, changeQuickRedirect, false, "4bcf1ddb1ce05b106e65b06422d5f06e", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        block.view.getModel().isLoading = true;
        block.setPassengerTypeLabels("1", false);
        block.notifyPassengerChanged();
    }

    public SubmitOrderPassengerBlock(Context context, SubmitOrderPassengerState state, int entryType, Availability directConnectState) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, state, new Integer(entryType), directConnectState}, this, changeQuickRedirect, false, "33a2863c8b47a2258cc5f1a9028eb733", 6917529027641081856L, new Class[]{Context.class, SubmitOrderPassengerState.class, Integer.TYPE, Availability.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, state, new Integer(entryType), directConnectState}, this, changeQuickRedirect, false, "33a2863c8b47a2258cc5f1a9028eb733", new Class[]{Context.class, SubmitOrderPassengerState.class, Integer.TYPE, Availability.class}, Void.TYPE);
            return;
        }
        // The view must exist before setModel, and every later getModel call depends on this
        // wiring. The presenter back-reference lets the view route events into handleViewEvent.
        this.view = new SubmitOrderPassengerBlock2(this.context);
        this.view.presenter = this;
        this.view.setModel(state);
        this.entryType = entryType;
        SearchConfig config = ConfigRegistry.getConfig(entryType);
        // passengerOptions stays null when no config exists for this entry type; every use below
        // checks for null, except updatePassengerOptionValue.
        this.passengerOptions = config == null ? null : config.index;
        this.directConnectState = directConnectState;
    }

    @Override
    public final void onAttach(BlockContainer container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "74b274a0f331601deacc5066c0c4a079", 4611686018427387904L, new Class[]{BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "74b274a0f331601deacc5066c0c4a079", new Class[]{BlockContainer.class}, Void.TYPE);
            return;
        }
        super.onAttach(container);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "408f67ba0a792a1ad7be5942520619f6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "408f67ba0a792a1ad7be5942520619f6", new Class[0], Void.TYPE);
        } else {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a15894d6e3240c8ac8938665641de28", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a15894d6e3240c8ac8938665641de28", new Class[0], Void.TYPE);
            } else {
                RipperEventUtils.registerEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_LOCAL_CREATE", TrainPassenger.class, new PassengerListAction(this));
            }
            RipperEventUtils.registerEvent(getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_DATA_LOADED", SubmitOrderInfo.class, new OrderInfoAction(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_SELECTED_PASSENGER", Object.class, new PassengerUploadAction(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_INFO_CHANGED, Object.class, new LoginStorageAction(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_CALL_PASSENGER_EVENT", Object.class, new PassengerChangedAction(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_APPEND_PASSENGER_EVENT", Object.class, new PassengerStateAction(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "SEAT_LIST_BLOCK_KEY_CHANGED_SEAT_TYPE", TrainSubmitOrderEntryInfo.TrainSeatInfo.class, new SeatInfoAction(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_IS_PASSENGER_LIST_EMPTY", Boolean.class, new BooleanAction(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_OPEN_PASSENGER_LIST", Intent.class, new IntentAction(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "TRANSFER_TRAIN_BLOCK_KEY_IS_INITED", TransferTripShowBean.class, new TransferTripAction(this));
        }
        // Empty hook, run after all registrations; overriders can rely on the listeners already
        // being in place.
        onInitComplete();
    }

    @Override
    public final void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d749af2c512bacabccb020efb3e8ec0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d749af2c512bacabccb020efb3e8ec0", new Class[0], Void.TYPE);
            return;
        }
        switch (this.view.getModel().extraFlags) {
            case 1:
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0b8b8922fa350013ccf54d9f887a4c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0b8b8922fa350013ccf54d9f887a4c9", new Class[0], Void.TYPE);
                    break;
                }
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b511e627afe806c4eb04234a82241a04", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b511e627afe806c4eb04234a82241a04", new Class[0], Void.TYPE);
                } else if (!this.view.getModel().isGrabTicket) {
                    if (this.entryType == 1 || this.entryType == 4) {
                        TrackingUtils.track("b_upEdA", "填单页_Native版_未登录-火车票", "点击添加乘客");
                    } else if (TextUtils.equals(this.view.getModel().trainNumber, "paper_entry_passenger")) {
                        StatisticsUtils2.trackAddPassenger();
                    } else if (TextUtils.equals(this.view.getModel().trainNumber, "paper_entry_online")) {
                        TrackingUtils.track("0102100808", "订单填写页-火车票", "在线选座-添加/编辑乘客");
                    } else if (this.view.getModel().canAddChild && (1 != this.view.getModel().ticketType || TextUtils.isEmpty(this.view.getModel().passengerTip))) {
                        TrackingUtils.track(this.context.getString(R.string.trip_train_bid_submit_order_12306_add_passenger), this.context.getString(R.string.trip_train_cid_mix_submit_order_2), this.context.getString(R.string.trip_train_act_no_12306_add_passenger), "");
                    } else {
                        TrackingUtils.track(this.context.getString(R.string.trip_train_bid_submit_order_add_passenger), this.context.getString(R.string.trip_train_cid_mix_submit_order), this.context.getString(R.string.trip_train_act_no_12306_add_passenger), "");
                    }
                }
                // For a grab-ticket order that is not in transfer mode and has no 12306 account
                // tip, the block asks for a 12306 login instead of opening a list.
                if (this.view.getModel().isGrabTicket && !this.view.getModel().isTransferMode && TextUtils.isEmpty(this.view.getModel().passengerTip)) {
                    RipperEventUtils.postEvent(getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_12306, (Object) null);
                    break;
                }
                List<PassengerContactInfo> result = this.view.getModel().selectedPassengers;
                int maxCount = this.view.getModel().maxPassengers;
                // Capacity check: with maxPassengers 5 and 5 selected, a toast shows and nothing
                // opens. When the list is empty, the check is skipped.
                if (!CollectionUtils2.isEmpty(result) && result.size() >= maxCount) {
                    ToastUtils.showToast((Activity) this.context, this.context.getString(R.string.trip_train_passenger_cannot_more, new Object[]{Integer.valueOf(maxCount), Integer.valueOf(maxCount)}));
                    break;
                } else if (this.passengerOptions == null || this.passengerOptions.value != 1) {
                    showPassengerDialog();
                    break;
                } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd06c436255c3fbae069d865d2abb888", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd06c436255c3fbae069d865d2abb888", new Class[0], Void.TYPE);
                    break;
                } else if (getContext() != null) {
                    // Builds the "simpleCreateNew" edit config and sets input types per field. It
                    // registers the config under the same key that launchEditActivity receives, so
                    // registration must come first. The result returns to SubmitOrderFragment with
                    // request code 56.
                    TrainPassengerPresenter passengerPresenter = new TrainPassengerPresenter(this.context, "simpleCreateNew", false, this.view.getModel().canSelectSeat, this.view.getModel().isGrabTicket);
                    EditPageConfig editPageConfig = TrainPassengerDialogFactory.buildEditConfig(passengerPresenter, this.context, "simpleCreateNew");
                    Map<String, CommonInfoItemConfigBean> configBeanMap = editPageConfig.commonInfoItemConfigBeanMap;
                    // These lookups assume the factory's map holds each key; a missing key would
                    // throw here.
                    configBeanMap.get("name").inputType = 1;
                    configBeanMap.get("cardType").inputType = 2;
                    configBeanMap.get("IDCardNumber").inputType = 1;
                    configBeanMap.get("passportNumber").inputType = 1;
                    configBeanMap.get("HongKongAndMacaoPassNumber").inputType = 1;
                    configBeanMap.get("TaiwanPassNumber").inputType = 1;
                    configBeanMap.get("passengerType").inputType = 2;
                    AbstractCommonInfoConfig commonInfoConfig = new AbstractCommonInfoConfig(null, "", null, editPageConfig, new ListPageConfig(), null);
                    CommonInfoConfigManager.register("simpleCreateNew", commonInfoConfig);
                    commonInfoConfig.setEditPageStyle(EditPageStyleFactory.create(TrainCommonUtils.editPageStyle));
                    TrainCommonUtils.launchEditActivity("simpleCreateNew", RipperEventUtils.getService(this.whiteBoard, "SubmitOrderFragment", SubmitOrderFragment.class), 56);
                }
                break;
            case 2:
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed0b6e991e2c05669be896cc5b564c22", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed0b6e991e2c05669be896cc5b564c22", new Class[0], Void.TYPE);
                    break;
                }
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a78acc2d707375ffcff27b233c60fd3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a78acc2d707375ffcff27b233c60fd3", new Class[0], Void.TYPE);
                } else if (!this.view.getModel().isGrabTicket) {
                    if (this.entryType == 1 || this.entryType == 4) {
                        TrackingUtils.track("b_LmxrA", "填单页_Native版_未登录-火车票", "点击添加儿童");
                    } else if (TextUtils.equals(this.view.getModel().trainNumber, "paper_entry_passenger")) {
                        StatisticsUtils2.trackAddPassenger();
                    } else if (TextUtils.equals(this.view.getModel().trainNumber, "paper_entry_online")) {
                        TrackingUtils.track("0102100809", "订单填写页-火车票", "在线选座-点击添加儿童");
                    } else {
                        TrackingUtils.track("0102100464", "合并下单页-火车票", "点击添加儿童", MgeUtil.toJson(new MgeUtil.TrainSubmitOrderMgeData(this.view.getModel().departureDate)));
                    }
                }
                List<PassengerContactInfo> result2 = this.view.getModel().selectedPassengers;
                // A child cannot be added alone: an empty selection shows a toast and logs it.
                if (CollectionUtils2.isEmpty(result2)) {
                    ToastUtils.showToast((Activity) this.context, this.context.getString(R.string.trip_train_add_child_error));
                    TrackingUtils.track("b_5lbmrvhr", "提交订单页-火车票", "展示儿童不能单独乘车toast");
                    break;
                } else {
                    int maxCount2 = this.view.getModel().maxPassengers;
                    if (result2.size() >= maxCount2) {
                        ToastUtils.showToast((Activity) this.context, this.context.getString(R.string.trip_train_passenger_cannot_more, new Object[]{Integer.valueOf(maxCount2), Integer.valueOf(maxCount2)}));
                        break;
                    } else {
                        boolean hasAdult = false;
                        // An adult is recognised by its display label "成人" (adult), not by its
                        // type code.
                        for (PassengerContactInfo contactInfo : result2) {
                            if (contactInfo != null && TextUtils.equals(contactInfo.getPassengerTypeName(), "成人")) {
                                hasAdult = true;
                            }
                        }
                        if (!hasAdult) {
                            ToastUtils.showToast((Activity) this.context, this.context.getString(R.string.trip_train_add_child_error_on_no_adult));
                            TrackingUtils.track("b_5lbmrvhr", "提交订单页-火车票", "展示儿童不能单独乘车toast");
                            break;
                        }
                        // the child ticket copies the last adult passenger
                        PassengerContactInfo childPassenger = null;
                        // The child ticket clones the last adult in the list, with type "3" and
                        // label "儿童" (child). For example, [A adult, B student, C adult] yields a
                        // copy of C.
                        for (int i = result2.size() - 1; i >= 0; i--) {
                            PassengerContactInfo adultPassenger = result2.get(i);
                            if (TextUtils.equals(adultPassenger.getPassengerTypeName(), "成人")) {
                                childPassenger = adultPassenger.clone();
                                childPassenger.setPassengerType("3");
                                childPassenger.setPassengerTypeName("儿童");
                                break;
                            }
                        }
                        if (childPassenger != null) {
                            // The first child add shows a notice once. ContactAddClickListener
                            // receives the child, and nothing is added in this call. If the
                            // context is not an Activity, the flag is still cleared but no dialog
                            // appears.
                            if (this.view.getModel().showChildTips) {
                                this.view.getModel().showChildTips = false;
                                if (this.context instanceof Activity) {
                                    TrackingUtils.track("b_ts4sqp5j", "提交订单页-火车票", "展示儿童票乘车须知弹窗");
                                    ToastUtils.showDialog((Activity) this.context, "", this.context.getString(R.string.trip_train_add_child_tips), 0, "知道了", new ContactAddClickListener(this, childPassenger));
                                }
                                break;
                            }
                            // The child is added to the model's list in place, then
                            // APPEND_PASSENGER announces it.
                            this.view.getModel().selectedPassengers.add(childPassenger);
                            RipperEventUtils.postEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_APPEND_PASSENGER_EVENT", (Object) null);
                        }
                        break;
                    }
                }
            case 4:
                // Receivers get a JSON deep copy, so they cannot mutate the model's passenger
                // objects.
                RipperEventUtils.postEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_CHANGED", copyPassengers(this.view.getModel().selectedPassengers));
                break;
            case 7:
                RipperEventUtils.postEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_CHANGED", copyPassengers(this.view.getModel().selectedPassengers));
                break;
            default:
                break;
        }
        this.view.getModel().extraFlags = 0;
    }

    /**
     * Posts the selection only when order info has arrived (hasSubmitted) and a change is being
     * loaded (isLoading). Before onOrderInfoLoaded, relabels stay silent.
     */
    private void notifyPassengerChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6673dd5487ba072e01233e78cdbd37e5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6673dd5487ba072e01233e78cdbd37e5", new Class[0], Void.TYPE);
        } else if (this.view.getModel().hasSubmitted && this.view.getModel().isLoading) {
            RipperEventUtils.postEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_CHANGED", copyPassengers(this.view.getModel().selectedPassengers));
        }
    }

    /**
     * Reuses the "trainPassenger" fragment if one exists, otherwise builds the list dialog from
     * model state. When canAddAdult is true and canAddChild false, it opens the edit page with
     * request code 53 instead of showing any dialog.
     */
    private void showPassengerDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1f36622583e1c961e98cb25030d16de", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1f36622583e1c961e98cb25030d16de", new Class[0], Void.TYPE);
            return;
        }
        // Assumes the context is a FragmentActivity; any other context fails at this cast.
        CommonInfoListDialog dialog = (CommonInfoListDialog) ((FragmentActivity) this.context).getSupportFragmentManager().findFragmentByTag("trainPassenger");
        if (dialog == null) {
            TrainReportSource trainReportSource;
            // A missing fragment service is tolerated; the dialog then gets a null reporter.
            try {
                trainReportSource = RipperEventUtils.getService(this.whiteBoard, "SubmitOrderFragment", SubmitOrderFragment.class);
            } catch (Exception e) {
                e.printStackTrace();
                trainReportSource = null;
            }
            TrainReportSource catReporter = trainReportSource;
            String passengerSource = this.view.getModel().passengerTip;
            String mode = this.view.getModel().isGrabTicket ? "grab" : "normal";
            TrainPassengerDialogFactory factory = new TrainPassengerDialogFactory(this.context, this);
            factory.isStudent = this.view.getModel().isLocked;
            factory.requestCodes = new int[]{53, 54, 55};
            factory.isProxy = isAccountMissing();
            factory.passengerContacts = this.view.getModel().selectedPassengers;
            factory.passengerSource = passengerSource;
            factory.dialogTag = "trainPassenger";
            factory.dialogDataSource = new PassengerDialogListener(null);
            Map<String, Integer> indexMap = null;
            // Counts child entries (type "3") per ID number. For example, two children copied from
            // adult X give {X: 2}. The map stays null when there are no children or the selection
            // is empty.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2e5d5fa21ed37761e2b0b966d1dcf3c", 4611686018427387904L, new Class[0], Map.class)) {
                indexMap = (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2e5d5fa21ed37761e2b0b966d1dcf3c", new Class[0], Map.class);
            } else if (!CollectionUtils2.isEmpty(this.view.getModel().selectedPassengers)) {
                // number of child tickets per ID number
                Map<String, Integer> map = null;
                for (PassengerContactInfo contactInfo : this.view.getModel().selectedPassengers) {
                    if (TextUtils.equals(contactInfo.getPassengerType(), "3")) {
                        if (map == null) {
                            map = new ConcurrentHashMap<>();
                        }
                        Integer count = map.get(contactInfo.getPassengerIdNo());
                        map.put(contactInfo.getPassengerIdNo(), Integer.valueOf((count == null ? 0 : count.intValue()) + 1));
                    }
                }
                indexMap = map;
            }
            factory.indexMap = indexMap;
            factory.selectedIds = getAdultIdNumbers();
            // The departure date is passed to the factory through its mode field.
            factory.mode = this.view.getModel().departureDate;
            factory.isEditable = TextUtils.equals(this.view.getModel().trainNumber, "paper_entry_online") || TextUtils.equals(this.view.getModel().trainNumber, "paper_entry_passenger");
            factory.maxCount = this.view.getModel().maxPassengers;
            factory.showCheckbox = this.view.getModel().canSelectSeat;
            factory.isMultiSelect = !this.view.getModel().isGrabTicket;
            factory.presenterType = mode;
            factory.catReporter = catReporter;
            factory.ripperModel = (RipperModel) getWhiteBoard();
            factory.calendarInfo = this.view.getModel().calendarInfo;
            factory.submitOrderEntry = this.view.getModel().grabTicketEntry;
            factory.isPassengerSelectable = this.view.getModel().isSubmitDisabled;
            factory.userGuideInfo = this.view.getModel().userGuideInfo;
            dialog = factory.createDialog();
        }
        // Shows the dialog unless it is already added, so repeated taps do not stack fragments.
        if (!this.view.getModel().canAddAdult || this.view.getModel().canAddChild) {
            if (!dialog.isAdded()) {
                FragmentTransaction transaction = ((FragmentActivity) this.context).getSupportFragmentManager().beginTransaction();
                transaction.add(dialog, "trainPassenger");
                transaction.commit();
                return;
            }
            return;
        }
        CommonInfoEditActivity.startForResult(this.view.getModel().isLocked ? "trainStudentPassenger" : "trainPassenger", RipperEventUtils.getService(getWhiteBoard(), "SubmitOrderFragment", SubmitOrderFragment.class), 53);
    }

    /**
     * True when no 12306 account tip is shown and the ticket type is not 1. For example, tip ""
     * with type 3 gives true, and type 1 gives false whatever the tip.
     */
    private boolean isAccountMissing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "353187a59bf460bc95fbec8c37bcbdd9", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "353187a59bf460bc95fbec8c37bcbdd9", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return TextUtils.isEmpty(this.view.getModel().passengerTip) && this.view.getModel().ticketType != 1;
    }

    /**
     * Collects ID numbers of type "2" passengers currently labelled "成人" (adult). The result is
     * never null and is empty for an empty selection.
     */
    private List<String> getAdultIdNumbers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4142f5c7940d3df0d1ba1e7c26227707", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4142f5c7940d3df0d1ba1e7c26227707", new Class[0], List.class);
        }
        List<String> idNums = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(this.view.getModel().selectedPassengers)) {
            for (PassengerContactInfo contactInfo : this.view.getModel().selectedPassengers) {
                if (TextUtils.equals(contactInfo.getPassengerType(), "2") && TextUtils.equals(contactInfo.getPassengerTypeName(), "成人")) {
                    idNums.add(contactInfo.getPassengerIdNo());
                }
            }
        }
        return idNums;
    }

    @Override
    public final void onPresenterReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04410841c121e56059f8e6f833f81f72", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04410841c121e56059f8e6f833f81f72", new Class[0], Void.TYPE);
        } else {
            RipperEventUtils.postEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_REQUEST_BACK", new Object());
        }
    }

    /**
     * Records the channel on info (1 when the flag is true), then picks the source list. For paper
     * passenger entry it is the local store, when enabled. For paper online entry it is the
     * server's paper list. Otherwise it is the server's MT or agent lists, with student variants
     * when isLocked. Finally it relabels, sets pendingRenderFlag 3 and notifies.
     */
    private void loadLatestPassengers(boolean isTicketstockAdult, SubmitOrderInfo info) {
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{new Byte(isTicketstockAdult ? (byte) 1 : (byte) 0), info}, this, changeQuickRedirect, false, "36a0cd0004e57b2b5e42f6c28aee6d77", 4611686018427387904L, new Class[]{Boolean.TYPE, SubmitOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isTicketstockAdult ? (byte) 1 : (byte) 0), info}, this, changeQuickRedirect, false, "36a0cd0004e57b2b5e42f6c28aee6d77", new Class[]{Boolean.TYPE, SubmitOrderInfo.class}, Void.TYPE);
            return;
        }
        if (isTicketstockAdult) {
            i = 1;
        }
        info.selectOrderChannel = i;
        List<PassengerContactInfo> passengers = null;
        if (TextUtils.equals(this.view.getModel().trainNumber, "paper_entry_online") || TextUtils.equals(this.view.getModel().trainNumber, "paper_entry_passenger")) {
            if (TextUtils.equals(this.view.getModel().trainNumber, "paper_entry_passenger")) {
                passengers = TrainPassengerStore.isEnabled() ? TrainPassengerStore.getPassengerContactInfos() : null;
            } else if (info == null || info.getLatestPassengers() == null) {
                passengers = null;
            } else {
                passengers = info.getLatestPassengers().getLatestPassengersPaper();
            }
            // In paper modes an empty source leaves the previous selection untouched, while the
            // non-paper path below clears it to null.
            if (!CollectionUtils2.isEmpty(passengers)) {
                TrainPassengerCredentialsType.fillIdTypeNames(passengers);
                this.view.getModel().selectedPassengers = copyPassengers(passengers);
            }
        } else if (info.getLatestPassengers() != null) {
            if (isTicketstockAdult) {
                // The MT lists are used only without ready direct connect; with it, passengers
                // stays null and the selection is cleared.
                if (!isDirectConnectEnabled()) {
                    if (this.view.getModel().isLocked) {
                        passengers = info.getLatestPassengers().getLatestPassengersMTStudent();
                    } else {
                        passengers = info.getLatestPassengers().getLatestPassengersMT();
                    }
                }
            } else if (info.getLatestPassengers().getLatestPassengersAgent() != null && !CollectionUtils2.isEmpty(info.getLatestPassengers().getLatestPassengersAgent())) {
                if (this.view.getModel().isLocked) {
                    passengers = info.getLatestPassengers().getLatestPassengersStudent();
                } else {
                    passengers = info.getLatestPassengers().getLatestPassengersAgent();
                }
            }
            if (CollectionUtils2.isEmpty(passengers)) {
                this.view.getModel().selectedPassengers = null;
            } else {
                // Id-type names are filled on the source list before copying, so both the model
                // copy and info's updated list carry them.
                TrainPassengerCredentialsType.fillIdTypeNames(passengers);
                this.view.getModel().selectedPassengers = copyPassengers(passengers);
                info.updateSelectedPassengerList(passengers);
            }
        } else {
            this.view.getModel().selectedPassengers = null;
        }
        // Student-locked and grab-ticket orders keep their labels. Every other order has each
        // non-child relabelled "成人" (adult), and the result is copied again so the model holds
        // fresh objects.
        if (this.view.getModel().isLocked || this.view.getModel().isGrabTicket) {
            this.view.getModel().selectedPassengers = copyPassengers(this.view.getModel().selectedPassengers);
        } else {
            this.view.getModel().selectedPassengers = copyPassengers(markAdultPassengers(this.view.getModel().selectedPassengers));
        }
        this.view.getModel().pendingRenderFlag = 3;
        notifyPassengerChanged();
    }

    private boolean isDirectConnectEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf2663bd997618d39c65f4db1d054995", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf2663bd997618d39c65f4db1d054995", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // All three conditions must hold: the state exists, it is available and it is ready.
        if (this.directConnectState != null && this.directConnectState.isAvailable() && this.directConnectState.isReady()) {
            return true;
        }
        return false;
    }

    /**
     * Checks the agent list when isAgent is set, otherwise the selection, and returns true on the
     * first type "2" entry.
     */
    private boolean hasStudentPassengers(boolean isAgent) {
        Iterator iterator;
        if (PatchProxy.isSupport(new Object[]{new Byte(isAgent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "24a0849a58a93e9876b860e9ea84f9cb", 4611686018427387904L, new Class[]{Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(isAgent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "24a0849a58a93e9876b860e9ea84f9cb", new Class[]{Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        List<PassengerContactInfo> contacts = null;
        if (isAgent) {
            contacts = this.view.getModel().passengerList;
        } else {
            contacts = this.view.getModel().selectedPassengers;
        }
        if (!CollectionUtils2.isEmpty(contacts)) {
            iterator = contacts.iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals("2", ((PassengerContactInfo) iterator.next()).getPassengerType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Mutates labels in place. Type "1" marks every contact "成人" (adult). Type "2" marks only type
     * "2" contacts "学生" (student) and leaves others as they are. Any other value changes nothing.
     * pendingRenderFlag is set to 3 even for an empty list.
     */
    private void setPassengerTypeLabels(String type, boolean isAgent) {
        if (PatchProxy.isSupport(new Object[]{type, new Byte(isAgent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9cd103a4b94355de22e37b16b626d057", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, new Byte(isAgent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9cd103a4b94355de22e37b16b626d057", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        List<PassengerContactInfo> contacts = null;
        if (isAgent) {
            contacts = this.view.getModel().passengerList;
        } else {
            contacts = this.view.getModel().selectedPassengers;
        }
        if (!CollectionUtils2.isEmpty(contacts)) {
            int size = contacts.size();
            for (int i = 0; i < size; i++) {
                PassengerContactInfo contact = contacts.get(i);
                if (TextUtils.equals("1", type)) {
                    contact.setPassengerTypeName("成人");
                } else if (TextUtils.equals("2", type) && TextUtils.equals("2", contact.getPassengerType())) {
                    contact.setPassengerTypeName("学生");
                }
            }
        }
        this.view.getModel().pendingRenderFlag = 3;
    }

    /**
     * Mutates in place: every entry not labelled "儿童" (child) becomes "成人" (adult). It returns the
     * same list, and null stays null.
     */
    private List<PassengerContactInfo> markAdultPassengers(List<PassengerContactInfo> contacts) {
        if (PatchProxy.isSupport(new Object[]{contacts}, this, changeQuickRedirect, false, "a4cd40fca63b33449b244cbb818e94bb", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{contacts}, this, changeQuickRedirect, false, "a4cd40fca63b33449b244cbb818e94bb", new Class[]{List.class}, List.class);
        } else if (!CollectionUtils2.isEmpty(contacts)) {
            int size = contacts.size();
            for (int i = 0; i < size; i++) {
                PassengerContactInfo info = contacts.get(i);
                if (!TextUtils.equals(info.getPassengerTypeName(), "儿童")) {
                    info.setPassengerTypeName("成人");
                }
            }
        }
        return contacts;
    }

    /**
     * Deep copy through a Gson round trip: each element is a new object holding only the fields
     * Gson serializes. Null input gives null.
     */
    public final List<PassengerContactInfo> copyPassengers(List<PassengerContactInfo> contacts) {
        if (PatchProxy.isSupport(new Object[]{contacts}, this, changeQuickRedirect, false, "fb78d37576b3e955a3ffb4e595dc4e7e", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{contacts}, this, changeQuickRedirect, false, "fb78d37576b3e955a3ffb4e595dc4e7e", new Class[]{List.class}, List.class);
        } else if (contacts != null) {
            // deep copy through a JSON round trip
            Gson gson = new Gson();
            return (List) gson.fromJson(gson.toJson(contacts), new TypeToken<List<PassengerContactInfo>>() {
            }.getType());
        } else {
            return null;
        }
    }

    public void onInitComplete() {
    }

    /**
     * True only when the list is non-empty and every date passes. A date passes when it parses, is
     * not before DateUtils.now(), has DateUtils.daysBetween(date, now) below ticketDays, and falls
     * inside rangeItems. For example, with ticketDays 15, a daysBetween of 14 passes and 15 fails.
     * dateList itself must be non-null.
     */
    public static boolean isTravelDateValid(List<String> dateList, List<RangeItem> rangeItems, int ticketDays) {
        boolean inRange;
        if (PatchProxy.isSupport(new Object[]{dateList, rangeItems, new Integer(ticketDays)}, null, changeQuickRedirect, true, "f1cc549a64461f7bcb2dbb217cb07532", 4611686018427387904L, new Class[]{List.class, List.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{dateList, rangeItems, new Integer(ticketDays)}, null, changeQuickRedirect, true, "f1cc549a64461f7bcb2dbb217cb07532", new Class[]{List.class, List.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (dateList.size() <= 0) {
            return false;
        } else {
            for (String dateStr : dateList) {
                Calendar date = DateUtils.parseDate(dateStr);
                if (PatchProxy.isSupport(new Object[]{date, rangeItems, new Integer(ticketDays)}, null, changeQuickRedirect, true, "6c6b9ed5ffc2233aad0b91b711d3b588", 4611686018427387904L, new Class[]{Calendar.class, List.class, Integer.TYPE}, Boolean.TYPE)) {
                    inRange = ((Boolean) PatchProxy.accessDispatch(new Object[]{date, rangeItems, new Integer(ticketDays)}, null, changeQuickRedirect, true, "6c6b9ed5ffc2233aad0b91b711d3b588", new Class[]{Calendar.class, List.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
                } else {
                    // A null or empty rangeItems, or an unparseable date, makes the whole check
                    // false.
                    inRange = rangeItems != null && rangeItems.size() > 0 && date != null && DateUtils.now().compareTo(date) <= 0 && DateUtils.daysBetween(date, DateUtils.now()) < ticketDays && TrainDateUtils.isDateInRanges(DateUtils.formatDate(date), rangeItems);
                }
                if (!inRange) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Null or empty contacts give false. For each student contact, every requested seat type must
     * appear in seatTypeNames. For example, a student with ["二等座", "一等座"] fails on the second
     * entry. Non-students and an empty seat list pass.
     */
    public static boolean areStudentCredentialsValid(List<TrainPassenger> contacts, List<String> seatTypes) {
        if (PatchProxy.isSupport(new Object[]{contacts, seatTypes}, null, changeQuickRedirect, true, "8cf5ff2dbc31ff8253eea34f34f204bf", 4611686018427387904L, new Class[]{List.class, List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{contacts, seatTypes}, null, changeQuickRedirect, true, "8cf5ff2dbc31ff8253eea34f34f204bf", new Class[]{List.class, List.class}, Boolean.TYPE)).booleanValue();
        } else if (contacts == null || contacts.size() <= 0) {
            return false;
        } else {
            for (TrainPassenger contact : contacts) {
                if (contact != null && contact.isStudent() && !CollectionUtils2.isEmpty(seatTypes)) {
                    Iterator<String> iterator = seatTypes.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        if (!seatTypeNames.contains(iterator.next())) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }
    }
}
