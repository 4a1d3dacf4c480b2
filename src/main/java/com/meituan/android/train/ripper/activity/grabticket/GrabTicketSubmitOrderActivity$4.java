/*
 * Acts on a passport login result. On success it calls triggerAddOrderFragment on the activity,
 * and on failure it finishes the activity.
 */
package com.meituan.android.train.ripper.activity.grabticket;

import com.meituan.hotel.android.compat.passport.LoginResultListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GrabTicketSubmitOrderActivity$4 implements LoginResultListener {

    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketSubmitOrderActivity activity;

    public GrabTicketSubmitOrderActivity$4(GrabTicketSubmitOrderActivity activity2) {
        this.activity = activity2;
    }

    public final void onLoginResult(boolean success) {
        // The boolean is passed as a Byte, 1 or 0. Because this is an else-if chain, a patched
        // call runs neither branch.
        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "8aa1dfeceb6701ab6039a49effbf71d4", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "8aa1dfeceb6701ab6039a49effbf71d4", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (success) {
            GrabTicketSubmitOrderActivity.triggerAddOrderFragment(this.activity);
        } else {
            this.activity.finish();
        }
    }
}
