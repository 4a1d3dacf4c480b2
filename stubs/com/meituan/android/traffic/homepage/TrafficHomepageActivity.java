// Stand-in for the host app's traffic homepage (scheme link traffic/homepage), which is not part
// of this module: it shows the module's front pages and home cards the way the host embeds them,
// and does the host's part and no more. Like the host, its page fragment finds each module entry by
// class name, asks it whether it intercepts, and otherwise adds the fragment it makes into its own
// layout, with the bottom-entrance row (tagged bottom_entrance_train, _coach, _ship) that a front
// page fills; a home card is told where to report a height change, and its box follows. With the
// host's debug switch on, its head offers the debug panel of the front pages and cards.
package com.meituan.android.traffic.homepage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.base.search.ModuleInterface;
import com.meituan.android.trafficayers.business.homepage.CardHeightChangedListener;
import com.meituan.android.trafficayers.business.homepage.TrafficHomeCard;
import com.sankuai.meituan.model.datarequest.Query;
import com.meituan.tripdebug.TripDebugPanel;
import com.meituan.tripdebug.TripDebugSwitch;

public class TrafficHomepageActivity extends AppCompatActivity {
    /** The module entries the host knows, and the bottom-entrance row each front page fills. */
    static final String[][] MODULES = {
            {"com.meituan.android.train.moduleinterface.homepage.TrainFrontModuleInterface", "bottom_entrance_train"},
            {"com.meituan.android.train.moduleinterface.homepage.CoachFrontModuleInterface", "bottom_entrance_coach"},
            {"com.meituan.android.train.moduleinterface.homepage.ShipFrontModuleInterface", "bottom_entrance_ship"},
            {"com.meituan.android.train.moduleinterface.homecards.TrainCardModuleInterface", null},
            {"com.meituan.android.train.moduleinterface.homecards.CoachCardModuleInterface", null},
            {"com.meituan.android.train.moduleinterface.homecards.ShipCardModuleInterface", null},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        }
    }

    /** The homepage's page: the modules' places, one under the other. */
    public static class HomeFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ScrollView scroll = new ScrollView(getContext());
            LinearLayout content = new LinearLayout(getContext());
            content.setOrientation(LinearLayout.VERTICAL);
            scroll.addView(content);
            TextView title = new TextView(getContext());
            title.setText("交通出行");
            title.setTextSize(20);
            content.addView(title);
            if (TripDebugSwitch.isOn(getContext())) {
                TextView debug = new TextView(getContext());
                debug.setText("调试");
                debug.setOnClickListener(v -> TripDebugPanel.open(getActivity()));
                content.addView(debug);
            }
            for (int i = 0; i < MODULES.length; i++) {
                FrameLayout box = new FrameLayout(getContext());
                box.setId(i + 1);
                content.addView(box, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (MODULES[i][1] != null) {
                    LinearLayout entrance = new LinearLayout(getContext());
                    entrance.setOrientation(LinearLayout.HORIZONTAL);
                    entrance.setTag(MODULES[i][1]);
                    content.addView(entrance, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            return scroll;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (savedInstanceState == null) {
                for (int i = 0; i < MODULES.length; i++) {
                    addModule(MODULES[i][0], (FrameLayout) view.findViewById(i + 1));
                }
            }
        }

        private void addModule(String className, final FrameLayout box) {
            ModuleInterface module;
            try {
                module = (ModuleInterface) Class.forName(className).newInstance();
            } catch (ReflectiveOperationException e) {
                // A module that is not installed leaves its place empty.
                return;
            }
            Query query = new Query();
            Bundle extras = getActivity().getIntent().getExtras();
            Bundle arguments = extras != null ? new Bundle(extras) : new Bundle();
            if (module.shouldIntercept(getContext(), query, null, arguments)) {
                return;
            }
            Fragment fragment = module.createFragment(getContext(), query, null, arguments);
            if (fragment == null) {
                return;
            }
            if (fragment instanceof TrafficHomeCard) {
                ((TrafficHomeCard) fragment).setCardHeightChangedListener(new CardHeightChangedListener() {
                    @Override
                    public void onCardHeightChanged(int height) {
                        ViewGroup.LayoutParams params = box.getLayoutParams();
                        params.height = height;
                        box.setLayoutParams(params);
                    }

                    @Override
                    public void onCardHeightChanged(int delta, int height) {
                        onCardHeightChanged(height);
                    }
                });
            }
            getChildFragmentManager().beginTransaction().add(box.getId(), fragment, className).commitNow();
        }
    }
}
