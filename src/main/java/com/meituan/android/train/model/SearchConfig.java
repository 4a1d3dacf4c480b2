/*
 * A mutable settings holder: a type number plus small nested objects, each holding one flag or one
 * or more integers. The constructor gives every field its own fresh default object, so all flags
 * start true and all numbers start at zero. ConfigRegistry then overwrites selected fields per
 * type.
 */
package com.meituan.android.train.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchConfig {
    public static ChangeQuickRedirect patchRedirect;
    public Counter counter;
    private Empty placeholder;
    public Index index;
    private Lock lock;
    private Gate gate;
    public Range range;
    public int type;
    /**
     * Package-private rather than public, so it is reachable from classes in this package such as
     * ConfigRegistry.
     */
    Toggles toggles;
    public Switches switches;
    public Visibility visibility;

    /**
     * All three fields default to zero. ConfigRegistry sets each to 1 for both types it builds.
     */
    public static class Range {
        public int first = 0;
        public int second = 0;
        public int third = 0;
    }

    public static class Counter {
        public int count = 0;
    }

    public static final class Gate {
        public boolean enabled = true;
    }

    public static class Index {
        public int value = 0;
    }

    public static class Toggles {
        public boolean enabled = true;
    }

    public static class Switches {
        public boolean enabled = true;
    }

    public static class Visibility {
        public boolean enabled = true;
    }

    public static final class Lock {
        public boolean enabled = true;
    }

    public static final class Empty {
    }

    public SearchConfig(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "cb4892f7eae8e836536fd8a3c8ccdadf", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "cb4892f7eae8e836536fd8a3c8ccdadf", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Every SearchConfig gets new nested instances, so changing one config's settings never
        // affects another config.
        this.switches = new Switches();
        this.visibility = new Visibility();
        this.index = new Index();
        this.lock = new Lock();
        this.gate = new Gate();
        this.counter = new Counter();
        this.placeholder = new Empty();
        this.toggles = new Toggles();
        this.range = new Range();
        this.type = i;
    }
}
