// Stand-in for the host app's model utilities (com.sankuai.model), which no registry serves.
package com.sankuai.model;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
