package com.meituan.android.train.directconnect12306;

import android.view.View;
import android.widget.Button;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.utils.TrainDebugMenu;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Toggles local JS loading through the static TrainDebugMenu.isTestModeOn.
 */
public final class DirectConnect12306DebugActivity$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DirectConnect12306DebugActivity activity;

    public DirectConnect12306DebugActivity$5(DirectConnect12306DebugActivity directConnect12306DebugActivity) {
        this.activity = directConnect12306DebugActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean newValue = true;
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c393564ccaf02f0fd0a615a6d5ca536f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c393564ccaf02f0fd0a615a6d5ca536f", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (TrainDebugMenu.isTestModeOn) {
            newValue = false;
        }
        // The flag flips even when the clicked view is not a Button; only the label and toast
        // depend on that.
        TrainDebugMenu.isTestModeOn = newValue;
        if (view instanceof Button) {
            String message;
            Button button = (Button) view;
            // The label names the action the next click performs, while the toast names the new
            // state. Example: on→off sets the label to "开启js本地加载" and toasts "js本地加载已关闭".
            if (TrainDebugMenu.isTestModeOn) {
                message = "关闭js本地加载";
            } else {
                message = "开启js本地加载";
            }
            button.setText(message);
            DirectConnect12306DebugActivity directConnect12306DebugActivity = this.activity;
            if (TrainDebugMenu.isTestModeOn) {
                message = "js本地加载已开启";
            } else {
                message = "js本地加载已关闭";
            }
            ToastUtils.showToast(directConnect12306DebugActivity, message);
        }
    }
}
