/*
 * Opens the train-number list through its deep link against the ApiStub server and exercises what
 * a user does there: sort, filter, day switching, opening a train's detail, transfer plans, the
 * grab-task offer for sold-out seats, sharing, the return trip, the date calendar and the empty
 * state. The static helpers below read the screen as newline-joined texts, find shown views and
 * tap by label text, and are reused by other tests in this package. Some tests set the
 * "apistub.now" system property to move the server's clock and always clear it in a finally block,
 * so later tests see the real day.
 */
package com.meituan.android.train.list;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.support.v4.app.DialogFragment;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.train.R;
import com.meituan.android.train.Screens;
import com.meituan.android.train.activity.TrainCalendarActivity;
import com.meituan.android.train.activity.TrainNumberListActivity;
import com.meituan.android.train.activity.TrainTransferActivity;
import com.meituan.android.train.adapter.TrainNumberListAdapter;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.trafficayers.business.calendar.model.CalendarBaseBusiness;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.meituan.android.train.ripper.activity.GrabTicketInfoWriteActivity;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.ripper.transferprocess.TrainTransferProcessListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;

import static com.meituan.android.train.Screens.await;
import static com.meituan.android.train.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The train list opened by its link, as the front page's search opens it. */
@RunWith(RobolectricTestRunner.class)
public class TrainListTest {
    /**
     * Computed once when the class loads and shared with PricesAndTimetableTest.
     */
    static final String DATE = Screens.travelDate();
    @Before
    public void setUp() {
        ApiStub.start();
    }

    /**
     * Station names are passed through Uri.encode because they are Chinese text; the codes and
     * date go in as given, and the other query parameters are fixed.
     */
    static TrainNumberListActivity open(String from, String fromCode, String to, String toCode, String date) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("ishopapp://www.shopapp.example/train/train_list?fromname="
                + Uri.encode(from) + "&fromcode=" + fromCode + "&toname=" + Uri.encode(to) + "&tocode=" + toCode
                + "&startdate=" + date + "&s_mode=adult&train_type=0&isFromCity=1&isToCity=1&paper_limit_hour=0&sort_type=0&enter_mode=0"));
        return Screens.open(TrainNumberListActivity.class, intent);
    }

    static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static ListView list(Activity activity) {
        // Only a shown ListView counts, so a list in a hidden layout is skipped.
        return find(activity.getWindow().getDecorView(), ListView.class);
    }

    static <T extends View> T find(View view, Class<T> type) {
        // type.cast also returns null when nothing matches, so callers receive null rather than an
        // exception.
        return type.cast(Screens.find(view, v -> type.isInstance(v) && v.isShown()));
    }

    static void tap(View root, String text) {
        View view = findText(root, text);
        // The failure message includes every text under root, so a missing label can be diagnosed
        // from the test output alone.
        assertTrue("no " + text + " in\n" + texts(root), view != null);
        view.performClick();
    }

    static View findText(View view, String text) {
        // Matching by prefix lets a label be found even when its TextView holds more text after
        // it.
        return Screens.find(view, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().startsWith(text));
    }

    /** The train codes of the list, in list order. */
    static String trainCodes(TrainNumberListActivity activity) {
        // The adapter is unwrapped from its HeaderViewListAdapter, so header rows are not counted
        // and the trains come back in adapter order. For example, four trains give "G101 G1 G7
        // K101", with the trailing space trimmed.
        StringBuilder codes = new StringBuilder();
        android.widget.HeaderViewListAdapter rows = (android.widget.HeaderViewListAdapter) list(activity).getAdapter();
        for (TrainListResult.TrainInfo train : ((TrainNumberListAdapter) rows.getWrappedAdapter()).getTrains()) {
            codes.append(train.trainCode).append(' ');
        }
        return codes.toString().trim();
    }

    @Test
    public void filterKeepsTheChosenTrainTypeSortOrdersAndResetBringsAllBack() {
        TrainNumberListActivity activity = open("北京", "VNP", "上海", "SHH", DATE);
        await(() -> screen(activity).contains("G101"));
        // With no sort chosen, the trains appear in the order the server returns them.
        assertEquals("G101 G1 G7 K101", trainCodes(activity));

        activity.findViewById(R.id.ll_shortest_train_time).performClick();
        // Sorting by shortest run time reorders the same four trains.
        assertEquals("G1 G7 G101 K101", trainCodes(activity));

        // A touch on the filter box opens the filter dialog.
        Screens.touch(activity.findViewById(R.id.rb_filter_train));
        // The dialog is found by its fragment tag, so its buttons can be tapped by text.
        DialogFragment filter = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("train_list_filter");
        View sheet = filter.getDialog().getWindow().getDecorView();
        tap(sheet, "普通");
        tap(sheet, "确定");
        // Idling the main looper runs the posted work that applies the filter to the list.
        shadowOf(Looper.getMainLooper()).idle();
        // Only K101 is left after filtering to 普通 trains, and the filter box shows as checked.
        assertEquals("K101", trainCodes(activity));
        assertTrue(((CheckBox) activity.findViewById(R.id.rb_filter_train)).isChecked());

        // The filter is reopened through its outer layout this time; a plain click is enough here.
        activity.findViewById(R.id.ll_filter_train).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up again because this is a newly shown dialog.
        sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("train_list_filter")).getDialog().getWindow().getDecorView();
        tap(sheet, "重置");
        tap(sheet, "确定");
        shadowOf(Looper.getMainLooper()).idle();
        // Reset brings all four trains back but keeps the earlier sort by run time, which is why
        // the order is not the server's.
        assertEquals("G1 G7 G101 K101", trainCodes(activity));
        assertFalse(((CheckBox) activity.findViewById(R.id.rb_filter_train)).isChecked());
    }

    @Test
    public void listShowsTheDaysTrainsAndTheDayButtonsReloadIt() {
        TrainNumberListActivity activity = open("北京", "VNP", "上海", "SHH", DATE);
        await(() -> screen(activity).contains("G101"));
        String shown = screen(activity);
        // The title shows the route, and the previous-day button is followed by the date being
        // shown.
        assertTrue(shown, shown.startsWith("北京 - 上海\n") && shown.contains("前一天\n" + DATE));
        // The first train, its times, run time, lowest price and seats left; the flight beside it.
        assertTrue(shown, shown.contains("06:36\n北京南\nG101\n5时44分\n12:20\n上海虹桥\n¥606.5\n二等座:300张"));
        // The flight row beside the trains shows the route, its flight time and a starting price.
        assertTrue(shown, shown.contains("北京\n - \n上海\n2小时41分\n¥658起"));

        activity.findViewById(R.id.tv_next_day).performClick();
        // The day after DATE, in the same ISO form the screen shows.
        String next = LocalDate.parse(DATE).plusDays(1).toString();
        await(() -> screen(activity).contains(next) && screen(activity).contains("G101"));

        ListView rows = list(activity);
        // The first train row comes right after the header views; the list is at its top, so the
        // child index and the position agree.
        int first = rows.getHeaderViewsCount();
        rows.performItemClick(rows.getChildAt(first), first, 0);
        // The detail page is started for a result, and the clicked row's train goes along as JSON
        // in the query parameter.
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("/train/train_list_detail", detail.getData().getPath());
        assertTrue(detail.getData().getQueryParameter("KEY_DATA_FROM_LIST").contains("\"train_code\":\"G101\""));
    }

    @Test
    @Config(qualifiers = "h1200dp") // the show-more row is laid out below a phone's first screen
    public void transferPlansBeyondTheListsLimitOpenFromShowMoreWithTwoLegsAndTheTransferDetail() {
        TrainNumberListActivity list = open("北京", "VNP", "杭州", "HGH", DATE);
        // The show-more row only exists once the transfer plans have loaded, so the wait checks
        // that it is present and shown.
        await(() -> list.findViewById(R.id.tv_show_more) != null && list.findViewById(R.id.tv_show_more).isShown());
        ListView rows = list(list);
        int more = rows.getPositionForView(list.findViewById(R.id.tv_show_more));
        // getChildAt counts only laid-out children, so the adapter position is turned into a child
        // index by subtracting the first visible position.
        rows.performItemClick(rows.getChildAt(more - rows.getFirstVisiblePosition()), more, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Robolectric does not start the next activity by itself, so the captured intent is used
        // to build and set it up here.
        TrainTransferProcessListActivity activity = Robolectric.buildActivity(TrainTransferProcessListActivity.class, intent).setup().get();
        await(() -> screen(activity).contains("K101"));
        String shown = screen(activity);
        assertTrue(shown, shown.contains("北京-杭州 中转"));
        // A transfer plan has two legs, through 上海.
        assertTrue(shown, shown.contains("G1") && shown.contains("上海"));

        rows = list(activity);
        int first = rows.getHeaderViewsCount();
        // Clicking the first plan row should open the transfer detail page, with the plan's legs
        // carried as JSON.
        rows.performItemClick(rows.getChildAt(first), first, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("/train/transfer/train_detail", detail.getData().getPath());
        assertTrue(detail.getData().getQueryParameter("transfers").contains("\"transferCityName\":\"上海\""));
    }

    @Test
    public void soldOutChosenSeatsOfferAGrabTask() {
        // On this route, the 软卧 filter followed by a new day's result brings up the sold-out
        // prompt.
        TrainNumberListActivity activity = open("天津", "TJP", "上海", "SHH", DATE);
        await(() -> screen(activity).contains("K101"));
        activity.findViewById(R.id.ll_filter_train).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("train_list_filter")).getDialog().getWindow().getDecorView();
        tap(sheet, "软卧");
        tap(sheet, "确定");
        // The check runs on a fresh result (not on a re-filter): the next day's.
        activity.findViewById(R.id.tv_next_day).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog soldOut = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(texts(soldOut.getWindow().getDecorView()).contains("所选座席已无余票"));
        // The negative button of the sold-out prompt is the one that moves on to a grab task.
        soldOut.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent grab = shadowOf(activity).getNextStartedActivity();
        // The started intent may be implicit, so when it has no component the package manager
        // resolves which activity would take it.
        assertEquals(GrabTicketInfoWriteActivity.class.getName(), grab.getComponent() != null ? grab.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(grab, 0).activityInfo.name);
    }

    @Test
    public void theMenuSharesTheListsRouteAndDay() {
        // The share menu's intent carries a ShareBaseBean whose url must name this route and day.
        TrainNumberListActivity activity = open("北京", "VNP", "上海", "SHH", DATE);
        await(() -> screen(activity).contains("G101"));
        activity.findViewById(R.id.journey_share_button).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ShareBaseBean share = (ShareBaseBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("extra_share_data");
        assertTrue(share.url, share.url.contains("startdate=" + DATE) && share.url.contains("fromcode=VNP") && share.url.contains("tocode=SHH"));

        // The return trip asks for the switch again: the menu is built anew, once.
        activity.findViewById(R.id.right_menu).performClick();
        // The return trip swaps the stations in the title and loads the trains from 上海 to 北京, such
        // as G2.
        await(() -> screen(activity).startsWith("上海 - 北京\n") && screen(activity).contains("上海虹桥\nG2\n4时28分\n13:28\n北京南\n"));
        // Exactly one share button may exist after the menu is built for the return trip.
        assertEquals(1, Screens.all(activity.getWindow().getDecorView(), View.class).stream().filter(v -> v.getId() == R.id.journey_share_button).count());
    }

    @Test
    public void theTransferLinkClosesTheTrainPagesAndOpensTheGivenPages() {
        // The list is opened first so that it is on hand to receive the closing broadcast sent by
        // the router.
        TrainNumberListActivity list = open("北京", "VNP", "上海", "SHH", DATE);
        TrainTransferActivity router = Screens.open(TrainTransferActivity.class, Screens.link("traffic/transfer?url="
                + Uri.encode("https://pay.example/done") + "&next_list=" + Uri.encode("[\"https://pay.example/orders\"]")));
        assertTrue(router.isFinishing());
        // The given pages open last first, so that the url's page ends on top (the latest started comes first here).
        assertEquals("https://pay.example/done", shadowOf(router).getNextStartedActivity().getData().getQueryParameter("url"));
        assertEquals("https://pay.example/orders", shadowOf(router).getNextStartedActivity().getData().getQueryParameter("url"));
        Intent close = null;
        // The loop keeps the last broadcast with the list's closing action; close stays null if
        // none was sent.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            close = "com.meituan.android.train.activity.TrainNumberList.finished".equals(sent.getAction()) ? sent : close;
        }
        // The broadcast is delivered to the list explicitly, and the list is expected to finish in
        // response.
        Screens.broadcastAsAndroidDoes(list, close);
        assertTrue(list.isFinishing());
    }

    @Test
    @Config(qualifiers = "h1200dp") // today's transfer plan is laid out below a phone's first screen
    public void departedTrainsOfTodayAndDaysPastTheSaleWindowShowTheirSaleState() {
        // The API stand-in's clock at 10:00 today: G101 (06:36) and G1 (09:00) have left, K101 (20:00) has not.
        System.setProperty("apistub.now", LocalDate.now() + "T10:00");
        try {
            // The list opens for today, and the server's clock reads 10:00.
            TrainNumberListActivity today = open("北京", "VNP", "杭州", "HGH", LocalDate.now().toString());
            await(() -> screen(today).contains("G7301"));
            // A departed train shows 已发车 in place of its price and seats.
            assertTrue(screen(today), screen(today).contains("G101\n6时53分\n13:29\n杭州东\n已发车\n"));
            // The transfer plan offered is K101's, not that of G1, which has left.
            assertTrue(screen(today), screen(today).contains("中转方案\n\n20:00\n北京\n上海\n"));
        } finally {
            // Clearing the property in finally keeps the moved clock from reaching the second half
            // of this test and later tests.
            System.clearProperty("apistub.now");
        }
        // Tickets are sold 30 days ahead: the 31st day goes on sale tomorrow; grab tickets are on, so it can be reserved.
        TrainNumberListActivity later = open("北京", "VNP", "上海", "SHH", LocalDate.now().plusDays(30).toString());
        await(() -> screen(later).contains("G101"));
        // The sale opening day is tomorrow, formatted as the screen writes it, month and day.
        String opens = LocalDate.now().plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("MM月dd日"));
        assertTrue(screen(later), screen(later).contains("G101\n5时44分\n12:20\n上海虹桥\n¥606.5\n未开售," + opens + "06:00起售\n可预约\n"));
    }

    @Test
    public void theListsCalendarShowsItsTipTheChosenDayAndPreOrderDaysByTheStandInsClockAndHandsThePickBack() {
        // The API stand-in's clock two days on: its sale window, not this machine's, is the calendar's.
        LocalDate now = LocalDate.now().plusDays(2);
        // The server's clock moves two days ahead, so its sale window differs from the local
        // machine's.
        System.setProperty("apistub.now", now + "T12:00");
        try {
            TrainNumberListActivity list = open("北京", "VNP", "上海", "SHH", DATE);
            await(() -> screen(list).contains("G101"));
            Screens.touch(list.findViewById(R.id.tv_date_display));
            // Touching the date starts the calendar for a result; that intent is opened as a link
            // here and handed back below.
            Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
            TrainCalendarActivity calendar = Screens.open(TrainCalendarActivity.class, Screens.link(started));
            // With the server clock two days on, tickets are on sale through day 29 after it, and
            // day 30 can only be pre-ordered.
            assertTrue(screen(calendar), screen(calendar).contains("车票已开售至" + now.plusDays(29) + "，之后的日期可预约"));
            CalendarBaseBusiness days = calendar.getAdapter().getCalendarBusiness();
            assertTrue(days.isSelected(millis(DATE)));
            assertEquals(CalendarBaseBusiness.STATE_BOOKABLE, days.getDayState(millis(now.plusDays(29).toString())));
            String preOrder = now.plusDays(30).toString();
            assertEquals(CalendarBaseBusiness.STATE_PRE_ORDER, days.getDayState(millis(preOrder)));

            // Scrolled to its month (again should the holidays' answer redraw the calendar meanwhile), the day is picked.
            ListView months = TrainCalendarActivity.getListView(calendar);
            // The cell is looked up again each time it is needed, because the calendar may rebuild
            // its views while the test waits.
            java.util.function.Supplier<View> cell = () -> Screens.find(months, v -> preOrder.contentEquals(String.valueOf(v.getContentDescription())));
            await(() -> {
                // The selection is set again on each retry, so a redraw that scrolls the calendar
                // away cannot leave the day off screen.
                months.setSelection(calendar.getAdapter().getPosition(millis(preOrder)));
                return cell.get() != null;
            });
            cell.get().performClick();
            assertTrue(calendar.isFinishing());
            // The calendar's result code and intent are passed to the list by hand, as Android
            // would deliver them.
            shadowOf(list).receiveResult(started, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
            // The list should now show the picked day, which is not yet on sale.
            await(() -> screen(list).contains("前一天\n" + preOrder) && screen(list).contains("未开售,"));
        } finally {
            System.clearProperty("apistub.now");
        }
    }

    private static long millis(String date) {
        // The date is turned into milliseconds at local midnight in the system zone, matching how
        // the calendar is keyed in these checks.
        return LocalDate.parse(date).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    public void aRouteWithoutTrainsShowsTheEmptyState() {
        TrainNumberListActivity activity = open("杭州", "HGH", "天津", "TJP", DATE);
        // A route with no trains shows the empty-state text naming both cities.
        await(() -> screen(activity).contains("没有杭州到天津的车次"));
    }
}
