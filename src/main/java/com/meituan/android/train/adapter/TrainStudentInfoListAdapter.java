/*
 * Adapts one mixed list into three row kinds: String entries are section titles,
 * TrainStudentInfoListResult.SuggestBean entries are suggestions, and every other entry is treated
 * as a TrainStudentInfoListResult.InfoBean. getItemViewType sorts entries by runtime type, and
 * getView inflates and fills a row for each kind. Both non-title kinds share one layout and set
 * its single text view from getName.
 */
package com.meituan.android.train.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.passenger.TrainStudentInfoListResult;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class TrainStudentInfoListAdapter extends BaseAdapter {

	public static ChangeQuickRedirect changeQuickRedirect;
	private LayoutInflater inflater;
	/**
	 * Must hold only Strings, SuggestBeans and InfoBeans, because any other object falls through
	 * to the InfoBean cast in getView and fails there; a null list makes getCount fail.
	 */
	private List<Object> items;

	public TrainStudentInfoListAdapter(Context context, List<Object> items) {
		if (PatchProxy.isSupport(new Object[]{context, items}, this, changeQuickRedirect, false, "c5bad4eda2f2809f2b56e68be6494ba3", 6917529027641081856L, new Class[]{Context.class, List.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{context, items}, this, changeQuickRedirect, false, "c5bad4eda2f2809f2b56e68be6494ba3", new Class[]{Context.class, List.class}, void.class);
			return;
		}
		// Stored as given, and getCount and getItem read it on every call.
		this.items = items;
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		Transformer.collectInflater("com.meituan.android.train.adapter.TrainStudentInfoListAdapter", layoutInflater);
		this.inflater = layoutInflater;
	}

    /**
     * Matches the three values getItemViewType returns (0, 1 and 2), which the list uses so that
     * it only hands back a recycled view of the same kind.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "478b54e4d701287bd3e1936b5485c6a1", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "478b54e4d701287bd3e1936b5485c6a1", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // A String is a title (0) and a SuggestBean is a suggestion (2); anything else, including
        // a null entry, gets 1.
        if (getItem(position) instanceof String) {
            // title
            return 0;
        }
        if (getItem(position) instanceof TrainStudentInfoListResult.SuggestBean) {
            return 2;
        }
        return 1;
    }

	@Override
	public int getCount() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d69b586506b2b1d7adfb57dd3778d103", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d69b586506b2b1d7adfb57dd3778d103", new Class[0], Integer.TYPE)).intValue() : this.items.size();
	}

	@Override
	public Object getItem(int position) {
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "da993326b565076b04b75c644a14cc6a", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class) ? PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "da993326b565076b04b75c644a14cc6a", new Class[]{Integer.TYPE}, Object.class) : this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when entries before it are added
		// or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "4a1a342f4d9788901f6e72f35470f644", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "4a1a342f4d9788901f6e72f35470f644", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
		// holding type is title
		if (getItemViewType(position) == 0) {
            // Title rows always inflate a fresh view and never reuse convertView. An empty or null
            // title shows blank text.
            convertView = inflater.inflate(R.layout.trip_train_citylist_letter_title_item, parent, false);
            TextView letter = (TextView) convertView.findViewById(R.id.citylist_letter_textview);
            letter.setText(TextUtils.isEmpty((String) getItem(position)) ? "" : (String) getItem(position));
        } else if ((getItemViewType(position) == 2)) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.trip_train_citylist_item, parent, false);
            }
            TextView suggestNameText = (TextView) convertView.findViewById(R.id.city_list_textview);
            final TrainStudentInfoListResult.SuggestBean item = (TrainStudentInfoListResult.SuggestBean) getItem(position);
            suggestNameText.setText(item.getName());
		} else {
            // Same layout and text view as the suggestion rows; only the bean type that supplies
            // the name differs.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.trip_train_citylist_item, parent, false);
            }
            TextView cityNameText = (TextView) convertView.findViewById(R.id.city_list_textview);
            final TrainStudentInfoListResult.InfoBean item = (TrainStudentInfoListResult.InfoBean) getItem(position);
            cityNameText.setText(item.getName());
		}
		return convertView;
	}
}
