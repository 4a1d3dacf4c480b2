/*
 * Fetches station suggestions for the keyword set on the loader and publishes them to the block as
 * TrainSearchResultData. load calls getStationSugList with the current keyword and
 * CacheControls.noCacheControl. It runs the request on the io scheduler and delivers the answer on
 * the main thread, and a failure publishes null. Unlike the other two loaders, it takes a
 * BlockHost and opts out of being restored from a Bundle.
 */
package com.meituan.android.train.city;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.hplus.ripper.model.DataModel;
import com.meituan.android.trafficayers.business.city.bean.result.ISearchResultData;
import com.meituan.android.train.request.bean.TrainStationSuggest;
import com.meituan.android.train.retrofit.CacheControls;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class StationSuggestLoader extends DataModel<ISearchResultData> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Package-visible so that code in this package can set it before load. It is sent to the
     * server unchanged.
     */
    String keyword;
    private Context context;

    public StationSuggestLoader(Context context, String str, BlockHost cVar) {
        super(str, cVar);
        // If a patch takes over the constructor, context stays null. load needs context to reach
        // TrainRestAdapter.
        if (PatchProxy.isSupport(new Object[]{context, str, cVar}, this, quickRedirect, false, "3e852f140fb0c8690a2eceb42b62dfad", 6917529027641081856L, new Class[]{Context.class, String.class, BlockHost.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, cVar}, this, quickRedirect, false, "3e852f140fb0c8690a2eceb42b62dfad", new Class[]{Context.class, String.class, BlockHost.class}, Void.TYPE);
            return;
        }
        this.context = context;
    }

    /**
     * Always false, so the base model is told not to restore this loader from a Bundle.
     * Suggestions reach the block only through load.
     */
    public final boolean canRestore(Bundle bundle) {
        return false;
    }

    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d1fbfcddc0cb1ef637e60b2cd59e57ef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d1fbfcddc0cb1ef637e60b2cd59e57ef", new Class[0], Void.TYPE);
        } else {
            // keyword is read at the moment load is called, so each call sends the value current
            // then, and changing it afterwards does not alter a request already started. Separate
            // calls make separate requests, and each answer calls setData when it arrives.
            TrainRestAdapter.getInstance(this.context).getStationSugList(this.keyword, CacheControls.noCacheControl).compose(avoidStateLoss.<List<TrainStationSuggest>>avoidStateLoss()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<TrainStationSuggest>>() {
                public static ChangeQuickRedirect quickRedirect;

                public final void call(List<TrainStationSuggest> list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, "a891d1a0a9fda2d61f8d1e0a4c7b81e8", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false, "a891d1a0a9fda2d61f8d1e0a4c7b81e8", new Class[]{List.class}, Void.TYPE);
                        return;
                    }
                    // Any list the server returns, an empty one included, is wrapped and published
                    // as non-null data. This means an empty result reaches the block differently
                    // from a failure.
                    StationSuggestLoader.this.setData(new TrainSearchResultData(list));
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect quickRedirect;

                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, quickRedirect, false, "4811ce7453e56ad4515c241e0240957d", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, quickRedirect, false, "4811ce7453e56ad4515c241e0240957d", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    // An error publishes null, which the block receives in place of a result
                    // object.
                    StationSuggestLoader.this.setData(null);
                }
            });
        }
    }
}
