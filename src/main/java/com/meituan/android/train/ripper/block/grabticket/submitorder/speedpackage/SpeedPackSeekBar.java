/*
 * Extends the support-library seek bar so it can refuse leftward drags. While canLeftDrag is
 * false, onTouchEvent compares the x of each down, move and up event with lastTouchX, drops any
 * event to its left, and passes the rest to normal seek bar handling. canLeftDrag starts true in
 * each constructor and is switched through setCanLeftDrag, while lastTouchX carries over between
 * gestures. Each constructor and onTouchEvent first ask PatchProxy whether a replacement
 * implementation exists and, if so, hand the call to it instead.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpeedPackSeekBar extends AppCompatSeekBar {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * When false, touches that would move the thumb left of lastTouchX are rejected.
     */
    public boolean canLeftDrag;
    /**
     * X of the last accepted down or move while left drags are blocked; it starts at 0 and is kept
     * between gestures, so a new press left of where the previous drag ended is refused.
     */
    public float lastTouchX;

    public SpeedPackSeekBar(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "45e0b57db813c0d6c3da10b738be821c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "45e0b57db813c0d6c3da10b738be821c", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Left drags are allowed by default; this line runs only when PatchProxy did not take over
        // the constructor.
        this.canLeftDrag = true;
    }

    public SpeedPackSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, quickRedirect, false, "5e58416a8225010907d8d95e993c3350", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, quickRedirect, false, "5e58416a8225010907d8d95e993c3350", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.canLeftDrag = true;
    }

    public SpeedPackSeekBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(defStyleAttr)}, this, quickRedirect, false, "af0d28b69ae6aa8995e81bcbdc80a95d", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(defStyleAttr)}, this, quickRedirect, false, "af0d28b69ae6aa8995e81bcbdc80a95d", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.canLeftDrag = true;
    }

    public void setCanLeftDrag(boolean canLeftDrag) {
        this.canLeftDrag = canLeftDrag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (PatchProxy.isSupport(new Object[]{motionEvent}, this, quickRedirect, false, "986f2f0e2fc510ddb623b3bd5f0b8b1c", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{motionEvent}, this, quickRedirect, false, "986f2f0e2fc510ddb623b3bd5f0b8b1c", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        if (!this.canLeftDrag) {
            // Action 0 is ACTION_DOWN; returning false for it means this view does not receive the
            // rest of that gesture.
            if (motionEvent.getAction() == 0) {
                if (motionEvent.getX() < this.lastTouchX) {
                    return false;
                }
                this.lastTouchX = motionEvent.getX();
            }
            if (motionEvent.getAction() == 2) {
                // Action 2 is ACTION_MOVE. Example: with lastTouchX at 50, a move to 45 gives -5,
                // so the event is dropped and lastTouchX stays 50; a move to 60 passes and becomes
                // the new reference.
                if (motionEvent.getX() - this.lastTouchX < 0.0f) {
                    return false;
                }
                this.lastTouchX = motionEvent.getX();
            }
            // Action 1 is ACTION_UP; a release left of the last accepted x is dropped, so the seek
            // bar never applies it.
            if (motionEvent.getAction() == 1 && motionEvent.getX() - this.lastTouchX < 0.0f) {
                return false;
            }
        }
        return super.onTouchEvent(motionEvent);
    }
}
