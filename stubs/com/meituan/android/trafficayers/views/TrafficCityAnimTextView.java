// Stand-in for the traffic business views (com.meituan.android.trafficayers), which no registry
// serves: a city name label that can change its text with a short fade.
package com.meituan.android.trafficayers.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TrafficCityAnimTextView extends TextView {
    public TrafficCityAnimTextView(Context context) {
        super(context);
    }

    public TrafficCityAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Width of the text itself, without padding. */
    public int getContentWidth() {
        CharSequence text = getText();
        return text == null ? 0 : (int) getPaint().measureText(text.toString());
    }

    /** Fades out, sets the text, fades back in. */
    public void setTextByAnimation(final CharSequence text) {
        animate().alpha(0f).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                setText(text);
                animate().alpha(1f).setDuration(150).start();
            }
        }).start();
    }
}
