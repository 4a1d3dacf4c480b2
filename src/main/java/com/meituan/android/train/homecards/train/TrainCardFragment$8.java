/*
 * Animation listener for swapping the departure and arrival cities. When the animation it is
 * attached to starts, it locks the exchange icon and starts a second, supplied animator set. When
 * that animation ends, it unlocks the icon, snaps both city labels back to their resting offset,
 * swaps the cities in the fragment and refreshes the search result.
 */
package com.meituan.android.train.homecards.train;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainCardFragment$8 extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainCardFragment fragment;

    /**
     * This set is started from onAnimationStart, so it runs alongside the listened animation
     * rather than after it.
     */
    public final AnimatorSet animatorSet;

    public TrainCardFragment$8(TrainCardFragment fragment, AnimatorSet animatorSet) {
        this.fragment = fragment;
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Run the Robust patch instead when one is installed
        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "bed4360fa512dffd9aa94afd99b169a8", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "bed4360fa512dffd9aa94afd99b169a8", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        // Stops taps on the exchange icon while the labels move; onAnimationEnd makes it clickable
        // again.
        TrainCardFragment.getExchangeCityIcon(fragment).setClickable(false);
        animatorSet.start();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Run the Robust patch instead when one is installed
        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "9c57add79adcee983222fa7d3fb02762", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "9c57add79adcee983222fa7d3fb02762", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        TrainCardFragment.getExchangeCityIcon(fragment).setClickable(true);
        // A zero-duration animator sets the label's horizontal offset to 0 at once, undoing the
        // slide before the texts change.
        ObjectAnimator.ofFloat(TrainCardFragment.getDepartCityText(fragment), "TranslationX", new float[]{0.0f}).setDuration(0).start();
        ObjectAnimator.ofFloat(TrainCardFragment.getArriveCityText(fragment), "TranslationX", new float[]{0.0f}).setDuration(0).start();
        // The swap comes after the offset reset, so the exchanged cities appear at the labels'
        // original positions.
        TrainCardFragment.swapCities(fragment);
        // Passing each swapped field back through its setter updates the city views to the new
        // values.
        fragment.setDepartCity(fragment.departCity);
        fragment.setArriveCity(fragment.arriveCity);
        fragment.openSearchResult(true, false);
    }

}
