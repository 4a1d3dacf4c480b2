/*
 * Builds the train module's Retrofit clients once per process and implements the TrainApiService
 * interfaces it lists by forwarding each call to a proxy created from one of those clients.
 * getInstance creates a single instance lazily under double-checked locking. The constructor
 * builds five clients that differ in base URL, call factory and converter, and the forwarding
 * methods then read those fields. Most calls go to mainRetrofit; the two 12306 form and
 * passenger-list calls use kyfwRetrofit, the price query uses trainApiRetrofit, and the generic
 * GET/POST bridge uses bridgeRetrofit. Every method first asks PatchProxy whether
 * changeQuickRedirect takes over that call and, if it does, returns the dispatched result instead
 * of running its own body.
 */
package com.meituan.android.train.retrofit;

import android.content.Context;

import com.google.gson.JsonObject;
import com.meituan.android.iceberg.tag.net.IcebergTagInterceptor;
import com.meituan.android.train.adjustticket.TrainAdjustTicketDataBean;
import com.meituan.android.train.common.TrainCommonUtils;
import com.meituan.android.train.request.StationUrls;
import com.meituan.android.train.request.bean.Account12306Info;
import com.meituan.android.train.request.bean.CancelHoldSeatOrderEntity;
import com.meituan.android.train.request.bean.CheckHoldSeatDiffBean;
import com.meituan.android.train.request.bean.FeUrlConfigBean;
import com.meituan.android.train.request.bean.FlightSpecialPrice;
import com.meituan.android.train.request.bean.GrabTicketFrontPageBean;
import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfoBean;
import com.meituan.android.train.request.bean.GrabTicketSubmitOrderResultBean;
import com.meituan.android.train.request.bean.GrabTicketTaskListBannerBean;
import com.meituan.android.train.request.bean.HoldSeatOrderInfoBean;
import com.meituan.android.train.request.bean.HoldSeatPollingStatus;
import com.meituan.android.train.request.bean.Holiday;
import com.meituan.android.train.request.bean.HotArriveCityResult;
import com.meituan.android.train.request.bean.Link12306DecodeInfo;
import com.meituan.android.train.request.bean.Link12306EncodeInfo;
import com.meituan.android.train.request.bean.PassengerDetailData12306;
import com.meituan.android.train.request.bean.PayOrderInfo;
import com.meituan.android.train.request.bean.PromotionListInfo;
import com.meituan.android.train.request.bean.QueryTicketInfo;
import com.meituan.android.train.request.bean.SubmitOrderInfoBean;
import com.meituan.android.train.request.bean.SubmitResult;
import com.meituan.android.train.request.bean.TrainBasicPrice;
import com.meituan.android.train.request.bean.TrainCommonTipInfo;
import com.meituan.android.train.request.bean.TrainEmptyData;
import com.meituan.android.train.request.bean.TrainFrontInitResult;
import com.meituan.android.train.request.bean.TrainListDetailInfo;
import com.meituan.android.train.request.bean.TrainLocationResult;
import com.meituan.android.train.request.bean.TrainShareInfo;
import com.meituan.android.train.request.bean.TrainStation;
import com.meituan.android.train.request.bean.TrainStationSuggest;
import com.meituan.android.train.request.bean.TrainTimetableBean;
import com.meituan.android.train.request.bean.TrainVoucherBindResult;
import com.meituan.android.train.request.bean.TrainVoucherListResultBean;
import com.meituan.android.train.request.bean.TransferPayOrderInfo;
import com.meituan.android.train.request.bean.TransferSubmitResult;
import com.meituan.android.train.request.bean.grabticket.CardInfoDetail;
import com.meituan.android.train.request.bean.grabticket.GrabTicketRcmdInfos;
import com.meituan.android.train.request.bean.grabticket.GrabTicketSuccessRateInfos;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainListResult;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainMsgNextPage;
import com.meituan.android.train.request.bean.grabticket.SignNoPasswordPayPostParam;
import com.meituan.android.train.request.bean.grabticket.SignNoPasswordPayResult;
import com.meituan.android.train.request.bean.nativetrain.TrainGrabTaskDeleteResult;
import com.meituan.android.train.request.bean.nativetrain.TrainGrabTaskResult;
import com.meituan.android.train.request.bean.nativetrain.TrainLeftTicketInfo;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.request.bean.passenger.AddProxyPassengerHandleResult;
import com.meituan.android.train.request.bean.passenger.GetPassengerDTOBean;
import com.meituan.android.train.request.bean.passenger.HandleResult;
import com.meituan.android.train.request.bean.passenger.SelectedPassengerForUpload;
import com.meituan.android.train.request.bean.passenger.SelfPassengerRefreshResult;
import com.meituan.android.train.request.bean.passenger.Train12306HandleResult;
import com.meituan.android.train.request.bean.passenger.TrainInsuranceAddress;
import com.meituan.android.train.request.bean.passenger.TrainPassengerListBean;
import com.meituan.android.train.request.bean.passenger.TrainStudentInfoListResult;
import com.meituan.android.train.request.bean.passenger.Update12306PassengerBean;
import com.meituan.android.train.request.param.EmptyParam;
import com.meituan.android.train.request.param.GrabTicketGetSubmitInfoParam;
import com.meituan.android.train.request.param.GrabTicketHomePageRedirectParam;
import com.meituan.android.train.request.param.GrabTicketRcmdsParam;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderParam;
import com.meituan.android.train.request.param.Link12306DecodeParam;
import com.meituan.android.train.request.param.Link12306EncodeParam;
import com.meituan.android.train.request.param.PayOrderParam;
import com.meituan.android.train.request.param.TrainListRequestParam;
import com.meituan.android.train.request.param.TrainMsgNextPageParams;
import com.meituan.android.train.request.param.TrainPandoraPromotionParam;
import com.meituan.android.train.request.param.TrainSubmitOrderParam;
import com.meituan.android.train.request.param.TrainSuccessRateParams;
import com.meituan.android.train.request.param.TrainVerifyVoucherParam;
import com.meituan.android.train.request.param.TranferSubmitOrderParam;
import com.meituan.android.train.request.param.TransferPayOrderParam;
import com.meituan.android.train.request.param.UnBindData;
import com.meituan.capturepackage.utils.CaptureInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Implements sixteen TrainApiService interfaces in one final class, so one object can be handed to
 * any caller that needs any of those services. No method holds per-call state. The only mutable
 * fields are the client references, which are assigned once in the constructor and read
 * afterwards.
 */
public final class TrainRestAdapter implements TrainApiService.FeUrlConfig, TrainApiService.GrabTicketService, TrainApiService.Link12306Service, TrainApiService.Report12306Ip, TrainApiService.Train12306Service, TrainApiService.TrainAccountService, TrainApiService.TrainBridgeService, TrainApiService.TrainCacheUploadService, TrainApiService.TrainCommonTipService, TrainApiService.TrainHandlePassengerService, TrainApiService.TrainHolidayService, TrainApiService.TrainNativeService, TrainApiService.TrainOrderService, TrainApiService.TrainSelectService, TrainApiService.TrainTicketService, TrainApiService.TrainVoucherService {
    /**
     * Static hook read by every PatchProxy.isSupport call in this class. Nothing here assigns it.
     * Because it is public and static, any assignment elsewhere affects all instances and all
     * methods at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Marked volatile so that a thread which sees a non-null value in the unlocked check of
     * getInstance also sees the fields the constructor wrote. Without volatile, that thread could
     * observe a partly built object under the Java memory model.
     */
    private static volatile TrainRestAdapter instance;
    /**
     * Client for the first literal base URL. Its call factory depends on callFactoryFlag. Most
     * forwarding methods below use it. It is public, so code outside this class can create its own
     * service proxies on the same stack.
     */
    public Retrofit mainRetrofit;
    /**
     * Built on StationUrls.baseUrl, and its call factory is always requested with false, whatever
     * the debug switch says.
     */
    private Retrofit sourceUrlRetrofit;
    /**
     * Client for the 12306 host. It is always built with callFactoryFlag false, so the debug
     * switch never changes its call factory. Only checkUser and getPassengerDTOs send through it.
     */
    private Retrofit kyfwRetrofit;
    /**
     * Client for the second literal base URL. It is built with the same callFactoryFlag as
     * mainRetrofit. In this class only queryTrainPrice uses it, even though that method shares the
     * TrainNativeService interface with many mainRetrofit calls.
     */
    public Retrofit trainApiRetrofit;
    /**
     * Client made by createBridgeRetrofit rather than createRetrofit. It has a different
     * converter, no CaptureInterceptor, and a call factory chosen by build type. Only getRequest
     * and postRequest use it.
     */
    private Retrofit bridgeRetrofit;

    /**
     * Returns the shared adapter and builds it on the first call. The instance keeps the Context
     * passed on that first call for good, because later calls never reach the constructor. Callers
     * that need a context which outlives an activity should pass one that does.
     */
    public static TrainRestAdapter getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "77eae02c071a6f809c9e04e9cc131ec8", 4611686018427387904L, new Class[]{Context.class}, TrainRestAdapter.class)) {
            return (TrainRestAdapter) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "77eae02c071a6f809c9e04e9cc131ec8", new Class[]{Context.class}, TrainRestAdapter.class);
        }
        // Runs on every call, not only the first one, and before the null check. So each caller's
        // Context is handed to CaptureUtils even after the adapter already exists.
        com.meituan.capturepackage.utils.CaptureUtils.init(context);
        // This unlocked check keeps the common path, once the instance is set, free of
        // synchronization.
        if (instance == null) {
            synchronized (TrainRestAdapter.class) {
                // The check is repeated under the lock because two threads can both pass the outer
                // check while the instance is null. For example, threads A and B both see null,
                // and A enters the lock and builds the adapter. B then enters, sees it is set, and
                // returns A's object, so only one adapter is ever built.
                if (instance == null) {
                    instance = new TrainRestAdapter(context);
                }
            }
        }
        return instance;
    }

    /**
     * Builds all five clients in a fixed order. The two flag-dependent clients must follow the
     * flag computation. If the patch hook takes over construction, the early return skips all of
     * the setup below.
     */
    public TrainRestAdapter(Context context) {
        boolean callFactoryFlag = true;
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7e9a6c86b7e8d2a3c7665bb3a68eb0c1", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7e9a6c86b7e8d2a3c7665bb3a68eb0c1", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Only internal builds read the flag from the debug switch; other builds always use true.
        if (TrainCommonUtils.isInternalBuild()) {
            callFactoryFlag = com.meituan.tripdebug.TripDebugSwitch.isOn(context);
        }
        // Main client: takes the computed flag, so internal builds with the debug switch off get
        // the factory for false, and every other build gets the one for true.
        this.mainRetrofit = createRetrofit(context, "https://api.train.example", callFactoryFlag);
        // The station client and the 12306 client below pass a literal false, so they are
        // unaffected by the switch.
        this.sourceUrlRetrofit = createRetrofit(context, StationUrls.baseUrl, false);
        this.kyfwRetrofit = createRetrofit(context, "https://kyfw.12306.cn", false);
        // Uses the same flag as mainRetrofit. The two clients differ only by base URL, and each
        // gets its own Retrofit and interceptor list from createRetrofit.
        this.trainApiRetrofit = createRetrofit(context, "https://apitrain.example", callFactoryFlag);
        // The bridge client is built last and takes no flag. Its call factory is decided inside
        // createBridgeRetrofit from the build type alone.
        this.bridgeRetrofit = createBridgeRetrofit(context, "https://apitrain.example");
    }

    /**
     * Returns a new Retrofit on every call, so the four constructor calls produce four independent
     * clients. The boolean reaches the patch hook as a Byte, 1 for true and 0 for false, while the
     * Class array still declares Boolean.TYPE.
     */
    private Retrofit createRetrofit(Context context, String baseUrl, boolean callFactoryFlag) {
        if (PatchProxy.isSupport(new Object[]{context, baseUrl, new Byte(callFactoryFlag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "de57085eaf6f36def499ea4e4a750945", 4611686018427387904L, new Class[]{Context.class, String.class, Boolean.TYPE}, Retrofit.class)) {
            return (Retrofit) PatchProxy.accessDispatch(new Object[]{context, baseUrl, new Byte(callFactoryFlag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "de57085eaf6f36def499ea4e4a750945", new Class[]{Context.class, String.class, Boolean.TYPE}, Retrofit.class);
        }
        // What the factory returned for true versus false actually does is decided in
        // RetrofitClientFactory. This method only passes the flag through.
        RawCall.Factory factory = RetrofitClientFactory.getCallFactory(context, callFactoryFlag);
        // Every Retrofit built here has the same stack: the Rx call adapter bound to the scheduler
        // from Schedulers.io(), the converter from ConverterFactories, and two interceptors.
        // CaptureInterceptor is added before IcebergTagInterceptor, which is one shared instance
        // across all Retrofits from this method. Only the call factory differs per instance,
        // chosen by callFactoryFlag.
        return new Retrofit.Builder().baseUrl(baseUrl).addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(rx.schedulers.Schedulers.io())).addConverterFactory(ConverterFactories.getConverterFactory()).addInterceptor(new CaptureInterceptor()).addInterceptor(IcebergTagInterceptor.getInstance()).callFactory(factory).build();
    }

    /**
     * Chooses the call factory by build type instead of by debug switch. Internal builds get the
     * OkHttp-based factory, and all other builds get the same non-flag factory that kyfwRetrofit
     * uses.
     */
    private Retrofit createBridgeRetrofit(Context context, String baseUrl) {
        if (PatchProxy.isSupport(new Object[]{context, baseUrl}, this, changeQuickRedirect, false, "483474a0d284d91c6e0af9bd31ef5aef", 4611686018427387904L, new Class[]{Context.class, String.class}, Retrofit.class)) {
            return (Retrofit) PatchProxy.accessDispatch(new Object[]{context, baseUrl}, this, changeQuickRedirect, false, "483474a0d284d91c6e0af9bd31ef5aef", new Class[]{Context.class, String.class}, Retrofit.class);
        }
        RawCall.Factory factory;
        if (TrainCommonUtils.isInternalBuild()) {
            factory = RetrofitClientFactory.getOkHttpCallFactory(context);
        } else {
            factory = RetrofitClientFactory.getCallFactory(context, false);
        }
        // Differs from createRetrofit in two ways. The converter comes from GsonConverterHolder,
        // which the JsonObject results of the bridge calls depend on. Only IcebergTagInterceptor
        // is added, so bridge traffic does not pass through a CaptureInterceptor.
        return new Retrofit.Builder().baseUrl("https://apitrain.example").addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(rx.schedulers.Schedulers.io())).addConverterFactory(GsonConverterHolder.getConverterFactory()).callFactory(factory).addInterceptor(IcebergTagInterceptor.getInstance()).build();
    }

    /**
     * Works like every override below. It asks the patch hook first, passing the boxed arguments
     * and their declared types. When the hook does not take the call, it creates a
     * TrainSelectService proxy from mainRetrofit and returns that proxy's Observable unchanged.
     * cityId is boxed as Long for the hook while its Class entry is Long.TYPE. A new proxy is
     * created on each call rather than cached in a field.
     */
    @Override
    public final Observable<TrainLocationResult> getLocation(@Query("city_id") long cityId, @Query("longitude") String longitude, @Query("latitude") String latitude) {
        // In this one expression isSupport is evaluated first, and then exactly one of
        // accessDispatch or the proxy call runs. The Observable the proxy returns is cold, so no
        // request is sent until a caller subscribes.
        return PatchProxy.isSupport(new Object[]{new Long(cityId), longitude, latitude}, this, changeQuickRedirect, false, "284314327c3d79faa425835c9b5ed8c7", 4611686018427387904L, new Class[]{Long.TYPE, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{new Long(cityId), longitude, latitude}, this, changeQuickRedirect, false, "284314327c3d79faa425835c9b5ed8c7", new Class[]{Long.TYPE, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainSelectService.class).getLocation(cityId, longitude, latitude);
    }

    @Override
    public final Observable<List<TrainStation>> getTrainStationList(@Header("Cache-Control") String cacheControl) {
        return PatchProxy.isSupport(new Object[]{cacheControl}, this, changeQuickRedirect, false, "cc8ac8c990ec65f49ef8fefe754f9211", 4611686018427387904L, new Class[]{String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{cacheControl}, this, changeQuickRedirect, false, "cc8ac8c990ec65f49ef8fefe754f9211", new Class[]{String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainSelectService.class).getTrainStationList(cacheControl);
    }

    /**
     * Uses the same mainRetrofit and TrainSelectService path as getLocation. keyword is forwarded
     * without trimming or an emptiness check, so an empty keyword still produces a request.
     */
    @Override
    public final Observable<List<TrainStationSuggest>> getStationSugList(@Query("keyword") String keyword, @Header("Cache-Control") String cacheControl) {
        return PatchProxy.isSupport(new Object[]{keyword, cacheControl}, this, changeQuickRedirect, false, "eb8ffa9a18ee477b148e7dea5f9aea06", 4611686018427387904L, new Class[]{String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{keyword, cacheControl}, this, changeQuickRedirect, false, "eb8ffa9a18ee477b148e7dea5f9aea06", new Class[]{String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainSelectService.class).getStationSugList(keyword, cacheControl);
    }

    /**
     * stationCode is forwarded as a path value. The String result type means the converter from
     * ConverterFactories installed by createRetrofit must supply a String. This method does no
     * parsing of its own.
     */
    @Override
    public final Observable<String> reportSuggestStation(@Path("stationCode") String stationCode, @Header("Cache-Control") String cacheControl) {
        return PatchProxy.isSupport(new Object[]{stationCode, cacheControl}, this, changeQuickRedirect, false, "74e4e99de944170d2fb393c3b8e45545", 4611686018427387904L, new Class[]{String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{stationCode, cacheControl}, this, changeQuickRedirect, false, "74e4e99de944170d2fb393c3b8e45545", new Class[]{String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainSelectService.class).reportSuggestStation(stationCode, cacheControl);
    }

    /**
     * The Object array and the Class array must line up with each other by position, because the
     * hook matches arguments positionally. Here index 6 holds new Double(ticketPrice) paired with
     * Double.TYPE, and a reordered entry would shift every argument after it. requestBody is a
     * plain String and is forwarded without encoding here. The call goes to TrainOrderService on
     * mainRetrofit.
     */
    @Override
    public final Observable<SubmitOrderInfoBean> getSubmitInfo(@Query("token") String token, @Query("isStudent") String isStudent, @Body String requestBody, @Query("train_source") String trainSource, @Query("from_station_telecode") String fromStationTelecode, @Query("to_station_telecode") String toStationTelecode, @Query("ticket_price") double ticketPrice, @Query("train_code") String trainCode, @Query("train_num") String trainNum, @Query("seat_type_name") String seatTypeName, @Query("isPaperTicket") String isPaperTicket) {
        return PatchProxy.isSupport(new Object[]{token, isStudent, requestBody, trainSource, fromStationTelecode, toStationTelecode, new Double(ticketPrice), trainCode, trainNum, seatTypeName, isPaperTicket}, this, changeQuickRedirect, false, "1d1f37c47bbed27f8ec7a06d980a8333", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, Double.TYPE, String.class, String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{token, isStudent, requestBody, trainSource, fromStationTelecode, toStationTelecode, new Double(ticketPrice), trainCode, trainNum, seatTypeName, isPaperTicket}, this, changeQuickRedirect, false, "1d1f37c47bbed27f8ec7a06d980a8333", new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, Double.TYPE, String.class, String.class, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainOrderService.class).getSubmitInfo(token, isStudent, requestBody, trainSource, fromStationTelecode, toStationTelecode, ticketPrice, trainCode, trainNum, seatTypeName, isPaperTicket);
    }

    /**
     * Forwards a single map to TrainOrderService. The map is passed by reference and not copied
     * here, so entries changed by the caller before subscription travel with whatever the proxy
     * built from it.
     */
    @Override
    public final Observable<SubmitOrderInfoBean> getTransferSubmitInfoWhenIsLogin(Map<String, String> params) {
        return PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "7370318e4fff8a7d31233c8c1510f5a7", 4611686018427387904L, new Class[]{Map.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "7370318e4fff8a7d31233c8c1510f5a7", new Class[]{Map.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainOrderService.class).getTransferSubmitInfoWhenIsLogin(params);
    }

    /**
     * Unlike the logged-in variant, the caller supplies a url string alongside the map. The call
     * still runs on mainRetrofit's stack, with the same call factory, converter and interceptors
     * as the other main-client calls.
     */
    @Override
    public final Observable<SubmitOrderInfoBean> getTransferSubmitInfoWhenIsNotLogin(String url, Map<String, String> params) {
        return PatchProxy.isSupport(new Object[]{url, params}, this, changeQuickRedirect, false, "8592c25f5eeac31a8187a235ba95be69", 4611686018427387904L, new Class[]{String.class, Map.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{url, params}, this, changeQuickRedirect, false, "8592c25f5eeac31a8187a235ba95be69", new Class[]{String.class, Map.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainOrderService.class).getTransferSubmitInfoWhenIsNotLogin(url, params);
    }

    /**
     * Forwards seven strings, and unlike getSubmitInfo there is no token argument. isStudent is a
     * String, not a boolean, so no Byte boxing happens for the hook.
     */
    @Override
    public final Observable<SubmitOrderInfoBean> preOrder(@Query("isStudent") String isStudent, @Query("account12306") String account12306, @Body String requestBody, @Query("train_source") String trainSource, @Query("train_code") String trainCode, @Query("train_num") String trainNum, @Query("seat_type_name") String seatTypeName) {
        return PatchProxy.isSupport(new Object[]{isStudent, account12306, requestBody, trainSource, trainCode, trainNum, seatTypeName}, this, changeQuickRedirect, false, "8f98ef88ea1094aa806d379c0d37ff6b", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{isStudent, account12306, requestBody, trainSource, trainCode, trainNum, seatTypeName}, this, changeQuickRedirect, false, "8f98ef88ea1094aa806d379c0d37ff6b", new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainOrderService.class).preOrder(isStudent, account12306, requestBody, trainSource, trainCode, trainNum, seatTypeName);
    }

    /**
     * Despite the 12306 in its name, this goes through TrainAccountService on mainRetrofit, not
     * through kyfwRetrofit.
     */
    @Override
    public final Observable<Account12306Info> get12306Account(@Query("token") String token, @Query("account12306") String account12306) {
        return PatchProxy.isSupport(new Object[]{token, account12306}, this, changeQuickRedirect, false, "6c9a8967b9315a07d8a3340925c80552", 4611686018427387904L, new Class[]{String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{token, account12306}, this, changeQuickRedirect, false, "6c9a8967b9315a07d8a3340925c80552", new Class[]{String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainAccountService.class).get12306Account(token, account12306);
    }

    /**
     * unBindData is forwarded as the request object for TrainAccountService. The result type is
     * TrainEmptyData, so the caller should rely on success or error of the Observable more than on
     * the payload.
     */
    @Override
    public final Observable<TrainEmptyData> unbindAccount12306(@Query("token") String token, @Query("account12306") String account12306, @Body UnBindData unBindData) {
        return PatchProxy.isSupport(new Object[]{token, account12306, unBindData}, this, changeQuickRedirect, false, "0b3408ddf472b1f2441a7ae7b4053d90", 4611686018427387904L, new Class[]{String.class, String.class, UnBindData.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{token, account12306, unBindData}, this, changeQuickRedirect, false, "0b3408ddf472b1f2441a7ae7b4053d90", new Class[]{String.class, String.class, UnBindData.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainAccountService.class).unbindAccount12306(token, account12306, unBindData);
    }

    /**
     * needChild reaches the hook as a Byte with its Class entry as Boolean.TYPE. For example,
     * needChild false becomes new Byte(0) and true becomes new Byte(1). userid is boxed as Long.
     * The proxy call itself receives the original primitives.
     */
    @Override
    public final Observable<TrainPassengerListBean> getPassenger(@Query("userid") long userid, @Query("token") String token, @Query("need_child") boolean needChild, @Query("train_source") String trainSource, @Query("function_channel") String functionChannel) {
        return PatchProxy.isSupport(new Object[]{new Long(userid), token, new Byte(needChild ? (byte) 1 : (byte) 0), trainSource, functionChannel}, this, changeQuickRedirect, false, "095b7c1ec23b11721f9289b9f2c38238", 4611686018427387904L, new Class[]{Long.TYPE, String.class, Boolean.TYPE, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{new Long(userid), token, new Byte(needChild ? (byte) 1 : (byte) 0), trainSource, functionChannel}, this, changeQuickRedirect, false, "095b7c1ec23b11721f9289b9f2c38238", new Class[]{Long.TYPE, String.class, Boolean.TYPE, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainHandlePassengerService.class).getPassenger(userid, token, needChild, trainSource, functionChannel);
    }

    /**
     * The map comes first and the ids after it, and both hook arrays mirror that order: Map,
     * Long.TYPE, String, String. The call goes to TrainHandlePassengerService on mainRetrofit.
     */
    @Override
    public final Observable<HandleResult> delPassenger(@Body Map<String, String> map, @Query("userid") long userid, @Query("token") String token, @Query("train_source") String trainSource) {
        return PatchProxy.isSupport(new Object[]{map, new Long(userid), token, trainSource}, this, changeQuickRedirect, false, "8bff6d9c7ef7b71a7f7068a7e71b18d1", 4611686018427387904L, new Class[]{Map.class, Long.TYPE, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{map, new Long(userid), token, trainSource}, this, changeQuickRedirect, false, "8bff6d9c7ef7b71a7f7068a7e71b18d1", new Class[]{Map.class, Long.TYPE, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainHandlePassengerService.class).delPassenger(map, userid, token, trainSource);
    }

    /**
     * Takes the same argument shape as delPassenger and updatePassenger but returns
     * AddProxyPassengerHandleResult instead of HandleResult.
     */
    @Override
    public final Observable<AddProxyPassengerHandleResult> savePassenger(@Body Map<String, String> map, @Query("userid") long userid, @Query("token") String token, @Query("train_source") String trainSource) {
        return PatchProxy.isSupport(new Object[]{map, new Long(userid), token, trainSource}, this, changeQuickRedirect, false, "325de5234ac551d7fc0533a586a48089", 4611686018427387904L, new Class[]{Map.class, Long.TYPE, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{map, new Long(userid), token, trainSource}, this, changeQuickRedirect, false, "325de5234ac551d7fc0533a586a48089", new Class[]{Map.class, Long.TYPE, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainHandlePassengerService.class).savePassenger(map, userid, token, trainSource);
    }

    /**
     * savePassenger and updatePassenger have identical argument and Class arrays. The
     * method-specific string constant passed to isSupport is therefore the only input that lets
     * the hook tell them apart.
     */
    @Override
    public final Observable<HandleResult> updatePassenger(@Body Map<String, String> map, @Query("userid") long userid, @Query("token") String token, @Query("train_source") String trainSource) {
        return PatchProxy.isSupport(new Object[]{map, new Long(userid), token, trainSource}, this, changeQuickRedirect, false, "0ff11671b8af871ef6c5fc71e360cf5f", 4611686018427387904L, new Class[]{Map.class, Long.TYPE, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{map, new Long(userid), token, trainSource}, this, changeQuickRedirect, false, "0ff11671b8af871ef6c5fc71e360cf5f", new Class[]{Map.class, Long.TYPE, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainHandlePassengerService.class).updatePassenger(map, userid, token, trainSource);
    }

    /**
     * Sends the 12306 account name and a map, but through mainRetrofit's
     * TrainHandlePassengerService rather than the 12306 client. train_source and function_channel
     * are forwarded under their own names.
     */
    @Override
    public final Observable<TrainPassengerListBean> get12306Passenger(@Query("account12306") String account12306, @Body Map<String, String> map, @Query("userid") long userid, @Query("token") String token, @Query("train_source") String train_source, @Query("function_channel") String function_channel) {
        return PatchProxy.isSupport(new Object[]{account12306, map, new Long(userid), token, train_source, function_channel}, this, changeQuickRedirect, false, "a1ab0b0effc64b67426e28b1f20eaade", 4611686018427387904L, new Class[]{String.class, Map.class, Long.TYPE, String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{account12306, map, new Long(userid), token, train_source, function_channel}, this, changeQuickRedirect, false, "a1ab0b0effc64b67426e28b1f20eaade", new Class[]{String.class, Map.class, Long.TYPE, String.class, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainHandlePassengerService.class).get12306Passenger(account12306, map, userid, token, train_source, function_channel);
    }

    /**
     * Has the same argument order as get12306Passenger without function_channel, and returns
     * SelfPassengerRefreshResult.
     */
    @Override
    public final Observable<SelfPassengerRefreshResult> refresh12306Passenger(@Query("account12306") String account12306, @Body Map<String, String> map, @Query("userid") long userid, @Query("token") String token, @Query("train_source") String train_source) {
        return PatchProxy.isSupport(new Object[]{account12306, map, new Long(userid), token, train_source}, this, changeQuickRedirect, false, "d817e5f7e5ef90e93bd8e4fa433b20df", 4611686018427387904L, new Class[]{String.class, Map.class, Long.TYPE, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{account12306, map, new Long(userid), token, train_source}, this, changeQuickRedirect, false, "d817e5f7e5ef90e93bd8e4fa433b20df", new Class[]{String.class, Map.class, Long.TYPE, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainHandlePassengerService.class).refresh12306Passenger(account12306, map, userid, token, train_source);
    }

    /**
     * Unlike the neighbouring 12306 passenger calls, the request object is a typed
     * Update12306PassengerBean rather than a map. The hook's Class array names that type at index
     * 1.
     */
    @Override
    public final Observable<HandleResult> update12306Passenger(@Query("account12306") String account12306, @Body Update12306PassengerBean update12306PassengerBean, @Query("userid") long userid, @Query("token") String token, @Query("train_source") String train_source) {
        return PatchProxy.isSupport(new Object[]{account12306, update12306PassengerBean, new Long(userid), token, train_source}, this, changeQuickRedirect, false, "fca6b4755eed71cf4323301c8a1e4825", 4611686018427387904L, new Class[]{String.class, Update12306PassengerBean.class, Long.TYPE, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{account12306, update12306PassengerBean, new Long(userid), token, train_source}, this, changeQuickRedirect, false, "fca6b4755eed71cf4323301c8a1e4825", new Class[]{String.class, Update12306PassengerBean.class, Long.TYPE, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainHandlePassengerService.class).update12306Passenger(account12306, update12306PassengerBean, userid, token, train_source);
    }

    /**
     * Uses the same shape and client as refresh12306Passenger, and the result type is
     * HandleResult.
     */
    @Override
    public final Observable<HandleResult> add12306Passenger(@Query("account12306") String account12306, @Body Map<String, String> map, @Query("userid") long userid, @Query("token") String token, @Query("train_source") String train_source) {
        return PatchProxy.isSupport(new Object[]{account12306, map, new Long(userid), token, train_source}, this, changeQuickRedirect, false, "0157472be306a9b071461b4571bcdd54", 4611686018427387904L, new Class[]{String.class, Map.class, Long.TYPE, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{account12306, map, new Long(userid), token, train_source}, this, changeQuickRedirect, false, "0157472be306a9b071461b4571bcdd54", new Class[]{String.class, Map.class, Long.TYPE, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainHandlePassengerService.class).add12306Passenger(account12306, map, userid, token, train_source);
    }

    /**
     * The final argument is named source here and is forwarded in the same position as
     * train_source in the sibling methods.
     */
    @Override
    public final Observable<HandleResult> del12306Passenger(@Query("account12306") String account12306, @Body Map<String, String> map, @Query("userid") long userid, @Query("token") String token, @Query("train_source") String source) {
        return PatchProxy.isSupport(new Object[]{account12306, map, new Long(userid), token, source}, this, changeQuickRedirect, false, "bd71e27977677f6f5af9947db9279da1", 4611686018427387904L, new Class[]{String.class, Map.class, Long.TYPE, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{account12306, map, new Long(userid), token, source}, this, changeQuickRedirect, false, "bd71e27977677f6f5af9947db9279da1", new Class[]{String.class, Map.class, Long.TYPE, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainHandlePassengerService.class).del12306Passenger(account12306, map, userid, token, source);
    }

    /**
     * The whole request comes from the map and is sent to TrainHandlePassengerService. An empty
     * map is forwarded as is.
     */
    @Override
    public final Observable<TrainStudentInfoListResult> getSchoolByProvince(@Body Map<String, String> map) {
        return PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "6d0222f051d6cec8a04d8a01b8e0aac7", 4611686018427387904L, new Class[]{Map.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "6d0222f051d6cec8a04d8a01b8e0aac7", new Class[]{Map.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainHandlePassengerService.class).getSchoolByProvince(map);
    }

    /**
     * Has the same single-map shape as getSchoolByProvince, with a different hook constant and
     * proxy method.
     */
    @Override
    public final Observable<TrainStudentInfoListResult> searchSchool(@Body Map<String, String> map) {
        return PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "ea7ccb12ad7d25adadd9f53400736829", 4611686018427387904L, new Class[]{Map.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "ea7ccb12ad7d25adadd9f53400736829", new Class[]{Map.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainHandlePassengerService.class).searchSchool(map);
    }

    /**
     * Takes no arguments, so the hook receives an empty Object array and an empty Class array, and
     * only the method constant identifies the call.
     */
    @Override
    public final Observable<TrainStudentInfoListResult> searchAllCity() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73828f6590401d95895f73cffc309f75", 4611686018427387904L, new Class[0], Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73828f6590401d95895f73cffc309f75", new Class[0], Observable.class) : this.mainRetrofit.create(TrainApiService.TrainHandlePassengerService.class).searchAllCity();
    }

    /**
     * Takes a single map through TrainHandlePassengerService, the same path as searchSchool.
     */
    @Override
    public final Observable<TrainStudentInfoListResult> searchCity(@Body Map<String, String> map) {
        return PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "a8115d7ef7bc057ecc77ca4e4b733aeb", 4611686018427387904L, new Class[]{Map.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "a8115d7ef7bc057ecc77ca4e4b733aeb", new Class[]{Map.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainHandlePassengerService.class).searchCity(map);
    }

    /**
     * Timetable lookup goes through TrainOrderService on mainRetrofit, not through
     * TrainSelectService. All six arguments are strings forwarded in order.
     */
    @Override
    public final Observable<TrainTimetableBean> getTrainTimetableInfo(@Query("train_code") String trainCode, @Query("start_date") String startDate, @Query("from_station_telecode") String fromStationTelecode, @Query("to_station_telecode") String toStationTelecode, @Query("from_station_name") String fromStationName, @Query("to_station_name") String toStationName) {
        return PatchProxy.isSupport(new Object[]{trainCode, startDate, fromStationTelecode, toStationTelecode, fromStationName, toStationName}, this, changeQuickRedirect, false, "7a334ed8a553f8aa7063e4d7f0f3bace", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{trainCode, startDate, fromStationTelecode, toStationTelecode, fromStationName, toStationName}, this, changeQuickRedirect, false, "7a334ed8a553f8aa7063e4d7f0f3bace", new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainOrderService.class).getTrainTimetableInfo(trainCode, startDate, fromStationTelecode, toStationTelecode, fromStationName, toStationName);
    }

    /**
     * One of the two calls on kyfwRetrofit. The map is forwarded as form fields, and this client's
     * call factory was always built with false. The raw Map type is what the hook's Class array
     * records.
     */
    @Override
    public final Observable<Train12306HandleResult> checkUser(@FieldMap Map<String, String> map) {
        return PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "bb256314f44a1c32d503349b9ce51ff6", 4611686018427387904L, new Class[]{Map.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "bb256314f44a1c32d503349b9ce51ff6", new Class[]{Map.class}, Observable.class) : this.kyfwRetrofit.create(TrainApiService.Train12306Service.class).checkUser(map);
    }

    /**
     * Takes no arguments and is sent through Train12306Service on kyfwRetrofit. The hook gets
     * empty arrays, and the result is typed GetPassengerDTOBean.
     */
    @Override
    public final Observable<GetPassengerDTOBean> getPassengerDTOs() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d2ade16981d6df1db4dea5c132d80fd", 4611686018427387904L, new Class[0], Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d2ade16981d6df1db4dea5c132d80fd", new Class[0], Observable.class) : this.kyfwRetrofit.create(TrainApiService.Train12306Service.class).getPassengerDTOs();
    }

    /**
     * userid is a String here, not the long used by the passenger calls, so it is not boxed for
     * the hook. The order object is forwarded as TrainSubmitOrderParam.
     */
    @Override
    public final Observable<SubmitResult> submitOrder(@Query("token") String token, @Query("userid") String userid, @Query("mobile_phone_number") String mobilePhoneNumber, @Query("account12306") String accountphone, @Body TrainSubmitOrderParam trainSubmitOrderParam) {
        return PatchProxy.isSupport(new Object[]{token, userid, mobilePhoneNumber, accountphone, trainSubmitOrderParam}, this, changeQuickRedirect, false, "6aff08a2d9f33f9170bdeae1e1159a5c", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, TrainSubmitOrderParam.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{token, userid, mobilePhoneNumber, accountphone, trainSubmitOrderParam}, this, changeQuickRedirect, false, "6aff08a2d9f33f9170bdeae1e1159a5c", new Class[]{String.class, String.class, String.class, String.class, TrainSubmitOrderParam.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainOrderService.class).submitOrder(token, userid, mobilePhoneNumber, accountphone, trainSubmitOrderParam);
    }

    /**
     * orderId and the PayOrderParam object are forwarded through TrainOrderService. The Observable
     * yields PayOrderInfo once subscribed.
     */
    @Override
    public final Observable<PayOrderInfo> payOrder(@Query("token") String token, @Query("userid") String userId, @Query("order_id") String orderId, @Body PayOrderParam payOrderParam) {
        return PatchProxy.isSupport(new Object[]{token, userId, orderId, payOrderParam}, this, changeQuickRedirect, false, "3a5e013f1b396a236521dd4f5dbcbf34", 4611686018427387904L, new Class[]{String.class, String.class, String.class, PayOrderParam.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{token, userId, orderId, payOrderParam}, this, changeQuickRedirect, false, "3a5e013f1b396a236521dd4f5dbcbf34", new Class[]{String.class, String.class, String.class, PayOrderParam.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainOrderService.class).payOrder(token, userId, orderId, payOrderParam);
    }

    /**
     * Takes a TranferSubmitOrderParam, type name as it stands, and yields TransferSubmitResult. It
     * uses the same client and interface as submitOrder.
     */
    @Override
    public final Observable<TransferSubmitResult> transferSubmitOrder(@Query("token") String token, @Query("userid") String userId, @Query("mobile_phone_number") String mobile_phone_number, @Body TranferSubmitOrderParam tranferSubmitOrderParam) {
        return PatchProxy.isSupport(new Object[]{token, userId, mobile_phone_number, tranferSubmitOrderParam}, this, changeQuickRedirect, false, "96b37553929356919849c1635fbaffe6", 4611686018427387904L, new Class[]{String.class, String.class, String.class, TranferSubmitOrderParam.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{token, userId, mobile_phone_number, tranferSubmitOrderParam}, this, changeQuickRedirect, false, "96b37553929356919849c1635fbaffe6", new Class[]{String.class, String.class, String.class, TranferSubmitOrderParam.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainOrderService.class).transferSubmitOrder(token, userId, mobile_phone_number, tranferSubmitOrderParam);
    }

    /**
     * Uses transferId in place of orderId and TransferPayOrderParam in place of PayOrderParam.
     * Otherwise it matches payOrder's path through mainRetrofit.
     */
    @Override
    public final Observable<TransferPayOrderInfo> transferPayOrder(@Query("token") String token, @Query("userid") String userId, @Query("transfer_id") String transferId, @Body TransferPayOrderParam transferPayOrderParam) {
        return PatchProxy.isSupport(new Object[]{token, userId, transferId, transferPayOrderParam}, this, changeQuickRedirect, false, "acc63b1edf61725b4a973407a4e608e2", 4611686018427387904L, new Class[]{String.class, String.class, String.class, TransferPayOrderParam.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{token, userId, transferId, transferPayOrderParam}, this, changeQuickRedirect, false, "acc63b1edf61725b4a973407a4e608e2", new Class[]{String.class, String.class, String.class, TransferPayOrderParam.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainOrderService.class).transferPayOrder(token, userId, transferId, transferPayOrderParam);
    }

    /**
     * ci is a long boxed as Long for the hook with Long.TYPE. cityName is forwarded untouched, and
     * the call goes through TrainOrderService.
     */
    @Override
    public final Observable<HoldSeatOrderInfoBean> getHoldSeatOrderInfo(@Query("train_source") String trainSource, @Query("token") String token, @Query("holdseat_order_id") String holdseatOrderId, @Query("ci") long ci, @Query("cityName") String cityName) {
        return PatchProxy.isSupport(new Object[]{trainSource, token, holdseatOrderId, new Long(ci), cityName}, this, changeQuickRedirect, false, "7e59c1821ba17685b3405e64855dc165", 4611686018427387904L, new Class[]{String.class, String.class, String.class, Long.TYPE, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{trainSource, token, holdseatOrderId, new Long(ci), cityName}, this, changeQuickRedirect, false, "7e59c1821ba17685b3405e64855dc165", new Class[]{String.class, String.class, String.class, Long.TYPE, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainOrderService.class).getHoldSeatOrderInfo(trainSource, token, holdseatOrderId, ci, cityName);
    }

    /**
     * Each call creates a fresh proxy and Observable, so a caller that polls by calling this
     * repeatedly gets a new request each time. The Observable is not shared between calls.
     */
    @Override
    public final Observable<HoldSeatPollingStatus> getHoldSeatPollingStatus(@Query("train_source") String train_source, @Query("token") String token, @Query("holdseat_order_id") String holdseat_order_id) {
        return PatchProxy.isSupport(new Object[]{train_source, token, holdseat_order_id}, this, changeQuickRedirect, false, "0837ad8f6e491b78300dc57901411918", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{train_source, token, holdseat_order_id}, this, changeQuickRedirect, false, "0837ad8f6e491b78300dc57901411918", new Class[]{String.class, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainOrderService.class).getHoldSeatPollingStatus(train_source, token, holdseat_order_id);
    }

    /**
     * The only method in this class that uses TrainTicketService. All five string arguments go to
     * mainRetrofit in the order given.
     */
    @Override
    public final Observable<QueryTicketInfo> queryTicket(@Query("train_code") String trainCode, @Query("start_date") String startDate, @Query("from_station_telecode") String fromStationTelecode, @Query("to_station_telecode") String toStationTelecode, @Query("type") String type) {
        return PatchProxy.isSupport(new Object[]{trainCode, startDate, fromStationTelecode, toStationTelecode, type}, this, changeQuickRedirect, false, "99799d3c2fcae59999170a0c6747f518", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{trainCode, startDate, fromStationTelecode, toStationTelecode, type}, this, changeQuickRedirect, false, "99799d3c2fcae59999170a0c6747f518", new Class[]{String.class, String.class, String.class, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainTicketService.class).queryTicket(trainCode, startDate, fromStationTelecode, toStationTelecode, type);
    }

    /**
     * The only TrainCacheUploadService call with train_source. The selected-passenger object comes
     * first, and the hook arrays list its class at index 0.
     */
    @Override
    public final Observable<HandleResult> uploadSelectedPassenger(@Body SelectedPassengerForUpload selectedPassengerForUpload, @Query("userid") long userid, @Query("token") String token, @Query("train_source") String trainSource) {
        return PatchProxy.isSupport(new Object[]{selectedPassengerForUpload, new Long(userid), token, trainSource}, this, changeQuickRedirect, false, "f91d76841aa1c50bb90f977e5d312e2c", 4611686018427387904L, new Class[]{SelectedPassengerForUpload.class, Long.TYPE, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{selectedPassengerForUpload, new Long(userid), token, trainSource}, this, changeQuickRedirect, false, "f91d76841aa1c50bb90f977e5d312e2c", new Class[]{SelectedPassengerForUpload.class, Long.TYPE, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainCacheUploadService.class).uploadSelectedPassenger(selectedPassengerForUpload, userid, token, trainSource);
    }

    /**
     * Unlike uploadSelectedPassenger, this takes no train_source. Its three arguments are the
     * address object, the boxed userid and the token.
     */
    @Override
    public final Observable<HandleResult> uploadSelectedAddress(@Body TrainInsuranceAddress trainInsuranceAddress, @Query("userid") long userid, @Query("token") String token) {
        return PatchProxy.isSupport(new Object[]{trainInsuranceAddress, new Long(userid), token}, this, changeQuickRedirect, false, "1d45a522961a9fab16aac05fa2c90dda", 4611686018427387904L, new Class[]{TrainInsuranceAddress.class, Long.TYPE, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{trainInsuranceAddress, new Long(userid), token}, this, changeQuickRedirect, false, "1d45a522961a9fab16aac05fa2c90dda", new Class[]{TrainInsuranceAddress.class, Long.TYPE, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainCacheUploadService.class).uploadSelectedAddress(trainInsuranceAddress, userid, token);
    }

    /**
     * ticketPrice comes last and is boxed as Double with Double.TYPE. A price of 0.0 is forwarded
     * like any other value, since nothing here checks it.
     */
    @Override
    public final Observable<TrainVoucherListResultBean> getVoucherList(@Query("token") String token, @Query("sourceType") String sourceType, @Query("account12306") String account12306, @Query("train_source") String trainSource, @Query("fromStationCode") String fromStationCode, @Query("toStationCode") String toStationCode, @Query("ticketPrice") double ticketPrice) {
        return PatchProxy.isSupport(new Object[]{token, sourceType, account12306, trainSource, fromStationCode, toStationCode, new Double(ticketPrice)}, this, changeQuickRedirect, false, "6446009e5de87f7d05f113e51df3d352", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, Double.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{token, sourceType, account12306, trainSource, fromStationCode, toStationCode, new Double(ticketPrice)}, this, changeQuickRedirect, false, "6446009e5de87f7d05f113e51df3d352", new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, Double.TYPE}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainVoucherService.class).getVoucherList(token, sourceType, account12306, trainSource, fromStationCode, toStationCode, ticketPrice);
    }

    /**
     * The voucher object sits between token and trainSource, and both hook arrays keep that middle
     * position.
     */
    @Override
    public final Observable<TrainVoucherBindResult> bindVoucher(@Query("token") String token, @Body TrainVerifyVoucherParam trainVerifyVoucherParam, @Query("train_source") String trainSource) {
        return PatchProxy.isSupport(new Object[]{token, trainVerifyVoucherParam, trainSource}, this, changeQuickRedirect, false, "f17536f1f79dd9c90c1659a7201727c0", 4611686018427387904L, new Class[]{String.class, TrainVerifyVoucherParam.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{token, trainVerifyVoucherParam, trainSource}, this, changeQuickRedirect, false, "f17536f1f79dd9c90c1659a7201727c0", new Class[]{String.class, TrainVerifyVoucherParam.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainVoucherService.class).bindVoucher(token, trainVerifyVoucherParam, trainSource);
    }

    /**
     * Takes no arguments and is the only TrainHolidayService call, sent on mainRetrofit.
     */
    @Override
    public final Observable<Holiday> getHoliday() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b95308c386729808ebdc92a82336f54a", 4611686018427387904L, new Class[0], Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b95308c386729808ebdc92a82336f54a", new Class[0], Observable.class) : this.mainRetrofit.create(TrainApiService.TrainHolidayService.class).getHoliday();
    }

    /**
     * Each of the three booleans is boxed as its own Byte. For example, isFirst true, isStudent
     * false and isPaperTicket true reach the hook as 1, 0 and 1. The extra params map is forwarded
     * after them unchanged.
     */
    @Override
    public final Observable<TrainFrontInitResult> searchPage(@Query("isFirst") boolean isFirst, @Query("isStudent") boolean isStudent, @Query("isPaperTicket") boolean isPaperTicket, @QueryMap Map<String, String> params) {
        return PatchProxy.isSupport(new Object[]{new Byte(isFirst ? (byte) 1 : (byte) 0), new Byte(isStudent ? (byte) 1 : (byte) 0), new Byte(isPaperTicket ? (byte) 1 : (byte) 0), params}, this, changeQuickRedirect, false, "a0a19576feba35ef97ec4f53c79eeabc", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Map.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{new Byte(isFirst ? (byte) 1 : (byte) 0), new Byte(isStudent ? (byte) 1 : (byte) 0), new Byte(isPaperTicket ? (byte) 1 : (byte) 0), params}, this, changeQuickRedirect, false, "a0a19576feba35ef97ec4f53c79eeabc", new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Map.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainNativeService.class).searchPage(isFirst, isStudent, isPaperTicket, params);
    }

    /**
     * The parameter is named fromStationCode and is forwarded as the single argument of
     * TrainNativeService.getHotArriveCity.
     */
    @Override
    public final Observable<HotArriveCityResult> getHotArriveCity(@Query("city_code") String fromStationCode) {
        return PatchProxy.isSupport(new Object[]{fromStationCode}, this, changeQuickRedirect, false, "b9a763bb5122ae8025a40a245080cf30", 4611686018427387904L, new Class[]{String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{fromStationCode}, this, changeQuickRedirect, false, "b9a763bb5122ae8025a40a245080cf30", new Class[]{String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainNativeService.class).getHotArriveCity(fromStationCode);
    }

    /**
     * Forwards six strings to TrainNativeService on mainRetrofit. The date and type values go
     * through as given, with no formatting here.
     */
    @Override
    public final Observable<TrainListResult> getTrainList(@Query("from_station_telecode") String fromStationTelecode, @Query("to_station_telecode") String toStationTelecode, @Query("start_date") String startDate, @Query("train_source") String trainSource, @Query("token") String token, @Query("type") String type) {
        return PatchProxy.isSupport(new Object[]{fromStationTelecode, toStationTelecode, startDate, trainSource, token, type}, this, changeQuickRedirect, false, "501511a9030df0ec29c4cc6ba5a40d3b", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{fromStationTelecode, toStationTelecode, startDate, trainSource, token, type}, this, changeQuickRedirect, false, "501511a9030df0ec29c4cc6ba5a40d3b", new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainNativeService.class).getTrainList(fromStationTelecode, toStationTelecode, startDate, trainSource, token, type);
    }

    /**
     * train_num is a boxed Integer, and its Class entry is Integer.class, not Integer.TYPE. A null
     * train_num therefore reaches both the hook and the proxy unchanged. No parameter here carries
     * an annotation, and the request shape comes from the interface.
     */
    @Override
    public final Observable<FlightSpecialPrice> getSpecialPrice(String fromStation, String toStation, String date, String type, Integer train_num) {
        return PatchProxy.isSupport(new Object[]{fromStation, toStation, date, type, train_num}, this, changeQuickRedirect, false, "b88d6a2434e1f0bb3f38ff888d452449", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, Integer.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{fromStation, toStation, date, type, train_num}, this, changeQuickRedirect, false, "b88d6a2434e1f0bb3f38ff888d452449", new Class[]{String.class, String.class, String.class, String.class, Integer.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainNativeService.class).getSpecialPrice(fromStation, toStation, date, type, train_num);
    }

    /**
     * The result type comes from the adjustticket package, but the call still runs on
     * TrainNativeService with mainRetrofit. All six strings are forwarded positionally.
     */
    @Override
    public final Observable<TrainAdjustTicketDataBean> getAdjustTicketList(String fromStation, String toStation, String date, String type, String ticketType, String token) {
        return PatchProxy.isSupport(new Object[]{fromStation, toStation, date, type, ticketType, token}, this, changeQuickRedirect, false, "11a04eb60c8a8046fc4fa597af47b217", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{fromStation, toStation, date, type, ticketType, token}, this, changeQuickRedirect, false, "11a04eb60c8a8046fc4fa597af47b217", new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainNativeService.class).getAdjustTicketList(fromStation, toStation, date, type, ticketType, token);
    }

    /**
     * The only call on trainApiRetrofit. It shares TrainNativeService with its neighbours, so the
     * same interface method resolves against a different base URL here. That client's call factory
     * follows the same flag as mainRetrofit.
     */
    @Override
    public final Observable<TrainBasicPrice> queryTrainPrice(@Query("from_station_telecode") String fromStationTelecode, @Query("to_station_telecode") String toStationTelecode, @Query("start_date") String startDate) {
        return PatchProxy.isSupport(new Object[]{fromStationTelecode, toStationTelecode, startDate}, this, changeQuickRedirect, false, "a95cdbeac5c391bdeeb343fab269e1d1", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{fromStationTelecode, toStationTelecode, startDate}, this, changeQuickRedirect, false, "a95cdbeac5c391bdeeb343fab269e1d1", new Class[]{String.class, String.class, String.class}, Observable.class) : this.trainApiRetrofit.create(TrainApiService.TrainNativeService.class).queryTrainPrice(fromStationTelecode, toStationTelecode, startDate);
    }

    /**
     * isNative is an int boxed as Integer with Integer.TYPE. Any value, including 0, is forwarded
     * without interpretation.
     */
    @Override
    public final Observable<TrainLeftTicketInfo> queryLeftTicket(@Query("from_station_telecode") String fromStationTelecode, @Query("to_station_telecode") String toStationTelecode, @Query("train_code") String trainCode, @Query("start_date") String startDate, @Query("is_native") int isNative, @Query("type") String type) {
        return PatchProxy.isSupport(new Object[]{fromStationTelecode, toStationTelecode, trainCode, startDate, new Integer(isNative), type}, this, changeQuickRedirect, false, "63e344754b4a96b2cdf1cad5936d6107", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{fromStationTelecode, toStationTelecode, trainCode, startDate, new Integer(isNative), type}, this, changeQuickRedirect, false, "63e344754b4a96b2cdf1cad5936d6107", new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainNativeService.class).queryLeftTicket(fromStationTelecode, toStationTelecode, trainCode, startDate, isNative, type);
    }

    /**
     * isActivity is boxed as a Byte, 1 or 0. The params map follows it and is passed by reference.
     */
    @Override
    public final Observable<TrainSwitch12306> getTrainSwitch(@Query("isActivity") boolean isActivity, @QueryMap Map<String, String> params) {
        return PatchProxy.isSupport(new Object[]{new Byte(isActivity ? (byte) 1 : (byte) 0), params}, this, changeQuickRedirect, false, "d37b6dc20bb2f995c3aa048dea30c7a8", 4611686018427387904L, new Class[]{Boolean.TYPE, Map.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{new Byte(isActivity ? (byte) 1 : (byte) 0), params}, this, changeQuickRedirect, false, "d37b6dc20bb2f995c3aa048dea30c7a8", new Class[]{Boolean.TYPE, Map.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainNativeService.class).getTrainSwitch(isActivity, params);
    }

    /**
     * Everything is carried in one map. An empty map yields a request with only what the interface
     * method itself fixes.
     */
    @Override
    public final Observable<TrainListDetailInfo> getTrainListDetail(@QueryMap Map<String, String> params) {
        return PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "efe831d983bcec66e6a6d3da2e67c59c", 4611686018427387904L, new Class[]{Map.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "efe831d983bcec66e6a6d3da2e67c59c", new Class[]{Map.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainNativeService.class).getTrainListDetail(params);
    }

    /**
     * pageType is boxed as Integer for the hook. The call goes to TrainNativeService on
     * mainRetrofit.
     */
    @Override
    public final Observable<TrainShareInfo> getShareInfo(@Query("pageType") int pageType) {
        return PatchProxy.isSupport(new Object[]{new Integer(pageType)}, this, changeQuickRedirect, false, "833e0ebb782ac782765a219a5a1383ba", 4611686018427387904L, new Class[]{Integer.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{new Integer(pageType)}, this, changeQuickRedirect, false, "833e0ebb782ac782765a219a5a1383ba", new Class[]{Integer.TYPE}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainNativeService.class).getShareInfo(pageType);
    }

    /**
     * Takes a token and an EmptyParam object, and the only TrainCommonTipService call goes through
     * mainRetrofit.
     */
    @Override
    public final Observable<TrainCommonTipInfo> getCommonTipInfo(@Query("token") String token, @Body EmptyParam emptyParam) {
        return PatchProxy.isSupport(new Object[]{token, emptyParam}, this, changeQuickRedirect, false, "68132702320b368fcddf7dbfd062b9d8", 4611686018427387904L, new Class[]{String.class, EmptyParam.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{token, emptyParam}, this, changeQuickRedirect, false, "68132702320b368fcddf7dbfd062b9d8", new Class[]{String.class, EmptyParam.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainCommonTipService.class).getCommonTipInfo(token, emptyParam);
    }

    /**
     * Has the same three-string shape as checkHoldSeatDiffResult, in the same order of train
     * source, order id and token. The two methods are told apart only by their constants and their
     * proxy methods.
     */
    @Override
    public final Observable<CancelHoldSeatOrderEntity> cancelHoldSeatOrder(@Query("train_source") String trainSource, @Query("holdseat_order_id") String holdseatOrderId, @Query("token") String token) {
        return PatchProxy.isSupport(new Object[]{trainSource, holdseatOrderId, token}, this, changeQuickRedirect, false, "5ec31e3169693e44966b67c882737064", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{trainSource, holdseatOrderId, token}, this, changeQuickRedirect, false, "5ec31e3169693e44966b67c882737064", new Class[]{String.class, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainOrderService.class).cancelHoldSeatOrder(trainSource, holdseatOrderId, token);
    }

    /**
     * Uses TrainOrderService on mainRetrofit and yields CheckHoldSeatDiffBean.
     */
    @Override
    public final Observable<CheckHoldSeatDiffBean> checkHoldSeatDiffResult(@Query("train_source") String trainSource, @Query("holdseat_order_id") String holdseatOrderId, @Query("token") String token) {
        return PatchProxy.isSupport(new Object[]{trainSource, holdseatOrderId, token}, this, changeQuickRedirect, false, "a2d2b36ddfc4b6f35d6d3c33516eb49d", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{trainSource, holdseatOrderId, token}, this, changeQuickRedirect, false, "a2d2b36ddfc4b6f35d6d3c33516eb49d", new Class[]{String.class, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainOrderService.class).checkHoldSeatDiffResult(trainSource, holdseatOrderId, token);
    }

    /**
     * Forwards a requestId string and a TrainPandoraPromotionParam through TrainOrderService. The
     * parameter named params is an object here, not a map.
     */
    @Override
    public final Observable<PromotionListInfo> getPromotionInfo(@Query("train_source") String trainSource, @Query("token") String token, @Query("requestId") String requestId, @Body TrainPandoraPromotionParam params) {
        return PatchProxy.isSupport(new Object[]{trainSource, token, requestId, params}, this, changeQuickRedirect, false, "c1bf3d4e71c8190a8206e25b03fb0d56", 4611686018427387904L, new Class[]{String.class, String.class, String.class, TrainPandoraPromotionParam.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{trainSource, token, requestId, params}, this, changeQuickRedirect, false, "c1bf3d4e71c8190a8206e25b03fb0d56", new Class[]{String.class, String.class, String.class, TrainPandoraPromotionParam.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainOrderService.class).getPromotionInfo(trainSource, token, requestId, params);
    }

    /**
     * The only FeUrlConfig call. The second argument is named version here and goes through in
     * second position.
     */
    @Override
    public final Observable<FeUrlConfigBean> getRedirectUrl(@Query("train_source") String train_source, @Query("train_plugin_version") String version) {
        return PatchProxy.isSupport(new Object[]{train_source, version}, this, changeQuickRedirect, false, "0d0194128c9a6371e708737bc593d1e2", 4611686018427387904L, new Class[]{String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{train_source, version}, this, changeQuickRedirect, false, "0d0194128c9a6371e708737bc593d1e2", new Class[]{String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.FeUrlConfig.class).getRedirectUrl(train_source, version);
    }

    /**
     * Forwards the token, the user id string and a GrabTicketHomePageRedirectParam to
     * GrabTicketService on mainRetrofit.
     */
    @Override
    public final Observable<GrabTicketFrontPageBean> getGrabTicketFrontPageData(@Query("token") String token, @Query("userid") String userId, @Body GrabTicketHomePageRedirectParam grabTicketHomePageRedirectParam) {
        return PatchProxy.isSupport(new Object[]{token, userId, grabTicketHomePageRedirectParam}, this, changeQuickRedirect, false, "296918bf5a0c3e875aa88aa0bd7f82ae", 4611686018427387904L, new Class[]{String.class, String.class, GrabTicketHomePageRedirectParam.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{token, userId, grabTicketHomePageRedirectParam}, this, changeQuickRedirect, false, "296918bf5a0c3e875aa88aa0bd7f82ae", new Class[]{String.class, String.class, GrabTicketHomePageRedirectParam.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.GrabTicketService.class).getGrabTicketFrontPageData(token, userId, grabTicketHomePageRedirectParam);
    }

    /**
     * The second parameter carries no annotation here, and whether it becomes body or query is
     * decided by the GrabTicketService interface.
     */
    @Override
    public final Observable<GrabTicketRcmdInfos> getGrabTicketRcmds(@Query("train_source") String train_source, GrabTicketRcmdsParam params) {
        return PatchProxy.isSupport(new Object[]{train_source, params}, this, changeQuickRedirect, false, "ca1679ae3b1388acc95a852499b6aaca", 4611686018427387904L, new Class[]{String.class, GrabTicketRcmdsParam.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{train_source, params}, this, changeQuickRedirect, false, "ca1679ae3b1388acc95a852499b6aaca", new Class[]{String.class, GrabTicketRcmdsParam.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.GrabTicketService.class).getGrabTicketRcmds(train_source, params);
    }

    /**
     * trainSource and a TrainMsgNextPageParams object are forwarded in that order, and paging
     * state lives in that object.
     */
    @Override
    public final Observable<GrabTicketTrainMsgNextPage> getTrainMsgNextPage(@Query("train_source") String trainSource, TrainMsgNextPageParams params) {
        return PatchProxy.isSupport(new Object[]{trainSource, params}, this, changeQuickRedirect, false, "55d449493bc01de85792b9f4d254ec62", 4611686018427387904L, new Class[]{String.class, TrainMsgNextPageParams.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{trainSource, params}, this, changeQuickRedirect, false, "55d449493bc01de85792b9f4d254ec62", new Class[]{String.class, TrainMsgNextPageParams.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.GrabTicketService.class).getTrainMsgNextPage(trainSource, params);
    }

    /**
     * Takes a single parameter object, and the hook's Class array names TrainSuccessRateParams.
     */
    @Override
    public final Observable<GrabTicketSuccessRateInfos> getSuccessRate(TrainSuccessRateParams params) {
        return PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "06c88e8a795e6cea744bf0d9f8967910", 4611686018427387904L, new Class[]{TrainSuccessRateParams.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "06c88e8a795e6cea744bf0d9f8967910", new Class[]{TrainSuccessRateParams.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.GrabTicketService.class).getSuccessRate(params);
    }

    /**
     * Takes a raw Map and returns Observable of Object, so callers get whatever the converter
     * yields for that type. It uses Report12306Ip on mainRetrofit, not the 12306 client.
     */
    @Override
    public final Observable<Object> upLoad12306Ip(@FieldMap Map map) {
        return PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "20174f9dccb0540587fe75176d9135ad", 4611686018427387904L, new Class[]{Map.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "20174f9dccb0540587fe75176d9135ad", new Class[]{Map.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.Report12306Ip.class).upLoad12306Ip(map);
    }

    /**
     * Takes a single TrainListRequestParam and yields GrabTicketTrainListResult through
     * GrabTicketService.
     */
    @Override
    public final Observable<GrabTicketTrainListResult> getGrabTicketTrainList(@Body TrainListRequestParam listParam) {
        return PatchProxy.isSupport(new Object[]{listParam}, this, changeQuickRedirect, false, "dda87bd3dad48bcb462f8e31c6f205bd", 4611686018427387904L, new Class[]{TrainListRequestParam.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{listParam}, this, changeQuickRedirect, false, "dda87bd3dad48bcb462f8e31c6f205bd", new Class[]{TrainListRequestParam.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.GrabTicketService.class).getGrabTicketTrainList(listParam);
    }

    /**
     * The token and train source come first and the GrabTicketGetSubmitInfoParam object last,
     * matching both hook arrays.
     */
    @Override
    public final Observable<GrabTicketGetSubmitOrderInfoBean> getGrabTicketSubmitInfo(@Query("token") String token, @Query("train_source") String train_source, @Body GrabTicketGetSubmitInfoParam params) {
        return PatchProxy.isSupport(new Object[]{token, train_source, params}, this, changeQuickRedirect, false, "1499055cdf86f3c35818aa6a355f05d7", 4611686018427387904L, new Class[]{String.class, String.class, GrabTicketGetSubmitInfoParam.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{token, train_source, params}, this, changeQuickRedirect, false, "1499055cdf86f3c35818aa6a355f05d7", new Class[]{String.class, String.class, GrabTicketGetSubmitInfoParam.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.GrabTicketService.class).getGrabTicketSubmitInfo(token, train_source, params);
    }

    /**
     * The order object comes first and four strings follow. The entrance string is forwarded as
     * the last argument with no default.
     */
    @Override
    public final Observable<GrabTicketSubmitOrderResultBean> grabTicketSubmitOrder(@Body GrabTicketSubmitOrderParam grabTicketSubmitOrderParam, @Query("token") String token, @Query("userid") String userId, @Query("train_source") String trainSource, @Query("entrance") String entrance) {
        return PatchProxy.isSupport(new Object[]{grabTicketSubmitOrderParam, token, userId, trainSource, entrance}, this, changeQuickRedirect, false, "7e0f5fac227664893db524559b34ec5b", 4611686018427387904L, new Class[]{GrabTicketSubmitOrderParam.class, String.class, String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{grabTicketSubmitOrderParam, token, userId, trainSource, entrance}, this, changeQuickRedirect, false, "7e0f5fac227664893db524559b34ec5b", new Class[]{GrabTicketSubmitOrderParam.class, String.class, String.class, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.GrabTicketService.class).grabTicketSubmitOrder(grabTicketSubmitOrderParam, token, userId, trainSource, entrance);
    }

    /**
     * The map of task criteria comes before the token. deleteGrabTask takes the same two types in
     * the same order.
     */
    @Override
    public final Observable<TrainGrabTaskResult> getGrabTaskList(@Body Map<String, String> params, @Query("token") String token) {
        return PatchProxy.isSupport(new Object[]{params, token}, this, changeQuickRedirect, false, "205c97dbdf6fe7fd0582c1cde907abe0", 4611686018427387904L, new Class[]{Map.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{params, token}, this, changeQuickRedirect, false, "205c97dbdf6fe7fd0582c1cde907abe0", new Class[]{Map.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.GrabTicketService.class).getGrabTaskList(params, token);
    }

    /**
     * Takes no arguments, so the hook gets empty arrays. The call goes to GrabTicketService on
     * mainRetrofit.
     */
    @Override
    public final Observable<GrabTicketTaskListBannerBean> getGrabTicketBanner() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ff4330c41b5fb7c056edf1a15579497", 4611686018427387904L, new Class[0], Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ff4330c41b5fb7c056edf1a15579497", new Class[0], Observable.class) : this.mainRetrofit.create(TrainApiService.GrabTicketService.class).getGrabTicketBanner();
    }

    /**
     * cardType is an int boxed as Integer for the hook, and cardNo and token are forwarded as
     * given.
     */
    @Override
    public final Observable<CardInfoDetail> getCardInfoDetail(String cardNo, int cardType, String token) {
        return PatchProxy.isSupport(new Object[]{cardNo, new Integer(cardType), token}, this, changeQuickRedirect, false, "82bf83849b7809bb903b82ea93b69b43", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{cardNo, new Integer(cardType), token}, this, changeQuickRedirect, false, "82bf83849b7809bb903b82ea93b69b43", new Class[]{String.class, Integer.TYPE, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.GrabTicketService.class).getCardInfoDetail(cardNo, cardType, token);
    }

    /**
     * No annotations appear on these parameters. The token and SignNoPasswordPayPostParam reach
     * GrabTicketService in that order.
     */
    @Override
    public final Observable<SignNoPasswordPayResult> signNoPasswordPay(String token, SignNoPasswordPayPostParam params) {
        return PatchProxy.isSupport(new Object[]{token, params}, this, changeQuickRedirect, false, "395842f19206ea01bc62cd3166aed2dc", 4611686018427387904L, new Class[]{String.class, SignNoPasswordPayPostParam.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{token, params}, this, changeQuickRedirect, false, "395842f19206ea01bc62cd3166aed2dc", new Class[]{String.class, SignNoPasswordPayPostParam.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.GrabTicketService.class).signNoPasswordPay(token, params);
    }

    /**
     * Has the same argument types and order as getGrabTaskList, so only the constant distinguishes
     * the two for the hook.
     */
    @Override
    public final Observable<TrainGrabTaskDeleteResult> deleteGrabTask(@Body Map<String, String> params, @Query("token") String token) {
        return PatchProxy.isSupport(new Object[]{params, token}, this, changeQuickRedirect, false, "722a62319620d03af7dff604f60bb1cd", 4611686018427387904L, new Class[]{Map.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{params, token}, this, changeQuickRedirect, false, "722a62319620d03af7dff604f60bb1cd", new Class[]{Map.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.GrabTicketService.class).deleteGrabTask(params, token);
    }

    /**
     * Sends a Link12306EncodeParam with the token through Link12306Service on mainRetrofit, not
     * through the 12306 client.
     */
    @Override
    public final Observable<Link12306EncodeInfo> getEncodeInfo(@Query("token") String token, @Body Link12306EncodeParam linkparam) {
        return PatchProxy.isSupport(new Object[]{token, linkparam}, this, changeQuickRedirect, false, "d36ad65888b75672cbea547b5d635b18", 4611686018427387904L, new Class[]{String.class, Link12306EncodeParam.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{token, linkparam}, this, changeQuickRedirect, false, "d36ad65888b75672cbea547b5d635b18", new Class[]{String.class, Link12306EncodeParam.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.Link12306Service.class).getEncodeInfo(token, linkparam);
    }

    /**
     * Takes only the decode parameter object, with no token, unlike getEncodeInfo.
     */
    @Override
    public final Observable<Link12306DecodeInfo> getDecodeInfo(@Body Link12306DecodeParam linkparam) {
        return PatchProxy.isSupport(new Object[]{linkparam}, this, changeQuickRedirect, false, "2c5cca945f7169d3c84ce190069da143", 4611686018427387904L, new Class[]{Link12306DecodeParam.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{linkparam}, this, changeQuickRedirect, false, "2c5cca945f7169d3c84ce190069da143", new Class[]{Link12306DecodeParam.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.Link12306Service.class).getDecodeInfo(linkparam);
    }

    @Override
    public final Observable<ResponseBody> downloadJSData(@Url String jsUrl) {
        return PatchProxy.isSupport(new Object[]{jsUrl}, this, changeQuickRedirect, false, "1eedff4424570d14cc703df079061b8e", 4611686018427387904L, new Class[]{String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{jsUrl}, this, changeQuickRedirect, false, "1eedff4424570d14cc703df079061b8e", new Class[]{String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.Link12306Service.class).downloadJSData(jsUrl);
    }

    /**
     * One of the two bridge calls. The caller supplies the full url, and the JsonObject result
     * depends on the GsonConverterHolder converter installed by createBridgeRetrofit. Requests
     * here skip CaptureInterceptor and pass only IcebergTagInterceptor.
     */
    @Override
    public final Observable<JsonObject> getRequest(@Url String url, @Query("token") String token, @Query("train_source") String trainSource, @Query("uuid") String uuid, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("train_plugin_version") String pluginVersion) {
        return PatchProxy.isSupport(new Object[]{url, token, trainSource, uuid, longitude, latitude, pluginVersion}, this, changeQuickRedirect, false, "7fcadb8d362396ed01ff5ebfe94c064b", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{url, token, trainSource, uuid, longitude, latitude, pluginVersion}, this, changeQuickRedirect, false, "7fcadb8d362396ed01ff5ebfe94c064b", new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class) : this.bridgeRetrofit.create(TrainApiService.TrainBridgeService.class).getRequest(url, token, trainSource, uuid, longitude, latitude, pluginVersion);
    }

    /**
     * Like getRequest, but adds a JsonObject payload at index 1. The hook's Class array lists
     * JsonObject.class in that slot, and the object is forwarded without copying.
     */
    @Override
    public final Observable<JsonObject> postRequest(@Url String url, @Body JsonObject jsonObject, @Query("token") String token, @Query("train_source") String trainSource, @Query("uuid") String uuid, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("train_plugin_version") String pluginVersion) {
        return PatchProxy.isSupport(new Object[]{url, jsonObject, token, trainSource, uuid, longitude, latitude, pluginVersion}, this, changeQuickRedirect, false, "151da40328776c4a6b38ce63b4a5cba6", 4611686018427387904L, new Class[]{String.class, JsonObject.class, String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{url, jsonObject, token, trainSource, uuid, longitude, latitude, pluginVersion}, this, changeQuickRedirect, false, "151da40328776c4a6b38ce63b4a5cba6", new Class[]{String.class, JsonObject.class, String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class) : this.bridgeRetrofit.create(TrainApiService.TrainBridgeService.class).postRequest(url, jsonObject, token, trainSource, uuid, longitude, latitude, pluginVersion);
    }

    /**
     * Takes a map first, then the boxed userid and four strings. The call goes to
     * TrainHandlePassengerService on mainRetrofit.
     */
    @Override
    public final Observable<HandleResult> update12306PassengerForNative(@Body Map<String, String> map, @Query("userid") long userid, @Query("token") String token, @Query("train_source") String trainSource, @Query("account12306") String account12306, @Query("function_channel") String functionChannel) {
        return PatchProxy.isSupport(new Object[]{map, new Long(userid), token, trainSource, account12306, functionChannel}, this, changeQuickRedirect, false, "42eceed42f2f442b0cc7f4cfc84a0ace", 4611686018427387904L, new Class[]{Map.class, Long.TYPE, String.class, String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{map, new Long(userid), token, trainSource, account12306, functionChannel}, this, changeQuickRedirect, false, "42eceed42f2f442b0cc7f4cfc84a0ace", new Class[]{Map.class, Long.TYPE, String.class, String.class, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainHandlePassengerService.class).update12306PassengerForNative(map, userid, token, trainSource, account12306, functionChannel);
    }

    /**
     * Has the same argument shape and client as update12306PassengerForNative but yields
     * PassengerDetailData12306. Only the hook constant and the proxy method tell the two apart.
     */
    @Override
    public final Observable<PassengerDetailData12306> get12306PassengerDetailForNative(@Body Map<String, String> map, @Query("userid") long userid, @Query("token") String token, @Query("train_source") String trainSource, @Query("account12306") String account12306, @Query("function_channel") String functionChannel) {
        return PatchProxy.isSupport(new Object[]{map, new Long(userid), token, trainSource, account12306, functionChannel}, this, changeQuickRedirect, false, "88f73deb480a63c9fdacdd4a732bd7e2", 4611686018427387904L, new Class[]{Map.class, Long.TYPE, String.class, String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{map, new Long(userid), token, trainSource, account12306, functionChannel}, this, changeQuickRedirect, false, "88f73deb480a63c9fdacdd4a732bd7e2", new Class[]{Map.class, Long.TYPE, String.class, String.class, String.class, String.class}, Observable.class) : this.mainRetrofit.create(TrainApiService.TrainHandlePassengerService.class).get12306PassengerDetailForNative(map, userid, token, trainSource, account12306, functionChannel);
    }
}
