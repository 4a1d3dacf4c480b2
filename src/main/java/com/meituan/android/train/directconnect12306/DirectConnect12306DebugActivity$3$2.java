package com.meituan.android.train.directconnect12306;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DirectConnect12306DebugActivity$3$2 implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DirectConnect12306DebugActivity$3 parent;

    public DirectConnect12306DebugActivity$3$2(DirectConnect12306DebugActivity$3 directConnect12306DebugActivity$3) {
        this.parent = directConnect12306DebugActivity$3;
    }

    /**
     * Error callback for the JS download, delivered on the main thread. The toast text comes from
     * the throwable and may be null when it carries no message.
     */
    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "847e8ff3da5b6e93e903c35f900ca55d", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "847e8ff3da5b6e93e903c35f900ca55d", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        this.parent.statusView.setText("js代码下载失败");
        ToastUtils.showToast(this.parent.activity, th.getLocalizedMessage());
    }
}
