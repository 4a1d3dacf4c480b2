/*
 * Describes one passenger: name, ID document type name and code, ID number and passenger type
 * name, with a plain getter and setter for each. When PatchProxy.isSupport reports true, the
 * constructor hands its arguments to accessDispatch and returns without storing any field.
 * Otherwise it stores the arguments as given.
 */
package com.meituan.android.train.request.param;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class TrainPassengerData implements Serializable{

    /**
     * Static patch hook that PatchProxy.isSupport reads in the constructor.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String name;
    /** 证件类型，如身份证 */
    private String idTypeName;
    /** 证件号*/
    private String idNo;
    /** 证件类型代号 */
    private int idTypeCode;
    /** 乘客类型名称 */
    private String passengerTypeName;

    public TrainPassengerData(String name, String idTypeName, String idNo, int idTypeCode, String passengerTypeName) {
        // idTypeCode is boxed into an Integer and declared as Integer.TYPE so the dispatch call
        // can describe the primitive int parameter.
        if (PatchProxy.isSupport(new Object[]{name, idTypeName, idNo, new Integer(idTypeCode), passengerTypeName}, this, changeQuickRedirect, false, "19b8ac331ec57c95a165563769e99e87", 6917529027641081856L, new Class[]{String.class, String.class, String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, idTypeName, idNo, new Integer(idTypeCode), passengerTypeName}, this, changeQuickRedirect, false, "19b8ac331ec57c95a165563769e99e87", new Class[]{String.class, String.class, String.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.name = name;
        this.idTypeName = idTypeName;
        this.idNo = idNo;
        this.idTypeCode = idTypeCode;
        this.passengerTypeName = passengerTypeName;
    }

    public String getPassengerTypeName() {
        return passengerTypeName;
    }

    public void setPassengerTypeName(String passengerTypeName) {
        this.passengerTypeName = passengerTypeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdTypeName() {
        return idTypeName;
    }

    public void setIdTypeName(String idTypeName) {
        this.idTypeName = idTypeName;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public int getIdTypeCode() {
        return idTypeCode;
    }

    public void setIdTypeCode(int idTypeCode) {
        this.idTypeCode = idTypeCode;
    }
}
