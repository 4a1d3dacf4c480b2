/*
 * Filter that tests only the first character of a value against the characters of its rules,
 * passing every value when it has no rules.
 */
package com.meituan.android.train.utils.superfilter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PrefixFilter extends BaseFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PrefixFilter(String[] rules) {
        super(rules);
        if (PatchProxy.isSupport(new Object[]{rules}, this, changeQuickRedirect, false, "30c89f41e45a02e84ae9306b005b6485", 6917529027641081856L, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rules}, this, changeQuickRedirect, false, "30c89f41e45a02e84ae9306b005b6485", new Class[]{String[].class}, Void.TYPE);
        }
    }

    // Matches when the first character of the value occurs in any rule.
    @Override
    public final boolean matches(@NonNull String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "71daccf3e791db5137dbba9a1c56d181", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "71daccf3e791db5137dbba9a1c56d181", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Null or empty rules give true, so every value passes; with rules present the result
        // stays false unless a rule matches.
        boolean result = this.rules == null || this.rules.length == 0;
        if (this.rules != null) {
            for (String rule : this.rules) {
                // An empty value never matches a rule and passes only under the default above.
                // Example: rules {"GD"} pass "G12" and "D5" but reject "K7", since each character
                // of a rule counts as an allowed first character.
                if (str.length() > 0 && rule.contains(str.substring(0, 1))) {
                    return true;
                }
            }
            return result;
        }
        return result;
    }
}
