// Stand-in for React Native's bridge (com.facebook.react), whose JS engine cannot run here:
// the owner of a React instance; its context exists once the page is attached.
package com.facebook.react;

import com.facebook.react.bridge.ReactContext;

public class ReactInstanceManager {
    private final ReactContext context;

    public ReactInstanceManager(ReactContext context) {
        this.context = context;
    }

    public ReactContext getCurrentReactContext() {
        return context;
    }
}
