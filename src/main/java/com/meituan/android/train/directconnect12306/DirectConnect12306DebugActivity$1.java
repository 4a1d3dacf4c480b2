package com.meituan.android.train.directconnect12306;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * This copies the JS address box into directJsUrl after every edit. Clearing the box writes the
 * current value back, so directJsUrl is never set to empty from here and keeps its last non-empty
 * address.
 */
public final class DirectConnect12306DebugActivity$1 implements TextWatcher {

    public final DirectConnect12306DebugActivity this$0;

    public DirectConnect12306DebugActivity$1(DirectConnect12306DebugActivity debugActivity) {
        this.this$0 = debugActivity;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "9b543853dccd9406367efeabce846fa2", 4611686018427387904L,
                new Class[]{Editable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "9b543853dccd9406367efeabce846fa2", new Class[]{Editable.class}, void.class);
        } else {
            DirectConnect12306DebugActivity.setJsUrl(TextUtils.isEmpty(s.toString())
                    ? DirectConnect12306DebugActivity.getJsUrl() : s.toString());
        }
    }
}
