// Stand-in for the host app's delivery-address module (hotel compat address, hplus mtAddress): called members only.
package com.meituan.hotel.android.hplus.mtAddress.presenter;

import android.content.Context;

import com.meituan.android.contacts.interfaces.OnCityAreaSelectListener;
import com.meituan.android.contacts.model.bean.AddressCityAreaBean;

/** Hands the region typed in the region dialog to the listener. */
public class CityAreaSelectPresenter {
    public final Context context;
    public final AddressCityAreaBean current;
    private final OnCityAreaSelectListener listener;

    public CityAreaSelectPresenter(Context context, OnCityAreaSelectListener listener, AddressCityAreaBean current) {
        this.context = context;
        this.listener = listener;
        this.current = current;
    }

    public void select(String province, String city, String district, String zipcode) {
        AddressCityAreaBean area = new AddressCityAreaBean(Math.abs(province.hashCode()), province, Math.abs(city.hashCode()), city,
                Math.abs(district.hashCode()), district, zipcode);
        if (listener != null) {
            listener.onCityAreaSelected(area);
        }
    }
}
