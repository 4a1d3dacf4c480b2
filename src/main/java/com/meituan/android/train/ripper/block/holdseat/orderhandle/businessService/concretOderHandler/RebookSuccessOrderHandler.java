/*
 * Builds the pay area shown after a successful rebook: total price, an optional promotion line, a
 * pay button and a tappable price row. createView inflates the success layout, derives PayInfo
 * from the inherited block and fills the views from it. Tapping the price row builds a PriceDetail
 * from the same block and calls showPriceDetail. That method opens a
 * HoldSeatDetailPricePopupWindow anchored on the success view and turns its arrow down. The arrow
 * returns to up only through the ArrowDismissListener registered there when the popup closes.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.concretOderHandler;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.HoldSeatOrderModel;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.OrderHandleContract;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.BaseOrderHandler;
import com.meituan.android.train.ripper.dialog.HoldSeatDetailPricePopupWindow;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 转支付成功
 */

public final class RebookSuccessOrderHandler extends BaseOrderHandler {

    /**
     * Static redirect slot checked by PatchProxy in each method of this class, including the
     * static showPriceDetail.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The handler is passed explicitly because the method is static; it serves as the receiver for
     * the redirect check and is handed to ArrowDismissListener. A null priceDetail returns before
     * anything is shown, leaving the arrow as it was.
     */
    public static void showPriceDetail(RebookSuccessOrderHandler handler,
            HoldSeatOrderModel.PriceDetail priceDetail, View view, Context context) {
        if (PatchProxy.isSupport(new Object[]{priceDetail, view, context}, handler, changeQuickRedirect,
                false, "26b71574e24ccaec456db37a655c8b49", 4611686018427387904L,
                new Class[]{HoldSeatOrderModel.PriceDetail.class, View.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{priceDetail, view, context}, handler, changeQuickRedirect,
                    false, "26b71574e24ccaec456db37a655c8b49",
                    new Class[]{HoldSeatOrderModel.PriceDetail.class, View.class, Context.class}, Void.TYPE);
            return;
        }
        if (priceDetail == null) {
            return;
        }

        HoldSeatDetailPricePopupWindow holdSeatDetailPricePopupWindow = new HoldSeatDetailPricePopupWindow(
                context);
        // The detail is bound before onShow so the popup already has its content when it appears
        // anchored at view.
        holdSeatDetailPricePopupWindow.bindPriceDetail(priceDetail);
        holdSeatDetailPricePopupWindow.onShow(view);
        // The arrow is looked up inside the anchor view. When the anchor has no show_more child,
        // the icon change is skipped, but the dismiss listener is still set.
        final ImageView arrowView = view.findViewById(R.id.show_more);
        if (arrowView != null) {
            arrowView.setImageResource(R.drawable.trip_train_ic_arrow_down_selector);
            arrowView.setVisibility(View.VISIBLE);
        }
        // Registering the dismiss listener pairs the down icon set above with the up icon restored
        // on close.
        holdSeatDetailPricePopupWindow
                .setOnDismissListener(new ArrowDismissListener(handler, arrowView));
    }

    /**
     * The superclass stores callback, order model and context first; the redirect check that
     * follows has no body to skip.
     */
    public RebookSuccessOrderHandler(
            OrderHandleContract.OrderHandleCallback callback, HoldSeatOrderModel orderInfo,
            Context context) {
        super(callback, orderInfo, context);
        if (PatchProxy.isSupport(new Object[]{callback, orderInfo, context}, this, changeQuickRedirect,
                false, "03395217f34af849955905a24dcf8d11", 6917529027641081856L,
                new Class[]{OrderHandleContract.OrderHandleCallback.class, HoldSeatOrderModel.class,
                        Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback, orderInfo, context}, this, changeQuickRedirect,
                    false, "03395217f34af849955905a24dcf8d11",
                    new Class[]{OrderHandleContract.OrderHandleCallback.class, HoldSeatOrderModel.class,
                            Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ViewGroup createView(final Context context, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{context, parent}, this, changeQuickRedirect,
                false, "c6262a42b4993a8ea86477e9122eadb0",
                4611686018427387904L, new Class[]{Context.class, ViewGroup.class},
                ViewGroup.class)) {
            return (ViewGroup) PatchProxy.accessDispatch(new Object[]{context, parent}, this,
                    changeQuickRedirect, false, "c6262a42b4993a8ea86477e9122eadb0",
                    new Class[]{Context.class, ViewGroup.class}, ViewGroup.class);
        }
        // The view is inflated without attaching to parent. When orderInfo is null it is still
        // returned, keeping the layout's default contents and no listeners.
        final ViewGroup view = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.trip_train_block_orderhandle_success, parent, false);

        if (orderInfo != null) {
            // PayInfo is built from the inherited block, not from orderInfo; orderInfo only
            // decides whether the views are filled.
            HoldSeatOrderModel.PayInfo payInfo = HoldSeatOrderModel.buildPayInfo(block);

            TextView totalPrice = view.findViewById(R.id.total_price);
            // The total is inserted into the price format resource. The first character then gets
            // 15dp text and the rest gets 27dp bold. Example: a formatted string of length 4 gets
            // the 15dp span on index 0 and both other spans on indices 1 to 4. The formatted
            // string needs at least one character for the span on 0..1.
            SpannableStringBuilder priceStringBuilder = new SpannableStringBuilder(String.format(
                    context.getResources().getString(R.string.trip_train_price_zero),
                    "" + payInfo.totalPrice));

            AbsoluteSizeSpan priceTextPx15 = new AbsoluteSizeSpan(
                    ScreenUtils.dpToPx(context, 15.0F));
            AbsoluteSizeSpan priceTextPx27 = new AbsoluteSizeSpan(
                    ScreenUtils.dpToPx(context, 27.0F));
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at a span's start takes its style,
            // while text inserted at its end does not.
            priceStringBuilder
                    .setSpan(priceTextPx15, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            priceStringBuilder
                    .setSpan(priceTextPx27, 1, priceStringBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            priceStringBuilder
                    .setSpan(styleSpan, 1, priceStringBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            totalPrice.setText(priceStringBuilder);

            TextView promotionPrice = view.findViewById(R.id.promotion_price);
            // A positive promotionMoney shows the promotion line with the amount passed through
            // PriceUtils.format; zero or negative hides it with GONE, so it takes no space.
            if (payInfo.promotionMoney > 0.0) {
                promotionPrice.setVisibility(View.VISIBLE);
                promotionPrice.setText(
                        String.format(context.getResources().getString(R.string.trip_train_promotion_price),
                                PriceUtils.format(String.valueOf(payInfo.promotionMoney))));
            } else {
                promotionPrice.setVisibility(View.GONE);
            }

            TextView holdSeatSubmit = view.findViewById(R.id.hold_seat_submit);
            // The button text comes from payInfo.payText, not a fixed resource.
            holdSeatSubmit.setText(payInfo.payText);
            holdSeatSubmit.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect,
                            false, "bae428b7272a41c8935edb6c5847218d",
                            4611686018427387906L, new Class[]{View.class},
                            Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect,
                                false, "bae428b7272a41c8935edb6c5847218d", new Class[]{View.class},
                                Void.TYPE);
                        return;
                    }
                    // The pay click records its tracking event and then calls
                    // callback.hideLoading; this class makes no payment call.
                    TrackingUtils.track("0102101107", "先占座订单详情页-火车票",
                            "点击去支付");
                    callback.hideLoading();
                }
            });
            // Final alias of the inflated view, used by the price-row listener as the popup anchor
            // and as the parent searched for the arrow.
            final ViewGroup successView = view;

            RelativeLayout priceLayout = view.findViewById(R.id.price_layout);
            priceLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect,
                            false, "08fbbf36002b4e20495c573babf9fc8d",
                            4611686018427387906L, new Class[]{View.class},
                            Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect,
                                false, "08fbbf36002b4e20495c573babf9fc8d", new Class[]{View.class},
                                Void.TYPE);
                        return;
                    }
                    // PriceDetail is rebuilt from block on every tap, so the popup shows the
                    // block's values at that moment; a null result shows nothing.
                    showPriceDetail(RebookSuccessOrderHandler.this,
                            HoldSeatOrderModel.buildPriceDetail(block), successView, context);
                }
            });
        }
        // The same inflated view is returned whether or not orderInfo was present.
        return view;
    }
}
