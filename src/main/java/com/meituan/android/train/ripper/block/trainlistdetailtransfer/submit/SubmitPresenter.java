/*
 * Renders the submit bar for the transfer trip and turns clicks and render flags into calls on the
 * owning block. createView inflates the layout, passes it to TrainPageReporter, attaches the
 * debounced listener to the submit button and sets the button's starting enabled state from
 * canSubmit. A click on the submit view stores 120 in the model's extraFlags and hands control to
 * the block's handleViewEvent. onBindView refreshes the button when pendingRenderFlag is 130 and
 * then clears the flag.
 */
package com.meituan.android.train.ripper.block.trainlistdetailtransfer.submit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.ripper.dialog.DebouncedClickListener;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitPresenter extends AbstractView<SubmitModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the constructor and attached in createView, so it already exists when the button
     * is wired.
     */
    private DebouncedClickListener clickListener;
    private ViewGroup rootView;
    /**
     * Stays null until createView finds it, which is why updateButtonState checks it.
     */
    private View submitButton;

    /**
     * Returns the presenter field that the SubmitBlock constructor set, which lets a click reach
     * the block.
     */
    public static ViewPresenter getBlock(SubmitPresenter submitPresenter) {
        return ((AbstractView) submitPresenter).presenter;
    }

    public SubmitPresenter(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a5fcacfcd9e9e891b59d733765eceb87", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a5fcacfcd9e9e891b59d733765eceb87", new Class[]{Context.class}, void.class);
        } else {
            this.clickListener = new DebouncedClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onDebouncedClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f389984e453a9b184bfb056e9132abbb", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f389984e453a9b184bfb056e9132abbb", new Class[]{View.class}, void.class);
                        return;
                    }
                    // Only the submit view sets the flag, but handleViewEvent runs after every
                    // debounced click; with any other flag value it only clears extraFlags.
                    if (R.id.submit == view.getId()) {
                        SubmitPresenter.this.getModel().extraFlags = 120;
                    }
                    SubmitPresenter.getBlock(SubmitPresenter.this).handleViewEvent();
                }
            };
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "8a947df1812f32e485eaf49d8a9d8dbe", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "8a947df1812f32e485eaf49d8a9d8dbe", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with no parent, so attaching the view is left to whoever receives the returned
        // root.
        this.rootView = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_train_layout_transfer_submit, (ViewGroup) null);
        TrainPageReporter.getInstance().reportView(this.rootView, "TransferDetailPage", "SubmitCell");
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6ad51212871c7ec82d08584ad81e32f", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6ad51212871c7ec82d08584ad81e32f", new Class[0], void.class);
        } else if (this.rootView != null) {
            this.submitButton = this.rootView.findViewById(R.id.submit);
            this.submitButton.setOnClickListener(this.clickListener);
        }
        // Runs after the wiring, so the button starts enabled or disabled according to the
        // canSubmit value set by the model's constructor.
        updateButtonState();
        return this.rootView;
    }

    @Override
    public final void onBindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "91b58dad66502ee2c8d5716155e9735a", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "91b58dad66502ee2c8d5716155e9735a", new Class[]{View.class, Bundle.class, ViewGroup.class}, void.class);
            return;
        }
        // The seat handlers in SubmitBlock set this to 130 after they recompute canSubmit.
        switch (getModel().pendingRenderFlag) {
            // 130: seat selection changed, refresh the button
            case 130:
                updateButtonState();
                break;
            default:
                break;
        }
        // Cleared on every bind, so a later bind without a new seat change does not refresh the
        // button again.
        getModel().pendingRenderFlag = 0;
    }

    /**
     * Copies canSubmit onto the button's enabled state, and does nothing until createView has
     * found the button.
     */
    public final void updateButtonState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2d187a97cda5a6135d8e162c9294d64", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2d187a97cda5a6135d8e162c9294d64", new Class[0], void.class);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e84ac30111f452db6131da53f787415", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e84ac30111f452db6131da53f787415", new Class[0], void.class);
        } else if (this.submitButton != null) {
            this.submitButton.setEnabled(getModel().canSubmit);
        }
    }
}
