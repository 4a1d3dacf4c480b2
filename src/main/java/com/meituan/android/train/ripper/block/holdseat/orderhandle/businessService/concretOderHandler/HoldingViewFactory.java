/*
 * Builds the order-handling panel shown while a held seat is still being ticketed. It inflates the
 * shared success layout and fills the total and promotion prices from pay info derived from the
 * order model. It then wires two click targets. The submit button gets the holding background and
 * only answers with a toast, so payment cannot start from this state. Tapping the price row hands
 * a freshly built price detail, the root view and the context to the callback's bindView. The
 * constructor and each handler first ask PatchProxy whether a redirect exists, and if so they
 * dispatch there instead of running their own body.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.concretOderHandler;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.HoldSeatOrderModel;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.OrderHandleContract;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.BaseOrderHandler;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HoldingViewFactory extends BaseOrderHandler {
    public static ChangeQuickRedirect patchRedirect;

    public HoldingViewFactory(OrderHandleContract.OrderHandleCallback orderHandleCallback, HoldSeatOrderModel holdSeatOrderModel, Context context) {
        super(orderHandleCallback, holdSeatOrderModel, context);
        if (PatchProxy.isSupport(new Object[]{orderHandleCallback, holdSeatOrderModel, context}, this, patchRedirect, false, "7f09d32bc90ac8e8fbd506cb9f002404", 6917529027641081856L, new Class[]{OrderHandleContract.OrderHandleCallback.class, HoldSeatOrderModel.class, Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{orderHandleCallback, holdSeatOrderModel, context}, this, patchRedirect, false, "7f09d32bc90ac8e8fbd506cb9f002404", new Class[]{OrderHandleContract.OrderHandleCallback.class, HoldSeatOrderModel.class, Context.class}, void.class);
        }
    }

    /**
     * Returns the inflated root even when orderInfo is null; in that case nothing is bound and no
     * listeners are set, so the layout shows only what its XML defines. When orderInfo is set, pay
     * info is built once and reused for the price, the promotion line and the button label.
     */
    @Override
    public final ViewGroup createView(Context context, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{context, viewGroup}, this, patchRedirect, false, "2bd25073c99f6e21df1d6a9c5de043dd", 4611686018427387904L, new Class[]{Context.class, ViewGroup.class}, ViewGroup.class)) {
            return (ViewGroup) PatchProxy.accessDispatch(new Object[]{context, viewGroup}, this, patchRedirect, false, "2bd25073c99f6e21df1d6a9c5de043dd", new Class[]{Context.class, ViewGroup.class}, ViewGroup.class);
        }
        final ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.trip_train_block_orderhandle_success, viewGroup, false);
        if (this.orderInfo != null) {
            HoldSeatOrderModel.PayInfo payInfo = HoldSeatOrderModel.buildPayInfo(this.block);
            TextView totalPriceView = (TextView) rootView.findViewById(R.id.total_price);
            // totalPrice is turned into text by string concatenation and inserted into the price
            // template; the spans below depend on the template putting the currency sign at index
            // 0.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(String.format(context.getResources().getString(R.string.trip_train_price_zero), payInfo.totalPrice + ""));
            // First character (currency sign) is small, the amount after it large and bold
            AbsoluteSizeSpan symbolSizeSpan = new AbsoluteSizeSpan(ScreenUtils.dip2px(context, 15.0f));
            AbsoluteSizeSpan amountSizeSpan = new AbsoluteSizeSpan(ScreenUtils.dip2px(context, 27.0f));
            // Style 1 is Typeface.BOLD.
            StyleSpan styleSpan = new StyleSpan(1);
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. For a formatted text of length 6, the
            // sign span covers index 0 and the size and bold spans cover indices 1 to 6.
            spannableStringBuilder.setSpan(symbolSizeSpan, 0, 1, 17);
            spannableStringBuilder.setSpan(amountSizeSpan, 1, spannableStringBuilder.length(), 17);
            spannableStringBuilder.setSpan(styleSpan, 1, spannableStringBuilder.length(), 17);
            totalPriceView.setText(spannableStringBuilder);
            TextView promotionPriceView = (TextView) rootView.findViewById(R.id.promotion_price);
            // Only a strictly positive promotion shows the line; zero or a negative amount hides
            // it with GONE, so it takes no space in the layout.
            if (payInfo.promotionMoney > 0.0d) {
                promotionPriceView.setVisibility(View.VISIBLE);
                promotionPriceView.setText(String.format(context.getResources().getString(R.string.trip_train_promotion_price), PriceUtils.format(String.valueOf(payInfo.promotionMoney))));
            } else {
                promotionPriceView.setVisibility(View.GONE);
            }
            TextView submitView = (TextView) rootView.findViewById(R.id.hold_seat_submit);
            submitView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "096b6f913bbb1b86e3ab92b2ef39b49f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "096b6f913bbb1b86e3ab92b2ef39b49f", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // The click is consumed with a notice and nothing reaches the callback, so
                        // the order cannot move on to payment while seats are being held.
                        ToastUtils.showToast(context, "努力购票中，请稍后再支付喔");
                    }
                }
            });
            // Only the background differs from the pay state. The label still comes from
            // payInfo.payText.
            submitView.setBackground(context.getResources().getDrawable(R.drawable.trip_train_hold_seat_submit_holding));
            submitView.setText(payInfo.payText);
            ((RelativeLayout) rootView.findViewById(R.id.price_layout)).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "3eb3ce392a6cffa470bb2bd3f20f8874", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "3eb3ce392a6cffa470bb2bd3f20f8874", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Unlike the pay state, which opens its own popup, this state leaves
                        // showing the price detail to the callback. The detail is rebuilt from the
                        // model on every tap, so it reflects the model at click time.
                        HoldingViewFactory.this.callback.bindView(HoldSeatOrderModel.buildPriceDetail(HoldingViewFactory.getPresenter(HoldingViewFactory.this)), rootView, context);
                    }
                }
            });
        }
        return rootView;
    }

    /**
     * Static accessor that lets the anonymous listener read the outer instance's block field.
     */
    public static HoldSeatOrderModel getPresenter(HoldingViewFactory holdingViewFactory) {
        return holdingViewFactory.block;
    }
}
