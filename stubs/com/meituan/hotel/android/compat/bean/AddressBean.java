// Stand-in for the host app's delivery-address module (hotel compat address, hplus mtAddress): called members only.
package com.meituan.hotel.android.compat.bean;

import com.sankuai.pay.model.request.address.Address;

/** A saved delivery address, as the address picker hands it out. */
public class AddressBean extends Address {
}
