/*
 * Builds the coach home card, a fragment whose single container holds one front block. That block
 * is seeded from stored search history, the located city and any station or date arguments. In
 * onCreate it reads the arguments, the located city name, the saved records and default jump URLs,
 * and builds a broadcast receiver. In onActivityCreated it registers its event handlers on one
 * shared RipperModel, registers the broadcast receiver and the async presenter, and then posts the
 * data request. Front data, height changes, calendar picks and station broadcasts all return as
 * events on that model.
 */
package com.meituan.android.train.homecards.coach;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.meituan.android.hplus.ripper.block.AvoidStateLossProvider;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.calendar.TrainCalendarLauncher;
import com.meituan.android.train.coach.CoachRecord;
import com.meituan.android.train.coach.model.CoachHomePresenter;
import com.meituan.android.train.coach.request.bean.CoachCity;
import com.meituan.android.train.coach.request.bean.CoachFrontInfoResult;
import com.meituan.android.train.coach.request.bean.CoachSearchRecordBean;
import com.meituan.android.train.coach.request.bean.CoachStationResult;
import com.meituan.android.train.homecards.HomeCardBaseFragment;
import com.meituan.android.train.homecards.HomeCardBlock;
import com.meituan.android.train.homecards.ship.ShipCalendarParams;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;
import com.meituan.hotel.android.compat.bean.CityData;
import com.meituan.hotel.android.compat.geo.CityIdProvider;
import com.meituan.hotel.android.compat.geo.CityProviderFactory;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class CoachCardFragment extends HomeCardBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Saved search records read from CoachRecord in initSearchRecord; the first entry, when
     * present, decides the cities and date the card opens with.
     */
    public List<CoachSearchRecordBean> searchRecords;
    /**
     * Jump URLs saved by an earlier run through saveDefaultJumpUrl; they become the card's
     * redirect URLs in getCoachCardData.
     */
    public CoachRecord.CoachDefaultJumpUrl defaultJumpUrl;
    /**
     * The block container found in onViewCreated; it stays null until then, which is why the
     * height handler checks it before posting.
     */
    private LinearLayout container;
    private String trafficSource;
    // 家道首页带参数
    private String startName;
    private String terminalName;
    /**
     * Name of the city the location provider reports; it stays null when there is no provider or
     * no city data, and is then passed on as both the card's search key and the presenter's city.
     */
    private String cityName;
    private String startCode;
    private String terminalCode;
    private String startDate;
    /**
     * Built in onCreate through initData, registered on the activity in onActivityCreated and
     * unregistered in onDestroy, so the create step must come first.
     */
    private BroadcastReceiver queryDateReceiver;

    public CoachCardFragment() {
        // When PatchProxy.isSupport reports a redirect for this method, accessDispatch runs in its
        // place and the method returns without running its own body; each method below with the
        // same guard follows this rule.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc5414316d550f46560454f21cc9ac16", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc5414316d550f46560454f21cc9ac16", new Class[0], Void.TYPE);
            return;
        }
        // These defaults hold only until parseArguments runs, which overwrites them from the
        // arguments bundle whenever one is set, so later code must handle null as well as empty.
        startName = "";
        terminalName = "";
        startCode = "";
        terminalCode = "";
        startDate = "";
    }

    @Keep
    public static CoachCardFragment newInstance(Bundle args) {
        if (PatchProxy.isSupport(new Object[]{args}, null, changeQuickRedirect, true, "1530b1054354c091003e255541d0761e", 4611686018427387904L, new Class[]{Bundle.class}, CoachCardFragment.class)) {
            return (CoachCardFragment) PatchProxy.accessDispatch(new Object[]{args}, null, changeQuickRedirect, true, "1530b1054354c091003e255541d0761e", new Class[]{Bundle.class}, CoachCardFragment.class);
        }
        // Arguments are attached before the fragment is added, so parseArguments in onCreate can
        // read the route and date keys from them.
        CoachCardFragment fragment = new CoachCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "35268188c555d64520703a36684b0c76", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "35268188c555d64520703a36684b0c76", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // Arguments must be parsed before initData, since the card data later built from both
            // lets the argument route and date override the stored history.
            parseArguments();
            initData();
        }
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8e9f2e3e0621cf9036427b5935007e7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8e9f2e3e0621cf9036427b5935007e7", new Class[0], Void.TYPE);
            return;
        }
        // The city name comes from the provider's current city id; if either the provider or its
        // city data is missing, cityName is left untouched.
        CityIdProvider locationService = CityProviderFactory.get(getContext());
        if (locationService != null) {
            CityData cityData = locationService.getCityData(locationService.getCityId());
            if (cityData != null) {
                cityName = cityData.name;
            }
        }
        // Reads the stored history and jump URLs, then builds the broadcast receiver without
        // registering it yet.
        initSearchRecord();
        initQueryDateReceiver();
    }

    private void initSearchRecord() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c628b8da3d2f4490ceedf38dca4eb578", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c628b8da3d2f4490ceedf38dca4eb578", new Class[0], Void.TYPE);
            return;
        }

        // A null CoachRecord leaves both searchRecords and defaultJumpUrl null, which
        // getCoachCardData then treats as no history and no redirect URLs.
        CoachRecord coachRecord = CoachRecord.getInstance(getContext());
        if (coachRecord != null) {
            searchRecords = coachRecord.getSearchRecords();
            defaultJumpUrl = coachRecord.getDefaultJumpUrl();
        }
    }

    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "101d137b9ab1eb1daed4607b575cc4f1", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "101d137b9ab1eb1daed4607b575cc4f1", new Class[0], View.class);
        }
        // The card is the screen width less 12dp, centred; on a 1080px-wide screen at 3x density
        // that is 1080 - 36 = 1044px, with the height left to wrap its content.
        LinearLayout containerView = (LinearLayout) View.inflate(getActivity(), R.layout.trip_train_fragment_home_card_container, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dp2px(getContext(), 12.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        containerView.setLayoutParams(lp);
        return containerView;
    }

    @Keep
    @Override
    public int getDefaultCardHeightDip() {
        // Height in dip that the card reports before any real measurement; the height handler
        // later compares the measured container against the stored card height.
        return 190;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "3d5dbc454a03f72ac837552679fd2219", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "3d5dbc454a03f72ac837552679fd2219", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The container id is looked up in the view that createContentView inflated, and getGroups
        // and getBlocks compare against this reference.
        container = (LinearLayout) view.findViewById(R.id.trip_train_container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "16319cbda18f8488021abc3d6d91fbfa", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "16319cbda18f8488021abc3d6d91fbfa", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The handlers are registered on the model before super.onActivityCreated and before the
        // request below, so events posted during that setup or from the request's result find a
        // listener.
        initEvent();

        super.onActivityCreated(savedInstanceState);
        setViewState(1);

        //注册广播
        registerQueryDateReceiver();

        // Ripper
        registerModel();
        // The presenter has to be registered under this key first, so the request made here has
        // something to serve it.
        com.meituan.android.train.base.ripper.RipperEventUtils.obtainRequest(createModel(), "CoachFrontFragmentKey.KEY_COACH_FRONT_FRAGMENT_DATA_REQUEST");
    }

    @Override
    public final RipperModel createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc1edfd58be74084cf5eaa30b65627e9", 4611686018427387904L, new Class[0], RipperModel.class)) {
            return (RipperModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc1edfd58be74084cf5eaa30b65627e9", new Class[0], RipperModel.class);
        }

        // Built lazily and then reused, so every registerEvent, postEvent and block in this class
        // shares one model with a capacity of 50.
        if (model == null) {
            model = new RipperModel();
            model.setCapacity(50);
        }

        return model;
    }

    @Override
    public final List<ViewGroup> getGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e17a7f8c524a7f9c58cd3591cd1c7544", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e17a7f8c524a7f9c58cd3591cd1c7544", new Class[0], List.class);
        }

        List<ViewGroup> viewGroups = new LinkedList<>();
        // The container is the only group, so the base class asks getBlocks for blocks in just
        // this one view.
        viewGroups.add(container);

        return viewGroups;
    }

    @Override
    public final List<Block> getBlocks(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "bd4b9b377841cd33dad1ec8e665e4345", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "bd4b9b377841cd33dad1ec8e665e4345", new Class[]{ViewGroup.class}, List.class);
        }

        List<Block> blocks = new LinkedList<>();

        // Any group other than the container gets an empty list; the container gets one front
        // block wrapped in a HomeCardBlock that shares the fragment's model.
        if (viewGroup == container) {
            // Card data is computed here, when the blocks are created, so it reflects the history
            // and arguments as they stand at that moment.
            CoachFrontBlock coachFrontBlock = new CoachFrontBlock(getContext(), getCoachCardData());
            RipperModel coachModel = createModel();
            blocks.add(new HomeCardBlock(coachFrontBlock, coachModel));
        }

        return blocks;
    }

    /**
     * 解析参数
     */
    private void parseArguments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f05fbe5ffc0dd44a1eedaff9d38686e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f05fbe5ffc0dd44a1eedaff9d38686e", new Class[0], Void.TYPE);
            return;
        }
        if (getArguments() != null) {
            // Bundle.getString returns null for a missing key, so any absent route or date key
            // replaces the empty-string default with null.
            trafficSource = getArguments().getString("trafficsource");
            startName = getArguments().getString("start_name");
            startCode = getArguments().getString("start_code");
            terminalName = getArguments().getString("terminal_name");
            terminalCode = getArguments().getString("terminal_code");
            startDate = getArguments().getString("start_date");
        }
    }

    private CoachCardData getCoachCardData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa07f585a31c1e2765969701f6cbb861", 4611686018427387904L, new Class[0], CoachCardData.class)) {
            return (CoachCardData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa07f585a31c1e2765969701f6cbb861", new Class[0], CoachCardData.class);
        }
        CoachCardData data = new CoachCardData();

        data.searchKey = cityName;
        data.intervalSeconds = 30;

        // With history, the newest record, at index 0, fills both cities, the title and subtitle
        // from the city names, and the date; with no history only the default departure date is
        // set.
        if (!CollectionUtils2.isEmpty(searchRecords)) {
            data.searchRecords = searchRecords;
            data.tips = CoachCardData.toHistoryItems(searchRecords);
            CoachSearchRecordBean coachSearchRecordBean = searchRecords.get(0);
            data.departCity = coachSearchRecordBean.departCity;
            data.arriveCity = coachSearchRecordBean.arriveCity;
            data.title = coachSearchRecordBean.departCity.getCityName();
            data.subtitle = coachSearchRecordBean.arriveCity.getCityName();
            data.date = coachSearchRecordBean.departCalendar;
            // A saved date earlier than today is replaced; for example, a record dated yesterday
            // makes today compare greater than it, so the default departure date is used instead.
            if (data.date == null || DateUtils.getToday().compareTo(data.date) > 0) {
                data.date = DateUtils.getDefaultDepartDate();
            }
        } else {
            data.date = DateUtils.getDefaultDepartDate();

        }

        //家道首页带参数的真值情况
        setStationAndTime(data);

        if (defaultJumpUrl != null) {
            // The stored URLs are passed in the order station list, then search page;
            // saveDefaultJumpUrl builds the stored object with the search page URL first.
            data.redirectUrl = new CoachFrontInfoResult.RedirectUrlBean(defaultJumpUrl.stationListUrl, defaultJumpUrl.searchPageUrl);
        }
        return data;
    }

    private void initEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58eabb65c045f7c60740e0aef4487b00", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58eabb65c045f7c60740e0aef4487b00", new Class[0], Void.TYPE);
            return;
        }

        // Handles values delivered under the request key; only a CoachFrontInfoResult with
        // non-null data is rebroadcast as loaded and has its jump URLs saved, and anything else is
        // ignored.
        com.meituan.android.train.base.ripper.RipperEventUtils.registerEvent(createModel(),
                "CoachFrontFragmentKey.KEY_COACH_FRONT_FRAGMENT_DATA_REQUEST", Object.class, new Action1() {
                    @Override
                    public void call(Object o) {
                        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "e787f6e1a53df8ff14c3f2792554f4c7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "e787f6e1a53df8ff14c3f2792554f4c7", new Class[]{Object.class}, Void.TYPE);
                            return;
                        }

                        if (o instanceof CoachFrontInfoResult) {
                            CoachFrontInfoResult.CoachFrontInfoBean data = ((CoachFrontInfoResult) o).getData();
                            if (data != null) {
                                com.meituan.android.train.base.ripper.RipperEventUtils.postEvent(createModel(), "CoachFrontFragmentKey.KEY_COACH_FRONT_FRAGMENT_DATA_LOADED", data);
                                // The URLs are written to storage only; this instance keeps its
                                // old defaultJumpUrl, and the new ones take effect the next time
                                // initSearchRecord reads them.
                                saveDefaultJumpUrl(data);
                            }
                        }
                    }
                });
        com.meituan.android.train.base.ripper.RipperEventUtils.registerEvent(createModel(),
                "home_card_coach_height_changed", Object.class, new Action1() {
                    @Override
                    public void call(Object o) {
                        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "4fdf9e462adde0002d2470a6121678ed", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "4fdf9e462adde0002d2470a6121678ed", new Class[]{Object.class}, Void.TYPE);
                            return;
                        }

                        if (container != null) {
                            // Posting to the container defers the measurement until after pending
                            // layout, so getHeight reads the size the new content produced.
                            container.post(new Runnable() {
                                @Override
                                public final void run() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a317b5f18faa9c669bcd072ccff1f93", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a317b5f18faa9c669bcd072ccff1f93", new Class[0], Void.TYPE);
                                        return;
                                    }

                                    int newHeight = container.getHeight();
                                    // For example, a container measured at 600px against a stored
                                    // 570px gives an offset of 30, so the listener gets (30, 600)
                                    // and the stored height becomes 600; a repeat event at 600px
                                    // gives 0 and does nothing.
                                    final int heightOffset = newHeight - getCardHeightPx();
                                    if (heightOffset != 0) {
                                        // 高度变化时才触发
                                        if (cardHeightChangedListener != null) {
                                            cardHeightChangedListener.onCardHeightChanged(heightOffset, newHeight);
                                        }
                                        // The stored height is updated even with no listener, so
                                        // the next comparison starts from the last measured
                                        // height.
                                        heightPx = newHeight;
                                    }
                                }
                            });
                        }
                    }
                });

        // The calendar's result comes back to onActivityResult under request code 503.
        RipperEventUtils.registerEvent(createModel(), "TRAIN_OPEN_CALENDAR", ShipCalendarParams.class, new OpenCalendarAction(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "f4c06d89bf4926e000b2af126f94593b", 4611686018427387904L, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "f4c06d89bf4926e000b2af126f94593b", new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result with an intent carrying a non-empty selected date is handled;
        // cancellations and other request codes pass through to the superclass alone.
        if (requestCode == 503 && Activity.RESULT_OK == resultCode && intent != null) {
            String result = intent.getStringExtra("extra_selected");
            if (!TextUtils.isEmpty(result)) {
                Calendar calendar = DateUtils.getToday();
                // The selected date string is parsed and its instant is copied into the Calendar
                // from getToday, and that Calendar is posted as the changed departure date.
                calendar.setTimeInMillis(DateUtils.parseDate(result).getTimeInMillis());
                com.meituan.android.train.base.ripper.RipperEventUtils.postEvent(createModel(), "ShipFrontFragmentKey.DEPART_DATE_BLOCK_KEY_CHANGED_DEPART_DATE", calendar);
            }
        }

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5e47ba16cddd87ff38af4906524baa4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5e47ba16cddd87ff38af4906524baa4", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Unregistering goes through the activity, so it is skipped when the fragment is already
        // detached.
        if (getActivity() != null) {
            //反注册广播
            unregisterQueryDateReceiver();
        }
    }

    private void initQueryDateReceiver() {
        queryDateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "6098123a0c467582ecb25dcda1298d7d", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "6098123a0c467582ecb25dcda1298d7d", new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }
                // The broadcast's "data" extra is expected to hold JSON; an empty value is
                // ignored, and a parse failure is caught and printed so the receiver keeps
                // running.
                String queryDate = intent.getExtras().getString("data");
                if (!TextUtils.isEmpty(queryDate)) {
                    try {
                        // A parsed station result is posted on the shared model for the blocks to
                        // consume.
                        CoachStationResult result = new Gson().fromJson(queryDate, CoachStationResult.class);
                        if (result != null) {
                            com.meituan.android.train.base.ripper.RipperEventUtils.postEvent(createModel(), "CoachFrontFragmentKey.KNB_CALLBACK_STATION_RESULT_RECEIVED", result);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    private void registerQueryDateReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc3658eab8eab961f68db8b53474af46", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc3658eab8eab961f68db8b53474af46", new Class[0], Void.TYPE);
            return;
        }
        try {
            // Listens for the "/bus/queryDate" action on the activity; a failure to register is
            // only printed, which leaves the card without station callbacks.
            IntentFilter queryDateIntentFilter = new IntentFilter("/bus/queryDate");
            getActivity().registerReceiver(queryDateReceiver, queryDateIntentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterQueryDateReceiver() {
        // A receiver that was never built is skipped; an unregister call that throws, for example
        // because registration had failed, is caught and printed.
        if (queryDateReceiver != null) {
            try {
                getActivity().unregisterReceiver(queryDateReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void registerModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4338ac0acaaf70605cb323210e651f95", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4338ac0acaaf70605cb323210e651f95", new Class[0], Void.TYPE);
            return;
        }
        //获取家道信息
        CoachHomePresenter coachPresenter = new CoachHomePresenter("CoachFrontFragmentKey.KEY_COACH_FRONT_FRAGMENT_DATA_REQUEST", new CoachHomePresenter.CoachHomeCallBack() {
            @Override
            public void success() {

            }
        }, getContext(), cityName);
        com.meituan.android.train.base.ripper.RipperEventUtils.registerAsyncModel(createModel(), coachPresenter);

    }

    /**
     * 如果有新数据，那么缓存新的数据到本地
     */
    private void saveDefaultJumpUrl(CoachFrontInfoResult.CoachFrontInfoBean data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "b42fd09693ea7acedac2a76c6bcda7ed", 4611686018427387904L, new Class[]{CoachFrontInfoResult.CoachFrontInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "b42fd09693ea7acedac2a76c6bcda7ed", new Class[]{CoachFrontInfoResult.CoachFrontInfoBean.class}, Void.TYPE);
            return;
        }
        // Nothing is stored when the response has no redirect URL object, so the previously saved
        // URLs stay in place.
        CoachFrontInfoResult.RedirectUrlBean defaultJumpUrl = data.getRedirectUrl();
        if (defaultJumpUrl != null) {
            String stationListUrl = defaultJumpUrl.getCoachListPageUrl();
            String searchPageUrl = defaultJumpUrl.getCocahRouteSelectionUrl();
            String allStationsUrl = null;
            List<ShipFrontInfoResult.IconInfosBean> iconInfos = data.getIconInfoList();
            // Scans the icons in order and takes the redirect URL of the first non-null icon whose
            // id is 1; when there is none, the all-stations URL is stored as null.
            if (!CollectionUtils2.isEmpty(iconInfos)) {
                for (int i = 0, length = iconInfos.size(); i < length; i++) {
                    ShipFrontInfoResult.IconInfosBean iconInfo = iconInfos.get(i);
                    if (iconInfo != null && iconInfo.getIconId() == 1) {
                        allStationsUrl = iconInfo.getIconRedirectUrl();
                        break;
                    }
                }
            }

            // Stored in the order search page, station list, then all stations.
            CoachRecord.CoachDefaultJumpUrl coachDefaultJumpUrl = new CoachRecord.CoachDefaultJumpUrl(searchPageUrl, stationListUrl, allStationsUrl);
            CoachRecord coachRecord = CoachRecord.getInstance(getContext());
            if (coachRecord != null) {
                coachRecord.saveDefaultJumpUrl(coachDefaultJumpUrl);
            }
        }
    }

    private void setStationAndTime(CoachCardData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "e4d7f9d89520a381c598f6ad8b21fb83", 4611686018427387904L, new Class[]{CoachCardData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "e4d7f9d89520a381c598f6ad8b21fb83", new Class[]{CoachCardData.class}, Void.TYPE);
            return;
        }
        // Each field is overridden only by a non-empty argument, so a null or empty value keeps
        // what the history branch set.
        if (!TextUtils.isEmpty(terminalName)) {
            data.subtitle = terminalName;
        }

        if (!TextUtils.isEmpty(startName)) {
            data.title = startName;
        }

        // The station code comes with the name even when it is null or empty; only the name is
        // checked.
        if (!TextUtils.isEmpty(startName)) {
            data.departCity = new CoachCity(startName, startCode);
        }

        if (!TextUtils.isEmpty(terminalName)) {
            data.arriveCity = new CoachCity(terminalName, terminalCode);
        }

        // The argument date is used only if it parses and is not earlier than today; for example,
        // a past date makes the comparison positive and the date chosen earlier stays.
        if (!TextUtils.isEmpty(startDate)) {
            Calendar departureTime = DateUtils.parseCalendar(startDate);
            if (departureTime != null && DateUtils.getToday().compareTo(departureTime) <= 0) {
                data.date = departureTime;
            }
        }
    }


    /**
     * Rx callback that opens the train calendar from this fragment when it receives ship calendar
     * parameters.
     */
    public static final class OpenCalendarAction implements Action1 {
        public static ChangeQuickRedirect quickRedirect;
        /**
         * The calendar is launched from this fragment, so the pick is delivered back to its
         * onActivityResult.
         */
        public final CoachCardFragment fragment;

        public OpenCalendarAction(CoachCardFragment coachCardFragment) {
            this.fragment = coachCardFragment;
        }

        public final void call(Object obj) {
            // When PatchProxy takes this call, accessDispatch runs instead and the body below is
            // skipped. Otherwise null or values that are not ShipCalendarParams are ignored.
            if (PatchProxy.isSupport(new Object[]{obj}, this, quickRedirect, false, "3830e60d32c27d5d595825082c565e70", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, quickRedirect, false, "3830e60d32c27d5d595825082c565e70", new Class[]{Object.class}, Void.TYPE);
            } else if (obj instanceof ShipCalendarParams) {
                TrainCalendarLauncher.launchCalendar(this.fragment, (ShipCalendarParams) obj);
            }
        }
    }

    /**
     * Gives ripper blocks the fragment's state-loss-avoiding transformer.
     */
    public static final class FragmentAvoidStateLossProvider implements AvoidStateLossProvider {
        public static ChangeQuickRedirect quickRedirect;
        /**
         * The fragment whose avoidStateLoss transformer is handed to callers.
         */
        public final CoachCardFragment fragment;

        public FragmentAvoidStateLossProvider(CoachCardFragment coachCardFragment) {
            this.fragment = coachCardFragment;
        }

        @Override
        public final <T> Observable.Transformer<T, T> avoidStateLoss() {
            // Unless PatchProxy redirects the call, this returns whatever the fragment's own
            // avoidStateLoss returns.
            return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "f37e49d3ab63f44823a652d50634ebe4", 4611686018427387904L, new Class[0], Observable.Transformer.class) ? (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f37e49d3ab63f44823a652d50634ebe4", new Class[0], Observable.Transformer.class) : this.fragment.avoidStateLoss();
        }
    }
}
