/*
 * Wraps the whole voucher list envelope (data, message and status) and parses it with Gson in one
 * step, unlike TrainVoucherListResult, which unwraps data first. When Gson fails, the raw JSON is
 * reported under the voucher list path and the envelope is inspected by hand. A non-zero status
 * with a message produces this instance holding that status and message; every other case throws a
 * ConversionException. Callers therefore check getStatus and getData, because a failed parse can
 * still return a value.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.trafficayers.utils.ActivityRouter;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.io.Serializable;

/**
 * 优惠券返回结构
 */
@Keep
public class TrainVoucherListResultBean implements ConvertData<TrainVoucherListResultBean>, Serializable {
  /**
   * Patch hook; a redirect found by PatchProxy for a method makes that method return the
   * redirected result.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private TrainVoucherListResult data;//	object	数据内容
  private String message;//	string	消息提醒
  private int status;//	number	状态码
  public TrainVoucherListResultBean() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee356e9d53825fc00d285552a04383cf", 6917529027641081856L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee356e9d53825fc00d285552a04383cf", new Class[0], void.class);
    }
  }

  public TrainVoucherListResult getData() {
    return data;
  }

  public void setData(TrainVoucherListResult data) {
    this.data = data;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  @Override
  public TrainVoucherListResultBean convert(JsonElement rawData) throws Exception {
    if (PatchProxy.isSupport(new Object[]{rawData}, this, changeQuickRedirect, false, "3bb6d964f6e96f63b4b40943a99d481a", 4611686018427387904L, new Class[]{JsonElement.class}, TrainVoucherListResultBean.class)) {
      return (TrainVoucherListResultBean)PatchProxy.accessDispatch(new Object[]{rawData}, this, changeQuickRedirect, false, "3bb6d964f6e96f63b4b40943a99d481a", new Class[]{JsonElement.class}, TrainVoucherListResultBean.class);
    }
    Gson gson = new Gson();
    try {
      // On success, Gson builds a new instance and this converter object is left untouched.
      TrainVoucherListResultBean result = gson.fromJson(rawData, TrainVoucherListResultBean.class);
      return result;
    } catch (Exception e) {
      // The failure and the raw payload are logged before any attempt at recovery.
      ActivityRouter.reportError(TrainVoucherListResultBean.class, "train", "json_data_parse_failed", "/active/voucher/list", rawData.toString());
      // Without a JSON object there is no status to read, so the failure is thrown at once.
      if (rawData == null || !rawData.isJsonObject()) {
        throw new ConversionException("root element is not JsonObject", null);
      }

      JsonObject rootObj = rawData.getAsJsonObject();
      if (rootObj.has("status")) {
        int status = rootObj.get("status").getAsInt();
        // Status 0 means the server claimed success, so the parse failure is treated as a real
        // data error and its message is rethrown.
        if (status == 0) {
          throw new ConversionException(e.getMessage(), null);
        }
        if (rootObj.has("message")) {
          String message = rootObj.get("message").getAsString();
          // Recovery fills this converter object itself rather than a new one, and data keeps
          // whatever it held. For example, {status:3, message:"m", data:<malformed>} returns this
          // with status 3 and message "m".
          setStatus(status);
          setMessage(message);
          return this;
        }
      }

      // Reached when the status is absent, or non-zero with no message.
      throw new ConversionException(e.getMessage(), null);
    }
  }
}
