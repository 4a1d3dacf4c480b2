// Stand-in for the host app's page template (com.meituan.hotel.android.compat.template), which no
// registry serves: what loads a PullToRefreshFragment's data.
package com.meituan.hotel.android.compat.template.base;

public interface DataLoader<D> {
    void setCallback(DataLoaderCallback<D> callback);

    /** Loads the data; the callback gets it (or the error). */
    void requestData();

    /** Loads the data again. */
    void refresh();

    /** Loads the data again, as refresh does. */
    default void reload() {
        refresh();
    }
}
