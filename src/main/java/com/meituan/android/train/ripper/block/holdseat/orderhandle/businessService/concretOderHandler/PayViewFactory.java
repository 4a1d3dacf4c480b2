/*
 * Builds the order-handling panel for an order that is ready to pay. It inflates the same success
 * layout as the holding state and fills the styled total, the optional promotion line and the
 * button label from pay info derived from the model. Submit clicks pass through an RxView throttle
 * and a ClickGuard, are tracked, and then become a cancelCountdown call on the callback. Tapping
 * the price row opens a price-detail popup anchored at the root view; the show-more arrow points
 * down while the popup is open and back up on dismiss. Each method first offers its call to
 * PatchProxy and skips its own body when that dispatches.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.concretOderHandler;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.HoldSeatOrderModel;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.OrderHandleContract;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.BaseOrderHandler;
import com.meituan.android.train.ripper.dialog.HoldSeatDetailPricePopupWindow;
import com.meituan.hotel.android.compat.util.ClickGuard;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public final class PayViewFactory extends BaseOrderHandler {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Consulted on each throttled submit click. It is created only in the constructor's
     * non-dispatched branch, so it can be null, and the click handler treats null as no guard.
     */
    public ClickGuard submitGuard;

    public PayViewFactory(OrderHandleContract.OrderHandleCallback orderHandleCallback, HoldSeatOrderModel holdSeatOrderModel, Context context) {
        super(orderHandleCallback, holdSeatOrderModel, context);
        if (PatchProxy.isSupport(new Object[]{orderHandleCallback, holdSeatOrderModel, context}, this, patchRedirect, false, "90cb8677897d418655e9575dddc0d1f0", 6917529027641081856L, new Class[]{OrderHandleContract.OrderHandleCallback.class, HoldSeatOrderModel.class, Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{orderHandleCallback, holdSeatOrderModel, context}, this, patchRedirect, false, "90cb8677897d418655e9575dddc0d1f0", new Class[]{OrderHandleContract.OrderHandleCallback.class, HoldSeatOrderModel.class, Context.class}, void.class);
        } else {
            this.submitGuard = new ClickGuard("train", "hold_seat_submit_order");
        }
    }

    /**
     * A null orderInfo yields the bare inflated layout with no bindings or listeners. Otherwise
     * the price area is filled as in the holding state, but the button keeps the layout's own
     * background.
     */
    @Override
    public final ViewGroup createView(Context context, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{context, viewGroup}, this, patchRedirect, false, "c1c6ccba9b0a09784ada0ea2129862cb", 4611686018427387904L, new Class[]{Context.class, ViewGroup.class}, ViewGroup.class)) {
            return (ViewGroup) PatchProxy.accessDispatch(new Object[]{context, viewGroup}, this, patchRedirect, false, "c1c6ccba9b0a09784ada0ea2129862cb", new Class[]{Context.class, ViewGroup.class}, ViewGroup.class);
        }
        final ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.trip_train_block_orderhandle_success, viewGroup, false);
        if (this.orderInfo != null) {
            HoldSeatOrderModel.PayInfo payInfo = HoldSeatOrderModel.buildPayInfo(this.block);
            TextView totalPriceView = (TextView) rootView.findViewById(R.id.total_price);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(String.format(context.getResources().getString(R.string.trip_train_price_zero), payInfo.totalPrice + ""));
            // First character (currency sign) is small, the amount after it large and bold
            AbsoluteSizeSpan symbolSizeSpan = new AbsoluteSizeSpan(ScreenUtils.dip2px(context, 15.0f));
            AbsoluteSizeSpan amountSizeSpan = new AbsoluteSizeSpan(ScreenUtils.dip2px(context, 27.0f));
            StyleSpan styleSpan = new StyleSpan(1);
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. Index 0 gets the smaller size and the
            // rest gets the larger bold size, for example indices 1 to 7 for a formatted length of
            // 7.
            spannableStringBuilder.setSpan(symbolSizeSpan, 0, 1, 17);
            spannableStringBuilder.setSpan(amountSizeSpan, 1, spannableStringBuilder.length(), 17);
            spannableStringBuilder.setSpan(styleSpan, 1, spannableStringBuilder.length(), 17);
            totalPriceView.setText(spannableStringBuilder);
            TextView promotionPriceView = (TextView) rootView.findViewById(R.id.promotion_price);
            if (payInfo.promotionMoney > 0.0d) {
                promotionPriceView.setVisibility(View.VISIBLE);
                promotionPriceView.setText(String.format(context.getResources().getString(R.string.trip_train_promotion_price), PriceUtils.format(String.valueOf(payInfo.promotionMoney))));
            } else {
                promotionPriceView.setVisibility(View.GONE);
            }
            // Final because the subscriber below passes it to the guard check.
            final TextView submitView = (TextView) rootView.findViewById(R.id.hold_seat_submit);
            submitView.setText(payInfo.payText);
            // throttleFirst keeps the first click and drops others for one second after it. Taps
            // at 0 ms and 400 ms give one call, while a tap at 1200 ms passes again.
            RxView.clicks(submitView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void call(Void v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "9636f30a08efd5b46813048bcd743cf8", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "9636f30a08efd5b46813048bcd743cf8", new Class[]{Void.class}, Void.TYPE);
                    } else if (PayViewFactory.this.submitGuard == null || !PayViewFactory.this.submitGuard.check(submitView)) {
                        TrackingUtils.trackClick("0102101107", "先占座订单详情页-火车票", "点击去支付");
                        // Tracking runs first, so the click is recorded before control passes to
                        // the callback.
                        PayViewFactory.this.callback.cancelCountdown();
                    }
                }
            });
            ((RelativeLayout) rootView.findViewById(R.id.price_layout)).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "f55d75c0838b6c43352eb6427a86854e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "f55d75c0838b6c43352eb6427a86854e", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // The price detail is rebuilt from the model on every tap and shown here
                        // rather than through the callback. rootView serves as both the popup
                        // anchor and the view where the arrow icon is looked up.
                        PayViewFactory.showPriceDialog(PayViewFactory.this, HoldSeatOrderModel.buildPriceDetail(PayViewFactory.getPresenter(PayViewFactory.this)), rootView, context);
                    }
                }
            });
        }
        return rootView;
    }

    /**
     * Static accessor that lets the anonymous listener read the outer instance's block field.
     */
    public static HoldSeatOrderModel getPresenter(PayViewFactory payViewFactory) {
        return payViewFactory.block;
    }

    /**
     * Static, so the listener passes the outer instance explicitly, and that instance is the
     * target PatchProxy receives. A null price detail makes the call do nothing: no popup opens
     * and the arrow is left unchanged.
     */
    public static void showPriceDialog(PayViewFactory payViewFactory, HoldSeatOrderModel.PriceDetail priceDetail, View view, Context context) {
        if (PatchProxy.isSupport(new Object[]{priceDetail, view, context}, payViewFactory, patchRedirect, false, "419b8296b8d057676284460a3fed7d4e", 4611686018427387904L, new Class[]{HoldSeatOrderModel.PriceDetail.class, View.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{priceDetail, view, context}, payViewFactory, patchRedirect, false, "419b8296b8d057676284460a3fed7d4e", new Class[]{HoldSeatOrderModel.PriceDetail.class, View.class, Context.class}, Void.TYPE);
        } else if (priceDetail != null) {
            HoldSeatDetailPricePopupWindow holdSeatDetailPricePopupWindow = new HoldSeatDetailPricePopupWindow(context);
            holdSeatDetailPricePopupWindow.bindPriceDetail(priceDetail);
            holdSeatDetailPricePopupWindow.onShow(view);
            // The arrow is optional in the given view; when it is absent, the popup still opens
            // without the icon change. Final so the dismiss listener can reach it.
            final ImageView imageView = (ImageView) view.findViewById(R.id.show_more);
            if (imageView != null) {
                imageView.setImageResource(R.drawable.trip_train_ic_arrow_down_selector);
                imageView.setVisibility(View.VISIBLE);
            }
            holdSeatDetailPricePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onDismiss() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2f0a560e8eafd3517d0a4caa89f9672d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2f0a560e8eafd3517d0a4caa89f9672d", new Class[0], Void.TYPE);
                    } else {
                        // Restores the up arrow when the popup closes, pairing with the down arrow
                        // set when it opened.
                        imageView.setImageResource(R.drawable.trip_train_ic_arrow_up_selector);
                    }
                }
            });
        }
    }
}
