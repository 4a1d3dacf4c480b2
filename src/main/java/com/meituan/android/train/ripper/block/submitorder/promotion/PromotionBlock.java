/*
 * Shows the promotions attached to a loaded order as a list on the submit-order page and
 * republishes them to other blocks. The constructor creates the PromotionViewBlock, attaches the
 * whiteboard and subscribes to the order-loaded event. Each SubmitOrderInfo received is stored,
 * its promotion list is kept in the promotions field, and refreshPromotions redraws the list.
 * Drawing goes through PromotionModelConverter, which copies each PromotionInfo into a
 * PromotionItem for the view's adapter. The static accessors let the anonymous subscriber reach
 * the private fields.
 */
package com.meituan.android.train.ripper.block.submitorder.promotion;

import android.content.Context;
import android.view.View;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.base.ripper.block.AbstractPresenter;
import com.meituan.android.train.base.ripper.block.Converter2;
import com.meituan.android.train.request.bean.PromotionInfo;
import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PromotionBlock extends AbstractPresenter<PromotionViewBlock, PromotionModel> {
    public static ChangeQuickRedirect redirector;
    /**
     * The latest promotion list from the order. It is null when the order gives none, and
     * refreshPromotions changes the selected flag of its elements in place.
     */
    private List<PromotionInfo> promotions;
    /**
     * The last order received through the data-loaded event; null until the first one arrives.
     */
    private SubmitOrderInfo submitOrderInfo;

    /**
     * Turns a List of PromotionInfo into a PromotionModel. The argument arrives as Object and is
     * cast, so a non-null value that is not a List throws ClassCastException.
     */
    final class PromotionModelConverter implements Converter2 {
        public static ChangeQuickRedirect redirector;

        public PromotionModelConverter() {
            if (PatchProxy.isSupport(new Object[]{PromotionBlock.this}, this, redirector, false, "9320b27f64739eb7522183d59ef0642f", 6917529027641081856L, new Class[]{PromotionBlock.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{PromotionBlock.this}, this, redirector, false, "9320b27f64739eb7522183d59ef0642f", new Class[]{PromotionBlock.class}, void.class);
            }
        }

        @Override
        public final Object convert(Object obj) {
            if (PatchProxy.isSupport(new Object[]{(List) obj}, this, redirector, false, "947281ed703008946bcf1643fc1336e0", 4611686018427387904L, new Class[]{List.class}, PromotionModel.class)) {
                return (PromotionModel) PatchProxy.accessDispatch(new Object[]{(List) obj}, this, redirector, false, "947281ed703008946bcf1643fc1336e0", new Class[]{List.class}, PromotionModel.class);
            }
            List list = (List) obj;
            List<PromotionModel.PromotionItem> arrayList = new ArrayList<>();
            // A null or empty list skips the loop and yields a model with no items rather than a
            // null model, so callers can still bind it.
            if (!CollectionUtils2.isEmpty(list)) {
                for (PromotionInfo promotionInfo : (List<PromotionInfo>) list) {
                    PromotionModel.PromotionItem promotionItem = new PromotionModel.PromotionItem();
                    promotionItem.rule = promotionInfo.getPromotionRule();
                    // Flags are copied at conversion time, so a later setSelected on the
                    // PromotionInfo does not reach an item that was already built.
                    promotionItem.immediatePromotion = promotionInfo.isImmediatelPromotion();
                    promotionItem.selected = promotionInfo.isSelected();
                    promotionItem.tag = promotionInfo.getPromotionLabel();
                    promotionItem.title = promotionInfo.getPromotionTitle();
                    arrayList.add(promotionItem);
                }
            }
            return new PromotionModel(arrayList);
        }
    }

    /**
     * Static accessors used by the subscriber in the constructor; each setter returns the value it
     * stored.
     */
    public static SubmitOrderInfo setSubmitOrderInfo(PromotionBlock promotionBlock, SubmitOrderInfo submitOrderInfo) {
        promotionBlock.submitOrderInfo = submitOrderInfo;
        return submitOrderInfo;
    }

    /**
     * Every promotion is forced to selected before drawing. So both the shown list and the value
     * published under PROMOTION_SELECTED_CHANGED have all items selected. A null or empty list
     * hides the list view, and any other list shows it.
     */
    public static void refreshPromotions(PromotionBlock promotionBlock) {
        if (PatchProxy.isSupport(new Object[0], promotionBlock, redirector, false, "e0a2f28423f24bfbe74b37851eed545e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], promotionBlock, redirector, false, "e0a2f28423f24bfbe74b37851eed545e", new Class[0], Void.TYPE);
            return;
        }
        // setSelected changes the PromotionInfo objects themselves, so every other reference to
        // these same objects also sees them as selected.
        if (!CollectionUtils2.isEmpty(promotionBlock.promotions)) {
            for (PromotionInfo promotionInfo : promotionBlock.promotions) {
                promotionInfo.setSelected(true);
            }
            promotionBlock.view.setListVisibility(View.VISIBLE);
        } else {
            promotionBlock.view.setListVisibility(View.GONE);
        }
        if (promotionBlock.view != null) {
            PromotionViewBlock promotionView = promotionBlock.view;
            PromotionModel promotionModel = promotionBlock.convert(promotionBlock.promotions);
            if (PatchProxy.isSupport(new Object[]{promotionModel}, promotionView, PromotionViewBlock.redirector, false, "15bd38be76168de2adb72e50a84a564c", 4611686018427387904L, new Class[]{PromotionModel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{promotionModel}, promotionView, PromotionViewBlock.redirector, false, "15bd38be76168de2adb72e50a84a564c", new Class[]{PromotionModel.class}, Void.TYPE);
            } else if (promotionModel != null && (PatchProxy.isSupport(new Object[0], promotionModel, PromotionModel.redirector, false, "16392f8963237a328433d3558ececeb4", 4611686018427387904L, new Class[0], Boolean.TYPE)
                    ? !((Boolean) PatchProxy.accessDispatch(new Object[0], promotionModel, PromotionModel.redirector, false, "16392f8963237a328433d3558ececeb4", new Class[0], Boolean.TYPE)).booleanValue()
                    : !CollectionUtils2.isEmpty(promotionModel.items))) {
                // bind the items, creating the adapter on first use
                promotionView.setModel(promotionModel);
                // After the first creation, the same adapter instance stays on the ListView, and
                // later loads only replace its data.
                if (promotionView.adapter == null) {
                    promotionView.adapter = new PromotionViewBlock.PromotionAdapter(promotionView.context, promotionModel.items);
                    promotionView.listView.setAdapter(promotionView.adapter);
                } else {
                    promotionView.adapter.setData(promotionModel.items);
                }
            }
        }
        // Published after drawing, even when the list is null or empty, so listeners must accept a
        // null value.
        promotionBlock.putValue("PROMOTION_SELECTED_CHANGED", promotionBlock.promotions);
    }

    public static SubmitOrderInfo getSubmitOrderInfo(PromotionBlock promotionBlock) {
        return promotionBlock.submitOrderInfo;
    }

    public static List setPromotions(PromotionBlock promotionBlock, List list) {
        promotionBlock.promotions = list;
        return list;
    }

    @Override // com.meituan.android.train.base.ripper.block.AbstractPresenter
    public final Converter2 createConverter() {
        if (PatchProxy.isSupport(new Object[0], this, redirector, false, "3094aee2d460eb4821fcc9c8f68a4568", 4611686018427387904L, new Class[0], Converter2.class)) {
            return (Converter2) PatchProxy.accessDispatch(new Object[0], this, redirector, false, "3094aee2d460eb4821fcc9c8f68a4568", new Class[0], Converter2.class);
        }
        return new PromotionModelConverter();
    }

    public PromotionBlock(Context context, RipperModel ripperModel) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, ripperModel}, this, redirector, false, "44e8f5aa5e356ac8a9e3b57697fb1a2b", 6917529027641081856L, new Class[]{Context.class, RipperModel.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, ripperModel}, this, redirector, false, "44e8f5aa5e356ac8a9e3b57697fb1a2b", new Class[]{Context.class, RipperModel.class}, void.class);
            // If a patch replaces the constructor, none of the setup below runs, and view,
            // whiteboard and subscription stay unset.
            return;
        }
        // The view is created before the subscription, so refreshPromotions always has a view to
        // draw into once events start arriving.
        this.view = new PromotionViewBlock(context);
        setWhiteBoard(ripperModel);
        // Only SubmitOrderInfo payloads are handled. A null or any other object is ignored, and
        // the current list stays as it is.
        subscribeEvent("SUBMIT_ORDER_FRAGMENT_KEY_DATA_LOADED", SubmitOrderInfo.class, new Action1() {
            public static ChangeQuickRedirect redirector;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, redirector, false, "75bc85d6321030b6350c58d3df651ec0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, redirector, false, "75bc85d6321030b6350c58d3df651ec0", new Class[]{Object.class}, Void.TYPE);
                } else if (obj != null && (obj instanceof SubmitOrderInfo)) {
                    PromotionBlock.setSubmitOrderInfo(PromotionBlock.this, (SubmitOrderInfo) obj);
                    // The list is read back through the order just stored, so promotions and
                    // submitOrderInfo always refer to the same order.
                    PromotionBlock.setPromotions(PromotionBlock.this, PromotionBlock.getSubmitOrderInfo(PromotionBlock.this).getPromotionInfoList());
                    PromotionBlock.refreshPromotions(PromotionBlock.this);
                }
            }
        });
    }
}
