// Stand-in for the cashier library's collection helpers (com.meituan.android.cashier.base.utils).
package com.meituan.android.cashier.base.utils;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
