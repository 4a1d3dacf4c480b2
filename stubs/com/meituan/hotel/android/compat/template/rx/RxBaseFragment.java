// Stand-in for the host app's reactive base fragment (com.meituan.hotel.android.compat.template),
// which no registry serves: a support Fragment whose streams are bound to its lifecycle by
// RxLifecycle's own RxFragment, so that no result reaches a fragment whose view is gone.
package com.meituan.hotel.android.compat.template.rx;

import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

public class RxBaseFragment extends RxFragment {
    /** Results are dropped once the fragment leaves the matching lifecycle state. */
    public <T> Observable.Transformer<T, T> avoidStateLoss() {
        return bindToLifecycle();
    }
}
