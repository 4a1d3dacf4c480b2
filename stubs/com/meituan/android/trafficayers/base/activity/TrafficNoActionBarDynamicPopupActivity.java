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

    /**
     * Lays a small image of the given address at the page's right edge; a tap runs onClick and
     * opens directUrl in the web container.
     */
    public void attachMoveSidebarImageView(String imageUrl, final String directUrl, final android.view.View.OnClickListener onClick) {
        android.widget.ImageView image = new android.widget.ImageView(this);
        int size = Math.round(56 * getResources().getDisplayMetrics().density);
        android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(size, size, android.view.Gravity.END | android.view.Gravity.CENTER_VERTICAL);
        ((ViewGroup) findViewById(android.R.id.content)).addView(image, params);
        com.squareup.picasso.Picasso.with(this).load(imageUrl).into(image);
        image.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                if (onClick != null) {
                    onClick.onClick(view);
                }
                if (directUrl != null) {
                    startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(directUrl)));
                }
            }
        });
    }
}
