package com.meituan.android.train.activity;

import android.view.View;

import com.meituan.android.train.utils.JsLogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class JsLogActivity$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final JsLogActivity activity;

    public JsLogActivity$4(JsLogActivity jsLogActivity) {
        this.activity = jsLogActivity;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                "9ff7f7e7d542761e02d320b35b1eb273", 4611686018427387906L,
                new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                    "9ff7f7e7d542761e02d320b35b1eb273", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The log is cleared first, then a fresh adapter is built. The old adapter's items
        // snapshot still holds the cleared entries and would bring them back on the next search.
        // Text already in the search box is not applied again until it changes.
        JsLogUtils.clear();
        JsLogActivity.setAdapter(this.activity, this.activity.new LogAdapter(JsLogUtils.getLogs()));
        JsLogActivity.getListView(this.activity).setAdapter(JsLogActivity.getAdapter(this.activity));
    }
}
