// Stand-in for the host app's city record (com.meituan.hotel.android.compat.bean), which no
// registry serves.
package com.meituan.hotel.android.compat.bean;

public class CityData {
    public long id;
    public String name;

    public CityData(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
