// Stand-in for the collection helpers of the traffic business library (com.meituan.android.trafficayers),
// which no registry serves.
package com.meituan.android.trafficayers.utils;

import java.util.Collection;

public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean a(Collection<?> collection) {
        return isEmpty(collection);
    }
}
