// Stand-in for the host app's device fingerprint (com.meituan.hotel.android.compat.finger), which
// no registry serves: a random id made on first use and kept in the app's preferences.
package com.meituan.hotel.android.compat.finger;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FingerprintProvider {
    private static FingerprintProvider instance;
    private final SharedPreferences preferences;

    protected FingerprintProvider(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("fingerprint", Context.MODE_PRIVATE);
    }

    public static synchronized FingerprintProvider getInstance(Context context) {
        if (instance == null) {
            instance = new FingerprintProvider(context);
        }
        return instance;
    }

    public synchronized String getFingerprint() {
        String fingerprint = preferences.getString("fingerprint", null);
        if (fingerprint == null) {
            fingerprint = UUID.randomUUID().toString();
            preferences.edit().putString("fingerprint", fingerprint).apply();
        }
        return fingerprint;
    }
}
