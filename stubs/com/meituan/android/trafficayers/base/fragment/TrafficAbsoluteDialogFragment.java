// Stand-in for the traffic library's positioned dialog fragment (com.meituan.android.trafficayers),
// which no registry serves: a dialog without a title whose window takes the "gravity", "width",
// "height" and "animation" arguments (a sheet at the bottom, for example); subclasses adjust the
// window further in configureDialog.
package com.meituan.android.trafficayers.base.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class TrafficAbsoluteDialogFragment extends TrafficRxBaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            configureDialog(getDialog());
        }
    }

    public void configureDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = args.getInt("gravity", Gravity.CENTER);
        params.width = args.getInt("width", ViewGroup.LayoutParams.MATCH_PARENT);
        params.height = args.getInt("height", ViewGroup.LayoutParams.WRAP_CONTENT);
        if (args.getInt("animation") != 0) {
            params.windowAnimations = args.getInt("animation");
        }
        window.setAttributes(params);
    }
}
