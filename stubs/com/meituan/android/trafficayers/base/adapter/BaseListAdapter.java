// Stand-in for the traffic library's list adapter base (com.meituan.android.trafficayers), which no
// registry serves: a BaseAdapter over a list, with the inflater that subclasses bind rows with. The
// host's list adapter base (compat template BaseListAdapter) holds the list and answers for it.
package com.meituan.android.trafficayers.base.adapter;

import android.content.Context;

import java.util.List;

public abstract class BaseListAdapter<T> extends com.meituan.hotel.android.compat.template.base.BaseListAdapter<T> {
    public BaseListAdapter(Context context, List<T> data) {
        super(context, data);
    }
}
