/*
 * Sends a fire-and-forget request that cancels seat-hold polling over the direct connection. The
 * config key "TRAIN_HOLD_SEAT", passed to the base model, decides whether load() reaches onLoad.
 * onLoad builds the request through the DirectRequestManager singleton with an empty parameter
 * object, the configured timeout and user info taken from the report source. The request runs on
 * the io scheduler, passes through avoidStateLoss and is delivered on the main thread, but both
 * its result and its errors are dropped. When direct connection is off, onNoConnection does
 * nothing, so no cancel is sent.
 */
package com.meituan.android.train.directconnect12306.holdseat;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.train.directconnect12306.DirectRequestManager;
import com.meituan.android.train.directconnect12306.JsRuntimeHelper;
import com.meituan.android.train.directconnect12306.TrainBaseModel;
import com.meituan.android.train.directconnect12306.TrainDirectConnectModel;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelPollingHoldSeatLoader extends TrainDirectConnectModel<CancelPollingHoldSeatModule.CancelPollingHoldSeatResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both fields are set only by the constructor and read only in onLoad; the reporter supplies
     * the user info for the request bundle.
     */
    private Context context;
    private TrainReportSource reporter;

    public CancelPollingHoldSeatLoader(String str, com.meituan.android.hplus.ripper.block.StateLossAvoider blockManager, TrainReportSource trainReportSource, Context context) {
        super(str, blockManager, "TRAIN_HOLD_SEAT");
        if (PatchProxy.isSupport(new Object[]{str, blockManager, trainReportSource, context}, this, changeQuickRedirect, false, "e519506bb7e7a76480591a5b24cd1169", 6917529027641081856L, new Class[]{String.class, BlockManager.class, TrainReportSource.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, blockManager, trainReportSource, context}, this, changeQuickRedirect, false, "e519506bb7e7a76480591a5b24cd1169", new Class[]{String.class, BlockManager.class, TrainReportSource.class, Context.class}, Void.TYPE);
            return;
        }
        this.reporter = trainReportSource;
        this.context = context;
    }

    @Override
    public final void onLoad(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "2f6264bd5f42bb1045be4f26f19f89e1", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "2f6264bd5f42bb1045be4f26f19f89e1", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The bundle is tagged "cancelpollingholdseat" and carries the request type i that
            // load() took from the configuration. CancelPollingHoldSeatParams has no fields, and
            // the inherited avoidStateLoss transformer is applied before results move to the main
            // thread.
            DirectRequestManager.getInstance().loadData(this.context, "cancelPollingHoldSeat", JsRuntimeHelper.wrapDataToJson(new CancelPollingHoldSeatModule.CancelPollingHoldSeatParams()), CancelPollingHoldSeatModule.CancelPollingHoldSeatResult.class, getConfigTimeout(), DirectRequestManager.buildBundle("cancelpollingholdseat", DirectRequestManager.getUserTrainInfo(this.reporter), i)).subscribeOn(rx.schedulers.Schedulers.io()).compose(avoidStateLoss()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<TrainBaseModel<CancelPollingHoldSeatModule.CancelPollingHoldSeatResult>>() {
                // the result of the cancel request is ignored
                public final void call(TrainBaseModel<CancelPollingHoldSeatModule.CancelPollingHoldSeatResult> trainBaseModel) {
                }
            }, new rx.functions.Action1<Throwable>() {
                // errors of the cancel request are ignored
                public final void call(Throwable th) {
                }
            });
        }
    }

    /**
     * No request is made when the configuration turns direct connection off for "TRAIN_HOLD_SEAT".
     */
    @Override
    public final void onNoConnection() {
    }
}
