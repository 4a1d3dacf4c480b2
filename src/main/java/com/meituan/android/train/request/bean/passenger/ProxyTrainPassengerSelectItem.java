/*
 * Wraps a TrainPassenger as an ISelectItemData item for the contacts picker, producing the name,
 * type and status text, ID line, selectability and identity the picker shows and compares. For
 * electronic tickets, passengers in state -2, -3 or -5 get colored text. getKeyInfo also reads the
 * global TrainPassengerStore flag, while getAttachInfo does not. enableSelect combines the two
 * constructor capability flags with the passenger's ID type and status code. equals and hashCode
 * both use name, ID number and ID type code, so wrappers around different passenger objects with
 * the same identity match.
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
import com.meituan.android.train.utils.TrainPassengerStore;

import java.util.Arrays;

@Keep
public class ProxyTrainPassengerSelectItem implements ISelectItemData<TrainPassenger> {
    public TrainPassenger passenger;
    /**
     * When true, the -2/-3/-5 state coloring is turned off in both getKeyInfo and getAttachInfo.
     */
    public boolean isPaperTicket;

    private boolean canSupportMultiType; // 是否支持多种证件类型选择

    private boolean canSupportJumpToSubmitOrder; // 是否支持跳转提交页面


    public ProxyTrainPassengerSelectItem(TrainPassenger passenger, boolean isPaperTicket, boolean canSupportMultiType, boolean canSupportJumpToSubmitOrder) {
        this.passenger = passenger;
        this.isPaperTicket = isPaperTicket;
        this.canSupportMultiType = canSupportMultiType;
        this.canSupportJumpToSubmitOrder = canSupportJumpToSubmitOrder;
    }

    /**
     * Replaces the wrapped passenger, so every later getter, equals and hashCode reads the new
     * one; swapping it while the item sits in a hash-based collection changes its hash.
     */
    @Override
    public void setReal(TrainPassenger realData) {
        passenger = realData;
    }

    @Override
    public TrainPassenger getReal() {
        return passenger;
    }

    /**
     * Colors the whole name only when all three hold: electronic ticket,
     * TrainPassengerStore.isEnabled() is false, and state is -2, -3 or -5. In every other case the
     * plain name is returned.
     */
    public CharSequence getKeyInfo(Context context) {
        boolean isEnabled = TrainPassengerStore.isEnabled();
        String name = passenger.getPassengerName();
        if (!isPaperTicket && !isEnabled && (passenger.getState() == -2 || passenger.getState() == -3 || passenger.getState() == -5)) {
            SpannableString spannableString = new SpannableString(name);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.trip_train_submit_order_price_pop_txt)), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        return name;
    }

    /**
     * Unlike getKeyInfo, this ignores the store flag. Any electronic-ticket passenger in state -2,
     * -3 or -5 gets the notice appended.
     */
    public CharSequence getAttachInfo(Context context) {
        StringBuilder builder = new StringBuilder(passenger.getPassengerTypeName());
        if (isPaperTicket || !(passenger.getState() == -2 || passenger.getState() == -3 || passenger.getState() == -5)) {
            return builder.toString();
        }
        // 检查状态
        String recommended = context.getResources().getString(R.string.trip_train_wait_check_notice);
        String finalStr = builder.append("  ").append(recommended).toString();
        // The span covers only the appended notice. For example, a type name of length 2 plus two
        // spaces plus a notice of length 4 gives length 8, start 4 and end 8, so the type name and
        // separator stay uncolored.
        int start = finalStr.length() - recommended.length();
        int end = finalStr.length();
        SpannableString span = new SpannableString(finalStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.trip_train_wait_check_color));
        span.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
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
     * Reduces to (canSupportMultiType or ID type code "1") and (canSupportJumpToSubmitOrder or no
     * status or status code other than "1" and "4"). For example, multi-type off with ID type "2"
     * gives false whatever the status. Jump-to-submit on makes status irrelevant.
     */
    public boolean enableSelect() {
        // 证件类型为 "1"，或支持多种证件类型
        if ((!canSupportMultiType && TextUtils.equals(passenger.getPassengerIdTypeCode(), "1"))
                || canSupportMultiType) {
            // 状态码不为 "1" 和 "4"，或支持跳转提交页面
            if (!canSupportJumpToSubmitOrder && (passenger.getPassengerStatus() == null || !TextUtils.equals(passenger.getPassengerStatus().getCode(), "1") && !TextUtils.equals(passenger.getPassengerStatus().getCode(), "4"))
                    || canSupportJumpToSubmitOrder) {
                return true;
            }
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
     * Because of the getClass check, a proxy item never equals a SelfTrainPassengerSelectItem,
     * even for the same passenger. Among proxy items, only the ID type code, name and ID number
     * are compared; the ticket and capability flags are ignored.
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

    /**
     * Hashes the same three fields equals compares, so equal items share a hash. Arrays.hashCode
     * accepts null elements.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new String[]{passenger.getPassengerName(), passenger.getPassengerIdNo(), passenger.getPassengerIdTypeCode()});
    }


}
