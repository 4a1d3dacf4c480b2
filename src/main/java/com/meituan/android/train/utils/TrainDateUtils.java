/*
 * Two static helpers for train dates. One checks whether a date string lies in any of a list of
 * inclusive ranges, using plain string comparison. The other moves a Calendar by a day offset and
 * formats it with a text suffix.
 */
package com.meituan.android.train.utils;

import com.meituan.android.train.request.RangeItem;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;
import java.util.List;

public final class TrainDateUtils {
    public static ChangeQuickRedirect patchRedirect;

    public TrainDateUtils() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8b3b4158c33e2691ecfd3469e56ff25d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8b3b4158c33e2691ecfd3469e56ff25d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Compares strings lexicographically, which follows date order only when str and every bound
     * share one fixed-width format such as yyyy-MM-dd. Both bounds are inclusive, so a str equal
     * to start or to finish matches. A null or empty list returns false, and a null str with a
     * non-empty list throws NullPointerException.
     */
    public static boolean isDateInRanges(String str, List<RangeItem> list) {
        if (PatchProxy.isSupport(new Object[]{str, list}, null, patchRedirect, true, "1401bce02fbfdfce5c77b2e8b3fac26d", 4611686018427387904L, new Class[]{String.class, List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str, list}, null, patchRedirect, true, "1401bce02fbfdfce5c77b2e8b3fac26d", new Class[]{String.class, List.class}, Boolean.TYPE)).booleanValue();
        } else if (CollectionUtils2.isEmpty(list)) {
            return false;
        } else {
            for (RangeItem rangeItem : list) {
                if (str.compareTo(rangeItem.start) >= 0 && str.compareTo(rangeItem.finish) <= 0) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Adds str2 days to the caller's Calendar in place and returns the formatted date, a space,
     * then str; field 5 is the day of month, and add carries over into months and years. A
     * non-integer str2 makes parseInt throw before the calendar changes, and "" is returned.
     */
    public static String formatDateWithOffset(Calendar calendar, String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{calendar, str, str2}, null, patchRedirect, true, "81b937629fbfe92bed9a261c04f1c3df", 4611686018427387904L, new Class[]{Calendar.class, String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{calendar, str, str2}, null, patchRedirect, true, "81b937629fbfe92bed9a261c04f1c3df", new Class[]{Calendar.class, String.class, String.class}, String.class);
        }
        try {
            calendar.add(5, Integer.parseInt(str2));
            return String.format("%s %s", DateUtils.formatDate(calendar), str);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
