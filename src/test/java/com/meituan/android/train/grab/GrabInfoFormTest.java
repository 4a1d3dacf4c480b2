package com.meituan.android.train.grab;

import com.meituan.android.train.R;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.ripper.activity.GrabTicketInfoWriteActivity;
import com.meituan.android.train.ripper.activity.GrabTicketTrainListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class GrabInfoFormTest {
    @Before
    public void startApi() {
        ApiStub.start();
    }

    @Test
    public void refusesAFormWithoutTrainsAndPicksThemFromTheTrainList() throws Exception {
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
        assertEquals(GrabTicketTrainListActivity.class.getName(), GrabScreens.started(activity).getComponent().getClassName());
    }
}
