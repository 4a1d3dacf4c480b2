/*
 * Loads the schools of one province and searches them by name, feeding both into the student-info
 * list fragment it extends. loadData reads the province code from the fragment arguments into
 * provinceCode and the reused queryParams map, requests schools for that province, and hands the
 * result to handleResult with false. filterByText sends the same province code plus the typed text
 * to the school search endpoint and passes true instead. Both requests run on the io scheduler and
 * deliver on the Android main thread, with failures going to handleError. Because filterByText
 * reads provinceCode, it depends on loadData having run first.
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

public class TrainSchoolListFragment extends TrainStudentInfoBaseListFragment {
    public static ChangeQuickRedirect sChangeQuickRedirect;
    /**
     * Set by loadData from the "info_code" argument and reused by every filterByText call; holds
     * null until loadData has read the arguments.
     */
    private String provinceCode;
    /**
     * Parameters for the full-list request; created once in the constructor, so repeated loadData
     * calls overwrite the single "province_code" entry instead of adding entries, keeping the size
     * at 1 after the first read.
     */
    private Map<String, String> queryParams;

    public TrainSchoolListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, sChangeQuickRedirect, false, "7aef4339b790090aa757a4b6d389612e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sChangeQuickRedirect, false, "7aef4339b790090aa757a4b6d389612e", new Class[0], Void.TYPE);
        } else {
            this.queryParams = new HashMap();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, sChangeQuickRedirect, false, "a8e277f149f8da719dcb621b28863741", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, sChangeQuickRedirect, false, "a8e277f149f8da719dcb621b28863741", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Replaces the base search hint with the school-name prompt once the base class has built
        // the view.
        setSearchHint(view.getResources().getString(R.string.trip_train_hint_school_name));
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, sChangeQuickRedirect, false, "46acc9b347203e822f2ee410b7fc8b00", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sChangeQuickRedirect, false, "46acc9b347203e822f2ee410b7fc8b00", new Class[0], Void.TYPE);
            return;
        }
        // Take the province code from the fragment arguments
        if (PatchProxy.isSupport(new Object[0], this, sChangeQuickRedirect, false, "ad82762b01d3f77711eb3c316f193f4d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sChangeQuickRedirect, false, "ad82762b01d3f77711eb3c316f193f4d", new Class[0], Void.TYPE);
        } else if (getArguments() != null) {
            // Bundle.getString returns null when "info_code" is absent, yet the put below still
            // adds the key, so the map becomes non-empty even without a real code.
            this.provinceCode = getArguments().getString("info_code");
            this.queryParams.put("province_code", this.provinceCode);
        }
        // Size 0 means no "province_code" key was ever put, which happens when there were no
        // arguments or the redirected branch ran; showStateView(true) is called, but the request
        // below is still sent with the empty map.
        if (this.queryParams.size() == 0) {
            showStateView(true);
        }
        // The network call is subscribed on the io scheduler and observed on the main thread, so
        // both callbacks below run on the main thread.
        TrainRestAdapter.getInstance(getActivity()).getSchoolByProvince(this.queryParams).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<TrainStudentInfoListResult>() {
            public static ChangeQuickRedirect sChangeQuickRedirect;

            @Override
            public final void call(TrainStudentInfoListResult trainStudentInfoListResult) {
                if (PatchProxy.isSupport(new Object[]{trainStudentInfoListResult}, this, sChangeQuickRedirect, false, "ab4efc6b98a36ced00d2334442adc0fb", 4611686018427387904L, new Class[]{TrainStudentInfoListResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{trainStudentInfoListResult}, this, sChangeQuickRedirect, false, "ab4efc6b98a36ced00d2334442adc0fb", new Class[]{TrainStudentInfoListResult.class}, Void.TYPE);
                } else {
                    // false marks this as the full province list, as opposed to the true that
                    // filterByText passes for search results.
                    TrainSchoolListFragment.this.handleResult(trainStudentInfoListResult, false);
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            public static ChangeQuickRedirect sChangeQuickRedirect;

            @Override
            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, sChangeQuickRedirect, false, "f652cc0aeb691438113596230b45bfb6", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, sChangeQuickRedirect, false, "f652cc0aeb691438113596230b45bfb6", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // Any failure of the list request, including one raised while building it,
                    // ends up in the shared handleError.
                    TrainSchoolListFragment.this.handleError(th);
                }
            }
        });
    }

    @Override
    public final void filterByText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, sChangeQuickRedirect, false, "e4cd183eaac9263e0631d9528ba1fa00", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, sChangeQuickRedirect, false, "e4cd183eaac9263e0631d9528ba1fa00", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // A fresh map is built on each call, so search text never leaks into queryParams; for
        // example, after loadData stored code c and the user types "abc", the request carries
        // {province_code=c, search_context=abc}.
        Map map = new HashMap();
        // Uses the code saved by loadData; if loadData has not stored one yet, the key is sent
        // with a null value, since HashMap accepts null values.
        map.put("province_code", this.provinceCode);
        map.put("search_context", text);
        TrainRestAdapter.getInstance(getActivity()).searchSchool(map).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<TrainStudentInfoListResult>() {
            public static ChangeQuickRedirect sChangeQuickRedirect;

            @Override
            public final void call(TrainStudentInfoListResult trainStudentInfoListResult) {
                if (PatchProxy.isSupport(new Object[]{trainStudentInfoListResult}, this, sChangeQuickRedirect, false, "0b8441ee7d7ba764fbaf14653333b379", 4611686018427387904L, new Class[]{TrainStudentInfoListResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{trainStudentInfoListResult}, this, sChangeQuickRedirect, false, "0b8441ee7d7ba764fbaf14653333b379", new Class[]{TrainStudentInfoListResult.class}, Void.TYPE);
                } else {
                    // true tells handleResult that this list is a search result rather than the
                    // full province list.
                    TrainSchoolListFragment.this.handleResult(trainStudentInfoListResult, true);
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            public static ChangeQuickRedirect sChangeQuickRedirect;

            @Override
            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, sChangeQuickRedirect, false, "85046af9caa1987021bc864b16e44009", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, sChangeQuickRedirect, false, "85046af9caa1987021bc864b16e44009", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    TrainSchoolListFragment.this.handleError(th);
                }
            }
        });
    }
}
