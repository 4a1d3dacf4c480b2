/*
 * Combines two TrainListDetailInfo results by copying the train detail from the first into the
 * second and returning the second. It serves as an Rx Func2 inside TrainListDetailLoader, so the
 * second result carries everything except its own train detail.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.android.train.request.bean.TrainListDetailInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func2;

public final class TrainListDetailFragment$TrainListDetailLoader$3 implements Func2<TrainListDetailInfo, TrainListDetailInfo, TrainListDetailInfo> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Loader reference kept from construction. The combine step below does not read it.
     */
    public final TrainListDetailFragment.TrainListDetailLoader loader;

    public TrainListDetailFragment$TrainListDetailLoader$3(TrainListDetailFragment.TrainListDetailLoader trainListDetailLoader) {
        this.loader = trainListDetailLoader;
    }

    public final TrainListDetailInfo call(TrainListDetailInfo trainListDetailInfo, TrainListDetailInfo trainListDetailInfo2) {
        // A patch redirect, when present, computes the combined result instead of the code below.
        if (PatchProxy.isSupport(new Object[]{trainListDetailInfo, trainListDetailInfo2}, this, patchRedirect, false, "650604594083f10abcedff6e59ff1db8", 4611686018427387904L, new Class[]{TrainListDetailInfo.class, TrainListDetailInfo.class}, TrainListDetailInfo.class)) {
            return (TrainListDetailInfo) PatchProxy.accessDispatch(new Object[]{trainListDetailInfo, trainListDetailInfo2}, this, patchRedirect, false, "650604594083f10abcedff6e59ff1db8", new Class[]{TrainListDetailInfo.class, TrainListDetailInfo.class}, TrainListDetailInfo.class);
        }
        // Both values must be non-null to merge. For example, with a null first value the second
        // is returned untouched, and with a null second value the result is null.
        if (trainListDetailInfo2 != null && trainListDetailInfo != null) {
            // This mutates and overwrites the second object's train detail, even when the first
            // value's detail is null.
            trainListDetailInfo2.setTrainDetail(trainListDetailInfo.getTrainDetail());
        }
        // The second object is always returned, never a new instance and never the first argument.
        return trainListDetailInfo2;
    }
}
