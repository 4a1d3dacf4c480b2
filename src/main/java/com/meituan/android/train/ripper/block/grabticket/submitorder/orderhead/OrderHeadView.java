/*
 * Inflates and fills an order header view, reading every value from its OrderHeadData model.
 * onCreateView chooses between a plain station-to-station header and a detailed single-train
 * header with times. It then reveals the train code, seat type, date and internal-train rows only
 * when their text is non-empty. The model must be set before onCreateView runs, since it is read
 * there; OrderHeadBlock does this in its constructor. Each method first checks
 * PatchProxy.isSupport and dispatches to PatchProxy.accessDispatch when that returns true.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.orderhead;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderHeadView extends AbstractView<OrderHeadData> {
    public static ChangeQuickRedirect patchRedirect7;
    /**
     * Root of the inflated layout; every row lookup in onCreateView searches under it.
     */
    private View headView;

    public OrderHeadView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect7, false, "1466e3f3d4a0dcdb79e21e8dd4118807", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect7, false, "1466e3f3d4a0dcdb79e21e8dd4118807", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View onCreateView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, patchRedirect7, false, "6e9d17e545310b883016eb8bb1bc0501", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, patchRedirect7, false, "6e9d17e545310b883016eb8bb1bc0501", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The inflater uses the parent's context, so viewGroup must not be null; attachToRoot is
        // false, so the caller adds the returned view itself.
        this.headView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_train_layout_grab_ticket_submit_head_block, viewGroup, false);
        // The transparent colour replaces the layout's own background only when the model asks for
        // it; otherwise the inflated background is kept.
        if (getModel().transparentBackground) {
            this.headView.setBackgroundResource(R.color.trip_train_transparent);
        }
        // A second patch check with its own key guards the filling of the rows. If it dispatches,
        // none of the rows below is filled here, but the inflated view is still returned.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect7, false, "8673cdf9b4d11f25ede6d7f8b7873bd3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect7, false, "8673cdf9b4d11f25ede6d7f8b7873bd3", new Class[0], Void.TYPE);
        } else {
            // The detailed header with times is only shown for exactly one train with known times
            if (CollectionUtils2.isEmpty(getModel().trainCodes) || 1 != getModel().trainCodes.size() || TextUtils.isEmpty(getModel().departTime) || TextUtils.isEmpty(getModel().arriveTime)) {
                // Fallback header showing only the two station names, used for several trains, no
                // train, or a missing depart or arrive time.
                View findViewById = this.headView.findViewById(R.id.grab_submit_head_top);
                findViewById.setVisibility(View.VISIBLE);
                ((TextView) findViewById.findViewById(R.id.depart_city)).setText(getModel().departStation);
                ((TextView) findViewById.findViewById(R.id.arrive_city)).setText(getModel().arriveStation);
            } else {
                View findViewById2 = this.headView.findViewById(R.id.grab_submit_head_top_single);
                ((TextView) findViewById2.findViewById(R.id.depart_time_single)).setText(getModel().departTime);
                ((TextView) findViewById2.findViewById(R.id.arrive_time_single)).setText(getModel().arriveTime);
                // The day-offset badge is set and shown only when loadFromEntry produced a label
                // such as "+1"; for an empty diffDay the badge is left as the layout defines it.
                if (!TextUtils.isEmpty(getModel().diffDay)) {
                    ((TextView) findViewById2.findViewById(R.id.diff_day_single)).setText(getModel().diffDay);
                    findViewById2.findViewById(R.id.diff_day_single).setVisibility(View.VISIBLE);
                }
                findViewById2.setVisibility(View.VISIBLE);
                ((TextView) findViewById2.findViewById(R.id.depart_city_single)).setText(getModel().departStation);
                ((TextView) findViewById2.findViewById(R.id.arrive_city_single)).setText(getModel().arriveStation);
            }
            if (!TextUtils.isEmpty(getModel().trainCodeText)) {
                this.headView.findViewById(R.id.layout_train_code).setVisibility(View.VISIBLE);
                ((TextView) this.headView.findViewById(R.id.train_code_text)).setText(getModel().trainCodeText);
            }
            if (!TextUtils.isEmpty(getModel().seatTypeText)) {
                this.headView.findViewById(R.id.layout_seat_type).setVisibility(View.VISIBLE);
                ((TextView) this.headView.findViewById(R.id.seat_type_text)).setText(getModel().seatTypeText);
            }
            // The date row appears if either value is present. With both, the text is
            // optionalDate, a space, then startDate: optional dates A and B joined as "A  B" plus
            // start date S give "A  B S". A startDate produced by formatDate already ends with a
            // space.
            if (!TextUtils.isEmpty(getModel().optionalDate) || !TextUtils.isEmpty(getModel().startDate)) {
                this.headView.findViewById(R.id.layout_optional_date).setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(getModel().optionalDate)) {
                    ((TextView) this.headView.findViewById(R.id.optional_dates_text)).setText(String.format("%s %s", getModel().optionalDate, getModel().startDate));
                } else {
                    ((TextView) this.headView.findViewById(R.id.optional_dates_text)).setText(getModel().startDate);
                }
            }
            // Shown only when at least one internal train passed the checks in OrderHeadData and
            // was joined into internalTrainText.
            if (!TextUtils.isEmpty(getModel().internalTrainText)) {
                this.headView.findViewById(R.id.layout_internal_zone).setVisibility(View.VISIBLE);
                ((TextView) this.headView.findViewById(R.id.zone_internals_text)).setText(getModel().internalTrainText);
            }
        }
        return this.headView;
    }

    @Override
    public final void onBindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (!PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, patchRedirect7, false, "80a9e21697b4f1e5f98bfee24e7f0530", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            getModel();
        } else {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, patchRedirect7, false, "80a9e21697b4f1e5f98bfee24e7f0530", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        }
    }
}
