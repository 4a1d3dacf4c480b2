/*
 * Handles the user's pick in the insurance picker dialog by copying the choice into the shared
 * InsuranceListState and posting the result through the owning block under the selected-insurance
 * key. When the box is unchecked, the selected insurance is cleared, the package index becomes an
 * empty string, and the posted result carries null insurance, a false post-address flag and a null
 * address.
 */
package com.meituan.android.train.ripper.block.submitorder.insurancelist;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.request.bean.TrainInsuranceInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InsuranceSelectionListenerImpl implements TrainInsurancePickerDialogFragment.InsuranceSelectionListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final InsuranceListState state;
    public final InsuranceListBlock4 block;

    public InsuranceSelectionListenerImpl(final InsuranceListBlock4 block, final InsuranceListState state) {
        this.block = block;
        this.state = state;
    }

    @Override
    public final void onInsuranceSelected(boolean checked, boolean flagViewChanged, TrainInsuranceInfo insurance) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(checked ? (byte) 1 : (byte) 0), Byte.valueOf(flagViewChanged ? (byte) 1 : (byte) 0), insurance}, this, changeQuickRedirect, false, "ec483005632cc6c0f6d35c55328f1796", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE, TrainInsuranceInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(checked ? (byte) 1 : (byte) 0), Byte.valueOf(flagViewChanged ? (byte) 1 : (byte) 0), insurance}, this, changeQuickRedirect, false, "ec483005632cc6c0f6d35c55328f1796", new Class[]{Boolean.TYPE, Boolean.TYPE, TrainInsuranceInfo.class}, Void.TYPE);
            return;
        }
        // Only order types 1 and 4 send a tracking event, and they send it before any state
        // changes; every other type skips it.
        if (InsuranceListBlock4.getOrderType(block) == 1 || InsuranceListBlock4.getOrderType(block) == 4) {
            TrackingUtils.trackEvent("b_O6uJN", "\u586b\u5355\u9875_Native\u7248_\u672a\u767b\u5f55-\u706b\u8f66\u7968", "\u70b9\u51fb\u610f\u5916\u9669\u9009\u62e9\u533a\u57df");
        }
        state.checked = checked;
        state.userChanged = flagViewChanged;
        state.selectedInsurance = checked ? insurance : null;
        state.selectedPackageIndex = checked ? insurance.getPackageIndex() : "";
        // With checked false the post is (key, false, null, false, null), whatever
        // postAddressChecked and postAddress hold. With checked true it passes the insurance just
        // stored, together with the saved post-address flag and address.
        block.postInsuranceResult("INSURANCE_LIST_BLOCK_KEY_SELECTED_INSURANCE_RESULT", state.checked, checked ? state.selectedInsurance : null, checked ? state.postAddressChecked : false, checked ? state.postAddress : null);
    }
}
