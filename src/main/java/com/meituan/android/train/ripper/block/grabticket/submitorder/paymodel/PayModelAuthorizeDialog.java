/*
 * Shows a dialog anchored to the bottom that asks the user to accept an agreement for one payment
 * channel, and reports acceptance to a caller-supplied listener. newInstance serializes a
 * PayModelAuthorizeDialogParam into the arguments along with animation, gravity and height
 * settings. onCreate reads the param back and onCreateView inflates the layout. onViewCreated
 * finds the views, wires the click handlers and then fills title, tips, message and icon from the
 * param. The sure button is tied to the agreement checkbox, and pressing it logs an event and
 * passes the param's channel to AuthorizeListener; close logs a separate event and dismisses,
 * while the agreement and FAQ links open their URLs.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.trafficayers.base.fragment.TrafficAbsoluteDialogFragment;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfo;
import com.meituan.android.train.utils.MgeUtil;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PayModelAuthorizeDialog extends TrafficAbsoluteDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned directly by the caller on the instance from newInstance; unlike param it is not
     * carried in the arguments. While it is null, the sure button does nothing at all, not even
     * tracking.
     */
    public AuthorizeListener listener;
    /**
     * Read from the arguments in onCreate; the click handlers and the text binding in
     * onViewCreated all read fields from it.
     */
    private PayModelAuthorizeDialogParam param;
    private TextView titleView;
    private TextView payTipsView;
    private TextView payInfoView;
    private ImageView authorizedIconView;
    private Button sureButton;

    /**
     * Receives the channel code stored in the param when the user confirms; the dialog does not
     * dismiss itself on confirm.
     */
    public interface AuthorizeListener {
        void onAuthorize(int noPassPayChannel);
    }

    @Keep
    public static class PayModelAuthorizeDialogParam implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String agreementMsg;
        public String agreementTitle;
        public String agreementUrl;
        public int imageId;
        public String noPassPayCommentsUrl;
        /**
         * Channel code: 1 selects the bank icon and bank message, 2 the weixin icon and message;
         * other values get neither.
         */
        public int noPassPayChannel;
        public String noPassPayTips;

        /**
         * With a null bean every field keeps its default, meaning null strings and imageId and
         * noPassPayChannel both 0, so the listener would receive channel 0. Otherwise tips, the
         * FAQ URL, title and agreement URL are copied for any channel, and only imageId and
         * agreementMsg depend on it. For example, channel 2 takes the weixin drawable and
         * getWxAgreementMsg(), while channel 3 leaves imageId 0 and agreementMsg null.
         */
        public PayModelAuthorizeDialogParam(GrabTicketGetSubmitOrderInfo.NoPassPayMsgBean noPassPayMsgBean, int noPassPayChannel) {
            if (noPassPayMsgBean != null) {
                this.noPassPayChannel = noPassPayChannel;
                this.noPassPayTips = noPassPayMsgBean.getAgreementItem();
                this.noPassPayCommentsUrl = noPassPayMsgBean.getNoPassPayCommentsUrl();
                this.agreementTitle = noPassPayMsgBean.getAgreementTitle();
                this.agreementUrl = noPassPayMsgBean.getPayAgreementUrl();
                switch (noPassPayChannel) {
                    case 1:
                        this.imageId = R.drawable.trip_train_ic_authorize_bank;
                        this.agreementMsg = noPassPayMsgBean.getBankAgreementMsg();
                        return;
                    case 2:
                        this.imageId = R.drawable.trip_train_ic_authorize_weixin;
                        this.agreementMsg = noPassPayMsgBean.getWxAgreementMsg();
                        return;
                    default:
                        return;
                }
            }
        }
    }

    public PayModelAuthorizeDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3183270faa8ba1b9bab2307e28541399", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3183270faa8ba1b9bab2307e28541399", new Class[0], Void.TYPE);
        }
    }

    /**
     * Logs the confirm tap with the same two id strings as trackBackClick, differing only in the
     * btn_name value. getContext() is cast to Activity, so the dialog must be attached to an
     * Activity when this runs.
     */
    public static void trackSureClick(PayModelAuthorizeDialog payModelAuthorizeDialog) {
        if (PatchProxy.isSupport(new Object[0], payModelAuthorizeDialog, changeQuickRedirect, false, "b6474da91260e1ece58645ba13f01003", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], payModelAuthorizeDialog, changeQuickRedirect, false, "b6474da91260e1ece58645ba13f01003", new Class[0], Void.TYPE);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("btn_name", "Sure");
        MgeUtil.trackEvent((Activity) payModelAuthorizeDialog.getContext(), "b_t3ojmqcr", "c_1esceq2c", map);
    }

    /**
     * Same tracking call as trackSureClick but with btn_name "Back"; it is used only by the close
     * icon, before dismiss.
     */
    public static void trackBackClick(PayModelAuthorizeDialog payModelAuthorizeDialog) {
        if (PatchProxy.isSupport(new Object[0], payModelAuthorizeDialog, changeQuickRedirect, false, "29b6f472e9ad6e474a34a78552d3b149", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], payModelAuthorizeDialog, changeQuickRedirect, false, "29b6f472e9ad6e474a34a78552d3b149", new Class[0], Void.TYPE);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("btn_name", "Back");
        MgeUtil.trackEvent((Activity) payModelAuthorizeDialog.getContext(), "b_t3ojmqcr", "c_1esceq2c", map);
    }

    /**
     * Puts everything the dialog displays into the arguments so it survives recreation; the
     * listener still has to be set on the returned instance.
     */
    public static PayModelAuthorizeDialog newInstance(PayModelAuthorizeDialogParam payModelAuthorizeDialogParam) {
        if (PatchProxy.isSupport(new Object[]{payModelAuthorizeDialogParam}, null, changeQuickRedirect, true, "aa45d88824612b37ae34bb9c9ee0395a", 4611686018427387904L, new Class[]{PayModelAuthorizeDialogParam.class}, PayModelAuthorizeDialog.class)) {
            return (PayModelAuthorizeDialog) PatchProxy.accessDispatch(new Object[]{payModelAuthorizeDialogParam}, null, changeQuickRedirect, true, "aa45d88824612b37ae34bb9c9ee0395a", new Class[]{PayModelAuthorizeDialogParam.class}, PayModelAuthorizeDialog.class);
        }
        PayModelAuthorizeDialog payModelAuthorizeDialog = new PayModelAuthorizeDialog();
        Bundle bundle = new Bundle();
        // The same key is read back in onCreate; the two must match.
        bundle.putSerializable("KEY_PARAM", payModelAuthorizeDialogParam);
        bundle.putInt("animation", R.style.trip_train_transition_push_bottom);
        // Gravity.BOTTOM matches the push-from-bottom animation, and -2 equals
        // ViewGroup.LayoutParams.WRAP_CONTENT.
        bundle.putInt("gravity", Gravity.BOTTOM);
        bundle.putInt("height", -2);
        payModelAuthorizeDialog.setArguments(bundle);
        return payModelAuthorizeDialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "1121ac684280cf83a8672181c23a2f99", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "1121ac684280cf83a8672181c23a2f99", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Without arguments param stays null; newInstance always supplies them, so instances are
        // meant to come from there.
        if (getArguments() == null) {
            return;
        }
        this.param = (PayModelAuthorizeDialogParam) getArguments().getSerializable("KEY_PARAM");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "da4978b946cf759035a900b5a5796875", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "da4978b946cf759035a900b5a5796875", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself.
        return layoutInflater.inflate(R.layout.trip_train_dialog_authorize_no_password_pay, viewGroup, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "81b3f3a58d6a0278b6412f3ea072203f", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "81b3f3a58d6a0278b6412f3ea072203f", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // Views are looked up first because both the listener wiring and the text binding below
        // use these fields, sureButton in particular.
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.payTipsView = (TextView) view.findViewById(R.id.tv_pay_tips);
        this.payInfoView = (TextView) view.findViewById(R.id.tv_pay_info);
        this.authorizedIconView = (ImageView) view.findViewById(R.id.ic_authorized);
        this.sureButton = (Button) view.findViewById(R.id.btn_sure);
        // This guard covers only listener wiring: if it redirects, the views found above stay
        // assigned but no handlers are installed here, and the text binding still runs under its
        // own guard.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "21479e466e7948b37ab1d2b25afe5219", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "21479e466e7948b37ab1d2b25afe5219", new Class[]{View.class}, Void.TYPE);
        } else {
            // Kept local because its only job is to enable or disable sureButton.
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_authorize);
            this.sureButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view2) {
                    if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "8e6e3f4440c430c5af2a5c7f1c321862", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "8e6e3f4440c430c5af2a5c7f1c321862", new Class[]{View.class}, Void.TYPE);
                    } else if (PayModelAuthorizeDialog.this.listener != null) {
                        PayModelAuthorizeDialog.trackSureClick(PayModelAuthorizeDialog.this);
                        PayModelAuthorizeDialog.this.listener.onAuthorize(PayModelAuthorizeDialog.this.param.noPassPayChannel);
                    }
                }
            });
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4f28eeff326a12a58e424b19cbe5eef4", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4f28eeff326a12a58e424b19cbe5eef4", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                    } else {
                        // Sure is enabled only while the agreement box is checked; before the
                        // first toggle the button keeps the enabled state from the inflated
                        // layout.
                        PayModelAuthorizeDialog.this.sureButton.setEnabled(z);
                    }
                }
            });
            view.findViewById(R.id.tv_aggrement).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view2) {
                    if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "222b15d0201443cad70d7e61545b22ec", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "222b15d0201443cad70d7e61545b22ec", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // The agreement link and the FAQ icon both route through webIntentForUrl
                        // and differ only in the URL: agreementUrl here and noPassPayCommentsUrl
                        // for FAQ.
                        PayModelAuthorizeDialog.this.startActivity(TrainIntents.webIntentForUrl(PayModelAuthorizeDialog.this.param.agreementUrl));
                    }
                }
            });
            view.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view2) {
                    if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "303e1d2a034c8f351c300d52e563286a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "303e1d2a034c8f351c300d52e563286a", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Tracking runs before dismiss, while the fragment is attached, since
                    // trackBackClick casts getContext() to Activity.
                    PayModelAuthorizeDialog.trackBackClick(PayModelAuthorizeDialog.this);
                    PayModelAuthorizeDialog.this.dismiss();
                }
            });
            view.findViewById(R.id.ic_faq).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view2) {
                    if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "974937fffeddd4f3079a4572d4eed212", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "974937fffeddd4f3079a4572d4eed212", new Class[]{View.class}, Void.TYPE);
                    } else {
                        PayModelAuthorizeDialog.this.startActivity(TrainIntents.webIntentForUrl(PayModelAuthorizeDialog.this.param.noPassPayCommentsUrl));
                    }
                }
            });
        }
        // The last guard covers only the text and icon binding, which comes after the views are
        // found and the listeners installed.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1140c046c5e20cc9d580dd3c04b95eb2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1140c046c5e20cc9d580dd3c04b95eb2", new Class[0], Void.TYPE);
            return;
        }
        // Strings the param constructor left null show as empty text, and an unrecognized channel
        // passes imageId 0 to setImageResource.
        this.titleView.setText(this.param.agreementTitle);
        this.payTipsView.setText(this.param.noPassPayTips);
        this.payInfoView.setText(this.param.agreementMsg);
        this.authorizedIconView.setImageResource(this.param.imageId);
    }
}
