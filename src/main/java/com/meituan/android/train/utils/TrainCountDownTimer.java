/*
 * Counts down to a deadline on the elapsed-realtime clock and calls onFinish once it has passed;
 * there is no per-tick callback. start() fixes the deadline and posts the first message, and the
 * handler rechecks the remaining time on each message, posting the next check one interval later,
 * or after the shorter remainder near the end. cancel() and the handler share the timer's monitor,
 * so a stop is seen before any further message is posted. The handler holds the timer only weakly,
 * so a timer no longer referenced ends its own message chain.
 */
package com.meituan.android.train.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public abstract class TrainCountDownTimer {
    public static ChangeQuickRedirect patchRedirect;
    private long countDownInterval;
    private TimerHandler handler;
    private long millisInFuture;
    private boolean stopped;
    /**
     * Absolute deadline in elapsedRealtime milliseconds, a clock that keeps counting in deep sleep
     * and ignores wall-clock changes.
     */
    private long targetTime;

    /**
     * Does nothing by default. It runs on the handler's thread under the timer's lock, or inside
     * start() on the caller's thread when the duration is zero or negative.
     */
    public void onFinish() {
    }

    public static boolean isStopped(TrainCountDownTimer trainCountDownTimer) {
        return trainCountDownTimer.stopped;
    }

    public static long getTargetTime(TrainCountDownTimer trainCountDownTimer) {
        return trainCountDownTimer.targetTime;
    }

    public static long getInterval(TrainCountDownTimer trainCountDownTimer) {
        return trainCountDownTimer.countDownInterval;
    }

    /**
     * j is the total duration and j2 the interval between checks, both in milliseconds. The
     * Handler is built without a Looper, so it binds to the constructing thread's looper and every
     * check runs on that thread.
     */
    public TrainCountDownTimer(long j, long j2) {
        if (PatchProxy.isSupport(new Object[]{new Long(j), new Long(j2)}, this, patchRedirect, false, "44abca239608bb545af49610d5dbf5d1", 6917529027641081856L, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j), new Long(j2)}, this, patchRedirect, false, "44abca239608bb545af49610d5dbf5d1", new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        this.stopped = false;
        this.handler = new TimerHandler(this);
        this.millisInFuture = j;
        this.countDownInterval = j2;
    }

    /**
     * A check that is already running holds the same monitor and finishes first; removing what=1
     * messages then drops whatever it posted.
     */
    public final synchronized void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b9fda4618de8413576b372176c0ea358", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b9fda4618de8413576b372176c0ea358", new Class[0], Void.TYPE);
        } else {
            this.stopped = true;
            this.handler.removeMessages(1);
        }
    }

    public final synchronized TrainCountDownTimer start() {
        TrainCountDownTimer trainCountDownTimer;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a8ac5f65a6002cc7f60888295c6b6606", 4611686018427387904L, new Class[0], TrainCountDownTimer.class)) {
            trainCountDownTimer = (TrainCountDownTimer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a8ac5f65a6002cc7f60888295c6b6606", new Class[0], TrainCountDownTimer.class);
        } else {
            this.stopped = false;
            if (this.millisInFuture <= 0) {
                onFinish();
                trainCountDownTimer = this;
            } else {
                // For example, 10000 ms with a 1000 ms interval gives targetTime = now + 10000,
                // and the first check runs as soon as the queue reaches it.
                this.targetTime = SystemClock.elapsedRealtime() + this.millisInFuture;
                this.handler.sendMessage(this.handler.obtainMessage(1));
                trainCountDownTimer = this;
            }
        }
        return trainCountDownTimer;
    }

    private static final class TimerHandler extends Handler {
        public static ChangeQuickRedirect patchRedirect;
        private WeakReference<TrainCountDownTimer> timerRef;

        public TimerHandler(TrainCountDownTimer trainCountDownTimer) {
            if (PatchProxy.isSupport(new Object[]{trainCountDownTimer}, this, patchRedirect, false, "ac46214ade0cf8f2b7073a4ffb988d6a", 6917529027641081856L, new Class[]{TrainCountDownTimer.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{trainCountDownTimer}, this, patchRedirect, false, "ac46214ade0cf8f2b7073a4ffb988d6a", new Class[]{TrainCountDownTimer.class}, Void.TYPE);
                return;
            }
            this.timerRef = new WeakReference<>(trainCountDownTimer);
        }

        @Override
        public final void handleMessage(Message message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, patchRedirect, false, "afbdaf714e02577429f94c624db515bc", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect, false, "afbdaf714e02577429f94c624db515bc", new Class[]{Message.class}, Void.TYPE);
                return;
            }
            // A collected timer yields null here, and the message is dropped without posting
            // another.
            TrainCountDownTimer trainCountDownTimer = this.timerRef.get();
            if (trainCountDownTimer != null) {
                synchronized (trainCountDownTimer) {
                    if (!TrainCountDownTimer.isStopped(trainCountDownTimer)) {
                        // With 10000 ms and a 1000 ms interval, checks come about every 1000 ms;
                        // at 500 ms left the next one is posted after 500 ms, and at zero or below
                        // onFinish runs and nothing more is posted.
                        long targetTime = TrainCountDownTimer.getTargetTime(trainCountDownTimer) - SystemClock.elapsedRealtime();
                        if (targetTime <= 0) {
                            trainCountDownTimer.onFinish();
                        } else if (targetTime < TrainCountDownTimer.getInterval(trainCountDownTimer)) {
                            sendMessageDelayed(obtainMessage(1), targetTime);
                        } else {
                            // The two clock reads cancel out, so the delay is the interval, give
                            // or take a clock step between them; the loop adds intervals only
                            // while the delay is below zero.
                            long elapsedRealtime2 = (SystemClock.elapsedRealtime() + TrainCountDownTimer.getInterval(trainCountDownTimer)) - SystemClock.elapsedRealtime();
                            while (elapsedRealtime2 < 0) {
                                elapsedRealtime2 += TrainCountDownTimer.getInterval(trainCountDownTimer);
                            }
                            sendMessageDelayed(obtainMessage(1), elapsedRealtime2);
                        }
                    }
                }
            }
        }
    }
}
