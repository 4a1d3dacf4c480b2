package com.meituan.android.train.ripper.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.activity.BaseTrafficActivity;
import com.meituan.android.trafficayers.debug.Debuggable;
import com.meituan.android.trafficayers.utils.ActivityRouter;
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for a two-leg transfer trip. Both legs arrive as JSON in the launching URI. A leg
 * is changed by going to the train list for a result, and submitting opens the order page.
 */
public class TrainListDetailTransferActivity extends BaseTrafficActivity implements Debuggable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RipperModel ripperModel;
    /**
     * Set after the no-ticket toast has been shown, so several sold-out seats warn only once per
     * activity instance.
     */
    public boolean noTicketWarned;
    private Activity hostActivity;
    private TransferTripShowBean transferTripShowBean;
    private TrainListResult.TransferTrip transferTrip;
    /**
     * One entry per leg: index 0 is the first leg and 1 the second. Once taken from the bean, it
     * is the bean's own list object, so setSeat also changes the bean.
     */
    private List<Seat> displaySeats;
    private FinishActivityBroadcastReceiver finishReceiver;
    private boolean finishReceiverRegistered;


    public TrainListDetailTransferActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5e4b0f4afeea3f0ff343a5da9a35a19", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5e4b0f4afeea3f0ff343a5da9a35a19", new Class[0], Void.TYPE);
            return;
        }
        this.noTicketWarned = false;
        this.hostActivity = this;
        // setSeat needs the list taken from the bean in onCreate. On this empty list, any index
        // throws IndexOutOfBoundsException.
        this.displaySeats = new ArrayList();
        this.finishReceiver = new FinishActivityBroadcastReceiver();
    }

    // Accessors used by the listener classes of this activity.
    public static Activity getHostActivity(TrainListDetailTransferActivity activity) {
        return activity.hostActivity;
    }

    /**
     * Called by the login callback once login succeeds.
     */
    public static void launchSubmitOrder(TrainListDetailTransferActivity activity) {
        activity.startSubmitOrder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "44a741564998284c081d769db0e77034", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "44a741564998284c081d769db0e77034", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Pairs with stopPageSpeed in onStop under the same page name.
        TrainPageReporter.getInstance().reportPage(this, "TransferDetailPage");
        setContentView(R.layout.trip_train_activity_ripper_base);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63039b881cf478edddc52c4d3a09b8b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63039b881cf478edddc52c4d3a09b8b9", new Class[0], Void.TYPE);
        } else if (getIntent() != null) {
            Uri dataUri = getIntent().getData();
            if (dataUri != null) {
                Gson gson = new Gson();
                try {
                    // "transfers" holds the display bean and "transfer-trip" holds the trip, both
                    // as JSON. The fragment's arguments below use the same two keys.
                    String transferTripString = dataUri.getQueryParameter("transfers");
                    // The TypeToken subclass supplies the bean type to Gson.
                    this.transferTripShowBean = (TransferTripShowBean) gson.fromJson(transferTripString, new TrainListDetailTransferActivity$1(this).getType());
                    this.transferTrip = gson.fromJson(dataUri.getQueryParameter("transfer-trip"), TrainListResult.TransferTrip.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    ActivityRouter.onInvalidParams(TrainListDetailTransferActivity.class, "train", this);
                    finish();
                }
                // An absent query parameter reaches Gson as null and yields null without an
                // exception, so a missing value is caught here rather than in the catch.
                if (this.transferTripShowBean == null || this.transferTrip == null) {
                    ActivityRouter.onInvalidParams(TrainListDetailTransferActivity.class, "train", this);
                    finish();
                }
                // Other screens can close this one by broadcasting this action. The receiver is
                // released in onDestroy.
                registerReceiver(this.finishReceiver, new IntentFilter("com.meituan.android.train.ripper.activity.TrainListDetailTransferActivity.finished"));
                this.finishReceiverRegistered = true;
                // Still reached on the finishing paths above, so the bean may be null here.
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
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c846c0dfa6864677fd5d06196788dc73", 4611686018427387904L, new Class[0], Bundle.class)) {
                    bundle = (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c846c0dfa6864677fd5d06196788dc73", new Class[0], Bundle.class);
                } else {
                    // The fragment gets the same two objects under the same keys as the URI query,
                    // now as Serializable values instead of JSON.
                    bundle = new Bundle();
                    bundle.putSerializable("transfers", this.transferTripShowBean);
                    bundle.putSerializable("transfer-trip", this.transferTrip);
                }
                // The fragment goes into R.id.content, so the setContentView call above must run
                // first.
                getSupportFragmentManager().beginTransaction().replace(R.id.content, TrainTransferDetailFragment.newInstance(bundle), "tag_train_list_detail_transfer").commit();
            }
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b79fe6ab974475ab9d392e1a271fbee5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b79fe6ab974475ab9d392e1a271fbee5", new Class[0], Void.TYPE);
                return;
            }
            // The title shows the trip's start and end stations. It is left unset when no bean was
            // parsed.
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
     * Stores the seat chosen for one leg (0 or 1). A null seat means no ticket: the toast shows
     * only the first time, and the null is still stored.
     */
    public final void setSeat(int index, Seat seat) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(index), seat}, this, changeQuickRedirect, false, "662922f93bc51e4a803731c2602d422d", 4611686018427387904L, new Class[]{Integer.TYPE, Seat.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index), seat}, this, changeQuickRedirect, false, "662922f93bc51e4a803731c2602d422d", new Class[]{Integer.TYPE, Seat.class}, Void.TYPE);
            return;
        }
        if (seat == null && !this.noTicketWarned) {
            ToastUtils.show(this, "当前座席无票，请切换座席或更换车次");
            this.noTicketWarned = true;
        }
        this.displaySeats.set(index, seat);
    }

    /**
     * transferIndex is 1 for the first leg and 2 for the second, unlike the 0-based seat indexes.
     * Request code 101 brings the result back to leg 0, and any other index uses 102 for leg 1.
     * Nothing happens when the intent carries no list parameters.
     */
    public final void chooseTrain(int transferIndex) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(transferIndex)}, this, changeQuickRedirect, false, "3280738f6727bfda1abfa0448bcbbb95", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(transferIndex)}, this, changeQuickRedirect, false, "3280738f6727bfda1abfa0448bcbbb95", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        TrainListParam listParam = TrainNumberListActivity.parseListParam(getIntent());
        if (listParam != null) {
            TrainTransferProcessParams processParams = new TrainTransferProcessParams();
            processParams.mode = transferIndex;
            processParams.data = this.transferTripShowBean;
            Intent intent = TrainNumberListActivity.buildTransferIntent(this, listParam, processParams);
            if (transferIndex == 1) {
                startActivityForResult(intent, 101);
            } else {
                startActivityForResult(intent, 102);
            }
        }
    }

    void startSubmitOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be20656c168970fb6152f450196762ae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be20656c168970fb6152f450196762ae", new Class[0], Void.TYPE);
            return;
        }
        // Written onto this activity's own intent before that intent is handed to
        // SubmitOrderHelper.
        getIntent().putExtra("account12306OnLogout", Login12306Manager.getNotLoginAccount(this));
        startActivityForResult(TrainIntents.transferSubmitOrderIntent(this, this.transferTripShowBean, this.transferTrip, getIntent()), 101);
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "a02cf7bbc967e41f77a97b8fbf5f9199", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "a02cf7bbc967e41f77a97b8fbf5f9199", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying a selected train change anything. Code 101 replaces leg 0 and 102
        // replaces leg 1, then both the leg-specific event and the general change event are
        // posted.
        if (data != null) {
            TrainListResult.TrainInfo train = (TrainListResult.TrainInfo) data.getSerializableExtra("arg_select_train");
            if (train != null && requestCode == 101) {
                resetTrain(0, train);
                notifyTransferChanged(this.transferTripShowBean, "KEY_TRANSFER_CHANGE_FIRST");
            } else if (train != null && requestCode == 102) {
                resetTrain(1, train);
                notifyTransferChanged(this.transferTripShowBean, "KEY_TRANSFER_CHANGE_SECOND");
            }
        }
    }

    /**
     * transferIndex here is 0-based. displaySeats is re-read after the reset so it keeps pointing
     * at the bean's current list.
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
        RipperEventUtils.registerEvent(model, "KEY_TRANSFER_DETAIL_CHANGE_FIRST", Object.class, new TrainListDetailTransferActivity$3(this));
        RipperEventUtils.registerEvent(model, "KEY_TRANSFER_DETAIL_CHANGE_SECOND", Object.class, new TrainListDetailTransferActivity$4(this));
        RipperEventUtils.registerEvent(model, "KEY_TRANSFER_DETAIL_SEAT_CHECK_FIRST", Seat.class, new TrainListDetailTransferActivity$5(this));
        RipperEventUtils.registerEvent(model, "KEY_TRANSFER_DETAIL_SEAT_CHECK_SECOND", Seat.class, new TrainListDetailTransferActivity$6(this));
        RipperEventUtils.registerEvent(model, "KEY_TRANSFER_DETAIL_CAN_NOT_BUY", Boolean.class, new TrainListDetailTransferActivity$7(this));
        RipperEventUtils.registerEvent(model, "KEY_TRANSFER_DETAIL_SEAT_CHECK_USER_CLICK", Object.class, new TrainListDetailTransferActivity$8(this));
    }

    public final void notifyTransferChanged(TransferTripShowBean transfer, String key) {
        if (PatchProxy.isSupport(new Object[]{transfer, key}, this, changeQuickRedirect, false, "38941013161f2bb19343f6cc7c26436d", 4611686018427387904L, new Class[]{TransferTripShowBean.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{transfer, key}, this, changeQuickRedirect, false, "38941013161f2bb19343f6cc7c26436d", new Class[]{TransferTripShowBean.class, String.class}, Void.TYPE);
            return;
        }
        // The leg-specific key is posted first, then KEY_TRANSFER_CHANGED, both with the same
        // bean.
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
        if (this.finishReceiver != null && this.finishReceiverRegistered) {
            // Pairs with the registerReceiver call in onCreate.
            unregisterReceiver(this.finishReceiver);
        }
    }

    @Override // com.meituan.android.trafficayers.base.activity.BaseTrafficActivity, android.app.Activity
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4104233afa361e4483438feb7571b16", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4104233afa361e4483438feb7571b16", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // Ends the page-speed measurement started by reportPage in onCreate.
        TrainPageReporter.getInstance().stopPageSpeed("TransferDetailPage");
    }
}
