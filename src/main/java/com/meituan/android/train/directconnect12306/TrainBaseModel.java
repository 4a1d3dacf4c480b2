/*
 * Common envelope for results passed between native code and JS: error fields, a typed data
 * payload, status, message and the caller's requestId. Both constructors start in the success
 * state.
 */
package com.meituan.android.train.directconnect12306;

import android.support.annotation.Keep;

import com.dianping.picassocontroller.annotation.PCSModel;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.retrofit.RetrofitException;

@Keep
@PCSModel
// 返回的请求结果模型
public class TrainBaseModel<T> {
    @SerializedName("error_code")
    public String errorCode; // 错误码
    @SerializedName("error_message")
    public String errorMessage; // 错误信息
    public T data;
    public long duration;
    public Exception exception;// Exception用来包裹非标准的错误
    public int status;
    public String message;
    @SerializedName("requestId")
    public String requestId;//用于标示js调用中的javascriptId

    // 默认构造函数，默认为调用成功
    public TrainBaseModel() {
        status = 0;
        requestId = "";
        message = "success";
    }

    /**
     * requestId is first reset to empty and then overwritten, so the passed value, even null,
     * wins.
     */
    public TrainBaseModel(String requestId, Exception e) {
        status = 0;
        this.requestId = "";
        message = "success";
        this.requestId = requestId;
        exception = e;
    }

    /**
     * Replaces any earlier exception with a RetrofitException carrying a fixed message and code
     * -1, passing e along.
     */
    public void generateException(Throwable e) {
        // 统一包装为网络异常提示
        exception = new RetrofitException("您的网络好像不太给力，请稍后再试", e, -1, "");
    }
}
