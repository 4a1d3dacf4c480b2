/*
 * Success callback for the front-page request. It hides progress first, then acts only if the
 * result is a GrabTicketFrontPageBean. If the bean reports an existing grab order, it opens the
 * grab task list. Otherwise it launches the captured url as a deep link with the tip titles
 * attached. The fragment is checked for null before each use.
 */
package com.meituan.android.train.presenter;

import android.content.Intent;

import com.meituan.android.train.request.bean.GrabTicketFrontPageBean;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

import rx.functions.Action1;

public final class GrabTicketFrontPageAction implements Action1<Object> {

    public static ChangeQuickRedirect patchRedirect;
    public final TrainFrontPresenter presenter;
    public final String url;

    public GrabTicketFrontPageAction(TrainFrontPresenter arg0, String arg1) {
        this.presenter = arg0;
        this.url = arg1;
    }

    @Override
    public void call(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, patchRedirect, false, "f8c7556799dece8019ae4f4c42a4a29f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, patchRedirect, false, "f8c7556799dece8019ae4f4c42a4a29f", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        if (presenter.fragment != null) {
            presenter.fragment.dismissProgress();
        }
        // A null value fails instanceof as well, so any value that is not a bean, null included,
        // only hides progress.
        if (value instanceof GrabTicketFrontPageBean) {
            GrabTicketFrontPageBean grabTicketFrontPageBean = (GrabTicketFrontPageBean) value;
            // An existing grab order takes priority: the task list opens and the deep-link url is
            // never used.
            if (grabTicketFrontPageBean.isHasGrabOrder()) {
                if (presenter.fragment != null) {
                    presenter.fragment.openGrabTaskList();
                }
            } else {
                Intent intent = TrainIntents.deepLinkIntent(url);
                // When deepLinkIntent returns null or there is no fragment, nothing is launched
                // and no message is shown.
                if (intent != null && presenter.fragment != null) {
                    // The cast to Serializable selects the Serializable overload of putExtra; the
                    // titles are stored under the key tipsData.
                    intent.putExtra("tipsData",
                            (Serializable) TrainFrontPresenter.getTipTitles(presenter, grabTicketFrontPageBean));
                    try {
                        presenter.fragment.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
