/*
 * Backs a train passenger edit form. buildInfoMap turns a TrainPassenger into an ordered map of
 * form items keyed by field name. savePassenger2 validates each edited item with the inherited
 * strategy, writes it back onto the passenger, then sends an update or add request.
 * deletePassenger sends a delete request. Requests run through TrainRestAdapter on the io
 * scheduler, and their results are handled on the main thread. Picker items open list pages under
 * request codes 85 to 88, and onActivityResult writes the picked name and code back into the
 * matching item. Static helpers and the nested Action1 and dialog listener classes read the
 * server's add result by its state and jump values and show the matching dialog or message.
 */
package com.meituan.android.train.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.contacts.activity.CommonInfoEditActivity;
import com.meituan.android.contacts.model.bean.CommonInfoItemViewDataBean;
import com.meituan.android.contacts.presenter.CommonInfoPresenter;
import com.meituan.android.contacts.strategy.CheckException;
import com.meituan.android.contacts.strategy.CheckResult;
import com.meituan.android.contacts.view.InfoItemView;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.activity.TrainStudentInfoListActivity;
import com.meituan.android.train.dialog.MaterialDialog;
import com.meituan.android.train.dialog.TrainAlertDialog;
import com.meituan.android.train.fragment.TrainProvinceListFragment;
import com.meituan.android.train.fragment.TrainSchoolListFragment;
import com.meituan.android.train.fragment.TrainStudentDiscountIntervalFragment;
import com.meituan.android.train.request.bean.passenger.AddProxyPassengerHandleResult;
import com.meituan.android.train.request.bean.passenger.HandleResult;
import com.meituan.android.train.request.bean.passenger.ProxyTrainPassengerSelectItem;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.Login12306Manager;
import com.meituan.android.train.utils.StatisticsUtils2;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainPassengerStore;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * Uses TrainPassenger as the base presenter's item type. The fields used here but not declared
 * here (passenger, activity, context, messages, strategy, mode, commonInfoType) are inherited, so
 * their lifetimes are set by the base class and the page that owns it.
 */
public final class TrainPassengerInfoPresenter extends CommonInfoPresenter<TrainPassenger> {
    /**
     * Most methods pass this to PatchProxy.isSupport first. When that reports support,
     * PatchProxy.accessDispatch runs in place of the method body, and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read only in savePassenger2's add-result callback. When the server returns state "-1" and
     * this is true, the page finishes and returns the passenger. When it is false, only a notice
     * is shown and the page stays open.
     */
    public boolean allowBack;
    /**
     * Copied into each ProxyTrainPassengerSelectItem built here. AddProxyPassengerResultAction
     * also requires it, together with shouldJumpToLogin, before it goes to showPaperSeatDialog.
     */
    private boolean adultOnlyMode;
    /**
     * Only copied into the ProxyTrainPassengerSelectItem results. No branch in this file reads it
     * otherwise.
     */
    private boolean discountMode;
    /**
     * Besides being copied into results, it picks the field map sent to the server through
     * getPassengerMap. It also makes showPaperSeatDialog and AddProxyPassengerResultAction's
     * verify branch return the passenger at once instead of showing a dialog.
     */
    private boolean proxyMode;
    /**
     * Read only by showPaperSeatDialog. When true, the message appears as a toast, no dialog is
     * built and no statistics event is sent.
     */
    public boolean showToastOnly;

    /**
     * The three flags are set once here and, being private, are not assigned anywhere else in this
     * file. The context and string go to the base constructor.
     */
    public TrainPassengerInfoPresenter(Context context, String str, boolean proxyMode, boolean discountMode, boolean adultOnlyMode) {
        super(context, str);
        // If a redirect is dispatched, the assignments below never run and all three flags keep
        // their default false.
        if (PatchProxy.isSupport(new Object[]{context, str, Byte.valueOf(proxyMode ? (byte) 1 : (byte) 0), Byte.valueOf(discountMode ? (byte) 1 : (byte) 0), Byte.valueOf(adultOnlyMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b4626639bd1ead438274526fe3a73be4", 6917529027641081856L, new Class[]{Context.class, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, Byte.valueOf(proxyMode ? (byte) 1 : (byte) 0), Byte.valueOf(discountMode ? (byte) 1 : (byte) 0), Byte.valueOf(adultOnlyMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b4626639bd1ead438274526fe3a73be4", new Class[]{Context.class, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.proxyMode = proxyMode;
        this.discountMode = discountMode;
        this.adultOnlyMode = adultOnlyMode;
    }

    /**
     * LinkedHashMap keeps insertion order, so the form lists its items as: name, card type, ID
     * number, passenger type, school province, school name, school year, school duration, student
     * number, from station, to station. In each CommonInfoItemViewDataBean, content is the display
     * text. For picker-backed fields, code is the value that savePassenger2 later writes back onto
     * the passenger.
     */
    public final LinkedHashMap buildInfoMap(@NonNull Object obj, Context context, String str) {
        // The cast comes before the patch check so the typed value can be passed to the dispatch.
        TrainPassenger trainPassenger = (TrainPassenger) obj;
        if (PatchProxy.isSupport(new Object[]{trainPassenger, context, str}, this, changeQuickRedirect, false, "72be41563ab4ef94f9b5cf305a767488", 4611686018427387904L, new Class[]{TrainPassenger.class, Context.class, String.class}, LinkedHashMap.class)) {
            return (LinkedHashMap) PatchProxy.accessDispatch(new Object[]{trainPassenger, context, str}, this, changeQuickRedirect, false, "72be41563ab4ef94f9b5cf305a767488", new Class[]{TrainPassenger.class, Context.class, String.class}, LinkedHashMap.class);
        }
        // A null passenger means a new entry. A blank TrainPassenger is built from the student
        // label and "2" when str is "trainStudentPassenger", and otherwise from the adult label
        // and "1". The form therefore still gets every item, with empty contents.
        if (trainPassenger == null) {
            if ("trainStudentPassenger".equals(str)) {
                trainPassenger = new TrainPassenger(context.getString(R.string.trip_hplus_contacts_student), "2");
            } else {
                trainPassenger = new TrainPassenger(context.getString(R.string.trip_train_adult), "1");
            }
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        CommonInfoItemViewDataBean commonInfoItemViewDataBean = new CommonInfoItemViewDataBean();
        commonInfoItemViewDataBean.key = "name";
        commonInfoItemViewDataBean.content = trainPassenger.getPassengerName();
        linkedHashMap.put(commonInfoItemViewDataBean.key, commonInfoItemViewDataBean);
        commonInfoItemViewDataBean = new CommonInfoItemViewDataBean();
        commonInfoItemViewDataBean.key = "cardType";
        commonInfoItemViewDataBean.content = trainPassenger.getPassengerIdTypeName();
        commonInfoItemViewDataBean.code = trainPassenger.getPassengerIdTypeCode();
        linkedHashMap.put(commonInfoItemViewDataBean.key, commonInfoItemViewDataBean);
        // The card-type item is kept in a separate variable so that its code can choose the key of
        // the ID number item built next.
        CommonInfoItemViewDataBean commonInfoItemViewDataBean2 = commonInfoItemViewDataBean;
        commonInfoItemViewDataBean = new CommonInfoItemViewDataBean();
        // The ID type code picks the key, and savePassenger2 matches on the same four keys. "1"
        // gives IDCardNumber, "B" passportNumber, "C" HongKongAndMacaoPassNumber and "G"
        // TaiwanPassNumber. For any other code no branch sets the key.
        if (TextUtils.equals(commonInfoItemViewDataBean2.code, "1")) {
            commonInfoItemViewDataBean.key = "IDCardNumber";
        } else if (TextUtils.equals(commonInfoItemViewDataBean2.code, "B")) {
            commonInfoItemViewDataBean.key = "passportNumber";
        } else if (TextUtils.equals(commonInfoItemViewDataBean2.code, "C")) {
            commonInfoItemViewDataBean.key = "HongKongAndMacaoPassNumber";
        } else if (TextUtils.equals(commonInfoItemViewDataBean2.code, "G")) {
            commonInfoItemViewDataBean.key = "TaiwanPassNumber";
        }
        // Whatever key was chosen above, the content is always the passenger's ID number.
        commonInfoItemViewDataBean.content = trainPassenger.getPassengerIdNo();
        linkedHashMap.put(commonInfoItemViewDataBean.key, commonInfoItemViewDataBean);
        commonInfoItemViewDataBean = new CommonInfoItemViewDataBean();
        commonInfoItemViewDataBean.key = "passengerType";
        commonInfoItemViewDataBean.content = trainPassenger.getPassengerTypeName();
        commonInfoItemViewDataBean.code = trainPassenger.getPassengerType();
        linkedHashMap.put(commonInfoItemViewDataBean.key, commonInfoItemViewDataBean);
        commonInfoItemViewDataBean = new CommonInfoItemViewDataBean();
        commonInfoItemViewDataBean.key = "schoolProvince";
        commonInfoItemViewDataBean.content = trainPassenger.getProvinceName();
        commonInfoItemViewDataBean.code = trainPassenger.getProvinceCode();
        linkedHashMap.put(commonInfoItemViewDataBean.key, commonInfoItemViewDataBean);
        commonInfoItemViewDataBean = new CommonInfoItemViewDataBean();
        commonInfoItemViewDataBean.key = "schoolName";
        commonInfoItemViewDataBean.content = trainPassenger.getSchoolName();
        commonInfoItemViewDataBean.code = trainPassenger.getSchoolCode();
        linkedHashMap.put(commonInfoItemViewDataBean.key, commonInfoItemViewDataBean);
        commonInfoItemViewDataBean = new CommonInfoItemViewDataBean();
        commonInfoItemViewDataBean.key = "schoolYear";
        // content holds the year followed by a localized suffix, while code keeps the raw year.
        // For example, enter year "2015" gives content "2015" plus the suffix string and code
        // "2015". savePassenger2 reads only code back for this key.
        commonInfoItemViewDataBean.content = new StringBuilder(String.valueOf(trainPassenger.getEnterYear())).append(context.getString(R.string.trip_hplus_contacts_year)).toString();
        commonInfoItemViewDataBean.code = trainPassenger.getEnterYear();
        linkedHashMap.put(commonInfoItemViewDataBean.key, commonInfoItemViewDataBean);
        commonInfoItemViewDataBean = new CommonInfoItemViewDataBean();
        commonInfoItemViewDataBean.key = "schoolDuration";
        // Built the same way as the school year: the display text adds a localized suffix, and
        // code holds the raw school system value that savePassenger2 writes back.
        commonInfoItemViewDataBean.content = new StringBuilder(String.valueOf(trainPassenger.getSchoolSystem())).append(context.getString(R.string.trip_hplus_contacts_school_system)).toString();
        commonInfoItemViewDataBean.code = trainPassenger.getSchoolSystem();
        linkedHashMap.put(commonInfoItemViewDataBean.key, commonInfoItemViewDataBean);
        commonInfoItemViewDataBean = new CommonInfoItemViewDataBean();
        commonInfoItemViewDataBean.key = "studentNumber";
        commonInfoItemViewDataBean.content = trainPassenger.getStudentNo();
        linkedHashMap.put(commonInfoItemViewDataBean.key, commonInfoItemViewDataBean);
        commonInfoItemViewDataBean = new CommonInfoItemViewDataBean();
        commonInfoItemViewDataBean.key = "fromStation";
        commonInfoItemViewDataBean.content = trainPassenger.getFromStationName();
        commonInfoItemViewDataBean.code = trainPassenger.getFromStationCode();
        linkedHashMap.put(commonInfoItemViewDataBean.key, commonInfoItemViewDataBean);
        commonInfoItemViewDataBean = new CommonInfoItemViewDataBean();
        commonInfoItemViewDataBean.key = "toStation";
        commonInfoItemViewDataBean.content = trainPassenger.getToStationName();
        commonInfoItemViewDataBean.code = trainPassenger.getToStationCode();
        linkedHashMap.put(commonInfoItemViewDataBean.key, commonInfoItemViewDataBean);
        return linkedHashMap;
    }

    /**
     * Deletes the current passenger on the server using its delete map, the user id and token from
     * UserManager, and the agent name. Nothing happens when passenger or activity is null. The
     * request is composed with the activity's bindLifecycle transformer, subscribed on the io
     * scheduler and observed on the main thread, so both callbacks may touch views.
     */
    public final void deletePassenger() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac86b8d4533e1f833034408f9a4becba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac86b8d4533e1f833034408f9a4becba", new Class[0], Void.TYPE);
        } else if (this.passenger != null && this.activity != null) {
            // The progress shown here is hidden at the start of both the result and the error
            // callback.
            this.activity.showProgress(this.messages.deletingMessage);
            TrainRestAdapter.getInstance(this.activity.getApplicationContext()).delPassenger(this.passenger.getDeletePassengerMap(), UserManager.getInstance(this.context).getUserId(this.context), UserManager.getInstance(this.context).getToken(this.context), TrainAgentUtils.getAgentName()).compose(this.activity.bindLifecycle()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Object obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ce928852afc9a5ce76b2122746b4863f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ce928852afc9a5ce76b2122746b4863f", new Class[]{Object.class}, Void.TYPE);
                    } else {
                        // A null result, a not-ok result with an empty message, and a thrown error
                        // all end in the same retry toast. Only a not-ok result that carries a
                        // message shows that message instead.
                        HandleResult handleResult = (HandleResult) obj;
                        // The result arrives later, so the activity and context are checked again.
                        // If either is gone, nothing is done, not even hiding the progress.
                        if (TrainPassengerInfoPresenter.this.activity != null && TrainPassengerInfoPresenter.this.context != null) {
                            TrainPassengerInfoPresenter.this.activity.hideProgress();
                            if (handleResult == null) {
                                ToastUtils.showShortToast(TrainPassengerInfoPresenter.this.activity.getActivity(), TrainPassengerInfoPresenter.this.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
                            } else if (handleResult.isOk()) {
                                TrackingUtils.track("b_i77bpig3", "订单填写页-火车票", "展示删除常旅客成功toast");
                                // On success the page closes with the deleted toast. It returns
                                // the deleted passenger, wrapped with the three mode flags, so the
                                // caller page can update its own list.
                                TrainPassengerInfoPresenter.this.activity.finishWithToastAndResult(R.string.trip_hplus_contacts_have_deleted, new ProxyTrainPassengerSelectItem(TrainPassengerInfoPresenter.this.passenger, TrainPassengerInfoPresenter.this.proxyMode, TrainPassengerInfoPresenter.this.discountMode, TrainPassengerInfoPresenter.this.adultOnlyMode));
                            } else if (!TextUtils.isEmpty(handleResult.getMessage())) {
                                TrainPassengerInfoPresenter.this.activity.showErrorMessage(handleResult.getMessage());
                            } else {
                                ToastUtils.showShortToast(TrainPassengerInfoPresenter.this.activity.getActivity(), TrainPassengerInfoPresenter.this.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
                            }
                        }
                    }
                }
            }, new rx.functions.Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "d1d6f7a2ba8e2f93ce16c0d089ee499f", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "d1d6f7a2ba8e2f93ce16c0d089ee499f", new Class[]{Throwable.class}, Void.TYPE);
                    } else if (TrainPassengerInfoPresenter.this.activity != null && TrainPassengerInfoPresenter.this.context != null) {
                        // Progress is hidden before the toast, so the page no longer shows
                        // progress. The tracking event follows the toast.
                        TrainPassengerInfoPresenter.this.activity.hideProgress();
                        ToastUtils.showShortToast(TrainPassengerInfoPresenter.this.activity.getActivity(), TrainPassengerInfoPresenter.this.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
                        TrackingUtils.track("b_aswpjsjr", "订单填写页-火车票", "展示删除常旅客失败弹窗");
                    }
                }
            });
        }
    }

    /**
     * Handles returns from pages this presenter starts. Request 188 is the login page opened by
     * Login12306ClickListener. Requests 85 to 88 are the pickers opened by onItemClick. Other
     * request codes are ignored.
     */
    public final void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, changeQuickRedirect, false, "256f493f5e814722b72be846a9725d90", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, changeQuickRedirect, false, "256f493f5e814722b72be846a9725d90", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (188 == i) {
            // Any result other than 20 from the login page sets result 20 on this page and closes
            // it. A returned 20 leaves this page open as it is.
            if (i2 != 20 && this.activity != null) {
                this.activity.setResult(20);
                this.activity.closePage();
            }
        } else if (intent != null && this.activity != null && i2 == Activity.RESULT_OK && (i == 85 || i == 86 || i == 87 || i == 88)) {
            // Picker results count only with RESULT_OK and a non-null intent. The picked display
            // text and code come from the info_name and info_code extras and become the item's
            // content and code.
            Bundle extras = intent.getExtras();
            String string = extras.getString("info_name");
            String string2 = extras.getString("info_code");
            if (i == 85) {
                // When updateItem returns false for the province, the school name text is cleared.
                // The school list is chosen by province code in onItemClick, so this step keeps
                // the school tied to the current province.
                if (!this.activity.updateItem(new CommonInfoItemViewDataBean("schoolProvince", string, string2))) {
                    this.activity.updateItemContent("schoolName", "");
                }
            } else if (i == 86) {
                // The school, from-station and to-station results only replace their own item and
                // leave the others unchanged.
                this.activity.updateItem(new CommonInfoItemViewDataBean("schoolName", string, string2));
            } else if (i == 87) {
                this.activity.updateItem(new CommonInfoItemViewDataBean("fromStation", string, string2));
            } else if (i == 88) {
                this.activity.updateItem(new CommonInfoItemViewDataBean("toStation", string, string2));
            }
        }
    }

    public final void onEmptyAction(String str, String str2, String str3) {
    }

    /**
     * Opens TrainStudentInfoListActivity with the list fragment that fits the tapped key. Each key
     * has its own request code so onActivityResult can tell the results apart: 85 province, 86
     * school, 87 from station, 88 to station. Taps on any other key, or with no activity, do
     * nothing.
     */
    public final void onItemClick(String str, InfoItemView itemView) {
        if (PatchProxy.isSupport(new Object[]{str, itemView}, this, changeQuickRedirect, false, "744671f91cb4f723e99b063ac3520c04", 4611686018427387904L, new Class[]{String.class, InfoItemView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, itemView}, this, changeQuickRedirect, false, "744671f91cb4f723e99b063ac3520c04", new Class[]{String.class, InfoItemView.class}, Void.TYPE);
        } else if (this.activity != null) {
            Intent createIntent;
            if ("schoolProvince".equals(str)) {
                createIntent = TrainStudentInfoListActivity.createIntent(TrainProvinceListFragment.class.getName());
                this.activity.startActivityForResult(createIntent, 85);
                return;
            }
            CommonInfoItemViewDataBean provinceBean;
            if ("schoolName".equals(str)) {
                provinceBean = this.activity.getItemBean("schoolProvince");
                // The school list is keyed by province. If the province item is missing or has no
                // code yet, a notice asks for a province first and no page opens. For example, a
                // form whose province was never picked has an empty code and stops here.
                if (provinceBean == null || TextUtils.isEmpty(provinceBean.code)) {
                    this.activity.showNotice(R.string.trip_train_choose_school_province_notice);
                    return;
                } else {
                    // The province code goes into the intent so the school list fragment receives
                    // it along with the fragment name.
                    createIntent = TrainStudentInfoListActivity.createIntentWithInfoCode(TrainSchoolListFragment.class.getName(), provinceBean.code);
                    this.activity.startActivityForResult(createIntent, 86);
                    return;
                }
            } else if ("toStation".equals(str)) {
                // Both station items open the same interval fragment. They differ only in request
                // code, which decides whether the result fills toStation (88) or fromStation (87).
                createIntent = TrainStudentInfoListActivity.createIntent(TrainStudentDiscountIntervalFragment.class.getName());
                this.activity.startActivityForResult(createIntent, 88);
                return;
            } else if ("fromStation".equals(str)) {
                createIntent = TrainStudentInfoListActivity.createIntent(TrainStudentDiscountIntervalFragment.class.getName());
                this.activity.startActivityForResult(createIntent, 87);
                return;
            }
        }
    }

    /**
     * Copies each form item onto this.passenger by key and checks it with strategy.check right
     * after the setter. At the first invalid item, the error goes to showCheckError and the method
     * returns without a request. Fields set up to and including the failing one stay on the
     * passenger. If every known key passes, mode 0 sends an update and any other mode sends an
     * add.
     */
    public final void savePassenger2(List<CommonInfoItemViewDataBean> list) throws CheckException {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "61a063db8c1da700fe586d7d8a6e2738", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "61a063db8c1da700fe586d7d8a6e2738", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A new entry has no passenger yet, so an empty one is created for the setters below to
        // fill.
        if (this.passenger == null) {
            this.passenger = new TrainPassenger();
        }
        for (CommonInfoItemViewDataBean commonInfoItemViewDataBean : list) {
            // values is what the strategy checks for the key. It is the text alone for name and
            // student number, the text plus a fixed kind tag for the four ID number keys, and the
            // text plus code for the others.
            String[] values;
            if ("name".equals(commonInfoItemViewDataBean.key)) {
                this.passenger.setPassengerName(commonInfoItemViewDataBean.content);
                values = new String[]{commonInfoItemViewDataBean.content};
            } else if ("cardType".equals(commonInfoItemViewDataBean.key)) {
                this.passenger.setPassengerIdTypeName(commonInfoItemViewDataBean.content);
                this.passenger.setPassengerIdTypeCode(commonInfoItemViewDataBean.code);
                values = new String[]{commonInfoItemViewDataBean.content, commonInfoItemViewDataBean.code};
            } else if ("IDCardNumber".equals(commonInfoItemViewDataBean.key)) {
                this.passenger.setPassengerIdNo(commonInfoItemViewDataBean.content);
                values = new String[]{commonInfoItemViewDataBean.content, "IDCard"};
            } else if ("passportNumber".equals(commonInfoItemViewDataBean.key)) {
                this.passenger.setPassengerIdNo(commonInfoItemViewDataBean.content);
                values = new String[]{commonInfoItemViewDataBean.content, "passport"};
            } else if ("HongKongAndMacaoPassNumber".equals(commonInfoItemViewDataBean.key)) {
                this.passenger.setPassengerIdNo(commonInfoItemViewDataBean.content);
                values = new String[]{commonInfoItemViewDataBean.content, "HongKongAndMacaoPass"};
            } else if ("TaiwanPassNumber".equals(commonInfoItemViewDataBean.key)) {
                this.passenger.setPassengerIdNo(commonInfoItemViewDataBean.content);
                values = new String[]{commonInfoItemViewDataBean.content, "TaiwanPass"};
            } else if ("passengerType".equals(commonInfoItemViewDataBean.key)) {
                this.passenger.setPassengerTypeName(commonInfoItemViewDataBean.content);
                this.passenger.setPassengerType(commonInfoItemViewDataBean.code);
                values = new String[]{commonInfoItemViewDataBean.content, commonInfoItemViewDataBean.code};
            } else if ("schoolProvince".equals(commonInfoItemViewDataBean.key)) {
                this.passenger.setProvinceCode(commonInfoItemViewDataBean.code);
                this.passenger.setProvinceName(commonInfoItemViewDataBean.content);
                values = new String[]{commonInfoItemViewDataBean.content, commonInfoItemViewDataBean.code};
            } else if ("schoolName".equals(commonInfoItemViewDataBean.key)) {
                this.passenger.setSchoolName(commonInfoItemViewDataBean.content);
                this.passenger.setSchoolCode(commonInfoItemViewDataBean.code);
                values = new String[]{commonInfoItemViewDataBean.content, commonInfoItemViewDataBean.code};
            } else if ("schoolYear".equals(commonInfoItemViewDataBean.key)) {
                this.passenger.setEnterYear(commonInfoItemViewDataBean.code);
                values = new String[]{commonInfoItemViewDataBean.content, commonInfoItemViewDataBean.code};
            } else if ("schoolDuration".equals(commonInfoItemViewDataBean.key)) {
                this.passenger.setSchoolSystem(commonInfoItemViewDataBean.code);
                values = new String[]{commonInfoItemViewDataBean.content, commonInfoItemViewDataBean.code};
            } else if ("studentNumber".equals(commonInfoItemViewDataBean.key)) {
                this.passenger.setStudentNo(commonInfoItemViewDataBean.content);
                values = new String[]{commonInfoItemViewDataBean.content};
            } else if ("fromStation".equals(commonInfoItemViewDataBean.key)) {
                this.passenger.setFromStationCode(commonInfoItemViewDataBean.code);
                this.passenger.setFromStationName(commonInfoItemViewDataBean.content);
                values = new String[]{commonInfoItemViewDataBean.content, commonInfoItemViewDataBean.code};
            } else if ("toStation".equals(commonInfoItemViewDataBean.key)) {
                this.passenger.setToStationCode(commonInfoItemViewDataBean.code);
                this.passenger.setToStationName(commonInfoItemViewDataBean.content);
                values = new String[]{commonInfoItemViewDataBean.content, commonInfoItemViewDataBean.code};
            } else {
                // Keys not listed skip both the copy and the check, so extra form items are
                // ignored.
                continue;
            }
            // For example, take items [name, cardType, IDCardNumber] where only the ID number
            // fails. Name and card type are set and pass. The ID number is set and then rejected,
            // showCheckError marks IDCardNumber, and no request is sent.
            CheckResult checkResult = this.strategy.check(commonInfoItemViewDataBean.key, values);
            if (!checkResult.valid) {
                if (this.activity != null) {
                    this.activity.showCheckError(checkResult, commonInfoItemViewDataBean.key);
                }
                return;
            }
        }
        // mode 0 calls updatePassenger, and other values call savePassenger. Both use the same
        // lifecycle-bound chain, from the io scheduler to the main thread, as deletePassenger.
        if (this.mode == 0) {
            // The passenger goes into a final local so the callbacks return the exact object that
            // was sent.
            final TrainPassenger trainPassenger = this.passenger;
            if (PatchProxy.isSupport(new Object[]{trainPassenger}, this, changeQuickRedirect, false, "42ee805531f58bfea77a2f0200653551", 4611686018427387904L, new Class[]{TrainPassenger.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{trainPassenger}, this, changeQuickRedirect, false, "42ee805531f58bfea77a2f0200653551", new Class[]{TrainPassenger.class}, Void.TYPE);
            } else if (this.activity != null) {
                // The progress shown before the request is hidden first thing in both the update
                // result and error callbacks.
                this.activity.showProgress(this.messages.updatingMessage);
                // getPassengerMap takes proxyMode, so the same passenger can produce different
                // request fields depending on how the page was opened.
                TrainRestAdapter.getInstance(this.activity.getApplicationContext()).updatePassenger(trainPassenger.getPassengerMap(this.proxyMode), UserManager.getInstance(this.context).getUserId(this.context), UserManager.getInstance(this.context).getToken(this.context), TrainAgentUtils.getAgentName()).compose(this.activity.bindLifecycle()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<HandleResult>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void call(HandleResult handleResult) {
                        if (PatchProxy.isSupport(new Object[]{handleResult}, this, changeQuickRedirect, false, "c3cc3acc52474295672c9c18349daf73", 4611686018427387904L, new Class[]{HandleResult.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{handleResult}, this, changeQuickRedirect, false, "c3cc3acc52474295672c9c18349daf73", new Class[]{HandleResult.class}, Void.TYPE);
                        } else
                                if (TrainPassengerInfoPresenter.this.activity != null && TrainPassengerInfoPresenter.this.context != null) {
                                    TrainPassengerInfoPresenter.this.activity.hideProgress();
                                    // Same outcome rules as the delete callback. On success the
                                    // page finishes with the modified toast and the sent
                                    // passenger, wrapped with the mode flags.
                                    if (handleResult == null) {
                                        ToastUtils.showShortToast(TrainPassengerInfoPresenter.this.activity.getActivity(), TrainPassengerInfoPresenter.this.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
                                    } else if (handleResult.isOk()) {
                                        TrainPassengerInfoPresenter.this.activity.finishWithToastAndResult(R.string.trip_train_passenger_modify_succ, new ProxyTrainPassengerSelectItem(trainPassenger, TrainPassengerInfoPresenter.this.proxyMode, TrainPassengerInfoPresenter.this.discountMode, TrainPassengerInfoPresenter.this.adultOnlyMode));
                                    } else if (!TextUtils.isEmpty(handleResult.getMessage())) {
                                        TrainPassengerInfoPresenter.this.activity.showErrorMessage(handleResult.getMessage());
                                    } else {
                                        ToastUtils.showShortToast(TrainPassengerInfoPresenter.this.activity.getActivity(), TrainPassengerInfoPresenter.this.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
                                    }
                                }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void call(Throwable th) {
                        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "a5b6025e60ed913a8e19cf317a1b0e6c", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "a5b6025e60ed913a8e19cf317a1b0e6c", new Class[]{Throwable.class}, Void.TYPE);
                        } else if (TrainPassengerInfoPresenter.this.activity != null && TrainPassengerInfoPresenter.this.context != null) {
                            // Errors only hide progress and toast. The page and the passenger
                            // edits stay as they were, so the user can submit again.
                            TrainPassengerInfoPresenter.this.activity.hideProgress();
                            ToastUtils.showShortToast(TrainPassengerInfoPresenter.this.activity.getActivity(), TrainPassengerInfoPresenter.this.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
                        }
                    }
                });
            }
        } else {
            final TrainPassenger trainPassenger2 = this.passenger;
            if (PatchProxy.isSupport(new Object[]{trainPassenger2}, this, changeQuickRedirect, false, "9a01bf1ab281b5aa934185e086968089", 4611686018427387904L, new Class[]{TrainPassenger.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{trainPassenger2}, this, changeQuickRedirect, false, "9a01bf1ab281b5aa934185e086968089", new Class[]{TrainPassenger.class}, Void.TYPE);
            } else if (this.activity != null) {
                // The add flow shows the saving message. Its result type carries a DataBean whose
                // state and jump values drive the branches below.
                this.activity.showProgress(this.messages.savingMessage);
                TrainRestAdapter.getInstance(this.activity.getApplicationContext()).savePassenger(trainPassenger2.getPassengerMap(this.proxyMode), UserManager.getInstance(this.context).getUserId(this.context), UserManager.getInstance(this.context).getToken(this.context), TrainAgentUtils.getAgentName()).compose(this.activity.bindLifecycle()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<AddProxyPassengerHandleResult>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void call(AddProxyPassengerHandleResult addProxyPassengerHandleResult) {
                        if (PatchProxy.isSupport(new Object[]{addProxyPassengerHandleResult}, this, changeQuickRedirect, false, "2188c31faf9ca655f3d16431c266992d", 4611686018427387904L, new Class[]{AddProxyPassengerHandleResult.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{addProxyPassengerHandleResult}, this, changeQuickRedirect, false, "2188c31faf9ca655f3d16431c266992d", new Class[]{AddProxyPassengerHandleResult.class}, Void.TYPE);
                        } else if (TrainPassengerInfoPresenter.this.activity != null && TrainPassengerInfoPresenter.this.context != null) {
                            TrainPassengerInfoPresenter.this.activity.hideProgress();
                            if (addProxyPassengerHandleResult == null) {
                                ToastUtils.showShortToast(TrainPassengerInfoPresenter.this.activity.getActivity(), TrainPassengerInfoPresenter.this.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
                            } else if (addProxyPassengerHandleResult.isOk() && addProxyPassengerHandleResult.getData() != null) {
                                // data is read only when the result is ok and has data. A not-ok
                                // result, or one without data, shows its top-level message or, if
                                // that is empty, the retry toast.
                                AddProxyPassengerHandleResult.DataBean data = addProxyPassengerHandleResult.getData();
                                // States are checked in order. "1" finishes with the added toast.
                                // "-1" finishes with the exists toast when allowBack is set and
                                // otherwise only shows a notice. "-3" opens the illegal-use
                                // dialog. "-2" or "-5" goes to showPaperSeatDialog. Any other
                                // state shows data's message, or the retry toast when that is
                                // empty.
                                if (TextUtils.equals(data.getState(), "1")) {
                                    TrainPassengerInfoPresenter.this.activity.finishWithToastAndResult(R.string.trip_hplus_contacts_have_added, new ProxyTrainPassengerSelectItem(trainPassenger2, TrainPassengerInfoPresenter.this.proxyMode, TrainPassengerInfoPresenter.this.discountMode, TrainPassengerInfoPresenter.this.adultOnlyMode));
                                } else if (TextUtils.equals(data.getState(), "-1")) {
                                    if (TrainPassengerInfoPresenter.this.allowBack) {
                                        TrainPassengerInfoPresenter.this.activity.finishWithToastAndResult(R.string.trip_hplus_contacts_have_exist, new ProxyTrainPassengerSelectItem(trainPassenger2, TrainPassengerInfoPresenter.this.proxyMode, TrainPassengerInfoPresenter.this.discountMode, TrainPassengerInfoPresenter.this.adultOnlyMode));
                                    } else {
                                        TrainPassengerInfoPresenter.this.activity.showNotice(R.string.trip_hplus_contacts_have_exist);
                                    }
                                } else if (isIllegalUse(TrainPassengerInfoPresenter.this, data)) {
                                    showIllegalUseDialog(TrainPassengerInfoPresenter.this, data);
                                } else if (isUnverified(TrainPassengerInfoPresenter.this, data)) {
                                    showPaperSeatDialog(TrainPassengerInfoPresenter.this, TrainPassengerInfoPresenter.this.activity, data, trainPassenger2);
                                } else if (!TextUtils.isEmpty(data.getMsg())) {
                                    TrainPassengerInfoPresenter.this.activity.showErrorMessage(data.getMsg());
                                } else {
                                    ToastUtils.showShortToast(TrainPassengerInfoPresenter.this.activity.getActivity(), TrainPassengerInfoPresenter.this.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
                                }
                            } else if (!TextUtils.isEmpty(addProxyPassengerHandleResult.getMessage())) {
                                TrainPassengerInfoPresenter.this.activity.showErrorMessage(addProxyPassengerHandleResult.getMessage());
                            } else {
                                ToastUtils.showShortToast(TrainPassengerInfoPresenter.this.activity.getActivity(), TrainPassengerInfoPresenter.this.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void call(Throwable th) {
                        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "814e5b697cc9cfc0992da6fbe3599900", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "814e5b697cc9cfc0992da6fbe3599900", new Class[]{Throwable.class}, Void.TYPE);
                        } else if (TrainPassengerInfoPresenter.this.activity != null && TrainPassengerInfoPresenter.this.context != null) {
                            // As in the other error callbacks, the page stays open and only
                            // progress and a toast change.
                            TrainPassengerInfoPresenter.this.activity.hideProgress();
                            ToastUtils.showShortToast(TrainPassengerInfoPresenter.this.activity.getActivity(), TrainPassengerInfoPresenter.this.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
                        }
                    }
                });
            }
        }
    }

    // Proxy mode returns the passenger directly; otherwise suggests a paper ticket, or only toasts when showToastOnly is set.
    public static void showPaperSeatDialog(final TrainPassengerInfoPresenter presenter, final CommonInfoEditActivity activity, AddProxyPassengerHandleResult.DataBean bean, final TrainPassenger passenger) {
        // When bean has user guide info, its title and message are used as given. Without it, the
        // title is a fixed resource string and the message is bean's message, or a fixed fallback
        // text when that message is empty. Nothing is shown when activity or bean is null outside
        // proxy mode.
        if (PatchProxy.isSupport(new Object[]{activity, bean, passenger}, presenter, changeQuickRedirect, false, "15c8887bca8df5b2944659f4c00feb4b", 4611686018427387904L, new Class[]{CommonInfoEditActivity.class, AddProxyPassengerHandleResult.DataBean.class, TrainPassenger.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, bean, passenger}, presenter, changeQuickRedirect, false, "15c8887bca8df5b2944659f4c00feb4b", new Class[]{CommonInfoEditActivity.class, AddProxyPassengerHandleResult.DataBean.class, TrainPassenger.class}, Void.TYPE);
        } else if (presenter.proxyMode) {
            activity.finishWithResult(new ProxyTrainPassengerSelectItem(passenger, presenter.proxyMode, presenter.discountMode, presenter.adultOnlyMode));
        } else if (activity != null && bean != null) {
            String title;
            String message;
            if (bean.getUserGuideInfo() == null) {
                title = activity.getResources().getString(R.string.trip_train_recommand_paper_seat);
                if (TextUtils.isEmpty(bean.getMsg())) {
                    message = "温馨提示";
                } else {
                    message = bean.getMsg();
                }
            } else {
                title = bean.getUserGuideInfo().getTitle();
                message = bean.getUserGuideInfo().getMessage();
            }
            // Dialog mode has two buttons. The negative one only dismisses, and the positive one
            // finishes the page and returns the passenger with the mode flags. The statistics
            // event is sent right after show(), whichever button is pressed later.
            if (!presenter.showToastOnly) {
                new TrainAlertDialog.Builder(activity).setTitle(title).setMessage(message).setNegativeButton("先不买了", activity.getResources().getColor(R.color.trip_train_black2), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("试试纸质票", activity.getResources().getColor(R.color.trip_train_recommand_paper_seat_try), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finishWithResult(new ProxyTrainPassengerSelectItem(passenger, presenter.proxyMode, presenter.discountMode, presenter.adultOnlyMode));
                    }
                }).show();
                // The statistics call has its own redirect check on StatisticsUtils2's field with
                // the static flag set. A dispatched redirect replaces the trackEvent call.
                if (PatchProxy.isSupport(new Object[0], null, StatisticsUtils2.quickRedirect, true, "a8cc454f185f4d315172979a6ac4a1e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], null, StatisticsUtils2.quickRedirect, true, "a8cc454f185f4d315172979a6ac4a1e9", new Class[0], Void.TYPE);
                } else {
                    StatisticsUtils2.trackEvent("0102100622", "新增乘客页-火车票", "弹窗提示");
                }
            } else {
                ToastUtils.showToast(activity, message);
            }
        }
    }

    /**
     * True only for state "-3". TextUtils.equals gives false when state is null, because only one
     * side is null.
     */
    public static boolean isIllegalUse(TrainPassengerInfoPresenter presenter, AddProxyPassengerHandleResult.DataBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, presenter, changeQuickRedirect, false, "18c7560f8526cc32330b5b701f60a327", 4611686018427387904L, new Class[]{AddProxyPassengerHandleResult.DataBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bean}, presenter, changeQuickRedirect, false, "18c7560f8526cc32330b5b701f60a327", new Class[]{AddProxyPassengerHandleResult.DataBean.class}, Boolean.TYPE)).booleanValue();
        }
        return TextUtils.equals(bean.getState(), "-3");
    }

    /**
     * True only for jump "0". AddProxyPassengerResultAction checks it first among the jump values,
     * so a "0" jump only ever shows the message.
     */
    public static boolean shouldNotJump(TrainPassengerInfoPresenter presenter, AddProxyPassengerHandleResult.DataBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, presenter, changeQuickRedirect, false, "41ab6a03513caf359ff04c0801e699d5", 4611686018427387904L, new Class[]{AddProxyPassengerHandleResult.DataBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bean}, presenter, changeQuickRedirect, false, "41ab6a03513caf359ff04c0801e699d5", new Class[]{AddProxyPassengerHandleResult.DataBean.class}, Boolean.TYPE)).booleanValue();
        }
        return TextUtils.equals(bean.getJump(), "0");
    }

    public static boolean shouldJumpToVerify(TrainPassengerInfoPresenter presenter, AddProxyPassengerHandleResult.DataBean bean) {
        // True only for jump "1" and a type other than "trainStudentPassenger". For example, jump
        // "1" on a student form gives false, so the caller falls through to its later branches.
        boolean result = false;
        if (PatchProxy.isSupport(new Object[]{bean}, presenter, changeQuickRedirect, false, "d96e0f1e30e6285aaf1e23da7bb89838", 4611686018427387904L, new Class[]{AddProxyPassengerHandleResult.DataBean.class}, Boolean.TYPE)) {
            result = ((Boolean) PatchProxy.accessDispatch(new Object[]{bean}, presenter, changeQuickRedirect, false, "d96e0f1e30e6285aaf1e23da7bb89838", new Class[]{AddProxyPassengerHandleResult.DataBean.class}, Boolean.TYPE)).booleanValue();
        } else if (TextUtils.equals(bean.getJump(), "1") && !TextUtils.equals(presenter.commonInfoType, "trainStudentPassenger")) {
            result = true;
        }
        return result;
    }

    /**
     * Sends the tracking event before the activity null check, so it is recorded even when no
     * dialog can be built. The dialog has a fixed title and bean's message.
     */
    public static void showIllegalUseDialog(final TrainPassengerInfoPresenter presenter, AddProxyPassengerHandleResult.DataBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, presenter, changeQuickRedirect, false, "cccf97718253b5a09e42c57af96ebbac", 4611686018427387904L, new Class[]{AddProxyPassengerHandleResult.DataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean}, presenter, changeQuickRedirect, false, "cccf97718253b5a09e42c57af96ebbac", new Class[]{AddProxyPassengerHandleResult.DataBean.class}, Void.TYPE);
        } else {
            TrackingUtils.track(presenter.context.getString(R.string.trip_train_bid_show_illegal_use_dialog), presenter.context.getString(R.string.trip_train_cid_add_new_passenger_page), presenter.context.getString(R.string.trip_train_act_show_illegal_use_dialog), "");
            if (presenter.activity != null) {
                new TrainAlertDialog.Builder(presenter.activity.getActivity()).setTitle("乘车人身份异常").setMessage(bean.getMsg()).setNegativeButton("取消", presenter.activity.getActivity().getResources().getColor(R.color.trip_train_black2), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("去登录", presenter.activity.getActivity().getResources().getColor(R.color.trip_train_recommand_paper_seat_try), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button dismisses first and then closes the page. The
                        // activity is checked again because the click can come after the page was
                        // torn down.
                        dialog.dismiss();
                        if (presenter.activity != null) {
                            presenter.activity.closePage();
                        }
                    }
                }).show();
            }
        }
    }

    /**
     * True only for jump "2" while TrainPassengerStore.isEnabled() holds. Callers in this file
     * also require adultOnlyMode before opening showPaperSeatDialog.
     */
    public static boolean shouldJumpToLogin(TrainPassengerInfoPresenter presenter, AddProxyPassengerHandleResult.DataBean bean) {
        boolean result = false;
        if (PatchProxy.isSupport(new Object[]{bean}, presenter, changeQuickRedirect, false, "a2d47c58874e116ae8b58e93eb894a4e", 4611686018427387904L, new Class[]{AddProxyPassengerHandleResult.DataBean.class}, Boolean.TYPE)) {
            result = ((Boolean) PatchProxy.accessDispatch(new Object[]{bean}, presenter, changeQuickRedirect, false, "a2d47c58874e116ae8b58e93eb894a4e", new Class[]{AddProxyPassengerHandleResult.DataBean.class}, Boolean.TYPE)).booleanValue();
        } else if (TextUtils.equals(bean.getJump(), "2") && TrainPassengerStore.isEnabled()) {
            result = true;
        }
        return result;
    }

    /**
     * True for state "-2" or "-5". savePassenger2's callback checks isIllegalUse first, but the
     * two never overlap because they test different state values.
     */
    public static boolean isUnverified(TrainPassengerInfoPresenter presenter, AddProxyPassengerHandleResult.DataBean bean) {
        boolean result = false;
        if (PatchProxy.isSupport(new Object[]{bean}, presenter, changeQuickRedirect, false, "072d18ac542bf866a9e4773622eb46c3", 4611686018427387904L, new Class[]{AddProxyPassengerHandleResult.DataBean.class}, Boolean.TYPE)) {
            result = ((Boolean) PatchProxy.accessDispatch(new Object[]{bean}, presenter, changeQuickRedirect, false, "072d18ac542bf866a9e4773622eb46c3", new Class[]{AddProxyPassengerHandleResult.DataBean.class}, Boolean.TYPE)).booleanValue();
        } else if (TextUtils.equals(bean.getState(), "-2") || TextUtils.equals(bean.getState(), "-5")) {
            result = true;
        }
        return result;
    }

    /**
     * The nested action classes read the private mode flags through these three accessors when
     * they build a ProxyTrainPassengerSelectItem.
     */
    public static boolean getProxyMode(TrainPassengerInfoPresenter presenter) {
        return presenter.proxyMode;
    }

    public static boolean getDiscountMode(TrainPassengerInfoPresenter presenter) {
        return presenter.discountMode;
    }

    public static boolean getAdultOnlyMode(TrainPassengerInfoPresenter presenter) {
        return presenter.adultOnlyMode;
    }

    /**
     * Standalone handler for an add result that holds the presenter and the passenger to return.
     * It first tests getStatus against 0, instead of calling isOk as savePassenger2's inline
     * callback does. It then branches on state and jump, and reports through hideLoading,
     * showMessage and onPassengerSelected.
     */
    public static final class AddProxyPassengerResultAction implements Action1<Object> {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * The presenter's activity and context are read when call runs, not when the action is
         * built, so a page cleared after the request was sent is seen.
         */
        public final TrainPassengerInfoPresenter presenter;

        public final TrainPassenger passenger;

        public AddProxyPassengerResultAction(TrainPassengerInfoPresenter owner, TrainPassenger trainPassenger) {
            this.presenter = owner;
            this.passenger = trainPassenger;
        }

        public final void call(Object o) {
            if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "d71c4527947430d197c821d73e5aeae0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "d71c4527947430d197c821d73e5aeae0", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            // A null response is possible here and is handled right after loading is hidden.
            AddProxyPassengerHandleResult response = (AddProxyPassengerHandleResult) o;
            // The result is dropped, and the loading indicator is not hidden, unless both
            // the activity and the context are set.
            if (this.presenter.activity != null && this.presenter.context != null) {
                this.presenter.activity.hideLoading();
                if (response == null) {
                    ToastUtils.show(this.presenter.activity.getHostActivity(), this.presenter.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
                    return;
                }
                // Status 0 returns the passenger at once, without looking at data or its state.
                if (response.getStatus() == 0) {
                    this.presenter.activity.onPassengerSelected(new ProxyTrainPassengerSelectItem(this.passenger, TrainPassengerInfoPresenter.getProxyMode(this.presenter), TrainPassengerInfoPresenter.getDiscountMode(this.presenter), TrainPassengerInfoPresenter.getAdultOnlyMode(this.presenter)));
                    return;
                }
                AddProxyPassengerHandleResult.DataBean data = response.getData();
                if (data != null) {
                    // For state "-3", the jump value decides. "0" shows data's message. "1" on
                    // non-student forms returns the passenger in proxy mode, and otherwise opens
                    // the illegal-use dialog. "2" with the store enabled and adultOnlyMode opens
                    // showPaperSeatDialog. Student forms then show the top-level message and set
                    // result 22. Anything else shows data's message.
                    if (TrainPassengerInfoPresenter.isIllegalUse(this.presenter, data)) {
                        // For example, state "-3", jump "1" on a "trainStudentPassenger" form:
                        // shouldJumpToVerify is false and shouldJumpToLogin needs "2". Control
                        // therefore reaches the student branch, which sets result 22.
                        if (TrainPassengerInfoPresenter.shouldNotJump(this.presenter, data)) {
                            this.presenter.activity.showMessage(data.getMsg());
                        } else if (TrainPassengerInfoPresenter.shouldJumpToVerify(this.presenter, data)) {
                            if (TrainPassengerInfoPresenter.getProxyMode(this.presenter)) {
                                this.presenter.activity.onPassengerSelected(new ProxyTrainPassengerSelectItem(this.passenger, TrainPassengerInfoPresenter.getProxyMode(this.presenter), TrainPassengerInfoPresenter.getDiscountMode(this.presenter), TrainPassengerInfoPresenter.getAdultOnlyMode(this.presenter)));
                            } else {
                                TrainPassengerInfoPresenter.showIllegalUseDialog(this.presenter, data);
                            }
                        } else if (TrainPassengerInfoPresenter.shouldJumpToLogin(this.presenter, data) && TrainPassengerInfoPresenter.getAdultOnlyMode(this.presenter)) {
                            TrainPassengerInfoPresenter.showPaperSeatDialog(this.presenter, this.presenter.activity, data, this.passenger);
                        } else if (TextUtils.equals(this.presenter.commonInfoType, "trainStudentPassenger")) {
                            this.presenter.activity.showMessage(response.getMessage());
                            // Result 22 is set without closing the page. The same code is used by
                            // the decline and close dialog listeners below.
                            this.presenter.activity.setResult(22);
                        } else {
                            this.presenter.activity.showMessage(data.getMsg());
                        }
                    } else if (TrainPassengerInfoPresenter.isUnverified(this.presenter, data)) {
                        // States "-2" and "-5" have no verify step. They test only the login jump
                        // with adultOnlyMode, then fall to the same student and default branches
                        // as "-3".
                        if (TrainPassengerInfoPresenter.shouldJumpToLogin(this.presenter, data) && TrainPassengerInfoPresenter.getAdultOnlyMode(this.presenter)) {
                            TrainPassengerInfoPresenter.showPaperSeatDialog(this.presenter, this.presenter.activity, data, this.passenger);
                        } else if (TextUtils.equals(this.presenter.commonInfoType, "trainStudentPassenger")) {
                            this.presenter.activity.showMessage(response.getMessage());
                            this.presenter.activity.setResult(22);
                        } else {
                            this.presenter.activity.showMessage(data.getMsg());
                        }
                    } else if (!TextUtils.isEmpty(data.getMsg())) {
                        this.presenter.activity.showMessage(data.getMsg());
                    } else {
                        ToastUtils.show(this.presenter.activity.getHostActivity(), this.presenter.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
                    }
                } else if (response.getMessage() != null) {
                    // Without data, a non-null top-level message is shown, even an empty one. Only
                    // a null message gets the retry toast.
                    this.presenter.activity.showMessage(response.getMessage());
                } else {
                    ToastUtils.show(this.presenter.activity.getHostActivity(), this.presenter.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
                }
            }
        }
    }

    /**
     * Error handler paired with AddProxyPassengerResultAction. It hides loading and shows the
     * retry toast. Unlike the other handlers in this file, it checks only the activity before
     * running.
     */
    public static final class AddProxyPassengerErrorAction implements Action1<Throwable> {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainPassengerInfoPresenter presenter;

        public AddProxyPassengerErrorAction(TrainPassengerInfoPresenter owner) {
            this.presenter = owner;
        }

        /**
         * The thrown error itself is not read. Every failure looks the same to the user.
         */
        public final void call(Throwable th) {
            if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "24949d3a711d6239e11c126bdae25f78", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "24949d3a711d6239e11c126bdae25f78", new Class[]{Throwable.class}, Void.TYPE);
            } else if (this.presenter.activity != null) {
                this.presenter.activity.hideLoading();
                ToastUtils.show(this.presenter.activity.getHostActivity(), this.presenter.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
            }
        }
    }

    /**
     * Positive button of a ticket delivery dialog. It dismisses the dialog, records the click,
     * then adds the passenger to TrainPassengerStore's list and starts the paper order page.
     * Finally it sets result 21 and closes this page.
     */
    public static final class TicketDeliveryTryClickListener implements MaterialDialog.ButtonClickListener {
        public static ChangeQuickRedirect patchRedirect;
        public final CommonInfoEditActivity activity;
        public final TrainPassenger passenger;
        public final TrainPassengerInfoPresenter presenter;

        public TicketDeliveryTryClickListener(TrainPassengerInfoPresenter owner, CommonInfoEditActivity commonInfoEditActivity, TrainPassenger trainPassenger) {
            this.presenter = owner;
            this.activity = commonInfoEditActivity;
            this.passenger = trainPassenger;
        }

        @Override
        public final void onClick(Dialog dialog, View view) {
            if (PatchProxy.isSupport(new Object[]{dialog, view}, this, patchRedirect, false, "a4269b80cf6bf3435c1f2e7fee1e010a", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, view}, this, patchRedirect, false, "a4269b80cf6bf3435c1f2e7fee1e010a", new Class[]{Dialog.class, View.class}, Void.TYPE);
                return;
            }
            dialog.dismiss();
            if (PatchProxy.isSupport(new Object[0], null, StatisticsUtils2.patchRedirect, true, "71fbde97a32547744631a7d4d9414715", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, StatisticsUtils2.patchRedirect, true, "71fbde97a32547744631a7d4d9414715", new Class[0], Void.TYPE);
            } else {
                StatisticsUtils2.trackEvent("0102100624", "新增乘客页-火车票", "点击试试送票上门");
            }
            if (this.activity != null) {
                // The passenger is added to the store's list before the order page is started.
                // Closing this page comes last, after the new page has been launched.
                TrainPassengerStore.getPassengers().add(this.passenger);
                Intent intent = TrainIntents.paperSubmitOrderIntent(this.activity);
                this.activity.startActivity(intent);
                this.activity.setResult(21);
                this.activity.closePage();
            }
        }
    }

    /**
     * Decline button of the same dialog. It dismisses, records the click and sets result 22, but
     * leaves this page open.
     */
    public static final class TicketDeliveryDeclineClickListener implements MaterialDialog.ButtonClickListener {
        public static ChangeQuickRedirect patchRedirect;
        public final CommonInfoEditActivity activity;
        public final TrainPassengerInfoPresenter presenter;

        public TicketDeliveryDeclineClickListener(TrainPassengerInfoPresenter owner, CommonInfoEditActivity commonInfoEditActivity) {
            this.presenter = owner;
            this.activity = commonInfoEditActivity;
        }

        @Override
        public final void onClick(Dialog dialog, View view) {
            if (PatchProxy.isSupport(new Object[]{dialog, view}, this, patchRedirect, false, "0c7056efb5cfd95614c603f73e2d69d2", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, view}, this, patchRedirect, false, "0c7056efb5cfd95614c603f73e2d69d2", new Class[]{Dialog.class, View.class}, Void.TYPE);
                return;
            }
            // The dialog is dismissed before tracking and before the activity check, so it closes
            // even when no activity is left.
            dialog.dismiss();
            if (PatchProxy.isSupport(new Object[0], null, StatisticsUtils2.patchRedirect, true, "a49e310cc6fa4f155ce615c09f0076d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, StatisticsUtils2.patchRedirect, true, "a49e310cc6fa4f155ce615c09f0076d0", new Class[0], Void.TYPE);
            } else {
                StatisticsUtils2.trackEvent("0102100623", "新增乘客页-火车票", "点击暂不体验");
            }
            if (this.activity != null) {
                this.activity.setResult(22);
            }
        }
    }

    /**
     * Dialog button that dismisses, tracks the click and opens the login page. When that page
     * returns, onActivityResult closes this page with result 20 unless the login page itself
     * returned 20.
     */
    public static final class Login12306ClickListener implements MaterialDialog.ButtonClickListener {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainPassengerInfoPresenter presenter;

        public Login12306ClickListener(TrainPassengerInfoPresenter owner) {
            this.presenter = owner;
        }

        @Override
        public final void onClick(Dialog dialog, View view) {
            if (PatchProxy.isSupport(new Object[]{dialog, view}, this, patchRedirect, false, "af60ca7dedf23f61d9fc2db5fd599ed2", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, view}, this, patchRedirect, false, "af60ca7dedf23f61d9fc2db5fd599ed2", new Class[]{Dialog.class, View.class}, Void.TYPE);
                return;
            }
            dialog.dismiss();
            // The tracking strings come from the presenter's context, which must still be set when
            // the button is pressed.
            TrackingUtils.track(this.presenter.context.getString(R.string.trip_train_bid_to_login_12306_clicked), this.presenter.context.getString(R.string.trip_train_cid_add_new_passenger_page), this.presenter.context.getString(R.string.trip_train_act_to_login_12306_clicked), "");
            // Request code 188 is how the activity's result handler recognises the return from this
            // login page. The activity is not null-checked here.
            this.presenter.activity.startActivityForResult(Login12306Manager.buildLoginIntent(null, "nativesubmitorder", false, 0), 188);
        }
    }

    /**
     * Close action of the dialog. It dismisses, tracks the close and sets result 22 without
     * closing the page, which matches the decline button.
     */
    public static final class DialogCloseClickListener implements MaterialDialog.ButtonClickListener {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainPassengerInfoPresenter presenter;

        public DialogCloseClickListener(TrainPassengerInfoPresenter owner) {
            this.presenter = owner;
        }

        @Override
        public final void onClick(Dialog dialog, View view) {
            if (PatchProxy.isSupport(new Object[]{dialog, view}, this, patchRedirect, false, "420438b8df9d7684559b50fcd905ef90", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, view}, this, patchRedirect, false, "420438b8df9d7684559b50fcd905ef90", new Class[]{Dialog.class, View.class}, Void.TYPE);
                return;
            }
            // Dismissing comes first, so the dialog goes away even if the activity check below
            // fails.
            dialog.dismiss();
            TrackingUtils.track(this.presenter.context.getString(R.string.trip_train_bid_clicked_black_area_close_dialog), this.presenter.context.getString(R.string.trip_train_cid_add_new_passenger_page), this.presenter.context.getString(R.string.trip_train_act_clicked_black_area_close_dialog), "");
            if (this.presenter.activity != null) {
                this.presenter.activity.setResult(22);
            }
        }
    }

    /**
     * Standalone handler for update or delete results. isOk returns the passenger through
     * onPassengerSelected. A not-ok result with a message shows that message. A null or
     * message-less result gets the retry toast.
     */
    public static final class PassengerHandleResultAction implements Action1<Object> {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainPassengerInfoPresenter presenter;

        public final TrainPassenger passenger;

        public PassengerHandleResultAction(TrainPassengerInfoPresenter owner, TrainPassenger trainPassenger) {
            this.presenter = owner;
            this.passenger = trainPassenger;
        }

        /**
         * The passenger given to the constructor is the one returned on success, whatever
         * this.passenger holds by the time the result arrives.
         */
        public final void call(Object o) {
            if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "de0ea4ad3a05af24e0c140ac8c125e07", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "de0ea4ad3a05af24e0c140ac8c125e07", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            HandleResult response = (HandleResult) o;
            // The result is dropped, and loading stays visible, unless the activity and the context
            // are both non-null.
            if (this.presenter.activity != null && this.presenter.context != null) {
                this.presenter.activity.hideLoading();
                if (response == null) {
                    ToastUtils.show(this.presenter.activity.getHostActivity(), this.presenter.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
                } else if (response.isOk()) {
                    this.presenter.activity.onPassengerSelected(new ProxyTrainPassengerSelectItem(this.passenger, TrainPassengerInfoPresenter.getProxyMode(this.presenter), TrainPassengerInfoPresenter.getDiscountMode(this.presenter), TrainPassengerInfoPresenter.getAdultOnlyMode(this.presenter)));
                } else if (!TextUtils.isEmpty(response.getMessage())) {
                    this.presenter.activity.showMessage(response.getMessage());
                } else {
                    ToastUtils.show(this.presenter.activity.getHostActivity(), this.presenter.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
                }
            }
        }
    }

    /**
     * Error handler paired with PassengerHandleResultAction. It checks both activity and context,
     * then hides loading and shows the retry toast, and leaves the page open.
     */
    public static final class PassengerHandleErrorAction implements Action1<Throwable> {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainPassengerInfoPresenter presenter;

        public PassengerHandleErrorAction(TrainPassengerInfoPresenter owner) {
            this.presenter = owner;
        }

        public final void call(Throwable th) {
            if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "a9f33c281f2e5dfbef613ea96797a183", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "a9f33c281f2e5dfbef613ea96797a183", new Class[]{Throwable.class}, Void.TYPE);
            } else if (this.presenter.activity != null && this.presenter.context != null) {
                this.presenter.activity.hideLoading();
                ToastUtils.show(this.presenter.activity.getHostActivity(), this.presenter.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
            }
        }
    }
}
