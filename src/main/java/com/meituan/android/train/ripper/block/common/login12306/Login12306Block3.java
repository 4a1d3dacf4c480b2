/*
 * Renders a submit-order block that shows the 12306 account state and reacts to taps on it.
 * onCreateView inflates the layout, registers view tracking and wires the account container to a
 * click listener built in the constructor. onBindView then fills the title, tip and status texts
 * from Login12306ViewModel. A tap is accepted only while the root view is visible; it sends one of
 * the model's two tracking events through applyAccount, records which one in the model's
 * extraFlags and hands control to the presenter. Every method first checks PatchProxy and, when a
 * redirect is installed, delegates to it instead of running its own body.
 */
package com.meituan.android.train.ripper.block.common.login12306;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * View block typed to Login12306ViewModel, so getModel() gives the state that the presenter and
 * this view share.
 */
public final class Login12306Block3 extends AbstractView<Login12306ViewModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so the click listener can ignore taps while the block is hidden; null until
     * onCreateView runs.
     */
    private View rootView;
    private View accountContainer;
    private TextView indicatorTextView;
    private TextView statusView;
    private TextView titleView;
    /**
     * Built in the constructor and attached to the account container in onCreateView, so
     * construction has to come first.
     */
    private View.OnClickListener accountClickListener;

    public Login12306Block3(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fa2f0db843c71164f1d94c8e5ebe1fae", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fa2f0db843c71164f1d94c8e5ebe1fae", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.accountClickListener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ffed72faaa30a46ead932fdbaf5e702f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ffed72faaa30a46ead932fdbaf5e702f", new Class[]{View.class}, Void.TYPE);
                    } else if (Login12306Block3.this.rootView != null && Login12306Block3.this.rootView.getVisibility() == View.VISIBLE) {
                        // A non-empty account name is the logged-in case: track primaryAccount and
                        // set extraFlags to 1. Otherwise track secondaryAccount and set extraFlags
                        // to 2. The model is updated before handleViewEvent so the presenter reads
                        // the new value.
                        if (!TextUtils.isEmpty(Login12306Block3.this.getModel().account.name)) {
                            Login12306Block3.applyAccount(Login12306Block3.this, Login12306Block3.this.getModel().primaryAccount);
                            Login12306Block3.this.getModel().extraFlags = 1;
                            Login12306Block3.this.presenter.handleViewEvent();
                            return;
                        }
                        Login12306Block3.applyAccount(Login12306Block3.this, Login12306Block3.this.getModel().secondaryAccount);
                        Login12306Block3.this.getModel().extraFlags = 2;
                        Login12306Block3.this.presenter.handleViewEvent();
                    }
                }
            };
        }
    }

    @Override
    public final View onCreateView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "4ed48ea8c53325e116f0066b213e5ae9", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "4ed48ea8c53325e116f0066b213e5ae9", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // attachToRoot is false, so the parent only supplies layout params and the caller attaches
        // the returned view.
        this.rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_train_submitorder_12306_block_layout, viewGroup, false);
        com.meituan.hotel.android.hplus.iceberg.ViewTracker.track(this.rootView).bid("b_v5pwl75d").channel("traffic");
        com.meituan.hotel.android.hplus.iceberg.ViewTracker.setKey(this.rootView, "login_12306_view");
        // The child-view lookup has its own redirect check, so a patch can replace just this step
        // while the inflation and tracking above still run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80614cf312ae68d87da69bc601b2070d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80614cf312ae68d87da69bc601b2070d", new Class[0], Void.TYPE);
        } else if (this.rootView != null) {
            this.accountContainer = this.rootView.findViewById(R.id.account_12306_container);
            this.titleView = (TextView) this.rootView.findViewById(R.id.account_title);
            this.indicatorTextView = (TextView) this.rootView.findViewById(R.id.account_tip);
            this.statusView = (TextView) this.rootView.findViewById(R.id.account_status);
            // The listener is set only when the container exists in the inflated layout.
            if (this.accountContainer != null) {
                this.accountContainer.setOnClickListener(this.accountClickListener);
            }
        }
        return this.rootView;
    }

    @Override
    public final void onBindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "cbbeab0e45f7d2c03adba135e5826ac6", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "cbbeab0e45f7d2c03adba135e5826ac6", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Only render flag 11 redraws the block; any other value returns and leaves the views as
        // they were.
        switch (getModel().pendingRenderFlag) {
            case 11:
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c5a2f784c72fbfabdc7391144765d9b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c5a2f784c72fbfabdc7391144765d9b", new Class[0], Void.TYPE);
                    return;
                }
                if (this.rootView != null) {
                    // true gives VISIBLE, false gives GONE.
                    this.rootView.setVisibility(getModel().visible ? View.VISIBLE : View.GONE);
                }
                // Relies on onCreateView having found the three text views. With name "abc" and
                // copyWriting null, the title shows "abc" and str becomes "", so it falls back to
                // the use-current-account string, and the status view is hidden.
                if (!TextUtils.isEmpty(getModel().account.name)) {
                    this.titleView.setText(getModel().account.name);
                    String str = getModel().copyWriting == null ? "" : getModel().copyWriting.messageWithLogin;
                    TextView textView = this.indicatorTextView;
                    if (TextUtils.isEmpty(str)) {
                        str = this.context.getString(R.string.trip_train_use_current_12306_account);
                    }
                    textView.setText(str);
                    this.statusView.setVisibility(View.GONE);
                    return;
                }
                // Without a name, each text falls back the same way. A null copyWriting or an
                // empty field yields "", which TextUtils.isEmpty sends to the default resource
                // string. The status view is then shown.
                String str2 = getModel().copyWriting == null ? "" : getModel().copyWriting.titleWithoutLogin;
                TextView textView2 = this.titleView;
                if (TextUtils.isEmpty(str2)) {
                    str2 = this.context.getString(R.string.trip_train_12306_account_tip_title);
                }
                textView2.setText(str2);
                String str3 = getModel().copyWriting == null ? "" : getModel().copyWriting.messageWithoutLogin;
                TextView textView3 = this.indicatorTextView;
                if (TextUtils.isEmpty(str3)) {
                    str3 = this.context.getString(R.string.trip_train_12306_account_tip_content);
                }
                textView3.setText(str3);
                this.statusView.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    // Sends the given tracking event when it carries an id.
    public static void applyAccount(Login12306Block3 block, TrackingUtils.Event event) {
        // A null event or an empty bid sends nothing; cid, act and lab are passed through as they
        // are.
        if (PatchProxy.isSupport(new Object[]{event}, block, changeQuickRedirect, false, "a9b8303e5ffec7f33acf361878850c4c", 4611686018427387904L, new Class[]{TrackingUtils.Event.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, block, changeQuickRedirect, false, "a9b8303e5ffec7f33acf361878850c4c", new Class[]{TrackingUtils.Event.class}, Void.TYPE);
        } else if (event != null && !TextUtils.isEmpty(event.bid)) {
            TrackingUtils.trackEvent(event.bid, event.cid, event.act, event.lab);
        }
    }
}
