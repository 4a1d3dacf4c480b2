package com.meituan.android.train.ripper.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Loading observer. It records the flag on the activity and makes the submit button unclickable
 * while loading.
 */
public final class GrabTicketTrainListActivity$1 implements Action1<Boolean> {
    public static ChangeQuickRedirect quickRedirect;
    public final GrabTicketTrainListActivity this$0;

    public GrabTicketTrainListActivity$1(GrabTicketTrainListActivity grabTicketTrainListActivity) {
        this.this$0 = grabTicketTrainListActivity;
    }

    @Override
    public final void call(Boolean bool) {
        boolean clickable = true;
        // If PatchProxy reports a replacement, it runs instead and the button is left untouched.
        if (PatchProxy.isSupport(new Object[]{bool}, this, quickRedirect, false, "78332b5cb93ef3c53d830d7515dd75f5", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bool}, this, quickRedirect, false, "78332b5cb93ef3c53d830d7515dd75f5", new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        // The flag is stored before isLoading is read, so clickable reflects the new value.
        GrabTicketTrainListActivity.setLoading(this.this$0, bool.booleanValue());
        View submitButton = GrabTicketTrainListActivity.getSubmitButton(this.this$0);
        if (GrabTicketTrainListActivity.isLoading(this.this$0)) {
            clickable = false;
        }
        submitButton.setClickable(clickable);
    }
}
