/*
 * Forwards each emitted SubmitOrderInfo, null included, to the block's static onOrderInfoLoaded,
 * which does all the handling. PatchProxy can divert the call to accessDispatch instead. Unlike
 * the other action classes in this package, neither this class nor its call method is final.
 */
package com.meituan.android.train.ripper.block.submitorder.passenger;

import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public class OrderInfoAction implements Action1<SubmitOrderInfo> {
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitOrderPassengerBlock block;

    public OrderInfoAction(SubmitOrderPassengerBlock submitOrderPassengerBlock) {
        this.block = submitOrderPassengerBlock;
    }

    @Override // rx.functions.Action1
    public void call(SubmitOrderInfo info) {
        if (!PatchProxy.isSupport(new Object[]{info}, this, patchRedirect, false, "aaef37de73096933a4ac36844ab2bc56", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
            SubmitOrderPassengerBlock.onOrderInfoLoaded(this.block, info);
        } else {
            PatchProxy.accessDispatch(new Object[]{info}, this, patchRedirect, false, "aaef37de73096933a4ac36844ab2bc56", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
        }
    }
}
