/*
 * Exercises the train front page and the train home card inside the homepage, the change-city
 * dialog of the train list, and the grab front page, each opened under Robolectric. Before each
 * test, ApiStub is started and SearchRecordStore is reset. The tests read views by id, tap them,
 * and check the links of activities started from the homepage, the application or the opened page.
 * One test spans two homepage visits, so that the search saved on the first visit shows up on the
 * second.
 */
package com.meituan.android.train.front;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.meituan.android.traffic.homepage.TrafficHomepageActivity;
import com.meituan.android.train.R;
import com.meituan.android.train.Screens;
import com.meituan.android.train.activity.GrabTicketFrontPageActivity;
import com.meituan.android.train.activity.TrainNumberListActivity;
import com.meituan.android.train.presenter.trainlist.TrainListPresenter2;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.model.SearchRecordStore;
import com.meituan.android.train.request.param.TrainCitySearchRecordBean;
import com.meituan.hotel.android.compat.passport.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainFrontTest {
    @Before
    public void startApi() {
        ApiStub.start();
        // Drops the SearchRecordStore singleton so that it is rebuilt from this test's empty
        // preferences. The saved-search checks then see only this test's record, and the page
        // shows the 北京/天津 presets rather than a search saved by an earlier test.
        FrontScreens.firstVisit(SearchRecordStore.class);
    }

    /**
     * Looks the id up anywhere in the activity's window, which reaches the train front page nested
     * inside the homepage's fragments.
     */
    private static String text(Activity activity, int id) {
        return FrontScreens.text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void theFrontPageSearchesWithItsStationsDateAndToggles() throws Exception {
        TrafficHomepageActivity home = FrontScreens.openHomepage();
        // The stations the search page data presets, and the date it allows.
        FrontScreens.await(() -> "北京".equals(text(home, R.id.depart_city)) && "天津".equals(text(home, R.id.arrive_city)));
        assertTrue(text(home, R.id.date_depart).length() > 0);

        home.findViewById(R.id.exchange_city_iv).performClick();
        // The swap is not shown at once. Idling the main looper for a second lets the delayed work
        // the tap posted run before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("天津", text(home, R.id.depart_city));
        assertEquals("北京", text(home, R.id.arrive_city));

        home.findViewById(R.id.high_speed_block).performClick();
        assertTrue(((CheckBox) home.findViewById(R.id.high_speed_checkbox)).isChecked());
        home.findViewById(R.id.student_block).performClick();
        assertTrue(((CheckBox) home.findViewById(R.id.student_checkbox)).isChecked());
        assertEquals("学生票", ((Button) home.findViewById(R.id.search_btn)).getText().toString());
        // Student is tapped again to turn it off, so the search below goes as an adult search;
        // that is why the saved record is later read under "adult".
        home.findViewById(R.id.student_block).performClick();

        // The arrival station is picked on the station list, which hands it back.
        home.findViewById(R.id.arrive_city).performClick();
        // The station list itself is not run. Its result is fed straight back with the extras the
        // station list returns (see StationListTest): NKH for 南京南, not a city.
        Intent cityList = shadowOf(home).getNextStartedActivity();
        assertEquals("/train/citylist", cityList.getData().getPath());
        shadowOf(home).receiveResult(cityList, Activity.RESULT_OK, new Intent()
                .putExtra("station_code", "NKH").putExtra("station_name", "南京南").putExtra("is_city", false));
        assertEquals("南京南", text(home, R.id.arrive_city));

        home.findViewById(R.id.search_btn).performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        Uri link = list.getData();
        assertEquals("/train/train_list", link.getPath());
        // After the swap, departure is 天津, whose code here is TJP. tocode is the picked station's
        // code, and train_type is 1 with the high-speed box checked.
        assertEquals("TJP", link.getQueryParameter("fromcode"));
        assertEquals("NKH", link.getQueryParameter("tocode"));
        assertEquals("1", link.getQueryParameter("train_type"));
        // The search tapped above must have been stored, with the picked arrival and the
        // high-speed toggle.
        TrainCitySearchRecordBean saved = SearchRecordStore.getInstance(home).getLatestRecord("adult");
        assertEquals("南京南", saved.arriveCity.stationName);
        assertTrue(saved.isHighSpeedTrain);

        // A second visit: the search page data (its icons have come) leaves the saved search.
        TrafficHomepageActivity again = FrontScreens.openHomepage();
        // The view comes from the new homepage's module fragment, so the checks read the second
        // visit's front page and not the first one's.
        View front = FrontScreens.module(again, "homepage.TrainFrontModuleInterface").getView();
        View icons = again.getWindow().getDecorView().findViewWithTag("bottom_entrance_train");
        // Waiting for the grab icon waits until the search page data has come. The saved stations
        // and toggle must still be shown after it, not the 北京/天津 presets.
        FrontScreens.await(() -> icons.findViewById(R.id.trip_train_id_qiangpiao) != null);
        assertEquals("天津", FrontScreens.text(front, R.id.depart_city));
        assertEquals("南京南", FrontScreens.text(front, R.id.arrive_city));
        assertTrue(((CheckBox) front.findViewById(R.id.high_speed_checkbox)).isChecked());
    }

    @Test
    public void theFrontPagesGrabIconOpensTheGrabPage() {
        TrafficHomepageActivity home = FrontScreens.openHomepage();
        View icons = home.getWindow().getDecorView().findViewWithTag("bottom_entrance_train");
        FrontScreens.await(() -> icons.findViewById(R.id.trip_train_id_qiangpiao) != null);
        // A user without grab tasks: the grab home page's answer opens the grab form with its tips.
        icons.findViewById(R.id.trip_train_id_qiangpiao).performClick();
        // The grab page is started through the application, not the homepage, so the application's
        // started activities are watched. The await covers the grab home page request that comes
        // before the start.
        FrontScreens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent grab = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("/train/grab_ticket/tickets_info", grab.getData().getPath());
        // The form must receive the grab home page's tips as the tipsData extra.
        assertTrue(grab.hasExtra("tipsData"));
    }

    @Test
    public void theFrontPagesIconsOpenTheStudentListThePaperPageAndTheOrders() {
        // Signing in makes the bar be drawn again when the user's tips arrive, which is why
        // tapIcon looks each icon up afresh.
        UserManager.signIn(RuntimeEnvironment.getApplication(), "icons-user");
        TrafficHomepageActivity home = FrontScreens.openHomepage();
        assertEquals("student", tapIcon(home, R.id.trip_train_id_student_ticket).getData().getQueryParameter("s_mode"));
        assertEquals("/train/paper_ticket_front", tapIcon(home, R.id.trip_train_id_paper_online).getData().getPath());
        // The orders web page, with the page's day.
        Uri orders = Uri.parse(tapIcon(home, R.id.trip_train_id_ticket_order).getData().getQueryParameter("url"));
        assertEquals("/awp/h5/train/orders/list.html", orders.getPath());
        // The orders link must carry tomorrow's date in the yyyy-MM-dd form that
        // LocalDate.toString gives.
        assertEquals(LocalDate.now().plusDays(1).toString(), orders.getQueryParameter("startdate"));
    }

    /** Taps an icon of the front page's bar, found afresh: the bar is drawn again when the signed-in user's tips arrive. */
    private static Intent tapIcon(Activity home, int id) {
        // Each poll looks the icon up again and touches it only while it is attached. Polling
        // continues until the homepage has started an activity; peek leaves that intent in place
        // for Screens.started to take.
        FrontScreens.await(() -> {
            View icon = home.getWindow().getDecorView().findViewWithTag("bottom_entrance_train").findViewById(id);
            if (icon != null && icon.isAttachedToWindow()) {
                Screens.touch(icon);
            }
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        return Screens.started(home);
    }

    @Test
    public void theTrainHomeCardSwapsItsStationsAndSearchesTheTrainList() throws Exception {
        TrafficHomepageActivity home = FrontScreens.openHomepage();
        // The card is the train home card fragment's view, and every check below reads inside it.
        View card = FrontScreens.module(home, "homecards.TrainCardModuleInterface").getView();
        // The stations the search page data presets, in place of the placeholders.
        FrontScreens.await(() -> "北京".equals(FrontScreens.text(card, R.id.depart_city)) && "天津".equals(FrontScreens.text(card, R.id.arrive_city)));
        assertTrue(FrontScreens.text(card, R.id.date_depart).length() > 0);

        card.findViewById(R.id.exchange_city_iv).performClick();
        // As on the front page, the main looper is idled for a second so that the swap's delayed
        // work has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("天津", FrontScreens.text(card, R.id.depart_city));
        assertEquals("北京", FrontScreens.text(card, R.id.arrive_city));

        card.findViewById(R.id.search_btn).performClick();
        Uri link = shadowOf(home).getNextStartedActivity().getData();
        assertEquals("/train/train_list", link.getPath());
        assertEquals("TJP", link.getQueryParameter("fromcode"));
        // After the swap, arrival is 北京, so its name is checked. fromcode TJP is the code of 天津,
        // now the departure.
        assertEquals("北京", link.getQueryParameter("toname"));

        // The Student box turns the search into a student ticket search.
        card.findViewById(R.id.student_block).performClick();
        // The button label turns into the student query string while the student box is on.
        assertEquals(home.getString(R.string.trip_train_student_ticket_query), FrontScreens.text(card, R.id.search_btn));
        card.findViewById(R.id.search_btn).performClick();
        assertEquals("student", shadowOf(home).getNextStartedActivity().getData().getQueryParameter("s_mode"));

        // The grab icon's link: a user without grab tasks gets the grab form of the card's trip.
        card.findViewById(R.id.trip_train_id_qiangpiao).performClick();
        Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("/train/grab_ticket/tickets_info", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getPath());
    }

    @Test
    public void theChangeCityDialogsGrabEntryOpensTheGrabFrontPage() {
        TrainNumberListActivity list = Screens.open(TrainNumberListActivity.class, Screens.link("train/train_list?fromname=北京&fromcode=VNP"
                + "&toname=上海&tocode=AOH&isActivity=true&startdate=" + Screens.travelDate()));
        TrainListPresenter2 presenter = TrainNumberListActivity.getPresenter(list);
        // The change-city button is awaited only after the presenter's trainSwitch has come, and
        // it must be both present and shown.
        FrontScreens.await(() -> presenter.trainSwitch != null);
        Screens.await(() -> list.findViewById(R.id.tv_change_city) != null && list.findViewById(R.id.tv_change_city).isShown());
        View button = list.findViewById(R.id.tv_change_city);
        // The button is driven by a raw ACTION_DOWN at (1, 1) rather than by performClick. Idling
        // then runs what the touch posted, so the dialog exists before it is read.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = TrainNumberListActivity.getChangeCityDialog(list).getView();
        dialog.findViewById(R.id.trip_train_id_qiangpiao).performClick();
        FrontScreens.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent front = Screens.started(list);
        // The dialog's grab entry starts the grab front page by component rather than by link, so
        // the class name is compared.
        assertEquals(GrabTicketFrontPageActivity.class.getName(), front.getComponent().getClassName());

        // The grab switch opens the start button, and the tips are the grab home page's.
        GrabTicketFrontPageActivity grab = Screens.open(GrabTicketFrontPageActivity.class, front);
        // Start stays disabled until the grab switch has come.
        Screens.await(() -> grab.findViewById(R.id.start_grab_ticket).isEnabled());
        grab.findViewById(R.id.tv_tips).performClick();
        // Tapping the tips opens a dialog, and its texts must include 抢票说明.
        assertTrue(Screens.allTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("抢票说明"));
        grab.findViewById(R.id.start_grab_ticket).performClick();
        // The form link keeps the departure code VNP that the train list was opened with.
        assertEquals("VNP", Screens.started(grab).getData().getQueryParameter("fromStationCode"));
    }
}
