// Stand-in for the traffic city picker (com.meituan.android.trafficayers), which no registry serves:
// the city page's fragment: a search box over the city list. While the box is empty the list
// (createListFragment) shows; typed text is handed to the search model (getSearchModel,
// setSearchText) and its suggestions show instead. A picked suggestion goes to the city controller,
// fills the page result (createResultController) and closes the page.
package com.meituan.android.trafficayers.business.city.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.hplus.ripper.model.DataModel;
import com.meituan.android.hplus.ripper.model.WhiteBoard;
import com.meituan.android.trafficayers.business.city.CityPageBlock;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.result.ISearchResultData;
import com.meituan.android.trafficayers.business.city.bean.result.ISearchResultItem;
import com.meituan.android.trafficayers.business.city.config.CityPageConfig;
import com.meituan.android.trafficayers.business.city.controller.CityController;
import com.meituan.android.trafficayers.business.city.controller.ResultController;
import com.meituan.android.train.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TrafficCityContainerFragment extends Fragment {
    public static final String KEY_SEARCH_RESULT = "KEY_CITY_SEARCH_RESULT";
    public CityPageConfig cityPageConfig;
    private final WhiteBoard eventCenter = new WhiteBoard();
    private final List<ISearchResultItem> suggestions = new ArrayList<>();
    private DataModel<ISearchResultData> searchModel;
    private ArrayAdapter<String> suggestAdapter;
    private ListView suggestList;
    private View listFrame;

    public abstract Fragment createListFragment();

    public abstract Fragment createFallbackFragment();

    public abstract DataModel<ISearchResultData> getSearchModel(String key, BlockHost host);

    public abstract CityController createCityController();

    public abstract ResultController createResultController();

    /** The text the search model looks for; a page that searches sets it on its model. */
    public void setSearchText(String text) {
    }

    public WhiteBoard getEventCenter() {
        return eventCenter;
    }

    private final CityPageBlock host = new CityPageBlock(eventCenter);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(getContext());
        search.setId(R.id.traffic_city_search);
        search.setSingleLine(true);
        if (cityPageConfig != null && cityPageConfig.searchConfig != null) {
            search.setHint(cityPageConfig.searchConfig.hint);
        }
        root.addView(search);
        FrameLayout frame = new FrameLayout(getContext());
        frame.setId(R.id.traffic_city_list_frame);
        listFrame = frame;
        root.addView(frame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        suggestList = new ListView(getContext());
        suggestList.setId(R.id.traffic_city_suggest);
        suggestList.setVisibility(View.GONE);
        suggestAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        suggestList.setAdapter(suggestAdapter);
        suggestList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(suggestions.get(position).convertToCity());
            }
        });
        root.addView(suggestList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                eventCenter.post("KEY_CITY_SEARCH_ON_FOCUS_CHANGED", new AtomicBoolean(hasFocus));
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            Fragment list = createListFragment();
            if (list == null) {
                list = createFallbackFragment();
            }
            if (list != null) {
                getChildFragmentManager().beginTransaction().add(R.id.traffic_city_list_frame, list).commitNow();
            }
        }
        eventCenter.getObservable(KEY_SEARCH_RESULT, ISearchResultData.class).compose(host.<ISearchResultData>avoidStateLoss())
                .subscribe(this::showSuggestions);
    }

    private void search(String text) {
        boolean empty = text.isEmpty();
        listFrame.setVisibility(empty ? View.VISIBLE : View.GONE);
        suggestList.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            return;
        }
        if (searchModel == null) {
            searchModel = getSearchModel(KEY_SEARCH_RESULT, host);
            eventCenter.registerAsyncModel(searchModel);
        }
        setSearchText(text);
        eventCenter.request(KEY_SEARCH_RESULT);
    }

    private void showSuggestions(ISearchResultData data) {
        suggestions.clear();
        if (data != null && data.getSearchResultList() != null) {
            suggestions.addAll(data.getSearchResultList());
        }
        List<String> titles = new ArrayList<>();
        for (ISearchResultItem item : suggestions) {
            titles.add(item.getTitle());
        }
        suggestAdapter.clear();
        suggestAdapter.addAll(titles);
    }

    private void pick(ICityData city) {
        CityController cityController = createCityController();
        if (cityController != null) {
            cityController.onCitySelected(city);
        }
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            createResultController().fillResultIntent(intent, city);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        host.onDestroy();
        super.onDestroy();
    }
}
