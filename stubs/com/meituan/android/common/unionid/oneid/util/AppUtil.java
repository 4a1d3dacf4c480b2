// Stand-in for the device-id library's AppUtil (not served by any registry): the first SIM
// slot's IMEI as the phone gives it, or "" where the phone gives none or the app may not read it.
package com.meituan.android.common.unionid.oneid.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class AppUtil {
    private AppUtil() {
    }

    public static String getIMEI1(Context context) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephony == null ? null : telephony.getImei(0);
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
