/*
 * Shows a ship card on a home page. It takes departure and arrival names and a date from the
 * fragment arguments, falls back to the locally saved search record, and builds one ShipFrontBlock
 * inside a single width-adjusted container. All messaging goes through one lazily created
 * RipperModel: onActivityCreated registers handlers for the front-info response, height changes
 * and calendar opening, then registers a ShipHomeModel, then posts the request. The response is
 * re-posted as a loaded event and its redirect urls are written back to ShipRecord. A broadcast
 * receiver and onActivityResult turn station and date picks into further model events, and
 * HeightChangedAction reports container height changes to the home page listener.
 */
package com.meituan.android.train.homecards.ship;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DateTimeUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.business.homepage.CardHeightChangedListener;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.calendar.TrainCalendarLauncher;
import com.meituan.android.train.coach.request.bean.CoachStationResult;
import com.meituan.android.train.homecards.HomeCardBaseFragment;
import com.meituan.android.train.homecards.HomeCardBlock;
import com.meituan.android.train.ship.ShipRecord;
import com.meituan.android.train.ship.model.ShipHomeModel;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;
import com.meituan.android.train.ship.request.bean.ShipStationResult;
import com.meituan.hotel.android.compat.bean.CityData;
import com.meituan.hotel.android.compat.geo.CityController;
import com.meituan.hotel.android.compat.geo.CityIdProvider;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import rx.functions.Action1;

/**
 * Use the {@link ShipCardFragment#newInstance} factory method to create an instance.
 */
public class ShipCardFragment extends HomeCardBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request code used by TrainCalendarLauncher for the calendar screen; onActivityResult handles
     * a result only when this code and RESULT_OK both match.
     */
    private static final int K_RequestCode_ShipFrontFragmentCalendar = 503;
    private LinearLayout container;
    private String cityId;
    private String cityName;
    private String trafficSource;
    private boolean loading;
    /**
     * Front-info bean from the latest successful response; it is set only when the response is a
     * ShipFrontInfoResult, and saveJumpUrl runs only if it is non-null.
     */
    private ShipFrontInfoResult.ShipFrontInfoBean shipInfo;
    /**
     * Built once by getCardData and then returned as is, so values read after its first build
     * (such as a later response) do not reach it.
     */
    private ShipCardData cardModel;
    //缓存历史搜索和默认跳转url
    public ShipRecord.ShipSearchRecordBean searchRecord;
    /**
     * Read once in loadShipRecord; saveDefaultJumpUrl writes new urls to ShipRecord but does not
     * update this field, so the card uses the urls saved by an earlier run.
     */
    public ShipRecord.ShipDefaultJumpUrl defaultJumpUrl;
    /**
     * Starts true and becomes false only when a ShipRecord exists and reports itself empty; a null
     * record leaves it true.
     */
    private boolean recordFlag;
    //外部传入的出发、到达站点及出发日期
    private String startName;
    /**
     * The constructor starts these as empty strings, but getStationInfo can overwrite them with
     * null from missing argument keys, which is why later checks use TextUtils.isEmpty rather than
     * equality with "".
     */
    private String terminalName;
    private String startCode;
    private String terminalCode;
    private String startDate;

    //接收站点选择结果的广播
    private BroadcastReceiver dateReceiver;
    //接收汽车站点选择结果的广播
    private BroadcastReceiver coachStationReceiver;

    public ShipCardFragment() {
        // When PatchProxy.isSupport reports a redirect for this method, accessDispatch runs that
        // instead and the default body is skipped; most methods below follow the same gate.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88b1f609e28e3ff9633f3bcd171497cd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88b1f609e28e3ff9633f3bcd171497cd", new Class[0], Void.TYPE);
        } else {
            recordFlag = true;
            startName = "";
            terminalName = "";
            startCode = "";
            terminalCode = "";
            startDate = "";
        }
    }

    @Keep
    @Override
    public int getDefaultCardHeightDip() {
        // Fixed height in dip reported before the real container height is measured;
        // HeightChangedAction corrects the stored pixel height afterwards.
        return 210;
    }

    @Keep
    public static ShipCardFragment newInstance(Bundle extras) {
        if (PatchProxy.isSupport(new Object[]{extras}, null, changeQuickRedirect, true, "211942a2dddb1b59cf8630298a188ac9", 4611686018427387904L, new Class[]{Bundle.class}, ShipCardFragment.class)) {
            return (ShipCardFragment) PatchProxy.accessDispatch(new Object[]{extras}, null, changeQuickRedirect, true, "211942a2dddb1b59cf8630298a188ac9", new Class[]{Bundle.class}, ShipCardFragment.class);
        } else {
            // Arguments are attached here so getStationInfo can read the station and date keys
            // from them in onCreate.
            ShipCardFragment fragment = new ShipCardFragment();
            fragment.setArguments(extras);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "41513076393db62e1ffd058e40af5ea5", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            // getStationInfo must run before getCityInfo: loadShipRecord, called inside
            // getCityInfo, fills startName and terminalName from the record only when the
            // arguments left them empty.
            super.onCreate(savedInstanceState);
            getStationInfo();

            // Besides reading the city, this creates both broadcast receivers; they must exist
            // before registerDateReceiver runs in onActivityCreated.
            getCityInfo();
        } else {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "41513076393db62e1ffd058e40af5ea5", new Class[]{Bundle.class}, Void.TYPE);
        }
    }

    @Override
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8aadeb93ada90798ebf9b08f573d2d8", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8aadeb93ada90798ebf9b08f573d2d8", new Class[0], View.class);
        }
        // The inflated layout must contain trip_train_container, which onViewCreated looks up and
        // casts to LinearLayout.
        return View.inflate(getActivity(), R.layout.trip_train_fragment_home_card_container, null);
    }

    @Override
    public void onViewCreated(View convertView, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{convertView, savedInstanceState}, this, changeQuickRedirect, false, "1c4edda03d5f0bb15c5db21c67c75058", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{convertView, savedInstanceState}, this, changeQuickRedirect, false, "1c4edda03d5f0bb15c5db21c67c75058", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }

        super.onViewCreated(convertView, savedInstanceState);

        // The card has only this container; getGroups and getBlocks both key on this exact
        // instance.
        container = (LinearLayout) convertView.findViewById(R.id.trip_train_container);

        // Width is screen width minus 12dp, centered, leaving 6dp on each side. For example, a
        // 1080 px wide screen at density 3 gives 1080 - 36 = 1044 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(getContext())- ScreenUtils.dp2px(getContext(), 12f), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        container.setLayoutParams(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (!PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5ff4ba550893bb87925afde2cf61c147", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            // Event handlers are registered before the request is posted below, so the response is
            // observed however fast the model answers.
            initEvent();
            super.onActivityCreated(savedInstanceState);

            // Sets the card's initial view state before data arrives; the value 1 is passed to the
            // base class as is.
            setViewState(1);
            registerDateReceiver();
            // Registers the ShipHomeModel that answers the request key; it takes cityId, startName
            // and terminalName as they stand after onCreate, so later changes to those fields are
            // not sent.
            registerModel();
            //发起首页数据请求
            RipperEventUtils.obtainRequest(createModel(), "ShipFrontFragmentKey.KEY_SHIP_FRONT_FRAGMENT_DATA_REQUEST");
        } else {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5ff4ba550893bb87925afde2cf61c147", new Class[]{Bundle.class}, Void.TYPE);
        }
    }

    private void initEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c136f6d646f0c8fb7c5e14f0e78144a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c136f6d646f0c8fb7c5e14f0e78144a4", new Class[0], Void.TYPE);
            return;
        }
        //收到请求中获取的主数据
        RipperEventUtils.registerEvent(createModel(), "ShipFrontFragmentKey.KEY_SHIP_FRONT_FRAGMENT_DATA_REQUEST", Object.class, new Action1<Object>() {
            @Override
            public final void call(Object obj) {
                // Handles the result posted under the request key; a response of any other type
                // still clears loading but leaves shipInfo unchanged.
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "04c7213c4f32685bed7d92a2054fa8b0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "04c7213c4f32685bed7d92a2054fa8b0", new Class[]{Object.class}, Void.TYPE);
                } else {
                    // Cleared on any response here and on errors in registerModel, so the card is
                    // not left marked as loading.
                    loading = false;
                    if (obj instanceof ShipFrontInfoResult) {
                        // getData may be null, in which case shipInfo becomes null and nothing is
                        // re-posted or saved.
                        shipInfo = ((ShipFrontInfoResult) obj).getData();
                        if (shipInfo != null) {
                            saveJumpUrl();
                        }
                    }
                }
            }
        });
        //高度变化事件
        // The card height is measured again whenever the block reports a height change, and the
        // homepage is told.
        RipperEventUtils.registerEvent(createModel(), "home_card_ship_height_changed", Object.class, new HeightChangedAction(this));
        //日历打开事件
        // The calendar's result comes back to onActivityResult under request code 503.
        RipperEventUtils.registerEvent(createModel(), "TRAIN_OPEN_CALENDAR", ShipCalendarParams.class, new OpenCalendarAction(this));
    }

    /**
     * 得到外部传入的车站及出发日期信息
     */
    private void getStationInfo() {
        // Copies the six argument strings into fields; with no arguments the constructor's empty
        // strings stay and trafficSource stays null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1c9d597a943de2677b0b30829fc31ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1c9d597a943de2677b0b30829fc31ff", new Class[0], Void.TYPE);
            return;
        }
        if (getArguments() != null) {
            trafficSource = getArguments().getString("trafficsource");
            startName = getArguments().getString("start_name");
            startCode = getArguments().getString("start_code");
            terminalName = getArguments().getString("terminal_name");
            terminalCode = getArguments().getString("terminal_code");
            startDate = getArguments().getString("start_date");
        }

    }

    /**
     * 得到city信息，读取本地记录并创建广播接收器
     */
    private void getCityInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "708b5317c887c3f87693efcfd38b6122", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "708b5317c887c3f87693efcfd38b6122", new Class[0], Void.TYPE);
            return;
        }
        // Without a CityController, cityId and cityName stay null, and ShipHomeModel then receives
        // a null cityId.
        CityController cityController = CityIdProvider.getCityController(getContext());
        if (cityController != null) {
            // The numeric city id is stored as text because ShipHomeModel takes it as a String.
            cityId = String.valueOf(cityController.getCityId());

            CityData cityData = cityController.getCity(cityController.getCityId());
            if (cityData != null) {
                cityName = cityData.name;
            }
        }

        // Runs after the argument values are read so that argument names win over names saved in
        // the record.
        loadShipRecord();

        // set dateReceiver
        dateReceiver = new BroadcastReceiver() {
            // Receives the station pick as JSON in the "data" extra, parses it into
            // ShipStationResult and re-posts it on the model; empty text posts nothing, and a
            // parse failure is caught and only logged.
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "4a059df5103545557bceb60eb8580c85", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    Bundle bundle = intent.getExtras();
                    String resultStr = bundle.getString("data");
                    if (!TextUtils.isEmpty(resultStr)) {
                        try {
                            ShipStationResult result = new Gson().fromJson(resultStr, ShipStationResult.class);
                            if (result != null) {
                                RipperEventUtils.postEvent(createModel(), "ShipFrontFragmentKey.KNB_CALLBACK_STATION_RESULT_RECEIVED", result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "4a059df5103545557bceb60eb8580c85", new Class[]{Context.class, Intent.class}, Void.TYPE);
                }
            }
        };

        // Same flow as the receiver above, but parses CoachStationResult and posts it under the
        // coach station key.
        coachStationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "8e7e2d54039fc5de1227f561a6a15924", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    Bundle bundle = intent.getExtras();
                    String resultStr = bundle.getString("data");
                    if (!TextUtils.isEmpty(resultStr)) {
                        try {
                            CoachStationResult result = new Gson().fromJson(resultStr, CoachStationResult.class);
                            if (result != null) {
                                RipperEventUtils.postEvent(createModel(), "CoachFrontFragmentKey.KNB_CALLBACK_STATION_RESULT_RECEIVED", result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "8e7e2d54039fc5de1227f561a6a15924", new Class[]{Context.class, Intent.class}, Void.TYPE);
                }
            }
        };
    }

    /**
     * 读取本地缓存的搜索记录和默认跳转url，外部未传站点时使用记录中的城市
     */
    private void loadShipRecord() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c9de1edea554944f2c7ee3b322b95c1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c9de1edea554944f2c7ee3b322b95c1", new Class[0], Void.TYPE);
            return;
        }
        // Both the search record and the default jump url come from the same ShipRecord instance,
        // so they always describe the same stored state.
        ShipRecord record = ShipRecord.getInstance(getContext());
        if (record != null) {
            //返回历史搜索记录
            searchRecord = record.getSearchRecord();
            //返回默认跳转url
            defaultJumpUrl = record.getJumpUrl();
            recordFlag = !record.isEmpty();
        }

        // Only empty names are replaced. For example, if the arguments gave a start name but no
        // terminal name, the start name stays and the terminal name becomes the record's
        // arriveCityName.
        if (searchRecord != null) {
            startName = TextUtils.isEmpty(startName) ? searchRecord.departCityName : startName;
            terminalName = TextUtils.isEmpty(terminalName) ? searchRecord.arriveCityName : terminalName;
        }

    }

    /**
     * 通知主数据已加载，并缓存默认跳转url
     */
    private void saveJumpUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "753303f178c394a0f8a07f778eac1013", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "753303f178c394a0f8a07f778eac1013", new Class[0], Void.TYPE);
            return;
        }
        // The loaded event lets the block refresh from the new bean before the urls are persisted;
        // the caller guarantees shipInfo is non-null.
        RipperEventUtils.postEvent(createModel(), "ShipFrontFragmentKey.KEY_SHIP_FRONT_FRAGMENT_DATA_LOADED", shipInfo);
        saveDefaultJumpUrl(shipInfo);
    }

    /**
     * Builds a ShipDefaultJumpUrl from the bean's redirect urls and the url of the first icon
     * whose id is 1, and saves it through ShipRecord; when getRedirectUrl returns null nothing is
     * saved and the previous record stays.
     */
    private void saveDefaultJumpUrl(ShipFrontInfoResult.ShipFrontInfoBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "db2decbb1d13d09aa05da8b07d0efde0", 4611686018427387904L, new Class[]{ShipFrontInfoResult.ShipFrontInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "db2decbb1d13d09aa05da8b07d0efde0", new Class[]{ShipFrontInfoResult.ShipFrontInfoBean.class}, Void.TYPE);
            return;
        }
        ShipFrontInfoResult.RedirectUrl redirectUrl = bean.getRedirectUrl();
        if (redirectUrl != null) {
            String shipListPageUrl = redirectUrl.getShipListPageUrl();
            String routePageUrl = redirectUrl.getRoutePageUrl();
            String busPageUrl = redirectUrl.getBusPageUrl();
            List<ShipFrontInfoResult.IconInfosBean> iconInfos = bean.getIconInfos();
            //取id为1的图标的跳转地址
            String iconRedirectUrl = null;
            // Scans in list order and stops at the first icon with id 1, skipping null entries;
            // with no such icon, or an empty list, the icon url stays null.
            if (!CollectionUtils.isEmpty(iconInfos)) {
                int size = iconInfos.size();
                for (int i = 0; i < size; i++) {
                    ShipFrontInfoResult.IconInfosBean iconInfo = iconInfos.get(i);
                    if (iconInfo != null && iconInfo.getIconId() == 1) {
                        iconRedirectUrl = iconInfo.getIconRedirectUrl();
                        break;
                    }
                }
            }
            // Argument order is route page url, ship list page url, icon url, then bus page url;
            // getCardData later reads stationListUrl and searchPageUrl back from this type.
            ShipRecord.ShipDefaultJumpUrl url = new ShipRecord.ShipDefaultJumpUrl(routePageUrl, shipListPageUrl, iconRedirectUrl, busPageUrl);
            ShipRecord record = ShipRecord.getInstance(getContext());
            if (record != null) {
                record.saveJumpUrl(url);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "6addd936847a895a0b1be01958c25704", 4611686018427387904L, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "6addd936847a895a0b1be01958c25704", new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(requestCode, resultCode, data);

            // All three checks must pass: a cancelled calendar, another request code or a null
            // intent is ignored after the base class has seen it.
            if (K_RequestCode_ShipFrontFragmentCalendar == requestCode && Activity.RESULT_OK == resultCode && data != null) {
                String dateString = data.getStringExtra("extra_selected");
                if (!TextUtils.isEmpty(dateString)) {
                    // The parsed time is copied into a fresh current Calendar, and that Calendar
                    // is what the depart date block receives.
                    Calendar calendar = DateUtils.getCurrentCalendar();
                    calendar.setTimeInMillis(DateUtils.parseDate(dateString).getTimeInMillis());
                    RipperEventUtils.postEvent(createModel(), "ShipFrontFragmentKey.DEPART_DATE_BLOCK_KEY_CHANGED_DEPART_DATE", calendar);
                }
            }
        }
    }

    private void registerDateReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "311c74a33920e028de1ec2d8e22a96a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "311c74a33920e028de1ec2d8e22a96a6", new Class[0], Void.TYPE);
            return;
        }
        //注册站点选择结果的广播
        try {
            IntentFilter filter = new IntentFilter("/ship/queryDate");
            // The flag overload of registerReceiver is used only on API 33 and later; older
            // versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= 33) {
                // 33: Build.VERSION_CODES.TIRAMISU, 0x4: Context.RECEIVER_NOT_EXPORTED
                getActivity().registerReceiver(dateReceiver, filter, 0x4);
            } else {
                getActivity().registerReceiver(dateReceiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The error callback only clears loading, so a failed request leaves shipInfo and the card
     * data as they were.
     */
    private void registerModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6063cd490866e124b955b7b67c1faa3a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6063cd490866e124b955b7b67c1faa3a", new Class[0], Void.TYPE);
            return;
        }
        ShipHomeModel model = new ShipHomeModel("ShipFrontFragmentKey.KEY_SHIP_FRONT_FRAGMENT_DATA_REQUEST", new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                loading = false;
            }
        }, getContext(), cityId, startName, terminalName);
        // Registering on the same model returned by createModel ties this async model to the
        // request posted in onActivityCreated.
        RipperEventUtils.registerAsyncModel(createModel(), model);
    }

    @Override
    public final RipperModel createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8393060f47b749f2adb2129a2f9cbdb6", 4611686018427387904L, new Class[0], RipperModel.class)) {
            return (RipperModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8393060f47b749f2adb2129a2f9cbdb6", new Class[0], RipperModel.class);
        }
        // Lazily created and then reused, so every registerEvent, postEvent and block in this
        // fragment shares one RipperModel with capacity 50.
        if (model == null) {
            model = new RipperModel();
            model.setCapacity(50);
        }
        return model;
    }

    /**
     * 返回卡片容器列表
     *
     * @return 只包含container的列表
     */
    @Override
    public final List<ViewGroup> getGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3cec073af72049eecec22c044168babc", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3cec073af72049eecec22c044168babc", new Class[0], List.class);
        } else {
            // A new list is returned on each call, holding only the container.
            List<ViewGroup> cardList = new LinkedList<>();
            cardList.add(container);
            return cardList;
        }
    }

    /**
     * 为卡片容器创建船票模块，模块依赖的 cardModel 直接传出去
     *
     * @param parent 卡片容器
     * @return 模块列表
     */
    @Override
    public final List<Block> getBlocks(ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "4e56fde6e81506825a686f91c6cbccbc", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "4e56fde6e81506825a686f91c6cbccbc", new Class[]{ViewGroup.class}, List.class);
        } else {
            List<Block> blocks = new LinkedList<>();
            // Any parent other than the container gets an empty list, so exactly one block is
            // created, and only for that container.
            if (parent == container) {
                // Set Block
                ShipFrontBlock shipFrontBlock = new ShipFrontBlock(getContext(), getCardData());
                HomeCardBlock cardBlock = new HomeCardBlock(shipFrontBlock, createModel());
                blocks.add(cardBlock);
            }
            return blocks;
        }
    }

    /**
     * Static accessors let the height check in HeightChangedAction reach the container and the
     * homepage's listener.
     */
    public static LinearLayout getContainer(ShipCardFragment fragment) {
        // Returns null before onViewCreated has run; HeightChangedAction checks for this before
        // posting.
        return fragment.container;
    }

    /**
     * Returns the stored card height in pixels through getCardHeightPx, which HeightCheckRunnable
     * compares with the measured height.
     */
    public static int getIndex(ShipCardFragment fragment) {
        return fragment.getCardHeightPx();
    }

    /**
     * Used only as a null check before the listener is called.
     */
    public static CardHeightChangedListener getHomepage(ShipCardFragment fragment) {
        return fragment.cardHeightChangedListener;
    }

    /**
     * Returns the same listener as getHomepage; HeightCheckRunnable calls onCardHeightChanged on
     * it.
     */
    public static CardHeightChangedListener getHomepageData(ShipCardFragment fragment) {
        return fragment.cardHeightChangedListener;
    }

    /**
     * Stores the height in heightPx, so the next check measures its change from this value.
     */
    public static void setPageIndex(ShipCardFragment fragment, int height) {
        fragment.heightPx = height;
    }

    /**
     * Builds the card data on the first call and caches it. Names come from arguments or the
     * record, the date from the record or today, then the argument date may replace it, and the
     * urls come from the cached default jump url.
     */
    private ShipCardData getCardData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e8b209cc367794bdad7d5f8031ab342", 4611686018427387904L, new Class[0], ShipCardData.class)) {
            return (ShipCardData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e8b209cc367794bdad7d5f8031ab342", new Class[0], ShipCardData.class);
        }
        if (cardModel == null) {
            cardModel = new ShipCardData();
            cardModel.title = startName;
            cardModel.subtitle = terminalName;
            if (searchRecord != null) {
                cardModel.date = searchRecord.departCalendar;
            }
            // A missing or past record date falls back to today. For example, a record date two
            // days ago becomes today, while a record date three days ahead is kept.
            if (cardModel.date == null
                    || DateUtils.getCurrentCalendar().compareTo(cardModel.date) > 0) {
                cardModel.date = DateUtils.getCurrentCalendar();
            }

            /*如果传值的时间不为空则，生成arguments->calendar 为空则用currenttime*/
            setStartDate(cardModel);
            // Only stationListUrl and searchPageUrl are carried into the card; the third
            // RedirectUrl value is an empty string.
            if (defaultJumpUrl != null) {
                String defaultQueryUrl = defaultJumpUrl.stationListUrl;
                String shipListPageUrl = defaultJumpUrl.searchPageUrl;
                ShipFrontInfoResult.RedirectUrl redirectUrlBean = new ShipFrontInfoResult.RedirectUrl(defaultQueryUrl, shipListPageUrl, "");
                cardModel.redirectUrl = redirectUrlBean;
            }
        }
        return cardModel;
    }

    /*外部传入的出发日期不早于当前日期时，用它作为出发日期*/
    private void setStartDate(ShipCardData card) {
        if (PatchProxy.isSupport(new Object[]{card}, this, changeQuickRedirect, false, "5ab3f763152c5f1dda149468ffd13ddb", 4611686018427387904L, new Class[]{ShipCardData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{card}, this, changeQuickRedirect, false, "5ab3f763152c5f1dda149468ffd13ddb", new Class[]{ShipCardData.class}, Void.TYPE);
            return;
        }
        // The argument date replaces the card date only if it parses and is not earlier than the
        // current calendar; otherwise the date chosen in getCardData stays. For example, an
        // argument date five days ahead wins over a record date two days ahead.
        if (card != null) {
            if (!TextUtils.isEmpty(startDate)) {
                Calendar calendarStart = DateTimeUtils.parseCalendar(startDate);
                if (calendarStart != null && DateUtils.getCurrentCalendar().compareTo(calendarStart) <= 0) {
                    card.date = calendarStart;
                }
            }
        }
    }



    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f94e49ce483e1030fc67bae0e190f5a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f94e49ce483e1030fc67bae0e190f5a", new Class[0], Void.TYPE);
            return;
        }
        // Each receiver is unregistered in its own try block, so an exception from the first still
        // lets the second be attempted.
        super.onDestroy();
        if (getActivity() != null && dateReceiver != null) {
            try {
                getActivity().unregisterReceiver(dateReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (getActivity() != null && coachStationReceiver != null) {
            try {
                getActivity().unregisterReceiver(coachStationReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the height-changed event by deferring the measurement to the container's message
     * queue, so the height is read after the current UI work rather than inside the event.
     */
    public static final class HeightChangedAction implements rx.functions.Action1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ShipCardFragment fragment;

        public HeightChangedAction(ShipCardFragment fragment) {
            this.fragment = fragment;
        }

        public final void call(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a37270d08186896d4d01888f944ab2d7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a37270d08186896d4d01888f944ab2d7", new Class[]{Object.class}, Void.TYPE);
            } else if (ShipCardFragment.getContainer(this.fragment) != null) {
                // No check is scheduled while the container is null, for example before the view
                // exists.
                ShipCardFragment.getContainer(this.fragment).post(new HeightCheckRunnable(this));
            }
        }

        /**
         * Compares the measured container height with the stored card height and reports only real
         * changes.
         */
        public static final class HeightCheckRunnable implements Runnable {
            public static ChangeQuickRedirect changeQuickRedirect;
            public final HeightChangedAction listener;

            public HeightCheckRunnable(HeightChangedAction listener) {
                this.listener = listener;
            }

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ee8721edca1e039c09a78c5a92ceed7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ee8721edca1e039c09a78c5a92ceed7", new Class[0], Void.TYPE);
                    return;
                }
                int value = ShipCardFragment.getContainer(this.listener.fragment).getHeight();
                // Example: a stored height of 600 px and a measured 660 px give a delta of 60, so
                // the listener gets (60, 660) and 660 becomes the stored height; a second run then
                // finds a delta of 0 and does nothing.
                int delta = value - ShipCardFragment.getIndex(this.listener.fragment);
                if (delta != 0) {
                    if (ShipCardFragment.getHomepage(this.listener.fragment) != null) {
                        ShipCardFragment.getHomepageData(this.listener.fragment).onCardHeightChanged(delta, value);
                    }
                    // Stored even when no listener is set, so the next delta is still measured
                    // from the latest height.
                    ShipCardFragment.setPageIndex(this.listener.fragment, value);
                }
            }
        }
    }

    /**
     * Opens the calendar for this fragment, so the result returns to onActivityResult under
     * request code 503.
     */
    public static final class OpenCalendarAction implements rx.functions.Action1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ShipCardFragment fragment;

        public OpenCalendarAction(ShipCardFragment fragment) {
            this.fragment = fragment;
        }

        public final void call(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "08c0304bd5f77d839a0e366cf4e91892", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "08c0304bd5f77d839a0e366cf4e91892", new Class[]{Object.class}, Void.TYPE);
            } else if (obj instanceof ShipCalendarParams) {
                // Events whose payload is not a ShipCalendarParams are ignored.
                TrainCalendarLauncher.launchCalendar(this.fragment, (ShipCalendarParams) obj);
            }
        }
    }

    /**
     * Passes the fragment's own avoidStateLoss transformer to code that needs a StateLossAvoider.
     */
    public static final class FragmentStateLossAvoider implements StateLossAvoider {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ShipCardFragment fragment;

        public FragmentStateLossAvoider(ShipCardFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final <T> rx.Observable.Transformer<T, T> avoidStateLoss() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9118fb5ab9063ae5da24ed6150c02aa0", 4611686018427387904L, new Class[0], rx.Observable.Transformer.class)) {
                return (rx.Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9118fb5ab9063ae5da24ed6150c02aa0", new Class[0], rx.Observable.Transformer.class);
            }
            // Each call asks the fragment again, so callers get whatever transformer the fragment
            // returns at that moment.
            return this.fragment.avoidStateLoss();
        }
    }
}
