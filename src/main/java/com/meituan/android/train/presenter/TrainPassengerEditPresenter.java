/*
 * Runs the screen for adding, editing and deleting one train passenger inside a
 * CommonInfoEditActivity. buildInfoItems turns a TrainPassenger into an ordered map of keyed item
 * beans for the form, and savePassengerInfo reads the edited beans back into the shared data
 * object and validates each one. It then submits by mode: mode 0 calls the update request and mode
 * 1 the add request. When the direct-connect service is available and ready, the add and delete
 * requests go through TrainPassengerModule.operatePassenger instead of TrainRestAdapter, and mode
 * 0 just finishes editing. Every request runs on the io scheduler, is observed on the main thread
 * and is bound to the activity's lifecycle transformer; static handlers then hide the progress and
 * either finish the activity or show a message. Province, school and station pickers are started
 * with request codes 85 to 88, their results come back through handleSelectResult, and the nested
 * Action1 classes forward to the same static handlers.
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

import com.meituan.android.contacts.activity.CommonInfoEditActivity;
import com.meituan.android.contacts.model.bean.CommonInfoItemViewDataBean;
import com.meituan.android.contacts.presenter.CommonInfoPresenter;
import com.meituan.android.contacts.strategy.ValidationException;
import com.meituan.android.contacts.strategy.ValidationResult;
import com.meituan.android.contacts.view.CommonInfoItemView;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.train.R;
import com.meituan.android.train.activity.TrainStudentInfoListActivity;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.directconnect12306.Availability;
import com.meituan.android.train.directconnect12306.DirectRequestManager;
import com.meituan.android.train.directconnect12306.TrainBaseModel;
import com.meituan.android.train.directconnect12306.TrainPassengerModule;
import com.meituan.android.train.fragment.TrainProvinceListFragment;
import com.meituan.android.train.fragment.TrainSchoolListFragment;
import com.meituan.android.train.fragment.TrainStudentDiscountIntervalFragment;
import com.meituan.android.train.request.bean.passenger.HandleResult;
import com.meituan.android.train.request.bean.passenger.SelfTrainPassengerSelectItem;
import com.meituan.android.train.request.bean.passenger.Train12306Passenger;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter typed on TrainPassenger. data, editActivity, validator, mode, pageConfig and context
 * are not declared here, so they come from CommonInfoPresenter, and nearly every method reads
 * them. editActivity may be null, and most UI paths check for that before touching it.
 */
public final class TrainPassengerEditPresenter extends CommonInfoPresenter<TrainPassenger> {
    /**
     * Static hook that the PatchProxy guards read. When PatchProxy.isSupport accepts a call,
     * PatchProxy.accessDispatch handles it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Account passed to every TrainRestAdapter call. The update path in mode 0 quietly does
     * nothing when this is empty, while the add and delete paths send it as is.
     */
    private String accountId;
    /**
     * Passed to DirectRequestManager.getUserTrainInfo whenever a direct-connect add or delete
     * request is built.
     */
    private TrainReportSource catReporter;
    /**
     * Assigned from outside the class. isDirectConnect looks up the direct-connect service in it,
     * and that lookup decides the route of every save, delete and selection action.
     */
    public RipperModel ripperModel;
    /**
     * Assigned from outside the class and sent only with the update request in mode 0; the add and
     * delete calls do not take it.
     */
    public String submitToken;
    /**
     * Built and seeded in the constructor with one entry. None of the methods shown here read it
     * again.
     */
    protected Map<String, String> extraParams;
    /**
     * Stored from the constructor and placed into the SelfTrainPassengerSelectItem that the add
     * and delete success handlers return. The update handler passes true in its place.
     */
    private boolean isEdit;
    public boolean needRefresh;

    /**
     * Builds the form model from a passenger. passengerObject arrives as Object and is cast to
     * TrainPassenger, and memberId only matters when the passenger is null. The keys written here
     * are the same keys that savePassengerInfo matches when it reads the edited items back, so
     * adding or renaming a key here needs a matching branch there.
     */
    public final LinkedHashMap buildInfoItems(@NonNull Object passengerObject, Context context, String memberId) {
        TrainPassenger passenger = (TrainPassenger) passengerObject;
        // Many methods open with this guard. When it takes the call, the dispatched value is
        // returned and none of the code below runs.
        if (PatchProxy.isSupport(new Object[]{passenger, context, memberId}, this, patchRedirect, false, "38e83238d77949a782d5f98916442d5a", 4611686018427387904L, new Class[]{TrainPassenger.class, Context.class, String.class}, LinkedHashMap.class)) {
            return (LinkedHashMap) PatchProxy.accessDispatch(new Object[]{passenger, context, memberId}, this, patchRedirect, false, "38e83238d77949a782d5f98916442d5a", new Class[]{TrainPassenger.class, Context.class, String.class}, LinkedHashMap.class);
        }
        // A null passenger means a blank form. The literal memberId "trainStudentPassenger" gives
        // a student template with type code "2"; any other value, null included, gives an adult
        // template with type code "1". The display name comes from a string resource.
        if (passenger == null) {
            if ("trainStudentPassenger".equals(memberId)) {
                passenger = new TrainPassenger(context.getString(R.string.trip_hplus_contacts_student), "2");
            } else {
                passenger = new TrainPassenger(context.getString(R.string.trip_train_adult), "1");
            }
        }
        // A LinkedHashMap keeps insertion order, so items come out as name, cardType, the card
        // number, passengerType, the three school fields, studentNumber, fromStation and
        // toStation. Student fields are added even for adult passengers.
        LinkedHashMap<String, CommonInfoItemViewDataBean> infos = new LinkedHashMap();
        CommonInfoItemViewDataBean userName = new CommonInfoItemViewDataBean();
        userName.key = "name";
        userName.content = passenger.getPassengerName();
        infos.put(userName.key, userName);
        CommonInfoItemViewDataBean cardType = new CommonInfoItemViewDataBean();
        cardType.key = "cardType";
        cardType.content = passenger.getPassengerIdTypeName();
        cardType.code = passenger.getPassengerIdTypeCode();
        infos.put(cardType.key, cardType);
        CommonInfoItemViewDataBean cardNumber = new CommonInfoItemViewDataBean();
        // The card-number item's key depends on the ID type code: "1" maps to IDCardNumber, "B" to
        // passportNumber, "C" to HongKongAndMacaoPassNumber and "G" to TaiwanPassNumber. For
        // example, code "B" stores the number under passportNumber. Any other code leaves the key
        // as the bean's default, which is then used as the map key.
        if (TextUtils.equals(cardType.code, "1")) {
            cardNumber.key = "IDCardNumber";
        } else if (TextUtils.equals(cardType.code, "B")) {
            cardNumber.key = "passportNumber";
        } else if (TextUtils.equals(cardType.code, "C")) {
            cardNumber.key = "HongKongAndMacaoPassNumber";
        } else if (TextUtils.equals(cardType.code, "G")) {
            cardNumber.key = "TaiwanPassNumber";
        }
        // The number is stored whatever key was chosen, so savePassengerInfo can route it to
        // setPassengerIdNo through whichever of the four ID keys came back.
        cardNumber.content = passenger.getPassengerIdNo();
        infos.put(cardNumber.key, cardNumber);
        CommonInfoItemViewDataBean customerType = new CommonInfoItemViewDataBean();
        customerType.key = "passengerType";
        customerType.content = passenger.getPassengerTypeName();
        customerType.code = passenger.getPassengerType();
        infos.put(customerType.key, customerType);
        CommonInfoItemViewDataBean province = new CommonInfoItemViewDataBean();
        province.key = "schoolProvince";
        province.content = passenger.getProvinceName();
        province.code = passenger.getProvinceCode();
        infos.put(province.key, province);
        CommonInfoItemViewDataBean schoolName = new CommonInfoItemViewDataBean();
        schoolName.key = "schoolName";
        schoolName.content = passenger.getSchoolName();
        schoolName.code = passenger.getSchoolCode();
        infos.put(schoolName.key, schoolName);
        CommonInfoItemViewDataBean schoolYear = new CommonInfoItemViewDataBean();
        schoolYear.key = "schoolYear";
        // content is shown to the user and gets a localized suffix; code keeps the raw value.
        // savePassengerInfo writes code back into enterYear and ignores content, so the suffix
        // never reaches the passenger object. The same holds for schoolDuration.
        schoolYear.content = passenger.getEnterYear() + context.getString(R.string.trip_hplus_contacts_year);
        schoolYear.code = passenger.getEnterYear();
        infos.put(schoolYear.key, schoolYear);
        CommonInfoItemViewDataBean schoolDuration = new CommonInfoItemViewDataBean();
        schoolDuration.key = "schoolDuration";
        schoolDuration.content = passenger.getSchoolSystem() + context.getString(R.string.trip_hplus_contacts_school_system);
        schoolDuration.code = passenger.getSchoolSystem();
        infos.put(schoolDuration.key, schoolDuration);
        CommonInfoItemViewDataBean studentNumber = new CommonInfoItemViewDataBean();
        studentNumber.key = "studentNumber";
        studentNumber.content = passenger.getStudentNo();
        infos.put(studentNumber.key, studentNumber);
        CommonInfoItemViewDataBean fromStation = new CommonInfoItemViewDataBean();
        fromStation.key = "fromStation";
        fromStation.content = passenger.getFromStationName();
        fromStation.code = passenger.getFromStationCode();
        infos.put(fromStation.key, fromStation);
        CommonInfoItemViewDataBean toStation = new CommonInfoItemViewDataBean();
        toStation.key = "toStation";
        toStation.content = passenger.getToStationName();
        toStation.code = passenger.getToStationCode();
        infos.put(toStation.key, toStation);
        return infos;
    }

    /**
     * Creates the presenter. isEdit and trainReportSource are only stored here and take effect
     * later in the result handlers and direct-connect requests.
     */
    public TrainPassengerEditPresenter(Context context, String accountId, String infoType, boolean isEdit, TrainReportSource trainReportSource) {
        // Java requires super to run first, so the superclass is set up even when the patch guard
        // below takes over and leaves accountId, isEdit and the other fields unset.
        super(context, infoType);
        if (PatchProxy.isSupport(new Object[]{context, accountId, infoType, new Byte(isEdit ? (byte) 1 : (byte) 0), trainReportSource}, this, patchRedirect, false, "e93f9f5b60646047d87f0c8d13eb51ba", 6917529027641081856L, new Class[]{Context.class, String.class, String.class, Boolean.TYPE, TrainReportSource.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, accountId, infoType, new Byte(isEdit ? (byte) 1 : (byte) 0), trainReportSource}, this, patchRedirect, false, "e93f9f5b60646047d87f0c8d13eb51ba", new Class[]{Context.class, String.class, String.class, Boolean.TYPE, TrainReportSource.class}, Void.TYPE);
            return;
        }
        this.extraParams = new HashMap();
        this.accountId = accountId;
        this.isEdit = isEdit;
        this.catReporter = trainReportSource;
        // extraParams is seeded with a single entry right after it is created, before any request
        // can be sent.
        this.extraParams.put("_json_att", "");
    }

    /**
     * Copies each edited item into data, validates them one by one, and submits only if all pass.
     * The first invalid item shows its error through the activity and ends the method before any
     * network call. After validation, the submit step depends on mode and on isDirectConnect.
     */
    public final void savePassengerInfo(List<CommonInfoItemViewDataBean> infoDataBeans) throws ValidationException {
        if (PatchProxy.isSupport(new Object[]{infoDataBeans}, this, patchRedirect, false, "493f769d3b67e4d152aef3baa93c7c3a", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{infoDataBeans}, this, patchRedirect, false, "493f769d3b67e4d152aef3baa93c7c3a", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Makes sure there is a passenger object to fill. A form opened without a passenger
        // therefore still ends with a non-null data, so the conversions below never return null
        // here.
        if (this.data == null) {
            this.data = new TrainPassenger();
        }
        // Every known key writes into data before it is validated. An item that fails validation
        // has therefore already been copied into data when the method returns early.
        for (CommonInfoItemViewDataBean infoDataBean : infoDataBeans) {
            String[] values;
            // Each branch also builds the values array given to the validator. For "name" it is
            // just the content; for pickers it is {content, code}. For the four ID-number keys it
            // is the number plus a fixed tag, so "passportNumber" becomes {number, "passport"}.
            if ("name".equals(infoDataBean.key)) {
                this.data.setPassengerName(infoDataBean.content);
                values = new String[]{infoDataBean.content};
            } else if ("cardType".equals(infoDataBean.key)) {
                this.data.setPassengerIdTypeName(infoDataBean.content);
                this.data.setPassengerIdTypeCode(infoDataBean.code);
                values = new String[]{infoDataBean.content, infoDataBean.code};
            } else if ("IDCardNumber".equals(infoDataBean.key)) {
                this.data.setPassengerIdNo(infoDataBean.content);
                values = new String[]{infoDataBean.content, "IDCard"};
            } else if ("passportNumber".equals(infoDataBean.key)) {
                this.data.setPassengerIdNo(infoDataBean.content);
                values = new String[]{infoDataBean.content, "passport"};
            } else if ("HongKongAndMacaoPassNumber".equals(infoDataBean.key)) {
                this.data.setPassengerIdNo(infoDataBean.content);
                values = new String[]{infoDataBean.content, "HongKongAndMacaoPass"};
            } else if ("TaiwanPassNumber".equals(infoDataBean.key)) {
                this.data.setPassengerIdNo(infoDataBean.content);
                values = new String[]{infoDataBean.content, "TaiwanPass"};
            } else if ("passengerType".equals(infoDataBean.key)) {
                this.data.setPassengerTypeName(infoDataBean.content);
                this.data.setPassengerType(infoDataBean.code);
                values = new String[]{infoDataBean.content, infoDataBean.code};
            } else if ("schoolProvince".equals(infoDataBean.key)) {
                this.data.setProvinceCode(infoDataBean.code);
                this.data.setProvinceName(infoDataBean.content);
                values = new String[]{infoDataBean.content, infoDataBean.code};
            } else if ("schoolName".equals(infoDataBean.key)) {
                this.data.setSchoolName(infoDataBean.content);
                this.data.setSchoolCode(infoDataBean.code);
                values = new String[]{infoDataBean.content, infoDataBean.code};
            } else if ("schoolYear".equals(infoDataBean.key)) {
                // Only the raw year code is stored; the displayed text with its suffix serves only
                // as values[0] for validation.
                this.data.setEnterYear(infoDataBean.code);
                values = new String[]{infoDataBean.content, infoDataBean.code};
            } else if ("schoolDuration".equals(infoDataBean.key)) {
                this.data.setSchoolSystem(infoDataBean.code);
                values = new String[]{infoDataBean.content, infoDataBean.code};
            } else if ("studentNumber".equals(infoDataBean.key)) {
                this.data.setStudentNo(infoDataBean.content);
                values = new String[]{infoDataBean.content};
            } else if ("fromStation".equals(infoDataBean.key)) {
                this.data.setFromStationCode(infoDataBean.code);
                this.data.setFromStationName(infoDataBean.content);
                values = new String[]{infoDataBean.content, infoDataBean.code};
            } else if ("toStation".equals(infoDataBean.key)) {
                this.data.setToStationCode(infoDataBean.code);
                this.data.setToStationName(infoDataBean.content);
                values = new String[]{infoDataBean.content, infoDataBean.code};
            } else {
                // Keys not listed above are neither copied nor validated, so the activity can
                // carry extra items without affecting the save.
                continue;
            }
            // The validator is inherited and is looked up by the item key. A key that validates
            // here must be a key that buildInfoItems produces, or the form and the rules will not
            // line up.
            ValidationResult validateResult = this.validator.validate(infoDataBean.key, values);
            if (!validateResult.valid) {
                if (this.editActivity != null) {
                    this.editActivity.showValidationError(validateResult, infoDataBean.key);
                }
                // Leaving here skips submission completely and shows no progress indicator. The
                // user fixes the field and saves again, which runs the whole loop once more.
                return;
            }
        }
        // Without an attached activity, the validated data is kept in memory and nothing is
        // submitted or shown.
        if (this.editActivity != null) {
            // Mode 0 goes to the update request. Mode 1 is handled further down, and any other
            // mode value does nothing after validation.
            if (this.mode == 0) {
                // On the direct-connect route an edit is not sent anywhere from here: the activity
                // is told to finish editing with data already updated in memory.
                if (isDirectConnect()) {
                    this.editActivity.finishEdit();
                    return;
                } else {
                    // Converts to the request bean. Because data was set non-null above, this
                    // returns an object.
                    Train12306Passenger passengerInfo = convertToTrain12306(this.data);
                    // A second guard covers only the submit step. When it takes the call, the
                    // converted passenger is handed over and the request below is skipped.
                    if (PatchProxy.isSupport(new Object[]{passengerInfo}, this, patchRedirect, false, "a78dde91818b481e6867638aadad3d04", 4611686018427387904L, new Class[]{Train12306Passenger.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{passengerInfo}, this, patchRedirect, false, "a78dde91818b481e6867638aadad3d04", new Class[]{Train12306Passenger.class}, Void.TYPE);
                        return;
                    } else if (passengerInfo != null && !TextUtils.isEmpty(this.accountId)) {
                        Map<String, String> infoItems = new HashMap();
                        infoItems.put("passenger_name", passengerInfo.getPassengerName());
                        infoItems.put("passenger_id_type_code", passengerInfo.getPassengerIdTypeCode());
                        infoItems.put("passenger_id_type_name", passengerInfo.getPassengerIdTypeName());
                        infoItems.put("passenger_id_no", passengerInfo.getPassengerIdNo());
                        infoItems.put("passenger_type", passengerInfo.getPassengerType());
                        infoItems.put("passenger_type_name", passengerInfo.getPassengerTypeName());
                        infoItems.put("province_name", passengerInfo.getPassengerTypeName());
                        // Passenger type "2" is the student code used in buildInfoItems, and only
                        // then are the school, station and student-number fields added to the
                        // request map. For type "1" the map holds just the six identity and type
                        // fields plus province_name.
                        if ("2".equals(passengerInfo.getPassengerType())) {
                            infoItems.put("province_name", passengerInfo.provinceName);
                            infoItems.put("province_code", passengerInfo.provinceCode);
                            infoItems.put("school_name", passengerInfo.schoolName);
                            infoItems.put("school_code", passengerInfo.schoolCode);
                            infoItems.put("school_system", passengerInfo.schoolSystem);
                            infoItems.put("enter_year", passengerInfo.enterYear);
                            infoItems.put("from_station_name", passengerInfo.fromStationName);
                            infoItems.put("from_station_code", passengerInfo.fromStationCode);
                            infoItems.put("to_station_name", passengerInfo.toStationName);
                            infoItems.put("to_station_code", passengerInfo.toStationCode);
                            infoItems.put("student_no", passengerInfo.studentNo);
                        }
                        if (this.editActivity != null) {
                            // The progress indicator is shown just before the request. Both the
                            // success handler and the error callback hide it again.
                            this.editActivity.showProgress("正在更新...");
                        }
                        // Sends the update with the user id and token from UserManager, the agent
                        // name, the account and submitToken. The lifecycle transformer is applied
                        // before the schedulers, so the subscription ends with the activity's
                        // lifecycle.
                        TrainRestAdapter.getInstance(this.context).update12306PassengerForNative(infoItems, UserManager.getInstance(this.context).getUserId(this.context), UserManager.getInstance(this.context).getToken(this.context), TrainAgentUtils.getAgentName(), this.accountId, this.submitToken).compose(this.editActivity.getLifecycleTransformer()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HandleResult>() {
                            @Override
                            public final void call(HandleResult result) {
                                onUpdatePassengerResult(TrainPassengerEditPresenter.this, result);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public final void call(Throwable throwable) {
                                // On a failed update the progress is hidden here and again by
                                // displayMessage through showToast, which then shows the generic
                                // retry text.
                                TrainPassengerEditPresenter.this.editActivity.hideProgress();
                                displayMessage(TrainPassengerEditPresenter.this, TrainPassengerEditPresenter.this.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
                            }
                        });
                        return;
                    } else {
                        return;
                    }
                }
            } else if (this.mode != 1) {
            } else {
                // The add path shows the saving message from pageConfig before the patch guard and
                // before choosing a route, so the indicator appears whichever branch runs.
                this.editActivity.showProgress(this.pageConfig.savingMessage);
                Train12306Passenger passengerInfo2 = convertToTrain12306(this.data);
                if (PatchProxy.isSupport(new Object[]{passengerInfo2}, this, patchRedirect, false, "7b3541db3f77a8c859d184c97e44078a", 4611686018427387904L, new Class[]{Train12306Passenger.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{passengerInfo2}, this, patchRedirect, false, "7b3541db3f77a8c859d184c97e44078a", new Class[]{Train12306Passenger.class}, Void.TYPE);
                } else if (isDirectConnect()) {
                    // Direct-connect add uses operate type 1 (delete uses 2) and the timeout
                    // configured for "TRAIN_SUBMIT_ORDER". The map step unwraps model.data and
                    // turns a null model into a null result, which onAddPassengerResult treats as
                    // a failure.
                    TrainPassengerModule.operatePassenger(this.context, buildLink12306Param(passengerInfo2, 1), ConfigurationSystem.getInstance().getTimeout("TRAIN_SUBMIT_ORDER"), DirectRequestManager.getUserTrainInfo(this.catReporter)).map(model -> model == null ? null : model.data).subscribeOn(Schedulers.io()).compose(this.editActivity.getLifecycleTransformer()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HandleResult>() {
                        @Override
                        public final void call(HandleResult result) {
                            onAddPassengerResult(TrainPassengerEditPresenter.this, result);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public final void call(Throwable throwable) {
                            onAddPassengerError(TrainPassengerEditPresenter.this, throwable);
                        }
                    });
                } else {
                    // Same field mapping as the update path: the identity fields always, and the
                    // student fields only when the passenger type is "2".
                    Map<String, String> infoItems = new HashMap();
                    infoItems.put("passenger_name", passengerInfo2.getPassengerName());
                    infoItems.put("passenger_id_type_code", passengerInfo2.getPassengerIdTypeCode());
                    infoItems.put("passenger_id_type_name", passengerInfo2.getPassengerIdTypeName());
                    infoItems.put("passenger_id_no", passengerInfo2.getPassengerIdNo());
                    infoItems.put("passenger_type", passengerInfo2.getPassengerType());
                    infoItems.put("passenger_type_name", passengerInfo2.getPassengerTypeName());
                    infoItems.put("province_name", passengerInfo2.getPassengerTypeName());
                    if ("2".equals(passengerInfo2.getPassengerType())) {
                        infoItems.put("province_name", passengerInfo2.provinceName);
                        infoItems.put("province_code", passengerInfo2.provinceCode);
                        infoItems.put("school_name", passengerInfo2.schoolName);
                        infoItems.put("school_code", passengerInfo2.schoolCode);
                        infoItems.put("school_system", passengerInfo2.schoolSystem);
                        infoItems.put("enter_year", passengerInfo2.enterYear);
                        infoItems.put("from_station_name", passengerInfo2.fromStationName);
                        infoItems.put("from_station_code", passengerInfo2.fromStationCode);
                        infoItems.put("to_station_name", passengerInfo2.toStationName);
                        infoItems.put("to_station_code", passengerInfo2.toStationCode);
                        infoItems.put("student_no", passengerInfo2.studentNo);
                    }
                    // The REST add call takes accountId first and does not send submitToken.
                    // Success and failure go to the same static handlers as the direct-connect
                    // add.
                    TrainRestAdapter.getInstance(this.context).add12306Passenger(this.accountId, infoItems, UserManager.getInstance(this.context).getUserId(this.context), UserManager.getInstance(this.context).getToken(this.context), TrainAgentUtils.getAgentName()).compose(this.editActivity.getLifecycleTransformer()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HandleResult>() {
                        @Override
                        public final void call(HandleResult result) {
                            onAddPassengerResult(TrainPassengerEditPresenter.this, result);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public final void call(Throwable throwable) {
                            onAddPassengerError(TrainPassengerEditPresenter.this, throwable);
                        }
                    });
                }
            }
        }
    }

    /**
     * Shared way of ending a request with a message. It hides the progress first and shows a toast
     * only when the message is non-empty, so an empty message just clears the indicator. Nothing
     * happens without an activity.
     */
    private void showToast(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, patchRedirect, false, "a4e47cc976f8ad4db612fc09621b8385", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect, false, "a4e47cc976f8ad4db612fc09621b8385", new Class[]{String.class}, Void.TYPE);
        } else if (this.editActivity != null) {
            this.editActivity.hideProgress();
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.show(this.editActivity.getHostActivity(), message);
            }
        }
    }

    /**
     * Opens a full-screen dialog on the host activity that shows the passenger-name rule title and
     * text from string resources. It needs an attached activity and does nothing otherwise.
     */
    public final void showPassengerNameRule(String key, CommonInfoItemViewDataBean itemData) {
        if (PatchProxy.isSupport(new Object[]{key, itemData}, this, patchRedirect, false, "ac64828216f629b46def49ad0a8bf12d", 4611686018427387904L, new Class[]{String.class, CommonInfoItemViewDataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, itemData}, this, patchRedirect, false, "ac64828216f629b46def49ad0a8bf12d", new Class[]{String.class, CommonInfoItemViewDataBean.class}, Void.TYPE);
        } else if (this.editActivity != null) {
            final Dialog dialog = new Dialog(this.editActivity.getHostActivity(), R.style.activity_translucent);
            dialog.setContentView(R.layout.trip_train_dialog_show_info);
            ((TextView) dialog.findViewById(R.id.title_tv)).setText(this.context.getString(R.string.trip_train_passenger_name_rule_title));
            ((TextView) dialog.findViewById(R.id.content_tv)).setText(this.context.getString(R.string.trip_train_passenger_name_rule_content));
            // The listener is set on the dialog's root view, so a tap anywhere on the dialog
            // closes it.
            dialog.findViewById(R.id.root_dialog).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "7245cb66c4354157e05e728d298a87b8", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "7245cb66c4354157e05e728d298a87b8", new Class[]{View.class}, Void.TYPE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Starts the picker for a selection item. It runs only off the direct-connect route and with
     * an activity attached, and each key maps to a request code that handleSelectResult must
     * match: 85 province, 86 school, 87 departure station, 88 arrival station.
     */
    public final void openSelectionPage(String key, CommonInfoItemView editView) {
        if (PatchProxy.isSupport(new Object[]{key, editView}, this, patchRedirect, false, "3d6f20fe1f85f6bc32d5170158b00ea3", 4611686018427387904L, new Class[]{String.class, CommonInfoItemView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, editView}, this, patchRedirect, false, "3d6f20fe1f85f6bc32d5170158b00ea3", new Class[]{String.class, CommonInfoItemView.class}, Void.TYPE);
        } else if (!isDirectConnect() && this.editActivity != null) {
            if ("schoolProvince".equals(key)) {
                this.editActivity.startActivityForResult(TrainStudentInfoListActivity.createIntent(TrainProvinceListFragment.class.getName()), 85);
            } else if ("schoolName".equals(key)) {
                // The school list is filtered by the chosen province code. Without a province
                // code, a notice is shown and no picker opens.
                CommonInfoItemViewDataBean qData = this.editActivity.getItemData("schoolProvince");
                if (qData == null || TextUtils.isEmpty(qData.code)) {
                    this.editActivity.showNotice(R.string.trip_train_choose_school_province_notice);
                    return;
                }
                this.editActivity.startActivityForResult(TrainStudentInfoListActivity.createIntentWithInfoCode(TrainSchoolListFragment.class.getName(), qData.code), 86);
            } else if ("toStation".equals(key)) {
                // Both stations open the same interval fragment; only the request code, 88 here
                // and 87 for fromStation, tells handleSelectResult which item to fill.
                this.editActivity.startActivityForResult(TrainStudentInfoListActivity.createIntent(TrainStudentDiscountIntervalFragment.class.getName()), 88);
            } else if ("fromStation".equals(key)) {
                this.editActivity.startActivityForResult(TrainStudentInfoListActivity.createIntent(TrainStudentDiscountIntervalFragment.class.getName()), 87);
            }
        }
    }

    /**
     * Writes a picker's result back into the form. It applies only off the direct-connect route,
     * with an activity attached, on RESULT_OK, non-null data and request codes 85 to 88; anything
     * else is ignored. For example, code 87 with extras info_name and info_code becomes a
     * "fromStation" item with that name and code.
     */
    public final void handleSelectResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, "286db7842fd94bd3926b3d2196868c29", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, "286db7842fd94bd3926b3d2196868c29", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (!isDirectConnect() && data != null && this.editActivity != null && resultCode == Activity.RESULT_OK && (requestCode == 85 || requestCode == 86 || requestCode == 87 || requestCode == 88)) {
            // Every picker returns its choice as the pair info_name and info_code, which become
            // the item's content and code.
            Bundle bundle = data.getExtras();
            String infoName = bundle.getString("info_name");
            String infoCode = bundle.getString("info_code");
            if (requestCode != 85) {
                if (requestCode == 86) {
                    this.editActivity.updateItem(new CommonInfoItemViewDataBean("schoolName", infoName, infoCode));
                    return;
                } else if (requestCode == 87) {
                    this.editActivity.updateItem(new CommonInfoItemViewDataBean("fromStation", infoName, infoCode));
                    return;
                } else if (requestCode == 88) {
                    this.editActivity.updateItem(new CommonInfoItemViewDataBean("toStation", infoName, infoCode));
                    return;
                } else {
                    return;
                }
            } else if (!this.editActivity.updateItem(new CommonInfoItemViewDataBean("schoolProvince", infoName, infoCode))) {
                // The school name is cleared only when updateItem returns false for the new
                // province. The school picker filters by province code, which is why a province
                // change can affect the school entry.
                this.editActivity.setItemContent("schoolName", "");
            }
        }
    }

    /**
     * Decides the route for saving, deleting and picking. It returns true only if the ripper model
     * provides an "IDirectConnectCallBack" service of type Availability that reports both
     * available and ready; a missing service means the REST route.
     */
    private boolean isDirectConnect() {
        Availability avilable = null;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a47ec10875885a9a11503d4dcca47b33", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a47ec10875885a9a11503d4dcca47b33", new Class[0], Boolean.TYPE)).booleanValue();
        }
        avilable = RipperEventUtils.getService(this.ripperModel, "IDirectConnectCallBack", Availability.class);
        if (avilable != null && avilable.isAvailable() && avilable.isReady()) {
            return true;
        }
        return false;
    }

    /**
     * Deletes the current passenger and shows the deleting message first. Direct connect sends
     * operate type 2 through operatePassenger; otherwise the REST delete is used. Both routes
     * report to onDeletePassengerResult and onDeletePassengerError.
     */
    public final void deletePassenger() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "56dd6d8a3285af9a2882dd388257628e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "56dd6d8a3285af9a2882dd388257628e", new Class[0], Void.TYPE);
        } else if (this.editActivity != null) {
            this.editActivity.showProgress(this.pageConfig.deletingMessage);
            Train12306Passenger passengerInfo = convertToTrain12306(this.data);
            if (PatchProxy.isSupport(new Object[]{passengerInfo}, this, patchRedirect, false, "de370631ba799768b3f3d4c2387ef69e", 4611686018427387904L, new Class[]{Train12306Passenger.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{passengerInfo}, this, patchRedirect, false, "de370631ba799768b3f3d4c2387ef69e", new Class[]{Train12306Passenger.class}, Void.TYPE);
            } else if (passengerInfo != null) {
                // The direct delete reuses buildLink12306Param, so it sends the same identity
                // fields as the add, only with operate type 2.
                if (isDirectConnect()) {
                    TrainPassengerModule.operatePassenger(this.context, buildLink12306Param(passengerInfo, 2), ConfigurationSystem.getInstance().getTimeout("TRAIN_SUBMIT_ORDER"), DirectRequestManager.getUserTrainInfo(this.catReporter)).map(model -> model == null ? null : model.data).subscribeOn(Schedulers.io()).compose(this.editActivity.getLifecycleTransformer()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HandleResult>() {
                        @Override
                        public final void call(HandleResult result) {
                            onDeletePassengerResult(TrainPassengerEditPresenter.this, result);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public final void call(Throwable throwable) {
                            onDeletePassengerError(TrainPassengerEditPresenter.this, throwable);
                        }
                    });
                    return;
                }
                // The REST delete identifies the passenger by ID type code, ID number, name and
                // passengerSource. Only passengerSource is copied from the loaded passenger,
                // because the form does not edit it.
                Map<String, String> infoItems = new HashMap();
                infoItems.put("passenger_id_type_code", passengerInfo.getPassengerIdTypeCode());
                infoItems.put("passenger_id_no", passengerInfo.getPassengerIdNo());
                infoItems.put("passenger_name", passengerInfo.getPassengerName());
                infoItems.put("passenger_source", passengerInfo.getPassengerSource());
                TrainRestAdapter.getInstance(this.context).del12306Passenger(this.accountId, infoItems, UserManager.getInstance(this.context).getUserId(this.context), UserManager.getInstance(this.context).getToken(this.context), TrainAgentUtils.getAgentName()).compose(this.editActivity.getLifecycleTransformer()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HandleResult>() {
                    @Override
                    public final void call(HandleResult result) {
                        onDeletePassengerResult(TrainPassengerEditPresenter.this, result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public final void call(Throwable throwable) {
                        onDeletePassengerError(TrainPassengerEditPresenter.this, throwable);
                    }
                });
            }
        }
    }

    /**
     * Static accessor for editActivity used by the nested action classes. getActivityForAdd,
     * getActivityForUpdate and getActivityForDelete return the same field.
     */
    public static CommonInfoEditActivity getActivity(TrainPassengerEditPresenter trainPassengerEditPresenter) {
        return trainPassengerEditPresenter.editActivity;
    }

    /**
     * Handles a delete reply and needs both an activity and a context. A null reply, or a failed
     * reply without a message, shows the generic retry toast; a failed reply with a message shows
     * that message. On success a tracking event is reported and the activity finishes with the
     * deleted passenger and the isEdit flag.
     */
    public static void onDeletePassengerResult(TrainPassengerEditPresenter trainPassengerEditPresenter, HandleResult handleResult) {
        if (PatchProxy.isSupport(new Object[]{handleResult}, trainPassengerEditPresenter, patchRedirect, false, "e4bd82adab914972c6d67129266f507f", 4611686018427387904L, new Class[]{HandleResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{handleResult}, trainPassengerEditPresenter, patchRedirect, false, "e4bd82adab914972c6d67129266f507f", new Class[]{HandleResult.class}, Void.TYPE);
        } else if (trainPassengerEditPresenter.editActivity != null && trainPassengerEditPresenter.context != null) {
            trainPassengerEditPresenter.editActivity.hideProgress();
            if (handleResult == null) {
                ToastUtils.show(trainPassengerEditPresenter.editActivity.getHostActivity(), trainPassengerEditPresenter.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
            } else if (handleResult.isOk()) {
                // The tracking event is reported only on success; the failure event is reported by
                // onDeletePassengerError and DeletePassengerModelAction.
                TrackingUtils.report("b_i77bpig3", "订单填写页-火车票", "展示删除常旅客成功toast");
                trainPassengerEditPresenter.editActivity.finishWithMessage(R.string.trip_train_delete_passenger_ok, new SelfTrainPassengerSelectItem(trainPassengerEditPresenter.data, trainPassengerEditPresenter.isEdit));
            } else if (TextUtils.isEmpty(handleResult.getMessage())) {
                ToastUtils.show(trainPassengerEditPresenter.editActivity.getHostActivity(), trainPassengerEditPresenter.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
            } else {
                trainPassengerEditPresenter.editActivity.showMessage(handleResult.getMessage());
            }
        }
    }

    /**
     * Handles a delete that threw. The throwable goes to ExceptionReporter, then showToast hides
     * the progress and shows the retry text, and a failure tracking event is sent.
     */
    public static void onDeletePassengerError(TrainPassengerEditPresenter trainPassengerEditPresenter, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, trainPassengerEditPresenter, patchRedirect, false, "08d83e5e5969e159a84e532cf74a34d1", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, trainPassengerEditPresenter, patchRedirect, false, "08d83e5e5969e159a84e532cf74a34d1", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        ExceptionReporter.report(throwable);
        trainPassengerEditPresenter.showToast(trainPassengerEditPresenter.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
        TrackingUtils.report("b_aswpjsjr", "订单填写页-火车票", "展示删除常旅客失败弹窗");
    }

    /**
     * Static entry point that the anonymous callbacks and nested classes use to reach the private
     * showToast.
     */
    public static void displayMessage(TrainPassengerEditPresenter trainPassengerEditPresenter, String message) {
        trainPassengerEditPresenter.showToast(message);
    }

    /**
     * Builds the direct-connect request from identity and type fields only; school and station
     * data are not sent on this route. The request type comes from the "TRAIN_SUBMIT_ORDER"
     * configuration, the same key used for the timeout.
     */
    @NonNull
    private TrainPassengerModule.Link12306PassengerParam buildLink12306Param(Train12306Passenger passengerInfo12306, int operateType) {
        if (PatchProxy.isSupport(new Object[]{passengerInfo12306, new Integer(operateType)}, this, patchRedirect, false, "ebf04ef4d7cc865b08baedb987ee2d62", 4611686018427387904L, new Class[]{Train12306Passenger.class, Integer.TYPE}, TrainPassengerModule.Link12306PassengerParam.class)) {
            return (TrainPassengerModule.Link12306PassengerParam) PatchProxy.accessDispatch(new Object[]{passengerInfo12306, new Integer(operateType)}, this, patchRedirect, false, "ebf04ef4d7cc865b08baedb987ee2d62", new Class[]{Train12306Passenger.class, Integer.TYPE}, TrainPassengerModule.Link12306PassengerParam.class);
        }
        TrainPassengerModule.Link12306PassengerParam param = new TrainPassengerModule.Link12306PassengerParam();
        param.requestType = ConfigurationSystem.getInstance().getRequestType("TRAIN_SUBMIT_ORDER");
        param.operateType = operateType;
        param.passengerName = passengerInfo12306.getPassengerName();
        param.passengerIdTypeCode = passengerInfo12306.getPassengerIdTypeCode();
        param.passengerIdNo = passengerInfo12306.getPassengerIdNo();
        param.passengerType = passengerInfo12306.getPassengerType();
        param.passengerTypeName = passengerInfo12306.getPassengerTypeName();
        return param;
    }

    /**
     * Copies a TrainPassenger field by field into the request bean; a null passenger gives null.
     * Both the REST field maps and buildLink12306Param read from the result, so a new passenger
     * field has to be added here before any request can carry it.
     */
    private Train12306Passenger convertToTrain12306(TrainPassenger passenger) {
        if (PatchProxy.isSupport(new Object[]{passenger}, this, patchRedirect, false, "946ea0a7d71ef78fe3552fba3aed9a00", 4611686018427387904L, new Class[]{TrainPassenger.class}, Train12306Passenger.class)) {
            return (Train12306Passenger) PatchProxy.accessDispatch(new Object[]{passenger}, this, patchRedirect, false, "946ea0a7d71ef78fe3552fba3aed9a00", new Class[]{TrainPassenger.class}, Train12306Passenger.class);
        } else if (passenger == null) {
            return null;
        } else {
            Train12306Passenger passengerInfo = new Train12306Passenger();
            passengerInfo.setPassengerIdTypeCode(passenger.getPassengerIdTypeCode());
            passengerInfo.setPassengerIdTypeName(passenger.getPassengerIdTypeName());
            passengerInfo.setPassengerTypeName(passenger.getPassengerTypeName());
            passengerInfo.setPassengerType(passenger.getPassengerType());
            passengerInfo.setPassengerName(passenger.getPassengerName());
            passengerInfo.setPassengerIdNo(passenger.getPassengerIdNo());
            // passengerSource is copied through even though the form never edits it. The REST
            // delete request needs it.
            passengerInfo.setPassengerSource(passenger.getPassengerSource());
            passengerInfo.provinceName = passenger.getProvinceName();
            passengerInfo.provinceCode = passenger.getProvinceCode();
            passengerInfo.fromStationName = passenger.getFromStationName();
            passengerInfo.fromStationCode = passenger.getFromStationCode();
            passengerInfo.toStationName = passenger.getToStationName();
            passengerInfo.toStationCode = passenger.getToStationCode();
            passengerInfo.schoolCode = passenger.getSchoolCode();
            passengerInfo.studentNo = passenger.getStudentNo();
            passengerInfo.schoolName = passenger.getSchoolName();
            passengerInfo.schoolSystem = passenger.getSchoolSystem();
            passengerInfo.enterYear = passenger.getEnterYear();
            return passengerInfo;
        }
    }

    public static CommonInfoEditActivity getActivityForAdd(TrainPassengerEditPresenter trainPassengerEditPresenter) {
        return trainPassengerEditPresenter.editActivity;
    }

    /**
     * Handles an add reply, whatever the route. It hides the progress, shows a success toast on
     * the activity itself, and returns the new passenger with isEdit through finishWithResult. A
     * null reply or a failure without a message shows the retry text; a failure with a message
     * shows that message.
     */
    public static void onAddPassengerResult(TrainPassengerEditPresenter trainPassengerEditPresenter, HandleResult handleResult) {
        if (PatchProxy.isSupport(new Object[]{handleResult}, trainPassengerEditPresenter, patchRedirect, false, "9d8c62fbf263afe24f18a549227f2871", 4611686018427387904L, new Class[]{HandleResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{handleResult}, trainPassengerEditPresenter, patchRedirect, false, "9d8c62fbf263afe24f18a549227f2871", new Class[]{HandleResult.class}, Void.TYPE);
        } else if (trainPassengerEditPresenter.editActivity != null && trainPassengerEditPresenter.context != null) {
            trainPassengerEditPresenter.editActivity.hideProgress();
            if (handleResult == null) {
                ToastUtils.show(trainPassengerEditPresenter.editActivity.getHostActivity(), trainPassengerEditPresenter.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
            } else if (handleResult.isOk()) {
                ToastUtils.show(trainPassengerEditPresenter.editActivity, trainPassengerEditPresenter.context.getResources().getString(R.string.trip_train_add_passenger_ok));
                trainPassengerEditPresenter.editActivity.finishWithResult(new SelfTrainPassengerSelectItem(trainPassengerEditPresenter.data, trainPassengerEditPresenter.isEdit));
            } else if (TextUtils.isEmpty(handleResult.getMessage())) {
                ToastUtils.show(trainPassengerEditPresenter.editActivity.getHostActivity(), trainPassengerEditPresenter.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
            } else {
                trainPassengerEditPresenter.editActivity.showMessage(handleResult.getMessage());
            }
        }
    }

    /**
     * Handles an add that threw: the throwable is reported and showToast hides the progress and
     * shows the retry text. Unlike the delete error path, no tracking event is sent.
     */
    public static void onAddPassengerError(TrainPassengerEditPresenter trainPassengerEditPresenter, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, trainPassengerEditPresenter, patchRedirect, false, "abb00c82ea82c8405295853d51ebc8a3", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, trainPassengerEditPresenter, patchRedirect, false, "abb00c82ea82c8405295853d51ebc8a3", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        ExceptionReporter.report(throwable);
        trainPassengerEditPresenter.showToast(trainPassengerEditPresenter.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
    }

    public static CommonInfoEditActivity getActivityForUpdate(TrainPassengerEditPresenter trainPassengerEditPresenter) {
        return trainPassengerEditPresenter.editActivity;
    }

    /**
     * Handles an update reply the same way as the add handler, with a different success text. The
     * result item is always flagged true instead of using isEdit.
     */
    public static void onUpdatePassengerResult(TrainPassengerEditPresenter trainPassengerEditPresenter, HandleResult handleResult) {
        if (PatchProxy.isSupport(new Object[]{handleResult}, trainPassengerEditPresenter, patchRedirect, false, "76d596872e0fc7a894097bb09eeb1263", 4611686018427387904L, new Class[]{HandleResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{handleResult}, trainPassengerEditPresenter, patchRedirect, false, "76d596872e0fc7a894097bb09eeb1263", new Class[]{HandleResult.class}, Void.TYPE);
        } else if (trainPassengerEditPresenter.editActivity != null && trainPassengerEditPresenter.context != null) {
            trainPassengerEditPresenter.editActivity.hideProgress();
            if (handleResult == null) {
                ToastUtils.show(trainPassengerEditPresenter.editActivity.getHostActivity(), trainPassengerEditPresenter.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
            } else if (handleResult.isOk()) {
                ToastUtils.show(trainPassengerEditPresenter.editActivity, trainPassengerEditPresenter.context.getResources().getString(R.string.trip_train_update_passenger_ok));
                trainPassengerEditPresenter.editActivity.finishWithResult(new SelfTrainPassengerSelectItem(trainPassengerEditPresenter.data, true));
            } else if (TextUtils.isEmpty(handleResult.getMessage())) {
                ToastUtils.show(trainPassengerEditPresenter.editActivity.getHostActivity(), trainPassengerEditPresenter.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
            } else {
                trainPassengerEditPresenter.editActivity.showMessage(handleResult.getMessage());
            }
        }
    }

    public static CommonInfoEditActivity getActivityForDelete(TrainPassengerEditPresenter trainPassengerEditPresenter) {
        return trainPassengerEditPresenter.editActivity;
    }

    /**
     * Empty: changes to single fields are not tracked here. savePassengerInfo reads every item in
     * one pass when the user saves.
     */
    public final void onInfoChanged(String key, String content, String code) {}

    /**
     * Result callback that takes the reply as Object and casts it to HandleResult. It hides the
     * progress, then sends anything other than a status-0 reply to displayMessage and a status-0
     * reply to onUpdatePassengerResult.
     */
    public static final class UpdatePassengerResultAction implements Action1<Object> {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainPassengerEditPresenter presenter;

        public UpdatePassengerResultAction(TrainPassengerEditPresenter trainPassengerEditPresenter) {
            this.presenter = trainPassengerEditPresenter;
        }

        public final void call(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "6a514521fe0c41ce871cb8055c8257cc", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "6a514521fe0c41ce871cb8055c8257cc", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            if (TrainPassengerEditPresenter.getActivity(this.presenter) != null) {
                this.presenter.editActivity.hideProgress();
            }
            // A null reply or any non-zero status counts as failure. The server message is shown
            // if there is one, otherwise a fixed fallback text.
            if (obj == null || ((HandleResult) obj).getStatus() != 0) {
                TrainPassengerEditPresenter trainPassengerEditPresenter = this.presenter;
                String message = obj == null ? null : ((HandleResult) obj).getMessage();
                if (TextUtils.isEmpty(message)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("网络异常，请稍后重试");
                    message = stringBuilder.toString();
                }
                TrainPassengerEditPresenter.displayMessage(trainPassengerEditPresenter, message);
                return;
            }
            // A new HandleResult is built from the same message and status before it goes to the
            // shared handler, which hides the progress again and checks isOk.
            TrainPassengerEditPresenter.onUpdatePassengerResult(this.presenter, new HandleResult(((HandleResult) obj).getMessage(), ((HandleResult) obj).getStatus()));
        }
    }

    /**
     * Error callback for the update. It shows the fixed fallback text instead of the shared retry
     * string and does not report the throwable.
     */
    public static final class UpdatePassengerErrorAction implements Action1<Throwable> {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainPassengerEditPresenter presenter;

        public UpdatePassengerErrorAction(TrainPassengerEditPresenter trainPassengerEditPresenter) {
            this.presenter = trainPassengerEditPresenter;
        }

        public final void call(Throwable th) {
            if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "a27d4907bbb0dafcd332a3233c149f95", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "a27d4907bbb0dafcd332a3233c149f95", new Class[]{Throwable.class}, Void.TYPE);
                return;
            }
            // Both accessors return the same editActivity field, so this is a plain null check
            // followed by hiding the progress.
            if (TrainPassengerEditPresenter.getActivityForUpdate(this.presenter) != null) {
                TrainPassengerEditPresenter.getActivityForDelete(this.presenter).hideProgress();
            }
            TrainPassengerEditPresenter.displayMessage(this.presenter, "网络异常，请稍后重试");
        }
    }

    /**
     * Handles a raw TrainBaseModel from a delete. Status 0 is wrapped in a HandleResult and sent
     * to onDeletePassengerResult; any other status shows the server message or the fallback text
     * and sends a failure tracking event.
     */
    public static final class DeletePassengerModelAction implements Action1<TrainBaseModel> {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainPassengerEditPresenter presenter;

        public DeletePassengerModelAction(TrainPassengerEditPresenter trainPassengerEditPresenter) {
            this.presenter = trainPassengerEditPresenter;
        }

        public final void call(TrainBaseModel trainBaseModel) {
            if (PatchProxy.isSupport(new Object[]{trainBaseModel}, this, patchRedirect, false, "7f62729baff3272f754115e195c2d9be", 4611686018427387904L, new Class[]{TrainBaseModel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{trainBaseModel}, this, patchRedirect, false, "7f62729baff3272f754115e195c2d9be", new Class[]{TrainBaseModel.class}, Void.TYPE);
            } else if (trainBaseModel.status == 0) {
                TrainPassengerEditPresenter.onDeletePassengerResult(this.presenter, new HandleResult(trainBaseModel.message, trainBaseModel.status));
            } else {
                TrainPassengerEditPresenter trainPassengerEditPresenter = this.presenter;
                // An empty or null message falls back to the fixed text, so the user always sees
                // something. displayMessage also hides the progress.
                String str = TextUtils.isEmpty(trainBaseModel.message) ? "网络异常，请稍后重试" : trainBaseModel.message;
                TrainPassengerEditPresenter.displayMessage(trainPassengerEditPresenter, str);
                TrackingUtils.track("b_aswpjsjr", "订单填写页-火车票", "展示删除常旅客失败弹窗");
            }
        }
    }

    /**
     * Error callback that passes the throwable unchanged to onDeletePassengerError, which reports
     * it, shows the retry toast and sends the tracking event.
     */
    public static final class DeletePassengerModelErrorAction implements Action1<Throwable> {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainPassengerEditPresenter presenter;

        public DeletePassengerModelErrorAction(TrainPassengerEditPresenter trainPassengerEditPresenter) {
            this.presenter = trainPassengerEditPresenter;
        }

        public final void call(Throwable th) {
            if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "4297c67243fb9a77f762d0f09db0bfc9", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "4297c67243fb9a77f762d0f09db0bfc9", new Class[]{Throwable.class}, Void.TYPE);
            } else {
                TrainPassengerEditPresenter.onDeletePassengerError(this.presenter, th);
            }
        }
    }

    /**
     * Casts the reply to HandleResult without checking and sends it straight to
     * onDeletePassengerResult; that handler treats a null reply as a failure.
     */
    public static final class DeletePassengerResultAction implements Action1<Object> {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainPassengerEditPresenter presenter;

        public DeletePassengerResultAction(TrainPassengerEditPresenter trainPassengerEditPresenter) {
            this.presenter = trainPassengerEditPresenter;
        }

        public final void call(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "5988480497aed0ef3ae792b4ddf2e1bd", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "5988480497aed0ef3ae792b4ddf2e1bd", new Class[]{Object.class}, Void.TYPE);
            } else {
                TrainPassengerEditPresenter.onDeletePassengerResult(this.presenter, (HandleResult) obj);
            }
        }
    }

    /**
     * Error callback for deleting a passenger. It sends the throwable to the same handler that
     * DeletePassengerModelErrorAction uses.
     */
    public static final class DeletePassengerErrorAction implements Action1<Throwable> {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainPassengerEditPresenter presenter;

        public DeletePassengerErrorAction(TrainPassengerEditPresenter trainPassengerEditPresenter) {
            this.presenter = trainPassengerEditPresenter;
        }

        public final void call(Throwable th) {
            if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "c7c51a1c276b143b02f910385d5a12f7", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "c7c51a1c276b143b02f910385d5a12f7", new Class[]{Throwable.class}, Void.TYPE);
                return;
            }
            TrainPassengerEditPresenter.onDeletePassengerError(this.presenter, th);
        }
    }

    /**
     * Add counterpart of DeletePassengerModelAction. Status 0 goes to onAddPassengerResult wrapped
     * in a HandleResult; any other status shows the message or the fallback text. No tracking
     * event is sent.
     */
    public static final class AddPassengerModelAction implements Action1<TrainBaseModel> {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainPassengerEditPresenter presenter;

        public AddPassengerModelAction(TrainPassengerEditPresenter trainPassengerEditPresenter) {
            this.presenter = trainPassengerEditPresenter;
        }

        public final void call(TrainBaseModel trainBaseModel) {
            if (PatchProxy.isSupport(new Object[]{trainBaseModel}, this, patchRedirect, false, "0fa4011c440bbf4adc7b6c31cacd25b9", 4611686018427387904L, new Class[]{TrainBaseModel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{trainBaseModel}, this, patchRedirect, false, "0fa4011c440bbf4adc7b6c31cacd25b9", new Class[]{TrainBaseModel.class}, Void.TYPE);
            } else if (trainBaseModel.status == 0) {
                TrainPassengerEditPresenter.onAddPassengerResult(this.presenter, new HandleResult(trainBaseModel.message, trainBaseModel.status));
            } else {
                TrainPassengerEditPresenter trainPassengerEditPresenter = this.presenter;
                String str = TextUtils.isEmpty(trainBaseModel.message) ? "网络异常，请稍后重试" : trainBaseModel.message;
                TrainPassengerEditPresenter.displayMessage(trainPassengerEditPresenter, str);
            }
        }
    }

    /**
     * Error callback for adding a passenger. It sends the throwable to the same handler that
     * AddPassengerErrorAction uses.
     */
    public static final class AddPassengerModelErrorAction implements Action1<Throwable> {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainPassengerEditPresenter presenter;

        public AddPassengerModelErrorAction(TrainPassengerEditPresenter trainPassengerEditPresenter) {
            this.presenter = trainPassengerEditPresenter;
        }

        public final void call(Throwable th) {
            if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "41688341b222460dfea7302e59655614", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "41688341b222460dfea7302e59655614", new Class[]{Throwable.class}, Void.TYPE);
            } else {
                TrainPassengerEditPresenter.onAddPassengerError(this.presenter, th);
            }
        }
    }

    /**
     * Casts the reply to HandleResult and sends it straight to onAddPassengerResult, which handles
     * null, success and failure.
     */
    public static final class AddPassengerResultAction implements Action1<Object> {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainPassengerEditPresenter presenter;

        public AddPassengerResultAction(TrainPassengerEditPresenter trainPassengerEditPresenter) {
            this.presenter = trainPassengerEditPresenter;
        }

        public final void call(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "5d2e14518d779eeabc0768a57abad15c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "5d2e14518d779eeabc0768a57abad15c", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            TrainPassengerEditPresenter.onAddPassengerResult(this.presenter, (HandleResult) obj);
        }
    }

    /**
     * Error callback for adding a passenger. It sends the throwable to onAddPassengerError, which
     * reports it, hides the progress and shows the retry text.
     */
    public static final class AddPassengerErrorAction implements Action1<Throwable> {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainPassengerEditPresenter presenter;

        public AddPassengerErrorAction(TrainPassengerEditPresenter trainPassengerEditPresenter) {
            this.presenter = trainPassengerEditPresenter;
        }

        public final void call(Throwable th) {
            if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "6b6f29abf9edf7b1a11a184261eef4f8", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "6b6f29abf9edf7b1a11a184261eef4f8", new Class[]{Throwable.class}, Void.TYPE);
                return;
            }
            TrainPassengerEditPresenter.onAddPassengerError(this.presenter, th);
        }
    }
}
