/*
 * Serializable, Gson-named holder of three statistic ids for a voucher: activity group, strategy
 * and activity. All three are set once through the constructor.
 */
package com.meituan.android.train.request.param;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class VoucherStatisticBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("activity_group_id")
    public String activityGroupId;

    @SerializedName("strategy_id")
    public String strategyId;

    @SerializedName("activity_id")
    public String activityId;

    public VoucherStatisticBean(String activityGroupId, String strategyId, String activityId) {
        this.activityGroupId = activityGroupId;
        this.strategyId = strategyId;
        this.activityId = activityId;
    }
}
