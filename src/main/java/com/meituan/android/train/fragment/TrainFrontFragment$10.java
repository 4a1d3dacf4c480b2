/*
 * Handles the animation that runs when the depart and arrive cities are exchanged. When it starts,
 * it makes the exchange icon unclickable and starts a second AnimatorSet alongside it. When it
 * ends, it restores the icon, moves both city views back to zero horizontal offset, swaps the
 * fragment's cities and writes them back into the views.
 */
package com.meituan.android.train.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainFrontFragment$10 extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect quickRedirect;
    public final AnimatorSet animationSet;
    public final TrainFrontFragment fragment;

    public TrainFrontFragment$10(TrainFrontFragment trainFrontFragment, AnimatorSet animatorSet) {
        this.fragment = trainFrontFragment;
        this.animationSet = animatorSet;
    }

    public final void onAnimationStart(Animator animator) {
        // When PatchProxy reports a replacement for this method through quickRedirect, the call is
        // dispatched there and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{animator}, this, quickRedirect, false, "8e828c5bd8f37512a8954d8c13dd3099", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, quickRedirect, false, "8e828c5bd8f37512a8954d8c13dd3099", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        // Taps on the icon are ignored while the animation runs, so a second exchange cannot start
        // until onAnimationEnd makes it clickable again.
        TrainFrontFragment.getExchangeCityIcon(this.fragment).setClickable(false);
        this.animationSet.start();
    }

    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, quickRedirect, false, "fd2c61457d7f7c4d971f98419fc7f235", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, quickRedirect, false, "fd2c61457d7f7c4d971f98419fc7f235", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        TrainFrontFragment.getExchangeCityIcon(this.fragment).setClickable(true);
        // A zero-duration animation to 0 puts each view back in place at once; this happens before
        // the swapped cities are set, so the new texts appear in the original positions.
        ObjectAnimator.ofFloat(TrainFrontFragment.getDepartCityView(this.fragment), "TranslationX", new float[]{0.0f}).setDuration(0).start();
        ObjectAnimator.ofFloat(TrainFrontFragment.getArriveCityView(this.fragment), "TranslationX", new float[]{0.0f}).setDuration(0).start();
        this.fragment.swapCities();
        this.fragment.setDepartCity(this.fragment.departCity);
        this.fragment.setArriveCity(this.fragment.arriveCity);
    }
}
