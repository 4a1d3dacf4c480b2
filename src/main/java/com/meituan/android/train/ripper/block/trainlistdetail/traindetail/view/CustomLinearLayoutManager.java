/*
 * Wraps LinearLayoutManager so callers can switch vertical scrolling off by clearing a public
 * flag; in every other respect it behaves like the base manager.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    public static ChangeQuickRedirect sPatchRedirect;
    /**
     * The flag is read on each canScrollVertically call, so a change takes effect at the next
     * scroll check with no other call needed.
     */
    public boolean verticalScrollEnabled;

    public CustomLinearLayoutManager(Context context) {
        super(context);
        // When PatchProxy reports a handler for this constructor, the call goes to accessDispatch
        // and the default flag below is not set.
        if (PatchProxy.isSupport(new Object[]{context}, this, sPatchRedirect, false, "c65457388704e4f58a2a9c638412d2b9", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, sPatchRedirect, false, "c65457388704e4f58a2a9c638412d2b9", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.verticalScrollEnabled = true;
        }
    }

    @Override // android.support.v7.widget.LinearLayoutManager, android.support.v7.widget.RecyclerView.LayoutManager
    public boolean canScrollVertically() {
        // The flag can only narrow the result: with it set, a horizontal manager still reports
        // false because super.canScrollVertically does.
        return (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "34afa954c8283d12a41d1c200fcdc060", 4611686018427387904L, new Class[0], Boolean.TYPE)) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "34afa954c8283d12a41d1c200fcdc060", new Class[0], Boolean.TYPE)).booleanValue() : this.verticalScrollEnabled && super.canScrollVertically();
    }
}
