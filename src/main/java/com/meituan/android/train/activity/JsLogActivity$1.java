package com.meituan.android.train.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Filters the log list again on every edit of the search box.
 */
public final class JsLogActivity$1 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final JsLogActivity activity;

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public JsLogActivity$1(JsLogActivity jsLogActivity) {
        this.activity = jsLogActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false,
                "0e52bf72934dc9d69c04afd842f83bcd", 4611686018427387904L,
                new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false,
                    "0e52bf72934dc9d69c04afd842f83bcd", new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        // Filtering runs asynchronously. The adapter is fetched on each edit, so an adapter
        // swapped in by the clear button is the one filtered. An empty box brings back the full
        // list.
        JsLogActivity.getAdapter(this.activity).getFilter().filter(editable);
    }
}
