/*
 * Shows advert popups from an NHResult list when its status is the string "0". Each non-null
 * AdvertVO is checked by popType. Type 1 shows a plain popup image. Type 2 shows an image with a
 * redirect link and a $9$1 click listener, and reports a statistics event once shown. The host
 * activity is cast to TrafficNoActionBarDynamicPopupActivity, so any other host type fails with a
 * ClassCastException.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.android.trafficayers.base.activity.TrafficNoActionBarDynamicPopupActivity;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.StatisticsUtils;
import com.meituan.android.train.nethawk.bean.AdvertVO;
import com.meituan.android.train.nethawk.bean.NHResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class GrabTicketInfoWriteFragment$9 implements Action1<NHResult<List<AdvertVO>>> {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketInfoWriteFragment fragment;

    public GrabTicketInfoWriteFragment$9(GrabTicketInfoWriteFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(NHResult<List<AdvertVO>> nHResult) {
        if (PatchProxy.isSupport(new Object[]{nHResult}, this, patchRedirect, false, "6cbd6ea8a7cfac7f59c21a990d543611", 4611686018427387904L, new Class[]{NHResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nHResult}, this, patchRedirect, false, "6cbd6ea8a7cfac7f59c21a990d543611", new Class[]{NHResult.class}, Void.TYPE);
            return;
        }
        // Status is compared as text; any other value, such as a non-zero code, skips every
        // advert.
        if (nHResult.status.equals("0")) {
            List<AdvertVO> list = (List) nHResult.data;
            // A null or empty list shows nothing, and null entries inside the list are skipped one
            // at a time.
            if (!CollectionUtils.isEmpty(list)) {
                for (AdvertVO advertVO : list) {
                    if (advertVO != null) {
                        // The two checks are separate ifs, yet one popType can match only one of
                        // them, and other types show nothing. With several adverts, one popup call
                        // runs for each matching entry, in list order.
                        if (advertVO.popType == 1) {
                            ((TrafficNoActionBarDynamicPopupActivity) this.fragment.getActivity()).showPopupImage(advertVO.imageUrl);
                        }
                        if (advertVO.popType == 2) {
                            ((TrafficNoActionBarDynamicPopupActivity) this.fragment.getActivity()).showPopupImageWithLink(advertVO.imageUrl, advertVO.redirectUrl, new GrabTicketInfoWriteFragment$9$1(this));
                            // This exposure event is sent only for linked popups; plain type 1
                            // images report nothing.
                            StatisticsUtils.reportEvent(this.fragment.getActivity(), "b_j2jd8bz7", "40001296", null);
                        }
                    }
                }
            }
        }
    }
}
