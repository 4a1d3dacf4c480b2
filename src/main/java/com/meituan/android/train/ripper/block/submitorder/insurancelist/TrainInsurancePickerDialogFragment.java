/*
 * Shows a single-choice dialog of insurance plans for the order and reports the tapped plan to the
 * caller. newInstance stores a copy of the plan list, the passenger count and the index of the
 * plan already chosen in the fragment arguments. onCreateDialog reads them back, builds one label
 * per plan, pre-checks the plan whose package index matches, and on a tap passes the plan to the
 * listener and closes the dialog.
 */
package com.meituan.android.train.ripper.block.submitorder.insurancelist;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.meituan.android.train.request.bean.TrainInsuranceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one insurance plan of the order (or the plan that buys none): each plan with
 * its price for the passengers; the pick goes to the listener.
 */
public class TrainInsurancePickerDialogFragment extends DialogFragment {
    private static final String ARG_LIST = "insurance_list";
    private static final String ARG_COUNT = "passenger_count";
    private static final String ARG_SELECTED = "selected_package_index";

    public interface InsuranceSelectionListener {
        void onInsuranceSelected(boolean checked, boolean flagViewChanged, TrainInsuranceInfo insurance);
    }

    /**
     * Set by the caller after newInstance; while it is null a tap only closes the dialog.
     */
    public InsuranceSelectionListener listener;

    public static TrainInsurancePickerDialogFragment newInstance(List<TrainInsuranceInfo> insuranceList, int passengerCount, int orderType, String source, String selectedPackageIndex) {
        TrainInsurancePickerDialogFragment fragment = new TrainInsurancePickerDialogFragment();
        Bundle args = new Bundle();
        // A null list is stored as an empty ArrayList, so onCreateDialog can call size() safely;
        // the dialog then has no rows.
        args.putSerializable(ARG_LIST, insuranceList == null ? new ArrayList<TrainInsuranceInfo>() : new ArrayList<>(insuranceList));
        args.putInt(ARG_COUNT, passengerCount);
        args.putString(ARG_SELECTED, selectedPackageIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<TrainInsuranceInfo> list = (List<TrainInsuranceInfo>) getArguments().getSerializable(ARG_LIST);
        // Kept at least 1, so a count of 0 still reads "x 1".
        int count = Math.max(1, getArguments().getInt(ARG_COUNT));
        String selected = getArguments().getString(ARG_SELECTED);
        String[] items = new String[list.size()];
        // Stays -1, meaning no row checked, when selected is null or matches no plan.
        int checkedItem = -1;
        for (int i = 0; i < list.size(); i++) {
            TrainInsuranceInfo info = list.get(i);
            String name = TextUtils.isEmpty(info.getPackageName()) ? info.getTitle() : info.getPackageName();
            // For a plan named "A" with price 5 and count 2 the label is "A  ¥5 x 2"; the no-buy
            // plan shows only its name.
            items[i] = info.getId() == TrainInsuranceInfo.NOBUY_PKG_ID ? name : name + "  ¥" + info.getPrice() + " x " + count;
            // If several plans share the selected index, the last one is checked.
            if (selected != null && TextUtils.equals(selected, info.getPackageIndex())) {
                checkedItem = i;
            }
        }
        return new AlertDialog.Builder(getActivity()).setSingleChoiceItems(items, checkedItem, (dialog, which) -> {
            TrainInsuranceInfo info = list.get(which);
            if (listener != null) {
                // checked is false only for the no-buy plan; flagViewChanged is always true from
                // this dialog.
                listener.onInsuranceSelected(info.getId() != TrainInsuranceInfo.NOBUY_PKG_ID, true, info);
            }
            dialog.dismiss();
        }).create();
    }
}
