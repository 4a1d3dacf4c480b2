// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.interfaces;

import com.meituan.android.contacts.model.bean.AddressCityAreaBean;

/** Gets the region picked for an address. */
public interface OnCityAreaSelectListener {
    void onCityAreaSelected(AddressCityAreaBean area);
}
