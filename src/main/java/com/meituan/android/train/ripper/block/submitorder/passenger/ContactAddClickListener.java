/*
 * Dialog click handler that adds one captured contact to the model's selected passengers. It then
 * posts an append event on the block's whiteboard so other listeners can react to the grown list.
 */
package com.meituan.android.train.ripper.block.submitorder.passenger;

import android.content.DialogInterface;

import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ContactAddClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final PassengerContactInfo contactInfo;
    public final SubmitOrderPassengerBlock block;

    /**
     * Both references are held until the click arrives; the contact is added on click, not at
     * construction.
     */
    public ContactAddClickListener(SubmitOrderPassengerBlock block, PassengerContactInfo info) {
        this.block = block;
        this.contactInfo = info;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any button index triggers the add, because i is never examined.
        if (!PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "42b6616f7f107a4f54ab943bdf99a199", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            // There is no duplicate check here, so two clicks add the contact twice.
            // selectedPassengers must be non-null at this point or the add throws.
            this.block.view.getModel().selectedPassengers.add(this.contactInfo);
            // The event is posted only after the add, so subscribers see the updated list; it
            // carries a null payload.
            RipperEventUtils.postEvent(this.block.getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_APPEND_PASSENGER_EVENT", (Object) null);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "42b6616f7f107a4f54ab943bdf99a199", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
    }
}
