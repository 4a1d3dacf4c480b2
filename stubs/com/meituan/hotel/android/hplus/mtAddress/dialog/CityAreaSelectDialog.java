// Stand-in for the host app's delivery-address module (hotel compat address, hplus mtAddress): called members only.
package com.meituan.hotel.android.hplus.mtAddress.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meituan.hotel.android.hplus.mtAddress.presenter.CityAreaSelectPresenter;

/** Asks for the province, city, district and zip code of an address. */
public class CityAreaSelectDialog extends DialogFragment {
    private CityAreaSelectPresenter presenter;

    public static CityAreaSelectDialog newInstance() {
        return new CityAreaSelectDialog();
    }

    public void setPresenter(CityAreaSelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        final EditText[] fields = new EditText[4];
        String[] hints = {"省份", "城市", "区县", "邮编"};
        String[] values = presenter.current == null ? new String[4] : new String[]{presenter.current.provinceName,
                presenter.current.cityName, presenter.current.districtName, presenter.current.zipcode};
        for (int i = 0; i < fields.length; i++) {
            fields[i] = new EditText(getContext());
            fields[i].setHint(hints[i]);
            fields[i].setText(values[i]);
            page.addView(fields[i]);
        }
        Button ok = new Button(getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            for (int i = 0; i < 3; i++) {
                if (TextUtils.isEmpty(fields[i].getText())) {
                    fields[i].setError(fields[i].getHint());
                    return;
                }
            }
            presenter.select(fields[0].getText().toString(), fields[1].getText().toString(), fields[2].getText().toString(),
                    fields[3].getText().toString());
            dismissAllowingStateLoss();
        });
        page.addView(ok);
        return page;
    }
}
