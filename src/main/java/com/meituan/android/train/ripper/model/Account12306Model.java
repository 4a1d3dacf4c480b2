/*
 * Keeps one 12306 account's login state for a ripper block. onLoad logs in through
 * Train12306LoginModule, onNoConnection unbinds the account named in account12306 through
 * TrainRestAdapter, and isConnectTo12306Enabled combines the base answer with the loginRequired
 * flag. Both requests run on the io scheduler and deliver on the Android main thread. There each
 * result or Throwable goes through one of the static handle methods to postData. The caller must
 * set account12306 before onNoConnection runs, since the field is read at call time and sent as
 * is, and context and catReporter, set once in the constructor, are shared by both requests.
 */
package com.meituan.android.train.ripper.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.BlockLayer;
import com.meituan.android.train.directconnect12306.DirectRequestManager;
import com.meituan.android.train.directconnect12306.Train12306LoginModule;
import com.meituan.android.train.directconnect12306.TrainBaseModel;
import com.meituan.android.train.directconnect12306.TrainDirectConnectModel;
import com.meituan.android.train.request.bean.Login12306Result;
import com.meituan.android.train.request.bean.TrainEmptyData;
import com.meituan.android.train.request.param.UnBindData;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class Account12306Model extends TrainDirectConnectModel {
    /**
     * When PatchProxy.isSupport finds a redirect here for a method signature, accessDispatch runs
     * in place of that method's body; otherwise the body in the else branch runs. Each
     * constructor, override and callback below follows this pattern.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * Sent unchanged as the account to unbind; onNoConnection reads it when called, so a null left
     * here goes into the request.
     */
    public String account12306;
    private Context context;
    private TrainReportSource catReporter;
    /**
     * Gates isConnectTo12306Enabled. When it is false, that method returns false whatever the base
     * reports.
     */
    private boolean loginRequired;

    /**
     * These four helpers only forward to postData. The anonymous callbacks call them so that every
     * outcome, success or failure, reaches subscribers through the same channel with the raw
     * object as payload.
     */
    public static void handleUnbindSuccess(Account12306Model model, Object data) {
        model.postData(data);
    }

    public static void handleUnbindError(Account12306Model model, Object data) {
        model.postData(data);
    }

    public static void handleLoginSuccess(Account12306Model model, Object data) {
        model.postData(data);
    }

    public static void handleLoginError(Account12306Model model, Object data) {
        model.postData(data);
    }

    public Account12306Model(String name, BlockLayer block, Context context, TrainReportSource catReporter,
            boolean loginRequired) {
        // super runs before the redirect check, so the base gets name, block and this fixed string
        // even when the redirect branch replaces the field assignments below.
        super(name, block, "TRAIN_LOGIN_12306");
        if (PatchProxy.isSupport(new Object[]{name, block, context, catReporter,
                new Byte(loginRequired ? (byte) 1 : (byte) 0)}, this, redirect, false,
                "6be00119cd0b3f87a34d005744d87614", 6917529027641081856L,
                new Class[]{String.class, BlockLayer.class, Context.class, TrainReportSource.class, boolean.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{name, block, context, catReporter,
                    new Byte(loginRequired ? (byte) 1 : (byte) 0)}, this, redirect, false,
                    "6be00119cd0b3f87a34d005744d87614",
                    new Class[]{String.class, BlockLayer.class, Context.class, TrainReportSource.class,
                    boolean.class}, void.class);
        } else {
            // Only this branch stores the three fields; if the redirect branch runs instead they
            // keep null, null and false, and the later requests read those values.
            this.context = context;
            this.catReporter = catReporter;
            this.loginRequired = loginRequired;
        }
    }

    @Override
    public final boolean isConnectTo12306Enabled() {
        // Starts false so that failing either check returns false; the && asks super first, so the
        // base check still runs when loginRequired is false.
        boolean result = false;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "f28c7f6e3dd1ea64055da97c05aa41a0",
                4611686018427387904L, new Class[0], boolean.class)) {
            result = (Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false,
                    "f28c7f6e3dd1ea64055da97c05aa41a0", new Class[0], boolean.class);
        } else if (super.isConnectTo12306Enabled() && loginRequired) {
            result = true;
        }
        return result;
    }

    @Override
    public final void onNoConnection() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "5239fcee671e0dd611ad1410c1eb0a16",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "5239fcee671e0dd611ad1410c1eb0a16",
                    new Class[0], void.class);
        } else {
            // The token argument comes from a patchable lookup that gives the user's token when
            // logged in and an empty string otherwise, so a logged-out user still sends the unbind
            // request with "" as token. A new UnBindData goes with each call, and observeOn makes
            // postData run on the main thread.
            TrainRestAdapter.getInstance(context)
                    .unbindAccount12306(PatchProxy.isSupport(new Object[0], this, redirect, false,
                    "2dd063824deec2dda09eb3f8c9f2d053", 4611686018427387904L, new Class[0], String.class)
                    ? (String) PatchProxy.accessDispatch(new Object[0], this, redirect, false,
                    "2dd063824deec2dda09eb3f8c9f2d053", new Class[0], String.class)
                    : UserManager.getInstance(context).isLoggedIn(context)
                    ? UserManager.getInstance(context).getToken(context) : "", account12306, new UnBindData())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<TrainEmptyData>() {
                public static ChangeQuickRedirect redirect;

                // A successful unbind posts the TrainEmptyData from the response unchanged.
                public final void call(TrainEmptyData data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, redirect, false,
                            "ccfbfaabc0d8f4bf957fea84a1e7c98b", 4611686018427387904L,
                            new Class[]{TrainEmptyData.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{data}, this, redirect, false,
                                "ccfbfaabc0d8f4bf957fea84a1e7c98b", new Class[]{TrainEmptyData.class}, void.class);
                    } else {
                        Account12306Model.handleUnbindSuccess(Account12306Model.this, data);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect redirect;

                // A failed unbind posts the Throwable itself, so subscribers must check the
                // payload's type to tell this failure from a success.
                public final void call(Throwable e) {
                    if (PatchProxy.isSupport(new Object[]{e}, this, redirect, false,
                            "a6ad422cd5c242255ae501bd1cd25338", 4611686018427387904L, new Class[]{Throwable.class},
                            void.class)) {
                        PatchProxy.accessDispatch(new Object[]{e}, this, redirect, false,
                                "a6ad422cd5c242255ae501bd1cd25338", new Class[]{Throwable.class}, void.class);
                    } else {
                        Account12306Model.handleUnbindError(Account12306Model.this, e);
                    }
                }
            });
        }
    }

    /**
     * Logs in and posts a TrainEmptyData when the answer has status 0. A failed answer or an error
     * is posted as it came, so subscribers tell a failure from a success.
     */
    @Override
    public final void onLoad(int whatToLoad) {
        // whatToLoad is boxed only for the redirect check; the body below never reads it and logs
        // in the same way for every value.
        if (PatchProxy.isSupport(new Object[]{new Integer(whatToLoad)}, this, redirect, false,
                "01c7cbf7eae16ee9c2573ab346df3782", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(whatToLoad)}, this, redirect, false,
                    "01c7cbf7eae16ee9c2573ab346df3782", new Class[]{int.class}, void.class);
        } else {
            // Only a status 0 answer posts the empty result that subscribers take as success
            Train12306LoginModule.loginWith12306(context, 2, getConfigTimeout(), DirectRequestManager.getUserTrainInfo(catReporter))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<TrainBaseModel<Login12306Result>>() {
                public static ChangeQuickRedirect redirect;

                // The answer arrives on the main thread. On success a fresh TrainEmptyData
                // replaces it, so a success carries no Login12306Result to subscribers.
                public final void call(TrainBaseModel<Login12306Result> model) {
                    if (PatchProxy.isSupport(new Object[]{model}, this, redirect, false,
                            "7570104f3129ba0fa08c875ce382afe4", 4611686018427387904L,
                            new Class[]{TrainBaseModel.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{model}, this, redirect, false,
                                "7570104f3129ba0fa08c875ce382afe4", new Class[]{TrainBaseModel.class}, void.class);
                    } else if (model.status == 0) {
                        Account12306Model.handleLoginSuccess(Account12306Model.this, new TrainEmptyData());
                    } else {
                        Account12306Model.handleLoginError(Account12306Model.this, model);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect redirect;

                // A Throwable from the login stream also goes through handleLoginError, so that
                // helper receives both TrainBaseModel and Throwable payloads.
                public final void call(Throwable e) {
                    if (PatchProxy.isSupport(new Object[]{e}, this, redirect, false,
                            "247bb6abfd848f2bdb0a8c0260077ed9", 4611686018427387904L, new Class[]{Throwable.class},
                            void.class)) {
                        PatchProxy.accessDispatch(new Object[]{e}, this, redirect, false,
                                "247bb6abfd848f2bdb0a8c0260077ed9", new Class[]{Throwable.class}, void.class);
                    } else {
                        Account12306Model.handleLoginError(Account12306Model.this, e);
                    }
                }
            });
        }
    }
}
