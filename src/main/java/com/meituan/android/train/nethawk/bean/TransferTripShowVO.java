/*
 * Serializable @Keep record of a transfer trip: the origin, transfer and destination cities and
 * stations, times, a tag and its colour, and the trains as NativeTrainVO entries. convert() turns
 * it into a TransferTripShowBean in two steps. Gson first copies every field with a matching name.
 * The train list is then rebuilt from each NativeTrainVO.convert() result. Failures are printed
 * and not rethrown.
 */
package com.meituan.android.train.nethawk.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class TransferTripShowVO implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String arriveDate;
    public String arriveTime;
    public String dayDiff;
    public String fromCityName;
    public String fromStationName;
    public String fromStationTelecode;
    /**
     * Legs of the trip; convert replaces the copy Gson makes of this list with converted entries.
     */
    public List<NativeTrainVO> nativeTrainVO;
    public String runTime;
    public String runTimeMinute;
    public String startDate;
    public String startTime;
    public String tag;
    public String tagColor;
    public String toCityName;
    public String toStationName;
    public String toStationTelecode;
    public String transferCityName;
    public String transferStationName;
    public String transferStationTelecode;
    public String transferTakeTime;
    public String transferTakeTimeMinute;

    public TransferTripShowVO() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7f11c47101aba1792764e0f74c17ef3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7f11c47101aba1792764e0f74c17ef3", new Class[0], Void.TYPE);
        }
    }

    /**
     * Matching is done by name as Gson maps it, through a JSON round trip of this object. Fields
     * the bean lacks are dropped, and bean fields with no counterpart keep their defaults.
     */
    public TransferTripShowBean convert() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4340b0a36c7b866330c76c64ee7ece68", 4611686018427387904L, new Class[0], TransferTripShowBean.class)) {
            return (TransferTripShowBean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4340b0a36c7b866330c76c64ee7ece68", new Class[0], TransferTripShowBean.class);
        }
        // This instance is returned only if the code throws before the Gson result is assigned.
        TransferTripShowBean transferTripShowBean = new TransferTripShowBean();
        Gson gson = new Gson();
        try {
            transferTripShowBean = gson.fromJson(gson.toJson(this), TransferTripShowBean.class);
            // Replaces whatever list Gson produced for nativeTrainVO, so a null source list ends
            // up as an empty list, not null.
            transferTripShowBean.nativeTrainVO = new ArrayList();
            if (this.nativeTrainVO != null) {
                // A null element throws here. The catch prints the exception and returns the bean
                // with only the trains converted up to that point.
                for (NativeTrainVO nativeTrainVO : this.nativeTrainVO) {
                    transferTripShowBean.nativeTrainVO.add(nativeTrainVO.convert());
                }
            }
        } catch (Exception e) {
            // The exception is printed and the method goes on to return whatever bean is assigned
            // by then.
            e.printStackTrace();
        }
        return transferTripShowBean;
    }
}
