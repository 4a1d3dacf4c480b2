package com.meituan.android.train.submitorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.meituan.android.cashier.CashierActivity;
import com.meituan.android.cashier.CashierLauncher;
import com.meituan.android.trafficayers.webview.TrafficHybridWebActivity;
import com.meituan.android.train.R;
import com.meituan.android.train.Screens;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.nethawk.bean.TransferTripShowVO;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.ripper.activity.SubmitOrderActivity;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.hotel.android.compat.passport.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.meituan.android.train.Screens.texts;
import static com.meituan.android.train.submitorder.SubmitOrderTest.addPassenger;
import static com.meituan.android.train.submitorder.SubmitOrderTest.await;
import static com.meituan.android.train.submitorder.SubmitOrderTest.find;
import static com.meituan.android.train.submitorder.SubmitOrderTest.savePassenger;
import static com.meituan.android.train.submitorder.SubmitOrderTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order form of a two-leg trip, opened by the link that the transfer detail builds for it (train/submit_order). */
@RunWith(RobolectricTestRunner.class)
public class TransferSubmitOrderTest {
    private static final String DATE = LocalDate.now().plusDays(3).toString();

    @Before
    public void setUp() {
        ApiStub.start();
        UserManager.signIn(RuntimeEnvironment.getApplication(), "alice");
        savePassenger("王小明", "11010519491231002X");
    }

    /** Beijing South to Hangzhou East, changing at Shanghai Hongqiao: the first trip of the API stand-in's transfer list. */
    private static TransferTripShowBean trip() throws Exception {
        URL url = new URL(ApiStub.start() + "/api/trade/transfer-trip/show?fromStationTelecode=VNP&toStationTelecode=HGH&startDate=" + DATE);
        try (InputStream in = url.openStream()) {
            String trip = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("data").get(0).toString();
            TransferTripShowBean bean = new Gson().fromJson(trip, TransferTripShowVO.class).convert();
            bean.resetDisplaySeats();
            return bean;
        }
    }

    /** The form's link, as the transfer detail builds it from its own link when its booking button is tapped. */
    private static Intent link(TransferTripShowBean bean) {
        TrainListResult.TransferTrip transferTrip = new TrainListResult.TransferTrip();
        transferTrip.action = TrainListResult.TransferTrip.ACTION_SHOW_AND_BUY;
        Intent detail = new Intent(Intent.ACTION_VIEW, Uri.parse("ishopapp://www.shopapp.example/train/transfer/train_detail").buildUpon()
                .appendQueryParameter("startdate", DATE).appendQueryParameter("fromname", "北京南").appendQueryParameter("fromcode", "VNP")
                .appendQueryParameter("toname", "杭州东").appendQueryParameter("tocode", "HGH")
                .appendQueryParameter("submit_order_config_strategy", "0").build());
        return TrainIntents.transferSubmitOrderIntent(RuntimeEnvironment.getApplication(), bean, transferTrip, detail);
    }

    private static SubmitOrderActivity open(TransferTripShowBean bean) throws Exception {
        SubmitOrderActivity activity = Screens.open(SubmitOrderActivity.class, link(bean));
        await(() -> texts(activity).contains("上海虹桥-杭州东"));
        addPassenger(activity, "王小明");
        type(activity, "13800138000");
        return activity;
    }

    private static String total(Activity activity) {
        return ((TextView) activity.findViewById(R.id.total_price)).getText().toString();
    }

    private static <T extends View> List<T> views(View root, int id) {
        List<T> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add((T) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    @Test
    public void bothLegsShowAndTheTripIsBookedAndPaidAsOne() throws Exception {
        SubmitOrderActivity activity = open(trip());
        String day = DATE.substring(5);
        String shown = texts(activity);
        assertTrue(shown, shown.contains("1\n" + day + "\n北京南-上海虹桥\n二等座\n¥ 606.5\n2\n" + day + "\n上海虹桥-杭州东\n二等座\n¥ 73\n"));
        await(() -> "¥679.5".equals(total(activity)));
        // Tapping the trains shows the trip's details.
        ((View) activity.findViewById(R.id.ll_trains).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment details = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tag_detail");
        String trip = texts(details.getDialog().getWindow().getDecorView());
        assertTrue(trip, trip.contains("G1  北京南 09:00 - 上海虹桥 13:28\n") && trip.contains("G7301  上海虹桥 15:00 - 杭州东 16:02\n"));
        details.dismiss();
        // Each leg has its own seat choice (the API stand-in offers it in lettered classes): F on the first train.
        List<TextView> chosen = views(activity.getWindow().getDecorView(), R.id.tv_chosen_seat);
        assertEquals(2, chosen.size());
        find(activity.findViewById(R.id.right_seat_layout), "F").performClick();
        await(() -> chosen.get(0).getText().toString().contains("1/1") && chosen.get(1).getText().toString().contains("0/1"));
        activity.findViewById(R.id.submit).performClick();
        // Both legs are booked as one trip (the API stand-in's trip id) and paid together at the cashier.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(activity).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        String tripId = cashier.getStringExtra(CashierLauncher.EXTRA_TRADE_NO).substring(1);
        assertTrue(tripId, tripId.startsWith("TR"));
        // Back from the cashier unpaid, the form shows the trip's order page.
        shadowOf(activity).receiveResult(cashier, Activity.RESULT_CANCELED, new Intent().putExtra(CashierLauncher.EXTRA_PAY_RESULT, "unpaid"));
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertTrue(order.getDataString(), order.getDataString().contains("orderType%3DVIEW_TRANSFER%26orderId%3D" + tripId));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLegWithNoTicketsLeftIsRefusedOnTheForm() throws Exception {
        TransferTripShowBean bean = trip();
        // First class on G1 is sold out.
        bean.displaySeats.set(0, bean.nativeTrainVO.get(0).seats.get(1));
        assertEquals(0, bean.displaySeats.get(0).leftSeatCount);
        SubmitOrderActivity activity = open(bean);
        activity.findViewById(R.id.submit).performClick();
        // The form counts each leg's tickets left against the passengers before anything is sent.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning != null && warning.isShowing());
        assertTrue(texts(warning.getWindow().getDecorView()).contains(activity.getString(R.string.trip_train_submit_remain_ticket_tip2)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aTripThatTheServerRefusesSaysSoOnTheForm() throws Exception {
        SubmitOrderActivity activity = open(trip());
        // G7301's second class is gone when the trip is sent, so the server refuses it, and the form says so.
        Map<String, Integer> seats = ApiStub.data().train("G7301").seats;
        Integer left = seats.remove("O");
        try {
            activity.findViewById(R.id.submit).performClick();
            await(() -> activity.getString(R.string.trip_train_load_data_failed_and_please_retry).equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            seats.put("O", left);
        }
    }

    @Test
    public void aPassengersInsuranceCoversEachLeg() throws Exception {
        SubmitOrderActivity activity = open(trip());
        await(() -> "¥679.5".equals(total(activity)));
        activity.findViewById(R.id.insurance_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("insuranceList");
        ListView plans = ((AlertDialog) picker.getDialog()).getListView();
        plans.performItemClick(plans.getAdapter().getView(1, null, plans), 1, 1);
        // The API stand-in's plan of 18 (priced on the dearer leg), once for each of the two trains.
        await(() -> "¥715.5".equals(total(activity)) && texts(activity).contains("保险 ¥18 x 2"));
    }

    @Test
    public void withTheAccountKeptWhileSignedOutTheFormIsAskedForOnIt() throws Exception {
        Intent intent = link(trip());
        // Strategy 4 books on the 12306 account kept while signed out, which the detail hands on.
        intent.setData(intent.getData().buildUpon().appendQueryParameter("submit_order_config_strategy", "4")
                .appendQueryParameter("account12306OnLogout", "zhang").build());
        SubmitOrderActivity activity = Screens.open(SubmitOrderActivity.class, intent);
        await(() -> texts(activity).contains("zhang\n使用当前12306账号\n"));
    }

    @Test
    public void a12306SignInOnTheFormKeepsItsAccount() throws Exception {
        SubmitOrderActivity activity = open(trip());
        activity.findViewById(R.id.account_12306_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(login.getDataString(), login.getData().getQueryParameter("url").contains("/12306/login/"));
        // The 12306 login page tells of the account it signed in to, which closes it.
        TrafficHybridWebActivity page = Robolectric.buildActivity(TrafficHybridWebActivity.class, new Intent(login)).setup().get();
        page.getPage().call("sendBroadcast", "{\"action\":\"train:TTK_Login12306Account_success_with12306Account\","
                + "\"data\":{\"account12306\":\"wang12306\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).receiveResult(login, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        await(() -> texts(activity).contains("wang12306\n使用当前12306账号\n"));
        // The form asks for its data again only when the login state changed, so it neither loops nor drops the account.
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(texts(activity), texts(activity).contains("wang12306\n使用当前12306账号\n"));
    }
}
