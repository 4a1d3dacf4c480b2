package com.meituan.android.train.fragment.voucher;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.NumberFormatUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.param.TrainVerifyVoucherParam;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.hotel.android.compat.passport.UserManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The bar under the voucher list (R.id.result of the voucher page): a voucher code can be bound to
 * the user, after which the list is loaded again; the picked voucher's amount shows beside the
 * button that takes it back to the order.
 */
public class TrainVoucherSelectResultFragment extends Fragment {
    /** The voucher page, which returns the picked voucher. */
    public interface ResultListener {
        void finishWithResult();
    }

    private TextView resultText;
    private EditText codeInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bindRow = new LinearLayout(getContext());
        codeInput = new EditText(getContext());
        codeInput.setHint(R.string.trip_train_voucher_code_hint);
        bindRow.addView(codeInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button bind = new Button(getContext());
        bind.setText(R.string.trip_train_voucher_bind);
        bind.setOnClickListener(v -> bindCode(codeInput.getText().toString().trim()));
        bindRow.addView(bind);
        bar.addView(bindRow);
        LinearLayout resultRow = new LinearLayout(getContext());
        resultText = new TextView(getContext());
        resultRow.addView(resultText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button confirm = new Button(getContext());
        confirm.setText(R.string.trip_train_confirm);
        confirm.setOnClickListener(v -> {
            if (getActivity() instanceof ResultListener) {
                ((ResultListener) getActivity()).finishWithResult();
            }
        });
        resultRow.addView(confirm);
        bar.addView(resultRow);
        return bar;
    }

    /** Clears the shown amount when no voucher is picked. */
    public void updateResult(int selectedCount) {
        if (selectedCount == 0 && resultText != null) {
            resultText.setText("");
        }
    }

    /** Shows the amount off of the voucher just picked (value in hundredths), or clears it. */
    public void showSelectedValue(long value, boolean selected) {
        if (resultText != null) {
            resultText.setText(selected ? getString(R.string.trip_train_voucher_selected_value, NumberFormatUtils.format(value / 100.0, "0.##")) : "");
        }
    }

    private void bindCode(String code) {
        if (TextUtils.isEmpty(code) || getContext() == null) {
            return;
        }
        TrainRestAdapter.getInstance(getContext()).bindVoucher(UserManager.getInstance(getContext()).getToken(getContext()),
                new TrainVerifyVoucherParam(code), TrainAgentUtils.getAgentName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!isAdded()) {
                        return;
                    }
                    codeInput.setText("");
                    ToastUtils.showToast(getActivity(), getString(R.string.trip_train_voucher_bound));
                    Fragment list = getFragmentManager().findFragmentById(R.id.list);
                    if (list instanceof TrainVoucherListFragment) {
                        ((TrainVoucherListFragment) list).onRetry();
                    }
                }, error -> {
                    // A refused code comes back as the server's message at the root of the error.
                    Throwable root = error;
                    while (root.getCause() != null) {
                        root = root.getCause();
                    }
                    if (isAdded()) {
                        ToastUtils.showToast(getActivity(), TextUtils.isEmpty(root.getMessage()) ? error.getMessage() : root.getMessage());
                    }
                });
    }
}
