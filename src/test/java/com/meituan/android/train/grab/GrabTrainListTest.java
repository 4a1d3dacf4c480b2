/*
 * Opens the grab-ticket train picker for one route and date, with no trains chosen beforehand and
 * "home" as the last argument. It waits for the trains from the ApiStub server, checks the G1 row,
 * submits, and reads the JSON of the chosen trains that the screen hands back as its result before
 * finishing.
 */
package com.meituan.android.train.grab;

import android.app.Activity;
import android.widget.ListView;

import com.meituan.android.train.Screens;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.ripper.activity.GrabTicketTrainListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GrabTrainListTest {
    @Before
    public void startApi() {
        ApiStub.start();
    }

    @Test
    public void listsTheTrainsBetweenTheStationsAndHandsTheCheckedOnesBack() throws Exception {
        GrabTicketTrainListActivity activity = Screens.open(GrabTicketTrainListActivity.class, GrabTicketTrainListActivity.buildIntent(
                RuntimeEnvironment.getApplication(), new TrainCity("北京南", "VNP", false), new TrainCity("上海虹桥", "AOH", false),
                Screens.travelDate(), Collections.emptyList(), "home"));
        Screens.await(() -> Screens.texts(activity).contains("G1\n"));
        // The list is first looked up by android.R.id.list from the root view, and falls back to
        // searching the decor view when no view has that id.
        ListView list = (ListView) activity.findViewById(android.R.id.content).getRootView().findViewById(android.R.id.list);
        if (list == null) {
            list = Screens.list(activity.getWindow().getDecorView());
        }
        // row stays -1 when no row holds G1; getChildAt(-1) then returns null and the click below
        // throws. When several rows match, the loop keeps the last one.
        int row = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains("G1\n")) {
                row = i;
            }
        }
        list.getChildAt(row).performClick();
        // Submitting is what finishes the activity with its result.
        activity.findViewById(com.meituan.android.train.R.id.btn_submit).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String chosen = shadowOf(activity).getResultIntent().getStringExtra("resultSelectedTrains");
        // The closing quote after G1 keeps a code such as G101 from matching.
        assertTrue(chosen, chosen.contains("\"trainCode\":\"G1\""));
    }
}
