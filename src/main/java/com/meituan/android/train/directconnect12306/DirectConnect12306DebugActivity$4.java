package com.meituan.android.train.directconnect12306;

import android.content.SharedPreferences;
import android.view.View;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.utils.TrainDebugMenu;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Saves the local JS URL typed in jsLocalUrlEdit.
 */
public final class DirectConnect12306DebugActivity$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DirectConnect12306DebugActivity activity;

    public DirectConnect12306DebugActivity$4(DirectConnect12306DebugActivity directConnect12306DebugActivity) {
        this.activity = directConnect12306DebugActivity;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7e410e92852c6eb80cc8242e73cbb16c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7e410e92852c6eb80cc8242e73cbb16c", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The static field is set first so this process uses the new URL at once. The same value
        // is then stored under "local_js_url", where apply() writes asynchronously. Empty text is
        // stored as an empty string.
        TrainDebugMenu.testScriptUrl = this.activity.jsLocalUrlEdit.getText().toString();
        SharedPreferences.Editor edit = DirectConnect12306DebugActivity.getPreferences(this.activity).edit();
        edit.putString("local_js_url", TrainDebugMenu.testScriptUrl);
        edit.apply();
        ToastUtils.showToast(this.activity, "本地js地址更新成功");
    }
}
