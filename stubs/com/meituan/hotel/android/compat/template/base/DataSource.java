// Stand-in for the host app's page template (com.meituan.hotel.android.compat.template), which no
// registry serves: what loads a list page's data and hands it to its DataCallback.
package com.meituan.hotel.android.compat.template.base;

public interface DataSource<D> {
    void setCallback(DataCallback<D> callback);

    /** Loads the data. */
    void load();

    /** Loads the data again. */
    void reload();
}
