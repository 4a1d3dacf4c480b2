/*
 * Runs the train passenger checks through CommonInfoCheckStrategy with field keys, the way the
 * edit page looks them up. The ID card check uses the number's final check character, and the name
 * check counts each Chinese character twice.
 */
package com.meituan.android.train.request.bean.passenger;

import com.meituan.android.contacts.strategy.CheckResult;
import com.meituan.android.contacts.strategy.CommonInfoCheckStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The passenger edit page's checks, run as the edit page runs them (by field key). */
@RunWith(RobolectricTestRunner.class)
public class TrainPassengerInfoEditCheckerTest {
    /**
     * The strategy picks the check by field key, and sometimes by a type, such as "IDCard".
     */
    private final CommonInfoCheckStrategy checks = new CommonInfoCheckStrategy(new TrainPassengerInfoEditChecker());

    @Test
    public void idCardNumberWithAWrongCheckCharacterIsRefused() {
        // A final character of X is accepted when it is correct; changing the final character to 1
        // is refused with the message below, and an empty number is refused too.
        assertTrue(checks.check("IDCardNumber", "11010519491231002X", "IDCard").passed);
        CheckResult wrong = checks.check("IDCardNumber", "110105194912310021", "IDCard");
        assertFalse(wrong.passed);
        assertEquals("身份证号码有误", wrong.getMessage(RuntimeEnvironment.getApplication()));
        assertFalse(checks.check("IDCardNumber", "", "IDCard").passed);
    }

    @Test
    public void nameLengthCountsChineseCharactersTwice() {
        // "ab" (length 2) fails and "abc" (3) passes, so three is the minimum. Two Chinese
        // characters count as 4 and pass, while an empty name fails.
        assertFalse(checks.check("name", "ab").passed);
        assertTrue(checks.check("name", "abc").passed);
        assertTrue(checks.check("name", "\u5f20\u4e09").passed);
        assertFalse(checks.check("name", "").passed);
    }
}
