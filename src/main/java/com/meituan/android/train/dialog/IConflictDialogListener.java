package com.meituan.android.train.dialog;

/**
 * Told by TrainOrderConflictDialog how the user left it.
 */
public interface IConflictDialogListener {
    void onCancelClick();

    void onAddTicketSuccess();
}
