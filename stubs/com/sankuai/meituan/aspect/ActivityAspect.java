// Stand-in for the host app's AspectJ aspect com.sankuai.meituan.aspect.ActivityAspect, which no registry
// serves. The woven code hands this instance to its advice method, which lets the advised call
// proceed; the aspect itself holds no state.
package com.sankuai.meituan.aspect;

public class ActivityAspect {
    private static final ActivityAspect INSTANCE = new ActivityAspect();

    public static ActivityAspect aspectOf() {
        return INSTANCE;
    }
}
