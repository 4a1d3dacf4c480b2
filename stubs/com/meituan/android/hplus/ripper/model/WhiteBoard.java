// Stand-in for the hplus ripper block framework (no registry serves it).
package com.meituan.android.hplus.ripper.model;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The board that all blocks of a screen share. Data and events are kept by key: post() stores a
 * value and sends it to everyone observing the key (getObservable/observe), getData() reads the
 * last value. Async models are registered by their key (registerAsyncModel); request(key) makes
 * that model load, and the model posts its result under the same key (a model registered in
 * reply to that answer does not load in its round). start() posts "create_view" (views are made);
 * every other post is followed by "update_view" (views are bound again), after the round of
 * binding under way, if any. See Block for how blocks are wired.
 */
public class WhiteBoard implements StateLossAvoider {
    public static final String CREATE_VIEW = "create_view";
    public static final String UPDATE_VIEW = "update_view";
    private int cacheSize = Integer.MAX_VALUE;
    /** The last value of each key; past the cache size, the least recently used key is dropped. */
    private final Map<String, Object> values = new java.util.LinkedHashMap<String, Object>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Object> eldest) {
            return size() > cacheSize;
        }
    };

    /** How many keys keep their last value. */
    public void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }
    private final Map<String, PublishSubject<Object>> streams = new HashMap<>();
    private final Map<String, AsyncModel> models = new HashMap<>();
    /** The models whose answer is being posted, by key. */
    private final Map<String, AsyncModel> answering = new HashMap<>();
    private boolean drawing;
    private boolean drawAgain;

    private PublishSubject<Object> stream(String key) {
        PublishSubject<Object> subject = streams.get(key);
        if (subject == null) {
            subject = PublishSubject.create();
            streams.put(key, subject);
        }
        return subject;
    }

    /** Values posted under the key from now on; a value that is not of the class comes as null. */
    public <T> Observable<T> getObservable(String key, Class<T> cls) {
        return stream(key).map(value -> cls == null || cls.isInstance(value) ? (T) value : null);
    }

    public <T> Observable<T> observe(String key, Class<T> cls) {
        return getObservable(key, cls);
    }

    public void post(String key, Object value) {
        values.put(key, value);
        if (CREATE_VIEW.equals(key) || UPDATE_VIEW.equals(key)) {
            draw(key, value);
        } else {
            stream(key).onNext(value);
            draw(UPDATE_VIEW, null);
        }
    }

    /**
     * Views are made or bound. An event that a view posts while views are being made or bound
     * does not start a round inside this one: all views are bound once more after it.
     */
    private void draw(String key, Object value) {
        if (drawing && UPDATE_VIEW.equals(key) && value == null) {
            drawAgain = true;
            return;
        }
        if (drawing) {
            stream(key).onNext(value);
            return;
        }
        drawing = true;
        try {
            stream(key).onNext(value);
            while (drawAgain) {
                drawAgain = false;
                stream(UPDATE_VIEW).onNext(null);
            }
        } finally {
            drawing = false;
            drawAgain = false;
        }
    }

    public void postEvent(String key, Object value) {
        post(key, value);
    }

    public void postData(String key, Object value) {
        post(key, value);
    }

    public void setData(String key, Object value) {
        post(key, value);
    }

    public <T> T getData(String key, Class<T> cls) {
        Object value = values.get(key);
        return cls == null || cls.isInstance(value) ? (T) value : null;
    }

    public <T> T get(String key, Class<T> cls) {
        return getData(key, cls);
    }

    public void put(String key, Object value) {
        post(key, value);
    }

    public void putData(String key, Object value) {
        post(key, value);
    }

    /** Keeps an object (a screen, a helper) under the key for blocks that look it up. */
    public void register(String key, Object value) {
        post(key, value);
    }

    /** The last value of the class kept under any key, or null. */
    public <T> T findData(Class<T> cls) {
        for (Object value : values.values()) {
            if (cls.isInstance(value)) {
                return (T) value;
            }
        }
        return null;
    }

    public <T> T getService(String key, Class<T> cls) {
        return getData(key, cls);
    }

    public void registerAsyncModel(AsyncModel model) {
        if (model != null && model.getKey() != null) {
            models.put(model.getKey(), model);
            model.attachTo(this);
        }
    }

    /**
     * Makes the model registered under the key load; with none, the request is dropped. A model's
     * answer does not start a new request of its key: while it is posted, a model registered under
     * the key in reply does not load (the model that answers may be asked again, as a poll is).
     */
    public void request(String key) {
        AsyncModel model = models.get(key);
        if (model != null && (!answering.containsKey(key) || answering.get(key) == model)) {
            model.load();
        }
    }

    /** The model's answer, posted under its key (see request). */
    void answer(AsyncModel model, Object value) {
        answering.put(model.getKey(), model);
        try {
            post(model.getKey(), value);
        } finally {
            answering.remove(model.getKey());
        }
    }

    public void start() {
        post(CREATE_VIEW, null);
        post(UPDATE_VIEW, null);
    }

    @Override
    public <T> Observable.Transformer<T, T> avoidStateLoss() {
        return observable -> observable;
    }
}
