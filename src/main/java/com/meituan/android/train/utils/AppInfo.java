/*
 * Supplies the fixed values that requests carry: platform, install channel, version code, device
 * id, an encrypted user id, the package name and a constant MAC string. The first five come from
 * BaseConfig, UserManager and EncryptUtils. The getUtm* methods return the same values under their
 * utm_ names, so changing a source value changes both forms. Each method with a patch check first
 * asks PatchProxy whether quickRedirect holds a replacement and, if so, returns that result
 * instead of running its own body.
 */
package com.meituan.android.train.utils;

import android.content.Context;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.EncryptUtils;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Only static members are called on this class, and the public constructor does nothing beyond its
 * patch check.
 */
public final class AppInfo {
    /**
     * The patch that PatchProxy consults; a method whose check finds no replacement here runs its
     * own body.
     */
    public static ChangeQuickRedirect quickRedirect;

    public AppInfo() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ecccbb53225ab01826e3e85e4e1b8d5b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ecccbb53225ab01826e3e85e4e1b8d5b", new Class[0], Void.TYPE);
        }
    }

    public static String getPlatform() {
        return PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "a21869ca8c8d3c69bb4ca04a63f53b53", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "a21869ca8c8d3c69bb4ca04a63f53b53", new Class[0], String.class) : "android";
    }

    public static String getChannel() {
        return PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "89976ece13c85878474dc9e758814156", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "89976ece13c85878474dc9e758814156", new Class[0], String.class) : BaseConfig.channel;
    }

    public static String getVersionCode() {
        // The int version code becomes its decimal text, so 1100 is returned as "1100".
        return PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "feac3637433d802943d5a50923bd7d33", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "feac3637433d802943d5a50923bd7d33", new Class[0], String.class) : String.valueOf(BaseConfig.versionCode);
    }

    public static String getDeviceId() {
        return PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "2f3715efc40970c1267efd7a3f005cbf", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "2f3715efc40970c1267efd7a3f005cbf", new Class[0], String.class) : BaseConfig.deviceId;
    }

    public static String getEncryptedUserId(Context context) {
        // Looks up the signed-in user id for this context through UserManager and returns it
        // passed through EncryptUtils.encrypt, so the raw id is never returned.
        return PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, "dd67bfc8a2c34e88f54f8e83572186b6", 4611686018427387904L, new Class[]{Context.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, "dd67bfc8a2c34e88f54f8e83572186b6", new Class[]{Context.class}, String.class) : EncryptUtils.encrypt(UserManager.getInstance(context).getUserId(context));
    }

    /** utm_medium: the platform, as the switch requests send it. */
    public static String getUtmMedium() {
        return getPlatform();
    }

    /** utm_source: the channel the app was installed from. */
    public static String getUtmSource() {
        return getChannel();
    }

    /** utm_term: the version code. */
    public static String getUtmTerm() {
        return getVersionCode();
    }

    /** utm_content: the device id. */
    public static String getUtmContent() {
        return getDeviceId();
    }

    /** utm_campaign: the package that runs the module. */
    public static String getUtmCampaign(Context context) {
        // Unlike the other utm_ values this reads no config; it is the package name of the given
        // context, which therefore must not be null.
        return context.getPackageName();
    }

    /** Since Android 6 apps read this fixed value instead of the real MAC address. */
    public static String getMac() {
        return "02:00:00:00:00:00";
    }
}
