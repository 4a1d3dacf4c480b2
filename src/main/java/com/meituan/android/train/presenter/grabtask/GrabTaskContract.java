/*
 * Declares the three roles of the grab-task screen. A data source returns list and delete requests
 * as observables, a presenter offers load, poll and delete actions, and a view is updated with
 * tasks, delete results, states and the grab switch.
 */
package com.meituan.android.train.presenter.grabtask;

import com.meituan.android.train.request.bean.nativetrain.TrainGrabTaskDeleteResult;
import com.meituan.android.train.request.bean.nativetrain.TrainGrabTaskInfo;
import com.meituan.android.train.request.bean.nativetrain.TrainGrabTaskResult;

import java.util.List;

public interface GrabTaskContract {
    public interface GrabTaskDataSource {
        rx.Observable<TrainGrabTaskResult> fetchGrabTaskList();

        rx.Observable<TrainGrabTaskDeleteResult> requestDeleteGrabTask(String qorderId);
    }

    public interface GrabTaskPresenter {
        void deleteGrabTask(long taskId);

        void loadGrabStatus();

        void pollGrabTasks();
    }

    /**
     * bindToLifecycle supplies the transformer that each presenter chain composes before
     * subscribing.
     */
    public interface GrabTaskView {
        <T> rx.Observable.Transformer<T, T> bindToLifecycle();

        void setGrabEnabled(boolean enabled);

        void showDeleteResult(TrainGrabTaskDeleteResult trainGrabTaskDeleteResult);

        void showGrabTasks(List<TrainGrabTaskInfo> list);

        /**
         * GrabTaskListPresenter.handleError passes 4 and RetryLoadAction passes 0.
         */
        void showState(int state);
    }
}
