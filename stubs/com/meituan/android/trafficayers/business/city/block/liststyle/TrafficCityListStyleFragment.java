// Stand-in for the traffic city picker (com.meituan.android.trafficayers), which no registry serves:
// the city list. It loads the list (createStationListModel, posted under EVENT_LIST_DATA_REQ; the
// list kept from the last load when that fails) and the located city (createCityDataModel), then
// shows the located and recent cities, the hot cities and the cities by letter, each group under
// its header. A picked city is remembered (saveRecentCity), fills the page result
// (createCityResultController) and closes the page; a located city that is not enabled is only
// shown.
package com.meituan.android.trafficayers.business.city.block.liststyle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.model.DataModel;
import com.meituan.android.hplus.ripper.model.WhiteBoard;
import com.meituan.android.trafficayers.business.city.AbsCityData;
import com.meituan.android.trafficayers.business.city.CityPageBlock;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.list.ICityListItem;
import com.meituan.android.trafficayers.business.city.bean.list.TrafficCityListStyleData;
import com.meituan.android.trafficayers.business.city.config.CityPageConfig;
import com.meituan.android.trafficayers.business.city.controller.CityListController;
import com.meituan.android.trafficayers.business.city.controller.CityResultController;
import com.meituan.android.trafficayers.business.city.fragment.TrafficCityContainerFragment;
import com.meituan.android.train.R;

import java.util.ArrayList;
import java.util.List;

public abstract class TrafficCityListStyleFragment extends Fragment {
    public static final String KEY_LIST_DATA = "EVENT_LIST_DATA_REQ";
    public static final String KEY_LOCATION = "EVENT_LOCATION_CITY_REQ";
    private static final int FROM_LOCATION = 0;
    private static final int FROM_RECENT = 1;
    private static final int FROM_HOT = 2;
    private static final int FROM_LIST = 3;

    public CityPageConfig pageConfig;
    private final WhiteBoard whiteboard = new WhiteBoard();
    private final List<Row> rows = new ArrayList<>();
    private CityListController listController;
    private ArrayAdapter<Row> adapter;

    public abstract DataModel<TrafficCityListStyleData> createStationListModel(String key, BlockContext blockContext);

    public abstract DataModel<ICityData> createCityDataModel(String key, BlockContext blockContext);

    public abstract CityListController createCityListController();

    public abstract CityResultController createCityResultController();

    public WhiteBoard getWhiteboard() {
        return whiteboard;
    }

    private final CityPageBlock blockContext = new CityPageBlock(whiteboard);

    /** A header (city null) or a city, and the group it was picked from. */
    private static final class Row {
        final String text;
        final ICityData city;
        final int from;

        Row(String text, ICityData city, int from) {
            this.text = text;
            this.city = city;
            this.from = from;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getParentFragment() instanceof TrafficCityContainerFragment) {
            pageConfig = ((TrafficCityContainerFragment) getParentFragment()).cityPageConfig;
        }
        if (pageConfig == null) {
            pageConfig = new CityPageConfig.Builder().build();
        }
        listController = createCityListController();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        list.setId(R.id.traffic_city_list);
        adapter = new ArrayAdapter<Row>(getContext(), android.R.layout.simple_list_item_1, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                Row row = getItem(position);
                view.setTextColor(row.city == null || !enabled(row.city) ? Color.GRAY : Color.BLACK);
                return view;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Row row = rows.get(position);
                if (row.city != null && enabled(row.city)) {
                    pick(row);
                }
            }
        });
        return list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        whiteboard.getObservable(KEY_LIST_DATA, TrafficCityListStyleData.class).compose(blockContext.<TrafficCityListStyleData>avoidStateLoss())
                .subscribe(data -> render());
        whiteboard.getObservable(KEY_LOCATION, ICityData.class).compose(blockContext.<ICityData>avoidStateLoss())
                .subscribe(city -> render());
        whiteboard.registerAsyncModel(createStationListModel(KEY_LIST_DATA, blockContext));
        whiteboard.registerAsyncModel(createCityDataModel(KEY_LOCATION, blockContext));
        render();
        whiteboard.request(KEY_LIST_DATA);
        whiteboard.request(KEY_LOCATION);
    }

    private static boolean enabled(ICityData city) {
        return !(city instanceof AbsCityData) || ((AbsCityData) city).isEnable();
    }

    private void render() {
        TrafficCityListStyleData data = whiteboard.getData(KEY_LIST_DATA, TrafficCityListStyleData.class);
        if (data == null) {
            data = listController.getListStyleData();
        }
        CityPageConfig.ListStyleConfig style = pageConfig.listStyleConfig;
        rows.clear();
        if (style == null || style.showRecent) {
            List<Row> group = new ArrayList<>();
            ICityData located = whiteboard.getData(KEY_LOCATION, ICityData.class);
            if (located != null) {
                group.add(new Row(located.getName(), located, FROM_LOCATION));
            }
            List<ICityData> recent = listController.getRecentCityList();
            if (recent != null) {
                for (ICityData city : recent) {
                    group.add(new Row(city.getName(), city, FROM_RECENT));
                }
            }
            addGroup(style == null ? null : style.recentHeaderText, group);
        }
        if (data != null && (style == null || style.showHot)) {
            List<Row> group = new ArrayList<>();
            List<ICityData> hot = data.getHotCityList();
            if (hot != null) {
                for (ICityData city : hot) {
                    group.add(new Row(city.getName(), city, FROM_HOT));
                }
            }
            addGroup(style == null ? null : style.hotHeaderText, group);
        }
        if (data != null && data.getListItem() != null) {
            for (ICityListItem item : data.getListItem()) {
                rows.add(item.getCity() == null ? new Row(item.getHeader(), null, FROM_LIST) : new Row(item.getCity().getName(), item.getCity(), FROM_LIST));
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void addGroup(String header, List<Row> group) {
        if (!group.isEmpty()) {
            rows.add(new Row(header == null ? "" : header, null, FROM_LIST));
            rows.addAll(group);
        }
    }

    private void pick(Row row) {
        boolean fromGrid = row.from != FROM_LIST;
        if (row.from == FROM_RECENT || row.from == FROM_HOT) {
            whiteboard.post("KEY_CITY_GRID_ITEM_SELECTED_FROM_RECENT", row.from == FROM_RECENT);
        }
        whiteboard.post("KEY_CITY_DATA_SELECTED_FROM_GRID", fromGrid);
        listController.saveRecentCity(row.city);
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            createCityResultController().fillResultIntent(intent, row.city);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        blockContext.onDestroy();
        super.onDestroy();
    }
}
