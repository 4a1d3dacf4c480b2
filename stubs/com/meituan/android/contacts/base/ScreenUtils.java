// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.base;

/** The display sizes of {@link DisplayUtil}, under the name some callers use. */
public final class ScreenUtils extends DisplayUtil {
    private ScreenUtils() {
    }
}
