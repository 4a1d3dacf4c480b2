/*
 * Generic holder type with no fields or methods of its own; its constructor only consults
 * PatchProxy before returning.
 */
package com.meituan.android.train.base.ripper.block;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Holder<T> {

    public static ChangeQuickRedirect patchRedirect;

    public Holder() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "62da99b772c7efbd9ec98cc74623c16b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "62da99b772c7efbd9ec98cc74623c16b", new Class[0], Void.TYPE);
        }
    }
}
