/*
 * View model shared by PhoneBlock and PhoneView, adding the current phone number.
 */
package com.meituan.android.train.ripper.block.submitorder.phone;

import com.meituan.android.train.base.ripper.block.ViewModel;

public class SubmitOrderPhoneState extends ViewModel {
    public String phoneNumber;
}
