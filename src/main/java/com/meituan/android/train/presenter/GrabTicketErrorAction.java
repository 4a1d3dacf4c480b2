/*
 * Error callback for a request made by TrainFrontPresenter. For any Throwable it hides the
 * fragment's progress indicator and opens the captured url as a deep link. The error is never
 * inspected, so every failure leads to the same page.
 */
package com.meituan.android.train.presenter;

import android.content.Intent;

import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GrabTicketErrorAction implements Action1<Throwable> {

    public static ChangeQuickRedirect patchRedirect;
    public final TrainFrontPresenter presenter;
    public final String url;

    public GrabTicketErrorAction(TrainFrontPresenter arg0, String arg1) {
        this.presenter = arg0;
        this.url = arg1;
    }

    @Override
    public void call(Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, patchRedirect, false, "67fef22891c22c0dcf738e80d515569a", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, patchRedirect, false, "67fef22891c22c0dcf738e80d515569a", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // Progress is hidden only when a fragment is present.
        if (presenter.fragment != null) {
            presenter.fragment.dismissProgress();
        }
        Intent intent = TrainIntents.deepLinkIntent(url);
        // Any exception thrown while starting the activity is printed and dropped, so this error
        // callback never throws back into the stream.
        try {
            presenter.fragment.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
