/*
 * Consumes the voucher-list request result: when the payload is a TrainVoucherListResultBean and
 * initialized is false, it copies the returned list into the model's entity, posts the new list,
 * drops the current selection and reruns automatic selection. Payloads of any other type change
 * nothing.
 */
package com.meituan.android.train.ripper.block.common.voucherNew;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.TrainVoucherListResult;
import com.meituan.android.train.request.bean.TrainVoucherListResultBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

import static com.meituan.android.train.ripper.key.TrainKeys.VoucherKeys.KEY_VOUCHER_LIST_CHANGED;

public final class VoucherListResultSubscriber implements Action1<Object> {
    public final VoucherNewBlock2 owner;

    public VoucherListResultSubscriber(VoucherNewBlock2 block) {
        owner = block;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override

    public final void call(Object x) {
        if (PatchProxy.isSupport(new Object[]{x}, this, changeQuickRedirect, false, "3ae202809e787b8472da1e1b436dc8d1", 4611686018427387904L, new Class[]
                {Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{x}, this, changeQuickRedirect, false, "3ae202809e787b8472da1e1b436dc8d1", new Class[]{Object.class},
                    Void.TYPE);
            return;
        }
        // The second patch check uses the block's changeRedirect, so a patch installed for
        // VoucherNewBlock2 can take over handling of the list result as well.
        VoucherNewBlock2 target = owner;
        Object obj = x;
        if (PatchProxy.isSupport(new Object[]{obj}, target, VoucherNewBlock2.changeRedirect, false, "9af429ad09f1f2d74f8ff869345916e7", 4611686018427387904L, new Class[]
                {Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, target, VoucherNewBlock2.changeRedirect, false, "9af429ad09f1f2d74f8ff869345916e7", new Class[]{Object
                    .class}, Void.TYPE);
            return;
        }
        if (obj instanceof TrainVoucherListResultBean) {
            TrainVoucherListResultBean response = (TrainVoucherListResultBean) obj;
            TrainVoucherListResult result = response.getData();
            if (!target.view.getModel().initialized) {
                if (target.view.getModel().entity == null) {
                    // The entity is created on demand because the list and selection are stored on
                    // it.
                    target.view.getModel().entity = new VoucherNewViewModel.VoucherEntity();
                }
                // A missing data object and an empty list both become a null voucherList, which
                // autoSelectVoucher treats as having no vouchers, so nothing stays selected.
                if (result == null || CollectionUtils2.isEmpty(result.getVoucherList())) {
                    target.view.getModel().entity.voucherList = null;
                } else {
                    target.view.getModel().entity.voucherList = result.getVoucherList();
                }
                // The new list is posted before the selection is reset; nulling selectedVoucher
                // makes autoSelectVoucher take its search branch and pick the best usable voucher
                // from the fresh list rather than keep one from the old list.
                RipperEventUtils.postEvent(target.getWhiteBoard(), KEY_VOUCHER_LIST_CHANGED, target.view.getModel().entity.voucherList);
                target.view.getModel().entity.selectedVoucher = null;
                target.autoSelectVoucher();
            }
        }
    }
}
