/*
 * Requests the train switch settings and delivers them. The constructor builds a parameter map
 * once, holding the platform, the app version name, the device uuid, the agent name and a student
 * flag of "0". load sends that same map with getTrainSwitch on the io scheduler and passes the
 * response or the error to deliver on the main thread. No member of this class changes the map
 * after construction, so repeated loads send identical values.
 */
package com.meituan.android.train.ripper.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.AppInfo;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.hotel.android.compat.config.AppConfigManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public final class TrainSwitchModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Built once in the constructor and reused by every load. It stays null if either patch check
     * in the constructor returns early.
     */
    private Map<String, String> params;

    /**
     * Takes a StateLossAvoider rather than a ViewLifeCycle and passes it straight to the BaseModel
     * constructor.
     */
    public TrainSwitchModel(String tag, StateLossAvoider viewLifeCycle, Context context) {
        super(tag, viewLifeCycle);
        if (PatchProxy.isSupport(new Object[]{tag, viewLifeCycle, context}, this, changeQuickRedirect, false, "8f2e4e2b642dde746ed2aa7e35e7acb2", 6917529027641081856L, new Class[]{String.class, StateLossAvoider.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, viewLifeCycle, context}, this, changeQuickRedirect, false, "8f2e4e2b642dde746ed2aa7e35e7acb2", new Class[]{String.class, StateLossAvoider.class, Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        // A second patch check guards the parameter setup. When it fires, context is already
        // stored but params is never built.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "028797460b2418feca8f37a7b5dbf0a7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "028797460b2418feca8f37a7b5dbf0a7", new Class[0], Void.TYPE);
            return;
        }
        this.params = new HashMap();
        this.params.put("utm_medium", AppInfo.getPlatform());
        this.params.put("version_name", AppConfigManager.getInstance().getVersionName());
        this.params.put("uuid", AppConfigManager.getInstance().getUuid());
        this.params.put("train_source", TrainAgentUtils.getAgentName());
        // Fixed at "0" here, whatever the user chose elsewhere; nothing in this class changes it
        // later.
        this.params.put("is_student", "0");
    }

    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aabe11da2c66c295d735029402ad4102", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aabe11da2c66c295d735029402ad4102", new Class[0], Void.TYPE);
            return;
        }
        // The first argument to getTrainSwitch is false on every call. The response is typed only
        // as Object and is delivered as is, while a Throwable goes through the second callback.
        // Both callbacks run on the main thread.
        TrainRestAdapter.getInstance(this.context).getTrainSwitch(false, this.params).subscribeOn(rx.schedulers.Schedulers.io()).compose(avoidStateLoss.avoidStateLoss()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "48c0de1a191c1ca93e89b4079cd56cb7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "48c0de1a191c1ca93e89b4079cd56cb7", new Class[]{Object.class}, Void.TYPE);
                } else {
                    TrainSwitchModel.this.deliver(obj);
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "0c8e24d989397ccd48528d54cd42db2c", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "0c8e24d989397ccd48528d54cd42db2c", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    TrainSwitchModel.this.deliver(th);
                }
            }
        });
    }
}
