// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.config;

/** The look a common-info page takes. */
public class PageStyleConfig {
    public enum Style {
        DEFAULT, ADDRESS_EDIT
    }

    public final Style style;

    public PageStyleConfig(Style style) {
        this.style = style == null ? Style.DEFAULT : style;
    }

    public static PageStyleConfig fromStyle(Style style) {
        return new PageStyleConfig(style);
    }
}
