/*
 * Empty abstract base for train presenters. Its constructor only consults the patch redirect, and
 * it holds no state or behaviour of its own.
 */
package com.meituan.android.train.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class TrainBasePresenter {
    public static ChangeQuickRedirect patchRedirect;

    public TrainBasePresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2ce07811857342a09d3af7b2a725709d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2ce07811857342a09d3af7b2a725709d", new Class[0], Void.TYPE);
        }
    }
}
