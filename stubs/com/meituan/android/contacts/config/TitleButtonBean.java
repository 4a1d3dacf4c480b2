// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.config;

/** A button in a list page's title row; the first adds an item, the second refreshes the list. */
public class TitleButtonBean {
    public String text;
    public int iconRes;

    public TitleButtonBean(String text, int iconRes) {
        this.text = text;
        this.iconRes = iconRes;
    }
}
