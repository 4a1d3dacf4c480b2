/*
 * Tests the JS log viewer: entries written by JsLogUtils.log appear in JsLogActivity's list, the
 * search box filters them, copy puts the shown entries on the clipboard, a tap opens
 * JsLogDetailActivity, and clear empties both the list and the stored log. The log is static, so
 * each test that reads it clears it first.
 */
package com.meituan.android.train.web;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.ListView;

import com.meituan.android.train.R;
import com.meituan.android.train.Screens;
import com.meituan.android.train.activity.JsLogActivity;
import com.meituan.android.train.activity.JsLogDetailActivity;
import com.meituan.android.train.utils.JsLogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.meituan.android.train.Screens.allTexts;
import static com.meituan.android.train.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JsLogScreenTest {
    /** Runs the main looper until the list shows count rows (the search filters on a worker thread). */
    static void awaitRows(ListView list, int count) {
        // The count must match exactly, so a list still showing more rows than count keeps the
        // wait going.
        Screens.await(5000, () -> list.getAdapter().getCount() == count);
    }

    @Test
    public void searchCopyOpenAndClearTheJsLog() {
        // Without clearing, entries from the other test would add rows and break the exact counts.
        JsLogUtils.clear();
        JsLogUtils.log("getPayInfo", "{\"order\":7}");
        JsLogUtils.log("request", "{\"url\":\"u\"}");
        JsLogActivity activity = open(JsLogActivity.class, JsLogActivity.createIntent());
        ListView list = activity.findViewById(R.id.list_view);
        awaitRows(list, 2);

        ((EditText) activity.findViewById(R.id.inputSearch)).setText("PAY");
        // Typing PAY leaves only getPayInfo, so the match ignores case.
        awaitRows(list, 1);
        activity.findViewById(R.id.tv_copy).performClick();
        String copied = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        // Copy takes only the filtered rows: the request entry must be absent.
        assertTrue(copied.contains("getPayInfo") && !copied.contains("request"));

        // The list is never laid out, so the row view is made through the adapter to stand in as
        // the clicked view.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        JsLogDetailActivity detailScreen = open(JsLogDetailActivity.class, detail);
        shadowOf(Looper.getMainLooper()).idle();
        String shown = allTexts(detailScreen.getWindow().getDecorView());
        // The entry was logged as compact JSON; the detail shows it reformatted, with a space
        // after the colon.
        assertTrue(shown.contains("getPayInfo") && shown.contains("\"order\": 7"));

        activity.findViewById(R.id.tv_clear).performClick();
        // Clear must empty the adapter on screen and the stored log alike.
        assertEquals(0, ((ListView) activity.findViewById(R.id.list_view)).getAdapter().getCount());
        assertTrue(JsLogUtils.getLogs().isEmpty());
    }

    @Test
    public void eachCopiedEntryEndsWithItsOwnSeparatorLine() {
        JsLogUtils.clear();
        JsLogUtils.log("getPayInfo", "{\"order\":7}");
        JsLogUtils.log("request", "{\"url\":\"u\"}");
        JsLogActivity activity = open(JsLogActivity.class, JsLogActivity.createIntent());
        awaitRows(activity.findViewById(R.id.list_view), 2);
        activity.findViewById(R.id.tv_copy).performClick();
        String copied = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        int separators = 0;
        // Counts lines that are exactly the separator; with two entries there must be two, one
        // closing each entry including the last.
        for (String line : copied.split("\n")) {
            separators += line.equals("===========================================") ? 1 : 0;
        }
        assertEquals(copied, 2, separators);
    }

    @Test
    public void backOnAnEntryLeavesItsScreen() {
        // The detail screen opens straight from its intent builder with a time, a method name and
        // content, without the list screen.
        JsLogDetailActivity detail = open(JsLogDetailActivity.class, JsLogDetailActivity.newIntent("12:00:00", "getPayInfo", "{\"order\":7}"));
        shadowOf(Looper.getMainLooper()).idle();
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }
}
