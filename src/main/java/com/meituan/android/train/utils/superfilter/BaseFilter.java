/*
 * Abstract base for the string filters that FilterSorter applies: it holds the rule array, and
 * each subclass decides in matches(String) whether a value passes those rules.
 */
package com.meituan.android.train.utils.superfilter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected String[] rules;

    public BaseFilter(String[] rules) {
        if (PatchProxy.isSupport(new Object[]{rules}, this, changeQuickRedirect, false, "67372795b8f021c231a322170ee3e797", 6917529027641081856L, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rules}, this, changeQuickRedirect, false, "67372795b8f021c231a322170ee3e797", new Class[]{String[].class}, Void.TYPE);
        } else {
            this.rules = rules;
        }
    }

    /**
     * Replaces the rules; FilterSorter.setFilterRules calls this, so the next filtering pass uses
     * the new rules.
     */
    public final void setRules(String[] rules) {
        this.rules = rules;
    }

    public abstract boolean matches(@NonNull String str);
}
