/*
 * Runs one process-wide loading timeout. startTimer cancels any running timer and starts a new one
 * whose finish calls the given callback, and cancelTimer stops it. The wait length is
 * ConfigurationSystem's loading wait time, read when the timer is started.
 */
package com.meituan.android.train.utils;

import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public final class TrainLoadingTimer {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Only one timer is held at a time, and a new start replaces it, so only the latest callback
     * can fire.
     */
    private static TrainCountDownTimer timer;

    public TrainLoadingTimer() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4f0178bffb24627807c188d3829976ee", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4f0178bffb24627807c188d3829976ee", new Class[0], Void.TYPE);
        }
    }

    public interface TimeoutCallback {
        void onTimeout();
    }

    public static void startTimer(TimeoutCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, patchRedirect, true, "2f8ac9d26d6d2ef1ef02527e75557190", 4611686018427387904L, new Class[]{TimeoutCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null, patchRedirect, true, "2f8ac9d26d6d2ef1ef02527e75557190", new Class[]{TimeoutCallback.class}, Void.TYPE);
            return;
        }
        ExceptionReporter.logMessage("====TrainLoadingTimeUtils==startTimer time: " + ConfigurationSystem.getInstance().getLoadingWaitTime());
        // Cancelling first stops an earlier timer from calling its own callback after it has been
        // replaced.
        if (timer != null) {
            timer.cancel();
        }
        // The callback is held weakly so that a pending timer does not keep it, or whatever owns
        // it, from being collected; if it is gone by the finish, nothing happens.
        WeakReference weakReference = new WeakReference<>(callback);
        // The configured wait time is passed as both constructor arguments.
        timer = new TrainCountDownTimer(ConfigurationSystem.getInstance().getLoadingWaitTime(), ConfigurationSystem.getInstance().getLoadingWaitTime()) {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7557017f3d421c168b43fb189c7d3ca3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7557017f3d421c168b43fb189c7d3ca3", new Class[0], Void.TYPE);
                } else if (weakReference.get() != null) {
                    ((TimeoutCallback) weakReference.get()).onTimeout();
                }
            }
        };
        timer.start();
    }

    public static void cancelTimer() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "c8c469e81240d657625e44568372fa09", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "c8c469e81240d657625e44568372fa09", new Class[0], Void.TYPE);
            return;
        }
        ExceptionReporter.logMessage("====TrainLoadingTimeUtils===cancelTimer");
        // The field is kept after cancelling, and calling this before any timer has been started
        // does nothing.
        if (timer != null) {
            timer.cancel();
        }
    }
}
