/*
 * Maps document type codes to display names and writes those names onto passengers, either one
 * TrainPassenger or a list of PassengerContactInfo records. Both methods use the same four-way
 * code check, so a new document type must be added to each chain.
 */
package com.meituan.android.train.request.bean.passenger;

import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.request.bean.PassengerContactInfo;

import java.util.List;

public final class TrainPassengerCredentialsType {

    /**
     * Each document type has four constants: a key, a number key, the code compared against
     * passengerIdTypeCode, and the display name that the fill methods write.
     */
    public static final String ID_CARD_TYPE = "IDCard";
    public static final String ID_CARD_NUMBER = "IDCardNumber";
    public static final String ID_CARD_TYPE_CODE = "1";
    public static final String ID_CARD_TYPE_NAME = "二代身份证";

    public static final String PASSPORT_TYPE = "passport";
    public static final String PASSPORT_NUMBER = "passportNumber";
    public static final String PASSPORT_TYPE_CODE = "B";
    public static final String PASSPORT_TYPE_NAME = "护照";

    public static final String HONGKONG_AND_MACAO_PASS_TYPE = "HongKongAndMacaoPass";
    public static final String HONGKONG_AND_MACAO_PASS_NUMBER = "HongKongAndMacaoPassNumber";
    public static final String HONGKONG_AND_MACAO_PASS_TYPE_CODE = "C";
    public static final String HONGKONG_AND_MACAO_PASS_TYPE_NAME = "回乡证";

    public static final String TAIWAN_PASS_TYPE = "TaiwanPass";
    public static final String TAIWAN_PASS_NUMBER = "TaiwanPassNumber";
    public static final String TAIWAN_PASS_TYPE_CODE = "G";
    public static final String TAIWAN_PASS_TYPE_NAME = "台胞证";

    public TrainPassengerCredentialsType() {
    }

    /**
     * Compares with TextUtils.equals, so a null code matches no branch, and an unknown code such
     * as "D" leaves the existing name untouched; trainPassenger itself must not be null.
     */
    public static void fillIdTypeName(TrainPassenger trainPassenger) {
        if (TextUtils.equals(trainPassenger.getPassengerIdTypeCode(), ID_CARD_TYPE_CODE)) {
            trainPassenger.setPassengerIdTypeName(ID_CARD_TYPE_NAME);
        } else if (TextUtils.equals(trainPassenger.getPassengerIdTypeCode(), PASSPORT_TYPE_CODE)) {
            trainPassenger.setPassengerIdTypeName(PASSPORT_TYPE_NAME);
        } else if (TextUtils.equals(trainPassenger.getPassengerIdTypeCode(), HONGKONG_AND_MACAO_PASS_TYPE_CODE)) {
            trainPassenger.setPassengerIdTypeName(HONGKONG_AND_MACAO_PASS_TYPE_NAME);
        } else if (TextUtils.equals(trainPassenger.getPassengerIdTypeCode(), TAIWAN_PASS_TYPE_CODE)) {
            trainPassenger.setPassengerIdTypeName(TAIWAN_PASS_TYPE_NAME);
        }
    }

    /**
     * Returns at once when CollectionUtils2.isEmpty reports the list empty. Otherwise it updates
     * each element in place, so a null element fails with NullPointerException.
     */
    public static void fillIdTypeNames(List<PassengerContactInfo> list) {
        if (CollectionUtils2.isEmpty(list)) {
            return;
        }
        for (PassengerContactInfo passenger : list) {
            // Applies the same mapping as fillIdTypeName to contact records, so the two chains
            // must be kept in step.
            if (TextUtils.equals(passenger.getPassengerIdTypeCode(), ID_CARD_TYPE_CODE)) {
                passenger.setPassengerIdTypeName(ID_CARD_TYPE_NAME);
            } else if (TextUtils.equals(passenger.getPassengerIdTypeCode(), PASSPORT_TYPE_CODE)) {
                passenger.setPassengerIdTypeName(PASSPORT_TYPE_NAME);
            } else if (TextUtils.equals(passenger.getPassengerIdTypeCode(), HONGKONG_AND_MACAO_PASS_TYPE_CODE)) {
                passenger.setPassengerIdTypeName(HONGKONG_AND_MACAO_PASS_TYPE_NAME);
            } else if (TextUtils.equals(passenger.getPassengerIdTypeCode(), TAIWAN_PASS_TYPE_CODE)) {
                passenger.setPassengerIdTypeName(TAIWAN_PASS_TYPE_NAME);
            }
        }
    }
}
