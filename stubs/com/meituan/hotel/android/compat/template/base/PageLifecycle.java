// Stand-in for the host app's paged-list template (com.meituan.hotel.android.compat.template),
// which no registry serves: a data source that loads when its page resumes (and on a reload) and
// stops when the page pauses.
package com.meituan.hotel.android.compat.template.base;

public interface PageLifecycle extends PageDataSource {
    void onResume();

    void onPause();
}
