/*
 * Request body for paying a transfer order, written by Gson with the snake_case keys shown. The
 * constructor fills the device fingerprint, entrance, city id, version name, utm fields and uuid
 * from Context-backed providers. transferId, returnUrl and trainSource stay null until the caller
 * sets them.
 */
package com.meituan.android.train.request.param;

import android.content.Context;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.utils.AppInfo;
import com.meituan.hotel.android.compat.config.AppConfigManager;
import com.meituan.hotel.android.compat.finger.FingerprintManager;
import com.meituan.hotel.android.compat.geo.CityIdProvider;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 中转支付
 */
@Keep
public class TransferPayOrderParam {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String fingerprint; //设备指纹

    public String entrance;

    public String ci;

    @SerializedName("transfer_id")
    public String transferId; //中转订单id

    @SerializedName("return_url")
    public String returnUrl; //返回的url

    @SerializedName("version_name")
    public String versionName; //版本名

    @SerializedName("utm_medium")
    public String utmMedium; //编译渠道

    @SerializedName("utm_source")
    public String utmSource; //一级渠道

    @SerializedName("utm_term")
    public String utmTerm; //版本号

    @SerializedName("utm_content")
    public String utmContent; //二级渠道

    @SerializedName("utm_campaign")
    public String utmCampaign; //二级渠道（兼容老版本）

    @SerializedName("train_source")
    public String trainSource; //火车票agentName

    public String uuid; //uuid

    /**
     * The context must be usable by FingerprintManager, CityIdProvider and AppInfo.getUtmCampaign,
     * which all receive it here.
     */
    public TransferPayOrderParam(Context context) {
        this.fingerprint = FingerprintManager.getInstance(context).getFingerprint();
        this.entrance = AppConfigManager.getInstance().getEntrance();
        long cityId = CityIdProvider.getInstance(context).getCityId();
        // Non-positive city ids are sent as an empty string; 0 gives "" and 10 gives "10".
        this.ci = cityId <= 0 ? "" : String.valueOf(cityId);
        this.versionName = AppConfigManager.getInstance().getVersionName();
        this.utmMedium = AppInfo.getUtmMedium();
        this.utmSource = AppInfo.getUtmSource();
        this.utmTerm = AppInfo.getUtmTerm();
        this.utmContent = AppInfo.getUtmContent();
        this.utmCampaign = AppInfo.getUtmCampaign(context);
        this.uuid = AppConfigManager.getInstance().getUuid();
    }
}
