// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.dialog;

/** Gets the picked items, and the count while picking. */
public interface CommonInfoListener<T> extends CommonInfoDialogDataSource<T> {
    void onCountChanged(int count);
}
