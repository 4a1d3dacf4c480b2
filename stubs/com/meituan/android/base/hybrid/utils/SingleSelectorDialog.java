// Stand-in for the host app's single-choice sheet callback (com.meituan.android.base.hybrid.utils,
// not served by any registry).
package com.meituan.android.base.hybrid.utils;

public final class SingleSelectorDialog {
    private SingleSelectorDialog() {
    }

    public interface OnItemSelectListener {
        void onItemSelected(String selected, int index);
    }
}
