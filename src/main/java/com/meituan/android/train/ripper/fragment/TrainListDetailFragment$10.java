/*
 * Reacts to an emitted date string by storing it as the fragment's selected date, switching the
 * fragment to state 0 and reloading. Null or empty strings change nothing.
 */
package com.meituan.android.train.ripper.fragment;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TrainListDetailFragment$10 implements Action1<String> {
    /**
     * Static redirect slot shared across instances and read by PatchProxy first.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final TrainListDetailFragment fragment;

    public TrainListDetailFragment$10(TrainListDetailFragment trainListDetailFragment) {
        this.fragment = trainListDetailFragment;
    }

    public final void call(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "1f4f0f6cb91da07b4fcf60c1776f6b70", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            // A redirect replaces the whole call, including the empty-string check.
            PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "1f4f0f6cb91da07b4fcf60c1776f6b70", new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(str)) {
            // TextUtils.isEmpty treats null and "" alike, so neither one alters the selection or
            // triggers a reload.
            TrainListDetailFragment.setSelectedDate(this.fragment, str);
            this.fragment.showState(0);
            // The new date is stored before reload is called, so the reload runs after the
            // selection has changed.
            TrainListDetailFragment.reload(this.fragment);
        }
    }
}
