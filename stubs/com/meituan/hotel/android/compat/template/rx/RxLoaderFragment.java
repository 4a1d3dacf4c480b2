// Stand-in for the host app's page template (com.meituan.hotel.android.compat.template), which no
// registry serves: a headless fragment whose lifecycle ends the loads bound to it.
package com.meituan.hotel.android.compat.template.rx;

import android.support.v4.app.Fragment;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class RxLoaderFragment extends Fragment {
    private final BehaviorSubject<Boolean> destroyed = BehaviorSubject.create(false);

    /** Results stop once the fragment is destroyed. */
    public <T> Observable.Transformer<T, T> avoidStateLoss() {
        return observable -> observable.takeUntil(destroyed.filter(d -> d));
    }

    @Override
    public void onDestroy() {
        destroyed.onNext(true);
        super.onDestroy();
    }
}
