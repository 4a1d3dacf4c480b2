/*
 * Checks two models behind the front page. SearchRecordStore keeps a search history per ticket
 * type in SharedPreferences, and TrainStationListData groups stations under letter headers. Both
 * store tests open the same "front-rules" preferences; Robolectric builds a new application for
 * each test, so their records do not mix.
 */
package com.meituan.android.train.front;

import com.meituan.android.trafficayers.business.city.bean.list.ICityListItem;
import com.meituan.android.train.city.TrainStationListData;
import com.meituan.android.train.model.SearchRecordStore;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.TrainStation;
import com.meituan.android.train.request.param.TrainCitySearchRecordBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The rules under the front page's search history and the station list's letter groups. */
@RunWith(RobolectricTestRunner.class)
public class FrontRulesTest {
    /**
     * The same string serves as both arguments of each TrainCity, so the stationCode read in the
     * assertions is the string passed in.
     */
    private static TrainCitySearchRecordBean search(String from, String to, long date) {
        TrainCitySearchRecordBean record = new TrainCitySearchRecordBean();
        record.departCity = new TrainCity(from, from, true);
        record.arriveCity = new TrainCity(to, to, true);
        record.date = date;
        return record;
    }

    @Test
    public void searchHistoryKeepsEachRouteOncePerTicketTypeNewestFirst() {
        SearchRecordStore store = new SearchRecordStore(RuntimeEnvironment.getApplication().getSharedPreferences("front-rules", 0));
        // Saving the same route again replaces the first record, so one record remains and it
        // carries date 2.
        store.saveRecord(search("BJP", "SHH", 1L), "adult");
        store.saveRecord(search("BJP", "SHH", 2L), "adult");
        assertEquals(1, store.getRecords("adult").size());
        assertEquals(2L, store.getLatestRecord("adult").date);
        // A record without both ends is not kept, and other ticket types keep their own history.
        store.saveRecord(search("BJP", "SHH", 3L), null);
        TrainCitySearchRecordBean half = search("BJP", "SHH", 4L);
        half.arriveCity = null;
        store.saveRecord(half, "adult");
        // Neither the null-type save nor the record without an arrival city changed the latest
        // "adult" record, which still has date 2.
        assertEquals(2L, store.getLatestRecord("adult").date);
        assertNull(store.getLatestRecord("paper"));
        store.clearRecords("adult");
        // clearRecords empties only the history of the type it is given.
        assertNull(store.getLatestRecord("adult"));
    }

    @Test
    public void searchHistoryKeepsAnEarlierRouteOfTheSameTicketType() {
        SearchRecordStore store = new SearchRecordStore(RuntimeEnvironment.getApplication().getSharedPreferences("front-rules", 0));
        store.saveRecord(search("BJP", "SHH", 1L), "adult");
        // A different arrival city counts as a different route, so both are kept and the newer one
        // comes first.
        store.saveRecord(search("BJP", "TJP", 2L), "adult");
        assertEquals(2, store.getRecords("adult").size());
        assertEquals("TJP", store.getRecords("adult").get(0).arriveCity.stationCode);
        assertEquals("SHH", store.getRecords("adult").get(1).arriveCity.stationCode);
    }

    private static TrainStation station(String name, String pinyin, boolean hot) {
        TrainStation station = new TrainStation();
        station.setStationName(name);
        station.setStationPinyin(pinyin);
        station.setIsHot(hot);
        return station;
    }

    @Test
    public void stationsAreGroupedUnderTheirInitialLetterWithoutStationsThatHaveNoPinyin() {
        // The station with empty pinyin is left out, and the rest are grouped under B and S.
        TrainStationListData data = new TrainStationListData(Arrays.asList(station("上海", "shanghai", true),
                station("北京", "beijing", true), station("保定", "baoding", false), station("无名", "", false)));
        List<String> rows = new ArrayList<>();
        for (ICityListItem item : data.getListItem()) {
            rows.add(item.getCity() == null ? item.getHeader() : item.getCity().getName());
        }
        // Within B, baoding sorts before beijing. A header row has a null city and is read through
        // getHeader.
        assertEquals(Arrays.asList("B", "保定", "北京", "S", "上海"), rows);
        // Only the two stations built with hot set to true are in the hot list.
        assertEquals(2, data.getHotCityList().size());
    }
}
