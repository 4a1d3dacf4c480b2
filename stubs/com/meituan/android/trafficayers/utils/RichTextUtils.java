// Stand-in for the traffic library's RichTextUtils (not served by a registry): turns lines of
// simple HTML text into one styled text, a line each.
package com.meituan.android.trafficayers.utils;

import android.text.Html;
import android.text.TextUtils;

import java.util.List;

public final class RichTextUtils {
    private RichTextUtils() {
    }

    public static CharSequence parse(List<String> lines) {
        return lines == null ? "" : Html.fromHtml(TextUtils.join("<br/>", lines));
    }
}
