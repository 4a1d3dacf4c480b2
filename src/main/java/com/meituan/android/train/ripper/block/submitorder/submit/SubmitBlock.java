/*
 * Renders the bottom price-and-submit area of the order form and reports clicks on it.
 * onCreateView inflates the layout, and initViews caches the views and gives the price area and
 * the submit button one shared click listener. Each click sends a tracking event, writes a flag
 * into the shared SubmitOrderState model and then hands control to the presenter. onBindView
 * redraws the price text and detail controls for certain pending render flags, and the public
 * showPriceDetail methods open a reused price popup under the price area. countSubmit keeps a
 * sliding one-minute window of submit times.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.dialog.TrainPricePopupWindow;
import com.meituan.android.train.ripper.dialog.DebouncedClickListener;
import com.meituan.android.train.submitorder.SubmitOrderBeans.PassengerGroups;
import com.meituan.android.train.utils.MgeUtil;
import com.meituan.android.train.utils.StatisticsUtils2;
import com.meituan.hotel.android.compat.util.PageTracker;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 提交订单页底部价格与提交区块
 */
public final class SubmitBlock extends AbstractView<SubmitOrderState> {

    public static ChangeQuickRedirect quickRedirect;
    View submitButton; // 提交按钮
    public PageTracker pageTracker = new PageTracker("train", "submit_order");
    /**
     * Created lazily on the first show and then reused, so later shows add sections to the same
     * popup window.
     */
    private TrainPricePopupWindow priceDetailDialog;
    private ViewGroup rootView;
    private View priceLayout;      // 价格区
    private View detailView;       // 查看明细
    private View showMoreView;     // 显示更多状态的 view
    /**
     * Pixel size read once in initViews and applied only to the first character of the total price
     * text.
     */
    private int titleTextSize;

    /**
     * Both the price area and the submit button share this listener, which tells them apart by
     * view id before delegating to the presenter.
     */
    private DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override public final void onDebouncedClick(View v) {
            if (R.id.price_layout == v.getId()) {
                trackClickPrice(v.getContext());
                // The flag is written to the model before presenter.handleViewEvent() runs, so that call
                // already sees which area was clicked.
                getModel().extraFlags = 1;
            } else if (R.id.submit == v.getId()) {
                trackClickSubmit(v.getContext());
                getModel().extraFlags = 16;
            }
            // Runs for both ids, after the tracking call and the flag write for that id.
            presenter.handleViewEvent();
        }
    };

    public SubmitBlock(Context context) {
        super(context);
    }

    @Override public final View onCreateView(Bundle savedInstanceState, ViewGroup parent) {
        rootView = (ViewGroup) LayoutInflater.from(super.context).inflate(R.layout.trip_train_layout_ripper_submit,
                parent, false);
        initViews();
        return rootView;
    }

    @Override public final void onBindView(View view, Bundle savedInstanceState, ViewGroup container) {
        // Only the values 16777216 and 3 refresh the views; any other pending flag leaves this
        // block as it was.
        switch (getModel().pendingRenderFlag) {
            case 16777216:
            case 3:
                updatePriceViews();
                // INVISIBLE rather than GONE keeps the detail label and arrow taking up layout
                // space, so the price area does not shift when the passenger list becomes empty.
                if (CollectionUtils2.isEmpty(getModel().passengerList)) {
                    detailView.setVisibility(View.INVISIBLE);
                    showMoreView.setVisibility(View.INVISIBLE);
                } else {
                    detailView.setVisibility(View.VISIBLE);
                    showMoreView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    private void initViews() {
        // The four views are looked up without null checks, so the inflated layout must contain
        // every id used here.
        if (rootView != null) {
            Resources res = rootView.getResources();
            titleTextSize = res.getDimensionPixelSize(R.dimen.trip_train_text_size_h15);

            priceLayout = rootView.findViewById(R.id.price_layout);
            submitButton = rootView.findViewById(R.id.submit);
            detailView = rootView.findViewById(R.id.tv_detail);
            showMoreView = rootView.findViewById(R.id.show_more);

            priceLayout.setOnClickListener(clickListener);
            submitButton.setOnClickListener(clickListener);
        }
    }

    private void updatePriceViews() {
        if (rootView != null) {
            TextView promotionView = (TextView) rootView.findViewById(R.id.promotion_price);// 优惠信息
            // The model's visibility is applied first, but an empty trainNo overrides it to GONE.
            // A non-empty trainNo shows its text with whatever visibility the model holds.
            promotionView.setVisibility(getModel().promotionPriceVisibility);
            if (!TextUtils.isEmpty(getModel().trainNo)) {
                promotionView.setText(getModel().trainNo);
            }else{
                promotionView.setVisibility(View.GONE);
            }
            TextView totalPriceTxt = (TextView) rootView.findViewById(R.id.total_price);
            // totalPriceText must have at least one character, because the size span covers index
            // 0 to 1. For a 4-character text, index 0 gets titleTextSize and indices 1 to 3 are
            // bold.
            SpannableString totalPriceSpan = new SpannableString(getModel().totalPriceText);
            StyleSpan bold = new StyleSpan(android.graphics.Typeface.BOLD);
            AbsoluteSizeSpan titleTextSizeSpan = new AbsoluteSizeSpan(titleTextSize);
            totalPriceSpan.setSpan(bold, 1, totalPriceSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            totalPriceSpan.setSpan(titleTextSizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            totalPriceTxt.setText(totalPriceSpan);
        }
    }

    /**
     * Does nothing when the view or model is missing or the groups are null. Each call adds the
     * sections, shows the popup anchored on the price area and replaces the dismiss listener.
     */
    public final void showPriceDetail(PassengerGroups passengerGroups) {
        if (rootView != null && model != null) {
            if (passengerGroups != null) {
                if (null == priceDetailDialog) {
                    priceDetailDialog = new TrainPricePopupWindow(super.context);
                }

                priceDetailDialog.addPriceSections(passengerGroups);
                priceDetailDialog.show(rootView.findViewById(R.id.price_layout));

                // 弹出窗设置
                final ImageView showMoreImage = (ImageView) rootView.findViewById(R.id.show_more);
                // While the popup is open the arrow shows the down image. Dismissing it redraws
                // the price views and restores the up image.
                showMoreImage.setImageResource(R.drawable.trip_train_ic_arrow_down_selector);
                priceDetailDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        if (getModel() != null) {
                            updatePriceViews();
                        }
                        showMoreImage.setImageResource(R.drawable.trip_train_ic_arrow_up_selector);
                    }
                });
            }
        }
    }

    /**
     * Same flow as showPriceDetail, but it takes a list of groups and skips the call when the list
     * is empty.
     */
    public final void showPriceDetailList(List<PassengerGroups> passengerGroupsList) {
        if (rootView != null && model != null) {
            if (!CollectionUtils2.isEmpty(passengerGroupsList)) {
                if (null == priceDetailDialog) {
                    priceDetailDialog = new TrainPricePopupWindow(super.context);
                }

                priceDetailDialog.addPriceSectionsList(passengerGroupsList);
                priceDetailDialog.show(rootView.findViewById(R.id.price_layout));

                // 弹出窗设置
                final ImageView showMoreImage = (ImageView) rootView.findViewById(R.id.show_more);
                showMoreImage.setImageResource(R.drawable.trip_train_ic_arrow_down_selector);
                priceDetailDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        if (getModel() != null) {
                            updatePriceViews();
                        }
                        showMoreImage.setImageResource(R.drawable.trip_train_ic_arrow_up_selector);
                    }
                });
            }
        }
    }

    /**
     * The train code is read here but used only in the logged-in branch. Scenes 1 and 4 send a
     * fixed event with no extra data.
     */
    private void trackClickPrice(Context context) {
        if (context != null && getModel() != null && getModel().entryInfo != null
                && getModel().entryInfo.getTrainInfoBean() != null) {
            String trainNo = getModel().entryInfo.getTrainInfoBean().trainCode;
            if (getModel().submitScene == 1 || getModel().submitScene == 4) {
                // 未登陆态
                TrackingUtils.trackClick("b_Hmcbh",
                        "填单页_Native版_未登录-火车票",
                        "点击价格区域");
            } else {
                //　普通态填单页价格区域信息
                TrackingUtils.trackClickWithLab(context.getString(R.string.trip_train_bid_total_price),
                        context.getString(R.string.trip_train_cid_mix_submit_order),
                        context.getString(R.string.trip_train_act_total_price),
                        MgeUtil.toJson(new MgeUtil.TrainSubmitOrderMgeData(trainNo)));
            }
        }
    }

    /**
     * Scenes 1 and 4 take the first event. Otherwise entryFrom chooses between the two
     * paper-ticket events, and any other value, including null, falls through to the generic
     * submit event.
     */
    private void trackClickSubmit(Context context) {
        if (context == null || getModel() == null) {
            return;
        }
        if (getModel().submitScene == 1 || getModel().submitScene == 4) {
            // 未登陆态打点
            TrackingUtils.trackClick("b_ste9J",
                    "填单页_Native版_未登录-火车票",
                    "点击提交订单");
        } else {
            if (TextUtils.equals(getModel().entryFrom, "paper_entry_passenger")) {
                // 纸票乘车人录入页直接提交订单
                StatisticsUtils2.trackEvent("0102100621",
                        "订单填写页-火车票", "点击提交订单");
            } else if (TextUtils.equals(getModel().entryFrom, "paper_entry_online")) {
                // 在线选坐后跳填写页提交订单
                TrackingUtils.trackClick("0102100814", "订单填写页-火车票", "在线选座-提交订单");
            } else {
                TrackingUtils.trackClickWithLab(context.getString(R.string.trip_train_bid_submit_order),
                        context.getString(R.string.trip_train_cid_mix_submit_order),
                        context.getString(R.string.trip_train_act_click_submit_order), "");
            }
        }
    }

    /**
     * Elapsed-realtime timestamps of recent submits, oldest first, kept per block instance.
     */
    private final java.util.LinkedList<Long> submitClickTimes = new java.util.LinkedList<>();

    /** Counts this submit; true when it is the fourth or more within one minute. */
    public final boolean isClickMoreThanThreeOneMinutes() {
        return countSubmit(submitClickTimes);
    }

    /** Adds a submit to the times of the last minute; true past three of them. */
    public static boolean countSubmit(java.util.LinkedList<Long> times) {
        // elapsedRealtime is monotonic, so changing the wall clock cannot stretch or shrink the
        // window.
        long now = android.os.SystemClock.elapsedRealtime();
        // Drops entries more than 60000 ms old; an entry exactly 60000 ms old stays. With times 0,
        // 20000 and 50000 and now at 70000, only 0 is removed.
        while (!times.isEmpty() && now - times.getFirst() > 60000L) {
            times.removeFirst();
        }
        times.addLast(now);
        // The new entry counts itself. Continuing the example, 20000, 50000 and 70000 give size 3
        // and false, and another submit at 75000 makes size 4 and true.
        return times.size() > 3;
    }
}
