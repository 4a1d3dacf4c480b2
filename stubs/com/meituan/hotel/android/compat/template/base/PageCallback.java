// Stand-in for the host app's paged-list template (com.meituan.hotel.android.compat.template),
// which no registry serves: what a page data source reports its loads to.
package com.meituan.hotel.android.compat.template.base;

public interface PageCallback {
    void onLoadFinished(Object data, Throwable error);
}
