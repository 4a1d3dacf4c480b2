/*
 * Runs an HTTP request on behalf of a web page's script and hands the response back to the page as
 * JSON. exec reads the bridge arguments from jsBean().args: method, url, timeout, body,
 * responseEncoding, headers, blob and headersSequence. request12306 then submits a task to
 * TrainNetworkModule.HTTP_SERVICE. That task orders the headers through getorderedHeaders, writes
 * the body, reads and if needed decompresses the response, and flattens the response headers with
 * getHeaders. The success path and the failure path each end in jsCallback with a serialized
 * RequestResponse, while argument problems that stop exec early produce no reply.
 */
package com.meituan.android.train.webview.jsHandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.directconnect12306.TrainNetworkModule;
import com.meituan.android.train.utils.JsLogUtils;
import com.meituan.android.train.utils.cat.TrainReporter;
import com.meituan.metrics.traffic.hurl.HurlConnectionWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Each instance serves one bridge call: exec reads the arguments held by jsBean(), and the
 * background task later uses mJsHost for a Context and jsCallback for the reply.
 */
@Keep
public class NewRequestJsHandler extends BaseJsHandler {
    /**
     * Handed to each PatchProxy.isSupport check below; when that check succeeds, the method takes
     * the PatchProxy.accessDispatch path instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final TrustManager[] TRUST_ALL_CERTS = new TrustManager[]{new X509TrustManager() {
        @Override
        public final X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

        @Override
        public final void checkClientTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
        }

        @Override
        public final void checkServerTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
        }
    }};
    @SuppressLint("BadHostnameVerifier")
    private static final HostnameVerifier DEFAULT_HOSTNAME_VERIFIER = new HostnameVerifier() {
        @Override
        public final boolean verify(String hostname, SSLSession sSLSession) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sSLSession);
        }
    };

    /**
     * JSON envelope sent to the page. On the normal path statusCode stays 0 and message stays
     * "success"; the catch block in run sets 5001 and an error text instead. data is filled on
     * both paths.
     */
    @Keep
    public static class RequestResponse implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Carries httpStatus, headers and body; body stays null when the connection offered no
         * readable stream.
         */
        public TrainNetworkModule.TrainNetworkResult12306 data;
        public int statusCode;
        public String message = "success";
    }

    public NewRequestJsHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0552d4db6ceb59725706ae8df99b9e24", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0552d4db6ceb59725706ae8df99b9e24", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns silently unless there is a host, a bean and non-empty args. Each optional field is
     * read in its own try block, so a wrongly typed value only resets that one field and the rest
     * are still read.
     */
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de2ef2ef2452ab53b6ad77a16b70f5ae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de2ef2ef2452ab53b6ad77a16b70f5ae", new Class[0], Void.TYPE);
        } else if (jsHost() != null && jsBean() != null && !TextUtils.isEmpty(jsBean().args)) {
            // Null when args is not a JSON object; the logs then record an empty string and no
            // request or callback follows.
            JsonObject jsArgsJsonObject = getJsArgsJsonObject();
            ExceptionReporter.log("JSLOG---->>js_call_native_KNB==========request===========" + (jsArgsJsonObject == null ? "" : jsArgsJsonObject.toString()));
            JsLogUtils.log("request12306_KNB", jsArgsJsonObject == null ? "" : jsArgsJsonObject.toString());
            if (jsArgsJsonObject != null) {
                // Defaults to GET when absent. A value that cannot be read as a string sets null,
                // which the isEmpty check before request12306 turns into no request at all.
                String method = "GET";
                try {
                    if (jsArgsJsonObject.has("method") && !jsArgsJsonObject.get("method").isJsonNull()) {
                        method = jsArgsJsonObject.get("method").getAsString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    method = null;
                }
                // A missing url leaves the empty string, which also blocks the request further
                // down.
                String url = "";
                try {
                    if (jsArgsJsonObject.has("url") && !jsArgsJsonObject.get("url").isJsonNull()) {
                        url = jsArgsJsonObject.get("url").getAsString();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    url = null;
                }
                // Zero means no timeout is set, because run applies only positive values. For
                // example "timeout": "abc" makes getAsInt throw, and the value falls back to 0.
                int timeout = 0;
                try {
                    if (jsArgsJsonObject.has("timeout") && !jsArgsJsonObject.get("timeout").isJsonNull()) {
                        timeout = jsArgsJsonObject.get("timeout").getAsInt();
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                    timeout = 0;
                }
                // An unreadable body becomes null and is then treated like an empty one: nothing
                // is written and the computed Content-Length is 0.
                String body = "";
                try {
                    if (jsArgsJsonObject.has("body") && !jsArgsJsonObject.get("body").isJsonNull()) {
                        body = jsArgsJsonObject.get("body").getAsString();
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                    body = null;
                }
                // Only the value "base64" changes behaviour; any other value, including empty or
                // null, leads to the response being decoded as UTF-8 text.
                String responseEncoding = "";
                try {
                    if (jsArgsJsonObject.has("responseEncoding") && !jsArgsJsonObject.get("responseEncoding").isJsonNull()) {
                        responseEncoding = jsArgsJsonObject.get("responseEncoding").getAsString();
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                    responseEncoding = null;
                }
                // Gson's fromJson on a null element yields null, so map stays null when the
                // headers key is absent.
                Map map = null;
                try {
                    JsonObject headersObject = (!jsArgsJsonObject.has("headers") || jsArgsJsonObject.get("headers").isJsonNull()) ? null : jsArgsJsonObject.get("headers").getAsJsonObject();
                    map = new Gson().fromJson(headersObject, Map.class);
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                // When this equals "base64", body is taken as Base64 text and decoded to raw bytes
                // before sending.
                String blob = null;
                try {
                    if (jsArgsJsonObject.has("blob") && !jsArgsJsonObject.get("blob").isJsonNull()) {
                        blob = jsArgsJsonObject.get("blob").getAsString();
                    }
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
                // Names of headers giving the order in which getorderedHeaders places them; null
                // when the key is absent.
                List list = null;
                try {
                    JsonElement headersSequenceObject = (!jsArgsJsonObject.has("headersSequence") || jsArgsJsonObject.get("headersSequence").isJsonNull()) ? null : jsArgsJsonObject.get("headersSequence");
                    list = new Gson().fromJson(headersSequenceObject, List.class);
                } catch (Exception e8) {
                    e8.printStackTrace();
                }
                // Only a non-empty url and method lead to a request, so the page gets no callback
                // in any other case.
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(method)) {
                    request12306(url, method, map, body, responseEncoding, timeout, blob, list);
                }
            }
        }
    }

    /**
     * Parses args afresh on each call; parse errors and non-object JSON are reported and yield
     * null. The catch block in run calls this again to add the arguments to its error message.
     */
    @Nullable
    private JsonObject getJsArgsJsonObject() {
        JsonObject jsonObject = null;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "500c6a2a246d996a19227d3f025af8d8", 4611686018427387904L, new Class[0], JsonObject.class)) {
            return (JsonObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "500c6a2a246d996a19227d3f025af8d8", new Class[0], JsonObject.class);
        }
        try {
            jsonObject = new JsonParser().parse(jsBean().args).getAsJsonObject();
        } catch (Exception e) {
            ExceptionReporter.reportException(e);
        }
        return jsonObject;
    }

    /**
     * Returns as soon as the task is queued; all network I/O runs on HTTP_SERVICE, and the reply
     * reaches the page through jsCallback from that thread.
     */
    private void request12306(final String url, final String method, final Map<String, String> headers, final String body, final String responseEncoding, final int timeout, final String blob, final List<String> headersSequence) {
        if (PatchProxy.isSupport(new Object[]{url, method, headers, body, responseEncoding, new Integer(timeout), blob, headersSequence}, this, changeQuickRedirect, false, "d208274076d5c71ea6d9afda798276cd", 4611686018427387904L, new Class[]{String.class, String.class, Map.class, String.class, String.class, Integer.TYPE, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, method, headers, body, responseEncoding, new Integer(timeout), blob, headersSequence}, this, changeQuickRedirect, false, "d208274076d5c71ea6d9afda798276cd", new Class[]{String.class, String.class, Map.class, String.class, String.class, Integer.TYPE, String.class, List.class}, Void.TYPE);
            return;
        }
        TrainNetworkModule.HTTP_SERVICE.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc1cf64d2139244073d0feae45244521", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc1cf64d2139244073d0feae45244521", new Class[0], Void.TYPE);
                    return;
                }
                // Created before the try block so the catch block can still send them, carrying
                // whatever fields were already filled.
                RequestResponse requestResponse = new RequestResponse();
                TrainNetworkModule.TrainNetworkResult12306 trainNetworkResult12306 = new TrainNetworkModule.TrainNetworkResult12306();
                HttpURLConnection httpURLConnection = null;
                BufferedInputStream bufferedInputStream = null;
                ByteArrayOutputStream byteArrayOutputStream = null;
                OutputStream outputStream = null;
                try {
                    // The opened connection is passed through HurlConnectionWrapper.wrap and is
                    // used as an HttpURLConnection from here on.
                    httpURLConnection = (HttpURLConnection) HurlConnectionWrapper.wrap(new URL(url).openConnection());
                    // The same value in milliseconds applies to both connecting and reading; zero
                    // or a negative value keeps the connection's defaults.
                    if (timeout > 0) {
                        httpURLConnection.setConnectTimeout(timeout);
                        httpURLConnection.setReadTimeout(timeout);
                    }
                    httpURLConnection.setRequestMethod(method);
                    // Redirects are not followed, so a 3xx status and its headers reach the page
                    // unchanged.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    // For base64 the length is the count of decoded bytes; otherwise it is the
                    // length of body.getBytes() in the default charset. For example "aGk=" decodes
                    // to 2 bytes, giving "2", and the plain text "hi" also gives "2".
                    byte[] bodyBytes = null;
                    int contentLength = 0;
                    if (!TextUtils.isEmpty(body)) {
                        if (TextUtils.equals(blob, "base64")) {
                            bodyBytes = Base64.decode(body.getBytes(), 0);
                            contentLength = bodyBytes.length;
                        } else {
                            contentLength = body.getBytes().length;
                        }
                    }
                    // contentLength is only used when headersSequence names Content-Length and the
                    // headers map lacks it.
                    Map orderedHeaders = NewRequestJsHandler.getorderedHeaders(NewRequestJsHandler.this.mJsHost.getContext(), headers, headersSequence, String.valueOf(contentLength));
                    if (orderedHeaders != null && !orderedHeaders.isEmpty()) {
                        try {
                            // Headers are set in the map's iteration order, which is why
                            // getorderedHeaders builds a LinkedHashMap.
                            for (Object object : orderedHeaders.entrySet()) {
                                Map.Entry entry = (Map.Entry) object;
                                httpURLConnection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            TrainReporter.reportException(NewRequestJsHandler.this.mJsHost.getContext(), TrainNetworkModule.class, "HeaderFormatError", headers.toString(), e);
                            throw e;
                        }
                    }
                    // The body is written before connect, and setDoOutput must come before
                    // getOutputStream. Plain text goes through an OutputStreamWriter using the
                    // default charset, the same charset getBytes used for the length.
                    if (!TextUtils.isEmpty(body)) {
                        httpURLConnection.setDoOutput(true);
                        outputStream = httpURLConnection.getOutputStream();
                        if (TextUtils.equals(blob, "base64")) {
                            outputStream.write(bodyBytes);
                            outputStream.flush();
                        } else {
                            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
                            outputStreamWriter.write(body);
                            outputStreamWriter.flush();
                            outputStreamWriter.close();
                        }
                    }
                    // connect has no effect when getOutputStream already opened the connection;
                    // getResponseCode sends the request and waits for the status.
                    httpURLConnection.connect();
                    int responseCode = httpURLConnection.getResponseCode();
                    InputStream inputStream = null;
                    // HttpURLConnection throws from getInputStream for error statuses, so the
                    // error is only reported here and the code falls back to getErrorStream below.
                    try {
                        inputStream = httpURLConnection.getInputStream();
                    } catch (Exception e2) {
                        ExceptionReporter.reportError(Log.getStackTraceString(e2));
                    }
                    Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
                    if (inputStream == null) {
                        inputStream = httpURLConnection.getErrorStream();
                    }
                    if (inputStream != null) {
                        // The Content-Encoding header, matched without regard to case, picks gzip
                        // or deflate decompression; any other encoding is read as is.
                        String contentEncoding = httpURLConnection.getContentEncoding();
                        if ("gzip".equalsIgnoreCase(contentEncoding)) {
                            bufferedInputStream = new BufferedInputStream(new GZIPInputStream(inputStream));
                        } else if ("deflate".equalsIgnoreCase(contentEncoding)) {
                            bufferedInputStream = new BufferedInputStream(new InflaterInputStream(inputStream));
                        } else {
                            bufferedInputStream = new BufferedInputStream(inputStream);
                        }
                        byteArrayOutputStream = new ByteArrayOutputStream();
                        // Copies the stream in 1024-byte chunks until read returns -1.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = bufferedInputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            byteArrayOutputStream.write(buffer, 0, read);
                            byteArrayOutputStream.flush();
                        }
                        // Base64 flag 2 is NO_WRAP, which gives a single-line string; otherwise
                        // the bytes are decoded as UTF-8 whatever charset the response declares.
                        String responseBody = TextUtils.equals(responseEncoding, "base64") ? Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2) : byteArrayOutputStream.toString("UTF-8");
                        trainNetworkResult12306.body = responseBody;
                    }
                    // Status and headers are set even when there was no stream, so body is null in
                    // that case.
                    trainNetworkResult12306.httpStatus = responseCode;
                    trainNetworkResult12306.headers = NewRequestJsHandler.getHeaders(headerFields);
                    requestResponse.data = trainNetworkResult12306;
                    // On this path statusCode is still 0 and message is still "success".
                    String toJson = new Gson().toJson(requestResponse);
                    NewRequestJsHandler.this.jsCallback(toJson);
                    ExceptionReporter.log("JSLOG---->>native_response===========request12306Response_KNB===================" + toJson);
                    JsLogUtils.log("request12306Response_KNB", toJson);
                } catch (Exception e) {
                    e.printStackTrace();
                    String stackTraceString;
                    if (TextUtils.isEmpty(Log.getStackTraceString(e))) {
                        stackTraceString = e.toString();
                    } else {
                        stackTraceString = Log.getStackTraceString(e);
                    }
                    requestResponse.statusCode = 5001;
                    requestResponse.message = "12306网络请求异常, Exception: " + stackTraceString + ", arg: " + NewRequestJsHandler.this.getJsArgsJsonObject().toString();
                    requestResponse.data = trainNetworkResult12306;
                    String toJson2 = new Gson().toJson(requestResponse);
                    NewRequestJsHandler.this.jsCallback(toJson2);
                    ExceptionReporter.log("JSLOG---->>native_response===========request12306Response_KNB===================" + toJson2);
                    JsLogUtils.log("request12306Response_KNB", toJson2);
                    ExceptionReporter.log("JSLOG---->>native_response===========request12306Exception_KNB===================" + e);
                    JsLogUtils.log("request12306Exception_KNB", e.toString());
                } finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    // Each close failure is only printed, so one failing stream does not keep the
                    // others open.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        }
                    }
                    if (bufferedInputStream != null) {
                        try {
                            bufferedInputStream.close();
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }
                    }
                    if (byteArrayOutputStream != null) {
                        try {
                            byteArrayOutputStream.close();
                        } catch (IOException e6) {
                            e6.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    // Puts the headers named in the sequence first, in that order, then the remaining ones.
    private static Map<String, String> getorderedHeaders(Context context, Map<String, String> map, List<String> list, String contentLength) throws Exception {
        // The headers map is returned unchanged when it is null or empty or when the sequence is
        // empty. For example, headers {Accept:a, Cookie:c, Host:h}, sequence [Host,
        // Content-Length, Accept] and contentLength "5" give Host:h, Content-Length:5, Accept:a,
        // Cookie:c.
        if (PatchProxy.isSupport(new Object[]{context, map, list, contentLength}, null, changeQuickRedirect, true, "30fedc13ad63b903a8b027af1e1d5b14", 4611686018427387904L, new Class[]{Context.class, Map.class, List.class, String.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{context, map, list, contentLength}, null, changeQuickRedirect, true, "30fedc13ad63b903a8b027af1e1d5b14", new Class[]{Context.class, Map.class, List.class, String.class}, Map.class);
        } else if (map == null || map.isEmpty() || CollectionUtils2.isEmpty(list)) {
            return map;
        } else {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            try {
                // containsKey matches names by exact case, and names that are absent are skipped.
                // Content-Length is the one exception: it is matched without regard to case and
                // filled from contentLength.
                for (String name : list) {
                    if (map.containsKey(name)) {
                        linkedHashMap.put(name, map.get(name));
                    } else if ("Content-Length".equalsIgnoreCase(name)) {
                        linkedHashMap.put(name, contentLength);
                    }
                }
                // Headers the sequence did not name are appended in the source map's own iteration
                // order.
                for (Map.Entry entry : map.entrySet()) {
                    String key = (String) entry.getKey();
                    if (!linkedHashMap.containsKey(key)) {
                        linkedHashMap.put(key, entry.getValue());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                TrainReporter.reportException(context, TrainNetworkModule.class, "HeaderFormatError", map.toString(), e);
                throw e;
            }
            return linkedHashMap;
        }
    }

    /**
     * Joins the values for each name with ", ", so Set-Cookie [a=1, b=2] becomes "a=1, b=2". An
     * empty value list becomes "", and a null or empty map returns null. HttpURLConnection lists
     * the status line under a null key, which HashMap accepts and copies like any other entry.
     */
    private static Map<String, String> getHeaders(Map<String, List<String>> map) {
        if (PatchProxy.isSupport(new Object[]{map}, null, changeQuickRedirect, true, "39f3c68cf89036dce5bab0ea0dccc5cd", 4611686018427387904L, new Class[]{Map.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{map}, null, changeQuickRedirect, true, "39f3c68cf89036dce5bab0ea0dccc5cd", new Class[]{Map.class}, Map.class);
        } else if (map == null || map.size() == 0) {
            return null;
        } else {
            HashMap hashMap = new HashMap();
            for (Map.Entry entry : map.entrySet()) {
                StringBuilder sb = new StringBuilder();
                String key = (String) entry.getKey();
                List list = (List) entry.getValue();
                if (!CollectionUtils2.isEmpty(list)) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        sb.append((String) list.get(i));
                        if (i < size - 1) {
                            sb.append(", ");
                        }
                    }
                    hashMap.put(key, sb.toString());
                } else {
                    hashMap.put(key, "");
                }
            }
            return hashMap;
        }
    }

    private static SSLSocketFactory useDefaultSslSocketFactory(HttpsURLConnection httpsURLConnection) {
        if (PatchProxy.isSupport(new Object[]{httpsURLConnection}, null, changeQuickRedirect, true, "57296d1383488d531abcc5dbbfac4fa8", 4611686018427387904L, new Class[]{HttpsURLConnection.class}, SSLSocketFactory.class)) {
            return (SSLSocketFactory) PatchProxy.accessDispatch(new Object[]{httpsURLConnection}, null, changeQuickRedirect, true, "57296d1383488d531abcc5dbbfac4fa8", new Class[]{HttpsURLConnection.class}, SSLSocketFactory.class);
        }
        SSLSocketFactory sslSocketFactory = httpsURLConnection.getSSLSocketFactory();
        try {
            SSLContext instance = SSLContext.getInstance("TLS");
            instance.init(null, null, new SecureRandom());
            httpsURLConnection.setSSLSocketFactory(instance.getSocketFactory());
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return sslSocketFactory;
    }
}
