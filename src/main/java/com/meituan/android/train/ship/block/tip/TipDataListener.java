/*
 * Receives tip updates that TipBlock.attach subscribed it to, and records them in the block's
 * TipModel without redrawing anything itself.
 */
package com.meituan.android.train.ship.block.tip;

import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TipDataListener implements Action1<ShipFrontInfoResult.TipsBean> {

    public final TipBlock tipBlock;

    public TipDataListener(TipBlock tipBlock) {
        this.tipBlock = tipBlock;
    }

    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public final void call(final ShipFrontInfoResult.TipsBean tipsBean) {
        if (PatchProxy.isSupport(new Object[]{tipsBean}, this, changeQuickRedirect, false, "0dd0e68d811a1a7451f1d8258b3bb163", 4611686018427387904L, new Class[]{ShipFrontInfoResult.TipsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tipsBean}, this, changeQuickRedirect, false, "0dd0e68d811a1a7451f1d8258b3bb163", new Class[]{ShipFrontInfoResult.TipsBean.class}, Void.TYPE);
            return;
        }
        // The bean replaces the previous one as it is, so a null update hides the strip at the
        // next refresh; setting pendingRenderFlag to 1 afterwards is what makes
        // TipPresenter.onBindView call refreshTipView.
        this.tipBlock.view.getModel().tips = tipsBean;
        this.tipBlock.view.getModel().pendingRenderFlag = 1;
    }
}
