/*
 * Drives the train ticket search page: it fetches the page data for the current ticket type, fills
 * the attached fragment's stations, date, icon bar and messages from it, and answers the page's
 * calendar and grab-ticket actions. setFragmentInPresenter must run before any request, because it
 * sets both the fragment and the application context that the requests and string lookups use.
 * loadConfig starts two independent requests whose results arrive on the main thread: the page
 * data, stored in frontData and drawn by updateFrontView, and the common tips, stored in
 * commonTipInfo and shown in the icon bar. Each value shown is chosen in a fixed order of
 * precedence, where a value the user picked, a preset common bean or a search parameter overrides
 * the server default. Most methods first ask PatchProxy whether a replacement is registered; if
 * so, the call is handed to it and the method body is skipped.
 */
package com.meituan.android.train.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.common.TrainCommonUtils;
import com.meituan.android.train.fragment.TrainFrontFragment;
import com.meituan.android.train.model.SearchRecordStore;
import com.meituan.android.train.request.RangeItem;
import com.meituan.android.train.request.bean.GrabTicketFrontPageBean;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.TrainCommonTipInfo;
import com.meituan.android.train.request.bean.TrainFrontInitResult;
import com.meituan.android.train.request.param.EmptyParam;
import com.meituan.android.train.request.param.GrabTicketHomePageRedirectParam;
import com.meituan.android.train.request.param.StationInfo;
import com.meituan.android.train.request.param.TrainCitySearchRecordBean;
import com.meituan.android.train.request.param.TrainFrontCommonBean;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.ThemeBackgroundUtils;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.hotel.android.compat.geo.GeoLocation;
import com.meituan.hotel.android.compat.passport.PassportService;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The static methods that take the presenter as their first argument are the accessors and helpers
 * that the anonymous response callbacks call back through.
 */
public final class TrainFrontPresenter extends TrainBasePresenter {
    /**
     * Filled by the static initializer with two station names.
     */
    public static String[] cityNames;
    /**
     * Static handle passed to every PatchProxy check in this class, so all instances share one
     * answer per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Application context taken from the fragment in setFragmentInPresenter; null until then, so
     * requests and resource lookups need the fragment attached first.
     */
    public Context context;
    /**
     * Optional preset values from the caller; when set, its depart city, arrive city and date win
     * over the server defaults in updateFrontView, field by field.
     */
    public TrainFrontCommonBean commonBean;
    /**
     * Latest common tips from requestTips; null until they arrive, and passed as is to
     * showIconBar.
     */
    public TrainCommonTipInfo commonTipInfo;
    /**
     * Null before setFragmentInPresenter and after detachFragment; most entry points return early
     * while it is null.
     */
    public TrainFrontFragment fragment;
    /**
     * Page data of the last response with status 0, read later by findIconInfo, openDateSelector
     * and requestTips.
     */
    public TrainFrontDataBean frontData;
    public boolean ready;
    /**
     * Search history per ticket type, read for defaults and rewritten by refreshSearchRecords.
     */
    public SearchRecordStore model;
    /**
     * When set, applySearchParam overrides the stations and the date after every full view update:
     * stationName and stationCode become the depart city, cityName and cityCode the arrive city,
     * and pinyin is parsed as the date.
     */
    public StationInfo searchParam;
    /**
     * Compared against "adult", "student" and "paper"; student searches read the adult history.
     */
    public String ticketType;
    /**
     * Makes playAnimation run only on the first view update of this presenter.
     */
    private boolean animationPlayed;
    /**
     * Icon id that checkAndLoadNewIconBar reloads for; -1 means none, for which findIconInfo
     * returns null.
     */
    public int selectedIndex;
    private PassportService passportService;

    /**
     * Keeps the given collaborators; the geo location argument is not stored.
     */
    public TrainFrontPresenter(String ticketType, SearchRecordStore searchRecordStore, PassportService passportService, GeoLocation geoLocation, TrainFrontCommonBean trainFrontCommonBean) {
        // With a registered replacement, it runs instead and none of the fields below are set.
        if (PatchProxy.isSupport(new Object[]{ticketType, searchRecordStore, passportService, geoLocation, trainFrontCommonBean}, this, changeQuickRedirect, false, "639ae38f375483ff62fcd00166195317", 6917529027641081856L, new Class[]{String.class, SearchRecordStore.class, PassportService.class, GeoLocation.class, TrainFrontCommonBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ticketType, searchRecordStore, passportService, geoLocation, trainFrontCommonBean}, this, changeQuickRedirect, false, "639ae38f375483ff62fcd00166195317", new Class[]{String.class, SearchRecordStore.class, PassportService.class, GeoLocation.class, TrainFrontCommonBean.class}, Void.TYPE);
        } else {
            // Starts with no icon selected.
            this.selectedIndex = -1;
            this.ticketType = "adult";
            this.ready = true;
            this.ticketType = ticketType;
            this.model = searchRecordStore;
            this.passportService = passportService;
            this.commonBean = trainFrontCommonBean;
        }
    }

    public static Context getContext(TrainFrontPresenter trainFrontPresenter) {
        return trainFrontPresenter.context;
    }

    /**
     * Collects the titles of the non-null tips in their order; an absent bean or an empty tip list
     * gives an empty list, and a tip with no title adds a null entry.
     */
    public static List getTipTitles(TrainFrontPresenter trainFrontPresenter, GrabTicketFrontPageBean grabTicketFrontPageBean) {
        if (PatchProxy.isSupport(new Object[]{grabTicketFrontPageBean}, trainFrontPresenter, changeQuickRedirect, false, "a54d8000c22212aa8ae2f8b1a244128d", 4611686018427387904L, new Class[]{GrabTicketFrontPageBean.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{grabTicketFrontPageBean}, trainFrontPresenter, changeQuickRedirect, false, "a54d8000c22212aa8ae2f8b1a244128d", new Class[]{GrabTicketFrontPageBean.class}, List.class);
        }
        ArrayList arrayList = new ArrayList();
        if (grabTicketFrontPageBean != null) {
            List<GrabTicketFrontPageBean.TipsBean> tips = grabTicketFrontPageBean.getTips();
            if (!CollectionUtils2.isEmpty(tips)) {
                for (GrabTicketFrontPageBean.TipsBean tipsBean : tips) {
                    if (tipsBean != null) {
                        arrayList.add(tipsBean.getTitle());
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * With iconOnly true only the preset-city reset, the icon bar and the one-time animation run;
     * messages, stations, date, service status, student switch and the search parameter are left
     * untouched. It does nothing while no fragment is attached.
     */
    public static void updateFrontView(TrainFrontPresenter trainFrontPresenter, TrainFrontDataBean trainFrontDataBean, boolean iconOnly) {
        if (PatchProxy.isSupport(new Object[]{trainFrontDataBean, new Byte(iconOnly ? (byte) 1 : (byte) 0)}, trainFrontPresenter, changeQuickRedirect, false, "36b43b971c2ea7a896fe8f55f1984059", 4611686018427387904L, new Class[]{TrainFrontDataBean.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainFrontDataBean, new Byte(iconOnly ? (byte) 1 : (byte) 0)}, trainFrontPresenter, changeQuickRedirect, false, "36b43b971c2ea7a896fe8f55f1984059", new Class[]{TrainFrontDataBean.class, Boolean.TYPE}, Void.TYPE);
        } else if (trainFrontPresenter.fragment != null) {
            // Preset cities are restored before anything else is drawn, so the server stations
            // below cannot displace them.
            if (trainFrontPresenter.fragment.hasPresetCities) {
                trainFrontPresenter.fragment.resetCities();
            }
            List<TrainFrontDataBean.IconInfosBean> iconInfos = trainFrontDataBean.getIconInfos();
            trainFrontPresenter.fragment.showIconBar(iconInfos, trainFrontDataBean.isOrderWithoutLogin(), trainFrontPresenter.commonTipInfo, trainFrontDataBean.getSaleStartTime(), trainFrontDataBean.getSaleEndTime());
            // The flag is flipped before the call, so even a re-entrant update cannot play the
            // animation twice.
            if (!trainFrontPresenter.animationPlayed) {
                trainFrontPresenter.animationPlayed = !trainFrontPresenter.animationPlayed;
                trainFrontPresenter.fragment.playAnimation();
            }
            if (!iconOnly) {
                // Paper tickets show the seat tip of the paper relations; every other type shows
                // the train message, which the response handler may have filled in for paper
                // tickets.
                if (TextUtils.equals("paper", trainFrontPresenter.ticketType)) {
                    if (trainFrontDataBean.getPaperTicketRelations() != null) {
                        trainFrontPresenter.fragment.showPaperSeatTip(trainFrontDataBean.getPaperTicketRelations().getSelectSeatDesc());
                    }
                } else {
                    TrainFrontDataBean.TrainMessageBean trainMessage = trainFrontDataBean.getTrainMessage();
                    trainFrontPresenter.fragment.showTrainMessage(trainMessage);
                }
                // Without a preset bean, the server's stations and date apply, each helper itself
                // skipping a field the user already picked.
                if (trainFrontPresenter.commonBean == null) {
                    trainFrontPresenter.updateFromStation(trainFrontDataBean);
                    trainFrontPresenter.updateToStation(trainFrontDataBean);
                    trainFrontPresenter.updateCalendar(trainFrontDataBean);
                } else {
                    // Each preset field that is null falls back to the server value on its own, so
                    // a bean with only a depart city still gets the server arrival station and
                    // date.
                    if (trainFrontPresenter.commonBean.getDepartCity() != null) {
                        trainFrontPresenter.fragment.setDepartCity(trainFrontPresenter.commonBean.getDepartCity());
                    } else {
                        trainFrontPresenter.updateFromStation(trainFrontDataBean);
                    }
                    if (trainFrontPresenter.commonBean.getArriveCity() != null) {
                        trainFrontPresenter.fragment.setArriveCity(trainFrontPresenter.commonBean.getArriveCity());
                    } else {
                        trainFrontPresenter.updateToStation(trainFrontDataBean);
                    }
                    if (trainFrontPresenter.commonBean.getSelectDate() != null) {
                        trainFrontPresenter.fragment.setSelectedDate(trainFrontPresenter.commonBean.getSelectDate());
                    } else {
                        trainFrontPresenter.updateCalendar(trainFrontDataBean);
                    }
                    // In this branch the paper bottom tip is shown whenever paper relations are
                    // present, whatever the ticket type.
                    if (trainFrontDataBean.getPaperTicketRelations() != null) {
                        trainFrontPresenter.fragment.showPaperBottomTip(trainFrontDataBean.getPaperTicketRelations().getSelectSeatDesc());
                    }
                    // The high-speed flag from the bean is applied to every ticket type except
                    // paper.
                    if (!TextUtils.equals("paper", trainFrontPresenter.ticketType)) {
                        trainFrontPresenter.fragment.setHighSpeed(trainFrontPresenter.commonBean.isEmu());
                    }
                }
                trainFrontPresenter.fragment.setServiceStatus(trainFrontDataBean.getTrainServiceAvailable());
                if (!TextUtils.equals("paper", trainFrontPresenter.ticketType)) {
                    trainFrontPresenter.fragment.setStudentSwitchVisible(trainFrontDataBean.studentTicketsSwitch);
                }
                // Runs last, so a search parameter overrides the stations and date set above.
                trainFrontPresenter.applySearchParam();
            }
        }
    }

    public static String getTicketType(TrainFrontPresenter trainFrontPresenter) {
        return trainFrontPresenter.ticketType;
    }

    /**
     * Linear scan using TextUtils.equals, so a null entry matches only a null string and an empty
     * array gives false.
     */
    public boolean contains(@NonNull String str, String[] array) {
        if (PatchProxy.isSupport(new Object[]{str, array}, this, changeQuickRedirect, false, "0be282d4348ac6d7f34949ab3dc0d7c2", 4611686018427387904L, new Class[]{String.class, String[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str, array}, this, changeQuickRedirect, false, "0be282d4348ac6d7f34949ab3dc0d7c2", new Class[]{String.class, String[].class}, Boolean.TYPE)).booleanValue();
        }
        for (String item : array) {
            if (TextUtils.equals(item, str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first icon whose id matches; for example, with icons 3 and 5 loaded,
     * findIconInfo(5) returns the second. It gives null when no page data is loaded, when the id
     * is -1, when the icon list is empty or when nothing matches.
     */
    public final TrainFrontDataBean.IconInfosBean findIconInfo(int iconId) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(iconId)}, this, changeQuickRedirect, false, "9cc8a903c5eda06459fc2f649212394d", 4611686018427387904L, new Class[]{Integer.TYPE}, TrainFrontDataBean.IconInfosBean.class)) {
            return (TrainFrontDataBean.IconInfosBean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(iconId)}, this, changeQuickRedirect, false, "9cc8a903c5eda06459fc2f649212394d", new Class[]{Integer.TYPE}, TrainFrontDataBean.IconInfosBean.class);
        } else if (this.frontData == null || iconId == -1) {
            return null;
        } else {
            List<TrainFrontDataBean.IconInfosBean> iconInfos = this.frontData.getIconInfos();
            if (CollectionUtils2.isEmpty(iconInfos)) {
                return null;
            }
            for (TrainFrontDataBean.IconInfosBean iconInfosBean : iconInfos) {
                if (iconId == iconInfosBean.getIconId()) {
                    return iconInfosBean;
                }
            }
            return null;
        }
    }

    @NonNull
    public Calendar getTomorrow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3920df598b89cccfcd967f206ee81a0", 4611686018427387904L, new Class[0], Calendar.class)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3920df598b89cccfcd967f206ee81a0", new Class[0], Calendar.class);
        }
        // Field 5 is Calendar.DATE; adding one day rolls over month and year ends, so the last day
        // of a month gives the first of the next.
        Calendar calendar = DateUtils.getCurrentCalendar();
        calendar.add(5, 1);
        return calendar;
    }

    private boolean isValidCity(TrainCity trainCity) {
        if (PatchProxy.isSupport(new Object[]{trainCity}, this, changeQuickRedirect, false, "6188c93812024152f9eaa5dff06af8fe", 4611686018427387904L, new Class[]{TrainCity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{trainCity}, this, changeQuickRedirect, false, "6188c93812024152f9eaa5dff06af8fe", new Class[]{TrainCity.class}, Boolean.TYPE)).booleanValue();
        }
        // A station counts only when both its name and its code are non-empty; the argument itself
        // must not be null.
        return (TextUtils.isEmpty(trainCity.stationName) || TextUtils.isEmpty(trainCity.stationCode)) ? false : true;
    }

    private boolean isInRange(long time, long start, long end) {
        // Inclusive at both ends: a time equal to start or end is in range, and a start after the
        // end puts nothing in range.
        return PatchProxy.isSupport(new Object[]{new Long(time), new Long(start), new Long(end)}, this, changeQuickRedirect, false, "8164ec5a0301cd3825b2d630733b35dd", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(time), new Long(start), new Long(end)}, this, changeQuickRedirect, false, "8164ec5a0301cd3825b2d630733b35dd", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE}, Boolean.TYPE)).booleanValue() : time >= start && end >= time;
    }

    /**
     * The first three flags are passed straight to the search request; iconOnly and iconId only
     * steer what the response does. Nothing is requested while no fragment is attached.
     */
    public final void loadFrontData(boolean highSpeed, boolean student, boolean paper, boolean iconOnly, int iconId) {
        if (PatchProxy.isSupport(new Object[]{new Byte(highSpeed ? (byte) 1 : (byte) 0), new Byte(student ? (byte) 1 : (byte) 0), new Byte(paper ? (byte) 1 : (byte) 0), new Byte(iconOnly ? (byte) 1 : (byte) 0), Integer.valueOf(iconId)}, this, changeQuickRedirect, false, "105570b09657179a5b2b168b77103ec8", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(highSpeed ? (byte) 1 : (byte) 0), new Byte(student ? (byte) 1 : (byte) 0), new Byte(paper ? (byte) 1 : (byte) 0), new Byte(iconOnly ? (byte) 1 : (byte) 0), Integer.valueOf(iconId)}, this, changeQuickRedirect, false, "105570b09657179a5b2b168b77103ec8", new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (this.fragment != null) {
            HashMap hashMap = new HashMap();
            // The user id is added only for a signed-in user; train_source is always sent.
            if (this.passportService.isLogin(this.context)) {
                hashMap.put("userid", String.valueOf(this.passportService.getUserId(this.context)));
            }
            hashMap.put("train_source", TrainAgentUtils.getAgentName());
            // The request runs on the io scheduler and both callbacks run on the main thread, so
            // they may touch views directly.
            TrainRestAdapter.getInstance(this.context).searchPage(highSpeed, student, paper, hashMap).compose(this.fragment.<TrainFrontInitResult>avoidStateLoss()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Object obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "bdb8322d35068ce52447e095387cef3a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "bdb8322d35068ce52447e095387cef3a", new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    TrainFrontInitResult trainFrontInitResult = (TrainFrontInitResult) obj;
                    HashMap hashMap = new HashMap();
                    // A null result, a non-zero status and null data are each reported only during
                    // an icon-only reload; a failed full load changes nothing on screen.
                    if (trainFrontInitResult == null) {
                        if (iconOnly) {
                            hashMap.put("errMsg", "result为空");
                            TrackingUtils.reportError("0102100797", "前置筛选页-火车票", "在只更新底部icon的时候获取数据错误", (Map<String, String>) hashMap);
                        }
                    } else if (trainFrontInitResult.getStatus() != 0) {
                        if (iconOnly) {
                            hashMap.put("errMsg", "result.getStatus():" + trainFrontInitResult.getStatus());
                            TrackingUtils.reportError("0102100797", "前置筛选页-火车票", "在只更新底部icon的时候获取数据错误", (Map<String, String>) hashMap);
                        }
                    } else {
                        // Stored before the null check, so a successful response without data
                        // clears earlier page data, and findIconInfo then returns null.
                        TrainFrontPresenter.this.frontData = trainFrontInitResult.getData();
                        if (TrainFrontPresenter.this.frontData == null) {
                            if (iconOnly) {
                                hashMap.put("errMsg", "result.getData()为空");
                                TrackingUtils.reportError("0102100797", "前置筛选页-火车票", "在只更新底部icon的时候获取数据错误", (Map<String, String>) hashMap);
                            }
                        } else {
                            // Theme background and bottom bar colour are applied only when the
                            // response provides them.
                            if (!TextUtils.isEmpty(TrainFrontPresenter.this.frontData.getThemeStyle().backgroundImageUrl)) {
                                ThemeBackgroundUtils.setBackgroundByUrl(TrainFrontPresenter.getContext(TrainFrontPresenter.this), TrainFrontPresenter.this.frontData.getThemeStyle().backgroundImageUrl, "TRAIN_LIST_BG_TYPE");
                            }
                            if (!TextUtils.isEmpty(TrainFrontPresenter.this.frontData.getThemeStyle().bottomBarColor)) {
                                ThemeBackgroundUtils.setThemeBottomColor(TrainFrontPresenter.getContext(TrainFrontPresenter.this), TrainFrontPresenter.this.frontData.getThemeStyle().bottomBarColor);
                            }
                            // A paper ticket without a titled train message gets a message built
                            // from a string resource before the view is drawn.
                            if ((TrainFrontPresenter.this.frontData.getTrainMessage() == null || TextUtils.isEmpty(TrainFrontPresenter.this.frontData.getTrainMessage().getTitle())) && TextUtils.equals(TrainFrontPresenter.getTicketType(TrainFrontPresenter.this), "paper")) {
                                TrainFrontPresenter.this.frontData.setTrainMessage(TrainFrontPresenter.createPaperTicketMessage(TrainFrontPresenter.this));
                            }
                            TrainFrontPresenter.updateFrontView(TrainFrontPresenter.this, TrainFrontPresenter.this.frontData, iconOnly);
                            // An operation web block is embedded only when the response describes
                            // one and a fragment is still attached.
                            if (!(TrainFrontPresenter.this.frontData == null || TrainFrontPresenter.this.frontData.webViewInfoVo == null || TrainFrontPresenter.this.fragment == null)) {
                                TrainFrontFragment trainFrontFragment = TrainFrontPresenter.this.fragment;
                                String height = TrainFrontPresenter.this.frontData.webViewInfoVo.height;
                                String url = TrainFrontPresenter.this.frontData.webViewInfoVo.url;
                                String widthRate = TrainFrontPresenter.this.frontData.webViewInfoVo.widthRate;
                                if (PatchProxy.isSupport(new Object[]{height, url, widthRate}, trainFrontFragment, TrainFrontFragment.changeQuickRedirect, false, "d542eb2f57556ee6e664f025fa73c519", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{height, url, widthRate}, trainFrontFragment, TrainFrontFragment.changeQuickRedirect, false, "d542eb2f57556ee6e664f025fa73c519", new Class[]{String.class, String.class, String.class}, Void.TYPE);
                                } else if (!(trainFrontFragment.getActivity() == null || TextUtils.isEmpty(url))) {
                                    FrameLayout frameLayout = (FrameLayout) trainFrontFragment.getView().findViewById(R.id.operation_block);
                                    ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                                    float heightValue;
                                    float widthRateValue;
                                    try {
                                        // Any parse failure, including a null string, sets both
                                        // values to zero, which skips the resize below.
                                        heightValue = Float.parseFloat(height);
                                        widthRateValue = Float.parseFloat(widthRate);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        heightValue = 0.0f;
                                        widthRateValue = 0.0f;
                                    }
                                    // Only a width rate that is not positive (or could not be parsed) skips the resize
                                    if (!(widthRateValue <= 0.0f)) {
                                        // Height is screen width / width rate × height, already in
                                        // pixels. For example, a screen width of 1080, a rate of 2 and
                                        // a height of 1.5 give 1080 / 2 × 1.5 = 810 pixels. Width is
                                        // always the full screen width.
                                        layoutParams.height = (int) ((ScreenUtils.getScreenWidth(trainFrontFragment.getContext()) / widthRateValue) * heightValue);
                                        layoutParams.width = ScreenUtils.getScreenWidth(trainFrontFragment.getContext());
                                        frameLayout.setLayoutParams(layoutParams);
                                        // The url is passed URL-encoded, and notitlebar "1" goes
                                        // with it to the web fragment.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", URLEncoder.encode(url));
                                        bundle.putString("notitlebar", "1");
                                        // Checked again because the fragment can lose its activity
                                        // while the block is measured.
                                        if (trainFrontFragment.getActivity() != null) {
                                            FragmentTransaction transaction = trainFrontFragment.getActivity().getSupportFragmentManager().beginTransaction();
                                            // replace swaps out whatever fragment already sits in
                                            // the operation block, so a reload does not stack web
                                            // fragments.
                                            transaction.replace(R.id.operation_block, TrainCommonUtils.createKnbFragment(trainFrontFragment.getActivity(), bundle, trainFrontFragment.getView()), "WEB_FRAGMENT_TAG");
                                            // commitAllowingStateLoss avoids an exception when the
                                            // response arrives after the activity has saved its
                                            // state.
                                            transaction.commitAllowingStateLoss();
                                        }
                                    }
                                }
                            }
                            // An icon-only reload then follows the link of the requested icon,
                            // looked up in the fresh data; an unknown id or -1 finds nothing and
                            // opens nothing.
                            if (iconOnly) {
                                TrainFrontFragment iconFragment = TrainFrontPresenter.this.fragment;
                                int selectedIconId = iconId;
                                TrainFrontDataBean.IconInfosBean iconInfo = TrainFrontPresenter.this.findIconInfo(iconId);
                                if (PatchProxy.isSupport(new Object[]{new Integer(selectedIconId), iconInfo}, iconFragment, TrainFrontFragment.changeQuickRedirect, false, "a6fb8ae39c00622de209e95d981fc5b7", 4611686018427387904L, new Class[]{Integer.TYPE, TrainFrontDataBean.IconInfosBean.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{new Integer(selectedIconId), iconInfo}, iconFragment, TrainFrontFragment.changeQuickRedirect, false, "a6fb8ae39c00622de209e95d981fc5b7", new Class[]{Integer.TYPE, TrainFrontDataBean.IconInfosBean.class}, Void.TYPE);
                                } else if (iconInfo != null) {
                                    iconFragment.handleLink(iconInfo.getIconRedirectUrl(), selectedIconId);
                                }
                            }
                        }
                    }
                }
            }, new rx.functions.Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Every error goes to ExceptionReporter; tracking gets a report only during an
                // icon-only reload.
                public final void call(Throwable obj) {
                    Throwable th = obj;
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "3a7c7efddbede30b69a7c5e1541d8ae7", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "3a7c7efddbede30b69a7c5e1541d8ae7", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    ExceptionReporter.report(th);
                    if (iconOnly) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("errMsg", th.getMessage());
                        TrackingUtils.reportError("0102100797", "前置筛选页-火车票", "在只更新底部icon的时候获取数据错误", (Map<String, String>) hashMap);
                    }
                }
            });
        }
    }

    /**
     * Picks the date to preselect: the date of the latest search of this ticket type, or tomorrow
     * when there is none or it has passed. That date is kept only when it lies in the bookable
     * window and, if a buy range exists, inside it; otherwise a fallback is chosen as below.
     */
    private Calendar resolveCalendar(String ticketType, TrainFrontDataBean.CalendarInfosBean calendarInfosBean) {
        if (PatchProxy.isSupport(new Object[]{ticketType, calendarInfosBean}, this, changeQuickRedirect, false, "52f88894473b3ed75d0db42d47e9d24a", 4611686018427387904L, new Class[]{String.class, TrainFrontDataBean.CalendarInfosBean.class}, Calendar.class)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[]{ticketType, calendarInfosBean}, this, changeQuickRedirect, false, "52f88894473b3ed75d0db42d47e9d24a", new Class[]{String.class, TrainFrontDataBean.CalendarInfosBean.class}, Calendar.class);
        }
        Calendar now = DateUtils.getCurrentCalendar();
        Calendar selectedDate = getSelectedDate(ticketType);
        // A missing or past stored date becomes tomorrow before any range check.
        if (selectedDate == null || selectedDate.before(now)) {
            selectedDate = getTomorrow();
        }
        // The start of the window is captured before now is moved, because the add below changes
        // now itself.
        long timeInMillis = now.getTimeInMillis();
        // The window spans getDays() days counting today: with 30 days, its end is 29 days after
        // now, at the same time of day.
        now.add(5, calendarInfosBean.getDays() - 1);
        long lastDayMillis = now.getTimeInMillis();
        List<RangeItem> buyRange = calendarInfosBean.getBuyRange();
        long rangeFinish = 0;
        long rangeStart = 0;
        boolean hasBuyRange = false;
        // Only the first buy range is used; the others are ignored.
        if (!CollectionUtils2.isEmpty(buyRange)) {
            RangeItem rangeItem = buyRange.get(0);
            try {
                long startMillis = DateUtils.parseDate(rangeItem.start).getTimeInMillis();
                long finishMillis = DateUtils.parseDate(rangeItem.finish).getTimeInMillis();
                // Set only after both ends parse, so a failure on either end leaves the method
                // behaving as if there were no buy range.
                hasBuyRange = true;
                rangeStart = startMillis;
                rangeFinish = finishMillis;
            } catch (Exception e) {
                e.printStackTrace();
                rangeStart = 0;
                rangeFinish = 0;
            }
        }
        // A date outside the bookable window yields tomorrow, even when a buy range exists.
        if (!isInRange(selectedDate.getTimeInMillis(), timeInMillis, lastDayMillis)) {
            return getTomorrow();
        }
        if (!hasBuyRange) {
            return selectedDate;
        }
        if (isInRange(selectedDate.getTimeInMillis(), rangeStart, rangeFinish)) {
            return selectedDate;
        }
        // The walk below has its own registered replacement, which, when present, returns the date
        // instead.
        if (PatchProxy.isSupport(new Object[]{new Long(timeInMillis), new Long(lastDayMillis), new Long(rangeStart), new Long(rangeFinish)}, this, changeQuickRedirect, false, "660eef95a668d67f6e7d17eeadf57691", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Calendar.class)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[]{new Long(timeInMillis), new Long(lastDayMillis), new Long(rangeStart), new Long(rangeFinish)}, this, changeQuickRedirect, false, "660eef95a668d67f6e7d17eeadf57691", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Calendar.class);
        }
        // Walk through the buy range to the first day that is also bookable
        Calendar candidate = DateUtils.getCalendar(rangeStart);
        // Starting from the range start, the walk advances one day before each test, so the first
        // day tested is the day after the start. For example, a buy range from day 25 to day 35
        // and a window of days 0 to 29 return day 26; a range from day 40 to day 42 never meets
        // the window, so the range start, day 40, is returned.
        Calendar rangeEnd = DateUtils.getCalendar(rangeFinish);
        do {
            if (candidate.before(rangeEnd)) {
                candidate.add(5, 1);
            } else {
                return DateUtils.getCalendar(rangeStart);
            }
        } while (!isInRange(candidate.getTimeInMillis(), timeInMillis, lastDayMillis));
        return candidate;
    }

    /**
     * Uses the regular calendar data for every ticket type, and sets the date only if the user has
     * not picked one; with no calendar data nothing changes.
     */
    private void updateCalendar(@NonNull TrainFrontDataBean trainFrontDataBean) {
        if (PatchProxy.isSupport(new Object[]{trainFrontDataBean}, this, changeQuickRedirect, false, "dd53b410a2f750645c46dc2819527e81", 4611686018427387904L, new Class[]{TrainFrontDataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainFrontDataBean}, this, changeQuickRedirect, false, "dd53b410a2f750645c46dc2819527e81", new Class[]{TrainFrontDataBean.class}, Void.TYPE);
            return;
        }
        TrainFrontDataBean.CalendarInfosBean calendarInfos = trainFrontDataBean.getCalendarInfos();
        if (calendarInfos != null) {
            Calendar resolveCalendar = resolveCalendar(this.ticketType, calendarInfos);
            if (!this.fragment.isDatePicked()) {
                this.fragment.setSelectedDate(resolveCalendar);
            }
        }
    }

    /**
     * The server's departure station is applied only when the page has no preset cities, the user
     * has not picked a departure and both name and code are present.
     */
    private void updateFromStation(@NonNull TrainFrontDataBean trainFrontDataBean) {
        if (PatchProxy.isSupport(new Object[]{trainFrontDataBean}, this, changeQuickRedirect, false, "8554003a0819cd77ef8e6fc80d1c086c", 4611686018427387904L, new Class[]{TrainFrontDataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainFrontDataBean}, this, changeQuickRedirect, false, "8554003a0819cd77ef8e6fc80d1c086c", new Class[]{TrainFrontDataBean.class}, Void.TYPE);
            return;
        }
        TrainFrontDataBean.StationInfosBean stationInfos = trainFrontDataBean.getStationInfos();
        if (stationInfos != null) {
            TrainFrontDataBean.StationInfosBean.StationBean fromStation = stationInfos.getFromStation();
            if (fromStation != null) {
                TrainCity trainCity = new TrainCity(fromStation.getStationName(), fromStation.getStationCode(), fromStation.isCity());
                if (!this.fragment.hasPresetCities && !this.fragment.isDepartCityPicked() && isValidCity(trainCity)) {
                    this.fragment.setDepartCity(trainCity);
                }
            }
        }
    }

    /**
     * Same rules as updateFromStation, for the arrival station and the arrival pick.
     */
    private void updateToStation(@NonNull TrainFrontDataBean trainFrontDataBean) {
        if (PatchProxy.isSupport(new Object[]{trainFrontDataBean}, this, changeQuickRedirect, false, "b9c438cc431e364d300fec8c19a294a6", 4611686018427387904L, new Class[]{TrainFrontDataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainFrontDataBean}, this, changeQuickRedirect, false, "b9c438cc431e364d300fec8c19a294a6", new Class[]{TrainFrontDataBean.class}, Void.TYPE);
            return;
        }
        TrainFrontDataBean.StationInfosBean stationInfos = trainFrontDataBean.getStationInfos();
        if (stationInfos != null) {
            TrainFrontDataBean.StationInfosBean.StationBean toStation = stationInfos.getToStation();
            if (toStation != null) {
                TrainCity trainCity = new TrainCity(toStation.getStationName(), toStation.getStationCode(), toStation.isCity());
                if (!this.fragment.hasPresetCities && !this.fragment.isArrivePicked() && isValidCity(trainCity)) {
                    this.fragment.setArriveCity(trainCity);
                }
            }
        }
    }

    /**
     * Replaces the stored history of the current ticket type with the given list. Records are
     * saved from the last to the first, so the first list item is the last one saved; str is
     * passed along with every record.
     */
    public final void refreshSearchRecords(List<TrainCitySearchRecordBean> list, String str) {
        if (PatchProxy.isSupport(new Object[]{list, str}, this, changeQuickRedirect, false, "4e41de00dffc1f9174e8e9c08981de9c", 4611686018427387904L, new Class[]{List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, str}, this, changeQuickRedirect, false, "4e41de00dffc1f9174e8e9c08981de9c", new Class[]{List.class, String.class}, Void.TYPE);
            return;
        }
        // A second PatchProxy check covers the clearing step alone; a replacement there skips only
        // the clear, and the saving below still runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2ffa180ac6e2bb314328428921916b1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2ffa180ac6e2bb314328428921916b1", new Class[0], Void.TYPE);
        } else if (this.model != null) {
            this.model.clearRecords(this.ticketType);
        }
        if (!CollectionUtils2.isEmpty(list)) {
            for (int index = list.size() - 1; index >= 0; index--) {
                this.model.saveRecord(list.get(index), str);
            }
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7dc8c8d144f287d28428230b1775a5d4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7dc8c8d144f287d28428230b1775a5d4", new Class[0], Void.TYPE);
        } else {
            // The initializer itself can be replaced, in which case cityNames stays null.
            cityNames = new String[]{"三亚", "海口东"};
        }
    }

    /**
     * Needs the context set by setFragmentInPresenter. The same string resource serves as the
     * title and as the only context line.
     */
    public static TrainFrontDataBean.TrainMessageBean createPaperTicketMessage(TrainFrontPresenter trainFrontPresenter) {
        if (PatchProxy.isSupport(new Object[0], trainFrontPresenter, changeQuickRedirect, false, "673cf4e55588c62e366e8f03ad796c70", 4611686018427387904L, new Class[0], TrainFrontDataBean.TrainMessageBean.class)) {
            return (TrainFrontDataBean.TrainMessageBean) PatchProxy.accessDispatch(new Object[0], trainFrontPresenter, changeQuickRedirect, false, "673cf4e55588c62e366e8f03ad796c70", new Class[0], TrainFrontDataBean.TrainMessageBean.class);
        } else {
            TrainFrontDataBean.TrainMessageBean trainMessageBean = new TrainFrontDataBean.TrainMessageBean();
            trainMessageBean.setTitle(trainFrontPresenter.context.getString(R.string.trip_train_front_paper_ticket_tip_message_context));
            ArrayList arrayList = new ArrayList();
            arrayList.add(trainFrontPresenter.context.getString(R.string.trip_train_front_paper_ticket_tip_message_context));
            trainMessageBean.setContext(arrayList);
            return trainMessageBean;
        }
    }

    /**
     * Returns null when the store has no record for the type; student looks up the adult history.
     * The result carries the record's exact millisecond time, since clear() drops the current
     * fields before setTimeInMillis.
     */
    @NonNull
    public Calendar getSelectedDate(String ticketType) {
        Calendar calendar;
        if (PatchProxy.isSupport(new Object[]{ticketType}, this, changeQuickRedirect, false, "e429c5dea7b17978a334d7c43e455955", 4611686018427387904L, new Class[]{String.class}, Calendar.class)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[]{ticketType}, this, changeQuickRedirect, false, "e429c5dea7b17978a334d7c43e455955", new Class[]{String.class}, Calendar.class);
        }
        TrainCitySearchRecordBean record = TextUtils.equals(ticketType, "student") ? this.model.getLatestRecord("adult") : this.model.getLatestRecord(ticketType);
        if (record == null) {
            calendar = null;
        } else {
            long date = record.date;
            calendar = DateUtils.getCurrentCalendar();
            calendar.clear();
            calendar.setTimeInMillis(date);
        }
        return calendar;
    }

    /**
     * Both stations are marked as cities. A date that fails to parse leaves the previous date,
     * while the stations are already replaced. The fragment must be attached, which
     * updateFrontView ensures before calling.
     */
    public void applySearchParam() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f311eca457a69756182433f8c7fc8dfe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f311eca457a69756182433f8c7fc8dfe", new Class[0], Void.TYPE);
        } else if (this.searchParam != null) {
            this.fragment.setDepartCity(new TrainCity(this.searchParam.stationName, this.searchParam.stationCode, true));
            this.fragment.setArriveCity(new TrainCity(this.searchParam.cityName, this.searchParam.cityCode, true));
            try {
                this.fragment.setSelectedDate(DateUtils.parseCalendar(this.searchParam.pinyin));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same request flags as loadConfig, but icon-only, so the loaded data refreshes the icon bar
     * and then opens the link of iconId.
     */
    public final void reloadFrontData(int iconId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(iconId)}, this, changeQuickRedirect, false, "3f3ad0d398ec24981fdd1f2e9c61e084", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(iconId)}, this, changeQuickRedirect, false, "3f3ad0d398ec24981fdd1f2e9c61e084", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        loadFrontData(this.model.isRecordEmpty(this.ticketType), TextUtils.equals(this.ticketType, "student"), TextUtils.equals(this.ticketType, "paper"), true, iconId);
    }

    /**
     * Binds the presenter to its page. The application context outlives the page.
     */
    public final void setFragmentInPresenter(TrainFrontFragment trainFrontFragment) {
        this.fragment = trainFrontFragment;
        this.context = trainFrontFragment.getContext().getApplicationContext();
    }

    /**
     * Response callbacks that check the fragment skip their view work afterwards, and new loads
     * become no-ops.
     */
    public final void detachFragment() {
        this.fragment = null;
    }

    /**
     * The search button names the ticket type and is enabled only while the service is available.
     */
    public final void setSearchButtonStatus() {
        if (this.fragment != null && this.fragment.searchButton != null) {
            this.fragment.searchButton.setText(TextUtils.equals("student", this.ticketType) ? R.string.trip_train_student_ticket : R.string.trip_train_search);
            this.fragment.searchButton.setEnabled(this.fragment.serviceAvailable);
        }
    }

    /**
     * A signed-in user gets the icon bar for the account; the other page data stays.
     */
    public final void checkAndLoadNewIconBar() {
        reloadFrontData(this.selectedIndex);
    }

    /**
     * Fills the form from the latest search of this ticket type (student searches share the adult
     * history): its stations, its high-speed flag, and its date unless that has passed.
     */
    public final void initView() {
        if (this.fragment == null) {
            return;
        }
        // Only with neither a preset bean nor preset cities does the history decide; no history
        // clears both stations.
        if (this.commonBean == null && !this.fragment.hasPresetCities) {
            TrainCitySearchRecordBean record = this.model.getLatestRecord(TextUtils.equals(this.ticketType, "student") ? "adult" : this.ticketType);
            if (record != null) {
                this.fragment.setDepartCity(record.departCity);
                this.fragment.setArriveCity(record.arriveCity);
                if (!TextUtils.equals("paper", this.ticketType)) {
                    this.fragment.setHighSpeed(record.isHighSpeedTrain);
                }
            } else {
                this.fragment.setDepartCity(null);
                this.fragment.setArriveCity(null);
            }
        } else if (this.fragment.hasPresetCities) {
            this.fragment.resetCities();
        } else {
            this.fragment.setDepartCity(this.commonBean.getDepartCity());
            this.fragment.setArriveCity(this.commonBean.getArriveCity());
        }
        // The date comes from the history even when a preset bean is present; the bean's date is
        // applied later by updateFrontView.
        Calendar selectedDate = getSelectedDate(this.ticketType);
        if (selectedDate == null || selectedDate.before(DateUtils.getCurrentCalendar())) {
            // A missing or past stored date falls back to the fragment's current date; if that is
            // null too, the date is left unchanged.
            selectedDate = this.fragment.selectedDate;
        }
        if (selectedDate != null) {
            this.fragment.setSelectedDate(selectedDate);
        }
        setSearchButtonStatus();
    }

    /**
     * Loads the page data (stations, sale calendar, icons, messages) each time the page starts.
     */
    public final void loadConfig() {
        // The data and the tips arrive in no fixed order: if the tips come first, the data load
        // draws them; if they come second, requestTips redraws the icon bar.
        loadFrontData(this.model.isRecordEmpty(this.ticketType), TextUtils.equals(this.ticketType, "student"), TextUtils.equals(this.ticketType, "paper"), false, -1);
        requestTips();
    }

    /**
     * The common tips of the icon bar (the count of orders waiting for payment), for a signed-in
     * user: once they arrive, the icon bar of the loaded page data is drawn again with them.
     */
    private void requestTips() {
        // Signed-out users request no tips, so commonTipInfo stays null for them.
        if (this.fragment == null || !this.passportService.isLogin(this.context)) {
            return;
        }
        TrainRestAdapter.getInstance(this.context).getCommonTipInfo(this.passportService.getToken(this.context), new EmptyParam()).compose(this.fragment.<TrainCommonTipInfo>avoidStateLoss()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<TrainCommonTipInfo>() {
            @Override
            public void call(TrainCommonTipInfo trainCommonTipInfo) {
                // Stored even without page data, so the next data load shows them.
                TrainFrontPresenter.this.commonTipInfo = trainCommonTipInfo;
                if (TrainFrontPresenter.this.frontData != null) {
                    // Redrawn icon-only, so stations, date and messages are not reset by the tips.
                    TrainFrontPresenter.updateFrontView(TrainFrontPresenter.this, TrainFrontPresenter.this.frontData, true);
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ExceptionReporter.report(throwable);
            }
        });
    }

    /**
     * The page stops: a progress dialog that is still showing is closed.
     */
    public final void destroy() {
        // Leaves the fragment attached; detachFragment is what clears it.
        if (this.fragment != null) {
            this.fragment.dismissProgress();
        }
    }

    /**
     * Opens the calendar on the given date with the sale days, tips and ranges of the ticket type;
     * without page data, 60 days and no ranges.
     */
    public final void openDateSelector(String date) {
        if (this.fragment == null) {
            return;
        }
        if (TextUtils.isEmpty(date)) {
            // An empty date opens the calendar on tomorrow.
            date = DateUtils.formatDate(getTomorrow());
        }
        boolean student = TextUtils.equals("student", this.ticketType);
        // Student tickets use the student calendar data, every other type the regular one.
        TrainFrontDataBean.CalendarInfosBean calendarInfos = this.frontData == null ? null : (student ? this.frontData.getStudentCalendarInfos() : this.frontData.getCalendarInfos());
        if (calendarInfos == null) {
            this.fragment.openCalendar(date, 60, null, null, null);
        } else if (!CollectionUtils2.isEmpty(calendarInfos.getReserveRange())) {
            this.fragment.openCalendar(date, calendarInfos.getDays(), calendarInfos.getTips(), null, calendarInfos.getBuyRange(), calendarInfos.getReserveRange());
        } else if (student) {
            this.fragment.openStudentCalendar(date, calendarInfos.getDays(), calendarInfos.getTips(), null, calendarInfos.getBuyRange());
        } else {
            this.fragment.openCalendar(date, calendarInfos.getDays(), calendarInfos.getTips(), null, calendarInfos.getBuyRange());
        }
    }

    /**
     * Asks whether the user already has a grab order: one opens the task list, otherwise (or on
     * an error) url opens.
     */
    public final void goGrabTicketFrontPageAction(String url) {
        // Does nothing until a fragment and the context are set.
        if (this.fragment == null || this.context == null) {
            return;
        }
        String token = this.passportService.getToken(this.context);
        String userId = String.valueOf(this.passportService.getUserId(this.context));
        // The token and user id go both as request arguments and inside the redirect parameter.
        GrabTicketHomePageRedirectParam redirectParam = new GrabTicketHomePageRedirectParam();
        redirectParam.setToken(token);
        redirectParam.setUserid(userId);
        this.fragment.showProgress();
        // Both the result and the error are handed to action objects that receive this presenter
        // and the url.
        TrainRestAdapter.getInstance(this.context).getGrabTicketFrontPageData(token, userId, redirectParam).compose(this.fragment.<GrabTicketFrontPageBean>avoidStateLoss()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new GrabTicketFrontPageAction(this, url), new GrabTicketErrorAction(this, url));
    }
}
