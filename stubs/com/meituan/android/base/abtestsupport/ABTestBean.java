// Stand-in for the host app's A/B test service (com.meituan.android.base.abtestsupport), which is not
// part of this module: one test a page takes part in, with its groups.
package com.meituan.android.base.abtestsupport;

public class ABTestBean {
    public final String key;
    public final String description;
    public final String[] groups;

    public ABTestBean(String key, String description, String[] groups) {
        this.key = key;
        this.description = description;
        this.groups = groups;
    }
}
