/*
 * Broadcast receiver that flags the train list detail fragment as needing a refresh whenever a
 * broadcast arrives. The receiver holds only the fragment reference and keeps no state of its own.
 */
package com.meituan.android.train.ripper.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TrainListDetailFragment$1 extends BroadcastReceiver {
    /**
     * Static redirect slot shared by all instances and consulted by PatchProxy before onReceive's
     * body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Strong reference to the fragment, held as long as this receiver is alive.
     */
    public final TrainListDetailFragment fragment;

    public TrainListDetailFragment$1(TrainListDetailFragment trainListDetailFragment) {
        this.fragment = trainListDetailFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // When a redirect claims onReceive, the flag below is not set by this code.
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, patchRedirect, false, "99468da44bacff5ae71c742cc22a6c11", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, patchRedirect, false, "99468da44bacff5ae71c742cc22a6c11", new Class[]{Context.class, Intent.class}, Void.TYPE);
            return;
        }
        // Neither context nor intent is read, so every broadcast this receiver is registered for
        // has the same effect.
        TrainListDetailFragment.markNeedRefresh(this.fragment, true);
    }
}
