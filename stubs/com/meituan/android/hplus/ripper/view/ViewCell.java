// Stand-in for the hplus ripper block framework: another name of the block's view (RipperView), for
// a view that can be made ahead of time and kept.
package com.meituan.android.hplus.ripper.view;

public interface ViewCell extends RipperView {
    default boolean isPreloadable() {
        return false;
    }

    default boolean shouldRetainView() {
        return false;
    }
}
