/*
 * Builds the message from a base string plus two optional parts read from the fragment arguments,
 * then wraps it in a two-button AlertDialog. Only presenter is read here, and nothing in this
 * class sets it or whiteBoard; both are plain fields outside the arguments, so a fragment the
 * system recreates has them null.
 */
package com.meituan.android.train.ripper.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.model.WhiteBoard;
import com.meituan.android.train.R;
import com.meituan.android.train.ripper.block.holdseat.faqblock.HoldSeatStatusBlock;

/**
 * Asks before a held-seat order is cancelled while its seats are still being held. It tells of the
 * coupon that would be lost (EXTRA_DIALOG_HOLD_SEAT_COUPON_VALUE) and whether the seats could be
 * had online instead (EXTRA_DIALOG_HOLD_SEAT_CAN_GET_SEAT_ONLINE); confirming cancels the order
 * through the presenter.
 */
public class HoldSeatCancelDialog extends DialogFragment {
    public WhiteBoard whiteBoard;
    public HoldSeatStatusBlock presenter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The coupon part and then the online-seat part are appended after the base text; with no
        // arguments only the base text shows.
        StringBuilder message = new StringBuilder(getString(R.string.trip_train_hold_seat_cancel_dialog_message));
        // A missing or empty coupon value adds nothing; any other value is formatted into the
        // coupon string.
        if (args != null && !TextUtils.isEmpty(args.getString("EXTRA_DIALOG_HOLD_SEAT_COUPON_VALUE"))) {
            message.append(getString(R.string.trip_train_hold_seat_cancel_dialog_coupon, args.getString("EXTRA_DIALOG_HOLD_SEAT_COUPON_VALUE")));
        }
        // A missing key reads as false, so the online-seat part is added only when the caller set
        // it to true.
        if (args != null && args.getBoolean("EXTRA_DIALOG_HOLD_SEAT_CAN_GET_SEAT_ONLINE")) {
            message.append(getString(R.string.trip_train_hold_seat_cancel_dialog_online_seat));
        }
        return new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setNegativeButton(R.string.trip_train_hold_seat_cancel_dialog_keep, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Keeping the order only closes the dialog; the presenter is not told.
                        dismiss();
                    }
                })
                .setPositiveButton(R.string.trip_train_hold_seat_cancel_order, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With a null presenter the tap just closes the dialog, as AlertDialog
                        // buttons do, and no order is cancelled.
                        if (presenter != null) {
                            presenter.cancelHoldSeat();
                        }
                    }
                })
                .create();
    }
}
