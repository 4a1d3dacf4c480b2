// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.utils;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
