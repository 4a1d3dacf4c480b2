/*
 * Payment request parameters that combine an order id with device, city, version and
 * campaign-tracking values taken from app-wide providers.
 */
package com.meituan.android.train.request.param;

import android.content.Context;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.utils.AppInfo;
import com.meituan.hotel.android.compat.config.AppConfigManager;
import com.meituan.hotel.android.compat.finger.FingerprintProvider;
import com.meituan.hotel.android.compat.geo.CityIdProvider;

import java.io.Serializable;

@Keep
public class PayOrderParam implements Serializable {

    @SerializedName("order_id")
    public long orderId;

    public String uuid;

    public String ci;

    public String entrance;

    public String fingerprint;

    @SerializedName("version_name")
    public String versionName;

    @SerializedName("utm_medium")
    public String utmMedium;

    @SerializedName("utm_term")
    public String utmTerm;

    @SerializedName("utm_content")
    public String utmContent;

    @SerializedName("utm_source")
    public String utmSource;

    @SerializedName("utm_campaign")
    public String utmCampaign;

    @SerializedName("train_source")
    public String trainSource;

    @SerializedName("return_url")
    public String returnUrl;

    /**
     * Leaves every field null or 0.
     */
    public PayOrderParam() {
    }

    /**
     * Fills every field except orderId, trainSource and returnUrl, which callers set; utmContent
     * gets the device id rather than a campaign value.
     */
    public PayOrderParam(Context context) {
        fingerprint = FingerprintProvider.getInstance(context).getFingerprint();
        entrance = AppConfigManager.getInstance().getEntrance();
        long cityId = CityIdProvider.getInstance(context).getCityId();
        // City ids that are not positive become an empty string; for example, 10 gives "10", while
        // 0 or -1 gives "".
        ci = cityId <= 0 ? "" : String.valueOf(cityId);
        versionName = AppConfigManager.getInstance().getVersionName();
        utmMedium = AppInfo.getUtmMedium();
        utmSource = AppInfo.getUtmSource();
        utmTerm = AppInfo.getUtmTerm();
        utmContent = AppInfo.getDeviceId();
        utmCampaign = AppInfo.getUtmCampaign(context);
        uuid = AppConfigManager.getInstance().getUuid();
    }
}
