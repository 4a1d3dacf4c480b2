// Stand-in for the host app's AspectJ aspect com.sankuai.meituan.aspect.FragmentStateAspect, which no registry
// serves. The woven code hands this instance to its advice method, which lets the advised call
// proceed; the aspect itself holds no state.
package com.sankuai.meituan.aspect;

public class FragmentStateAspect {
    private static final FragmentStateAspect INSTANCE = new FragmentStateAspect();

    public static FragmentStateAspect aspectOf() {
        return INSTANCE;
    }
}
