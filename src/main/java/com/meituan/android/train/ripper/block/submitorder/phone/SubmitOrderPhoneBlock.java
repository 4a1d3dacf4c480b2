/*
 * Drives the contact-phone section of the order form through a PhoneState that serves as its view
 * model. When the user opens the address book, it records a tracking event and then posts an
 * open-phone-number event on the whiteboard for another block to handle. When order data arrives,
 * it picks one remembered phone number using the entry type and the student and isMeituan flags.
 * If that number is empty, it falls back to the account's own number, and then to an empty string.
 * Each method first asks PatchProxy whether a replacement is installed and, if so, runs that
 * instead of its own body.
 */
package com.meituan.android.train.ripper.block.submitorder.phone;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderPhoneBlock extends PhoneBlock {
    public static ChangeQuickRedirect redirector;

    public SubmitOrderPhoneBlock(Context context, PhoneState phoneState) {
        super(context, phoneState);
        // The patch check has no return, but nothing follows it, so super has already stored the
        // state either way.
        if (PatchProxy.isSupport(new Object[]{context, phoneState}, this, redirector, false, "d90b0d9aac546ff49b912e38b930d1ed", 6917529027641081856L, new Class[]{Context.class, PhoneState.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, phoneState}, this, redirector, false, "d90b0d9aac546ff49b912e38b930d1ed", new Class[]{Context.class, PhoneState.class}, void.class);
        }
    }

    @Override // com.meituan.android.train.ripper.block.submitorder.phone.PhoneBlock
    public final void openPhoneNumber() {
        // When PatchProxy reports a replacement, it runs instead, and both the tracking and the
        // event posting below are skipped.
        if (PatchProxy.isSupport(new Object[0], this, redirector, false, "6c3a58fe69dfc6721e88604c882fae62", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, redirector, false, "6c3a58fe69dfc6721e88604c882fae62", new Class[0], void.class);
            return;
        }
        // login types 1 and 4 are tracked as the not-logged-in page
        if (getPhoneState().loginType == 1 || getPhoneState().loginType == 4) {
            TrackingUtils.trackBidEvent("b_CWc3T", "\u586b\u5355\u9875_Native\u7248_\u672a\u767b\u5f55-\u706b\u8f66\u7968", "\u70b9\u51fb\u8054\u7cfb\u624b\u673a\u901a\u8baf\u5f55\u6309\u94ae");
        } else {
            TrackingUtils.trackEvent("0102100340", "\u5408\u5e76\u4e0b\u5355\u9875-\u706b\u8f66\u7968", "\u8054\u7cfb\u624b\u673a\uff0d\u5bfc\u5165\u901a\u8baf\u5f55", (String) null);
        }
        // Posted for every login type, after the tracking call, with a null payload. The key is a
        // plain string, so listeners must subscribe with exactly this text.
        RipperEventUtils.postEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_OPEN_PHONE_NUMBER", (Object) null);
    }

    @Override // com.meituan.android.train.ripper.block.submitorder.phone.PhoneBlock
    public final void onOrderInfoLoaded(SubmitOrderInfo submitOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, this, redirector, false, "33d28a84d0131a81e7dfe1d1b79f071e", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, this, redirector, false, "33d28a84d0131a81e7dfe1d1b79f071e", new Class[]{SubmitOrderInfo.class}, void.class);
        } else if (submitOrderInfo.getLatestPhones() != null) {
            // Paper online entry wins over both flags. Otherwise isMeituan picks between the MT
            // pair and the student/agent pair, and isStudent picks the student variant within that
            // pair. For example, entryType "other", isMeituan false and isStudent true gives
            // getLatestPhoneNumberStudent().
            String latestPhoneNumberAgent = TextUtils.equals("paper_entry_online", getPhoneState().entryType) ? submitOrderInfo.getLatestPhones().getLatestPhoneNumberPaper() : getPhoneState().isMeituan ? getPhoneState().isStudent ? submitOrderInfo.getLatestPhones().getLatestPhoneNumberMTStudent() : submitOrderInfo.getLatestPhones().getLatestPhoneNumberMT() : getPhoneState().isStudent ? submitOrderInfo.getLatestPhones().getLatestPhoneNumberStudent() : submitOrderInfo.getLatestPhones().getLatestPhoneNumberAgent();
            // Null and empty strings both count as missing. An empty remembered number falls
            // through to the account's own number, and if that is also empty, the field is set to
            // an empty string rather than left unchanged.
            if (!TextUtils.isEmpty(latestPhoneNumberAgent)) {
                view.getModel().phoneNumber = latestPhoneNumberAgent;
            } else if (TextUtils.isEmpty(submitOrderInfo.getLatestPhones().getUserPhoneNumber())) {
                view.getModel().phoneNumber = "";
            } else {
                view.getModel().phoneNumber = submitOrderInfo.getLatestPhones().getUserPhoneNumber();
            }
        } else {
            view.getModel().phoneNumber = "";
        }
    }

    public final PhoneState getPhoneState() {
        // Casts the view's model, so it works only while that model is a PhoneState; any other
        // model type throws ClassCastException.
        return PatchProxy.isSupport(new Object[0], this, redirector, false, "e00f130f851b79be34c55171456cd610", 4611686018427387904L, new Class[0], PhoneState.class) ? (PhoneState) PatchProxy.accessDispatch(new Object[0], this, redirector, false, "e00f130f851b79be34c55171456cd610", new Class[0], PhoneState.class) : (PhoneState) view.getModel();
    }
}
