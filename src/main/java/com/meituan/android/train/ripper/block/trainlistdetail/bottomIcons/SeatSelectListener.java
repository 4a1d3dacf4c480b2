/*
 * Carries on an icon tap after the user picks a seat in TrainSeatListDialog, holding the block,
 * icon id and URL captured when the dialog opened. It stores the seat on the block and replays
 * onIconClick at once when logged in; otherwise it leaves the id and URL pending for the login
 * callback.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.bottomIcons;

import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SeatSelectListener implements TrainSeatListDialog.OnSeatSelectListener {
    public static ChangeQuickRedirect quickRedirect;
    public final BottomIconsBlock iconsBlock;
    public final String redirectUrl;
    public final int iconId;

    public SeatSelectListener(BottomIconsBlock bottomIconsBlock, int i, String str) {
        this.iconsBlock = bottomIconsBlock;
        this.iconId = i;
        this.redirectUrl = str;
    }

    @Override // com.meituan.android.train.ripper.block.trainlistdetail.bottomIcons.TrainSeatListDialog.OnSeatSelectListener
    public final void onSeatSelected(Seat seat) {
        if (PatchProxy.isSupport(new Object[]{seat}, this, quickRedirect, false, "93fb75c271f3973ceb412b523e4908b9", 4611686018427387904L, new Class[]{Seat.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{seat}, this, quickRedirect, false, "93fb75c271f3973ceb412b523e4908b9", new Class[]{Seat.class}, Void.TYPE);
            return;
        }
        // The seat is set before the login check, so the replayed click finds it whether it runs
        // now or after login.
        this.iconsBlock.selectedSeat = seat;
        if (this.iconsBlock.ensureLoggedIn()) {
            this.iconsBlock.onIconClick(this.redirectUrl, this.iconId);
            return;
        }
        // These are the same pending fields that onIconClick fills; the login callback reads them
        // once login succeeds.
        this.iconsBlock.pendingIconId = this.iconId;
        this.iconsBlock.pendingUrl = this.redirectUrl;
    }
}
