/*
 * Request parameter that pairs content with an encryption mode and a login stage, plus device
 * fields read from AppInfo when it is built.
 */
package com.meituan.android.train.request.param;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.utils.AppInfo;

import java.io.Serializable;

@Keep
public class Link12306EncodeParam implements Serializable {

    public static final int ENCRYPTION_MODE_INIT = 1;
    public static final int ENCRYPTION_MODE_NORMAL = 2;

    public static final int STAGE_LOGIN = 1;
    public static final int STAGE_NO_LOGIN = 2;

    private static final int PLATFORM_ANDROID = 2;

    public int encryption;

    public int stage;

    public String content;

    public String imei;

    public String mac;

    public String model;

    @SerializedName("source_platform")
    public int sourcePlatform = PLATFORM_ANDROID;

    /**
     * mode is stored as encryption; mac and model come from AppInfo, with model getting the device
     * id, and sourcePlatform stays at the Android value 2.
     */
    public Link12306EncodeParam(String imei, int mode, int stage, String content){
        this.encryption = mode;
        this.stage = stage;
        this.content = content;
        this.imei = imei;
        this.mac = AppInfo.getMac();
        this.model = AppInfo.getDeviceId();
    }
}
