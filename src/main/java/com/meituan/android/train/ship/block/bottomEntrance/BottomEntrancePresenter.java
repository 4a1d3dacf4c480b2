/*
 * Turns taps on the bottom entrance icons into click tracking and navigation, and wires up the
 * page-data event. On attach it registers DataLoadedAction on the whiteboard. On each tap, the
 * view block writes the tapped index and extraFlags = 1 into the shared model, then calls
 * handleViewEvent, which reads those fields, logs the click and opens the icon's redirect in the
 * hybrid web page. For icons of type 2 that need login, LoginCallback returns through
 * proceedWithIcon once login succeeds.
 */
package com.meituan.android.train.ship.block.bottomEntrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.hotel.android.compat.passport.Passport;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BottomEntrancePresenter extends ViewPresenter<BottomEntranceViewBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BottomEntrancePresenter(Context context, BottomEntranceData bottomEntranceData) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, bottomEntranceData}, this, changeQuickRedirect, false, "9f3714369d1f44ae29301bc0fb9a4207", 6917529027641081856L, new Class[]{Context.class, BottomEntranceData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, bottomEntranceData}, this, changeQuickRedirect, false, "9f3714369d1f44ae29301bc0fb9a4207", new Class[]{Context.class, BottomEntranceData.class}, Void.TYPE);
            return;
        }
        // The view is wired back to this presenter before the model is set, so its click listeners
        // can reach handleViewEvent.
        this.view = new BottomEntranceViewBlock(context);
        this.view.presenter = this;
        this.view.setModel(bottomEntranceData);
    }

    @Override
    public final void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca7c190a84b98c69338203f7a3ac3adb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca7c190a84b98c69338203f7a3ac3adb", new Class[0], Void.TYPE);
            return;
        }
        // extraFlags works as a one-shot event code: 1 means an icon was tapped, other values do
        // nothing, and it is reset to 0 at the end so the same tap is never handled twice.
        switch (this.view.getModel().extraFlags) {
            case 1:
                // Index guard: with 3 icons, a selectedIndex of 3 or -1 is rejected and reset to
                // -1 rather than read past the list.
                if (CollectionUtils2.isEmpty(this.view.getModel().iconInfos) || this.view.getModel().selectedIndex == -1 || this.view.getModel().selectedIndex >= this.view.getModel().iconInfos.size()) {
                    this.view.getModel().selectedIndex = -1;
                    break;
                }
                ShipFrontInfoResult.IconInfosBean iconInfosBean = this.view.getModel().iconInfos.get(this.view.getModel().selectedIndex);
                // A null entry skips tracking and navigation and leaves selectedIndex unchanged.
                if (iconInfosBean != null) {
                    Map hashMap = new HashMap();
                    hashMap.put("iconID", iconInfosBean.getIconId());
                    // The click is tracked before any login check, so it is counted even if login
                    // is then abandoned.
                    TrackingUtils.trackClick("b_b3zLg", "前置筛选页-船票", "底bar按钮", hashMap);
                    if (PatchProxy.isSupport(new Object[]{iconInfosBean}, this, changeQuickRedirect, false, "1cc41356b2f8003dc3a488fd5f3549a4", 4611686018427387904L, new Class[]{ShipFrontInfoResult.IconInfosBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{iconInfosBean}, this, changeQuickRedirect, false, "1cc41356b2f8003dc3a488fd5f3549a4", new Class[]{ShipFrontInfoResult.IconInfosBean.class}, Void.TYPE);
                        break;
                    } else if (iconInfosBean.getIconType() == 2) {
                        // This entrance requires a logged-in user
                        Context context = this.context;
                        Passport passport = PassportManager.getPassport(context);
                        // In the not-logged-in branch the presenter's context is cast to Activity,
                        // so this path requires an Activity context.
                        if (passport.isLoggedIn(context)) {
                            openIconRedirect(iconInfosBean);
                        } else {
                            // Navigation waits for LoginCallback, which opens the redirect only on
                            // a successful login.
                            passport.login((Activity) context, new LoginCallback(this, iconInfosBean));
                        }
                    } else {
                        openIconRedirect(iconInfosBean);
                    }
                    // Cleared right away even while login is pending, since LoginCallback keeps
                    // its own reference to the bean.
                    this.view.getModel().selectedIndex = -1;
                    break;
                }
                break;
        }
        this.view.getModel().extraFlags = 0;
    }

    /**
     * Static bridge that lets LoginCallback reach the private openIconRedirect.
     */
    public static void proceedWithIcon(BottomEntrancePresenter bottomEntrancePresenter, ShipFrontInfoResult.IconInfosBean iconInfosBean) {
        bottomEntrancePresenter.openIconRedirect(iconInfosBean);
    }

    /**
     * A null or empty redirect URL makes the tap do nothing. Otherwise pagesource=native is
     * appended, so "x?a=1" becomes "x?a=1&pagesource=native", and the full URL is passed as the
     * "url" query parameter of the train/hybrid/web page.
     */
    private void openIconRedirect(ShipFrontInfoResult.IconInfosBean iconInfosBean) {
        if (PatchProxy.isSupport(new Object[]{iconInfosBean}, this, changeQuickRedirect, false, "9b8189db476c6ae6ab673ec9c488f601", 4611686018427387904L, new Class[]{ShipFrontInfoResult.IconInfosBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iconInfosBean}, this, changeQuickRedirect, false, "9b8189db476c6ae6ab673ec9c488f601", new Class[]{ShipFrontInfoResult.IconInfosBean.class}, Void.TYPE);
            return;
        }
        String iconRedirectUrl = iconInfosBean.getIconRedirectUrl();
        if (!TextUtils.isEmpty(iconRedirectUrl)) {
            Uri.Builder buildUpon = Uri.parse(iconRedirectUrl).buildUpon();
            buildUpon.appendQueryParameter("pagesource", "native");
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put("url", buildUpon.build().toString());
            Intent intentWithQueryParams = TrainIntents.intentWithQueryParams("train/hybrid/web", linkedHashMap);
            // Any exception from starting the page is printed and swallowed, so a failed launch
            // does not end the tap handling with a crash.
            try {
                this.context.startActivity(intentWithQueryParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onAttach(RipperBlock block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "1d2e012443b28a21293731a842fa76e1", 4611686018427387904L, new Class[]{RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "1d2e012443b28a21293731a842fa76e1", new Class[]{RipperBlock.class}, Void.TYPE);
            return;
        }
        super.onAttach(block);
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10d88393873b7dbd629843803d737387", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Every data-loaded event carrying a ShipFrontInfoBean reaches DataLoadedAction, which
            // copies its icons into this presenter's model.
            RipperEventUtils.registerEvent(getWhiteBoard(), "ShipFrontFragmentKey.KEY_SHIP_FRONT_FRAGMENT_DATA_LOADED", ShipFrontInfoResult.ShipFrontInfoBean.class, new DataLoadedAction(this));
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10d88393873b7dbd629843803d737387", new Class[0], Void.TYPE);
        }
    }
}
