/*
 * Filter that passes a value only when it equals one of the rules exactly, or when there are no
 * rules at all.
 */
package com.meituan.android.train.utils.superfilter;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExactMatchFilter extends BaseFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ExactMatchFilter(String[] rules) {
        super(rules);
        if (PatchProxy.isSupport(new Object[]{rules}, this, changeQuickRedirect, false, "817a24423ab3e6013c1c95b653e42a71", 6917529027641081856L, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rules}, this, changeQuickRedirect, false, "817a24423ab3e6013c1c95b653e42a71", new Class[]{String[].class}, Void.TYPE);
        }
    }

    @Override
    public final boolean matches(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "137ae5bd19c307c84c834bb97718401e", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "137ae5bd19c307c84c834bb97718401e", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // With null or empty rules the default is true, so an unset filter passes every value;
        // otherwise it stays false unless a rule matches.
        boolean result = this.rules == null || this.rules.length == 0;
        if (this.rules != null) {
            String[] rules = this.rules;
            int length = rules.length;
            for (int i = 0; i < length; i++) {
                // TextUtils.equals also treats two nulls as equal. Example: rules {"G","D"} pass
                // "G" and reject "K"; the comparison is case-sensitive.
                if (TextUtils.equals(rules[i], str)) {
                    return true;
                }
            }
            return result;
        }
        return result;
    }
}
