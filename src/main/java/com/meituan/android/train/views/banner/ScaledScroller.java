/*
 * A Scroller that multiplies the duration of each five-argument startScroll by a factor, 1.0 by
 * default, set through setDurationScale. Each method first asks PatchProxy whether a patch
 * replaces it; if one does, the patch runs instead and the rest of the body is skipped.
 */
package com.meituan.android.train.views.banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScaledScroller extends Scroller {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Multiplier applied to requested scroll durations: 1.0 leaves them unchanged and 2.0 doubles
     * them. When a patch takes over the constructor, the assignment there is skipped and the field
     * stays at 0.0.
     */
    private double durationScale;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
        if (PatchProxy.isSupport(new Object[]{context, interpolator}, this, changeQuickRedirect, false, "d0b1d6fc40cc267fa1222e8451f048c5", 6917529027641081856L, new Class[]{Context.class, Interpolator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, interpolator}, this, changeQuickRedirect, false, "d0b1d6fc40cc267fa1222e8451f048c5", new Class[]{Context.class, Interpolator.class}, Void.TYPE);
            return;
        }
        this.durationScale = 1.0d;
    }

    /**
     * The new factor applies from the next startScroll on, since the duration is computed only
     * when a scroll starts.
     */
    public final void setDurationScale(double scaleFactor) {
        if (PatchProxy.isSupport(new Object[]{new Double(scaleFactor)}, this, changeQuickRedirect, false, "a6d173a9f1c3c4ed9a0bc644c5ba9ce3", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(scaleFactor)}, this, changeQuickRedirect, false, "a6d173a9f1c3c4ed9a0bc644c5ba9ce3", new Class[]{Double.TYPE}, Void.TYPE);
            return;
        }
        this.durationScale = scaleFactor;
    }

    @Override // android.widget.Scroller
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(startX), Integer.valueOf(startY), Integer.valueOf(dx), Integer.valueOf(dy), Integer.valueOf(duration)}, this, changeQuickRedirect, false, "bd0656c0c47909d8b4242b2c85298163", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(startX), Integer.valueOf(startY), Integer.valueOf(dx), Integer.valueOf(dy), Integer.valueOf(duration)}, this, changeQuickRedirect, false, "bd0656c0c47909d8b4242b2c85298163", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // The scaled duration is cast to int, which truncates: 250 with scale 1.5 gives 375,
            // and 100 with scale 0.333 gives 33.3, which becomes 33.
            super.startScroll(startX, startY, dx, dy, (int) (((double) duration) * this.durationScale));
        }
    }
}
