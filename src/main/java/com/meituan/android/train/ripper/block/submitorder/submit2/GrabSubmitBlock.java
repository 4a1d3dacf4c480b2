/*
 * Renders the bottom bar of the grab-ticket order page and sends its taps to the presenter.
 * createView inflates the layout, keeps the price area, submit button, start-grab button and
 * detail views, and attaches one debounced listener to the three tappable ones. onBindView then
 * refreshes those views from SubmitOrderModel whenever pendingRenderFlag is 1 or 3. The model's
 * enabled flag chooses between showing the price area with the submit button or showing the
 * start-grab button. showPriceDialog opens a reusable price breakdown popup anchored on the price
 * area, and onSubmit counts submit taps in a history kept for each instance.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.dialog.TrainPricePopupWindow;
import com.meituan.android.train.ripper.dialog.DebouncedClickListener;
import com.meituan.android.train.submitorder.SubmitOrderBeans;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.hotel.android.compat.util.PageTracker;
import com.meituan.hotel.android.hplus.iceberg.IcebergUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GrabSubmitBlock extends AbstractView<SubmitOrderModel> {
    public static ChangeQuickRedirect patchRedirect23;
    TextView submitButton;
    /**
     * One listener instance serves the price area, submit and start-grab views, telling them apart
     * by view id.
     */
    private DebouncedClickListener clickListener;
    private ViewGroup rootView;
    private View detailView;
    private View priceLayout;
    private View showMoreView;
    private View startGrabButton;
    /**
     * Created on the first showPriceDialog call and reused afterwards; refreshButtons checks it so
     * the bar is left alone while it is showing.
     */
    private TrainPricePopupWindow priceDialog;
    public PageTracker tracker;

    public GrabSubmitBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect23, false, "b3a3e4ebe632b970f08ed6d0cfbc03bb", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect23, false, "b3a3e4ebe632b970f08ed6d0cfbc03bb", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.tracker = new PageTracker("train", "grab_submit_order");
        this.clickListener = new DebouncedClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onDebouncedClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "f9f108a5b2fd057d42f90417480ede79", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "f9f108a5b2fd057d42f90417480ede79", new Class[]{View.class}, Void.TYPE);
                } else if (R.id.price_layout == view.getId()) {
                    // extraFlags is the only record of which control was tapped: price area 1,
                    // submit 16, start-grab 17; taps on any other view set nothing and call no
                    // presenter.
                    GrabSubmitBlock.this.getModel().extraFlags = 1;
                    GrabSubmitBlock.getPresenter(GrabSubmitBlock.this).handleViewEvent();
                } else if (R.id.submit == view.getId()) {
                    GrabSubmitBlock.this.getModel().extraFlags = 16;
                    GrabSubmitBlock.getSubmitPresenter(GrabSubmitBlock.this).handleViewEvent();
                } else if (R.id.start_grab_ticket == view.getId()) {
                    GrabSubmitBlock.this.getModel().extraFlags = 17;
                    GrabSubmitBlock.getStartGrabPresenter(GrabSubmitBlock.this).handleViewEvent();
                }
            }
        };
    }

    /**
     * getPresenter, getStartGrabPresenter and getSubmitPresenter all return the same presenter
     * field, so every tap reaches the same handler and only the extraFlags value written just
     * before differs.
     */
    public static ViewPresenter getPresenter(GrabSubmitBlock grabSubmitBlock) {
        return grabSubmitBlock.presenter;
    }

    public static ViewPresenter getStartGrabPresenter(GrabSubmitBlock grabSubmitBlock) {
        return grabSubmitBlock.presenter;
    }

    public static ViewPresenter getSubmitPresenter(GrabSubmitBlock grabSubmitBlock) {
        return grabSubmitBlock.presenter;
    }

    @Override
    public final void setModel(ViewModel viewModel) {
        if (PatchProxy.isSupport(new Object[]{viewModel}, this, patchRedirect23, false, "760e9106bd0b131b98e3673cfc272755", 4611686018427387904L, new Class[]{ViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewModel}, this, patchRedirect23, false, "760e9106bd0b131b98e3673cfc272755", new Class[]{ViewModel.class}, Void.TYPE);
        } else {
            super.setModel(viewModel);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, patchRedirect23, false, "650c5225456c8fcec9e06c6ae21ca094", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, patchRedirect23, false, "650c5225456c8fcec9e06c6ae21ca094", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the parent only supplies layout parameters and the
        // returned view is added by the caller.
        this.rootView = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.trip_train_layout_ripper_grab_submit, viewGroup, false);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect23, false, "9746358838f413702290b98b3ca78966", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect23, false, "9746358838f413702290b98b3ca78966", new Class[0], Void.TYPE);
        } else if (this.rootView != null) {
            this.priceLayout = this.rootView.findViewById(R.id.price_layout);
            this.submitButton = (TextView) this.rootView.findViewById(R.id.submit);
            this.startGrabButton = this.rootView.findViewById(R.id.start_grab_ticket);
            this.detailView = this.rootView.findViewById(R.id.tv_detail);
            this.showMoreView = this.rootView.findViewById(R.id.show_more);
            // Price area, submit and start-grab share clickListener; the detail and show-more
            // views get no listener here.
            this.priceLayout.setOnClickListener(this.clickListener);
            this.submitButton.setOnClickListener(this.clickListener);
            this.startGrabButton.setOnClickListener(this.clickListener);
        }
        // Tags the two buttons with view keys plus a bid and channel for Iceberg; this needs the
        // views found above, so it comes after the lookup.
        IcebergUtils.setViewKey(this.submitButton, "train_grab_submit_view_submit");
        IcebergUtils.setViewKey(this.startGrabButton, "train_grab_submit_view_start_grab");
        IcebergUtils.config(this.submitButton).bid("b_tzfvzwya").channel("traffic");
        IcebergUtils.config(this.startGrabButton).bid("b_wvm6tkpe").channel("traffic");
        // refreshButtons changes nothing while the model is still null, so this call only has an
        // effect when a model was set before the view was created.
        refreshButtons();
        return this.rootView;
    }

    @Override
    public final void onBindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, patchRedirect23, false, "9bb6013b30851e273b51654d564faea8", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, patchRedirect23, false, "9bb6013b30851e273b51654d564faea8", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Only flag values 1 and 3 trigger a refresh, and GrabSubmitOrderBlock$4 sets 1 after a
        // pay mode change; any other value leaves the views as they are.
        switch (getModel().pendingRenderFlag) {
            case 1:
            case 3:
                // The view report is sent on every re-render for flag 1 or 3, not just on the
                // first one.
                TrainPageReporter.getInstance().reportView(this.rootView, "GrabTicketSubmitOrderPage", "SubmitCell");
                refreshButtons();
                refreshPrice();
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect23, false, "cf0e61d2fb7fc98dbfb1d93790896cf3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect23, false, "cf0e61d2fb7fc98dbfb1d93790896cf3", new Class[0], Void.TYPE);
                    return;
                }
                // Detail views are shown only when there are passengers. INVISIBLE keeps their
                // space, unlike GONE.
                if (this.model != null) {
                    if (!CollectionUtils2.isEmpty(getModel().passengers)) {
                        this.detailView.setVisibility(View.VISIBLE);
                        this.showMoreView.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        this.detailView.setVisibility(View.INVISIBLE);
                        this.showMoreView.setVisibility(View.INVISIBLE);
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    public final void refreshPrice() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect23, false, "397b6dde0e133ed135e3bc624f734bba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect23, false, "397b6dde0e133ed135e3bc624f734bba", new Class[0], Void.TYPE);
        } else if (this.rootView != null) {
            TextView textView = (TextView) this.rootView.findViewById(R.id.promotion_price);
            // Visibility comes from the model first, and the check below can only override it to
            // GONE. When text is present, promotionVisibility decides, so INVISIBLE keeps the
            // label hidden even after its text is set.
            textView.setVisibility(getModel().promotionVisibility);
            // An empty requestId hides the label. Otherwise only the text is set.
            if (TextUtils.isEmpty(getModel().promotionText)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(getModel().promotionText);
            }
            ((TextView) this.rootView.findViewById(R.id.total_price)).setText(getModel().totalPriceText);
        }
    }

    /**
     * Switches the bar on model.enabled: true shows priceLayout and submitButton and hides
     * startGrabButton, false does the reverse. Nothing changes when the model is null or the price
     * popup is showing, because priceLayout is the popup's anchor.
     */
    public final void refreshButtons() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect23, false, "d4adb9a8e6d5de1b5e0d66d99fabef2d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect23, false, "d4adb9a8e6d5de1b5e0d66d99fabef2d", new Class[0], Void.TYPE);
        } else if (this.model != null && (this.priceDialog == null || !this.priceDialog.isShowing())) {
            if (getModel().enabled) {
                this.priceLayout.setVisibility(View.VISIBLE);
                this.submitButton.setVisibility(View.VISIBLE);
                this.startGrabButton.setVisibility(View.GONE);
                return;
            }
            this.priceLayout.setVisibility(View.GONE);
            this.submitButton.setVisibility(View.GONE);
            this.startGrabButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing if the view is not created yet, no model is set, or passengerGroups is null;
     * otherwise the single popup is filled with addPriceSections on each call.
     */
    public final void showPriceDialog(SubmitOrderBeans.PassengerGroups passengerGroups) {
        if (PatchProxy.isSupport(new Object[]{passengerGroups}, this, patchRedirect23, false, "ad3f211882757b2f501dbc7745c8df95", 4611686018427387904L, new Class[]{SubmitOrderBeans.PassengerGroups.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passengerGroups}, this, patchRedirect23, false, "ad3f211882757b2f501dbc7745c8df95", new Class[]{SubmitOrderBeans.PassengerGroups.class}, Void.TYPE);
        } else if (this.rootView == null || this.model == null || passengerGroups == null) {
        } else {
            if (this.priceDialog == null) {
                this.priceDialog = new TrainPricePopupWindow(this.context);
            }
            this.priceDialog.addPriceSections(passengerGroups);
            // Anchored on the price area, the same view whose tap sets extraFlags to 1.
            this.priceDialog.show(this.rootView.findViewById(R.id.price_layout));
            ImageView imageView = (ImageView) this.rootView.findViewById(R.id.show_more);
            // The arrow points down while the popup is open and is set back to up when the popup
            // is dismissed.
            imageView.setImageResource(R.drawable.trip_train_ic_arrow_down_selector);
            // PopupWindow holds one dismiss listener, so this replaces the one from any earlier
            // call; on close it refreshes the price text only if a model is still set.
            this.priceDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onDismiss() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0499b6c41ce75c5472d94d95826dfec3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0499b6c41ce75c5472d94d95826dfec3", new Class[0], Void.TYPE);
                        return;
                    }
                    if (GrabSubmitBlock.this.getModel() != null) {
                        GrabSubmitBlock.this.refreshPrice();
                    }
                    imageView.setImageResource(R.drawable.trip_train_ic_arrow_up_selector);
                }
            });
        }
    }

    /**
     * Submit history for this block instance, handed to SubmitBlock.countSubmit on each onSubmit
     * call; nothing here clears it, so it lasts as long as the block.
     */
    private final java.util.LinkedList<Long> submitTimes = new java.util.LinkedList<>();

    /** Counts this submit; true when it is the fourth or more within one minute. */
    public final boolean onSubmit() {
        return com.meituan.android.train.ripper.block.submitorder.submit.SubmitBlock.countSubmit(submitTimes);
    }
}
