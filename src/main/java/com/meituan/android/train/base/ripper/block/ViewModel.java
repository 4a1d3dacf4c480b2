/*
 * Base state object for AbstractView with two public int fields, where a non-zero
 * pendingRenderFlag makes the next updateView bind the view once and reset it to 0.
 */
package com.meituan.android.train.base.ripper.block;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class ViewModel<T> {

    public static ChangeQuickRedirect patchRedirect;
    public int extraFlags;
    public int pendingRenderFlag;

    public ViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "56dd5b77b38492b785d2d87965e478d5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "56dd5b77b38492b785d2d87965e478d5", new Class[0], Void.TYPE);
        }
    }
}
