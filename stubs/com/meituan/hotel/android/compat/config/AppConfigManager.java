// Stand-in for the host app's configuration (hotel compat library, com.meituan.hotel.android.compat),
// which no registry serves: the values the host would hand the module, kept for this run.
package com.meituan.hotel.android.compat.config;

import java.util.UUID;

public final class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();

    private final String uuid = UUID.randomUUID().toString().replace("-", "");
    private String businessKey = "";
    private String utmCtpoi = "";

    private AppConfigManager() {
    }

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public String getUuid() {
        return uuid;
    }

    public String getDeviceId() {
        return uuid;
    }

    public String getVersionName() {
        return "1.0";
    }

    public String getAppVersion() {
        return getVersionName();
    }

    /** Where the user came into the module from. */
    public String getEntrance() {
        return "train";
    }

    /** The business key the list last set, and the utm campaign poi, as the host's config string. */
    public String getConfigValue() {
        return businessKey + (utmCtpoi.isEmpty() ? "" : "|" + utmCtpoi);
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey == null ? "" : businessKey;
    }

    public void setUtmCtpoi(String utmCtpoi) {
        this.utmCtpoi = utmCtpoi == null ? "" : utmCtpoi;
    }
}
