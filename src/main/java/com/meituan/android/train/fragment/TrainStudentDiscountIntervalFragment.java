/*
 * Loads a list of cities and searches it by typed text, using the same student-info list fragment
 * base as the school list. loadData requests the full city list with no parameters and passes the
 * result to handleResult with false. filterByText sends only the text, as search_context, to the
 * city search and passes true. Both requests are subscribed on the io scheduler and observed on
 * the Android main thread, and any error goes to handleError. Nothing here reads fragment
 * arguments or keeps state between calls, so the two methods can run in either order.
 */
package com.meituan.android.train.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.passenger.TrainStudentInfoListResult;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class TrainStudentDiscountIntervalFragment extends TrainStudentInfoBaseListFragment {
    public static ChangeQuickRedirect sChangeQuickRedirect;

    /**
     * The class holds no instance state, so the constructor does nothing beyond the redirect
     * check.
     */
    public TrainStudentDiscountIntervalFragment() {
        if (PatchProxy.isSupport(new Object[0], this, sChangeQuickRedirect, false, "92743514d1b466d8e263a3f57926e638", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sChangeQuickRedirect, false, "92743514d1b466d8e263a3f57926e638", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, sChangeQuickRedirect, false, "8a82a14a490d972ff96472925fbade28", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, sChangeQuickRedirect, false, "8a82a14a490d972ff96472925fbade28", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Replaces the base search hint with the city-name prompt after the base class has set up
        // the view.
        setSearchHint(view.getResources().getString(R.string.trip_train_hint_city_name));
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, sChangeQuickRedirect, false, "0342bf3c7a2b4a66122ddf2bcfdd2bbe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // This override uses else rather than an early return, with the same effect: a
            // redirected call skips the request entirely.
            PatchProxy.accessDispatch(new Object[0], this, sChangeQuickRedirect, false, "0342bf3c7a2b4a66122ddf2bcfdd2bbe", new Class[0], Void.TYPE);
        } else {
            // searchAllCity takes no arguments, so every call fetches the same full list
            // regardless of fragment arguments or earlier searches.
            TrainRestAdapter.getInstance(getActivity()).searchAllCity().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<TrainStudentInfoListResult>() {
                public static ChangeQuickRedirect sChangeQuickRedirect;

                @Override
                public final void call(TrainStudentInfoListResult trainStudentInfoListResult) {
                    if (PatchProxy.isSupport(new Object[]{trainStudentInfoListResult}, this, sChangeQuickRedirect, false, "5dabb75e63cda1dc0e9bb6f5f76e0ee4", 4611686018427387904L, new Class[]{TrainStudentInfoListResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{trainStudentInfoListResult}, this, sChangeQuickRedirect, false, "5dabb75e63cda1dc0e9bb6f5f76e0ee4", new Class[]{TrainStudentInfoListResult.class}, Void.TYPE);
                    } else {
                        // false marks the full city list; filterByText passes true for search
                        // results.
                        TrainStudentDiscountIntervalFragment.this.handleResult(trainStudentInfoListResult, false);
                    }
                }
            }, new rx.functions.Action1<Throwable>() {
                public static ChangeQuickRedirect sChangeQuickRedirect;

                @Override
                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, sChangeQuickRedirect, false, "0b96b95e0a5deacecba7fcecd42368d1", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, sChangeQuickRedirect, false, "0b96b95e0a5deacecba7fcecd42368d1", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Failures from the full-list request go to the same handleError used by
                        // the search request.
                        TrainStudentDiscountIntervalFragment.this.handleError(th);
                    }
                }
            });
        }
    }

    @Override
    public final void filterByText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, sChangeQuickRedirect, false, "d4a2a6867acc61f149f355053b145e04", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, sChangeQuickRedirect, false, "d4a2a6867acc61f149f355053b145e04", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Only the typed text is sent; for example, typing "ab" produces {search_context=ab}, with
        // no province or other key, unlike the school search.
        Map map = new HashMap();
        map.put("search_context", text);
        // Same threading as loadData: the request runs on io and both callbacks run on the main
        // thread.
        TrainRestAdapter.getInstance(getActivity()).searchCity(map).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<TrainStudentInfoListResult>() {
            public static ChangeQuickRedirect sChangeQuickRedirect;

            @Override
            public final void call(TrainStudentInfoListResult trainStudentInfoListResult) {
                if (PatchProxy.isSupport(new Object[]{trainStudentInfoListResult}, this, sChangeQuickRedirect, false, "c777292dad9f86100087fd42569f4534", 4611686018427387904L, new Class[]{TrainStudentInfoListResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{trainStudentInfoListResult}, this, sChangeQuickRedirect, false, "c777292dad9f86100087fd42569f4534", new Class[]{TrainStudentInfoListResult.class}, Void.TYPE);
                } else {
                    // true tells handleResult that this list comes from a text search rather than
                    // the full city list.
                    TrainStudentDiscountIntervalFragment.this.handleResult(trainStudentInfoListResult, true);
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            public static ChangeQuickRedirect sChangeQuickRedirect;

            @Override
            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, sChangeQuickRedirect, false, "ec6eca8b7f0530886362d9cbaf9043d1", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, sChangeQuickRedirect, false, "ec6eca8b7f0530886362d9cbaf9043d1", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // Search failures are routed to handleError exactly like load failures, so the
                    // base class cannot tell the two apart from the call alone.
                    TrainStudentDiscountIntervalFragment.this.handleError(th);
                }
            }
        });
    }
}
