/*
 * Robolectric tests of the transfer trip detail screen, run against the local server that ApiStub
 * starts. firstTrip fetches the first two-leg trip over HTTP. open converts that trip to a
 * TransferTripShowBean, puts it in the "transfers" parameter of a train/transfer/train_detail
 * link, and waits for a seat name to render. Each test starts from that screen and checks one of
 * three things: the rendered text of both legs, replacing the second leg through
 * TrainNumberListActivity and feeding its result back, or the order-form link that submit starts,
 * including the sign-in detour for a guest. DATE, await, texts and withText come from
 * TrainDetailTest.
 */
package com.meituan.android.train.ripper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.train.R;
import com.meituan.android.train.Screens;
import com.meituan.android.train.activity.TrainNumberListActivity;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.nethawk.bean.TransferTripShowVO;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.ripper.activity.TrainListDetailTransferActivity;
import com.meituan.hotel.android.compat.passport.PassportLoginActivity;
import com.meituan.hotel.android.compat.passport.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import static com.meituan.android.train.ripper.TrainDetailTest.DATE;
import static com.meituan.android.train.ripper.TrainDetailTest.await;
import static com.meituan.android.train.ripper.TrainDetailTest.texts;
import static com.meituan.android.train.ripper.TrainDetailTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The transfer trip detail (train/transfer/train_detail) opened as the transfer list opens it: both legs with
 * their times and stations, the change time, and each leg's seats with price and tickets left. */
@RunWith(RobolectricTestRunner.class)
public class TransferDetailTest {
    /** The first two-leg trip the API stand-in's transfer list gives between the stations. */
    static String firstTrip(String from, String to) throws Exception {
        // ApiStub.start() supplies the base the path is appended to; the route is given by station
        // telecodes and the shared DATE.
        URL url = new URL(ApiStub.start() + "/api/trade/transfer-trip/show?fromStationTelecode=" + from
                + "&toStationTelecode=" + to + "&startDate=" + DATE);
        // try-with-resources closes the stream even when reading or parsing throws.
        try (InputStream in = url.openStream()) {
            // Reads the whole body as UTF-8 before parsing; getAsJsonObject throws if the top
            // level is not a JSON object.
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Returns the trip as JSON text so callers can deserialize it into their own type; an
            // empty "data" array makes get(0) throw IndexOutOfBoundsException.
            return answer.getAsJsonArray("data").get(0).toString();
        }
    }

    /** The detail of the first trip from Beijing South to Hangzhou East, shown with its seats. */
    static TrainListDetailTransferActivity open(int action) throws Exception {
        // As the transfer list passes it on: the trip with each leg's seats to show.
        TransferTripShowBean bean = new Gson().fromJson(firstTrip("VNP", "HGH"), TransferTripShowVO.class).convert();
        // This must run before serializing: the link carries a JSON snapshot, so changes to bean
        // after toJson would not reach the screen.
        bean.resetDisplaySeats();
        String trip = new Gson().toJson(bean);
        // appendQueryParameter percent-encodes the JSON values. "transfer-trip" carries the action
        // constant that decides whether the trip can be ordered as one, plus the reminder that
        // showsBothLegsWithTheirSeats expects as the last text.
        Uri link = Uri.parse("ishopapp://www.shopapp.example/train/transfer/train_detail").buildUpon()
                .appendQueryParameter("startdate", DATE)
                .appendQueryParameter("fromname", "北京南").appendQueryParameter("fromcode", "VNP")
                .appendQueryParameter("toname", "杭州东").appendQueryParameter("tocode", "HGH")
                .appendQueryParameter("s_mode", "adult").appendQueryParameter("paper_limit_hour", "0")
                .appendQueryParameter("KEY_SUBMIT_INIT_DATA_SWITCH", "{\"allowSelfAgentReceiveOrder\":true}")
                .appendQueryParameter("transfer-trip", "{\"action\":" + action + ",\"remind\":\"Leave enough time to change trains.\"}")
                .appendQueryParameter("transfers", trip)
                .appendQueryParameter("submit_order_config_strategy", "0").build();
        // setClass targets the activity directly, so the link is read from the intent data without
        // being resolved; setup() takes the activity through create, start and resume.
        TrainListDetailTransferActivity screen = Robolectric.buildActivity(TrainListDetailTransferActivity.class,
                new Intent(Intent.ACTION_VIEW, link).setClass(RuntimeEnvironment.getApplication(), TrainListDetailTransferActivity.class))
                .setup().get();
        // Seats render only after asynchronous loading, so returning earlier would hand tests a
        // screen without seat grids.
        await(() -> texts(screen.getWindow().getDecorView()).contains("二等座"));
        return screen;
    }

    @Test
    public void showsBothLegsWithTheirSeats() throws Exception {
        // The decor view holds all the window's text, including the reminder below the legs.
        View root = open(TrainListResult.TransferTrip.ACTION_SHOW_AND_BUY).getWindow().getDecorView();
        // Runs of newlines collapse into one, so the expected sequences do not depend on empty
        // text views.
        String shown = texts(root).replaceAll("\n+", "\n");
        // The change-train label is read from resources, so the expectation follows the string
        // resource.
        String change = root.getContext().getString(R.string.trip_train_transfer_change_train);
        // Worked: G1 runs 09:00 to 13:28, which is 4h28m. The second leg leaves at 15:00, so the
        // change takes 13:28 to 15:00, which is 1h32m.
        assertTrue(shown, shown.contains("G1\n" + change + "\n09:00\n北京南\n4小时28分\n13:28\n上海虹桥\n同站换乘,\n换乘 1小时32分"));
        // G7301 runs 15:00 to 16:02, which is 1h2m, and ends at the trip's destination.
        assertTrue(shown, shown.contains("G7301\n" + change + "\n15:00\n上海虹桥\n1小时2分\n16:02\n杭州东\n"));
        // The first leg's seats, first class sold out; then the second leg's.
        assertTrue(shown, shown.contains("二等座\n¥606.5\n120张\n一等座\n¥975.5\n无票\n商务座\n¥1924.5\n5张\n"
                + "二等座\n¥73\n60张\n一等座\n¥117.5\n8张\n"));
        // The reminder from the link's transfer-trip parameter is the last text on screen.
        assertTrue(shown, shown.endsWith("Leave enough time to change trains.\n"));
    }

    @Test
    public void changingTheSecondLegListsTrainsAfterTheFirstAndBringsTheChoiceBack() throws Exception {
        TrainListDetailTransferActivity screen = open(TrainListResult.TransferTrip.ACTION_SHOW_AND_BUY);
        Screens.touch(screen.findViewById(R.id.tv_change_train_second)); // a word a finger can find
        // Tapping the change button starts the train list for a result; the pending intent is read
        // here rather than launched.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // Copies the intent so the list activity gets its own instance.
        TrainNumberListActivity list = Robolectric.buildActivity(TrainNumberListActivity.class, new Intent(started.intent)).setup().get();
        await(() -> texts(list.getWindow().getDecorView()).contains("G7301"));
        // Leg 1 reaches 上海虹桥 at 13:28: G101 (12:30) leaves before it; on the next day it is in time.
        String sameDay = texts(list.getWindow().getDecorView());
        // The list's heading runs from the first leg's arrival station to the destination. G101
        // leaves at 12:30, before the 13:28 arrival, so it is filtered out on the same day.
        assertTrue(sameDay, sameDay.startsWith("上海虹桥 - 杭州东\n") && sameDay.contains("G7301") && !sameDay.contains("G101"));
        // The next-day button reloads the list for DATE plus one day, where G101 no longer departs
        // before the first leg arrives.
        list.findViewById(R.id.tv_next_day).performClick();
        await(() -> texts(list.getWindow().getDecorView()).contains("G101"));

        chooseSeat(list.getWindow().getDecorView(), "G101");
        // Hands the list's result code and intent back to the detail screen, as onActivityResult
        // would.
        shadowOf(screen).receiveResult(started.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        await(() -> texts(screen.getWindow().getDecorView()).contains("G101"));
        String shown = texts(screen.getWindow().getDecorView()).replaceAll("\n+", "\n");
        String change = screen.getString(R.string.trip_train_transfer_change_train);
        // Worked: the second leg now carries the next day's date, and G101 runs 12:30 to 13:29,
        // which is 59 minutes; the first leg is unchanged.
        assertTrue(shown, shown.contains("G1\n" + change + "\n09:00\n北京南\n4小时28分\n13:28\n") && shown.contains(LocalDate.parse(DATE).plusDays(1) + "\nG101\n" + change + "\n12:30\n上海虹桥\n59分\n13:29\n"));
        // The chosen train replaces the second leg rather than being added.
        assertFalse(shown, shown.contains("G7301"));
    }

    /** Taps a leg's seat (or a list's train) as a user does: through the item listener of its grid or list. */
    private static void chooseSeat(View leg, String seatName) {
        // withText finds the view showing the text, which may be nested inside the item view.
        View cell = withText(leg, seatName);
        // Walks up to the direct child of the AdapterView, because getPositionForView and
        // performItemClick need the item view. An AdapterView ancestor is required, or the walk
        // runs off the top of the tree and fails.
        while (!(cell.getParent() instanceof AdapterView)) {
            cell = (View) cell.getParent();
        }
        AdapterView<?> grid = (AdapterView<?>) cell.getParent();
        int position = grid.getPositionForView(cell);
        // performItemClick calls the grid's OnItemClickListener, as a tap on the item does.
        grid.performItemClick(cell, position, grid.getItemIdAtPosition(position));
    }

    @Test
    public void submitHandsBothLegsWithTheirSeatsToTheOrderForm() throws Exception {
        // Signing in first lets submit go straight to the order form.
        UserManager.signIn(RuntimeEnvironment.getApplication(), "alice");
        TrainListDetailTransferActivity screen = open(TrainListResult.TransferTrip.ACTION_SHOW_AND_BUY);
        chooseSeat(screen.findViewById(R.id.transfer_seat_first), "二等座");
        chooseSeat(screen.findViewById(R.id.transfer_seat_second), "二等座");
        screen.findViewById(R.id.submit).performClick();

        // getNextStartedActivity consumes the recorded intent.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the order form opens", started);
        Uri order = started.getData();
        assertEquals("/train/submit_order", order.getPath());
        assertEquals("true", order.getQueryParameter("isTransferProcess"));
        assertEquals("0", order.getQueryParameter("submit_order_config_strategy"));
        // The order form's "param" is the JSON of a TrainSubmitOrderEntryInfo.
        TrainSubmitOrderEntryInfo info = new Gson().fromJson(order.getQueryParameter("param"), TrainSubmitOrderEntryInfo.class);
        assertEquals(3, info.trainInfo.orderChannel);
        // The legs must arrive in trip order, with each leg's chosen seat at the same index.
        TransferTripShowBean trip = info.transferInfo.bean;
        assertEquals("G1", trip.nativeTrainVO.get(0).trainCode);
        assertEquals("G7301", trip.nativeTrainVO.get(1).trainCode);
        assertEquals("二等座", trip.displaySeats.get(0).seatTypeName);
        assertEquals("二等座", trip.displaySeats.get(1).seatTypeName);
    }

    @Test
    public void submitChecksTheTripCanBeBookedAndAsksAGuestToSignIn() throws Exception {
        // A trip shown but not sold as one order: a notice, and no order form.
        TrainListDetailTransferActivity shownOnly = open(TrainListResult.TransferTrip.ACTION_ONLY_SHOW);
        shownOnly.findViewById(R.id.submit).performClick();
        // ShadowToast reports the most recent toast, which here comes from the submit tap just
        // above.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("暂不支持合并下单"));
        assertNull(shadowOf(shownOnly).getNextStartedActivity());

        // A guest signs in first; then the order form opens with the first bookable seat of each leg.
        TrainListDetailTransferActivity screen = open(TrainListResult.TransferTrip.ACTION_SHOW_AND_BUY);
        // With no sign-in in this test, submit starts the login page instead of the order form.
        screen.findViewById(R.id.submit).performClick();
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(PassportLoginActivity.class.getName(), login.getComponent().getClassName());
        PassportLoginActivity page = Robolectric.buildActivity(PassportLoginActivity.class, login).setup().get();
        ((EditText) page.findViewById(android.R.id.input)).setText("bob");
        // After the login completes, the detail screen opens the order form with no further tap.
        page.findViewById(android.R.id.button1).performClick();
        Uri order = shadowOf(screen).getNextStartedActivity().getData();
        assertEquals("/train/submit_order", order.getPath());
        TransferTripShowBean trip = new Gson().fromJson(order.getQueryParameter("param"), TrainSubmitOrderEntryInfo.class).transferInfo.bean;
        // No seat was tapped, so each leg takes its first bookable seat. On the first leg that is
        // second class, listed before the sold-out first class.
        assertEquals("二等座", trip.displaySeats.get(0).seatTypeName);
        assertEquals("二等座", trip.displaySeats.get(1).seatTypeName);
    }
}
