/*
 * Shows the rows of a PayChannelList in a list view. Each call asks the list for getItems again,
 * so the row count and the rows follow the list's mode and any reordering or selection change made
 * on that same instance. getView inflates a row and caches its child views in a ViewHolder tag
 * only when it is not given a recycled view. It then fills the title, subtitle, selection mark,
 * icon and divider margin from the ChannelItem at that position. Every patched method first asks
 * PatchProxy whether a patch handles the call and, if one does, returns the dispatched result
 * instead of running the body.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2.paychannel;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.train.R;
import com.meituan.android.train.ripper.block.submitorder.submit2.paychannel.PayChannelList.ChannelItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayChannelAdapter extends BaseAdapter {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Held by reference, not copied, so changes made through moveToFront or clearSelection appear
     * on the next bind; getCount and getItem treat null as an empty list.
     */
    private PayChannelList channels;

    public PayChannelAdapter(final PayChannelList channels) {
        if (PatchProxy.isSupport(new Object[]{channels}, this, patchRedirect, false, "24181728a4a4b911a4e433765594f866", 6917529027641081856L, new Class[]{PayChannelList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{channels}, this, patchRedirect, false, "24181728a4a4b911a4e433765594f866", new Class[]{PayChannelList.class}, Void.TYPE);
        } else {
            this.channels = channels;
        }
    }

    @Override
    public final Object getItem(final int i) {
        // Returns null rather than throwing for a negative or too-large index, a null list or an
        // empty item list; with two items, getItem(2) and getItem(-1) both give null.
        return PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, "ade6a6dc051d88fd84ef3b61ffda3a6d", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class) ? PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, "ade6a6dc051d88fd84ef3b61ffda3a6d", new Class[]{Integer.TYPE}, Object.class) : i >= 0 && channels != null && !com.meituan.android.trafficayers.utils.CollectionUtils.isEmpty(channels.getItems()) && i < channels.getItems().size() ? channels.getItems().get(i) : null;
    }

    @Override
    public final int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d9eea2cd19a0cbba97b00fcb8e704b8f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d9eea2cd19a0cbba97b00fcb8e704b8f", new Class[0], Integer.TYPE)).intValue();
        }
        // A null list or a null item list counts as zero rows, so the list view shows nothing
        // instead of failing.
        if (channels == null || channels.getItems() == null) {
            return 0;
        }
        return channels.getItems().size();
    }

    @Override
    public final long getItemId(final int i) {
        // The position itself serves as the id, so after moveToFront the same id names a different
        // row.
        return i;
    }

    @Override
    public final View getView(final int i, final View view, final ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), view, viewGroup}, this, patchRedirect, false, "89c7ec04e4e30e0c731e56024358f916", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), view, viewGroup}, this, patchRedirect, false, "89c7ec04e4e30e0c731e56024358f916", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        View inflate = view;
        if (view == null) {
            // A ViewHolder is built only for freshly inflated rows; a recycled view keeps the
            // holder set on its tag when it was first inflated.
            inflate = LayoutInflater.from(viewGroup.getContext().getApplicationContext()).inflate(R.layout.trip_train_item_grab_submit_card_list, null);
            ViewHolder viewHolder = new ViewHolder();
            if (PatchProxy.isSupport(new Object[]{inflate, viewHolder}, this, patchRedirect, false, "2d3b2cd865dcdfdbf6eb4d4fab0a5cdd", 4611686018427387904L, new Class[]{View.class, ViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{inflate, viewHolder}, this, patchRedirect, false, "2d3b2cd865dcdfdbf6eb4d4fab0a5cdd", new Class[]{View.class, ViewHolder.class}, Void.TYPE);
            } else {
                viewHolder.icon = (ImageView)inflate.findViewById(R.id.trip_train_grab_pay_card_item_iv_icon);
                viewHolder.titleView = (TextView)inflate.findViewById(R.id.trip_train_grab_pay_card_item_tv_black);
                viewHolder.subtitleView = (TextView)inflate.findViewById(R.id.trip_train_grab_pay_card_item_tv_gray);
                viewHolder.selectView = inflate.findViewById(R.id.trip_train_grab_pay_card_item_iv_select);
                viewHolder.dividerView = inflate.findViewById(R.id.trip_train_grab_pay_card_item_v_divider);
                inflate.setTag(viewHolder);
            }
        }
        // Binding is skipped when the position has no item or the view carries no ViewHolder tag,
        // and such a row is returned unchanged.
        if (getItem(i) != null && inflate.getTag() != null && (inflate.getTag() instanceof ViewHolder)) {
            final ViewHolder viewHolder2 = (ViewHolder)inflate.getTag();
            final ChannelItem channelItem = (ChannelItem) getItem(i);
            if (PatchProxy.isSupport(new Object[]{viewHolder2, channelItem}, this, patchRedirect, false, "a974fa705c0ccf4ad541d8e1d5189109", 4611686018427387904L, new Class[]{ViewHolder.class, ChannelItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder2, channelItem}, this, patchRedirect, false, "a974fa705c0ccf4ad541d8e1d5189109", new Class[]{ViewHolder.class, ChannelItem.class}, Void.TYPE);
            } else {
                // Each visibility below is set in both branches because a row recycled from
                // another position would otherwise keep that position's shown or hidden state.
                viewHolder2.titleView.setText(channelItem.title);
                // A null or empty subtitle removes the
                // line rather than leaving a blank gap.
                if (TextUtils.isEmpty(channelItem.subtitle)) {
                    viewHolder2.subtitleView.setVisibility(View.GONE);
                } else {
                    viewHolder2.subtitleView.setVisibility(View.VISIBLE);
                    viewHolder2.subtitleView.setText(channelItem.subtitle);
                }
                if (channelItem.selected) {
                    viewHolder2.selectView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder2.selectView.setVisibility(View.GONE);
                }
                // An iconRes of -1 means no icon: ChannelItem defaults to it and createChannelItem
                // sets it, so rows built from server entries show no image.
                if (channelItem.iconRes != -1) {
                    viewHolder2.icon.setVisibility(View.VISIBLE);
                    viewHolder2.icon.setImageResource(channelItem.iconRes);
                } else {
                    viewHolder2.icon.setVisibility(View.GONE);
                }
                // The cast requires the divider's parent to be a LinearLayout. The left margin is
                // 15dp only for actionType 0 rows (channel-1 server entries) and is reset to 0 for
                // every other row, since the params belong to a view that may be recycled.
                final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)viewHolder2.dividerView.getLayoutParams();
                if (channelItem.actionType == 0) {
                    layoutParams.leftMargin = com.meituan.android.contacts.base.DisplayUtils.dp2px(15);
                } else {
                    layoutParams.leftMargin = 0;
                }
            }
        }
        return inflate;
    }

    /**
     * Caches the five child views of one row so later binds skip findViewById; getView stores it
     * as the row's tag.
     */
    private class ViewHolder {
        public ImageView icon;
        public TextView titleView;
        public TextView subtitleView;
        public View selectView;
        public View dividerView;
    }
}
