package com.meituan.android.train.grab;

import com.meituan.android.train.R;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.ripper.activity.GrabTicketInfoWriteActivity;
import com.meituan.android.train.ripper.activity.GrabTicketTrainListActivity;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GrabInfoFormTest {
    @Before
    public void startApi() {
        ApiStub.start();
    }

    @Test
    public void refusesAFormWithoutTrainsOrSeatsAndTakesTheTrainsTheListHandsBack() throws Exception {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        GrabTicketInfoWriteActivity activity = GrabScreens.open(GrabTicketInfoWriteActivity.class, GrabScreens.link(
                "train/grab_ticket/tickets_info?fromStationName=北京南&fromStationCode=VNP&toStationName=上海虹桥&toStationCode=AOH&startDate=" + date));
        GrabScreens.await(() -> activity.findViewById(R.id.tv_next_step) != null);

        activity.findViewById(R.id.tv_next_step).performClick();
        assertEquals(activity.getString(R.string.trip_train_please_choose_trains), ShadowToast.getTextOfLatestToast());
        assertNull(GrabScreens.started(activity));

        activity.findViewById(R.id.trains_layout).performClick();
        Intent pick = GrabScreens.started(activity);
        assertEquals(GrabTicketTrainListActivity.class.getName(), pick.getComponent().getClassName());

        // The train list checks G1 and hands it back to the form.
        GrabTicketTrainListActivity trains = Robolectric.buildActivity(GrabTicketTrainListActivity.class, pick).setup().get();
        GrabScreens.await(() -> GrabScreens.texts(trains).contains("G1\n"));
        ListView list = GrabScreens.list(trains.getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (GrabScreens.texts(list.getChildAt(i)).startsWith("G1\n") || GrabScreens.texts(list.getChildAt(i)).contains("\nG1\n")) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        trains.findViewById(R.id.btn_submit).performClick();
        shadowOf(activity).receiveResult(pick, shadowOf(trains).getResultCode(), shadowOf(trains).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The form shows the train the list handed back; without a seat it is still refused.
        assertEquals("G1", GrabScreens.texts(activity.findViewById(R.id.trains_layout)).split("\n")[1]);
        activity.findViewById(R.id.tv_next_step).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.trip_train_please_choose_seats), ShadowToast.getTextOfLatestToast());
        assertNull(GrabScreens.started(activity));
    }
}
