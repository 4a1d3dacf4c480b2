/*
 * Builds a non-cancelable alert from the OrderConflictInfo in the arguments. onCreateDialog joins
 * the message, detail blocks and special note into one text and maps the server's actions onto the
 * alert's buttons, each of which calls onAction. onAction turns an action into an intent, from its
 * redirect URL or its type, using the entry info and paper flag kept in the same arguments.
 * Without an intent it calls OnConfirmListener for a search-other-train action, or else dismisses
 * and reports a cancel to IConflictDialogListener. Both listeners are public fields that the
 * caller sets and that may be null.
 */
package com.meituan.android.train.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.OrderConflictInfo;
import com.meituan.android.train.request.param.HoldSeatOrderEntryInfo;
import com.meituan.android.train.utils.TrainIntents;

import java.util.List;

/**
 * Shows an order that conflicts with the one being submitted (same passenger, same time), and
 * offers the server's actions: search another train, see the order list or detail, go to the
 * unpaid order's hold-seat page, or close.
 */
public class TrainOrderConflictDialog extends DialogFragment {
    private static final String ARG_CONFLICT = "conflict";
    private static final String ARG_ENTRY = "entry";
    private static final String ARG_PAPER = "paper";

    /** Told when the user chooses to search another train. */
    public interface OnConfirmListener {
        void onConfirm();
    }

    public OnConfirmListener listener;
    public IConflictDialogListener conflictListener;

    public static TrainOrderConflictDialog newInstance(OrderConflictInfo conflictInfo, HoldSeatOrderEntryInfo entryInfo, boolean isPaperOrOnline) {
        TrainOrderConflictDialog dialog = new TrainOrderConflictDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CONFLICT, conflictInfo);
        args.putSerializable(ARG_ENTRY, entryInfo);
        args.putBoolean(ARG_PAPER, isPaperOrOnline);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        OrderConflictInfo info = (OrderConflictInfo) getArguments().getSerializable(ARG_CONFLICT);
        // Example: message M and one detail with title T, depart date D, station S and passengers
        // [A, B] give M, a blank line, T, then "D S", then "A, B"; a null message or title adds
        // nothing.
        StringBuilder message = new StringBuilder(info.getMessage() == null ? "" : info.getMessage());
        if (info.getDetailInfos() != null) {
            for (OrderConflictInfo.DetailInfosBean detail : info.getDetailInfos()) {
                message.append("\n\n").append(detail.detailTitle == null ? "" : detail.detailTitle);
                if (detail.departDate != null) {
                    // The station line appears only when departDate is set, so a station without a
                    // date is not shown.
                    message.append('\n').append(detail.departDate).append(' ').append(detail.fromStationName == null ? "" : detail.fromStationName);
                }
                if (detail.passengers != null && !detail.passengers.isEmpty()) {
                    message.append('\n').append(TextUtils.join(", ", detail.passengers));
                }
            }
        }
        if (!TextUtils.isEmpty(info.getSpecialNote())) {
            message.append("\n\n").append(info.getSpecialNote());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(info.getTitle()).setMessage(message);
        List<OrderConflictInfo.ActionsBean> actions = info.getActions();
        // With no actions, a single acknowledge button runs onAction(null), which dismisses the
        // dialog and reports a cancel.
        if (actions == null || actions.isEmpty()) {
            builder.setPositiveButton(R.string.trip_train_i_know_it, (d, which) -> onAction(null));
        } else {
            // An alert dialog has three button slots: the last action is the main one.
            int[] slots = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
            // Actions are taken from the end: for [A, B, C, D], D goes to positive, C to negative,
            // B to neutral, and A gets no button.
            for (int i = 0; i < actions.size() && i < slots.length; i++) {
                final OrderConflictInfo.ActionsBean action = actions.get(actions.size() - 1 - i);
                DialogInterface.OnClickListener click = (d, which) -> onAction(action);
                if (slots[i] == DialogInterface.BUTTON_POSITIVE) {
                    builder.setPositiveButton(action.title, click);
                } else if (slots[i] == DialogInterface.BUTTON_NEGATIVE) {
                    builder.setNegativeButton(action.title, click);
                } else {
                    builder.setNeutralButton(action.title, click);
                }
            }
        }
        // Back and outside taps can't close it, so every exit goes through a button and onAction.
        setCancelable(false);
        return builder.create();
    }

    private void onAction(OrderConflictInfo.ActionsBean action) {
        // A null action counts as do-nothing.
        int type = action == null ? OrderConflictInfo.ACTION_TYPE_DO_NOTHING : action.actionType;
        Intent intent = null;
        // A redirect URL takes precedence over the action type.
        if (action != null && !TextUtils.isEmpty(action.redirectUrl)) {
            intent = TrainIntents.intentFromUrl(action.redirectUrl);
        } else if (type == OrderConflictInfo.ACTION_TYPE_GO_TO_HOLD_SEAT) {
            intent = TrainIntents.holdSeatIntent(getActivity(), (HoldSeatOrderEntryInfo) getArguments().getSerializable(ARG_ENTRY), getArguments().getBoolean(ARG_PAPER), null);
        } else if (type == OrderConflictInfo.ACTION_TYPE_GO_TO_ORDER_DETAIL) {
            HoldSeatOrderEntryInfo entry = (HoldSeatOrderEntryInfo) getArguments().getSerializable(ARG_ENTRY);
            // Without entry info, the detail intent gets an empty order id.
            intent = TrainIntents.orderDetailIntent(entry == null ? "" : entry.getHoldSeatOrderId(), true, false);
        } else if (type == OrderConflictInfo.ACTION_TYPE_GO_TO_ORDER_LIST) {
            intent = TrainIntents.orderListIntent(false);
        }
        if (intent != null) {
            // Dismissed before the activity starts; neither listener is told in this branch.
            dismissAllowingStateLoss();
            startActivity(intent);
        } else if (type == OrderConflictInfo.ACTION_TYPE_SEARCH_OTHER_TRAIN && listener != null) {
            listener.onConfirm();
        } else {
            // Reached for do-nothing, for unknown types, and for search-other-train when no
            // confirm listener is set.
            dismissAllowingStateLoss();
            if (conflictListener != null) {
                conflictListener.onCancelClick();
            }
        }
    }
}
