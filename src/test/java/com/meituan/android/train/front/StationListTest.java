/*
 * Drives the station list opened for trains. It waits for the located, hot and lettered sections
 * and types the pinyin query "nj" to get suggestions. It checks that the full list hides while a
 * query is typed and returns when the query is cleared. Finally it taps a suggestion and checks
 * the station code, name and city flag the activity finishes with.
 */
package com.meituan.android.train.front;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.meituan.android.train.R;
import com.meituan.android.train.Screens;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.city.TrainCityListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StationListTest {
    @Before
    public void startApi() {
        ApiStub.start();
    }

    /**
     * Reads each adapter item through String.valueOf, so section headers and station rows come
     * back as one flat list of strings in adapter order. An empty adapter gives an empty list.
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(String.valueOf(adapter.getItem(i)));
        }
        return rows;
    }

    @Test
    public void listsStationsSuggestsWhileTypingAndHandsThePickBack() throws Exception {
        TrainCityListActivity.ListParams params = new TrainCityListActivity.ListParams();
        params.isTrain = true;
        TrainCityListActivity activity = Screens.open(TrainCityListActivity.class, TrainCityListActivity.buildCityListIntent(params));
        ListView list = activity.findViewById(R.id.traffic_city_list);
        // The located station (the city setting of the location stand-in is Beijing), the hot
        // stations, then the stations by letter.
        FrontScreens.await(() -> rows(list).contains("B") && rows(list).contains("定位/最近"));
        List<String> rows = rows(list);
        // The row right after the 定位/最近 header must be the located station, 北京. Section order is
        // then checked by comparing header indexes.
        assertEquals("北京", rows.get(rows.indexOf("定位/最近") + 1));
        assertTrue(rows.indexOf("热门城市") < rows.indexOf("B"));
        assertTrue(rows.indexOf("B") < rows.indexOf("S"));

        EditText search = activity.findViewById(R.id.traffic_city_search);
        ListView suggestions = activity.findViewById(R.id.traffic_city_suggest);
        search.setText("nj");
        FrontScreens.await(() -> rows(suggestions).contains("南京南 (南京)"));
        assertEquals(View.GONE, activity.findViewById(R.id.traffic_city_list_frame).getVisibility());
        // No await follows the clearing, so the test expects the list frame to come back and the
        // suggestions to hide as soon as the text changes.
        search.setText("");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.traffic_city_list_frame).getVisibility());
        assertEquals(View.GONE, suggestions.getVisibility());

        // The query is typed again because clearing it hid the suggestions, and the tap below
        // needs them shown and loaded.
        search.setText("nj");
        FrontScreens.await(() -> rows(suggestions).contains("南京南 (南京)"));
        int position = rows(suggestions).indexOf("南京南 (南京)");
        // performItemClick needs a row view, so one is built from the adapter at the position
        // where the wanted suggestion was found.
        suggestions.performItemClick(suggestions.getAdapter().getView(position, null, suggestions), position, 0);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("NKH", result.getStringExtra("station_code"));
        assertEquals("南京南", result.getStringExtra("station_name"));
        // The default of true makes this fail if the extra is missing, so picking a station must
        // set is_city to false explicitly.
        assertFalse(result.getBooleanExtra("is_city", true));
    }
}
