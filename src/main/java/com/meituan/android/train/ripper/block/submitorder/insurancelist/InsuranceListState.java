package com.meituan.android.train.ripper.block.submitorder.insurancelist;

import android.view.View;

import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.request.bean.TrainInsuranceInfo;
import com.meituan.android.train.request.bean.passenger.TrainInsuranceAddress;
import com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel.PayModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class InsuranceListState extends ViewModel {
    public static ChangeQuickRedirect patchRedirect;
    public boolean checked;
    public int insuranceCount;
    public String date;
    public boolean hasInsuranceUserGroup;
    public boolean insuranceSelectable;
    public boolean showInsuranceTips;
    public boolean insuranceRequired;
    public String trainNumber;
    public String trainName;
    public String remark;
    public String faqUrl;
    public int insuranceVisibility;
    public List<TrainInsuranceInfo> insuranceList;
    public int addressInfoVisibility;
    public int addressVisibility;
    public boolean postAddressChecked;
    public int postAddressVisibility;
    public TrainInsuranceAddress postAddress;
    public int passengerCount;
    public PayModel.GrabMode payModel;
    public long lastUpdateTime;
    public int unitCount;
    public int listBlockVisibility;
    public TrainInsuranceInfo selectedInsurance;
    /** The package index of the chosen plan. */
    public String selectedPackageIndex;
    /** The user picked a plan, so a seat change no longer puts the default back. */
    public boolean userChanged;
    public String trainCode;
    /** Grab tickets: whether insurance can be bought at all, whether it applies now, and the pick. */
    public boolean canBuyInsurance;
    public boolean insuranceAvailable;
    public int selectedInsuranceId;
    /** The grab-ticket order's dearest ticket price, and who orders. */
    public String ticketPrice;
    public long userId;
    public String token;

    public InsuranceListState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "aec97a9585198a6d553d18db5503f13b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "aec97a9585198a6d553d18db5503f13b", new Class[0], Void.TYPE);
            return;
        }
        // Defaults: list block, insurance row and both address views are GONE; only the
        // post-address row is VISIBLE.
        this.listBlockVisibility = View.GONE;
        this.insuranceVisibility = View.GONE;
        this.postAddressVisibility = View.VISIBLE;
        this.addressVisibility = View.GONE;
        this.addressInfoVisibility = View.GONE;
        this.postAddressChecked = false;
        // A value of 1 makes the displayed count equal to passengerCount until it is changed.
        this.unitCount = 1;
    }

    public boolean isOnlyOneInsurance(List<TrainInsuranceInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "d4b48801075190f922d1ae3112cf6fe6", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "d4b48801075190f922d1ae3112cf6fe6", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        }
        // True only for a list with exactly one element; an empty list or a longer one gives
        // false.
        return !CollectionUtils.isEmpty(list) && list.size() == 1;
    }
}
