package com.meituan.android.train.ripper;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.train.adjustticket.TrainAdjustTicketListActivity;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.request.bean.TrainListDetailInfo;
import com.meituan.android.train.utils.TrainIntents;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.meituan.android.train.ripper.TrainDetailTest.DATE;
import static com.meituan.android.train.ripper.TrainDetailTest.await;
import static com.meituan.android.train.ripper.TrainDetailTest.texts;
import static org.junit.Assert.assertTrue;

/** The rebooking list (train/adjust_ticket_list), as the train detail page opens it (its extras): the header with
 * the train's stops, and the other trains of the day with their cheapest seat that has tickets. */
@RunWith(RobolectricTestRunner.class)
public class AdjustTicketListTest {
    @Before
    public void setUp() {
        ApiStub.start();
    }

    @Test
    public void headerShowsTheTrainsStopsAndTheListTheOtherTrains() {
        TrainListDetailInfo.TrainDetail detail = new Gson().fromJson("{\"train_code\":\"G1\",\"from_station_telecode\":\"VNP\","
                + "\"to_station_telecode\":\"NKH\",\"from_station_name\":\"北京南\",\"to_station_name\":\"南京南\"}", TrainListDetailInfo.TrainDetail.class);
        ArrayList<TrainListDetailInfo.TrainDetailStation> stations = new Gson().fromJson("[{\"stationNo\":\"1\",\"stationName\":\"北京南\",\"startTime\":\"09:00\"},"
                + "{\"stationNo\":\"2\",\"stationName\":\"济南西\",\"arriveTime\":\"10:32\",\"startTime\":\"10:34\"},"
                + "{\"stationNo\":\"3\",\"stationName\":\"南京南\",\"arriveTime\":\"12:24\",\"startTime\":\"12:26\"},"
                + "{\"stationNo\":\"4\",\"stationName\":\"上海虹桥\",\"arriveTime\":\"13:28\"}]",
                new TypeToken<ArrayList<TrainListDetailInfo.TrainDetailStation>>() { }.getType());
        Intent intent = TrainIntents.intentFromUrl("train/adjust_ticket_list");
        intent.putExtra("ARG_KEY_TRAIN_DETAIL", detail);
        intent.putExtra("ARG_KEY_TRAIN_START_DATE", DATE);
        intent.putExtra("ARG_KEY_TRAIN_STATIONS", stations);
        intent.setClass(RuntimeEnvironment.getApplication(), TrainAdjustTicketListActivity.class);
        TrainAdjustTicketListActivity screen = Robolectric.buildActivity(TrainAdjustTicketListActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        await(() -> texts(root).contains("一等座"));
        String shown = texts(root).replaceAll("\n+", "\n");
        // The header: the train and its stops, the traveller's arrival stop marked by its point.
        assertTrue(shown, shown.contains("G1\n北京南\n济南西\n上海虹桥\n南京南\n"));
        // The other train of the day between the cities (G7: only first class has tickets left).
        assertTrue(shown, shown.contains("一等座"));
    }
}
