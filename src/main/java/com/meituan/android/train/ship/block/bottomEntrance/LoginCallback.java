/*
 * Holds the tapped icon while the login screen is open. On a successful result it asks the
 * presenter to open that icon's redirect; otherwise nothing happens.
 */
package com.meituan.android.train.ship.block.bottomEntrance;

import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;
import com.meituan.hotel.android.compat.passport.LoginListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginCallback implements LoginListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BottomEntrancePresenter presenter;
    public final ShipFrontInfoResult.IconInfosBean bean;

    public LoginCallback(BottomEntrancePresenter bottomEntrancePresenter, ShipFrontInfoResult.IconInfosBean iconInfosBean) {
        this.presenter = bottomEntrancePresenter;
        this.bean = iconInfosBean;
    }

    public final void onLoginResult(boolean z) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "68d845579991d24f53fd4b398c89638b", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "68d845579991d24f53fd4b398c89638b", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            BottomEntrancePresenter.proceedWithIcon(this.presenter, this.bean);
        }
    }
}
