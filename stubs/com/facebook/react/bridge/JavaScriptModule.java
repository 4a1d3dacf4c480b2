// Stand-in for React Native's bridge (com.facebook.react), whose JS engine cannot run here:
// the type of a JS module that Java calls into.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
