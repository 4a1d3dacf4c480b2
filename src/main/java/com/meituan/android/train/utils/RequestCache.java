/*
 * Keeps, for each string key, the last parameter array a request was answered for and the
 * SystemClock.elapsedRealtime time it was stored, so a caller can tell whether repeating the same
 * request within a time window may reuse its earlier result. A CacheRequest holds one request's
 * key, params and result; copyFrom takes over another request's data and records its params in the
 * shared RequestCache singleton through addValue, which stamps the time. isCached and matchesCache
 * then ask that singleton whether the params still match within the window, and fold the answer
 * into a sticky stale flag. configure must be called with enabled true before anything can match;
 * reset drops all keys and turns matching off again.
 */
package com.meituan.android.train.utils;

import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class RequestCache {

    /**
     * Static hook handed to each PatchProxy check in the outer class.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * volatile so that the double-checked locking in getInstance never hands out a reference to a
     * partly constructed RequestCache.
     */
    private static volatile RequestCache instance;

    /**
     * Set only by configure and cleared by reset; while it is false, matchesCache answers false
     * for every key.
     */
    boolean enabled;

    /**
     * Lets callers check whether configure has run since construction or since the last reset.
     */
    public boolean configured;

    /**
     * Compared against differences of SystemClock.elapsedRealtime readings, so it is in
     * that clock's milliseconds.
     */
    long timeWindow;

    /**
     * For each key, the elapsedRealtime at which addValue last stored params for it.
     */
    Map<String, Long> timestamps;

    /**
     * For each key, the last params array stored by addValue, compared element by element in
     * matchesCache; the array reference itself is stored, so later changes the caller makes to it
     * show up here.
     */
    Map<String, Comparable[]> values;

    public boolean changed;

    public boolean ready;

    /**
     * One request's key, params and result, plus two flags: stale, which once set makes every
     * later matchesCache return false until clear or copyFrom resets it, and fromCache, which the
     * two-flag constructor sets and copyFrom copies over.
     */
    public static class CacheRequest<T, R> {
        public static ChangeQuickRedirect quickRedirect;

        private boolean stale;
        boolean fromCache;

        public T[] params;
        public R result;
        public String key;


        /**
         * Leaves stale and fromCache false and params and result null; params must be set before
         * isValid can return true.
         */
        public CacheRequest(String key) {
            if (PatchProxy.isSupport(new Object[]{key}, this, quickRedirect, false, "dfc6e1edcec066d356f232c7462cc7a6", 6917529027641081856L, new Class[]{String.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{key}, this, quickRedirect, false, "dfc6e1edcec066d356f232c7462cc7a6", new Class[]{String.class}, void.class);
                return;
            }
            this.key = key;
        }

        /**
         * Sets only the flags, so key stays null and isValid returns false until a key is
         * assigned.
         */
        public CacheRequest(boolean stale, boolean fromCache) {
            if (PatchProxy.isSupport(new Object[]{new Byte(stale ? (byte) 1 : (byte) 0), new Byte(fromCache ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "db9a7f848085c29fb8cdbd9e21aad081", 6917529027641081856L, new Class[]{boolean.class, boolean.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(stale ? (byte) 1 : (byte) 0), new Byte(fromCache ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "db9a7f848085c29fb8cdbd9e21aad081", new Class[]{boolean.class, boolean.class}, void.class);
                return;
            }
            this.fromCache = fromCache;
            this.stale = stale;
        }

        /**
         * Factory for the two-flag constructor that lets the caller's context infer T and R.
         */
        public static <T, R> CacheRequest<T, R> of(boolean stale, boolean fromCache) {
            if (PatchProxy.isSupport(new Object[]{new Byte(stale ? (byte) 1 : (byte) 0), new Byte(fromCache ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, "7b244edec6bb1aefd30f444e92d3ec4a", 4611686018427387904L, new Class[]{boolean.class, boolean.class}, CacheRequest.class)) {
                return (CacheRequest<T, R>) PatchProxy.accessDispatch(new Object[]{new Byte(stale ? (byte) 1 : (byte) 0), new Byte(fromCache ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, "7b244edec6bb1aefd30f444e92d3ec4a", new Class[]{boolean.class, boolean.class}, CacheRequest.class);
            }
            return new CacheRequest<>(stale, fromCache);
        }

        public final boolean isValid() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "694f284fe642d97c54635046b57c9595", 4611686018427387904L, new Class[0], boolean.class)) {
                return (boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "694f284fe642d97c54635046b57c9595", new Class[0], boolean.class);
            }
            // For example, a params array of length 0 or a key of "" each give false.
            return params != null && params.length != 0 && !TextUtils.isEmpty(key);
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "98ba6e70c9eccf1eb4b402c773299e9f", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "98ba6e70c9eccf1eb4b402c773299e9f", new Class[0], String.class);
            }
            // Puts a fixed label and a newline before the params, each of which is followed by a
            // space.
            return String.format("当前请求的参数是:\n%s", paramsToString());
        }

        private String paramsToString() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1a791342e7cd87e65241f011faf1729c", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1a791342e7cd87e65241f011faf1729c", new Class[0], String.class);
            }
            StringBuilder builder = new StringBuilder();
            // A null params array yields an empty string rather than throwing.
            if (params != null) {
                for (T t : params) {
                    builder.append(t.toString()).append(" ");
                }
            }
            return builder.toString();
        }

        public final boolean isCached() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "37b0c2b1916066dadf12864362260cd5", 4611686018427387904L, new Class[0], boolean.class)) {
                return (boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "37b0c2b1916066dadf12864362260cd5", new Class[0], boolean.class);
            }
            // Checks the request's own params and updates stale in the same way as matchesCache.
            return matchesCache(params);
        }

        /**
         * Returns true only when the request is not already stale, the singleton still holds
         * matching params for key within its window, and result is non-null. Any miss sets stale,
         * so a single failed check keeps later calls false until clear or copyFrom resets it.
         */
        public final boolean matchesCache(T... params) {
            if (PatchProxy.isSupport(new Object[]{params}, this, quickRedirect, false, "6bb2415c930e3d88e87f76c04cbd132a", 4611686018427387904L, new Class[]{Object[].class}, boolean.class)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{params}, this, quickRedirect, false, "6bb2415c930e3d88e87f76c04cbd132a", new Class[]{Object[].class}, boolean.class);
            }
            try {
                boolean changed = stale;
                // The cast to Comparable[] can fail; like any exception in this block, it leads to
                // the false return below without touching stale.
                boolean matchesCache = RequestCache.getInstance().matchesCache(key, (Comparable[]) params);
                // Prior staleness, a cache mismatch or a missing result each makes the request
                // stale: for example, stale false, match true and result null give changed true
                // and a false return.
                changed |= !matchesCache || result == null;
                stale = changed;
                matchesCache = !changed;
                return matchesCache;
            } catch (Exception e) {
            }
            return false;
        }

        /**
         * Drops the result and params and clears stale but keeps key and fromCache, so the request
         * can be refilled under the same key.
         */
        public final void clear() {
            result = null;
            params = null;
            stale = false;
        }

        /**
         * Takes over another request's result, params and fromCache under this request's own key
         * and clears stale; the params array is shared with the other request, not copied.
         */
        public final void copyFrom(CacheRequest<T, R> request) {
            if (PatchProxy.isSupport(new Object[]{request}, this, quickRedirect, false, "1c2483c30eb42d4bca76d22c065d95c4", 4611686018427387904L, new Class[]{CacheRequest.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{request}, this, quickRedirect, false, "1c2483c30eb42d4bca76d22c065d95c4", new Class[]{CacheRequest.class}, void.class);
                return;
            }
            result = request.result;
            params = request.params;
            stale = false;
            fromCache = request.fromCache;

            // Only arrays whose runtime type is Comparable[] or a subtype are recorded, and a null
            // params fails instanceof; recording restarts this key's time window, so matchesCache
            // can succeed from now until timeWindow passes.
            if (params instanceof Comparable[]) {
                RequestCache.getInstance().addValue(key, (Comparable[]) params);
            }
        }
    }

    /**
     * Both maps are created here so that reset, addValue and matchesCache can use them without
     * null checks.
     */
    public RequestCache() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "9973f133548be5158d8ae634a1f740d3", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "9973f133548be5158d8ae634a1f740d3", new Class[0], void.class);
            return;
        }
        timestamps = new HashMap<>();
        values = new HashMap<>();
    }


    /**
     * Turns matching on or off and sets the window; it returns this so the call can be chained
     * after getInstance. Existing entries are kept.
     */
    public RequestCache configure(boolean enabled, long timeWindow) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0), new Long(timeWindow)}, this, quickRedirect, false, "cb01e44d0638666c9dd0b1fd3d6c9dd3", 4611686018427387904L, new Class[]{boolean.class, long.class}, RequestCache.class)) {
            return (RequestCache) PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0), new Long(timeWindow)}, this, quickRedirect, false, "cb01e44d0638666c9dd0b1fd3d6c9dd3", new Class[]{boolean.class, long.class}, RequestCache.class);
        }

        this.enabled = enabled;
        this.timeWindow = timeWindow;
        this.configured = true;
        return this;
    }

    /**
     * Returns the singleton to its unconfigured state: all stored params and timestamps are
     * dropped, and matching stays off until configure is called again.
     */
    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "b8cc71684820f9ddc5956897b842d3e4", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "b8cc71684820f9ddc5956897b842d3e4", new Class[0], void.class);
            return;
        }
        changed = false;
        ready = false;
        enabled = false;
        values.clear();
        timestamps.clear();
        configured = false;
    }

    /**
     * Stamps the key with the current time and then stores params, replacing any earlier entry, so
     * every store restarts that key's window.
     */
    void addValue(String key, Comparable[] params) {
        if (PatchProxy.isSupport(new Object[]{key, params}, this, quickRedirect, false, "f4b1e04ef5173afb8dce5edb7708570b", 4611686018427387904L, new Class[]{String.class, Comparable[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{key, params}, this, quickRedirect, false, "f4b1e04ef5173afb8dce5edb7708570b", new Class[]{String.class, Comparable[].class}, void.class);
            return;
        }

        clearValueAndTimestamp(key);
        values.put(key, params);
    }

    boolean matchesCache(String key, Comparable[] params) {
        if (PatchProxy.isSupport(new Object[]{key, params}, this, quickRedirect, false, "a4a2f3cf2cda28cbeb9a34192a63af5a", 4611686018427387904L, new Class[]{String.class, Comparable[].class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{key, params}, this, quickRedirect, false, "a4a2f3cf2cda28cbeb9a34192a63af5a", new Class[]{String.class, Comparable[].class}, boolean.class);
        }

        boolean valid;
        // elapsedRealtime counts from boot and includes deep sleep, so it does not jump when the
        // wall clock is changed.
        long now = SystemClock.elapsedRealtime();
        if (enabled && timestamps.get(key) != null) {
            // With timeWindow 60000 and a key stored at 1000, a check at 50000 gives |1000 -
            // 50000| = 49000, which is inside the window; at 70000 the difference of 69000 exceeds
            // it. The bound is inclusive.
            valid = Math.abs(timestamps.get(key) - now) <= timeWindow;
        } else
            valid = false;

        if (valid) {
            Comparable[] cachedValues = values.get(key);
            // A missing stored array, null params or differing lengths fail the check; two empty
            // arrays skip the loop and match.
            if (cachedValues != null && params != null && cachedValues.length == params.length) {
                // Elements match when both are null or when compareTo returns 0, so values that
                // compare equal count as the same even where equals would differ.
                for (int i = 0; i < cachedValues.length; i++) {
                    if (cachedValues[i] != null && params[i] == null) {
                        valid = false;
                        break;
                    } else if (cachedValues[i] == null && params[i] != null) {
                        valid = false;
                        break;
                    } else if (cachedValues[i] != null && params[i] != null && cachedValues[i].compareTo(params[i]) != 0) {
                        valid = false;
                        break;
                    }
                }
            } else {
                valid = false;
            }
        }
        return valid;
    }


    /**
     * Records the current elapsedRealtime for key, which restarts its window; the stored params
     * are left for addValue to replace.
     */
    private void clearValueAndTimestamp(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, quickRedirect, false, "62df210db275655cc7ac939e22a9f38a", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, quickRedirect, false, "62df210db275655cc7ac939e22a9f38a", new Class[]{String.class}, void.class);
            return;
        }

        timestamps.put(key, SystemClock.elapsedRealtime());
    }

    /**
     * Lazily creates the process-wide instance; the second null check inside the lock stops two
     * threads from each creating one.
     */
    public static RequestCache getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "9a43faaa940b572cbef928ec4ed1cf1d", 4611686018427387904L, new Class[0], RequestCache.class)) {
            return (RequestCache) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "9a43faaa940b572cbef928ec4ed1cf1d", new Class[0], RequestCache.class);
        }

        if (instance == null) {
            synchronized (RequestCache.class) {
                if (instance == null) {
                    instance = new RequestCache();
                }
            }
        }
        return instance;
    }

}
