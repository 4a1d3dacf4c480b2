/*
 * Declares the HTTP request contracts of a train-ticket client as nested interfaces grouped by
 * feature: station lookup, 12306 login and passengers, left-ticket queries, holidays, tips,
 * vouchers, passenger caching, ordering and payment, hold-seat orders, grab-ticket tasks,
 * pass-through bridge calls, domain configuration and IP reporting. Every method carries an HTTP
 * verb annotation plus parameter annotations that place its arguments into a path segment, query
 * string, form fields, a header or the request body. Every method returns an rx Observable typed
 * with the bean the response is read into. No request logic lives here; the host and the behaviour
 * come from whatever client builds these interfaces. Many calls repeat the same context values,
 * mainly token and train_source as query parameters, so callers must supply them on each request.
 */
package com.meituan.android.train.retrofit;

import com.google.gson.JsonObject;
import com.meituan.android.train.adjustticket.TrainAdjustTicketDataBean;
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
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Streaming;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Final and holding no fields or methods, the outer class only namespaces the interfaces, which
 * callers reach as TrainApiService.TrainNativeService and so on.
 */
public final class TrainApiService {

    /**
     * 获取车站列表
     */
    public interface TrainSelectService {

        /**
         * 联想车站名
         */
        @GET("/station/new")
        Observable<List<TrainStationSuggest>> getStationSugList(@Query("keyword") String keyword, @Header("Cache-Control") String cacheControl);

        /**
         * Fetches the whole station list with no query parameters; because the caller passes the
         * Cache-Control header value on each call, it decides per request whether a cached copy is
         * acceptable under standard HTTP caching rules.
         */
        @GET("/station")
        Observable<List<TrainStation>> getTrainStationList(@Header("Cache-Control") String cacheControl);

        /**
         * city_id is sent as a long while longitude and latitude travel as strings, so the caller
         * decides their formatting and precision; nothing here rounds or checks the coordinates.
         */
        @GET("/station/locate")
        Observable<TrainLocationResult> getLocation(@Query("city_id") long cityId, @Query("longitude") String longitude, @Query("latitude") String latitude);

        /**
         * The station code is substituted into the {stationCode} path segment rather than sent as
         * a query, and the reply is read as a plain String instead of a bean.
         */
        @GET("/station/recordSearchStation/{stationCode}")
        Observable<String> reportSuggestStation(@Path("stationCode") String stationCode, @Header("Cache-Control") String cacheControl);
    }

    /**
     * 登录
     */
    public interface Train12306Service {

        @FormUrlEncoded
        @POST("/otn/login/checkUser")
        Observable<Train12306HandleResult> checkUser(@FieldMap Map<String, String> map);

        /**
         * Takes no arguments, so any account or session context for this passenger fetch has to
         * come from the client instance that creates the interface, not from this call.
         */
        @GET("/otn/confirmPassenger/getPassengerDTOs")
        Observable<GetPassengerDTOBean> getPassengerDTOs();

    }

    /**
     * 余票查询
     */
    public interface TrainTicketService {

        /**
         * Sends five query parameters, with the seat-choice value going out under the key type;
         * the same path is also declared by queryLeftTicket, which adds is_native and reads the
         * reply into a different bean.
         */
        @GET("/train/queryticket")
        Observable<QueryTicketInfo> queryTicket(@Query("train_code") String trainCode, @Query("start_date") String startDate,
                                       @Query("from_station_telecode") String fromStationCode, @Query("to_station_telecode") String toStationCode,
                                       @Query("type") String chooseType);
    }

    /**
     * 放假
     */
    public interface TrainHolidayService {

        /**
         * Parameterless GET whose whole reply is read into a single Holiday bean.
         */
        @GET("/holiday")
        Observable<Holiday> getHoliday();
    }

    /**
     * 通用提示信息
     */
    public interface TrainCommonTipService {

        /**
         * The token travels in the query string while an EmptyParam instance must still be passed
         * as the JSON body, because the signature requires a body argument for this POST.
         */
        @POST("/nativeBase/commonInfo")
        Observable<TrainCommonTipInfo> getCommonTipInfo(@Query("token") String token, @Body EmptyParam body);
    }

    /**
     * Groups the requests behind the native search flow: feature switches, the search page, the
     * train list and its detail, left tickets, share info, adjacent-interval trains, hot
     * destinations, base prices and flight special prices.
     */
    public interface TrainNativeService {
        /**
         * The isActivity flag is sent as a boolean query parameter, and every entry of paramsMap
         * is appended as an extra query parameter, so callers can add keys without changing this
         * signature.
         */
        @GET("/switchesnew")
        Observable<TrainSwitch12306> getTrainSwitch(@Query("isActivity") boolean isAct, @QueryMap Map<String, String> paramsMap);

        /**
         * Three boolean flags go out as isFirst, isStudent and isPaperTicket, and the entries of
         * vouncherInfo are appended as further query parameters alongside them.
         */
        @GET("/native/relatedInfo/searchPage")
        Observable<TrainFrontInitResult> searchPage(@Query("isFirst")boolean isFirst, @Query("isStudent")boolean isStudent, @Query("isPaperTicket")boolean isPaperTicket ,@QueryMap Map<String, String> vouncherInfo);


        /**
         * The query keys follow the annotations, not the Java names: start_date takes the argument
         * s, type takes the argument named startDate, and to_station_telecode takes myCityCode, so
         * callers must pass values in annotation order.
         */
        @GET("/train/querytripnew")
        Observable<TrainListResult> getTrainList(@Query("from_station_telecode") String stationCode, @Query("to_station_telecode") String myCityCode, @Query("start_date") String s, @Query("train_source") String trainSourec, @Query("token") String token, @Query("type") String startDate);

        /**
         * Every query parameter of the detail page comes from paramsMap; an empty map sends the
         * GET with no query string at all.
         */
        @GET("/train/trainNumDetailsPage")
        Observable<TrainListDetailInfo> getTrainListDetail(@QueryMap Map<String, String> paramsMap);

        /**
         * Shares the /train/queryticket path with queryTicket but adds is_native from the int
         * argument nv and reads the reply as TrainLeftTicketInfo; argument order here puts the
         * stations before train_code.
         */
        @GET("/train/queryticket")
        Observable<TrainLeftTicketInfo> queryLeftTicket(@Query("from_station_telecode") String fromStation, @Query("to_station_telecode") String toStation, @Query("train_code") String code, @Query("start_date") String startDate, @Query("is_native") int nv, @Query("type") String chooseType);

        /**
         * The int pageType is the only input and selects which share payload the server returns.
         */
        @GET("/native/relatedInfo/getShareInfo")
        Observable<TrainShareInfo> getShareInfo(@Query("pageType") int pageType);

        /**
         * As with getTrainList, keys come from the annotations: to_station_telecode is filled from
         * the argument word and train_code from the argument from, so a caller must match
         * annotation order rather than the names.
         */
        @GET("/native/relatedInfo/interval-trains")
        Observable<TrainAdjustTicketDataBean> getAdjustTicketList(@Query("from_station_telecode") String fromStation, @Query("to_station_telecode") String word, @Query("start_date") String startDate, @Query("train_source") String trainSource, @Query("train_code") String from, @Query("train_no") String trainNo);

        /**
         * Hot arrival cities are looked up by a single city_code query value.
         */
        @GET("/station/hotdes")
        Observable<HotArriveCityResult> getHotArriveCity(@Query("city_code") String cityCode);

        /**
         * Queries base fares for one station pair and date; no train code or seat type is sent, so
         * the reply covers the pair as a whole.
         */
        @GET("/train/trip/trainPrice/queryTrainPrice")
        Observable<TrainBasicPrice> queryTrainPrice(@Query("from_station_telecode") String fromStation, @Query("to_station_telecode") String toStation, @Query("start_date")String startDate );


        /**
         * Uses camelCase query keys, unlike the snake_case station keys elsewhere; fromPageCode is
         * a boxed Integer, so a caller can pass null instead of a number.
         */
        @GET("/flight/special-price")
        Observable<FlightSpecialPrice> getSpecialPrice(@Query("fromStationTeleCode") String fromStation, @Query("toStationTeleCode") String toStation, @Query("startDate") String startDate, @Query("trainSource") String trainSource, @Query("fromPageCode") Integer fromPageCode);

    }

    /**
     * Groups the voucher calls: listing vouchers usable for a trip and binding a new voucher to
     * the user.
     */
    public interface TrainVoucherService {

        /**
         * The ticket price goes out as a double query value along with the trip's station codes
         * and the 12306 account name, so the server can filter vouchers for this particular fare
         * and route.
         */
        @GET("/active/voucher/list")
        Observable<TrainVoucherListResultBean> getVoucherList(@Query("token") String token, @Query("sourceType") String sourceType, @Query("account12306") String userName, @Query("train_source") String trainSourec, @Query("fromStationCode") String fromStationCode, @Query("toStationCode") String toStationCode, @Query("ticketPrice") double ticketPrice);

        /**
         * The voucher to bind travels in the JSON body while token and train_source stay in the
         * query string.
         */
        @POST("/active/voucher/bind")
        Observable<TrainVoucherBindResult> bindVoucher(@Query("token") String token, @Body TrainVerifyVoucherParam param, @Query("train_source") String trainSource);
    }

    /**
     * Uploads what the user picked on the order page, passengers and an insurance delivery
     * address, so the server holds a stored copy of those choices.
     */
    public interface TrainCacheUploadService {

        /**
         * The selected passengers go as the body, with the numeric userid, token and train_source
         * as query parameters.
         */
        @POST("/storageInfo/upload/passenger")
        Observable<HandleResult> uploadSelectedPassenger(@Body SelectedPassengerForUpload param, @Query("userid") long userid, @Query("token") String token, @Query("train_source") String trainSource);

        /**
         * Unlike the passenger upload, this address upload sends no train_source, only userid and
         * token next to the address body.
         */
        @POST("/storageInfo/upload/insuranceAddress")
        Observable<HandleResult> uploadSelectedAddress(@Body TrainInsuranceAddress param, @Query("userid") long userid, @Query("token") String token);
    }

    /**
     * 乘客操作
     */
    public interface TrainHandlePassengerService {

        //获取12306乘客列表
        @POST("/account12306/getpassenger")
        Observable<TrainPassengerListBean> get12306Passenger(@Query("account12306") String account12306, @Body Map<String, String> map, @Query("userid") long userId, @Query("token") String token, @Query("train_source") String trainSource, @Query("function_channel") String callType);

        //获取下单版 12306 乘客详细信息
        @POST("/passenger12306/getpassengerdetail")
        Observable<PassengerDetailData12306> get12306PassengerDetailForNative(@Body Map<String, String> map, @Query("userid") long userId, @Query("token") String token, @Query("train_source") String trainSource, @Query("account12306") String account12306, @Query("function_channel") String callType);


        /**
         * Fetches the user's own passenger list by GET, while the 12306 passenger list above is a
         * POST with a body; the need_child key is filled from the isChoosePassenger flag.
         */
        @GET("/passenger/getpassenger")
        Observable<TrainPassengerListBean> getPassenger(@Query("userid") long userId, @Query("token") String token, @Query("need_child") boolean isChoosePassenger, @Query("train_source") String trainSource, @Query("function_channel") String callType);

        //删除乘客
        @POST("/passenger/delpassenger")
        Observable<HandleResult> delPassenger(@Body Map<String, String> passenger, @Query("userid") long userId, @Query("token") String token, @Query("train_source") String trainSource);

        //搜索省份中的学校
        @POST("/passenger/getschoolbyprovince")
        Observable<TrainStudentInfoListResult> getSchoolByProvince(@Body Map<String, String> map);

        //搜索所有城市
        @GET("/passenger/searchallcity")
        Observable<TrainStudentInfoListResult> searchAllCity();

        //搜索城市
        @POST("/passenger/searchcity")
        Observable<TrainStudentInfoListResult> searchCity(@Body Map<String, String> map);

        //搜索学校
        @POST("/passenger/searchschool")
        Observable<TrainStudentInfoListResult> searchSchool(@Body Map<String, String> map);


        //12306 刷新乘客列表
        @POST("/account12306/freshpassenger")
        Observable<SelfPassengerRefreshResult> refresh12306Passenger(@Query("account12306") String account12306, @Body Map<String, String> map, @Query("userid") long userId, @Query("token") String token, @Query("train_source") String trainSource);

        //12306 添加乘客
        @POST("/passenger12306/addPassenger")
        Observable<HandleResult> add12306Passenger(@Query("account12306") String account12306, @Body Map<String, String> map, @Query("userid") long userId, @Query("token") String token, @Query("train_source") String trainSource);

        //12306 修改乘客
        @POST("/account12306/updatepassenger")
        Observable<HandleResult> update12306Passenger(@Query("account12306") String account12306, @Body Update12306PassengerBean param, @Query("userid") long userId, @Query("token") String token, @Query("train_source") String trainSource);

        //12306 在下单场景下修改乘客信息
        @POST("/passenger12306/updatepassenger")
        Observable<HandleResult> update12306PassengerForNative(@Body Map<String, String> map, @Query("userid") long userId, @Query("token") String token, @Query("train_source") String trainSource,@Query("account12306")  String account12306, @Query("function_channel") String callType);

        //12306 删除乘客
        @POST("/passenger12306/deletePassenger")
        Observable<HandleResult> del12306Passenger(@Query("account12306") String account12306, @Body Map<String, String> map, @Query("userid") long userId, @Query("token") String token, @Query("train_source") String trainSource);

        //代购 添加乘客
        @POST("/passenger/savepassenger")
        Observable<AddProxyPassengerHandleResult> savePassenger(@Body Map<String, String> map, @Query("userid") long userId, @Query("token") String token, @Query("train_source") String trainSource);

        //代购 修改乘客
        @POST("/passenger/updatepassenger")
        Observable<HandleResult> updatePassenger(@Body Map<String, String> map, @Query("userid") long userId, @Query("token") String token, @Query("train_source") String trainSource);
    }

    /**
     * 12306 账号
     */
    public interface TrainAccountService {

        //解绑12306 账号
        @POST("/account12306/unbind")
        Observable<TrainEmptyData> unbindAccount12306(@Query("token") String token, @Query("account12306") String account12306, @Body UnBindData data);

        //获取12306信息
        @GET("/account12306/getaccount")
        Observable<Account12306Info> get12306Account(@Query("token") String token, @Query("account12306") String account12306);
    }

    /**
     * 本机登录
     */
    public interface Link12306Service {

        /**
         * Sends the encode parameters as the body with the user's token in the query string and
         * returns the encoded link data.
         */
        @POST("/link12306/encode")
        Observable<Link12306EncodeInfo> getEncodeInfo(@Query("token") String token, @Body Link12306EncodeParam param);

        /**
         * Unlike the encode call, decoding sends no token; only the Link12306DecodeParam body is
         * transmitted.
         */
        @POST("/link12306/decode")
        Observable<Link12306DecodeInfo> getDecodeInfo(@Body Link12306DecodeParam param);

        /**
         * 下载12306 JS
         */
        @Streaming
        @GET
        Observable<ResponseBody> downloadJSData(@Url String path);

    }

    /**
     * 下单功能
     */
    public interface TrainOrderService{
        //12306 下单页面请求
        @POST("/native/relatedInfo/submitOrder")
        Observable<SubmitOrderInfoBean> getSubmitInfo(@Query("token") String token, @Query("isStudent") String s, @Body String param, @Query("train_source") String trainSourec, @Query("from_station_telecode") String fromStation, @Query("to_station_telecode") String toStation, @Query("ticket_price") double ticketPrice, @Query("train_code") String trainCode, @Query("train_num") String trainNum, @Query("seat_type_name") String seatTypeName, @Query("isPaperTicket") String isPaperTicket);

        //12306 下单前置请求
        @POST("/native/relatedInfo/preOrder")
        Observable<SubmitOrderInfoBean> preOrder(@Query("isStudent")String s, @Query("account12306") String account12306, @Body String param, @Query("train_source") String trainSourec, @Query("train_code") String trainCode, @Query("train_num") String trainNumber, @Query("seat_type_name") String seatTypeName);

        //12306订单支付请求
        @POST("/trainorder/payorder")
        Observable<PayOrderInfo> payOrder(@Query("token") String token, @Query("userid") String userId, @Query("order_id") String orderId, @Body PayOrderParam param);

        //12306订单下单请求
        @POST("/trainorder/submitorder")
        Observable<SubmitResult> submitOrder(@Query("token") String token, @Query("userid") String userId, @Query("mobile_phone_number") String myPhoneNumber, @Query("account12306") String account12306, @Body TrainSubmitOrderParam param);

        //优惠活动列表
        @POST("/active/promotion/list")
        Observable<PromotionListInfo> getPromotionInfo(@Query("train_source") String trainSourec, @Query("token") String token, @Query("requestId") String rand, @Body TrainPandoraPromotionParam param);

        //12306 时刻表
        @GET("/train/timetable")
        Observable<TrainTimetableBean> getTrainTimetableInfo(@Query("train_code") String trainCode, @Query("start_date") String start_date, @Query("from_station_telecode") String fromCode, @Query("to_station_telecode") String toCode, @Query("from_station_name") String fromName, @Query("to_station_name") String toName);

        /**
         * Used when the user is logged in: every query parameter comes from paramsMap and the
         * reply reuses SubmitOrderInfoBean, the same bean as getSubmitInfo and preOrder.
         */
        @GET("/v2/native/preparation/login")
        Observable<SubmitOrderInfoBean> getTransferSubmitInfoWhenIsLogin(@QueryMap Map<String, String> paramsMap);

        /**
         * Not-logged-in counterpart of the previous call; it adds account12306 as an explicit
         * query parameter in front of the map entries and reads the same SubmitOrderInfoBean.
         */
        @GET("/v2/native/preparation/not-login")
        Observable<SubmitOrderInfoBean> getTransferSubmitInfoWhenIsNotLogin(@Query("account12306") String account12306, @QueryMap Map<String, String> paramsMap);

        //12306 下单请求  中转
        @POST("/trade/transfer-trip/order")
        Observable<TransferSubmitResult> transferSubmitOrder(@Query("token") String token, @Query("userid") String userId, @Query("mobile_phone_number") String myPhoneNumber, @Body TranferSubmitOrderParam param);

        //12306 中转订单支付请求
        @POST("/trade/transfer-trip/combine-pay")
        Observable<TransferPayOrderInfo> transferPayOrder(@Query("token") String token, @Query("userid") String userId, @Query("transfer_id") String transferId, @Body TransferPayOrderParam param);

        //占座订单相关的接口
        //获取占座订单详情
        @GET("/trainorder/holdseat/getHoldSeatOrderInfo")
        Observable<HoldSeatOrderInfoBean> getHoldSeatOrderInfo(@Query("train_source") String trainSourec, @Query("token") String token, @Query("holdseat_order_id") String orderId, @Query("ci") long ci, @Query("cityName") String cityName);

        //查看占座差异结果
        @GET("/trainorder/holdseat/checkHoldSeatDiff")
        Observable<CheckHoldSeatDiffBean> checkHoldSeatDiffResult (@Query("train_source")String trainSourec, @Query("holdseat_order_id")String orderId, @Query("token")String token);

        //取消占座订单
        @GET("/trainorder/holdseat/cancelHoldSeatOrder")
        Observable<CancelHoldSeatOrderEntity> cancelHoldSeatOrder(@Query("train_source")String trainSourec, @Query("holdseat_order_id")String orderId, @Query("token")String token);

        //轮询占座订单状态
        @GET("/trainorder/holdseat/pollingGetStatus")
        Observable<HoldSeatPollingStatus> getHoldSeatPollingStatus(@Query("train_source")String trainSourec, @Query("token") String token, @Query("holdseat_order_id")String orderId);

    }

    /**
     * 抢票
     */
    public interface GrabTicketService {

        //签约免密支付接口
        @POST("/qiangpiao/agreement/sign-no-password-pay")
        Observable<SignNoPasswordPayResult> signNoPasswordPay(@Query("token") String token, @Body SignNoPasswordPayPostParam param);

        //获取前置页信息接口
        @POST("/qiangpiao/homepage")
        Observable<GrabTicketFrontPageBean> getGrabTicketFrontPageData(@Query("token") String token, @Query("userid") String  userId, @Body GrabTicketHomePageRedirectParam grabTicketHomePageRedirectParam);

        // grabTicketSubmitOrder 订单提交
        @POST("/qiangpiao/task/submit")
        Observable<GrabTicketSubmitOrderResultBean> grabTicketSubmitOrder(@Body GrabTicketSubmitOrderParam param, @Query("token") String token , @Query("userid") String userId, @Query("train_source") String trainSource, @Query("entrance") String entrance);

        //根据筛选列表条件获取车次列表
        @POST("/qiangpiao/show/trainMsg")
        Observable<GrabTicketTrainListResult> getGrabTicketTrainList(@Body TrainListRequestParam param);

        //grabTicketGetSubmitInfo 进入订单确认页获取信息
        @POST("/qiangpiao/getSubmitInfo")
        Observable<GrabTicketGetSubmitOrderInfoBean> getGrabTicketSubmitInfo(@Query("token") String token , @Query("train_source")String trainSource, @Body GrabTicketGetSubmitInfoParam param);

        /**
         * Parameterless banner request for the grab-ticket task list.
         */
        @GET("/qiangpiao/banner")
        Observable<GrabTicketTaskListBannerBean> getGrabTicketBanner();

        /**
         * channelType is an int and channelInfoId a string, both sent with the token to pick which
         * card detail is returned.
         */
        @GET("/qiangpiao/getCardInfoDetail")
        Observable<CardInfoDetail> getCardInfoDetail(@Query("token") String token,@Query("channelType") int channelType, @Query("channelInfoId") String channelInfoId);

        /**
         * Fetches the next page of the grab-ticket train list; paging state travels in the
         * TrainMsgNextPageParams body, with train_source in the query string.
         */
        @POST("/qiangpiao/show/trainMsgNextPage")
        Observable<GrabTicketTrainMsgNextPage> getTrainMsgNextPage(@Query("train_source") String trainSourec, @Body TrainMsgNextPageParams param);


        /**
         * The task to remove is identified by the entries of taskIdMap sent as the JSON body, and
         * the token authorises the deletion.
         */
        @POST("/qiangpiao/task/delete")
        Observable<TrainGrabTaskDeleteResult> deleteGrabTask(@Body Map<String, String> taskIdMap, @Query("token") String token);

        /**
         * The filter entries go as a JSON body map rather than query parameters, and the token
         * selects the user whose tasks are listed.
         */
        @POST("/qiangpiao/show/tasks")
        Observable<TrainGrabTaskResult> getGrabTaskList(@Body Map<String, String> stringStringMap, @Query("token") String token);

        /**
         * Recommendation options are requested with a GrabTicketRcmdsParam body plus train_source
         * as a query value.
         */
        @POST("/qiangpiao/option/recommend")
        Observable<GrabTicketRcmdInfos> getGrabTicketRcmds(@Query("train_source") String trainSource, @Body GrabTicketRcmdsParam param);

        /**
         * Only the success-rate parameters are sent; no token or train_source accompanies this
         * call.
         */
        @POST("/qiangpiao/getSuccessRate")
        Observable<GrabTicketSuccessRateInfos> getSuccessRate (@Body TrainSuccessRateParams param);
    }

    /*
        透传请求到Native
     */
    public interface TrainBridgeService{
        @POST
        Observable<JsonObject> postRequest(@Url String url, @Body JsonObject jsonObject, @Query("token") String token, @Query("train_source") String trainSourec, @Query("uuid") String uuid,@Query("longitude") String longitude , @Query("latitude") String latitude , @Query("train_plugin_version") String pt);

        @GET
        Observable<JsonObject> getRequest(@Url String url, @Query("token") String token, @Query("train_source") String trainSourec, @Query("uuid") String uuid,@Query("longitude") String longitude , @Query("latitude") String latitude , @Query("train_plugin_version") String pt);
    }

    /**
     * 线上动态更新域名
     */
    public interface FeUrlConfig {
        /**
         * Requests redirect configuration with train_source and the plugin version, letting the
         * server answer differently per source and version.
         */
        @GET("/getRedirectUrl")
        Observable<FeUrlConfigBean> getRedirectUrl(@Query("train_source") String trainSourec, @Query("train_plugin_version") String pluginVersion);
    }

    /**
     * 上报12306 IP
     */
    public interface Report12306Ip{
        /**
         * The body is an unparameterised Map and the reply is read as a plain Object, so neither
         * the keys sent nor the response shape are fixed by this signature.
         */
        @POST("/native/12306ip")
        Observable<Object> upLoad12306Ip(@Body Map t);
    }

}
