/*
 * Holds one outstanding controller call: its method name, its requestId, the subject its answer
 * goes to, and an optional Timer that hands the request to a TimeoutListener once the timeout has
 * passed. DirectRequestManager creates one for each loadData call and keeps it listed until
 * dispatchResponse or onTimeout handles it. Either path calls cancel, which stops the timer and
 * detaches the subject.
 */
package com.meituan.android.train.directconnect12306;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Timer;
import java.util.TimerTask;

public class PendingRequest {
    public static ChangeQuickRedirect redirectPatch;
    /**
     * Receives onTimeout on the timer thread. It is null for requests built by the two-argument
     * constructor, which also have no timer.
     */
    private TimeoutListener callback;
    public String method;
    public String requestId;
    /**
     * cancel sets this to null, and DirectRequestManager treats a null subject as a request that
     * is already finished.
     */
    public rx.subjects.Subject subject;
    /**
     * Package-private so that DirectRequestManager can stop and clear the timer before delivering
     * a response.
     */
    Timer timer;

    public interface TimeoutListener {
        void onTimeout(PendingRequest pendingRequest);
    }

    public PendingRequest(String method, String requestId, rx.subjects.Subject subject, long timeout, TimeoutListener callback) {
        if (PatchProxy.isSupport(new Object[]{method, requestId, subject, new Long(timeout), callback}, this, redirectPatch, false, "2b244a9714982f0487ca654862d6bcaf", 6917529027641081856L, new Class[]{String.class, String.class, rx.subjects.Subject.class, Long.TYPE, TimeoutListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{method, requestId, subject, new Long(timeout), callback}, this, redirectPatch, false, "2b244a9714982f0487ca654862d6bcaf", new Class[]{String.class, String.class, rx.subjects.Subject.class, Long.TYPE, TimeoutListener.class}, void.class);
            return;
        }
        this.method = method;
        this.requestId = requestId;
        this.subject = subject;
        this.callback = callback;
        // A timeout of 0 or less creates no timer, so such a request waits until it is answered or
        // forgotten by invalidate.
        if (timeout > 0) {
            // Each timed request gets its own Timer, which runs its own background thread until
            // cancel stops it.
            this.timer = new Timer();
            if (PatchProxy.isSupport(new Object[]{new Long(timeout)}, this, redirectPatch, false, "cc30f862e682a6ae49a41b1535874988", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(timeout)}, this, redirectPatch, false, "cc30f862e682a6ae49a41b1535874988", new Class[]{Long.TYPE}, Void.TYPE);
                return;
            }
            // Notify the listener once the timeout has passed
            this.timer.schedule(new TimerTask() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61cbfb51c709bb2ae364798c75d72305", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61cbfb51c709bb2ae364798c75d72305", new Class[0], Void.TYPE);
                    } else if (PendingRequest.this.callback != null) {
                        PendingRequest.this.callback.onTimeout(PendingRequest.this);
                    }
                }
            }, timeout);
        }
    }

    /**
     * Builds a request with no method, listener or timer, so it never times out.
     */
    public PendingRequest(String requestId, rx.subjects.Subject subject) {
        if (PatchProxy.isSupport(new Object[]{requestId, subject}, this, redirectPatch, false, "3cc0cf4f5e36bb8481123494bef089c5", 6917529027641081856L, new Class[]{String.class, rx.subjects.Subject.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{requestId, subject}, this, redirectPatch, false, "3cc0cf4f5e36bb8481123494bef089c5", new Class[]{String.class, rx.subjects.Subject.class}, void.class);
            return;
        }
        this.requestId = requestId;
        this.subject = subject;
        this.timer = null;
    }

    /**
     * Timer.cancel discards the scheduled task, but a task that is already running still finishes;
     * onTimeout handles that case by finding subject null. A second call changes nothing, since
     * both fields are already null.
     */
    public final void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, redirectPatch, false, "7ec4d1a69fb3c58b60467c0aaab61933", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectPatch, false, "7ec4d1a69fb3c58b60467c0aaab61933", new Class[0], void.class);
            return;
        }
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.subject = null;
        this.timer = null;
    }
}
