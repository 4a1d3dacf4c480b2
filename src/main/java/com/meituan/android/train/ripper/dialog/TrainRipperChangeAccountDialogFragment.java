package com.meituan.android.train.ripper.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.train.R;

/**
 * Shown for the bound 12306 account of the order page: the account can be switched (another
 * 12306 login) or signed out. The block that opens it acts on the choice.
 */
public class TrainRipperChangeAccountDialogFragment extends DialogFragment {
    private static final String KEY_ACCOUNT = "account_12306";

    /** What the dialog asks of the block that opened it. */
    public interface AccountActionListener {
        /** The dialog is left to sign in with another account. */
        void onClose();

        void showQuitAccountDialog();
    }

    private AccountActionListener listener;

    public static TrainRipperChangeAccountDialogFragment newInstance(String account12306, AccountActionListener listener) {
        TrainRipperChangeAccountDialogFragment fragment = new TrainRipperChangeAccountDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_ACCOUNT, account12306);
        fragment.setArguments(arguments);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(32, 32, 32, 32);
        TextView account = new TextView(getContext());
        account.setText(getString(R.string.trip_train_12306_current_account, getArguments().getString(KEY_ACCOUNT)));
        content.addView(account);
        Button change = new Button(getContext());
        change.setText(R.string.trip_train_12306_change_account);
        change.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
        });
        content.addView(change);
        Button quit = new Button(getContext());
        quit.setText(R.string.trip_train_quit_account);
        quit.setOnClickListener(v -> {
            if (listener != null) {
                listener.showQuitAccountDialog();
            }
        });
        content.addView(quit);
        return content;
    }
}
