/*
 * Supplies a Context and an Rx transformer reusable for observables of any element type.
 */
package com.meituan.android.train.common;

import android.content.Context;

public interface ContextProvider {
    Context getContext();

    <T> rx.Observable.Transformer<T, T> getRxTransformer();
}
