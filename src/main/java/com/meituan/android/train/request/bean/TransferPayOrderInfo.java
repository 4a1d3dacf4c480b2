/*
 * Plain Gson-mapped holder for the result of paying a changed-ticket order, carrying the status,
 * the message and the order, pay token, trade and transfer identifiers.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * Des:TransferPayOrderInfo 改签支付订单的信息
 */
@Keep
public class TransferPayOrderInfo implements Serializable {
    /**
     * Static PatchProxy hook; this class has no methods that check it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //原始的后台返回状态码
    public int status;
    public String message;//后台返回的状态文案
    //原始的后台返回订单号
    @SerializedName("transferOrderId")
    public String orderId;
    //原始的后台返回payToken
    @SerializedName("payToken")
    public String payToken;
    //原始的后台返回tradeNo
    @SerializedName("tradeNo")
    public String tradeNo;
    //原始的后台返回transferId
    @SerializedName(("transferId"))
    public String transferId;
}
