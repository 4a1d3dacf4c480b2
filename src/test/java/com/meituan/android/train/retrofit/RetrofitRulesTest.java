/*
 * Checks, under Robolectric against the ApiStub server, two things: how the OkHttp call factory
 * from RetrofitClientFactory handles a response and the headers of a request, and how the
 * converter from ConverterFactories turns a body into a bean or a RetrofitException. setUp starts
 * the stub and adds two routes. The network tests send GET requests through get and read the raw
 * response. The converter tests feed a UTF-8 body through convert.
 */
package com.meituan.android.train.retrofit;

import android.content.Context;
import android.webkit.CookieManager;

import com.google.gson.Gson;
import com.meituan.android.train.R;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.request.bean.TrainTimetableBean;
import com.meituan.android.train.request.bean.passenger.Train12306HandleResult;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.callfactory.okhttp.OkHttpCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawResponse;
import com.squareup.okhttp.Headers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The rules of RetrofitClientFactory's OkHttp client and of ConvertDataConverter. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitRulesTest {
    /**
     * Robolectric's application is set in setUp. The call factory uses it, and so do the string
     * lookups in the assertions.
     */
    private Context context;

    @Before
    public void setUp() {
        ApiStub.start();
        // The same 403 HTML page is served on any host, so one test can compare the 12306 host
        // with another host.
        ApiStub.add("/blocked", req -> new ApiStub.Reply(403, "text/html", "<html>Forbidden</html>"));
        // Returns the request's cookie header as the body, so the test can see which cookies the
        // client sent.
        ApiStub.add("/echo", req -> ApiStub.ok(req.headers.get("cookie")));
        context = RuntimeEnvironment.getApplication();
    }

    private RawResponse get(String url, String cacheControl) throws IOException {
        // A null cacheControl sends an empty header set, not an empty Cache-Control value.
        Headers headers = cacheControl == null ? new Headers.Builder().build() : Headers.of("Cache-Control", cacheControl);
        return RetrofitClientFactory.getOkHttpCallFactory(context).get(new Request(url, "GET", headers, null)).execute();
    }

    @Test
    public void a403From12306BecomesAnErrorEnvelope() throws IOException {
        // On the 12306 host the 403 does not come back as HTML: the body parses as a
        // Train12306HandleResult whose custom part carries code -101 and the app's message.
        RawResponse response = get("https://kyfw.12306.cn/blocked", null);
        Train12306HandleResult result = new Gson().fromJson(response.body().string(), Train12306HandleResult.class);
        assertEquals(-101, result.getCustom().getCode());
        assertEquals(context.getString(R.string.trip_train_cannot_visit_12306_for_ip), result.getCustom().getMessage());
        // The same 403 from another host passes through untouched, body and all.
        assertEquals("<html>Forbidden</html>", get("https://api.train.example/blocked", null).body().string());
    }

    @Test
    public void requestCacheControlAndStoredCookiesGoWithTheRequest() throws IOException {
        // The cookie is stored under the key that OkHttpCallFactory.target makes of the URL, and
        // the echoed body must then contain it.
        CookieManager.getInstance().setCookie(OkHttpCallFactory.target("https://api.train.example/echo"), "token=abc");
        RawResponse response = get("https://api.train.example/echo", "max-age=60");
        // The request's Cache-Control is expected back among the response headers.
        assertEquals("max-age=60", response.headers().get("Cache-Control"));
        assertTrue(response.body().string().contains("token=abc"));
    }

    private static Object convert(Class<?> type, String body) throws IOException {
        // The converter is asked for with no annotations and a null last argument.
        Converter<ResponseBody, ?> converter = ConverterFactories.getConverterFactory().responseBodyConverter(type, new Annotation[0], null);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        return converter.convert(new ResponseBody("application/json", bytes.length, new ByteArrayInputStream(bytes)));
    }

    @Test
    public void badBodiesFailOrBecome12306Errors() throws IOException {
        try {
            // A JSON object with status 1 is rejected with statusCode 0 instead of being parsed
            // into the bean.
            convert(TrainTimetableBean.class, "{\"status\":1,\"message\":\"no data\"}");
            fail();
        } catch (RetrofitException expected) {
            assertEquals(0, expected.statusCode);
        }
        try {
            // An array where an object is expected fails, and Gson's JsonParseException is kept as
            // the cause.
            convert(TrainTimetableBean.class, "[1, 2]");
            fail();
        } catch (RetrofitException expected) {
            assertTrue(expected.getCause() instanceof com.google.gson.JsonParseException);
        }
        try {
            // An HTML body for the 12306 result type fails too, and its inner text is the message
            // two causes down.
            convert(Train12306HandleResult.class, "<html>网络可能存在问题，请重试一下</html>");
            fail();
        } catch (RetrofitException expected) {
            assertEquals("网络可能存在问题，请重试一下", expected.getCause().getCause().getMessage());
        }
    }
}
