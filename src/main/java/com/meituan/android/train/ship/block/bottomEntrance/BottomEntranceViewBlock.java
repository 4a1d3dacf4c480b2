/*
 * Renders the bottom entrance bar as a row of equal-width BottomEntranceView cells, one per icon
 * in the model, and forwards taps to the presenter. createView builds the container and fills it.
 * onBindView refills it only when DataLoadedAction has set pendingRenderFlag to 1. Each cell's
 * click listener writes its index and extraFlags = 1 into the shared BottomEntranceData, then
 * calls handleViewEvent, which reads those fields back.
 */
package com.meituan.android.train.ship.block.bottomEntrance;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.ImageLoadUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class BottomEntranceViewBlock extends AbstractView<BottomEntranceData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Row holding one cell per icon, cleared and rebuilt on every refresh.
     */
    private LinearLayout container;
    private Picasso picasso;

    public BottomEntranceViewBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f49e97a24a31ca95bd0f988d84044e85", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f49e97a24a31ca95bd0f988d84044e85", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "b2bbb3c25793fdb800ecdf4f8e047928", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "b2bbb3c25793fdb800ecdf4f8e047928", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.container = new LinearLayout(this.context);
        this.container.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        this.picasso = Picasso.with(this.context);
        refreshEntrances();
        return this.container;
    }

    @Override
    public final void onBindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "d65d40a6767ba1dd41053a8d7babc018", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "d65d40a6767ba1dd41053a8d7babc018", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // pendingRenderFlag 1 means new icons arrived; other values keep the current cells. The
        // flag is not reset here, so every later bind while it is still 1 rebuilds the bar again.
        switch (getModel().pendingRenderFlag) {
            case 1:
                refreshEntrances();
                return;
            default:
                return;
        }
    }

    /**
     * Clears the row and adds one cell per icon; a null or empty list leaves the bar empty.
     */
    private void refreshEntrances() {
        int i = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d672fb23bdf69dda241110d6ab32329f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d672fb23bdf69dda241110d6ab32329f", new Class[0], Void.TYPE);
            return;
        }
        this.container.removeAllViews();
        List list = getModel().iconInfos;
        if (!CollectionUtils2.isEmpty(list)) {
            int size = list.size();
            // A single params object with weight 1 is shared by all cells, so each gets an equal
            // slice of the width; with 4 icons, each takes a quarter.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
            layoutParams.weight = 1.0f;
            while (true) {
                // A fresh local for each pass lets the click listener capture this cell's own
                // position rather than the changing counter.
                int index = i;
                if (index < size) {
                    ShipFrontInfoResult.IconInfosBean iconInfosBean = (ShipFrontInfoResult.IconInfosBean) list.get(index);
                    BottomEntranceView bottomEntranceView = new BottomEntranceView(this.context, this.picasso);
                    if (PatchProxy.isSupport(new Object[]{iconInfosBean}, bottomEntranceView, BottomEntranceView.changeQuickRedirect, false, "3243892fc0585dee4dba6f0007ef5c48", 4611686018427387904L, new Class[]{ShipFrontInfoResult.IconInfosBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{iconInfosBean}, bottomEntranceView, BottomEntranceView.changeQuickRedirect, false, "3243892fc0585dee4dba6f0007ef5c48", new Class[]{ShipFrontInfoResult.IconInfosBean.class}, Void.TYPE);
                    } else if (iconInfosBean != null) {
                        bottomEntranceView.nameView.setText(iconInfosBean.getIconName());
                        if (TextUtils.isEmpty(iconInfosBean.getDesc())) {
                            // View.GONE, so an empty desc takes no space.
                            bottomEntranceView.tipView.setVisibility(View.GONE);
                        } else {
                            bottomEntranceView.tipView.setText(iconInfosBean.getDesc());
                            bottomEntranceView.tipView.setVisibility(View.VISIBLE);
                        }
                        Picasso entrancePicasso = bottomEntranceView.picasso;
                        String iconImageUrl = iconInfosBean.getIconImageUrl();
                        ImageView iconView = bottomEntranceView.iconView;
                        if (PatchProxy.isSupport(new Object[]{entrancePicasso, iconImageUrl, iconView}, bottomEntranceView, BottomEntranceView.changeQuickRedirect, false, "2321824a720eeb5f9b2222e125ba7853", 4611686018427387904L, new Class[]{Picasso.class, String.class, ImageView.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{entrancePicasso, iconImageUrl, iconView}, bottomEntranceView, BottomEntranceView.changeQuickRedirect, false, "2321824a720eeb5f9b2222e125ba7853", new Class[]{Picasso.class, String.class, ImageView.class}, Void.TYPE);
                        } else {
                            // One drawable serves as the loading placeholder, as the default
                            // handed to the loader, and as the image shown when the URL is empty.
                            int placeholderResId = R.drawable.trip_train_ship_icon_order;
                            int defaultResId = R.drawable.trip_train_ship_icon_order;
                            if (!TextUtils.isEmpty(iconImageUrl)) {
                                // Drops any Glide request still bound to this ImageView before
                                // starting a new load on it.
                                Glide.clear(iconView);
                                ImageLoadUtils.Request request = ImageLoadUtils.newRequest(iconView, entrancePicasso, iconImageUrl, defaultResId, false, 0);
                                request.placeholder(true, true, placeholderResId);
                                request.extraFlag = true;
                                request.load();
                            } else {
                                iconView.setImageResource(defaultResId);
                            }
                        }
                    }
                    bottomEntranceView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ebc754d4734ebce1d6c8192b496e95db", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ebc754d4734ebce1d6c8192b496e95db", new Class[]{View.class}, Void.TYPE);
                            } else {
                                // Both fields must be written before handleViewEvent, which reads
                                // them and then resets them.
                                BottomEntranceViewBlock.this.getModel().selectedIndex = index;
                                BottomEntranceViewBlock.this.getModel().extraFlags = 1;
                                getPresenter(BottomEntranceViewBlock.this).handleViewEvent();
                            }
                        }
                    });
                    this.container.addView(bottomEntranceView, layoutParams);
                    i = index + 1;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Static accessor the anonymous listener uses to reach the presenter.
     */
    public static ViewPresenter getPresenter(BottomEntranceViewBlock bottomEntranceViewBlock) {
        return bottomEntranceViewBlock.presenter;
    }
}
