/*
 * Calls the train, coach and ship Retrofit clients against the ApiStub server and checks that the
 * JSON comes back as filled beans. Each call blocks on the Rx Observable's single emission, so a
 * test fails if the request fails or does not return exactly one value.
 */
package com.meituan.android.train.retrofit;

import android.content.Context;

import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.coach.CoachRetrofit;
import com.meituan.android.train.coach.request.bean.CoachFrontInfoResult;
import com.meituan.android.train.request.bean.TrainTimetableBean;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.ship.ShipRetrofit;
import com.meituan.android.train.ship.request.bean.ShipFrontCalendarResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The train, coach and ship clients, each sending a real request to the local API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientsTest {
    private Context context;

    @Before
    public void setUp() {
        ApiStub.start();
        // The application context is the one each client's getInstance is given.
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void trainListComesBackAsBeans() {
        String date = LocalDate.now().plusDays(3).toString();
        TrainListResult result = TrainRestAdapter.getInstance(context)
                .getTrainList("VNP", "SHH", date, "local", null, "ADULT").toBlocking().single();
        // Four trains come back, with G101 first.
        assertEquals(4, result.getTrains().size());
        TrainListResult.TrainInfo g101 = result.getTrains().get(0);
        assertEquals("G101", g101.trainCode);
        assertEquals("上海虹桥", g101.toStationName);
        assertEquals(1, g101.toStationType);
        // Index 2 of G101's seat list is the 二等座 seat.
        Seat second = g101.seats.get(2);
        assertEquals("二等座", second.seatTypeName);
        assertEquals(300, second.leftSeatCount);
        // The price is a double, so it is compared within 0.001.
        assertEquals(606.5, second.seatPrice, 0.001);
        // The start time joins the requested date with the train's departure time.
        assertEquals(date + " 06:36", g101.startDateTime);
    }

    @Test
    public void timetableListsTheStops() {
        TrainTimetableBean timetable = TrainRestAdapter.getInstance(context)
                .getTrainTimetableInfo("G7", "2030-01-01", "VNP", "AOH", "北京南", "上海虹桥").toBlocking().single();
        assertEquals(3, timetable.stations.size());
        // The stop at index 1 carries its stop time as text.
        assertEquals("2分钟", timetable.stations.get(1).stopTime);
    }

    @Test
    public void coachFrontPageStartsFromThePositionCity() {
        CoachFrontInfoResult result = CoachRetrofit.getInstance(context).homePage("上海").toBlocking().single();
        // The front page starts from the city passed in and fills in the arrival city.
        assertEquals("上海", result.getData().getDeparture().getCityName());
        assertEquals("杭州", result.getData().getArrival().getCityName());
    }

    @Test
    public void shipCalendarTakesTheLowestPriceWithTicketsLeft() {
        ShipFrontCalendarResult result = ShipRetrofit.getInstance(context).queryShipCalendar("上海", "舟山").toBlocking().single();
        Map<String, Integer> prices = result.getDayPriceMap();
        // Integer.valueOf makes both sides Integer objects, so assertEquals compares them with
        // equals against the map's value for today.
        assertEquals(Integer.valueOf(198), prices.get(LocalDate.now().toString()));
        assertTrue(prices.size() > 1);
    }
}
