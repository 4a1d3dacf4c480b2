/*
 * Gives a Button a press effect: a 200 ms set shrinks it to 97% on touch down, and a 100 ms set
 * scales it back when the touch is released or cancelled. A release, but not a cancel, then fires
 * the callback unless ClickUtils reports a fast double click. Three flags, shared by the touch
 * listener and the animator listeners, coordinate this. idle blocks new starts while a set runs,
 * touchReleased lets a release that lands mid-shrink start the restore once the shrink ends, and
 * pendingAction tells a release apart from a cancel.
 */
package com.meituan.android.train.homecards;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.meituan.android.trafficayers.utils.ClickUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ButtonPressAnimator {
    /**
     * Checked at the start of each method; when PatchProxy.isSupport reports a replacement, the
     * body is skipped and the dispatched result is used instead.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Cleared when either set starts and set again when it ends or is cancelled; the touch
     * listener starts a set only while it is true.
     */
    boolean idle;
    /**
     * Called from the restore's end; it may be null, in which case a press only animates.
     */
    public ButtonPressCallback callback;
    /**
     * Set on release and cleared on cancel or once consumed; it decides whether the restore's end
     * fires the callback.
     */
    boolean pendingAction;
    /**
     * Marks that the finger lifted or the gesture was cancelled, so the shrink's end knows to
     * start the restore; cleared when the restore starts and when it ends.
     */
    boolean touchReleased;

    public interface ButtonPressCallback {
        void onAction();
    }

    /**
     * Starts idle, with no pending release.
     */
    public ButtonPressAnimator() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4da89c4a1b0724b885eae1ba852ee96f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4da89c4a1b0724b885eae1ba852ee96f", new Class[0], Void.TYPE);
            return;
        }
        this.pendingAction = false;
        this.touchReleased = false;
        this.idle = true;
    }

    /**
     * Builds both animator sets for this button and installs the touch listener that starts them;
     * a second call builds new sets and replaces the button's earlier touch listener, while the
     * flags stay shared on this instance.
     */
    public final void animatePress(final Button button) {
        if (PatchProxy.isSupport(new Object[]{button}, this, patchRedirect, false, "f122fb665e0b90f93baaa98ff283653b", 4611686018427387904L, new Class[]{Button.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{button}, this, patchRedirect, false, "f122fb665e0b90f93baaa98ff283653b", new Class[]{Button.class}, Void.TYPE);
            return;
        }
        final AnimatorSet animatorSet = new AnimatorSet();
        final AnimatorSet animatorSet2 = new AnimatorSet();
        // Shrink: both axes go from 1.0 to 0.97 together.
        animatorSet.playTogether(ObjectAnimator.ofFloat(button, "scaleX", 1.0f, 0.97f), ObjectAnimator.ofFloat(button, "scaleY", 1.0f, 0.97f));
        animatorSet.setDuration(200);
        animatorSet.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onAnimationStart(Animator animator) {
                if (PatchProxy.isSupport(new Object[]{animator}, this, patchRedirect, false, "5e086efc23a2b842907b2dd12dae7798", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animator}, this, patchRedirect, false, "5e086efc23a2b842907b2dd12dae7798", new Class[]{Animator.class}, Void.TYPE);
                } else {
                    ButtonPressAnimator.this.idle = false;
                }
            }

            @Override
            public final void onAnimationCancel(Animator animator) {
                if (PatchProxy.isSupport(new Object[]{animator}, this, patchRedirect, false, "0abff13c1ec4e81ceee5400c4be84443", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animator}, this, patchRedirect, false, "0abff13c1ec4e81ceee5400c4be84443", new Class[]{Animator.class}, Void.TYPE);
                } else {
                    // A cancelled shrink only resets idle; it does not start the restore.
                    ButtonPressAnimator.this.idle = true;
                }
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                if (PatchProxy.isSupport(new Object[]{animator}, this, patchRedirect, false, "eeb8b657c6bb1185f2d7eabf5e611928", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animator}, this, patchRedirect, false, "eeb8b657c6bb1185f2d7eabf5e611928", new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                ButtonPressAnimator.this.idle = true;
                // If the finger lifted during the shrink, the listener's own start was blocked, so
                // the restore starts here; for example, down at 0 ms and up at 80 ms starts the
                // restore at 200 ms.
                if (ButtonPressAnimator.this.touchReleased) {
                    animatorSet2.start();
                }
            }

            @Override
            public final void onAnimationRepeat(Animator animator) {
            }
        });
        // Restore: 0.97 back to 1.0, in half the shrink's time.
        animatorSet2.playTogether(ObjectAnimator.ofFloat(button, "scaleX", 0.97f, 1.0f), ObjectAnimator.ofFloat(button, "scaleY", 0.97f, 1.0f));
        animatorSet2.setDuration(100);
        animatorSet2.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onAnimationStart(Animator animator) {
                if (PatchProxy.isSupport(new Object[]{animator}, this, patchRedirect, false, "e3a9151a0f6392052f42d715a50499b9", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animator}, this, patchRedirect, false, "e3a9151a0f6392052f42d715a50499b9", new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                // Clearing touchReleased here stops a later shrink end from restarting the restore
                // for the same release.
                ButtonPressAnimator.this.touchReleased = false;
                ButtonPressAnimator.this.idle = false;
            }

            @Override
            public final void onAnimationCancel(Animator animator) {
                if (PatchProxy.isSupport(new Object[]{animator}, this, patchRedirect, false, "d1ace3639d42a28d3909b158f13050dd", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animator}, this, patchRedirect, false, "d1ace3639d42a28d3909b158f13050dd", new Class[]{Animator.class}, Void.TYPE);
                } else {
                    ButtonPressAnimator.this.idle = true;
                }
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                if (PatchProxy.isSupport(new Object[]{animator}, this, patchRedirect, false, "c8ff1d579054a9ada4616de50e0d903b", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animator}, this, patchRedirect, false, "c8ff1d579054a9ada4616de50e0d903b", new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                // pendingAction is cleared before the double-click check, so a release fires at
                // most once even when the click is rejected.
                if (ButtonPressAnimator.this.pendingAction) {
                    ButtonPressAnimator.this.pendingAction = false;
                    if (!ClickUtils.isFastDoubleClick() && ButtonPressAnimator.this.callback != null) {
                        ButtonPressAnimator.this.callback.onAction();
                    }
                }
                // Resetting both flags lets the next down start a fresh shrink.
                ButtonPressAnimator.this.touchReleased = false;
                ButtonPressAnimator.this.idle = true;
            }

            @Override
            public final void onAnimationRepeat(Animator animator) {
            }
        });
        button.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (PatchProxy.isSupport(new Object[]{view, motionEvent}, this, patchRedirect, false, "03952229a44688f8c0dc147efd4b03be", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, motionEvent}, this, patchRedirect, false, "03952229a44688f8c0dc147efd4b03be", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                }
                // Shrink on press, restore on release (0 = down, 1 = up, 3 = cancel)
                switch (motionEvent.getAction()) {
                    case 0:
                        // Down starts the shrink only when nothing is animating; a down during a
                        // running restore is ignored, so that press shows no shrink.
                        if (!animatorSet.isRunning() && ButtonPressAnimator.this.idle && !animatorSet2.isRunning()) {
                            animatorSet.start();
                        }
                        break;
                    case 1:
                        // Release records the pending action first; if the shrink is still
                        // running, the check below fails and the shrink's end starts the restore
                        // instead.
                        ButtonPressAnimator.this.pendingAction = true;
                        ButtonPressAnimator.this.touchReleased = true;
                        if (!animatorSet.isRunning() && ButtonPressAnimator.this.idle && !animatorSet2.isRunning()) {
                            animatorSet2.start();
                        }
                        break;
                    case 3:
                        // Cancel restores the scale like a release but clears pendingAction, so no
                        // action follows.
                        ButtonPressAnimator.this.pendingAction = false;
                        ButtonPressAnimator.this.touchReleased = true;
                        if (!animatorSet.isRunning() && ButtonPressAnimator.this.idle && !animatorSet2.isRunning()) {
                            animatorSet2.start();
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the Button's own touch handling
                // still receives it.
                return false;
            }
        });
    }
}
