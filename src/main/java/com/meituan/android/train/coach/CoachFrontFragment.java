/*
 * Builds the coach-ticket home screen as a ripper fragment. onCreate reads the arguments, the
 * current city and the stored search history. onViewCreated finds a middle container in its own
 * layout and a tagged bottom container in the parent fragment, and getBlocks fills them with a tip
 * block, a search-head block and a bottom entrance block. Every block, event handler, presenter
 * and the broadcast receiver share the one RipperModel from createModel and talk through
 * string-keyed events on it. onActivityCreated wires the handlers, receiver and presenter before
 * posting the data request, and calendar picks and station broadcasts come back as events on the
 * same model.
 */
package com.meituan.android.train.coach;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.activity.TrainCalendarActivity;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.RxRipperBaseDetailContentFragment;
import com.meituan.android.train.coach.block.bottomEntrance.CoachBottomEntranceBlock;
import com.meituan.android.train.coach.block.head.CoachFrontState;
import com.meituan.android.train.coach.block.head.CoachFrontBlock;
import com.meituan.android.train.coach.model.CoachHomePresenter;
import com.meituan.android.train.coach.request.bean.CoachCity;
import com.meituan.android.train.coach.request.bean.CoachFrontInfoResult;
import com.meituan.android.train.coach.request.bean.CoachSearchRecordBean;
import com.meituan.android.train.coach.request.bean.CoachStationResult;
import com.meituan.android.train.homecards.ship.ShipCalendarParams;
import com.meituan.android.train.ship.block.bottomEntrance.BottomEntranceBlock;
import com.meituan.android.train.ship.block.bottomEntrance.BottomEntranceData;
import com.meituan.android.train.ship.block.head.ShipHeadBaseBlock;
import com.meituan.android.train.ship.block.head.ShipHeadData;
import com.meituan.android.train.ship.block.tip.TipBlock;
import com.meituan.android.train.ship.block.tip.TipModel;
import com.meituan.android.train.ship.block.tip.TipSectionBlock;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;
import com.meituan.hotel.android.compat.bean.CityData;
import com.meituan.hotel.android.compat.geo.CityHelper;
import com.meituan.hotel.android.compat.geo.CityIdProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * 汽车票首页
 */
public class CoachFrontFragment extends RxRipperBaseDetailContentFragment {
    /**
     * Redirect handle checked at the start of each method in this class. When PatchProxy.isSupport
     * reports a redirect, PatchProxy.accessDispatch handles the call and the local body after the
     * check is skipped.
     */
    public static ChangeQuickRedirect patchRedirect2;
    // 城市名字
    private String cityName;
    // 搜索记录
    public List<CoachSearchRecordBean> searchRecords;
    /**
     * Holds the tip and head blocks and is found by id in onViewCreated. getBlocks matches groups
     * against it by reference, so it must be set before blocks are requested.
     */
    private LinearLayout middleContainer;
    /**
     * Taken from the parent fragment's view, not from this layout. It is null when there is no
     * parent view or no tagged view; getGroups then leaves it out and no bottom block is built.
     */
    private LinearLayout bottomContainer;
    private String trafficSource;

    /**
     * Jump URLs loaded from CoachRecord in onCreate. getBlocks uses them for the head state's
     * redirect URLs and the bottom order icon, and skips both uses while this is null.
     */
    public CoachRecord.CoachDefaultJumpUrl defaultJumpUrl;
    /**
     * The start and terminal names and codes and the start date come from the arguments. They only
     * take effect in getBlocks when defaultType equals 4.
     */
    private String startName;
    private String terminalName;
    private String startCode;
    private String terminalCode;
    private String startDate;

    /**
     * Value of the "default" argument. It is 0 when the key is absent, because Bundle.getInt
     * returns 0 for a missing key.
     */
    private int defaultType;


    /**
     * Created in onCreate, registered on the activity in registReceiver and unregistered in
     * onDestroy. It forwards station results onto this fragment's model.
     */
    private BroadcastReceiver queryDateReceiver;

    /**
     * Starts the override fields as empty strings and defaultType as 0, so getBlocks sees non-null
     * values when the fragment has no arguments at all.
     */
    public CoachFrontFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "7de36ca7860cb305efb556a6708faeca", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "7de36ca7860cb305efb556a6708faeca", new Class[0], Void.TYPE);
        } else {
            startName = "";
            terminalName = "";
            startCode = "";
            terminalCode = "";
            startDate = "";
            defaultType = 0;
        }
    }

    @Keep
    public static CoachFrontFragment newInstance(Bundle args) {
        if (PatchProxy.isSupport(new Object[]{args}, null, patchRedirect2, true, "108d59b7a2f0ed50abad3a67548b0f27", 4611686018427387904L, new Class[]{Bundle.class}, CoachFrontFragment.class)) {
            return (CoachFrontFragment) PatchProxy.accessDispatch(new Object[]{args}, null, patchRedirect2, true, "108d59b7a2f0ed50abad3a67548b0f27", new Class[]{Bundle.class}, CoachFrontFragment.class);
        } else {
            CoachFrontFragment fragment = new CoachFrontFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }


    /**
     * Gathers what getBlocks and registModule need: the override fields, the current city name and
     * the stored records and jump URLs. After the outer check, each part sits behind its own
     * PatchProxy check, so a redirect on one part still runs the others.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect2, false, "b3b549f517391e36f4dfd62b06fa2eb6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect2, false, "b3b549f517391e36f4dfd62b06fa2eb6", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "68d36e9ed2f42bec392e7b74fe960d37", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "68d36e9ed2f42bec392e7b74fe960d37", new Class[0], Void.TYPE);
        } else if (getArguments() != null) {
            // A missing key yields null here and overwrites the constructor's empty string, which
            // is why getBlocks tests these fields with TextUtils.isEmpty.
            this.trafficSource = getArguments().getString("trafficsource");
            this.startName = getArguments().getString("start_name");
            this.startCode = getArguments().getString("start_code");
            this.terminalName = getArguments().getString("terminal_name");
            this.terminalCode = getArguments().getString("terminal_code");
            this.defaultType = getArguments().getInt("default");
            this.startDate = getArguments().getString("start_date");
        }
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "3bfeb08681dd5dab9d8f5f6645f2bd03", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "3bfeb08681dd5dab9d8f5f6645f2bd03", new Class[0], Void.TYPE);
        } else {
            // 获取cityName
            CityHelper cityHelper = CityIdProvider.getCityHelper(getContext());
            // cityName stays null when there is no helper or no city data for the current id. The
            // head state and the presenter then receive null.
            if (cityHelper != null) {
                CityData city = cityHelper.getCity(cityHelper.getCityId());
                if (city != null) {
                    cityName = city.name;
                }
            }
            // 获取搜索记录
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "0c84e5bf8ca2051b1c37a2bd974f0581", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "0c84e5bf8ca2051b1c37a2bd974f0581", new Class[0], Void.TYPE);
            } else {
                // Records keep the order CoachRecord returns, and getBlocks treats element 0 as
                // the record that prefills the search form.
                CoachRecord coachRecord = CoachRecord.getInstance(getContext());
                if (coachRecord != null) {
                    searchRecords = coachRecord.getSearchRecords();
                    defaultJumpUrl = coachRecord.getDefaultJumpUrl();
                }
            }
            // Created here so registReceiver in onActivityCreated has a receiver to register. It
            // keeps this fragment so its broadcasts post onto this fragment's model.
            queryDateReceiver = new QueryDateReceiver(this);
        }
    }

    /**
     * Inflates trip_train_fragment_ship_front, which must contain the view with id
     * middle_container that onViewCreated looks up.
     */
    public final View createContentView() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "91de107075da86ca3b8065a63f025579", 4611686018427387904L, new Class[0], View.class) ? (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "91de107075da86ca3b8065a63f025579", new Class[0], View.class) : View.inflate(getActivity(), R.layout.trip_train_fragment_ship_front, null);
    }

    /**
     * Resolves both containers once the view exists. The bottom view is looked up only here, so
     * the parent's tagged view must already exist at this point or no bottom block is ever built.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect2, false, "3ae989b6519f6698cbdff347edbaaa1f", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect2, false, "3ae989b6519f6698cbdff347edbaaa1f", new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            middleContainer = (LinearLayout) view.findViewById(R.id.middle_container);
            bottomContainer = flLayoutBottomContainer();
        }
    }

    /**
     * The order matters. The handlers for the request key are registered, then the receiver and
     * the presenter, and only then is the request posted. Without that, the post would reach a
     * model with no handler or presenter for its key.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect2, false, "c3627b5907a48c4401d2c2bdb055780c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect2, false, "c3627b5907a48c4401d2c2bdb055780c", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onActivityCreated(savedInstanceState);
            setViewState(1);
            registerEvent();
            registReceiver();
            registModule();
            // 请求数据
            RipperEventUtils.obtainRequest(createModel(), "CoachFrontFragmentKey.KEY_COACH_FRONT_FRAGMENT_DATA_REQUEST");
        }
    }

    /**
     * Handles the date chosen in the calendar that openCalendar opens with request code 503. Only
     * an OK result carrying a non-empty "extra_selected" string is used; anything else only
     * reaches super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect2, false, "294795f24c0c1e8fac2d7f7b9e34c3a2", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect2, false, "294795f24c0c1e8fac2d7f7b9e34c3a2", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (503 == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            String departDate = data.getStringExtra("extra_selected");
            if (!TextUtils.isEmpty(departDate)) {
                // Takes today's Calendar and replaces its time with the parsed date's millis, so
                // the posted Calendar carries the selected day. It is posted under the ship
                // depart-date key, so listeners of that key receive it.
                Calendar calendar = com.meituan.android.trafficayers.utils.DateUtils.getToday();
                calendar.setTimeInMillis(com.meituan.android.trafficayers.utils.DateUtils.parseDate(departDate).getTimeInMillis());
                RipperEventUtils.postEvent(createModel(), "ShipFrontFragmentKey.DEPART_DATE_BLOCK_KEY_CHANGED_DEPART_DATE", calendar);
            }
        }
    }


    /**
     * Lazily creates the one model that every block, handler, the presenter and the receiver
     * share. Later calls return the same inherited model field, and the capacity of 50 is set only
     * once, at creation.
     */
    @Override
    public final RipperModel createModel() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "89af71ceaadb0567a3305a499a95034d", 4611686018427387904L, new Class[0], RipperModel.class)) {
            return (RipperModel) PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "89af71ceaadb0567a3305a499a95034d", new Class[0], RipperModel.class);
        } else {
            if (model == null) {
                model = new RipperModel();
                model.setCapacity(50);
            }
            return model;
        }
    }

    /**
     * Lists groups top to bottom, middle first, and each is then passed to getBlocks. The bottom
     * group is added only when the parent supplied one.
     */
    @Override
    public final List<ViewGroup> getGroups() {
        List<ViewGroup> list;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "c8a03025fc490d4d7683d4e8cb75758f", 4611686018427387904L, new Class[0], List.class)) {
            list = (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "c8a03025fc490d4d7683d4e8cb75758f", new Class[0], List.class);
        } else {
            list = new LinkedList<>();
            // 添加块,以层级由上至下的顺序
            list.add(middleContainer);
            if (bottomContainer != null)
                list.add(bottomContainer);
        }

        return list;
    }

    /**
     * 根据容器创建block
     *
     * @param group 容器
     * @return List<Block> block list
     */
    @Override
    public final List<Block> getBlocks(ViewGroup group) {
        List<Block> list;
        if (PatchProxy.isSupport(new Object[]{group}, this, patchRedirect2, false, "8ee7d96ebcd363a4aa013f7f24daa187", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            list = (List) PatchProxy.accessDispatch(new Object[]{group}, this, patchRedirect2, false, "8ee7d96ebcd363a4aa013f7f24daa187", new Class[]{ViewGroup.class}, List.class);
        } else {
            // 创建需要展示的blocks
            list = new LinkedList<>();
            // Groups are matched by reference, so a group that is neither container gets an empty
            // list.
            if (group == middleContainer) {
                // 顶部提示
                Object tipPatchRedirect = TipBlock.patchRedirect;
                Context context = getContext();
                // The tip block starts from an empty TipModel. Its content arrives later through
                // the tips event that FrontInfoResultAction posts.
                TipModel tipState = new TipModel();
                TipBlock tipView = new TipBlock(context, tipState);
                RipperModel tipModel = createModel();
                list.add(new TipSectionBlock(tipView, tipModel));
                Object headPatchRedirect = CoachFrontBlock.patchRedirect;
                Context headContext = getContext();
                ShipHeadData headState;
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "26c58a6ee98d57c3a1175df3862fef7a", 4611686018427387904L, new Class[0], ShipHeadData.class)) {
                    headState = (ShipHeadData) PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "26c58a6ee98d57c3a1175df3862fef7a", new Class[0], ShipHeadData.class);
                } else {
                    // Example: with records [A, B], A supplies the depart and arrive cities and
                    // the date, and both records feed the history list. If A's date is null or
                    // earlier than getToday(), the default calendar replaces it. With no records,
                    // only the default date is set and the cities stay unset.
                    CoachFrontState state = new CoachFrontState();
                    state.currentCity = cityName;
                    state.historyLimit = 30;
                    if (!CollectionUtils2.isEmpty(searchRecords)) {
                        state.searchRecords = searchRecords;
                        state.historyRecords = CoachFrontState.toRecordItems(searchRecords);
                        CoachSearchRecordBean record = searchRecords.get(0);
                        state.departCity2 = record.departCity;
                        state.arriveCity2 = record.arriveCity;
                        state.departCity = record.departCity.getCityName();
                        state.arriveCity = record.arriveCity.getCityName();
                        state.travelDate = record.departCalendar;
                        // 出发日期为空或已过期时使用默认日期
                        if (state.travelDate == null || DateUtils.getToday().compareTo(state.travelDate) > 0) {
                            state.travelDate = DateUtils.getDefaultCalendar();
                        }
                    } else {
                        state.travelDate = DateUtils.getDefaultCalendar();
                    }
                    // When defaultType is 4, a non-empty argument name overrides the record's city
                    // name. A city object pairing that name with its passed code is built only for
                    // a non-empty name. For example, start_name "X" with an empty terminal_name
                    // changes only the departure side. A non-empty start_date is used as parsed,
                    // after the past-date check above, so it is not compared with today.
                    if (PatchProxy.isSupport(new Object[]{state}, this, patchRedirect2, false, "095d0ed0cb8e18f8b8f9d7a3694bc57c", 4611686018427387904L, new Class[]{CoachFrontState.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{state}, this, patchRedirect2, false, "095d0ed0cb8e18f8b8f9d7a3694bc57c", new Class[]{CoachFrontState.class}, Void.TYPE);
                    } else if (defaultType == 4) {
                        // 使用传入参数覆盖搜索记录
                        state.arriveCity = TextUtils.isEmpty(this.terminalName) ? state.arriveCity : this.terminalName;
                        state.departCity = TextUtils.isEmpty(this.startName) ? state.departCity : this.startName;
                        if (!TextUtils.isEmpty(this.startName)) {
                            state.departCity2 = new CoachCity(this.startName, this.startCode);
                        }
                        if (!TextUtils.isEmpty(this.terminalName)) {
                            state.arriveCity2 = new CoachCity(this.terminalName, this.terminalCode);
                        }
                        if (!TextUtils.isEmpty(startDate)) {
                            state.travelDate = DateUtils.parseCalendar(startDate);
                        }
                    }
                    // Redirect URLs come from whatever CoachRecord held when onCreate ran, not
                    // from the response fetched by this fragment's own request.
                    if (defaultJumpUrl != null) {
                        String stationListUrl = defaultJumpUrl.stationListUrl;
                        String searchPageUrl = defaultJumpUrl.searchPageUrl;
                        state.redirectUrl = new CoachFrontInfoResult.RedirectUrlBean(stationListUrl, searchPageUrl);
                    }
                    headState = state;
                }
                // The head block receives the completed state and shares the same model as the
                // other blocks.
                CoachFrontBlock headView = new CoachFrontBlock(headContext, headState);
                RipperModel headModel = createModel();
                list.add(new ShipHeadBaseBlock(headView, headModel));
            } else if (group == bottomContainer) {
                // 底部入口按钮
                Object bottomPatchRedirect = CoachBottomEntranceBlock.patchRedirect;
                Context context = getContext();
                BottomEntranceData bottomState;
                // With no stored jump URLs or an empty order URL, bottomState gets no icon list.
                // Otherwise it gets one icon built from id 1, the order URL and a fixed label; id
                // 1 is the same icon id that saveDefaultJumpUrl searches for.
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "f3e3273a3a823e76d61e9361dc37946b", 4611686018427387904L, new Class[0], BottomEntranceData.class)) {
                    bottomState = (BottomEntranceData) PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "f3e3273a3a823e76d61e9361dc37946b", new Class[0], BottomEntranceData.class);
                } else {
                    bottomState = new BottomEntranceData();
                    if (defaultJumpUrl != null) {
                        String orderPageUrl = defaultJumpUrl.orderPageUrl;
                        if (!TextUtils.isEmpty(orderPageUrl)) {
                            List<ShipFrontInfoResult.IconInfosBean> iconInfos = new ArrayList<>();
                            iconInfos.add(new ShipFrontInfoResult.IconInfosBean(1, "\u8ba2\u5355", orderPageUrl, 2));
                            bottomState.iconInfos = iconInfos;
                        }
                    }
                }
                CoachBottomEntranceBlock bottomView = new CoachBottomEntranceBlock(context, bottomState);
                RipperModel bottomModel = createModel();
                list.add(new BottomEntranceBlock(bottomView, bottomModel));
            }
        }
        return list;
    }


    /**
     * Undoes registReceiver. It is skipped when the activity is gone or the receiver was never
     * created. An exception from unregistering, such as for a receiver that was never registered,
     * is printed and swallowed so destruction continues.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "d120ab69967d219280e8327e01f00b92", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "d120ab69967d219280e8327e01f00b92", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (getActivity() == null || queryDateReceiver == null) {
            return;
        }
        try {
            getActivity().unregisterReceiver(queryDateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取底部入口
     *
     * @return LinearLayout
     */
    private LinearLayout flLayoutBottomContainer() {
        // Looks up the tag "bottom_entrance_coach" in the parent fragment's view. It returns null
        // when there is no parent, no parent view or no tagged view, and a tagged view must be a
        // LinearLayout for the cast to succeed.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "8e8b5e7d52c29582c51d4be192a99bc2", 4611686018427387904L, new Class[0], LinearLayout.class)) {
            return (LinearLayout) PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "8e8b5e7d52c29582c51d4be192a99bc2", new Class[0], LinearLayout.class);
        } else {
            Fragment parentFragment = getParentFragment();
            // 获取底部入口的容器
            if (parentFragment != null && parentFragment.getView() != null) {
                View bottomContainer = parentFragment.getView().findViewWithTag("bottom_entrance_coach");
                return bottomContainer != null ? (LinearLayout) bottomContainer : null;
            }
            return null;
        }
    }

    /**
     * 注册事件
     */
    private void registerEvent() {
        // Binds two keys on the shared model. The data-request key, which registModule and
        // onActivityCreated also use, goes to FrontInfoResultAction. The calendar-open key goes to
        // OpenCalendarAction with ShipCalendarParams payloads.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "34de6d93452126cbc900106c33a18d87", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "34de6d93452126cbc900106c33a18d87", new Class[0], Void.TYPE);
            return;
        }
        // 请求数据
        RipperEventUtils.registerEvent(createModel(), "CoachFrontFragmentKey.KEY_COACH_FRONT_FRAGMENT_DATA_REQUEST", Object.class, new FrontInfoResultAction(this));
        // 唤出日历
        RipperEventUtils.registerEvent(createModel(), "TRAIN_OPEN_CALENDAR", ShipCalendarParams.class, new OpenCalendarAction(this));
    }

    /**
     * 短途数据请求module
     */
    private void registModule() {
        // The presenter is keyed by the same data-request string and gets the city name from
        // onCreate, so this must run after onCreate. Its state-loss guard calls back into this
        // fragment through FragmentStateLossAvoider.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "2cf568f0f0726cdeadc93c7dd852d0bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "2cf568f0f0726cdeadc93c7dd852d0bb", new Class[0], Void.TYPE);
            return;
        }
        CoachHomePresenter presenter = new CoachHomePresenter("CoachFrontFragmentKey.KEY_COACH_FRONT_FRAGMENT_DATA_REQUEST", new FragmentStateLossAvoider(this), getContext(), cityName);
        RipperEventUtils.registerAsyncModel(createModel(), presenter);
    }

    /**
     * Static so OpenCalendarAction can call it with the fragment passed in. It needs an event with
     * a non-empty title and an attached activity, or nothing opens. The date range comes from the
     * event's start and end dates, and the pick returns to onActivityResult under code 503.
     */
    public static void openCalendar(CoachFrontFragment fragment, ShipCalendarParams event) {
        if (PatchProxy.isSupport(new Object[]{event}, fragment, patchRedirect2, false, "673cc2c0c2d02b88be7c85c90f6db3f9", 4611686018427387904L, new Class[]{ShipCalendarParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, fragment, patchRedirect2, false, "673cc2c0c2d02b88be7c85c90f6db3f9", new Class[]{ShipCalendarParams.class}, Void.TYPE);
        } else if (event != null && !TextUtils.isEmpty(event.title) && fragment.getActivity() != null) {
            Intent calIntent = TrainCalendarActivity.buildIntentWithRange(event.title, event.count, 2, event.tip, null, null, event.startDate, event.endDate, null);
            fragment.startActivityForResult(calIntent, 503);
        }
    }

    /**
     * Listens on the activity for the "/bus/queryDate" action. A null activity or a failed
     * registration ends in a printed exception instead of a crash, and onDestroy later unregisters
     * the receiver.
     */
    private void registReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "2848e494c273667280b29f8f6fa8ad92", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "2848e494c273667280b29f8f6fa8ad92", new Class[0], Void.TYPE);
            return;
        }
        try {
            IntentFilter intentFilter = new IntentFilter("/bus/queryDate");
            getActivity().registerReceiver(queryDateReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a loaded response into stored jump URLs. The list-page and route-selection URLs come
     * from the redirect bean, and the order URL comes from the first non-null icon whose id is 1.
     * For icons with ids [3, 1, 1], the second entry's URL is used. Nothing is saved without a
     * redirect bean, and with no id-1 icon the order URL is saved as null.
     */
    public static void saveDefaultJumpUrl(CoachFrontFragment fragment, CoachFrontInfoResult.CoachFrontInfoBean coachFrontInfoBean) {
        if (PatchProxy.isSupport(new Object[]{coachFrontInfoBean}, fragment, patchRedirect2, false, "71383d9c74286a11051c8f8fcab592e0", 4611686018427387904L, new Class[]{CoachFrontInfoResult.CoachFrontInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{coachFrontInfoBean}, fragment, patchRedirect2, false, "71383d9c74286a11051c8f8fcab592e0", new Class[]{CoachFrontInfoResult.CoachFrontInfoBean.class}, Void.TYPE);
            return;
        }
        CoachFrontInfoResult.RedirectUrlBean redirectUrl = coachFrontInfoBean.getRedirectUrl();
        if (redirectUrl != null) {
            String stationListUrl = redirectUrl.getCoachListPageUrl();
            String searchPageUrl = redirectUrl.getCocahRouteSelectionUrl();
            String orderPageUrl = null;
            List<ShipFrontInfoResult.IconInfosBean> iconInfoList = coachFrontInfoBean.getIconInfoList();
            if (!CollectionUtils2.isEmpty(iconInfoList)) {
                for (int i = 0, size = iconInfoList.size(); i < size; i++) {
                    ShipFrontInfoResult.IconInfosBean data = iconInfoList.get(i);
                    if (data != null) {
                        int iconId = data.getIconId();
                        if (iconId == 1) {
                            orderPageUrl = data.getIconRedirectUrl();
                            break;
                        }
                    }
                }
            }
            // Arguments go in as search page, station list, order page. getBlocks reads them back
            // by the field names stationListUrl, searchPageUrl and orderPageUrl.
            CoachRecord.CoachDefaultJumpUrl coachDefaultJumpUrl = new CoachRecord.CoachDefaultJumpUrl(searchPageUrl, stationListUrl, orderPageUrl);
            CoachRecord coachRecord = CoachRecord.getInstance(fragment.getContext());
            if (coachRecord != null) {
                coachRecord.saveDefaultJumpUrl(coachDefaultJumpUrl);
            }
        }
    }

    /**
     * Forwards station data sent with the "/bus/queryDate" action to the fragment's model. It
     * holds the fragment in a final field for as long as it exists.
     */
    public static class QueryDateReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect patchRedirect;
        public final CoachFrontFragment fragment;

        public QueryDateReceiver(CoachFrontFragment coachFrontFragment) {
            this.fragment = coachFrontFragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, patchRedirect, false, "e4139091e8f7795aed41cf7fd85fa1bc", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, patchRedirect, false, "e4139091e8f7795aed41cf7fd85fa1bc", new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            // Reads the "data" extra as a JSON string. A missing bundle, a missing key or an empty
            // string posts nothing. JSON that Gson cannot parse is printed and dropped, and a
            // parse that yields null also posts nothing.
            String data = intent.getExtras() != null ? intent.getExtras().getString("data") : null;
            if (!TextUtils.isEmpty(data)) {
                try {
                    CoachStationResult coachStationResult = new Gson().fromJson(data, CoachStationResult.class);
                    if (coachStationResult != null) {
                        RipperEventUtils.postEvent(this.fragment.createModel(), "CoachFrontFragmentKey.KNB_CALLBACK_STATION_RESULT_RECEIVED", coachStationResult);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Handles the front-page result. Anything that is not a CoachFrontInfoResult is ignored.
     */
    public static final class FrontInfoResultAction implements Action1<Object> {
        public static ChangeQuickRedirect patchRedirect;
        public final CoachFrontFragment owner;

        public FrontInfoResultAction(CoachFrontFragment coachFrontFragment) {
            this.owner = coachFrontFragment;
        }

        /**
         * It is registered for Object on the same key that carries the request, so the instanceof
         * test is what picks a result out of any other payload posted on that key.
         */
        public final void call(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "ddf8dee3919a2bd0575b538881c788e6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "ddf8dee3919a2bd0575b538881c788e6", new Class[]{Object.class}, Void.TYPE);
            } else if (obj instanceof CoachFrontInfoResult) {
                CoachFrontInfoResult.CoachFrontInfoBean data = ((CoachFrontInfoResult) obj).getData();
                // A result with null data posts no events and leaves the stored jump URLs as they
                // were.
                if (data != null) {
                    // The data-loaded event is posted before the jump URLs are saved and before the
                    // tips event, so its listeners see the fragment before either of those steps.
                    RipperEventUtils.postEvent(this.owner.createModel(), "CoachFrontFragmentKey.KEY_COACH_FRONT_FRAGMENT_DATA_LOADED", data);
                    // The URLs are stored through CoachRecord, and onCreate reads them back from
                    // there; this path does not rebuild any block.
                    CoachFrontFragment.saveDefaultJumpUrl(this.owner, data);
                    // Tips are posted under the ShipFrontFragmentKey tip key, not a coach key.
                    // Renaming it changes which listeners receive the tips.
                    RipperEventUtils.postEvent(this.owner.createModel(), "ShipFrontFragmentKey.KEY_TIP_DATA_CHANGED", data.getTips());
                }
            }
        }
    }

    /**
     * Passes a calendar-open event on to openCalendar. Payloads that are not ShipCalendarParams
     * are ignored.
     */
    public static final class OpenCalendarAction implements Action1<Object> {
        public static ChangeQuickRedirect patchRedirect;
        public final CoachFrontFragment owner;

        public OpenCalendarAction(CoachFrontFragment coachFrontFragment) {
            this.owner = coachFrontFragment;
        }

        public final void call(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "9ed7d8efb705234d2892c50e0bafc2ab", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "9ed7d8efb705234d2892c50e0bafc2ab", new Class[]{Object.class}, Void.TYPE);
            } else if (obj instanceof ShipCalendarParams) {
                CoachFrontFragment.openCalendar(this.owner, (ShipCalendarParams) obj);
            }
        }
    }

    /**
     * Lets code that only holds a StateLossAvoider use the fragment's guard. Each call delegates anew,
     * so it always returns the fragment's current avoidStateLoss() transformer.
     */
    public static final class FragmentStateLossAvoider implements StateLossAvoider {
        public static ChangeQuickRedirect patchRedirect;
        public final CoachFrontFragment owner;

        public FragmentStateLossAvoider(CoachFrontFragment coachFrontFragment) {
            this.owner = coachFrontFragment;
        }

        @Override
        public final <T> Observable.Transformer<T, T> avoidStateLoss() {
            return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cefe5accacf9bcf88fa2d7ebe37f50c1", 4611686018427387904L, new Class[0], Observable.Transformer.class) ? (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cefe5accacf9bcf88fa2d7ebe37f50c1", new Class[0], Observable.Transformer.class) : this.owner.avoidStateLoss();
        }
    }
}
