/*
 * Presenter for the voucher section, holding its state in a VoucherNewViewModel shared with the
 * VoucherNewBlock3 view it creates. onAttach registers a voucher-list request model and one
 * subscriber per whiteboard event; each subscriber writes into the shared model and calls back
 * into autoSelectVoucher, clearSelectedVoucher, removeSelectedVoucher or publishVoucherChange. All
 * of these end in pushSelectedVoucher, which posts the current choice and sets a render flag.
 * Subclasses supply bindBlocks, which runs last in onAttach.
 */
package com.meituan.android.train.ripper.block.common.voucherNew;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.activity.TrainVoucherVerifyActivity;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.request.bean.TrainVoucherResult;
import com.meituan.android.train.ripper.model.VoucherListModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Iterator;
import java.util.List;

import static com.meituan.android.train.ripper.key.TrainKeys.VoucherKeys.KEY_CALCULATE_AND_UPDATE_VOUCHER;
import static com.meituan.android.train.ripper.key.TrainKeys.VoucherKeys.KEY_DELETE_CURRENT_SELECTED_VOUCHER;
import static com.meituan.android.train.ripper.key.TrainKeys.VoucherKeys.KEY_GET_VOUCHER_LIST_REQUEST;
import static com.meituan.android.train.ripper.key.TrainKeys.VoucherKeys.KEY_HIDE_OR_SHOW_VOUCHER;
import static com.meituan.android.train.ripper.key.TrainKeys.VoucherKeys.KEY_LIMITED_VOUCHER;
import static com.meituan.android.train.ripper.key.TrainKeys.VoucherKeys.KEY_PROMOTION_TYPE_LIST_DATA_UPDATE;
import static com.meituan.android.train.ripper.key.TrainKeys.VoucherKeys.KEY_SHOW_CHOOSE_AGAIN_DIALOG;
import static com.meituan.android.train.ripper.key.TrainKeys.VoucherKeys.KEY_SUM_PRICE_CHANGED;
import static com.meituan.android.train.ripper.key.TrainKeys.VoucherKeys.KEY_UPDATE_VOUCHER;
import static com.meituan.android.train.ripper.key.TrainKeys.VoucherKeys.KEY_UPDATE_VOUCHER_REQUEST;
import static com.meituan.android.train.ripper.key.TrainKeys.VoucherKeys.KEY_VOUCHER_CHANGED;
import static com.meituan.android.train.ripper.key.TrainKeys.VoucherKeys.KEY_VOUCHER_LIST_CHANGED;

/**
 * 代金券的Block2, 里面关于业务的方法
 */

public abstract class VoucherNewBlock2 extends ViewPresenter<VoucherNewBlock3> {
    /**
     * Patch hook read by VoucherListResultSubscriber before it handles a list result.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Async model that performs the voucher-list request; it is built in onAttach because it needs
     * the attached block and the whiteboard.
     */
    private VoucherListModel voucherModel;

    public VoucherNewBlock2(Context context, VoucherNewViewModel model) {
        super(context);
        // View and presenter point at each other, and the model set on the view is what every
        // subscriber reads via view.getModel(), so it must be in place before onAttach.
        VoucherNewBlock3 voucherNewBlock3 = new VoucherNewBlock3(context);
        voucherNewBlock3.presenter = this;
        view = voucherNewBlock3;
        view.setModel(model);
    }

    @Override
    public final void onAttach(Block block) {
        super.onAttach(block);
        // Reads code and param from the model, so the model given to the constructor must already
        // carry them.
        voucherModel = new VoucherListModel(KEY_GET_VOUCHER_LIST_REQUEST, getContext(),
                block, view.getModel().code, (RipperModel) getWhiteBoard(),
                view.getModel().param);
        RipperEventUtils.registerAsyncModel(getWhiteBoard(), voucherModel);
        RipperEventUtils.registerEvent(getWhiteBoard(), KEY_HIDE_OR_SHOW_VOUCHER, Boolean.class, new CheckedSubscriber(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), KEY_LIMITED_VOUCHER, Boolean.class, new InitializedSubscriber(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), KEY_UPDATE_VOUCHER, VoucherNewViewModel.VoucherEntity.class, new EntitySubscriber(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), KEY_CALCULATE_AND_UPDATE_VOUCHER, VoucherNewViewModel.VoucherEntity.class, new EntityAutoSelectSubscriber(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), KEY_SUM_PRICE_CHANGED, Double.class, new AmountSubscriber(this));
        // This event only triggers a new list request; VoucherListResultSubscriber listens on the
        // same key the request model is registered under.
        RipperEventUtils.registerEvent(getWhiteBoard(), KEY_UPDATE_VOUCHER_REQUEST, VoucherNewViewModel.VoucherEntity.class, new VoucherRequestSubscriber(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), KEY_GET_VOUCHER_LIST_REQUEST, Object.class, new VoucherListResultSubscriber(this));
        // 再次选择的对话框
        RipperEventUtils.registerEvent(getWhiteBoard(), KEY_SHOW_CHOOSE_AGAIN_DIALOG, Boolean.class, new VoucherBooleanSubscriber(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), KEY_DELETE_CURRENT_SELECTED_VOUCHER, Object.class, new RemoveSubscriber(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), KEY_PROMOTION_TYPE_LIST_DATA_UPDATE, List.class, new PromotionTypesSubscriber(this));
        // Runs after every subscription is registered.
        bindBlocks();
    }


    @Override
    public final void handleViewEvent() {
        // extraFlags acts as a one-shot command: 1 opens the voucher verification screen with the
        // selected voucher code or null, the amount, code, couponCode and param, using request
        // code 1212.
        switch (view.getModel().extraFlags) {
            case 1:
                ((FragmentActivity) context).startActivityForResult(TrainVoucherVerifyActivity.buildIntent(
                        view.getModel().entity == null ? null :
                                view.getModel().entity.selectedVoucher == null ? null : view.getModel().entity.selectedVoucher.getCode(),
                        view.getModel().amount,
                        view.getModel().code,
                        view.getModel().couponCode,
                        view.getModel().param), 1212);
                break;

            default:
                break;
        }
        // Reset after every dispatch so a later call does not reopen the screen.
        view.getModel().extraFlags = 0;
    }

    /**
     * 在onAttach的最后调用
     */
    public abstract void bindBlocks();

    /**
     * 使当前的选中的项目非法
     */
    public static void clearSelectedVoucher(VoucherNewBlock2 block) {
        // An entity is created when missing so the null write cannot throw; the voucher list is
        // left as it is and only the choice is dropped.
        if (block.view.getModel().entity == null) {
            block.view.getModel().entity = new VoucherNewViewModel.VoucherEntity();
        }
        block.view.getModel().entity.selectedVoucher = null;
        block.pushSelectedVoucher();
    }

    /**
     * Posts the current selection without changing it; used after the entity or the promotion
     * types are replaced.
     */
    public static void publishVoucherChange(VoucherNewBlock2 block) {
        block.pushSelectedVoucher();
    }


    /**
     * 从列表中移除当前选中的代金券
     */
    public static void removeSelectedVoucher(VoucherNewBlock2 block) {
        // An entity is created when missing so the later null write cannot throw.
        if (block.view.getModel().entity == null) {
            block.view.getModel().entity = new VoucherNewViewModel.VoucherEntity();
        }

        // The list is searched and a list change posted only when a voucher with a non-empty code
        // is selected; otherwise the method just clears the selection.
        if (block.view.getModel().entity.selectedVoucher != null
                && !TextUtils.isEmpty(block.view.getModel().entity.selectedVoucher.getCode())) {
            String voucherCode = block.view.getModel().entity.selectedVoucher.getCode();
            if (!CollectionUtils2.isEmpty(block.view.getModel().entity.voucherList)) {
                // 清除
                Iterator<TrainVoucherResult> iterator = block.view.getModel().entity.voucherList.iterator();
                // Every entry with that code is dropped, not only the first: codes [A, B, A] with
                // A selected leave [B].
                while (iterator.hasNext()) {
                    if (TextUtils.equals(iterator.next().getCode(), voucherCode)) {
                        iterator.remove();
                    }
                }
            }
            // Posted even when the list is null or empty, so listeners still get an update.
            RipperEventUtils.postEvent(block.getWhiteBoard(), KEY_VOUCHER_LIST_CHANGED, block.view.getModel().entity.voucherList);
        }
        block.view.getModel().entity.selectedVoucher = null;
        block.pushSelectedVoucher();
    }

    /**
     * 自动选择当前的代金券
     */
    public final void autoSelectVoucher() {
        if (view.getModel().entity == null) {
            view.getModel().entity = new VoucherNewViewModel.VoucherEntity();
        }

        // With no vouchers the selection is set to null.
        if (!CollectionUtils2.isEmpty(view.getModel().entity.voucherList)) {
            // 先看当前的可以用
            if (view.getModel().entity.selectedVoucher == null) {
                for (TrainVoucherResult voucher : view.getModel().entity.voucherList) {
                    if (voucher.canUse(view.getModel().amount)) {
                        if (view.getModel().entity.selectedVoucher == null || view.getModel().entity.selectedVoucher.getValue() < voucher
                                .getValue()) {
                            view.getModel().entity.selectedVoucher = voucher;
                        } else if (view.getModel().entity.selectedVoucher.getValue() == voucher.getValue() && voucher.getPromotionType() ==
                                0) {
                            view.getModel().entity.selectedVoucher = voucher;
                        }
                    }
                }
            } else {
                // A current pick stays while still usable; once the amount no longer fits it is
                // dropped without searching for a replacement, and the toast appears only when the
                // amount is positive and loaded is set.
                if (!view.getModel().entity.selectedVoucher.canUse(view.getModel().amount)) {
                    view.getModel().entity.selectedVoucher = null;
                    if (view.getModel().amount > 0 && view.getModel().loaded) {
                        ToastUtils.showToast((Activity) getContext(), getContext().getResources().getString(R.string
                                .trip_train_voucher_choose_again));
                    }
                }
            }
        } else {
            view.getModel().entity.selectedVoucher = null;
        }
        // Posts the result every time, even when the selection did not change.
        pushSelectedVoucher();
    }

    /**
     * 推送选中的代金券
     */
    private void pushSelectedVoucher() {
        // Posts null when there is no entity, then sets pendingRenderFlag to 11 after every post.
        RipperEventUtils.postEvent(getWhiteBoard(), KEY_VOUCHER_CHANGED, view.getModel().entity == null ? null : view.getModel()
                .entity.selectedVoucher);
        view.getModel().pendingRenderFlag = 11;
    }
}
