// Stand-in for the host app's paged-list template (com.meituan.hotel.android.compat.template),
// which no registry serves: the source that a PullToRefreshListFragment loads its page from.
package com.meituan.hotel.android.compat.template.base;

public interface PageDataSource {
    void setCallback(PageCallback callback);
}
