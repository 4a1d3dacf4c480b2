/*
 * Lazily builds a SearchConfig for a numeric type and keeps it in a static SparseArray, so later
 * calls for the same type get the same instance back. Only types 1 and 4 produce a config; every
 * other type yields null and is never cached. Each entry point, including the static initializer
 * and the constructor, first asks PatchProxy.isSupport whether a redirect exists for it. When one
 * does, the call goes to PatchProxy.accessDispatch instead of the body below.
 */
package com.meituan.android.train.model;

import android.util.SparseArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfigRegistry {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared by every getConfig call and keyed by type. It holds only non-null configs.
     */
    private static SparseArray<SearchConfig> cache;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "aca44d55148a01049bfed9fc75cadd79", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "aca44d55148a01049bfed9fc75cadd79", new Class[0], Void.TYPE);
        } else {
            // Created only on the normal path of the static initializer. getConfig reads it on
            // every call.
            cache = new SparseArray<>();
        }
    }

    /**
     * All real state is static, so an instance adds nothing beyond the patch guard.
     */
    public ConfigRegistry() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0e3c23bf6f72013f7b27fd4fcb7dba16", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0e3c23bf6f72013f7b27fd4fcb7dba16", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds and caches the config for a type; unknown types give null.
     */
    public static SearchConfig getConfig(int type) {
        // When a redirect is installed, its result is returned directly and neither touches nor
        // fills the cache.
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, null, patchRedirect, true, "1d17bdd9af05e88d2cb7b382b4e3e699", 4611686018427387904L, new Class[]{Integer.TYPE}, SearchConfig.class)) {
            return (SearchConfig) PatchProxy.accessDispatch(new Object[]{new Integer(type)}, null, patchRedirect, true, "1d17bdd9af05e88d2cb7b382b4e3e699", new Class[]{Integer.TYPE}, SearchConfig.class);
        }
        // A cache hit returns the shared instance. A caller that mutates it changes what every
        // later caller for that type sees.
        SearchConfig searchConfig = cache.get(type);
        if (searchConfig != null) {
            return searchConfig;
        }
        // Only cases 1 and 4 build a config. The labels 2, 3 and default all fall to null, so for
        // example getConfig(7) returns null.
        switch (type) {
            case 1:
                if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "88ae54910a020ea47e44ecb66aec04a1", 4611686018427387904L, new Class[0], SearchConfig.class)) {
                    searchConfig = (SearchConfig) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "88ae54910a020ea47e44ecb66aec04a1", new Class[0], SearchConfig.class);
                    break;
                } else {
                    // Type 1 starts from SearchConfig(1) defaults, turns off all three flags and
                    // sets every number to 1. A patched result from the branch above is cached
                    // just the same.
                    searchConfig = new SearchConfig(1);
                    SearchConfig.Switches switches = new SearchConfig.Switches();
                    switches.enabled = false;
                    searchConfig.switches = switches;
                    SearchConfig.Visibility visibility = new SearchConfig.Visibility();
                    visibility.enabled = false;
                    searchConfig.visibility = visibility;
                    SearchConfig.Toggles toggles = new SearchConfig.Toggles();
                    toggles.enabled = false;
                    searchConfig.toggles = toggles;
                    SearchConfig.Index index = new SearchConfig.Index();
                    index.value = 1;
                    searchConfig.index = index;
                    SearchConfig.Counter counter = new SearchConfig.Counter();
                    counter.count = 1;
                    searchConfig.counter = counter;
                    SearchConfig.Range range = new SearchConfig.Range();
                    range.first = 1;
                    range.third = 1;
                    range.second = 1;
                    searchConfig.range = range;
                    break;
                }
            case 2:
            case 3:
            default:
                searchConfig = null;
                break;
            case 4:
                if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "eabc67855c447ab27d2744a62086e476", 4611686018427387904L, new Class[0], SearchConfig.class)) {
                    searchConfig = (SearchConfig) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "eabc67855c447ab27d2744a62086e476", new Class[0], SearchConfig.class);
                    break;
                } else {
                    // Type 4 matches type 1 except that visibility and index keep the constructor
                    // defaults (enabled true, value 0).
                    searchConfig = new SearchConfig(4);
                    SearchConfig.Switches switches = new SearchConfig.Switches();
                    switches.enabled = false;
                    searchConfig.switches = switches;
                    SearchConfig.Toggles toggles = new SearchConfig.Toggles();
                    toggles.enabled = false;
                    searchConfig.toggles = toggles;
                    SearchConfig.Counter counter = new SearchConfig.Counter();
                    counter.count = 1;
                    searchConfig.counter = counter;
                    SearchConfig.Range range = new SearchConfig.Range();
                    range.first = 1;
                    range.third = 1;
                    range.second = 1;
                    searchConfig.range = range;
                    break;
                }
        }
        // Storing null would gain nothing, since SparseArray.get already returns null for an
        // absent key. Unknown types therefore go through the switch again on each call.
        if (searchConfig != null) {
            cache.put(type, searchConfig);
        }
        return searchConfig;
    }
}
