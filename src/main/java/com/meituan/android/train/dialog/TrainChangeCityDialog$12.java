/*
 * Listener for the city-swap animation in TrainChangeCityDialog. It chains a second AnimatorSet,
 * guards the swap control against repeat taps while the animation runs, and then commits the swap.
 * At the end it puts both city views back at their resting offset, exchanges the owner's depart
 * and arrive cities, and redraws them.
 */
package com.meituan.android.train.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainChangeCityDialog$12 extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    public final AnimatorSet animatorSet;
    public final TrainChangeCityDialog owner;

    public TrainChangeCityDialog$12(TrainChangeCityDialog trainChangeCityDialog, AnimatorSet animatorSet) {
        this.owner = trainChangeCityDialog;
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, patchRedirect, false, "746f347557021a3ad400f9681606946f", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, patchRedirect, false, "746f347557021a3ad400f9681606946f", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        // The swap control is disabled first so a second tap cannot start an overlapping swap
        // while the views are still moving.
        TrainChangeCityDialog.getSwapView(this.owner).setClickable(false);
        // The set passed in is started as this animation begins, so the two run together rather
        // than one after the other.
        this.animatorSet.start();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, patchRedirect, false, "abbe41398c55ab9d2cd1be3f6c664f31", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, patchRedirect, false, "abbe41398c55ab9d2cd1be3f6c664f31", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        // Re-enabled only here, at the end, which keeps the swap control locked for the whole
        // animation.
        TrainChangeCityDialog.getSwapView(this.owner).setClickable(true);
        // Zero-duration animators snap each view back to translationX 0 at once. The views then
        // sit in their original slots before the swapped texts are bound into them.
        ObjectAnimator.ofFloat(TrainChangeCityDialog.getDepartCityView(this.owner), "TranslationX", new float[]{0.0F}).setDuration(0).start();
        ObjectAnimator.ofFloat(TrainChangeCityDialog.getArriveCityView(this.owner), "TranslationX", new float[]{0.0F}).setDuration(0).start();
        // swapCities exchanges the owner's fields first. The two setters below then pass those
        // fields back in, so each view shows the other city; for example, depart A and arrive B
        // become depart B and arrive A.
        TrainChangeCityDialog.swapCities(this.owner);
        this.owner.setDepartCity(this.owner.departCity);
        this.owner.setArriveCity(this.owner.arriveCity);
    }
}
