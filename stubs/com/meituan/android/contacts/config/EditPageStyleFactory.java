// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.config;

/** Makes the page look for a style. */
public final class EditPageStyleFactory {
    private EditPageStyleFactory() {
    }

    public static PageStyleConfig create(PageStyleConfig.Style style) {
        return PageStyleConfig.fromStyle(style);
    }
}
