// Stand-in for the traffic library's TrafficNoActionBarDynamicPopupActivity
// (com.meituan.android.trafficayers), which no registry serves: a page without a bar that can lay a
// full-screen web page over itself.
package com.meituan.android.trafficayers.base.activity;

import android.view.ViewGroup;
import android.webkit.WebView;

public class TrafficNoActionBarDynamicPopupActivity extends TrafficBaseActivity {
    /** Lays a web page of the given address over the whole page. */
    public void attachFullscreenWebView(String url) {
        WebView webView = new WebView(this);
        ((ViewGroup) findViewById(android.R.id.content)).addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(url);
    }
}
