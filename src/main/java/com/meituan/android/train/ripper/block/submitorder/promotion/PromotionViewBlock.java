/*
 * Draws the promotions as a list of rows, each showing an optional tag, title and rule text.
 * createView builds the list view, while PromotionBlock creates and feeds the adapter through the
 * package-private adapter and listView fields, so both stay null until those calls happen.
 * setListVisibility does nothing before createView has run. The view starts with an empty
 * PromotionModel, so a model exists before the first order is loaded.
 */
package com.meituan.android.train.ripper.block.submitorder.promotion;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.hotel.android.compat.template.base.BaseListAdapter;
import com.meituan.android.trafficayers.views.ExpandedListView;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PromotionViewBlock extends AbstractView<PromotionModel> {
    public static ChangeQuickRedirect redirector;
    /**
     * Created by PromotionBlock on the first refresh with items and reused afterwards; null until
     * then.
     */
    PromotionAdapter adapter;
    /**
     * Set by createView. Before that it is null, which setListVisibility checks for.
     */
    ExpandedListView listView;
    private AdapterView.OnItemClickListener itemClickListener;

    public static final class PromotionAdapter extends BaseListAdapter<PromotionModel.PromotionItem> {
        public static ChangeQuickRedirect redirector;

        /**
         * The list goes to BaseListAdapter as given, so the adapter shows the model's items list.
         */
        public PromotionAdapter(Context context, List<PromotionModel.PromotionItem> list) {
            super(context, list);
            if (PatchProxy.isSupport(new Object[]{context, list}, this, redirector, false, "c599bf97fac02e7395a0ef1131d83e6d", 6917529027641081856L, new Class[]{Context.class, List.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{context, list}, this, redirector, false, "c599bf97fac02e7395a0ef1131d83e6d", new Class[]{Context.class, List.class}, void.class);
            }
        }

        @Override // android.widget.Adapter
        public final View getView(int i, View view, ViewGroup viewGroup) {
            View view2;
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), view, viewGroup}, this, redirector, false, "f2d2b1514c21ca5abb74d075e071df3e", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), view, viewGroup}, this, redirector, false, "f2d2b1514c21ca5abb74d075e071df3e", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // Reuses the row passed in when there is one and reads its holder from the tag. It
            // inflates a fresh row with a new holder only when no row is passed.
            PromotionModel.PromotionItem promotionItem = getItem(i);
            PromotionItemViewHolder promotionItemViewHolder = null;
            if (view == null) {
                // Inflated without a parent, so the root's layout parameters from the XML are not
                // applied at this point.
                view2 = inflater.inflate(R.layout.trip_train_layout_promotion_info_item, null);
                promotionItemViewHolder = new PromotionItemViewHolder();
                promotionItemViewHolder.tagView = (TextView) view2.findViewById(R.id.promotion_tag);
                promotionItemViewHolder.titleView = (TextView) view2.findViewById(R.id.promotion_title);
                promotionItemViewHolder.contentView = (TextView) view2.findViewById(R.id.promotion_content);
                view2.setTag(promotionItemViewHolder);
            } else {
                view2 = view;
            }
            // The holder is still null here only for a recycled row, whose holder was stored as
            // its tag when that row was first inflated.
            if (promotionItemViewHolder == null) {
                promotionItemViewHolder = (PromotionItemViewHolder) view.getTag();
            }
            // Each field sets visibility in both branches because rows are recycled. A row that
            // showed a tag for one promotion must hide it when reused for a promotion whose tag is
            // empty.
            if (TextUtils.isEmpty(promotionItem.tag)) {
                promotionItemViewHolder.tagView.setVisibility(View.GONE);
            } else {
                promotionItemViewHolder.tagView.setVisibility(View.VISIBLE);
                promotionItemViewHolder.tagView.setText(promotionItem.tag);
            }
            if (TextUtils.isEmpty(promotionItem.title)) {
                promotionItemViewHolder.titleView.setVisibility(View.GONE);
            } else {
                promotionItemViewHolder.titleView.setVisibility(View.VISIBLE);
                promotionItemViewHolder.titleView.setText(promotionItem.title);
            }
            // The rule text fills the content view; a null or empty rule hides it.
            if (TextUtils.isEmpty(promotionItem.rule)) {
                promotionItemViewHolder.contentView.setVisibility(View.GONE);
            } else {
                promotionItemViewHolder.contentView.setVisibility(View.VISIBLE);
                promotionItemViewHolder.contentView.setText(promotionItem.rule);
            }
            return view2;
        }

        final class PromotionItemViewHolder {
            public TextView contentView;
            public TextView tagView;
            public TextView titleView;

            public PromotionItemViewHolder() {
            }
        }
    }

    public PromotionViewBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, redirector, false, "23a3df8ebd3e47fafd91747bac9e3e0f", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, redirector, false, "23a3df8ebd3e47fafd91747bac9e3e0f", new Class[]{Context.class}, void.class);
        } else {
            // A null list gives a model with no items, so the view starts empty.
            setModel(new PromotionModel(null));
        }
    }

    @Override // com.meituan.android.train.base.ripper.block.AbstractView
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, redirector, false, "5eac534c9b2ee3f009e39882e558d8d5", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, redirector, false, "5eac534c9b2ee3f009e39882e558d8d5", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.listView = new ExpandedListView(this.context);
        this.listView.setExpanded(true);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and height from content, with a
        // 10dp bottom margin converted to pixels for the device.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, 0, 0, ScreenUtils.dp2px(this.context, 10.0f));
        this.listView.setLayoutParams(layoutParams);
        this.listView.setBackgroundResource(R.color.trip_train_transparent);
        // A zero divider height removes the lines between rows.
        this.listView.setDividerHeight(0);
        // The listener is attached only if one is already set when the view is created.
        if (this.itemClickListener != null) {
            this.listView.setOnItemClickListener(this.itemClickListener);
        }
        return this.listView;
    }

    @Override // com.meituan.android.train.base.ripper.block.AbstractView
    public final void onBindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, redirector, false, "5316139716f0adfed29ba338a6c04dde", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, redirector, false, "5316139716f0adfed29ba338a6c04dde", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else {
            // Adds nothing to the base binding apart from the patch check.
            super.onBindView(view, bundle, viewGroup);
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE. A call made before
     * createView is dropped, not kept for later.
     */
    public final void setListVisibility(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, redirector, false, "c652d0b9a57f16c21ede893428fc9a76", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, redirector, false, "c652d0b9a57f16c21ede893428fc9a76", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.listView != null) {
            this.listView.setVisibility(i);
        }
    }
}
