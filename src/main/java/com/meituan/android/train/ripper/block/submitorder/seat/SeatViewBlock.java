/*
 * Renders the selected seat as three text lines: the seat name, the price, and the remaining
 * ticket count when the low-ticket warning is on. onCreateView inflates the layout, binds the
 * three TextViews and fills them at once. updateView later refills them from the same model, which
 * the controller changes on each data load. Both paths go through refreshSeatViews, which draws
 * nothing while the model or its selected seat is null. As in the controller, each method first
 * lets PatchProxy redirect the call.
 */
package com.meituan.android.train.ripper.block.submitorder.seat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SeatViewBlock extends AbstractView<SeatBlockState> {
    public static ChangeQuickRedirect redirector;
    /**
     * These are set only in onCreateView, and refreshSeatViews dereferences all three, so it
     * relies on the view having been created first.
     */
    private TextView seatNumberView;
    private TextView seatPriceView;
    private TextView seatTypeView;

    public SeatViewBlock(Context context) {
        super(context);
        // There is no return after dispatch here, but nothing follows in the constructor either
        // way.
        if (PatchProxy.isSupport(new Object[]{context}, this, redirector, false, "edd2d0854ace78ee705b3bd210764887", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, redirector, false, "edd2d0854ace78ee705b3bd210764887", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override // com.meituan.android.hplus.ripper.block.ViewBlock
    public final View onCreateView(Bundle bundle, ViewGroup parent) {
        View view;
        if (PatchProxy.isSupport(new Object[]{bundle, parent}, this, redirector, false, "2f84bcc50608e435db14d9c0794e5c1a", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            view = (View) PatchProxy.accessDispatch(new Object[]{bundle, parent}, this, redirector, false, "2f84bcc50608e435db14d9c0794e5c1a", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        } else {
            // attachToRoot is false, so the parent only supplies layout params and the caller adds
            // the returned view.
            view = LayoutInflater.from(super.context).inflate(R.layout.trip_train_layout_seat_block, parent, false);
            this.seatTypeView = (TextView) view.findViewById(R.id.seat_type);
            this.seatPriceView = (TextView) view.findViewById(R.id.seat_price);
            this.seatNumberView = (TextView) view.findViewById(R.id.seat_number);
            // The views are filled right away, so the first draw already shows the seat held in
            // the model.
            refreshSeatViews();
        }
        return view;
    }

    @Override // com.meituan.android.train.base.ripper.block.AbstractView
    public final void updateView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, redirector, false, "b63e0bf6e7c48468158f1cc1da40e669", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, redirector, false, "b63e0bf6e7c48468158f1cc1da40e669", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.updateView(view, bundle, viewGroup);
        // This runs after the superclass update, then refreshes text and visibility from the
        // current model.
        refreshSeatViews();
    }

    private void refreshSeatViews() {
        if (PatchProxy.isSupport(new Object[0], this, redirector, false, "ab9734099d26364b21f30d52b5248d29", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirector, false, "ab9734099d26364b21f30d52b5248d29", new Class[0], Void.TYPE);
            return;
        }
        SeatBlockState state = getModel();
        // With no model or no selected seat, the views keep whatever they showed before.
        if (state != null && state.selectedSeat != null) {
            this.seatTypeView.setText(state.selectedSeat.seatName);
            // This reads the flag that SeatController sets on each data-load event.
            if (getModel().lowTicketWarning) {
                // The count shows only while lowTicketWarning is set; otherwise
                // View.GONE removes it from the layout.
                this.seatNumberView.setVisibility(View.VISIBLE);
                // The raw remaining-ticket string goes into the resource text without parsing; for
                // example, "5" is shown as it is.
                this.seatNumberView.setText(super.context.getString(R.string.trip_train_seat_left_ticket_text, state.selectedSeat.seatRemainTicket));
            } else {
                this.seatNumberView.setVisibility(View.GONE);
            }
            // Only the price line is gated on a non-null context; without one, the price keeps its
            // earlier text.
            if (super.context != null) {
                // seatPrice is formatted by PriceUtils first, then placed into the price string
                // resource.
                this.seatPriceView.setText(super.context.getString(R.string.trip_train_submit_order_seat_price, PriceUtils.formatPrice(state.selectedSeat.seatPrice)));
            }
        }
    }
}
