// Stand-in for the host app's web page screen, opened by the link train/hybrid/web?url=...
// (the host is not part of this module): it holds the TrafficKNBFragment stand-in with the URL
// and hands the results of screens that the page's handlers opened to it. The app's broadcast
// "com.meituan.android.traffic.hybrid.finished" closes it.
package com.meituan.android.trafficayers.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.meituan.android.train.R;

public class TrafficHybridWebActivity extends AppCompatActivity {
    private TrafficKNBFragment page;
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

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
        registerReceiver(finishReceiver, new IntentFilter("com.meituan.android.traffic.hybrid.finished"));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(finishReceiver);
        super.onDestroy();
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
