// Stand-in for the host app's pull-to-refresh page fragment (com.meituan.hotel.android.compat.template),
// which no registry serves: a fragment whose content (type D) is loaded and refreshed by pulling.
package com.meituan.hotel.android.compat.template.base;

import android.support.v4.app.Fragment;

public abstract class PullToRefreshFragment<D> extends Fragment {
}
