/*
 * Holds a cost together with its sectionStart and sectionEnd bounds as public fields. Gson fills
 * them from JSON keys of the same names, and cost is kept as a double without conversion.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class TrainInsuranceInfoOpt implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("cost")
    public double cost;
    @SerializedName("sectionStart")
    public int sectionStart;
    @SerializedName("sectionEnd")
    public int sectionEnd;

}
