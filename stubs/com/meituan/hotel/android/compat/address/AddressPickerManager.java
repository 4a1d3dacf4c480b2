// Stand-in for the host app's delivery-address module (hotel compat address, hplus mtAddress): called members only.
package com.meituan.hotel.android.compat.address;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.hotel.android.compat.bean.AddressBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The user's saved delivery addresses (kept in the shared preferences "addresses") and the picker
 * that shows them, adds one and hands the picked one to the caller.
 */
public final class AddressPickerManager {
    private static final AddressPickerManager INSTANCE = new AddressPickerManager();

    private AddressPickerManager() {
    }

    public static AddressPickerManager getInstance() {
        return INSTANCE;
    }

    public void showPicker(Context context, FragmentManager fragmentManager, AddressBean current, AddressSelectCallback callback) {
        AddressPickerDialog dialog = new AddressPickerDialog();
        dialog.current = current;
        dialog.callback = callback;
        dialog.show(fragmentManager, "addressPicker");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("addresses", Context.MODE_PRIVATE);
    }

    public static List<AddressBean> load(Context context) {
        List<AddressBean> list = new Gson().fromJson(prefs(context).getString("list", "[]"),
                new TypeToken<List<AddressBean>>() { }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** Saves a new address (it gets the next id) or replaces the one with its id. */
    public static AddressBean save(Context context, AddressBean address) {
        List<AddressBean> list = load(context);
        long maxId = 0;
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            maxId = Math.max(maxId, list.get(i).getId());
            if (address.getId() != 0 && list.get(i).getId() == address.getId()) {
                index = i;
            }
        }
        if (index >= 0) {
            list.set(index, address);
        } else {
            address.setId(maxId + 1);
            list.add(address);
        }
        prefs(context).edit().putString("list", new Gson().toJson(list)).commit();
        return address;
    }

    static void picked(AddressSelectCallback callback, AddressBean address) {
        List<AddressBean> result = Collections.singletonList(address);
        if (callback instanceof AddressCallback) {
            ((AddressCallback) callback).onAddressListLoaded(result);
        }
        if (callback instanceof AddressChangeListener) {
            ((AddressChangeListener) callback).onAddressSelected(result);
        }
    }
}
