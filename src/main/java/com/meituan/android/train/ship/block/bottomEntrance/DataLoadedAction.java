/*
 * Receives the page's data-loaded event for the bottom entrance presenter. It moves the new icon
 * list into the model and sets pendingRenderFlag to 1, so the next onBindView of
 * BottomEntranceViewBlock rebuilds the bar.
 */
package com.meituan.android.train.ship.block.bottomEntrance;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class DataLoadedAction implements Action1<ShipFrontInfoResult.ShipFrontInfoBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BottomEntrancePresenter presenter;

    public DataLoadedAction(BottomEntrancePresenter bottomEntrancePresenter) {
        this.presenter = bottomEntrancePresenter;
    }

    public final void call(ShipFrontInfoResult.ShipFrontInfoBean shipFrontInfoBean) {
        if (PatchProxy.isSupport(new Object[]{shipFrontInfoBean}, this, changeQuickRedirect, false, "978bff38989d83b9a8b45a2074ac792b", 4611686018427387904L, new Class[]{ShipFrontInfoResult.ShipFrontInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shipFrontInfoBean}, this, changeQuickRedirect, false, "978bff38989d83b9a8b45a2074ac792b", new Class[]{ShipFrontInfoResult.ShipFrontInfoBean.class}, Void.TYPE);
            return;
        }
        List iconInfos = shipFrontInfoBean.getIconInfos();
        // A null or empty list keeps the previous icons, yet the flag is still set, so the bar is
        // redrawn from the icons it already had.
        if (!CollectionUtils2.isEmpty(iconInfos)) {
            this.presenter.view.getModel().iconInfos = iconInfos;
        }
        this.presenter.view.getModel().pendingRenderFlag = 1;
    }
}
