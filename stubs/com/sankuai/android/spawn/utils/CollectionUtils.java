// Stand-in for the host app's collection helper com.sankuai.android.spawn.utils.CollectionUtils
// (not served by any registry).
package com.sankuai.android.spawn.utils;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
