package com.meituan.android.train.ripper.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.model.WhiteBoard;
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
        StringBuilder message = new StringBuilder("确定取消订单吗？正在占的座位将被释放。");
        if (args != null && !TextUtils.isEmpty(args.getString("EXTRA_DIALOG_HOLD_SEAT_COUPON_VALUE"))) {
            message.append("\nThe coupon of ").append(args.getString("EXTRA_DIALOG_HOLD_SEAT_COUPON_VALUE")).append(" will be lost.");
        }
        if (args != null && args.getBoolean("EXTRA_DIALOG_HOLD_SEAT_CAN_GET_SEAT_ONLINE")) {
            message.append("\nYou can still choose seats online for this train.");
        }
        return new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setNegativeButton("暂不取消", (dialog, which) -> dismiss())
                .setPositiveButton("取消订单", (dialog, which) -> {
                    if (presenter != null) {
                        presenter.cancelHoldSeat();
                    }
                })
                .create();
    }
}
