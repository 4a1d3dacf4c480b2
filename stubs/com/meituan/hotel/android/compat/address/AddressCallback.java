// Stand-in for the host app's delivery-address module (hotel compat address, hplus mtAddress): called members only.
package com.meituan.hotel.android.compat.address;

import com.meituan.hotel.android.compat.bean.AddressBean;

import java.util.List;

/** Gets the picked address first in the list. */
public interface AddressCallback extends AddressSelectCallback {
    void onAddressListLoaded(List<AddressBean> addressList);
}
