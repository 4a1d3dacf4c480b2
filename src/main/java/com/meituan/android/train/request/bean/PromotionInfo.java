/*
 * Describes one promotion offered on an order: a title, a label, rule text, amounts kept as
 * strings, an activity id, allowed channels and a selected flag. isChangeable holds one of the two
 * CHANGEABLE constants, and isImmediatelPromotion tests it for the checkbox value.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class PromotionInfo implements Serializable {
    /**
     * Values for isChangeable; a field that is never set stays 0, which is the value without a
     * checkbox.
     */
    public static final int CHANGEABLE_CONTAIN_CHECKBOX = 1;
    public static final int CHANGEABLE_DONOT_CONTAIN_CHECKBOX = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String activeId;
    private int isChangeable;
    /**
     * Kept as given, and may be null; nothing in this class checks channels against it.
     */
    private List<Integer> limitChannels;
    private String limitedAmount;
    private String promotionAmount;
    private String promotionLabel;
    private String promotionRule;
    private String promotionTitle;
    private boolean selected;

    public PromotionInfo() {
        // selected starts false on the normal path. Under an active patch the assignment is
        // skipped, but the field is still false as its Java default.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e85d727ce79a7d28565465aa3baf15d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            this.selected = false;
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e85d727ce79a7d28565465aa3baf15d", new Class[0], Void.TYPE);
        }
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public void setLimitedAmount(String limitedAmount) {
        this.limitedAmount = limitedAmount;
    }

    public String getActiveId() {
        return this.activeId;
    }

    public String getLimitedAmount() {
        return this.limitedAmount;
    }

    public List<Integer> getLimitChannels() {
        return this.limitChannels;
    }

    public void setLimitChannels(List<Integer> list) {
        this.limitChannels = list;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPromotionTitle() {
        return this.promotionTitle;
    }

    public void setPromotionTitle(String promotionTitle) {
        this.promotionTitle = promotionTitle;
    }

    public String getPromotionAmount() {
        return this.promotionAmount;
    }

    public void setPromotionAmount(String promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public String getPromotionLabel() {
        return this.promotionLabel;
    }

    public void setPromotionLabel(String promotionLabel) {
        this.promotionLabel = promotionLabel;
    }

    public String getPromotionRule() {
        return this.promotionRule;
    }

    public void setPromotionRule(String promotionRule) {
        this.promotionRule = promotionRule;
    }

    public int getIsChangeable() {
        return this.isChangeable;
    }

    public boolean isImmediatelPromotion() {
        // True only for 1, so any other stored value, including codes outside the two constants,
        // reads as false.
        return this.isChangeable == 1;
    }

    public void setIsChangeable(int isChangeable) {
        this.isChangeable = isChangeable;
    }
}
