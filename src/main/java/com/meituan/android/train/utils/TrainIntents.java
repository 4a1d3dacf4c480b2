/*
 * Builds the Intents that open train pages, either as in-app scheme routes whose arguments travel
 * as URI query parameters or as a hybrid web container that loads a page URL. Most builders fill
 * an insertion-ordered map and pass it to intentWithQueryParams, which puts it on the data URI of
 * the Intent from TrainCommonUtils.buildSchemeIntent. Hold-seat, submit-order and train-detail
 * builders first ask ConfigurationSystem whether a page has a direct-connect switch on and a URL
 * set, and if so route to that H5 page through webIntentForUrl. On the native route, most page
 * builders log a page view through TrainPageReporter before returning.
 */
package com.meituan.android.train.utils;

import com.meituan.robust.ChangeQuickRedirect;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.time.TimeUtils;
import com.meituan.android.train.common.TrainCommonUtils;
import com.meituan.android.train.request.bean.HoldSeatOrderInfo;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.TrainDetailActivityParam;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderEntryInfo;
import com.meituan.android.train.request.param.HoldSeatOrderEntryInfo;
import com.meituan.android.train.request.param.TrainFrontCommonBean;
import com.meituan.android.train.request.param.TrainListFilterParam;
import com.meituan.android.train.request.param.TransferFilterParam;
import com.meituan.android.train.request.param.TrainSearchParam;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.ripper.activity.GrabTicketInfoWriteActivity;
import com.meituan.android.trafficayers.utils.DateUtils;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TrainIntents {
    public static ChangeQuickRedirect patchRedirect;

    public TrainIntents() {
    }

    public static Intent webIntentForUrl(String url) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("url", url);
        return intentWithQueryParams("train/hybrid/web", params);
    }

    public static Intent orderDetailIntent(String orderId, boolean isGoStack, boolean isOpenNewList) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        String orderDetailUrl = ConfigurationSystem.getInstance().getUrl("orderDetailUrl");
        // The orderId is joined into the page URL as given, without encoding; the whole string is
        // then encoded once as the "url" parameter.
        params.put("url", orderDetailUrl + "?orderId=" + orderId + "&hidden_nav_bar=2&from_page=payment");
        // The list page to go back to follows the same new-or-old choice that orderListIntent
        // makes.
        params.put("orderListUrl", isOpenNewList ? ConfigurationSystem.getInstance().getUrl("newOrderListUrl") : ConfigurationSystem.getInstance().getUrl("orderListUrl"));
        // Carried as the text "true" or "false".
        params.put("order_is_go_stack", String.valueOf(isGoStack));
        return intentWithQueryParams("train/hybrid/web", params);
    }

    public static Intent orderListIntent(boolean isOpenNewList) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("url", isOpenNewList ? ConfigurationSystem.getInstance().getUrl("newOrderListUrl") : ConfigurationSystem.getInstance().getUrl("orderListUrl"));
        return intentWithQueryParams("train/hybrid/web", params);
    }

    public static Intent holdSeatIntent(Context context, HoldSeatOrderEntryInfo params, boolean isPaperOrOnline, String switchResult) {
        //开启直连时跳转 H5 页面
        Gson gson = new Gson();
        // The H5 page is used only when the hold-seat switch is on and isPaperOrOnline is true,
        // which is the reverse of the isPaperOrOnline condition in submitOrderIntent.
        if (ConfigurationSystem.getInstance().isConnectToI("TRAIN_HOLD_SEAT") && isPaperOrOnline) {
            String directUrl = ConfigurationSystem.getInstance().getDirectConnectUrl("TRAIN_HOLD_SEAT");
            // An empty direct URL or null params falls through to the native page instead of
            // opening a broken H5 link.
            if (!TextUtils.isEmpty(directUrl) && params != null) {
                // switchResult is sent to the H5 page as its "token" parameter.
                directUrl = buildH5UrlParams(gson.toJson(params), directUrl, ConfigurationSystem.getInstance().getRequestType("TRAIN_HOLD_SEAT"), switchResult);
                return webIntentForUrl(directUrl);
            }
        }
        LinkedHashMap<String, String> piParam = new LinkedHashMap<String, String>();
        // Gson writes a null params object as the text "null", so the native page still gets a
        // "param" key.
        piParam.put("param", gson.toJson(params));
        Intent intent = intentWithQueryParams("train/hold_seat", piParam);
        // The page view is logged only on the native route; the H5 return above skips it.
        TrainPageReporter.getInstance().reportPage(context, "HoldSeatPage");
        return intent;
    }

    public static Intent paperSubmitOrderIntent(Context context) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("is_paper_online_entry", "paper_entry_passenger");
        Intent intent = intentWithQueryParams("train/submit_order", params);
        TrainPageReporter.getInstance().reportPage(context, "SubmitOrderPage");
        return intent;
    }

    public static Intent submitOrderIntent(Context context, TrainSubmitOrderEntryInfo params, boolean isPaperOrOnline, boolean is12306grabSwitch, int submitOrderStrategy, String account12306OnLogout, int keyTypeId) {
        //学生票和纸质票不走直连
        if (ConfigurationSystem.getInstance().isConnectToI("TRAIN_SUBMIT_ORDER") && params != null && params.getTrainInfoBean() != null && !params.getTrainInfoBean().isStudent && !isPaperOrOnline) {
            String directUrl = ConfigurationSystem.getInstance().getDirectConnectUrl("TRAIN_SUBMIT_ORDER");
            // With an empty direct URL the method falls back to the native page below rather than
            // failing.
            if (!TextUtils.isEmpty(directUrl)) {
                int requestType = ConfigurationSystem.getInstance().getRequestType("TRAIN_SUBMIT_ORDER");
                Uri.Builder uriBuilder = Uri.parse(directUrl).buildUpon();
                uriBuilder.appendQueryParameter("param", new Gson().toJson(params))
                        .appendQueryParameter("request_type", String.valueOf(requestType));
                return webIntentForUrl(uriBuilder.build().toString());
            }
        }
        LinkedHashMap<String, String> piParam = new LinkedHashMap<String, String>();
        piParam.put("param", new Gson().toJson(params));
        // Paper orders force the grab switch to "false" and never send the logged-out account,
        // whatever the caller passed.
        if (isPaperOrOnline) {
            piParam.put("is_paper_online_entry", "paper_entry_online");
            piParam.put("is_12306_grab_switch", "false");
        } else {
            piParam.put("is_12306_grab_switch", String.valueOf(is12306grabSwitch));
            piParam.put("account12306OnLogout", account12306OnLogout);
        }
        // -1 means no key type; any other value, e.g. 2, is sent as KEY_TYPE_ID=2.
        if (-1 != keyTypeId) {
            piParam.put("KEY_TYPE_ID", String.valueOf(keyTypeId));
        }
        piParam.put("submit_order_config_strategy", String.valueOf(submitOrderStrategy));
        Intent intent = intentWithQueryParams("train/submit_order", piParam);
        TrainPageReporter.getInstance().reportPage(context, "SubmitOrderPage");
        return intent;
    }

    public static Intent transferSubmitOrderIntent(Context context, TransferTripShowBean showBean, TrainListResult.TransferTrip detailTransferTrip, Intent intent) {
        LinkedHashMap<String, String> piParam = new LinkedHashMap<String, String>();
        Gson gson = new Gson();
        //构造param参数
        TrainSubmitOrderEntryInfo trainSubmitOrderEntryInfo = new TrainSubmitOrderEntryInfo(showBean, intent);
        // The transfer bean and the detailed trip ride inside the same JSON "param" as the normal
        // submit data, so the submit page can tell a transfer order by its transferInfo.
        trainSubmitOrderEntryInfo.transferInfo = new TrainSubmitOrderEntryInfo.TransferInfo();
        trainSubmitOrderEntryInfo.transferInfo.bean = showBean;
        trainSubmitOrderEntryInfo.transferInfo.trip = detailTransferTrip;
        // trainInfo must already be non-null after the constructor, or this line throws before any
        // parameter is added.
        trainSubmitOrderEntryInfo.trainInfo.orderChannel = 3;
        piParam.put("param", gson.toJson(trainSubmitOrderEntryInfo));
        piParam.put("is_12306_grab_switch", "false");
        piParam.put("isTransferProcess", "true");
        try {
            //解析失败时不添加开关参数
            int submitOrderConfigStrategy = (Integer) intent.getExtras().get("submit_order_config_strategy");
            String account12306 = intent.getStringExtra("account12306OnLogout");
            piParam.put("account12306OnLogout", account12306);
            piParam.put("submit_order_config_strategy", String.valueOf(submitOrderConfigStrategy));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent generateIntent = intentWithQueryParams("train/submit_order", piParam);
        TrainPageReporter.getInstance().reportPage(context, "SubmitOrderPage");
        return generateIntent;
    }

    public static Intent transferDetailIntent(Context context, TrainListFilterParam filterParam) {
        Uri uri = Uri.parse("train/transfer/train_detail");
        LinkedHashMap<String, String> piParam = new LinkedHashMap<String, String>();
        Gson gson = new Gson();
        // departCity, arriveCity, listType and switch12306 are all dereferenced without checks and
        // must be non-null.
        piParam.put("startdate", filterParam.departDate);
        piParam.put("toname", filterParam.arriveCity.stationName);
        piParam.put("tocode", filterParam.arriveCity.stationCode);
        piParam.put("fromname", filterParam.departCity.stationName);
        piParam.put("fromcode",filterParam.departCity.stationCode);
        // Always "0" here, whereas transferSortIntent sends "1" for a transfer search.
        piParam.put("train_type", "0");
        piParam.put("s_mode", filterParam.listType.listType);
        piParam.put("paper_limit_hour", String.valueOf(filterParam.listType.paperLimitHour));
        piParam.put("external_jump", "1");
        piParam.put("isFromCity", String.valueOf(filterParam.departCity.isCity ? 1 : 0));
        piParam.put("isToCity", String.valueOf(filterParam.arriveCity.isCity ? 1 : 0));
        // With no calendar bean the key is still added, with a null value, unlike
        // transferSortIntent which leaves the key out.
        piParam.put("calendar_bean", filterParam.listType.calendarInfosBean != null ? gson.toJson(filterParam.listType.calendarInfosBean) : null);
        piParam.put("KEY_SUBMIT_INIT_DATA_SWITCH", gson.toJson(filterParam.switch12306));
        piParam.put("is_12306_grab_switch", String.valueOf(false));
        piParam.put("transfer-trip", gson.toJson(filterParam.transferTrip));
        piParam.put("submit_order_config_strategy", String.valueOf(filterParam.transferIndex));
        piParam.put("12306_book_time", gson.toJson(filterParam.switch12306.getBook12306Time()));
        piParam.put("transfers", gson.toJson(filterParam.transferTripShow));
        // remark is passed through as the paper or online entry flag.
        piParam.put("is_paper_online_entry", filterParam.remark);
        Intent generateIntent = intentWithQueryParams(uri.toString(), piParam);
        TrainPageReporter.getInstance().reportPage(context, "TransferDetailPage");
        return generateIntent;
    }

    /**
     * The transfer plan list for the route and date of the filter param. The activity has no link
     * path of its own, so it is named directly; its route and date travel as query parameters.
     */
    public static Intent transferSortIntent(Context context, TransferFilterParam filterParam) {
        Gson gson = new Gson();
        // Parameters go on the data URI of an Intent that names its activity class directly, so
        // the target is fixed and the URI only carries the values.
        Uri.Builder uriBuilder = Uri.parse("ishopapp://www.shopapp.example/train/transfer/list").buildUpon()
                .appendQueryParameter("fromname", filterParam.departCity.stationName)
                .appendQueryParameter("fromcode", filterParam.departCity.stationCode)
                .appendQueryParameter("toname", filterParam.arriveCity.stationName)
                .appendQueryParameter("tocode", filterParam.arriveCity.stationCode)
                .appendQueryParameter("startdate", filterParam.departDate)
                .appendQueryParameter("train_type", filterParam.transfer ? "1" : "0")
                .appendQueryParameter("s_mode", filterParam.listType.listType)
                .appendQueryParameter("paper_limit_hour", String.valueOf(filterParam.listType.paperLimitHour))
                .appendQueryParameter("KEY_SUBMIT_INIT_DATA_SWITCH", gson.toJson(filterParam.switch12306))
                .appendQueryParameter("transfer-trip", gson.toJson(filterParam.transferTrip))
                .appendQueryParameter("submit_order_config_strategy", String.valueOf(filterParam.transferIndex));
        // The calendar bean is added only when present, so the list page must handle its absence.
        if (filterParam.listType.calendarInfosBean != null) {
            uriBuilder.appendQueryParameter("calendar_bean", gson.toJson(filterParam.listType.calendarInfosBean));
        }
        Intent intent = new Intent(context, com.meituan.android.train.ripper.transferprocess.TrainTransferProcessListActivity.class);
        intent.setData(uriBuilder.build());
        return intent;
    }

    public static  Intent trainDetailIntent(Context context, TrainDetailActivityParam detailParams) {
        LinkedHashMap<String, String> piParam = new LinkedHashMap<String, String>();
        Gson gson = new Gson();
        // The native parameters are built before the direct-connect check, so they are wasted when
        // the H5 route is taken.
        piParam.put("param", gson.toJson(detailParams.submitOrderEntryInfo));
        piParam.put("KEY_DATA_FROM_LIST", gson.toJson(detailParams.trainInfo));
        piParam.put("KEY_CALENDAR_BEAN", gson.toJson(detailParams.calendarInfoBean));
        piParam.put("KEY_SUBMIT_INIT_DATA_SWITCH", gson.toJson(detailParams.trainSwitch12306));
        // Paper orders force the grab switch off, as in submitOrderIntent.
        if (detailParams.isPaper) {
            piParam.put("is_paper_online_entry", "paper_entry_online");
            piParam.put("is_12306_grab_switch", "false");
        } else {
            piParam.put("is_12306_grab_switch", String.valueOf(detailParams.grabTicketSwitch));
        }
        piParam.put("submit_order_config_strategy", String.valueOf(detailParams.submitOrderConfigStrategy));

        // The H5 detail page needs the switch on, a non-paper and non-student order with train
        // info, a 12306 switch object, and needToSwitchToMTServer false for the departure date.
        // Failing any of these keeps the native page.
        if (ConfigurationSystem.getInstance().isConnectToI("TRAIN_NUMBER_DETAIL") && !detailParams.isPaper && detailParams.submitOrderEntryInfo != null && detailParams.submitOrderEntryInfo.getTrainInfoBean() != null && !detailParams.submitOrderEntryInfo.getTrainInfoBean().isStudent && detailParams.trainSwitch12306 != null && !detailParams.trainSwitch12306.needToSwitchToMTServer(detailParams.submitOrderEntryInfo.getTrainInfoBean().departDate)) {
            String directUrl = ConfigurationSystem.getInstance().getDirectConnectUrl("TRAIN_NUMBER_DETAIL");
            int requestType = ConfigurationSystem.getInstance().getRequestType("TRAIN_NUMBER_DETAIL");
            // The direct URL is read before this check, and an empty one falls back to the native
            // page.
            if (!TextUtils.isEmpty(directUrl)) {
                Uri.Builder uriBuilder = Uri.parse(directUrl).buildUpon();
                uriBuilder.appendQueryParameter("param", gson.toJson(detailParams.submitOrderEntryInfo))
                        .appendQueryParameter("KEY_CALENDAR_BEAN", gson.toJson(detailParams.calendarInfoBean))
                        .appendQueryParameter("request_type", String.valueOf(requestType));
                return webIntentForUrl(uriBuilder.build().toString());
            }
        }

        Intent trainDetailIntent = intentWithQueryParams("train/train_list_detail", piParam);
        // Only the native route reads trainSwitch12306 here, so it must be non-null when the
        // direct-connect check did not pass.
        trainDetailIntent.putExtra("12306_book_time", detailParams.trainSwitch12306.getBook12306Time());
        // The booking time and recommend flag go as typed extras, not query parameters, so they
        // keep their types.
        trainDetailIntent.putExtra("KEY_FROM_RECOMMEND", detailParams.isFromRecommend);
        //收集PV
        TrainPageReporter.getInstance().reportPage(context, "TrainListDetailPage");
        return trainDetailIntent;
    }

    public static Intent intentFromUrl(String url) {
        return TrainCommonUtils.buildSchemeIntent(url);
    }

    /**
     * Takes the Intent for the route path and appends each entry in the map's insertion order. The
     * Intent from intentFromUrl must carry a data URI, or getData().buildUpon() throws.
     */
    public static Intent intentWithQueryParams(String path, LinkedHashMap<String, String> params) {
        Intent result = intentFromUrl(path);
        // Appending to the existing URI keeps any query the route already had, so later keys add
        // to it rather than replace it.
        Uri.Builder uriBuilder = result.getData().buildUpon();
        if (params.size() != 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        result.setData(uriBuilder.build());
        return result;
    }

    /**
     * Builds the hold-seat H5 URL with four parameters: the JSON order data, the request type, the
     * token and the agent name as train_source.
     */
    private static String buildH5UrlParams(String param, String directUrl, int requestType, String token) {
        Uri.Builder uriBuilder = Uri.parse(directUrl).buildUpon();
        uriBuilder.appendQueryParameter("param", param)
                .appendQueryParameter("request_type", String.valueOf(requestType))
                .appendQueryParameter("token", token).appendQueryParameter("train_source", TrainAgentUtils.getAgentName());
        return uriBuilder.build().toString();
    }

    /**
     * Returns null for an empty link or one that is neither the host app scheme nor http or https;
     * for example a link starting "ftp:" gives null, so callers must check.
     */
    public static Intent intentFromLink(String link) {
        Intent result = null;

        if (!TextUtils.isEmpty(link)) {
            if (link.startsWith("ihostapp://www.hostapp.example")) {
                // Host scheme links get a bare Intent with only data set, with no action or
                // category added.
                result = new Intent();
                Uri uri = Uri.parse(link);
                result.setData(uri);
            } else if (link.startsWith("http:") || link.startsWith("https:")) {
                result =  webIntentForUrl(link);
            }
        }

        return result;
    }

    /**
     * The page data goes as an extra instead of in the URI, and ACTION_VIEW with the default
     * category lets the Intent resolve by URI.
     */
    public static Intent paperTicketFrontIntent(Context context, TrainFrontCommonBean info) {
        Uri uri = Uri.parse("ihostapp://www.hostapp.example/train/paper_ticket_front");
        Intent intent = new Intent();
        intent.setData(uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("paper_online_common_data", info);
        TrainPageReporter.getInstance().reportPage(context, "TrainOnlineFrontPage");
        return intent;
    }

    /**
     * 交通首页跳转
     */
    public static Intent trafficHomeIntent(HoldSeatOrderInfo holdSeatOrderInfo) {
        SchemeUtils.SchemeIntentBuilder builder = new SchemeUtils.SchemeIntentBuilder("traffic/homepage");

        // startTime stays empty unless an order with a start time is given, so start_date is added
        // only in that case.
        String startTime = "";
        // type and default are sent on every call, with or without order data.
        builder.appendParam("type", 1);
        builder.appendParam("default", 0);
        if (holdSeatOrderInfo != null && !TextUtils.isEmpty(holdSeatOrderInfo.getStartTime())) {
            startTime = holdSeatOrderInfo.getStartTime();
            builder.appendParam("start_name", holdSeatOrderInfo.getFromStationName());
            builder.appendParam("start_code", holdSeatOrderInfo.getFromStationTelecode());
            builder.appendParam("terminal_name", holdSeatOrderInfo.getToStationName());
            builder.appendParam("terminal_code", holdSeatOrderInfo.getToStationCode());
            builder.appendParam("come_from", "hold_seat");
        }
        if (!TextUtils.isEmpty(startTime)) {
            // A start time that fails date validation is replaced by the current time, so the home
            // page always gets a usable date when one is sent.
            if (DateUtils.isValidDate(startTime)) {
                builder.appendParam("start_date", startTime);
            } else {
                startTime = DateUtils.formatDate(TimeUtils.getCurrentTime());
                builder.appendParam("start_date", startTime);
            }
        }
        return builder.buildIntent();
    }

    /**
     * 抢票填写页
     */
    public static Intent grabTicketWriteIntent(Context context, TrainCity departCity, TrainCity arriveCity, Calendar date, List<String> currentTrainCodes, List<String> favoriteTrainCodes, String source) {
        // The search parameters are built from the cities, date and train code lists, then the
        // write activity builds its own Intent from them.
        TrainSearchParam params = TrainSearchParam.create(context, departCity, arriveCity, date, currentTrainCodes, favoriteTrainCodes, source);
        Intent intent = GrabTicketInfoWriteActivity.buildTicketsInfoIntent(params);
        TrainPageReporter.getInstance().reportPage(context, "GrabTicketWritePage");
        return intent;
    }

    /**
     * 抢票提交订单页
     */
    public static Intent grabTicketSubmitIntent(Context context, GrabTicketSubmitOrderEntryInfo info) {
        LinkedHashMap<String, String> piParam = new LinkedHashMap<String, String>();
        // The whole order entry is serialized to JSON as the only parameter.
        piParam.put("param", new Gson().toJson(info));
        Intent parse = intentWithQueryParams("train/grab_ticket/submit_order", piParam);
        TrainPageReporter.getInstance().reportPage(context, "GrabTicketSubmitOrderPage");
        return parse;
    }

    /**
     * 抢票详情页
     */
    public static Intent grabTicketDetailIntent(String qOrderId, String orderId, String sourceType, int isChangeStack) {
        LinkedHashMap<String, String> piParam = new LinkedHashMap<String, String>();
        String url = ConfigurationSystem.getInstance().getUrl("grabTicketDetailUrl");
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("orderId", orderId);
        builder.appendQueryParameter("qorderId", qOrderId);
        builder.appendQueryParameter("sourceType", sourceType);
        // Only the value 1 passes through; any other value, e.g. 2 or 0, is sent as "0".
        builder.appendQueryParameter("changeStack", 1 == isChangeStack ? String.valueOf(isChangeStack) : "0");
        builder.appendQueryParameter("hidden_nav_bar", "2");
        // The detail page URL with its own query is then nested, encoded, as the "url" parameter
        // of the hybrid web route.
        piParam.put("url", builder.toString());
        Intent parse = intentWithQueryParams("train/hybrid/web", piParam);
        return parse;
    }

    public static Intent deepLinkIntent(String url) {
        Intent intent = null;
        // Builds a plain VIEW Intent for any URL with no package or component, so the system
        // chooses the handler.
        Uri uri = Uri.parse(url);
        intent = new Intent();
        intent.setData(uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setAction(Intent.ACTION_VIEW);
        return intent;
    }

    /**
     * 代金券帮助跳转页面
     */
    public static Intent voucherHelperIntent() {
        LinkedHashMap<String, String> piParam = new LinkedHashMap<String, String>();
        String url = ConfigurationSystem.getInstance().getUrl("voucherHelperUrl");
        Uri uri = Uri.parse(url);
        uri.buildUpon();
        // Adds f=android to the help page URL before it is wrapped for the web container.
        String newUrl = uri.buildUpon().appendQueryParameter("f", "android").build().toString();
        piParam.put("url", newUrl);
        // The page title goes alongside the URL as its own parameter.
        piParam.put("title", "抵用券帮助");
        Intent intent = intentWithQueryParams("train/hybrid/web", piParam);
        return intent;
    }


    public static void startIntentSafely(Context context, Intent intent) {
        try {
            // Any failure to start, such as no matching activity, is only printed; the caller gets
            // no signal that nothing opened.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Intent hostAppIntent(String url) {
        try {
            Intent intent = null;
            Uri uri = Uri.parse(url);
            intent = new Intent();
            // The Intent is limited to one package, so only that app can handle the URI.
            intent.setPackage("com.example.hostapp");
            intent.setData(uri);
            return intent;
        } catch (Exception e) {
            // If parsing or building throws, for example on a null URL, the same URL is handed to
            // the hybrid web route instead.
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            params.put("url", url);
            return intentWithQueryParams("train/hybrid/web", params);
        }
    }
}
