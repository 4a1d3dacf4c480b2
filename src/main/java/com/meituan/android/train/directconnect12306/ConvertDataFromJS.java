/*
 * Defines a generic contract converting a Gson JSON tree into type T.
 */
package com.meituan.android.train.directconnect12306;

import android.support.annotation.Keep;

import com.google.gson.JsonElement;

@Keep
public interface ConvertDataFromJS<T> {
    /**
     * Implementations may throw any checked exception on unusable JSON.
     */
    T convertData(JsonElement json) throws Exception;
}
