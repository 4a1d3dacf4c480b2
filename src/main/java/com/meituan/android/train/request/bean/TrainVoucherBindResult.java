/*
 * Represents the result of binding a voucher and declares no instance fields, so convert only
 * decides success or failure from the response envelope. On status STATUS_OK, convert returns a
 * new instance that Gson maps from the whole root object, since there is no data member to unwrap.
 * Any other status that comes with a message throws a ConversionException carrying that message.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.io.Serializable;

/**
 * 优惠券绑定返回信息
 */
@Keep
public class TrainVoucherBindResult implements ConvertData<TrainVoucherBindResult>, Serializable {

  /**
   * Compared with the envelope's status; any other value counts as a failed bind.
   */
  public static final int STATUS_OK = 0; // 兑换成功
  /**
   * Patch hook; a redirect found by PatchProxy replaces the body of the matching method.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public TrainVoucherBindResult() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8122e371329c60b991cc83b3361bfedb", 6917529027641081856L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8122e371329c60b991cc83b3361bfedb", new Class[0], void.class);
    }
  }

  @Override
  public TrainVoucherBindResult convert(JsonElement rawData) throws ConversionException {
    if (PatchProxy.isSupport(new Object[]{rawData}, this, changeQuickRedirect, false, "6d91dc1436c45d9b0ed77afa8738a884", 4611686018427387904L, new Class[]{JsonElement.class}, TrainVoucherBindResult.class)) {
      return (TrainVoucherBindResult)PatchProxy.accessDispatch(new Object[]{rawData}, this, changeQuickRedirect, false, "6d91dc1436c45d9b0ed77afa8738a884", new Class[]{JsonElement.class}, TrainVoucherBindResult.class);
    }
    Gson gson = new Gson();
    JsonElement root = rawData;
    JsonObject rootObj = root.getAsJsonObject();
    if (rootObj.has("status")) {
      int status = rootObj.get("status").getAsInt();
      if (status == STATUS_OK) {
        // The whole root is mapped, not a data child. Gson skips static fields, so the result only
        // signals success and carries no data.
        TrainVoucherBindResult result = gson.fromJson(rootObj, TrainVoucherBindResult.class);
        return result;
      }
    }
    // A missing status, or a status other than STATUS_OK, lands here; {status:2, message:"m"}
    // throws with "m".
    if (rootObj.has("message")) {
      String message = rootObj.get("message").getAsString();
      throw new ConversionException(message, null);
    }
    // No success and no message, so null is returned instead of an exception.
    return null;
  }
}
