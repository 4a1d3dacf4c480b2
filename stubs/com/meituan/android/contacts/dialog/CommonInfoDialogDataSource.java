// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.dialog;

import java.util.List;

/** Gets the items picked on a list page. */
public interface CommonInfoDialogDataSource<T> {
    void onSelectedInfo(List<T> selected);
}
