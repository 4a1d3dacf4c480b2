/*
 * Runs the 12306 direct-connect path end to end: with the train.directConnect property set, the
 * list, detail and order form take their data through the script runtime, whose calls list records
 * each bridge method the script invoked. A second test sends content to the trainJsApiDecode
 * bridge method and reads the answer. Before each test the default time zone is shifted so the
 * local clock reads noon and the stub servers start; after it the zone, the property, the
 * directConnectSource configuration and the stored 12306 account are all reset.
 */
package com.meituan.android.train.web;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.widget.ListView;

import com.dianping.picassocontroller.ModuleRegistry;
import com.dianping.picassocontroller.vc.JsViewController;
import com.dianping.picassocontroller.vc.PicassoViewController;
import com.meituan.android.train.Screens;
import com.meituan.android.train.activity.TrainNumberListActivity;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.directconnect12306.DirectConnect12306Module;
import com.meituan.android.train.directconnect12306.JsCodeMissingException;
import com.meituan.android.train.directconnect12306.JsRuntimeHelper;
import com.meituan.android.train.directconnect12306.TrainStorageModule;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.R;
import com.meituan.android.train.ripper.activity.SubmitOrderActivity;
import com.meituan.android.train.ripper.activity.TrainListDetailActivity;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.hotel.android.compat.passport.UserManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DirectConnectTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();

    /** The phone's clock reads about noon, in 12306's booking hours (06:00 to 23:00 by the switch), at any hour. */
    @Before
    public void startServers() {
        // The offset is 12 minus the current UTC hour, so local time lands on the 12 o'clock hour:
        // at 03 UTC the zone is +9, at 20 UTC it is -8; every result lies between -11 and +12,
        // inside ZoneOffset's range.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).getHour())));
        ApiStub.start();
    }

    @After
    public void directConnectOff() {
        System.clearProperty("train.directConnect");
        // An empty directConnectSource replaces whatever the test's configuration switched on in
        // the singleton.
        ConfigurationSystem.getInstance().setConfigurationData("{\"directConnectSource\":{}}", app);
        TrainStorageModule.clearAccount12306(app);
        TimeZone.setDefault(zone);
    }

    /** The script's runtime, once the configuration has named the script and it is loaded, else null. */
    private JsViewController runtime() {
        // Returns null while the runtime is not a JsViewController, its code lacks fetchTrainSeat,
        // or the configuration still wants a script update; a missing script also gives null, so
        // callers can simply poll until it is non-null.
        try {
            PicassoViewController runtime = JsRuntimeHelper.getOrCreateRuntime(app);
            return runtime instanceof JsViewController && ((JsViewController) runtime).jsCode.contains("fetchTrainSeat")
                    && !ConfigurationSystem.getInstance().isJsNeedUpdate() ? (JsViewController) runtime : null;
        } catch (JsCodeMissingException e) {
            return null;
        }
    }

    @Test
    public void underTheSettingTheListDetailAndOrderFormLoadThroughThe12306Script() {
        System.setProperty("train.directConnect", "12306");
        // The runtime is marked abnormal here, so direct connect begins off until the probe
        // described above succeeds.
        ConfigurationSystem.getInstance().setIsNeedRequest(true);
        // Direct connect stays off until the new runtime answers its probe (observeJsRuntime), which
        // the script answers before the probe subscribes.
        ConfigurationSystem.getInstance().setIsJsRuntimeNormal(false);
        Intent search = Screens.link("train/train_list?fromname=%E5%8C%97%E4%BA%AC&fromcode=VNP&toname=%E4%B8%8A%E6%B5%B7&tocode=SHH&startdate="
                + Screens.travelDate());
        TrainNumberListActivity first = Screens.open(TrainNumberListActivity.class, search);
        // The first screen triggers the script load; waiting for both the runtime and the G101 row
        // ensures the next screen opens with the script ready.
        Screens.await(() -> runtime() != null && Screens.texts(first).contains("G101"));

        // A second list opened from a copy of the same link now loads through the ready runtime,
        // so fetchTrainList must appear among its calls.
        TrainNumberListActivity list = Screens.open(TrainNumberListActivity.class, Screens.link(search));
        Screens.await(() -> Screens.texts(list).contains("G101"));
        // The message prints the recorded calls if the check fails.
        assertTrue(runtime().calls.toString(), runtime().calls.contains("fetchTrainList"));

        ListView rows = Screens.list(list.getWindow().getDecorView());
        // Header views take the first positions of a ListView, so the first train row sits at the
        // header count.
        int row = rows.getHeaderViewsCount();
        rows.performItemClick(rows.getChildAt(row), row, 0);
        TrainListDetailActivity detail = Screens.open(TrainListDetailActivity.class,
                Screens.link(shadowOf(list).getNextStartedActivityForResult().intent));
        Screens.await(() -> Screens.texts(detail).contains("二等座"));
        assertTrue(runtime().calls.toString(), runtime().calls.contains("fetchTrainSeat"));

        // Signed in to 12306 on its login page (which keeps the account in the bridge's storage), the
        // seat's 12306 channel opens the order form, whose passengers are the account's on 12306.
        UserManager.signIn(app, "direct");
        UserManager user = UserManager.getInstance(app);
        // Adds a passenger to the direct12306 account on the stub server, blocking until it
        // answers, so the passenger list can later show 李直连.
        TrainRestAdapter.getInstance(app).add12306Passenger("direct12306", Map.of("passenger_name", "李直连", "passenger_id_no", "11010519491231002X"),
                user.getUserId(app), user.getToken(app), "local").toBlocking().single();
        WebPageTest.openPage("https://h5.example/awp/h5/train/12306/login/login.html").call("traffic.operateStorageInfo",
                "{\"data\":{\"operationType\":2,\"storageType\":1,\"key\":\"account12306\",\"value\":\"direct12306\"}}");
        Screens.click(detail.getWindow().getDecorView(), "二等座");
        Screens.click(detail.getWindow().getDecorView(), "购票");
        SubmitOrderActivity form = Screens.open(SubmitOrderActivity.class, Screens.link(shadowOf(detail).getNextStartedActivity()));
        form.findViewById(R.id.add_passenger).performClick();
        // The order form's add button must make the script log in to 12306 and then show a dialog
        // listing that account's passenger.
        Screens.await(() -> runtime().calls.contains("login12306") && ShadowDialog.getLatestDialog() != null
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("李直连"));
    }

    @Test
    public void decodeGoesToTheServerAndAnswersItsTextOrItsError() throws Exception {
        // Round trip: the text plain, Base64-encoded without line breaks, comes back under data as
        // {"result":"plain"}.
        assertEquals("{\"result\":\"plain\"}", decode(Base64.encodeToString("plain".getBytes("UTF-8"), Base64.NO_WRAP))
                .getJSONObject("data").toString());
        // %%% is not valid Base64, so the answer carries status 1 and either no data or a null
        // one.
        JSONObject refused = decode("%%%");
        assertEquals(1, refused.getInt("status"));
        assertTrue(!refused.has("data") || refused.isNull("data"));
    }

    /**
     * Registers the bridge module and invokes trainJsApiDecode on a runtime with empty code; the
     * callback may arrive off the test thread, so the answer goes through an AtomicReference that
     * the wait polls.
     */
    private JSONObject decode(String content) throws Exception {
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        ModuleRegistry.registerModule(app, DirectConnect12306Module.class); // as the runtime registers it when it starts
        ModuleRegistry.invoke(new JsViewController(app, ""), "trainJSBridge", "trainJsApiDecode",
                new JSONObject().put("data", new JSONObject().put("content", content)), answer::set);
        Screens.await(5000, () -> answer.get() != null);
        return answer.get();
    }
}
