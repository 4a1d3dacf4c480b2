/*
 * Turns an Intent result into a passenger list through appendCreatedPassenger. The copyPassengers
 * result of that list becomes the current selection, and then the passenger dialog is opened.
 */
package com.meituan.android.train.ripper.block.submitorder.passenger;

import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class IntentAction implements Action1<Intent> {
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitOrderPassengerBlock block;

    public IntentAction(SubmitOrderPassengerBlock block) {
        this.block = block;
    }

    @Override // rx.functions.Action1
    public final void call(Intent intent) {
        Intent intent2 = intent;
        if (!PatchProxy.isSupport(new Object[]{intent2}, this, patchRedirect, false, "89979a12a440d458b03c0cccb1055e30", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            // A null intent does nothing: the selection is not replaced and no dialog opens.
            if (intent2 != null) {
                List extractPassengersFromIntent = SubmitOrderPassengerBlock.appendCreatedPassenger(this.block, intent2);
                // The selection is assigned before openPassengerDialog runs, so the dialog opens
                // with the model already holding the new list.
                this.block.view.getModel().selectedPassengers = this.block.copyPassengers(extractPassengersFromIntent);
                SubmitOrderPassengerBlock.openPassengerDialog(this.block);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{intent2}, this, patchRedirect, false, "89979a12a440d458b03c0cccb1055e30", new Class[]{Intent.class}, Void.TYPE);
    }
}
