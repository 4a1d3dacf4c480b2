/*
 * Supplies the host with a ship card fragment through the ModuleInterface contract. createFragment
 * passes only the incoming Bundle to ShipCardFragment.newInstance, and shouldIntercept declines
 * every request. Before each body runs, the constructor and createFragment hand their arguments to
 * PatchProxy together with the static changeQuickRedirect hook, and dispatch through PatchProxy
 * when isSupport says yes.
 */
package com.meituan.android.train.moduleinterface.homecards;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meituan.android.base.search.ModuleInterface;
import com.meituan.android.train.homecards.ship.ShipCardFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.Query;

public class ShipCardModuleInterface implements ModuleInterface {
    /**
     * Static hook shared by all instances and handed to PatchProxy.isSupport before each guarded
     * body; when that check reports support, the call goes through accessDispatch and the body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShipCardModuleInterface() {
        // The constructor has no work of its own beyond offering itself to the redirect check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11895995aca5a328aff524c83e48020e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11895995aca5a328aff524c83e48020e", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.base.search.ModuleInterface
    public final boolean shouldIntercept(Context context, Query query, String str, Bundle bundle) {
        // Returns false whatever the arguments, including null ones.
        return false;
    }

    @Override // com.meituan.android.base.search.ModuleInterface
    public final Fragment createFragment(Context context, Query query, String str, Bundle bundle) {
        // If no redirect takes the call, builds the fragment from the bundle alone, null included;
        // context, query and str are ignored.
        return PatchProxy.isSupport(new Object[]{context, query, str, bundle}, this, changeQuickRedirect, false, "57644051abe8e667f2e36bb4a2e4a063", 4611686018427387904L, new Class[]{Context.class, Query.class, String.class, Bundle.class}, Fragment.class) ? (Fragment) PatchProxy.accessDispatch(new Object[]{context, query, str, bundle}, this, changeQuickRedirect, false, "57644051abe8e667f2e36bb4a2e4a063", new Class[]{Context.class, Query.class, String.class, Bundle.class}, Fragment.class) : ShipCardFragment.newInstance(bundle);
    }
}
