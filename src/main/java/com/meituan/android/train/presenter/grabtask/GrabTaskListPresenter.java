/*
 * Drives the grab-task list screen: it loads the task list together with the grab switch, polls
 * the list on a timer, and deletes tasks. Each request runs on the io scheduler and its result is
 * delivered to the view on the Android main thread. loadGrabStatus zips two error-tolerant sources
 * and hands the pair to GrabTaskResultHandler. pollGrabTasks fetches the list and then schedules a
 * timer whose PollNextAction calls pollGrabTasks again, forming a loop. The lastRequestFailed flag
 * and the static RetryBackoff.backoffLevel carry state between polls and set the next delay, and
 * every chain is composed with the view's bindToLifecycle transformer.
 */
package com.meituan.android.train.presenter.grabtask;

import android.content.Context;

import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.train.presenter.TrainBasePresenter;
import com.meituan.android.train.presenter.trainlist.TransferTripRepository;
import com.meituan.android.train.request.bean.nativetrain.TrainGrabTaskDeleteResult;
import com.meituan.android.train.request.bean.nativetrain.TrainGrabTaskResult;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;

public final class GrabTaskListPresenter extends TrainBasePresenter implements GrabTaskContract.GrabTaskPresenter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Kept to rebuild the data source, to create the switch repository, and for the login flow
     * started by GrabTaskResultHandler.
     */
    Context context;
    private GrabTaskContract.GrabTaskDataSource dataSource;
    /**
     * Set by the poll callbacks: true after an error, false after a list arrives. It is read when
     * the next poll delay is chosen.
     */
    boolean lastRequestFailed;
    /**
     * Package-visible so the helper classes of this package can update the view directly.
     */
    GrabTaskContract.GrabTaskView view;

    public GrabTaskListPresenter(GrabTaskContract.GrabTaskView grabTaskView, Context context) {
        // When PatchProxy reports a redirect for this signature, the call goes to accessDispatch
        // and the body below is skipped, leaving the fields unset. The same guard opens every
        // method here.
        if (PatchProxy.isSupport(new Object[]{grabTaskView, context}, this, patchRedirect, false, "2dc09794681635ce54d835f2c5f93e4d", 6917529027641081856L, new Class[]{GrabTaskContract.GrabTaskView.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{grabTaskView, context}, this, patchRedirect, false, "2dc09794681635ce54d835f2c5f93e4d", new Class[]{GrabTaskContract.GrabTaskView.class, Context.class}, Void.TYPE);
            return;
        }
        this.view = grabTaskView;
        this.dataSource = new GrabTaskRemoteDataSource(context);
        this.context = context;
    }

    @Override
    public final void pollGrabTasks() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4887fc08a4aef0df88626cc8363b183a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4887fc08a4aef0df88626cc8363b183a", new Class[0], Void.TYPE);
            return;
        }
        // dataSource is private and assigned only in the constructor and here, so it is null only
        // when the constructor body was skipped by the redirect.
        if (this.dataSource == null) {
            this.dataSource = new GrabTaskRemoteDataSource(this.context);
        }
        // On success the tasks are shown and lastRequestFailed is cleared. On error the flag is
        // set and the message is reported when a throwable is present.
        this.dataSource.fetchGrabTaskList().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(this.view.bindToLifecycle()).subscribe(new rx.functions.Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "6c5bc50cba920926fb9d036c50dc6213", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "6c5bc50cba920926fb9d036c50dc6213", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                TrainPageReporter.getInstance().reportPageCells("GrabTaskListPage");
                TrainGrabTaskResult trainGrabTaskResult = (TrainGrabTaskResult) obj;
                GrabTaskListPresenter.this.view.showGrabTasks(trainGrabTaskResult.getTaskInfoList());
                GrabTaskListPresenter.this.lastRequestFailed = false;
            }
        }, new rx.functions.Action1<Throwable>() {
            public static ChangeQuickRedirect patchRedirect;

            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "bcb6f040f8c658bf95ed613669bac5e7", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "bcb6f040f8c658bf95ed613669bac5e7", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                GrabTaskListPresenter.this.lastRequestFailed = true;
                if (th != null) {
                    ExceptionReporter.reportError(th.getMessage());
                }
            }
        });
        // This runs right after subscribing and does not wait for the fetch. Because results are
        // delivered through the main thread, lastRequestFailed can still hold the outcome of an
        // earlier poll.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fc36356770ca93c8d253a19641d4bb7d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fc36356770ca93c8d253a19641d4bb7d", new Class[0], Void.TYPE);
        } else {
            int failedFlag = this.lastRequestFailed ? 1 : 0;
            long delayMillis;
            // Redirect check for a static signature registered under RetryBackoff.patchRedirect,
            // called with false and the failure flag and returning the delay in milliseconds.
            if (PatchProxy.isSupport(new Object[]{new Byte((byte) 0), new Byte((byte) failedFlag)}, null, RetryBackoff.patchRedirect, true, "a91fe07a4154de4cf15b33ac469b8b86", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE}, Long.TYPE)) {
                delayMillis = (Long) PatchProxy.accessDispatch(new Object[]{new Byte((byte) 0), new Byte((byte) failedFlag)}, null, RetryBackoff.patchRedirect, true, "a91fe07a4154de4cf15b33ac469b8b86", new Class[]{Boolean.TYPE, Boolean.TYPE}, Long.TYPE);
            } else {
                // Raise the backoff level after a failure, lower it after a success; a positive level adds a random extra delay
                if (failedFlag != 0) {
                    // After a failure the level climbs by one, up to a cap of 3. After a success
                    // it drops by 2 and is floored at 0, so from 3 one success leaves 1 and a
                    // second leaves 0.
                    if (RetryBackoff.backoffLevel < 3) {
                        RetryBackoff.backoffLevel++;
                    }
                } else {
                    RetryBackoff.backoffLevel = Math.max(0, RetryBackoff.backoffLevel - 2);
                }
                // Worked delays: level 0 waits 10000 ms. At level 1, (2^1-1)*random*3 truncates to
                // 0, 1 or 2, giving 10000 to 16000 ms. At level 2 it truncates to 0 through 8,
                // giving up to 34000 ms. At level 3 it truncates to 0 through 20, giving up to
                // 70000 ms.
                delayMillis = 10000L;
                if (RetryBackoff.backoffLevel > 0) {
                    delayMillis = (int) ((Math.pow(2.0, RetryBackoff.backoffLevel) - 1.0) * Math.random() * 3.0) * 3000L + 10000L;
                }
            }
            // Converting to whole seconds loses nothing, because every delay above is a multiple
            // of 1000. The timer fires once on the main thread and PollNextAction starts the next
            // poll, so in this branch each poll schedules exactly one successor whatever its
            // outcome.
            rx.Observable.timer(delayMillis / 1000L, TimeUnit.SECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(this.view.bindToLifecycle()).subscribe(new PollNextAction(this));
        }
    }

    /**
     * Called by GrabTaskResultHandler when the switch is missing or disallows grabbing, or when
     * the result has an unexpected type. It skips the call when no view is set.
     */
    void onGrabDisabled() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d4bfbeff5b2fae42e77f14afb639560b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d4bfbeff5b2fae42e77f14afb639560b", new Class[0], Void.TYPE);
        } else if (this.view != null) {
            this.view.setGrabEnabled(false);
        }
    }

    @Override
    public final void deleteGrabTask(long taskId) {
        if (PatchProxy.isSupport(new Object[]{new Long(taskId)}, this, patchRedirect, false, "a22a8b1ee2cfd66f40a5ad8eea8384ac", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(taskId)}, this, patchRedirect, false, "a22a8b1ee2cfd66f40a5ad8eea8384ac", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // The task id is sent as its decimal string. A reply goes to showDeleteResult and its
        // status and message are joined into one info report. An error calls showDeleteResult with
        // null, so the view must accept null.
        this.dataSource.requestDeleteGrabTask(String.valueOf(taskId)).subscribeOn(rx.schedulers.Schedulers.io()).compose(this.view.bindToLifecycle()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "a473281ce2a5147bdc90765018faae50", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "a473281ce2a5147bdc90765018faae50", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                TrainGrabTaskDeleteResult trainGrabTaskDeleteResult = (TrainGrabTaskDeleteResult) obj;
                GrabTaskListPresenter.this.view.showDeleteResult(trainGrabTaskDeleteResult);
                ExceptionReporter.reportInfo(trainGrabTaskDeleteResult.getStatus() + trainGrabTaskDeleteResult.getMessage());
            }
        }, new rx.functions.Action1<Throwable>() {
            public static ChangeQuickRedirect patchRedirect;

            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "9ca6e9703cfa9561080ab7b2105b9fb1", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "9ca6e9703cfa9561080ab7b2105b9fb1", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                GrabTaskListPresenter.this.view.showDeleteResult(null);
                if (th != null) {
                    ExceptionReporter.reportError(th.getMessage());
                }
            }
        });
    }

    @Override
    public final void loadGrabStatus() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5aa4cc998b63991a19ef5a0aea46375a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5aa4cc998b63991a19ef5a0aea46375a", new Class[0], Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ffe992121f8c54243019b2d25b481e79", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ffe992121f8c54243019b2d25b481e79", new Class[0], Void.TYPE);
        } else {
            // List errors are replaced by EmptyResultOnError and switch errors by
            // SwitchOnErrorFallback. A failed request therefore still gives zip a value, and the
            // pair reaches GrabTaskResultHandler instead of an error.
            rx.Observable<TrainSwitch12306> switchObservable = new TransferTripRepository(this.context).queryTrainSwitch(false);
            rx.Observable.zip(this.dataSource.fetchGrabTaskList().onErrorReturn(new EmptyResultOnError(this)), switchObservable.onErrorReturn(new SwitchOnErrorFallback(this)), new GrabTaskCombiner(this)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(this.view.bindToLifecycle()).subscribe(new GrabTaskResultHandler(this));
        }
    }

    /**
     * Static entry used by GrabTaskResultHandler: it puts the view into state 4 and reports the
     * throwable's message when one is given. The redirect is keyed to the presenter passed in.
     */
    public static void handleError(GrabTaskListPresenter grabTaskListPresenter, Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, grabTaskListPresenter, patchRedirect, false, "e12d98491529eea47f1470359cd5f6f4", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, grabTaskListPresenter, patchRedirect, false, "e12d98491529eea47f1470359cd5f6f4", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        grabTaskListPresenter.view.showState(4);
        if (th != null) {
            ExceptionReporter.reportError(th.getMessage());
        }
    }
}
