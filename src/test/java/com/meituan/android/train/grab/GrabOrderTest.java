/*
 * Robolectric tests of the grab-ticket order screen, together with the helpers the other grab
 * tests share. entry builds the input every order test opens GrabTicketSubmitOrderActivity with:
 * G1 from 北京南 to 上海虹桥 three days ahead, second class at 553. account12306WithPassenger prepares
 * the signed-in user's 12306 account on the server through TrainRestAdapter, and pickPassenger
 * selects a row in the passenger dialog. Each test follows the same order: sign in, set up server
 * data, open the screen, wait for a text, then drive the views and check toasts, started intents
 * or the server's task list.
 */
package com.meituan.android.train.grab;

import com.google.gson.Gson;
import com.meituan.android.cashier.CashierActivity;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderEntryInfo;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderParam;
import com.meituan.android.train.ripper.activity.grabticket.GrabTicketSubmitOrderActivity;
import com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel.PayModelPickerDialog;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.trafficayers.webview.TrafficHybridWebActivity;
import com.meituan.hotel.android.compat.passport.UserManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.train.R;
import com.meituan.android.train.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GrabOrderTest {
    /**
     * Starts ApiStub before signing in; callers of the static helpers in other classes repeat this
     * setup themselves.
     */
    @Before
    public void signIn() {
        ApiStub.start();
        UserManager.signIn(RuntimeEnvironment.getApplication(), "grab-order-user");
    }

    /**
     * Returns a new entry on each call, so a caller may change its own copy (date, seat list,
     * station codes) without affecting other tests.
     */
    static GrabTicketSubmitOrderEntryInfo entry() {
        // Read from the clock at each call, so the travel date always lies three days in the
        // future.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        GrabTicketSubmitOrderEntryInfo info = new GrabTicketSubmitOrderEntryInfo();
        info.departStationCode = "VNP";
        info.departStationName = "北京南";
        info.arriveStationCode = "AOH";
        info.arriveStationName = "上海虹桥";
        // Locale.US keeps the yyyy-MM-dd digits ASCII whatever the default locale is.
        info.setStartDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()));
        GrabTicketSubmitOrderParam.TrainCodeInfo g1 = new GrabTicketSubmitOrderParam.TrainCodeInfo();
        g1.trainCode = "G1";
        info.trainCodes = new ArrayList<>(Arrays.asList(g1));
        info.optionalDateList = new ArrayList<>();
        info.seatTypeList = new ArrayList<>(Arrays.asList("二等座"));
        // The price, train and seat of the most expensive ticket travel with the entry; the
        // recommendation tests check that such a price is kept.
        info.mostExpensiveTicketPrice = 553;
        info.mostExpensiveTrainCode = "G1";
        info.mostExpensiveSeatType = "二等座";
        info.pagefrom = GrabTicketSubmitOrderEntryInfo.GRAB_TICKET_PAGE_FROM_HOME;
        return info;
    }

    @Test
    public void showsTheOrderRefusesItWithoutAPassengerAndTakesTheAccountThe12306LoginReturns() throws Exception {
        GrabTicketSubmitOrderActivity activity = Screens.open(GrabTicketSubmitOrderActivity.class,
                TrainIntents.grabTicketSubmitIntent(RuntimeEnvironment.getApplication(), entry()));
        // The pay modes come from /qiangpiao/getSubmitInfo: without a 12306 account an agent order is pay-first only.
        Screens.await(() -> Screens.texts(activity).contains("先付款立即抢"));
        String texts = Screens.texts(activity);
        // Checks that the two stations are shown in this order, with newlines between them.
        assertTrue(texts, texts.contains("北京南\n上海虹桥\n"));
        // The form hands the date on as yyyy-MM-dd; the head shows it as MM月dd日.
        String shownDate = new SimpleDateFormat("MM月dd日", Locale.CHINA).format(java.sql.Date.valueOf(entry().getStartDate()));
        // java.sql.Date.valueOf parses exactly the yyyy-MM-dd form that entry writes, so the
        // expected head text comes from that same string.
        assertEquals(shownDate, ((TextView) activity.findViewById(R.id.optional_dates_text)).getText().toString().trim());
        assertEquals("G1", ((TextView) activity.findViewById(R.id.train_code_text)).getText().toString());
        assertEquals("二等座", ((TextView) activity.findViewById(R.id.seat_type_text)).getText().toString());
        // The head has its own place below the title row: its last row is on the screen.
        assertTrue(activity.findViewById(R.id.optional_dates_text).getGlobalVisibleRect(new Rect()));
        // With no speed pack added, the speed line shows its invitation text.
        assertEquals("添加加速包，提升成功率", ((TextView) activity.findViewById(R.id.tv_speed_display)).getText().toString());

        activity.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting with no passenger only shows this toast; the looper was idled first so that
        // the click's posted work has run.
        assertEquals(activity.getString(R.string.trip_train_submit_passenger_no_empty), ShadowToast.getTextOfLatestToast());

        // Adding a passenger to a pay-first order first asks for the 12306 account (the web login page).
        activity.findViewById(R.id.add_passenger).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = Screens.started(activity);
        // The path begins with a slash, which substring(1) drops before the comparison.
        assertEquals("train/hybrid/web", login.getData().getPath().substring(1));
        assertTrue(login.getData().getQueryParameter("url").contains("/12306/login/"));

        // The login page tells of the account it signed in to, which closes it: the order takes the
        // account, and adding a passenger now opens the account's passenger list.
        TrafficHybridWebActivity page = Robolectric.buildActivity(TrafficHybridWebActivity.class, new Intent(login)).setup().get();
        // The broadcast goes through the page's call bridge as a JSON string: the action names the
        // event and data.account12306 carries the account.
        page.getPage().call("sendBroadcast", "{\"action\":\"train:TTK_Login12306Account_success_with12306Account\","
                + "\"data\":{\"account12306\":\"wang12306\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        // As in the other tests, the page's result is delivered by hand.
        shadowOf(activity).receiveResult(login, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(activity), Screens.texts(activity).contains("wang12306"));
        activity.findViewById(R.id.add_passenger).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment tagged trainPassenger is the passenger dialog that pickPassenger also uses.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("trainPassenger") != null);
    }

    @Test
    public void aUserWithA12306AccountAddsASavedPassengerAndTheTaskIsSubmittedUnpaid() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserManager.signIn(context, "grab-12306-user");
        UserManager user = UserManager.getInstance(context);
        TrainRestAdapter api = TrainRestAdapter.getInstance(context);
        // Created after the sign-in, so the account belongs to this user's token.
        account12306WithPassenger("li12306", "李雷", "11010519491231002X", "1");

        GrabTicketSubmitOrderActivity activity = Screens.open(GrabTicketSubmitOrderActivity.class,
                TrainIntents.grabTicketSubmitIntent(context, entry()));
        Screens.await(() -> Screens.texts(activity).contains("li12306"));
        pickPassenger(activity, "李雷  成人");
        // Once picked, the passenger appears on the order as the name followed by 成人票.
        Screens.await(() -> Screens.texts(activity).contains("李雷  成人票"));
        ((EditText) activity.findViewById(R.id.contact_edit)).setText("13800138000");

        // Pay first: the order picks that pay mode, submits the task and opens the cashier for it.
        View payMode = activity.findViewById(R.id.pay_model_text);
        // pay_model_text may not take clicks itself, so the loop climbs to the nearest ancestor
        // that has a click listener.
        while (!payMode.hasOnClickListeners()) {
            payMode = (View) payMode.getParent();
        }
        payMode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is found by type among the attached fragments rather than by tag; get()
        // throws if none is shown.
        ListView modes = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PayModelPickerDialog).findFirst().get().getView().findViewById(R.id.seat_list);
        // Takes the row at position 1, passing that row's own item id.
        modes.performItemClick(modes.getChildAt(1), 1, modes.getItemIdAtPosition(1));
        activity.findViewById(R.id.submit).performClick();
        // The submit makes server calls before the cashier starts, so the test waits for a started
        // activity rather than idling once.
        Screens.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent cashier = Screens.started(activity);
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());

        // The task list is read straight from the server with the user's token and turned into
        // JSON, so that its fields can be matched as text.
        String tasks = new Gson().toJson(api.getGrabTaskList(new HashMap<>(), user.getToken(context)).toBlocking().single());
        // The task must carry qorderStatusCode 30 and G1 as its option name.
        assertTrue(tasks, tasks.contains("\"qorderStatusCode\":30") && tasks.contains("\"optionName\":\"G1\""));
    }

    /** The signed-in user's 12306 account, checked with the server (as the train detail does), holds a passenger. */
    static void account12306WithPassenger(String account, String name, String idNo, String type) {
        // Both calls block until the server answers, and the account is fetched first so that it
        // exists before the passenger is added to it.
        Context context = RuntimeEnvironment.getApplication();
        UserManager user = UserManager.getInstance(context);
        Map<String, String> passenger = new HashMap<>();
        passenger.put("passenger_name", name);
        // The id type code is fixed, while the passenger type comes from the caller; the tip tests
        // pass "2" for their student.
        passenger.put("passenger_id_type_code", "1");
        passenger.put("passenger_id_no", idNo);
        passenger.put("passenger_type", type);
        TrainRestAdapter api = TrainRestAdapter.getInstance(context);
        api.get12306Account(user.getToken(context), account).toBlocking().single();
        api.add12306Passenger(account, passenger, user.getUserId(context), user.getToken(context), "local").toBlocking().single();
    }

    /** Picks the passenger listed as label from the order's passenger list. */
    static void pickPassenger(GrabTicketSubmitOrderActivity activity, String label) throws Exception {
        // The looper is idled after the click so that the dialog fragment is attached before it is
        // looked up by tag.
        activity.findViewById(R.id.add_passenger).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("trainPassenger").getView();
        // The rows load after the dialog opens, so the row is awaited before it is clicked.
        Screens.await(() -> Screens.withText(dialog, label) != null);
        Screens.withText(dialog, label).performClick();
        // The confirm button is found by the platform's OK string, so it depends on the locale's
        // text for it.
        Screens.withText(dialog, activity.getString(android.R.string.ok)).performClick();
    }
}
