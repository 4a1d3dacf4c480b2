// Stand-in for the traffic library's reactive dialog fragment (com.meituan.android.trafficayers),
// which no registry serves: a support DialogFragment whose streams are bound to its lifecycle by
// RxLifecycle's own RxDialogFragment, so that no result reaches a dialog whose view is gone.
package com.meituan.android.trafficayers.base.fragment;

import com.trello.rxlifecycle.components.support.RxDialogFragment;

import rx.Observable;

public class TrafficRxBaseDialogFragment extends RxDialogFragment {
    public <T> Observable.Transformer<T, T> avoidStateLoss() {
        return bindToLifecycle();
    }
}
