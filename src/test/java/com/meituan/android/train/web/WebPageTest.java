/*
 * Robolectric tests that open the hybrid web screen through a deep link carrying a page URL, then
 * drive the page's native calls with page.call, which returns a callback id whose answer later
 * appears in page.answers. Most calls are answered by the time call returns, so the test reads the
 * answer at once. The network request is awaited by polling, and the timetable dialog needs the
 * main looper idled before its views exist. Tests that reach the network or the task list start
 * ApiStub first.
 */
package com.meituan.android.train.web;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;

import com.meituan.android.train.activity.TrainGrabTaskListActivity;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.trafficayers.utils.CalendarUtils;
import com.meituan.android.trafficayers.webview.TrafficHybridWebActivity;
import com.meituan.android.trafficayers.webview.TrafficKNBFragment;
import com.meituan.android.train.R;
import com.meituan.android.train.Screens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    /**
     * Uri.encode keeps the page URL's own query, such as ?id=1, inside the url parameter instead
     * of splitting it into the deep link's query; the result is the fragment the opened hybrid
     * activity hosts.
     */
    static TrafficKNBFragment openPage(String url) {
        return Screens.open(TrafficHybridWebActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("ishopapp://www.shopapp.example/train/hybrid/web?url=" + Uri.encode(url)))).getPage();
    }

    /**
     * Searches the whole window under the decor view for a view showing the text and clicks it,
     * failing with a message naming the text when nothing matches.
     */
    static void tap(Activity activity, String text) {
        View view = Screens.withText(activity.getWindow().getDecorView(), text);
        assertTrue("no " + text, view != null);
        view.performClick();
    }

    @Test
    public void pageCallsReachTheRegisteredHandlers() {
        ApiStub.start();
        TrafficKNBFragment page = openPage("https://i.travel.example/train/order?id=1");
        assertEquals("https://i.travel.example/train/order?id=1", page.getUrl());
        // Writes A1 under key seat with operationType 2; the next call reads the same key and
        // storageType with operationType 1, so its answer must carry the stored value.
        page.call("traffic.operateStorageInfo", "{\"data\":{\"operationType\":2,\"storageType\":2,\"key\":\"seat\",\"value\":\"A1\"}}");
        String read = page.call("traffic.operateStorageInfo", "{\"data\":{\"operationType\":1,\"storageType\":2,\"key\":\"seat\"}}");
        assertTrue(page.answers.get(read), page.answers.get(read).contains("\"value\":\"A1\""));

        String query = page.call("traffic.request", "{\"method\":\"GET\",\"url\":\"http://kyfw.12306.cn/otn/leftTicket/query?"
                + "leftTicketDTO.train_date=2026-12-20&leftTicketDTO.from_station=BJP&leftTicketDTO.to_station=TJP\"}");
        // The request is answered asynchronously, so the test polls for up to 5000 ms until an
        // answer under this callback id arrives.
        Screens.await(5000, () -> page.answers.containsKey(query));
        assertTrue(page.answers.get(query), page.answers.get(query).contains("train_no"));

        // A method name that nothing registered still gets an answer, with status error, rather
        // than none.
        String unknown = page.call("traffic.noSuchMethod", "{}");
        assertTrue(page.answers.get(unknown).contains("\"status\":\"error\""));
    }

    @Test
    public void aGrabRemindIsKeptByTheCalendarAndATimeThatIsNotATimeIsRefused() {
        TrafficKNBFragment page = openPage("https://i.travel.example/train/grab");
        // The event count before the call lets the assertions index exactly the event this call
        // adds, whatever other tests left in the shared list.
        int kept = CalendarUtils.EVENTS.size();
        String saved = page.call("traffic.grabTicketsRemind", "{\"time\":\"1797811200\",\"title\":\"G1 on sale\"}");
        assertTrue(page.answers.get(saved), page.answers.get(saved).contains("\"result\":\"\",\"status\":1"));
        assertEquals("G1 on sale", CalendarUtils.EVENTS.get(kept).title);
        // The time arrives as seconds in text and is kept in milliseconds: 1797811200 times 1000
        // gives 1797811200000.
        assertEquals(1797811200000L, CalendarUtils.EVENTS.get(kept).start);

        // A time that does not parse as a number answers status 0 and adds no event, so the count
        // stays at kept + 1.
        String refused = page.call("traffic.grabTicketsRemind", "{\"time\":\"tomorrow\",\"title\":\"G1 on sale\"}");
        assertTrue(page.answers.get(refused), page.answers.get(refused).contains("\"result\":\"\",\"status\":0"));
        assertEquals(kept + 1, CalendarUtils.EVENTS.size());
    }

    @Test
    public void selectDateOpensTheCalendarAndItsPickAnswersThePage() {
        TrafficKNBFragment page = openPage("https://i.travel.example/train/grab");
        // The returned callback id travels in the calendar intent's extra_callback query
        // parameter, which is how the picked date finds its way back to this call.
        String callback = page.call("traffic.selectDate", "{\"date\":\"2026-12-20\",\"days\":30}");
        Activity web = page.getActivity();
        Intent calendar = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals("/train/calendar", calendar.getData().getPath());
        assertEquals(callback, calendar.getData().getQueryParameter("extra_callback"));

        Intent picked = new Intent().putExtra("extra_selected", "2026-12-21").putExtra("extra_callback", callback);
        // Delivering the pick as the calendar's result must answer the original callback with the
        // selected date.
        shadowOf(web).receiveResult(calendar, Activity.RESULT_OK, picked);
        assertTrue(page.answers.get(callback).contains("2026-12-21"));
    }

    @Test
    public void aPagesFinishBroadcastClosesTheScreenItNamesOnly() {
        ApiStub.start();
        TrainGrabTaskListActivity tasks = Screens.open(TrainGrabTaskListActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("ishopapp://www.shopapp.example/train/grab_ticket/tickets_list")));
        TrafficKNBFragment page = openPage("https://i.travel.example/train/grab/paid");
        // The first broadcast names a different screen and the second names the task list, so only
        // the second may close it.
        page.call("sendBroadcast", "{\"action\":\"com.meituan.android.train.activity.TrainStudentFrontActivity.finished\"}");
        page.call("sendBroadcast", "{\"action\":\"com.meituan.android.train.activity.TrainGrabTaskListActivity.finished\"}");
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Android hands a receiver the context that registered it; Robolectric hands the base
        // context, so the registered receivers get each broadcast here as Android would.
        for (Intent broadcast : sent) {
            for (BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(broadcast)) {
                receiver.onReceive(tasks, broadcast);
                // After each delivery the task list must be finishing exactly when the broadcast
                // just handled names it: still open after the first, finishing after the second.
                assertEquals(broadcast.getAction().contains("TrainGrabTaskListActivity"), tasks.isFinishing());
            }
        }
        assertTrue(tasks.isFinishing());
    }

    @Test
    public void theTimetableCallShowsItsStationsInTheModelTable() {
        TrafficKNBFragment page = openPage("https://i.travel.example/train/detail");
        page.call("traffic.timeTable", "{\"stations\":{\"title\":\"G1 stops\",\"header\":[\"\",\"Station\",\"Departs\"],"
                + "\"rows\":[{\"type\":\"before\",\"value\":[\"1\",\"北京南\",\"08:00\"]},"
                + "{\"type\":\"from\",\"value\":[\"2\",\"天津\",\"08:35\"]}]}}");
        // The timetable dialog is shown through a fragment transaction, so idling the main looper
        // runs it before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is read as the second fragment in the activity's manager.
        String shown = Screens.allTexts(((android.support.v4.app.DialogFragment) page.getActivity()
                .getSupportFragmentManager().getFragments().get(1)).getView());
        assertTrue(shown, shown.contains("G1 stops") && shown.contains("Departs") && shown.contains("天津"));
    }

    @Test
    public void aRecycledTimetableRowShowsAnEmptyTimeAsBlank() {
        TrafficKNBFragment page = openPage("https://i.travel.example/train/detail");
        page.call("traffic.timeTable", "{\"stations\":{\"title\":\"G1 stops\",\"header\":[\"\",\"Station\",\"Departs\"],"
                + "\"rows\":[{\"type\":\"before\",\"value\":[\"1\",\"北京南\",\"08:00\"]},"
                + "{\"type\":\"to\",\"value\":[\"2\",\"上海虹桥\",\"\"]}]}}");
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ((android.support.v4.app.DialogFragment) page.getActivity()
                .getSupportFragmentManager().getFragments().get(1)).getView().findViewById(R.id.list_view);
        // The last stop's row takes the view that showed the first stop, as a scrolled list does.
        View lastStop = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
        // Each text of the row is followed by a newline, and the time column must come out empty
        // rather than keep the 08:00 the recycled view showed.
        assertEquals("2\n上海虹桥\n\n", Screens.allTexts(lastStop));
    }
}
