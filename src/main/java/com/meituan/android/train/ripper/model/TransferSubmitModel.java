/*
 * Submits a transfer order built from the form state and delivers the outcome. The constructor
 * stores the context, the SubmitOrderState and a search range. load reads the current user's token
 * and id and builds the request parameter from the state. If that parameter cannot be built, it
 * delivers an IllegalStateException without sending anything. Otherwise it sends
 * transferSubmitOrder on the io scheduler, and the TransferSubmitResult or the request error
 * reaches deliver on the main thread. Listeners can therefore receive any of three kinds of
 * object.
 */
package com.meituan.android.train.ripper.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.ViewLifeCycle;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.train.model.SearchConfig;
import com.meituan.android.train.request.bean.TransferSubmitResult;
import com.meituan.android.train.request.param.TranferSubmitOrderParam;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.ripper.block.submitorder.submit.SubmitOrderState;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class TransferSubmitModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Read when load runs, not at construction, so changes made to this state object after the
     * model is built are still sent.
     */
    private SubmitOrderState submitState;
    private SearchConfig.Range range;

    public TransferSubmitModel(String tag, ViewLifeCycle viewLifeCycle, SubmitOrderState submitState, Context context,
            SearchConfig.Range range) {
        super(tag, viewLifeCycle);
        if (PatchProxy.isSupport(new Object[]{tag, viewLifeCycle, submitState, context, range}, this, changeQuickRedirect, false, "34760f35ebdfa55e3d0b64ed3057bf8f", 6917529027641081856L, new Class[]{String.class, ViewLifeCycle.class, SubmitOrderState.class, Context.class, SearchConfig.Range.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, viewLifeCycle, submitState, context, range}, this, changeQuickRedirect, false, "34760f35ebdfa55e3d0b64ed3057bf8f", new Class[]{String.class, ViewLifeCycle.class, SubmitOrderState.class, Context.class, SearchConfig.Range.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.submitState = submitState;
        this.range = range;
    }

    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4382e231fe885720f1674ed2eedf0027", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4382e231fe885720f1674ed2eedf0027", new Class[0], Void.TYPE);
            return;
        }
        // The token and user id come from UserManager without first checking the login state. The
        // numeric user id is turned into text with String.valueOf.
        String token = UserManager.getInstance(context).getToken(context);
        String userId = String.valueOf(UserManager.getInstance(context).getUserId(context));
        // The insurance id is sent as its own request argument, separate from the built parameter
        // object.
        String insuranceId = submitState.insuranceId;
        TranferSubmitOrderParam param = TranferSubmitOrderParam.build(submitState, context);
        // No request when the legs could not all be built: the form gets an error instead.
        if (param == null) {
            deliver(new IllegalStateException("transfer order without all its legs"));
            return;
        }
        // The same token and user id are written into the param and also passed as separate
        // arguments to transferSubmitOrder.
        param.userId = userId;
        param.token = token;
        Observable observable = TrainRestAdapter.getInstance(context).transferSubmitOrder(token, userId, insuranceId, param);
        // Success and failure both end in deliver on the main thread, after avoidStateLoss has
        // been applied.
        observable.subscribeOn(Schedulers.io()).compose(avoidStateLoss.avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<TransferSubmitResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(TransferSubmitResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "ffde2dd94e1f1cb8eb1d47e759cdd3af", 4611686018427387904L, new Class[]{TransferSubmitResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "ffde2dd94e1f1cb8eb1d47e759cdd3af", new Class[]{TransferSubmitResult.class}, Void.TYPE);
                } else {
                    TransferSubmitModel.this.deliver(result);
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "23825d2ee11d698e816cede93486874d", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "23825d2ee11d698e816cede93486874d", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    TransferSubmitModel.this.deliver(throwable);
                }
            }
        });
    }
}
