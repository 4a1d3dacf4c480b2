/*
 * Opens the grab front page for 北京南 (VNP) to 上海虹桥 (AOH) and checks its route header. It waits for
 * start to be enabled, then checks that start opens a link resolving to
 * GrabTicketInfoWriteActivity with the departure code. A broadcast of the page's finished action
 * must then make the page finish.
 */
package com.meituan.android.train.grab;

import android.content.Intent;
import android.os.Looper;

import com.meituan.android.train.R;
import com.meituan.android.train.Screens;
import com.meituan.android.train.activity.GrabTicketFrontPageActivity;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.ripper.activity.GrabTicketInfoWriteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GrabFrontPageTest {
    @Before
    public void startApi() {
        ApiStub.start();
    }

    @Test
    public void opensTheFormForItsStationsWhileGrabbingIsOpenAndClosesOnTheFinishBroadcast() throws Exception {
        // The trip date is the current time from Calendar.getInstance(), and the last argument is
        // passed as null.
        GrabTicketFrontPageActivity activity = Screens.open(GrabTicketFrontPageActivity.class, GrabTicketFrontPageActivity.buildIntent(
                RuntimeEnvironment.getApplication(), new TrainCity("北京南", "VNP", false), new TrainCity("上海虹桥", "AOH", false),
                Calendar.getInstance(), null));
        // The header joins the two station names with " - ".
        assertTrue(Screens.texts(activity).contains("北京南 - 上海虹桥"));
        // The grab switch comes from the API stand-in's switches.
        Screens.await(() -> activity.findViewById(R.id.start_grab_ticket).isEnabled());

        activity.findViewById(R.id.start_grab_ticket).performClick();
        Intent form = Screens.started(activity);
        // The form is started by link, so the package manager resolves the intent to find the
        // activity that would handle it.
        assertEquals(GrabTicketInfoWriteActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(form, 0).activityInfo.name);
        assertEquals("VNP", form.getData().getQueryParameter("fromStationCode"));

        // The action is the page's class name followed by ".finished". After the broadcast, the
        // page must be finishing.
        Screens.broadcastAsAndroidDoes(activity, new Intent("com.meituan.android.train.activity.GrabTicketFrontPageActivity.finished"));
        assertTrue(activity.isFinishing());
    }
}
