// Stand-in for the hot-patch library com.meituan.robust, which no registry serves. With no
// redirect set, isSupport answers false and the method's own body runs; a set redirect is asked
// whether it takes the method and, if so, runs in its place.
package com.meituan.robust;

public final class PatchProxy {
    private PatchProxy() {
    }

    public static boolean isSupport(Object[] paramsArray, Object current, ChangeQuickRedirect redirect,
                                    boolean isStatic, String methodName, long flags,
                                    Class[] paramsClassTypes, Class returnType) {
        return redirect != null && redirect.isSupport(methodName, paramsArray);
    }

    public static Object accessDispatch(Object[] paramsArray, Object current, ChangeQuickRedirect redirect,
                                        boolean isStatic, String methodName,
                                        Class[] paramsClassTypes, Class returnType) {
        return redirect == null ? null : redirect.accessDispatch(methodName, paramsArray);
    }
}
