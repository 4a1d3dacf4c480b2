/*
 * Carries one insurance choice as the payload that InsuranceListBlock2.postInsuranceChange posts
 * on the whiteboard; its public fields are set straight from the constructor.
 */
package com.meituan.android.train.ripper.block.submitorder.insurancelist;

import com.meituan.android.train.request.bean.TrainInsuranceInfo;
import com.meituan.android.train.request.bean.passenger.TrainInsuranceAddress;

public class InsuranceRequest {
    /**
     * Starts false, but the constructor always overwrites it with its second boolean.
     */
    public boolean autoSelect = false;
    public TrainInsuranceAddress address;
    public boolean insuranceEnabled;
    public TrainInsuranceInfo insuranceInfo;

    public InsuranceRequest(boolean z, TrainInsuranceInfo trainInsuranceInfo, boolean z2, TrainInsuranceAddress trainInsuranceAddress) {
        this.insuranceEnabled = z;
        this.insuranceInfo = trainInsuranceInfo;
        this.autoSelect = z2;
        this.address = trainInsuranceAddress;
    }
}
