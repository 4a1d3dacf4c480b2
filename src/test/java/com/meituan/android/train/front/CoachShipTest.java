/*
 * Opens the traffic homepage with ApiStub data and checks the coach and ship modules: their front
 * pages, their home cards, the route broadcasts sent from other pages, and the sign-in step before
 * the order entrance. firstVisit runs for both records before the homepage opens, so each test
 * starts in that state. Modules are reached through FrontScreens.module by their interface names.
 * A search is seen as the hybrid web page the homepage starts, whose "url" parameter carries the
 * coach or ship page with its query. FrontScreens.await is used wherever page data arrives after
 * the view exists.
 */
package com.meituan.android.train.front;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.meituan.android.traffic.homepage.TrafficHomepageActivity;
import com.meituan.android.train.R;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.Screens;
import com.meituan.android.train.coach.CoachRecord;
import com.meituan.android.train.ship.ShipRecord;

import com.meituan.hotel.android.compat.passport.PassportLoginActivity;
import com.meituan.hotel.android.compat.passport.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coach and ship front pages and home cards, as the homepage shows them. */
@RunWith(RobolectricTestRunner.class)
public class CoachShipTest {
    /**
     * Set again in openHomepage before each test. Every helper reads its views and started
     * intents.
     */
    private TrafficHomepageActivity home;

    @Before
    public void openHomepage() {
        ApiStub.start();
        FrontScreens.firstVisit(CoachRecord.class, ShipRecord.class);
        home = FrontScreens.openHomepage();
    }

    private static long count(View root, int id) {
        // Counts the views in the tree that carry the given id, to show that a block appears only
        // once.
        return Screens.all(root, View.class).stream().filter(v -> v.getId() == id).count();
    }

    /** The tapped route opened the ship list page of its two ports in the web page. */
    private void openedShipList(String from, String to) {
        // Takes the next started intent and expects the web page wrapping the ship list, with both
        // port names as its query.
        Intent web = Screens.started(home);
        assertEquals("/train/hybrid/web", web.getData().getPath());
        Uri list = Uri.parse(web.getData().getQueryParameter("url"));
        assertEquals("/ship/list", list.getPath());
        assertEquals(from, list.getQueryParameter("fromcityname"));
        assertEquals(to, list.getQueryParameter("tocityname"));
    }

    /**
     * The tests call this again after a tab switch, instead of holding on to an earlier view.
     */
    private View page(String module) {
        return FrontScreens.module(home, module).getView();
    }

    /** The web page a search opened, and the search page link it carries. */
    private Uri searched(View page) throws Exception {
        // The search works once the page data (with the search page's address) has come.
        Intent[] web = new Intent[1];
        // Each round both clicks and sends a press and a release 300 ms apart, then idles 700 ms,
        // so one helper serves both front pages and cards. The loop ends once some activity was
        // started.
        FrontScreens.await(() -> {
            // A front page's search is a click; a card's runs when its press animation ends.
            View button = page.findViewById(R.id.search_btn);
            button.performClick();
            long now = android.os.SystemClock.uptimeMillis();
            button.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            button.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 300, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
            // getNextStartedActivity takes the intent off the queue, so later calls do not see it
            // again.
            web[0] = shadowOf(home).getNextStartedActivity();
            return web[0] != null;
        });
        assertEquals("/train/hybrid/web", web[0].getData().getPath());
        return Uri.parse(web[0].getData().getQueryParameter("url"));
    }

    @Test
    public void theCoachFrontPageAndCardSearchWithTheCitiesAndThePickedDate() throws Exception {
        View coach = page("homepage.CoachFrontModuleInterface");
        // The coach page data names the route from the user's city (the placeholder shows until it comes).
        FrontScreens.await(() -> "北京".equals(FrontScreens.text(coach, R.id.depart_city)) && "天津".equals(FrontScreens.text(coach, R.id.arrive_city)));
        String from = FrontScreens.text(coach, R.id.depart_city);
        String to = FrontScreens.text(coach, R.id.arrive_city);

        // The date row starts the calendar page. Its result is delivered by hand with
        // receiveResult, under the same "extra_selected" key that TrainCalendarActivity returns.
        coach.findViewById(R.id.date_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent calendar = shadowOf(home).getNextStartedActivity();
        assertEquals("/train/calendar", calendar.getData().getPath());
        java.util.Calendar day = java.util.Calendar.getInstance();
        // The date picked is three days ahead of today.
        day.add(java.util.Calendar.DATE, 3);
        String picked = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(day.getTime());
        shadowOf(home).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra("extra_selected", picked));
        shadowOf(Looper.getMainLooper()).idle();

        Uri search = searched(coach);
        assertEquals(from, search.getQueryParameter("departureCityName"));
        assertEquals(to, search.getQueryParameter("arrivalCityName"));
        assertEquals(picked, search.getQueryParameter("startDate"));
        // A search also stores its route in CoachRecord, and the newest record comes first.
        assertEquals(from, CoachRecord.getInstance(home).getSearchRecords().get(0).departCity.getCityName());

        View card = page("homecards.CoachCardModuleInterface");
        FrontScreens.await(() -> FrontScreens.text(card, R.id.depart_city).length() > 0);
        // For the card, the test only checks that a search address was produced; its query is not
        // compared.
        assertTrue(searched(card).toString().length() > 0);
    }

    @Test
    public void theShipFrontPageSwapsAndSearchesAndTheShipCardShowsRoutes() throws Exception {
        View ship = page("homepage.ShipFrontModuleInterface");
        // The ship tab switches the module to its ship content, so the module is looked up again.
        ship.findViewById(R.id.ship_ticket_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View shipPage = page("homepage.ShipFrontModuleInterface");
        // The ship page data names the default route.
        FrontScreens.await(() -> "上海".equals(FrontScreens.text(shipPage, R.id.depart_city)) && "舟山".equals(FrontScreens.text(shipPage, R.id.arrive_city)));
        // The ship blocks took the place of the coach blocks: one tab row, one head.
        assertEquals(1, count(shipPage, R.id.ship_ticket_tab));
        assertEquals(1, count(shipPage, R.id.depart_city));
        // Tapping a listed route opens the ship list for its two ports.
        Screens.click(shipPage, "上海 - 舟山");
        openedShipList("上海", "舟山");
        String from = FrontScreens.text(shipPage, R.id.depart_city);
        String to = FrontScreens.text(shipPage, R.id.arrive_city);
        // Swaps the two cities and idles a second before searching. The search then reads the
        // swapped cities.
        shipPage.findViewById(R.id.exchange_city_iv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Uri search = searched(shipPage);
        // After the swap, the former arrival city is the departure.
        assertEquals(to, search.getQueryParameter("fromcityname"));
        assertEquals(from, search.getQueryParameter("tocityname"));

        View card = page("homecards.ShipCardModuleInterface");
        // Waits for both the card's head and at least one route row in bottom_container, because
        // the routes come with the card's data.
        FrontScreens.await(() -> FrontScreens.text(card, R.id.depart_city).length() > 0 && ((android.view.ViewGroup) card.findViewById(R.id.bottom_container)).getChildCount() > 0);
        assertTrue(searched(card).toString().length() > 0);
        // Tapping the 厦门 route opens the ship list from 厦门 to 鼓浪屿.
        Screens.click(card, "厦门");
        openedShipList("厦门", "鼓浪屿");
    }

    @Test
    public void theShipFrontPageTakesTheStationsAndDatePickedOnTheCoachAndShipRoutePages() {
        // This module view takes the /bus broadcast before the ship tab is clicked.
        View coach = page("homepage.ShipFrontModuleInterface");
        FrontScreens.await(() -> FrontScreens.text(coach, R.id.depart_city).length() > 0);
        // travelDate gives a yyyy-MM-dd day, which java.sql.Date.valueOf needs. The page shows it
        // in the M月d日 form.
        String day = Screens.travelDate();
        String shown = new java.text.SimpleDateFormat("M月d日", java.util.Locale.CHINA).format(java.sql.Date.valueOf(day));
        // The coach route page reports its choice with a /bus/queryDate broadcast carrying JSON
        // fields departureCityName, arrivalCityName and startDate. The page takes all three.
        home.sendBroadcast(new Intent("/bus/queryDate").putExtra("data", "{\"departureCityName\": \"上海\", \"arrivalCityName\": \"杭州\", \"startDate\": \"" + day + "\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("上海", FrontScreens.text(coach, R.id.depart_city));
        assertEquals("杭州", FrontScreens.text(coach, R.id.arrive_city));
        assertEquals(shown, FrontScreens.text(coach, R.id.date_depart));

        coach.findViewById(R.id.ship_ticket_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View ship = page("homepage.ShipFrontModuleInterface");
        FrontScreens.await(() -> "舟山".equals(FrontScreens.text(ship, R.id.arrive_city)));
        // The ship route page uses /ship/queryDate, with fromCityName and toCityName in place of
        // the coach field names.
        home.sendBroadcast(new Intent("/ship/queryDate").putExtra("data", "{\"fromCityName\": \"厦门\", \"toCityName\": \"鼓浪屿\", \"startDate\": \"" + day + "\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("厦门", FrontScreens.text(ship, R.id.depart_city));
        assertEquals("鼓浪屿", FrontScreens.text(ship, R.id.arrive_city));
        assertEquals(shown, FrontScreens.text(ship, R.id.date_depart));
    }

    @Test
    public void theCoachAndShipPagesOrderEntrancesAskAGuestToSignInFirst() {
        // Both products run the same steps. signOut at the start of each round makes the user a
        // guest again after the previous round signed in.
        for (String product : new String[]{"coach", "ship"}) {
            UserManager.signOut(home);
            if (product.equals("ship")) {
                // The ship's bar is reached only after switching to the ship tab.
                page("homepage.ShipFrontModuleInterface").findViewById(R.id.ship_ticket_tab).performClick();
            }
            // The page's bottom bar (the homepage's row under it) shows the order icon of its data, its word laid out.
            View bar = home.getWindow().getDecorView().findViewWithTag("bottom_entrance_" + product);
            FrontScreens.await(() -> Screens.withText(bar, "订单") != null && Screens.withText(bar, "订单").getWidth() > 0);
            Screens.click(bar, "订单");
            Intent login = Screens.started(home);
            assertEquals(PassportLoginActivity.class.getName(), login.getComponent().getClassName());
            // Finishing the sign-in page without signing in counts as cancelled.
            Robolectric.buildActivity(PassportLoginActivity.class, login).setup().get().finish();
            assertNull(Screens.started(home)); // the sign-in was cancelled: nothing opens
            Screens.click(bar, "订单");
            PassportLoginActivity signIn = Robolectric.buildActivity(PassportLoginActivity.class, Screens.started(home)).setup().get();
            ((android.widget.EditText) signIn.findViewById(android.R.id.input)).setText("bob");
            signIn.findViewById(android.R.id.button1).performClick();
            assertEquals("/" + product + "/orders", Uri.parse(Screens.started(home).getData().getQueryParameter("url")).getPath());
            Screens.click(bar, "订单"); // signed in: at once
            assertEquals("/" + product + "/orders", Uri.parse(Screens.started(home).getData().getQueryParameter("url")).getPath());
        }
    }
}
