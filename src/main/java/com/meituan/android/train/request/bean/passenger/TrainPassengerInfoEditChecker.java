/*
 * Validates the fields of a passenger edit form. Each public check method is bound by a
 * CommonInfoCheckerType key to one field and returns a CommonInfoCheckResult: either new
 * CommonInfoCheckResult(true) on success, or a failure built from false, a message, 1 and true.
 * The message is a string resource, except for ID numbers, where it is a message string. Most
 * checks only test that their inputs are non-empty, with TextUtils.isEmpty treating null and ""
 * alike, and several two-argument checks fail when either argument is empty. The name check
 * measures a weighted length through getWordCount, and the ID number check delegates to
 * AreaSelectorController.
 */
package com.meituan.android.train.request.bean.passenger;

import android.text.TextUtils;

import com.meituan.android.contacts.strategy.CommonInfoCheckerCategory;
import com.meituan.android.contacts.strategy.CommonInfoCheckerType;
import com.meituan.android.contacts.strategy.CommonInfoCheckResult;
import com.meituan.android.contacts.utils.AreaSelectorController;
import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Keeps no instance state; the only field is the static changeQuickRedirect, which every method
 * passes to its PatchProxy guard, so instances can be shared or recreated freely.
 */
@CommonInfoCheckerCategory
public class TrainPassengerInfoEditChecker {
    /**
     * Static and shared by all instances; each method hands it to PatchProxy.isSupport to decide
     * whether the call is redirected instead of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TrainPassengerInfoEditChecker() {
        // When PatchProxy reports a redirect for the constructor, accessDispatch is invoked;
        // otherwise construction does nothing else.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d67a0958076930d631ae46617ef7aaf5",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d67a0958076930d631ae46617ef7aaf5", new Class[0], void.class);
        }
    }

    /**
     * Accepts a name only if its weighted length from getWordCount lies between 3 and 30
     * inclusive; empty, null and out-of-range names all fail with the same input_right_name
     * message.
     */
    @CommonInfoCheckerType(value = "name")
    public CommonInfoCheckResult checkName(String category) {
        // If PatchProxy.isSupport answers true, the result of accessDispatch is returned and none
        // of the checks below run; the same guard pattern opens every method in this class.
        if (PatchProxy.isSupport(new Object[]{category}, this, changeQuickRedirect, false,
                "87869ec74afece973f8d3312cf208547", 4611686018427387904L, new Class[]{String.class},
                CommonInfoCheckResult.class)) {
            return (CommonInfoCheckResult) PatchProxy.accessDispatch(new Object[]{category}, this,
                    changeQuickRedirect, false, "87869ec74afece973f8d3312cf208547", new Class[]{String.class},
                    CommonInfoCheckResult.class);
        }
        CommonInfoCheckResult commonInfoCheckResult;
        // Null and "" are caught here, before getWordCount, which would throw on a null argument
        // because it calls replaceAll on it.
        if (TextUtils.isEmpty(category)) {
            commonInfoCheckResult = new CommonInfoCheckResult(false, R.string.trip_train_contacts_input_right_name,
                    1, true);
        } else {
            int length = getWordCount(category);
            // Example: "Al" weighs 2 and fails; two CJK characters weigh 4 and pass; fifteen CJK
            // characters weigh 30 and pass, while sixteen weigh 32 and fail.
            if (length < 3 || length > 30) {
                commonInfoCheckResult = new CommonInfoCheckResult(false, R.string.trip_train_contacts_input_right_name,
                        1, true);
            } else {
                commonInfoCheckResult = new CommonInfoCheckResult(true);
            }
        }
        return commonInfoCheckResult;
    }

    // Characters outside the single-byte range count as two
    private int getWordCount(String content) {
        // Only checkName calls this method, and it does so after its emptiness check, so content
        // is non-null here.
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false,
                "9800433e76ce3a317563866127a81d3a", 4611686018427387904L, new Class[]{String.class},
                Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false,
                    "9800433e76ce3a317563866127a81d3a", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // Every character outside \x00-\xff is replaced by the two characters "**", so the length
        // of the result counts it twice; for example "Zhang三" becomes "Zhang**", length 7.
        return content.replaceAll("[^\\x00-\\xff]", "**").length();
    }

    /**
     * Rejects a null number with the cannot_null resource; any other value, including "", is
     * judged by AreaSelectorController.checkIdCardNumber, whose non-empty return string becomes
     * the failure message itself.
     */
    @CommonInfoCheckerType(value = "IDCardNumber")
    public CommonInfoCheckResult checkIDCardNumber(String number, String areaTag) {
        String AreaResult;
        CommonInfoCheckResult commonInfoCheckResult;
        if (PatchProxy.isSupport(new Object[]{number, areaTag}, this, changeQuickRedirect, false,
                "a0d7dbac2e35798fd6b5a1ce6d900047", 4611686018427387904L, new Class[]{String.class,
                String.class}, CommonInfoCheckResult.class)) {
            return (CommonInfoCheckResult) PatchProxy.accessDispatch(new Object[]{number, areaTag}, this,
                    changeQuickRedirect, false, "a0d7dbac2e35798fd6b5a1ce6d900047", new Class[]{String.class, String
                    .class}, CommonInfoCheckResult.class);
        }
        // Null gets its own message here and never reaches AreaSelectorController.
        if (number == null) {
            return new CommonInfoCheckResult(false, R.string.trip_hplus_contacts_identity_card_number_cannot_null,
                    1, true);
        }
        // The checker signals validity with an empty or null string and an error with its text,
        // which is passed through unchanged via the String form of the CommonInfoCheckResult
        // constructor.
        if (!TextUtils.isEmpty(AreaResult = AreaSelectorController.checkIdCardNumber(number))) {
            commonInfoCheckResult = new CommonInfoCheckResult(false, AreaResult, 1,
                    true);
        } else {
            commonInfoCheckResult = new CommonInfoCheckResult(true);
        }
        return commonInfoCheckResult;
    }

    /**
     * Checks only that the passport number is non-empty; the same rule and the same
     * input_right_card_number message are used by the Hong Kong/Macao and Taiwan pass checks
     * below.
     */
    @CommonInfoCheckerType(value = "passportNumber")
    public CommonInfoCheckResult checkPassportNumber(String category, String areaTag) {
        if (PatchProxy.isSupport(new Object[]{category, areaTag}, this, changeQuickRedirect, false,
                "df605969dac6408d128cc0b33551ce05", 4611686018427387904L, new Class[]{String.class,
                String.class}, CommonInfoCheckResult.class)) {
            return (CommonInfoCheckResult) PatchProxy.accessDispatch(new Object[]{category, areaTag}, this,
                    changeQuickRedirect, false, "df605969dac6408d128cc0b33551ce05", new Class[]{String.class, String
                    .class}, CommonInfoCheckResult.class);
        }
        return TextUtils.isEmpty(category) ? new CommonInfoCheckResult(false,
                R.string.trip_train_contacts_input_right_card_number, 1, true) : new
                CommonInfoCheckResult(true);
    }

    /**
     * Identical rule to checkPassportNumber, bound to the HongKongAndMacaoPassNumber key.
     */
    @CommonInfoCheckerType(value = "HongKongAndMacaoPassNumber")
    public CommonInfoCheckResult checkHONGKONGAndMACAOPassNumber(String category, String areaTag) {
        if (PatchProxy.isSupport(new Object[]{category, areaTag}, this, changeQuickRedirect, false,
                "2242622705e0ad70d2aca04a91b1f3d2", 4611686018427387904L, new Class[]{String.class,
                String.class}, CommonInfoCheckResult.class)) {
            return (CommonInfoCheckResult) PatchProxy.accessDispatch(new Object[]{category, areaTag}, this,
                    changeQuickRedirect, false, "2242622705e0ad70d2aca04a91b1f3d2", new Class[]{String.class, String
                    .class}, CommonInfoCheckResult.class);
        }
        return TextUtils.isEmpty(category) ? new CommonInfoCheckResult(false,
                R.string.trip_train_contacts_input_right_card_number, 1, true) : new
                CommonInfoCheckResult(true);
    }

    /**
     * Identical rule to checkPassportNumber, bound to the TaiwanPassNumber key.
     */
    @CommonInfoCheckerType(value = "TaiwanPassNumber")
    public CommonInfoCheckResult checkTAIWANPassNumber(String category, String areaTag) {
        if (PatchProxy.isSupport(new Object[]{category, areaTag}, this, changeQuickRedirect, false,
                "6b1486e8181d3e057e1ba5fb31e2459e", 4611686018427387904L, new Class[]{String.class,
                String.class}, CommonInfoCheckResult.class)) {
            return (CommonInfoCheckResult) PatchProxy.accessDispatch(new Object[]{category, areaTag}, this,
                    changeQuickRedirect, false, "6b1486e8181d3e057e1ba5fb31e2459e", new Class[]{String.class, String
                    .class}, CommonInfoCheckResult.class);
        }
        return TextUtils.isEmpty(category) ? new CommonInfoCheckResult(false,
                R.string.trip_train_contacts_input_right_card_number, 1, true) : new
                CommonInfoCheckResult(true);
    }

    /**
     * Requires both the province and the school name; if either one is empty the failure carries
     * the province message.
     */
    @CommonInfoCheckerType(value = "schoolProvince")
    public CommonInfoCheckResult checkSchoolProvice(String province, String schoolName) {
        if (PatchProxy.isSupport(new Object[]{province, schoolName}, this, changeQuickRedirect, false,
                "57cbcc5bb34b064c9f8807d7d923c511", 4611686018427387904L, new Class[]{String.class,
                String.class}, CommonInfoCheckResult.class)) {
            return (CommonInfoCheckResult) PatchProxy.accessDispatch(new Object[]{province, schoolName}, this,
                    changeQuickRedirect, false, "57cbcc5bb34b064c9f8807d7d923c511", new Class[]{String.class, String
                    .class}, CommonInfoCheckResult.class);
        }
        return TextUtils.isEmpty(province) || TextUtils.isEmpty(schoolName) ? new CommonInfoCheckResult(false,
                R.string.trip_hplus_contacts_school_province_cannot_null, 1, true) :
                new CommonInfoCheckResult(true);
    }

    /**
     * Tests the same pair as checkSchoolProvince but reports the school-name message, so an empty
     * province also fails this field.
     */
    @CommonInfoCheckerType(value = "schoolName")
    public CommonInfoCheckResult checkSchoolName(String province, String schoolName) {
        if (PatchProxy.isSupport(new Object[]{province, schoolName}, this, changeQuickRedirect, false,
                "e539a387cfdac195aad157b5c23350ea", 4611686018427387904L, new Class[]{String.class,
                String.class}, CommonInfoCheckResult.class)) {
            return (CommonInfoCheckResult) PatchProxy.accessDispatch(new Object[]{province, schoolName}, this,
                    changeQuickRedirect, false, "e539a387cfdac195aad157b5c23350ea", new Class[]{String.class, String
                    .class}, CommonInfoCheckResult.class);
        }
        return TextUtils.isEmpty(schoolName) || TextUtils.isEmpty(province) ? new CommonInfoCheckResult(false,
                R.string.trip_hplus_contacts_school_name_cannot_null, 1, true) : new
                CommonInfoCheckResult(true);
    }

    /**
     * Single-argument check that only requires a non-empty student number.
     */
    @CommonInfoCheckerType(value = "studentNumber")
    public CommonInfoCheckResult checkSchcoolNum(String schoolnum) {
        if (PatchProxy.isSupport(new Object[]{schoolnum}, this, changeQuickRedirect, false,
                "c91af86dc3db1e1c6ec77f63ae4753a5", 4611686018427387904L, new Class[]{String.class},
                CommonInfoCheckResult.class)) {
            return (CommonInfoCheckResult) PatchProxy.accessDispatch(new Object[]{schoolnum}, this,
                    changeQuickRedirect, false, "c91af86dc3db1e1c6ec77f63ae4753a5", new Class[]{String.class},
                    CommonInfoCheckResult.class);
        }
        return TextUtils.isEmpty(schoolnum) ? new CommonInfoCheckResult(false,
                R.string.trip_hplus_contacts_school_number_cannot_null, 1, true) : new
                CommonInfoCheckResult(true);
    }

    /**
     * Fails with the from-station message unless both stations are non-empty.
     */
    @CommonInfoCheckerType(value = "fromStation")
    public CommonInfoCheckResult checkFromStation(String fromStation, String toStation) {
        if (PatchProxy.isSupport(new Object[]{fromStation, toStation}, this, changeQuickRedirect, false,
                "510b741bccda2257a5ea7514e5d126e5", 4611686018427387904L, new Class[]{String.class,
                String.class}, CommonInfoCheckResult.class)) {
            return (CommonInfoCheckResult) PatchProxy.accessDispatch(new Object[]{fromStation, toStation}, this,
                    changeQuickRedirect, false, "510b741bccda2257a5ea7514e5d126e5", new Class[]{String.class, String
                    .class}, CommonInfoCheckResult.class);
        }
        return TextUtils.isEmpty(fromStation) || TextUtils.isEmpty(toStation) ? new CommonInfoCheckResult(false,
                R.string.trip_hplus_contacts_cheap_from_cannot_null, 1, true) : new
                CommonInfoCheckResult(true);
    }

    /**
     * Mirrors checkFromStation with the arguments in the opposite order and the to-station
     * message, so one missing station makes both station fields fail.
     */
    @CommonInfoCheckerType(value = "toStation")
    public CommonInfoCheckResult checkToStation(String toStation, String fromStation) {
        if (PatchProxy.isSupport(new Object[]{toStation, fromStation}, this, changeQuickRedirect, false,
                "c15f94872d5d56143a14a4b554b5c3c2", 4611686018427387904L, new Class[]{String.class,
                String.class}, CommonInfoCheckResult.class)) {
            return (CommonInfoCheckResult) PatchProxy.accessDispatch(new Object[]{toStation, fromStation}, this,
                    changeQuickRedirect, false, "c15f94872d5d56143a14a4b554b5c3c2", new Class[]{String.class, String
                    .class}, CommonInfoCheckResult.class);
        }
        return TextUtils.isEmpty(toStation) || TextUtils.isEmpty(fromStation) ? new CommonInfoCheckResult(false,
                R.string.trip_hplus_contacts_cheap_to_cannot_null, 1, true) : new
                CommonInfoCheckResult(true);
    }

    /**
     * Fails with the card_type_is_null message when either cardtype or faceImages is empty.
     */
    @CommonInfoCheckerType(value = "cardType")
    public CommonInfoCheckResult checkCardType(String cardtype, String faceImages) {
        if (PatchProxy.isSupport(new Object[]{cardtype, faceImages}, this, changeQuickRedirect, false,
                "172de04c5071bb7881db461698cb90c8", 4611686018427387904L, new Class[]{String.class,
                String.class}, CommonInfoCheckResult.class)) {
            return (CommonInfoCheckResult) PatchProxy.accessDispatch(new Object[]{cardtype, faceImages}, this,
                    changeQuickRedirect, false, "172de04c5071bb7881db461698cb90c8", new Class[]{String.class, String
                    .class}, CommonInfoCheckResult.class);
        }
        return TextUtils.isEmpty(cardtype) || TextUtils.isEmpty(faceImages) ? new CommonInfoCheckResult(false,
                R.string.trip_hplus_contacts_card_type_is_null, 1, true) : new
                CommonInfoCheckResult(true);
    }

    /**
     * Fails with the passenger_type_is_null message when either passengerType or faceimageUrl is
     * empty.
     */
    @CommonInfoCheckerType(value = "passengerType")
    public CommonInfoCheckResult checkPassengerType(String passengerType, String faceimageUrl) {
        if (PatchProxy.isSupport(new Object[]{passengerType, faceimageUrl}, this, changeQuickRedirect, false,
                "7efd3b902b71e13c0c5223fd487f0b04", 4611686018427387904L, new Class[]{String.class,
                String.class}, CommonInfoCheckResult.class)) {
            return (CommonInfoCheckResult) PatchProxy.accessDispatch(new Object[]{passengerType, faceimageUrl}, this,
                    changeQuickRedirect, false, "7efd3b902b71e13c0c5223fd487f0b04", new Class[]{String.class, String
                    .class}, CommonInfoCheckResult.class);
        }
        return TextUtils.isEmpty(passengerType) || TextUtils.isEmpty(faceimageUrl) ? new CommonInfoCheckResult(false,
                R.string.trip_hplus_contacts_passenger_type_is_null, 1, true) : new
                CommonInfoCheckResult(true);
    }

    /**
     * Fails when either enterSchoolYear or preferenceTrain is empty.
     */
    @CommonInfoCheckerType(value = "schoolYear")
    public CommonInfoCheckResult checkEnterSchoolYear(String enterSchoolYear, String preferenceTrain) {
        if (PatchProxy.isSupport(new Object[]{enterSchoolYear, preferenceTrain}, this, changeQuickRedirect, false,
                "0d8ea327a1caef88236430d410d513d5", 4611686018427387904L, new Class[]{String.class,
                String.class}, CommonInfoCheckResult.class)) {
            return (CommonInfoCheckResult) PatchProxy.accessDispatch(new Object[]{enterSchoolYear, preferenceTrain},
                    this, changeQuickRedirect, false, "0d8ea327a1caef88236430d410d513d5", new Class[]{String.class,
                    String.class}, CommonInfoCheckResult.class);
        }
        return TextUtils.isEmpty(enterSchoolYear) || TextUtils.isEmpty(preferenceTrain) ? new CommonInfoCheckResult
                (false, R.string.trip_hplus_contacts_enter_school_year_is_null, 1,
                true) : new CommonInfoCheckResult(true);
    }


    /**
     * Fails when either schoolDuration or trainCode is empty, reporting the same
     * enter_school_year_is_null message as checkEnterSchoolYear.
     */
    @CommonInfoCheckerType(value = "schoolDuration")
    public CommonInfoCheckResult checkSchoolDuration(String schoolDuration, String trainCode) {
        if (PatchProxy.isSupport(new Object[]{schoolDuration, trainCode}, this, changeQuickRedirect, false,
                "88a8ff32686a745058a04d534bccee1d", 4611686018427387904L, new Class[]{String.class,
                String.class}, CommonInfoCheckResult.class)) {
            return (CommonInfoCheckResult) PatchProxy.accessDispatch(new Object[]{schoolDuration, trainCode}, this,
                    changeQuickRedirect, false, "88a8ff32686a745058a04d534bccee1d", new Class[]{String.class, String
                    .class}, CommonInfoCheckResult.class);
        }
        return (TextUtils.isEmpty(schoolDuration) || TextUtils.isEmpty(trainCode)) ? new CommonInfoCheckResult(false,
                R.string.trip_hplus_contacts_enter_school_year_is_null, 1, true) : new
                CommonInfoCheckResult(true);
    }
}
