/*
 * Shows a seat-hold order's price breakdown in a popup. bindPriceDetail turns a
 * HoldSeatOrderModel.PriceDetail into a white vertical list of label/value rows and one-pixel
 * dividers, then makes it the popup's content. It builds that list from the context and inflater
 * that the constructor stores. Once the popup is shown, onShow posts a task that sets
 * FLAG_LAYOUT_IN_SCREEN on the window holding that content. Every method except getAnchorOffset
 * first calls PatchProxy.isSupport; when that returns true, it hands the call to
 * PatchProxy.accessDispatch and skips its own body.
 */
package com.meituan.android.train.ripper.dialog;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.PriceFormatUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.HoldSeatOrderModel;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.popupwindow.BasePopupWindow;

public final class HoldSeatDetailPricePopupWindow extends BasePopupWindow {

    /**
     * Static redirect handed to every PatchProxy.isSupport and accessDispatch call in this class;
     * the anonymous Runnable in onShow declares its own.
     */
    public static ChangeQuickRedirect patchRedirect;
    //上下文对象
    private Context context;
    //layout孵化器
    private LayoutInflater inflater;

    /**
     * Keeps the context for resources and views, and keeps one inflater for all rows. The inflater
     * is passed to Transformer.collectInflater under this class's name before it is stored, and
     * addPriceRow later inflates every row with it.
     */
    public HoldSeatDetailPricePopupWindow(Context context) {
        super(context);

        if (!PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            this.context = context;
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            Transformer.collectInflater("com.meituan.android.train.ripper.dialog.HoldSeatDetailPricePopupWindow", layoutInflater);
            this.inflater = layoutInflater;
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * 绑定view
     *
     * @param priceDetail HoldSeatOrderModel.PriceDetail
     */
    public final void bindPriceDetail(HoldSeatOrderModel.PriceDetail priceDetail) {

        if (!PatchProxy.isSupport(new Object[]{priceDetail}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{HoldSeatOrderModel.PriceDetail.class}, Void.TYPE)) {
            if (!PatchProxy.isSupport(new Object[]{priceDetail}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{HoldSeatOrderModel.PriceDetail.class}, Void.TYPE)) {
                // padding spaces the inset dividers, and the 2dp value is both the list's top
                // padding and the bottom margin of those dividers.
                int padding = (int) this.context.getResources().getDimension(R.dimen.trip_train_submit_order_padding);
                int holdSeatDialogDivideHeight = ScreenUtils.dp2px(this.context, 2.0f);
                LinearLayout linearLayout = new LinearLayout(this.context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setBackgroundColor(this.context.getResources().getColor(R.color.white));
                linearLayout.setPadding(0, holdSeatDialogDivideHeight, 0, 0);

                // Rows appear only for positive amounts, so a PriceDetail with every amount zero
                // gives a list with just its top padding. A null priceDetail throws a
                // NullPointerException on this field access.
                if (priceDetail.totalPrice > 0d) {
                    // The raw double goes through string concatenation into the
                    // trip_train_price_zero format, so 120.5 is shown from the text "120.5".
                    addPriceRow(linearLayout, this.context.getString(R.string.trip_train_hold_seat_ticket),
                            String.format(this.context.getString(R.string.trip_train_price_zero), priceDetail.totalPrice + ""));
                    // Inside this branch totalPrice is already positive, so the inset divider
                    // under the ticket row is always added.
                    if (priceDetail.totalPrice > 0d || (priceDetail.insuranceCount > 0)) {
                        linearLayout.addView(createDividerView(padding, padding, padding, holdSeatDialogDivideHeight));
                    }
                }
                if (priceDetail.insurancePrice > 0) {
                    // Unlike the ticket row, the insurance price is first passed through
                    // PriceFormatUtils.formatPrice, and the count is appended directly after the
                    // formatted price. For example, a count of 2 adds "2" to the end.
                    String insurranceString = String.format(this.context.getString(R.string.trip_train_price_zero), PriceFormatUtils.formatPrice(priceDetail.insurancePrice + "")) + "" + priceDetail.insuranceCount + "";
                    addPriceRow(linearLayout, this.context.getString(R.string.trip_train_hold_seat_insurrence), insurranceString);
                    // With a positive count, the divider is inset on three sides and has a bottom
                    // margin; with no count, it spans the full width and has only a top margin.
                    if ((priceDetail.insuranceCount > 0)) {
                        linearLayout.addView(createDividerView(padding, padding, padding, holdSeatDialogDivideHeight));
                    } else {
                        linearLayout.addView(createDividerView(0, padding, 0, 0));
                    }
                }

                // The promotion row needs both a positive insurance count and a positive promotion
                // amount, so a promotion without insurance is not shown.
                if ((priceDetail.insuranceCount > 0) && priceDetail.promotionMoney > 0d) {
                    String promotionMoney = priceDetail.promotionMoney + "";
                    promotionMoney = String.format(this.context.getString(R.string.trip_train_price_zero), promotionMoney    );
                    promotionMoney = promotionMoney  + "";
                    addPriceRow(linearLayout, this.context.getString(R.string.trip_train_hold_seat_promotionMoney), promotionMoney);
                    linearLayout.addView(createDividerView(0, padding, 0, 0));
                }

                // Each call builds a new list and passes it to setContentView, at full width and
                // wrapped height.
                setContentView(linearLayout,
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            } else {
                PatchProxy.accessDispatch(new Object[]{priceDetail}, this, patchRedirect, false, "", new Class[]{HoldSeatOrderModel.PriceDetail.class}, Void.TYPE);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{priceDetail}, this, patchRedirect, false, "", new Class[]{HoldSeatOrderModel.PriceDetail.class}, Void.TYPE);

        }

    }

    /**
     * Returns a constant, so the offset is the same for every anchor.
     */
    public final int getAnchorOffset(View anchor) {
        return 0;
    }

    //添加一行价格条目
    private void addPriceRow(LinearLayout root, String priceType, String priceValue) {

        if (!PatchProxy.isSupport(new Object[]{root, priceType, priceValue}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{LinearLayout.class, String.class, String.class}, Void.TYPE)) {
            // Inflating with root but attachToRoot false gives the row LinearLayout parameters
            // from its XML; the next line adds it explicitly.
            View itemView = inflater.inflate(R.layout.trip_train_submit_order_price_item, root, false);
            ((TextView) itemView.findViewById(R.id.type_info_tv)).setText(priceType);
            ((TextView) itemView.findViewById(R.id.price_info_tv)).setText(priceValue);
            root.addView(itemView);
        } else {
            PatchProxy.accessDispatch(new Object[]{root, priceType, priceValue}, this, patchRedirect, false, "", new Class[]{LinearLayout.class, String.class, String.class}, Void.TYPE);
        }
    }

    private View createDividerView(int marginLeft, int marginTop, int marginRight, int marginBottom) {

        // Creates a 1-pixel-high, full-width divider in the divider colour. The margins are set on
        // the LinearLayout.LayoutParams read back from the view, so the divider must be added to a
        // LinearLayout.
        if (!PatchProxy.isSupport(new Object[]{new Integer(marginLeft), new Integer(marginTop), new Integer(marginRight), new Integer(marginBottom)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{int.class, int.class, int.class, int.class}, View.class)) {
            View view = new View(context);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            view.setBackgroundColor(context.getResources().getColor(R.color.trip_train_submit_order_bg_divider));
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            lp.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            view.setLayoutParams(lp);
            return view;
        } else {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(marginLeft), new Integer(marginTop), new Integer(marginRight), new Integer(marginBottom)}, this, patchRedirect, false, "", new Class[]{int.class, int.class, int.class, int.class}, View.class);
        }
    }

    @Override
    public final void onShow(View anchor) {
        if (!PatchProxy.isSupport(new Object[]{anchor}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            super.onShow(anchor);
            // Posting defers the window change to a later message on handler, after
            // super.onShow(anchor) has returned.
            handler.post(new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                static {
                    if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "",
                            4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "",
                                new Class[0], Void.TYPE);
                    }
                }

                @Override
                public void run() {
                    if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "",
                            4611686018427387904L, new Class[0], Void.TYPE)) {
                        final Context context = HoldSeatDetailPricePopupWindow.this
                                .popupWindow.getContentView().getContext();
                        WindowManager windowManager = (WindowManager) context
                                .getSystemService(Context.WINDOW_SERVICE);
                        ViewParent parent;
                        // On SDK 23 and above the code reads the content view's grandparent, and
                        // below it the parent, as the view registered with the WindowManager whose
                        // layout params it changes.
                        if (Build.VERSION.SDK_INT >= 23) {
                            parent = HoldSeatDetailPricePopupWindow.this
                                    .popupWindow.getContentView().getParent().getParent();
                        } else {
                            parent = HoldSeatDetailPricePopupWindow.this
                                    .popupWindow.getContentView().getParent();
                        }
                        // If that parent is not a View, the window is left unchanged.
                        if (parent instanceof View) {
                            View view = (View) parent;
                            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) view
                                    .getLayoutParams();
                            // FLAG_LAYOUT_IN_SCREEN
                            layoutParams.flags |= 256;
                            windowManager.updateViewLayout(view, layoutParams);
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect,
                                false, "", new Class[0], Void.TYPE);
                    }
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[]{anchor}, this, patchRedirect, false, "", new Class[]{View.class}, Void.TYPE);
        }
    }
}
