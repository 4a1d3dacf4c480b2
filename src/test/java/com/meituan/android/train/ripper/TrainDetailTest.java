/*
 * Drives the train detail page and the pages around it under Robolectric against the ApiStub
 * server, and holds the helpers that the other ripper tests import statically: DATE, await, texts,
 * withText, tap and open. open builds the detail's scheme link for a train on DATE. await idles
 * the main looper until a condition holds. texts flattens the shown TextViews into lines, so
 * assertions match newline-joined sequences in layout order. withText and tap find a shown label
 * and click it. Two tests change JVM-wide state, the apistub.now property and the default
 * TimeZone, and restore it in finally blocks.
 */
package com.meituan.android.train.ripper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.train.R;
import com.meituan.android.train.Screens;
import com.meituan.android.train.activity.TrainNumberListActivity;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.utils.Login12306Manager;
import com.meituan.android.train.ripper.activity.TrainListDetailActivity;

import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.webview.TrafficHybridWebActivity;
import com.meituan.hotel.android.compat.passport.PassportLoginActivity;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.google.gson.Gson;
import com.sankuai.android.share.bean.ShareBaseBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The train detail page opened from its scheme link (train/train_list_detail): times and seats with price and
 * tickets left from the API stand-in, a sold-out seat offers grabbing, the next day reloads, booking opens
 * train/submit_order for the chosen day, by the user's 12306 account or by the channel without one; the bottom bar's icons. */
@RunWith(RobolectricTestRunner.class)
public class TrainDetailTest {
    /**
     * Three days ahead sits inside the buy range that open passes (today to today plus 29), and so
     * does DATE plus one. It is static so the rebooking and hold-seat tests use the same day.
     */
    static final String DATE = LocalDate.now().plusDays(3).toString();

    @Before
    public void setUp() {
        ApiStub.start();
    }

    /**
     * Returns quietly if the condition never holds within the 2000 rounds; the assertion after the
     * call is what then fails.
     */
    static void await(BooleanSupplier condition) {
        long rounds = 20000 / 10; // Robolectric stops the clock in tests: about 10 ms of real time a round
        while (!condition.getAsBoolean() && rounds-- > 0) {
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeping gives work on other threads real time to finish, so the next idle can run
            // what it posted to the main looper.
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
        }
    }

    /**
     * Walks depth-first with children in order, adding each shown TextView's text followed by a
     * newline. An empty text still adds a newline, which is why some callers collapse runs of
     * newlines.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // isShown also checks the ancestors. The group check below looks only at this view, so an
        // INVISIBLE or GONE group is skipped whole.
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    static TextView withText(View view, String text) {
        // contentEquals compares characters only, so a styled (spanned) text still matches a plain
        // String.
        return (TextView) Screens.find(view, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
    }

    /** Clicks the nearest view, from this one up, that handles clicks (a seat row handles its own). */
    static void tap(View view) {
        // Climbs until a view has a listener or there is no View parent. If none has one, the top
        // view is clicked and nothing happens.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static TrainListDetailActivity open(String train, String from, String fromName, String to, String toName) {
        // The train, both stations with their codes, DATE, day_diff 0 and one second-class seat go
        // straight into the JSON string, with no escaping of the names.
        String param = "{\"trainInfo\":{\"start_date\":\"" + DATE + "\",\"from_station_name\":\"" + fromName + "\",\"to_station_name\":\""
                + toName + "\",\"from_station_telecode\":\"" + from + "\",\"to_station_telecode\":\"" + to + "\",\"train_code\":\"" + train
                + "\",\"day_diff\":\"0\"},\"seats\":[{\"seat_type_name\":\"二等座\"}]}";
        // From today to today plus 29 is 30 days counting today, which matches days 30.
        String calendar = "{\"days\":30,\"buyRange\":[{\"start\":\"" + LocalDate.now() + "\",\"finish\":\"" + LocalDate.now().plusDays(29) + "\"}]}";
        // appendQueryParameter encodes each JSON value, so it reaches the page whole. The submit
        // switch turns grabbing on, allows channel 1 and uses strategy 0.
        Uri link = Uri.parse("ishopapp://www.shopapp.example/train/train_list_detail").buildUpon()
                .appendQueryParameter("param", param)
                .appendQueryParameter("KEY_CALENDAR_BEAN", calendar)
                .appendQueryParameter("KEY_SUBMIT_INIT_DATA_SWITCH", "{\"qiangpiao\":{\"qiangpiaoStatus\":true,\"optionalDatesLimit\":30},\"channels\":[1],\"allowSelfAgentReceiveOrder\":true}")
                .appendQueryParameter("submit_order_config_strategy", "0").build();
        return Robolectric.buildActivity(TrainListDetailActivity.class,
                new Intent(Intent.ACTION_VIEW, link).setClass(RuntimeEnvironment.getApplication(), TrainListDetailActivity.class))
                .setup().get();
    }

    @Test
    public void seatsShowPriceAndTicketsLeftNextDayReloadsAndBookingOpensSubmitOrder() {
        UserManager.signIn(RuntimeEnvironment.getApplication(), "ripper");
        // The 12306 account the traveller signed in with last time (the 12306 login page saves it).
        Login12306Manager.saveNotLoginAccount("zhang12306", RuntimeEnvironment.getApplication());
        // Nothing is awaited before the background check, since the colour is set when the page is
        // built.
        TrainListDetailActivity screen = open("G1", "VNP", "北京南", "NKH", "南京南");
        View root = screen.getWindow().getDecorView();
        // The white head (times, stations, title) stands on the dark blue the page asks for.
        assertEquals(ContextCompat.getColor(screen, R.color.trip_train_dark_blue_background_color), ((ColorDrawable) root.getBackground()).getColor());
        await(() -> texts(root).contains("二等座"));
        String shown = texts(root);
        assertTrue(shown, shown.contains("09:00\n北京南\nG1"));
        assertTrue(shown, shown.contains("12:24"));
        // A seat row reads as name, price, tickets left and action, in layout order; the stub
        // serves these values.
        assertTrue(shown, shown.contains("二等座\n¥470.5\n120张\n预订"));
        assertTrue(shown, shown.contains("一等座\n¥757\n无票\n抢票"));
        // The day is formatted with the app's own DateUtils, so the check follows whatever
        // month-day format it uses.
        String day = DateUtils.formatMonthDay(DateUtils.parseDate(DATE).getTimeInMillis());
        assertTrue(shown, shown.contains(day));

        withText(root, "后一天").performClick();
        String next = LocalDate.parse(DATE).plusDays(1).toString();
        String nextDay = DateUtils.formatMonthDay(DateUtils.parseDate(next).getTimeInMillis());
        // Waiting for both the new day and 预订 makes sure the seats were reloaded, not just the
        // date in the header.
        await(() -> texts(root).contains(nextDay) && texts(root).contains("预订"));
        // Sharing now shares the day shown.
        screen.findViewById(R.id.journey_share_button).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        ShareBaseBean share = (ShareBaseBean) shadowOf(screen).getNextStartedActivity().getSerializableExtra("extra_share_data");
        // After the reload the share link carries the day shown, not DATE.
        assertTrue(share.url, share.url.contains("startdate=" + next));

        tap(withText(root, "预订"));
        tap(withText(root, "购票")); // the seat's first channel: on the user's 12306 account
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("/train/submit_order", started.getData().getPath());
        // The form's param carries the next day, so booking follows the day on screen.
        assertTrue(started.getData().toString(), started.getData().getQueryParameter("param").contains(next));
        // The account saved through Login12306Manager goes to the form as account12306OnLogout.
        assertEquals("zhang12306", started.getData().getQueryParameter("account12306OnLogout"));
    }

    @Test
    public void theChannelWithoutA12306AccountOpensTheOrderFormWithTheTrainAndSeat() {
        UserManager.signIn(RuntimeEnvironment.getApplication(), "ripper");
        TrainListDetailActivity screen = open("G1", "VNP", "北京南", "NKH", "南京南");
        View root = screen.getWindow().getDecorView();
        await(() -> texts(root).contains("二等座"));
        // A seat row handles its own click, so tapping its name opens the seat's channels.
        tap(withText(root, "二等座"));
        tap(withText(root, "无需12306账号"));
        // No await here: the form is expected to have started by the time the tap returns.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals("/train/submit_order", started.getData().getPath());
        // The test expects type 2 from the channel that needs no 12306 account.
        assertEquals("2", started.getData().getQueryParameter("KEY_TYPE_ID"));
        String param = started.getData().getQueryParameter("param");
        assertTrue(param, param.contains("\"train_code\":\"G1\"") && param.contains("\"seat_type_name\":\"二等座\""));
    }

    @Test
    public void theAccountSignedInTo12306OnTheDetailGoesToTheOrderForm() {
        UserManager.signIn(RuntimeEnvironment.getApplication(), "ripper");
        TrainListDetailActivity screen = open("G1", "VNP", "北京南", "NKH", "南京南");
        View root = screen.getWindow().getDecorView();
        await(() -> texts(root).contains("二等座"));
        tap(withText(root, "二等座"));
        tap(withText(root, "购票")); // no 12306 account yet: the detail opens the 12306 login page
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent login = shadowOf(screen).getNextStartedActivity();
        // The login intent is replayed into a real web activity. The test calls sendBroadcast on
        // its page directly, the call that page would make itself. receiveResult then hands the
        // page's result back to the detail.
        TrafficHybridWebActivity page = Robolectric.buildActivity(TrafficHybridWebActivity.class, new Intent(login)).setup().get();
        page.getPage().call("sendBroadcast", "{\"action\":\"train:TTK_Login12306Account_success_with12306Account\","
                + "\"data\":{\"account12306\":\"wang12306\"}}");
        shadowOf(screen).receiveResult(login, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Uri form = shadowOf(screen).getNextStartedActivity().getData();
        assertEquals("/train/submit_order", form.getPath());
        // The account from the broadcast, not a saved one, reaches the form.
        assertEquals("wang12306", form.getQueryParameter("account12306OnLogout"));
    }

    /** Door delivery on a train that has left (the server, its clock two days back, still offers it) is refused
     * with the train's departure, not the phone's clock. */
    @Test
    public void doorDeliveryOfATrainThatHasLeftNamesItsDeparture() {
        String yesterday = LocalDate.now().minusDays(1).toString();
        // The stub's clock is set two days back, so yesterday's trains are still offered. The
        // property is cleared in finally so later tests use the real clock.
        System.setProperty("apistub.now", LocalDate.now().minusDays(2) + "T00:00");
        try {
            UserManager.signIn(RuntimeEnvironment.getApplication(), "ripper");
            Activity list = Screens.open(TrainNumberListActivity.class, Screens.link("train/train_list?fromname=%E5%8C%97%E4%BA%AC"
                    + "&fromcode=VNP&toname=%E4%B8%8A%E6%B5%B7&tocode=AOH&startdate=" + yesterday));
            Screens.await(() -> Screens.texts(list).contains("G101"));
            pick(Screens.list(list.getWindow().getDecorView()), "G101");
            // The detail opens from the link the list started, not from open, so it gets the
            // list's own param for yesterday's train.
            TrainListDetailActivity screen = Screens.open(TrainListDetailActivity.class, Screens.link(Screens.started(list)));
            View root = screen.getWindow().getDecorView();
            await(() -> texts(root).contains("二等座"));
            tap(withText(root, "二等座"));
            tap(withText(root, "送票上门"));
            // The refusal names the train's departure yesterday at 06:36, which shows the check
            // used the train's time, not the phone's.
            assertEquals("暂不可用（" + yesterday + " 06:36）", ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("apistub.now");
        }
    }

    /** Taps the list's row that shows the text. */
    static void pick(ListView rows, String text) {
        View row = Screens.withText(rows, text);
        // Climbs to the list's direct child, so getPositionForView is given a row.
        // performItemClick then calls the list's item listener with id 0.
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        rows.performItemClick(row, rows.getPositionForView(row), 0);
    }

    /** The phone's clock reads about HH o'clock, at any hour. */
    static void phoneClock(int hour) {
        // The offset is (hour − UTC hour + 36) mod 24 − 12, which always lies between −12 and +11.
        // For example, hour 2 at 20:xx UTC gives 18 − 12 = UTC+6, and 20 + 6 wraps to 02. Hour 12
        // at 03:xx UTC gives 21 − 12 = UTC+9, and 3 + 9 = 12. The +36 keeps the sum positive. Only
        // the hour is set: minutes keep running.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((hour - LocalTime.now(ZoneOffset.UTC).getHour() + 36) % 24 - 12)));
    }

    /** The bar under the seats, opened from today's list at 02:00, its grab switch off. 抢票 opens the grab form of
     * the train and its sold-out seat in the booking hours (06:00 to 23:00) only; 在线选座 refuses a train leaving within
     * 24 hours and takes the seat picked on a later one to the paper-ticket form, after the sign-in. */
    @Test
    public void theBottomIconsGrabInTheBookingHoursAndTakeAPickedSeatToThePaperForm() {
        // The default zone is JVM-wide, so it is kept here and restored in finally.
        TimeZone zone = TimeZone.getDefault();
        try {
            phoneClock(2);
            Activity list = Screens.open(TrainNumberListActivity.class, Screens.link("train/train_list?fromname=%E5%8C%97%E4%BA%AC"
                    + "&fromcode=BJP&toname=%E5%A4%A9%E6%B4%A5&tocode=TJP&startdate=" + LocalDate.now()));
            Screens.await(() -> Screens.texts(list).contains("C2001"));
            pick(Screens.list(list.getWindow().getDecorView()), "C2001");
            Uri link = Screens.started(list).getData();
            // Rewrites the encoded qiangpiaoStatus in the started link from true to false, turning
            // the grab switch off for this page.
            TrainListDetailActivity screen = Screens.open(TrainListDetailActivity.class, new Intent(Intent.ACTION_VIEW,
                    Uri.parse(link.toString().replace("qiangpiaoStatus%22%3Atrue", "qiangpiaoStatus%22%3Afalse"))));
            View root = screen.getWindow().getDecorView();
            Screens.await(() -> texts(root).contains("在线选座"));

            tap(withText(root, "抢票")); // the bar's: the seats' own show 预订 while the switch is off
            // At 02:00, outside the sale hours, grabbing is refused with a dialog that names them.
            assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("不在12306售票时间（06:00 - 23:00）"));
            tap(withText(root, "在线选座")); // today's C2001 leaves at 07:00
            // Today's 07:00 departure is five hours after 02:00, under the 24-hour limit for paper
            // tickets.
            assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("纸质票需在出发前24小时以上预订"));

            // Tomorrow's 07:00 departure is 29 hours after 02:00 today, so seat picking goes
            // ahead.
            withText(root, "后一天").performClick();
            String next = LocalDate.now().plusDays(1).toString();
            Screens.await(() -> texts(root).contains(DateUtils.formatMonthDay(DateUtils.parseDate(next).getTimeInMillis())) && texts(root).contains("一等座"));
            tap(withText(root, "在线选座"));
            Screens.idle();
            View seats = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The picker lists first class and leaves second class out.
            assertTrue(Screens.texts(seats), Screens.texts(seats).contains("一等座") && !Screens.texts(seats).contains("二等座"));
            pick(Screens.list(seats), "一等座");
            // This test never signs in to the app, so picking a seat starts the passport login
            // first.
            Intent login = shadowOf(screen).getNextStartedActivity();
            PassportLoginActivity page = Robolectric.buildActivity(PassportLoginActivity.class, login).setup().get();
            ((EditText) page.findViewById(android.R.id.input)).setText("bob");
            // Submitting the typed name signs in; the detail then goes on to the paper-ticket form
            // with the picked seat.
            page.findViewById(android.R.id.button1).performClick();
            await(() -> shadowOf(screen).peekNextStartedActivity() != null);
            Uri form = shadowOf(screen).getNextStartedActivity().getData();
            assertEquals("paper_entry_online", form.getQueryParameter("is_paper_online_entry"));
            TrainSubmitOrderEntryInfo order = new Gson().fromJson(form.getQueryParameter("param"), TrainSubmitOrderEntryInfo.class);
            assertEquals(next + " C2001 一等座", order.trainInfo.departDate + " " + order.trainInfo.trainCode + " " + order.seatInfoList.get(0).seatName);

            // Noon falls inside 06:00–23:00, so the bar's 抢票 now opens the grab form instead of a
            // dialog.
            phoneClock(12);
            tap(withText(root, "抢票"));
            Uri grab = shadowOf(screen).getNextStartedActivity().getData();
            assertEquals("/train/grab_ticket/tickets_info", grab.getPath());
            // The grab form gets the day shown, the train code in brackets and a JSON list holding
            // the sold-out second class, not the first class just picked.
            assertEquals(next + " [C2001] [\"二等座\"]", grab.getQueryParameter("startDate") + " " + grab.getQueryParameter("trainCodes") + " " + grab.getQueryParameter("seats"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
