// Stand-in for the host app's A/B test service (com.meituan.android.base.abtestsupport), which is not
// part of this module: keeps the tests each page registers; the strategies come from AbTestSupport.
package com.meituan.android.base.abtestsupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ABTestManager {
    private static final Map<String, List<ABTestBean>> TESTS = new HashMap<>();

    private ABTestManager() {
    }

    public static synchronized void register(String page, ABTestBean test) {
        List<ABTestBean> tests = TESTS.get(page);
        if (tests == null) {
            tests = new ArrayList<>();
            TESTS.put(page, tests);
        }
        for (int i = 0; i < tests.size(); i++) {
            if (tests.get(i).key.equals(test.key)) {
                tests.set(i, test);
                return;
            }
        }
        tests.add(test);
    }
}
