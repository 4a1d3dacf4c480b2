/*
 * Maps an incoming TrainListDetailInfo onto the fragment's held detail info. It copies only the
 * train detail across and returns the fragment's object, not the incoming one, so downstream Rx
 * steps keep working on the fragment's shared instance.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.android.train.request.bean.TrainListDetailInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class TrainListDetailFragment$TrainListDetailLoader$4 implements Func1<TrainListDetailInfo, TrainListDetailInfo> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Loader whose fragment field gives access to the held detail info.
     */
    public final TrainListDetailFragment.TrainListDetailLoader loader;

    public TrainListDetailFragment$TrainListDetailLoader$4(TrainListDetailFragment.TrainListDetailLoader trainListDetailLoader) {
        this.loader = trainListDetailLoader;
    }

    public final TrainListDetailInfo call(TrainListDetailInfo trainListDetailInfo) {
        // A patch redirect, when present, produces the mapped result instead.
        if (PatchProxy.isSupport(new Object[]{trainListDetailInfo}, this, patchRedirect, false, "af8210d67142923db17fd33719267a24", 4611686018427387904L, new Class[]{TrainListDetailInfo.class}, TrainListDetailInfo.class)) {
            return (TrainListDetailInfo) PatchProxy.accessDispatch(new Object[]{trainListDetailInfo}, this, patchRedirect, false, "af8210d67142923db17fd33719267a24", new Class[]{TrainListDetailInfo.class}, TrainListDetailInfo.class);
        }
        // A null input skips the copy, and the fragment's current info is returned unchanged.
        if (trainListDetailInfo != null) {
            // Mutates the fragment's shared detail info in place, so other readers of
            // getDetailInfo see the new train detail at once.
            TrainListDetailFragment.getDetailInfo(this.loader.fragment).setTrainDetail(trainListDetailInfo.getTrainDetail());
        }
        // getDetailInfo is read again here, so the value returned is whatever the fragment holds
        // after the copy.
        return TrainListDetailFragment.getDetailInfo(this.loader.fragment);
    }
}
