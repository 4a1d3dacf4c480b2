/*
 * Presents the login block for the train booking page: it creates a Login12306Block3 view, keeps
 * its Login12306ViewModel in step with login and logout results, and answers the view's actions.
 * onBind creates an Account12306Model and subscribes handlers to whiteboard events. Each handler
 * updates the view model's account, posts KEY_LOGIN_12306_ACCOUNT_INFO_CHANGED with it, sets
 * pendingRenderFlag and logs a click. The view calls back through handleViewEvent, onClose and
 * showQuitAccountDialog. Logout runs in order: a confirmation dialog, then a request on the
 * KEY_LOGOUT_12306_ACCOUNT key, then the handler for that key. onBind must run before logout is
 * confirmed, because that is where the model is created.
 */
package com.meituan.android.train.ripper.block.common.login12306;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.directconnect12306.Availability;
import com.meituan.android.train.directconnect12306.TrainStorageModule;
import com.meituan.android.train.request.bean.SubmitOrderCopyWriting;
import com.meituan.android.train.request.bean.TrainEmptyData;
import com.meituan.android.train.ripper.dialog.TrainRipperChangeAccountDialogFragment;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.android.train.ripper.model.Account12306Model;
import com.meituan.android.train.utils.Login12306Manager;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Presenter for Login12306Block3 that also receives account actions from the change-account
 * dialog, which handleViewEvent registers this instance with.
 */
public final class Login12306Block2 extends ViewPresenter<Login12306Block3> implements TrainRipperChangeAccountDialogFragment.AccountActionListener {
    /**
     * Static redirect passed to every PatchProxy.isSupport check in this class; when such a check
     * succeeds, the dispatched call replaces the method body below it.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Optional availability source; onBind reads it only to build the boolean passed to
     * Account12306Model.
     */
    private Availability directConnect;
    /**
     * Report source handed unchanged to Account12306Model in onBind.
     */
    private TrainReportSource catTracker;
    /**
     * Created in onBind and read by the logout confirmation handler, so it stays null until the
     * block is bound.
     */
    private Account12306Model model;

    /**
     * Builds the view, links it back to this presenter and gives it the shared view model before
     * any event can reach the block.
     */
    public Login12306Block2(Context context, Login12306ViewModel login12306ViewModel, TrainReportSource trainReportSource) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, login12306ViewModel, null}, this, quickRedirect, false, "7c3eeafa66c2efe1b568ee85d6b60839", 6917529027641081856L, new Class[]{Context.class, Login12306ViewModel.class, TrainReportSource.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, login12306ViewModel, null}, this, quickRedirect, false, "7c3eeafa66c2efe1b568ee85d6b60839", new Class[]{Context.class, Login12306ViewModel.class, TrainReportSource.class}, Void.TYPE);
            return;
        }
        this.view = new Login12306Block3(context);
        this.view.presenter = this;
        this.view.setModel(login12306ViewModel);
        // This constructor leaves directConnect unset, so the model built in onBind
        // receives null for it.
        this.catTracker = trainReportSource;
    }

    /**
     * Same wiring as the three-argument constructor, plus an availability source that onBind turns
     * into the model's boolean flag.
     */
    public Login12306Block2(Context context, Login12306ViewModel login12306ViewModel, Availability availability, TrainReportSource trainReportSource) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, login12306ViewModel, availability, trainReportSource}, this, quickRedirect, false, "07011a4e4974289f8eaeb6dfc7fea3fc", 6917529027641081856L, new Class[]{Context.class, Login12306ViewModel.class, Availability.class, TrainReportSource.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, login12306ViewModel, availability, trainReportSource}, this, quickRedirect, false, "07011a4e4974289f8eaeb6dfc7fea3fc", new Class[]{Context.class, Login12306ViewModel.class, Availability.class, TrainReportSource.class}, Void.TYPE);
            return;
        }
        this.view = new Login12306Block3(context);
        this.view.presenter = this;
        this.view.setModel(login12306ViewModel);
        this.directConnect = availability;
        this.catTracker = trainReportSource;
    }

    /**
     * Binds the block to its host: it builds and registers the account model, then subscribes one
     * handler per login or logout event key.
     */
    @Override
    public final void onBind(BlockHost blockHost) {
        if (PatchProxy.isSupport(new Object[]{blockHost}, this, quickRedirect, false, "204fcaf8c4e65ed539c730a837da47ca", 4611686018427387904L, new Class[]{BlockHost.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{blockHost}, this, quickRedirect, false, "204fcaf8c4e65ed539c730a837da47ca", new Class[]{BlockHost.class}, Void.TYPE);
            return;
        }
        // The base bind runs first, so getWhiteBoard() used below refers to this host's
        // whiteboard.
        super.onBind(blockHost);
        // A second patch hook covers only model creation, so a patched model step still lets the
        // event registration below run.
        if (PatchProxy.isSupport(new Object[]{blockHost}, this, quickRedirect, false, "d073d87938dbebc0b7f4f43aed1231fb", 4611686018427387904L, new Class[]{BlockHost.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{blockHost}, this, quickRedirect, false, "d073d87938dbebc0b7f4f43aed1231fb", new Class[]{BlockHost.class}, Void.TYPE);
        } else {
            // The last argument is true only when an availability source was given and reports
            // available; with the three-argument constructor it is always false. The model uses
            // the logout key, the same key that showQuitAccountDialog passes to obtainRequest.
            this.model = new Account12306Model(TrainKeys.LoginKeys.KEY_LOGOUT_12306_ACCOUNT, blockHost, this.context, this.catTracker, this.directConnect != null && this.directConnect.isAvailable());
            // Registered as an async model so whiteboard requests on its key can reach it.
            RipperEventUtils.registerAsyncModel(getWhiteBoard(), this.model);
        }
        // If this hook takes over, onBind returns here and none of the event handlers below are
        // registered.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "42cb52805fde95dd86fb3fbbd8c8a6b1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "42cb52805fde95dd86fb3fbbd8c8a6b1", new Class[0], Void.TYPE);
            return;
        }
        // Account data loaded: the name string is stored as-is, including null, and then announced
        // to other blocks.
        RipperEventUtils.registerEvent(getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_DATA_LOADED, String.class, new Action1<String>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void call(String str) {
                if (PatchProxy.isSupport(new Object[]{str}, this, quickRedirect, false, "09342a9393b1b29730cc06a4cb4bb2a4", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str}, this, quickRedirect, false, "09342a9393b1b29730cc06a4cb4bb2a4", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // The name is written before the post, so listeners receive the updated account
                // object.
                Login12306Block2.this.view.getModel().account.name = str;
                RipperEventUtils.postEvent(Login12306Block2.this.getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_INFO_CHANGED, Login12306Block2.this.view.getModel().account);
                Login12306Block2.this.view.getModel().pendingRenderFlag = 11;
                // Runs after the name is set, so a non-empty name logs the signed-in click id.
                Login12306Block2.trackLoginClick(Login12306Block2.this);
            }
        });
        // Show or hide request; a null Boolean is ignored, leaving the model untouched.
        RipperEventUtils.registerEvent(getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_12306_BLOCK_SHOW, Boolean.class, new Action1<Boolean>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void call(Boolean bool) {
                if (PatchProxy.isSupport(new Object[]{bool}, this, quickRedirect, false, "b12c166b57e7b9d9ccb1aa6b6858457d", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bool}, this, quickRedirect, false, "b12c166b57e7b9d9ccb1aa6b6858457d", new Class[]{Boolean.class}, Void.TYPE);
                } else if (bool != null) {
                    // A Boolean assigned to the model field auto-unboxes for the check below.
                    Login12306Block2.this.view.getModel().visible = bool;
                    if (!Login12306Block2.this.view.getModel().visible) {
                        // Hiding also clears the account name and announces the change, so other
                        // blocks stop seeing an account the user can no longer see.
                        Login12306Block2.this.view.getModel().account.name = null;
                        RipperEventUtils.postEvent(Login12306Block2.this.getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_INFO_CHANGED, Login12306Block2.this.view.getModel().account);
                    }
                    Login12306Block2.this.view.getModel().pendingRenderFlag = 11;
                }
            }
        });
        // Title payload: only SubmitOrderCopyWriting instances are taken; any other object, or
        // null, changes nothing.
        RipperEventUtils.registerEvent(getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_12306_BLOCK_TITLE, Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, quickRedirect, false, "d0985a69b693e9f81ceed202cf8b817f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, quickRedirect, false, "d0985a69b693e9f81ceed202cf8b817f", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                if (obj instanceof SubmitOrderCopyWriting) {
                    Login12306Block2.this.view.getModel().copyWriting = (SubmitOrderCopyWriting) obj;
                    Login12306Block2.this.view.getModel().pendingRenderFlag = 11;
                }
            }
        });
        // Logout result from the request sent by showQuitAccountDialog. A TrainEmptyData payload
        // counts as success; any other payload shows a failure toast.
        RipperEventUtils.registerEvent(getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGOUT_12306_ACCOUNT, Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, quickRedirect, false, "5fc212d28d4c943a65e4eaa1ca589195", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, quickRedirect, false, "5fc212d28d4c943a65e4eaa1ca589195", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // Posted before the payload is checked, so the loading state started by the logout
                // confirmation ends on both success and failure.
                RipperEventUtils.postEvent(Login12306Block2.this.getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", (Object) null);
                if (obj instanceof TrainEmptyData) {
                    if (Login12306Block2.this.view != null) {
                        // The saved not-logged-in account is reset to an empty string only when
                        // the view model's mode is 4; in other modes local storage is left alone.
                        if (4 == Login12306Block2.this.view.getModel().mode) {
                            Login12306Manager.saveNotLoginAccount("", Login12306Block2.this.getContext());
                        }
                        Login12306Block2.this.view.getModel().account.name = null;
                        RipperEventUtils.postEvent(Login12306Block2.this.getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_INFO_CHANGED, Login12306Block2.this.view.getModel().account);
                        // dismissChangeAccountDialog casts context to FragmentActivity, unlike the
                        // guarded show path in handleViewEvent.
                        Login12306Block2.dismissChangeAccountDialog(Login12306Block2.this);
                        Login12306Block2.this.view.getModel().pendingRenderFlag = 11;
                        // Tracking runs after the account name is cleared, so it reports the
                        // empty-account click id.
                        Login12306Block2.trackLoginClick(Login12306Block2.this);
                        return;
                    }
                    return;
                }
                // Failure path: the account name, dialog and render flag stay as they were, so the
                // user still appears logged in.
                ToastUtils.showToast((Activity) Login12306Block2.this.context, Integer.valueOf(R.string.trip_train_quit_failure_tip));
            }
        });
        // Return from the login page with a String account name; other payload types, or a missing
        // view, change nothing.
        RipperEventUtils.registerEvent(getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_PAGE_RETURN_SUCCESS, Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, quickRedirect, false, "f826cdc9ef727434feb10fbf930b5ac5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, quickRedirect, false, "f826cdc9ef727434feb10fbf930b5ac5", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                if ((obj instanceof String) && Login12306Block2.this.view != null) {
                    String str = (String) obj;
                    // In mode 4 the returned name is saved as the not-logged-in account, mirroring
                    // the reset done on logout.
                    if (4 == Login12306Block2.this.view.getModel().mode) {
                        Login12306Manager.saveNotLoginAccount(str, Login12306Block2.this.getContext());
                    }
                    // Compared before the name is overwritten, using TextUtils.equals, which
                    // treats two nulls as equal. Example: old "abc" and new "abc" give selected
                    // false; old null and new "abc" give true.
                    Login12306Block2.this.view.getModel().account.selected = !TextUtils.equals(Login12306Block2.this.view.getModel().account.name, str);
                    Login12306Block2.this.view.getModel().account.name = str;
                    RipperEventUtils.postEvent(Login12306Block2.this.getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_INFO_CHANGED, Login12306Block2.this.view.getModel().account);
                    // Any change-account dialog still open is closed, because the account it
                    // showed has been replaced.
                    Login12306Block2.dismissChangeAccountDialog(Login12306Block2.this);
                    Login12306Block2.this.view.getModel().pendingRenderFlag = 11;
                    Login12306Block2.trackLoginClick(Login12306Block2.this);
                }
            }
        });
        // Failed return from the login page: local account data is cleared and the block goes back
        // to having no account, whatever the payload.
        RipperEventUtils.registerEvent(getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_PAGE_RETURN_FAIL, Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, quickRedirect, false, "dec180a342a1be9618c708beed350e3e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, quickRedirect, false, "dec180a342a1be9618c708beed350e3e", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // Posted before the view check, so the loading state ends even when the view is
                // missing.
                RipperEventUtils.postEvent(Login12306Block2.this.getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", (Object) null);
                if (Login12306Block2.this.view != null) {
                    if (4 == Login12306Block2.this.view.getModel().mode) {
                        Login12306Manager.saveNotLoginAccount("", Login12306Block2.this.getContext());
                    }
                    // Unlike logout, this path also clears the stored account through
                    // TrainStorageModule, and it does so whatever the mode.
                    TrainStorageModule.clearAccount12306(Login12306Block2.this.context);
                    Login12306Block2.this.view.getModel().account.name = null;
                    RipperEventUtils.postEvent(Login12306Block2.this.getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_INFO_CHANGED, Login12306Block2.this.view.getModel().account);
                    Login12306Block2.dismissChangeAccountDialog(Login12306Block2.this);
                    Login12306Block2.this.view.getModel().pendingRenderFlag = 11;
                    Login12306Block2.trackLoginClick(Login12306Block2.this);
                }
            }
        });
    }

    /**
     * Login is not started here: the presenter only posts KEY_LOGIN_12306 with no payload, and
     * whichever component is subscribed to that key acts on it.
     */
    private void startLogin() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ac5debfa6528477c498d2fd84cf82271", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ac5debfa6528477c498d2fd84cf82271", new Class[0], Void.TYPE);
        } else {
            RipperEventUtils.postEvent(getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_12306, (Object) null);
        }
    }

    /**
     * Handles one pending view action, chosen by the model's extraFlags value.
     */
    @Override
    public final void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "8af9cbdb5b286223267a7a629da730fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "8af9cbdb5b286223267a7a629da730fb", new Class[0], Void.TYPE);
            return;
        }
        // Value 1 opens the change-account dialog and value 2 starts login; any other value does
        // nothing apart from the reset below.
        switch (this.view.getModel().extraFlags) {
            case 1:
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "f3f8810397f57c08718712a1b1e0b3c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f3f8810397f57c08718712a1b1e0b3c7", new Class[0], Void.TYPE);
                } else if (!TextUtils.isEmpty(this.view.getModel().account.name) && (this.context instanceof FragmentActivity)) {
                    // The dialog is shown under the same tag that dismissChangeAccountDialog looks
                    // up. It is shown only when a name exists and the context is a
                    // FragmentActivity.
                    TrainRipperChangeAccountDialogFragment.newInstance(this.view.getModel().account.name, this).show(((FragmentActivity) this.context).getSupportFragmentManager(), "tag_change_account");
                }
                break;
            // Login and the click log run for any context, but the click is logged only when the
            // context is an Activity.
            case 2:
                startLogin();
                if (getContext() instanceof Activity) {
                    TrackingUtils.trackClick((Activity) getContext(), "b_5a70D", "c_gLA5i", null);
                    break;
                }
                break;
        }
        // Reset after every handled action, so a later call with no new flag set falls through the
        // switch and does nothing.
        this.view.getModel().extraFlags = 0;
    }

    /**
     * Static entry point used by the anonymous handlers. Looks up the dialog by the tag used in
     * handleViewEvent.
     */
    static void dismissChangeAccountDialog(Login12306Block2 login12306Block2) {
        if (PatchProxy.isSupport(new Object[0], login12306Block2, quickRedirect, false, "8f9e58fc144d33b58356da4f68b28621", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], login12306Block2, quickRedirect, false, "8f9e58fc144d33b58356da4f68b28621", new Class[0], Void.TYPE);
            return;
        }
        // Looks up the dialog by its tag, so a dialog that was never shown, or is already gone,
        // simply yields null.
        Fragment fragment = ((FragmentActivity) login12306Block2.context).getSupportFragmentManager().findFragmentByTag("tag_change_account");
        // dismissAllowingStateLoss lets this run from event callbacks even after the activity's
        // state has been saved.
        if (fragment != null && (fragment instanceof DialogFragment)) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /**
     * Closing goes the same way as the login action: a KEY_LOGIN_12306 post.
     */
    @Override
    public final void onClose() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d252807afa03f6d9dde79579ca3adfed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d252807afa03f6d9dde79579ca3adfed", new Class[0], Void.TYPE);
        } else {
            startLogin();
        }
    }

    /**
     * Asks the user to confirm logout; nothing is shown when the context is not an Activity.
     */
    @Override
    public final void showQuitAccountDialog() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "afe9bdfbf8663112b5ea4b4181f59933", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "afe9bdfbf8663112b5ea4b4181f59933", new Class[0], Void.TYPE);
        } else if (this.context instanceof Activity) {
            // The first listener is for the confirm button, labelled with the quit-account string;
            // the second, for the cancel button, only dismisses the dialog.
            ToastUtils.showDialog((Activity) this.context, null, this.context.getString(R.string.trip_train_quit_account_tip), 0, this.context.getString(R.string.trip_train_quit_account), this.context.getString(R.string.trip_train_quit_account_cancel), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, quickRedirect, false, "12150da809a3c26eb67fab445bd1caba", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, quickRedirect, false, "12150da809a3c26eb67fab445bd1caba", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Starts the loading state with a fixed message; the KEY_LOGOUT_12306_ACCOUNT
                    // handler posts the matching stop event.
                    RipperEventUtils.postEvent(Login12306Block2.this.getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_START_LOADING", "\u6b63\u5728\u6ce8\u9500");
                    // The current name is copied into the account model before the request, so the
                    // request carries the account being logged out. This needs onBind to have
                    // created the model.
                    Login12306Block2.this.model.account12306 = Login12306Block2.this.view.getModel().account.name;
                    // Requests on the logout key; the result comes back through the
                    // KEY_LOGOUT_12306_ACCOUNT handler registered in onBind.
                    RipperEventUtils.obtainRequest(Login12306Block2.this.getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGOUT_12306_ACCOUNT);
                }
            }, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, quickRedirect, false, "b04b6380f702784dcbd9be54bf947aea", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, quickRedirect, false, "b04b6380f702784dcbd9be54bf947aea", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        // Cancel only closes the dialog: no loading state starts and the account
                        // model is left alone.
                        dialogInterface.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Logs which state the block ended in, so every caller sets or clears the account name before
     * calling it.
     */
    static void trackLoginClick(Login12306Block2 login12306Block2) {
        if (PatchProxy.isSupport(new Object[0], login12306Block2, quickRedirect, false, "2a128f2bf86bf1750522d493f29a278f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], login12306Block2, quickRedirect, false, "2a128f2bf86bf1750522d493f29a278f", new Class[0], Void.TYPE);
        } else if (login12306Block2.getContext() instanceof Activity) {
            // A non-empty name logs one click id and an empty or null name logs the other. After a
            // logout clears the name, the second id is logged.
            if (!TextUtils.isEmpty(login12306Block2.view.getModel().account.name)) {
                TrackingUtils.trackClick((Activity) login12306Block2.getContext(), "b_end2bxqf", "c_gLA5i", null);
            } else {
                TrackingUtils.trackClick((Activity) login12306Block2.getContext(), "b_ah34gu73", "c_gLA5i", null);
            }
        }
    }
}
