/*
 * Static helpers over a WhiteBoard: posting a keyed value, requesting a key, looking up a service,
 * subscribing an action to a key's observable and registering an async model. Each helper first
 * writes a trace line through ExceptionReporter when that reporter is enabled. All of them except
 * getService skip the WhiteBoard call when it is null. The short post, postEvent, notifyEvent and
 * subscribe overloads forward to these helpers, and the nested interfaces adapt named callback
 * methods to Action1 so they can be passed to registerEvent.
 */
package com.meituan.android.train.base.ripper;

import android.util.Log;

import com.meituan.android.hplus.ripper.model.AsyncModel;
import com.meituan.android.hplus.ripper.model.WhiteBoard;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class RipperEventUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RipperEventUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30af1b9caeefaa955217a3a4c2a43e44", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30af1b9caeefaa955217a3a4c2a43e44", new Class[0], Void.TYPE);
        }
    }

    public static void postEvent(WhiteBoard ripperModel, String str, Object obj) {
        if (PatchProxy.isSupport(new Object[]{ripperModel, str, obj}, null, changeQuickRedirect, true, "a7118a1068565495afad21786614988d", 4611686018427387904L, new Class[]{WhiteBoard.class, String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperModel, str, obj}, null, changeQuickRedirect, true, "a7118a1068565495afad21786614988d", new Class[]{WhiteBoard.class, String.class, Object.class}, Void.TYPE);
            return;
        }
        // The trace string is only built when reporting is enabled, so the concatenation costs
        // nothing otherwise.
        if (ExceptionReporter.isEnabled()) {
            ExceptionReporter.report("post public event--------------====" + str + ":" + obj);
        }
        if (ripperModel != null) {
            ripperModel.post(str, obj);
        }
    }

    public static void obtainRequest(WhiteBoard ripperModel, String str) {
        if (PatchProxy.isSupport(new Object[]{ripperModel, str}, null, changeQuickRedirect, true, "1af13b8e6752e8072737999587cdd476", 4611686018427387904L, new Class[]{WhiteBoard.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperModel, str}, null, changeQuickRedirect, true, "1af13b8e6752e8072737999587cdd476", new Class[]{WhiteBoard.class, String.class}, Void.TYPE);
            return;
        }
        if (ExceptionReporter.isEnabled()) {
            ExceptionReporter.report("obtain Request event--------------====" + str);
        }
        if (ripperModel != null) {
            ripperModel.request(str);
        }
    }

    public static <T> T getService(WhiteBoard ripperModel, String str, Class<T> cls) {
        if (PatchProxy.isSupport(new Object[]{ripperModel, str, cls}, null, changeQuickRedirect, true, "86de37ff43e70cf4e935e9776906c7b1", 4611686018427387904L, new Class[]{WhiteBoard.class, String.class, Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{ripperModel, str, cls}, null, changeQuickRedirect, true, "86de37ff43e70cf4e935e9776906c7b1", new Class[]{WhiteBoard.class, String.class, Class.class}, Object.class);
        }
        // A null WhiteBoard, or any exception thrown by the lookup, ends in the catch below, so
        // the method returns null rather than throwing. The stack trace is reported only when
        // reporting is enabled, and callers must handle a null result.
        try {
            return ripperModel.getService(str, cls);
        } catch (Exception e) {
            if (ExceptionReporter.isEnabled()) {
                ExceptionReporter.report("getService--------------====" + str + ":" + Log.getStackTraceString(e));
                return null;
            }
            return null;
        }
    }

    public static void registerEvent(WhiteBoard ripperModel, String str, Class cls, Action1 action) {
        if (PatchProxy.isSupport(new Object[]{ripperModel, str, cls, action}, null, changeQuickRedirect, true, "0b97a548cfcfd167faf5d21ab3dad9df", 4611686018427387904L, new Class[]{WhiteBoard.class, String.class, Class.class, Action1.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperModel, str, cls, action}, null, changeQuickRedirect, true, "0b97a548cfcfd167faf5d21ab3dad9df", new Class[]{WhiteBoard.class, String.class, Class.class, Action1.class}, Void.TYPE);
            return;
        }
        if (ExceptionReporter.isEnabled()) {
            ExceptionReporter.report("register event--------------====" + str);
        }
        if (ripperModel != null) {
            // Subscribes the action to this key's observable for the given type; this helper does
            // not keep the returned subscription.
            ripperModel.getObservable(str, cls).subscribe(action);
        }
    }

    public static void registerAsyncModel(WhiteBoard ripperModel, AsyncModel asyncModel) {
        if (PatchProxy.isSupport(new Object[]{ripperModel, asyncModel}, null, changeQuickRedirect, true, "01066058eb3ba72069579e136d49c47c", 4611686018427387904L, new Class[]{WhiteBoard.class, AsyncModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperModel, asyncModel}, null, changeQuickRedirect, true, "01066058eb3ba72069579e136d49c47c", new Class[]{WhiteBoard.class, AsyncModel.class}, Void.TYPE);
            return;
        }
        if (ExceptionReporter.isEnabled()) {
            ExceptionReporter.report("register Async Modle event--------------====" + asyncModel.getClass());
        }
        if (ripperModel != null) {
            ripperModel.registerAsyncModel(asyncModel);
        }
    }

    /** A posted value with the key's event, under the names the blocks register listeners by. */
    public interface EventListener<T> extends Action1<T> {
        /**
         * Implementors write onEvent, and the default call forwards to it, so an EventListener can
         * be passed straight to registerEvent or subscribe as an Action1.
         */
        void onEvent(T value);

        @Override
        default void call(T value) {
            onEvent(value);
        }
    }

    /**
     * Adds nothing to EventListener; it is the same single-method contract under a second name.
     */
    public interface Listener<T> extends EventListener<T> {
    }

    public interface RipperEventCallback<T> extends Action1<T> {
        /**
         * Same adapter as EventListener, with onEventCallback as the method to implement.
         */
        void onEventCallback(T value);

        @Override
        default void call(T value) {
            onEventCallback(value);
        }
    }

    /**
     * Same as postEvent with a value.
     */
    public static void post(WhiteBoard ripperModel, String str, Object obj) {
        postEvent(ripperModel, str, obj);
    }

    /** Without a value, post asks the model registered under the key to load. */
    public static void post(WhiteBoard ripperModel, String str) {
        obtainRequest(ripperModel, str);
    }

    /**
     * Despite its name, the one-argument postEvent posts no value; like post and notifyEvent
     * without a value, it issues a request for the key.
     */
    public static void postEvent(WhiteBoard ripperModel, String str) {
        obtainRequest(ripperModel, str);
    }

    public static void notifyEvent(WhiteBoard ripperModel, String str) {
        obtainRequest(ripperModel, str);
    }

    /**
     * Alias of registerEvent.
     */
    public static void subscribe(WhiteBoard ripperModel, String str, Class cls, Action1 action) {
        registerEvent(ripperModel, str, cls, action);
    }
}
