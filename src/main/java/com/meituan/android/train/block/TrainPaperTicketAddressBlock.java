/*
 * LinearLayout that shows a postal address for paper-ticket delivery: recipient name, phone, and
 * province, city, district and street joined on one line. setAddressData maps an AddressBean field
 * by field into a PaperAddressInfo and passes it to setData. toAddressBean does the reverse
 * mapping. setData shows the container for a non-null address and hides it for null.
 */
package com.meituan.android.train.block;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.train.request.bean.TrainPaperInfo;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TrainPaperTicketAddressBlock extends LinearLayout {
    public static ChangeQuickRedirect quickRedirect;
    private LinearLayout container;
    private TextView nameView;
    private TextView phoneView;
    private TextView addressView;
    private OnBlockClickListener clickListener;
    /**
     * Holds the last value given to setData, null included.
     */
    private TrainPaperInfo.PaperAddressInfo paperAddressInfo;

    /**
     * The listener interface declares no methods, and setBlockClickListener only stores the
     * instance.
     */
    public interface OnBlockClickListener {
    }

    public void setAddressData(AddressBean addressBean) {
        if (PatchProxy.isSupport(new Object[]{addressBean}, this, quickRedirect, false, "2460af08688575946430d2c1755713ed", 4611686018427387904L, new Class[]{AddressBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addressBean}, this, quickRedirect, false, "2460af08688575946430d2c1755713ed", new Class[]{AddressBean.class}, Void.TYPE);
        } else {
            TrainPaperInfo.PaperAddressInfo info;
            if (PatchProxy.isSupport(new Object[]{addressBean}, this, quickRedirect, false, "289090d36a73517a1be25a59605326d6", 4611686018427387904L, new Class[]{AddressBean.class}, TrainPaperInfo.PaperAddressInfo.class)) {
                info = (TrainPaperInfo.PaperAddressInfo) PatchProxy.accessDispatch(new Object[]{addressBean}, this, quickRedirect, false, "289090d36a73517a1be25a59605326d6", new Class[]{AddressBean.class}, TrainPaperInfo.PaperAddressInfo.class);
            } else if (addressBean != null) {
                info = new TrainPaperInfo.PaperAddressInfo();
                // The numeric id is stored as decimal text, so 1024 becomes "1024".
                info.id = Long.toString(addressBean.getId());
                info.paperPostProvince = addressBean.getProvinceName();
                info.paperPostCity = addressBean.getCityName();
                info.paperPostDistrict = addressBean.getDistrictName();
                info.paperPostAddr = addressBean.getAddress();
                info.paperPostCode = addressBean.getZipcode();
                info.paperPostName = addressBean.getName();
                info.paperPostPhone = addressBean.getPhoneNumber();
            } else {
                info = null;
            }
            setData(info);
        }
    }

    public void setData(TrainPaperInfo.PaperAddressInfo paperAddressInfo) {
        if (PatchProxy.isSupport(new Object[]{paperAddressInfo}, this, quickRedirect, false, "fd9e7f4c4f1d33132eae8aa3ba106293", 4611686018427387904L, new Class[]{TrainPaperInfo.PaperAddressInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paperAddressInfo}, this, quickRedirect, false, "fd9e7f4c4f1d33132eae8aa3ba106293", new Class[]{TrainPaperInfo.PaperAddressInfo.class}, Void.TYPE);
            return;
        }
        // Stored before the null check, so passing null also clears the previously held address.
        this.paperAddressInfo = paperAddressInfo;
        if (paperAddressInfo != null) {
            // The View.GONE below also frees the block's space in the layout.
            this.container.setVisibility(View.VISIBLE);
            this.nameView.setText(paperAddressInfo.paperPostName);
            this.phoneView.setText(paperAddressInfo.paperPostPhone);
            // Parts are joined with single spaces in province, city, district, street order. A
            // null part appears as the text "null", because string concatenation converts null
            // that way.
            this.addressView.setText(paperAddressInfo.paperPostProvince + " " + paperAddressInfo.paperPostCity + " " + paperAddressInfo.paperPostDistrict + " " + paperAddressInfo.paperPostAddr);
            return;
        }
        this.container.setVisibility(View.GONE);
    }

    public void setBlockClickListener(OnBlockClickListener onBlockClickListener) {
        // No null check is made, so passing null clears the listener.
        this.clickListener = onBlockClickListener;
    }

    /**
     * Static mapping, so the PatchProxy calls pass null for the instance and true for the static
     * flag.
     */
    public static AddressBean toAddressBean(TrainPaperInfo.PaperAddressInfo paperAddressInfo) {
        long j;
        if (PatchProxy.isSupport(new Object[]{paperAddressInfo}, null, quickRedirect, true, "c317a21ec26461ba11484abaaef2d70d", 4611686018427387904L, new Class[]{TrainPaperInfo.PaperAddressInfo.class}, AddressBean.class)) {
            return (AddressBean) PatchProxy.accessDispatch(new Object[]{paperAddressInfo}, null, quickRedirect, true, "c317a21ec26461ba11484abaaef2d70d", new Class[]{TrainPaperInfo.PaperAddressInfo.class}, AddressBean.class);
        }
        if (paperAddressInfo != null) {
            AddressBean addressBean = new AddressBean();
            try {
                // A null or non-numeric id makes parseLong throw NumberFormatException, and the id
                // becomes -1. A numeric id round-trips, so "1024" gives back 1024.
                j = Long.parseLong(paperAddressInfo.id);
            } catch (NumberFormatException e) {
                j = -1;
                e.printStackTrace();
            }
            addressBean.setId(j);
            addressBean.setProvinceName(paperAddressInfo.paperPostProvince);
            addressBean.setCityName(paperAddressInfo.paperPostCity);
            addressBean.setDistrictName(paperAddressInfo.paperPostDistrict);
            addressBean.setAddress(paperAddressInfo.paperPostAddr);
            addressBean.setZipcode(paperAddressInfo.paperPostCode);
            addressBean.setName(paperAddressInfo.paperPostName);
            addressBean.setPhoneNumber(paperAddressInfo.paperPostPhone);
            return addressBean;
        }
        // Null in gives null out, mirroring setAddressData.
        return null;
    }

    protected TrainPaperTicketAddressBlock() {
        super(null);
    }
}
