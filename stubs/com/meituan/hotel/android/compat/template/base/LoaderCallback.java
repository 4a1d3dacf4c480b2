// Stand-in for the host app's page template (com.meituan.hotel.android.compat.template), which no
// registry serves: told when a loader has loaded (data, or null and the error).
package com.meituan.hotel.android.compat.template.base;

public interface LoaderCallback<D> {
    void onLoadFinished(D data, Throwable error);
}
