/*
 * Drives the internal train debug tools under Robolectric: the debug panel reached from the train
 * list, the 12306 direct-connect debug page it starts, and the TrainDebugMenu items that rewrite
 * the direct-connect configuration. The setup and teardown flip AppFlags.isDebug, the trip.debug
 * system property and TrainDebugMenu.isTestModeOn, all static, so a leftover value would change
 * later tests. Results are read back from the ConfigurationSystem singleton and the menu's static
 * item states.
 */
package com.meituan.android.train.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.view.View;

import com.meituan.android.train.R;
import com.meituan.android.train.activity.TrainNumberListActivity;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.directconnect12306.DirectConnect12306DebugActivity;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.TrainDebugMenu;
import com.meituan.android.trafficayers.debug.DebugItem;
import com.meituan.android.train.Screens;
import com.meituan.android.train.start.Start;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.sankuai.meituan.AppFlags;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {
    /** The debug menu belongs to internal builds. */
    @Before
    public void internalBuild() {
        AppFlags.isDebug = true;
    }

    @After
    public void releaseBuild() {
        // The first test sets trip.debug; clearing it here stops it leaking into other test
        // classes in the same JVM.
        System.clearProperty("trip.debug");
        AppFlags.isDebug = false;
        TrainDebugMenu.isTestModeOn = false;
    }

    /**
     * Searches getDebugItems on every call, so a lookup after syncItemStates or a click sees the
     * current checked state and subtitle; an unknown id fails with its number instead of a
     * NullPointerException later.
     */
    private static DebugItem item(int id) {
        for (DebugItem item : TrainDebugMenu.getDebugItems()) {
            if (item.id == id) {
                return item;
            }
        }
        throw new AssertionError("no debug item " + id);
    }

    @Test
    @Config(shadows = Start.PageLoads.class)
    public void theHostsDebugPanelRunsThePagesItemWhichOpensThe12306PageWhoseRowsSwitchAndLoadJsChangeTheSettings() {
        // The list screen requests train data on open, so the stub servers must be answering
        // first.
        ApiStub.start();
        System.setProperty("trip.debug", "true");
        TrainNumberListActivity screen = Screens.open(TrainNumberListActivity.class, Screens.link("train/train_list?fromname="
                + "%E5%8C%97%E4%BA%AC&fromcode=VNP&toname=%E4%B8%8A%E6%B5%B7&tocode=SHH&startdate=" + Screens.travelDate()));
        // Runs the work the list screen posted to the main looper, so the 调试 entry exists before
        // it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.click(screen.getWindow().getDecorView(), "调试");
        // The panel is the list inside the most recently shown dialog; its first entry must be the
        // 12306 debug page.
        ListView panel = Screens.list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("12306直连调试页面", panel.getAdapter().getItem(0));
        panel.performItemClick(null, 0, 0);
        // The started intent is turned back into a link, kept so the page can be reopened from the
        // same link at the end.
        Intent pageLink = Screens.link(shadowOf(screen).getNextStartedActivity());
        DirectConnect12306DebugActivity page = Screens.open(DirectConnect12306DebugActivity.class, pageLink);
        // Saved so the final check can show that a failed script load leaves the shown version
        // unchanged.
        String version = ((TextView) page.findViewById(R.id.tv_version)).getText().toString();

        // tv_change toggles js_version_content, so two clicks must return it to GONE.
        page.findViewById(R.id.tv_change).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.js_version_content).getVisibility());
        page.findViewById(R.id.tv_change).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.js_version_content).getVisibility());

        LinearLayout rows = page.findViewById(R.id.ll_url);
        // The second row of ll_url is the one whose confirm writes payOrderPageUrl in the
        // direct-connect URLs.
        LinearLayout payRow = (LinearLayout) rows.getChildAt(1);
        ((EditText) payRow.findViewById(R.id.url_edit)).setText("https://pay.example/order");
        payRow.findViewById(R.id.tv_confirm).performClick();
        assertEquals("https://pay.example/order", ConfigurationSystem.getInstance().getDirectConnectUrl().payOrderPageUrl);

        // btn_confirm inverts the test-mode flag, so the check compares against the value before
        // the click, not a fixed one.
        boolean before = TrainDebugMenu.isTestModeOn;
        Button localJs = page.findViewById(R.id.btn_confirm);
        localJs.performClick();
        assertEquals(!before, TrainDebugMenu.isTestModeOn);

        // 加载JS loads from the typed local address once its web view's page has loaded, and keeps the address;
        // an address where no script is (a 404 page) fails the load, so the script and its version stay.
        ExceptionReporter.REPORTS.clear();
        ((EditText) page.findViewById(R.id.js_local_url_edit)).setText("https://api.train.example/link12306/local.js");
        // The status text is checked right after the click and idle, and the typed address must
        // already be saved under the local_js_url preferences file and key.
        page.findViewById(R.id.load_js).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((TextView) page.findViewById(R.id.js_status)).getText().toString());
        assertEquals("https://api.train.example/link12306/local.js", page.getSharedPreferences("local_js_url", 0).getString("local_js_url", ""));
        // Clearing REPORTS beforehand means only this load's failure can satisfy the wait.
        Screens.await(() -> ExceptionReporter.REPORTS.toString().contains("HTTP 404"));
        page = Screens.open(DirectConnect12306DebugActivity.class, pageLink);
        assertEquals(version, ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void theConfigDialogWritesEachPagesSourceAndTheWholeConfigItemCycles() {
        // A bare activity is enough to host the menu's dialogs.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        TrainDebugMenu.onItemClicked(item(103), screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_content);
        // A RecyclerView creates no child views until measured and laid out; without these two
        // calls getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        ((Spinner) list.getChildAt(0).findViewById(R.id.sp_value)).setSelection(2);
        // Lets the spinner's selection callback run before confirm reads it; position 2 in the
        // first row ends as 6 in trainNumListPage.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals(6, ConfigurationSystem.getInstance().getDirectConnectSource().trainNumListPage);
        assertTrue(item(103).checked);

        // Puts the source back to 6 and resyncs the items without notifying, so clicking item 102
        // starts from a known state; one click moves it to Server, which stores 0 for the list
        // page.
        ConfigurationSystem.getInstance().setConfigurationSystem(screen,
                new com.meituan.android.train.request.DirectConnectConfiguration.DirectConnectSource(6));
        TrainDebugMenu.syncItemStates(false);
        TrainDebugMenu.onItemClicked(item(102), screen);
        assertEquals("Server", item(102).subtitle);
        assertEquals(0, ConfigurationSystem.getInstance().getDirectConnectSource().trainNumListPage);
    }
}
