package com.meituan.android.train.activity;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.android.train.utils.JsLogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A tap opens the detail screen for the tapped entry.
 */
public final class JsLogActivity$3 implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final JsLogActivity activity;

    public JsLogActivity$3(JsLogActivity jsLogActivity) {
        this.activity = jsLogActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, Integer.valueOf(i),
                Long.valueOf(j)}, this, changeQuickRedirect, false,
                "8b48521b5e0a0d5eb6ddc706cc7b05c5", 4611686018427387904L,
                new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(
                    new Object[]{adapterView, view, Integer.valueOf(i), Long.valueOf(j)},
                    this, changeQuickRedirect, false,
                    "8b48521b5e0a0d5eb6ddc706cc7b05c5",
                    new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE},
                    Void.TYPE);
            return;
        }
        // Position i refers to the adapter's current list, so a search does not change which entry
        // opens. The content is trimmed before it is passed on, the same as what a long press
        // copies.
        JsLogUtils.JsLogItem jsLogItem = JsLogActivity.getAdapter(this.activity).getItem(i);
        this.activity.startActivity(JsLogDetailActivity.newIntent(jsLogItem.getTime(),
                jsLogItem.getMethodName(), jsLogItem.getContent().trim()));
    }
}
