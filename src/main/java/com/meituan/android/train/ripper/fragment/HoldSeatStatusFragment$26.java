/*
 * Rx callback for a cancel-order result: it resets the fragment's order status code and status
 * text, puts the reset code (0) into the ripper model, then either requests a new hold-seat poll
 * when the result is a successful CancelHoldSeatOrderEntity, or marks the hold-seat result as
 * failed with code "90" and posts it as the polling result.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.CancelHoldSeatOrderEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class HoldSeatStatusFragment$26 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatStatusFragment fragment;

    public HoldSeatStatusFragment$26(HoldSeatStatusFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The raw Object parameter means any emitted value arrives here; the type is checked below
     * before use.
     */
    public final void call(Object result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "0459da133b2ea45accbf8b9c52e68f5e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "0459da133b2ea45accbf8b9c52e68f5e", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The reset happens before the branch, so both outcomes leave the model holding 0 under
        // the status-code key.
        HoldSeatStatusFragment.setOrderStatusCode(fragment, 0);
        HoldSeatStatusFragment.setStatusText((HoldSeatStatusFragment) fragment, (String) null);
        fragment.createModel().putValue("HoldSeatStatusKey.KEY_HOLD_SEAT_ORDER_DETAIL_STATUS_CODE", Integer.valueOf(HoldSeatStatusFragment.getOrderStatusCode(fragment)));
        // null, any other type, or an entity whose cancelOrderSuccess() is false all fall through
        // to the failure path.
        if ((result instanceof CancelHoldSeatOrderEntity) && ((CancelHoldSeatOrderEntity) result).cancelOrderSuccess()) {
            // On success nothing else is posted; the poll request is expected to produce the next
            // result.
            RipperEventUtils.obtainRequest(fragment.createModel(), "HoldSeatStatusKey.KEY_POLLING_GET_HOLD_SEAT_REQUEST");
            return;
        }
        // The failure path writes code "90" and the failed status name from resources onto the
        // object from getHoldSeatResult, then posts getHoldSeatResult's value under the
        // polling-result key.
        HoldSeatStatusFragment.getHoldSeatResult(fragment).setOrderStatusCode("90");
        HoldSeatStatusFragment.getHoldSeatResult(fragment).setOrderStatusName(fragment.getString(R.string.trip_train_hold_seat_status_failed));
        RipperEventUtils.postEvent(fragment.createModel(), "HoldSeatStatusKey.KEY_POLLING_GET_HOLD_SEAT_RESULT", HoldSeatStatusFragment.getHoldSeatResult(fragment));
    }
}
