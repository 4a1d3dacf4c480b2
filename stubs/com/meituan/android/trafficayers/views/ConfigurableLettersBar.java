// Stand-in for the traffic library's index bar (com.meituan.android.trafficayers), which no registry
// serves: a vertical column of letters (A to Z unless set) that reports the letter under a touch and
// the end of the touch.
package com.meituan.android.trafficayers.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ConfigurableLettersBar extends View {
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(int index);

        void onTouchingLetterEnd();
    }

    private String[] letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");
    private OnTouchingLetterChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int touched = -1;

    public ConfigurableLettersBar(Context context) {
        this(context, null);
    }

    public ConfigurableLettersBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF1F5FA8);
    }

    public void setLetters(String[] letters) {
        this.letters = letters;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) Math.max(1, letters.length);
        for (int i = 0; i < letters.length; i++) {
            canvas.drawText(letters[i], getWidth() / 2f, cell * (i + 0.75f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / getHeight() * letters.length);
        index = Math.max(0, Math.min(letters.length - 1, index));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touched = -1;
            if (listener != null) {
                listener.onTouchingLetterEnd();
            }
        } else if (index != touched) {
            touched = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(index);
            }
        }
        return true;
    }
}
