/*
 * Handles the train-list response, which arrives either as a GrabTicketTrainListResult or as a
 * Throwable. It records that the list has loaded and hides loading only if the switch request
 * handled by $3 has also finished, so the spinner stays up until the later of the two completes.
 * Data with a non-empty trainList goes to onTrainListLoaded. Missing data, an empty list or an
 * error goes to onTrainListFailed.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainListResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GrabTicketInfoWriteFragment$19 implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketInfoWriteFragment fragment;

    public GrabTicketInfoWriteFragment$19(GrabTicketInfoWriteFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Object obj) {
        GrabTicketTrainListResult.DataBean dataBean;
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "20dc0383630526658d47de8ea51e5f65", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "20dc0383630526658d47de8ea51e5f65", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The flag is set before any type check, so even an object of another type counts as a
        // finished load.
        GrabTicketInfoWriteFragment.setTrainListLoaded(this.fragment, true);
        if (GrabTicketInfoWriteFragment.isSwitchLoaded(this.fragment)) {
            this.fragment.hideLoading();
        }
        if (obj instanceof GrabTicketTrainListResult) {
            GrabTicketTrainListResult grabTicketTrainListResult = (GrabTicketTrainListResult) obj;
            dataBean = grabTicketTrainListResult.data;
            // Example: data present but trainList empty still counts as a failure, and the whole
            // result is handed over.
            if (dataBean == null || CollectionUtils.isEmpty(dataBean.trainList)) {
                GrabTicketInfoWriteFragment.onTrainListFailed(this.fragment, grabTicketTrainListResult);
            } else {
                GrabTicketInfoWriteFragment.onTrainListLoaded(this.fragment, dataBean);
            }
        } else if (obj instanceof Throwable) {
            // A Throwable carries no result object, so the failure handler receives null and must
            // accept it.
            GrabTicketInfoWriteFragment.onTrainListFailed(this.fragment, (GrabTicketTrainListResult) null);
        }
    }
}
