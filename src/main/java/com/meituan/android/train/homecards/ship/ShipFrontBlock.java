/*
 * Drives the ship-ticket search card. It builds a ShipHomeCard bound to a ShipCardData model, then
 * listens on the whiteboard for three events: front-page data loaded, departure date changed and
 * station result received. Each event writes into the model and sets pendingRenderFlag to 2, 1 or
 * 3 respectively. User actions arrive through the model's extraFlags code, which handleViewEvent
 * turns into click tracking plus a web page, a calendar event, a tips dialog or a recommended
 * route, then resets to 0. The view and this block share one ShipCardData, because getModel reads
 * it back from the view.
 */
package com.meituan.android.train.homecards.ship;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.request.param.CalendarTip;
import com.meituan.android.train.ship.ShipRecord;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;
import com.meituan.android.train.ship.request.bean.ShipStationResult;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public final class ShipFrontBlock extends ViewPresenter<ShipHomeCard> {
    /**
     * Passed to every PatchProxy.isSupport check in this class; when a check succeeds, the call is
     * handed to PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creates the card view, links it back to this block as its presenter and seeds it with data;
     * every later getModel call reads this same object from the view.
     */
    public ShipFrontBlock(Context context, ShipCardData data) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, data}, this, changeQuickRedirect, false, "a6b07b9df4e93b5fc156ff09c3bd91df", 6917529027641081856L, new Class[]{Context.class, ShipCardData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, data}, this, changeQuickRedirect, false, "a6b07b9df4e93b5fc156ff09c3bd91df", new Class[]{Context.class, ShipCardData.class}, Void.TYPE);
            return;
        }
        this.view = new ShipHomeCard(context);
        this.view.presenter = this;
        this.view.setModel(data);
    }

    @Override
    public final void onAttach(BlockContainer container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "0a67635e56f913b710bd86783e477a39", 4611686018427387904L, new Class[]{BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "0a67635e56f913b710bd86783e477a39", new Class[]{BlockContainer.class}, Void.TYPE);
            return;
        }
        // Runs before the subscriptions so the base block is attached when getWhiteBoard is called
        // below.
        super.onAttach(container);
        // When this second check succeeds, the method returns before any of the three events is
        // registered, so none of the actions below would ever fire.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "adf68448e277f5739d141875a316d395", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "adf68448e277f5739d141875a316d395", new Class[0], Void.TYPE);
            return;
        }
        RipperEventUtils.registerEvent(getWhiteBoard(), "ShipFrontFragmentKey.KEY_SHIP_FRONT_FRAGMENT_DATA_LOADED", ShipFrontInfoResult.ShipFrontInfoBean.class, new FrontDataLoadedAction(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "ShipFrontFragmentKey.DEPART_DATE_BLOCK_KEY_CHANGED_DEPART_DATE", Calendar.class, new DepartDateChangedAction(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "ShipFrontFragmentKey.KNB_CALLBACK_STATION_RESULT_RECEIVED", ShipStationResult.class, new StationResultAction(this));
    }

    // Handles the view action recorded in the model, then clears it.
    @Override
    public final void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "650dc5ba99adcf36d81062632357da02", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "650dc5ba99adcf36d81062632357da02", new Class[0], Void.TYPE);
            return;
        }
        // Codes 1 to 5 and 8 to 10 are handled; any other value matches no case and only reaches
        // the reset at the end.
        switch (getModel().extraFlags) {
            case 1:
                TrackingUtils.trackClick("b_Nv6aw", "前置筛选页-船票", "出发城市选择");
                // Departure and arrival city taps differ only in their tracking id; both open the
                // same route selection page.
                openRoutePage();
                break;
            case 2:
                TrackingUtils.trackClick("b_4MgdN", "前置筛选页-船票", "到达城市选择");
                openRoutePage();
                break;
            case 3:
                TrackingUtils.trackClick("b_iZ7D3", "前置筛选页-船票", "城市交换按钮");
                // The swap button only records the click here; no model field is changed.
                break;
            case 4:
                TrackingUtils.trackClick("b_mp76d", "前置筛选页-船票", "出发时间选择");
                String dateText = DateUtils.formatDate(getModel().date);
                // intervalSeconds holds the day count copied from the loaded calendar's getDays,
                // so it is passed on as the number of selectable days.
                int days = getModel().intervalSeconds;
                if (PatchProxy.isSupport(new Object[]{dateText, Integer.valueOf(days), null}, this, changeQuickRedirect, false, "59862d6ae3212b59727eacdad613c035", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, CalendarTip.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dateText, Integer.valueOf(days), null}, this, changeQuickRedirect, false, "59862d6ae3212b59727eacdad613c035", new Class[]{String.class, Integer.TYPE, CalendarTip.class}, Void.TYPE);
                    break;
                }
                // Bundles the formatted date, the day count, the constant 2 and the from/to city
                // names, with no tip, and posts them as TRAIN_OPEN_CALENDAR for whichever
                // subscriber opens the calendar.
                ShipCalendarParams shipCalendarParams = new ShipCalendarParams(dateText, days, 2, getModel().title, getModel().subtitle);
                shipCalendarParams.tip = null;
                RipperEventUtils.postEvent(getWhiteBoard(), "TRAIN_OPEN_CALENDAR", shipCalendarParams);
                break;
            case 5:
                TrackingUtils.trackClick("b_CcJPF", "前置筛选页-船票", "搜索按钮点击");
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ed5e63dd55ef011100e734c7864aafe", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ed5e63dd55ef011100e734c7864aafe", new Class[0], Void.TYPE);
                    break;
                }
                // Search needs a context and a non-empty list page URL; if either is missing, the
                // tap is tracked but nothing else happens.
                if (getContext() != null && getModel().redirectUrl != null && !TextUtils.isEmpty(getModel().redirectUrl.getShipListPageUrl())) {
                    // Both city names must be set before searching; otherwise a toast asks the
                    // user to pick cities instead of opening the list.
                    if (!TextUtils.isEmpty(getModel().title) && !TextUtils.isEmpty(getModel().subtitle)) {
                        Map hashMap = new HashMap<>();
                        hashMap.put("module", "ship");
                        hashMap.put("id", "b_CcJPF");
                        // Reports the search button's current label, or the fixed fallback text
                        // when the view has no search button.
                        hashMap.put("title", this.view.searchButton == null ? "查询" : this.view.searchButton.getText());
                        TrackingUtils.reportEvent("frontPage", hashMap);
                        // A list URL L becomes L with fromcityname, tocityname, startdate
                        // (formatted by DateUtils) and pagesource=native appended; Uri.Builder
                        // encodes each value, so city names with spaces or non-ASCII text survive.
                        openWebPage(Uri.parse(getModel().redirectUrl.getShipListPageUrl()).buildUpon().appendQueryParameter("fromcityname", getModel().title).appendQueryParameter("tocityname", getModel().subtitle).appendQueryParameter("startdate", DateUtils.formatDate(getModel().date)).appendQueryParameter("pagesource", "native"));
                        break;
                    } else {
                        // The toast helper takes an Activity, so this branch relies on the block's
                        // context being one.
                        ToastUtils.show((Activity) getContext(), getContext().getString(R.string.trip_train_ship_please_select_city));
                        break;
                    }
                }
                break;
            case 8:
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32d2f60193d4fbe542589ca16246e86c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32d2f60193d4fbe542589ca16246e86c", new Class[0], Void.TYPE);
                    break;
                } else {
                    // Builds a full-screen dialog from a layout that provides the title, content
                    // and close views looked up below.
                    Dialog dialog = new Dialog(this.context, R.style.dialog_full_screen);
                    dialog.setContentView(R.layout.trip_train_dialog_show_tip_message);
                    ((TextView) dialog.findViewById(R.id.title_tv)).setText(getContext().getString(R.string.trip_train_tip_message_title));
                    TextView textView = (TextView) dialog.findViewById(R.id.content_tv);
                    View findViewById = dialog.findViewById(R.id.close_layout);
                    // The tip lines from the loaded tips info are joined into one text block, each
                    // followed by a blank line.
                    textView.setText(joinTips(getModel().tipsInfo.getContent()));
                    // A scrolling movement method lets a long tip text scroll inside the fixed
                    // TextView.
                    textView.setMovementMethod(new ScrollingMovementMethod());
                    findViewById.setOnClickListener(new TipsDialogCloseListener(this, dialog));
                    dialog.show();
                    break;
                }
            case 9:
                // Tracks the tapped position in the first recommended list before opening it;
                // openRecommendedRoute may then clear the index.
                trackRouteExposure(getModel().selectedRouteIndex);
                openRecommendedRoute(1);
                break;
            case 10:
                // Backup routes are numbered after the primary ones so positions run on across
                // both lists: with 3 primary routes and backup index 1, index 4 is tracked and
                // reported as pos 5. With no primary routes, the backup index is used as is.
                trackRouteExposure(CollectionUtils2.isEmpty(getModel().routeList) ? getModel().selectedBackupRouteIndex : getModel().selectedBackupRouteIndex + getModel().routeList.size());
                openRecommendedRoute(2);
                break;
        }
        // Clearing the code means a later call with no new action set matches no case and does
        // nothing.
        getModel().extraFlags = 0;
    }

    /**
     * Opens the route selection page with pagesource=native; without a redirect config or a route
     * page URL, the tap does nothing.
     */
    private void openRoutePage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b461c1aa7296c71cb47d1bafc29ad71", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b461c1aa7296c71cb47d1bafc29ad71", new Class[0], Void.TYPE);
        } else if (getModel().redirectUrl != null && !TextUtils.isEmpty(getModel().redirectUrl.getRoutePageUrl())) {
            openWebPage(Uri.parse(getModel().redirectUrl.getRoutePageUrl()).buildUpon().appendQueryParameter("pagesource", "native"));
        }
    }

    /**
     * Wraps the built URL as the single "url" query parameter of a "train/hybrid/web" intent. Any
     * exception from startActivity, such as no matching activity, is printed and swallowed, so a
     * failed launch leaves the card unchanged.
     */
    private void openWebPage(Uri.Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "1eca2a798921ced134760204e6ed2665", 4611686018427387904L, new Class[]{Uri.Builder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "1eca2a798921ced134760204e6ed2665", new Class[]{Uri.Builder.class}, Void.TYPE);
            return;
        }
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("url", builder.build().toString());
        Intent intentWithQueryParams = TrainIntents.intentWithQueryParams("train/hybrid/web", linkedHashMap);
        try {
            this.context.startActivity(intentWithQueryParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends every entry followed by two newlines, so ["a","b"] gives "a\n\nb\n\n", with a
     * trailing separator; an empty list gives "".
     */
    private String joinTips(List<String> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "1eb193faf298bfe6765c37052f0292c3", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "1eb193faf298bfe6765c37052f0292c3", new Class[]{List.class}, String.class);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            sb.append("\n\n");
        }
        return sb.toString();
    }

    private ShipCardData getModel() {
        // Reads the model held by the view instead of keeping a separate field, so changes made
        // through the view or the actions are seen here.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ccdaedfb18a1a04f0f34cc84da443335", 4611686018427387904L, new Class[0], ShipCardData.class) ? (ShipCardData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ccdaedfb18a1a04f0f34cc84da443335", new Class[0], ShipCardData.class) : this.view.getModel();
    }

    /**
     * Converts the zero-based index into the one-based "pos" value of the click event: index 0
     * reports pos 1.
     */
    private void trackRouteExposure(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "457c8ee2b28bf27e610829bf613c6e7a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "457c8ee2b28bf27e610829bf613c6e7a", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        Map hashMap = new HashMap<>();
        hashMap.put("pos", Integer.valueOf(i + 1));
        TrackingUtils.trackClick("b_FopKD", "前置筛选页-船票", "热门路线图", hashMap);
    }

    // type 1 opens the selected route of the first recommended list, type 2 of the second one.
    private void openRecommendedRoute(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "841d1713667119588dff7190bf7399a6", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "841d1713667119588dff7190bf7399a6", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        String str = "";
        String str2 = "";
        if (i == 1) {
            // An empty list or an out-of-range index resets the selection to -1 and returns
            // without reporting or opening anything.
            if (CollectionUtils2.isEmpty(getModel().routeList) || getModel().selectedRouteIndex == -1 || getModel().selectedRouteIndex >= getModel().routeList.size()) {
                getModel().selectedRouteIndex = -1;
                return;
            }
            ShipFrontInfoResult.RouteListBean routeListBean = getModel().routeList.get(getModel().selectedRouteIndex);
            // A null entry returns without touching the selection index.
            if (routeListBean == null) {
                return;
            }
            str2 = routeListBean.getImageLinkUrl();
            str = routeListBean.getTitle();
        } else if (i == 2) {
            if (CollectionUtils2.isEmpty(getModel().backupRouteList) || getModel().selectedBackupRouteIndex == -1 || getModel().selectedBackupRouteIndex >= getModel().backupRouteList.size()) {
                getModel().selectedBackupRouteIndex = -1;
                return;
            }
            ShipFrontInfoResult.RouteListBean routeListBean2 = getModel().backupRouteList.get(getModel().selectedBackupRouteIndex);
            if (routeListBean2 == null) {
                return;
            }
            str2 = routeListBean2.getImageLinkUrl();
            str = routeListBean2.getTitle();
        }
        // Only a route with a non-empty image link is reported and opened; with an empty link,
        // both selection indices keep their values.
        if (!TextUtils.isEmpty(str2)) {
            Map hashMap = new HashMap<>();
            hashMap.put("module", "ship");
            hashMap.put("id", "b_FopKD");
            hashMap.put("title", str);
            TrackingUtils.reportEvent("frontPage", hashMap);
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
            // The route's link itself is the page to open, with pagesource=native appended before
            // it is wrapped for the hybrid web intent.
            linkedHashMap.put("url", Uri.parse(str2).buildUpon().appendQueryParameter("pagesource", "native").build().toString());
            Intent intentWithQueryParams = TrainIntents.intentWithQueryParams("train/hybrid/web", linkedHashMap);
            try {
                this.context.startActivity(intentWithQueryParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both selections are cleared after opening, whichever list was used, so a stale index
            // in the other list cannot be reopened later.
            getModel().selectedRouteIndex = -1;
            getModel().selectedBackupRouteIndex = -1;
        }
    }

    /**
     * Saves the current from city, to city and date as a search record when a ShipRecord instance
     * is available; otherwise nothing is stored.
     */
    public static void saveSearchRecord(ShipFrontBlock shipFrontBlock) {
        if (PatchProxy.isSupport(new Object[0], shipFrontBlock, changeQuickRedirect, false, "f4d9b6e4ba7511a30b10a6bccad5cde5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], shipFrontBlock, changeQuickRedirect, false, "f4d9b6e4ba7511a30b10a6bccad5cde5", new Class[0], Void.TYPE);
            return;
        }
        ShipRecord shipRecord = ShipRecord.getInstance(shipFrontBlock.context);
        if (shipRecord != null) {
            shipRecord.saveSearchRecord(new ShipRecord.ShipSearchRecordBean(shipFrontBlock.getModel().title, shipFrontBlock.getModel().subtitle, shipFrontBlock.getModel().date));
        }
    }

    /**
     * Static accessor that lets the nested action classes reach the private getModel.
     */
    public static ShipCardData modelOf(ShipFrontBlock shipFrontBlock) {
        return shipFrontBlock.getModel();
    }

    /**
     * Sorts the recommended groups into the model: showType 1 fills routeList and 2 fills
     * backupRouteList. Other types are ignored, and a later group of the same type overwrites an
     * earlier one. An empty or missing recommended list leaves both model lists unchanged.
     */
    public static void applyRecommendedRoutes(ShipFrontBlock shipFrontBlock, ShipFrontInfoResult.ShipFrontInfoBean shipFrontInfoBean) {
        if (PatchProxy.isSupport(new Object[]{shipFrontInfoBean}, shipFrontBlock, changeQuickRedirect, false, "460283249251a28ed6f42c0da3829111", 4611686018427387904L, new Class[]{ShipFrontInfoResult.ShipFrontInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shipFrontInfoBean}, shipFrontBlock, changeQuickRedirect, false, "460283249251a28ed6f42c0da3829111", new Class[]{ShipFrontInfoResult.ShipFrontInfoBean.class}, Void.TYPE);
            return;
        }
        List<ShipFrontInfoResult.RecommendedListBean> recommendedList = shipFrontInfoBean.getRecommendedList();
        if (!CollectionUtils2.isEmpty(recommendedList)) {
            for (ShipFrontInfoResult.RecommendedListBean recommendedListBean : recommendedList) {
                if (recommendedListBean.getShowType() == 1) {
                    shipFrontBlock.getModel().routeList = recommendedListBean.getRouteList();
                } else if (recommendedListBean.getShowType() == 2) {
                    shipFrontBlock.getModel().backupRouteList = recommendedListBean.getRouteList();
                }
            }
        }
    }

    /**
     * Applies the loaded front-page data to the model and marks the card with pendingRenderFlag 2.
     */
    public static final class FrontDataLoadedAction implements Action1<ShipFrontInfoResult.ShipFrontInfoBean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ShipFrontBlock frontBlock;

        @Override
        public final void call(ShipFrontInfoResult.ShipFrontInfoBean shipFrontInfoBean) {
            ShipFrontInfoResult.ShipFrontInfoBean shipFrontInfoBean2 = shipFrontInfoBean;
            if (PatchProxy.isSupport(new Object[]{shipFrontInfoBean2}, this, changeQuickRedirect, false, "72f280de6ce5b09171a5eb6e8b6f6f0c", 4611686018427387904L, new Class[]{ShipFrontInfoResult.ShipFrontInfoBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{shipFrontInfoBean2}, this, changeQuickRedirect, false, "72f280de6ce5b09171a5eb6e8b6f6f0c", new Class[]{ShipFrontInfoResult.ShipFrontInfoBean.class}, Void.TYPE);
                return;
            }
            // Default cities are applied only when the model is not yet marked visible and both
            // names are empty, so a station already chosen through StationResultAction is never
            // replaced by defaults.
            if (!ShipFrontBlock.modelOf(frontBlock).visible && TextUtils.isEmpty(ShipFrontBlock.modelOf(frontBlock).title) && TextUtils.isEmpty(ShipFrontBlock.modelOf(frontBlock).subtitle)) {
                ShipFrontBlock.modelOf(frontBlock).title = shipFrontInfoBean2.getDefaultFromCityName();
                ShipFrontBlock.modelOf(frontBlock).subtitle = shipFrontInfoBean2.getDefaultToCityName();
            }
            // With no calendar or a day count of 0, both the date and the interval keep their
            // previous values.
            if (shipFrontInfoBean2.getCalendar() != null && shipFrontInfoBean2.getCalendar().getDays() != 0) {
                // A stored date outside the calendar's pre-sale window is moved to today before
                // the day count is copied.
                if (!shipFrontInfoBean2.getCalendar().isInPreSalePeriod(ShipFrontBlock.modelOf(frontBlock).date)) {
                    ShipFrontBlock.modelOf(frontBlock).date = DateUtils.today();
                }
                ShipFrontBlock.modelOf(frontBlock).intervalSeconds = shipFrontInfoBean2.getCalendar().getDays();
            }
            // The redirect URLs and tips are overwritten on every load, even when the new data
            // leaves them null.
            ShipFrontBlock.modelOf(frontBlock).redirectUrl = shipFrontInfoBean2.getRedirectUrl();
            ShipFrontBlock.modelOf(frontBlock).tipsInfo = shipFrontInfoBean2.getTips();
            ShipFrontBlock.applyRecommendedRoutes(frontBlock, shipFrontInfoBean2);
            ShipFrontBlock.modelOf(frontBlock).pendingRenderFlag = 2;
        }

        public FrontDataLoadedAction(ShipFrontBlock shipFrontBlock) {
            this.frontBlock = shipFrontBlock;
        }
    }

    /**
     * Stores the date chosen in the calendar as the model date and sets pendingRenderFlag 1.
     */
    public static final class DepartDateChangedAction implements Action1<Calendar> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ShipFrontBlock frontBlock;

        @Override
        public final void call(Calendar calendar) {
            Calendar calendar2 = calendar;
            if (PatchProxy.isSupport(new Object[]{calendar2}, this, changeQuickRedirect, false, "962f0fa319829c0619f7d63ab5f5f1c1", 4611686018427387904L, new Class[]{Calendar.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{calendar2}, this, changeQuickRedirect, false, "962f0fa319829c0619f7d63ab5f5f1c1", new Class[]{Calendar.class}, Void.TYPE);
                return;
            }
            ShipFrontBlock.modelOf(frontBlock).date = calendar2;
            ShipFrontBlock.modelOf(frontBlock).pendingRenderFlag = 1;
        }

        public DepartDateChangedAction(ShipFrontBlock shipFrontBlock) {
            this.frontBlock = shipFrontBlock;
        }
    }

    /**
     * Applies a station selection: it sets the cities and date, saves a search record and sets
     * pendingRenderFlag 3.
     */
    public static final class StationResultAction implements Action1<ShipStationResult> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ShipFrontBlock frontBlock;

        @Override
        public final void call(ShipStationResult shipStationResult) {
            ShipStationResult shipStationResult2 = shipStationResult;
            if (PatchProxy.isSupport(new Object[]{shipStationResult2}, this, changeQuickRedirect, false, "60d5a52537a3bfd392a79471b2764918", 4611686018427387904L, new Class[]{ShipStationResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{shipStationResult2}, this, changeQuickRedirect, false, "60d5a52537a3bfd392a79471b2764918", new Class[]{ShipStationResult.class}, Void.TYPE);
                return;
            }
            // Cities change only when both names are present. Marking the model visible also stops
            // later data loads from writing default cities over them.
            if (!TextUtils.isEmpty(shipStationResult2.getFromCityName()) && !TextUtils.isEmpty(shipStationResult2.getToCityName())) {
                ShipFrontBlock.modelOf(frontBlock).visible = true;
                ShipFrontBlock.modelOf(frontBlock).title = shipStationResult2.getFromCityName();
                ShipFrontBlock.modelOf(frontBlock).subtitle = shipStationResult2.getToCityName();
            }
            // An empty start date keeps the current date; if parsing fails, the exception is
            // printed and the date also stays unchanged.
            if (!TextUtils.isEmpty(shipStationResult2.getStartDate())) {
                try {
                    ShipFrontBlock.modelOf(frontBlock).date = DateUtils.parseDate(shipStationResult2.getStartDate());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The record is saved after the updates so it holds the new values, and it is saved
            // even when neither field changed.
            ShipFrontBlock.saveSearchRecord(frontBlock);
            ShipFrontBlock.modelOf(frontBlock).pendingRenderFlag = 3;
        }

        public StationResultAction(ShipFrontBlock shipFrontBlock) {
            this.frontBlock = shipFrontBlock;
        }
    }

    /**
     * Dismisses the tips dialog it was created with when the close area is tapped.
     */
    public static final class TipsDialogCloseListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ShipFrontBlock frontBlock;
        public final Dialog dialog;

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "367e3eb839302523b5b7acf94bb296a2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "367e3eb839302523b5b7acf94bb296a2", new Class[]{View.class}, Void.TYPE);
            } else {
                this.dialog.dismiss();
            }
        }

        public TipsDialogCloseListener(ShipFrontBlock shipFrontBlock, Dialog dialog) {
            this.frontBlock = shipFrontBlock;
            this.dialog = dialog;
        }
    }
}
