package com.meituan.android.train.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click listener tied to the fragment passed in, which it tells to reload.
 */
public final class TrainBaseListFragment$7 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainBaseListFragment fragment;

    public TrainBaseListFragment$7(TrainBaseListFragment trainBaseListFragment) {
        this.fragment = trainBaseListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // If a patch handles the click, neither the loading reset nor the reload below runs.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "129ea0088657909b6755cfbb0d495bb4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "129ea0088657909b6755cfbb0d495bb4", new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.fragment.setLoading(false);
        this.fragment.loadData();
    }
}
