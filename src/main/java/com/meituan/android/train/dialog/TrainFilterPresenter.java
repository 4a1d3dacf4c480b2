/*
 * Relays a filter dialog's view events to a TrainFilterModel it creates and pushes the results
 * back to the DirectConnectView. showModel binds the store into the model. onDestroy then fills
 * the view with each non-empty filter's title, options and ticked options, and attachView toggles
 * the option whose text was tapped. onAttach clears the ticks and disables confirm, onStart writes
 * the ticks to the store and dismisses the dialog, and onStop nulls the model and view. Confirm is
 * enabled whenever at least one option is ticked.
 */
package com.meituan.android.train.dialog;

import android.view.View;
import android.widget.TextView;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class TrainFilterPresenter implements DialogContracts.ConfigItemListener {
    /**
     * Fixed tables set by the static block: fieldLabels is index-aligned with fieldKeys,
     * trainTypes lists four train categories and timeRanges splits the day into four six-hour
     * ranges.
     */
    public static String[] fieldKeys;
    public static String[] fieldLabels;
    public static String[] timeRanges;
    public static String[] trainKeys;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String[] trainTypes;
    /**
     * Created in the constructor and nulled in onStop, so the methods that use it must run between
     * the two.
     */
    private DialogContracts.DirectConnectPresenter model;
    private DialogContracts.DirectConnectView view;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "edf4284b0518d24b4cfdeca815de3ef6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "edf4284b0518d24b4cfdeca815de3ef6", new Class[0], Void.TYPE);
        } else {
            trainKeys = new String[]{"trainCode", "startTime"};
            trainTypes = new String[]{"高铁(G/C)", "动车(D)", "普通(K/Z/T)", "其他"};
            timeRanges = new String[]{"00:00-06:00", "06:00-12:00", "12:00-18:00", "18:00-24:00"};
            fieldKeys = new String[]{"startTime", "trainCode", "fromStationName", "toStationName"};
            fieldLabels = new String[]{"出发时间", "车次类型", "出发站", "到达站"};
        }
    }

    public TrainFilterPresenter(DialogContracts.DirectConnectView directConnectView) {
        if (PatchProxy.isSupport(new Object[]{directConnectView}, this, changeQuickRedirect, false, "ed692c5ea575a7cdf1c7c41f30962b4a", 6917529027641081856L, new Class[]{DialogContracts.DirectConnectView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{directConnectView}, this, changeQuickRedirect, false, "ed692c5ea575a7cdf1c7c41f30962b4a", new Class[]{DialogContracts.DirectConnectView.class}, Void.TYPE);
            return;
        }
        // The model starts empty; option-related calls have data only after showModel binds a
        // store.
        this.view = directConnectView;
        this.model = new TrainFilterModel();
    }

    @Override // com.meituan.android.train.dialog.DialogContracts$ConfigItemListener
    public void onAttach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a873b574bbc842c0b0c37697757e741f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a873b574bbc842c0b0c37697757e741f", new Class[0], Void.TYPE);
            return;
        }
        // Clears ticks locally only; the store keeps its bits, and confirm stays disabled until a
        // tap or onDestroy re-evaluates it.
        this.model.reset();
        this.view.showProgress();
        this.view.setConfirmEnabled(false);
    }

    @Override // com.meituan.android.train.dialog.DialogContracts$ConfigItemListener
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f73cac59c7fe13609238ff8481c8cce2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f73cac59c7fe13609238ff8481c8cce2", new Class[0], Void.TYPE);
            return;
        }
        // The ticks are written to the store and the change event posted before the dialog is
        // dismissed.
        this.model.clearSelection();
        this.view.dismiss();
    }

    @Override // com.meituan.android.train.dialog.DialogContracts$ConfigItemListener
    public void attachView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a6c1098f94ccf17e455e1078d3142494", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a6c1098f94ccf17e455e1078d3142494", new Class[]{View.class}, Void.TYPE);
        } else if (view instanceof TextView) {
            String charSequence = ((TextView) view).getText().toString();
            String resolveLabel = this.model.resolveLabel(charSequence);
            // The new flag is the inverse of the current one. Example: tapping "y" under key "a"
            // while it is unticked gives z = true, so saveValue ticks it and updateValue is
            // called. A second tap unticks it and updateTitle is called.
            boolean z = !this.model.checkValue(resolveLabel, charSequence);
            this.model.saveValue(resolveLabel, charSequence, z);
            if (z) {
                this.view.updateValue(resolveLabel, charSequence);
            } else {
                this.view.updateTitle(resolveLabel, charSequence);
            }
            // Confirm is enabled when any option under any key is ticked.
            this.view.setConfirmEnabled(this.model.hasChanges());
        }
    }

    @Override // com.meituan.android.train.dialog.DialogContracts$ConfigItemListener
    public void showModel(RipperModel ripperModel) {
        if (PatchProxy.isSupport(new Object[]{ripperModel}, this, changeQuickRedirect, false, "b47a29d9c2568e34a4604db1b4a3d8b1", 4611686018427387904L, new Class[]{RipperModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperModel}, this, changeQuickRedirect, false, "b47a29d9c2568e34a4604db1b4a3d8b1", new Class[]{RipperModel.class}, Void.TYPE);
        } else {
            // Loads keys, titles, options and stored ticks; a rejected store leaves the earlier
            // contents in place.
            this.model.bindModel(ripperModel);
        }
    }

    @Override // com.meituan.android.train.dialog.DialogContracts$ConfigItemListener
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5d220034c2b2ccb81f2c757247bbaeb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5d220034c2b2ccb81f2c757247bbaeb", new Class[0], Void.TYPE);
            return;
        }
        // The model nulls its own state before both references are dropped.
        this.model.refresh();
        this.model = null;
        this.view = null;
    }

    @Override // com.meituan.android.train.dialog.DialogContracts$ConfigItemListener
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6d392f175bdc4fed03862fc2291e030", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6d392f175bdc4fed03862fc2291e030", new Class[0], Void.TYPE);
            return;
        }
        // getLabels yields the filter keys and getKeys the titles. They must have equal length, or
        // no pairs are shown at all.
        String[] labels = this.model.getLabels();
        String[] keys = this.model.getKeys();
        if (labels != null && keys != null && labels.length == keys.length) {
            for (int i = 0; i < labels.length; i++) {
                List<String> options = this.model.getOptions(labels[i]);
                // Filters with no options are skipped, so neither their title nor their options
                // reach the view.
                if (!options.isEmpty()) {
                    this.view.showPair(labels[i], keys[i]);
                    this.view.showOptions(labels[i], options, this.model.getSubOptions(labels[i]));
                }
            }
        }
        // Runs even when no pairs were shown, so the confirm state matches the current ticks.
        this.view.setConfirmEnabled(this.model.hasChanges());
    }
}
