/*
 * Maps an Address record to the editable rows of a common info form and back again. buildInfoMap
 * splits an Address into four keyed rows: name, phone, address and detailAddress. applyInfoItems
 * reads the edited rows back into itemData and runs each through checkStrategy. If every row
 * passes, it hands the result to infoView wrapped as an AddressItemData. The phone that
 * buildInfoMap captures under operation type 0 lets applyInfoItems skip re-checking an unchanged
 * number, so buildInfoMap has to run first for that skip to apply. showCityAreaDialog opens the
 * province, city and district picker.
 */
package com.meituan.android.train.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.contacts.model.bean.AddressCityAreaBean;
import com.meituan.android.contacts.model.bean.CommonInfoItemViewDataBean;
import com.meituan.android.contacts.model.bean.ISelectItemData;
import com.meituan.hotel.android.hplus.mtAddress.bean.AddressItemData;
import com.meituan.hotel.android.hplus.mtAddress.dialog.CityAreaSelectDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.pay.model.request.address.Address;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The type argument makes the inherited itemData an Address. operationType, itemData, infoView,
 * checkStrategy and context are not declared here, so they come from the superclass chain, and
 * this class reads and writes them.
 */
public final class AddressPresenter extends com.meituan.android.contacts.presenter.CommonInfoPresenter<Address> {
    /**
     * Static redirect passed to each PatchProxy.isSupport and accessDispatch call in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Phone number as loaded by buildInfoMap. applyInfoItems compares the edited phone against it
     * to decide whether the phone row needs checking.
     */
    private String originalPhone;

    /**
     * Only forwards to the superclass. The patch check after it has no body of its own to skip.
     */
    public AddressPresenter(Context context, String presenterFrom) {
        super(context, presenterFrom);
        if (PatchProxy.isSupport(new Object[]{context, presenterFrom}, this, patchRedirect, false, "accaf5018cf5a5549816b704b166b12b", 6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, presenterFrom}, this, patchRedirect, false, "accaf5018cf5a5549816b704b166b12b", new Class[]{Context.class, String.class}, Void.TYPE);
        }
    }

    /**
     * Returns null for null data. Otherwise it returns a LinkedHashMap whose insertion order
     * (name, phone, address, detailAddress) is the order the rows come out in. The data is cast to
     * Address before anything else, so any other type fails with a ClassCastException.
     */
    public final LinkedHashMap buildInfoMap(@NonNull Object data, Context context, String presenterFrom) {
        Address infoData = (Address) data;
        // When a patch is installed for this method, its result replaces everything below.
        if (PatchProxy.isSupport(new Object[]{infoData, context, presenterFrom}, this, patchRedirect, false, "a58ccd3ff1f460d21eb5c2074622ac18", 4611686018427387904L, new Class[]{Address.class, Context.class, String.class}, LinkedHashMap.class)) {
            return (LinkedHashMap) PatchProxy.accessDispatch(new Object[]{infoData, context, presenterFrom}, this, patchRedirect, false, "a58ccd3ff1f460d21eb5c2074622ac18", new Class[]{Address.class, Context.class, String.class}, LinkedHashMap.class);
        }
        LinkedHashMap linkedHashMap = null;
        if (infoData != null) {
            linkedHashMap = new LinkedHashMap();
            CommonInfoItemViewDataBean commonInfoItemViewDataBean = new CommonInfoItemViewDataBean();
            commonInfoItemViewDataBean.key = "name";
            commonInfoItemViewDataBean.content = infoData.getName();
            linkedHashMap.put(commonInfoItemViewDataBean.key, commonInfoItemViewDataBean);
            CommonInfoItemViewDataBean commonInfoItemViewDataBean2 = new CommonInfoItemViewDataBean();
            commonInfoItemViewDataBean2.key = "phone";
            commonInfoItemViewDataBean2.content = infoData.getPhoneNumber();
            linkedHashMap.put(commonInfoItemViewDataBean2.key, commonInfoItemViewDataBean2);
            // the original phone number is only remembered in operation type 0
            if (operationType == 0) {
                this.originalPhone = infoData.getPhoneNumber();
            } else {
                // Any other operation type clears the stored phone, so applyInfoItems checks every
                // phone it sees.
                this.originalPhone = null;
            }
            CommonInfoItemViewDataBean commonInfoItemViewDataBean3 = new CommonInfoItemViewDataBean();
            commonInfoItemViewDataBean3.key = "address";
            // The display text joins the three names with single spaces, so province "P", city "C"
            // and district "D" give "P C D". The separate bean keeps the ids and zipcode that
            // applyInfoItems writes back.
            commonInfoItemViewDataBean3.content = infoData.getProvinceName() + " " + infoData.getCityName() + " " + infoData.getDistrictName();
            commonInfoItemViewDataBean3.addressCityAreaBean = new AddressCityAreaBean(infoData.getProvince(), infoData.getProvinceName(), infoData.getCity(), infoData.getCityName(), infoData.getDistrict(), infoData.getDistrictName(), infoData.getZipcode());
            linkedHashMap.put(commonInfoItemViewDataBean3.key, commonInfoItemViewDataBean3);
            CommonInfoItemViewDataBean commonInfoItemViewDataBean4 = new CommonInfoItemViewDataBean();
            commonInfoItemViewDataBean4.key = "detailAddress";
            commonInfoItemViewDataBean4.content = infoData.getAddress();
            linkedHashMap.put(commonInfoItemViewDataBean4.key, commonInfoItemViewDataBean4);
        }
        return linkedHashMap;
    }

    /**
     * Does nothing without an attached infoView. Rows are written into itemData in list order, and
     * the first failed check ends the method. In that case itemData keeps the earlier rows' values
     * and onItemSaved is not called.
     */
    public final void applyInfoItems(List<CommonInfoItemViewDataBean> infoItems) throws com.meituan.android.contacts.strategy.CheckException {
        String[] strArr = null;
        if (PatchProxy.isSupport(new Object[]{infoItems}, this, patchRedirect, false, "8da0a7d4cdc83a30e90704f3fd02cc69", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{infoItems}, this, patchRedirect, false, "8da0a7d4cdc83a30e90704f3fd02cc69", new Class[]{List.class}, Void.TYPE);
        } else if (infoView != null) {
            // Creates an Address when none is held yet, so the setters below always have a target.
            if (itemData == null) {
                itemData = new Address();
            }
            for (CommonInfoItemViewDataBean item : infoItems) {
                if ("name".equals(item.key)) {
                    itemData.setName(item.content);
                    strArr = new String[]{item.content};
                } else if ("phone".equals(item.key)) {
                    itemData.setPhoneNumber(item.content);
                    // an unchanged original phone number is not checked again
                    if (operationType != 0 || TextUtils.isEmpty(item.content) || !TextUtils.equals(this.originalPhone, item.content)) {
                        strArr = new String[]{item.content};
                    } else {
                        // Example: under operation type 0 with originalPhone "A1", a row whose
                        // content is "A1" comes here and skips checkStrategy. An empty content, or
                        // any other number, is checked.
                        continue;
                    }
                } else if ("address".equals(item.key)) {
                    AddressCityAreaBean addressCityAreaBean = item.addressCityAreaBean;
                    if (addressCityAreaBean != null) {
                        itemData.setProvinceName(addressCityAreaBean.provinceName);
                        itemData.setProvince(addressCityAreaBean.provinceId);
                        itemData.setCityName(addressCityAreaBean.cityName);
                        itemData.setCity(addressCityAreaBean.cityId);
                        itemData.setDistrictName(addressCityAreaBean.districtName);
                        itemData.setDistrict(addressCityAreaBean.districtId);
                        itemData.setZipcode(addressCityAreaBean.zipcode);
                        // The address check receives province name, city name, district name and
                        // zipcode, in that order.
                        strArr = new String[]{addressCityAreaBean.provinceName, addressCityAreaBean.cityName, addressCityAreaBean.districtName, addressCityAreaBean.zipcode};
                    } else {
                        // With no picked area, itemData's area fields are left untouched, but the
                        // check still receives four null entries.
                        strArr = new String[4];
                    }
                } else if ("detailAddress".equals(item.key)) {
                    itemData.setAddress(item.content);
                    strArr = new String[]{item.content};
                }
                // checkStrategy receives the row key together with the values gathered above for
                // it.
                com.meituan.android.contacts.strategy.CheckResult checkResult = checkStrategy.check(item.key, strArr);
                if (!checkResult.passed) {
                    // Only the first failing row is reported; later rows are neither applied nor
                    // checked.
                    infoView.showCheckError(checkResult, item.key);
                    return;
                }
            }
            // Reached only when no checked row failed.
            infoView.onItemSaved((ISelectItemData) new AddressItemData(itemData));
        }
    }

    /**
     * No-op for this presenter.
     */
    public final void onFieldsCleared(String tag, String tag1, String itemKey) {
    }

    /**
     * No-op for this presenter.
     */
    public final void onDataReset() {
    }

    /**
     * Needs an attached infoView, whose support fragment manager hosts the dialog. Under operation
     * type 1 the picker starts with no preselected area; otherwise it starts from the given bean.
     */
    public final void showCityAreaDialog(AddressCityAreaBean addressCityAreaBean, com.meituan.android.contacts.interfaces.OnCityAreaSelectListener onCityAreaSelectListener) {
        if (PatchProxy.isSupport(new Object[]{addressCityAreaBean, onCityAreaSelectListener}, this, patchRedirect, false, "d6832caa8c25ce60452dc8da65ffad84", 4611686018427387904L, new Class[]{AddressCityAreaBean.class, com.meituan.android.contacts.interfaces.OnCityAreaSelectListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addressCityAreaBean, onCityAreaSelectListener}, this, patchRedirect, false, "d6832caa8c25ce60452dc8da65ffad84", new Class[]{AddressCityAreaBean.class, com.meituan.android.contacts.interfaces.OnCityAreaSelectListener.class}, Void.TYPE);
            return;
        }
        com.meituan.hotel.android.hplus.mtAddress.presenter.CityAreaSelectPresenter selectPresenter = new com.meituan.hotel.android.hplus.mtAddress.presenter.CityAreaSelectPresenter(context, onCityAreaSelectListener, operationType == 1 ? null : addressCityAreaBean);
        CityAreaSelectDialog dialog = CityAreaSelectDialog.newInstance();
        dialog.setPresenter(selectPresenter);
        // The dialog is shown with an empty fragment tag.
        dialog.show(infoView.getSupportFragmentManager(), "");
    }

    /**
     * No-op: this presenter opens no selector screens.
     */
    public final void openSelector(String itemKey, com.meituan.android.contacts.view.CommonInfoContainer mTAddressContainerFragment) {
    }

    /**
     * No-op: no activity results are handled here.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
