package com.meituan.android.train.homecards.ship;

import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Applies freshly loaded front-page data to the model and flags it for render with 2.
 */
public final class ShipFrontBlock$1 implements Action1<ShipFrontInfoResult.ShipFrontInfoBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShipFrontBlock frontBlock;

    @Override
    public final void call(ShipFrontInfoResult.ShipFrontInfoBean shipFrontInfoBean) {
        ShipFrontInfoResult.ShipFrontInfoBean shipFrontInfoBean2 = shipFrontInfoBean;
        if (PatchProxy.isSupport(new Object[]{shipFrontInfoBean2}, this, changeQuickRedirect, false, "72f280de6ce5b09171a5eb6e8b6f6f0c", 4611686018427387904L, new Class[]{ShipFrontInfoResult.ShipFrontInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shipFrontInfoBean2}, this, changeQuickRedirect, false, "72f280de6ce5b09171a5eb6e8b6f6f0c", new Class[]{ShipFrontInfoResult.ShipFrontInfoBean.class}, Void.TYPE);
            return;
        }
        // Server default cities fill in only while the user has made no choice: visible is false
        // and both cities are empty.
        if (!ShipFrontBlock.modelOf(frontBlock).visible && TextUtils.isEmpty(ShipFrontBlock.modelOf(frontBlock).title) && TextUtils.isEmpty(ShipFrontBlock.modelOf(frontBlock).subtitle)) {
            ShipFrontBlock.modelOf(frontBlock).title = shipFrontInfoBean2.getDefaultFromCityName();
            ShipFrontBlock.modelOf(frontBlock).subtitle = shipFrontInfoBean2.getDefaultToCityName();
        }
        // A missing calendar or one with 0 days leaves date and intervalSeconds unchanged. A date
        // outside the pre-sale period falls back to today.
        if (shipFrontInfoBean2.getCalendar() != null && shipFrontInfoBean2.getCalendar().getDays() != 0) {
            if (!shipFrontInfoBean2.getCalendar().isInPreSalePeriod(ShipFrontBlock.modelOf(frontBlock).date)) {
                ShipFrontBlock.modelOf(frontBlock).date = DateUtils.today();
            }
            ShipFrontBlock.modelOf(frontBlock).intervalSeconds = shipFrontInfoBean2.getCalendar().getDays();
        }
        // These are overwritten on every load, with null if the response has none.
        ShipFrontBlock.modelOf(frontBlock).redirectUrl = shipFrontInfoBean2.getRedirectUrl();
        ShipFrontBlock.modelOf(frontBlock).tipsInfo = shipFrontInfoBean2.getTips();
        ShipFrontBlock.applyRecommendedRoutes(frontBlock, shipFrontInfoBean2);
        ShipFrontBlock.modelOf(frontBlock).pendingRenderFlag = 2;
    }

    public ShipFrontBlock$1(ShipFrontBlock shipFrontBlock) {
        this.frontBlock = shipFrontBlock;
    }
}
