// Stand-in for the host app's web page screen, opened by the link train/hybrid/web?url=...
// (the host is not part of this module): it holds the TrafficKNBFragment stand-in with the URL
// and hands the results of screens that the page's handlers opened to it.
package com.meituan.android.trafficayers.webview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.meituan.android.train.R;

public class TrafficHybridWebActivity extends AppCompatActivity {
    private TrafficKNBFragment page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(R.id.knb_container);
        setContentView(root);
        page = (TrafficKNBFragment) getSupportFragmentManager().findFragmentById(R.id.knb_container);
        if (page == null) {
            Bundle args = new Bundle();
            args.putString("url", getIntent().getData() == null ? null : getIntent().getData().getQueryParameter("url"));
            page = new TrafficKNBFragment();
            page.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.knb_container, page).commitNow();
        }
    }

    public TrafficKNBFragment getPage() {
        return page;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        page.onActivityResult(requestCode, resultCode, data);
    }
}
