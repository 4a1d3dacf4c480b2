/*
 * Holds the share card for a train page (icon, title, text, landing link and landing page type)
 * and builds it from a response envelope. convert reads the envelope's status. When the status is
 * 0 and a data member exists, Gson maps that data object onto a new instance. Otherwise a message
 * member becomes a ConversionException, and a body with neither a success nor a message yields
 * null.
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
 * 火车票分享信息
 */
@Keep
public class TrainShareInfo implements ConvertData<TrainShareInfo>, Serializable {
  /**
   * Patch hook checked at the start of each method here; when PatchProxy reports a redirect for a
   * method, the redirected call runs and returns in place of the body below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
//icon	String	分享图标
//title	String	分享标题
//content	String	分享内容
//redirectUrl	String	分享跳转链接
//redirectPageType	Int	分享落地页类型
  public String icon;
  public String title;
  public String content;
  public String redirectUrl;
  public int redirectPageType;

  public TrainShareInfo() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "550a4620483e9f7d6fc1ca630e204a7a", 6917529027641081856L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "550a4620483e9f7d6fc1ca630e204a7a", new Class[0], void.class);
    }
  }

  @Override
  public TrainShareInfo convert(JsonElement rawData) throws Exception {
    if (PatchProxy.isSupport(new Object[]{rawData}, this, changeQuickRedirect, false, "d0fcc22de3ccfcb058f6f5eb2d78ae30", 4611686018427387904L, new Class[]{JsonElement.class}, TrainShareInfo.class)) {
      return (TrainShareInfo)PatchProxy.accessDispatch(new Object[]{rawData}, this, changeQuickRedirect, false, "d0fcc22de3ccfcb058f6f5eb2d78ae30", new Class[]{JsonElement.class}, TrainShareInfo.class);
    }
    Gson gson = new Gson();
    JsonElement root = rawData;
    // No type check comes first, so a root that is not a JSON object makes getAsJsonObject throw.
    JsonObject rootObj = root.getAsJsonObject();
    // A non-zero status, or status 0 with no data, falls through to the message check. For
    // example, {status:1, message:"m"} throws with "m".
    if (rootObj.has("status")) {
      int status = rootObj.get("status").getAsInt();
      if (status == 0 && rootObj.has("data")) {
        JsonElement dataEle = rootObj.get("data");
        TrainShareInfo result = gson.fromJson(dataEle, TrainShareInfo.class);
        return result;
      }
    }
    if (rootObj.has("message")) {
      String message = rootObj.get("message").getAsString();
      throw new ConversionException(message, null);
    }
    // Reached when there is no success and no message, so the caller receives null rather than an
    // exception.
    return null;
  }
}
