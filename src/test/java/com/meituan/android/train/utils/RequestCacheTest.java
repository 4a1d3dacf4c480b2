/*
 * Checks when a RequestCache.CacheRequest counts as a cache hit: the shared RequestCache must be
 * configured on, the request's parameters must match, and it must hold a result. Each test builds
 * its request through copyFrom, as if read back from the cache, and tearDown resets the singleton
 * so one test's configure never enables caching for the next.
 */
package com.meituan.android.train.utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cache that the train list and the 12306 switch consult before asking the server again. */
@RunWith(RobolectricTestRunner.class)
public class RequestCacheTest {
    @After
    public void tearDown() {
        // getInstance hands every test the same object, so without this reset the enabled state
        // and timeout from one test would carry into the next test's first assertion.
        RequestCache.getInstance().reset();
    }

    /**
     * Fills a source with the given params and the result "trains", then copies it into a fresh
     * request under the same key; the copy is what the tests query, so isCached is judged on
     * copied state.
     */
    private static RequestCache.CacheRequest<String, String> stored(String key, String... params) {
        RequestCache.CacheRequest<String, String> source = new RequestCache.CacheRequest<>(key);
        source.params = params;
        source.result = "trains";
        RequestCache.CacheRequest<String, String> request = new RequestCache.CacheRequest<>(key);
        request.copyFrom(source);
        return request;
    }

    @Test
    public void aStoredRequestIsAHitOnlyWhileTheCacheIsEnabled() {
        RequestCache.CacheRequest<String, String> request = stored("list", "BJP", "SHH", "2026-12-20");
        // After tearDown's reset the cache is off, so even a request with params and a result
        // misses here.
        assertFalse(request.isCached());

        RequestCache.getInstance().configure(true, 60_000L);
        request = stored("list", "BJP", "SHH", "2026-12-20");
        assertTrue(request.isCached());
    }

    @Test
    public void otherParametersMissAndTheMissSticksUntilCleared() {
        RequestCache.getInstance().configure(true, 60_000L);
        RequestCache.CacheRequest<String, String> request = stored("list", "BJP", "SHH", "2026-12-20");
        // Only the last parameter differs from the stored ones, which is enough to miss; the next
        // assertion shows that after such a miss isCached also stays false.
        assertFalse(request.matchesCache("BJP", "SHH", "2026-12-21"));
        assertFalse(request.isCached());

        // clear drops the sticky miss; refilling the same params and result makes the request a
        // hit again.
        request.clear();
        request.params = new String[]{"BJP", "SHH", "2026-12-20"};
        request.result = "trains";
        assertTrue(request.isCached());
    }

    @Test
    public void aRequestWithoutAResultIsNeverAHit() {
        RequestCache.getInstance().configure(true, 60_000L);
        RequestCache.CacheRequest<String, String> request = stored("list", "BJP", "SHH");
        // With params intact but no result, the request still misses.
        request.result = null;
        assertFalse(request.isCached());
    }
}
