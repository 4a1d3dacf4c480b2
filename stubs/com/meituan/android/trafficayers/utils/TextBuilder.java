// Stand-in for the traffic library's TextBuilder (no registry serves it): styled text built by
// appending pieces, as a SpannableStringBuilder.
package com.meituan.android.trafficayers.utils;

import android.text.SpannableStringBuilder;

public class TextBuilder extends SpannableStringBuilder {
}
