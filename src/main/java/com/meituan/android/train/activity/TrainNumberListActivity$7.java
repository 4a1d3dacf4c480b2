/*
 * Makes a view unclickable while an animation runs: clicks are turned off when the animation
 * starts and back on when it ends, and the cancel and repeat callbacks stay empty. Android's
 * Animator also calls onAnimationEnd after a cancel, so a cancelled animation still gives the
 * clicks back.
 */
package com.meituan.android.train.activity;

import android.animation.Animator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainNumberListActivity$7 implements Animator.AnimatorListener {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainNumberListActivity activity;
    /**
     * The view whose clickability is switched; it is fixed when the listener is constructed.
     */
    public final View view;

    public TrainNumberListActivity$7(TrainNumberListActivity trainNumberListActivity, View view) {
        this.activity = trainNumberListActivity;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (PatchProxy.isSupport(new Object[]{animation}, this, quickRedirect, false, "ddab7c4a345e13319f302d4612f00cfa", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, quickRedirect, false, "ddab7c4a345e13319f302d4612f00cfa", new Class[]{Animator.class}, Void.TYPE);
        } else {
            // From here until onAnimationEnd, taps on the view do nothing.
            this.view.setClickable(false);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.isSupport(new Object[]{animation}, this, quickRedirect, false, "9dde4bbb0fbd2307c753cd8f19ba8fa0", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, quickRedirect, false, "9dde4bbb0fbd2307c753cd8f19ba8fa0", new Class[]{Animator.class}, Void.TYPE);
        } else {
            this.view.setClickable(true);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
