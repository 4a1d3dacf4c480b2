/*
 * Dialog button handler that passes a list of passengers, captured when the listener was built, to
 * the presenter's notifyPassengerSelection and then closes the dialog. Because the list is stored
 * at construction, the click acts on whatever that list holds when the button is pressed.
 */
package com.meituan.android.train.presenter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class BatchDeleteConfirmListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    public final TrainSubmitOrderPassengerPresenter presenter;
    public final List passengers;

    public BatchDeleteConfirmListener(TrainSubmitOrderPassengerPresenter arg0, List passengers) {
        this.presenter = arg0;
        this.passengers = passengers;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If PatchProxy reports support for this call, the call is sent through PatchProxy with
        // the same arguments and the body below is skipped entirely.
        if (PatchProxy.isSupport(new Object[]{dialog, which}, this, patchRedirect, false, "13de366f31b09689b18fe13230b82ec5", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, which}, this, patchRedirect, false, "13de366f31b09689b18fe13230b82ec5", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        TrainSubmitOrderPassengerPresenter.notifyPassengerSelection(presenter, this.passengers);
        dialog.dismiss();
    }
}
