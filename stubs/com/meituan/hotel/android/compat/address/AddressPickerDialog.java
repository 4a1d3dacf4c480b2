// Stand-in for the host app's delivery-address module (hotel compat address, hplus mtAddress): called members only.
package com.meituan.hotel.android.compat.address;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.hotel.android.compat.bean.AddressBean;

/** Lists the saved addresses (the current one marked); a tap picks one, the form adds one. */
public class AddressPickerDialog extends DialogFragment {
    AddressBean current;
    AddressSelectCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        for (final AddressBean address : AddressPickerManager.load(getContext())) {
            TextView row = new TextView(getContext());
            boolean isCurrent = current != null && current.getId() == address.getId();
            row.setText((isCurrent ? "* " : "") + address.getName() + " " + address.getPhoneNumber() + " "
                    + address.getProvinceName() + address.getCityName() + address.getDistrictName() + address.getAddress());
            row.setOnClickListener(v -> pick(address));
            page.addView(row);
        }
        final EditText[] form = new EditText[6];
        String[] hints = {"收货人", "手机号码", "省份", "城市", "区县", "详细地址"};
        for (int i = 0; i < form.length; i++) {
            form[i] = new EditText(getContext());
            form[i].setHint(hints[i]);
            page.addView(form[i]);
        }
        Button add = new Button(getContext());
        add.setText("添加地址");
        add.setOnClickListener(v -> {
            for (EditText field : form) {
                if (TextUtils.isEmpty(field.getText())) {
                    field.setError(field.getHint());
                    return;
                }
            }
            AddressBean address = new AddressBean();
            address.setName(form[0].getText().toString());
            address.setPhoneNumber(form[1].getText().toString());
            address.setProvinceName(form[2].getText().toString());
            address.setCityName(form[3].getText().toString());
            address.setDistrictName(form[4].getText().toString());
            address.setAddress(form[5].getText().toString());
            pick(AddressPickerManager.save(getContext(), address));
        });
        page.addView(add);
        return page;
    }

    private void pick(AddressBean address) {
        AddressPickerManager.picked(callback, address);
        dismissAllowingStateLoss();
    }
}
