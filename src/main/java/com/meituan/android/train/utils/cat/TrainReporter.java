/*
 * Builds and sends train diagnostics: net and biz feed a monitor service with a per-call command
 * key, an adjusted error code and a sampled JSON copy of the log, while log only writes to the
 * local code log and the exception reporter. Each entry point first clones the caller's TrainLog
 * through a Gson round trip. It then stamps the copy with log type, JS file name, stored account
 * name, agent name and, if someone is signed in, user details before serializing it. The plain
 * JSON goes to CodeLogger, ExceptionReporter and, on internal builds, JsLogUtils; errorInfo is
 * Base64-encoded only afterwards, for the monitored copy. Overloads taking a TrainReportSource
 * merge its trip info and delegate to the Context versions, and the two report helpers route
 * through log.
 */
package com.meituan.android.train.utils.cat;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Base64;

import com.dianping.codelog.CodeLogger;
import com.dianping.monitor.MonitorService;
import com.google.gson.Gson;
import com.meituan.android.train.common.TrainCommonUtils;
import com.meituan.android.train.directconnect12306.DirectRequestManager;
import com.meituan.android.train.directconnect12306.TrainStorageModule;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.JsLogUtils;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.config.AppConfigManager;
import com.meituan.hotel.android.compat.passport.UserAccount;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.common.net.MonitorProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Keep
public final class TrainReporter {

    /**
     * Offset added to non-HTTP error codes before they reach the monitor, so an internal code of 3
     * is sent as 10003 while an HTTP status such as 404 is sent unchanged.
     */
    public static final int CAT_BASE_NUM = 10000;
    /**
     * Patch hook handed to every PatchProxy check in this class; when PatchProxy reports support
     * for a call, it dispatches the call there and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds no state of its own; all reporting goes through the static methods.
     */
    public TrainReporter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a795e35b211afac974ce9e5bd4cb479", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a795e35b211afac974ce9e5bd4cb479", new Class[0], Void.TYPE);
        }
    }

    /**
     * 直连端到端日志上报
     */
    public static void net(TrainReportSource source, TrainLog trainLog) {
        if (PatchProxy.isSupport(new Object[]{source, trainLog}, null, changeQuickRedirect, true, "b973509ca37e6f6cf8539261bdfa09c9", 4611686018427387904L, new Class[]{TrainReportSource.class, TrainLog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{source, trainLog}, null, changeQuickRedirect, true, "b973509ca37e6f6cf8539261bdfa09c9", new Class[]{TrainReportSource.class, TrainLog.class}, Void.TYPE);
        } else {
            // Trip info is written onto the caller's own TrainLog, not a copy, and only when
            // present, so a null result leaves any earlier info in place; source itself must be
            // non-null.
            UserTrainInfo userTrainInfo = source.getUserTrainInfo();
            if (userTrainInfo != null) {
                trainLog.setUserTrainInfo(userTrainInfo);
            }
            // Delegates to the Context overload, which does the copying, stamping and sending.
            net(source.getContext(), trainLog);
        }
    }

    /**
     * 直连业务日志上报
     */
    public static void biz(TrainReportSource source, TrainLog trainLog) {
        if (PatchProxy.isSupport(new Object[]{source, trainLog}, null, changeQuickRedirect, true, "ada30e9dda7fddccf466b6af20e77f94", 4611686018427387904L, new Class[]{TrainReportSource.class, TrainLog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{source, trainLog}, null, changeQuickRedirect, true, "ada30e9dda7fddccf466b6af20e77f94", new Class[]{TrainReportSource.class, TrainLog.class}, Void.TYPE);
        } else {
            // Same merge as the source-based net overload: the caller's log gets trip info only
            // when it is non-null, then the Context version sends the biz report.
            UserTrainInfo userTrainInfo = source.getUserTrainInfo();
            if (userTrainInfo != null) {
                trainLog.setUserTrainInfo(userTrainInfo);
            }
            biz(source.getContext(), trainLog);
        }
    }

    public static void net(Context context, TrainLog trainLog) {

        if (PatchProxy.isSupport(new Object[]{context, trainLog}, null, changeQuickRedirect, true, "d73451934285fa67ac86d75e03cbef71", 4611686018427387904L, new Class[]{Context.class, TrainLog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, trainLog}, null, changeQuickRedirect, true, "d73451934285fa67ac86d75e03cbef71", new Class[]{Context.class, TrainLog.class}, Void.TYPE);
            return;
        } else if (context == null) {
            return;
        }
        Gson gson = new Gson();
        // Round-tripping through Gson yields a separate TrainLog, so the setters and the Base64
        // step below leave the caller's object untouched; only fields Gson serializes survive the
        // copy.
        TrainLog trainLogUsed = gson.fromJson(gson.toJson(trainLog), TrainLog.class);

        // The application context is used from here on for the monitor, stored account and user
        // lookups.
        context = context.getApplicationContext();
        MonitorService monitor = MonitorProvider.getMonitorService(context);

        // Tags the entry so the net, log and biz paths can be told apart in the JSON.
        trainLogUsed.setLogType("net");
        // 记录模板版本号
        trainLogUsed.setJsVersion(ConfigurationSystem.getCurrentJsFileName());
        trainLogUsed.setAccount12306Name(TrainStorageModule.getAccount12306(context));
        trainLogUsed.setTrainSource(TrainAgentUtils.getAgentName());

        // Adds user id, device id and user name only when a user is signed in.
        assignUserAccountInfo(context, trainLogUsed);

        // Serialized before base64 runs, so the local logs below carry errorInfo in plain text
        // while the monitored copy carries it encoded.
        String trainLogStr = gson.toJson(trainLogUsed, TrainLog.class);

        // The command key joins the non-empty parts with underscores. For example, apiChannel "c",
        // func "f" and a logName URL with host "h" and path "/q" give "c_f_h/q", dropping scheme,
        // port and query. If every part is empty, the key is the empty string.
        StringBuilder cmd = new StringBuilder();
        if (!TextUtils.isEmpty(trainLogUsed.getApiChannel())) {
            cmd.append(trainLogUsed.getApiChannel()).append("_");
        }

        if (!TextUtils.isEmpty(trainLogUsed.getFunc())) {
            cmd.append(trainLogUsed.getFunc()).append("_");
        }

        if (!TextUtils.isEmpty(trainLogUsed.getLogName())) {
            try {
                URL url = new URL(trainLogUsed.getLogName());
                cmd.append(url.getHost()).append(url.getPath());
            } catch (MalformedURLException e) {
                ExceptionReporter.report(e);
                cmd.append(trainLogUsed.getLogName());
            }
        }

        String cmdStr = cmd.toString();
        ExceptionReporter.report(">>>直连端到端日志<<<cmd:" + cmdStr + " trainLog:" + trainLogStr);

        if (TrainCommonUtils.isInternalBuild()) {
            JsLogUtils.log("端到端:" + cmdStr, trainLogStr);
        }

        // The tag comes from the caller's original log, which matches the copy because the copy
        // was made from it.
        CodeLogger.info(TrainReporter.class, trainLog.getLogName(), trainLogStr);
        // Encodes in place on the copy, so samplingLog below holds the Base64 form of errorInfo.
        base64(trainLogUsed);
        String samplingLog = gson.toJson(trainLogUsed, TrainLog.class);
        // Only codes flagged as HTTP pass through; any other code is shifted by CAT_BASE_NUM, so 7
        // becomes 10007.
        int errorCode = trainLogUsed.isHttpCode() ? trainLogUsed.getErrorCode() : trainLogUsed.getErrorCode() + CAT_BASE_NUM;

        // Sends one sample with the command key, tunnel, adjusted error code, request and response
        // byte counts, the duration narrowed to int by the cast, and the encoded log JSON.
        monitor.pv4(0, cmdStr, 0,
                trainLogUsed.getTunnel(),
                errorCode,
                trainLogUsed.getRequestBytes(),
                trainLogUsed.getResponseBytes(),
                (int) trainLogUsed.getDuration(), null, samplingLog);
    }

    private static void assignUserAccountInfo(Context context, TrainLog trainLogUsed) {
        if (PatchProxy.isSupport(new Object[]{context, trainLogUsed}, null, changeQuickRedirect, true, "f8ba40e2cdb3d6ea69f20fcf68e8b3b8", 4611686018427387904L, new Class[]{Context.class, TrainLog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, trainLogUsed}, null, changeQuickRedirect, true, "f8ba40e2cdb3d6ea69f20fcf68e8b3b8", new Class[]{Context.class, TrainLog.class}, Void.TYPE);
        } else {
            // With no signed-in user, the account fields keep whatever the copied log already
            // held.
            UserAccount user = UserManager.getUser(context);
            if (user != null) {
                trainLogUsed.setUserAccountInfo(user.getUserId(context),
                        AppConfigManager.getInstance().getDeviceId(),
                        user.getUserName(context));
            }
        }
    }

    /**
     * Local-only path: nothing goes to the monitor service, errorInfo is never Base64-encoded, and
     * recent JS log items are attached as an error entry whenever any exist.
     */
    public static void log(Context context, TrainLog trainLog) {

        if (PatchProxy.isSupport(new Object[]{context, trainLog}, null, changeQuickRedirect, true, "bf567bcfdb62613be1467594d114a457", 4611686018427387904L, new Class[]{Context.class, TrainLog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, trainLog}, null, changeQuickRedirect, true, "bf567bcfdb62613be1467594d114a457", new Class[]{Context.class, TrainLog.class}, Void.TYPE);
            return;
        } else if (context == null) {
            return;
        }
        Gson gson = new Gson();
        TrainLog trainLogUsed = gson.fromJson(gson.toJson(trainLog), TrainLog.class);

        context = context.getApplicationContext();
        trainLogUsed.setLogType("log");
        // 记录模板版本号
        trainLogUsed.setJsVersion(ConfigurationSystem.getCurrentJsFileName());
        trainLogUsed.setAccount12306Name(TrainStorageModule.getAccount12306(context));
        trainLogUsed.setTrainSource(TrainAgentUtils.getAgentName());

        assignUserAccountInfo(context, trainLogUsed);

        String trainLogJson = gson.toJson(trainLogUsed, TrainLog.class);
        CodeLogger.info(TrainReporter.class, trainLogUsed.getLogName(), trainLogJson);

        ExceptionReporter.report(">>>特定日志数据上报<<<logName:" + trainLogUsed.getLogName() + " trainLog:" + trainLogJson);
        // Unlike biz, this runs for every entry regardless of its error code.
        recordJsLog(gson, trainLogUsed);
    }

    /**
     * Writes the newest JS log items as one JSON array under the entry's logName; does nothing
     * when JsLogUtils holds no items.
     */
    private static void recordJsLog(Gson gson, TrainLog trainLogUsed) {
        if (PatchProxy.isSupport(new Object[]{gson, trainLogUsed}, null, changeQuickRedirect, true, "9950cc10c279cee72da6903dae06a42a", 4611686018427387904L, new Class[]{Gson.class, TrainLog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gson, trainLogUsed}, null, changeQuickRedirect, true, "9950cc10c279cee72da6903dae06a42a", new Class[]{Gson.class, TrainLog.class}, Void.TYPE);
        } else {
            List<JsLogUtils.JsLogItem> logs = JsLogUtils.getLogs();
            if (!CollectionUtils2.isEmpty(logs)) {
                List result = new ArrayList();
                try {
                    // 最多保留最近 20 条
                    if (logs.size() > 20) {
                        // With 25 items, the sublist covers indices 5 to 24, which are the last 20
                        // in the list's order.
                        result.addAll(logs.subList(logs.size() - 20, logs.size()));
                    } else {
                        result.addAll(logs);
                    }
                } catch (Exception e) {
                    // A failed copy is reported, and whatever was added so far is still written
                    // below, possibly an empty array.
                    ExceptionReporter.report(e);
                }
                CodeLogger.error(TrainReporter.class, trainLogUsed.getLogName(), gson.toJson(result));
            }
        }
    }

    /**
     * type :biz 流量采样
     */
    public static void biz(Context context, TrainLog trainLog) {
        if (PatchProxy.isSupport(new Object[]{context, trainLog}, null, changeQuickRedirect, true, "9a979198a1aa0a568f277b01f73b0ee2", 4611686018427387904L, new Class[]{Context.class, TrainLog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, trainLog}, null, changeQuickRedirect, true, "9a979198a1aa0a568f277b01f73b0ee2", new Class[]{Context.class, TrainLog.class}, Void.TYPE);
            return;
        } else if (context == null) {
            return;
        }
        // Same copy-and-stamp sequence as net, but the command key and byte counts differ, and JS
        // logs are attached for nonzero codes.
        Gson gson = new Gson();
        TrainLog trainLogUsed = gson.fromJson(gson.toJson(trainLog), TrainLog.class);

        context = context.getApplicationContext();
        MonitorService monitor = MonitorProvider.getMonitorService(context);

        trainLogUsed.setLogType("biz");
        // 记录模板版本号
        trainLogUsed.setJsVersion(ConfigurationSystem.getCurrentJsFileName());
        trainLogUsed.setAccount12306Name(TrainStorageModule.getAccount12306(context));
        trainLogUsed.setTrainSource(TrainAgentUtils.getAgentName());

        assignUserAccountInfo(context, trainLogUsed);

        String trainLogStr = gson.toJson(trainLogUsed, TrainLog.class);

        // Unlike net, the key always starts with "train_" and ends with the logName. apiChannel
        // "c" with logName "n" gives "train_c_n"; without a channel it gives "train_n".
        StringBuilder cmd = new StringBuilder("train_");
        if (!TextUtils.isEmpty(trainLogUsed.getApiChannel())) {
            cmd.append(trainLogUsed.getApiChannel()).append("_");
        }
        cmd.append(trainLogUsed.getLogName());
        String cmdStr = cmd.toString();

        CodeLogger.info(TrainReporter.class, trainLogUsed.getLogName(), trainLogStr);

        ExceptionReporter.report(">>>直连业务日志<<<cmd:" + cmdStr + " trainLog:" + trainLogStr);

        if (TrainCommonUtils.isInternalBuild()) {
            JsLogUtils.log("业务:" + cmdStr, trainLogStr);
        }

        // errorInfo is encoded only after the plain JSON has already gone to the local logs above.
        base64(trainLogUsed);
        String samplingLog = gson.toJson(trainLogUsed, TrainLog.class);
        // Same rule as in net: a non-HTTP code 12 is sent as 10012.
        int errorCode = trainLogUsed.isHttpCode() ? trainLogUsed.getErrorCode() : trainLogUsed.getErrorCode() + CAT_BASE_NUM;

        // Checks the raw code before the CAT_BASE_NUM shift, so JS logs are attached only when the
        // code is nonzero.
        if (trainLogUsed.getErrorCode() != 0) {
            recordJsLog(gson, trainLogUsed);
        }

        // Request and response byte counts are sent as 0 on this path; the other values are sent
        // as in net.
        monitor.pv4(0, cmdStr, 0,
                trainLogUsed.getTunnel(),
                errorCode, 0, 0,
                (int) trainLogUsed.getDuration(), null, samplingLog);

    }

    /**
     * 对 errorInfo 进行 Base64 编码，编码失败时置空
     */
    private static void base64(TrainLog trainLog) {
        if (PatchProxy.isSupport(new Object[]{trainLog}, null, changeQuickRedirect, true, "64a548a6c90da0bcc23f6c4af542f6f8", 4611686018427387904L, new Class[]{TrainLog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainLog}, null, changeQuickRedirect, true, "64a548a6c90da0bcc23f6c4af542f6f8", new Class[]{TrainLog.class}, Void.TYPE);
            return;
        }
        // A null or empty errorInfo is left as it is.
        if (!TextUtils.isEmpty(trainLog.getErrorInfo())) {
            try {
                // NO_WRAP keeps the encoded text on one line inside the JSON field.
                trainLog.setErrorInfo(Base64.encodeToString(trainLog.getErrorInfo().getBytes("UTF-8"), Base64.NO_WRAP));
            } catch (Exception e) {
                ExceptionReporter.report(e);
                trainLog.setErrorInfo(null);
            }
        }
    }

    /**
     * 如果返回json无requestId埋点告警
     */
    public static void reportRequestIdNotFound(Context context, Class clazz, String commandName, JSONObject responseJson) {
        if (PatchProxy.isSupport(new Object[]{context, clazz, commandName, responseJson}, null, changeQuickRedirect, true, "2c30e36ab6136260046716fe432d5f35", 4611686018427387904L, new Class[]{Context.class, Class.class, String.class, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, clazz, commandName, responseJson}, null, changeQuickRedirect, true, "2c30e36ab6136260046716fe432d5f35", new Class[]{Context.class, Class.class, String.class, JSONObject.class}, Void.TYPE);
        } else {
            // Reports through log when the response is null or carries no requestId. The logName
            // is fixed to "RequestIdNotFound", and the response text, empty when the response is
            // null, goes in the position that reportException uses for errorInfo.
            String requestId = DirectRequestManager.getRequestId(responseJson);
            if (responseJson == null || TextUtils.isEmpty(requestId)) {
                String commandResponse = responseJson != null ? responseJson.toString() : "";
                log(context, new TrainLog(clazz,
                        "RequestIdNotFound",
                        commandName, commandResponse, null));
            }
        }
    }

    /**
     * Builds a TrainLog from the class, logName, errorInfo and exception with no command, and
     * sends it through the local-only log path; a null context sends nothing.
     */
    public static void reportException(Context context, Class clazz, String logName, String errorInfo, Exception e) {
        if (PatchProxy.isSupport(new Object[]{context, clazz, logName, errorInfo, e}, null, changeQuickRedirect, true, "b2d94861e912bd318ad26b496efe40e5", 4611686018427387904L, new Class[]{Context.class, Class.class, String.class, String.class, Exception.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, clazz, logName, errorInfo, e}, null, changeQuickRedirect, true, "b2d94861e912bd318ad26b496efe40e5", new Class[]{Context.class, Class.class, String.class, String.class, Exception.class}, Void.TYPE);
        } else if (context != null) {
            log(context, new TrainLog(clazz,
                    logName,
                    null, errorInfo, e));
        }
    }
}
