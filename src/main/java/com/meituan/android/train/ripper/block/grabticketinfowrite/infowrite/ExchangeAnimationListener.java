/*
 * Drives what happens around the slide that exchanges the two city labels in InfoWriteBlock. When
 * the slide starts, it locks the exchange button and starts the fade set it was given, so the fade
 * and the slide run side by side. When the slide ends, it unlocks the button, returns both labels
 * to zero X translation, swaps the model's cities and redraws both labels. The result is that the
 * names are exchanged while the views stay in their slots.
 */
package com.meituan.android.train.ripper.block.grabticketinfowrite.infowrite;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExchangeAnimationListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final InfoWriteBlock infoWriteBlock;
    /**
     * Fade set built by playExchangeAnimation. It is started from onAnimationStart, so its 300 ms
     * (150 out, then 150 in) lines up with the 300 ms slide.
     */
    public final AnimatorSet animatorSet;

    public ExchangeAnimationListener(InfoWriteBlock infoWriteBlock, AnimatorSet animatorSet) {
        this.infoWriteBlock = infoWriteBlock;
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "6684b1bd98a28b240afaed2963dc859d", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "6684b1bd98a28b240afaed2963dc859d", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        // Disabling clicks stops a second tap from starting another exchange while this one is
        // running.
        InfoWriteBlock.getExchangeCityIv(this.infoWriteBlock).setClickable(false);
        this.animatorSet.start();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "e17551e8354f61dde9e588e00ebca477", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "e17551e8354f61dde9e588e00ebca477", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        InfoWriteBlock.getExchangeCityIv(this.infoWriteBlock).setClickable(true);
        // Zero-duration animators snap each label straight back to its own slot. The refresh below
        // then writes the other city's name there, so after the swap each slot shows what the
        // label slid toward.
        ObjectAnimator.ofFloat(InfoWriteBlock.getDepartCity(this.infoWriteBlock), "TranslationX", new float[]{0.0f}).setDuration(0).start();
        ObjectAnimator.ofFloat(InfoWriteBlock.getArriveCity(this.infoWriteBlock), "TranslationX", new float[]{0.0f}).setDuration(0).start();
        // The model swap happens only here, after the slide. During the animation both labels
        // still show their old names.
        InfoWriteBlock.swapCities(this.infoWriteBlock);
        InfoWriteBlock.refreshDepartCity(this.infoWriteBlock);
        InfoWriteBlock.refreshArriveCity(this.infoWriteBlock);
    }
}
