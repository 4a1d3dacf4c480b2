/*
 * Describes one voucher type: a promotion type code, a title and an icon text. The fields have
 * getters only, so they are set either by the three-argument constructor or by Gson when
 * TrainVoucherListResult parses its typeList.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * 优惠券类型
 */
@Keep
public class TrainTypeResult implements Serializable {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * With no SerializedName, the JSON keys must match the field names promotionType, typeTitle and
   * iconText.
   */
  private int promotionType;
  private String typeTitle;
  private String iconText;

  public int getPromotionType() {
    return promotionType;
  }

  public String getTypeTitle() {
    return typeTitle;
  }

  public String getIconText() {
    return iconText;
  }

  public TrainTypeResult() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac17b2cd4e7c63e72ab17f59691b0315", 6917529027641081856L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac17b2cd4e7c63e72ab17f59691b0315", new Class[0], void.class);
    }
  }

  /**
   * When a patch redirect takes this call, the else branch is skipped and the fields keep their
   * defaults unless the patch sets them.
   */
  public TrainTypeResult(int promotionType, String typeTitle, String iconText) {
    if (PatchProxy.isSupport(new Object[]{new Integer(promotionType), typeTitle, iconText}, this, changeQuickRedirect, false, "87ea7a4fbd418aaeaa60c5656b308e53", 6917529027641081856L, new Class[]{int.class, String.class, String.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(promotionType), typeTitle, iconText}, this, changeQuickRedirect, false, "87ea7a4fbd418aaeaa60c5656b308e53", new Class[]{int.class, String.class, String.class}, void.class);
    } else {
      this.promotionType = promotionType;
      this.typeTitle = typeTitle;
      this.iconText = iconText;
    }
  }
}
