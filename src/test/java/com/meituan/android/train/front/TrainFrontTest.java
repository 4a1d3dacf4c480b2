package com.meituan.android.train.front;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.meituan.android.traffic.homepage.TrafficHomepageActivity;
import com.meituan.android.train.R;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.model.SearchRecordStore;
import com.meituan.android.train.request.param.TrainCitySearchRecordBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainFrontTest {
    @Before
    public void startApi() {
        ApiStub.start();
    }

    private static String text(Activity activity, int id) {
        return FrontScreens.text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void theFrontPageSearchesWithItsStationsDateAndToggles() throws Exception {
        TrafficHomepageActivity home = FrontScreens.openHomepage();
        // The stations the search page data presets, and the date it allows.
        FrontScreens.await(() -> "北京".equals(text(home, R.id.depart_city)) && "天津".equals(text(home, R.id.arrive_city)));
        assertTrue(text(home, R.id.date_depart).length() > 0);

        home.findViewById(R.id.exchange_city_iv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("天津", text(home, R.id.depart_city));
        assertEquals("北京", text(home, R.id.arrive_city));

        home.findViewById(R.id.high_speed_block).performClick();
        assertTrue(((CheckBox) home.findViewById(R.id.high_speed_checkbox)).isChecked());
        home.findViewById(R.id.student_block).performClick();
        assertTrue(((CheckBox) home.findViewById(R.id.student_checkbox)).isChecked());
        assertEquals("学生票", ((Button) home.findViewById(R.id.search_btn)).getText().toString());
        home.findViewById(R.id.student_block).performClick();

        // The arrival station is picked on the station list, which hands it back.
        home.findViewById(R.id.arrive_city).performClick();
        Intent cityList = shadowOf(home).getNextStartedActivity();
        assertEquals("/train/citylist", cityList.getData().getPath());
        shadowOf(home).receiveResult(cityList, Activity.RESULT_OK, new Intent()
                .putExtra("station_code", "NKH").putExtra("station_name", "南京南").putExtra("is_city", false));
        assertEquals("南京南", text(home, R.id.arrive_city));

        home.findViewById(R.id.search_btn).performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        Uri link = list.getData();
        assertEquals("/train/train_list", link.getPath());
        assertEquals("TJP", link.getQueryParameter("fromcode"));
        assertEquals("NKH", link.getQueryParameter("tocode"));
        assertEquals("1", link.getQueryParameter("train_type"));
        TrainCitySearchRecordBean saved = SearchRecordStore.getInstance(home).getLatestRecord("adult");
        assertEquals("南京南", saved.arriveCity.stationName);
        assertTrue(saved.isHighSpeedTrain);
    }

    @Test
    public void theTrainHomeCardSwapsItsStationsAndSearchesTheTrainList() throws Exception {
        TrafficHomepageActivity home = FrontScreens.openHomepage();
        View card = FrontScreens.module(home, "homecards.TrainCardModuleInterface").getView();
        // The stations the search page data presets, in place of the placeholders.
        FrontScreens.await(() -> "北京".equals(FrontScreens.text(card, R.id.depart_city)) && "天津".equals(FrontScreens.text(card, R.id.arrive_city)));
        assertTrue(FrontScreens.text(card, R.id.date_depart).length() > 0);

        card.findViewById(R.id.exchange_city_iv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("天津", FrontScreens.text(card, R.id.depart_city));
        assertEquals("北京", FrontScreens.text(card, R.id.arrive_city));

        card.findViewById(R.id.search_btn).performClick();
        Uri link = shadowOf(home).getNextStartedActivity().getData();
        assertEquals("/train/train_list", link.getPath());
        assertEquals("TJP", link.getQueryParameter("fromcode"));
        assertEquals("北京", link.getQueryParameter("toname"));
    }
}
