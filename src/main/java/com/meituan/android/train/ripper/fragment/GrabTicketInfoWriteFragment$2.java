/*
 * Handles a next-page response for the train list, delivered as a GrabTicketTrainMsgNextPage or a
 * Throwable. Loading is hidden at once, without the paired loaded flags used for the first page.
 * Data with a non-empty trainList goes to onNextPageLoaded. Null data, an empty list or an error
 * goes to onNextPageFailed.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainMsgNextPage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GrabTicketInfoWriteFragment$2 implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketInfoWriteFragment fragment;

    public GrabTicketInfoWriteFragment$2(GrabTicketInfoWriteFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Object obj) {
        GrabTicketTrainMsgNextPage.DataBean dataBean;
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "c0267ed8baba3813ec8d896166acddff", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "c0267ed8baba3813ec8d896166acddff", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Hidden before the type checks, so even an unrecognised object clears the loading state.
        this.fragment.hideLoading();
        if (obj instanceof GrabTicketTrainMsgNextPage) {
            GrabTicketTrainMsgNextPage grabTicketTrainMsgNextPage = (GrabTicketTrainMsgNextPage) obj;
            dataBean = grabTicketTrainMsgNextPage.data;
            // An empty trainList is treated like missing data, and the response is passed along so
            // the failure handler can read it.
            if (dataBean == null || CollectionUtils.isEmpty(dataBean.trainList)) {
                GrabTicketInfoWriteFragment.onNextPageFailed(this.fragment, grabTicketTrainMsgNextPage);
            } else {
                GrabTicketInfoWriteFragment.onNextPageLoaded(this.fragment, dataBean);
            }
        } else if (obj instanceof Throwable) {
            // Errors pass null in place of the response object; objects of any other type are
            // ignored.
            GrabTicketInfoWriteFragment.onNextPageFailed(this.fragment, (GrabTicketTrainMsgNextPage) null);
        }
    }
}
