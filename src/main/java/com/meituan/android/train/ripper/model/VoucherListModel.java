/*
 * Fetches the list of vouchers available for a trip. The request carries the login token, a
 * caller-supplied token, a 12306 user name, the agent name, and the station codes and seat price
 * from an optional parameter object. The constructor stores the application context, token and
 * parameters. It also subscribes to the 12306 account-change event so that userName follows the
 * latest account. Callers start the request with loadData(), which observes on the main thread
 * before applying the state-loss transformer and sends the result or Throwable to deliverResult.
 */
package com.meituan.android.train.ripper.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.param.VoucherNewParam;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.ripper.block.common.login12306.Login12306ViewModel;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class VoucherListModel extends BaseModel {
    /**
     * When this redirect is set and supports a method, the guarded method hands its arguments to
     * PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context appContext;
    /**
     * Written only by the account-change event handler. It stays null until the first event
     * arrives, and loadData sends whatever value it holds at that moment.
     */
    private String userName;
    private String userToken;
    /**
     * May be null. loadData then sends empty station codes and a seat price of 0.0 instead of
     * reading its fields.
     */
    private VoucherNewParam voucherParam;

    public VoucherListModel(String key, Context context, Block block, String userToken, RipperModel ripperModel, VoucherNewParam voucherNewParam) {
        super(key, block);
        if (PatchProxy.isSupport(new Object[]{key, context, block, userToken, ripperModel, voucherNewParam}, this, changeQuickRedirect, false, "c4d64a04b95fa81cf417357b37a307b9", 6917529027641081856L, new Class[]{String.class, Context.class, Block.class, String.class, RipperModel.class, VoucherNewParam.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, context, block, userToken, ripperModel, voucherNewParam}, this, changeQuickRedirect, false, "c4d64a04b95fa81cf417357b37a307b9", new Class[]{String.class, Context.class, Block.class, String.class, RipperModel.class, VoucherNewParam.class}, Void.TYPE);
            return;
        }
        // Keeping the application context means the model never holds the caller's own context. A
        // null context throws a NullPointerException here.
        this.appContext = context.getApplicationContext();
        this.userToken = userToken;
        this.voucherParam = voucherNewParam;
        // Keeps the user name in sync with the 12306 account published under this key
        RipperEventUtils.registerEvent(ripperModel, TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_INFO_CHANGED, Login12306ViewModel.Account.class, new Action1<Login12306ViewModel.Account>() {
            public static ChangeQuickRedirect patchRedirect;

            public final void call(Login12306ViewModel.Account account) {
                if (PatchProxy.isSupport(new Object[]{account}, this, patchRedirect, false, "9ff1802c2d5a73ace0f93e1574816427", 4611686018427387904L, new Class[]{Login12306ViewModel.Account.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{account}, this, patchRedirect, false, "9ff1802c2d5a73ace0f93e1574816427", new Class[]{Login12306ViewModel.Account.class}, Void.TYPE);
                } else {
                    // A null account clears the name to an empty string rather than null. Each
                    // later event overwrites the value, so the most recent account wins.
                    VoucherListModel.this.userName = account == null ? "" : account.name;
                }
            }
        });
    }

    /**
     * The first token argument is resolved in three steps: a redirect for a separate lookup is
     * tried first, then the UserManager token if the user is logged in, and otherwise an empty
     * string. The second token is the one passed to the constructor.
     */
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68f7f03a26efde831814326a22099f2f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68f7f03a26efde831814326a22099f2f", new Class[0], Void.TYPE);
        } else {
            // Unlike the other models here, observeOn comes before compose, so the state-loss
            // transformer receives items already on the main thread.
            TrainRestAdapter.getInstance(this.appContext).getVoucherList(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0552b82edf10e8b815bd4b9b1f8ca2b", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0552b82edf10e8b815bd4b9b1f8ca2b", new Class[0], String.class) : UserManager.getInstance(this.appContext).isLoggedIn(this.appContext) ? UserManager.getInstance(this.appContext).getToken(this.appContext) : "", this.userToken, this.userName, TrainAgentUtils.getAgentName(), this.voucherParam == null ? "" : this.voucherParam.departStationCode, this.voucherParam == null ? "" : this.voucherParam.arriveStationCode, this.voucherParam == null ? 0.0 : this.voucherParam.seatPrice).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(avoidStateLoss.avoidStateLoss()).subscribe(new Action1<Object>() {
                public static ChangeQuickRedirect patchRedirect;

                public final void call(Object obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "ab10a43fbc6108651f04799dd55e0d7b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "ab10a43fbc6108651f04799dd55e0d7b", new Class[]{Object.class}, Void.TYPE);
                    } else {
                        // The voucher response is delivered as a plain Object, leaving any cast to
                        // the receiver.
                        VoucherListModel.this.deliverResult(obj);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect patchRedirect;

                public final void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "7432f34c494ae489e63befa5f8b24d3e", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "7432f34c494ae489e63befa5f8b24d3e", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Failures go through the same deliverResult call as data, so receivers
                        // must check for a Throwable.
                        VoucherListModel.this.deliverResult((Object) throwable);
                    }
                }
            });
        }
    }
}
