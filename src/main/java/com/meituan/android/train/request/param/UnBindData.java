/*
 * Request body holding only train_source, which is set to the current agent name when each
 * instance is created.
 */
package com.meituan.android.train.request.param;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class UnBindData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("train_source")
    public String trainSource = TrainAgentUtils.getAgentName(); //火车票agentName
}
