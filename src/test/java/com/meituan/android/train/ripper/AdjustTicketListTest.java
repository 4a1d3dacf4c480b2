package com.meituan.android.train.ripper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.train.adjustticket.TrainAdjustTicketListActivity;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.request.bean.TrainListDetailInfo;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.ripper.activity.TrainListDetailActivity;
import com.meituan.android.train.utils.TrainIntents;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.meituan.android.train.ripper.TrainDetailTest.DATE;
import static com.meituan.android.train.ripper.TrainDetailTest.await;
import static com.meituan.android.train.ripper.TrainDetailTest.open;
import static com.meituan.android.train.ripper.TrainDetailTest.tap;
import static com.meituan.android.train.ripper.TrainDetailTest.texts;
import static com.meituan.android.train.ripper.TrainDetailTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rebooking list (train/adjust_ticket_list), as the train detail page opens it (its extras, or its plans bar
 * when a seat type is sold out): the header with the train's stops, the same train with a longer or shorter ticket,
 * each with its cheapest seat that has tickets; choosing one opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AdjustTicketListTest {
    @Before
    public void setUp() {
        ApiStub.start();
    }

    @Test
    public void headerShowsTheTrainsStopsAndALongerTicketOfTheSameTrainOpensItsDetail() {
        TrainListDetailInfo.TrainDetail detail = new Gson().fromJson("{\"train_code\":\"G1\",\"from_station_telecode\":\"VNP\","
                + "\"to_station_telecode\":\"NKH\",\"from_station_name\":\"北京南\",\"to_station_name\":\"南京南\"}", TrainListDetailInfo.TrainDetail.class);
        ArrayList<TrainListDetailInfo.TrainDetailStation> stations = new Gson().fromJson(("[{\"stationNo\":\"1\",\"stationName\":\"北京南\",\"startTime\":\"D 09:00\"},"
                + "{\"stationNo\":\"2\",\"stationName\":\"济南西\",\"arriveTime\":\"D 10:22\",\"startTime\":\"D 10:24\"},"
                + "{\"stationNo\":\"3\",\"stationName\":\"南京南\",\"arriveTime\":\"D 12:24\",\"startTime\":\"D 12:26\"},"
                + "{\"stationNo\":\"4\",\"stationName\":\"上海虹桥\",\"arriveTime\":\"D 13:28\"}]").replace("D ", DATE + " "),
                new TypeToken<ArrayList<TrainListDetailInfo.TrainDetailStation>>() { }.getType());
        Intent intent = TrainIntents.intentFromUrl("train/adjust_ticket_list");
        intent.putExtra("ARG_KEY_TRAIN_DETAIL", detail);
        intent.putExtra("ARG_KEY_TRAIN_START_DATE", DATE);
        intent.putExtra("ARG_KEY_TRAIN_STATIONS", stations);
        intent.putExtra("ARG_KEY_TRAIN_DETAIL_PARAM", "{\"trainSwitch12306\":{},\"submitOrderEntryInfo\":{\"trainInfo\":{\"train_code\":\"G1\","
                + "\"from_station_name\":\"北京南\",\"to_station_name\":\"南京南\"}}}");
        intent.setClass(RuntimeEnvironment.getApplication(), TrainAdjustTicketListActivity.class);
        TrainAdjustTicketListActivity screen = Robolectric.buildActivity(TrainAdjustTicketListActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        await(() -> texts(root).contains("二等座"));
        String shown = texts(root).replaceAll("\n+", "\n");
        // The header: the train and its stops, the traveller's arrival stop marked by its point.
        assertTrue(shown, shown.contains("G1\n09:00\n北京南\n10:24\n济南西\n12:26\n13:28\n上海虹桥\n南京南\n"));
        // G1 itself with a longer ticket, Beijing South to Shanghai Hongqiao, getting off at Nanjing South: its stops and times.
        ListView list = (ListView) root.findViewById(android.R.id.list);
        View row = list.getChildAt(3);
        assertTrue(texts(row), texts(row).startsWith("09:00\n北京南\n12:24\n南京南\n13:28\n上海虹桥\n"));
        // Choosing it opens the train's detail with that ticket, the traveller's own arrival kept as the origin.
        row.performClick();
        Uri detailLink = shadowOf(screen).getNextStartedActivity().getData();
        TrainSubmitOrderEntryInfo.TrainInfoBean chosen = new Gson().fromJson(detailLink.getQueryParameter("param"), TrainSubmitOrderEntryInfo.class).trainInfo;
        assertEquals("G1 北京南 上海虹桥 南京南", chosen.trainCode + " " + chosen.departStation + " " + chosen.arriveStation + " " + chosen.originArriveStation);
    }

    @Test
    public void aSingleOtherTicketShowsTheFlightSuggestedBelowIt() {
        // G7 stops only at 南京南 between 北京南 and 上海虹桥: one other ticket, and a flight for the long way.
        TrainListDetailInfo.TrainDetail detail = new Gson().fromJson("{\"train_code\":\"G7\",\"from_station_telecode\":\"VNP\","
                + "\"to_station_telecode\":\"AOH\",\"from_station_name\":\"北京南\",\"to_station_name\":\"上海虹桥\"}", TrainListDetailInfo.TrainDetail.class);
        ArrayList<TrainListDetailInfo.TrainDetailStation> stations = new Gson().fromJson(("[{\"stationNo\":\"1\",\"stationName\":\"北京南\",\"startTime\":\"D 10:00\"},"
                + "{\"stationNo\":\"2\",\"stationName\":\"南京南\",\"arriveTime\":\"D 13:10\",\"startTime\":\"D 13:12\"},"
                + "{\"stationNo\":\"3\",\"stationName\":\"上海虹桥\",\"arriveTime\":\"D 14:20\"}]").replace("D ", DATE + " "),
                new TypeToken<ArrayList<TrainListDetailInfo.TrainDetailStation>>() { }.getType());
        Intent intent = TrainIntents.intentFromUrl("train/adjust_ticket_list");
        intent.putExtra("ARG_KEY_TRAIN_DETAIL", detail);
        intent.putExtra("ARG_KEY_TRAIN_START_DATE", DATE);
        intent.putExtra("ARG_KEY_TRAIN_STATIONS", stations);
        intent.putExtra("ARG_KEY_TRAIN_DETAIL_PARAM", "{\"trainSwitch12306\":{},\"submitOrderEntryInfo\":{\"trainInfo\":{\"train_code\":\"G7\"}}}");
        intent.setClass(RuntimeEnvironment.getApplication(), TrainAdjustTicketListActivity.class);
        View root = Robolectric.buildActivity(TrainAdjustTicketListActivity.class, intent).setup().get().getWindow().getDecorView();
        await(() -> texts(root).contains("二等座") && texts(root).contains("6折"));
        String shown = texts(root).replaceAll("\n+", "\n");
        assertTrue(shown, shown.contains("6折"));
    }

    @Test
    public void detailsPlansBarOpensTheListWithTheTrainsStops() {
        // G1's first class is sold out: the detail offers its other tickets under the seats.
        TrainListDetailActivity detail = open("G1", "VNP", "北京南", "NKH", "南京南");
        View root = detail.getWindow().getDecorView();
        await(() -> withText(root, "全部方案") != null);
        tap(withText(root, "全部方案"));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals("/train/adjust_ticket_list", intent.getData().getPath());
        assertEquals(DATE, intent.getStringExtra("ARG_KEY_TRAIN_START_DATE"));
        @SuppressWarnings("unchecked")
        ArrayList<TrainListDetailInfo.TrainDetailStation> stations = (ArrayList<TrainListDetailInfo.TrainDetailStation>) intent.getSerializableExtra("ARG_KEY_TRAIN_STATIONS");
        assertEquals(DATE + " 12:24", stations.get(2).getArriveTime());
        // The list opens from these extras: the header shows the stops, the rows G1's other tickets.
        intent.setClass(RuntimeEnvironment.getApplication(), TrainAdjustTicketListActivity.class);
        TrainAdjustTicketListActivity screen = Robolectric.buildActivity(TrainAdjustTicketListActivity.class, intent).setup().get();
        View list = screen.getWindow().getDecorView();
        await(() -> texts(list).contains("二等座"));
        String shown = texts(list).replaceAll("\n+", "\n");
        assertTrue(shown, shown.contains("G1\n09:00\n北京南\n10:24\n济南西\n12:26\n13:28\n上海虹桥\n"));
        // A shorter ticket, to 济南西 (the rest paid on board), opens its detail with that stop's code.
        tap(withText(list, "10:22"));
        TrainSubmitOrderEntryInfo.TrainInfoBean chosen = new Gson().fromJson(shadowOf(screen).getNextStartedActivity().getData()
                .getQueryParameter("param"), TrainSubmitOrderEntryInfo.class).trainInfo;
        assertEquals("济南西 JGK", chosen.arriveStation + " " + chosen.arriveStationCode);
    }
}
