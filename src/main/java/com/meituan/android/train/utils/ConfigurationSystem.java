/*
 * Keeps one shared set of train settings and routes each named action either to the server or to a
 * direct connection driven by a downloaded 12306 script. fetchConfiguration loads the stored
 * booking window and asks the server for configuration. On success it applies the JSON through
 * setConfigurationData and then calls requestJSFile. requestJSFile downloads the script only when
 * its address differs from the one saved in preferences, checks its MD5 against the address's file
 * name, and saves it. It then re-initialises the JS runtime and silent login, or defers that while
 * the current page is seat detail or later. getRequestType sends every action to the server while
 * the runtime is marked abnormal, an update is pending, or the current time is outside the booking
 * window.
 */
package com.meituan.android.train.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.codelog.CodeLogger;
import com.google.common.base.Throwables;
import com.google.gson.Gson;
import com.meituan.android.train.directconnect12306.JsCodeMissingException;
import com.meituan.android.train.directconnect12306.JsRuntimeHelper;
import com.meituan.android.train.directconnect12306.Train12306LoginModule;
import com.meituan.android.train.directconnect12306.TrainBaseModel;
import com.meituan.android.train.common.TrainCommonUtils;
import com.meituan.android.train.request.DirectConnectConfiguration;
import com.meituan.android.train.request.bean.FeUrlConfigBean;
import com.meituan.android.train.request.bean.Login12306Result;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.cat.TrainLog;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.android.train.utils.cat.TrainReporter;
import com.meituan.android.train.utils.cat.UserTrainInfo;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.FileReadUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

@Keep
public final class ConfigurationSystem {
    /**
     * Passed to every PatchProxy check in this class's own methods; each anonymous class below
     * declares its own field of the same name for its checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The booking window is stored as JSON in the preferences file PREF_NAME under the key
     * PREF_NAME + BOOK_TIME_PARAMS, that is "train_configuration_system_prefbook_time_params";
     * initBookTime and updateBookTime both use that key.
     */
    public static final String BOOK_TIME_PARAMS = "book_time_params";
    public static final String PREF_NAME = "train_configuration_system_pref";
    /**
     * Values returned by getRequestType. TYPE_SERVER (0) routes through the server. isConnectToI
     * is true only for 1, 2 and 3, while isConnectTo12306 is true for any non-zero value, so types
     * 4 to 6 count only for the latter.
     */
    public static final int TYPE_SERVER = 0;
    public static final int TYPE_I_MOBILE_ANDROID = 1;
    public static final int TYPE_I_MOBILE_IOS = 2;
    public static final int TYPE_I_WWW = 3;
    public static final int TYPE_NATIVE_MOBILE_ANDROID = 4;
    public static final int TYPE_NATIVE_MOBILE_IOS = 5;
    public static final int TYPE_NATIVE_WWW = 6;
    /**
     * Fallback for getLoadingWaitTime when the configured text does not parse; it matches the
     * local default "500" put into urlLocalConfigMap.
     */
    public static final int DEFAULT_WAIT_LOADING_TIME = 500;
    /**
     * 12306 JS文件的信息
     */
    private static final String BASE_PATH = File.separator + "link12306";
    /**
     * Downloaded script text is first written under this directory so its MD5 can be checked
     * before it is copied into BASE_PATH.
     */
    private static final String TEMP_BASE_PATH = File.separator + "templink12306";
    /**
     * Key, in the preferences file "train_link_12306_js_cdn", of the address of the script last
     * saved to disk; requestJSFile and setConfigurationData compare the configured address with
     * it.
     */
    private static final String PREFERENCE_LINK_12306_JS_CDN_URL = "PREFERENCE_LINK_12306_JS_CDN_URL";
    private static final String JS_NAME = "link12306.js";
    /**
     * Status codes 5200-5202 are sent through reportDownloadJs for download failures; 5203-5205
     * are sent by reportJSLoadStatus.
     */
    private static final int JS_FILE_ERROR_WRITE_DISK_FAILED = 5200;
    private static final int JS_FILE_ERROR_MD5_COMPARED_FAILED = 5201;
    private static final int JS_FILE_ERROR_DOWNLOAD_JS_FAILED = 5202;
    private static final int JS_LOAD_SUCCESS_FRONT_PAGE = 5203;
    private static final int JS_LOAD_SUCCESS_TRAIN_LIST_PAGE = 5204;
    private static final int JS_LOAD_FAILED = 5205;
    private static final String CAT_REPORT_NAME_JS_LOAD_SUCCESS = "js_load_success";
    /**
     * currentPage is compared with PAGE_SEAT_DETAIL to decide whether a fresh script is loaded at
     * once; jsLoadSuccessPage is compared with PAGE_FRONT when reporting.
     */
    public static final int PAGE_FRONT = 0;
    public static final int PAGE_TRAIN_LIST = 1;
    public static final int PAGE_SEAT_DETAIL = 2;
    public static final int PAGE_SUBMIT_ORDER = 3;
    /**
     * volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    private static volatile ConfigurationSystem sConfigurationSystem;
    /**
     * Static, so shared by every caller: the file name that FileUtils.parseFileName takes from the
     * address of the script last read or downloaded; getJSCode and getJSFile set it, and
     * setConfigurationData compares it with the saved address.
     */
    private static String jsFileName;
    /**
     * 标志JS下载开关是否开启
     */
    private static boolean isDownloadJsByUser = false;
    /**
     * Built-in defaults; getUrl falls back to these when the server map has no non-empty value for
     * a key.
     */
    private Map<String, String> urlLocalConfigMap;
    /**
     * Values from the latest non-empty server JSON, minus the direct-connect keys parsed into
     * objects; cleared and refilled on each such apply.
     */
    private Map<String, String> urlServerConfigMap;
    /**
     * Filled from preferences on the first fetch while still null, or replaced by updateBookTime;
     * isInServiceTimeFor12306 reads its start and end times.
     */
    private TrainSwitch12306.BookTime bookTime;
    /**
     * Tells getRequestType how each action is routed; server JSON replaces it unless a manual
     * configuration is in force.
     */
    private DirectConnectConfiguration.DirectConnectSource directConnectSource;
    private DirectConnectConfiguration.DirectConnectUrl directConnectUrl;
    private DirectConnectConfiguration.DirectConnectExpireTime directConnectExpireTime;
    /**
     * Starts true and becomes false once a fetch is started or succeeds; only a failed fetch sets
     * it back to true.
     */
    private AtomicBoolean isNeedRequest;
    /**
     * When false, isNeedChange2Server is true, so every action goes to the server and trainInit
     * and silentLogin do nothing.
     */
    private boolean isJsRuntimeNormal;
    /**
     * True from the start of a download until the new script is running, and kept true when a
     * downloaded script waits because the user is on seat detail or a later page; while true,
     * routing goes to the server unless isDownloadJsByUser is set.
     */
    private boolean isJsNeedUpdate;
    //当前页，用于更新JS时判断下载JS时机在哪个页面
    private int currentPage;
    /**
     * 是否人为设置了配置
     */
    private boolean isOperatedConfiguration;

    public boolean getAllowSelfAgentReceiveOrder() {
        return allowSelfAgentReceiveOrder;
    }

    public void setAllowSelfAgentReceiveOrder(boolean allowSelfAgentReceiveOrder) {
        this.allowSelfAgentReceiveOrder = allowSelfAgentReceiveOrder;
    }

    private boolean allowSelfAgentReceiveOrder;
    /**
     * 是否开启toast
     */
    private boolean isToastConfigOpen;
    /**
     * 当前加载完成的页面
     */
    private int jsLoadSuccessPage;

    /**
     * Sets up empty containers and assumes a healthy runtime with no update pending, then loads
     * the local defaults; the toast, manual-configuration and page fields keep their default false
     * and 0.
     */
    public ConfigurationSystem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5041f8dd9de19dc7577beeea7091b7a3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5041f8dd9de19dc7577beeea7091b7a3", new Class[0], Void.TYPE);
            return;
        }
        // The maps must exist before initLocalUrlConfig writes into them at the end of the
        // constructor.
        urlLocalConfigMap = new ConcurrentHashMap<>();
        urlServerConfigMap = new ConcurrentHashMap<>();
        directConnectSource = new DirectConnectConfiguration.DirectConnectSource();
        directConnectUrl = new DirectConnectConfiguration.DirectConnectUrl();
        directConnectExpireTime = new DirectConnectConfiguration.DirectConnectExpireTime();
        // Starts true, so the first check of isNeedRequest asks for a fetch.
        isNeedRequest = new AtomicBoolean(true);
        isJsRuntimeNormal = true;
        isJsNeedUpdate = false;
        initLocalUrlConfig();
    }

    /**
     * Fills the fallback table read by getUrl. Calling it again only puts the same entries back;
     * server values stay in their own map and still take precedence.
     */
    private void initLocalUrlConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea9daa4f78df85b16e3c22db8b9068c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea9daa4f78df85b16e3c22db8b9068c7", new Class[0], Void.TYPE);
            return;
        }
        urlLocalConfigMap.put("qiangPiaoUrl", "https://h5.example/trip/train/qiangpiao/add/");
        urlLocalConfigMap.put("orderListUrl", "https://h5.example/awp/h5/train/orders/list.html");
        urlLocalConfigMap.put("bookPaperTicketNoticeUrl", "https://h5.example/trip/train/paperticket/terms/");
        urlLocalConfigMap.put("bookTicketNoticeUrl", "https://h5.example/trip/train/buy/terms/");
        urlLocalConfigMap.put("insuranceNoticeUrl", "https://h5.example/trip/train/buy/termsInsurance/");
        urlLocalConfigMap.put("orderDetailUrl", "https://h5.example/awp/h5/train/orders/view.html");
        urlLocalConfigMap.put("login12306Url", "https://h5.example/awp/h5/train/12306/login/login.html");
        urlLocalConfigMap.put("grabTicketDetailUrl", "https://h5.example/awp/h5/train/grab-ticket-view/view.html");
        urlLocalConfigMap.put("voucherHelperUrl", "https://h5.example/help/card/");
        // Empty by default, so without a server value no script address is known and requestJSFile
        // only clears isJsNeedUpdate.
        urlLocalConfigMap.put("direct12306JSURL", "");
        urlLocalConfigMap.put("newOrderListUrl", "https://h5.example/awp/h5/train/orders/list.html");
        // Kept as text because the map holds strings; getLoadingWaitTime parses it.
        urlLocalConfigMap.put("defaultLoadingWaitTime", "500");
    }


    /**
     * 获取超时等待的时间。
     */
    public int getLoadingWaitTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5add5e6c4617d58ea8e2bdc1274d246", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5add5e6c4617d58ea8e2bdc1274d246", new Class[0], Integer.TYPE)).intValue();
        } else {
            // Starts at the fallback so that any parse failure leaves 500.
            int time = DEFAULT_WAIT_LOADING_TIME;
            // getUrl returns null when neither map has the key; parseInt then throws and the
            // fallback stays.
            String waitTime = getUrl("defaultLoadingWaitTime");
            try {
                // Example: a server value "800" gives 800, while "abc" throws, is printed, and
                // leaves 500.
                time = Integer.parseInt(waitTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return time;
        }
    }

    /**
     * Reads the stored booking window. Malformed JSON is caught and printed. The stored value is
     * used only while bookTime is still null, so a value already set by updateBookTime in this
     * process is not replaced by the disk copy.
     */
    private void initBookTime(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5269a76a8bc9b276826529163cc35a4c", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5269a76a8bc9b276826529163cc35a4c", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String json = preferences.getString(PREF_NAME + BOOK_TIME_PARAMS, "");
        TrainSwitch12306.BookTime bookTimeTemp = null;
        try {
            bookTimeTemp = new Gson().fromJson(json, TrainSwitch12306.BookTime.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bookTime == null) {
            bookTime = bookTimeTemp;
        }
    }

    /**
     * Applies server JSON. Direct-connect keys become objects and all other keys go into the
     * server map. The method then decides whether to rebuild the JS runtime from disk and whether
     * to start silent login.
     */
    public void setConfigurationData(String configurationData, Context context) {
        if (PatchProxy.isSupport(new Object[]{configurationData, context}, this, changeQuickRedirect, false, "3b422a167fa7571aa15b83d2ada35675", 4611686018427387904L, new Class[]{String.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{configurationData, context}, this, changeQuickRedirect, false, "3b422a167fa7571aa15b83d2ada35675", new Class[]{String.class, Context.class}, Void.TYPE);
            return;
        }
        // With a context, empty data only raises a toast in internal builds and returns, keeping
        // the previous server values and objects.
        if (TextUtils.isEmpty(configurationData) && context != null) {
            if (TrainCommonUtils.isInternalBuild() && isToastConfigOpen) {
                ToastUtils.show(context, "获取服务器配置接口(getRedirectUrl)失败", true);
            }
            return;
        }
        try {
            JSONObject object = new JSONObject(configurationData);
            // An empty object such as "{}" leaves the previous server map untouched; only a
            // non-empty object replaces it.
            if (object.length() > 0) {
                // Cleared first so that keys the server no longer sends fall back to the local
                // defaults in getUrl.
                urlServerConfigMap.clear();
                Iterator<String> iterator = object.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // getString turns nested objects into their JSON text, which Gson then parses
                    // for the direct-connect keys.
                    String value = object.getString(key);
                    // With a manual configuration in force, this key is not parsed; it falls
                    // through and its raw text is stored in the server map like any other key.
                    if (TextUtils.equals(key, "directConnectSource") && !isOperatedConfiguration) {
                        try {
                            // A parse failure is printed and the previous object is kept.
                            directConnectSource = new Gson().fromJson(value, DirectConnectConfiguration.DirectConnectSource.class);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        continue;
                    }
                    if (TextUtils.equals(key, "directConnectUrl")) {
                        try {
                            directConnectUrl = new Gson().fromJson(value, DirectConnectConfiguration.DirectConnectUrl.class);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        continue;
                    }
                    if (TextUtils.equals(key, "directConnectExpireTime")) {
                        try {
                            directConnectExpireTime = new Gson().fromJson(value, DirectConnectConfiguration.DirectConnectExpireTime.class);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        continue;
                    }
                    // Every other key is a page address or a setting read later through getUrl.
                    urlServerConfigMap.put(key, value);
                }
            }
        } catch (JSONException exception) {
            // A JSON error is printed; entries added before the error stay in the map.
            exception.printStackTrace();
        }
        // 用户已指定下载JS，或者服务器配置的JS地址与本地已下载的一致且当前加载的JS版本与之不同
        boolean isNeedDownLoadJs = !TextUtils.isEmpty(getUrl("direct12306JSURL"))
                && TextUtils.equals(getUrl("direct12306JSURL"), getJsCdnUrl(context));
        // Needs an init when no script name is recorded in this process, or when the recorded name
        // differs from the one taken from the saved address.
        boolean isNeedInitJs = false;
        if (TextUtils.isEmpty(jsFileName) || !TextUtils.equals(jsFileName, FileUtils.parseFileName(getJsCdnUrl(context)))) {
            isNeedInitJs = true;
        }
        // The user flag always rebuilds the runtime from disk. Otherwise the rebuild happens only
        // when the script on disk was saved for the configured address and is not the one already
        // recorded.
        if (isDownloadJsByUser || (isNeedDownLoadJs && isNeedInitJs)) {
            initJSCode(context);
        }
        // Login starts whenever the disk copy matches the configured address, even if no rebuild
        // happened; silentLogin itself returns early while routing goes to the server.
        if (isNeedDownLoadJs) {
            silentLogin(context);
        }
        // Logs the raw configuration text to both logs, including when it failed to parse.
        ExceptionReporter.log("===========configurationSystem===================" + configurationData);
        JsLogUtils.log("configurationSystem", configurationData);
    }

    /**
     * 人为设置了配置系统，以设置的为准
     */
    public void setIsOperatedConfiguration(boolean isOperatedConfiguration) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isOperatedConfiguration ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7676a4e9d51f5f0444f96244165022b9", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isOperatedConfiguration ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7676a4e9d51f5f0444f96244165022b9", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Outside internal builds the call is ignored, so the flag stays false and the server's
        // directConnectSource is always parsed.
        if (TrainCommonUtils.isInternalBuild()) {
            this.isOperatedConfiguration = isOperatedConfiguration;
        }
    }

    public boolean getIsOperatedConfiguration() {
        return isOperatedConfiguration;
    }

    public void setConfigurationSystem(Context context, DirectConnectConfiguration.DirectConnectSource directConnectSource) {
        if (PatchProxy.isSupport(new Object[]{context, directConnectSource}, this, changeQuickRedirect, false, "3849f770505ee8b8682e551a5c106da7", 4611686018427387904L, new Class[]{Context.class, DirectConnectConfiguration.DirectConnectSource.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, directConnectSource}, this, changeQuickRedirect, false, "3849f770505ee8b8682e551a5c106da7", new Class[]{Context.class, DirectConnectConfiguration.DirectConnectSource.class}, Void.TYPE);
            return;
        }
        // Only internal builds accept a hand-set routing source; pair it with
        // setIsOperatedConfiguration(true) so the next server apply does not overwrite it.
        if (TrainCommonUtils.isInternalBuild()) {
            this.directConnectSource = directConnectSource;
            if (isToastConfigOpen) {
                ToastUtils.show(context, "配置系统设置成功");
            }
        }
    }

    public void updateBookTime(Context context, TrainSwitch12306.BookTime bookTime) {
        if (PatchProxy.isSupport(new Object[]{context, bookTime}, this, changeQuickRedirect, false, "a614d756cced50a8d972808205264256", 4611686018427387904L, new Class[]{Context.class, TrainSwitch12306.BookTime.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, bookTime}, this, changeQuickRedirect, false, "a614d756cced50a8d972808205264256", new Class[]{Context.class, TrainSwitch12306.BookTime.class}, Void.TYPE);
            return;
        }
        // A null window is ignored, so the previous in-memory and stored values remain.
        if (bookTime == null) {
            return;
        }
        this.bookTime = bookTime;
        String json = new Gson().toJson(bookTime);
        // Saved under the same key initBookTime reads; apply writes to disk in the background.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(PREF_NAME + BOOK_TIME_PARAMS, json).apply();
    }

    /**
     * Looks a key up in the server map first and falls back to the local defaults when the server
     * value is missing or empty. An empty key gives "", and a key in neither map gives null.
     */
    public String getUrl(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "ce91866a549df51f30f1286c0c82a56f", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "ce91866a549df51f30f1286c0c82a56f", new Class[]{String.class}, String.class);
        }
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        String url = urlServerConfigMap.get(type);
        // Example: a server value "" for orderListUrl is treated as absent, so the built-in list
        // address is returned.
        if (TextUtils.isEmpty(url)) {
            url = urlLocalConfigMap.get(type);
        }
        return url;
    }

    public boolean isJsRuntimeNormal() {
        return isJsRuntimeNormal;
    }

    /**
     * Setting false sends every action to the server until it is set back to true.
     */
    public void setIsJsRuntimeNormal(boolean isJsRuntimeNormal) {
        this.isJsRuntimeNormal = isJsRuntimeNormal;
    }

    /**
     * Writes a static field, so the choice holds for the whole process. While set, downloads never
     * replace the disk script and a pending update no longer forces server routing.
     */
    public void setIsDownloadJsByUser(boolean isDownloadJsByUser) {
        this.isDownloadJsByUser = isDownloadJsByUser;
    }

    public String getDirectConnectUrl(String actionName) {
        // Gives "" when the server sent a value that parsed to null; otherwise the URL object
        // resolves the action name.
        return PatchProxy.isSupport(new Object[]{actionName}, this, changeQuickRedirect, false, "147e62d9260454700dccca4840a9be1e", 4611686018427387904L, new Class[]{String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{actionName}, this, changeQuickRedirect, false, "147e62d9260454700dccca4840a9be1e", new Class[]{String.class}, String.class) : directConnectUrl == null ? "" : directConnectUrl.getDirectConnectUrl(actionName);
    }

    public boolean isConnectToI(String actionName) {
        if (PatchProxy.isSupport(new Object[]{actionName}, this, changeQuickRedirect, false, "c9cea3f445f5a749f1b47aa135d91369", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{actionName}, this, changeQuickRedirect, false, "c9cea3f445f5a749f1b47aa135d91369", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Uses getRequestType, so the fallback to the server also makes this false.
        int constant = getRequestType(actionName);
        return constant == TYPE_I_MOBILE_ANDROID || constant == TYPE_I_WWW
                || constant == TYPE_I_MOBILE_IOS;
    }

    public int getRequestType(String actionName) {
        // Gives TYPE_SERVER whenever isNeedChange2Server holds; otherwise the routing source
        // decides per action.
        return PatchProxy.isSupport(new Object[]{actionName}, this, changeQuickRedirect, false, "aada9bf87b269b251378d53e2272654d", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{actionName}, this, changeQuickRedirect, false, "aada9bf87b269b251378d53e2272654d", new Class[]{String.class}, Integer.TYPE)).intValue() : isNeedChange2Server() ? TYPE_SERVER : directConnectSource.getRequestValue(actionName);
    }

    /**
     * Checks, in order: a broken runtime, a pending script update (ignored when the user supplied
     * the script), and the booking window. Any one of them sends traffic to the server.
     */
    private boolean isNeedChange2Server() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1db14131084487b2e0b4769ba7f9efa9", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1db14131084487b2e0b4769ba7f9efa9", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (!isJsRuntimeNormal) {
            return true;
        }
        // A pending update means the runtime may not match the configured script, so the direct
        // path is avoided until the update is loaded.
        if (isJsNeedUpdate && !isDownloadJsByUser) {
            return true;
        }
        return !isInServiceTimeFor12306();
    }

    /**
     * 是否在12306服务时间内
     */
    public boolean isInServiceTimeFor12306() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "773637fd9d9fdb40971db6648e605605", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "773637fd9d9fdb40971db6648e605605", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // With no window loaded both bounds are null, and DateUtils.isNowBetween decides what that
        // means.
        String startTime = bookTime == null ? null : bookTime.getBookStartTime();
        String endTime = bookTime == null ? null : bookTime.getBookEndTime();
        return DateUtils.isNowBetween(startTime, endTime);
    }

    public int getTimeout(String actionName) {
        // Delegates per action to the expire-time object from the latest server apply.
        return PatchProxy.isSupport(new Object[]{actionName}, this, changeQuickRedirect, false, "8ab6acadbc89306a19ccb2aa6e5a81d7", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{actionName}, this, changeQuickRedirect, false, "8ab6acadbc89306a19ccb2aa6e5a81d7", new Class[]{String.class}, Integer.TYPE)).intValue() : directConnectExpireTime.getTimeout(actionName);
    }

    public boolean isConnectTo12306(String actionName) {
        if (PatchProxy.isSupport(new Object[]{actionName}, this, changeQuickRedirect, false, "0cc5163035434a363fdc360aaeb0efbf", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{actionName}, this, changeQuickRedirect, false, "0cc5163035434a363fdc360aaeb0efbf", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Any type other than TYPE_SERVER counts, including the native types 4 to 6.
        int constant = getRequestType(actionName);
        return constant != TYPE_SERVER;
    }

    public DirectConnectConfiguration.DirectConnectSource getDirectConnectSource() {
        return directConnectSource;
    }

    public DirectConnectConfiguration.DirectConnectUrl getDirectConnectUrl() {
        return directConnectUrl;
    }

    public boolean isNeedRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2001de243f58d48ba288228863bd76c5", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2001de243f58d48ba288228863bd76c5", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Read by callers to decide whether fetchConfiguration needs to run.
        return isNeedRequest.get();
    }

    public void setIsNeedRequest(boolean isNeedRequest) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isNeedRequest ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "46267cf01278d28a732fdd2e7a372962", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isNeedRequest ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "46267cf01278d28a732fdd2e7a372962", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.isNeedRequest.set(isNeedRequest);
    }

    public void setCurrentPage(int currentPage) {
        // Read when a downloaded script has been saved: pages before PAGE_SEAT_DETAIL load it at
        // once, later pages defer it.
        this.currentPage = currentPage;
    }

    public int getJsLoadSuccessPage() {
        // Holds currentPage as it was when the last downloaded script was saved; stays 0
        // (PAGE_FRONT) if none was saved in this process.
        return jsLoadSuccessPage;
    }

    /**
     * JS是否需要更新
     */
    public boolean isJsNeedUpdate() {
        return isJsNeedUpdate;
    }

    /**
     * Toast配置是否开启
     */
    public boolean isToastConfigOpen() {
        return isToastConfigOpen;
    }

    /**
     * 设置Toast开关状态
     */
    public void setToastConfigStatus(boolean toastConfigStatus) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(toastConfigStatus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5e9cb6e508fa893bbec466a4dfa20c91", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(toastConfigStatus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5e9cb6e508fa893bbec466a4dfa20c91", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (TrainCommonUtils.isInternalBuild()) {
            this.isToastConfigOpen = toastConfigStatus;
        }
    }

    /**
     * JS文件加载结果上报
     */
    public void reportJSLoadStatus(Context context) {
        // Reports nothing unless the routing source includes the 12306 direct connection.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "272cda3288e659ccac9b28955bc1cc42", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "272cda3288e659ccac9b28955bc1cc42", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (!getInstance().getDirectConnectSource().isContainsDirectConnect12306()) {
            return;
        }
        int status = JS_LOAD_SUCCESS_FRONT_PAGE;
        // A pending update reports 5205. Otherwise a script saved on the front page, or no save in
        // this process (page 0), reports 5203, and any other page reports 5204. Example: saved
        // while currentPage was 1 gives 5204.
        if (getInstance().isJsNeedUpdate()) {
            status = JS_LOAD_FAILED;
        } else if (getInstance().getJsLoadSuccessPage() == PAGE_FRONT) {
            status = JS_LOAD_SUCCESS_FRONT_PAGE;
        } else {
            status = JS_LOAD_SUCCESS_TRAIN_LIST_PAGE;
        }
        // The status becomes the event's result code, with empty log and error texts.
        TrainLog event = new TrainLog(0, CAT_REPORT_NAME_JS_LOAD_SUCCESS, 0L).setResultTrackInfo(status, "", "");
        TrainReporter.biz(context, event);
    }

    public static ConfigurationSystem getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c695a97116ba3c027deedf0bc08f4769", 4611686018427387904L, new Class[0], ConfigurationSystem.class)) {
            return (ConfigurationSystem) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c695a97116ba3c027deedf0bc08f4769", new Class[0], ConfigurationSystem.class);
        } else {
            // Double-checked locking: the unsynchronised read skips the lock once the instance
            // exists, and the second check stops two threads from both constructing it.
            if (sConfigurationSystem == null) {
                synchronized (ConfigurationSystem.class) {
                    if (sConfigurationSystem == null) {
                        sConfigurationSystem = new ConfigurationSystem();
                    }
                }
            }
            return sConfigurationSystem;
        }
    }

    private void initPreloadConfig(FeUrlConfigBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "7329a96bbbc80f34d7f5b7131dabb7e5", 4611686018427387904L, new Class[]{FeUrlConfigBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "7329a96bbbc80f34d7f5b7131dabb7e5", new Class[]{FeUrlConfigBean.class}, Void.TYPE);
            return;
        }
        // A null bean leaves the request cache as it was.
        if (bean != null) {
            try {
                JSONObject jsonObject = new JSONObject(bean.jsonData);
                // Expects jsonData to hold a "preloadSwitch" object with an integer "time" in
                // seconds and a boolean "preload"; a missing key throws JSONException, which is
                // printed, and the cache is not reconfigured.
                JSONObject preload = jsonObject.getJSONObject("preloadSwitch");
                // 缓存时间
                int second = preload.getInt("time");
                // 开关
                boolean open = preload.getBoolean("preload");
                // Multiplying by 1000L does the arithmetic in long, so large second counts do not
                // overflow int; example: time 30 gives 30000 ms.
                RequestCache.getInstance().configure(open, second * 1000L);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void fetchConfiguration(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7fffecc9b706dac49b171959b329f933", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7fffecc9b706dac49b171959b329f933", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The stored booking window is loaded before the request, so routing decisions made while
        // the request is in flight can already use it.
        initBookTime(context);
        String agentName = TrainAgentUtils.getAgentName();
        // The request runs on the io scheduler and both handlers run on the main thread.
        TrainRestAdapter.getInstance(context).getRedirectUrl(agentName, "9.3.0.65")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FeUrlConfigBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(FeUrlConfigBean feUrlConfigBean) {
                        if (PatchProxy.isSupport(new Object[]{feUrlConfigBean}, this, changeQuickRedirect, false, "22a067ed114fc18f95b9906e20735419", 4611686018427387904L, new Class[]{FeUrlConfigBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{feUrlConfigBean}, this, changeQuickRedirect, false, "22a067ed114fc18f95b9906e20735419", new Class[]{FeUrlConfigBean.class}, Void.TYPE);
                            return;
                        }
                        // Marked done even when the bean is null, so a null response does not
                        // trigger another fetch.
                        ConfigurationSystem.getInstance().setIsNeedRequest(false);
                        //预请求配置设定
                        initPreloadConfig(feUrlConfigBean);
                        // 配置参数
                        if (feUrlConfigBean != null && context != null) {
                            // 配置服务器返回的json数据
                            ConfigurationSystem.getInstance().setConfigurationData(feUrlConfigBean.jsonData, context);
                            //Ip上报
                            IpReporter.parseIpList(feUrlConfigBean);
                            // The IP reporter is set up once per process: enabled stays true after
                            // the first time the parsed IP list is non-empty.
                            if (context != null && !IpReporter.enabled && !CollectionUtils2.isEmpty(IpReporter.ipList)) {
                                new IpReporter(context).setIP();
                                IpReporter.enabled = true;
                            }
                            // Logs the raw configuration JSON as a train event.
                            TrainLog event = new TrainLog(ConfigurationSystem.class, "ConfigurationData", null, feUrlConfigBean.jsonData, null);
                            TrainReporter.log(context, event);
                        }
                        // 下载JS文件
                        String requestJsUrl = getUrl("direct12306JSURL");
                        // Runs after the configuration has been applied, so getUrl already sees
                        // the server's script address. With no such address the local default ""
                        // is used, which only clears isJsNeedUpdate.
                        requestJSFile(context, requestJsUrl);
                    }
                }, new Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(final Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "78e6d2485c1d0772279feba5fc75fdfc", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "78e6d2485c1d0772279feba5fc75fdfc", new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        // A failed fetch allows the next caller to request again.
                        ConfigurationSystem.getInstance().setIsNeedRequest(true);
                        ExceptionReporter.report(throwable);
                        if (TrainCommonUtils.isInternalBuild() && isToastConfigOpen) {
                            // The failure toast appears only for Activity contexts in internal
                            // builds with toasts on.
                            if (context != null && context instanceof Activity) {
                                ToastUtils.show(context, "获取服务器配置接口(getRedirectUrl)失败", true);
                            }
                        }
                    }
                });
        // Set right after subscribing, so isNeedRequest reads false while the request is in
        // flight; only the error handler sets it back to true.
        getInstance().setIsNeedRequest(false);
    }

    /**
     * 下载JS文件
     */
    public void requestJSFile(Context context, String requestJsUrl, final int loadTimes) {
        // loadTimes 0 is the first attempt and 1 the single retry; any failure with loadTimes 0
        // calls this method again with 1, and a failure with 1 only shows a toast.
        if (PatchProxy.isSupport(new Object[]{context, requestJsUrl, Integer.valueOf(loadTimes)}, this, changeQuickRedirect, false, "d0964049f399f43ec2dfcdd6dce3e4af", 4611686018427387904L, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, requestJsUrl, Integer.valueOf(loadTimes)}, this, changeQuickRedirect, false, "d0964049f399f43ec2dfcdd6dce3e4af", new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Nothing is fetched when the address is empty or equals the saved one; the else branch
        // then clears the pending-update flag.
        if (!TextUtils.isEmpty(requestJsUrl) && !TextUtils.equals(requestJsUrl, getJsCdnUrl(context))) {
            // Final directory of the saved script: the app files directory plus BASE_PATH.
            final String desDir = FileUtils.getFilesDirPath(context) + BASE_PATH;
            // 记录下载耗时，上报使用
            final long beginTimeStamp = DateUtils.currentTimeMillis();
            // 设置检测需要更新标志位
            isJsNeedUpdate = true;
            final String finalRequestJsUrl = requestJsUrl;
            // Only subscribeOn is set, so both callbacks run on an io thread; that is why their
            // toasts go through showToast, which posts to the main looper.
            TrainRestAdapter.getInstance(context).downloadJSData(requestJsUrl).subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(new Action1<ResponseBody>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void call(ResponseBody responseBody) {
                            if (PatchProxy.isSupport(new Object[]{responseBody}, this, changeQuickRedirect, false, "9b2af8b879ed95d8a2e3e5194aaac2dc", 4611686018427387904L, new Class[]{ResponseBody.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{responseBody}, this, changeQuickRedirect, false, "9b2af8b879ed95d8a2e3e5194aaac2dc", new Class[]{ResponseBody.class}, Void.TYPE);
                                return;
                            }
                            // 用户手动提供履约JS的情况下，下载JS文件不覆盖现在运行环境的JS文件
                            if (isDownloadJsByUser) {
                                // Returning here leaves isJsNeedUpdate true, but
                                // isNeedChange2Server ignores it while the user flag is set.
                                return;
                            }
                            String jsContent;
                            try {
                                jsContent = responseBody.string();
                            } catch (IOException e) {
                                // Reaches the error action below, as a failed download.
                                throw new RuntimeException(e);
                            }
                            // 写临时缓存文件
                            File tempFilePath = FileUtils.writeTextFile(jsContent, FileUtils.getFilesDirPath(context) + TEMP_BASE_PATH);
                            // 计算临时缓存文件MD5
                            String tempFileMd5 = Md5Utils.computeMd5(tempFilePath);
                            // MD5对比，JS地址中的文件名即为MD5
                            if (TextUtils.equals(tempFileMd5, FileUtils.parseFileName(finalRequestJsUrl))) {
                                // On an MD5 match the script is saved as link12306.js, its address
                                // recorded, success (status 0) reported, and a toast shown before
                                // deciding when to load it.
                                try {
                                    // 保存JS内容到文件
                                    FileUtils.saveStringToFile(jsContent, desDir, "link12306.js");
                                    // 保存当前的jscdn地址
                                    saveJsCdnUrl(finalRequestJsUrl, context);
                                    // 统计下载成功
                                    reportDownloadJs(beginTimeStamp, 0, "", "", context);
                                    // 成功加Toast
                                    showToast(context, "下载JS成功，版本：" + FileUtils.parseFileName(finalRequestJsUrl));
                                    // On seat detail or order submission the running runtime is
                                    // left alone and the flag stays true. The next
                                    // fetchConfiguration rebuilds from disk in
                                    // setConfigurationData, then clears the flag in requestJSFile
                                    // because the address now equals the saved one.
                                    if (currentPage >= ConfigurationSystem.PAGE_SEAT_DETAIL) {
                                        isJsNeedUpdate = true;
                                    } else {
                                        // 重新初始化JS
                                        initJSCode(context);
                                        //处于可以初始化的页面开始静默登录
                                        silentLogin(context);
                                        // Cleared only after init and login have been started, so
                                        // routing returns to the direct path with the new script.
                                        isJsNeedUpdate = false;
                                    }
                                    // Recorded in both branches, so a deferred load still reports
                                    // the page where the save happened.
                                    jsLoadSuccessPage = currentPage;
                                } catch (Exception e) {
                                    // Any exception in the save block, including one from
                                    // initJSCode or silentLogin, is reported with code 5200.
                                    e.printStackTrace();
                                    // 统计下载成功后，写文件失败
                                    reportDownloadJs(beginTimeStamp, JS_FILE_ERROR_WRITE_DISK_FAILED, "write js file to disk failed", Throwables.getStackTraceAsString(e), context);
                                    // One retry only; after a second failure isJsNeedUpdate stays
                                    // true and routing stays on the server.
                                    if (loadTimes == 0) {
                                        // 失败后重试一次
                                        requestJSFile(context, finalRequestJsUrl, 1);
                                        // Toast提示
                                        showToast(context, "下载JS失败，版本：" + FileUtils.parseFileName(finalRequestJsUrl) + "，重试一次");
                                    } else {
                                        // Toast提示
                                        showToast(context, "下载JS失败，版本：" + FileUtils.parseFileName(finalRequestJsUrl));
                                    }
                                }
                            } else {
                                // md5 对比不上
                                reportDownloadJs(beginTimeStamp, JS_FILE_ERROR_MD5_COMPARED_FAILED, "js md5 compare failed", "", context);
                                // A mismatch is reported as 5201 and follows the same single-retry
                                // rule.
                                if (loadTimes == 0) {
                                    // 失败后重试一次
                                    requestJSFile(context, finalRequestJsUrl, 1);
                                    // Toast提示
                                    showToast(context, "下载JS MD5对比失败，版本：" + FileUtils.parseFileName(finalRequestJsUrl) + "，重试一次");
                                } else {
                                    // Toast提示
                                    showToast(context, "下载JS MD5对比失败，版本：" + FileUtils.parseFileName(finalRequestJsUrl));
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void call(Throwable throwable) {
                            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "6a6301851b9893a90c792943a874d008", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "6a6301851b9893a90c792943a874d008", new Class[]{Throwable.class}, Void.TYPE);
                                return;
                            }
                            // Covers network errors and the rethrown read failure above; it is
                            // reported as 5202 with the stack trace and follows the same
                            // single-retry rule.
                            throwable.printStackTrace();
                            long endTimeStamp = System.currentTimeMillis();
                            reportDownloadJs(beginTimeStamp, JS_FILE_ERROR_DOWNLOAD_JS_FAILED, "download js failed", Throwables.getStackTraceAsString(throwable), context);
                            if (loadTimes == 0) {
                                // 失败后重试一次
                                requestJSFile(context, finalRequestJsUrl, 1);
                                // Toast提示
                                showToast(context, "下载JS失败，版本：" + FileUtils.parseFileName(finalRequestJsUrl) + "，重试一次");
                            } else {
                                // Toast提示
                                showToast(context, "下载JS失败，版本：" + FileUtils.parseFileName(finalRequestJsUrl));
                            }
                        }
                    });
        } else {
            // 如果要更新的js地址准备下载的就是现有JS文件的地址，isJsNeedUpdate = false
            isJsNeedUpdate = false;
        }
    }

    /**
     * Shows a toast in internal builds with toasts on. Posting to the context's main looper makes
     * it work from the io-thread download callbacks, and any exception is logged instead of
     * thrown.
     */
    private void showToast(final Context context, final String toastMsg) {
        if (PatchProxy.isSupport(new Object[]{context, toastMsg}, this, changeQuickRedirect, false, "5272af815e0fe97496afbf8519a85a75", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, toastMsg}, this, changeQuickRedirect, false, "5272af815e0fe97496afbf8519a85a75", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        try {
            if (TrainCommonUtils.isInternalBuild() && isToastConfigOpen) {
                new Handler(context.getMainLooper()).post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5082d93732a74b1b9f75830d5c1fb96b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5082d93732a74b1b9f75830d5c1fb96b", new Class[0], Void.TYPE);
                        } else {
                            ToastUtils.show(context, toastMsg);
                        }
                    }
                });
            }
        } catch (Exception e) {
            ExceptionReporter.log(Log.getStackTraceString(e));
        }
    }

    /**
     * JS下载结果上报
     *
     * @param beginTimeStamp 开始时间
     * @param status         error 状态码
     * @param log            上报的业务日志
     */
    private void reportDownloadJs(long beginTimeStamp, int status, String log, String errorMsg, final Context context) {
        // Reports the elapsed time since beginTimeStamp with the given status; status 0 means
        // success. Example: a begin of 1000 and an end of 1450 report 450 ms.
        if (PatchProxy.isSupport(new Object[]{new Long(beginTimeStamp), new Integer(status), log, errorMsg, context}, this, changeQuickRedirect, false, "13aa406298074d6510c65f387714ef76", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE, String.class, String.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(beginTimeStamp), new Integer(status), log, errorMsg, context}, this, changeQuickRedirect, false, "13aa406298074d6510c65f387714ef76", new Class[]{Long.TYPE, Integer.TYPE, String.class, String.class, Context.class}, Void.TYPE);
            return;
        }
        // Wraps the context as a report source that has no user train info.
        final TrainReportSource trainReportSource = new TrainReportSource() {
            @Override
            public Context getContext() {
                return context;
            }

            @Override
            public UserTrainInfo getUserTrainInfo() {
                return null;
            }
        };

        long endTimeStamp = DateUtils.currentTimeMillis();
        TrainLog event = new TrainLog(0, "js_download", null, endTimeStamp - beginTimeStamp).setResultTrackInfo(status, log, errorMsg);
        TrainReporter.biz(trainReportSource, event);

    }

    /**
     * 下载JS文件，可选择同时保存到磁盘
     */
    public rx.Observable<String> getJSFile(final Context context, final String jsDownloadUrl, final boolean saveToDisk) {
        // Returns an Observable that downloads the script, saves it and records its address only
        // when saveToDisk is set, and always records its file name in jsFileName. No MD5 check is
        // made here.
        if (PatchProxy.isSupport(new Object[]{context, jsDownloadUrl, Byte.valueOf(saveToDisk ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "50e78abf7b44615f71620e117132e860", 4611686018427387904L, new Class[]{Context.class, String.class, Boolean.TYPE}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{context, jsDownloadUrl, Byte.valueOf(saveToDisk ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "50e78abf7b44615f71620e117132e860", new Class[]{Context.class, String.class, Boolean.TYPE}, rx.Observable.class);
        }
        final String desDir = FileUtils.getFilesDirPath(context) + BASE_PATH;
        // retry(2) resubscribes the whole chain, download included, up to two more times after an
        // error, so at most three attempts are made.
        return TrainRestAdapter.getInstance(context).downloadJSData(jsDownloadUrl).flatMap(new Func1<ResponseBody, rx.Observable<String>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public rx.Observable<String> call(ResponseBody responseBody) {
                        if (PatchProxy.isSupport(new Object[]{responseBody}, this, changeQuickRedirect, false, "9850dc39920e23698054d963c4a798c2", 4611686018427387904L, new Class[]{ResponseBody.class}, rx.Observable.class)) {
                            return (rx.Observable<String>) PatchProxy.accessDispatch(new Object[]{responseBody}, this, changeQuickRedirect, false, "9850dc39920e23698054d963c4a798c2", new Class[]{ResponseBody.class}, rx.Observable.class);
                        }
                        try {
                            String jsContent = responseBody.string();
                            if (saveToDisk) {
                                FileUtils.saveStringToFile(jsContent, desDir, JS_NAME);
                                // 保存当前的jscdn地址
                                saveJsCdnUrl(jsDownloadUrl, context);
                            }
                            // Updated even when nothing is saved, so the recorded name can differ
                            // from the file on disk.
                            jsFileName = FileUtils.parseFileName(jsDownloadUrl);
                            return rx.Observable.just(jsContent);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Returned as an error so that retry sees the read failure too.
                            return rx.Observable.error(e);
                        }
                    }
                }).retry(2L);
    }

    /**
     * With the user flag set, no configured script is fetched, so the user's script on disk stays
     * in use.
     */
    private void requestJSFile(Context context, String requestJsUrl) {
        if (PatchProxy.isSupport(new Object[]{context, requestJsUrl}, this, changeQuickRedirect, false, "507331998ebd3cdd5562d2700af57e18", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, requestJsUrl}, this, changeQuickRedirect, false, "507331998ebd3cdd5562d2700af57e18", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        // 用户使用打开了本地JS文件的开关，必须要使用本地JS文件，即使跟H5提供的js有冲突
        if (isDownloadJsByUser) {
            return;
        }
        // Starts the first attempt; a failure may retry once.
        requestJSFile(context, requestJsUrl, 0);
    }

    private static void saveJsCdnUrl(String jsCdnUrl, Context context) {
        if (PatchProxy.isSupport(new Object[]{jsCdnUrl, context}, null, changeQuickRedirect, true, "12cdfe2407fa80a8ebbe894283216aeb", 4611686018427387904L, new Class[]{String.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsCdnUrl, context}, null, changeQuickRedirect, true, "12cdfe2407fa80a8ebbe894283216aeb", new Class[]{String.class, Context.class}, Void.TYPE);
            return;
        }
        // apply writes asynchronously; the in-memory preferences give the new value at once to
        // getJsCdnUrl.
        getLink12306JsCdnUrl(context).edit().
                putString(PREFERENCE_LINK_12306_JS_CDN_URL, jsCdnUrl).apply();
    }

    private static String getJsCdnUrl(Context context) {
        // Gives "" when no script address has been saved.
        return PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "4795b9229beb549a084429b798efb33a", 4611686018427387904L, new Class[]{Context.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "4795b9229beb549a084429b798efb33a", new Class[]{Context.class}, String.class) : getLink12306JsCdnUrl(context).getString(PREFERENCE_LINK_12306_JS_CDN_URL, "");
    }

    private static SharedPreferences getLink12306JsCdnUrl(Context context) {
        return PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "eff17b0e4d8107e174a14a585198c59b", 4611686018427387904L, new Class[]{Context.class}, SharedPreferences.class) ? (SharedPreferences) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "eff17b0e4d8107e174a14a585198c59b", new Class[]{Context.class}, SharedPreferences.class) : context.getSharedPreferences("train_link_12306_js_cdn", Context.MODE_PRIVATE);
    }

    /**
     * Loads the script from disk into the JS runtime and then calls trainInit. An empty or missing
     * file is logged and nothing else happens: no runtime rebuild and no trainInit.
     */
    private void initJSCode(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "33e10dd3d52efaad4ba53444956cfcff", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "33e10dd3d52efaad4ba53444956cfcff", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // getJSCode also refreshes jsFileName, which the success toast below shows.
        String jsContent = getJSCode(context);
        if (TextUtils.isEmpty(jsContent)) {
            CodeLogger.log(ConfigurationSystem.class, "ConfigurationSystem:got js file but content is null");
            if (TrainCommonUtils.isInternalBuild() && isToastConfigOpen) {
                ToastUtils.show(context, "got js file but content is null");
            }
            return;
        } else {
            // The application context is passed so the runtime does not hold on to an Activity.
            JsRuntimeHelper.initRuntime(context.getApplicationContext(), jsContent);
        }
        if (TrainCommonUtils.isInternalBuild() && isToastConfigOpen) {
            new Handler(context.getMainLooper()).post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "574b5e64c4490bf682ebcb798925b52f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "574b5e64c4490bf682ebcb798925b52f", new Class[0], Void.TYPE);
                    } else {
                        ToastUtils.show(context, "初始化JS成功，版本：" + jsFileName);
                    }
                }
            });
        }


        // Runs after the runtime is rebuilt so that the script's own init sees the new code.
        trainInit(context);
    }

    public static String getJSCode(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "7aba16aa981b414603835132cc677edc", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "7aba16aa981b414603835132cc677edc", new Class[]{Context.class}, String.class);
        }
        // Path of the saved script: files directory, then link12306, then link12306.js.
        String filePath = FileUtils.getFilesDirPath(context) + BASE_PATH + File.separator + JS_NAME;
        // The name comes from the saved address and is recorded even when the file turns out to be
        // empty.
        jsFileName = FileUtils.parseFileName(getJsCdnUrl(context));
        String code = FileReadUtils.readFile(filePath);
        // An empty or missing file clears the saved address, so the next requestJSFile sees the
        // configured address as different and downloads again.
        if (TextUtils.isEmpty(code)) {
            saveJsCdnUrl("", context);
        }
        return code;
    }

    /**
     * Loads the 12306 script again, from the local test address in test mode and from the
     * configured address otherwise, and builds the JS runtime from it; the view gives the context.
     */
    public static void updateJs(android.view.View view) {
        // The application context is used for the download and the runtime, so the view's Activity
        // is not kept by the callbacks.
        final Context context = view.getContext().getApplicationContext();
        String url = TrainDebugMenu.isTestModeOn ? TrainDebugMenu.testScriptUrl : getInstance().getUrl("direct12306JSURL");
        // Passes false, so neither the disk file nor the saved address changes; only the running
        // runtime and jsFileName are updated.
        getInstance().getJSFile(context, url, false).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String script) {
                        JsRuntimeHelper.initRuntime(context, script);
                        getInstance().trainInit(context);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ExceptionReporter.report(throwable);
                    }
                });
    }

    /**
     * Puts back the local page addresses that hold until the server's configuration replaces them.
     */
    public static void initEzPassUrls() {
        // Only the local table is refilled; server values remain in their map and still take
        // precedence in getUrl.
        getInstance().initLocalUrlConfig();
    }

    public static String getCurrentJsFileName() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "70a2a37ae783c2d53d8f8b23bf115209", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "70a2a37ae783c2d53d8f8b23bf115209", new Class[0], String.class);
        } else {
            // Null until getJSCode or getJSFile has run in this process.
            return jsFileName;
        }
    }

    /**
     * 调用JS环境的trainInit方法
     */
    public void trainInit(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b198ff951e6102052fcaf8a3a74869eb", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b198ff951e6102052fcaf8a3a74869eb", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // JS环境不可用
        if (isNeedChange2Server()) {
            return;
        }
        // The login action is checked because init is needed only when 12306 login goes direct.
        if (getInstance().getRequestType("TRAIN_LOGIN_12306") == ConfigurationSystem.TYPE_SERVER) {
            return;
        }
        try {
            // Calls the script's trainInit with an empty JSON object; a runtime without code
            // throws JsCodeMissingException, which is printed.
            JsRuntimeHelper.getOrCreateRuntime(context).callControllerMethod("trainInit", new Object[]{new JSONObject()});
        } catch (JsCodeMissingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 12306静默登录
     */
    public void silentLogin(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f019d1b665193e22f5d1cc11d3e93516", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f019d1b665193e22f5d1cc11d3e93516", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        //1、需要切换到server时不做静默登录
        if (isNeedChange2Server()) {
            return;
        }
        //2、登录走server时不做静默登录
        if (getInstance().getRequestType("TRAIN_LOGIN_12306") == ConfigurationSystem.TYPE_SERVER) {
            return;
        }
        // 3、开始静默登录

        final long timeout = getInstance().getTimeout("TRAIN_LOGIN_12306");
        // Runs on io and reports on the main thread; the timeout comes from the expire-time
        // configuration for the login action.
        Train12306LoginModule.loginWith12306(context, 0, timeout, null)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TrainBaseModel<Login12306Result>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(TrainBaseModel<Login12306Result> loginTrainBaseModel) {
                        if (PatchProxy.isSupport(new Object[]{loginTrainBaseModel}, this, changeQuickRedirect, false, "7176eee88b1ffc1f52ed0ea50a030bb1", 4611686018427387904L, new Class[]{TrainBaseModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{loginTrainBaseModel}, this, changeQuickRedirect, false, "7176eee88b1ffc1f52ed0ea50a030bb1", new Class[]{TrainBaseModel.class}, Void.TYPE);
                            return;
                        }
                        if (TrainCommonUtils.isInternalBuild()) {
                            if (isToastConfigOpen) {
                                // Status 0 is treated as success; any other status or an error
                                // gives the failure toast in internal builds.
                                if (loginTrainBaseModel.status == 0) {
                                    ToastUtils.show(context, "Silent login success!");
                                } else {
                                    ToastUtils.show(context, "Silent login failed!");
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "19a431eb27e0e5129903211272f7f452", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "19a431eb27e0e5129903211272f7f452", new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        if (TrainCommonUtils.isInternalBuild() && isToastConfigOpen) {
                            ToastUtils.show(context, "Silent login failed!");
                        }
                    }
                });
    }
}
