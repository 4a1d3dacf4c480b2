// Stand-in for the host app's traffic homepage (scheme link traffic/homepage), which is not part
// of this module: it shows the module's front pages and home cards the way the host embeds them,
// and does the host's part and no more.
package com.meituan.android.traffic.homepage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class TrafficHomepageActivity extends AppCompatActivity {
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
    }
}
