/*
 * Produces an Account12306Info describing the user's 12306 account for a direct-connect model
 * keyed as TRAIN_LOGIN_12306. onLoad builds the result from the account name kept in local
 * storage. onNoConnection requests the account from the server using the user token and the public
 * accountToken field. Direct connection counts as enabled only when the superclass allows it and
 * the flag given to the constructor is true. Each path ends in deliverResult on the main thread,
 * with the Throwable delivered through the same call on failure.
 */
package com.meituan.android.train.ripper.model;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.train.directconnect12306.TrainDirectConnectModel;
import com.meituan.android.train.directconnect12306.TrainStorageModule;
import com.meituan.android.train.request.bean.Account12306Info;
import com.meituan.android.train.request.bean.AccountInfo;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class Login12306Model extends TrainDirectConnectModel<Object> {

    /**
     * When this redirect is set and supports a method, the guarded method hands its work to
     * PatchProxy.accessDispatch instead of running its body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private Context appContext;
    /**
     * An extra gate on direct connection, fixed at construction. When it is false,
     * isConnectTo12306Enabled returns false whatever the superclass decides.
     */
    private boolean checkEnabled;
    /**
     * Public and never set inside this class. Callers assign it before onNoConnection runs, which
     * passes it as the second argument of get12306Account.
     */
    public String accountToken;

    public Login12306Model(String key, Context context, Block block, boolean isCheckEnabled) {
        super(key, block, "TRAIN_LOGIN_12306");
        if (PatchProxy.isSupport(new Object[]{key, context, block, new Byte(isCheckEnabled ? (byte) 1 : 0)}, this, patchRedirect, false, "94332f99cb84a825978597d1b6c28046", 6917529027641081856L, new Class[]{String.class, Context.class, Block.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, context, block, new Byte(isCheckEnabled ? (byte) 1 : 0)}, this, patchRedirect, false, "94332f99cb84a825978597d1b6c28046", new Class[]{String.class, Context.class, Block.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.appContext = context;
        this.checkEnabled = isCheckEnabled;
    }

    /**
     * Works as a logical AND of the two gates. For example, a superclass result of true with
     * checkEnabled false gives false, and only true with true gives true.
     */
    @Override
    public final boolean isConnectTo12306Enabled() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "101f0dbee43ee593f969bc3b64a6d9c6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "101f0dbee43ee593f969bc3b64a6d9c6", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (!super.isConnectTo12306Enabled() || !this.checkEnabled) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final void onLoad(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "0566ed5f7de73a6bdaddf4b4519413d8", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "0566ed5f7de73a6bdaddf4b4519413d8", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Wraps the locally stored 12306 account into an Account12306Info
            rx.Observable.just(TrainStorageModule.getAccount12306(this.appContext)).map(new Func1<String, Account12306Info>() {
                public static ChangeQuickRedirect patchRedirect;

                // The map step runs on the IO scheduler because of subscribeOn below. The storage
                // read that feeds just() has already happened on the calling thread, since Java
                // evaluates that argument before the Observable exists.
                public final Account12306Info call(String account12306) {
                    if (PatchProxy.isSupport(new Object[]{account12306}, this, patchRedirect, false, "26ca8d2ece62d62aff6b9a17f1395990", 4611686018427387904L, new Class[]{String.class}, Account12306Info.class)) {
                        return (Account12306Info) PatchProxy.accessDispatch(new Object[]{account12306}, this, patchRedirect, false, "26ca8d2ece62d62aff6b9a17f1395990", new Class[]{String.class}, Account12306Info.class);
                    }
                    // The list always holds exactly one AccountInfo. A null or empty stored
                    // account, checked with TextUtils.isEmpty, marks that entry invalid: an empty
                    // stored name gives account12306 as an empty string and isInvalid true.
                    Account12306Info account12306Info = new Account12306Info();
                    AccountInfo accountInfo = new AccountInfo();
                    account12306Info.setAccountList(new ArrayList());
                    accountInfo.setAccount12306(account12306);
                    accountInfo.setIsInvalid(TextUtils.isEmpty(account12306));
                    account12306Info.getAccountList().add(accountInfo);
                    return account12306Info;
                }
            }).subscribeOn(Schedulers.io()).compose(avoidStateLoss.avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                public static ChangeQuickRedirect patchRedirect;

                public final void call(Object obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "ffe13816e3b1f03010c58b04f041f7cc", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "ffe13816e3b1f03010c58b04f041f7cc", new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    // The locally built Account12306Info goes out through the same deliverResult
                    // channel that the server path uses.
                    Login12306Model.this.deliverResult(obj);
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect patchRedirect;

                public final void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "889b611d52d762336ec739875f22d8b9", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "889b611d52d762336ec739875f22d8b9", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    // A failure in the map step or in delivery reaches this action and is
                    // delivered as the result object itself.
                    Login12306Model.this.deliverResult((Object) throwable);
                }
            });
        }
    }

    /**
     * The token argument is chosen in three steps. First, a redirect for a separate token lookup
     * is tried. Otherwise the UserManager token is used when the user is logged in, and an empty
     * string when not. accountToken is sent as it is, even when callers never assigned it.
     */
    @Override
    public final void onNoConnection() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2aa3b6bba1d9269817e6d99fff83c91a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2aa3b6bba1d9269817e6d99fff83c91a", new Class[0], Void.TYPE);
            return;
        }
        // Requests the 12306 account from the server, with an empty token when logged out
        TrainRestAdapter.getInstance(this.appContext).get12306Account(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "983605c480abb44b9177e22ee83e6657", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "983605c480abb44b9177e22ee83e6657", new Class[0], String.class) : UserManager.getInstance(this.appContext).isLoggedIn(this.appContext) ? UserManager.getInstance(this.appContext).getToken(this.appContext) : "", this.accountToken).subscribeOn(Schedulers.io()).compose(avoidStateLoss.avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "4e81524d62fe3882ade7aff5596add11", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "4e81524d62fe3882ade7aff5596add11", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // A null response casts without error. Under RxJava 1's subscribe wrapper, a
                // response of another type throws here and is routed to the error action below,
                // which delivers that exception.
                Account12306Info account12306Info = (Account12306Info) obj;
                Login12306Model.this.deliverResult((Object) account12306Info);
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect patchRedirect;

            public final void call(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "c5ba471981749b56dcc73c8a21f0e236", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "c5ba471981749b56dcc73c8a21f0e236", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // Network and server failures are delivered as the Throwable itself, the same way
                // the local path reports its errors.
                Login12306Model.this.deliverResult((Object) throwable);
            }
        });
    }
}
