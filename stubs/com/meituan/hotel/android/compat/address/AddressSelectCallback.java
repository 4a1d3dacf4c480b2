// Stand-in for the host app's delivery-address module (hotel compat address, hplus mtAddress): called members only.
package com.meituan.hotel.android.compat.address;

import com.meituan.hotel.android.compat.bean.AddressBean;

/** Told about the saved addresses while the picker is open. */
public interface AddressSelectCallback {
    /** action 1: the address was removed, 2: it was changed. */
    void onAddressChanged(AddressBean address, int action);
}
