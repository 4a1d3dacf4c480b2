/*
 * Wraps a TrainPassenger as a picker item, with recommend and barrier flags copied from the
 * passenger when it is built. A barrier item is shown as a fixed marker: a constant key string and
 * the recommend-passenger label. Other items show the name and type, and append the status name in
 * color when the passenger is not validated. Selectability depends on validation, status code and
 * ID type. Identity uses name, ID number and ID type code.
 */
package com.meituan.android.train.request.bean.passenger;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.meituan.android.contacts.model.bean.ISelectItemData;
import com.meituan.android.train.R;

import java.util.Arrays;

@Keep
public class SelfTrainPassengerSelectItem implements ISelectItemData<TrainPassenger> {
    public TrainPassenger passenger;
    private boolean canSupportMultiType; // 是否支持多种证件类型选择

    private boolean mBarrier = false;// 是否是推荐乘机人的栅格化

    private boolean mRecommend = false;// 是否是推荐乘机人


    /**
     * The passenger is dereferenced here, so it must be non-null. mBarrier and mRecommend are read
     * once; a later setReal does not refresh them.
     */
    public SelfTrainPassengerSelectItem(TrainPassenger passenger, boolean canSupportMultiType) {
        this.passenger = passenger;
        this.canSupportMultiType = canSupportMultiType;
        mBarrier = passenger.isBarrier();
        mRecommend = passenger.isRecommend();
    }

    @Override
    public void setReal(TrainPassenger realData) {
        passenger = realData;
    }

    @Override
    public TrainPassenger getReal() {
        return passenger;
    }

    /**
     * A barrier item returns the fixed text "barrier_recommend" instead of a passenger name.
     */
    public CharSequence getKeyInfo(Context context) {
        String name = "";
        if (mBarrier) {
            name = "barrier_recommend";
        } else {
            name = passenger.getPassengerName();
        }
        return name;
    }

    /**
     * For a non-barrier, non-validated passenger with a status, the status name is appended and
     * colored. For example, a type name of length 2 plus two spaces plus a status name of length 3
     * gives start 4 and end 7.
     */
    public CharSequence getAttachInfo(Context context) {
        if (mBarrier) {
            return context.getString(R.string.trip_train_recommend_passenger);
        } else {
            StringBuilder builder = new StringBuilder(passenger.getPassengerTypeName());
            if (!passenger.isValidate()) {
                TrainPassenger.PassengerStatusBean passengerStatus = passenger.getPassengerStatus();
                if (passengerStatus != null) {
                    // 检查状态
                    String recommended = passengerStatus.getName();
                    String finalStr = builder.append("  ").append(recommended).toString();
                    int start = finalStr.length() - recommended.length();
                    int end = finalStr.length();
                    SpannableString span = new SpannableString(finalStr);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.trip_train_wait_check_color));
                    span.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return span;
                }
            }
            // Reached when the passenger is validated or has no status; returns the uncolored type
            // name.
            return builder.toString();
        }
    }

    public CharSequence getDetailInfo(Context context) {
        // 证件类型 + 证件号
        return passenger.getPassengerIdTypeName() + "  " + passenger.getPassengerIdNo();
    }

    public CharSequence getId(Context context) {
        // 证件号
        return passenger.getPassengerIdNo();
    }

    /**
     * True only when (validated, or no status, or status code other than "1" and "4") and
     * (multi-type supported, or ID type "1"). For example, not validated with code "4" gives false
     * even with multi-type on. A validated passenger passes regardless of status.
     */
    public boolean enableSelect() {
        // 不可选：乘机人无效且状态码为 "1" 或 "4"；或不支持多种证件类型且证件类型不为 "1"
        if ((passenger.isValidate() //乘机人有效
                || passenger.getPassengerStatus() == null //无状态信息
                || !TextUtils.equals(passenger.getPassengerStatus().getCode(), "1")
                && !TextUtils.equals(passenger.getPassengerStatus().getCode(), "4"))
                &&
                (!canSupportMultiType && TextUtils.equals(passenger.getPassengerIdTypeCode(), "1")
                        || canSupportMultiType)) {
            return true;
        }
        return false;
    }

    /**
     * TrainPassenger是否完整
     */
    public boolean isInfoComplete() {
        return true;
    }

    /**
     * The barrier and recommend flags are not compared, so a barrier item equals a normal item
     * wrapping a passenger with the same name, ID number and ID type code.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        if (o == this) return true;
        if (o instanceof ISelectItemData) {
            Object obj = ((ISelectItemData) o).getReal();
            TrainPassenger other;
            if (obj != null && obj instanceof TrainPassenger) {
                other = (TrainPassenger) ((ISelectItemData) o).getReal();
                boolean b = TextUtils.equals(passenger.getPassengerIdTypeCode(), other.getPassengerIdTypeCode());
                boolean b1 = TextUtils.equals(passenger.getPassengerName(), other.getPassengerName());
                if (TextUtils.equals(passenger.getPassengerIdNo(), other.getPassengerIdNo()) && b && b1) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, keeping equal items in the same hash bucket.
        return Arrays.hashCode(new String[]{passenger.getPassengerName(), passenger.getPassengerIdNo(), passenger.getPassengerIdTypeCode()});
    }

    public boolean isRecommend() {
        return mRecommend;
    }

    /**
     * Changes only this wrapper's flag; the passenger's own isRecommend value is left as it was.
     */
    public void setRecommend(boolean recommend) {
        mRecommend = recommend;
    }

    /**
     * There is no setter, so this stays at the value read in the constructor.
     */
    public boolean isBarrier() {
        return mBarrier;
    }
}
