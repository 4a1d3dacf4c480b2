package com.meituan.android.train.web;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;

import com.dianping.picassocontroller.ModuleRegistry;
import com.dianping.picassocontroller.vc.JsViewController;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.directconnect12306.DirectRequestManager;
import com.meituan.android.train.directconnect12306.JsRuntimeHelper;
import com.meituan.android.train.directconnect12306.TrainBaseModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DirectConnectTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startRuntime() {
        ApiStub.start();
        // Plays the 12306 script: asked for seats, it queries 12306 through the bridge's request
        // and hands 12306's answer back through fetchTrainSeatCallback.
        JsViewController.script = (controller, method, args) -> {
            if (!"fetchTrainSeat".equals(method)) {
                return;
            }
            final String requestId = ((JSONObject) args[0]).getString("requestId");
            JSONObject query = new JSONObject().put("data", new JSONObject().put("type", 2).put("method", "GET")
                    .put("timeout", "5000").put("url", "http://kyfw.12306.cn/otn/leftTicket/query?leftTicketDTO.train_date="
                            + "2026-12-20&leftTicketDTO.from_station=BJP&leftTicketDTO.to_station=TJP"));
            ModuleRegistry.invoke(controller, "trainJSBridge", "request", query, response -> {
                try {
                    JSONObject answer = new JSONObject().put("requestId", requestId).put("status", 0).put("message", "success")
                            .put("error_code", "0").put("error_message", "")
                            .put("data", new JSONObject(response.getJSONObject("data").getString("body")));
                    ModuleRegistry.invoke(controller, "trainJSBridge", "fetchTrainSeatCallback", answer, null);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
        };
        JsRuntimeHelper.initRuntime(app, "/* 12306 script */");
    }

    @After
    public void stopScript() {
        JsViewController.script = null;
    }

    @Test
    public void aDirectRequestGoesThroughTheScriptTheBridgeAnd12306() {
        Map<String, String> query = new HashMap<>();
        query.put("from_station", "BJP");
        TrainBaseModel<Map> model = DirectRequestManager.getInstance().loadData(app, "fetchTrainSeat",
                JsRuntimeHelper.wrapDataToJson(query), Map.class, 5000, DirectRequestManager.buildBundle("fetchtrainseat", null, 0))
                .toBlocking().first();
        assertEquals(0, model.status);
        assertTrue(String.valueOf(model.data), String.valueOf(model.data).contains("train_no"));
    }

    @Test
    public void decodeGoesToTheServerAndAnswersItsTextOrItsError() throws Exception {
        assertEquals("{\"result\":\"plain\"}", decode(Base64.encodeToString("plain".getBytes("UTF-8"), Base64.NO_WRAP))
                .getJSONObject("data").toString());
        JSONObject refused = decode("%%%");
        assertEquals(1, refused.getInt("status"));
        assertTrue(!refused.has("data") || refused.isNull("data"));
    }

    private JSONObject decode(String content) throws Exception {
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        ModuleRegistry.invoke(JsRuntimeHelper.getOrCreateRuntime(app), "trainJSBridge", "trainJsApiDecode",
                new JSONObject().put("data", new JSONObject().put("content", content)), answer::set);
        for (long rounds = 5000; answer.get() == null && rounds-- > 0; ) {
            java.util.concurrent.locks.LockSupport.parkNanos(1_000_000L); // Robolectric stops the clock in tests: rounds of about 1 ms of real time
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return answer.get();
    }
}
