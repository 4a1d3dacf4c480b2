/*
 * Collects a snapshot of device, network, locale, location and account details and hands it to a
 * Picasso JS caller as JSON. trainBaseInfo takes the context from the view controller and builds a
 * BaseInfoResponse, whose constructor creates a BaseInfoBean that reads every value at that
 * moment. The response is serialized with the shared Gson from JsRuntimeHelper and sent through
 * the callback. The caller gets the unmasked JSON, while the debug and JS logs get a copy with
 * userToken replaced. getCarrier maps the IMSI prefix, or failing that the operator code, to a
 * carrier label.
 */
package com.meituan.android.train.directconnect12306;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.dianping.picassocontroller.bridge.JsCallback;
import com.dianping.picassocontroller.vc.PicassoViewController;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.android.train.common.TrainCommonUtils;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.train.utils.JsLogUtils;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.hotel.android.compat.config.AppConfigManager;
import com.meituan.hotel.android.compat.geo.GeoLocation;
import com.meituan.hotel.android.compat.geo.LocationProvider;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.hotel.android.compat.util.ScreenUtils;

import java.io.File;
import java.io.Serializable;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

// 获取线上基础信息
// {"trainSource":"来源","uuid":"uuid",
// "battery":"电池电量","brightness":"亮度",
// "carrier":"运营商名字","cellularIP":"本地ip地址","model":"手机型号","networkType":"网络类型",
// "resolution":"屏幕分辨率","startupTime":"开机到当前启动用时长",
// "availableSystem":"当前可用系统内存","totalSystem":"系统总内存",
// "totalMemory":"手机总存储大小","wifiName":"wifi名字","wifiAddress":"wifi地址",
// "IDFA":"IDFA","userID":"userId","userToken":"用户登录时候token",
// "imei":"设备的imei","imsi":"运营商的imsi","countryCode":"国家码",
// "languageCode":"语言码","timeZone":"时区","latitude":"纬度","longitude":"经度",
// "trainPluginVersion":"火车票插件版本"}
@Keep
public final class TrainBaseInfoModule {
    public TrainBaseInfoModule() {
    }

    /**
     * Tries the IMSI first by prefix, then BaseConfig.networkOperator by exact match, and returns
     * the first label found. For example, an IMSI starting with 46001 yields the second label
     * without looking at the operator, while an empty IMSI with an operator of exactly 46003
     * yields the third. Returns an empty string when neither matches.
     */
    private static String getCarrier() {
        String carrier = BaseConfig.networkOperator;

        // Starting from an empty string instead of BaseConfig.imsi keeps the startsWith calls
        // below from failing when the IMSI is unset, and an empty string matches no prefix.
        String imsi = "";
        if (!TextUtils.isEmpty(BaseConfig.imsi)) {
            imsi = BaseConfig.imsi;
        }

        String carrierN = "";

        if (!imsi.startsWith("46000") && !imsi.startsWith("46002") && !imsi.startsWith("46007")) {
            if (!imsi.startsWith("46001") && !imsi.startsWith("46006")) {
                if (imsi.startsWith("46003") || imsi.startsWith("46005")) carrierN = "中国电信";
            } else carrierN = "中国联通";
        } else {
            carrierN = "中国移动";
        }

        // The operator fallback runs only when the IMSI gave no label, and TextUtils.equals
        // tolerates a null operator.
        if (TextUtils.isEmpty(carrierN)) {
            if (!TextUtils.equals(carrier, "46000") && !TextUtils.equals(carrier, "46002") && !TextUtils.equals(carrier, "46007")) {
                if (!TextUtils.equals(carrier, "46001") && !TextUtils.equals(carrier, "46006")) {
                    if (TextUtils.equals(carrier, "46003") || TextUtils.equals(carrier, "46005"))
                        carrierN = "中国电信";
                } else carrierN = "中国联通";
            } else {
                carrierN = "中国移动";
            }
        }

        return carrierN;
    }

    /**
     * Returns without calling the callback when there is no controller or context, so the JS side
     * then gets no reply. The callback receives the full JSON before any logging, so a
     * JSONException while masking cannot withhold the response.
     */
    public static void trainBaseInfo(PicassoViewController viewController, JSONObject rawData, JsCallback callback) {
        if (viewController == null || viewController.getContext() == null) {
            return;
        }
        String result = getTrainBaseInfoJsonString(viewController.getContext());
        try {
            callback.respond(new JSONObject(result));
            String loggable = maskUserToken(result);
            String jsLog = "JSLOG---->>native_response===========trainBaseInfoResponse===================" + loggable;
            ExceptionReporter.logDebug(jsLog);
            JsLogUtils.log("trainBaseInfoResponse", loggable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 日志中不输出用户 token
    private static String maskUserToken(String json) throws JSONException {
        // Reparses the string so the masking edits a separate object. Only data.userToken becomes
        // ***, and only when that key exists.
        JSONObject copy = new JSONObject(json);
        JSONObject data = copy.optJSONObject("data");
        if (data != null && data.has("userToken")) {
            data.put("userToken", "***");
        }
        return copy.toString();
    }

    /**
     * Synchronized on the class, so concurrent calls build and serialize one snapshot at a time.
     * The JSON carries TrainBaseModel's status 0, message success and empty requestId beside the
     * data object.
     */
    public synchronized static String getTrainBaseInfoJsonString(Context context) {
        return JsRuntimeHelper.getGson().toJson(new BaseInfoResponse(context));
    }

    @Keep
    public static class BaseInfoResponse extends TrainBaseModel<BaseInfoBean> implements Serializable {
        public BaseInfoResponse(Context context) {
            data = new BaseInfoBean(context);
        }
    }

    /**
     * A plain field holder filled entirely in its constructor. Gson writes the fields under their
     * own names except idfa, which appears as IDFA.
     */
    @Keep
    public static class BaseInfoBean implements Serializable {
        public String trainSource;//"来源"
        public String uuid;//"userUuid"
        public int battery;// "电池电量"
        public String brightness;// "亮度"
        public String carrier;// "运营商名字"
        public String cellularIP;// "本地ip地址"
        public String model;// "手机型号"
        public String networkType;// "网络类型"
        public String resolution;//"屏幕分辨率"
        public String startupTime;// "开机到当前启动用时长"，单位毫秒
        public String availableSystem;//"当前可用系统内存"
        public String totalSystem;// "系统总内存"
        public String totalMemory;// "手机总存储大小"
        public String wifiName;// "wifi名字"
        public String wifiAddress; // "wifi地址"
        public String userID;
        public String userToken;
        public String countryCode; //"国家码"
        public String languageCode;// "语言码"
        public String timeZone;// "时区"
        public String latitude;//"纬度"
        public String longitude;//"经度"

        public String trainPluginVersion;//"火车票插件版本"

        @SerializedName("IDFA")
        public String idfa;
        public String imei;
        public String imsi;

        /**
         * Each value is read once here, so the object is a snapshot of that moment.
         */
        public BaseInfoBean(Context context) {
            trainSource = TrainAgentUtils.getAgentName();
            uuid = AppConfigManager.getInstance().getUuid();
            idfa = TrainCommonUtils.formatUuid();
            battery = TrainCommonUtils.getScreenScalePercent(context);
            // Stays at 100 when the brightness setting is missing. The stored 0 to 255 setting
            // becomes a fraction, e.g. 128 gives 128/255 ≈ 0.50196, and the default 100 gives
            // about 0.392.
            int brightness_int = 100;
            try {
                brightness_int = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            float brightness_float = brightness_int / 255f;
            brightness = Float.toString(brightness_float);
            carrier = getCarrier();
            cellularIP = TrainCommonUtils.getLocalIpAddress();
            model = Build.MODEL;
            networkType = TrainCommonUtils.getNetworkType(context);
            resolution = "[" + ScreenUtils.getScreenWidth(context) + "-" + ScreenUtils.getScreenHeight(context) + "]";
            startupTime = Long.toString(SystemClock.elapsedRealtime());
            ActivityManager systemService = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            systemService.getMemoryInfo(memoryInfo);
            // Available and total RAM stay as raw byte counts, unlike totalMemory below, which is
            // formatted.
            availableSystem = Long.toString(memoryInfo.availMem);
            totalSystem = Long.toString(memoryInfo.totalMem);
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            // Capacity of the data partition is block size times block count, e.g. 4096-byte
            // blocks × 1,000,000 blocks = 4,096,000,000 bytes. That total is then turned into a
            // human-readable size string for the current locale.
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            totalMemory = Formatter.formatFileSize(context, blockSize * totalBlocks);
            wifiName = TrainCommonUtils.getWifiSsid(context);
            wifiAddress = TrainCommonUtils.getWifiMacAddress(context);
            imei = AppUtil.getIMEI1(context); // imei 号
            imsi = BaseConfig.imsi; // imsi 号


            GeoLocation location = LocationProvider.getLocation(context);
            // Without a location fix, both coordinates become empty strings rather than null.
            latitude = location == null ? "" : Double.toString(location.getLatitude()); // 纬度
            longitude = location == null ? "" : Double.toString(location.getLongitude()); // 经度
            // Any failure here is swallowed, leaving the three locale fields null.
            try {
                languageCode = Locale.getDefault().getLanguage();
                countryCode = Locale.getDefault().getCountry();
                timeZone = TimeZone.getDefault().getID();
            } catch (Exception e) {
            }

            trainPluginVersion = "9.3.0.65"; // 版本号

            userID = String.valueOf(UserManager.getInstance(context).getUserId(context));
            userToken = UserManager.getInstance(context).getToken(context);

        }
    }

}
