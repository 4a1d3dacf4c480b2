package com.meituan.android.train.directconnect12306;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DirectConnect12306DebugActivity$2 implements View.OnLongClickListener {

    public final DirectConnect12306DebugActivity this$0;

    public DirectConnect12306DebugActivity$2(DirectConnect12306DebugActivity debugActivity) {
        this.this$0 = debugActivity;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This copies the trimmed version text to the clipboard with an empty label. Returning false
     * leaves the long press unconsumed, so no haptic feedback is played and lifting the finger can
     * still deliver a click.
     */
    @Override
    public boolean onLongClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "56d1368b0e223d37a183bd1bbfdbe912", 4611686018427387904L,
                new Class[]{View.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "56d1368b0e223d37a183bd1bbfdbe912", new Class[]{View.class}, boolean.class);
        } else {
            ClipboardManager myClipboard = (ClipboardManager) this$0.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData myClip = ClipData.newPlainText("", this$0.versionText.getText().toString().trim());
            myClipboard.setPrimaryClip(myClip);
            ToastUtils.showMessage(this$0, "复制成功！");
            return false;
        }
    }
}
