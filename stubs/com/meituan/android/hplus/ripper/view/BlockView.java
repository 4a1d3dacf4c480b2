// Stand-in for the hplus ripper block framework: a ViewLayer written as onCreateView (the view is
// made) and onViewCreated (the view is brought up to date, after each WhiteBoard event).
package com.meituan.android.hplus.ripper.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public interface BlockView extends ViewLayer {
    default View onCreateView(Bundle savedInstanceState, ViewGroup parent) {
        return null;
    }

    default void onViewCreated(View view, Bundle savedInstanceState, ViewGroup parent) {
    }

    @Override
    default View createView(Bundle savedInstanceState, ViewGroup parent) {
        return onCreateView(savedInstanceState, parent);
    }

    @Override
    default void bindView(View view, Bundle savedInstanceState, ViewGroup parent) {
        onViewCreated(view, savedInstanceState, parent);
    }

    default boolean isReady() {
        return true;
    }

    default boolean isInterceptBackPress() {
        return false;
    }
}
