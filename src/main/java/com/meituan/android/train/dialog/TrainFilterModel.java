/*
 * Holds a filter dialog's state: for each filter key, the option strings read from a shared
 * RipperModel and a parallel boolean array of ticked options. bindModel must run first, since it
 * is the only method that fills this state. It reads the key list, the title list and one BitSet
 * per key from the store, then copies those bits into fresh boolean arrays. UI toggles go through
 * saveValue and are read back by checkValue, hasChanges and getSubOptions, and reset clears them
 * locally. clearSelection writes the flags back into the stored BitSets and posts a change event,
 * and refresh nulls every field.
 */
package com.meituan.android.train.dialog;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TrainFilterModel implements DialogContracts.DirectConnectPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filter keys in store order. Each key is also the store entry holding that filter's options
     * and the key into both maps. It is empty until bindModel succeeds and null after refresh.
     */
    private String[] filterKeys;
    /**
     * Display titles, index-aligned with filterKeys; bindModel checks only that this array is
     * non-empty, not that its length matches the keys.
     */
    private String[] filterTitles;
    /**
     * Option strings per filter key, as read from the store.
     */
    private Map<String, String[]> optionsByKey;
    // selection state per filter key, parallel to the option arrays
    private Map<String, boolean[]> selectionsByKey;
    /**
     * Shared store passed to bindModel; loadStatuses and clearSelection read and write it, so both
     * need it to be non-null.
     */
    private RipperModel store;

    public TrainFilterModel() {
        // Each method opens with this guard: when PatchProxy reports a redirect for the call,
        // accessDispatch runs instead and the body below is skipped, so here the fields would stay
        // uninitialised.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ddeb470492892bd51519aa4b895a714", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ddeb470492892bd51519aa4b895a714", new Class[0], Void.TYPE);
            return;
        }
        // Empty arrays and maps let reset, hasChanges and getOptions run before bindModel: they
        // find no keys, or a null lookup that getOptions turns into an empty list.
        this.filterKeys = new String[0];
        this.filterTitles = new String[0];
        this.optionsByKey = new HashMap<>();
        this.selectionsByKey = new HashMap<>();
    }

    @Override // com.meituan.android.train.dialog.DialogContracts$DirectConnectPresenter
    public void bindModel(RipperModel ripperModel) {
        if (PatchProxy.isSupport(new Object[]{ripperModel}, this, changeQuickRedirect, false, "b00987c1c4cb6e28b13989ecd9c2a645", 4611686018427387904L, new Class[]{RipperModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperModel}, this, changeQuickRedirect, false, "b00987c1c4cb6e28b13989ecd9c2a645", new Class[]{RipperModel.class}, Void.TYPE);
            return;
        }
        // The store reference is kept even when it is null or the checks below reject its data.
        this.store = ripperModel;
        if (this.store != null) {
            String[] strArr = this.store.get("TrainInfoFilterModel.FILTER_KEY", String[].class);
            String[] strArr2 = this.store.get("TrainInfoFilterModel.FILTER_KEY_TITLE", String[].class);
            BitSet[] loadStatuses = loadStatuses();
            // A missing or empty key or title list, or a status count that differs from the key
            // count, returns early; filterKeys and filterTitles then keep their earlier values.
            if (strArr == null || strArr.length == 0 || strArr2 == null || strArr2.length == 0 || loadStatuses == null || loadStatuses.length != strArr.length) {
                return;
            }
            for (int i = 0; i < strArr.length; i++) {
                String str = strArr[i];
                // Example: for key "a" holding ["x","y","z"] with only bit 1 set in its BitSet,
                // the flags become [false, true, false].
                String[] strArr3 = this.store.get(str, String[].class);
                this.optionsByKey.put(str, strArr3);
                this.selectionsByKey.put(str, createSelections(strArr3.length));
                copyBits(this.selectionsByKey.get(str), loadStatuses[i]);
            }
            // Keys and titles are assigned only after every key has its arrays, so each key in
            // filterKeys has an entry in both maps.
            this.filterKeys = strArr;
            this.filterTitles = strArr2;
        }
    }

    /**
     * Returns an all-false array of the given length; zero or a negative length gives an empty
     * array rather than the exception a negative array size throws.
     */
    private boolean[] createSelections(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "4d3e91a79bfd1d0aa0002bc1796d5cf4", 4611686018427387904L, new Class[]{Integer.TYPE}, boolean[].class)) {
            return (boolean[]) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "4d3e91a79bfd1d0aa0002bc1796d5cf4", new Class[]{Integer.TYPE}, boolean[].class);
        } else if (i > 0) {
            boolean[] zArr = new boolean[i];
            for (int i2 = 0; i2 < i; i2++) {
                zArr[i2] = false;
            }
            return zArr;
        } else {
            return new boolean[0];
        }
    }

    /**
     * Copies the first zArr.length bits into zArr; bits past that length are ignored, and bits
     * never set read as false through BitSet.get.
     */
    private void copyBits(boolean[] zArr, BitSet bitSet) {
        if (PatchProxy.isSupport(new Object[]{zArr, bitSet}, this, changeQuickRedirect, false, "7c45b383efc5964d8b8b46a6bcb4d240", 4611686018427387904L, new Class[]{boolean[].class, BitSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{zArr, bitSet}, this, changeQuickRedirect, false, "7c45b383efc5964d8b8b46a6bcb4d240", new Class[]{boolean[].class, BitSet.class}, Void.TYPE);
            return;
        }
        for (int i = 0; i < zArr.length; i++) {
            zArr[i] = bitSet.get(i);
        }
    }

    @Override // com.meituan.android.train.dialog.DialogContracts$DirectConnectPresenter
    public void saveValue(String str, String str2, boolean z) {
        if (PatchProxy.isSupport(new Object[]{str, str2, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e88208fe619733e95ec6f3e159288f4b", 4611686018427387904L, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e88208fe619733e95ec6f3e159288f4b", new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        String[] strArr = this.optionsByKey.get(str);
        boolean[] zArr = this.selectionsByKey.get(str);
        if (strArr == null || zArr == null) {
            return;
        }
        for (int i = 0; i < strArr.length; i++) {
            if (strArr[i].equals(str2) && i < zArr.length) {
                zArr[i] = z;
                return;
            }
        }
    }

    @Override // com.meituan.android.train.dialog.DialogContracts$DirectConnectPresenter
    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0309fe7f5f2bc16b0fe244a11533ea8f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0309fe7f5f2bc16b0fe244a11533ea8f", new Class[0], Void.TYPE);
        } else if (this.filterKeys != null) {
            for (String str : this.filterKeys) {
                boolean[] zArr = this.selectionsByKey.get(str);
                if (zArr != null) {
                    Arrays.fill(zArr, false);
                }
            }
        }
    }

    @Override // com.meituan.android.train.dialog.DialogContracts$DirectConnectPresenter
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a653d4d62e0c3f9457cc6e85f8aad5ca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a653d4d62e0c3f9457cc6e85f8aad5ca", new Class[0], Void.TYPE);
            return;
        }
        this.filterKeys = null;
        this.filterTitles = null;
        this.optionsByKey = null;
        this.selectionsByKey = null;
        this.store = null;
    }

    @Override // com.meituan.android.train.dialog.DialogContracts$DirectConnectPresenter
    public void clearSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ceaa20b4359794acba13e49edf46ffe9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ceaa20b4359794acba13e49edf46ffe9", new Class[0], Void.TYPE);
            return;
        }
        // Entries line up with filterKeys by index, because bindModel loaded the keys only when
        // the two lengths were equal.
        BitSet[] loadStatuses = loadStatuses();
        for (int i = 0; i < this.filterKeys.length; i++) {
            String str = this.filterKeys[i];
            boolean[] zArr = this.selectionsByKey.get(str);
            String[] strArr = this.optionsByKey.get(str);
            // A key is written only when its flag and option counts match; otherwise its BitSet
            // keeps the stored bits.
            if (zArr.length == strArr.length) {
                for (int i2 = 0; i2 < zArr.length; i2++) {
                    loadStatuses[i].set(i2, zArr[i2]);
                }
            }
        }
        this.store.put("TrainInfoFilterModel.FILTER_KEY_STATUS", loadStatuses);
        RipperEventUtils.postEvent(this.store, "TrainInfoFilterModel.FILTER_SETTING_CHANGED_EVENT", Boolean.valueOf(true));
    }

    /**
     * Reads the per-key BitSet array from the store; it needs store to be set.
     */
    private BitSet[] loadStatuses() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50eb379433d83fb59ee2e2c341f56353", 4611686018427387904L, new Class[0], BitSet[].class)) {
            return (BitSet[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50eb379433d83fb59ee2e2c341f56353", new Class[0], BitSet[].class);
        }
        return this.store.get("TrainInfoFilterModel.FILTER_KEY_STATUS", BitSet[].class);
    }

    @Override // com.meituan.android.train.dialog.DialogContracts$DirectConnectPresenter
    public boolean checkValue(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "e4273b8fd423fe459ef2c8a2bbb23d90", 4611686018427387904L, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "e4273b8fd423fe459ef2c8a2bbb23d90", new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        String[] strArr = this.optionsByKey.get(str);
        boolean[] zArr = this.selectionsByKey.get(str);
        for (int i = 0; i < strArr.length; i++) {
            if (strArr[i].equals(str2) && i < zArr.length) {
                return zArr[i];
            }
        }
        return false;
    }

    @Override // com.meituan.android.train.dialog.DialogContracts$DirectConnectPresenter
    public boolean hasChanges() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "207aac875b1d2e4e972ec52ec796b7e5", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "207aac875b1d2e4e972ec52ec796b7e5", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (this.filterKeys != null) {
            for (String str : this.filterKeys) {
                boolean[] zArr = this.selectionsByKey.get(str);
                if (zArr != null) {
                    for (boolean z : zArr) {
                        if (z) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override // com.meituan.android.train.dialog.DialogContracts$DirectConnectPresenter
    public String resolveLabel(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "7dace0465692a5aa19811b987c8bf8da", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "7dace0465692a5aa19811b987c8bf8da", new Class[]{String.class}, String.class);
        }
        for (Map.Entry<String, String[]> entry : this.optionsByKey.entrySet()) {
            for (String str2 : entry.getValue()) {
                if (str2.equals(str)) {
                    return entry.getKey();
                }
            }
        }
        return "";
    }

    @Override // com.meituan.android.train.dialog.DialogContracts$DirectConnectPresenter
    public String[] getKeys() {
        return this.filterTitles;
    }

    @Override // com.meituan.android.train.dialog.DialogContracts$DirectConnectPresenter
    public String[] getLabels() {
        return this.filterKeys;
    }

    @Override // com.meituan.android.train.dialog.DialogContracts$DirectConnectPresenter
    public List<String> getOptions(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "4e3205bc28caf55ec302fc38185a7f46", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "4e3205bc28caf55ec302fc38185a7f46", new Class[]{String.class}, List.class);
        }
        String[] strArr = this.optionsByKey.get(str);
        if (strArr != null) {
            return Arrays.asList(strArr);
        }
        return Collections.emptyList();
    }

    @Override // com.meituan.android.train.dialog.DialogContracts$DirectConnectPresenter
    public List<String> getSubOptions(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "ea4c42c0e3540d10553658d2cdb00cb0", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "ea4c42c0e3540d10553658d2cdb00cb0", new Class[]{String.class}, List.class);
        }
        ArrayList arrayList = new ArrayList();
        String[] strArr = this.optionsByKey.get(str);
        boolean[] zArr = this.selectionsByKey.get(str);
        if (strArr != null && zArr != null && strArr.length == zArr.length) {
            for (int i = 0; i < zArr.length; i++) {
                if (zArr[i]) {
                    arrayList.add(strArr[i]);
                }
            }
        }
        return arrayList;
    }
}
