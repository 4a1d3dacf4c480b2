// Stand-in for the traffic library's DrawableSpan (com.meituan.android.trafficayers), which no
// registry serves: a drawable drawn in place of text, centred on the line, with a gap after it.
package com.meituan.android.trafficayers.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

public class DrawableSpan extends ReplacementSpan {
    private final Drawable drawable;
    private final int gap;

    /** gap is the space after the drawable, in pixels. */
    public DrawableSpan(Drawable drawable, int gap) {
        this.drawable = drawable;
        this.gap = gap;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return drawable.getBounds().width() + gap;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        canvas.translate(x, top + (bottom - top - drawable.getBounds().height()) / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
