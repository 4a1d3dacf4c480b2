/*
 * Holds a postal address for an insurance delivery, serialised to JSON under insurance_post_* keys
 * and also Serializable. The only constructor copies values out of an AddressBean, merging
 * province, city and district into one area string. The setters then let each value be changed.
 * The id has no @SerializedName, so Gson writes it under its field name.
 */
package com.meituan.android.train.request.bean.passenger;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class TrainInsuranceAddress implements Serializable {
    /**
     * Static patch hook; guarded methods forward to PatchProxy.accessDispatch when
     * PatchProxy.isSupport reports a patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed stream version; changing this value makes previously serialised instances unreadable.
     */
    private static final long serialVersionUID = 1;
    @SerializedName("insurance_post_name")
    private String insurancePostName;
    @SerializedName("insurance_post_phone")
    private String insurancePostPhone;
    @SerializedName("insurance_post_area")
    private String insurancePostArea;
    @SerializedName("insurance_post_addr")
    private String insurancePostAddr;
    @SerializedName("insurance_post_code")
    private String insurancePostCode;
    private long id;

    public long getId() {
        return this.id;
    }

    /**
     * A null addressBean throws NullPointerException at the first getter once no patch handles the
     * call.
     */
    public TrainInsuranceAddress(AddressBean addressBean) {
        if (PatchProxy.isSupport(new Object[]{addressBean}, this, changeQuickRedirect, false, "b9341e4712a8ca99b0f2bf6f0437ddeb", 6917529027641081856L, new Class[]{AddressBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addressBean}, this, changeQuickRedirect, false, "b9341e4712a8ca99b0f2bf6f0437ddeb", new Class[]{AddressBean.class}, Void.TYPE);
            // This return keeps the patched path from also running the copying below.
            return;
        }
        this.insurancePostName = addressBean.getName();
        this.insurancePostPhone = addressBean.getPhoneNumber();
        // Parts are joined by single spaces: province A, city B and district C give "A B C". A
        // null part appears as the text null, and an empty one leaves a double space.
        this.insurancePostArea = addressBean.getProvinceName() + " " + addressBean.getCityName() + " " + addressBean.getDistrictName();
        this.insurancePostAddr = addressBean.getAddress();
        this.insurancePostCode = addressBean.getZipcode();
        this.id = addressBean.getId();
    }

    public void setId(long id) {
        // When a patch handles the call, the id is left to it and not assigned here.
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "f78646c2e47bfdeb0f186464401bc73a", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "f78646c2e47bfdeb0f186464401bc73a", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.id = id;
        }
    }

    public String getInsurancePostName() {
        return this.insurancePostName;
    }

    public void setInsurancePostName(String insurancePostName) {
        this.insurancePostName = insurancePostName;
    }

    public String getInsurancePostPhone() {
        return this.insurancePostPhone;
    }

    public void setInsurancePostPhone(String insurancePostPhone) {
        this.insurancePostPhone = insurancePostPhone;
    }

    public String getInsurancePostArea() {
        return this.insurancePostArea;
    }

    public void setInsurancePostArea(String insurancePostArea) {
        this.insurancePostArea = insurancePostArea;
    }

    public String getInsurancePostAddr() {
        return this.insurancePostAddr;
    }

    public void setInsurancePostAddr(String insurancePostAddr) {
        this.insurancePostAddr = insurancePostAddr;
    }

    public String getInsurancePostCode() {
        return this.insurancePostCode;
    }

    public void setInsurancePostCode(String insurancePostCode) {
        this.insurancePostCode = insurancePostCode;
    }
}
