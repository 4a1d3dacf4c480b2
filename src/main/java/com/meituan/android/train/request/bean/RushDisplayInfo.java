/*
 * One option as shown on screen; Gson fills title from "label", subTitle from "subLabel" and
 * checked from "active", while value and description use their own names.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class RushDisplayInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String value;

    @SerializedName("label")
    public String title;

    @SerializedName("subLabel")
    public String subTitle;

    public String description;

    @SerializedName("active")
    public boolean checked = false;
}
