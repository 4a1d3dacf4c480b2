/*
 * Presents and manages a selectable list of 12306 passengers during train order submission. Each
 * load or refresh takes one of two routes: a 12306 login through Train12306LoginModule when the
 * direct-connect Availability service is available and ready, or a TrainRestAdapter request
 * otherwise. The results are de-duplicated by ID number and rendered as select items for adults
 * and students. Taps on items are screened for blocked status, child tickets, the daily
 * recommended-passenger notice, the student channel and the selection limit. The add and edit
 * buttons rewrite the shared edit-page config before opening the editor. On confirm, "grab" orders
 * containing students pass ID, travel-date and seat checks, which may mark students to buy adult
 * tickets, before the list reaches selectedListener and the dialog closes.
 */
package com.meituan.android.train.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.contacts.config.AbstractCommonInfoConfig;
import com.meituan.android.contacts.model.bean.CommonInfoItemConfigBean;
import com.meituan.android.contacts.model.bean.ISelectItemData;
import com.meituan.android.contacts.presenter.CommonInfoPresenter;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DateTimeUtils;
import com.meituan.android.trafficayers.utils.StatisticsUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.directconnect12306.Availability;
import com.meituan.android.train.directconnect12306.DirectRequestManager;
import com.meituan.android.train.directconnect12306.Train12306LoginModule;
import com.meituan.android.train.model.SearchRecordStore;
import com.meituan.android.train.request.RangeItem;
import com.meituan.android.train.request.bean.PassengerDetailData12306;
import com.meituan.android.train.request.bean.passenger.SelfPassengerRefreshResult;
import com.meituan.android.train.request.bean.passenger.SelfTrainPassengerSelectItem;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.android.train.request.bean.passenger.TrainPassengerCredentialsType;
import com.meituan.android.train.request.bean.passenger.TrainPassengerListBean;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderEntryInfo;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.ripper.block.submitorder.passenger.SubmitOrderPassengerBlock;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.MgeUtil;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.android.train.utils.Login12306Manager;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TrainSubmitOrderPassengerPresenter extends CommonInfoPresenter<TrainPassenger> {
    /**
     * Read by every PatchProxy guard below: when PatchProxy.isSupport accepts a call, the method's
     * work goes through accessDispatch and the body here is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Static, so all instances share it; it holds -1 until applyRequestCodes copies
     * allRequestCode[1] into it, and onActivityResultHandle compares results against it to trigger
     * a list refresh.
     */
    public static int refreshRequestCode = -1;
    /**
     * Static like refreshRequestCode; filled from allRequestCode[2], and a result carrying this
     * code opens the add-passenger editor.
     */
    public static int selectRequestCode = -1;
    /**
     * Source of the buy range, reserve range and day count that checkBuyRange validates student
     * travel dates against.
     */
    public TrainFrontDataBean.CalendarInfosBean calendarInfo;
    /**
     * Supplies the start date and optional dates for checkBuyRange and the seat types for the seat
     * check; it is dereferenced during the "grab" checks in confirmSelectedPassengers.
     */
    public GrabTicketSubmitOrderEntryInfo submitOrderEntryInfo;
    /**
     * Invoked by the change-date button of the travel-date choice dialog in checkBuyRange.
     */
    public PresenterCallback changeDateCallback;
    /**
     * Passed to DirectRequestManager.getUserTrainInfo for each direct-connect login.
     */
    public TrainReportSource catTracker;
    /**
     * When true, checkStudentIdNumbers, checkBuyRange and checkChangeNameFromStudentToAdult all
     * return true at once.
     */
    public boolean skipStudentCheck;
    /**
     * Last list delivered by a successful non-direct refresh; isPassengerListStale re-renders it
     * when a later refresh fails.
     */
    public TrainPassengerListBean passengerListBean;
    /**
     * "grab" turns on the student checks at confirm time and skips the student-channel prompt on
     * selection; the value is also sent with list and detail requests.
     */
    public String orderSource;
    /**
     * ID numbers whose student passengers checkStudentIdNumbers accepts and marks as buying adult
     * tickets.
     */
    public List<String> studentIdNumbers;
    /**
     * Limit for the add button, compared with countSelectedPassengers; it is separate from
     * maxPassengerCount, which limits selection.
     */
    private int maxPassengers = 15;
    /**
     * Child-ticket count per ID number; a positive count makes deselecting that passenger ask for
     * confirmation first.
     */
    private Map<String, Integer> childCountByIdNo;
    /**
     * Looked up by isDirectConnect12306 for the "IDirectConnectCallBack" service.
     */
    public RipperModel ripperModel;
    protected String account12306;
    protected Map<String, String> extraParams = new HashMap<>();
    /**
     * Carries account12306, set once in the constructor, for both the list and refresh requests.
     */
    protected Map<String, String> requestParams = new HashMap();
    /**
     * Day the recommended-passenger notice was last shown. It is loaded once from
     * SearchRecordStore and updated in memory when the notice appears, so the notice is not
     * repeated within the same day.
     */
    private String recommendRecordDate;
    private String mgeSource;

    /**
     * Upper bound on dialog.getSelectedCount() when selecting; it also decides whether newly
     * edited passengers are selected automatically.
     */
    private int maxPassengerCount;
    /**
     * Given to every SelfTrainPassengerSelectItem, and required for the pending-verification alert
     * on selection.
     */
    private boolean allowSelectInvalid;

    /**
     * Passed as the position with a null item so that onPassengerAction opens the editor for a new
     * passenger.
     */
    private static final int OPERATION_ADD_PASSENGER = 1;

    /**
     * Puts account12306 into requestParams so every later list request carries it, and reads the
     * stored recommended-notice date a single time.
     */
    public TrainSubmitOrderPassengerPresenter(
            Context context, String account12306, String selectionType,
            Map<String, Integer> childCountByIdNo,
            String mgeSource, int maxPassengerCount, boolean allowSelect) {
        super(context, selectionType);
        this.account12306 = account12306;
        requestParams.put("account12306", account12306);
        extraParams.put("_json_att", "");
        this.mgeSource = mgeSource;
        this.childCountByIdNo = childCountByIdNo;
        this.maxPassengerCount = maxPassengerCount;
        this.allowSelectInvalid = allowSelect;
        SearchRecordStore searchRecordStore = SearchRecordStore.getInstance(context);
        this.recommendRecordDate = searchRecordStore.getRecommendPassengerRecordDate();
    }

    /**
     * Runs the superclass first because requestConfig is read afterwards. Only a code array of
     * length three or more replaces the static codes; with codes {a, b, c}, refreshRequestCode
     * becomes b and selectRequestCode becomes c, and a shorter array leaves the previous static
     * values unchanged.
     */
    @Override
    public final void applyRequestCodes(AbstractCommonInfoConfig commonInfoConfig) {
        super.applyRequestCodes(commonInfoConfig);
        if (requestConfig != null && requestConfig.allRequestCode != null && requestConfig.allRequestCode.length >= 3) {
            int[] reqCodes = requestConfig.allRequestCode;
            refreshRequestCode = reqCodes[1];
            selectRequestCode = reqCodes[2];
        }
    }

    /**
     * Type 0 is the add button and type 1 is the refresh button; any other type does nothing. Each
     * listener callback fires before the action itself runs.
     */
    @Override
    public final void handleSubmitStep(int type) {
        switch (type) {
            case 0:
                if (eventListener != null) eventListener.onAddClick();
                // Uses the item count rather than the selection count: with 15 counted items the
                // limit message appears and the editor stays closed.
                if (countSelectedPassengers() >= maxPassengers) {
                    dialog.showMessage(R.string.trip_train_total_passenger_cannot_more_than_fifteen);
                } else {
                    applyAddInputTypes();
                }

                break;
            case 1:
                if (eventListener != null) eventListener.onRefreshClick();
                // Passing false lets a failed refresh with a nonzero status open the 12306 login
                // screen.
                refreshPassengerList(false);
                break;
        }

    }

    /**
     * Counts every passenger item in the adapter, whether selected or not, except recommended and
     * barrier items. Example: three passenger items with one recommended give 2. A missing dialog,
     * adapter or item list gives 0.
     */
    public final int countSelectedPassengers() {
        if (dialog == null || dialog.adapter == null || dialog.adapter.getItems() == null) {
            return 0;
        }

        int count = 0;

        for (ISelectItemData itemData : (List<ISelectItemData>) dialog.adapter.getItems()) {
            if (itemData instanceof SelfTrainPassengerSelectItem) {
                SelfTrainPassengerSelectItem item = (SelfTrainPassengerSelectItem) itemData;
                if (item.isRecommend() || item.isBarrier()) {
                    continue;
                }

                count++;
            }
        }

        return count;
    }

    @Override
    public final void editPassengerConfig(Object item) {
        // The edit-click event fires before the item and service-time checks, so it is reported
        // even when editing is refused.
        if (eventListener != null) eventListener.onEditClick();
        if (item == null || (!(item instanceof TrainPassenger))) {
            return;
        }

        // Outside the 12306 service hours the editor is not opened; the toast appears only when a
        // host activity and context exist.
        if (!ConfigurationSystem.getInstance().isInServiceTimeFor12306()) {
            //增加针对12306是否在服务时间的校验
            if (getHostActivity() != null && context != null) {
                this.showToast(context.getString(R.string.trip_train_12306_service_disable_and_cannot_edit_passenger), false);
            }
            return;
        }
        // Rewrites the shared edit-page config each time, because applyAddInputTypes sets these
        // same keys to 1 and 2. Each key must be present in the map, since every lookup is
        // dereferenced.
        HashMap<String, CommonInfoItemConfigBean> map = infoConfig.editPageConfig.commonInfoItemConfigBeanMap;
        map.get("name").inputType = 3;
        map.get("cardType").inputType = 3;
        map.get("IDCardNumber").inputType = 3;
        map.get("passportNumber").inputType = 3;
        map.get("HongKongAndMacaoPassNumber").inputType = 3;
        map.get("TaiwanPassNumber").inputType = 3;
        CommonInfoItemConfigBean passengerType = map.get("passengerType");
        // In direct-connect mode the passenger type cannot be changed and its dependent slaves are
        // cleared; otherwise it gets the same mode 2 that the add form uses.
        if (!isDirectConnect12306()) {
            //外链方式，允许切换乘客类型
            passengerType.inputType = 2;
        } else {
            passengerType.inputType = 3;
            passengerType.slaves = null;
        }

        if (item instanceof TrainPassenger) {
            TrainPassenger passenger = (TrainPassenger) item;
            // For a type "2" passenger outside direct-connect mode, the full details are fetched
            // before the editor opens; the dialog shows state 0 while the request runs.
            if ("2".equals(passenger.getPassengerType()) && !isDirectConnect12306()) {
                if (dialog != null) dialog.setState(0);
                Map<String, String> params = new HashMap<>();
                params.put("passenger_id_type_code", passenger.getPassengerIdTypeCode());
                params.put("passenger_id_type_name", passenger.getPassengerIdTypeName());
                params.put("passenger_id_no", passenger.getPassengerIdNo());
                params.put("passenger_type", passenger.getPassengerType());
                params.put("passenger_name", passenger.getPassengerName());
                TrainRestAdapter.getInstance(context).get12306PassengerDetailForNative(
                        params,
                        UserManager.getInstance(context).getUserId(context),
                        UserManager.getInstance(context).getToken(context),
                        TrainAgentUtils.getAgentName(),
                        account12306,
                        orderSource
                ).compose(dialog.bindLifecycle())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<PassengerDetailData12306>() {
                            @Override
                            public void call(PassengerDetailData12306 passengerDetailData12306) {
                                if (dialog != null) {
                                    //隐藏加载页面
                                    dialog.setState(1);
                                }

                                // Status 0 merges the returned fields into the same passenger
                                // object, so the list item also shows the updated values, and then
                                // opens the editor at position 0.
                                if (passengerDetailData12306 != null && passengerDetailData12306.status == 0) {
                                    fillPassengerFromJson(passenger, passengerDetailData12306.jsonData);
                                    showPassengerItem(passenger, 0);
                                } else {
                                    ToastUtils.showAlertDialog(getHostActivity(), null, "获取乘客信息失败，请稍后重试", 0,
                                            context.getString(R.string.trip_train_i_know_it));
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // The loading state is cleared on error as well; otherwise the
                                // dialog would keep showing its loading view.
                                if (dialog != null) {
                                    //隐藏加载页面
                                    dialog.setState(1);
                                }
                                ToastUtils.showAlertDialog(getHostActivity(), null, "网络异常，请稍后重试", 0,
                                        context.getString(R.string.trip_train_i_know_it));
                            }
                        });
            } else {
                // Every other passenger opens the editor directly, without a request.
                showPassengerItem((TrainPassenger) item, 0);
            }
        }
    }

    /**
     * Calls the superclass onPassengerAction directly. This class overrides onPassengerAction to
     * call this method, so going through the override would recurse.
     */
    public final void showPassengerItem(TrainPassenger item, int position) {
        if (infoConfig == null) {
            return;
        }
        super.onPassengerAction(item, position);
    }

    /**
     * Returns true on each path that intercepts the tap: blocked status "1", child-ticket
     * confirmation, student-channel confirmation and the selection limit. It returns false when
     * the tap falls through. The superclass check runs first, and its result is ignored.
     */
    @Override
    public final boolean checkPassengerBeforeSelect(Object item, boolean isSelected) {

        final TrainPassenger passenger = (TrainPassenger) item;

        super.checkPassengerBeforeSelect(passenger, isSelected);

        TrainPassenger trainPassenger = null;
        if (null != passenger && passenger instanceof TrainPassenger) {
            trainPassenger = passenger;
            // An unvalidated passenger whose status code is "1" is stopped with no message, before
            // isSelected is considered.
            if ((!trainPassenger.isValidate() && trainPassenger.getPassengerStatus() != null && TextUtils.equals(trainPassenger.getPassengerStatus().getCode(), "1"))) {
                return true;
            }
        }

        // isSelected means the passenger is currently selected, so this branch handles
        // deselection.
        if (isSelected) {
            if (this.childCountByIdNo != null) {
                // 有儿童票，删掉被选票之前，先提醒他同时删掉儿童票
                Integer childCount = this.childCountByIdNo.get(passenger.getPassengerIdNo());
                // A passenger with at least one child ticket is not deselected immediately; the
                // confirm dialog receives the passenger, and its listeners decide what happens
                // next.
                if (childCount != null && childCount > 0) {
                    // 提示有儿童同时删除
                    if (!TextUtils.isEmpty(mgeSource)) {
                        StatisticsUtils.trackEvent(
                                context.getString(R.string.trip_train_bid_show_delete_child_dialog),
                                context.getString(R.string.trip_train_cid_will_delete_child),
                                context.getString(R.string.trip_train_act_show_delete_child_dialog),
                                MgeUtil.toJson(new MgeUtil.TrainSubmitOrderMgeData(mgeSource))
                        );
                    }
                    ToastUtils.showConfirmDialog(getHostActivity(), null, context
                            .getString(R.string.trip_train_confirm_delete_if_with_children), 0, context
                            .getString(R.string.trip_train_cancel), context.getString(R.string.trip_train_confirm), new DeleteChildDialogListener(this), new DeleteChildConfirmListener(this, passenger) );
                    return true;
                }
            }
        } else {
            // 选中，判断 推荐录入乘车人，是否是同一天选中，同意处理处理
            TrainPassenger time = trainPassenger;
            // A missing stored date, or one from an earlier day, shows the notice and stores
            // today's date. Example: stored date yesterday gives the notice, and a second
            // selection later today sees today's date and stays silent.
            if (time.isRecommend()) {
                Calendar time1 = DateTimeUtils.parseCalendar(this.recommendRecordDate);
                if (time1 == null || DateTimeUtils.isBeforeDay(time1, DateTimeUtils.getToday())) {
                    //时间不一致
                    this.recommendRecordDate = DateTimeUtils.formatDateTime(DateTimeUtils.getCurrentTime());
                    this.showToast(context.getString(R.string.trip_train_recommend_passenger_add_to_12306_account_notice), false);
                    //记录显示时间
                    SearchRecordStore.getInstance(context).setRecommendPassengerRecordDate(DateTimeUtils.formatDate(DateTimeUtils.getToday()));
                }
            }

            TrainPassenger s = trainPassenger;
            // A student selected outside the "trainStudentPassenger" type, on a non-"grab" order,
            // needs confirmation first. Without an activity no dialog appears, and the method
            // falls through to return false.
            if (s != null && s.isStudent() && !"trainStudentPassenger".equals(commonInfoType) && !"grab".equals(orderSource)) {
                //选中了学生票并且当前渠道不是学生票渠道
                FragmentActivity activity = dialog.getActivity();
                if (activity != null) {
                    ToastUtils.showResConfirmDialog(activity,
                            R.string.trip_train_dialog_title,
                            R.string.trip_train_is_buy_adult_ticket_in_adult_ticket_chanel,
                            0,
                            R.string.trip_train_confirm,
                            R.string.trip_train_cancel,
                            new PassengerSelectClickListener(this, s),
                            new DismissDialogListener(this));
                    return true;
                }
            } else {
                //正常选择
                if (dialog.getSelectedCount() >= this.maxPassengerCount) {
                    //不能超过限制
                    showToast(
                            context.getString(R.string
                                            .trip_train_passenger_cannot_more,
                                    maxPassengerCount,
                                    maxPassengerCount),
                            true
                    );
                    return true;
                }

                //待核验的乘客给出提示
                if (!trainPassenger.isValidate() && trainPassenger.getPassengerStatus() != null && TextUtils.equals(trainPassenger.getPassengerStatus().getCode(), "3") && !isSelected && allowSelectInvalid) {
                    ToastUtils.showAlertDialog(getHostActivity(), null, context.getString(R.string.trip_train_passenger_status_please_inspection_tip), 0,
                            context.getString(R.string.trip_train_i_know_it));
                }
            }
        }


        return false;
    }

    /**
     * 将 jsonData 中的乘客信息填充到 passenger
     *
     * @param passenger
     * @param jsonData
     */
    private static void fillPassengerFromJson(TrainPassenger passenger, String jsonData) {
        if (passenger == null || TextUtils.isEmpty(jsonData)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonData);

            if (jsonObject.has("passenger_name")) {
                passenger.setPassengerName(jsonObject.getString("passenger_name"));
            }

            if (jsonObject.has("passenger_id_type_code")) {
                passenger.setPassengerIdTypeCode(jsonObject.getString("passenger_id_type_code"));
            }

            if (jsonObject.has("passenger_id_type_name")) {
                passenger.setPassengerIdTypeName(jsonObject.getString("passenger_id_type_name"));
            }

            if (jsonObject.has("passenger_id_no")) {
                passenger.setPassengerIdNo(jsonObject.getString("passenger_id_no"));
            }

            if (jsonObject.has("passenger_type")) {
                passenger.setPassengerType(jsonObject.getString("passenger_type"));
            }
            if (jsonObject.has("passenger_type_name")) {
                passenger.setPassengerTypeName(jsonObject.getString("passenger_type_name"));
            }

            if (jsonObject.has("province_name")) {
                passenger.setProvinceName(jsonObject.getString("province_name"));
            }

            if (jsonObject.has("province_code")) {
                passenger.setProvinceCode(jsonObject.getString("province_code"));
            }

            if (jsonObject.has("school_name")) {
                passenger.setSchoolName(jsonObject.getString("school_name"));
            }

            if (jsonObject.has("school_code")) {
                passenger.setSchoolCode(jsonObject.getString("school_code"));
            }

            if (jsonObject.has("school_system")) {
                passenger.setSchoolSystem(jsonObject.getString("school_system"));
            }

            if (jsonObject.has("enter_year")) {
                passenger.setEnterYear(jsonObject.getString("enter_year"));
            }

            if (jsonObject.has("from_station_name")) {
                passenger.setFromStationName(jsonObject.getString("from_station_name"));
            }

            if (jsonObject.has("from_station_code")) {
                passenger.setFromStationCode(jsonObject.getString("from_station_code"));
            }

            if (jsonObject.has("to_station_name")) {
                passenger.setToStationName(jsonObject.getString("to_station_name"));
            }

            if (jsonObject.has("to_station_code")) {
                passenger.setToStationCode(jsonObject.getString("to_station_code"));
            }

            if (jsonObject.has("student_no")) {
                passenger.setStudentNo(jsonObject.getString("student_no"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void clearPassengerItem(Object item) {

    }

    public final void refreshPassengerItem(Object item) {

    }

    /**
     * Goes through showPassengerItem so its infoConfig null check applies; the item must be a
     * TrainPassenger or null for the cast.
     */
    @Override
    public final void onPassengerAction(Object item, int action) {
        showPassengerItem((TrainPassenger) item, action);
    }

    public final void onItemNoop(Object item) {
        //not implemented
    }

    /**
     * A result code of 20 skips every branch below, and 3001 is checked before the configured
     * codes.
     */
    @Override
    public final void onActivityResultHandle(int requestCode, int resultCode, Intent data) {
        super.onActivityResultHandle(requestCode, resultCode, data);

        // 3001 is the code used when handleRefreshResult opens the 12306 login. Reloading with
        // toastHint true means a second failure only sets the error state and does not open the
        // login again.
        if (requestCode == 3001 && resultCode != 20) {
            refreshPassengerList(true);
        } else if ((requestCode == selectRequestCode || requestCode == refreshRequestCode) && resultCode != 20) {
            if (requestCode == refreshRequestCode) {
                refreshPassengerList(true);
            } else if (requestCode == selectRequestCode) {
                applyAddInputTypes();
            }
        }
    }

    /**
     * Makes the identity fields editable for a new passenger. Passenger type follows the same rule
     * as editing: locked (3) in direct-connect mode and 2 otherwise. It then opens an empty
     * editor.
     */
    private void applyAddInputTypes() {//自然添加
        HashMap<String, CommonInfoItemConfigBean> map = infoConfig.editPageConfig.commonInfoItemConfigBeanMap;
        map.get("name").inputType = 1;
        map.get("cardType").inputType = 2;
        map.get("IDCardNumber").inputType = 1;
        map.get("passportNumber").inputType = 1;
        map.get("HongKongAndMacaoPassNumber").inputType = 1;
        map.get("TaiwanPassNumber").inputType = 1;
        CommonInfoItemConfigBean passengerType = map.get("passengerType");
        if (isDirectConnect12306()) {
            passengerType.inputType = 3;
        } else {
            passengerType.inputType = 2;
        }
        showPassengerItem(null, OPERATION_ADD_PASSENGER);
    }

    /**
     * Public entry point that performs the same work as loadPassengers.
     */
    public final void refreshPassengerList() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "83ec1d7fac806e432b6c3450d6068e82", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "83ec1d7fac806e432b6c3450d6068e82", new Class[0], Void.TYPE);
            return;
        }
        loadPassengers();
    }

    public final void loadPassengers() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "12d3e2bae75417f3e23d8ddfec2f6233", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "12d3e2bae75417f3e23d8ddfec2f6233", new Class[0], Void.TYPE);
            return;
        }
        // State 0 is the loading view. The result handlers set state 1 (content), 2 (failure) or 3
        // (no passengers).
        if (dialog != null) dialog.setState(0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "e0ce95679a2f7bb9e5a7389fe06e0d94", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "e0ce95679a2f7bb9e5a7389fe06e0d94", new Class[0], Void.TYPE);
        } else if (isDirectConnect12306()) {//直连方式
            //请求乘客列表前需要先登录12306返回结果
            Train12306LoginModule.loginWith12306(context, 3, ConfigurationSystem.getInstance().getTimeout("TRAIN_SUBMIT_ORDER"), DirectRequestManager.getUserTrainInfo(catTracker))
                    .subscribeOn(Schedulers.io())
                    .compose(dialog.bindLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PassengerListAction(this), new PresenterErrorHandler(this));
        } else {//外链方式
            // Unlike the refresh path, this request passes orderSource and does not update
            // passengerListBean in this method.
            TrainRestAdapter.getInstance(context).get12306Passenger(
                    account12306, requestParams, UserManager.getInstance(context).getUserId(context),
                    UserManager.getInstance(context).getToken(context), TrainAgentUtils.getAgentName(), orderSource)
                    .compose(dialog.bindLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PassengerListLoadSubscriber(this),
                            new PassengerLoadErrorSubscriber(this));
        }
    }

    /**
     * Requires dialog to be set, because state 0 is applied without a null check.
     */
    private void refreshPassengerList(final boolean toastHint) {
        dialog.setState(0);
        if (isDirectConnect12306()) {//直连方式
            Train12306LoginModule.loginWith12306(context, 3,
                    ConfigurationSystem.getInstance().getTimeout("TRAIN_SUBMIT_ORDER"), DirectRequestManager.getUserTrainInfo(catTracker))
                    .subscribeOn(Schedulers.io())
                    .compose(dialog.bindLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PassengerListResponseHandler(this, toastHint), new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // In direct-connect mode a failure goes straight to the error state
                            // and does not fall back to a cached list.
                            retryRefreshPassengers();
                        }
                    });
        } else {//外链方式
            TrainRestAdapter.getInstance(context).refresh12306Passenger(
                    account12306, requestParams, UserManager.getInstance(context).getUserId(context),
                    UserManager.getInstance(context).getToken(context), TrainAgentUtils.getAgentName())
                    .compose(dialog.bindLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object obj) {
                            SelfPassengerRefreshResult result = (SelfPassengerRefreshResult) obj;
                            // The result is rendered before it is cached, so passengerListBean
                            // only holds lists that arrived with non-null data.
                            handleRefreshResult(result, toastHint);
                            if (result != null && result.getData() != null) {
                                passengerListBean = result.getData();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            // A cached list with entries is shown again along with a notice; only
                            // when there is no such list does the dialog switch to the error
                            // state.
                            if (!isPassengerListStale()) {
                                retryRefreshPassengers();
                            }
                        }
                    });
        }
    }

    /**
     * Null results, nonzero statuses and missing data each end in state 2; only a status-0 result
     * with data is built into the list.
     */
    private void handleRefreshResult(SelfPassengerRefreshResult result, boolean toastHint) {
        if (result == null) {
            dialog.setState(2);
        } else if (result.getStatus() != 0) {
            dialog.setState(2);
            // The login screen opens only when toastHint is false, which covers the refresh
            // button; a reload after returning from login passes true, so the failure stays on the
            // error state.
            if (!toastHint) {
                showToast(context.getResources().getString(R.string.trip_train_refresh_passenger_failed), false);
                Intent intent = Login12306Manager.buildLoginIntent(null, "nativesubmitorder", isDirectConnect12306(), 0);
                dialog.startActivityForResult(intent, 3001);
            }
        } else if (result.getData() == null) {
            dialog.setState(2);
        } else {
            buildPassengerList(result.getData());
        }
    }

    /**
     * Sets the error state (2) if a dialog exists; it issues no new request.
     */
    private void retryRefreshPassengers() {
        if (dialog != null) {
            dialog.setState(2);
        }
    }

    // 刷新失败时，若有上次的乘客列表则继续展示并提示
    private boolean isPassengerListStale() {
        if (passengerListBean != null && (!CollectionUtils.isEmpty(passengerListBean.list)
                || !CollectionUtils.isEmpty(passengerListBean.listCp))) {
            buildPassengerList(passengerListBean);
            showToast(context.getString(R.string.trip_train_12306_passenger_list_refresh_fail_notice), false);
            return true;
        }
        return false;
    }

    /**
     * Evaluated again on each call, so the mode can differ between a load and a later edit or add.
     * Direct-connect mode needs the service to be found, available and ready.
     */
    private boolean isDirectConnect12306() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "d5f4287a6c5a834f014fdef3dbad7a92", 4611686018427387904L, new Class[0],
                Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "d5f4287a6c5a834f014fdef3dbad7a92", new Class[0], Boolean.TYPE))
                    .booleanValue();
        }
        Availability availability = RipperEventUtils
                .getService(ripperModel, "IDirectConnectCallBack", Availability.class);
        return availability != null && availability.isAvailable() && availability.isReady();
    }

    /**
     * Does nothing without a dialog. An empty display list gives state 3, and so does a list from
     * which every passenger was filtered out.
     */
    private void buildPassengerList(TrainPassengerListBean passengerListBean) {
        if (PatchProxy.isSupport(new Object[]{passengerListBean}, this, quickRedirect, false,
                "27ecc22d6e11f31108a982924ba0e174", 4611686018427387904L,
                new Class[]{TrainPassengerListBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passengerListBean}, this, quickRedirect, false,
                    "27ecc22d6e11f31108a982924ba0e174", new Class[]{TrainPassengerListBean.class},
                    Void.TYPE);
            return;
        }

        if (dialog != null) {
            //建立 乘客数据列表
            TrainPassengerListBean bean = passengerListBean;
            List<TrainPassenger> passengers = bean.buildPassengerListToDisplay();

            if (passengers == null || passengers.size() == 0) {
                dialog.setState(3);
                return;
            }

            final List<ISelectItemData<TrainPassenger>> items =
                    new ArrayList<ISelectItemData<TrainPassenger>>();

            // Duplicates are removed from the display list before items are built, so each ID
            // number appears once when its group holds a validated entry.
            List<TrainPassenger> duplicatePassengers = collectDuplicatePassengers(passengers);
            if (duplicatePassengers.size() > 0) {
                for (TrainPassenger p : duplicatePassengers) {
                    passengers.remove(p);
                }
            }

            for (TrainPassenger passenger : passengers) {
                // Only adult and student passengers become items; the ID type name is filled in
                // before each item is created.
                if (passenger.isAdult() || passenger.isStudent()) {
                    TrainPassengerCredentialsType.fillIdTypeName(passenger);
                    SelfTrainPassengerSelectItem selectItem = new SelfTrainPassengerSelectItem(
                            passenger, allowSelectInvalid);
                    items.add(selectItem);
                }
            }

            if (items.size() > 0) {
                dialog.setState(1);
            } else {
                dialog.setState(3);
            }

            // setData runs even when no items remain, so any earlier items are replaced.
            dialog.setData(items);
        }
    }

    /**
     * Gathers the entries to drop from each ID-number group, but only for groups that contain a
     * validated passenger; a group without one keeps all its entries. Example: [A1 unvalidated, A2
     * validated, B1 unvalidated], where both A entries share one ID, gives [A1].
     */
    @NonNull
    private ArrayList<TrainPassenger> collectDuplicatePassengers(List<TrainPassenger> passengers) {
        if (PatchProxy.isSupport(new Object[]{passengers}, this, quickRedirect, false,
                "2ab013912c62ac4c69dfb38cf073ddc2", 4611686018427387904L,
                new Class[]{List.class}, ArrayList.class)) {
            return (ArrayList<TrainPassenger>) PatchProxy.accessDispatch(new Object[]{passengers},
                    this, quickRedirect, false, "2ab013912c62ac4c69dfb38cf073ddc2",
                    new Class[]{List.class}, ArrayList.class);
        }
        ArrayList<TrainPassenger> removed = new ArrayList<>();
        ArrayList<TrainPassenger> currentDuplicates = new ArrayList<>();
        for (TrainPassenger p : passengers) {
            TrainPassenger validPassenger = findDuplicateGroup(
                    passengers, currentDuplicates, p);
            if (validPassenger != null && currentDuplicates.size() > 0) {
                // currentDuplicates is cleared after every passenger, so each call to
                // findDuplicateGroup starts with an empty group.
                removed.addAll(removed.size(), currentDuplicates);
            }
            currentDuplicates.clear();
        }
        return removed;
    }

    /**
     * Returns the first validated passenger among p and the later entries with the same ID number.
     * Every other match, plus p itself when unvalidated, goes into currentDuplicates. Example: two
     * validated entries V1 then V2 return V1 and collect V2.
     */
    @Nullable
    private TrainPassenger findDuplicateGroup(List<TrainPassenger> passengers,
            ArrayList<TrainPassenger> currentDuplicates, TrainPassenger p) {
        if (PatchProxy.isSupport(new Object[]{passengers, currentDuplicates, p}, this,
                quickRedirect, false, "e8b4ec50f643325c32e9324e91d8b866",
                4611686018427387904L,
                new Class[]{List.class, ArrayList.class, TrainPassenger.class},
                TrainPassenger.class)) {
            return (TrainPassenger) PatchProxy.accessDispatch(
                    new Object[]{passengers, currentDuplicates, p}, this, quickRedirect, false,
                    "e8b4ec50f643325c32e9324e91d8b866",
                    new Class[]{List.class, ArrayList.class, TrainPassenger.class},
                    TrainPassenger.class);
        }
        TrainPassenger validPassenger = null;
        if (p.isValidate()) {
            validPassenger = p;
        } else {
            currentDuplicates.add(p);
        }
        // Scans only the entries after p, because earlier matches were grouped when they were p
        // themselves; TextUtils.equals also treats two null ID numbers as equal.
        for (int j = passengers.indexOf(p) + 1; j < passengers.size(); j++) {
            TrainPassenger p2 = passengers.get(j);
            if (TextUtils.equals(p.getPassengerIdNo(), p2.getPassengerIdNo())) {
                if (validPassenger == null && p2.isValidate()) {
                    validPassenger = p2;
                } else {
                    currentDuplicates.add(p2);
                }
            }
        }
        return validPassenger;
    }

    /**
     * At or above the limit, a newly edited passenger is not selected automatically. Example: with
     * a limit of 5 and five selected, it is false. Without a dialog the flag is true.
     */
    @Override
    public final void onPassengerEdited(ISelectItemData data) {
        if (dialog != null && dialog.getSelectedCount() >= maxPassengerCount) {
            infoConfig.defaultSelectAfterEditNew = false;
        } else {
            infoConfig.defaultSelectAfterEditNew = true;
        }
        super.onPassengerEdited(data);
    }

    /**
     * The boolean is passed to PatchProxy boxed as a Byte, 1 or 0. The toast is skipped when no
     * dialog exists.
     */
    public final void showToast(String message, boolean center) {
        if (PatchProxy.isSupport(new Object[]{message, new Byte(center ? (byte) 1 : (byte) 0)},
                this, quickRedirect, false, "ad38ce3d6cbffd36145bb11e08adba14",
                4611686018427387904L, new Class[]{String.class, Boolean.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(
                    new Object[]{message, new Byte(center ? (byte) 1 : (byte) 0)}, this,
                    quickRedirect, false, "ad38ce3d6cbffd36145bb11e08adba14",
                    new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
        } else if (dialog != null) {
            ToastUtils.showTip(dialog.getView(), message, center);
        }
    }

    public final void dismissPassengerDialog() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "03fed5d5703043e75899915ab407e079", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "03fed5d5703043e75899915ab407e079", new Class[0], Void.TYPE);
        } else if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    /**
     * An empty selection shows a message and leaves the dialog open. Otherwise the real passengers
     * are unwrapped, and the recommended flag on each self item is cleared.
     */
    public final void confirmSelectedPassengers(List<ISelectItemData<TrainPassenger>> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, quickRedirect, false,
                "fae0a0a50eb314a58d0ddc7ad0257a17", 4611686018427387904L,
                new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, quickRedirect, false,
                    "fae0a0a50eb314a58d0ddc7ad0257a17", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (CollectionUtils.isEmpty(items)) {
            dialog.showMessage(R.string.trip_train_is_choose_passenger);
            return;
        }

        final List<TrainPassenger> passengers = new ArrayList<>();
        for (ISelectItemData<TrainPassenger> item : items) {
            if (item.getReal() instanceof TrainPassenger) {
                TrainPassenger p = item.getReal();
                passengers.add(p);
                if (item instanceof SelfTrainPassengerSelectItem) {
                    ((SelfTrainPassengerSelectItem) item).setRecommend(false);
                }
            }
        }

        // Because of short-circuiting, the date check runs only for "grab" orders that have a type
        // "2" passenger and at least one student missing from studentIdNumbers. A failed check
        // closes this dialog and leaves the choice dialog to finish the selection.
        if ("grab".equals(orderSource)
                && hasStudentPassenger(passengers)
                && !checkStudentIdNumbers(passengers, studentIdNumbers)
                && !checkBuyRange(passengers,
                calendarInfo,
                submitOrderEntryInfo.getStartDate(),
                submitOrderEntryInfo.optionalDateList)) {
            if (dialog != null) {
                dialog.dismissDialog();
            }
            return;

        }

        // Reached when the date check passes. checkStudentIdNumbers runs again and re-marks the
        // listed students; a failed seat check then closes this dialog in the same way.
        if ("grab".equals(orderSource)
                && hasStudentPassenger(passengers)
                && !checkStudentIdNumbers(passengers, studentIdNumbers)
                && !checkChangeNameFromStudentToAdult(passengers)) {
            if (dialog != null) {
                dialog.dismissDialog();
            }
            return;
        }

        // "trainPassenger" lists outside "grab" orders go through notifySelectedPassengers, which
        // marks type "2" passengers as adult. All other cases hand the passengers over unchanged.
        if ("trainPassenger".equals(commonInfoType) && !"grab".equals(orderSource)) {
            notifySelectedPassengers(passengers);
            return;
        }

        notifyPassengerSelection(passengers);
    }

    // 学生票的席别不符合时弹框提示
    private boolean checkChangeNameFromStudentToAdult(List<TrainPassenger> passengers) {
        if (skipStudentCheck) {
            return true;
        }
        if (!SubmitOrderPassengerBlock.areStudentCredentialsValid(passengers, submitOrderEntryInfo.seatTypeList)) {
            Activity activity = getHostActivity();
            if (activity != null) {
                ToastUtils.createChoiceDialog(activity,
                        activity.getString(R.string.trip_train_check_student_ticket_seat_type_failed),
                        false,
                        activity.getString(R.string.trip_train_check_student_ticket_seat_type_modify),
                        activity.getString(R.string.trip_train_adult_ticket), new DismissCallbackListener(this),
                        new BatchDeleteConfirmListener(this, passengers)).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Hands over the passengers exactly as selected, including any flags set by
     * checkStudentIdNumbers, and closes the dialog.
     */
    private void notifyPassengerSelection(List<TrainPassenger> passengers) {
        if (selectedListener != null) {
            selectedListener.onSelectedInfo(passengers);
        }
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    private void notifySelectedPassengers(List<TrainPassenger> passengers) {
        if (PatchProxy.isSupport(new Object[]{passengers}, this, quickRedirect, false,
                "342e8f1ca180a6bd0a68436e4d684cad", 4611686018427387904L,
                new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passengers}, this, quickRedirect, false,
                    "342e8f1ca180a6bd0a68436e4d684cad", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The listener is called only for a non-empty list, while the dialog is closed in every
        // case.
        if (selectedListener != null && passengers != null && passengers.size() > 0) {
            for (TrainPassenger passenger : passengers) {
                if (passenger != null && "2".equals(
                        passenger.getPassengerType())) {// 学生票按成人票购买
                    passenger.isChangeNameFromStudentToAdult = true;
                }
            }
            selectedListener.onSelectedInfo(passengers);
        }

        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    /**
     * Returns false when the date check fails, and true otherwise. In that case the outcome is
     * carried by the dialog's buttons. The change-date button invokes changeDateCallback. The
     * adult-ticket button hands the passengers to notifySelectedPassengers, which marks type "2"
     * passengers as adult. Any exception is printed and also ends in true.
     */
    private boolean checkBuyRange(final List<TrainPassenger> passengers,
            TrainFrontDataBean.CalendarInfosBean calendarInfosBean, String startDate,
            List<String> optionalDateList) {
        if (PatchProxy.isSupport(
                new Object[]{passengers, calendarInfosBean, startDate, optionalDateList}, this,
                quickRedirect, false, "d7965eac851eef93b8ae212bb704daba",
                4611686018427387904L,
                new Class[]{List.class, TrainFrontDataBean.CalendarInfosBean.class, String.class,
                        List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(
                    new Object[]{passengers, calendarInfosBean, startDate, optionalDateList}, this,
                    quickRedirect, false, "d7965eac851eef93b8ae212bb704daba",
                    new Class[]{List.class, TrainFrontDataBean.CalendarInfosBean.class,
                            String.class, List.class}, Boolean.TYPE)).booleanValue();
        }
        if (skipStudentCheck) {
            return true;
        } else {
            try {
                List<RangeItem> rangeItems = new ArrayList<>();
                List<String> startTimes = new ArrayList<>();
                int days = 0;
                if (calendarInfosBean != null) {
                    if (calendarInfosBean.getBuyRange() != null) {
                        rangeItems.addAll(calendarInfosBean.getBuyRange());
                    }
                    if (calendarInfosBean.getReserveRange() != null) {
                        rangeItems.addAll(calendarInfosBean.getReserveRange());
                    }
                    days = calendarInfosBean.getDays();
                    startTimes.add(startDate);
                    if (!CollectionUtils.isEmpty(optionalDateList)) {
                        for (String date : optionalDateList) {
                            if (!TextUtils.isEmpty(date)) {
                                Calendar c = DateTimeUtils.parseCalendar(date);
                                if (c != null) {
                                    String value = DateTimeUtils.formatDate(c);//格式化下
                                    startTimes.add(value);
                                }
                            }
                        }
                    }
                }

                if (!SubmitOrderPassengerBlock
                        .isTravelDateValid(startTimes, rangeItems,
                                days)) {
                    Activity activity = getHostActivity();
                    if (activity != null) {
                        ToastUtils.createChoiceDialog(activity,
                                activity.getString(R.string.trip_train_check_student_ticket_buy_range),
                                false, activity.getString(R.string.trip_train_change_date),
                                activity.getString(R.string.trip_train_adult_ticket),
                                new DialogInterface.OnClickListener() {
                                    // The dialog parameter here is the choice dialog and shadows
                                    // the field, so only that dialog is dismissed.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 点击了修改时间
                                        dialog.dismiss();
                                        if (changeDateCallback != null) {
                                            changeDateCallback.onPresenterReady();
                                        }
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 点击了继续以成人票购买
                                        notifySelectedPassengers(passengers);
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Detects students by passenger type "2", whereas checkStudentIdNumbers uses isStudent().
     */
    private boolean hasStudentPassenger(List<TrainPassenger> passengers) {
        if (passengers.size() > 0) {
            for (TrainPassenger passenger : passengers) {
                if (passenger != null && "2".equals(passenger.getPassengerType())) {
                    return true;
                }
            }
        }
        return false;
    }

    // 学生乘客的证件号都在 idNumbers 中时，标记为按成人票购买
    public final boolean checkStudentIdNumbers(List<TrainPassenger> passengers, List<String> idNumbers) {
        if (skipStudentCheck) {
            return true;
        }
        if (CollectionUtils.isEmpty(passengers)) {
            return true;
        }
        if (!CollectionUtils.isEmpty(idNumbers)) {
            for (TrainPassenger passenger : passengers) {
                if (passenger != null && passenger.isStudent()) {
                    if (idNumbers.contains(passenger.getPassengerIdNo())) {
                        passenger.isChangeNameFromStudentToAdult = true;
                        continue;
                    }
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Static bridges that let other classes in this package, such as the listeners constructed
     * with this presenter, reach its private members.
     */
    static void showPassengerList(TrainSubmitOrderPassengerPresenter presenter, TrainPassengerListBean bean) {
        presenter.buildPassengerList(bean);
    }

    static void handleRefreshResult(TrainSubmitOrderPassengerPresenter presenter, SelfPassengerRefreshResult result, boolean toastHint) {
        presenter.handleRefreshResult(result, toastHint);
    }

    static void retryRefreshPassengers(TrainSubmitOrderPassengerPresenter presenter) {
        presenter.retryRefreshPassengers();
    }

    static boolean isPassengerListStale(TrainSubmitOrderPassengerPresenter presenter) {
        return presenter.isPassengerListStale();
    }

    static void notifyPassengerSelection(TrainSubmitOrderPassengerPresenter presenter, List<TrainPassenger> passengers) {
        presenter.notifyPassengerSelection(passengers);
    }

    static String getMgeSource(TrainSubmitOrderPassengerPresenter presenter) {
        return presenter.mgeSource;
    }

    static boolean isAllowSelectInvalid(TrainSubmitOrderPassengerPresenter presenter) {
        return presenter.allowSelectInvalid;
    }
}
