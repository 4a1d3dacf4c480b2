/*
 * Walks the student info picker twice. The plain link lists provinces, and picking one finishes
 * with RESULT_OK and the province's info_code. That code then goes into a second link whose TYPE
 * names the school list fragment, which must show only that province's schools before one is
 * picked and returned as info_name. Rows are picked through the list adapter rather than by touch.
 */
package com.meituan.android.train.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.meituan.android.train.Screens;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.request.bean.passenger.TrainStudentInfoListResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.meituan.android.train.Screens.all;
import static com.meituan.android.train.Screens.allTexts;
import static com.meituan.android.train.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The student discount lists: provinces from the shipped asset, schools from the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrainStudentInfoListActivityTest {
    private static final String LINK = "ishopapp://www.shopapp.example/train/student_info_list";

    @Before
    public void setUp() {
        ApiStub.start();
    }

    @Test
    public void provinceAndSchoolArePickedFromTheirLists() throws Exception {
        Activity provinces = open(LINK);
        // Checked right after open, without waiting, so the province rows must already be in place
        // once setup returns.
        assertTrue(allTexts(provinces.getWindow().getDecorView()).contains("广东"));
        pick(provinces, "北京");
        assertEquals(Activity.RESULT_OK, shadowOf(provinces).getResultCode());
        String provinceCode = shadowOf(provinces).getResultIntent().getStringExtra("info_code");
        // Picking 北京 must yield "11", which the second link passes on as info_code.
        assertEquals("11", provinceCode);

        Activity schools = open(LINK + "?TYPE=com.meituan.android.train.fragment.TrainSchoolListFragment&info_code=" + provinceCode);
        // School rows come from ApiStub answers on worker threads, so the test idles until one of
        // them appears.
        waitFor(schools.getWindow().getDecorView(), "清华大学");
        assertTrue(allTexts(schools.getWindow().getDecorView()).contains("北京大学"));
        // 复旦大学 must be absent, which shows that the school list is filtered by the info_code.
        assertTrue(!allTexts(schools.getWindow().getDecorView()).contains("复旦大学"));
        pick(schools, "清华大学");
        assertEquals("清华大学", shadowOf(schools).getResultIntent().getStringExtra("info_name"));
    }

    private static Activity open(String link) {
        return Screens.open(TrainStudentInfoListActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    private static void pick(Activity activity, String name) {
        // Uses the first ListView in the tree and scans its adapter, so rows outside the laid-out
        // part of the list are still found.
        ListView list = all(activity.getWindow().getDecorView(), ListView.class).get(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Only InfoBean items are compared by name; items of any other type are skipped.
            if (item instanceof TrainStudentInfoListResult.InfoBean && name.equals(((TrainStudentInfoListResult.InfoBean) item).getName())) {
                // A freshly built row view, with the position also passed as id, sends the list's
                // item click listener the same call that a tap would.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

}
