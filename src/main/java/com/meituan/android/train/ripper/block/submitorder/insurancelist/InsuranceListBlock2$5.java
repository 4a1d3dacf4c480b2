package com.meituan.android.train.ripper.block.submitorder.insurancelist;

import com.meituan.android.train.request.bean.TrainInsuranceInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Receives the picker result and writes it into the shared InsuranceListState.
 */
public final class InsuranceListBlock2$5 implements TrainInsurancePickerDialogFragment.InsuranceSelectionListener {
    public static ChangeQuickRedirect patchRedirect;
    public final InsuranceListBlock2 block;
    public final InsuranceListState state;

    public InsuranceListBlock2$5(InsuranceListBlock2 insuranceListBlock2, InsuranceListState insuranceListState) {
        this.block = insuranceListBlock2;
        this.state = insuranceListState;
    }

    @Override
    public final void onInsuranceSelected(boolean z, boolean z2, TrainInsuranceInfo trainInsuranceInfo) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Byte(z2 ? (byte) 1 : (byte) 0), trainInsuranceInfo}, this, patchRedirect, false, "3a920392f96dd55aecf8c0fb0f9b51da", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE, TrainInsuranceInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Byte(z2 ? (byte) 1 : (byte) 0), trainInsuranceInfo}, this, patchRedirect, false, "3a920392f96dd55aecf8c0fb0f9b51da", new Class[]{Boolean.TYPE, Boolean.TYPE, TrainInsuranceInfo.class}, Void.TYPE);
            return;
        }
        this.state.pendingRenderFlag = 2;
        this.state.checked = z;
        // When userChanged is true, updateSelectedInsurance keeps this pick instead of
        // auto-selecting by range.
        this.state.userChanged = z2;
        // Unchecking clears the selection to null and the id to 0. When checked,
        // trainInsuranceInfo must be non-null, or getId throws.
        this.state.selectedInsurance = z ? trainInsuranceInfo : null;
        this.state.selectedInsuranceId = z ? trainInsuranceInfo.getId() : 0;
        // Address fields are sent only while insurance is checked.
        InsuranceListBlock2.postInsuranceChange(this.block, "KEY_INSURANCE_CHANGE", this.state.checked, this.state.selectedInsurance, z ? this.state.postAddressChecked : false, z ? this.state.postAddress : null);
    }
}
