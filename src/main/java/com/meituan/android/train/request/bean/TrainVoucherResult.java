/*
 * Holds one voucher as read by Gson, with the dealtype key mapped to dealType, and decides whether
 * it can be applied to an amount. Amounts are integer hundredths of a yuan and times are epoch
 * seconds, and both are scaled before any comparison. canUse turns a yuan sum into hundredths and,
 * depending on promotionType, may call usable(), which checks the used flag and the time window in
 * milliseconds. Each non-trivial method first asks PatchProxy whether a replacement is registered
 * and, if so, returns that replacement's result instead of running its own body.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.time.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * Des:TrainVoucherResult
 * actually,a voucher info
 */
@Keep
public class TrainVoucherResult implements Serializable{
    /**
     * Static hook handed to each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Seconds-to-milliseconds factor, used by hasBegin.
     */
    private static final int ONE_THOUSAND = 1000;
    /**
     * Divides hundredths down to whole yuan in getValueByYuan, and multiplies a yuan sum up to
     * hundredths in canUse.
     */
    private static final int ONE_100 = 100;
    private String deadlineDesc;
    private String code;
    @SerializedName("dealtype")
    private String dealType;
    private String type;
    /**
     * Face value in hundredths of a yuan.
     */
    private long value;
    /**
     * Threshold in hundredths that canUse compares against for promotionType 1.
     */
    private long minMoney;
    /**
     * beginTime and endTime are epoch seconds; usable and hasBegin multiply them by 1000 before
     * comparing them with the clock.
     */
    private long beginTime;//实际有效时间
    private long endTime;//实际截至时间
    private long orderId;
    private long useTime;
    /**
     * isUsed reports true exactly when this is -1.
     */
    private int used;//优惠券状态 -1为非可用
    private int usedBy;
    private String title;
    private String description;
    private boolean appOnly;
    private String comment;//备注
    /**
     * Numeric text that getPlatformLimit parses into the bitmask read by VoucherPlatformLimit.
     */
    private String platformLimit;//平台限制
    private String business;//券所属的业务类型
    private String activeRuleDesc;
    private int expired;
    private int issueTime;
    private boolean checked;
    private int promotionType;
    private int voucherType;
    private String requirementDesc;
    private String endTimeDesc;

    public TrainVoucherResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4d2d0aafeb67b746742d49c3fef8197", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4d2d0aafeb67b746742d49c3fef8197", new Class[0], void.class);
        }
    }

    public int getExpired() {
        return expired;
    }

    /**
     * Any parse exception, from null, empty or non-numeric text, yields 0, and
     * VoucherPlatformLimit.allPlatform reports 0 as true; for example "5" gives 5 and "abc" gives
     * 0.
     */
    public int getPlatformLimit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b23fb0593d94b70822f24c0c7b56d73", 4611686018427387904L, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b23fb0593d94b70822f24c0c7b56d73", new Class[0], int.class);
        }
        int multiP;
        try {
            multiP = Integer.parseInt(platformLimit);
        } catch (Exception e) {
            multiP = 0;
        }
        return multiP;
    }

    public String getActiveRuleDesc() {
        return activeRuleDesc;
    }

    public int getIssueTime() {
        return issueTime;
    }

    /**
     * 获取优惠券码
     *
     * @return 优惠券码
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 获取dealType
     *
     * @return dealType
     */
    public String getDealType() {
        return dealType;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * 获取type
     *
     * @return type
     */
    public String getType() {
        return type;
    }

    public long getMinMoney() {
        return minMoney;
    }

    /**
     * 获取title
     *
     * @return title
     */
    public String getTitle() {
        return title;
    }

    public long getValue() {
        return value;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getUseTime() {
        return useTime;
    }

    public boolean isAppOnly() {
        return appOnly;
    }

    public int getUsedBy() {
        return usedBy;
    }

    public String getComment() {
        return comment;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getDescription() {
        return description;
    }

    public String getBusiness() {
        return business;
    }

    public int getVoucherType() {
        return voucherType;
    }

    /**
     * True only when used equals -1; any other value, including 0, counts as not used.
     */
    public boolean isUsed() {
        return used==-1;
    }

    /**
     * 是否可用
     */
    public boolean usable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e50302d0a3035458b44e9e0521b6209", 4611686018427387904L, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e50302d0a3035458b44e9e0521b6209", new Class[0], boolean.class);
        }
        long now = TimeUtils.currentTimeMillis();
        return !isUsed() && beginTime * 1000 < now && now < endTime * 1000;
    }

    /**
     * 获取金额,单位:元
     *
     * @return value 优惠券金额,单位:元
     */
    public long getValueByYuan() {
        // Integer division truncates: value 1550 returns 15, and value 99 returns 0.
        return value / ONE_100;
    }

    /**
     * True once the system clock is strictly past beginTime in milliseconds; unlike usable, it
     * ignores endTime and the used flag.
     */
    public boolean hasBegin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8aa5697b14794666adb45fa70d6bd681", 4611686018427387904L, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8aa5697b14794666adb45fa70d6bd681", new Class[0], boolean.class);
        }
         long now = System.currentTimeMillis();
        return now > beginTime * ONE_THOUSAND;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public String getRequirementDesc() {
        return requirementDesc;
    }

    public String getDeadlineDesc() {
        return deadlineDesc;
    }

    public String getEndTimeDesc() {
        return endTimeDesc;
    }

    /**
     * sum is in yuan and is truncated to hundredths, so 12.5 becomes 1250; any sum below 0.01
     * becomes 0 and fails every branch.
     */
    public boolean canUse(double sum) {
        if (PatchProxy.isSupport(new Object[]{new Double(sum)}, this, changeQuickRedirect, false, "6bf5c407144769142107dd1b2be74d50", 4611686018427387904L, new Class[]{double.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Double(sum)}, this, changeQuickRedirect, false, "6bf5c407144769142107dd1b2be74d50", new Class[]{double.class}, boolean.class);
        } else {
	        long total = (long) (sum * ONE_100);
	        // promotionType 0 looks only at the expired field, not at the time window or the used
	        // flag.
	        if (promotionType == 0) {
	            return expired == 0 && total>0;
	        } else if (promotionType == 1) {
	            // With minMoney 1000, sum 8.0 gives 800 and fails, while sum 12.5 gives 1250 and
	            // passes.
	            return usable() && total >= minMoney && total>0;
	        } else {
	            // Any other promotionType needs only usability and a positive amount.
	            return usable() && total>0;
	        }
        }
    }
}
