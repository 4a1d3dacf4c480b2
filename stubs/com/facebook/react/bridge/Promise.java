// Stand-in for React Native's bridge (com.facebook.react), whose JS engine cannot run here:
// a JS promise that Java settles.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String message, Throwable error);
}
