// Stand-in for the host app's page template (com.meituan.hotel.android.compat.template): told when
// a DataLoader has loaded (data, or null and the error).
package com.meituan.hotel.android.compat.template.base;

public interface DataLoaderCallback<D> {
    void onLoadResult(D data, Throwable error);
}
