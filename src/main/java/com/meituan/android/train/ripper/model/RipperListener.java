package com.meituan.android.train.ripper.model;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;

import java.lang.reflect.Field;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Told what a model's request answers. A model runs its request through this listener's
 * avoidStateLoss(), which passes each answer on unchanged and reports it: an answer whose status
 * is 0 (or that has no status) to onNext, one the server refused (another status) to onError, and
 * then onDone once the model has posted the answer. A failed request reports onError(null) and
 * onDone. The stream ends with the page that made the listener (its owner's avoidStateLoss()): no
 * answer reaches a page that is gone.
 */
public abstract class RipperListener<T> implements StateLossAvoider {
    private final StateLossAvoider owner;

    public RipperListener(StateLossAvoider owner) {
        this.owner = owner;
    }

    public abstract void onNext(T result);

    public void onError(T errorResult) {
    }

    protected void onDone() {
    }

    @Override
    public <R> Observable.Transformer<R, R> avoidStateLoss() {
        return new Observable.Transformer<R, R>() {
            @Override
            public Observable<R> call(Observable<R> source) {
                // Reported on the main thread: the listeners post to the page, whose views the main thread owns.
                return source.observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<R>() {
                    @Override
                    public void call(R result) {
                        report(result);
                    }
                }).doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(null);
                    }
                }).doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // A main-thread turn later: once the model has posted the answer to the page's board.
                        AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                            @Override
                            public void call() {
                                onDone();
                            }
                        });
                    }
                }).compose(owner.<R>avoidStateLoss());
            }
        };
    }

    @SuppressWarnings("unchecked")
    private void report(Object result) {
        if (statusOf(result) == 0) {
            onNext((T) result);
        } else {
            onError((T) result);
        }
    }

    private static int statusOf(Object result) {
        if (result == null) {
            return 0;
        }
        try {
            Field status = result.getClass().getField("status");
            return status.getInt(result);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return 0;
        }
    }
}
