// Stand-in for the host app's AspectJ aspect com.sankuai.meituan.aspect.AspectInterceptor, which no registry
// serves. The woven code hands this instance to its advice method, which lets the advised call
// proceed; the aspect itself holds no state.
package com.sankuai.meituan.aspect;

public class AspectInterceptor {
    private static final AspectInterceptor INSTANCE = new AspectInterceptor();

    public static AspectInterceptor aspectOf() {
        return INSTANCE;
    }

    public static AspectInterceptor getInstance() {
        return INSTANCE;
    }
}
