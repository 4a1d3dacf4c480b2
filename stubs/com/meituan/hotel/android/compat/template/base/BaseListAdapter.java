// Stand-in for the host app's list adapter base (com.meituan.hotel.android.compat.template), which
// no registry serves: a BaseAdapter over a list of items that subclasses bind in getView.
package com.meituan.hotel.android.compat.template.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs a BaseAdapter with a list: a null list counts as empty, out-of-range positions give null,
 * and item ids are positions.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> dataList;
    protected Context context;
    protected LayoutInflater inflater;

    public BaseListAdapter() {
    }

    public BaseListAdapter(List<T> data) {
        this.dataList = data;
    }

    public BaseListAdapter(Context context, List<T> data) {
        this(data);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public List<T> getData() {
        return dataList;
    }

    public void setData(List<T> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data == null) {
            return;
        }
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList == null || position < 0 || position >= dataList.size() ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
