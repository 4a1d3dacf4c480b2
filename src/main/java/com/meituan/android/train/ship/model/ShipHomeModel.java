/*
 * load runs the request on the io scheduler and delivers results on the Android main thread, so
 * onResult and the listener both run there. onResult unwraps the payload and passes it on only
 * when it fits the argument type the listener declares. acceptedType finds that type by reflection
 * on the listener's class, and a listener that declares none accepts everything.
 */
package com.meituan.android.train.ship.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.DataModel;
import com.meituan.android.train.ship.ShipRetrofit;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Loads the ship home data for one departure, arrival and date, and hands both success and failure
 * to onResult: the answer goes on the board under the model's key, and to the page's listener.
 */
public final class ShipHomeModel extends DataModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * The request parameters are fixed at construction, so each load call repeats the same query.
     */
    private String departure;
    private String arrival;
    private String date;
    private Action1 resultListener;

    public ShipHomeModel(String key, Action1 resultListener, Context context, String departure, String arrival, String date) {
        super(key, null);
        if (PatchProxy.isSupport(new Object[]{key, resultListener, context, departure, arrival, date}, this, changeQuickRedirect, false, "0d58bf486825c48ad4e9cb0c842a94d9", 6917529027641081856L, new Class[]{String.class, Action1.class, Context.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, resultListener, context, departure, arrival, date}, this, changeQuickRedirect, false, "0d58bf486825c48ad4e9cb0c842a94d9", new Class[]{String.class, Action1.class, Context.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.departure = departure;
        this.arrival = arrival;
        this.date = date;
        this.resultListener = resultListener;
    }

    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e5cdea1c39062a7c1c78dcb73c4afd3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e5cdea1c39062a7c1c78dcb73c4afd3", new Class[0], Void.TYPE);
        } else {
            // subscribeOn moves the request to the io scheduler and observeOn brings both
            // callbacks back to the main thread; each load call starts its own subscription.
            ShipRetrofit.getInstance(this.context).queryShipHome(this.departure, this.arrival, this.date).subscribeOn(rx.schedulers.Schedulers.io()).compose(avoidStateLoss.<ShipFrontInfoResult>avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Object obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f38f24e5ca23029d22fd73aa493550c5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f38f24e5ca23029d22fd73aa493550c5", new Class[]{Object.class}, Void.TYPE);
                    } else {
                        ShipHomeModel.handleResponse(ShipHomeModel.this, obj);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "e03e5deb8a5e96d69baace7f1be716a8", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "e03e5deb8a5e96d69baace7f1be716a8", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        ShipHomeModel.handleError(ShipHomeModel.this, th);
                    }
                }
            });
        }
    }

    public static void handleResponse(ShipHomeModel shipHomeModel, Object obj) {
        shipHomeModel.onResult(obj);
    }

    /**
     * A failure reaches onResult as the Throwable itself, which is how onResult tells it apart
     * from a response.
     */
    public static void handleError(ShipHomeModel shipHomeModel, Object obj) {
        shipHomeModel.onResult(obj);
    }

    /**
     * The listener is told the front info (null when the request failed), or, when it listens for
     * failures only, the failure.
     */
    @Override
    public void onResult(Object obj) {
        // The parent gets obj unchanged, so the wrapper or the Throwable is passed on before
        // anything is unwrapped for the listener.
        super.onResult(obj);
        if (this.resultListener == null) {
            return;
        }
        // Only a ShipFrontInfoResult is unwrapped to its data; a Throwable passes through as it
        // is.
        Object value = obj instanceof ShipFrontInfoResult ? ((ShipFrontInfoResult) obj).getData() : obj;
        Class<?> accepted = acceptedType(this.resultListener);
        // For an Action1<Throwable> listener, a failure matches and is passed on, but non-null
        // data matches neither branch and nothing is called. For a listener typed to the data's
        // class, data is passed on and a failure falls to the next branch and is sent as null. A
        // null value is passed to any listener.
        if (value == null || accepted.isInstance(value)) {
            this.resultListener.call(value);
        } else if (value instanceof Throwable) {
            this.resultListener.call(null);
        }
    }

    /** The T of the listener's Action1<T>, or Object when it is not declared. */
    static Class<?> acceptedType(Action1 listener) {
        // Only interfaces declared directly on the listener's own class are checked, so a type
        // argument inherited through a superclass is not found.
        for (java.lang.reflect.Type type : listener.getClass().getGenericInterfaces()) {
            if (type instanceof java.lang.reflect.ParameterizedType && ((java.lang.reflect.ParameterizedType) type).getRawType() == Action1.class) {
                java.lang.reflect.Type argument = ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[0];
                // A parameterized argument such as Action1<List<String>> is not a Class, so the
                // loop moves on and Object is returned, letting every value through.
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
            }
        }
        return Object.class;
    }
}
