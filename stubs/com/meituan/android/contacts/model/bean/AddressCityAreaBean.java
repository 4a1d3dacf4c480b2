// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.model.bean;

import java.io.Serializable;

/** A picked region: province, city and district with their ids, and the zip code. */
public class AddressCityAreaBean implements Serializable {
    public long provinceId;
    public String provinceName;
    public long cityId;
    public String cityName;
    public long districtId;
    public String districtName;
    public String zipcode;

    public AddressCityAreaBean(long provinceId, String provinceName, long cityId, String cityName, long districtId,
            String districtName, String zipcode) {
        this.provinceId = provinceId;
        this.provinceName = provinceName;
        this.cityId = cityId;
        this.cityName = cityName;
        this.districtId = districtId;
        this.districtName = districtName;
        this.zipcode = zipcode;
    }
}
