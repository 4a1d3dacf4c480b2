/*
 * Shows the detail page for a two-leg train transfer and lets the user swap either leg, pick seats
 * and go on to order submission. onCreate reads the trip from two JSON query parameters of the
 * launching URI and hands them to TrainTransferDetailFragment in a bundle. The fragment then calls
 * setRipperModel, which subscribes the nested Action1 classes to events on the shared RipperModel.
 * Those actions call back into chooseTrain, setSeat or the submit path. Results from the train
 * list return through onActivityResult, update the shared TransferTripShowBean and are broadcast
 * back to the blocks by notifyTransferChanged.
 */
package com.meituan.android.train.ripper.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.activity.BaseTrafficActivity;
import com.meituan.android.trafficayers.debug.Debuggable;
import com.meituan.android.trafficayers.utils.ActivityRouter;
import com.meituan.android.trafficayers.utils.StatisticsUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.activity.TrainNumberListActivity;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.hybrid.FinishActivityBroadcastReceiver;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.request.bean.nativetrain.TrainListParam;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.request.param.TrainTransferProcessParams;
import com.meituan.android.train.ripper.fragment.TrainTransferDetailFragment;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.Login12306Manager;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.hotel.android.compat.passport.LoginCallback;
import com.meituan.hotel.android.compat.passport.PassportCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TrainListDetailTransferActivity extends BaseTrafficActivity implements Debuggable {
    /**
     * Every method guarded by PatchProxy.isSupport checks this field first; when support is
     * reported, accessDispatch runs in place of the body and the rest of the method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until the fragment calls setRipperModel, so notifyTransferChanged and the
     * registered actions depend on that call having happened.
     */
    public RipperModel ripperModel;
    /**
     * Makes the no-ticket toast in setSeat appear at most once for this activity instance, however
     * many empty seat picks follow.
     */
    public boolean noTicketWarned;
    /**
     * Always this activity itself; the static getHostActivity hands it to the nested actions as
     * the context for click reporting.
     */
    private Activity hostActivity;
    /**
     * Deserialized from the "transfers" query parameter and changed in place by resetTrain; the
     * same object is passed to the fragment, the train list and the submit intent.
     */
    private TransferTripShowBean transferTripShowBean;
    private TrainListResult.TransferTrip transferTrip;
    /**
     * Starts as an empty list and is then pointed at the bean's own displaySeats list, so setSeat
     * writes straight into the bean's list rather than into a copy.
     */
    private List<Seat> displaySeats;
    /**
     * Registered in onCreate only when the intent carries a data URI; finishReceiverRegistered
     * records this so onDestroy unregisters only a receiver that was actually registered.
     */
    private FinishActivityBroadcastReceiver finishReceiver;
    private boolean finishReceiverRegistered;


    /**
     * The constructor gives displaySeats and finishReceiver non-null defaults, so the later code
     * that uses them does not need a null check when the URI is missing.
     */
    public TrainListDetailTransferActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5e4b0f4afeea3f0ff343a5da9a35a19", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5e4b0f4afeea3f0ff343a5da9a35a19", new Class[0], Void.TYPE);
            return;
        }
        this.noTicketWarned = false;
        this.hostActivity = this;
        this.displaySeats = new ArrayList();
        this.finishReceiver = new FinishActivityBroadcastReceiver();
    }

    // Accessors used by the listener classes of this activity.
    public static Activity getHostActivity(TrainListDetailTransferActivity activity) {
        return activity.hostActivity;
    }

    /**
     * Static entry used by SubmitOrderLoginCallback to run the package-private startSubmitOrder
     * after a successful login.
     */
    public static void launchSubmitOrder(TrainListDetailTransferActivity activity) {
        activity.startSubmitOrder();
    }

    /**
     * The order of steps matters here: the URI is parsed first, then the fragment is built from
     * the parsed beans, then the toolbar title is set from them. Each step has its own PatchProxy
     * guard, and a dispatched guard replaces only that step.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "44a741564998284c081d769db0e77034", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "44a741564998284c081d769db0e77034", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        TrainPageReporter.getInstance().reportPage(this, "TransferDetailPage");
        setContentView(R.layout.trip_train_activity_ripper_base);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63039b881cf478edddc52c4d3a09b8b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63039b881cf478edddc52c4d3a09b8b9", new Class[0], Void.TYPE);
        } else if (getIntent() != null) {
            Uri dataUri = getIntent().getData();
            if (dataUri != null) {
                Gson gson = new Gson();
                try {
                    // Both parameters hold JSON. "transfers" uses the TypeToken subclass to get
                    // its target type, while "transfer-trip" maps directly onto
                    // TrainListResult.TransferTrip.
                    String transferTripString = dataUri.getQueryParameter("transfers");
                    this.transferTripShowBean = (TransferTripShowBean) gson.fromJson(transferTripString, new TransferTripTypeToken(this).getType());
                    this.transferTrip = gson.fromJson(dataUri.getQueryParameter("transfer-trip"), TrainListResult.TransferTrip.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    ActivityRouter.onInvalidParams(TrainListDetailTransferActivity.class, "train", this);
                    finish();
                }
                // Either bean being null, whether from a missing parameter or a JSON body that
                // decodes to null, counts as invalid input. The router is told about it and the
                // activity is finished.
                if (this.transferTripShowBean == null || this.transferTrip == null) {
                    ActivityRouter.onInvalidParams(TrainListDetailTransferActivity.class, "train", this);
                    finish();
                }
                // The filter action is the fully qualified class name plus ".finished", so only a
                // broadcast sent with that exact action reaches finishReceiver.
                registerReceiver(this.finishReceiver, new IntentFilter("com.meituan.android.train.ripper.activity.TrainListDetailTransferActivity.finished"));
                this.finishReceiverRegistered = true;
                // When the bean is null, displaySeats keeps the empty list from the constructor.
                if (this.transferTripShowBean != null) {
                    this.displaySeats = this.transferTripShowBean.displaySeats;
                }
            }
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef2282db1a6501817d30af67f8647890", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef2282db1a6501817d30af67f8647890", new Class[0], Void.TYPE);
        } else {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e9f549a083172ef3652c8f6e4a08ad8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e9f549a083172ef3652c8f6e4a08ad8", new Class[0], Void.TYPE);
            } else {
                Bundle bundle;
                // The bundle keys match the URI parameter names, and both beans are stored as
                // Serializable for the fragment to read back.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c846c0dfa6864677fd5d06196788dc73", 4611686018427387904L, new Class[0], Bundle.class)) {
                    bundle = (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c846c0dfa6864677fd5d06196788dc73", new Class[0], Bundle.class);
                } else {
                    bundle = new Bundle();
                    bundle.putSerializable("transfers", this.transferTripShowBean);
                    bundle.putSerializable("transfer-trip", this.transferTrip);
                }
                // replace() into R.id.content under a fixed tag means a second call swaps the
                // fragment out instead of stacking another one.
                getSupportFragmentManager().beginTransaction().replace(R.id.content, TrainTransferDetailFragment.newInstance(bundle), "tag_train_list_detail_transfer").commit();
            }
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b79fe6ab974475ab9d392e1a271fbee5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b79fe6ab974475ab9d392e1a271fbee5", new Class[0], Void.TYPE);
                return;
            }
            // The title is built from the trip's from and to station names through a format string
            // resource; without a bean the middle text is left as it is.
            setActionBarColor(R.color.trip_train_hold_seat_top_bg);
            Toolbar toolbar = getToolbar();
            if (this.transferTripShowBean != null) {
                ((TextView) toolbar.findViewById(R.id.middle_text)).setText(getString(R.string.trip_train_from_to_city, new Object[]{this.transferTripShowBean.fromStationName, this.transferTripShowBean.toStationName}));
            }
        }
    }

    @Override // com.meituan.android.trafficayers.base.activity.BaseTrafficActivity
    public final int getActionBarLayoutId() {
        return R.layout.trip_train_layout_actionbar_submit_order;
    }

    /**
     * Stores the seat chosen for one leg: index 0 is the first leg and 1 the second. List.set does
     * not grow the list, so the bean's list must already have an entry at that index.
     */
    public final void setSeat(int index, Seat seat) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(index), seat}, this, changeQuickRedirect, false, "662922f93bc51e4a803731c2602d422d", 4611686018427387904L, new Class[]{Integer.TYPE, Seat.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index), seat}, this, changeQuickRedirect, false, "662922f93bc51e4a803731c2602d422d", new Class[]{Integer.TYPE, Seat.class}, Void.TYPE);
            return;
        }
        // A null seat means the chosen class has no tickets. The user is warned once, and the null
        // is still stored below.
        if (seat == null && !this.noTicketWarned) {
            ToastUtils.show(this, "当前座席无票，请切换座席或更换车次");
            this.noTicketWarned = true;
        }
        this.displaySeats.set(index, seat);
    }

    /**
     * Opens the train list so the user can pick a different train for one leg. transferIndex is 1
     * for the first leg and 2 for the second, and it is passed on as the process mode.
     */
    public final void chooseTrain(int transferIndex) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(transferIndex)}, this, changeQuickRedirect, false, "3280738f6727bfda1abfa0448bcbbb95", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(transferIndex)}, this, changeQuickRedirect, false, "3280738f6727bfda1abfa0448bcbbb95", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The list query is rebuilt from this activity's own intent; if it cannot be parsed,
        // nothing is launched.
        TrainListParam listParam = TrainNumberListActivity.parseListParam(getIntent());
        if (listParam != null) {
            TrainTransferProcessParams processParams = new TrainTransferProcessParams();
            processParams.mode = transferIndex;
            processParams.data = this.transferTripShowBean;
            Intent intent = TrainNumberListActivity.buildTransferIntent(this, listParam, processParams);
            // The request code tells onActivityResult which leg to replace: 1 gives 101 and leg 0,
            // while any other value gives 102 and leg 1.
            if (transferIndex == 1) {
                startActivityForResult(intent, 101);
            } else {
                startActivityForResult(intent, 102);
            }
        }
    }

    /**
     * Builds the transfer submit-order intent from both beans and this activity's intent. Callers
     * first put "submit_order_config_strategy" on that intent, so the extra travels along with it.
     */
    void startSubmitOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be20656c168970fb6152f450196762ae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be20656c168970fb6152f450196762ae", new Class[0], Void.TYPE);
            return;
        }
        // The 12306 account that is not logged in is stored on this activity's intent before that
        // intent is passed into transferSubmitOrderIntent below.
        getIntent().putExtra("account12306OnLogout", Login12306Manager.getNotLoginAccount(this));
        // This uses request code 101, the same code as first-leg selection. onActivityResult only
        // acts when the result carries an "arg_select_train" train.
        startActivityForResult(TrainIntents.transferSubmitOrderIntent(this, this.transferTripShowBean, this.transferTrip, getIntent()), 101);
    }

    /**
     * Only results that carry a TrainInfo under "arg_select_train" are handled. Code 101 replaces
     * leg 0 and code 102 replaces leg 1, and any other code, a null intent or a missing train
     * leaves the page unchanged.
     */
    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "a02cf7bbc967e41f77a97b8fbf5f9199", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "a02cf7bbc967e41f77a97b8fbf5f9199", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            TrainListResult.TrainInfo train = (TrainListResult.TrainInfo) data.getSerializableExtra("arg_select_train");
            if (train != null && requestCode == 101) {
                resetTrain(0, train);
                // A leg-specific key together with the shared change event lets blocks react
                // either to one leg or to any change.
                notifyTransferChanged(this.transferTripShowBean, "KEY_TRANSFER_CHANGE_FIRST");
            } else if (train != null && requestCode == 102) {
                resetTrain(1, train);
                notifyTransferChanged(this.transferTripShowBean, "KEY_TRANSFER_CHANGE_SECOND");
            }
        }
    }

    /**
     * transferIndex is zero-based here, unlike chooseTrain. After the bean updates itself,
     * displaySeats is read again in case the bean replaced its list.
     */
    private void resetTrain(int transferIndex, TrainListResult.TrainInfo trainInfo) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(transferIndex), trainInfo}, this, changeQuickRedirect, false, "b95ec9815674d84b351204c7239c9223", 4611686018427387904L, new Class[]{Integer.TYPE, TrainListResult.TrainInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(transferIndex), trainInfo}, this, changeQuickRedirect, false, "b95ec9815674d84b351204c7239c9223", new Class[]{Integer.TYPE, TrainListResult.TrainInfo.class}, Void.TYPE);
            return;
        }
        this.transferTripShowBean.resetTrain(transferIndex, trainInfo);
        this.displaySeats = this.transferTripShowBean.displaySeats;
    }

    /**
     * Called by the fragment with the model its blocks share: the page listens to the blocks' leg
     * changes, seat picks, the submit tap and the user's seat taps on it.
     */
    public final void setRipperModel(RipperModel model) {
        this.ripperModel = model;
        // Leg-change events map to chooseTrain(1) and chooseTrain(2), seat-check events map to
        // setSeat(0) and setSeat(1), and the Boolean event decides whether submission goes ahead.
        RipperEventUtils.registerEvent(model, "KEY_TRANSFER_DETAIL_CHANGE_FIRST", Object.class, new ChangeFirstTrainAction(this));
        RipperEventUtils.registerEvent(model, "KEY_TRANSFER_DETAIL_CHANGE_SECOND", Object.class, new ChangeSecondTrainAction(this));
        RipperEventUtils.registerEvent(model, "KEY_TRANSFER_DETAIL_SEAT_CHECK_FIRST", Seat.class, new FirstSeatCheckAction(this));
        RipperEventUtils.registerEvent(model, "KEY_TRANSFER_DETAIL_SEAT_CHECK_SECOND", Seat.class, new SecondSeatCheckAction(this));
        RipperEventUtils.registerEvent(model, "KEY_TRANSFER_DETAIL_CAN_NOT_BUY", Boolean.class, new CombinedOrderSupportAction(this));
        RipperEventUtils.registerEvent(model, "KEY_TRANSFER_DETAIL_SEAT_CHECK_USER_CLICK", Object.class, new SeatCheckUserClickAction(this));
    }

    /**
     * Posts twice in a fixed order: first to the given leg key, then to "KEY_TRANSFER_CHANGED",
     * both with the same bean. ripperModel must already have been set.
     */
    public final void notifyTransferChanged(TransferTripShowBean transfer, String key) {
        if (PatchProxy.isSupport(new Object[]{transfer, key}, this, changeQuickRedirect, false, "38941013161f2bb19343f6cc7c26436d", 4611686018427387904L, new Class[]{TransferTripShowBean.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{transfer, key}, this, changeQuickRedirect, false, "38941013161f2bb19343f6cc7c26436d", new Class[]{TransferTripShowBean.class, String.class}, Void.TYPE);
            return;
        }
        RipperEventUtils.postEvent(this.ripperModel, key, transfer);
        RipperEventUtils.postEvent(this.ripperModel, "KEY_TRANSFER_CHANGED", transfer);
    }

    @Override // android.app.Activity
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17f35d64d5184ab1b04aa8628163d93a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17f35d64d5184ab1b04aa8628163d93a", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The flag check keeps onDestroy from unregistering when onCreate never reached
        // registration, for example when there was no data URI.
        if (this.finishReceiver != null && this.finishReceiverRegistered) {
            unregisterReceiver(this.finishReceiver);
        }
    }

    /**
     * Ends the page-speed measurement that TrainPageReporter started in onCreate under the same
     * "TransferDetailPage" name.
     */
    @Override // com.meituan.android.trafficayers.base.activity.BaseTrafficActivity, android.app.Activity
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4104233afa361e4483438feb7571b16", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4104233afa361e4483438feb7571b16", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        TrainPageReporter.getInstance().stopPageSpeed("TransferDetailPage");
    }

    /**
     * Subclassing TypeToken keeps the generic argument available at runtime, so Gson can read the
     * target type through getType().
     */
    public static final class TransferTripTypeToken extends TypeToken<TransferTripShowBean> {
        public final TrainListDetailTransferActivity activity;

        public TransferTripTypeToken(TrainListDetailTransferActivity activity) {
            super();
            this.activity = activity;
        }
    }

    /**
     * Reports a fixed click event with this activity as the context and does nothing else with the
     * payload.
     */
    public static final class ClickReportAction implements Action1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TrainListDetailTransferActivity activity;

        public ClickReportAction(TrainListDetailTransferActivity activity) {
            this.activity = activity;
        }

        public final void call(Object object) {
            if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "0046301020b42b483a792b0c3bcdba27", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "0046301020b42b483a792b0c3bcdba27", new Class[]{Object.class}, Void.TYPE);
            } else {
                StatisticsUtils.reportClick(this.activity, "b_o97f6lj1", "c_yaclmhi5", null);
            }
        }
    }

    /**
     * Handles the first-leg change event by opening the train list in mode 1 and then reporting a
     * click.
     */
    public static final class ChangeFirstTrainAction implements Action1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TrainListDetailTransferActivity activity;

        public ChangeFirstTrainAction(TrainListDetailTransferActivity activity) {
            this.activity = activity;
        }

        public final void call(Object object) {
            if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "1200abb84799cf13e31a779d2d093929", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "1200abb84799cf13e31a779d2d093929", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            this.activity.chooseTrain(1);
            StatisticsUtils.reportClick(TrainListDetailTransferActivity.getHostActivity(this.activity), "b_4lytyzit", "c_yaclmhi5", null);
        }
    }

    /**
     * Handles the second-leg change event. It reports the same click id as the first-leg action,
     * then opens the train list in mode 2.
     */
    public static final class ChangeSecondTrainAction implements Action1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TrainListDetailTransferActivity activity;

        public ChangeSecondTrainAction(TrainListDetailTransferActivity activity) {
            this.activity = activity;
        }

        public final void call(Object object) {
            if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "78d003b990fa5f3e20778f2c2be7700b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "78d003b990fa5f3e20778f2c2be7700b", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            StatisticsUtils.reportClick(TrainListDetailTransferActivity.getHostActivity(this.activity), "b_4lytyzit", "c_yaclmhi5", null);
            this.activity.chooseTrain(2);
        }
    }

    /**
     * A payload that is null or not a Seat is passed on as null, which setSeat treats as no ticket
     * for leg 0.
     */
    public static final class FirstSeatCheckAction implements Action1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TrainListDetailTransferActivity activity;

        public FirstSeatCheckAction(TrainListDetailTransferActivity activity) {
            this.activity = activity;
        }

        public final void call(Object object) {
            if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "ee4295e52d78c36e9ad36d5cfd82dad1", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "ee4295e52d78c36e9ad36d5cfd82dad1", new Class[]{Object.class}, Void.TYPE);
            } else if (object == null || !(object instanceof Seat)) {
                this.activity.setSeat(0, null);
            } else {
                this.activity.setSeat(0, (Seat) object);
            }
        }
    }

    /**
     * Same as FirstSeatCheckAction, but it writes seat slot 1 for the second leg.
     */
    public static final class SecondSeatCheckAction implements Action1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TrainListDetailTransferActivity activity;

        public SecondSeatCheckAction(TrainListDetailTransferActivity activity) {
            this.activity = activity;
        }

        public final void call(Object object) {
            if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "85e118a09f67943c3b7c451aadc2103f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "85e118a09f67943c3b7c451aadc2103f", new Class[]{Object.class}, Void.TYPE);
            } else if (object == null || !(object instanceof Seat)) {
                this.activity.setSeat(1, null);
            } else {
                this.activity.setSeat(1, (Seat) object);
            }
        }
    }

    /**
     * Receives whether combined ordering is possible. The click is reported first whatever the
     * value, and only an explicit true moves on to submission.
     */
    public static final class CombinedOrderSupportAction implements Action1<Boolean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TrainListDetailTransferActivity activity;

        public CombinedOrderSupportAction(TrainListDetailTransferActivity activity) {
            this.activity = activity;
        }

        public final void call(Boolean result) {
            Boolean supported = result;
            if (PatchProxy.isSupport(new Object[]{supported}, this, changeQuickRedirect, false, "70e62c809e90497f761b65c99dbbbf3d", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{supported}, this, changeQuickRedirect, false, "70e62c809e90497f761b65c99dbbbf3d", new Class[]{Boolean.class}, Void.TYPE);
                return;
            }
            StatisticsUtils.reportClick(TrainListDetailTransferActivity.getHostActivity(this.activity), "b_5ngapo0s", "c_yaclmhi5", null);
            // A null payload counts as false, so the user gets the toast saying combined ordering
            // is not supported and must buy each leg separately.
            if (supported == null || !supported.booleanValue()) {
                ToastUtils.show(this.activity, "暂不支持合并下单，请分段重新搜索后分开购买，给您造成的不便敬请原谅");
            } else {
                TrainListDetailTransferActivity target = this.activity;
                if (PatchProxy.isSupport(new Object[0], target, TrainListDetailTransferActivity.changeQuickRedirect, false, "50fcda2459a71beb52956b2c5e122255", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], target, TrainListDetailTransferActivity.changeQuickRedirect, false, "50fcda2459a71beb52956b2c5e122255", new Class[0], Void.TYPE);
                } else if (!PassportCompat.getInstance(target).isLoggedIn(target)) {
                    // Log in first; the order is submitted from the login callback.
                    PassportCompat.getInstance(target).login(target, new SubmitOrderLoginCallback(target));
                } else {
                    // Strategy 0 is written to the intent just before submission, and
                    // startSubmitOrder passes that intent into the submit-order intent.
                    target.getIntent().putExtra("submit_order_config_strategy", 0);
                    target.startSubmitOrder();
                }
            }
        }
    }

    /**
     * Only reports the user's tap on a seat. The seat value itself arrives through the separate
     * seat-check events.
     */
    public static final class SeatCheckUserClickAction implements Action1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TrainListDetailTransferActivity activity;

        public SeatCheckUserClickAction(TrainListDetailTransferActivity activity) {
            this.activity = activity;
        }

        public final void call(Object object) {
            if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "62b36fd1ff72ecbd0cc04e63d28bbcb6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "62b36fd1ff72ecbd0cc04e63d28bbcb6", new Class[]{Object.class}, Void.TYPE);
            } else {
                StatisticsUtils.reportClick(TrainListDetailTransferActivity.getHostActivity(this.activity), "b_fr7elym3", "c_yaclmhi5", null);
            }
        }
    }

    public static final class SubmitOrderLoginCallback implements LoginCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TrainListDetailTransferActivity activity;

        public SubmitOrderLoginCallback(TrainListDetailTransferActivity activity) {
            this.activity = activity;
        }

        /**
         * Only a successful login continues to submission, with the same strategy extra as the
         * already-logged-in path; a failed or cancelled login leaves the page as it was.
         */
        public final void onLoginResult(boolean z) {
            if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "4d8c93858b71fa31e2e25fb420aa5620", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "4d8c93858b71fa31e2e25fb420aa5620", new Class[]{Boolean.TYPE}, Void.TYPE);
            } else if (z) {
                this.activity.getIntent().putExtra("submit_order_config_strategy", 0);
                TrainListDetailTransferActivity.launchSubmitOrder(this.activity);
            }
        }
    }
}
