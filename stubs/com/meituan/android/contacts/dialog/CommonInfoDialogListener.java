// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.dialog;

/** Gets the picked items. */
public interface CommonInfoDialogListener<T> extends CommonInfoDialogDataSource<T> {
}
