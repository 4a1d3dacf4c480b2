// Stand-in for the traffic library's RxBaseActivity (com.meituan.android.trafficayers), which no
// registry serves: an AppCompat activity whose streams end with its lifecycle (RxLifecycle's own
// RxAppCompatActivity).
package com.meituan.android.trafficayers.base.activity;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Observable;

/** bindToLifecycle() ends a stream at the lifecycle event opposite to the current one. */
public class RxBaseActivity extends RxAppCompatActivity {
    /** The same as bindToLifecycle. */
    public final <T> LifecycleTransformer<T> getLifecycleTransformer() {
        return bindToLifecycle();
    }

    /** Ends a stream when the activity is destroyed, so no result reaches a dead page. */
    public <T> Observable.Transformer<T, T> avoidStateLoss() {
        return bindToLifecycle();
    }
}
