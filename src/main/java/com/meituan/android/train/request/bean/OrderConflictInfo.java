/*
 * Holds one order-conflict response: a type code, a title, a message and a note for display, a
 * list of conflicting orders each described by a DetailInfosBean, and a list of ActionsBean
 * choices whose actionType holds one of the ACTION_TYPE constants. Every part is Serializable, so
 * the whole tree can be passed as one object, and the nested classes expose plain public fields
 * with no logic.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class OrderConflictInfo implements Serializable {
    /**
     * Values for ActionsBean.actionType, running from -1 for no action up to 3; a code outside
     * this range matches none of them.
     */
    public static final int ACTION_TYPE_GO_TO_HOLD_SEAT = 3;
    public static final int ACTION_TYPE_GO_TO_ORDER_DETAIL = 2;
    public static final int ACTION_TYPE_GO_TO_ORDER_LIST = 1;
    public static final int ACTION_TYPE_SEARCH_OTHER_TRAIN = 0;
    public static final int ACTION_TYPE_DO_NOTHING = -1;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String message;
    private int conflictType;
    private List<DetailInfosBean> detailInfos;
    private List<ActionsBean> actions;
    private String title;
    private String specialNote;

    /**
     * There is no setter for title, so within this class the field is only read.
     */
    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSpecialNote() {
        return specialNote;
    }

    public void setSpecialNote(String specialNote) {
        this.specialNote = specialNote;
    }

    public int getConflictType() {
        return conflictType;
    }

    public void setConflictType(int conflictType) {
        this.conflictType = conflictType;
    }

    public List<DetailInfosBean> getDetailInfos() {
        return detailInfos;
    }

    public void setDetailInfos(List<DetailInfosBean> detailInfos) {
        this.detailInfos = detailInfos;
    }

    public List<ActionsBean> getActions() {
        return actions;
    }

    public void setActions(List<ActionsBean> actions) {
        this.actions = actions;
    }

    public OrderConflictInfo() {
        // When PatchProxy.isSupport reports a patch for this constructor, the call goes to
        // accessDispatch. Otherwise the constructor does nothing, so every field keeps its Java
        // default: null lists, null strings and conflictType 0.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6175763c9acffe4830a3c38de680dfde", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6175763c9acffe4830a3c38de680dfde", new Class[0], Void.TYPE);
        }
    }

    @Keep
    public static class ActionsBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int actionType;
        public String redirectUrl;
        public String title;

        public ActionsBean() {
        }
    }

    @Keep
    public static class DetailInfosBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String arriveTime;
        public String departDate;
        public String detailTitle;
        /**
         * Stored as received; this class does not compute it from departDate or startTime.
         */
        public int diffDay;
        public String fromStationName;
        public long orderId;
        public String orderStatus;
        public List<String> passengers;
        public String startTime;
        public String toStationName;
        public String trainNo;

        public DetailInfosBean() {
        }
    }
}
