/*
 * Drives the grab-task list screen under Robolectric against the local ApiStub server. Before each
 * test, a freshly signed-in user gets one task for train G1, submitted over HTTP, so the list
 * always has a row to show. The tests then check three things: that the row renders and a long
 * press deletes it, that a task submitted while the screen is open appears after a later poll, and
 * that a refused load shows an error view whose tap reloads the list. After each test every screen
 * is closed, so no poll carries into the next test.
 */
package com.meituan.android.train.grab;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.meituan.android.train.R;
import com.meituan.android.train.Screens;
import com.meituan.android.train.activity.TrainGrabTaskListActivity;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.hotel.android.compat.passport.PassportLoginActivity;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.hotel.android.compat.template.base.PullToRefreshListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GrabTaskListTest {
    private String token;
    private String base;

    /**
     * Posts a task as JSON straight to the server, bypassing the app, with the user named by the
     * token in the query string. The body asks for one date (Screens.travelDate()) and one train
     * code. Any answer other than 200 fails the test here, so a broken setup shows up as a clear
     * failure rather than as an empty list later.
     */
    private static void submitTask(String base, String token, String train) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(base + "/api.train.example/qiangpiao/task/submit?token=" + token).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            out.write(("{\"from_station_telecode\":\"VNP\",\"to_station_telecode\":\"AOH\",\"start_dates\":[\"" + Screens.travelDate()
                    + "\"],\"train_codes\":[{\"train_code\":\"" + train + "\",\"control_day\":29}],\"is_pay_first\":true}").getBytes("UTF-8"));
        }
        assertTrue(post.getResponseCode() == 200);
    }

    @After
    public void closeTheTaskLists() {
        // The task list polls its tasks; ended, it asks no more.
        Screens.closeAll();
    }

    @Before
    public void signIn() throws Exception {
        // The server's address is kept so later calls to submitTask inside a test reach the same
        // server.
        base = ApiStub.start();
        // The nanoTime suffix gives each test its own user, so tasks submitted in an earlier test
        // never show up in this test's list.
        UserManager.signIn(RuntimeEnvironment.getApplication(), "grab-list-user-" + System.nanoTime());
        // The token is read back after sign-in because submitTask needs it to submit as this user.
        token = UserManager.getInstance(RuntimeEnvironment.getApplication()).getToken(RuntimeEnvironment.getApplication());
        // A task the user submitted earlier, waiting to be paid.
        submitTask(base, token, "G1");
    }

    @Test
    public void listsTheUsersTasksAndDeletesOne() throws Exception {
        TrainGrabTaskListActivity activity = Screens.open(TrainGrabTaskListActivity.class, Screens.link("train/grab_ticket/tickets_list"));
        // Waiting for both the station name and the status means the task row itself has rendered,
        // not just an empty list.
        Screens.await(() -> Screens.texts(activity).contains("北京南") && Screens.texts(activity).contains("待支付"));
        // The newlines around G1 make it match as a whole text, so a code such as G101 would not
        // satisfy the check.
        assertTrue(Screens.texts(activity), Screens.texts(activity).contains("\nG1\n"));

        ListView list = Screens.list(activity.getWindow().getDecorView());
        // The first task row sits right after the header views, so its adapter position is the
        // header count. getChildAt takes the same number, which points at that row only while the
        // list shows its top.
        int position = list.getHeaderViewsCount();
        // The long-click listener is called directly with the row view, position and id, as the
        // list would pass them.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, list.getItemIdAtPosition(position));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The dialog's second button is the delete one.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.trip_train_delete),
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The user has only one task, so the status disappearing means the delete went through and
        // the list reloaded.
        Screens.await(() -> !Screens.texts(activity).contains("待支付"));
        assertFalse(Screens.texts(activity).contains("上海虹桥"));
    }

    @Test
    public void pollsAndShowsATaskSubmittedMeanwhile() throws Exception {
        TrainGrabTaskListActivity activity = Screens.open(TrainGrabTaskListActivity.class, Screens.link("train/grab_ticket/tickets_list"));
        Screens.await(() -> Screens.texts(activity).contains("待支付"));
        // The count is taken only after the first load has shown the row, so the comparison below
        // measures only the newly submitted task.
        int before = Screens.list(activity.getWindow().getDecorView()).getAdapter().getCount();
        submitTask(base, token, "G101");
        // The next poll (10 s or more after the last answer) brings it.
        Screens.await(20000, () -> Screens.list(activity.getWindow().getDecorView()).getAdapter().getCount() > before);
    }

    @Test
    public void showsTheErrorViewWhenTheListIsRefusedAndItsRetryReloadsTheList() throws Exception {
        // Signed out, the server refuses the list (401): the error view shows and the login page opens.
        String user = UserManager.getInstance(RuntimeEnvironment.getApplication()).getUserName(RuntimeEnvironment.getApplication());
        UserManager.signOut(RuntimeEnvironment.getApplication());
        TrainGrabTaskListActivity activity = Screens.open(TrainGrabTaskListActivity.class, Screens.link("train/grab_ticket/tickets_list"));
        // The error view is looked up once, and the same object is later tapped and checked for
        // being hidden.
        View error = activity.findViewById(PullToRefreshListFragment.INTERNAL_ERROR_ID);
        Screens.await(() -> error.isShown());
        // A 401 must also have started the login page, read here from the activity's last started
        // intent.
        assertEquals(PassportLoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());

        // Signed in again, a tap on the error view loads the user's tasks.
        UserManager.signIn(RuntimeEnvironment.getApplication(), user);
        // Tapping the error view retries the load, now with the user signed in.
        error.performClick();
        Screens.await(() -> Screens.texts(activity).contains("待支付"));
        // After a successful reload the error view is no longer shown.
        assertFalse(error.isShown());
    }
}
