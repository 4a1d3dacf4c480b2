/*
 * Keeps the pay mode row in step with whiteboard events and opens a picker when the row is tapped.
 * The constructor builds a PayModelViewBlock, links it back to this presenter and gives it the
 * PayModel; every later step reads and writes that one model through view.getModel(). Loaded order
 * data and 12306 account changes each recompute the selected mode and the allowed mode set, then
 * post KEY_SUBMIT_ORDER_PAY_MODEL_CHANGED, whose own handler marks the model for re-render. A tap
 * sets extraFlags to 1 and calls onDetach2, which shows the picker, and the picked label comes
 * back through onPayModelSelected.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.ripper.block.common.login12306.Login12306ViewModel;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfo;
import com.meituan.android.train.utils.MgeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

/**
 * Each method here first asks PatchProxy.isSupport whether a replacement is registered on
 * changeQuickRedirect; if one is, accessDispatch runs it and the local body in the else branch is
 * skipped.
 */
public final class PayModelBlock2 extends ViewPresenter<PayModelViewBlock> implements PayModelPickerDialog.PayModelSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PayModelBlock2(final Context context, PayModel model) {
        super(context);
        if (PatchProxy.isSupport(new Object[] {context, model}, this, changeQuickRedirect, false, "13f4fa81a3e3def2b2cbdb828f19d19d", 6917529027641081856L, new Class[] {Context.class, PayModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {context, model}, this, changeQuickRedirect, false, "13f4fa81a3e3def2b2cbdb828f19d19d", new Class[] {Context.class, PayModel.class}, Void.TYPE);
        } else {
            // parentBlock must be set before the row can be tapped, because the view's click
            // listener calls back into this presenter; setModel makes the passed PayModel the
            // state both objects share.
            view = new PayModelViewBlock(context);
            view.parentBlock = this;
            view.setModel(model);
        }
    }

    @Override
    public final void subscribeEvents(BlockContainer subscribers) {
        if (PatchProxy.isSupport(new Object[]{subscribers}, this, changeQuickRedirect, false, "dc2d3e7e9afcf868478319ac711d1b9f", 4611686018427387904L, new Class[]{BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{subscribers}, this, changeQuickRedirect, false, "dc2d3e7e9afcf868478319ac711d1b9f", new Class[]{BlockContainer.class}, Void.TYPE);
        } else {
            super.subscribeEvents(subscribers);
            // The three registrations below sit behind a dispatch check of their own, so a
            // replacement for this inner step skips all three while the base subscriptions above
            // still run.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2df729ac8ecaa5cf806369cf17e2441e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2df729ac8ecaa5cf806369cf17e2441e", new Class[0], Void.TYPE);
            } else {
                // Payloads that are not GrabTicketGetSubmitOrderInfo are ignored. A loaded order
                // overwrites canSupportAgent, pay12306 and payChannels on the model, relabels the
                // modes, picks a mode, then posts the change so the row is marked for redraw.
                RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_DATA_LOADED", Object.class, new Action1<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void call(Object obj) {
                        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ded09f32d6507f6da3a553fa20bd339c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ded09f32d6507f6da3a553fa20bd339c", new Class[]{Object.class}, Void.TYPE);
                        } else if (obj instanceof GrabTicketGetSubmitOrderInfo) {
                            GrabTicketGetSubmitOrderInfo info = (GrabTicketGetSubmitOrderInfo) obj;
                            PayModel model = PayModelBlock2.this.view.getModel();
                            // Copy the loaded order info into the model and pick the pay mode from it
                            if (PatchProxy.isSupport(new Object[]{info}, model, PayModel.changeQuickRedirect, false, "acc3f08e49438217663b507570533f67", 4611686018427387904L, new Class[]{GrabTicketGetSubmitOrderInfo.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{info}, model, PayModel.changeQuickRedirect, false, "acc3f08e49438217663b507570533f67", new Class[]{GrabTicketGetSubmitOrderInfo.class}, Void.TYPE);
                            } else {
                                model.canSupportAgent = info.isCanSupportAgent();
                                model.pay12306 = info.isPay12306();
                                model.payChannels = info.getPayChannel();
                                List<GrabTicketGetSubmitOrderInfo.PayChannelBean> payChannels = model.payChannels;
                                if (PatchProxy.isSupport(new Object[]{payChannels}, model, PayModel.changeQuickRedirect, false, "523944af1f2e3059c532f9884e333127", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{payChannels}, model, PayModel.changeQuickRedirect, false, "523944af1f2e3059c532f9884e333127", new Class[]{List.class}, Void.TYPE);
                                } else {
                                    // Each mode takes its label from the first channel of the same type
                                    for (PayModel.GrabMode mode : PayModel.GrabMode.values()) {
                                        // GrabMode constants are enum singletons, so a label
                                        // written here is seen by every PayModel and by the text
                                        // matching in onPayModelSelected. A mode with no channel
                                        // of its type keeps whatever text it had before.
                                        for (GrabTicketGetSubmitOrderInfo.PayChannelBean bean : payChannels) {
                                            if (bean != null && bean.getType() == mode.type) {
                                                // The label is tab followed by tabRemark, and a null
                                                // remark adds nothing: tab "A" with remark null
                                                // gives "A". The break keeps the first channel of
                                                // each type, so later channels of the same type
                                                // never override it.
                                                mode.text = bean.getTab() + (bean.getTabRemark() == null ? "" : bean.getTabRemark());
                                                break;
                                            }
                                        }
                                    }
                                }
                                // Branches are tried in order and the first match wins. Example:
                                // pay12306 true with a bound account gives ONLY_GRAB_FIRST; agent
                                // supported with no account gives ONLY_PAY_FIRST; agent
                                // unsupported, pay12306 true and no account fails the first two
                                // and takes the third, also ONLY_GRAB_FIRST; agent supported with
                                // an account but pay12306 false, or both flags false, reaches the
                                // last branch, which allows ALL modes starting from
                                // getDefaultMode().
                                if (model.pay12306 && !TextUtils.isEmpty(info.getAccount12306())) {
                                    model.selectedMode = PayModel.GrabMode.GRAB_FIRST;
                                    model.payModelMode = PayModel.PayModelMode.ONLY_GRAB_FIRST;
                                } else if (model.canSupportAgent && TextUtils.isEmpty(info.getAccount12306())) {
                                    model.selectedMode = PayModel.GrabMode.PAY_FIRST;
                                    model.payModelMode = PayModel.PayModelMode.ONLY_PAY_FIRST;
                                } else if (!model.canSupportAgent && model.pay12306) {
                                    model.selectedMode = PayModel.GrabMode.GRAB_FIRST;
                                    model.payModelMode = PayModel.PayModelMode.ONLY_GRAB_FIRST;
                                } else {
                                    model.selectedMode = model.getDefaultMode();
                                    model.payModelMode = PayModel.PayModelMode.ALL;
                                }
                            }
                            // Of the branches above, only getDefaultMode() can yield
                            // AUTO_PAY_FIRST; when it does, a view event is logged under fixed
                            // ids.
                            if (PayModelBlock2.this.view.getModel().selectedMode == PayModel.GrabMode.AUTO_PAY_FIRST) {
                                MgeUtil.logModelView(PayModelBlock2.this.getContext(), "b_yct04rbe", "c_1esceq2c", null);
                            }
                            // This post reaches the handler registered just below, which sets
                            // pendingRenderFlag so the next onBindView rebinds the row.
                            RipperEventUtils.postEvent(PayModelBlock2.this.getWhiteBoard(), "KEY_SUBMIT_ORDER_PAY_MODEL_CHANGED", PayModelBlock2.this.view.getModel().selectedMode);
                        }
                    }
                });
                // Each non-null mode posted on this key, whether from this block or from elsewhere
                // on the whiteboard, sets pendingRenderFlag to 11, the value
                // PayModelViewBlock.onBindView checks before rebinding. A null mode leaves the
                // flag unchanged.
                RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_SUBMIT_ORDER_PAY_MODEL_CHANGED", PayModel.GrabMode.class, new Action1<PayModel.GrabMode>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void call(PayModel.GrabMode grabMode) {
                        if (PatchProxy.isSupport(new Object[]{grabMode}, this, changeQuickRedirect, false, "e03082fb1bcac21804f8311ead84f650", 4611686018427387904L, new Class[]{PayModel.GrabMode.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{grabMode}, this, changeQuickRedirect, false, "e03082fb1bcac21804f8311ead84f650", new Class[]{PayModel.GrabMode.class}, Void.TYPE);
                        } else if (grabMode != null) {
                            PayModelBlock2.this.view.getModel().pendingRenderFlag = 11;
                        }
                    }
                });
                // Runs the same decision as for loaded data, but with account.name in place of the
                // order's 12306 account, so a login or logout re-picks the mode. Labels and
                // payChannels stay as they were, and a null account is ignored.
                RipperEventUtils.registerEvent(getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_INFO_CHANGED, Login12306ViewModel.Account.class, new Action1<Login12306ViewModel.Account>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void call(Login12306ViewModel.Account account) {
                        if (PatchProxy.isSupport(new Object[]{account}, this, changeQuickRedirect, false, "9b642f00b63bf3124c9115d7983ab0c0", 4611686018427387904L, new Class[]{Login12306ViewModel.Account.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{account}, this, changeQuickRedirect, false, "9b642f00b63bf3124c9115d7983ab0c0", new Class[]{Login12306ViewModel.Account.class}, Void.TYPE);
                        } else if (account != null) {
                            if (PayModelBlock2.this.view.getModel().pay12306 && !TextUtils.isEmpty(account.name)) {
                                PayModelBlock2.this.view.getModel().payModelMode = PayModel.PayModelMode.ONLY_GRAB_FIRST;
                                PayModelBlock2.this.view.getModel().selectedMode = PayModel.GrabMode.GRAB_FIRST;
                            } else if (TextUtils.isEmpty(account.name) && PayModelBlock2.this.view.getModel().canSupportAgent) {
                                PayModelBlock2.this.view.getModel().payModelMode = PayModel.PayModelMode.ONLY_PAY_FIRST;
                                PayModelBlock2.this.view.getModel().selectedMode = PayModel.GrabMode.PAY_FIRST;
                            } else if (PayModelBlock2.this.view.getModel().pay12306 && !PayModelBlock2.this.view.getModel().canSupportAgent) {
                                PayModelBlock2.this.view.getModel().payModelMode = PayModel.PayModelMode.ONLY_GRAB_FIRST;
                                PayModelBlock2.this.view.getModel().selectedMode = PayModel.GrabMode.GRAB_FIRST;
                            } else {
                                PayModelBlock2.this.view.getModel().selectedMode = PayModelBlock2.this.view.getModel().getDefaultMode();
                                PayModelBlock2.this.view.getModel().payModelMode = PayModel.PayModelMode.ALL;
                            }
                            // The flag is set before posting, so the model is already marked when
                            // the MODEL_CHANGED handler sets it again.
                            PayModelBlock2.this.view.getModel().pendingRenderFlag = 11;
                            RipperEventUtils.postEvent(PayModelBlock2.this.getWhiteBoard(), "KEY_SUBMIT_ORDER_PAY_MODEL_CHANGED", PayModelBlock2.this.view.getModel().selectedMode);
                        }
                    }
                });
            }
        }
    }

    @Override
    public final void onDetach2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "721a78a80718005fc09987e9ce52f98f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "721a78a80718005fc09987e9ce52f98f", new Class[0], Void.TYPE);
        } else {
            // Only extraFlags 1, set by the row's click listener, opens the picker. Case 1 falls
            // through to default, so once the picker is shown or its error is caught the flag
            // returns to 0, and a second call without a new tap does nothing.
            switch (this.view.getModel().extraFlags) {
                case 1:
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06590c55c9afc4dead8829aff5cb1bd7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06590c55c9afc4dead8829aff5cb1bd7", new Class[0], Void.TYPE);
                    } else {
                        // Any exception while building or showing the dialog is printed and
                        // swallowed, including a failed cast when getContext() is not a
                        // FragmentActivity. The selection is then left unchanged.
                        try {
                            String str = this.view.getModel().selectedMode.text;
                            PayModel model = this.view.getModel();
                            // The picker lists the full payChannels only when that list is
                            // non-empty and the mode set is ALL. Otherwise it gets
                            // channelsFor(PAY_FIRST) for ONLY_PAY_FIRST and
                            // channelsFor(GRAB_FIRST) in every other case, so an empty list under
                            // ALL also shows the GRAB_FIRST channels.
                            PayModelPickerDialog newInstance = PayModelPickerDialog.newInstance(str, PatchProxy.isSupport(new Object[0], model, PayModel.changeQuickRedirect, false, "9cc751b6c0c0161c5a57df72e4420739", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], model, PayModel.changeQuickRedirect, false, "9cc751b6c0c0161c5a57df72e4420739", new Class[0], List.class) : (com.meituan.android.cashier.base.utils.CollectionUtils.isEmpty(model.payChannels) || model.payModelMode != PayModel.PayModelMode.ALL) ? model.payModelMode == PayModel.PayModelMode.ONLY_PAY_FIRST ? model.channelsFor(PayModel.GrabMode.PAY_FIRST) : model.channelsFor(PayModel.GrabMode.GRAB_FIRST) : model.payChannels);
                            // The dialog receives this presenter as its PayModelSelectListener,
                            // whose method here is onPayModelSelected.
                            newInstance.callback = this;
                            newInstance.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                default:
                    this.view.getModel().extraFlags = 0;
            }
        }
    }

    @Override
    public final void onPayModelSelected(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "c9fa9a607aa3435054e76a82bad6aa64", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "c9fa9a607aa3435054e76a82bad6aa64", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // model and model2 are the same object from view.getModel(); the lookup runs on one and
        // its result is stored on the other.
        PayModel model = this.view.getModel();
        PayModel model2 = this.view.getModel();
        PayModel.GrabMode grabMode;
        if (PatchProxy.isSupport(new Object[]{str}, model2, PayModel.changeQuickRedirect, false, "a562a3356d451fc069bb6421807dd7c0", 4611686018427387904L, new Class[]{String.class}, PayModel.GrabMode.class)) {
            grabMode = (PayModel.GrabMode) PatchProxy.accessDispatch(new Object[]{str}, model2, PayModel.changeQuickRedirect, false, "a562a3356d451fc069bb6421807dd7c0", new Class[]{String.class}, PayModel.GrabMode.class);
        } else {
            // The mode whose label matches the picked text, PAY_FIRST if none does
            grabMode = PayModel.GrabMode.PAY_FIRST;
            for (PayModel.GrabMode mode : PayModel.GrabMode.values()) {
                // TextUtils.equals treats two nulls as equal, so a null pick matches the first
                // mode whose text was never set. Only selectedMode changes here; payModelMode
                // keeps its value.
                if (TextUtils.equals(mode.text, str)) {
                    grabMode = mode;
                    break;
                }
            }
        }
        model.selectedMode = grabMode;
        // The post reaches the MODEL_CHANGED handler, which sets pendingRenderFlag, so the next
        // onBindView shows the new label.
        RipperEventUtils.postEvent(getWhiteBoard(), "KEY_SUBMIT_ORDER_PAY_MODEL_CHANGED", this.view.getModel().selectedMode);
    }
}
