package com.meituan.android.train.directconnect12306;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DirectConnect12306DebugActivity$3$1 implements Action1<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DirectConnect12306DebugActivity$3 parent;

    public DirectConnect12306DebugActivity$3$1(DirectConnect12306DebugActivity$3 directConnect12306DebugActivity$3) {
        this.parent = directConnect12306DebugActivity$3;
    }

    /**
     * Success callback for the JS download, delivered on the main thread. Both flags are set
     * before the runtime is built from the downloaded script, and trainInit and silentLogin run
     * only after that.
     */
    public final void call(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "d7bfab976c8bc79ad50e283b9e946161", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "d7bfab976c8bc79ad50e283b9e946161", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.parent.statusView.setText("js代码下载成功");
        // A null current file name shows the "无js代码" placeholder instead of the name.
        this.parent.activity.versionText.setText(this.parent.activity.getString(R.string.trip_train_js_version, new Object[]{ConfigurationSystem.getCurrentJsFileName() == null ? "无js代码" : ConfigurationSystem.getCurrentJsFileName()}));
        ConfigurationSystem.getInstance().setIsOperatedConfiguration(true);
        ConfigurationSystem.getInstance().setIsDownloadJsByUser(true);
        JsRuntimeHelper.initRuntime(this.parent.activity.getApplicationContext(), str);
        ConfigurationSystem.getInstance().trainInit(this.parent.activity.getApplicationContext());
        ConfigurationSystem.getInstance().silentLogin(this.parent.activity.getApplicationContext());
        ToastUtils.showToast(this.parent.activity, "js代码下载成功");
    }
}
