// Stand-in for the traffic business views (com.meituan.android.trafficayers), which no registry
// serves: a one-line centred tip, with an optional arrow that says it opens more.
package com.meituan.android.trafficayers.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class TrafficAutoCenterTipView extends TextView {
    private CharSequence tipText;
    private boolean arrow;

    public TrafficAutoCenterTipView(Context context) {
        this(context, null);
    }

    public TrafficAutoCenterTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setTipBackground(Drawable drawable) {
        setBackground(drawable);
    }

    public void setTipText(CharSequence text) {
        tipText = text;
        render();
    }

    public void showArrow(boolean show) {
        arrow = show;
        render();
    }

    public void setShowArrow(boolean show) {
        showArrow(show);
    }

    private void render() {
        setText(tipText == null ? "" : arrow ? tipText + " >" : tipText);
    }
}
