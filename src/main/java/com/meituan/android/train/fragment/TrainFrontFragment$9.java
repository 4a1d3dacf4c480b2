/*
 * RxJava action that selects the other paper-ticket option layout. It clears the layout opposite
 * to it, sets the fragment's paper status to 1, and switches the background layout to the
 * right-side drawable.
 */
package com.meituan.android.train.fragment;

import android.widget.RelativeLayout;

import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TrainFrontFragment$9 implements Action1<Void> {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainFrontFragment fragment;
    public final RelativeLayout otherLayout;
    public final RelativeLayout selectedLayout;
    public final RelativeLayout backgroundLayout;

    /**
     * The constructor maps its arguments in this order: selected layout, layout to clear,
     * background layout; swapping them would highlight the wrong option.
     */
    public TrainFrontFragment$9(TrainFrontFragment trainFrontFragment, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3) {
        this.fragment = trainFrontFragment;
        this.selectedLayout = relativeLayout;
        this.otherLayout = relativeLayout2;
        this.backgroundLayout = relativeLayout3;
    }

    public final void call(Void voidR) {
        // A PatchProxy redirect for this method runs in place of the body and returns before any
        // layout changes.
        if (PatchProxy.isSupport(new Object[]{voidR}, this, quickRedirect, false, "35c587bb365d8de59ace04e40c330445", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{voidR}, this, quickRedirect, false, "35c587bb365d8de59ace04e40c330445", new Class[]{Void.class}, Void.TYPE);
            return;
        }
        this.selectedLayout.setSelected(true);
        this.otherLayout.setSelected(false);
        // Status 1 reaches the search handler as sortType, in contrast to the 2 set by the
        // left-side action.
        TrainFrontFragment.setPaperStatus(this.fragment, 1);
        this.backgroundLayout.setBackgroundResource(R.drawable.trip_train_paper_home_right_background);
    }
}
