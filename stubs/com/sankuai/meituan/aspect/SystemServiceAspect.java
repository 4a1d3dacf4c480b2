// Stand-in for the host app's AspectJ aspect com.sankuai.meituan.aspect.SystemServiceAspect, which no registry
// serves. The woven code hands this instance to its advice method, which lets the advised call
// proceed; the aspect itself holds no state.
package com.sankuai.meituan.aspect;

public class SystemServiceAspect {
    private static final SystemServiceAspect INSTANCE = new SystemServiceAspect();

    public static SystemServiceAspect aspectOf() {
        return INSTANCE;
    }
}
