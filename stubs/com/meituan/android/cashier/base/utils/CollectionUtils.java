// Stand-in for the cashier library's utilities (com.meituan.android.cashier), which no registry serves.
package com.meituan.android.cashier.base.utils;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
