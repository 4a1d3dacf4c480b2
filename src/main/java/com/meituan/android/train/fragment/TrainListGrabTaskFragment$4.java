package com.meituan.android.train.fragment;

import android.content.Intent;

import com.meituan.android.train.request.bean.grabticket.GrabTicketBannerInfo;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.views.banner.TrainAutoScrollBanner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Banner callback for the grab-task list. It keeps the fragment only to reach its context when a
 * banner is tapped.
 */
public final class TrainListGrabTaskFragment$4 implements TrainAutoScrollBanner.BannerCallBack {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainListGrabTaskFragment fragment;

    public TrainListGrabTaskFragment$4(TrainListGrabTaskFragment trainListGrabTaskFragment) {
        this.fragment = trainListGrabTaskFragment;
    }

    @Override
    public final void onBannerSelected(int position, GrabTicketBannerInfo grabTicketBannerInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), grabTicketBannerInfo}, this, changeQuickRedirect, false, "110998187be6fb313528a9b528053305", 4611686018427387904L, new Class[]{Integer.TYPE, GrabTicketBannerInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), grabTicketBannerInfo}, this, changeQuickRedirect, false, "110998187be6fb313528a9b528053305", new Class[]{Integer.TYPE, GrabTicketBannerInfo.class}, Void.TYPE);
            return;
        }
        // A tap opens the banner's redirect URL as a web page from the fragment's context, so the
        // fragment must still be attached.
        this.fragment.getContext().startActivity(TrainIntents.webIntentForUrl(grabTicketBannerInfo.getRedirectUrl()));
    }
}
