// Stand-in for the statistics SDK's business info of an event (not served by any registry).
package com.meituan.android.common.statistics.entity;

import java.util.Map;

public class BusinessInfo {
    public Map<String, Object> custom;
}
