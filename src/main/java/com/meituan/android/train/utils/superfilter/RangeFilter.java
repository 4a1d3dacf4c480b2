/*
 * Filter that passes a value when it falls inside any half-open range written as a "lower-upper"
 * rule, or passes everything when there are no rules.
 */
package com.meituan.android.train.utils.superfilter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RangeFilter extends BaseFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RangeFilter(String[] rules) {
        super(rules);
        if (PatchProxy.isSupport(new Object[]{rules}, this, changeQuickRedirect, false, "e171bef738715b2431c56ad391cb45a7", 6917529027641081856L, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rules}, this, changeQuickRedirect, false, "e171bef738715b2431c56ad391cb45a7", new Class[]{String[].class}, Void.TYPE);
        }
    }

    // Each rule has the form "lower-upper" and matches values in [lower, upper).
    @Override
    public final boolean matches(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "db222885d752893f807a09e3215a3936", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "db222885d752893f807a09e3215a3936", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        boolean result = this.rules == null || this.rules.length == 0;
        if (this.rules != null) {
            String[] rules = this.rules;
            for (String rule : rules) {
                // split drops trailing empty strings, so "10-" yields one part and is skipped, as
                // is any rule with two or more dashes; "-20" yields an empty lower bound that
                // every value meets.
                String[] bounds = rule.split("-");
                if (bounds.length == 2) {
                    // Bounds are compared as strings, not numbers: "15" falls in "10-20", and so
                    // does "100", because "100" sorts after "10" and before "20".
                    int lowerCompare = str.compareTo(bounds[0]);
                    int upperCompare = str.compareTo(bounds[1]);
                    if (lowerCompare >= 0 && upperCompare < 0) {
                        return true;
                    }
                }
            }
        }
        return result;
    }
}
