/*
 * Holds the voucher list response: the vouchers, the voucher types, and the activity group id,
 * strategy id, activity id and description. convert unwraps the envelope. With status 0 and a data
 * member, Gson maps data onto a new instance. Otherwise a message becomes a RetrofitException,
 * which carries the status code when the envelope has one.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.android.train.retrofit.RetrofitException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券列表信息
 */
@Keep
public class TrainVoucherListResult implements ConvertData<TrainVoucherListResult>, Serializable {
  /**
   * Patch hook; when PatchProxy reports a redirect, the redirected call's result replaces the
   * method body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The JSON key list maps to voucherList, while typeList keeps its own name.
   */
  @SerializedName("list")
  private List<TrainVoucherResult> voucherList;
  @SerializedName("typeList")
  private List<TrainTypeResult> typeList;
  /**
   * These have no SerializedName, so they bind to JSON keys that match the field names.
   */
  private String activeGroupId;//	String 活动组 ID
  private String strategyId;//	String 策略 id
  private String activeId;//	String 活动 id
  private String description;//	String 描述

  public List<TrainVoucherResult> getVoucherList() {
    return voucherList;
  }

  public List<TrainTypeResult> getTypeList() {
    return typeList;
  }

  public String getActiveGroupId() {
    return activeGroupId;
  }

  public String getStrategyId() {
    return strategyId;
  }

  public String getActiveId() {
    return activeId;
  }

  public String getDescription() {
    return description;
  }

  public TrainVoucherListResult() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4bec28cb9b60d09818356a040c988727", 6917529027641081856L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4bec28cb9b60d09818356a040c988727", new Class[0], void.class);
    }
  }

  @Override
  public TrainVoucherListResult convert(JsonElement rawData) throws Exception {
    if (PatchProxy.isSupport(new Object[]{rawData}, this, changeQuickRedirect, false, "ec1280390c202534edf20894b53fc982", 4611686018427387904L, new Class[]{JsonElement.class}, TrainVoucherListResult.class)) {
      return (TrainVoucherListResult)PatchProxy.accessDispatch(new Object[]{rawData}, this, changeQuickRedirect, false, "ec1280390c202534edf20894b53fc982", new Class[]{JsonElement.class}, TrainVoucherListResult.class);
    }
    Gson gson = new Gson();
    JsonElement root = rawData;
    JsonObject rootObj = root.getAsJsonObject();
    if (rootObj.has("status")) {
      int status = rootObj.get("status").getAsInt();
      // Status 0 without data is not treated as success and falls through to the message checks
      // below.
      if (status == 0 && rootObj.has("data")) {
        JsonElement dataEle = rootObj.get("data");
        TrainVoucherListResult result = gson.fromJson(dataEle, TrainVoucherListResult.class);
        return result;
      }
    }

    // {status:5, message:"m"} throws a RetrofitException with message "m" and code 5.
    if (rootObj.has("message") && rootObj.has("status")) {
      String message = rootObj.get("message").getAsString();
      throw new RetrofitException(message, rootObj.get("status").getAsInt(), "");
    } else if (rootObj.has("message")) {
      String message = rootObj.get("message").getAsString();
      throw new RetrofitException(message);
    }
    // No success and no message, so null is returned.
    return null;
  }
}
