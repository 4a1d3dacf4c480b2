// Stand-in for the host app's delivery-address module (hotel compat address, hplus mtAddress): called members only.
package com.meituan.hotel.android.hplus.mtAddress.strategy;

import android.text.TextUtils;

import com.meituan.android.contacts.strategy.CommonInfoCheckResult;
import com.meituan.android.contacts.strategy.CommonInfoCheckerCategory;
import com.meituan.android.contacts.strategy.CommonInfoCheckerType;

/** The checks of an address's fields. */
@CommonInfoCheckerCategory
public class AddressChecker {
    @CommonInfoCheckerType("name")
    public CommonInfoCheckResult checkName(String name) {
        return TextUtils.isEmpty(name) ? new CommonInfoCheckResult(false, "请填写收货人姓名", 1, true) : new CommonInfoCheckResult(true);
    }

    @CommonInfoCheckerType("phone")
    public CommonInfoCheckResult checkPhone(String phone) {
        return phone == null || !phone.matches("1\\d{10}") ? new CommonInfoCheckResult(false, "请填写11位手机号码", 1, true)
                : new CommonInfoCheckResult(true);
    }

    @CommonInfoCheckerType("address")
    public CommonInfoCheckResult checkArea(String province, String city, String district, String zipcode) {
        return TextUtils.isEmpty(province) || TextUtils.isEmpty(city) ? new CommonInfoCheckResult(false, "请选择所在地区", 1, true)
                : new CommonInfoCheckResult(true);
    }

    @CommonInfoCheckerType("detailAddress")
    public CommonInfoCheckResult checkDetail(String detail) {
        return TextUtils.isEmpty(detail) ? new CommonInfoCheckResult(false, "请填写详细地址", 1, true) : new CommonInfoCheckResult(true);
    }
}
