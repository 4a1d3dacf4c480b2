/*
 * Drives the train passenger form. It turns a TrainPassenger into keyed rows, reads edited rows
 * back with per-key validation, and wires up picker screens for province, school and stations.
 * buildInfoMap produces the rows, substituting a default passenger when none is given.
 * applyInfoItems writes rows into itemData, stops at the first failing check, and otherwise hands
 * infoView a ProxyTrainPassengerSelectItem carrying the three constructor flags. openSelector
 * launches TrainStudentInfoListActivity under request codes 85 to 88, and onActivityResult uses
 * the same codes to route the picked name and code back into the matching row. showNameRuleDialog
 * shows a dialog filled from the name rule title and content strings.
 */
package com.meituan.android.train.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.contacts.model.bean.CommonInfoItemViewDataBean;
import com.meituan.android.train.R;
import com.meituan.android.train.activity.TrainStudentInfoListActivity;
import com.meituan.android.train.fragment.TrainProvinceListFragment;
import com.meituan.android.train.fragment.TrainSchoolListFragment;
import com.meituan.android.train.fragment.TrainStudentDiscountIntervalFragment;
import com.meituan.android.train.request.bean.passenger.ProxyTrainPassengerSelectItem;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The type argument makes the inherited itemData hold the TrainPassenger being edited.
 */
public final class TrainPassengerPresenter extends com.meituan.android.contacts.presenter.CommonInfoPresenter<TrainPassenger> {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * canEdit, canSelect and fromOrder are stored only to be passed into the
     * ProxyTrainPassengerSelectItem built on save.
     */
    private boolean canEdit;
    private boolean canSelect;
    private boolean fromOrder;

    /**
     * If a patch takes over, the constructor returns before the three flags are stored, so they
     * stay false.
     */
    public TrainPassengerPresenter(Context context, String presenterFrom, boolean canSelect, boolean canEdit,
                                   boolean fromOrder) {
        super(context, presenterFrom);
        if (PatchProxy.isSupport(new Object[]{context, presenterFrom, new Byte((byte) 0), new Byte(canEdit ? (byte) 1 : (byte) 0), new Byte(fromOrder ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "5b4d3aee6b2aa945c0920f5cebd3b769", 6917529027641081856L, new Class[]{Context.class, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, presenterFrom, new Byte((byte) 0), new Byte(canEdit ? (byte) 1 : (byte) 0), new Byte(fromOrder ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "5b4d3aee6b2aa945c0920f5cebd3b769", new Class[]{Context.class, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.canSelect = canSelect;
        this.canEdit = canEdit;
        this.fromOrder = fromOrder;
    }

    /**
     * Returns a map even for null data. Its insertion order is name, cardType, the id number row,
     * passengerType, the four school rows, studentNumber, fromStation and toStation. Rows carry a
     * display content and, where there is one, a code that applyInfoItems reads back.
     */
    public final LinkedHashMap buildInfoMap(@NonNull Object data, Context context, String presenterFrom) {
        TrainPassenger infoData = (TrainPassenger) data;
        if (PatchProxy.isSupport(new Object[]{infoData, context, presenterFrom}, this, patchRedirect, false, "5fd14991c000ef6022801b74b6942b2c", 4611686018427387904L, new Class[]{TrainPassenger.class, Context.class, String.class}, LinkedHashMap.class)) {
            return (LinkedHashMap) PatchProxy.accessDispatch(new Object[]{infoData, context, presenterFrom}, this, patchRedirect, false, "5fd14991c000ef6022801b74b6942b2c", new Class[]{TrainPassenger.class, Context.class, String.class}, LinkedHashMap.class);
        }
        // a new passenger defaults to student or adult depending on the caller
        if (infoData == null) {
            if ("trainStudentPassenger".equals(presenterFrom)) {
                // The student default uses passenger type "2"; every other caller gets adult type
                // "1".
                infoData = new TrainPassenger(context.getString(R.string.trip_hplus_contacts_student), "2");
            } else {
                infoData = new TrainPassenger(context.getString(R.string.trip_train_adult), "1");
            }
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        CommonInfoItemViewDataBean commonInfoItemViewDataBean = new CommonInfoItemViewDataBean();
        commonInfoItemViewDataBean.key = "name";
        commonInfoItemViewDataBean.content = infoData.getPassengerName();
        linkedHashMap.put(commonInfoItemViewDataBean.key, commonInfoItemViewDataBean);
        CommonInfoItemViewDataBean commonInfoItemViewDataBean2 = new CommonInfoItemViewDataBean();
        commonInfoItemViewDataBean2.key = "cardType";
        commonInfoItemViewDataBean2.content = infoData.getPassengerIdTypeName();
        commonInfoItemViewDataBean2.code = infoData.getPassengerIdTypeCode();
        linkedHashMap.put(commonInfoItemViewDataBean2.key, commonInfoItemViewDataBean2);
        CommonInfoItemViewDataBean commonInfoItemViewDataBean3 = new CommonInfoItemViewDataBean();
        // The id number row's key follows the card type code: "1" gives IDCardNumber, "B"
        // passportNumber, "C" HongKongAndMacaoPassNumber and "G" TaiwanPassNumber. For code "B",
        // for example, the number sits under passportNumber, and applyInfoItems checks it with the
        // "passport" tag.
        if (TextUtils.equals(commonInfoItemViewDataBean2.code, "1")) {
            commonInfoItemViewDataBean3.key = "IDCardNumber";
        } else if (TextUtils.equals(commonInfoItemViewDataBean2.code, "B")) {
            commonInfoItemViewDataBean3.key = "passportNumber";
        } else if (TextUtils.equals(commonInfoItemViewDataBean2.code, "C")) {
            commonInfoItemViewDataBean3.key = "HongKongAndMacaoPassNumber";
        } else if (TextUtils.equals(commonInfoItemViewDataBean2.code, "G")) {
            commonInfoItemViewDataBean3.key = "TaiwanPassNumber";
        }
        commonInfoItemViewDataBean3.content = infoData.getPassengerIdNo();
        linkedHashMap.put(commonInfoItemViewDataBean3.key, commonInfoItemViewDataBean3);
        CommonInfoItemViewDataBean commonInfoItemViewDataBean4 = new CommonInfoItemViewDataBean();
        commonInfoItemViewDataBean4.key = "passengerType";
        commonInfoItemViewDataBean4.content = infoData.getPassengerTypeName();
        commonInfoItemViewDataBean4.code = infoData.getPassengerType();
        linkedHashMap.put(commonInfoItemViewDataBean4.key, commonInfoItemViewDataBean4);
        CommonInfoItemViewDataBean commonInfoItemViewDataBean5 = new CommonInfoItemViewDataBean();
        commonInfoItemViewDataBean5.key = "schoolProvince";
        commonInfoItemViewDataBean5.content = infoData.getProvinceName();
        commonInfoItemViewDataBean5.code = infoData.getProvinceCode();
        linkedHashMap.put(commonInfoItemViewDataBean5.key, commonInfoItemViewDataBean5);
        CommonInfoItemViewDataBean commonInfoItemViewDataBean6 = new CommonInfoItemViewDataBean();
        commonInfoItemViewDataBean6.key = "schoolName";
        commonInfoItemViewDataBean6.content = infoData.getSchoolName();
        commonInfoItemViewDataBean6.code = infoData.getSchoolCode();
        linkedHashMap.put(commonInfoItemViewDataBean6.key, commonInfoItemViewDataBean6);
        CommonInfoItemViewDataBean commonInfoItemViewDataBean7 = new CommonInfoItemViewDataBean();
        commonInfoItemViewDataBean7.key = "schoolYear";
        // The display text appends the year suffix string to the enter year, while code keeps the
        // bare year. applyInfoItems saves only the code, so the suffix never reaches the
        // passenger.
        commonInfoItemViewDataBean7.content = infoData.getEnterYear() + context.getString(R.string.trip_hplus_contacts_year);
        commonInfoItemViewDataBean7.code = infoData.getEnterYear();
        linkedHashMap.put(commonInfoItemViewDataBean7.key, commonInfoItemViewDataBean7);
        CommonInfoItemViewDataBean commonInfoItemViewDataBean8 = new CommonInfoItemViewDataBean();
        commonInfoItemViewDataBean8.key = "schoolDuration";
        // Same split as schoolYear: suffixed text for display, and the bare school system value in
        // code.
        commonInfoItemViewDataBean8.content = infoData.getSchoolSystem() + context.getString(R.string.trip_hplus_contacts_school_system);
        commonInfoItemViewDataBean8.code = infoData.getSchoolSystem();
        linkedHashMap.put(commonInfoItemViewDataBean8.key, commonInfoItemViewDataBean8);
        CommonInfoItemViewDataBean commonInfoItemViewDataBean9 = new CommonInfoItemViewDataBean();
        commonInfoItemViewDataBean9.key = "studentNumber";
        commonInfoItemViewDataBean9.content = infoData.getStudentNo();
        linkedHashMap.put(commonInfoItemViewDataBean9.key, commonInfoItemViewDataBean9);
        CommonInfoItemViewDataBean commonInfoItemViewDataBean10 = new CommonInfoItemViewDataBean();
        // Station rows keep the station name as content and the station code as code.
        commonInfoItemViewDataBean10.key = "fromStation";
        commonInfoItemViewDataBean10.content = infoData.getFromStationName();
        commonInfoItemViewDataBean10.code = infoData.getFromStationCode();
        linkedHashMap.put(commonInfoItemViewDataBean10.key, commonInfoItemViewDataBean10);
        CommonInfoItemViewDataBean commonInfoItemViewDataBean11 = new CommonInfoItemViewDataBean();
        commonInfoItemViewDataBean11.key = "toStation";
        commonInfoItemViewDataBean11.content = infoData.getToStationName();
        commonInfoItemViewDataBean11.code = infoData.getToStationCode();
        linkedHashMap.put(commonInfoItemViewDataBean11.key, commonInfoItemViewDataBean11);
        return linkedHashMap;
    }

    /**
     * Runs even without an attached view. Rows are applied in list order, and the first failed
     * check ends the method, leaving earlier rows already written into itemData. The error is
     * shown only when infoView is attached.
     */
    public final void applyInfoItems(List<CommonInfoItemViewDataBean> infoItems) throws com.meituan.android.contacts.strategy.CheckException {
        String[] strArr;
        if (PatchProxy.isSupport(new Object[]{infoItems}, this, patchRedirect, false, "0cda3ddea9d1366cbdc4052366887b02", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{infoItems}, this, patchRedirect, false, "0cda3ddea9d1366cbdc4052366887b02", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A new TrainPassenger is created when none is held, so the rows land on an empty record.
        if (itemData == null) {
            itemData = new TrainPassenger();
        }
        for (CommonInfoItemViewDataBean commonInfoItem : infoItems) {
            if ("name".equals(commonInfoItem.key)) {
                itemData.setPassengerName(commonInfoItem.content);
                strArr = new String[]{commonInfoItem.content};
            } else if ("cardType".equals(commonInfoItem.key)) {
                itemData.setPassengerIdTypeName(commonInfoItem.content);
                itemData.setPassengerIdTypeCode(commonInfoItem.code);
                // The card type is checked on both its label and its code.
                strArr = new String[]{commonInfoItem.content, commonInfoItem.code};
            } else if ("IDCardNumber".equals(commonInfoItem.key)) {
                itemData.setPassengerIdNo(commonInfoItem.content);
                // Every id number row writes the same passengerIdNo field. The second array entry
                // tells the check which document kind applies, here IDCard.
                strArr = new String[]{commonInfoItem.content, "IDCard"};
            } else if ("passportNumber".equals(commonInfoItem.key)) {
                itemData.setPassengerIdNo(commonInfoItem.content);
                strArr = new String[]{commonInfoItem.content, "passport"};
            } else if ("HongKongAndMacaoPassNumber".equals(commonInfoItem.key)) {
                itemData.setPassengerIdNo(commonInfoItem.content);
                strArr = new String[]{commonInfoItem.content, "HongKongAndMacaoPass"};
            } else if ("TaiwanPassNumber".equals(commonInfoItem.key)) {
                itemData.setPassengerIdNo(commonInfoItem.content);
                strArr = new String[]{commonInfoItem.content, "TaiwanPass"};
            } else if ("passengerType".equals(commonInfoItem.key)) {
                itemData.setPassengerTypeName(commonInfoItem.content);
                itemData.setPassengerType(commonInfoItem.code);
                strArr = new String[]{commonInfoItem.content, commonInfoItem.code};
            } else if ("schoolProvince".equals(commonInfoItem.key)) {
                itemData.setProvinceCode(commonInfoItem.code);
                itemData.setProvinceName(commonInfoItem.content);
                strArr = new String[]{commonInfoItem.content, commonInfoItem.code};
            } else if ("schoolName".equals(commonInfoItem.key)) {
                itemData.setSchoolName(commonInfoItem.content);
                itemData.setSchoolCode(commonInfoItem.code);
                strArr = new String[]{commonInfoItem.content, commonInfoItem.code};
            } else if ("schoolYear".equals(commonInfoItem.key)) {
                // Only the code, the bare year, is saved, while the content still goes to the
                // check alongside it.
                itemData.setEnterYear(commonInfoItem.code);
                strArr = new String[]{commonInfoItem.content, commonInfoItem.code};
            } else if ("schoolDuration".equals(commonInfoItem.key)) {
                // As with schoolYear, only the code is stored.
                itemData.setSchoolSystem(commonInfoItem.code);
                strArr = new String[]{commonInfoItem.content, commonInfoItem.code};
            } else if ("studentNumber".equals(commonInfoItem.key)) {
                itemData.setStudentNo(commonInfoItem.content);
                strArr = new String[]{commonInfoItem.content};
            } else if ("fromStation".equals(commonInfoItem.key)) {
                itemData.setFromStationCode(commonInfoItem.code);
                itemData.setFromStationName(commonInfoItem.content);
                strArr = new String[]{commonInfoItem.content, commonInfoItem.code};
            } else if (!"toStation".equals(commonInfoItem.key)) {
                // unknown keys are not checked
                continue;
            } else {
                itemData.setToStationCode(commonInfoItem.code);
                itemData.setToStationName(commonInfoItem.content);
                strArr = new String[]{commonInfoItem.content, commonInfoItem.code};
            }
            // checkStrategy receives the row key together with the values gathered above for it.
            com.meituan.android.contacts.strategy.CheckResult checkResult = checkStrategy.check(commonInfoItem.key, strArr);
            if (!checkResult.passed) {
                if (infoView != null) {
                    infoView.showCheckError(checkResult, commonInfoItem.key);
                    return;
                }
                // Without a view the failure shows nothing, and nothing is saved.
                return;
            }
        }
        // A second patch check guards the save step, which takes the filled passenger as its
        // argument.
        TrainPassenger data = itemData;
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, "f72c4dcb92b4b1472497abcff69c5ab5", 4611686018427387904L, new Class[]{TrainPassenger.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, "f72c4dcb92b4b1472497abcff69c5ab5", new Class[]{TrainPassenger.class}, Void.TYPE);
        } else if (infoView != null) {
            // The save is reported only when a view is attached. The wrapper carries the three
            // flags from the constructor.
            infoView.onItemSaved(new ProxyTrainPassengerSelectItem(data, canSelect, canEdit, fromOrder));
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
     * Needs an attached infoView for the host context. The dialog uses the translucent activity
     * style and the show-info layout, with its two text views filled from string resources.
     */
    public final void showNameRuleDialog(String nameKey, CommonInfoItemViewDataBean bean) {
        if (PatchProxy.isSupport(new Object[]{nameKey, bean}, this, patchRedirect, false, "fa75b0975bfec953d2eea8a9fa108508", 4611686018427387904L, new Class[]{String.class, CommonInfoItemViewDataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nameKey, bean}, this, patchRedirect, false, "fa75b0975bfec953d2eea8a9fa108508", new Class[]{String.class, CommonInfoItemViewDataBean.class}, Void.TYPE);
        } else if (infoView != null) {
            Dialog dialog = new Dialog(infoView.getHostContext(), R.style.activity_translucent);
            dialog.setContentView(R.layout.trip_train_dialog_show_info);
            ((TextView) dialog.findViewById(R.id.title_tv)).setText(context.getString(R.string.trip_train_passenger_name_rule_title));
            ((TextView) dialog.findViewById(R.id.content_tv)).setText(context.getString(R.string.trip_train_passenger_name_rule_content));
            // A tap on the root view dismisses the dialog.
            dialog.findViewById(R.id.root_dialog).setOnClickListener(new android.view.View.OnClickListener() {
                // The listener keeps its own static redirect, separate from the outer class's.
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "d07496184bfbeb51e89b545cb7815c12", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "d07496184bfbeb51e89b545cb7815c12", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Each selectable key opens TrainStudentInfoListActivity with a list fragment and a request
     * code: 85 for province, 86 for school, 87 for fromStation and 88 for toStation.
     * onActivityResult relies on these exact codes. Other keys, and a detached view, do nothing.
     */
    public final void openSelector(String itemKey, com.meituan.android.contacts.view.CommonInfoContainer mTAddressContainerFragment) {
        if (PatchProxy.isSupport(new Object[]{itemKey, mTAddressContainerFragment}, this, patchRedirect, false, "3a31ab5583d47333e4d34b2c25772293", 4611686018427387904L, new Class[]{String.class, com.meituan.android.contacts.view.CommonInfoContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemKey, mTAddressContainerFragment}, this, patchRedirect, false, "3a31ab5583d47333e4d34b2c25772293", new Class[]{String.class, com.meituan.android.contacts.view.CommonInfoContainer.class}, Void.TYPE);
        } else if (infoView != null) {
            if ("schoolProvince".equals(itemKey)) {
                Intent createIntent = TrainStudentInfoListActivity.createIntent(TrainProvinceListFragment.class.getName());
                infoView.startActivityForResult(createIntent, 85);
            } else if ("schoolName".equals(itemKey)) {
                // a school can only be chosen once its province is known
                CommonInfoItemViewDataBean provinceItem = infoView.getItemData("schoolProvince");
                if (provinceItem != null && !TextUtils.isEmpty(provinceItem.code)) {
                    // The school list is opened with the currently selected province's code.
                    Intent createIntentWithInfoCode = TrainStudentInfoListActivity.createIntentWithInfoCode(TrainSchoolListFragment.class.getName(), provinceItem.code);
                    infoView.startActivityForResult(createIntentWithInfoCode, 86);
                } else {
                    // Example: opening schoolName before any province is picked (no row, or an
                    // empty code) shows this toast instead of the list.
                    infoView.showToast(R.string.trip_train_choose_school_province_notice);
                }
            } else if ("toStation".equals(itemKey)) {
                // Both station rows use the same fragment; only the request code tells their
                // results apart.
                Intent createIntent2 = TrainStudentInfoListActivity.createIntent(TrainStudentDiscountIntervalFragment.class.getName());
                infoView.startActivityForResult(createIntent2, 88);
            } else if ("fromStation".equals(itemKey)) {
                Intent createIntent3 = TrainStudentInfoListActivity.createIntent(TrainStudentDiscountIntervalFragment.class.getName());
                infoView.startActivityForResult(createIntent3, 87);
            }
        }
    }

    /**
     * Acts only on RESULT_OK with data and an attached view. The picked name goes to the
     * matching item's content and the picked code to its code.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, "3d240c239ccece049e2010935bfddfdc", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, "3d240c239ccece049e2010935bfddfdc", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (data != null && infoView != null && resultCode == Activity.RESULT_OK) {
            // Results under any other request code are ignored.
            if (requestCode == 85 || requestCode == 86 || requestCode == 87 || requestCode == 88) {
                Bundle extras = data.getExtras();
                // Every picker returns its choice as info_name, which becomes the content, and
                // info_code, which becomes the code.
                String string = extras.getString("info_name");
                String string2 = extras.getString("info_code");
                if (requestCode == 85) {
                    // When updateItem reports false for the province row, the schoolName row's
                    // text is set to empty; a true result leaves it as it is.
                    if (!infoView.updateItem(new CommonInfoItemViewDataBean("schoolProvince", string, string2))) {
                        infoView.setItemContent("schoolName", "");
                    }
                } else if (requestCode == 86) {
                    infoView.updateItem(new CommonInfoItemViewDataBean("schoolName", string, string2));
                } else if (requestCode == 87) {
                    // Station results go to their own rows by request code. For example, code 88
                    // with name "X" and code "Y" updates toStation to content "X" and code "Y".
                    infoView.updateItem(new CommonInfoItemViewDataBean("fromStation", string, string2));
                } else if (requestCode == 88) {
                    infoView.updateItem(new CommonInfoItemViewDataBean("toStation", string, string2));
                }
            }
        }
    }
}
