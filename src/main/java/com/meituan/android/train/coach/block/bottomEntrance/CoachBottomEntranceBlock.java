/*
 * Presents the row of bottom icons on the coach front screen by linking a BottomEntranceViewBlock
 * to a BottomEntranceData model, which holds all the state the methods share. On attach it
 * subscribes to a whiteboard data-loaded event that fills the model's icon list and sets
 * pendingRenderFlag. handleViewEvent acts on the extraFlags and selectedIndex values held in the
 * model: flag 1 logs the click and opens the chosen icon's link, and icon type 2 needs a login
 * first. Each method first offers its call to PatchProxy and runs its own body only when that
 * check is not taken.
 */
package com.meituan.android.train.coach.block.bottomEntrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.coach.request.bean.CoachFrontInfoResult.CoachFrontInfoBean;
import com.meituan.android.train.ship.block.bottomEntrance.BottomEntranceViewBlock;
import com.meituan.android.train.ship.block.bottomEntrance.BottomEntranceData;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult.IconInfosBean;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.hotel.android.compat.passport.LoginCallback;
import com.meituan.hotel.android.compat.passport.LoginService;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public final class CoachBottomEntranceBlock extends ViewPresenter<BottomEntranceViewBlock> {

    /**
     * Passed to every PatchProxy check in the class. Inside the anonymous callbacks this name
     * still resolves to this same static field.
     */
    public static ChangeQuickRedirect quickRedirect;

    public CoachBottomEntranceBlock(Context context, BottomEntranceData bottomEntranceData) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context,bottomEntranceData}, this, quickRedirect, false, "5452707fb4cd51297045cac2d8f4ac61", 6917529027641081856L,new Class[]{Context.class,BottomEntranceData.class},void.class)){
            PatchProxy.accessDispatch(new Object[]{context,bottomEntranceData}, this, quickRedirect, false, "5452707fb4cd51297045cac2d8f4ac61",new Class[]{Context.class,BottomEntranceData.class},void.class);
        }else {
            // The view and presenter reference each other, and the passed model becomes the shared
            // state that every other method reads and writes through view.getModel().
            view = new BottomEntranceViewBlock(context);
            view.presenter = this;
            view.setModel(bottomEntranceData);
        }
    }

    @Override
    public final void onAttach(RipperBlock ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, quickRedirect, false, "7e3cc53ad468672349947ee42cb06529", 4611686018427387904L,new Class[]{RipperBlock.class},void.class)){
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, quickRedirect, false, "7e3cc53ad468672349947ee42cb06529",new Class[]{RipperBlock.class},void.class);
        }else{
            // The base attach runs first, then events are registered once for each attach.
            super.onAttach(ripperBlock);
            registerEvents();
        }
    }

    @Override
    public final void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4a0c6b83b35371386ccf34de0829966f", 4611686018427387904L,new Class[0],void.class)){
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4a0c6b83b35371386ccf34de0829966f",new Class[0],void.class);
        }else{
            // Only flag 1 has a case. Any other value skips straight to the reset below.
            switch (view.getModel().extraFlags) {
                case 1:
                    // Rejects an empty list, no selection (-1) or an index past the end. For
                    // example, selectedIndex 3 with three icons clears the selection and leaves
                    // the case without logging.
                    if (CollectionUtils2.isEmpty(view.getModel().iconInfos) || view.getModel().selectedIndex == -1 || view.getModel().selectedIndex >= view.getModel().iconInfos.size()) {
                        view.getModel().selectedIndex = -1;
                        break;
                    }
                    IconInfosBean iconInfosBean = view.getModel().iconInfos.get(view.getModel().selectedIndex);
                    if (null != iconInfosBean) {

                        // The tracking payload nests a JSON object holding the icon name under
                        // "title" inside the map's "custom" entry.
                        Map<String, Object> val = new HashMap<>();
                        JsonObject custom = new JsonObject();
                        custom.addProperty("title", iconInfosBean.getIconName());
                        val.put("custom", custom);

                        TrackingUtils.trackEvent("b_gll2jg6i", "前置筛选页-汽车票", "点击底部ICON", val);

                        if (PatchProxy.isSupport(new Object[]{iconInfosBean}, this, quickRedirect, false, "b9863b7cfa3f26a98331000183d1f163", 4611686018427387904L,new Class[]{IconInfosBean.class},void.class)){
                            PatchProxy.accessDispatch(new Object[]{iconInfosBean}, this, quickRedirect, false, "b9863b7cfa3f26a98331000183d1f163",new Class[]{IconInfosBean.class},void.class);
                            break;
                        }else{
                            // icon type 2 requires a logged-in user before opening the link
                            if (iconInfosBean.getIconType() == 2) {
                                // A logged-in user goes straight to the link. Otherwise the link
                                // waits on the login result.
                                LoginService loginService = UserManager.getLoginService(context);
                                if (loginService.isLogin(context)) {
                                    openIconRedirectUrl(iconInfosBean);
                                } else {
                                    // The cast requires the presenter's context to be an Activity.
                                    // The link opens only when login succeeds, so a cancelled
                                    // login does nothing.
                                    loginService.login((Activity) context, new LoginCallback() {
                                        @Override
                                        public void onLoginResult(boolean isLogin) {
                                            if (PatchProxy.isSupport(new Object[]{new Byte(isLogin ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "ae56456085f9d1665745118f508b28ec", 4611686018427387904L,new Class[]{boolean.class},void.class)){
                                                PatchProxy.accessDispatch(new Object[]{new Byte(isLogin ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "ae56456085f9d1665745118f508b28ec",new Class[]{boolean.class},void.class);
                                            }else{
                                                if (isLogin) {
                                                    openIconRedirectUrl(iconInfosBean);
                                                }
                                            }
                                        }
                                    });
                                }
                            } else {
                                openIconRedirectUrl(iconInfosBean);
                            }
                        }
                        // The selection is cleared right after dispatch, even while a login
                        // callback is still pending. That callback keeps its own captured bean, so
                        // clearing does not affect it.
                        view.getModel().selectedIndex = -1;
                    }
                    break;
            }
            // Resetting to 0 after every call, whatever the flag was, makes sure one click is
            // handled only once.
            view.getModel().extraFlags = 0;
        }
    }

    private void registerEvents() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "91baa2b569aa0cbb54b8248686ca3731", 4611686018427387904L,new Class[0],void.class)){
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "91baa2b569aa0cbb54b8248686ca3731",new Class[0],void.class);
        }else {
            // The event is keyed by this literal string on the whiteboard, so the publisher must
            // use the same text.
            RipperEventUtils.registerEvent(getWhiteBoard(), "CoachFrontFragmentKey.KEY_COACH_FRONT_FRAGMENT_DATA_LOADED", CoachFrontInfoBean.class, new Action1<CoachFrontInfoBean>() {
                @Override
                public void call(CoachFrontInfoBean coachFrontInfoBean) {
                    if (PatchProxy.isSupport(new Object[]{coachFrontInfoBean}, this, quickRedirect, false, "ccaf7969f4d5fe78a97ed18c30dde87e", 4611686018427387904L,new Class[]{CoachFrontInfoBean.class},void.class)){
                        PatchProxy.accessDispatch(new Object[]{coachFrontInfoBean}, this, quickRedirect, false, "ccaf7969f4d5fe78a97ed18c30dde87e",new Class[]{CoachFrontInfoBean.class},void.class);
                    }else{
                        List<IconInfosBean> iconInfosBeanList = coachFrontInfoBean.getIconInfoList();
                        // An empty or null list leaves any earlier icons in place rather than
                        // wiping them.
                        if (!CollectionUtils2.isEmpty(iconInfosBeanList)) {
                            view.getModel().iconInfos = iconInfosBeanList;
                        }
                        // Set on every load, even when the icon list was kept, so the view is
                        // signalled after each data event.
                        view.getModel().pendingRenderFlag = 1;
                    }
                }
            });
        }
    }

    /**
     * Wraps the icon's link in the hybrid web page intent. An empty or null link does nothing.
     */
    private void openIconRedirectUrl(IconInfosBean iconInfosBean) {
        if (PatchProxy.isSupport(new Object[]{iconInfosBean}, this, quickRedirect, false, "674ef1ba503273807bf5f348f11fed45", 4611686018427387904L,new Class[]{IconInfosBean.class},void.class)){
            PatchProxy.accessDispatch(new Object[]{iconInfosBean}, this, quickRedirect, false, "674ef1ba503273807bf5f348f11fed45",new Class[]{IconInfosBean.class},void.class);
        }else{
            String iconRedirectUrl = iconInfosBean.getIconRedirectUrl();
            if (!TextUtils.isEmpty(iconRedirectUrl)) {
                Uri.Builder builder = Uri.parse(iconRedirectUrl).buildUpon();
                // Tags the link so the web page knows it was opened natively. For example, "x?a=1"
                // becomes "x?a=1&pageSource=native".
                builder.appendQueryParameter("pageSource", "native");
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                // The whole tagged link travels as a single "url" query parameter of the
                // "train/hybrid/web" intent.
                params.put("url", builder.build().toString());
                Intent intent = TrainIntents.intentWithQueryParams("train/hybrid/web", params);
                // A failed launch, such as no activity able to handle the intent, is caught and
                // printed so the click does not crash the screen.
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
