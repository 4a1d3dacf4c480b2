/*
 * Gson-parsed record for one list entry, carrying station counts, a stations type and a single
 * train read from the key train. The first call to getTrains turns that single train into a
 * one-element list of TrainInfo, and later calls return the same list. The class is Serializable.
 */
package com.meituan.android.train.adjustticket;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.nethawk.bean.NativeTrainVO;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class TrainAdjustTicketItemBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("train")
    public NativeTrainVO tempTrains;
    @SerializedName("backMoreStations")
    private int backMoreStations;
    @SerializedName("frontMoreStations")
    private int frontMoreStations;
    @SerializedName("repairStations")
    private int repairStations;
    /**
     * Has no SerializedName, so a JSON key named trains fills it directly; getTrains then returns
     * that list and ignores tempTrains.
     */
    private List<TrainListResult.TrainInfo> trains;
    @SerializedName("stationsType")
    private int stationsType;

    public TrainAdjustTicketItemBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f07a0dc309b1579dfeadd177b3d91100", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f07a0dc309b1579dfeadd177b3d91100", new Class[0], Void.TYPE);
            return;
        }
        // Gson calls this no-arg constructor before filling fields, so these zeros remain only for
        // keys missing from the JSON.
        this.frontMoreStations = 0;
        this.backMoreStations = 0;
        this.repairStations = 0;
    }

    public int getFrontMoreStations() {
        return this.frontMoreStations;
    }

    public int getBackMoreStations() {
        return this.backMoreStations;
    }

    public int getRepairStations() {
        return this.repairStations;
    }

    public int getStationsType() {
        return this.stationsType;
    }

    public List<TrainListResult.TrainInfo> getTrains() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d92d2c5a41027b95be1bc47de4ccf5d3", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d92d2c5a41027b95be1bc47de4ccf5d3", new Class[0], List.class);
        } else if (this.trains == null) {
            this.trains = new ArrayList();
            if (this.tempTrains != null) {
                this.trains.clear();
                this.trains.add(this.tempTrains.convert());
            }
            return this.trains;
        } else {
            return this.trains;
        }
    }
}
