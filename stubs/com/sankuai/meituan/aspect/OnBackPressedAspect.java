// Stand-in for the host app's AspectJ aspect com.sankuai.meituan.aspect.OnBackPressedAspect, which no registry
// serves. The woven code hands this instance to its advice method, which lets the advised call
// proceed; the aspect itself holds no state.
package com.sankuai.meituan.aspect;

public class OnBackPressedAspect {
    private static final OnBackPressedAspect INSTANCE = new OnBackPressedAspect();

    public static OnBackPressedAspect aspectOf() {
        return INSTANCE;
    }
}
