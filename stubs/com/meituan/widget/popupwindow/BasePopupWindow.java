// Stand-in for the host app's popup window base (com.meituan.widget.popupwindow), which no registry
// serves: a full-width PopupWindow shown at the bottom of the anchor's window, dimmed behind, that
// closes on a touch outside it.
package com.meituan.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class BasePopupWindow {
    protected final Context hostContext;
    protected final PopupWindow popupWindow;
    protected final Handler handler = new Handler(Looper.getMainLooper());

    public BasePopupWindow(Context context) {
        this.hostContext = context;
        this.popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        FrameLayout frame = new FrameLayout(hostContext);
        frame.addView(view, params);
        popupWindow.setContentView(frame);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void show(View anchor) {
        onShow(anchor);
    }

    public void onShow(View anchor) {
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
