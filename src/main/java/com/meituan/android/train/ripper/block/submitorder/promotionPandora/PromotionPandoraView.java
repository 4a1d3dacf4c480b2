/*
 * Lists the order's promotions as rows of text under one vertical layout. onCreateView makes the
 * empty, hidden layout, and each onBindView clears it and rebuilds one row per promotion from the
 * model. PromotionItemHolder builds each row's TextView and attaches a PromotionItemClickListener
 * only when the promotion has a link. The static accessors let that listener reach the holder's
 * private context.
 */
package com.meituan.android.train.ripper.block.submitorder.promotionPandora;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.request.bean.PromotionListInfo;

/**
 * The promotions offered for this order (from the promotion service): one line each, with its tag,
 * title and description; a line with a link opens it. Hidden while there is none.
 */
public class PromotionPandoraView extends AbstractView<PromotionPandoraModel> {
    public PromotionPandoraBlock block;
    private LinearLayout listLayout;

    public PromotionPandoraView(Context context) {
        super(context);
    }

    public View onCreateView(Bundle savedInstanceState, ViewGroup parent) {
        this.listLayout = new LinearLayout(this.context);
        this.listLayout.setOrientation(LinearLayout.VERTICAL);
        // The layout stays hidden until a bind finds at least one promotion.
        this.listLayout.setVisibility(View.GONE);
        return this.listLayout;
    }

    @Override
    public void onBindView(View view, Bundle savedInstanceState, ViewGroup parent) {
        // A bind that comes before onCreateView has nothing to fill and is skipped.
        if (this.listLayout == null) {
            return;
        }
        // Rows are cleared first so repeated binds do not stack duplicate rows.
        this.listLayout.removeAllViews();
        // When the model has no promotions the whole block is hidden.
        if (CollectionUtils2.isEmpty(getModel().promotions)) {
            this.listLayout.setVisibility(View.GONE);
            return;
        }
        this.listLayout.setVisibility(View.VISIBLE);
        for (PromotionListInfo.PromotionBaseInfo info : getModel().promotions) {
            this.listLayout.addView(new PromotionItemHolder(this.context, info).itemView);
        }
    }

    /** One promotion line. */
    public static class PromotionItemHolder {
        private final Context context;
        public final TextView itemView;

        public PromotionItemHolder(Context context, PromotionListInfo.PromotionBaseInfo info) {
            this.context = context;
            this.itemView = new TextView(context);
            // Horizontal padding is 12dp and vertical padding 6dp; at density 2 that is 24px and
            // 12px.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            this.itemView.setPadding(padding, padding / 2, padding, padding / 2);
            // With tag "X", title "T" and description "D" the row reads "[X] T  D"; an empty tag
            // or description drops its part.
            StringBuilder text = new StringBuilder();
            if (!TextUtils.isEmpty(info.getTag())) {
                text.append('[').append(info.getTag()).append("] ");
            }
            // A null title is written as empty text, not "null".
            text.append(info.getTitle() == null ? "" : info.getTitle());
            if (!TextUtils.isEmpty(info.getDesc())) {
                text.append("  ").append(info.getDesc());
            }
            this.itemView.setText(text);
            // Only rows with a link react to taps.
            if (!TextUtils.isEmpty(info.getUrl())) {
                this.itemView.setOnClickListener(new PromotionItemClickListener(this, info));
            }
        }

        /**
         * Static because the context field is private to the holder.
         */
        public static Context contextOf(PromotionItemHolder holder) {
            return holder.context;
        }

        /**
         * Gives null when the holder's context is not an Activity.
         */
        public static Activity activityOf(PromotionItemHolder holder) {
            return holder.context instanceof Activity ? (Activity) holder.context : null;
        }
    }
}
