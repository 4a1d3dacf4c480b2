/*
 * Sends the user's token and a SignNoPasswordPayPostParam through
 * TrainRestAdapter.signNoPasswordPay and passes the outcome to the RipperModel base. The
 * constructor stores the context and creates postParam, and load reads both. The success and error
 * callbacks both call onResult, one with the SignNoPasswordPayResult and one with the Throwable.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.WhiteBoard;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.train.request.bean.grabticket.SignNoPasswordPayPostParam;
import com.meituan.android.train.request.bean.grabticket.SignNoPasswordPayResult;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.hotel.android.compat.passport.UserCenter;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SignNoPasswordPayModel extends RipperModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used both to look up the UserCenter and to get the rest adapter in load.
     */
    private Context context;
    /**
     * Created once per model. Callers fill it before requesting this model (load), and every request
     * sends its current contents.
     */
    public SignNoPasswordPayPostParam postParam;

    public SignNoPasswordPayModel(Context context, String str, WhiteBoard whiteBoard) {
        // The key string and whiteboard go to the base class. context and postParam are assigned
        // only on the local path after the dispatch check.
        super(str, whiteBoard);
        if (PatchProxy.isSupport(new Object[]{context, str, whiteBoard}, this, changeQuickRedirect, false, "3cc38094be5516273c0ad65a806d385c", 6917529027641081856L, new Class[]{Context.class, String.class, WhiteBoard.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, whiteBoard}, this, changeQuickRedirect, false, "3cc38094be5516273c0ad65a806d385c", new Class[]{Context.class, String.class, WhiteBoard.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.postParam = new SignNoPasswordPayPostParam();
    }

    public final void load() {
        String token;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ff98ae4bdb599fae213cce49e21691e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ff98ae4bdb599fae213cce49e21691e", new Class[0], Void.TYPE);
            return;
        }
        // When there is no UserCenter, the request still goes out, with "" as its token, instead
        // of failing here.
        UserCenter userCenter = UserManager.getUserCenter(this.context);
        if (userCenter != null) {
            token = userCenter.getToken(this.context);
        } else {
            token = "";
        }
        // The stream is composed with the inherited avoidStateLoss transformer before subscribing.
        // The Subscription is not kept, so a load cannot be cancelled from here, and each call
        // sends a new request carrying postParam's contents at that moment.
        TrainRestAdapter.getInstance(this.context).signNoPasswordPay(token, this.postParam).compose(avoidStateLoss.avoidStateLoss()).subscribe(new Action1<SignNoPasswordPayResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(SignNoPasswordPayResult signNoPasswordPayResult) {
                if (PatchProxy.isSupport(new Object[]{signNoPasswordPayResult}, this, changeQuickRedirect, false, "a2da37da7199ff67431c58718dd7332e", 4611686018427387904L, new Class[]{SignNoPasswordPayResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{signNoPasswordPayResult}, this, changeQuickRedirect, false, "a2da37da7199ff67431c58718dd7332e", new Class[]{SignNoPasswordPayResult.class}, Void.TYPE);
                } else {
                    // A successful response is passed unchanged to onResult.
                    SignNoPasswordPayModel.this.onResult(signNoPasswordPayResult);
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "88ebe0427c20f5aba12b9f5af794b06e", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "88ebe0427c20f5aba12b9f5af794b06e", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // A failed request reaches the same onResult name with the Throwable, so
                    // errors end up where results do rather than being thrown.
                    SignNoPasswordPayModel.this.onResult(th);
                }
            }
        });
    }
}
