/*
 * Handles a tap on one entry of the URL choice dialog in the debug screen. The chosen string is
 * saved as the direct-connect URL and added to history, both under the key from getUrl2. It is
 * then shown in the view's text field, the dialog is closed, and a toast confirms the change.
 */
package com.meituan.android.train.directconnect12306;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DirectConnect12306DebugActivity$UrlChangedView$4 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be an Activity, because onClick casts it to Activity for the toast; any other Context
     * would throw ClassCastException there.
     */
    public final Context context;
    public final DirectConnect12306DebugActivity.UrlChangedView urlView;

    public DirectConnect12306DebugActivity$UrlChangedView$4(DirectConnect12306DebugActivity.UrlChangedView urlChangedView, Context context) {
        this.urlView = urlChangedView;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When a redirect is installed and PatchProxy reports support, the call is forwarded and
        // none of the steps below run.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "1730fe49480a99cb390692524f080be9", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "1730fe49480a99cb390692524f080be9", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // i is the index of the tapped item and indexes straight into the choices array, so the
        // dialog's items must line up with getChoices.
        String str = DirectConnect12306DebugActivity.UrlChangedView.getChoices(this.urlView)[i];
        DirectConnect12306DebugActivity.UrlChangedView.saveDirectConnectUrl(this.urlView, DirectConnect12306DebugActivity.UrlChangedView.getUrl2(this.urlView), str);
        DirectConnect12306DebugActivity.UrlChangedView.saveHistory(this.urlView, DirectConnect12306DebugActivity.UrlChangedView.getUrl2(this.urlView), str);
        DirectConnect12306DebugActivity.UrlChangedView.getUrlText(this.urlView).setText(str);
        // The dialog is dismissed before the toast, so the confirmation appears after the list
        // closes.
        dialogInterface.dismiss();
        ToastUtils.showMessage((Activity) this.context, (Object) "url更新成功");
    }
}
