// Stand-in for the host app's paged-list template (com.meituan.hotel.android.compat.template),
// which no registry serves: the adapter a page shows while it has no data of its own.
package com.meituan.hotel.android.compat.template.base;

import android.widget.ListAdapter;

public interface PageListAdapter extends ListAdapter {
}
