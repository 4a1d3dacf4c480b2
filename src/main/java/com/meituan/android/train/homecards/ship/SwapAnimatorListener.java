/*
 * Finishes the city swap started by ShipHomeCard.playSwapAnimation. It is attached to the slide
 * set. When the slide starts, it locks the exchange icon and starts the fade set alongside it.
 * When the slide ends, it unlocks the icon, moves both city views back to their resting position,
 * swaps title and subtitle in the model and redraws both texts. Each label therefore returns to
 * its own side but shows the other city.
 */
package com.meituan.android.train.homecards.ship;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SwapAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fade-out/fade-in set built by playSwapAnimation. It is started here rather than there so
     * that it begins together with the slide.
     */
    public final AnimatorSet fadeSet;
    public final ShipHomeCard card;

    public SwapAnimatorListener(final ShipHomeCard card, final AnimatorSet fadeSet) {
        this.card = card;
        this.fadeSet = fadeSet;
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "416b6bdeaf4f31f33e674e185b03d847", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "416b6bdeaf4f31f33e674e185b03d847", new Class[]{Animator.class}, Void.TYPE);
        } else {
            // Blocking taps on the icon while the views are shifted keeps a second swap from
            // starting mid-slide.
            ShipHomeCard.getExchangeCityIcon(this.card).setClickable(false);
            this.fadeSet.start();
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "41616b8f673d10f50177b4eaf0dfdec3", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "41616b8f673d10f50177b4eaf0dfdec3", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        ShipHomeCard.getExchangeCityIcon(this.card).setClickable(true);
        // A zero duration makes the reset immediate, so the labels snap back just as their texts
        // are exchanged below.
        ObjectAnimator.ofFloat(ShipHomeCard.getDepartCityView(this.card), "TranslationX", 0.0f).setDuration(0L).start();
        ObjectAnimator.ofFloat(ShipHomeCard.getArriveCityView(this.card), "TranslationX", 0.0f).setDuration(0L).start();
        // The swap must come before the refresh calls, because those read title and subtitle from
        // the model.
        ShipHomeCard.swapCities(this.card);
        ShipHomeCard.refreshDepartCity(this.card);
        ShipHomeCard.refreshArriveCity(this.card);
    }
}
