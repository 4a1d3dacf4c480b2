/*
 * Builds and registers the passenger-selection list dialog used by the train pages. A caller
 * constructs the factory with a Context and a PresenterCallback, fills in the public option
 * fields, then calls createDialog. createDialog picks a page key from isStudent and wires one list
 * presenter and one edit presenter, chosen by isProxy. It then turns passengerContacts into select
 * items and registers the whole configuration under the page key before creating the dialog for
 * that same key. buildEditConfig and the nested PassengerFieldConfigurator describe the add/edit
 * form, while buildRangeMap supplies its numeric choice lists. Most methods first ask PatchProxy
 * and, when it reports support, forward the call through it instead of running their own body.
 */
package com.meituan.android.train.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.contacts.config.AbstractCommonInfoConfig;
import com.meituan.android.contacts.config.AbstractViewConfigModule;
import com.meituan.android.contacts.config.CommonInfoConfigRegistry;
import com.meituan.android.contacts.config.ContactsStyleConfig;
import com.meituan.android.contacts.config.EditPageConfig;
import com.meituan.android.contacts.config.ListPageConfig;
import com.meituan.android.contacts.config.TitleButtonBean;
import com.meituan.android.contacts.dialog.CommonInfoDialogDataSource;
import com.meituan.android.contacts.dialog.CommonInfoListDialog;
import com.meituan.android.contacts.model.bean.ISelectItemData;
import com.meituan.android.contacts.presenter.CommonInfoEditPresenter;
import com.meituan.android.contacts.presenter.CommonInfoListPresenter;
import com.meituan.android.contacts.presenter.CommonInfoStatisticsListener;
import com.meituan.android.contacts.utils.CollectionUtils;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.common.TrainCommonUtils;
import com.meituan.android.train.presenter.LoginEventSubscriber;
import com.meituan.android.train.presenter.PassengerSelectPresenter;
import com.meituan.android.train.presenter.PresenterCallback;
import com.meituan.android.train.presenter.TrainPassengerEditPresenter;
import com.meituan.android.train.presenter.TrainPassengerInfoPresenter;
import com.meituan.android.train.presenter.TrainSubmitOrderPassengerPresenter;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.request.bean.UserGuideInfo;
import com.meituan.android.train.request.bean.passenger.ProxyTrainPassengerSelectItem;
import com.meituan.android.train.request.bean.passenger.SelfTrainPassengerSelectItem;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.android.train.request.bean.passenger.TrainPassengerInfoEditChecker;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderEntryInfo;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The option fields are plain public fields that createDialog reads when it runs, so changes made
 * afterwards do not reach a dialog already built. The exception is objects passed by reference,
 * such as indexMap, selectedIds or ripperModel.
 */
public final class TrainPassengerDialogFactory {
    public static ChangeQuickRedirect patchRedirect;
    public CommonInfoDialogDataSource<TrainPassenger> dialogDataSource;
    /**
     * Handed unchanged to whichever list presenter createDialog builds.
     */
    public Map<String, Integer> indexMap;
    /**
     * Passed to both list presenter constructors; it stays 0 unless the caller sets it.
     */
    public int maxCount;
    public String mode;
    /**
     * Defaults to true in the constructor; it reaches the select items and every presenter that
     * createDialog builds.
     */
    public boolean showCheckbox;
    /**
     * Read only on the non-proxy path, by the submit-order list presenter and the edit presenter.
     */
    public String passengerSource;
    public String dialogTag;
    /**
     * Defaults to "normal". Depending on isProxy it is copied into orderMode, or into both
     * orderSource and submitToken.
     */
    public String presenterType;
    public boolean isEditable;
    /**
     * Rebuilt from passengerContacts on every createDialog call and passed into the registered
     * config.
     */
    private List<ISelectItemData> selectItems;
    /**
     * Converted by toSelectItems; a null or empty list leaves the dialog config with null items.
     */
    public List<PassengerContactInfo> passengerContacts;
    /**
     * Output of createDialog, overwritten on each call with the presenter for the current isProxy
     * branch.
     */
    public CommonInfoListPresenter<TrainPassenger> listPresenter;
    public CommonInfoEditPresenter<TrainPassenger> editPresenter;
    /**
     * Feeds validationDisabled and allowBack on the proxy path, and skipStudentCheck and
     * needRefresh on the other path.
     */
    public boolean isRefreshable;
    /**
     * Chooses between the two page keys, which are also the registry keys.
     */
    public boolean isStudent;
    /**
     * Defaults to true; on the proxy path it reaches the select items, paperSeatRecommend and the
     * info presenter constructor.
     */
    public boolean isMultiSelect;
    /**
     * Selects the title buttons, the select item class and both presenter types, so it must be set
     * before createDialog.
     */
    public boolean isProxy;
    /**
     * Its first element becomes the edit-page request code, so the array must hold at least one
     * entry.
     */
    public int[] requestCodes;
    /**
     * Read only on the proxy path, where it sets paperTipShown and showToastOnly.
     */
    public boolean isPassengerSelectable;
    public GrabTicketSubmitOrderEntryInfo submitOrderEntry;
    /**
     * Read only on the non-proxy path; when it is null, no login-change subscription is
     * registered.
     */
    public RipperModel ripperModel;
    public TrainFrontDataBean.CalendarInfosBean calendarInfo;
    public UserGuideInfo userGuideInfo;
    /**
     * Given to the submit-order list presenter and the edit presenter only.
     */
    public TrainReportSource catReporter;
    /**
     * Set from context.getApplicationContext() and null-checked by each tracking callback before
     * use.
     */
    Context appContext;
    /**
     * Shared as studentIdNumbers with whichever list presenter is built.
     */
    public List<String> selectedIds;
    /** Options the grab-ticket order page sets: children per passenger and the page's limits. */
    public java.util.Map<String, Integer> childrenNumbers;
    public Object childrenLimit;
    public boolean showTimeAxis;
    public boolean singlePageSelect;
    public Object orderParams;
    public Object trainInfo;
    public boolean isChangeTicket;
    public Object seatInfo;
    /**
     * The constructor's callback, handed to the list presenter as its date-change listener or
     * callback.
     */
    private PresenterCallback trainPresenter;

    /**
     * context must be non-null, because getApplicationContext is called on it. Flags not set here,
     * such as isProxy or isStudent, start at false.
     */
    public TrainPassengerDialogFactory(Context context, PresenterCallback callback) {
        if (!PatchProxy.isSupport(new Object[]{context, callback}, this, patchRedirect, false, "21da296040b8c25c3607cef06232a9de", 6917529027641081856L, new Class[]{Context.class, PresenterCallback.class}, Void.TYPE)) {
            // The default single request code, reused below as both the edit-page code and the
            // full code list.
            this.requestCodes = new int[]{350};
            this.dialogTag = "commonInfoListDialog";
            this.showCheckbox = true;
            this.isMultiSelect = true;
            this.presenterType = "normal";
            // Keeps the application context rather than the caller's, so the factory does not hold
            // the passed Context itself.
            this.appContext = context.getApplicationContext();
            this.trainPresenter = callback;
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, callback}, this, patchRedirect, false, "21da296040b8c25c3607cef06232a9de", new Class[]{Context.class, PresenterCallback.class}, Void.TYPE);
    }

    /**
     * Maps each contact to a TrainPassenger and wraps it in a select item, keeping list order. It
     * reads isProxy, showCheckbox and isMultiSelect at call time.
     */
    private List<ISelectItemData> toSelectItems(List<PassengerContactInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "0604417a50194aeb9620bb1e11be52aa", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "0604417a50194aeb9620bb1e11be52aa", new Class[]{List.class}, List.class);
        } else if (CollectionUtils.isEmpty(list)) {
            return null;
        } else {
            ArrayList arrayList = new ArrayList();
            for (PassengerContactInfo info : list) {
                TrainPassenger passenger = TrainPassenger.obtain(info);
                // Proxy items also take isMultiSelect and a fixed false flag; self items take only
                // showCheckbox.
                arrayList.add(this.isProxy ? new ProxyTrainPassengerSelectItem(passenger, false, this.showCheckbox, this.isMultiSelect) : new SelfTrainPassengerSelectItem(passenger, this.showCheckbox));
            }
            return arrayList;
        }
    }

    /**
     * Each call rebuilds the presenters, the edit config and the select items from the current
     * fields, then re-registers them under the page key. Example: with isStudent false and isProxy
     * true, the key is "trainPassenger", one title button with an icon is added, and a
     * PassengerSelectPresenter becomes listPresenter.
     */
    public final CommonInfoListDialog<TrainPassenger> createDialog() {
        String pageKey;
        Object[] patchArgs = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "0a92e6d700fde7471d481006e3f701f6", 4611686018427387904L, new Class[0], CommonInfoListDialog.class)) {
            return (CommonInfoListDialog) PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "0a92e6d700fde7471d481006e3f701f6", new Class[0], CommonInfoListDialog.class);
        }
        // The same key is used for the edit form, the registry entry and the dialog instance, so
        // all three stay matched.
        if (this.isStudent) {
            pageKey = "trainStudentPassenger";
        } else {
            pageKey = "trainPassenger";
        }
        List arrayList = new ArrayList();
        // The proxy branch gets one add button with an icon. The other branch gets add and refresh
        // buttons with drawable 0.
        if (this.isProxy) {
            Context context = this.appContext;
            arrayList.add(new TitleButtonBean(context.getString(R.string.trip_hplus_contacts_add_new_passenger), R.drawable.trip_hplus_contacts_ic_add_pass_green));
        } else {
            Context context2 = this.appContext;
            arrayList.add(new TitleButtonBean(context2.getString(R.string.trip_hplus_contacts_add_new_passenger), 0));
            Context context3 = this.appContext;
            arrayList.add(new TitleButtonBean(context3.getString(R.string.trip_hplus_contacts_refresh_passenger), 0));
        }
        // Each branch sets both listPresenter and editPresenter, so the config below always
        // receives a matching pair.
        if (this.isProxy) {
            PassengerSelectPresenter passengerSelectPresenter = new PassengerSelectPresenter(this.appContext, pageKey, this.indexMap, this.mode, this.isEditable, this.maxCount, this.showCheckbox);
            // Factory flags are copied onto presenter fields under different names, such as
            // isMultiSelect into paperSeatRecommend. A change to one factory flag therefore
            // affects every presenter field it feeds.
            passengerSelectPresenter.paperSeatRecommend = this.isMultiSelect;
            passengerSelectPresenter.orderMode = this.presenterType;
            passengerSelectPresenter.studentIdNumbers = this.selectedIds;
            passengerSelectPresenter.changeDateListener = this.trainPresenter;
            passengerSelectPresenter.calendarInfo = this.calendarInfo;
            passengerSelectPresenter.grabOrderInfo = this.submitOrderEntry;
            passengerSelectPresenter.userGuideInfo = this.userGuideInfo;
            passengerSelectPresenter.paperTipShown = this.isPassengerSelectable;
            passengerSelectPresenter.validationDisabled = this.isRefreshable;
            this.listPresenter = passengerSelectPresenter;
            TrainPassengerInfoPresenter trainPassengerInfoPresenter = new TrainPassengerInfoPresenter(this.appContext, pageKey, this.isEditable, this.showCheckbox, this.isMultiSelect);
            trainPassengerInfoPresenter.showToastOnly = this.isPassengerSelectable;
            trainPassengerInfoPresenter.allowBack = this.isRefreshable;
            this.editPresenter = trainPassengerInfoPresenter;
        } else {
            // The non-proxy constructor also takes passengerSource but not isEditable, unlike the
            // proxy presenter.
            TrainSubmitOrderPassengerPresenter trainSubmitOrderPassengerPresenter = new TrainSubmitOrderPassengerPresenter(this.appContext, this.passengerSource, pageKey, this.indexMap, this.mode, this.maxCount, this.showCheckbox);
            trainSubmitOrderPassengerPresenter.orderSource = this.presenterType;
            trainSubmitOrderPassengerPresenter.studentIdNumbers = this.selectedIds;
            trainSubmitOrderPassengerPresenter.catTracker = this.catReporter;
            RipperModel ripperModel = this.ripperModel;
            // Sets the ripper model on the presenter and subscribes it to account changes
            ChangeQuickRedirect presenterRedirect = TrainSubmitOrderPassengerPresenter.quickRedirect;
            // When patched, the presenter reference is replaced by whatever the dispatch returns.
            // All later field writes then go to that returned object.
            if (PatchProxy.isSupport(new Object[]{ripperModel}, trainSubmitOrderPassengerPresenter, presenterRedirect, false, "ccbc7a887ff80fa763eb5c6cdf7d7e3f", 4611686018427387904L, new Class[]{RipperModel.class}, TrainSubmitOrderPassengerPresenter.class)) {
                trainSubmitOrderPassengerPresenter = (TrainSubmitOrderPassengerPresenter) PatchProxy.accessDispatch(new Object[]{ripperModel}, trainSubmitOrderPassengerPresenter, presenterRedirect, false, "ccbc7a887ff80fa763eb5c6cdf7d7e3f", new Class[]{RipperModel.class}, TrainSubmitOrderPassengerPresenter.class);
            } else {
                trainSubmitOrderPassengerPresenter.ripperModel = ripperModel;
                ChangeQuickRedirect registerRedirect = TrainSubmitOrderPassengerPresenter.quickRedirect;
                if (PatchProxy.isSupport(new Object[0], trainSubmitOrderPassengerPresenter, registerRedirect, false, "a2ba04d6526c28a8278c578902d6de15", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], trainSubmitOrderPassengerPresenter, registerRedirect, false, "a2ba04d6526c28a8278c578902d6de15", new Class[0], Void.TYPE);
                } else if (trainSubmitOrderPassengerPresenter.ripperModel != null) {
                    RipperEventUtils.registerEvent(trainSubmitOrderPassengerPresenter.ripperModel, TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_INFO_CHANGED, Object.class, new LoginEventSubscriber(trainSubmitOrderPassengerPresenter));
                }
            }
            // Set after the ripper model step, because that step may have swapped the presenter
            // instance.
            trainSubmitOrderPassengerPresenter.changeDateCallback = this.trainPresenter;
            trainSubmitOrderPassengerPresenter.calendarInfo = this.calendarInfo;
            trainSubmitOrderPassengerPresenter.submitOrderEntryInfo = this.submitOrderEntry;
            trainSubmitOrderPassengerPresenter.skipStudentCheck = this.isRefreshable;
            this.listPresenter = trainSubmitOrderPassengerPresenter;
            TrainPassengerEditPresenter trainPassengerEditPresenter = new TrainPassengerEditPresenter(this.appContext, this.passengerSource, pageKey, this.showCheckbox, this.catReporter);
            trainPassengerEditPresenter.ripperModel = this.ripperModel;
            trainPassengerEditPresenter.submitToken = this.presenterType;
            trainPassengerEditPresenter.needRefresh = this.isRefreshable;
            this.editPresenter = trainPassengerEditPresenter;
        }
        ListPageConfig listPageConfig = new ListPageConfig();
        listPageConfig.titleButtons = arrayList;
        // setEmptyInfo returns the config that is used from here on, so later settings go on
        // listConfig.
        ListPageConfig listConfig = listPageConfig.setEmptyInfo(this.appContext.getString(R.string.trip_hplus_contacts_message_passenger_list_is_empty), R.drawable.trip_hplus_contacts_passenger_empty_icon);
        // Reads index 0 without a length check; an empty requestCodes array would throw here.
        listConfig.startEditPageRequestCode = this.requestCodes[0];
        // Multi-choice is enabled on the list page whatever isMultiSelect holds.
        listConfig.isEnableMultiChoose = true;
        listConfig.allRequestCode = this.requestCodes;
        listConfig.commonInfoListPresenter = this.listPresenter;
        listConfig.hasBlankBlock = true;
        // The same pageKey reaches the edit form builder, so form modules are tied to this page.
        EditPageConfig editPageConfig = buildEditConfig(this.editPresenter, this.appContext, pageKey);
        // Each tracked callback sends one click event with a fixed id plus a page and action
        // string. It skips silently when appContext is null.
        CommonInfoStatisticsListener statisticsListener = new CommonInfoStatisticsListener() {
            public static ChangeQuickRedirect patchRedirect;

            public final void onProxyAddClick() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ede1c322a55d89b17a22731d5eec62a9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ede1c322a55d89b17a22731d5eec62a9", new Class[0], Void.TYPE);
                } else if (TrainPassengerDialogFactory.this.appContext != null) {
                    TrackingUtils.trackClick("0102100350", TrainPassengerDialogFactory.this.appContext.getString(R.string.trip_train_cid_meituan_passenger_select), TrainPassengerDialogFactory.this.appContext.getString(R.string.trip_train_act_add_new_passenger), null);
                }
            }

            @Override
            public final void on12306AddClick() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5b1c9c1653889558f13fad81effdbe1b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5b1c9c1653889558f13fad81effdbe1b", new Class[0], Void.TYPE);
                } else if (TrainPassengerDialogFactory.this.appContext != null) {
                    TrackingUtils.trackClick("0102100347", TrainPassengerDialogFactory.this.appContext.getString(R.string.trip_train_cid_12306_passenger_select), TrainPassengerDialogFactory.this.appContext.getString(R.string.trip_train_act_add_new_passenger), null);
                }
            }

            @Override
            public final void onProxyRefreshClick() {
            }

            @Override
            public final void on12306RefreshClick() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6c218e6295ec637df27ea4b7d132505c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6c218e6295ec637df27ea4b7d132505c", new Class[0], Void.TYPE);
                } else if (TrainPassengerDialogFactory.this.appContext != null) {
                    TrackingUtils.trackClick("0102100348", TrainPassengerDialogFactory.this.appContext.getString(R.string.trip_train_cid_12306_passenger_select), TrainPassengerDialogFactory.this.appContext.getString(R.string.trip_train_act_refresh_passenger), null);
                }
            }

            @Override
            public final void onProxySelectClick() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "723095e0b27ce8def4685b71ec955550", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "723095e0b27ce8def4685b71ec955550", new Class[0], Void.TYPE);
                } else if (TrainPassengerDialogFactory.this.appContext != null) {
                    TrackingUtils.trackClick("0102100351", TrainPassengerDialogFactory.this.appContext.getString(R.string.trip_train_cid_meituan_passenger_select), TrainPassengerDialogFactory.this.appContext.getString(R.string.trip_train_act_select_passenger), null);
                }
            }
        };
        // Built after the presenters but reads only fields, so its result does not depend on the
        // presenter branch.
        this.selectItems = toSelectItems(this.passengerContacts);
        // Gathers items, tag, data source, both page configs and the tracking listener into one
        // object for the dialog to use.
        AbstractCommonInfoConfig abstractCommonInfoConfig = new AbstractCommonInfoConfig(this.selectItems, this.dialogTag, this.dialogDataSource, editPageConfig, listConfig, statisticsListener);
        // Registered before the dialog is created, and the dialog is looked up only by pageKey.
        CommonInfoConfigRegistry.register(pageKey, abstractCommonInfoConfig);
        // The style is applied to the same object that was just registered.
        abstractCommonInfoConfig.setStyle(ContactsStyleConfig.getStyle(TrainCommonUtils.editPageStyle));
        return CommonInfoListDialog.newInstance(pageKey);
    }

    /**
     * Builds an ordered map from the display key value+suffix to the plain number string, for
     * start..end inclusive. Example: (1, 9, s) gives nine entries, "1"+s to "1" through "9"+s to
     * "9". If end is less than start, count is 0 or negative and the map is empty.
     */
    public static Map buildRangeMap(int start, int end, String suffix) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(start), Integer.valueOf(end), suffix}, null, patchRedirect, true, "4de7643b07ab1075c1db03bdc76a8a7d", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(start), Integer.valueOf(end), suffix}, null, patchRedirect, true, "4de7643b07ab1075c1db03bdc76a8a7d", new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Map.class);
        }
        int count = (end - start) + 1;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (int i = 0; i < count; i++) {
            int value = i + start;
            // LinkedHashMap keeps ascending insertion order, so choices list from start up to end.
            linkedHashMap.put(value + suffix, Integer.toString(value));
        }
        return linkedHashMap;
    }

    /**
     * Declares the fields of the add/edit passenger form. Credential number fields and student
     * fields each depend on a selector module through slaves and existConditions.
     */
    public static final class PassengerFieldConfigurator extends AbstractViewConfigModule {
        public static ChangeQuickRedirect patchRedirect;
        public String pageKey;
        public Context appContext;
        private LinkedHashMap<String, String> idTypeMap;
        private LinkedHashMap<String, String> passengerTypeMap;

        /**
         * Fills two ordered label-to-code maps used as choice lists. Insertion order sets the
         * order in which the choices are offered.
         */
        public PassengerFieldConfigurator(String pageKey, Context context) {
            if (PatchProxy.isSupport(new Object[]{pageKey, context}, this, patchRedirect, false, "90660fc474f4be1f5632067f77927a3b", 6917529027641081856L, new Class[]{String.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{pageKey, context}, this, patchRedirect, false, "90660fc474f4be1f5632067f77927a3b", new Class[]{String.class, Context.class}, Void.TYPE);
                return;
            }
            this.pageKey = pageKey;
            this.appContext = context;
            // Credential labels map to the codes "1", "B", "C" and "G"; each label is reused below
            // as a number field's condition.
            LinkedHashMap<String, String> idTypes = new LinkedHashMap<>();
            this.idTypeMap = idTypes;
            idTypes.put("二代身份证", "1");
            this.idTypeMap.put("护照", "B");
            this.idTypeMap.put("回乡证", "C");
            this.idTypeMap.put("台胞证", "G");
            // Passenger type labels map to the codes "1" and "2".
            LinkedHashMap<String, String> passengerTypes = new LinkedHashMap<>();
            this.passengerTypeMap = passengerTypes;
            passengerTypes.put("成人", "1");
            this.passengerTypeMap.put("学生", "2");
        }

        /**
         * Each module is created by key, configured, then committed, in display order. A module's
         * fields must be set before its commit call.
         */
        public final void initModules() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "33f162f4168954258583aad3edd79f20", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "33f162f4168954258583aad3edd79f20", new Class[0], Void.TYPE);
                return;
            }
            // The name field has no chooser; showPhoneBook is turned off for it.
            AbstractViewConfigModule nameModule = createModule("name");
            nameModule.title = this.appContext.getString(R.string.trip_train_passenger_name);
            nameModule.hintText = this.appContext.getString(R.string.trip_hplus_contacts_passenger_name_hint);
            nameModule.instruction = true;
            nameModule.editTextId = R.id.trip_train_id_passenger_name;
            nameModule.showPhoneBook = false;
            nameModule.commit();
            // A choose-type selector whose slaves list names the four credential number modules
            // defined below.
            AbstractViewConfigModule cardTypeModule = createModule("cardType");
            cardTypeModule.title = this.appContext.getString(R.string.trip_hplus_contacts_passenger_credential_type);
            cardTypeModule.inputType = 2;
            cardTypeModule.inputTool = 6;
            cardTypeModule.chooseMap = this.idTypeMap;
            // These keys must match the createModule keys below exactly.
            cardTypeModule.slaves = new String[]{"IDCardNumber", "passportNumber", "HongKongAndMacaoPassNumber", "TaiwanPassNumber"};
            cardTypeModule.commit();
            // The four number modules share one edit text id,
            // R.id.trip_train_id_passenger_card_no. Each differs in its condition label and
            // inputTool (1 here, 3 for the other three).
            AbstractViewConfigModule idCardModule = createModule("IDCardNumber");
            idCardModule.title = this.appContext.getString(R.string.trip_hplus_contacts_passenger_credential_num);
            idCardModule.hintText = this.appContext.getString(R.string.trip_hplus_contacts_passenger_credential_num_hint);
            idCardModule.editTextId = R.id.trip_train_id_passenger_card_no;
            idCardModule.inputTool = 1;
            idCardModule.inputType = 1;
            // The condition string equals the first key in idTypeMap, which links this field to
            // that choice.
            idCardModule.existConditions = new String[]{"二代身份证"};
            idCardModule.commit();
            AbstractViewConfigModule passportModule = createModule("passportNumber");
            passportModule.title = this.appContext.getString(R.string.trip_hplus_contacts_passenger_credential_num);
            passportModule.hintText = this.appContext.getString(R.string.trip_hplus_contacts_passenger_credential_num_hint);
            passportModule.editTextId = R.id.trip_train_id_passenger_card_no;
            passportModule.inputTool = 3;
            passportModule.inputType = 1;
            passportModule.existConditions = new String[]{"护照"};
            passportModule.commit();
            AbstractViewConfigModule homeReturnPermitModule = createModule("HongKongAndMacaoPassNumber");
            homeReturnPermitModule.title = this.appContext.getString(R.string.trip_hplus_contacts_passenger_credential_num);
            homeReturnPermitModule.hintText = this.appContext.getString(R.string.trip_hplus_contacts_passenger_credential_num_hint);
            homeReturnPermitModule.editTextId = R.id.trip_train_id_passenger_card_no;
            homeReturnPermitModule.inputTool = 3;
            homeReturnPermitModule.inputType = 1;
            homeReturnPermitModule.existConditions = new String[]{"回乡证"};
            homeReturnPermitModule.commit();
            AbstractViewConfigModule taiwanPassModule = createModule("TaiwanPassNumber");
            taiwanPassModule.title = this.appContext.getString(R.string.trip_hplus_contacts_passenger_credential_num);
            taiwanPassModule.hintText = this.appContext.getString(R.string.trip_hplus_contacts_passenger_credential_num_hint);
            taiwanPassModule.editTextId = R.id.trip_train_id_passenger_card_no;
            taiwanPassModule.inputTool = 3;
            taiwanPassModule.inputType = 1;
            taiwanPassModule.existConditions = new String[]{"台胞证"};
            taiwanPassModule.commit();
            // A selector whose slaves name the seven student-only modules that follow.
            AbstractViewConfigModule passengerTypeModule = createModule("passengerType");
            passengerTypeModule.title = this.appContext.getString(R.string.trip_hplus_contacts_passenger_type);
            passengerTypeModule.inputType = 2;
            passengerTypeModule.inputTool = 6;
            passengerTypeModule.chooseMap = this.passengerTypeMap;
            passengerTypeModule.slaves = new String[]{"schoolProvince", "schoolName", "schoolYear", "schoolDuration", "studentNumber", "fromStation", "toStation"};
            passengerTypeModule.commit();
            AbstractViewConfigModule schoolProvinceModule = createModule("schoolProvince");
            schoolProvinceModule.title = this.appContext.getString(R.string.trip_hplus_contacts_passenger_school_province);
            schoolProvinceModule.hintText = this.appContext.getString(R.string.trip_hplus_contacts_hint_please_choose);
            schoolProvinceModule.inputTool = 7;
            schoolProvinceModule.inputType = 2;
            // Unlike the credential fields, the student fields take their condition from a string
            // resource rather than a literal.
            schoolProvinceModule.existConditions = new String[]{this.appContext.getString(R.string.trip_hplus_contacts_passenger_student)};
            schoolProvinceModule.isNeedAddBlankBlockTop = true;
            schoolProvinceModule.commit();
            AbstractViewConfigModule schoolNameModule = createModule("schoolName");
            schoolNameModule.title = this.appContext.getString(R.string.trip_hplus_contacts_passenger_school_name);
            schoolNameModule.hintText = this.appContext.getString(R.string.trip_hplus_contacts_hint_please_choose);
            schoolNameModule.inputTool = 7;
            schoolNameModule.inputType = 2;
            schoolNameModule.existConditions = new String[]{this.appContext.getString(R.string.trip_hplus_contacts_passenger_student)};
            schoolNameModule.commit();
            // get(1) reads Calendar.YEAR, giving the current year Y.
            int currentYear = DateUtils.getCurrentCalendar().get(1);
            AbstractViewConfigModule schoolYearModule = createModule("schoolYear");
            schoolYearModule.title = this.appContext.getString(R.string.trip_hplus_contacts_passenger_school_enter_year);
            schoolYearModule.inputTool = 6;
            schoolYearModule.inputType = 2;
            schoolYearModule.existConditions = new String[]{this.appContext.getString(R.string.trip_hplus_contacts_passenger_student)};
            // Offers 11 entries, from Y-10 up to Y, each key carrying the year suffix string.
            schoolYearModule.chooseMap = TrainPassengerDialogFactory.buildRangeMap(currentYear - 10, currentYear, this.appContext.getString(R.string.trip_hplus_contacts_year));
            schoolYearModule.commit();
            AbstractViewConfigModule schoolDurationModule = createModule("schoolDuration");
            schoolDurationModule.title = this.appContext.getString(R.string.trip_hplus_contacts_passenger_school_duration);
            schoolDurationModule.existConditions = new String[]{this.appContext.getString(R.string.trip_hplus_contacts_passenger_student)};
            schoolDurationModule.inputType = 2;
            schoolDurationModule.inputTool = 6;
            // Offers nine durations, 1 to 9, each key carrying the school-system suffix string.
            schoolDurationModule.chooseMap = TrainPassengerDialogFactory.buildRangeMap(1, 9, this.appContext.getString(R.string.trip_hplus_contacts_school_system));
            schoolDurationModule.commit();
            AbstractViewConfigModule studentNumberModule = createModule("studentNumber");
            studentNumberModule.title = this.appContext.getString(R.string.trip_hplus_contacts_passenger_student_num);
            studentNumberModule.hintText = this.appContext.getString(R.string.trip_hplus_contacts_hint_input_student_num);
            studentNumberModule.inputTool = 2;
            studentNumberModule.inputType = 1;
            studentNumberModule.existConditions = new String[]{this.appContext.getString(R.string.trip_hplus_contacts_passenger_student)};
            studentNumberModule.commit();
            AbstractViewConfigModule fromStationModule = createModule("fromStation");
            fromStationModule.title = this.appContext.getString(R.string.trip_hplus_contacts_passenger_cheap_range_from);
            fromStationModule.hintText = this.appContext.getString(R.string.trip_train_passenger_city_tips);
            fromStationModule.inputTool = 7;
            fromStationModule.inputType = 2;
            // Starts a new visual block, as the school province field does.
            fromStationModule.isNeedAddBlankBlockTop = true;
            fromStationModule.existConditions = new String[]{this.appContext.getString(R.string.trip_hplus_contacts_passenger_student)};
            fromStationModule.commit();
            AbstractViewConfigModule toStationModule = createModule("toStation");
            toStationModule.title = this.appContext.getString(R.string.trip_hplus_contacts_passenger_cheap_range_to);
            toStationModule.hintText = this.appContext.getString(R.string.trip_train_passenger_city_tips);
            toStationModule.inputTool = 7;
            toStationModule.inputType = 2;
            toStationModule.existConditions = new String[]{this.appContext.getString(R.string.trip_hplus_contacts_passenger_student)};
            toStationModule.commit();
        }
    }

    /**
     * Builds the edit-page config from the given presenter and context alone, reading no factory
     * fields. pageKey is forwarded into a new PassengerFieldConfigurator.
     */
    public static EditPageConfig buildEditConfig(CommonInfoEditPresenter editPresenter, Context context, String pageKey) {
        if (PatchProxy.isSupport(new Object[]{editPresenter, context, pageKey}, null, patchRedirect, true, "102101f2e762f959c45a7ba114645254", 4611686018427387904L, new Class[]{CommonInfoEditPresenter.class, Context.class, String.class}, EditPageConfig.class)) {
            return (EditPageConfig) PatchProxy.accessDispatch(new Object[]{editPresenter, context, pageKey}, null, patchRedirect, true, "102101f2e762f959c45a7ba114645254", new Class[]{CommonInfoEditPresenter.class, Context.class, String.class}, EditPageConfig.class);
        }
        EditPageConfig editPageConfig = new EditPageConfig();
        editPageConfig.commonInfoEditPresenter = editPresenter;
        String deleteMessage = context.getString(R.string.trip_hplus_contacts_is_sure_delete_train_passenger);
        // Only the delete confirmation message is customised; the other messages stay default
        ChangeQuickRedirect configRedirect = EditPageConfig.changeQuickRedirect;
        // When patched, the returned object replaces editPageConfig, and the checker and titles
        // below are set on it.
        if (PatchProxy.isSupport(new Object[]{null, null, null, deleteMessage}, editPageConfig, configRedirect, false, "ba369b470440b2c5260c829604e45166", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, EditPageConfig.class)) {
            editPageConfig = (EditPageConfig) PatchProxy.accessDispatch(new Object[]{null, null, null, deleteMessage}, editPageConfig, configRedirect, false, "ba369b470440b2c5260c829604e45166", new Class[]{String.class, String.class, String.class, String.class}, EditPageConfig.class);
        } else {
            // The three progress messages are passed as null, so these isEmpty checks are true and
            // none of them is assigned.
            if (!TextUtils.isEmpty(null)) {
                editPageConfig.savingMessage = null;
            }
            if (!TextUtils.isEmpty(null)) {
                editPageConfig.updatingMessage = null;
            }
            if (!TextUtils.isEmpty(null)) {
                editPageConfig.deletingMessage = null;
            }
            // The delete prompt is stored only when the resource string is non-empty.
            if (!TextUtils.isEmpty(deleteMessage)) {
                editPageConfig.isSureDeleteMessage = deleteMessage;
            }
        }
        // A new checker is created per config, so configs do not share one.
        editPageConfig.commonInfoChecker = new TrainPassengerInfoEditChecker();
        // setTitles takes the edit title first and the add title second. setViewConfigModule
        // returns the config used as the result.
        EditPageConfig result = editPageConfig.setTitles(context.getString(R.string.trip_hplus_contacts_edit_passenger), context.getString(R.string.trip_hplus_contacts_add_new_passenger)).setViewConfigModule(new PassengerFieldConfigurator(pageKey, context));
        // Set on the returned object after chaining, so it is the one the caller receives.
        result.deleteButtonText = context.getString(R.string.trip_hplus_contacts_delete_passenger_btn_text);
        return result;
    }
}
