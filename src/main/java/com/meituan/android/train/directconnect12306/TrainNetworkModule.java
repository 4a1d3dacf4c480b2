/*
 * Carries network requests from a Picasso script into native code and returns each outcome to the
 * script's JsCallback. request parses the JSON argument into one of two Gson beans and then goes
 * one of two ways: data.type 1 goes through TrainRestAdapter, and any other type makes a raw
 * HttpURLConnection call on a shared pool of four threads. Successes and failures alike are
 * wrapped in a status/message/data envelope, serialized with Gson, reparsed into an org.json
 * object, sent back and logged. The raw path keeps a caller-chosen header order and computes
 * Content-Length itself. It can Base64-decode the request body or Base64-encode the response, and
 * it reports approximate request and response byte counts.
 */
package com.meituan.android.train.directconnect12306;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.dianping.picassocontroller.bridge.JsCallback;
import com.dianping.picassocontroller.vc.PicassoViewController;
import com.google.gson.JsonObject;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.JsLogUtils;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.android.train.utils.cat.TrainReporter;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.config.AppConfigManager;
import com.meituan.hotel.android.compat.geo.GeoLocation;
import com.meituan.hotel.android.compat.geo.LocationProvider;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.metrics.traffic.hurl.UrlConnectionWrapper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@Keep
public final class TrainNetworkModule {

    public TrainNetworkModule() {
    }

    /**
     * Compared with responseEncoding to choose a Base64 response body instead of UTF-8 text.
     */
    public static final String RESPONSE_ENCODE_BASE64 = "base64";
    /**
     * Compared with blob to choose whether the request body string is Base64-decoded to bytes
     * before it is sent.
     */
    public static final String BODY_DECODE_BASE64="base64";
    private static final int N_THREADS = 4;
    /**
     * Shared by every raw request: at most four run at once, and the fixed pool queues any further
     * tasks until a thread frees up.
     */
    public static final ExecutorService HTTP_SERVICE = Executors.newFixedThreadPool(N_THREADS);
    /**
     * Put in httpStatus when the raw request throws, so the script can tell a local or transport
     * failure from a real server status.
     */
    public static final int UNKNOWN_HTTP_ERROR_CODE = -498;
    public static final int HTTP_OK = 200;
    /**
     * Size of the copy buffer used while the response body is read into memory.
     */
    public static final int BYTE_LENGTH = 1024; //单位：byte

    /**
     * Returns without calling back when the controller, its context or the argument is null; every
     * other path ends in exactly one dispatch or one status 5000 reply.
     */
    public static void request(PicassoViewController viewController,
                               JSONObject requestParams, final JsCallback callback) {
        if (viewController == null || viewController.getContext() == null || requestParams == null) {
            return;
        }
        // Stays 0 if data or data.type is missing, and 0 is not 2, so such arguments try the MT
        // bean first.
        int type = 0;
        try {
            type = requestParams.getJSONObject("data").getInt("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TrainNetworkArgumentMT params = null;
        TrainNetworkArgument12306 params_12306 = null;
        String errorHint = "";
        // Type 2 is parsed only as the 12306 bean. Any other type tries the MT bean, whose body is
        // a JsonObject, and falls back to the 12306 bean, whose body is a String, when that parse
        // throws.
        if (type == 2) {
            try {
                params_12306 = JsRuntimeHelper.parseObject(requestParams, TrainNetworkArgument12306.class);
            } catch (Exception e) {
                e.printStackTrace();
                errorHint = e.getMessage();
            }
        } else {
            try {
                params = JsRuntimeHelper.parseObject(requestParams, TrainNetworkArgumentMT.class);
            } catch (Exception e) {
                // errorHint collects the messages of both failed parses, joined by a newline, for
                // the requestException log line.
                errorHint = e.getMessage();
                try {
                    params_12306 = JsRuntimeHelper.parseObject(requestParams, TrainNetworkArgument12306.class);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    errorHint = errorHint + "\n" + e2.getMessage();
                }
            }
        }
        // A bean that parsed but has no data object counts as a failure too. The reply has status
        // 5000, httpStatus 0 and the raw argument text in message.
        if ((params == null && params_12306 == null) || (params != null && params.data == null) || (params_12306 != null && params_12306.data == null)) {
            TrainNetworkResponseMT response = new TrainNetworkResponseMT();
            response.status = 5000;
            response.message = "参数解析失败" + requestParams.toString();
            TrainNetworkResultMT result = new TrainNetworkResultMT();
            result.httpStatus = 0;
            response.data = result;
            String json = JsRuntimeHelper.getGson().toJson(response);
            JSONObject jsonObject = new JSONObject();
            // If the Gson output cannot be reparsed, an empty JSONObject is sent so the callback
            // still fires once.
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.sendResult(jsonObject);

            ExceptionReporter.logDebug("JSLOG---->>native_response===========requestResponse===================" + json);
            JsLogUtils.log("requestResponse", json);
            ExceptionReporter.logDebug("JSLOG---->>native_response===========requestException===================" + errorHint);
            JsLogUtils.log("requestException", errorHint);
        } else {
            // Exactly one bean is non-null here: a successful MT parse leaves params_12306 null,
            // and reaching this branch after a failed MT parse means the 12306 bean parsed.
            int actualType = (params == null) ? params_12306.data.type : params.data.type;
            String actualUrl = (params == null) ? params_12306.data.url : params.data.url;
            String actualMethod = (params == null) ? params_12306.data.method : params.data.method;
            Map<String, String> actualHeaders = (params == null) ? params_12306.data.headers : params.data.headers;
            // A JsonObject body exists only on the MT bean and a string body only on the 12306
            // bean. An MT-parsed request whose data.type is not 1 therefore reaches request12306
            // with a null body string and is sent without a body.
            JsonObject actualBody = (params == null) ? null : params.data.body;
            //获取请求包内容
            String actualBodyString = (params_12306 == null) ? null : params_12306.data.body;
            String actualTimeout = (params == null) ? params_12306.data.timeout : params.data.timeout;
            String responseEncoding = (params == null) ? params_12306.data.responseEncoding : params.data.responseEncoding;
            // Dispatch follows data.type from the parsed bean, not which bean parsed: only 1 uses
            // TrainRestAdapter, and 2, 0 or any other value takes the raw connection path.
            if (actualType == 1) {
                requestByMt(viewController, callback, actualUrl, actualMethod, actualBody, requestParams);
            } else {
                Request12306Params params_12306_final = new Request12306Params();
                // The application context is handed to the background task rather than the view's
                // own context, which the running request would otherwise keep reachable.
                params_12306_final.context = viewController.getContext().getApplicationContext();
                params_12306_final.callback = callback;
                params_12306_final.url = actualUrl;
                params_12306_final.method = actualMethod;
                params_12306_final.headers = actualHeaders;
                params_12306_final.bodyString = actualBodyString;
                params_12306_final.responseEncoding = responseEncoding;
                params_12306_final.timeoutString = actualTimeout;
                // blob and headersSequence exist only on the 12306 bean; null leaves the body
                // undecoded and the header order unchanged.
                params_12306_final.blob = (params_12306 == null) ? null : params_12306.data.blob;
                params_12306_final.headersSequence = (params_12306 == null) ? null :
                        params_12306.data.headersSequence;
                request12306(params_12306_final, requestParams);
            }
        }
    }

    /**
     * Holder filled once in request before the task is queued and read only by the pool thread
     * afterwards.
     */
    @Keep
    static class Request12306Params {
        public Context context;
        public JsCallback callback;
        public String func;
        public String url;
        public String method;
        public Map<String, String> headers;
        public String bodyString;
        public String responseEncoding;
        public String timeoutString;
        public String blob;
        public int[] whiteListCodes;
        public int apiChannelId;
        public List<String> headersSequence;

        public Request12306Params() {
        }
    }

    /**
     * 1.header需要按一定顺序传入。
     * 2.Content-Length 关键字按不区分大小写匹配。
     */
    private static synchronized void request12306(final Request12306Params params, final JSONObject requestParams) {
        // synchronized covers only timeout parsing and queueing. The connection work runs later on
        // HTTP_SERVICE after this method has returned, so up to four requests overlap.
        int timeoutInt;
        try {
            // The timeout string is milliseconds and is applied separately to connect and to each
            // read; for example "15000" gives 15 s for each. A null or non-numeric string falls
            // back to 10*1000*6 = 60000 ms.
            timeoutInt = Integer.parseInt(params.timeoutString);
        } catch (Exception e) {
            ExceptionReporter.logError(Log.getStackTraceString(e));
            timeoutInt = 10 * 1000 * 6;
        }
        final int timeoutInt_final = timeoutInt;
        HTTP_SERVICE.execute(new Runnable() {
            @Override
            public void run() {
                TrainNetworkResult12306 result = new TrainNetworkResult12306();
                TrainNetworkResponse12306 response = new TrainNetworkResponse12306();
                HttpURLConnection connection = null;
                OutputStream outputStream = null;
                InputStream inputStream = null;
                BufferedInputStream bis = null;
                ByteArrayOutputStream baos = null;
                try {
                    // The cast needs an http or https URL; any other scheme throws here and ends
                    // in the status 5001 reply.
                    connection = (HttpURLConnection) UrlConnectionWrapper.wrap(new URL(params.url).openConnection());
                    connection.setConnectTimeout(timeoutInt_final);
                    connection.setReadTimeout(timeoutInt_final);
                    connection.setRequestMethod(params.method);
                    // Redirects are not followed, so a 3xx status and its Location header reach
                    // the script unchanged.
                    connection.setInstanceFollowRedirects(false);
                    // The prefix test is case-sensitive. For https the connection gets a socket
                    // factory from a freshly initialised TLS context and a verifier that defers to
                    // the platform default hostname check.
                    if (params.url.startsWith("https")) {
                        SSLSocketFactory sslSocketFactory = useDefaultSslSocketFactory((HttpsURLConnection) connection);
                        HostnameVerifier verifier = ((HttpsURLConnection) connection).getHostnameVerifier();
                        ((HttpsURLConnection) connection).setHostnameVerifier(DEFAULT_HOSTNAME_VERIFIER);
                    }
                    // A null body is treated as empty: no output stream is opened and any
                    // sequenced Content-Length becomes "0".
                    String bodyStringTmp = (params.bodyString != null) ? params.bodyString : "";
                    int contentLength = 0;
                    byte[] bytes = null;
                    //计算 bodyString 的字节大小
                    if (!TextUtils.isEmpty(bodyStringTmp)) {
                        // Content-Length counts the bytes actually written. With blob "base64"
                        // those are the decoded bytes, so an 8-character unpadded Base64 string
                        // gives 6. Otherwise they are the string's bytes in the default charset,
                        // so "a=1&b=2" gives 7.
                        if (TextUtils.equals(params.blob, BODY_DECODE_BASE64)) {
                            bytes = Base64.decode(bodyStringTmp.getBytes(), Base64.DEFAULT);
                            contentLength = bytes.length;
                        } else {
                            contentLength = bodyStringTmp.getBytes().length;
                        }
                    }

                    //按顺序添加消息头
                    Map<String, String> orderedHeaders = getorderedHeaders(params.context, params.headers, params.headersSequence, String.valueOf(contentLength));
                    // setRequestProperty replaces any earlier value for the same name, so each key
                    // in the ordered map ends up with one value.
                    if (orderedHeaders != null && !orderedHeaders.isEmpty()) {
                        try {
                            for (Map.Entry<String, String> entry : orderedHeaders.entrySet()) {
                                connection.setRequestProperty(entry.getKey(), entry.getValue());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            TrainReporter.reportException(params.context, TrainNetworkModule.class, "HeaderFormatError", params.headers.toString(), e);
                            // Rethrown so the task's outer catch sends the status 5001 reply after
                            // the header failure has been reported.
                            throw e;
                        }
                    }

                    // setDoOutput is set only when there is a body, and the output stream must be
                    // fully written before connect and getResponseCode send the request.
                    if (TextUtils.isEmpty(bodyStringTmp)) {
                        outputStream = null;
                    } else {
                        connection.setDoOutput(true);
                        outputStream = connection.getOutputStream();
                        if (TextUtils.equals(params.blob, BODY_DECODE_BASE64)) {
                            outputStream.write(bytes);
                            outputStream.flush();
                        } else {
                            // Text bodies go out in the default charset, which matches the
                            // getBytes count used for Content-Length. Closing the writer also
                            // closes the underlying stream.
                            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
                            outputStreamWriter.write(bodyStringTmp);
                            outputStreamWriter.flush();
                            outputStreamWriter.close();
                        }
                    }

                    // requestBytes is an estimate: URL bytes plus header keys and values with no
                    // separators plus body string bytes. A Base64 body counts its encoded length,
                    // and a Content-Length added from the sequence is not counted. For example, a
                    // 30-byte URL, {Host: x.cn} (8) and body "a=1" (3) give 41.
                    int requestBytes = 0;
                    requestBytes = params.url.getBytes().length +
                            computeHeaderSize(params.headers) + bodyStringTmp.getBytes().length;
                    int responseCode = 0;
                    connection.connect();
                    // getResponseCode sends the request if needed and blocks until the status line
                    // arrives or the read timeout expires.
                    responseCode = connection.getResponseCode();

                    try {
                        // HttpURLConnection throws here for 4xx and 5xx statuses; the failure is
                        // only logged, and the error stream is read instead so error bodies still
                        // reach the script.
                        inputStream = connection.getInputStream();
                    } catch (Exception e) {
                        ExceptionReporter.logError(Log.getStackTraceString(e));
                    }
                    // Header fields are read whether or not a body stream exists, so a reply
                    // without a body still carries its headers and status.
                    Map<String, List<String>> headerFields = connection.getHeaderFields();
                    inputStream = (inputStream != null) ? inputStream : connection.getErrorStream();

                    String body = "";
                    if (inputStream == null) {
                        bis = null;
                    } else {
                        String contentEncoding = connection.getContentEncoding();
                        // The stream is decompressed by hand according to Content-Encoding,
                        // compared without regard to case. Any other or missing encoding is read
                        // as is.
                        if ("gzip".equalsIgnoreCase(contentEncoding)) {
                            bis = new BufferedInputStream(new GZIPInputStream(inputStream));
                        } else if ("deflate".equalsIgnoreCase(contentEncoding)) {
                            bis = new BufferedInputStream(new InflaterInputStream(inputStream));
                        } else {
                            bis = new BufferedInputStream(inputStream);
                        }
                    }

                    if (bis != null) {
                        baos = new ByteArrayOutputStream();
                        int byteCount = 0;
                        byte[] buffer = new byte[BYTE_LENGTH];
                        // Copies until end of stream, 1024 bytes at a time, so the whole body is
                        // held in memory before it is converted.
                        while ((byteCount = bis.read(buffer)) != -1) {
                            baos.write(buffer, 0, byteCount);
                            baos.flush();
                        }
                        // NO_WRAP keeps the Base64 text free of line breaks. Otherwise the bytes
                        // are decoded as UTF-8 whatever charset the response declares.
                        if (TextUtils.equals(params.responseEncoding, RESPONSE_ENCODE_BASE64)) {
                            body = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
                        } else {
                            body = baos.toString("UTF-8");
                        }
                    }
                    prepareTrainNetworkResult(result, requestBytes, responseCode, headerFields, body);
                    response.data = result;
                    String json = JsRuntimeHelper.getGson().toJson(response);
                    JSONObject jsonObject = new JSONObject(json);
                    // Unlike the TrainRestAdapter path, this callback runs on the pool thread, not
                    // the main thread.
                    params.callback.sendResult(jsonObject);

                    ExceptionReporter.logDebug("JSLOG---->>native_response===========request12306Response===================" + json);
                    JsLogUtils.log("request12306Response", json);
                } catch (Exception e) {
                    // Any exception, including a failure while reading the body, sends status 5001
                    // with httpStatus -498. The message holds the full stack trace (or toString
                    // when that is empty) and the original argument.
                    result.httpStatus = UNKNOWN_HTTP_ERROR_CODE;
                    e.printStackTrace();
                    response.status = 5001;
                    response.message = "12306网络请求异常, Exception: " + (TextUtils.isEmpty(Log.getStackTraceString(e)) ? e.toString() : Log.getStackTraceString(e)) + ", arg: " + requestParams.toString();
                    response.data = result;
                    String json = JsRuntimeHelper.getGson().toJson(response);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject = new JSONObject(json);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    params.callback.sendResult(jsonObject);

                    ExceptionReporter.logDebug("JSLOG---->>native_response===========request12306Response===================" + json);
                    JsLogUtils.log("request12306Response", json);
                    ExceptionReporter.logDebug("JSLOG---->>native_response===========request12306Exception===================" + e);
                    JsLogUtils.log("request12306Exception", e.toString());
                } finally {
                    // Runs whether or not the request succeeded: it disconnects first, then closes
                    // each stream that was opened. A failure while closing is printed and does not
                    // change the reply already sent.
                    if (connection != null) {
                        connection.disconnect();
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (bis != null) {
                        try {
                            bis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (baos != null) {
                        try {
                            baos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * @param contentLength   当 headersSequence 无法对应某些请求体头信息时做补充
     */
    private static Map<String, String> getorderedHeaders(
            Context context, Map<String, String> headers, List<String> headersSequence, String contentLength) throws Exception {
        // Returns the caller's own map unchanged when there are no headers or no sequence, so
        // insertion order then depends on that map.
        if (headers == null || headers.isEmpty() || CollectionUtils2.isEmpty(headersSequence))
            return headers;
        //创建消息对象
        Map<String, String> orderedMap = new LinkedHashMap<>();
        try {
            //headersSequence 用于动态对应接入请求的 header 头信息顺序
            for (String key : headersSequence) {
                // Sequence names match headers case-sensitively. The only exception is
                // Content-Length, matched without regard to case, which is filled from the
                // computed length when headers lacks that exact key. Sequence names found in
                // neither are skipped, and a repeated name keeps its first position. For example,
                // headers {Cookie: c, Host: h} with sequence [Host, Content-Length, Cookie] and
                // length "3" give Host, Content-Length=3, Cookie.
                if (headers.containsKey(key)) {
                    orderedMap.put(key, headers.get(key));
                } else if ("Content-Length".equalsIgnoreCase(key)) {
                    orderedMap.put(key, contentLength);
                }
            }
            //其余信息添加到消息对象中
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Headers not named in the sequence follow in the source map's own iteration
                // order.
                String key = entry.getKey();
                if (orderedMap.containsKey(key)) {
                    continue;
                }
                orderedMap.put(key, entry.getValue());
            }
        } catch (Exception e) {
            // Reported under HeaderFormatError with the header map, then rethrown to the caller.
            e.printStackTrace();
            TrainReporter.reportException(context, TrainNetworkModule.class, "HeaderFormatError", headers.toString(), e);
            throw e;
        }
        //返回修改的消息头
        return orderedMap;
    }

    /**
     * responseBytes counts the body string, which is the encoded text for Base64 responses, plus
     * computeHeaderSize of the flattened response headers.
     */
    private static void prepareTrainNetworkResult(TrainNetworkResult12306 trainNetworkResult, int requestBytes, int responseCode,
                                                  Map<String, List<String>> headerFields, String body) {
        trainNetworkResult.httpStatus = responseCode;
        trainNetworkResult.body = body;
        trainNetworkResult.headers = getHeaders(headerFields);
        // The ternary binds looser than +, so a null body gives 0 and skips the header size. The
        // raw path always passes a body that is at least "", so it never takes that branch.
        trainNetworkResult.responseBytes = (body == null) ? 0 : body.getBytes().length + computeHeaderSize(trainNetworkResult.headers);
        trainNetworkResult.requestBytes = requestBytes;
    }

    public static int computeHeaderSize(Map<String, String> header) {
        if (header == null || header.size() == 0) {
            return 0;
        }
        StringBuilder str = new StringBuilder();
        for (Map.Entry<String, String> entry : header.entrySet()) {
            str.append(entry.getKey()).append(entry.getValue());
        }
        return str.toString().getBytes().length;
    }

    /**
     * userId stays "" unless the user is logged in. Only the exact strings GET and POST are
     * handled; for any other method no request is made and the callback is never called.
     */
    private static void requestByMt(PicassoViewController viewController, final JsCallback callback, String url, String method, JsonObject data, final JSONObject requestParams) {
        final Context context = viewController.getContext();
        String userId = "";
        if (UserManager.getInstance(context).isLogin(context)) {
            userId = String.valueOf(UserManager.getInstance(context).getUserId(context));
        }
        String deviceId = AppConfigManager.getInstance().getDeviceId();
        GeoLocation geoLocation = LocationProvider.getLocation(context);
        String lat = Double.toString(geoLocation.getLatitude());
        String lng = Double.toString(geoLocation.getLongitude());
        // The GET request carries the user id, agent name, device id and the current latitude and
        // longitude as strings, along with the URL.
        if (TextUtils.equals(method, "GET")) {
            TrainRestAdapter.getInstance(context).
                    getRequest(url, userId,
                            TrainAgentUtils.getAgentName(), deviceId, lat, lng, "9.3.0.65")
                    .subscribeOn(Schedulers.io()) // 无 ANR
                    .observeOn(AndroidSchedulers.mainThread()) // UI 线程
                    .subscribe(new Action1<JsonObject>() {
                        @Override
                        public void call(JsonObject jsonObject) {
                            // On success the reply has status 0 and message "message". httpStatus
                            // is fixed at 200 with empty headers, because only the parsed JSON
                            // body comes back from the adapter.
                            TrainNetworkResponseMT response = new TrainNetworkResponseMT();
                            response.status = 0;
                            response.message = "message";
                            TrainNetworkResultMT result = new TrainNetworkResultMT();
                            result.httpStatus = 200;
                            result.body = jsonObject;
                            result.headers = new HashMap<String, String>();
                            response.data = result;
                            String json = JsRuntimeHelper.getGson().toJson(response);
                            JSONObject jsonObject1 = new JSONObject();
                            try {
                                jsonObject1 = new JSONObject(json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            callback.sendResult(jsonObject1);

                            ExceptionReporter.logDebug("JSLOG---->>native_response===========requestMTResponse===================" + json);
                            JsLogUtils.log("requestMTResponse", json);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // On failure the reply has status 5001 and httpStatus 0, with the
                            // stack trace and the original argument in message; the MT reply has
                            // no -498 code.
                            TrainNetworkResponseMT response = new TrainNetworkResponseMT();
                            response.status = 5001;
                            response.message = "美团GET网络请求异常, Exception: " + (TextUtils.isEmpty(Log.getStackTraceString(throwable)) ? throwable.toString() : Log.getStackTraceString(throwable)) + ", arg: " + requestParams.toString();
                            TrainNetworkResultMT result = new TrainNetworkResultMT();
                            result.httpStatus = 0;
                            response.data = result;
                            String json = JsRuntimeHelper.getGson().toJson(response);
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject = new JSONObject(json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            callback.sendResult(jsonObject);
                            ExceptionReporter.logDebug("JSLOG---->>native_response===========requestMTResponse===================" + json);
                            JsLogUtils.log("requestMTResponse", json);
                            ExceptionReporter.logDebug("JSLOG---->>native_response===========requestMTException===================" + throwable.toString());
                            JsLogUtils.log("requestMTException", throwable.toString());
                        }
                    });
        } else if (TextUtils.equals(method, "POST")) {
            // POST sends the MT bean's JsonObject body along with the same identity and location
            // values used for GET.
            TrainRestAdapter.getInstance(context).
                    postRequest(url, data, userId,
                            TrainAgentUtils.getAgentName(), deviceId, lat, lng, "9.3.0.65")
                    .subscribeOn(Schedulers.io()) // 无 ANR
                    .observeOn(AndroidSchedulers.mainThread()) // UI 线程
                    .subscribe(new Action1<JsonObject>() {
                        @Override
                        public void call(JsonObject jsonObject) {
                            TrainNetworkResponseMT response = new TrainNetworkResponseMT();
                            response.status = 0;
                            response.message = "message";
                            TrainNetworkResultMT result = new TrainNetworkResultMT();
                            result.httpStatus = 200;
                            result.body = jsonObject;
                            result.headers = new HashMap<String, String>();
                            response.data = result;
                            String json = JsRuntimeHelper.getGson().toJson(response);
                            JSONObject jsonObject1 = new JSONObject();
                            try {
                                jsonObject1 = new JSONObject(json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            callback.sendResult(jsonObject1);

                            ExceptionReporter.logDebug("JSLOG---->>native_response===========requestMTResponse===================" + json);
                            JsLogUtils.log("requestMTResponse", json);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            TrainNetworkResponseMT response = new TrainNetworkResponseMT();
                            response.status = 5001;
                            response.message = "美团POST网络请求异常, Exception: " + (TextUtils.isEmpty(Log.getStackTraceString(throwable)) ? throwable.toString() : Log.getStackTraceString(throwable)) + ", arg: " + requestParams.toString();
                            TrainNetworkResultMT result = new TrainNetworkResultMT();
                            result.httpStatus = 0;
                            response.data = result;
                            String json = JsRuntimeHelper.getGson().toJson(response);
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject = new JSONObject(json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            callback.sendResult(jsonObject);
                            ExceptionReporter.logDebug("JSLOG---->>native_response===========requestMTResponse===================" + json);
                            JsLogUtils.log("requestMTResponse", json);
                            ExceptionReporter.logDebug("JSLOG---->>native_response===========requestMTException===================" + throwable.toString());
                            JsLogUtils.log("requestMTException", throwable.toString());
                        }
                    });
        }
    }

    private static final TrustManager[] TRUST_ALL_CERTS = new TrustManager[]{
            new X509TrustManager() {
                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }

                @Override
                public void checkServerTrusted(X509Certificate[] certs, String authType)
                        throws CertificateException {
                }

                @Override
                public void checkClientTrusted(X509Certificate[] certs, String authType)
                        throws CertificateException {
                }
            }
    };

    /**
     * Flattens multi-valued headers into one string each, joined by ", "; for example Set-Cookie
     * [a=1, b=2] becomes "a=1, b=2". An empty value list maps to "", and a null or empty input
     * gives null rather than an empty map.
     */
    private static Map<String, String> getHeaders(Map<String, List<String>> headerFields) {
        if (headerFields == null || headerFields.size() == 0) {
            return null;
        }
        Map<String, String> headerMap = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
            // HttpURLConnection reports the status line under a null key; HashMap accepts it, so
            // it is passed on to the script as well.
            String key = entry.getKey();
            List<String> values = entry.getValue();
            if (CollectionUtils2.isEmpty(values)) {
                headerMap.put(key, "");
            } else {
                int n = values.size();
                StringBuilder headerBuffer = new StringBuilder();
                for (int i = 0; i < n; i++) {
                    headerBuffer.append(values.get(i));
                    if (i < (n - 1)) {
                        headerBuffer.append(", ");
                    }
                }
                headerMap.put(key, headerBuffer.toString());
            }
        }
        return headerMap;
    }

    /**
     * Initialising the TLS context with null key and trust managers makes it use the platform
     * defaults. The connection's previous factory is returned, and if setup throws, the connection
     * keeps its existing factory.
     */
    private static SSLSocketFactory useDefaultSslSocketFactory(HttpsURLConnection connection) {
        SSLSocketFactory oldFactory = connection.getSSLSocketFactory();
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new java.security.SecureRandom());
            connection.setSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oldFactory;
    }

    /**
     * Looks up the platform default verifier at each check, so it follows whatever default is in
     * force when the handshake runs.
     */
    @SuppressLint("BadHostnameVerifier")
    private static final HostnameVerifier DEFAULT_HOSTNAME_VERIFIER = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };


    //数据模型
    @Keep
    public static class TrainNetworkArgumentMT {
        /**
         * Gson target for type-1 arguments; status and message are never read by request.
         */
        public TrainNetworkBeanMT data;
        public int status = 0;
        public String message = "success";
    }

    /**
     * Gson target for the raw path; only data is read.
     */
    @Keep
    public static class TrainNetworkArgument12306 {
        public TrainNetworkBean12306 data;
        public int status = 0;
        public String message = "success";
    }

    /**
     * body is a JSON object, so an argument whose body is a string cannot fill this bean and falls
     * back to the 12306 bean.
     */
    @Keep
    public static class TrainNetworkBeanMT implements Serializable {
        public int type;//1: mt api 2: 12306 api
        public String url;
        public String method;
        public Map<String, String> headers;
        public JsonObject body;
        public String timeout;
        public String responseEncoding;
    }

    /**
     * body is sent as text, or as decoded bytes when blob is "base64". headersSequence sets the
     * order of header names.
     */
    @Keep
    public static class TrainNetworkBean12306 implements Serializable {
        public int type;//1: mt api 2: 12306 api
        public String url;
        public String method;
        public String func;
        public Map<String, String> headers;
        public String body;
        public String timeout;
        public int[] whitelistCodes;
        public int apiChannelId;
        public String responseEncoding;
        public String blob;
        public List<String> headersSequence;
    }

    /**
     * Envelope returned to the script; request's paths set status and message and place the result
     * in data.
     */
    @Keep
    public static class TrainNetworkResponseMT extends TrainBaseModel<TrainNetworkResultMT> implements Serializable {
        public TrainNetworkResponseMT() {
        }

        public TrainNetworkResponseMT(TrainNetworkResultMT data) {
            this.data = data;
        }
    }

    /**
     * Raw-path envelope. Only the error path sets status and message; a success keeps the
     * inherited defaults and fills data.
     */
    @Keep
    public static class TrainNetworkResponse12306 extends TrainBaseModel<TrainNetworkResult12306> implements Serializable {
        public TrainNetworkResponse12306() {
        }

        public TrainNetworkResponse12306(TrainNetworkResult12306 data) {
            this.data = data;
        }
    }

    /**
     * body holds the adapter's parsed JSON object. headers is empty on success and unset on
     * failure.
     */
    @Keep
    public static class TrainNetworkResultMT implements Serializable {
        public int httpStatus;
        public JsonObject body;
        public Map<String, String> headers;
    }

    /**
     * body is UTF-8 text or Base64 according to responseEncoding. responseBytes and requestBytes
     * are the estimates computed above, not counts of bytes on the wire.
     */
    @Keep
    public static class TrainNetworkResult12306 implements Serializable {
        public int httpStatus;
        public String body;
        public Map<String, String> headers;
        public int responseBytes;
        public int requestBytes;
    }
}
