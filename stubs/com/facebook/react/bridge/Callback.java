// Stand-in for React Native's bridge (com.facebook.react), whose JS engine cannot run here:
// a JS function that Java calls back once.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
