/*
 * Records one row's spinner choice for the config dialog's adapter. The chosen spinner position is
 * translated through TrainConfigDialog's position-to-source table, and the resulting source value
 * is stored in the adapter's selectedIndexes at this listener's row, which is where the confirm
 * button later reads it.
 */
package com.meituan.android.train.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public static ChangeQuickRedirect patchRedirect;
    private final TrainConfigDialog.ConfigAdapter adapter;
    private final TrainConfigDialog.ConfigAdapter.ConfigViewHolder viewHolder;
    private final int position;

    public SpinnerSelectionListener(
            TrainConfigDialog.ConfigAdapter adapter, TrainConfigDialog.ConfigAdapter.ConfigViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // i is always 0 to 2 because the spinner lists the three visible keys; picking position 2,
        // for example, stores source value 6.
        int selectedIndex = TrainConfigDialog.getDefaultValues()[i];
        adapter.selectedIndexes[position] = selectedIndex;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
