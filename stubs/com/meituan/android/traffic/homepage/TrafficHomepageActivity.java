// Stand-in for the host app's traffic homepage (scheme link traffic/homepage), which is not part
// of this module: it shows the module's front pages and home cards the way the host embeds them,
// and does the host's part and no more. Like the host, it finds each module entry by class name,
// asks it whether it intercepts, and otherwise adds the fragment it makes into its own layout; a
// home card is told where to report a height change, and its box follows.
package com.meituan.android.traffic.homepage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.base.search.ModuleInterface;
import com.meituan.android.trafficayers.business.homepage.CardHeightChangedListener;
import com.meituan.android.trafficayers.business.homepage.TrafficHomeCard;
import com.sankuai.meituan.model.datarequest.Query;

public class TrafficHomepageActivity extends AppCompatActivity {
    /** The module entries the host knows: the front pages first, then the home cards. */
    static final String[] MODULES = {
            "com.meituan.android.train.moduleinterface.homepage.TrainFrontModuleInterface",
            "com.meituan.android.train.moduleinterface.homepage.CoachFrontModuleInterface",
            "com.meituan.android.train.moduleinterface.homepage.ShipFrontModuleInterface",
            "com.meituan.android.train.moduleinterface.homecards.TrainCardModuleInterface",
            "com.meituan.android.train.moduleinterface.homecards.CoachCardModuleInterface",
            "com.meituan.android.train.moduleinterface.homecards.ShipCardModuleInterface",
    };

    protected LinearLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scroll = new ScrollView(this);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(content);
        TextView title = new TextView(this);
        title.setText("Traffic");
        title.setTextSize(20);
        content.addView(title);
        setContentView(scroll);
        for (int i = 0; i < MODULES.length; i++) {
            FrameLayout box = new FrameLayout(this);
            box.setId(i + 1);
            content.addView(box, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (savedInstanceState == null) {
                addModule(MODULES[i], box);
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
        Bundle arguments = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        if (module.shouldIntercept(this, query, null, arguments)) {
            return;
        }
        Fragment fragment = module.createFragment(this, query, null, arguments);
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
        getSupportFragmentManager().beginTransaction().add(box.getId(), fragment, className).commitNow();
    }
}
