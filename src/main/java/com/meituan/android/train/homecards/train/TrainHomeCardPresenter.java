/*
 * Drives the train booking home card: it fetches the front-page data, keeps the latest payload in
 * frontData and pushes themes, messages, cities, the departure date, bottom icons and an embedded
 * web block into a TrainCardFragment. loadSearchPage starts each refresh, and its success callback
 * hands the payload to applyFrontData, which fills the route and date fields before
 * applyPresetSearch gets the final word. resolveDate picks the default date from search history, a
 * selected date, the bookable window and the first buy range. The nested Action1 classes run the
 * grab-ticket flow: check for a grab order, then check the grab switch, then open the task list or
 * the grab form. Most methods first ask PatchProxy.isSupport and, when it reports true, hand the
 * call to PatchProxy.accessDispatch instead of running their own body.
 */
package com.meituan.android.train.homecards.train;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.activity.TrainGrabTaskListActivity;
import com.meituan.android.train.common.TrainCommonUtils;
import com.meituan.android.train.model.SearchRecordStore;
import com.meituan.android.train.presenter.TrainBasePresenter;
import com.meituan.android.train.presenter.trainlist.TransferTripRepository;
import com.meituan.android.train.request.RangeItem;
import com.meituan.android.train.request.bean.GrabTicketFrontPageBean;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.TrainCommonTipInfo;
import com.meituan.android.train.request.bean.TrainFrontInitResult;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.request.param.EmptyParam;
import com.meituan.android.train.request.param.StationInfo;
import com.meituan.android.train.request.param.TrainCitySearchRecordBean;
import com.meituan.android.train.request.param.TrainFrontCommonBean;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.RequestCache;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainListHelper;
import com.meituan.android.train.utils.TrainSwitchHelper;
import com.meituan.android.train.utils.ThemeBackgroundUtils;
import com.meituan.hotel.android.compat.geo.GeoLocation;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Holds the card's state between asynchronous callbacks. frontData and tipInfo are written on the
 * main thread by subscribers and read later by applyFrontData and findIconInfo. cardFragment,
 * context and activity are read here but never assigned in this class.
 */
public final class TrainHomeCardPresenter extends TrainBasePresenter {
    /**
     * Passed to every PatchProxy.isSupport check in this class; the class never assigns it.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Filled once by the static initializer with two fixed entries.
     */
    static String[] cityNames;
    /**
     * Used by the grab flow to build the repository and to start the grab-ticket form.
     */
    Activity activity;
    /**
     * Receives every UI update; most entry points return early or skip work when it is null.
     */
    public TrainCardFragment cardFragment;
    /**
     * When non-null, its depart city, arrive city and date win over the server's values in
     * applyFrontData, each one falling back separately.
     */
    TrainFrontCommonBean commonBean;
    Context context;
    /**
     * Applied last in applyFrontData by applyPresetSearch, so its cities and date override what
     * the server or commonBean set.
     */
    StationInfo searchParam;
    /**
     * Supplies the latest search date for resolveDate and the noHistory flag for reloadWithIcon.
     */
    SearchRecordStore searchRecords;
    /**
     * -1 means no icon is selected, matching the sentinel that findIconInfo rejects.
     */
    int selectedIconId;
    private PassportManager userManager;
    /**
     * Compared against the literals "adult", "student" and "paper" to choose search flags, history
     * keys and the paper-ticket fallback message.
     */
    String passengerType;
    /**
     * A date string which, when it parses, replaces the history date in resolveDate.
     */
    String selectDate;
    boolean needsUpdate;
    /**
     * Set by requestTips and passed to showExtraBottomTipView on the next applyFrontData call.
     */
    TrainCommonTipInfo tipInfo;
    /**
     * The latest payload from a searchPage response with status 0. It is replaced before its null
     * check, so a response with no data clears the previous value.
     */
    public TrainFrontDataBean frontData;

    /**
     * Builds the fallback top message that loadSearchPage uses for paper tickets when the server
     * sends no message or sends one with an empty title.
     */
    TrainFrontDataBean.TrainMessageBean createPaperTicketMessage() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d55a067ce3c716c86090a8162dedf64c", 4611686018427387904L, new Class[0], TrainFrontDataBean.TrainMessageBean.class)) {
            return (TrainFrontDataBean.TrainMessageBean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d55a067ce3c716c86090a8162dedf64c", new Class[0], TrainFrontDataBean.TrainMessageBean.class);
        }
        TrainFrontDataBean.TrainMessageBean trainMessageBean = new TrainFrontDataBean.TrainMessageBean();
        // The same string resource serves as the title and as the only line of context.
        trainMessageBean.setTitle(this.context.getString(R.string.trip_train_front_paper_ticket_tip_message_context));
        List<String> arrayList = new ArrayList<>();
        arrayList.add(this.context.getString(R.string.trip_train_front_paper_ticket_tip_message_context));
        trainMessageBean.setContext(arrayList);
        return trainMessageBean;
    }

    /**
     * Linear scan that returns true on the first element equal to str.
     */
    boolean containsValue(@NonNull String str, String[] strArr) {
        if (PatchProxy.isSupport(new Object[]{str, strArr}, this, quickRedirect, false, "fd37e256fc3b7e0a25e628b9ba111ba6", 4611686018427387904L, new Class[]{String.class, String[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str, strArr}, this, quickRedirect, false, "fd37e256fc3b7e0a25e628b9ba111ba6", new Class[]{String.class, String[].class}, Boolean.TYPE)).booleanValue();
        }
        // strArr must not be null. TextUtils.equals compares by value and counts two nulls as
        // equal.
        for (String item : strArr) {
            if (TextUtils.equals(item, str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the stored history with list, saving every entry under the key str.
     */
    public final void saveSearchRecords(List<TrainCitySearchRecordBean> list, String str) {
        if (PatchProxy.isSupport(new Object[]{list, str}, this, quickRedirect, false, "87e6e485276419c665ddbe433a726cbb", 4611686018427387904L, new Class[]{List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, str}, this, quickRedirect, false, "87e6e485276419c665ddbe433a726cbb", new Class[]{List.class, String.class}, Void.TYPE);
            return;
        }
        // The clear runs before the empty check, so a null or empty list still wipes the history.
        // The clear uses the presenter's passengerType, while the saves below use str, so the two
        // keys can differ.
        clearSearchRecords();
        if (CollectionUtils2.isEmpty(list)) {
            return;
        }
        // saved oldest first so the newest record ends up on top
        for (int size = list.size() - 1; size >= 0; size--) {
            this.searchRecords.saveRecord(list.get(size), str);
        }
    }

    /**
     * Removes the history kept for the current passengerType; it does nothing when no store was
     * given.
     */
    private void clearSearchRecords() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "39de905254a85a0b80ce412418c90020", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "39de905254a85a0b80ce412418c90020", new Class[0], Void.TYPE);
        } else if (this.searchRecords != null) {
            this.searchRecords.clearRecords(this.passengerType);
        }
    }

    /**
     * A city counts as usable only when both its stationName and its stationCode are non-empty.
     * trainCity itself must not be null.
     */
    private boolean isValidCity(TrainCity trainCity) {
        return !PatchProxy.isSupport(new Object[]{trainCity}, this, quickRedirect, false, "b818ff00785b66262d1565fb2af294b4", 4611686018427387904L, new Class[]{TrainCity.class}, Boolean.TYPE) ? (TextUtils.isEmpty(trainCity.stationName) || TextUtils.isEmpty(trainCity.stationCode)) ? false : true : ((Boolean) PatchProxy.accessDispatch(new Object[]{trainCity}, this, quickRedirect, false, "b818ff00785b66262d1565fb2af294b4", new Class[]{TrainCity.class}, Boolean.TYPE)).booleanValue();
    }

    /**
     * Sets the fragment's departure date from the payload's calendar info, resolved against the
     * current passengerType. Nothing changes when the payload has no calendar info.
     */
    private void updateCalendar(@NonNull TrainFrontDataBean trainFrontDataBean) {
        boolean shouldUpdate = false;
        if (PatchProxy.isSupport(new Object[]{trainFrontDataBean}, this, quickRedirect, false, "2ba7b17c3c601a573020d63014c682d3", 4611686018427387904L, new Class[]{TrainFrontDataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainFrontDataBean}, this, quickRedirect, false, "2ba7b17c3c601a573020d63014c682d3", new Class[]{TrainFrontDataBean.class}, Void.TYPE);
        } else {
            TrainFrontDataBean.CalendarInfosBean calendarInfos = trainFrontDataBean.getCalendarInfos();
            if (calendarInfos != null) {
                // resolveDate always returns a date, falling back to tomorrow, so the only thing
                // that can block the update is the flag check that follows.
                Calendar resolveDate = resolveDate(this.passengerType, calendarInfos);
                TrainCardFragment trainCardFragment = this.cardFragment;
                if (PatchProxy.isSupport(new Object[0], trainCardFragment, TrainCardFragment.quickRedirect, false, "83b102dc46ed10d71b74897e683c2cc5", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    shouldUpdate = !((Boolean) PatchProxy.accessDispatch(new Object[0], trainCardFragment, TrainCardFragment.quickRedirect, false, "83b102dc46ed10d71b74897e683c2cc5", new Class[0], Boolean.TYPE)).booleanValue();
                } else if (!trainCardFragment.dateChanged.get()) {
                    shouldUpdate = true;
                }
                if (shouldUpdate) {
                    this.cardFragment.setDepartDate(resolveDate);
                }
            }
        }
    }

    /**
     * Fills the arrive city from the payload's toStation. It is skipped when the station data is
     * missing, when the fragment was opened with route parameters, when arriveCityChanged is set,
     * or when the city lacks a name or a code.
     */
    private void updateToCity(@NonNull TrainFrontDataBean trainFrontDataBean) {
        boolean shouldUpdate;
        if (!PatchProxy.isSupport(new Object[]{trainFrontDataBean}, this, quickRedirect, false, "c0345bfca462a019d3785ff6ed53c14b", 4611686018427387904L, new Class[]{TrainFrontDataBean.class}, Void.TYPE)) {
            TrainFrontDataBean.StationInfosBean stationInfos = trainFrontDataBean.getStationInfos();
            if (stationInfos != null) {
                TrainFrontDataBean.StationInfosBean.StationBean toStation = stationInfos.getToStation();
                if (toStation != null) {
                    TrainCity trainCity = new TrainCity(toStation.getStationName(), toStation.getStationCode(), toStation.isCity());
                    // With route parameters the fragment's own cities stand; applyFrontData
                    // instead calls initDefaultCities in that case.
                    if (!this.cardFragment.hasRouteParams) {
                        TrainCardFragment trainCardFragment2 = this.cardFragment;
                        if (!PatchProxy.isSupport(new Object[0], trainCardFragment2, TrainCardFragment.quickRedirect, false, "12817da0f9cd5ae346d346d704d0df6b", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                            shouldUpdate = !trainCardFragment2.arriveCityChanged.get();
                        } else {
                            shouldUpdate = !((Boolean) PatchProxy.accessDispatch(new Object[0], trainCardFragment2, TrainCardFragment.quickRedirect, false, "12817da0f9cd5ae346d346d704d0df6b", new Class[0], Boolean.TYPE)).booleanValue();
                        }
                        if (shouldUpdate && isValidCity(trainCity)) {
                            this.cardFragment.setArriveCity(trainCity);
                        }
                    }
                }
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{trainFrontDataBean}, this, quickRedirect, false, "c0345bfca462a019d3785ff6ed53c14b", new Class[]{TrainFrontDataBean.class}, Void.TYPE);
    }

    /**
     * Does for the depart city what updateToCity does for the arrive city, reading fromStation and
     * the fragment's departCityChanged flag.
     */
    private void updateFromCity(@NonNull TrainFrontDataBean trainFrontDataBean) {
        boolean shouldUpdate = false;
        if (!PatchProxy.isSupport(new Object[]{trainFrontDataBean}, this, quickRedirect, false, "8444032d9ed8a0b45ed91f5061ea8586", 4611686018427387904L, new Class[]{TrainFrontDataBean.class}, Void.TYPE)) {
            TrainFrontDataBean.StationInfosBean stationInfos = trainFrontDataBean.getStationInfos();
            if (stationInfos != null) {
                TrainFrontDataBean.StationInfosBean.StationBean fromStation = stationInfos.getFromStation();
                if (fromStation != null) {
                    TrainCity trainCity = new TrainCity(fromStation.getStationName(), fromStation.getStationCode(), fromStation.isCity());
                    if (!this.cardFragment.hasRouteParams) {
                        TrainCardFragment trainCardFragment = this.cardFragment;
                        if (PatchProxy.isSupport(new Object[0], trainCardFragment, TrainCardFragment.quickRedirect, false, "8b8fac36784c0796d59ff33b5e0cb2db", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                            shouldUpdate = !((Boolean) PatchProxy.accessDispatch(new Object[0], trainCardFragment, TrainCardFragment.quickRedirect, false, "8b8fac36784c0796d59ff33b5e0cb2db", new Class[0], Boolean.TYPE)).booleanValue();
                        } else if (!trainCardFragment.departCityChanged.get()) {
                            shouldUpdate = true;
                        }
                        if (shouldUpdate && isValidCity(trainCity)) {
                            this.cardFragment.setDepartCity(trainCity);
                        }
                    }
                }
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{trainFrontDataBean}, this, quickRedirect, false, "8444032d9ed8a0b45ed91f5061ea8586", new Class[]{TrainFrontDataBean.class}, Void.TYPE);
    }

    /**
     * Requests the front-page data and applies it to the card. With onlyUpdateIcon set, the top
     * message and route fields are left alone, failures are sent to tracking, and the icon with
     * iconId is followed once the fresh data arrives. The three boolean flags are passed unchanged
     * to searchPage.
     */
    public final void loadSearchPage(boolean noHistory, boolean isStudent, boolean isPaper, final boolean onlyUpdateIcon, final int iconId) {
        if (PatchProxy.isSupport(new Object[]{new Byte(noHistory ? (byte) 1 : (byte) 0), new Byte(isStudent ? (byte) 1 : (byte) 0), new Byte(isPaper ? (byte) 1 : (byte) 0), new Byte(onlyUpdateIcon ? (byte) 1 : (byte) 0), new Integer(iconId)}, this, quickRedirect, false, "726664c086f78cd6db28d2812e749ef1", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(noHistory ? (byte) 1 : (byte) 0), new Byte(isStudent ? (byte) 1 : (byte) 0), new Byte(isPaper ? (byte) 1 : (byte) 0), new Byte(onlyUpdateIcon ? (byte) 1 : (byte) 0), new Integer(iconId)}, this, quickRedirect, false, "726664c086f78cd6db28d2812e749ef1", new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (this.cardFragment != null) {
            Map<String, String> hashMap = new HashMap<>();
            // The user id is sent only for a signed-in user; train_source is always sent.
            if (this.userManager.isLoggedIn(this.context)) {
                hashMap.put("userid", String.valueOf(this.userManager.getUserId(this.context)));
            }
            hashMap.put("train_source", TrainAgentUtils.getAgentName());
            // The request runs on the io scheduler and is delivered on the main thread.
            // avoidStateLoss ties delivery to the fragment before any view or fragment work
            // happens in the callbacks.
            TrainRestAdapter.getInstance(this.context).searchPage(noHistory, isStudent, isPaper, hashMap).compose(this.cardFragment.<TrainFrontInitResult>avoidStateLoss()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Object obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "845d2c845ef25db2ed6ba6bc29b22334", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "845d2c845ef25db2ed6ba6bc29b22334", new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    // There are three failure outcomes, in order: a null result, a non-zero
                    // status, or null data. Each one silently ends the call unless onlyUpdateIcon
                    // is set.
                    TrainFrontInitResult result = (TrainFrontInitResult) obj;
                    HashMap hashMap2 = new HashMap();
                    if (result == null) {
                        if (onlyUpdateIcon) {
                            hashMap2.put("errMsg", "result为空");
                            TrackingUtils.reportError("0102100797", "前置筛选页-火车票", "在只更新底部icon的时候获取数据错误", hashMap2);
                        }
                    } else if (result.getStatus() != 0) {
                        if (onlyUpdateIcon) {
                            hashMap2.put("errMsg", "result.getStatus():" + result.getStatus());
                            TrackingUtils.reportError("0102100797", "前置筛选页-火车票", "在只更新底部icon的时候获取数据错误", hashMap2);
                        }
                    } else {
                        // frontData is assigned before the null test, so later findIconInfo calls
                        // see the cleared value after an empty response.
                        TrainHomeCardPresenter.this.frontData = result.getData();
                        if (TrainHomeCardPresenter.this.frontData == null) {
                            if (onlyUpdateIcon) {
                                hashMap2.put("errMsg", "result.getData()为空");
                                TrackingUtils.reportError("0102100797", "前置筛选页-火车票", "在只更新底部icon的时候获取数据错误", hashMap2);
                            }
                            return;
                        }
                        // Theme values are applied only when non-empty, so a blank value keeps
                        // whatever background or bar color was set before.
                        if (!TextUtils.isEmpty(TrainHomeCardPresenter.this.frontData.getThemeStyle().backgroundImageUrl)) {
                            ThemeBackgroundUtils.setBackgroundByUrl(TrainHomeCardPresenter.getContext(TrainHomeCardPresenter.this), TrainHomeCardPresenter.this.frontData.getThemeStyle().backgroundImageUrl, "TRAIN_LIST_BG_TYPE");
                        }
                        if (!TextUtils.isEmpty(TrainHomeCardPresenter.this.frontData.getThemeStyle().bottomBarColor)) {
                            ThemeBackgroundUtils.setThemeBottomColor(TrainHomeCardPresenter.getContext(TrainHomeCardPresenter.this), TrainHomeCardPresenter.this.frontData.getThemeStyle().bottomBarColor);
                        }
                        // For paper tickets, a missing message or one with an empty title is
                        // replaced by the built-in paper-ticket message before applyFrontData
                        // shows it.
                        if ((TrainHomeCardPresenter.this.frontData.getTrainMessage() == null || TextUtils.isEmpty(TrainHomeCardPresenter.this.frontData.getTrainMessage().getTitle())) && TextUtils.equals(TrainHomeCardPresenter.getPassengerType(TrainHomeCardPresenter.this), "paper")) {
                            TrainHomeCardPresenter.this.frontData.setTrainMessage(TrainHomeCardPresenter.getPaperTicketMessage(TrainHomeCardPresenter.this));
                        }
                        // Runs before the web block and icon handling, so the fields and tips are
                        // in place before any link is followed.
                        TrainHomeCardPresenter.applyFrontData(TrainHomeCardPresenter.this, TrainHomeCardPresenter.this.frontData, onlyUpdateIcon);
                        // A parse failure or a non-positive width rate breaks out of this labelled
                        // block only. The icon handling after it still runs.
                        operationBlock:
                        {
                            // The web block is built only when the payload carries web view info
                            // and a non-empty URL, and the fragment is attached to an activity.
                            if (TrainHomeCardPresenter.this.frontData != null && TrainHomeCardPresenter.this.frontData.webViewInfoVo != null && TrainHomeCardPresenter.this.cardFragment != null) {
                                TrainCardFragment trainCardFragment5 = TrainHomeCardPresenter.this.cardFragment;
                                String height = TrainHomeCardPresenter.this.frontData.webViewInfoVo.height;
                                String url = TrainHomeCardPresenter.this.frontData.webViewInfoVo.url;
                                String widthRate = TrainHomeCardPresenter.this.frontData.webViewInfoVo.widthRate;
                                if (PatchProxy.isSupport(new Object[]{height, url, widthRate}, trainCardFragment5, TrainCardFragment.quickRedirect, false, "71c664e109b9abdf67f4ec9f9010e674", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{height, url, widthRate}, trainCardFragment5, TrainCardFragment.quickRedirect, false, "71c664e109b9abdf67f4ec9f9010e674", new Class[]{String.class, String.class, String.class}, Void.TYPE);
                                } else if (trainCardFragment5.getActivity() != null && !TextUtils.isEmpty(url)) {
                                    FrameLayout frameLayout = (FrameLayout) trainCardFragment5.getView().findViewById(R.id.operation_block);
                                    ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                                    float parseFloat;
                                    float parseFloat2;
                                    try {
                                        // height and widthRate arrive as strings. A value that
                                        // does not parse, or a null one, is caught and skips the
                                        // web block.
                                        parseFloat = Float.parseFloat(height);
                                        parseFloat2 = Float.parseFloat(widthRate);
                                        // A zero or negative rate would make the scale factor
                                        // infinite or negative, so the block is skipped instead.
                                        if (parseFloat2 <= 0.0F) {
                                            break operationBlock;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        break operationBlock;
                                    }
                                    // scale the configured height to the screen width
                                    float heightDp = parseFloat * (ScreenUtils.getScreenWidth(trainCardFragment5.getContext()) / parseFloat2);
                                    // Worked example with height 100, widthRate 375 and a screen
                                    // width of 750. The height becomes 100 × (750 / 375) = 200,
                                    // which is already in pixels and used as is. The width is
                                    // always set to the full screen width.
                                    layoutParams.height = (int) heightDp;
                                    layoutParams.width = ScreenUtils.getScreenWidth(trainCardFragment5.getContext());
                                    frameLayout.setLayoutParams(layoutParams);
                                    Bundle extras = new Bundle();
                                    // The URL is form-encoded before it goes into the bundle, and
                                    // notitlebar is set to "1", for the fragment built by
                                    // createKnbFragment.
                                    extras.putString("url", URLEncoder.encode(url));
                                    extras.putString("notitlebar", "1");
                                    if (trainCardFragment5.getActivity() != null) {
                                        FragmentTransaction transaction = trainCardFragment5.getActivity().getSupportFragmentManager().beginTransaction();
                                        transaction.replace(R.id.operation_block, TrainCommonUtils.createKnbFragment(trainCardFragment5.getActivity(), extras, trainCardFragment5.getView()), "WEB_FRAGMENT_TAG");
                                        // commitAllowingStateLoss lets the replace go through even
                                        // after the activity has saved its state, where a plain
                                        // commit would throw.
                                        transaction.commitAllowingStateLoss();
                                    }
                                }
                            }
                        }
                        // Looks the icon up in the data just received, not in the data it was
                        // clicked on. If that id is no longer listed, nothing happens.
                        if (onlyUpdateIcon) {
                            TrainCardFragment trainCardFragment6 = TrainHomeCardPresenter.this.cardFragment;
                            int selectedId = iconId;
                            // A -1 iconId always gives null here, so no link is followed.
                            TrainFrontDataBean.IconInfosBean findIconInfo = TrainHomeCardPresenter.this.findIconInfo(iconId);
                            if (PatchProxy.isSupport(new Object[]{new Integer(selectedId), findIconInfo}, trainCardFragment6, TrainCardFragment.quickRedirect, false, "5ef1cb80f960df996f215d67bffbcc02", 4611686018427387904L, new Class[]{Integer.TYPE, TrainFrontDataBean.IconInfosBean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{new Integer(selectedId), findIconInfo}, trainCardFragment6, TrainCardFragment.quickRedirect, false, "5ef1cb80f960df996f215d67bffbcc02", new Class[]{Integer.TYPE, TrainFrontDataBean.IconInfosBean.class}, Void.TYPE);
                            } else if (findIconInfo != null) {
                                trainCardFragment6.handleLink(findIconInfo.getIconRedirectUrl(), selectedId);
                            }
                        }
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, quickRedirect, false, "47275bce6c4daa657726333efa150b1d", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, quickRedirect, false, "47275bce6c4daa657726333efa150b1d", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    // Every failure is reported to the exception reporter; tracking gets an extra
                    // report only for icon-only reloads.
                    ExceptionReporter.report(th);
                    if (onlyUpdateIcon) {
                        HashMap hashMap2 = new HashMap();
                        hashMap2.put("errMsg", th.getMessage());
                        TrackingUtils.reportError("0102100797", "前置筛选页-火车票", "在只更新底部icon的时候获取数据错误", hashMap2);
                    }
                }
            });
        }
    }

    static {
        // The array is filled only when the dispatch check reports false, so under dispatch
        // cityNames stays null.
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "cd800a889b4ddf8573a0819094ab04db", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "cd800a889b4ddf8573a0819094ab04db", new Class[0], Void.TYPE);
        } else {
            cityNames = new String[]{"三亚", "海口东"};
        }
    }

    /**
     * geoLocation is accepted but not stored.
     */
    public TrainHomeCardPresenter(String type, SearchRecordStore searchRecordStore, PassportManager passportManager, GeoLocation geoLocation, TrainFrontCommonBean trainFrontCommonBean) {
        if (!PatchProxy.isSupport(new Object[]{type, searchRecordStore, passportManager, geoLocation, trainFrontCommonBean}, this, quickRedirect, false, "a53895c2ea28f6ec3467981866c9869c", 6917529027641081856L, new Class[]{String.class, SearchRecordStore.class, PassportManager.class, GeoLocation.class, TrainFrontCommonBean.class}, Void.TYPE)) {
            this.selectedIconId = -1;
            this.passengerType = "adult";
            this.needsUpdate = true;
            // The "adult" default is overwritten at once, so a null type leaves passengerType
            // null; the TextUtils.equals checks elsewhere then match no type.
            this.passengerType = type;
            this.searchRecords = searchRecordStore;
            this.userManager = passportManager;
            this.commonBean = trainFrontCommonBean;
            return;
        }
        PatchProxy.accessDispatch(new Object[]{type, searchRecordStore, passportManager, geoLocation, trainFrontCommonBean}, this, quickRedirect, false, "a53895c2ea28f6ec3467981866c9869c", new Class[]{String.class, SearchRecordStore.class, PassportManager.class, GeoLocation.class, TrainFrontCommonBean.class}, Void.TYPE);
    }

    /**
     * Picks the default departure date. The base is the latest search date for passenger type str,
     * or tomorrow if there is none or it is in the past. A parseable selectDate replaces that
     * base. The result must lie inside the bookable window and, when a buy range parses, inside
     * its first range as well.
     */
    private Calendar resolveDate(String str, TrainFrontDataBean.CalendarInfosBean calendarInfosBean) {
        boolean hasBuyRange;
        if (PatchProxy.isSupport(new Object[]{str, calendarInfosBean}, this, quickRedirect, false, "b017851e8d806ff9069c6d8e97da53e2", 4611686018427387904L, new Class[]{String.class, TrainFrontDataBean.CalendarInfosBean.class}, Calendar.class)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[]{str, calendarInfosBean}, this, quickRedirect, false, "b017851e8d806ff9069c6d8e97da53e2", new Class[]{String.class, TrainFrontDataBean.CalendarInfosBean.class}, Calendar.class);
        }
        Calendar today = DateUtils.getToday();
        Calendar searchDate = getSearchDate(str);
        // A stored date earlier than today counts as no history.
        if (searchDate == null || searchDate.before(today)) {
            searchDate = getTomorrow();
        }
        // selectDate wins over history even when it is in the past; the window check below then
        // sends such a date back to tomorrow.
        Calendar selectedDate = !TextUtils.isEmpty(this.selectDate) ? DateUtils.parseDateOrNull(this.selectDate) : null;
        if (selectedDate != null) {
            searchDate = selectedDate;
        }
        long timeInMillis = today.getTimeInMillis();
        long buyStart = 0L;
        long buyEnd = 0L;
        // Field 5 is Calendar.DATE. With getDays() of 30 and today of January 1, the window ends
        // January 30, both ends included. The today object is changed here, and the window start
        // was already copied out of it.
        today.add(5, calendarInfosBean.getDays() - 1);
        long timeInMillis2 = today.getTimeInMillis();
        List<RangeItem> buyRange = calendarInfosBean.getBuyRange();
        // Only the first RangeItem counts. If start or finish fails to parse, the whole buy range
        // is ignored.
        if (!CollectionUtils2.isEmpty(buyRange)) {
            RangeItem rangeItem = buyRange.get(0);
            try {
                buyStart = DateUtils.parseDate(rangeItem.start).getTimeInMillis();
                buyEnd = DateUtils.parseDate(rangeItem.finish).getTimeInMillis();
                hasBuyRange = true;
            } catch (Exception e) {
                e.printStackTrace();
                hasBuyRange = false;
            }
        } else {
            hasBuyRange = false;
        }
        // A date outside the bookable window resets to tomorrow without looking at the buy range.
        if (!isInRange(searchDate.getTimeInMillis(), timeInMillis, timeInMillis2)) {
            return getTomorrow();
        }
        // Reached only for a date inside the window but outside the buy range, so the result is
        // moved toward the range.
        if (hasBuyRange && !isInRange(searchDate.getTimeInMillis(), buyStart, buyEnd)) {
            // Under dispatch, the result comes from accessDispatch with the window and range
            // bounds as arguments, and the loop below is skipped.
            if (PatchProxy.isSupport(new Object[]{new Long(timeInMillis), new Long(timeInMillis2), new Long(buyStart), new Long(buyEnd)}, this, quickRedirect, false, "1b297d17fd2cdfde15cfb9af7b4375c0", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Calendar.class)) {
                return (Calendar) PatchProxy.accessDispatch(new Object[]{new Long(timeInMillis), new Long(timeInMillis2), new Long(buyStart), new Long(buyEnd)}, this, quickRedirect, false, "1b297d17fd2cdfde15cfb9af7b4375c0", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Calendar.class);
            }
            // step through the buy range until a day inside the sale window is reached
            Calendar candidate = DateUtils.fromMillis(buyStart);
            Calendar rangeEnd = DateUtils.fromMillis(buyEnd);
            do {
                if (!candidate.before(rangeEnd)) {
                    // If the range end is reached without any day entering the window, the raw
                    // range start is returned. Example: a range of December 1 to December 10
                    // against a January window returns December 1.
                    return DateUtils.fromMillis(buyStart);
                }
                candidate.add(5, 1);
            } while (!isInRange(candidate.getTimeInMillis(), timeInMillis, timeInMillis2));
            // Example: window January 1 to 30, range December 20 to January 15, date January 20.
            // The candidate starts at December 20, moves one day at a time, and returns January 1,
            // the first day inside the window.
            return candidate;
        }
        return searchDate;
    }

    /**
     * Inclusive on both ends: with start 100 and end 200, both 100 and 200 are in range, while 99
     * and 201 are not.
     */
    private boolean isInRange(long time, long start, long end) {
        return PatchProxy.isSupport(new Object[]{new Long(time), new Long(start), new Long(end)}, this, quickRedirect, false, "4d8f5e26b5967d3a8a16760aafd643b7", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(time), new Long(start), new Long(end)}, this, quickRedirect, false, "4d8f5e26b5967d3a8a16760aafd643b7", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE}, Boolean.TYPE)).booleanValue() : time >= start && end >= time;
    }

    /**
     * Today's date from DateUtils plus one Calendar.DATE step, so it rolls correctly over month
     * and year ends.
     */
    @NonNull
    Calendar getTomorrow() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a95e6fa54173b85c6ced525985bdcf52", 4611686018427387904L, new Class[0], Calendar.class)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a95e6fa54173b85c6ced525985bdcf52", new Class[0], Calendar.class);
        }
        Calendar tomorrow = DateUtils.getToday();
        tomorrow.add(5, 1);
        return tomorrow;
    }

    /**
     * Returns the date of the latest search record for passenger type str, or null when no record
     * exists.
     */
    Calendar getSearchDate(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, quickRedirect, false, "6baee6d17269c0cd2d14d7295879da2d", 4611686018427387904L, new Class[]{String.class}, Calendar.class)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[]{str}, this, quickRedirect, false, "6baee6d17269c0cd2d14d7295879da2d", new Class[]{String.class}, Calendar.class);
        }
        // student searches share the adult search history
        TrainCitySearchRecordBean latestRecord = TextUtils.equals(str, "student") ? this.searchRecords.getLatestRecord("adult") : this.searchRecords.getLatestRecord(str);
        if (latestRecord == null) {
            return null;
        }
        long date = latestRecord.date;
        Calendar calendar = DateUtils.getToday();
        // clear() resets every field first, so the calendar holds exactly the record's stored
        // millisecond value.
        calendar.clear();
        calendar.setTimeInMillis(date);
        return calendar;
    }

    /**
     * Returns the first icon in frontData whose id equals i. It returns null when frontData is
     * null, when i is -1, when the list is empty, or when no id matches.
     */
    public final TrainFrontDataBean.IconInfosBean findIconInfo(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, quickRedirect, false, "d97b870021e38d90025dba87e3e543e9", 4611686018427387904L, new Class[]{Integer.TYPE}, TrainFrontDataBean.IconInfosBean.class)) {
            return (TrainFrontDataBean.IconInfosBean) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, quickRedirect, false, "d97b870021e38d90025dba87e3e543e9", new Class[]{Integer.TYPE}, TrainFrontDataBean.IconInfosBean.class);
        } else if (this.frontData != null && i != -1) {
            List<TrainFrontDataBean.IconInfosBean> iconInfos = this.frontData.getIconInfos();
            if (!CollectionUtils2.isEmpty(iconInfos)) {
                for (TrainFrontDataBean.IconInfosBean iconInfosBean : iconInfos) {
                    if (i == iconInfosBean.getIconId()) {
                        return iconInfosBean;
                    }
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Re-requests the front-page data in icon-only mode. noHistory is true when no records exist
     * for the current passenger type, and the student and paper flags come from passengerType.
     */
    public final void reloadWithIcon(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, quickRedirect, false, "dec9b89f9d9f8e4a9cc62fad3ea293d1", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, quickRedirect, false, "dec9b89f9d9f8e4a9cc62fad3ea293d1", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        loadSearchPage(this.searchRecords.isRecordEmpty(this.passengerType), TextUtils.equals(this.passengerType, "student"), TextUtils.equals(this.passengerType, "paper"), true, i);
    }

    /**
     * Overrides the fragment with searchParam when present. The depart city comes from stationName
     * and stationCode, the arrive city from cityName and cityCode, and both are marked as cities.
     */
    void applyPresetSearch() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "31b0340f3b523e0746692295c40128b7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "31b0340f3b523e0746692295c40128b7", new Class[0], Void.TYPE);
        } else if (this.searchParam != null) {
            this.cardFragment.setDepartCity(new TrainCity(this.searchParam.stationName, this.searchParam.stationCode, true));
            this.cardFragment.setArriveCity(new TrainCity(this.searchParam.cityName, this.searchParam.cityCode, true));
            try {
                // The date is parsed from searchParam.pinyin. A parse failure is only printed, so
                // the two cities set above stay in place while the date is left unchanged.
                this.cardFragment.setDepartDate(DateUtils.parseCalendar(this.searchParam.pinyin));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pushes a payload into the fragment. The bottom tips are always refreshed. Full refreshes
     * also set the top message, the route and date, prefetching, the search button, the student
     * block and the preset search, in that order. The static form takes the presenter explicitly,
     * and loadSearchPage's callback calls it that way.
     */
    public static void applyFrontData(TrainHomeCardPresenter trainHomeCardPresenter, TrainFrontDataBean trainFrontDataBean, boolean onlyUpdateIcon) {
        if (PatchProxy.isSupport(new Object[]{trainFrontDataBean, new Byte(onlyUpdateIcon ? (byte) 1 : (byte) 0)}, trainHomeCardPresenter, quickRedirect, false, "604200306da1c45516d42d8c98637006", 4611686018427387904L, new Class[]{TrainFrontDataBean.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainFrontDataBean, new Byte(onlyUpdateIcon ? (byte) 1 : (byte) 0)}, trainHomeCardPresenter, quickRedirect, false, "604200306da1c45516d42d8c98637006", new Class[]{TrainFrontDataBean.class, Boolean.TYPE}, Void.TYPE);
        } else if (trainHomeCardPresenter.cardFragment != null) {
            // A fragment opened with route parameters gets its default cities reinitialised before
            // anything else.
            if (trainHomeCardPresenter.cardFragment.hasRouteParams) {
                trainHomeCardPresenter.cardFragment.initDefaultCities();
            }
            // tipInfo is whatever the last requestTips delivered, or null if it has not answered
            // yet.
            trainHomeCardPresenter.cardFragment.showExtraBottomTipView(trainFrontDataBean.getIconInfos(), trainFrontDataBean.isOrderWithoutLogin(), trainHomeCardPresenter.tipInfo, trainFrontDataBean.getSaleStartTime(), trainFrontDataBean.getSaleEndTime());
            // Icon-only reloads stop here, so a user's current route, date and message are not
            // disturbed.
            if (!onlyUpdateIcon) {
                TrainFrontDataBean.TrainMessageBean trainMessage = trainFrontDataBean.getTrainMessage();
                trainHomeCardPresenter.cardFragment.showTopMessage(trainMessage);
                // With no commonBean, the route and date come from the payload, subject to the
                // changed flags in each update method.
                if (trainHomeCardPresenter.commonBean == null) {
                    trainHomeCardPresenter.updateFromCity(trainFrontDataBean);
                    trainHomeCardPresenter.updateToCity(trainFrontDataBean);
                    trainHomeCardPresenter.updateCalendar(trainFrontDataBean);
                    TrainCardFragment trainCardFragment2 = trainHomeCardPresenter.cardFragment;
                    if (!PatchProxy.isSupport(new Object[0], trainCardFragment2, TrainCardFragment.quickRedirect, false, "138d403f7ed7ecda82743543e7455818", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        // Runs after the three update calls, so it reads whatever the fragment now
                        // holds. For each empty city or date it falls back to startCode,
                        // terminalCode or startDate.
                        String stationCode = trainCardFragment2.departCity != null ? trainCardFragment2.departCity.stationCode : trainCardFragment2.startCode;
                        String stationCode2 = trainCardFragment2.arriveCity != null ? trainCardFragment2.arriveCity.stationCode : trainCardFragment2.terminalCode;
                        String date = trainCardFragment2.departDate != null ? DateUtils.formatDate(trainCardFragment2.departDate) : trainCardFragment2.startDate;
                        // Only student or adult is distinguished here; paper searches are keyed as
                        // adult.
                        String str3 = trainCardFragment2.isStudentMode ? "student" : "adult";
                        TrainListHelper trainListHelper = TrainListHelper.getInstance();
                        Context context2 = trainCardFragment2.getContext();
                        if (!PatchProxy.isSupport(new Object[]{context2, stationCode, stationCode2, date, str3}, trainListHelper, TrainListHelper.patchRedirect, false, "1a591fb75cace1b290711d7b2250d793", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
                            if (context2 != null) {
                                trainListHelper.contextRef = new WeakReference<>(context2);
                            }
                            // The four params are the depart code, the arrive code, the date
                            // string and the passenger type, and the key is the helper's class
                            // name. The request is submitted only once RequestCache reports it is
                            // configured.
                            trainListHelper.cache = RequestCache.CacheRequest.of(true, false);
                            trainListHelper.cache.key = trainListHelper.getClass().getName();
                            trainListHelper.cache.params = new String[]{stationCode, stationCode2, date, str3};
                            if (RequestCache.getInstance().configured) {
                                trainListHelper.submitCachedRequest(context2, trainListHelper.cache);
                            }
                        } else {
                            PatchProxy.accessDispatch(new Object[]{context2, stationCode, stationCode2, date, str3}, trainListHelper, TrainListHelper.patchRedirect, false, "1a591fb75cace1b290711d7b2250d793", new Class[]{Context.class, String.class, String.class, String.class, String.class}, Void.TYPE);
                        }
                        TrainSwitchHelper switchHelper = TrainSwitchHelper.getInstance();
                        Context context3 = trainCardFragment2.getContext();
                        boolean studentMode = trainCardFragment2.isStudentMode;
                        if (PatchProxy.isSupport(new Object[]{context3, new Byte(studentMode ? (byte) 1 : (byte) 0)}, switchHelper, TrainSwitchHelper.changeQuickRedirect, false, "7e5724da9ff63899f24cee24cb5a3915", 4611686018427387904L, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{context3, new Byte(studentMode ? (byte) 1 : (byte) 0)}, switchHelper, TrainSwitchHelper.changeQuickRedirect, false, "7e5724da9ff63899f24cee24cb5a3915", new Class[]{Context.class, Boolean.TYPE}, Void.TYPE);
                        } else {
                            if (context3 != null) {
                                switchHelper.contextRef = new WeakReference<>(context3);
                            }
                            // Built the same way as the list cache above, but with the passenger
                            // type as its single param.
                            switchHelper.state = RequestCache.CacheRequest.of(true, false);
                            switchHelper.state.key = switchHelper.getClass().getName();
                            switchHelper.state.params = new String[]{!studentMode ? "adult" : "student"};
                            if (RequestCache.getInstance().configured) {
                                switchHelper.requestSwitch(context3, switchHelper.state);
                            }
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[0], trainCardFragment2, TrainCardFragment.quickRedirect, false, "138d403f7ed7ecda82743543e7455818", new Class[0], Void.TYPE);
                    }
                } else {
                    // Each commonBean value is checked on its own, so a bean with only a date
                    // still lets the server fill both cities.
                    if (trainHomeCardPresenter.commonBean.getDepartCity() != null) {
                        trainHomeCardPresenter.cardFragment.setDepartCity(trainHomeCardPresenter.commonBean.getDepartCity());
                    } else {
                        trainHomeCardPresenter.updateFromCity(trainFrontDataBean);
                    }
                    if (trainHomeCardPresenter.commonBean.getArriveCity() != null) {
                        trainHomeCardPresenter.cardFragment.setArriveCity(trainHomeCardPresenter.commonBean.getArriveCity());
                    } else {
                        trainHomeCardPresenter.updateToCity(trainFrontDataBean);
                    }
                    if (trainHomeCardPresenter.commonBean.getSelectDate() != null) {
                        trainHomeCardPresenter.cardFragment.setDepartDate(trainHomeCardPresenter.commonBean.getSelectDate());
                    } else {
                        trainHomeCardPresenter.updateCalendar(trainFrontDataBean);
                    }
                    // The high-speed option follows commonBean only on this branch; without a bean
                    // it is not touched.
                    trainHomeCardPresenter.cardFragment.setHighSpeedChecked(trainHomeCardPresenter.commonBean.isEmu());
                }
                TrainCardFragment trainCardFragment3 = trainHomeCardPresenter.cardFragment;
                boolean trainServiceAvailable = trainFrontDataBean.getTrainServiceAvailable();
                // The search button's enabled state follows the server's service flag on every
                // full refresh.
                if (!PatchProxy.isSupport(new Object[]{new Byte(trainServiceAvailable ? (byte) 1 : (byte) 0)}, trainCardFragment3, TrainCardFragment.quickRedirect, false, "68d4183581d3cf5e9617383bb2e82737", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    trainCardFragment3.isServiceAvailable = trainServiceAvailable;
                    trainCardFragment3.searchButton.setEnabled(trainServiceAvailable);
                } else {
                    PatchProxy.accessDispatch(new Object[]{new Byte(trainServiceAvailable ? (byte) 1 : (byte) 0)}, trainCardFragment3, TrainCardFragment.quickRedirect, false, "68d4183581d3cf5e9617383bb2e82737", new Class[]{Boolean.TYPE}, Void.TYPE);
                }
                TrainCardFragment trainCardFragment4 = trainHomeCardPresenter.cardFragment;
                boolean studentTicketsSwitch = trainFrontDataBean.studentTicketsSwitch;
                // showStudentBlock is stored before the null check, so a block that does not exist
                // yet can still read the value.
                if (!PatchProxy.isSupport(new Object[]{new Byte(studentTicketsSwitch ? (byte) 1 : (byte) 0)}, trainCardFragment4, TrainCardFragment.quickRedirect, false, "a03d19e99a5fb8cb85ab61df059261c8", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    trainCardFragment4.showStudentBlock = studentTicketsSwitch;
                    if (trainCardFragment4.studentBlock != null) {
                        // The flag is stored even when
                        // studentBlock is null.
                        trainCardFragment4.studentBlock.setVisibility(studentTicketsSwitch ? View.VISIBLE : View.GONE);
                    }
                } else {
                    PatchProxy.accessDispatch(new Object[]{new Byte(studentTicketsSwitch ? (byte) 1 : (byte) 0)}, trainCardFragment4, TrainCardFragment.quickRedirect, false, "a03d19e99a5fb8cb85ab61df059261c8", new Class[]{Boolean.TYPE}, Void.TYPE);
                }
                // Runs last so that searchParam overrides both the server values and the
                // commonBean values.
                trainHomeCardPresenter.applyPresetSearch();
            }
        }
    }

    /**
     * Static accessors give the anonymous and nested callbacks access to the presenter's fields
     * through an explicit instance.
     */
    public static Context getContext(TrainHomeCardPresenter trainHomeCardPresenter) {
        return trainHomeCardPresenter.context;
    }

    public static String getPassengerType(TrainHomeCardPresenter trainHomeCardPresenter) {
        return trainHomeCardPresenter.passengerType;
    }

    public static TrainFrontDataBean.TrainMessageBean getPaperTicketMessage(TrainHomeCardPresenter trainHomeCardPresenter) {
        return trainHomeCardPresenter.createPaperTicketMessage();
    }

    public static Activity getActivity(TrainHomeCardPresenter trainHomeCardPresenter) {
        return trainHomeCardPresenter.activity;
    }

    /**
     * Queries the train switch through a TransferTripRepository built from the activity, only
     * while a fragment exists.
     */
    public static void fetchTrainSwitch(final TrainHomeCardPresenter trainHomeCardPresenter) {
        if (!PatchProxy.isSupport(new Object[0], trainHomeCardPresenter, quickRedirect, false, "b4986fe4de843e0879e3c14385639dae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            TransferTripRepository transferTripRepository = new TransferTripRepository(trainHomeCardPresenter.activity);
            if (trainHomeCardPresenter.cardFragment != null) {
                transferTripRepository.queryTrainSwitch(false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(trainHomeCardPresenter.cardFragment.<TrainSwitch12306>avoidStateLoss()).subscribe(new Action1<Object>() {
                    @Override
                    public final void call(Object result) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public final void call(Throwable th) {
                    }
                });
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], trainHomeCardPresenter, quickRedirect, false, "b4986fe4de843e0879e3c14385639dae", new Class[0], Void.TYPE);
        }
    }

    /**
     * An icon without a link reloads the icons and follows the fresh link of that icon.
     */
    public final void onIconClick(int iconId) {
        // The id is stored first, so it stays recorded even if the reload fails.
        this.selectedIconId = iconId;
        reloadWithIcon(iconId);
    }

    /**
     * Without a grab order the grab-ticket form opens, once the booking switches allow grabbing
     * (GrabSwitchResultAction and GrabSwitchErrorAction).
     */
    public static void loadTrainList(TrainHomeCardPresenter trainHomeCardPresenter) {
        // Nothing happens without a fragment or an activity, so the loading indicator is left for
        // the caller in that case.
        if (trainHomeCardPresenter.cardFragment == null || trainHomeCardPresenter.activity == null) {
            return;
        }
        // Both callbacks dismiss the loading indicator. The result callback opens the grab form or
        // shows a toast, and the error callback always shows the toast.
        new TransferTripRepository(trainHomeCardPresenter.activity).queryTrainSwitch(false).subscribeOn(Schedulers.io()).compose(trainHomeCardPresenter.cardFragment.<TrainSwitch12306>avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GrabSwitchResultAction(trainHomeCardPresenter), new GrabSwitchErrorAction(trainHomeCardPresenter));
    }

    /**
     * The common tips that go with the bottom icons, for a signed-in user.
     */
    public final void requestTips() {
        // No request is made for a signed-out user, so tipInfo keeps its last value.
        if (this.cardFragment == null || this.context == null || !this.userManager.isLogin(this.context)) {
            return;
        }
        TrainRestAdapter.getInstance(this.context).getCommonTipInfo(this.userManager.getToken(this.context), new EmptyParam()).subscribeOn(Schedulers.io()).compose(this.cardFragment.<TrainCommonTipInfo>avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<TrainCommonTipInfo>() {
            @Override
            public void call(TrainCommonTipInfo trainCommonTipInfo) {
                // The new tips take effect only on the next applyFrontData call; nothing is
                // redrawn here.
                TrainHomeCardPresenter.this.tipInfo = trainCommonTipInfo;
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ExceptionReporter.report(throwable);
            }
        });
    }

    /**
     * Handles the grab-order check. An existing order opens the grab task list; no order continues
     * to loadTrainList. A result of any other type does nothing.
     */
    public static final class GrabOrderResultAction implements rx.functions.Action1<Object> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TrainHomeCardPresenter presenter;

        public GrabOrderResultAction(TrainHomeCardPresenter trainHomeCardPresenter) {
            this.presenter = trainHomeCardPresenter;
        }

        public final void call(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f08fd2ce41580733b3fd7b7c46eaa56a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f08fd2ce41580733b3fd7b7c46eaa56a", new Class[]{Object.class}, Void.TYPE);
            } else if (obj instanceof GrabTicketFrontPageBean) {
                if (((GrabTicketFrontPageBean) obj).isHasGrabOrder()) {
                    if (this.presenter.cardFragment != null) {
                        this.presenter.cardFragment.dismissLoading();
                    }
                    if (this.presenter.cardFragment != null) {
                        TrainCardFragment fragment = this.presenter.cardFragment;
                        if (PatchProxy.isSupport(new Object[0], fragment, TrainCardFragment.quickRedirect, false, "dc1aade2f044b787da4461cd8eb35388", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], fragment, TrainCardFragment.quickRedirect, false, "dc1aade2f044b787da4461cd8eb35388", new Class[0], Void.TYPE);
                        } else {
                            // Opens the grab task list for the fragment's current route and date
                            Intent intent = TrainGrabTaskListActivity.buildIntent(fragment.getActivity(), fragment.departCity, fragment.arriveCity, fragment.departDate, "home");
                            if (intent != null && fragment.getActivity() != null) {
                                fragment.getActivity().startActivity(intent);
                            }
                        }
                    }
                    return;
                }
                // Loading is not dismissed on this path; the switch callbacks that loadTrainList
                // subscribes do that.
                TrainHomeCardPresenter.loadTrainList(this.presenter);
            }
        }
    }

    /**
     * A failed grab-order check is treated like having no order: the flow continues to the switch
     * check.
     */
    public static final class GrabOrderErrorAction implements rx.functions.Action1<Throwable> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TrainHomeCardPresenter presenter;

        public GrabOrderErrorAction(TrainHomeCardPresenter trainHomeCardPresenter) {
            this.presenter = trainHomeCardPresenter;
        }

        public final void call(Throwable obj) {
            Throwable th = obj;
            if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "f4c5d5afc463d900d45017413fa6c0de", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "f4c5d5afc463d900d45017413fa6c0de", new Class[]{Throwable.class}, Void.TYPE);
                return;
            }
            TrainHomeCardPresenter.loadTrainList(this.presenter);
        }
    }

    /**
     * Decides whether to open the grab-ticket form, using the fragment's current depart city,
     * arrive city and date.
     */
    public static final class GrabSwitchResultAction implements rx.functions.Action1<Object> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TrainHomeCardPresenter presenter;

        public GrabSwitchResultAction(TrainHomeCardPresenter trainHomeCardPresenter) {
            this.presenter = trainHomeCardPresenter;
        }

        public final void call(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "65077d46185f3fe3992374c48cf51612", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "65077d46185f3fe3992374c48cf51612", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            // Dismisses before any type check, so the indicator closes even when the result is
            // unusable. cardFragment must be non-null here.
            this.presenter.cardFragment.dismissLoading();
            if (obj instanceof TrainSwitch12306) {
                TrainSwitch12306 trainSwitch12306 = (TrainSwitch12306) obj;
                if (trainSwitch12306 != null && trainSwitch12306.getGrabSwitch() != null) {
                    if (trainSwitch12306.getGrabSwitch().canGrabTicket()) {
                        // The form gets two null values and the source "home"; it is started only
                        // when the activity is still present.
                        Intent grabTicketWriteIntent = TrainIntents.grabTicketWriteIntent(TrainHomeCardPresenter.getActivity(this.presenter), this.presenter.cardFragment.departCity, this.presenter.cardFragment.arriveCity, this.presenter.cardFragment.departDate, null, null, "home");
                        if (TrainHomeCardPresenter.getActivity(this.presenter) != null) {
                            TrainHomeCardPresenter.getActivity(this.presenter).startActivity(grabTicketWriteIntent);
                            return;
                        }
                        return;
                    }
                    // Reached when the grab switch reports that grabbing is not allowed; a null
                    // grab switch shows nothing.
                    ToastUtils.showToast(TrainHomeCardPresenter.getActivity(this.presenter), TrainHomeCardPresenter.getContext(this.presenter).getString(R.string.trip_train_can_not_grab_ticket));
                }
            }
        }
    }

    /**
     * Any failure of the switch query is shown as the same cannot-grab toast that a refusing
     * switch produces.
     */
    public static final class GrabSwitchErrorAction implements rx.functions.Action1<Throwable> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TrainHomeCardPresenter presenter;

        public GrabSwitchErrorAction(TrainHomeCardPresenter trainHomeCardPresenter) {
            this.presenter = trainHomeCardPresenter;
        }

        public final void call(Throwable obj) {
            Throwable th = obj;
            if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "cc51d3fefab64113c785518b74116c1f", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "cc51d3fefab64113c785518b74116c1f", new Class[]{Throwable.class}, Void.TYPE);
                return;
            }
            // cardFragment must be non-null here, as it is when loadTrainList subscribes this
            // action.
            this.presenter.cardFragment.dismissLoading();
            ToastUtils.showToast(TrainHomeCardPresenter.getActivity(this.presenter), TrainHomeCardPresenter.getContext(this.presenter).getString(R.string.trip_train_can_not_grab_ticket));
            th.printStackTrace();
        }
    }
}
