// Stand-in for the hot-patch library com.meituan.robust, which no registry serves: a patch
// redirect that the code consults before a method runs. This build ships no patches.
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodName, Object[] paramsArray);

    Object accessDispatch(String methodName, Object[] paramsArray);
}
