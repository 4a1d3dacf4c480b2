/*
 * Holds one train insurance package as Gson reads it from JSON. packageId, packageName,
 * description, cost, sectionStart and sectionEnd come from annotated keys. title, drawbleResId,
 * packageIndex and insureDescUrl are matched by their own field names. Callers reach the state
 * through getters and setters. setPrice and the constructor first ask PatchProxy whether a patch
 * is registered in changeQuickRedirect, and if one is, they run it instead of their own body.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class TrainInsuranceInfo implements Serializable {
    /**
     * Equals the int default of id, so an instance whose JSON had no packageId returns this value
     * from getId.
     */
    public final static int NOBUY_PKG_ID = 0;

    /**
     * Because this field is static, neither Gson nor Java serialization reads or writes it. It
     * stays null until something assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;

    private int drawbleResId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDrawbleResId() {
        return drawbleResId;
    }

    public void setDrawbleResId(int drawbleResId) {
        this.drawbleResId = drawbleResId;
    }

    @SerializedName("description")
    private String description;

    @SerializedName("packageId")
    private int id;

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("cost")
    private double price;

    @SerializedName("sectionStart")
    private int sectionStart;

    @SerializedName("sectionEnd")
    private int sectionEnd;

    public String insureDescUrl;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * The stored double is cast to int, which drops the fraction toward zero. A cost of 12.9 reads
     * back as 12, so this getter never yields a fractional price.
     */
    public int getPrice() {
        return (int) price;
    }

    public void setPrice(double price) {
        // When isSupport reports a patch, accessDispatch runs it with the boxed price, and the
        // method returns without storing the value.
        if (PatchProxy.isSupport(new Object[]{new Double(price)}, this, changeQuickRedirect, false, "f1a4cf6dc2131ce03ef595b53edb6ccc", 4611686018427387904L, new Class[]{double.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(price)}, this, changeQuickRedirect, false, "f1a4cf6dc2131ce03ef595b53edb6ccc", new Class[]{double.class}, Void.TYPE);
            return;
        }
        this.price = price;
    }

    public int getSectionEnd() {
        return sectionEnd;
    }

    public void setSectionEnd(int sectionEnd) {
        this.sectionEnd = sectionEnd;
    }

    public int getSectionStart() {
        return sectionStart;
    }

    public void setSectionStart(int sectionStart) {
        this.sectionStart = sectionStart;
    }

    private String packageIndex;

    public String getPackageIndex() {
        return packageIndex;
    }

    public void setPackageIndex(String packageIndex) {
        this.packageIndex = packageIndex;
    }

    /**
     * Gson builds instances through this no-arg constructor, so drawbleResId is 0 before JSON
     * fields are applied. A patched constructor returns early and skips that assignment.
     */
    public TrainInsuranceInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4dce0cd01e7df1639f064db323705fcc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4dce0cd01e7df1639f064db323705fcc", new Class[0], Void.TYPE);
            return;
        }
        this.drawbleResId = 0;
    }
}
