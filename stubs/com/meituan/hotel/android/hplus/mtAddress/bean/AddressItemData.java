// Stand-in for the host app's delivery-address module (hotel compat address, hplus mtAddress): called members only.
package com.meituan.hotel.android.hplus.mtAddress.bean;

import android.content.Context;

import com.meituan.android.contacts.model.bean.ISelectItemData;
import com.sankuai.pay.model.request.address.Address;

/** An address as a row of a common-info list. */
public class AddressItemData implements ISelectItemData<Address> {
    private Address address;

    public AddressItemData(Address address) {
        this.address = address;
    }

    @Override
    public Address getReal() {
        return address;
    }

    @Override
    public void setReal(Address real) {
        this.address = real;
    }

    @Override
    public CharSequence getKeyInfo(Context context) {
        return address.getName();
    }

    @Override
    public CharSequence getAttachInfo(Context context) {
        return address.getPhoneNumber();
    }

    @Override
    public CharSequence getDetailInfo(Context context) {
        return address.getProvinceName() + " " + address.getCityName() + " " + address.getDistrictName() + " " + address.getAddress();
    }

    @Override
    public CharSequence getId(Context context) {
        return String.valueOf(address.getId());
    }

    @Override
    public boolean enableSelect() {
        return true;
    }

    @Override
    public boolean isInfoComplete() {
        return true;
    }
}
