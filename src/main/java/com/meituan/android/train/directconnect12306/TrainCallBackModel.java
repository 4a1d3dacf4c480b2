/*
 * Groups a result model, a JS bridge callback and a JSON object in one holder with no behaviour of
 * its own.
 */
package com.meituan.android.train.directconnect12306;

import android.support.annotation.Keep;

import com.dianping.picassocontroller.bridge.JsCallback;

import org.json.JSONObject;

/**
 * 回调使用的参数
 */
@Keep
public class TrainCallBackModel<T> {
    public TrainBaseModel<T> data;
    public JsCallback callback;
    public JSONObject response;
}
