/*
 * Handles a card info reply by showing its error message for an unauthorized status, or otherwise
 * by refreshing the no-pass pay list.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import com.meituan.android.train.request.bean.grabticket.CardInfoDetail;
import com.meituan.android.train.utils.TrainLoginUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GrabSubmitOrderBlock$7 implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabSubmitOrderBlock block;

    public GrabSubmitOrderBlock$7(GrabSubmitOrderBlock grabSubmitOrderBlock) {
        this.block = grabSubmitOrderBlock;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "ab04ea2eb5175b3985e0f2e6c17da1de", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "ab04ea2eb5175b3985e0f2e6c17da1de", new Class[]{Object.class}, Void.TYPE);
        } else if (obj == null || !(obj instanceof CardInfoDetail)) {
        } else {
            // An unauthorized status shows the reply's message and leaves the list untouched;
            // every other status reads data.noPassPayList.
            if (TrainLoginUtils.isUnauthorized(((CardInfoDetail) obj).status)) {
                GrabSubmitOrderBlock.displayErrorToast(this.block, ((CardInfoDetail) obj).message);
            } else {
                GrabSubmitOrderBlock.refreshNoPassPayList(this.block, ((CardInfoDetail) obj).data.noPassPayList);
            }
        }
    }
}
