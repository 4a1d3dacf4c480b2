/*
 * Drives the header of the ship ticket search form: it keeps cities, travel date, day limit and
 * page links in the view's model, updates them from whiteboard events and turns taps into
 * tracking, calendar requests and web page launches. The constructor builds a ShipHeadBlock2,
 * links it back to this presenter and gives it the model. No handler exists until onBlockAttached
 * subscribes the three of them, for front data, date changes and station results. Each handler
 * writes into the shared model and sets pendingRenderFlag, and the station handler also saves a
 * search record. handleViewEvent reads extraFlags from the same model to pick an action, then
 * clears it.
 */
package com.meituan.android.train.ship.block.head;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.homecards.ship.ShipCalendarParams;
import com.meituan.android.train.request.param.CalendarTip;
import com.meituan.android.train.ship.ShipRecord;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;
import com.meituan.android.train.ship.request.bean.ShipStationResult;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.Calendar;
import java.util.LinkedHashMap;

import rx.functions.Action1;

public final class ShipHeadBlock extends ViewPresenter<ShipHeadBlock2> {
    /**
     * Redirect slot checked by PatchProxy at the start of each method here; when a redirect is
     * reported the call is dispatched to it and the method's own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The model given here becomes the view's model and is read back by getState as
     * ShipHeadRedirectData, so the object passed must be of that type for those casts to succeed.
     */
    public ShipHeadBlock(Context context, ShipHeadData data) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, data}, this, changeQuickRedirect, false, "2cecc7d825ba47080dcef774fd443faa", 6917529027641081856L, new Class[]{Context.class, ShipHeadData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, data}, this, changeQuickRedirect, false, "2cecc7d825ba47080dcef774fd443faa", new Class[]{Context.class, ShipHeadData.class}, Void.TYPE);
            return;
        }
        this.view = new ShipHeadBlock2(context);
        // The presenter link is set before setModel, so anything setModel triggers in the view can
        // already reach this presenter.
        this.view.presenter = this;
        this.view.setModel(data);
    }

    @Override
    public final void onBlockAttached(RipperBlock block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "52696ce57807524f2933343162560711", 4611686018427387904L, new Class[]{RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "52696ce57807524f2933343162560711", new Class[]{RipperBlock.class}, Void.TYPE);
            return;
        }
        super.onBlockAttached(block);
        // The three subscriptions sit behind their own redirect check, so a patch can replace all
        // of them at once while the base attach above still happens.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39d6b9cdae9bdb628e42bbe0011723df", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39d6b9cdae9bdb628e42bbe0011723df", new Class[0], Void.TYPE);
        } else {
            RipperEventUtils.registerEvent(getWhiteBoard(), "ShipFrontFragmentKey.KEY_SHIP_FRONT_FRAGMENT_DATA_LOADED", ShipFrontInfoResult.ShipFrontInfoBean.class, new Action1<ShipFrontInfoResult.ShipFrontInfoBean>() {
                // Each anonymous handler has its own redirect slot, separate from the outer
                // class's.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(ShipFrontInfoResult.ShipFrontInfoBean shipFrontInfoBean) {
                    ShipFrontInfoResult.ShipFrontInfoBean shipFrontInfoBean2 = shipFrontInfoBean;
                    if (PatchProxy.isSupport(new Object[]{shipFrontInfoBean2}, this, changeQuickRedirect, false, "c1fc5f4782e11a9f38d5d48fc73ebd89", 4611686018427387904L, new Class[]{ShipFrontInfoResult.ShipFrontInfoBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{shipFrontInfoBean2}, this, changeQuickRedirect, false, "c1fc5f4782e11a9f38d5d48fc73ebd89", new Class[]{ShipFrontInfoResult.ShipFrontInfoBean.class}, Void.TYPE);
                        return;
                    }
                    // Defaults apply only while no station result has set hasLoaded and both
                    // cities are still empty; if either city already has a value, both fields are
                    // left as they are.
                    if (!ShipHeadBlock.stateOf(ShipHeadBlock.this).hasLoaded && TextUtils.isEmpty(ShipHeadBlock.stateOf(ShipHeadBlock.this).departCity) && TextUtils.isEmpty(ShipHeadBlock.stateOf(ShipHeadBlock.this).arriveCity)) {
                        ShipHeadBlock.stateOf(ShipHeadBlock.this).departCity = shipFrontInfoBean2.getDefaultFromCityName();
                        ShipHeadBlock.stateOf(ShipHeadBlock.this).arriveCity = shipFrontInfoBean2.getDefaultToCityName();
                    }
                    // A missing calendar or a day count of 0 leaves the previous historyLimit
                    // untouched, so 0 never becomes the calendar limit.
                    if (shipFrontInfoBean2.getCalendar() != null && shipFrontInfoBean2.getCalendar().getDays() != 0) {
                        ShipHeadBlock.stateOf(ShipHeadBlock.this).historyLimit = shipFrontInfoBean2.getCalendar().getDays();
                    }
                    // redirectUrl is replaced on every load, even with null, and a null value
                    // turns off the route and search links until a later load supplies them.
                    ShipHeadBlock.stateOf(ShipHeadBlock.this).redirectUrl = shipFrontInfoBean2.getRedirectUrl();
                    // 2 records that the last update came from front data; the date handler writes
                    // 1 and the station handler 3.
                    ShipHeadBlock.stateOf(ShipHeadBlock.this).pendingRenderFlag = 2;
                }
            });
            RipperEventUtils.registerEvent(getWhiteBoard(), "ShipFrontFragmentKey.DEPART_DATE_BLOCK_KEY_CHANGED_DEPART_DATE", Calendar.class, new Action1<Calendar>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Calendar calendar) {
                    Calendar calendar2 = calendar;
                    if (PatchProxy.isSupport(new Object[]{calendar2}, this, changeQuickRedirect, false, "e4dbd8d6fd1a4d5ea70c6d9470988608", 4611686018427387904L, new Class[]{Calendar.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{calendar2}, this, changeQuickRedirect, false, "e4dbd8d6fd1a4d5ea70c6d9470988608", new Class[]{Calendar.class}, Void.TYPE);
                        return;
                    }
                    // The new date replaces the travel date used by the calendar request, the
                    // search link and saved records.
                    ShipHeadBlock.stateOf(ShipHeadBlock.this).travelDate = calendar2;
                    ShipHeadBlock.stateOf(ShipHeadBlock.this).pendingRenderFlag = 1;
                }
            });
            RipperEventUtils.registerEvent(getWhiteBoard(), "ShipFrontFragmentKey.KNB_CALLBACK_STATION_RESULT_RECEIVED", ShipStationResult.class, new Action1<ShipStationResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(ShipStationResult shipStationResult) {
                    ShipStationResult shipStationResult2 = shipStationResult;
                    if (PatchProxy.isSupport(new Object[]{shipStationResult2}, this, changeQuickRedirect, false, "9033229cab7435779fc3db773641eac8", 4611686018427387904L, new Class[]{ShipStationResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{shipStationResult2}, this, changeQuickRedirect, false, "9033229cab7435779fc3db773641eac8", new Class[]{ShipStationResult.class}, Void.TYPE);
                        return;
                    }
                    // Cities change only as a pair: if either name is empty both stay as they
                    // were. hasLoaded is set here so later front-data loads no longer overwrite
                    // them with defaults.
                    if (!TextUtils.isEmpty(shipStationResult2.getFromCityName()) && !TextUtils.isEmpty(shipStationResult2.getToCityName())) {
                        ShipHeadBlock.stateOf(ShipHeadBlock.this).hasLoaded = true;
                        ShipHeadBlock.stateOf(ShipHeadBlock.this).departCity = shipStationResult2.getFromCityName();
                        ShipHeadBlock.stateOf(ShipHeadBlock.this).arriveCity = shipStationResult2.getToCityName();
                    }
                    // An empty start date keeps the current travel date; a date DateUtils cannot
                    // parse is printed and also leaves it unchanged.
                    if (!TextUtils.isEmpty(shipStationResult2.getStartDate())) {
                        try {
                            ShipHeadBlock.stateOf(ShipHeadBlock.this).travelDate = DateUtils.parseDate(shipStationResult2.getStartDate());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A record is saved on every station result, with whatever cities and date the
                    // state holds after the updates above, even when neither was changed.
                    ShipHeadBlock.saveSearchRecord(ShipHeadBlock.this);
                    ShipHeadBlock.stateOf(ShipHeadBlock.this).pendingRenderFlag = 3;
                }
            });
        }
    }

    @Override
    public final void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d375e371e88f3cb9b7ee31fd3e9cfdf8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d375e371e88f3cb9b7ee31fd3e9cfdf8", new Class[0], Void.TYPE);
            return;
        }
        // extraFlags holds the tapped control: 1 and 2 are the depart and arrive city fields, 3
        // the swap button, 4 the date and 5 search, as the tracking labels show; any other value
        // does nothing.
        switch (getState().extraFlags) {
            case 1:
                TrackingUtils.trackEvent("b_Nv6aw", "前置筛选页-船票", "出发城市选择");
                openRoutePage();
                break;
            case 2:
                TrackingUtils.trackEvent("b_4MgdN", "前置筛选页-船票", "到达城市选择");
                openRoutePage();
                break;
            case 3:
                // The swap tap is only tracked; no cities are exchanged in this method.
                TrackingUtils.trackEvent("b_iZ7D3", "前置筛选页-船票", "城市交换按钮");
                break;
            case 4:
                TrackingUtils.trackEvent("b_mp76d", "前置筛选页-船票", "出发时间选择");
                RelativeLayout relativeLayout = this.view.dateLayout;
                // The current travel date is formatted and sent with historyLimit, the calendar
                // day count taken from front data.
                String formatDate = DateUtils.formatDate(getState().travelDate);
                int i = getState().historyLimit;
                // A redirect for this step receives the date layout, formatted date, day limit and
                // two nulls for tip and tip text, and replaces the calendar request below.
                if (PatchProxy.isSupport(new Object[]{relativeLayout, formatDate, Integer.valueOf(i), null, null}, this, changeQuickRedirect, false, "1ce59a3be4ce8f3894e822b311508a6a", 4611686018427387904L, new Class[]{View.class, String.class, Integer.TYPE, CalendarTip.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{relativeLayout, formatDate, Integer.valueOf(i), null, null}, this, changeQuickRedirect, false, "1ce59a3be4ce8f3894e822b311508a6a", new Class[]{View.class, String.class, Integer.TYPE, CalendarTip.class, String.class}, Void.TYPE);
                    break;
                } else {
                    ShipCalendarParams shipCalendarParams = new ShipCalendarParams(formatDate, i, 2);
                    shipCalendarParams.tip = null;
                    shipCalendarParams.tipText = null;
                    // startDate and endDate carry the depart and arrive city names, not dates, so
                    // the handler of TRAIN_OPEN_CALENDAR finds the cities in these fields.
                    shipCalendarParams.startDate = getState().departCity;
                    shipCalendarParams.endDate = getState().arriveCity;
                    // Posting the parameters to the whiteboard leaves opening the calendar to
                    // whichever block listens for TRAIN_OPEN_CALENDAR.
                    RipperEventUtils.postEvent(getWhiteBoard(), "TRAIN_OPEN_CALENDAR", shipCalendarParams);
                    break;
                }
            case 5:
                TrackingUtils.trackEvent("b_CcJPF", "前置筛选页-船票", "搜索按钮点击");
                // The search step has its own redirect check; when redirected, none of the checks
                // or the page launch below run.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fdf6c19143d4ae61e55133cb72702587", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fdf6c19143d4ae61e55133cb72702587", new Class[0], Void.TYPE);
                    break;
                } else {
                    // Without a context, links or a non-empty list page URL, the search tap does
                    // nothing, not even a toast.
                    if (getContext() != null && getState().redirectUrl != null && !TextUtils.isEmpty(getState().redirectUrl.getShipListPageUrl())) {
                        if (!TextUtils.isEmpty(getState().departCity) && !TextUtils.isEmpty(getState().arriveCity)) {
                            // Example: for cities A and B the list URL gains fromcityname=A,
                            // tocityname=B, startdate as the formatted travel date and
                            // pagesource=native, in that order, each value encoded by Uri.Builder.
                            openWebPage(Uri.parse(getState().redirectUrl.getShipListPageUrl()).buildUpon().appendQueryParameter("fromcityname", getState().departCity).appendQueryParameter("tocityname", getState().arriveCity).appendQueryParameter("startdate", DateUtils.formatDate(getState().travelDate)).appendQueryParameter("pagesource", "native"));
                            break;
                        } else {
                            // With either city empty a toast asks the user to choose one; the cast
                            // requires the context to be an Activity.
                            ToastUtils.showToast((Activity) getContext(), getContext().getString(R.string.trip_train_ship_please_select_city));
                            break;
                        }
                    }
                }
                break;
        }
        // Clearing extraFlags after every pass through the switch, including unknown values and
        // redirected steps, keeps the same tap from being handled again on the next call.
        getState().extraFlags = 0;
    }

    /**
     * Shared by both city taps; without links or a non-empty route URL the tap is only tracked.
     */
    private void openRoutePage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3605299356e3b5993d4d2809f7cd53b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3605299356e3b5993d4d2809f7cd53b3", new Class[0], Void.TYPE);
        } else if (getState().redirectUrl != null && !TextUtils.isEmpty(getState().redirectUrl.getRoutePageUrl())) {
            openWebPage(Uri.parse(getState().redirectUrl.getRoutePageUrl()).buildUpon().appendQueryParameter("pagesource", "native"));
        }
    }

    private void openWebPage(Uri.Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "4da1b10e7f0df5d5e4bd0d0d00a13d14", 4611686018427387904L, new Class[]{Uri.Builder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "4da1b10e7f0df5d5e4bd0d0d00a13d14", new Class[]{Uri.Builder.class}, Void.TYPE);
            return;
        }
        // The finished URL becomes the single url parameter of an intent for train/hybrid/web, so
        // every page opened here goes through that same intent.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("url", builder.build().toString());
        Intent intentWithQueryParams = TrainIntents.intentWithQueryParams("train/hybrid/web", linkedHashMap);
        // Any failure from startActivity, such as no activity matching the intent, is printed and
        // swallowed, so the tap has no visible effect.
        try {
            this.context.startActivity(intentWithQueryParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The state lives in the view's model rather than in this presenter, so the handlers,
     * handleViewEvent and the view all share one object.
     */
    private ShipHeadRedirectData getState() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27449a175589f0ba5c636514da15b52d", 4611686018427387904L, new Class[0], ShipHeadRedirectData.class) ? (ShipHeadRedirectData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27449a175589f0ba5c636514da15b52d", new Class[0], ShipHeadRedirectData.class) : (ShipHeadRedirectData) this.view.getModel();
    }

    /**
     * Static accessor the anonymous handlers use to reach getState on the outer block.
     */
    public static ShipHeadRedirectData stateOf(ShipHeadBlock shipHeadBlock) {
        return shipHeadBlock.getState();
    }

    /**
     * The redirect check passes the block as the target with no arguments, so it is matched like
     * an instance method of that block.
     */
    public static void saveSearchRecord(ShipHeadBlock shipHeadBlock) {
        if (PatchProxy.isSupport(new Object[0], shipHeadBlock, changeQuickRedirect, false, "c9b0d0ead857e26f8909c03c1e1e33d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], shipHeadBlock, changeQuickRedirect, false, "c9b0d0ead857e26f8909c03c1e1e33d7", new Class[0], Void.TYPE);
            return;
        }
        ShipRecord instance = ShipRecord.getInstance(shipHeadBlock.context);
        // If ShipRecord has no instance for this context, nothing is saved and no error is raised.
        if (instance != null) {
            // The bean takes depart city, arrive city and travel date as they stand, including
            // empty names when the station result did not set them.
            instance.saveSearchRecord(new ShipRecord.ShipSearchRecordBean(shipHeadBlock.getState().departCity, shipHeadBlock.getState().arriveCity, shipHeadBlock.getState().travelDate));
        }
    }
}
