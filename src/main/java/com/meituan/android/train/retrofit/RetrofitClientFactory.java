/*
 * Builds and caches the RawCall factories used for train requests. getCallFactory keeps one
 * process-wide factory, set on first use to either the shared "nvnetwork" factory or an
 * OkHttp-based one, while getOkHttpCallFactory keeps its own OkHttp-based factory. Both OkHttp
 * paths go through buildHttpClient, which takes the client from OkHttpClientSingleton and adds
 * three network interceptors: one for Cache-Control, one for WebView cookie syncing and one that
 * rewrites 12306 403 responses. It then sets a disk cache and the platform SSL defaults.
 * saveCookies and createErrorBody are used by those interceptors and are public as well.
 */
package com.meituan.android.train.retrofit;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.google.gson.Gson;
import com.meituan.android.singleton.CallFactorySingleton;
import com.meituan.android.singleton.OkHttpClientSingleton;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.passenger.Custom;
import com.meituan.android.train.request.bean.passenger.Train12306HandleResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.callfactory.okhttp.OkHttpCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public final class RetrofitClientFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    public RetrofitClientFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8846f56c14e210a89ca701cdb963d10", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8846f56c14e210a89ca701cdb963d10", new Class[0], Void.TYPE);
        }
    }

    /**
     * Set once by getCallFactory; after that, the switchNVs argument of later calls has no effect.
     */
    private static RawCall.Factory factory;
    /**
     * Cached apart from factory, so this OkHttp factory is built at most once even when
     * getCallFactory has already built its own.
     */
    private static RawCall.Factory okHttpFactory;
    private static Map<String, RawCall.Factory> factories = new ConcurrentHashMap<>();
    private static Map<String, Object> cache = new ConcurrentHashMap<>();

    public static RawCall.Factory getCallFactory(Context context, boolean switchNVs) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(switchNVs ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "efebd12b858fab269455ecbf1ae01020", 4611686018427387904L, new Class[]{Context.class, boolean.class}, RawCall.Factory.class)) {
            return (RawCall.Factory) PatchProxy.accessDispatch(new Object[]{context, new Byte(switchNVs ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "efebd12b858fab269455ecbf1ae01020", new Class[]{Context.class, boolean.class}, RawCall.Factory.class);
        }
        // Double-checked locking: the outer check skips the lock once set, and the inner check
        // stops two threads that both saw null from building twice.
        if (RetrofitClientFactory.factory == null) {
            synchronized (RetrofitClientFactory.class) {
                if (RetrofitClientFactory.factory == null) {
                    // The first caller decides for the rest of the process: true takes the shared
                    // "nvnetwork" factory, false builds an OkHttp client.
                    if (switchNVs) {
                        factory = CallFactorySingleton.getInstance("nvnetwork");
                    } else {
                        factory = OkHttpCallFactory.create(buildHttpClient(context));
                    }
                }
            }
        }
        return factory;
    }

    public static RawCall.Factory getOkHttpCallFactory(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "f9c1eadfe45b390eb20ccae276bd5030", 4611686018427387904L, new Class[]{Context.class}, RawCall.Factory.class)) {
            return (RawCall.Factory) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "f9c1eadfe45b390eb20ccae276bd5030", new Class[]{Context.class}, RawCall.Factory.class);
        }
        if (RetrofitClientFactory.okHttpFactory == null) {
            synchronized (RetrofitClientFactory.class) {
                if (RetrofitClientFactory.okHttpFactory == null) {
                    okHttpFactory = OkHttpCallFactory.create(buildHttpClient(context));
                }
            }
        }
        return okHttpFactory;
    }


    private static OkHttpClient buildHttpClient(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "b2bc5170e717287b296e8e8a2170a561", 4611686018427387904L, new Class[]{Context.class}, OkHttpClient.class)) {
            return (OkHttpClient) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "b2bc5170e717287b296e8e8a2170a561", new Class[]{Context.class}, OkHttpClient.class);
        }
        // The application context is what the interceptors capture and what supplies the cache
        // directory, so the client holds no reference to the caller's Activity.
        final Context context_ = context.getApplicationContext();
        OkHttpClient httpClient = OkHttpClientSingleton.getInstance().getClient();

        Interceptor interceptor = new Interceptor() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "5d19958e7895ef2ac9be554a01803f0d", 4611686018427387904L, new Class[]{Interceptor.Chain.class}, Response.class)) {
                    return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "5d19958e7895ef2ac9be554a01803f0d", new Class[]{Interceptor.Chain.class}, Response.class);
                }
                Request request = chain.request();
                Response response = chain.proceed(request);
                // If the request set Cache-Control, the response's header is replaced with the
                // request's value, so later handling, including the response cache set below, sees
                // the caller's value.
                if (!TextUtils.isEmpty(request.header("Cache-Control"))) {
                    Response.Builder builder = response.newBuilder().header("Cache-Control", request.header("Cache-Control"));
                    builder.request(request);
                    response = builder.build();
                } else {
                    response = response.newBuilder().build();
                }
                return response;
            }
        };

        // Inserted at index 0, ahead of any network interceptors already on the client; the two
        // below are appended at the end.
        httpClient.networkInterceptors().add(0, interceptor);
        interceptor = new Interceptor() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "f68201ed211e021fd5dd7caa67bee1ff", 4611686018427387904L, new Class[]{Interceptor.Chain.class}, Response.class)) {
                    return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "f68201ed211e021fd5dd7caa67bee1ff", new Class[]{Interceptor.Chain.class}, Response.class);
                }
                Request original = chain.request();
                String url = original.urlString();
                // A stored WebView cookie for this URL replaces any Cookie header on the request;
                // with none stored, the request goes out unchanged.
                String cookie = CookieManager.getInstance().getCookie(url);
                Request request = cookie != null ? original.newBuilder().removeHeader("Cookie").addHeader("Cookie", cookie).build() : original;
                Response response = chain.proceed(request);

                // Set-Cookie values go back into the WebView cookie store, so web pages and later
                // requests through this interceptor share one cookie jar.
                saveCookies(url, response);
                return response.newBuilder().build();
            }
        };
        httpClient.networkInterceptors().add(interceptor);
        interceptor = new Interceptor() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "2a49710820b53dfeb3fe40f4727bfa6e", 4611686018427387904L, new Class[]{Interceptor.Chain.class}, Response.class)) {
                    return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "2a49710820b53dfeb3fe40f4727bfa6e", new Class[]{Interceptor.Chain.class}, Response.class);
                }
                Request request = chain.request();
                Response response = chain.proceed(request);
                // A 403 from a kyfw.12306.cn URL keeps its status and headers but gets a JSON body
                // from createErrorBody with code -101, the same code trans12306Error gives its
                // access-denied case.
                if (request.urlString().contains("kyfw.12306.cn")) {
                    if (response.code() == 403) {
                        ResponseBody replayBody = createErrorBody(context_.getString(R.string.trip_train_cannot_visit_12306_for_ip), -101);
                        Response.Builder builder = response.newBuilder();
                        builder.body(replayBody);
                        return builder.build();
                    }
                }
                response = response.newBuilder().build();
                return response;
            }
        };
        httpClient.networkInterceptors().add(interceptor);
        // The disk cache holds 10 * 1024 * 1024 = 10485760 bytes, in a "responses" folder under
        // the app cache directory.
        httpClient.setCache(new Cache(new File(context_.getCacheDir(), "responses"), 10 * 1024 * 1024));
        // verify SSL certificates and host names with the platform defaults
        useDefaultSslSocketFactory(httpClient);
        // Clearing the pinner removes any certificate pins already set on the client.
        httpClient.setCertificatePinner(null);
        return httpClient;
    }

    private static void useDefaultSslSocketFactory(OkHttpClient client) {
        if (PatchProxy.isSupport(new Object[]{client}, null, changeQuickRedirect, true, "00ba1ea834e658dec853471551f678df", 4611686018427387904L, new Class[]{OkHttpClient.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{client}, null, changeQuickRedirect, true, "00ba1ea834e658dec853471551f678df", new Class[]{OkHttpClient.class}, Void.TYPE);
            return;
        }
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null key managers and trust managers make the context use the platform defaults for
            // both.
            sslContext.init(null, null, new SecureRandom());
            client.setSslSocketFactory(sslContext.getSocketFactory());
            client.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        } catch (Exception e) {
            // A setup failure becomes an unchecked exception, so buildHttpClient stops instead of
            // returning a partly configured client.
            throw new RuntimeException(e);
        }
    }

    /**
     * Every Set-Cookie value of the response is stored. A response without one leaves the
     * cookie store unchanged.
     */
    public static void saveCookies(String url, Response response) {
        if (PatchProxy.isSupport(new Object[]{url, response}, null, changeQuickRedirect, true, "88672b08fe3f66a2235a5015bbb38ce0", 4611686018427387904L, new Class[]{String.class, Response.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, response}, null, changeQuickRedirect, true, "88672b08fe3f66a2235a5015bbb38ce0", new Class[]{String.class, Response.class}, Void.TYPE);
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        // Each Set-Cookie header is stored separately, because setCookie takes one cookie string
        // per call.
        for (String cookies : response.headers("Set-Cookie")) {
            cookieManager.setCookie(url, cookies);
        }
    }

    /**
     * Wraps msg and faultCode in a Train12306HandleResult and serializes it as UTF-8 JSON. This is
     * the same shape ConvertDataConverter builds for HTML error pages, so both kinds of error
     * reach the converter in one form.
     */
    public static ResponseBody createErrorBody(String msg, int faultCode){
        if (PatchProxy.isSupport(new Object[]{msg, new Integer(faultCode)}, null, changeQuickRedirect, true, "db124a00b5e29730eaf1ec663979b6fd", 4611686018427387904L, new Class[]{String.class, int.class}, ResponseBody.class)) {
            return (ResponseBody) PatchProxy.accessDispatch(new Object[]{msg, new Integer(faultCode)}, null, changeQuickRedirect, true, "db124a00b5e29730eaf1ec663979b6fd", new Class[]{String.class, int.class}, ResponseBody.class);
        }
        Train12306HandleResult result = new Train12306HandleResult();
        result.setCustom(new Custom(faultCode, msg));
        Gson gson = new Gson();
        String json = gson.toJson(result);
        ResponseBody replayBody = ResponseBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return replayBody;
    }
}
