package com.meituan.android.train.ripper.block.holdseat.info.customerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The ring that shows how far holding the seats has come: a grey circle with an arc of
 * progress/100. In state 2 (holding) the arc can run on by itself (startProgressAnimation); in
 * state 5 (finished) the whole ring is drawn.
 */
public class CircleProgressBar extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int STATE_HOLDING = 2;
    public static final int STATE_FINISHED = 5;
    public int state;
    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ValueAnimator animator;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** Lets the arc run from where it is to the end of the ring. */
    public void startProgressAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(progress, 100);
        animator.setDuration(3000);
        animator.addUpdateListener(a -> setProgress((Integer) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(Color.parseColor("#33FFFFFF"));
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        canvas.drawArc(bounds, -90, 360f * (state == STATE_FINISHED ? 100 : progress) / 100, false, paint);
    }
}
