/*
 * Runs a click handler at most once per second: onClick, called by the view for every tap, passes
 * a click on to the subclass's onDebouncedClick only when more than 1000 ms of wall-clock time
 * have passed since the last click it passed on. The time of that last accepted click is the only
 * state, and each listener instance keeps its own.
 */
package com.meituan.android.train.ripper.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class DebouncedClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    private long lastClickTime;

    public DebouncedClickListener() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            lastClickTime = 0L;
        } else {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "",
                    new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "",
                4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            final int debouncedTime = 1000;
            long nowTime = System.currentTimeMillis();
            // Strictly greater than: with the last accepted click at t, a click at t+1000 is
            // dropped and one at t+1001 passes. Dropped clicks leave lastClickTime alone, so the
            // window runs from the last accepted click. If the clock is set back, clicks are
            // dropped until it passes lastClickTime + 1000.
            if (nowTime - lastClickTime > debouncedTime) {
                lastClickTime = nowTime;
                onDebouncedClick(v);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "",
                    new Class[]{View.class}, Void.TYPE);
        }
    }

    public abstract void onDebouncedClick(View v);
}
