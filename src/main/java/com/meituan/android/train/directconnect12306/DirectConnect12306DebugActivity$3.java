package com.meituan.android.train.directconnect12306;

import android.view.View;
import android.widget.TextView;

import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Click handler that downloads JS from the URL typed in jsUrlEdit and reports progress in
 * statusView.
 */
public final class DirectConnect12306DebugActivity$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DirectConnect12306DebugActivity activity;
    public final TextView statusView;

    public DirectConnect12306DebugActivity$3(DirectConnect12306DebugActivity directConnect12306DebugActivity, TextView textView) {
        this.activity = directConnect12306DebugActivity;
        this.statusView = textView;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "be717d32e5726fa90f10d8733a130c28", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "be717d32e5726fa90f10d8733a130c28", new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.statusView.setText("js代码正在下载.....");
        // Both callbacks update views, so they are delivered through
        // AndroidSchedulers.mainThread(). Every click starts a new download and no earlier one is
        // cancelled. The URL text is passed as typed, including an empty string.
        ConfigurationSystem.getInstance().getJSFile(this.activity, this.activity.jsUrlEdit.getText().toString(), true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DirectConnect12306DebugActivity$3$1(this), new DirectConnect12306DebugActivity$3$2(this));
    }
}
