/*
 * Turns a Gson JsonElement into a T, and may throw any exception while doing so.
 */
package com.meituan.android.train.retrofit;

import android.support.annotation.Keep;

import com.google.gson.JsonElement;

@Keep
public interface ConvertData<T> {
  T convert(JsonElement input) throws Exception;
}
