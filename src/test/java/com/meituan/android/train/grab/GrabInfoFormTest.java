/*
 * Drives the grab form GrabTicketInfoWriteActivity, opened by its tickets_info link from 北京南 (VNP)
 * to 上海虹桥 (AOH). The tests cover refusing a form without trains or seats, taking trains back from
 * the grab train list, opening the form from a train detail's grab button, picking seats and going
 * on to the submit-order link, and the success rate per seat. They also count requests through an
 * OkHttp interceptor while the form closes mid-request, and pick dates on the calendar. Child
 * pages are built separately, and their results are handed to the form with receiveResult. The
 * form helper opens the form with G1 chosen and waits for its query dialog to go.
 */
package com.meituan.android.train.grab;

import com.meituan.android.train.R;
import com.meituan.android.train.Screens;
import com.meituan.android.train.activity.TrainCalendarActivity;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.ripper.activity.GrabTicketInfoWriteActivity;
import com.meituan.android.train.ripper.activity.GrabTicketTrainListActivity;
import com.meituan.android.train.ripper.activity.TrainListDetailActivity;
import com.meituan.android.train.ripper.TrainDetailTest;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.meituan.android.singleton.OkHttpClientSingleton;
import com.squareup.okhttp.Interceptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GrabInfoFormTest {
    @Before
    public void startApi() {
        ApiStub.start();
    }

    @Test
    public void refusesAFormWithoutTrainsOrSeatsAndTakesTheTrainsTheListHandsBack() throws Exception {
        // The start date is three days ahead, formatted as yyyy-MM-dd in the US locale, so the
        // link gets plain ASCII digits.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        GrabTicketInfoWriteActivity activity = Screens.open(GrabTicketInfoWriteActivity.class, Screens.link(
                "train/grab_ticket/tickets_info?fromStationName=北京南&fromStationCode=VNP&toStationName=上海虹桥&toStationCode=AOH&startDate=" + date));
        Screens.await(() -> activity.findViewById(R.id.tv_next_step) != null);

        // Next with no train chosen must show the choose-trains toast and start nothing.
        activity.findViewById(R.id.tv_next_step).performClick();
        assertEquals(activity.getString(R.string.trip_train_please_choose_trains), ShadowToast.getTextOfLatestToast());
        assertNull(Screens.started(activity));

        activity.findViewById(R.id.trains_layout).performClick();
        Intent pick = Screens.started(activity);
        assertEquals(GrabTicketTrainListActivity.class.getName(), pick.getComponent().getClassName());

        // The train list checks G1 and hands it back to the form.
        GrabTicketTrainListActivity trains = Robolectric.buildActivity(GrabTicketTrainListActivity.class, pick).setup().get();
        // The texts of a row are joined with newlines, so "G1\n" marks a row that begins with the
        // train number.
        Screens.await(() -> Screens.texts(trains).contains("G1\n"));
        ListView list = Screens.list(trains.getWindow().getDecorView());
        // Only the rows laid out as children are searched. A row matches when G1 is its first line
        // or a whole inner line, so G10 or G11 do not match.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).startsWith("G1\n") || Screens.texts(list.getChildAt(i)).contains("\nG1\n")) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        trains.findViewById(R.id.btn_submit).performClick();
        // The list's result code and intent are handed to the form as if the list had returned to
        // it.
        shadowOf(activity).receiveResult(pick, shadowOf(trains).getResultCode(), shadowOf(trains).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The form shows the train the list handed back; without a seat it is still refused.
        assertEquals("G1", Screens.texts(activity.findViewById(R.id.trains_layout)).split("\n")[1]);
        activity.findViewById(R.id.tv_next_step).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With a train but no seat, Next must show the choose-seats toast and still start nothing.
        assertEquals(activity.getString(R.string.trip_train_please_choose_seats), ShadowToast.getTextOfLatestToast());
        assertNull(Screens.started(activity));
    }

    @Test
    public void grabbingASoldOutSeatOfTheDetailOpensTheFormWithTheTrainAndTheSeat() throws Exception {
        // G1's first-class seats are sold out.
        TrainListDetailActivity detail = TrainDetailTest.open("G1", "VNP", "北京南", "NKH", "南京南");
        // The grab button is found by its text, the grab ticket string, once the detail has shown
        // it.
        String grab = detail.getString(R.string.trip_train_grab_ticket);
        Screens.await(() -> Screens.withText(detail.getWindow().getDecorView(), grab) != null);
        Screens.click(detail.getWindow().getDecorView(), grab);
        // The link the detail started is opened as the form, which must then carry G1 and the
        // sold-out 一等座.
        GrabTicketInfoWriteActivity activity = Screens.open(GrabTicketInfoWriteActivity.class, Screens.link(Screens.started(detail)));
        assertEquals("G1", row(activity, R.id.trains_layout));
        assertEquals("一等座", row(activity, R.id.seats_layout));
    }

    /**
     * Opens the form with trainCodes set to the URL-encoded JSON array ["G1"] and the travel date
     * from Screens. Any extra query text is appended as given, so it must begin with &.
     */
    private static GrabTicketInfoWriteActivity form(String extra) throws Exception {
        GrabTicketInfoWriteActivity activity = Screens.open(GrabTicketInfoWriteActivity.class, Screens.link(
                "train/grab_ticket/tickets_info?fromStationName=北京南&fromStationCode=VNP&toStationName=上海虹桥&toStationCode=AOH&startDate="
                        + Screens.travelDate() + "&trainCodes=" + Uri.encode("[\"G1\"]") + extra));
        // Ready once its query dialog has gone (the trains of the day are loaded).
        Screens.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /**
     * Returns the second newline-separated line of the row's texts, the value under its label. A
     * row with a single line makes the index throw.
     */
    private static String row(GrabTicketInfoWriteActivity activity, int id) {
        return Screens.texts(activity.findViewById(id)).split("\n")[1];
    }

    @Test
    public void picksSeatsOfTheChosenTrainAndGoesOnToTheOrder() throws Exception {
        // Opened with a train chosen, as the train detail opens the form.
        GrabTicketInfoWriteActivity activity = form("");
        activity.findViewById(R.id.seats_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The seat picker is a dialog fragment found by its tag, after idling has let it be added.
        View picker = activity.getSupportFragmentManager().findFragmentByTag("AlternativeSeatDialogFragment").getView();
        ListView seats = picker.findViewById(R.id.item_list);
        // The seats of the chosen trains, each at its lowest price.
        String offered = Screens.texts(seats);
        // Each seat shows its name with a ¥ price on the next line, and 二等座 must come first.
        assertTrue(offered, offered.startsWith("二等座\n¥") && offered.contains("\n一等座\n¥") && offered.contains("\n商务座\n¥"));
        // Row 0 is 二等座. It is checked and then confirmed with ensure_tv.
        seats.performItemClick(seats.getChildAt(0), 0, 0);
        picker.findViewById(R.id.ensure_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("二等座", row(activity, R.id.seats_layout));

        activity.findViewById(R.id.tv_next_step).performClick();
        Screens.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent order = Screens.started(activity);
        assertEquals("/train/grab_ticket/submit_order", order.getData().getPath());
        String param = order.getData().getQueryParameter("param");
        // param is JSON text carried in the link. The check looks for compact fragments naming G1
        // as train_code and 二等座 as the only seat type.
        assertTrue(param, param.contains("\"train_code\":\"G1\"") && param.contains("\"seatType\":[\"二等座\"]"));
        // The form's query dialog has gone: back on the form, it can be used again.
        Screens.idle();
        // The pending work is run first, so the check reads the dialog's final state.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anotherSeatGetsItsOwnSuccessRate() throws Exception {
        // Opened with 二等座 already chosen, whose rate shows 95% once the answer has come.
        GrabTicketInfoWriteActivity activity = form("&seats=" + Uri.encode("[\"二等座\"]"));
        Screens.await(() -> Screens.texts(activity.findViewById(R.id.tv_grab_success_rate)).contains("95%"));
        // 二等座 off and the sold-out 一等座 on.
        activity.findViewById(R.id.seats_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View picker = activity.getSupportFragmentManager().findFragmentByTag("AlternativeSeatDialogFragment").getView();
        ListView seats = picker.findViewById(R.id.item_list);
        // With 二等座 at row 0 and 一等座 at row 1, tapping row 0 and then row 1 turns the first off and
        // the second on, and the rate must change to 10%.
        seats.performItemClick(seats.getChildAt(0), 0, 0);
        seats.performItemClick(seats.getChildAt(1), 1, 0);
        picker.findViewById(R.id.ensure_tv).performClick();
        Screens.await(() -> Screens.texts(activity.findViewById(R.id.tv_grab_success_rate)).contains("10%"));
    }

    @Test
    public void asksForTheTrainsAndSwitchesOnceAndNothingAnswersAfterTheFormCloses() throws Exception {
        // Counts requests by the last path segment: replaceAll drops everything up to the last
        // slash, so a path ending in /getSuccessRate counts as getSuccessRate. merge with
        // Integer::sum adds 1 on each repeat.
        Map<String, Integer> asked = new ConcurrentHashMap<>();
        Interceptor count = chain -> {
            asked.merge(chain.request().httpUrl().encodedPath().replaceAll(".*/", ""), 1, Integer::sum);
            return chain.proceed(chain.request());
        };
        // The interceptor is added to the shared client, so the finally block removes it and
        // restores the thread's handler; otherwise later tests would keep counting.
        OkHttpClientSingleton.getInstance().getClient().interceptors().add(count);
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        try {
            ActivityController<GrabTicketInfoWriteActivity> controller = Robolectric.buildActivity(GrabTicketInfoWriteActivity.class, Screens.link(
                    "train/grab_ticket/tickets_info?fromStationName=北京南&fromStationCode=VNP&toStationName=上海虹桥&toStationCode=AOH&startDate="
                            + Screens.travelDate() + "&trainCodes=" + Uri.encode("[\"G1\"]") + "&seats=" + Uri.encode("[\"二等座\"]"))).setup();
            // 150 idle rounds let the form's first requests and their answers settle before each
            // one is required to have gone exactly once.
            for (int round = 0; round < 150; round++) {
                Screens.idle();
            }
            assertEquals(asked.toString(), Integer.valueOf(1), asked.get("switchesnew"));
            assertEquals(asked.toString(), Integer.valueOf(1), asked.get("trainMsg"));
            assertEquals(asked.toString(), Integer.valueOf(1), asked.get("getSuccessRate"));
            // Next, and the form closes before the server answers: the answer reaches no page.
            controller.get().findViewById(R.id.tv_next_step).performClick();
            // The tap sends the request from a worker thread: the form closes once it has gone out.
            for (int wait = 0; wait < 1000 && !asked.containsKey("trainMsgNextPage"); wait++) {
                // Polls in 1 ms sleeps, 1000 times at most, until the worker thread has sent
                // trainMsgNextPage.
                Thread.sleep(1);
            }
            // The form goes through pause, stop and destroy before the answer is handled, so that
            // answer must reach no page.
            controller.pause().stop().destroy();
            List<Throwable> thrown = new ArrayList<>();
            // From here on, errors on this thread are collected instead of failing the run, so the
            // test can require that there are none.
            Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> thrown.add(error));
            for (int round = 0; round < 100; round++) {
                Screens.idle();
            }
            assertEquals(thrown.toString(), 0, thrown.size());
            // The next-page request must have gone exactly once even though the form had closed.
            assertEquals(asked.toString(), Integer.valueOf(1), asked.get("trainMsgNextPage"));
            assertNull(Screens.started(controller.get()));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
            OkHttpClientSingleton.getInstance().getClient().interceptors().remove(count);
        }
    }

    @Test
    public void picksSeveralDatesOnTheCalendarAndDropsTheTrainsOfTheOldDate() throws Exception {
        GrabTicketInfoWriteActivity activity = form("");
        assertEquals("G1", row(activity, R.id.trains_layout));
        // Once the booking switches have come, the calendar takes as many dates as a task may have.
        Intent[] calendar = new Intent[1];
        // Each poll taps the date row again. The link must offer optionalDatesLimit 3, which
        // happens only once the booking switches have come.
        Screens.await(() -> {
            activity.findViewById(R.id.date_layout).performClick();
            calendar[0] = Screens.started(activity);
            return calendar[0] != null && "3".equals(calendar[0].getData().getQueryParameter("optionalDatesLimit"));
        });
        // The calendar is built from a copy of the intent, so the intent handed to receiveResult
        // below stays as the form started it.
        ActivityController<TrainCalendarActivity> page = Robolectric.buildActivity(TrainCalendarActivity.class, new Intent(calendar[0])).setup();
        TrainCalendarActivity dates = page.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The form's day is picked already; two more are added and confirmed.
        LocalDate day = LocalDate.parse(Screens.travelDate());
        for (int more = 1; more <= 2; more++) {
            ArrayList<View> cell = new ArrayList<>();
            // Day cells are found by a content description equal to the ISO date, for example day
            // plus 1 and day plus 2.
            dates.getWindow().getDecorView().findViewsWithText(cell, day.plusDays(more).toString(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            cell.get(0).performClick();
        }
        ArrayList<View> confirm = new ArrayList<>();
        dates.getWindow().getDecorView().findViewsWithText(confirm, dates.getString(R.string.trip_train_confirm), View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        // The finished calendar goes as Android ends it: its holidays, still on their way, reach no window.
        page.pause().stop().destroy();
        // The calendar's result, read after it has been destroyed, is handed to the form as if the
        // calendar had returned.
        shadowOf(activity).receiveResult(calendar[0], shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        DateTimeFormatter shown = DateTimeFormatter.ofPattern("M月d日");
        // The dates show as M月d日 without leading zeros, joined by slashes; a day of 3月5日 gives
        // 3月5日/3月6日/3月7日.
        assertEquals(day.format(shown) + "/" + day.plusDays(1).format(shown) + "/" + day.plusDays(2).format(shown), row(activity, R.id.date_layout));
        // Changing the dates drops G1, and the trains row shows the suggest-more-choice text in
        // place of a train.
        assertEquals(activity.getString(R.string.trip_train_grab_ticket_info_write_suggest_more_choice), row(activity, R.id.trains_layout));
    }
}
