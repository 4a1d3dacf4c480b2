// Stand-in for the hplus ripper block framework (no registry serves it): the view of a block.
package com.meituan.android.hplus.ripper.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * createView makes the block's view inside its container; bindView (after each WhiteBoard event)
 * brings it up to date, through updateView.
 */
public interface ViewLayer {
    default View createView(Bundle savedInstanceState, ViewGroup parent) {
        return null;
    }

    default void bindView(View view, Bundle savedInstanceState, ViewGroup parent) {
        updateView(view, savedInstanceState, parent);
    }

    default void updateView(View view, Bundle savedInstanceState, ViewGroup parent) {
    }

    default boolean isVisible() {
        return true;
    }

    default boolean isViewReusable() {
        return true;
    }

    default boolean isEnabled() {
        return true;
    }

    default boolean isActive() {
        return true;
    }
}
