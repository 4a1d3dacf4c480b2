// Stand-in for the host app's AspectJ aspect com.sankuai.meituan.aspect.BackPressedAspect, which no registry
// serves. The woven code hands this instance to its advice method, which lets the advised call
// proceed; the aspect itself holds no state.
package com.sankuai.meituan.aspect;

public class BackPressedAspect {
    private static final BackPressedAspect INSTANCE = new BackPressedAspect();

    public static BackPressedAspect aspectOf() {
        return INSTANCE;
    }
}
