/*
 * Renders the voucher row of an order form from a VoucherNewViewModel. createView inflates the
 * layout, tags it for Iceberg and lets onCreateView cache the child views and attach a
 * VoucherClickListener, so it must run before onBindView, which dereferences those fields.
 * onBindView acts only when pendingRenderFlag is 11. An initialized model shows an empty-voucher
 * message and is no longer clickable. Otherwise the row is hidden unless the model is checked with
 * a positive amount; when shown, it displays either the selected voucher with its promotion icon
 * and title or the largest available voucher value as a discount hint.
 */
package com.meituan.android.train.ripper.block.common.voucherNew;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.android.train.request.bean.TrainVoucherResult;
import com.meituan.hotel.android.hplus.iceberg.Iceberg;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 代金券的Block
 * 点击后通知presenter
 */

public final class VoucherNewBlock3 extends AbstractView<VoucherNewViewModel> {
    /**
     * The constructor and each instance method first ask PatchProxy whether a patch held in this
     * field should run in place of their body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    private TextView voucherText;

    private TextView voucherIcon;

    private TextView voucherTitle;

    private View voucherLayout;

    /**
     * Static accessor that lets VoucherClickListener, which is not a subclass, reach the presenter
     * field inherited from the superclass.
     */
    public static ViewPresenter blockOf(VoucherNewBlock3 block) {
        return block.presenter;
    }

    public VoucherNewBlock3(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "39aabdbe06d70075f5ecb4eba8eb9285", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "39aabdbe06d70075f5ecb4eba8eb9285", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, parent}, this, changeQuickRedirect, false, "cd629ee4cd788f293500644f6e22883e",
                4611686018427387904L,
                new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, parent}, this,
                    changeQuickRedirect, false, "cd629ee4cd788f293500644f6e22883e", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the caller receives rootView and attaches it; the
        // parent only supplies layout parameters.
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_train_block_voucher_layout, parent, false);
        Iceberg.bind(rootView).bid("b_p6a2vjvu").channel("traffic");
        Iceberg.setName(rootView, "voucher_new_view");
        // Must follow the assignment of rootView, because onCreateView looks up the children
        // inside it.
        onCreateView();
        return rootView;
    }

    private void onCreateView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8416b6803f3b3255fd1e7ed0384d71ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8416b6803f3b3255fd1e7ed0384d71ec", new Class[0], Void.TYPE);
            return;
        }
        voucherText = (TextView) rootView.findViewById(R.id.voucher_text);
        voucherIcon = (TextView) rootView.findViewById(R.id.voucher_icon);
        voucherTitle = (TextView) rootView.findViewById(R.id.voucher_title);
        voucherLayout = rootView.findViewById(R.id.voucher_layout);
        // The row starts out clickable; onBindView may later remove this listener or attach a new
        // one.
        rootView.setOnClickListener(new VoucherClickListener(this));
    }

    @Override
    public final void onBindView(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(
                    new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "372d1781a2f5b3a534a9b51fcbe257ba", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(
                    new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "372d1781a2f5b3a534a9b51fcbe257ba", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Only the value 11 renders anything; any other flag leaves the views as they are.
        switch (getModel().pendingRenderFlag) {
            case 11:
                // A second patch check scoped to this case; if a patch runs, onBindView returns
                // without touching the views.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2814b5e09ab7e6037d87f260cee98b49", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2814b5e09ab7e6037d87f260cee98b49", new Class[0], Void.TYPE);
                    return;
                }
                // An initialized model shows the empty-voucher text and drops the click listener,
                // then falls through to the common icon and title at the end of the case.
                if (getModel().initialized) {
                    voucherText.setText(context.getResources().getString(R.string.trip_train_voucher_empty));
                    voucherText.setTextColor(context.getResources().getColor(R.color.trip_train_black3));
                    rootView.setOnClickListener(null);
                } else {

                    // An unchecked model or a non-positive amount, such as 0, hides the whole row
                    // and breaks out before any text is set.
                    if (!getModel().checked || getModel().amount <= 0) {
                        rootView.setVisibility(View.GONE);
                        break;
                    } else {
                        rootView.setVisibility(View.VISIBLE);
                        // Attached again because an earlier bind in the initialized state may have
                        // cleared the listener.
                        rootView.setOnClickListener(new VoucherClickListener(this));
                        // Creating an empty entity lets the voucherList branch below read it
                        // without a null entity; after this the entity check in the next condition
                        // always passes, so only selectedVoucher decides the branch.
                        if (getModel().entity == null) {
                            getModel().entity = new VoucherNewViewModel.VoucherEntity();
                        }
                        if (getModel().entity != null && getModel().entity.selectedVoucher != null) {
                            // With an integer value of 1250, intValue is 12.0 and floatValue is
                            // 12.5, so "12.5" is shown; with 1200 both are 12, and the integer
                            // quotient "12" is used, which avoids a trailing ".0".
                            double intValue = Math.floor(getModel().entity.selectedVoucher.getValue() / 100);
                            float floatValue = ((float) getModel().entity.selectedVoucher.getValue())/100f;
                            String pValue = String.format(context.getResources().getString(R.string.trip_train_voucher_normal_show), floatValue > intValue ? String.valueOf(floatValue) : String.valueOf(getModel().entity.selectedVoucher.getValue() / 100));
                            voucherText.setText(pValue);
                            voucherText.setTextColor(context.getResources().getColor(R.color.trip_train_yellow_text_color));
                            voucherIcon.setText(context.getResources().getString(R.string.trip_train_voucher_icon_voucher));
                            voucherTitle.setText(context.getResources().getString(R.string.trip_train_title_voucher));
                            // The first promotion type whose code matches the selected voucher
                            // replaces the icon and title just set; with no match, those defaults
                            // stay.
                            if (!CollectionUtils2.isEmpty(getModel().promotionTypes)) {
                                for (SubmitOrderInfo.PromotionType type : getModel().promotionTypes) {
                                    if (getModel().entity.selectedVoucher.getPromotionType() == type.promotionType) {
                                        voucherIcon.setText(type.iconText);
                                        voucherTitle.setText(type.typeTitle);
                                        break;
                                    }
                                }
                            }
                            // Breaking here keeps the voucher-specific icon and title instead of
                            // the common ones set at the end of the case.
                            break;
                        } else {
                            // With no vouchers, only voucherLayout is hidden; the text and its
                            // colour keep whatever they showed before.
                            if (CollectionUtils2.isEmpty(getModel().entity.voucherList)) {
                                voucherLayout.setVisibility(View.GONE);
                            } else {
                                voucherLayout.setVisibility(View.VISIBLE);
                                // Keeps the largest voucher value, starting from 0, so a list
                                // holding only zero or negative values leaves value at 0 and the
                                // discount text is not updated.
                                long value = 0;
                                for (TrainVoucherResult voucherResult : getModel().entity.voucherList) {
                                    if (value < voucherResult.getValue()) {
                                        value = voucherResult.getValue();
                                    }
                                }
                                if (value > 0) {
                                    // The value is divided by 100 before formatting with the
                                    // pattern "0.##"; for example, 1250 gives 12.5.
                                    voucherText.setText(context.getResources().getString(R.string.trip_train_submit_order_voucher_discount, PriceUtils.format(value / 100f, "0.##")));
                                }
                                // The default colour is applied even when value stayed 0.
                                voucherText.setTextColor(context.getResources().getColor(R.color.trip_train_voucher_default_color));
                            }
                        }
                    }
                }
                // Reached from the initialized branch and from the branch with no selected
                // voucher; both end with the generic icon and title.
                voucherIcon.setText(context.getResources().getString(R.string.trip_train_voucher_icon_common));
                voucherTitle.setText(context.getResources().getString(R.string.trip_train_voucher_title_common));
                break;
            default:
        }
    }
}
