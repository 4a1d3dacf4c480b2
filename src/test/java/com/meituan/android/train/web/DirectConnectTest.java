package com.meituan.android.train.web;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.widget.ListView;

import com.dianping.picassocontroller.ModuleRegistry;
import com.dianping.picassocontroller.vc.JsViewController;
import com.dianping.picassocontroller.vc.PicassoViewController;
import com.google.gson.Gson;
import com.meituan.android.train.Screens;
import com.meituan.android.train.activity.TrainNumberListActivity;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.directconnect12306.DirectConnect12306Module;
import com.meituan.android.train.directconnect12306.JsCodeMissingException;
import com.meituan.android.train.directconnect12306.JsRuntimeHelper;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.ripper.activity.TrainListDetailActivity;
import com.meituan.android.train.utils.ConfigurationSystem;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DirectConnectTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServers() {
        ApiStub.start();
    }

    @After
    public void directConnectOff() {
        System.clearProperty("train.directConnect");
        ConfigurationSystem.getInstance().setConfigurationData("{\"directConnectSource\":{}}", app);
    }

    /** The script's runtime, once the configuration has named the script and it is loaded, else null. */
    private JsViewController runtime() {
        try {
            PicassoViewController runtime = JsRuntimeHelper.getOrCreateRuntime(app);
            return runtime instanceof JsViewController && ((JsViewController) runtime).jsCode.contains("fetchTrainSeat")
                    && !ConfigurationSystem.getInstance().isJsNeedUpdate() ? (JsViewController) runtime : null;
        } catch (JsCodeMissingException e) {
            return null;
        }
    }

    /** The booking hours of 12306, as the switch gives them (here the whole day, so that the test runs at any hour). */
    private void open12306AllDay() {
        ConfigurationSystem.getInstance().updateBookTime(app, new Gson().fromJson(
                "{\"book12306StartTime\":\"00:00\",\"book12306EndTime\":\"23:59\"}", TrainSwitch12306.BookTime.class));
    }

    @Test
    public void underTheSettingTheListAndDetailLoadThroughThe12306Script() {
        System.setProperty("train.directConnect", "12306");
        ConfigurationSystem.getInstance().setIsNeedRequest(true);
        Intent search = Screens.link("train/train_list?fromname=%E5%8C%97%E4%BA%AC&fromcode=VNP&toname=%E4%B8%8A%E6%B5%B7&tocode=SHH&startdate="
                + Screens.travelDate());
        TrainNumberListActivity first = Screens.open(TrainNumberListActivity.class, search);
        Screens.await(() -> runtime() != null && Screens.texts(first).contains("G101"));
        open12306AllDay();

        TrainNumberListActivity list = Screens.open(TrainNumberListActivity.class, Screens.link(search));
        Screens.await(() -> Screens.texts(list).contains("G101"));
        assertTrue(runtime().calls.toString(), runtime().calls.contains("fetchTrainList"));

        ListView rows = Screens.list(list.getWindow().getDecorView());
        int row = rows.getHeaderViewsCount();
        rows.performItemClick(rows.getChildAt(row), row, 0);
        open12306AllDay();
        TrainListDetailActivity detail = Screens.open(TrainListDetailActivity.class,
                Screens.link(shadowOf(list).getNextStartedActivityForResult().intent));
        Screens.await(() -> Screens.texts(detail).contains("二等座"));
        assertTrue(runtime().calls.toString(), runtime().calls.contains("fetchTrainSeat"));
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
        ModuleRegistry.registerModule(app, DirectConnect12306Module.class); // as the runtime registers it when it starts
        ModuleRegistry.invoke(new JsViewController(app, ""), "trainJSBridge", "trainJsApiDecode",
                new JSONObject().put("data", new JSONObject().put("content", content)), answer::set);
        Screens.await(5000, () -> answer.get() != null);
        return answer.get();
    }
}
