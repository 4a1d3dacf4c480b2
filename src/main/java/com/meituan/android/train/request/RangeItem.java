/*
 * Wraps a calendar range given as two date strings, start and finish. Both are stored as passed
 * and turned into epoch milliseconds through DateUtils.parseDate only when the CalendarRange
 * getters are called.
 */
package com.meituan.android.train.request;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.business.calendar.model.CalendarBaseBusiness;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * Class: 由开始和结束时间字符串组成的日历区间
 */
@Keep
public class RangeItem extends CalendarBaseBusiness.CalendarRange implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String finish;
    public String start;

    /**
     * The first argument is start and the second is finish; neither value nor their order is
     * checked here.
     */
    public RangeItem(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "ff55e0fe90a6280a23461ac9b27afb0d", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "ff55e0fe90a6280a23461ac9b27afb0d", new Class[]{String.class, String.class}, Void.TYPE);
            // Returning here leaves start and finish null when construction is redirected.
            return;
        }
        this.start = str;
        this.finish = str2;
    }

    @Override
    public long getStartTime() {
        // Parsed again from the string on every call and never cached, so a later change to start
        // is picked up. The value is DateUtils.parseDate(start).getTimeInMillis().
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "976804319119c23f3f502f97cb358a75", 4611686018427387904L, new Class[0], Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "976804319119c23f3f502f97cb358a75", new Class[0], Long.TYPE)).longValue() : DateUtils.parseDate(this.start).getTimeInMillis();
    }

    @Override
    public long getFinishTime() {
        // Counterpart of getStartTime for finish, also parsed afresh on each call, so assigning
        // finish after construction changes the returned end time.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9fc46bf9c94f199aae0e273a286b8f45", 4611686018427387904L, new Class[0], Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9fc46bf9c94f199aae0e273a286b8f45", new Class[0], Long.TYPE)).longValue() : DateUtils.parseDate(this.finish).getTimeInMillis();
    }
}
