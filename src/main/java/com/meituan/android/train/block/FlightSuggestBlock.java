/*
 * Clickable card that shows one suggested flight: departure and arrival city, flight duration, a
 * price styled with size spans, and a discount label. setData fills the views through bindData and
 * remembers the bean. onClick reads that remembered bean, records tracking data, and opens either
 * the bean's own link or a flight-list URI built from the bean's fields. A click before any
 * non-null bean has been bound does nothing, so binding must come first. Each method first checks
 * PatchProxy.isSupport and, when quickRedirect takes the call, runs accessDispatch in place of its
 * body.
 */
package com.meituan.android.train.block;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.FlightSpecialPrice;
import com.meituan.android.train.utils.SchemeUtils;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 火车票里边的机票推荐
 */

public class FlightSuggestBlock extends FrameLayout implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    private TextView fromView;
    private TextView toView;
    private TextView timeView;
    private TextView priceView;
    private TextView discountView;
    private RelativeLayout bodyLayout;
    /**
     * Set only by bindData, and only for a non-null bean; onClick reads every tracking value and
     * link parameter from it.
     */
    private FlightSpecialPrice.FlightDataBean flightData;

    public FlightSuggestBlock(Context context) {
        // Both shorter constructors chain down to the three-argument one, so the layout is already
        // inflated when their own PatchProxy checks run.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "6f468f3ac0f21e0cbafb4e89a65b67e3", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "6f468f3ac0f21e0cbafb4e89a65b67e3", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public FlightSuggestBlock(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, quickRedirect, false, "3e8d5d4327275e96d054c8bc0900e08b", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, quickRedirect, false, "3e8d5d4327275e96d054c8bc0900e08b", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public FlightSuggestBlock(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, quickRedirect, false, "f0f579fe9b5fd0362f2c262e9f6cb659", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, quickRedirect, false, "f0f579fe9b5fd0362f2c262e9f6cb659", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            // Returning here skips inflation, which leaves every view field null.
            return;
        }
        // Inline init step: the layout is inflated with this view as root, so its children attach
        // directly to this FrameLayout and findViewById resolves them under it.
        if (!PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "ae87eae637a32602fd11c0b100a49624", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.trip_train_layout_flight_suggest, this);
            this.bodyLayout = (RelativeLayout) inflate.findViewById(R.id.rl_suggest_view_body);
            this.fromView = (TextView) inflate.findViewById(R.id.tv_flight_suggest_from);
            this.toView = (TextView) inflate.findViewById(R.id.tv_flight_suggest_to);
            this.timeView = (TextView) inflate.findViewById(R.id.tv_flight_suggest_time);
            this.priceView = (TextView) inflate.findViewById(R.id.tv_flight_suggest_price);
            this.discountView = (TextView) inflate.findViewById(R.id.tv_flight_suggest_price_zhekou);
            // The whole card is the click target, not one child view.
            setOnClickListener(this);
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "ae87eae637a32602fd11c0b100a49624", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public void setData(FlightSpecialPrice.FlightDataBean flightDataBean) {
        if (PatchProxy.isSupport(new Object[]{flightDataBean}, this, quickRedirect, false, "d874cde8b852ee6ee861555b22d0b18b", 4611686018427387904L, new Class[]{FlightSpecialPrice.FlightDataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightDataBean}, this, quickRedirect, false, "d874cde8b852ee6ee861555b22d0b18b", new Class[]{FlightSpecialPrice.FlightDataBean.class}, Void.TYPE);
        } else {
            // setData always takes the smaller font set, because it passes true for z.
            bindData(flightDataBean, true);
        }
    }

    /**
     * A null bean returns without touching the views or flightData, so the previous flight stays
     * shown and clickable.
     */
    public final void bindData(FlightSpecialPrice.FlightDataBean flightDataBean, boolean z) {
        if (PatchProxy.isSupport(new Object[]{flightDataBean, new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "2ddb61c4a969fa238c0b06ef1d73f0cc", 4611686018427387904L, new Class[]{FlightSpecialPrice.FlightDataBean.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightDataBean, new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "2ddb61c4a969fa238c0b06ef1d73f0cc", new Class[]{FlightSpecialPrice.FlightDataBean.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (flightDataBean != null) {
            this.fromView.setText(flightDataBean.getFrom());
            this.toView.setText(flightDataBean.getTo());
            this.timeView.setText(flightDataBean.getFlyDuration());
            TextView textView = this.priceView;
            String price = flightDataBean.getPrice();
            Spannable spannable;
            // Inline step that builds the price text: "起" is appended to the price, the result is
            // passed into the price format string, and z picks the font sizes.
            if (!PatchProxy.isSupport(new Object[]{price, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "784018b0b02c44791488aa2e6f21bf25", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Spannable.class)) {
                String string = getContext().getString(R.string.trip_train_train_price_show, price + "起");
                SpannableString spannableString = new SpannableString(string);
                if (z) {
                    // Sizes are in dp because the second argument is true, and flag 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The three spans cover the first character,
                    // the middle and the last character. For a 7-character string they cover [0,1)
                    // at 11dp, [1,6) at 17dp and [6,7) at 11dp.
                    spannableString.setSpan(new AbsoluteSizeSpan(11, true), 0, 1, 33);
                    spannableString.setSpan(new AbsoluteSizeSpan(17, true), 1, string.length() - 1, 33);
                    spannableString.setSpan(new AbsoluteSizeSpan(11, true), string.length() - 1, string.length(), 33);
                } else {
                    // The z false set uses the same three ranges with larger sizes: 12, 20 and 12
                    // dp.
                    spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, 33);
                    spannableString.setSpan(new AbsoluteSizeSpan(20, true), 1, string.length() - 1, 33);
                    spannableString.setSpan(new AbsoluteSizeSpan(12, true), string.length() - 1, string.length(), 33);
                }
                spannable = spannableString;
            } else {
                spannable = (Spannable) PatchProxy.accessDispatch(new Object[]{price, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "784018b0b02c44791488aa2e6f21bf25", new Class[]{String.class, Boolean.TYPE}, Spannable.class);
            }
            textView.setText(spannable);
            this.discountView.setText(flightDataBean.getDis());
            // The bean is stored only after every view has been updated, so the bean that clicks
            // use always matches what is shown.
            this.flightData = flightDataBean;
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intentFromLink;
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "ffef036b2f8524ab0e496e59c38fbbfc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "ffef036b2f8524ab0e496e59c38fbbfc", new Class[]{View.class}, Void.TYPE);
        } else if (this.flightData != null) {
            // Tracking parameters are keyed by Chinese labels: departure city, arrival city,
            // flight duration, price and discount.
            HashMap hashMap = new HashMap();
            hashMap.put("出发城市", this.flightData.getFrom());
            hashMap.put("到达城市", this.flightData.getTo());
            hashMap.put("飞行时长", this.flightData.getFlyDuration());
            hashMap.put("价格", this.flightData.getPrice());
            hashMap.put("折扣", this.flightData.getDis());
            // The bean's tag key and value are recorded before the click event is sent.
            TrackingUtils.recordTag(this.flightData.getTagKey(), new String[]{this.flightData.getTagValue()});
            TrackingUtils.trackClick("0102100820", "车次列表页-火车票", "点击机票推荐", hashMap);
            // A null or empty leavelUrl falls back to a flight-list URI built from the bean; any
            // other value is opened as a link through TrainIntents.
            if (TextUtils.isEmpty(this.flightData.getLeavelUrl())) {
                FlightSpecialPrice.FlightDataBean flightDataBean = this.flightData;
                if (PatchProxy.isSupport(new Object[]{flightDataBean}, this, quickRedirect, false, "f77cb4666783b91b7c86cafd10085dd3", 4611686018427387904L, new Class[]{FlightSpecialPrice.FlightDataBean.class}, Intent.class)) {
                    intentFromLink = (Intent) PatchProxy.accessDispatch(new Object[]{flightDataBean}, this, quickRedirect, false, "f77cb4666783b91b7c86cafd10085dd3", new Class[]{FlightSpecialPrice.FlightDataBean.class}, Intent.class);
                } else {
                    // Inline step that builds the fallback URI. Each query parameter is appended
                    // only when its value is non-empty, so missing fields are left out rather than
                    // sent blank. For example, a bean with only fromKey and date set yields just
                    // departCode and go_date.
                    Uri parse2 = Uri.parse("travelapp://www.travel.example/flight/flight_list");
                    Uri.Builder buildUpon = parse2.buildUpon();
                    if (!TextUtils.isEmpty(flightDataBean.getFromKey())) {
                        buildUpon.appendQueryParameter("departCode", flightDataBean.getFromKey());
                    }
                    if (!TextUtils.isEmpty(flightDataBean.getToKey())) {
                        buildUpon.appendQueryParameter("arriveCode", flightDataBean.getToKey());
                    }
                    if (!TextUtils.isEmpty(flightDataBean.getFrom())) {
                        buildUpon.appendQueryParameter("departCityName", flightDataBean.getFrom());
                    }
                    if (!TextUtils.isEmpty(flightDataBean.getTo())) {
                        buildUpon.appendQueryParameter("arriveCityName", flightDataBean.getTo());
                    }
                    if (!TextUtils.isEmpty(flightDataBean.getFromPinyin())) {
                        buildUpon.appendQueryParameter("departCity", flightDataBean.getFromPinyin());
                    }
                    if (!TextUtils.isEmpty(flightDataBean.getToPinyin())) {
                        buildUpon.appendQueryParameter("arriveCity", flightDataBean.getToPinyin());
                    }
                    if (!TextUtils.isEmpty(flightDataBean.getDate())) {
                        buildUpon.appendQueryParameter("go_date", flightDataBean.getDate());
                    }
                    // The timestamp is checked with TextUtils.isEmpty like the text fields and is
                    // sent as "date", separate from the "go_date" text.
                    if (!TextUtils.isEmpty(flightDataBean.getTimestamp())) {
                        buildUpon.appendQueryParameter("date", String.valueOf(flightDataBean.getTimestamp()));
                    }
                    // SchemeIntentBuilder turns the finished Uri into the Intent that is started
                    // below.
                    intentFromLink = new SchemeUtils.SchemeIntentBuilder(buildUpon.build()).buildIntent();
                }
            } else {
                intentFromLink = TrainIntents.intentFromLink(this.flightData.getLeavelUrl());
            }
            // Both branches end here, so the intent is started with the view's own context
            // whichever path built it.
            getContext().startActivity(intentFromLink);
        }
    }
}
