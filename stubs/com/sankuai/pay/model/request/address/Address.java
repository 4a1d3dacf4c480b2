// Stand-in for the host app's delivery-address module (hotel compat address, hplus mtAddress): called members only.
package com.sankuai.pay.model.request.address;

import java.io.Serializable;

/** A delivery address. */
public class Address implements Serializable {
    private long id;
    private String name;
    private String phoneNumber;
    private long province;
    private String provinceName;
    private long city;
    private String cityName;
    private long district;
    private String districtName;
    private String address;
    private String zipcode;
    private boolean isDefault;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public long getProvince() { return province; }
    public void setProvince(long province) { this.province = province; }
    public String getProvinceName() { return provinceName; }
    public void setProvinceName(String provinceName) { this.provinceName = provinceName; }
    public long getCity() { return city; }
    public void setCity(long city) { this.city = city; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public long getDistrict() { return district; }
    public void setDistrict(long district) { this.district = district; }
    public String getDistrictName() { return districtName; }
    public void setDistrictName(String districtName) { this.districtName = districtName; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getZipcode() { return zipcode; }
    public void setZipcode(String zipcode) { this.zipcode = zipcode; }
    public boolean isDefault() { return isDefault; }
    public boolean getDefault() { return isDefault; }
    public void setIsDefault(boolean isDefault) { this.isDefault = isDefault; }
}
