/*
 * Builds two kinds of view animation: an alpha fade that starts at once with a fixed length, and a
 * slide-up-with-fade AnimatorSet that is prepared but left for the caller to start. Both need a
 * non-null view.
 */
package com.meituan.android.train.common;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewAnimHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only static members, so an instance carries nothing; the constructor only runs the patch
     * check.
     */
    public ViewAnimHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "112e090127b90993ff1dcf44fa83f102", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "112e090127b90993ff1dcf44fa83f102", new Class[0], Void.TYPE);
        }
    }

    /**
     * 淡入/淡出动画，时长固定为 500ms，duration 参数不生效
     */
    public static void fadeView(View view, final boolean fadein, int duration) {
        // The patch hook receives 500 rather than the duration argument. Fading in sets the view
        // VISIBLE before animating so it can draw; fading out leaves visibility unchanged, and
        // fill-after keeps the final alpha, so the view stays fully transparent but keeps its
        // place in the layout.
        if (PatchProxy.isSupport(new Object[]{view, new Byte(fadein ? (byte) 1 : (byte) 0), new Integer(500)}, null, changeQuickRedirect, true, "9362d888f33aec0892b970a01ab76549", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(fadein ? (byte) 1 : (byte) 0), new Integer(500)}, null, changeQuickRedirect, true, "9362d888f33aec0892b970a01ab76549", new Class[]{View.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (fadein) {
            view.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            view.startAnimation(animation);
            animation.setFillAfter(true);
            animation.setDuration(500L);
        } else {
            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
            view.startAnimation(animation);
            animation.setFillAfter(true);
            animation.setDuration(500L);
        }
    }

    /**
     * Measures the view with unspecified specs, places it 60% of its measured height below its
     * final spot and makes it transparent at once, then returns a 300 ms set that slides it back
     * to 0 while fading alpha from 0 to 1. For a 200 px tall view the start offset is 120 px.
     * Until the caller calls start, the view stays shifted and invisible.
     */
    public static AnimatorSet createSlideInAnimator(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "3d37dc28dee46aeaabac6d5ca70b53fe", 4611686018427387904L, new Class[]{View.class}, AnimatorSet.class)) {
            return (AnimatorSet) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "3d37dc28dee46aeaabac6d5ca70b53fe", new Class[]{View.class}, AnimatorSet.class);
        }
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int y = (int) (view.getMeasuredHeight() * 0.6f);
        ViewCompat.setTranslationY(view, y);
        ViewCompat.setAlpha(view, 0.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(view, "translationY", y, 0);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0, 1.0f);
        animatorSet.play(slideIn).with(fadeIn);
        animatorSet.setDuration(300L);
        return animatorSet;
    }
}
