// Stand-in for the traffic library's RxBaseActivity (com.meituan.android.trafficayers), which no
// registry serves: an AppCompat activity whose streams end with its lifecycle (RxLifecycle).
package com.meituan.android.trafficayers.base.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class RxBaseActivity extends AppCompatActivity {
    protected final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /** Ends a stream at the lifecycle event opposite to the current one. */
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    /** The same as bindToLifecycle. */
    public final <T> LifecycleTransformer<T> getLifecycleTransformer() {
        return bindToLifecycle();
    }

    /** Ends a stream when the activity is destroyed, so no result reaches a dead page. */
    public <T> Observable.Transformer<T, T> avoidStateLoss() {
        return bindToLifecycle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
