/*
 * Carries the inputs that decide which saved phone number gets filled in: entry type, login type
 * and student flag. isMeituan is not a constructor argument and starts false.
 */
package com.meituan.android.train.ripper.block.submitorder.phone;

public class PhoneState extends SubmitOrderPhoneState {
    public String entryType;
    public boolean isMeituan;
    public boolean isStudent;
    public int loginType;

    public PhoneState(String entryType, boolean isStudent, int loginType) {
        this.entryType = entryType;
        this.isStudent = isStudent;
        this.loginType = loginType;
    }
}
