// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.contacts.activity.CommonInfoEditActivity;
import com.meituan.android.contacts.config.AbstractCommonInfoConfig;
import com.meituan.android.contacts.config.EditPageConfig;
import com.meituan.android.contacts.config.ListPageConfig;
import com.meituan.android.contacts.dialog.CommonInfoDialogDataSource;
import com.meituan.android.contacts.dialog.CommonInfoListDialog;
import com.meituan.android.contacts.interfaces.OnCityAreaSelectListener;
import com.meituan.android.contacts.model.bean.AddressCityAreaBean;
import com.meituan.android.contacts.model.bean.CommonInfoItemViewDataBean;
import com.meituan.android.contacts.model.bean.ISelectItemData;
import com.meituan.android.contacts.strategy.CheckException;
import com.meituan.android.contacts.strategy.CommonInfoCheckStrategy;
import com.meituan.android.contacts.view.CommonInfoContainer;
import com.meituan.android.contacts.view.CommonInfoItemView;
import com.meituan.android.contacts.view.InfoItemView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * What a list page (CommonInfoListDialog) and an edit page (CommonInfoEditActivity) run on. The
 * app's presenters name the same hooks in several ways; each hook here hands on to its other
 * names, so whichever one a presenter overrides is the one that runs.
 */
public class CommonInfoPresenter<T> implements CommonInfoListPresenter<T>, CommonInfoEditPresenter<T> {
    /** Mode of the edit page: 0 edits an item, 1 adds one. */
    public static final int MODE_EDIT = 0;
    public static final int MODE_NEW = 1;

    public Context context;
    public String commonInfoType;
    public AbstractCommonInfoConfig commonInfoConfig;
    public AbstractCommonInfoConfig infoConfig;
    public ListPageConfig requestConfig;
    public EditPageConfig messages;
    public EditPageConfig pageConfig;
    public CommonInfoListDialog listDialog;
    public CommonInfoListDialog dialog;
    public CommonInfoEditActivity infoView;
    public CommonInfoEditActivity activity;
    public CommonInfoEditActivity editActivity;
    public CommonInfoCheckStrategy checkStrategy;
    public CommonInfoCheckStrategy strategy;
    public CommonInfoCheckStrategy validator;
    public T itemData;
    public T passenger;
    public T data;
    public int mode;
    public int operationType;
    public CommonInfoDialogDataSource selectedInfoListener;
    public CommonInfoDialogDataSource selectedListener;
    public EventListener eventListener;
    public ConfirmCallback confirmCallback;
    public final SelectedItems selectedItems = new SelectedItems();

    /** Taps on the list page's title buttons. */
    public interface EventListener {
        void onAddClick();

        void onEditClick();

        void onRefreshClick();
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    /** The list page's picked rows, by the items behind them. */
    public final class SelectedItems {
        public boolean remove(Object real) {
            return listDialog != null && listDialog.setChecked(real, false);
        }

        public boolean addReal(Object real) {
            return listDialog != null && listDialog.setChecked(real, true);
        }
    }

    public CommonInfoPresenter(Context context, String commonInfoType) {
        this.context = context;
        this.commonInfoType = commonInfoType;
    }

    /** Joins the presenter to its list page. */
    public void attachList(CommonInfoListDialog listDialog, final AbstractCommonInfoConfig config) {
        this.listDialog = listDialog;
        this.dialog = listDialog;
        this.commonInfoConfig = config;
        this.infoConfig = config;
        applyRequestCodes(config);
        this.selectedInfoListener = config.dataSource;
        this.selectedListener = config.dataSource;
        this.eventListener = new EventListener() {
            @Override
            public void onAddClick() {
                if (config.statisticsListener != null) {
                    config.statisticsListener.on12306AddClick();
                }
            }

            @Override
            public void onEditClick() {
            }

            @Override
            public void onRefreshClick() {
                if (config.statisticsListener != null) {
                    config.statisticsListener.on12306RefreshClick();
                }
            }
        };
    }

    /** Joins the presenter to its edit page, editing item (or adding one when null). */
    public void attachEdit(CommonInfoEditActivity page, AbstractCommonInfoConfig config, T item) {
        this.infoView = page;
        this.activity = page;
        this.editActivity = page;
        this.commonInfoConfig = config;
        this.infoConfig = config;
        this.messages = config.editPageConfig;
        this.pageConfig = config.editPageConfig;
        CommonInfoCheckStrategy checks = new CommonInfoCheckStrategy(config.editPageConfig.commonInfoChecker);
        this.checkStrategy = checks;
        this.strategy = checks;
        this.validator = checks;
        this.itemData = item;
        this.passenger = item;
        this.data = item;
        this.mode = item == null ? MODE_NEW : MODE_EDIT;
        this.operationType = this.mode;
    }

    public Activity getHostActivity() {
        if (editActivity != null && !editActivity.isFinishing()) {
            return editActivity;
        }
        return listDialog == null ? null : listDialog.getActivity();
    }

    public int getSelectedCount() {
        return listDialog == null ? 0 : listDialog.getSelectedCount();
    }

    /** Puts a row for the item on the list (or replaces its row), picked or not. */
    public void selectItem(ISelectItemData item, boolean selected, boolean notify) {
        if (listDialog != null) {
            listDialog.updateItem(item, selected);
        }
    }

    // ---- list page hooks ----

    public void loadPassengers() {
    }

    /** A row's box is tapped; selected tells whether it is picked now. True keeps it as it is. */
    public boolean onItemCheckChanged(Object item, boolean selected) {
        return checkPassengerBeforeSelect(item, selected);
    }

    public boolean checkPassengerBeforeSelect(Object item, boolean isSelected) {
        return false;
    }

    /** Takes the list page's request codes. */
    public void applyRequestCodes(AbstractCommonInfoConfig config) {
        this.requestConfig = config.listPageConfig;
    }

    /** A row is tapped: its edit page opens. */
    public void onItemClicked(Object item, int position) {
        editPassengerConfig(item);
    }

    public void editPassengerConfig(Object item) {
        onPassengerAction(item, 0);
    }

    /** Opens the edit page of the item, or an empty one when item is null. */
    public void onPassengerAction(Object item, int position) {
        if (listDialog != null && commonInfoConfig != null) {
            CommonInfoEditActivity.startForResult(commonInfoConfig.pageKey, listDialog, requestConfig.startEditPageRequestCode, item);
        }
    }

    /** A title button is tapped: 0 adds an item, 1 refreshes the list. */
    public void handleSubmitStep(int type) {
        if (type == 0) {
            if (eventListener != null) {
                eventListener.onAddClick();
            }
            onPassengerAction(null, -1);
        } else {
            if (eventListener != null) {
                eventListener.onRefreshClick();
            }
            loadPassengers();
        }
    }

    public void onPageChanged(int pageIndex) {
    }

    public void resetInputTypes(Object item) {
    }

    public void onPassengersConfirmed(List<ISelectItemData<T>> selected) {
        confirmSelectedPassengers(selected);
    }

    @SuppressWarnings("unchecked")
    public void confirmSelectedPassengers(List<ISelectItemData<T>> selected) {
        List<T> reals = new ArrayList<>();
        for (ISelectItemData<T> item : selected) {
            reals.add(item.getReal());
        }
        if (selectedInfoListener != null) {
            selectedInfoListener.onSelectedInfo(reals);
        }
        if (listDialog != null) {
            listDialog.dismissDialog();
        }
    }

    /** A page opened from the list (or an edit page's selector) answers. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        onActivityResultHandle(requestCode, resultCode, intent);
    }

    public void onActivityResultHandle(int requestCode, int resultCode, Intent intent) {
        handleSelectResult(requestCode, resultCode, intent);
    }

    public void handleSelectResult(int requestCode, int resultCode, Intent intent) {
        if (listDialog == null || resultCode != CommonInfoEditActivity.RESULT_SAVED) {
            return;
        }
        ISelectItemData result = intent == null ? null : (ISelectItemData) intent.getSerializableExtra("result");
        if (result != null) {
            updateDefaultSelect(result);
        }
        loadPassengers();
    }

    public void updateDefaultSelect(ISelectItemData item) {
        onPassengerEdited(item);
    }

    public void onPassengerEdited(ISelectItemData item) {
        if (commonInfoConfig != null && commonInfoConfig.defaultSelectAfterEditNew) {
            selectItem(item, true, true);
        }
    }

    // ---- edit page hooks ----

    /** The fields' values for the item (by field key), or for a new item when it is null. */
    public LinkedHashMap buildInfoMap(Object item, Context context, String commonInfoType) {
        return buildInfoItems(item, context, commonInfoType);
    }

    public LinkedHashMap buildInfoItems(Object item, Context context, String commonInfoType) {
        return new LinkedHashMap();
    }

    /** The save button, with the values of the fields that show. */
    public void applyInfoItems(List<CommonInfoItemViewDataBean> items) throws CheckException {
        savePassenger2(items);
    }

    public void savePassenger2(List<CommonInfoItemViewDataBean> items) throws CheckException {
        savePassengerInfo(items);
    }

    public void savePassengerInfo(List<CommonInfoItemViewDataBean> items) throws CheckException {
    }

    public void deletePassenger() {
    }

    /** A field whose value comes from another page is tapped. */
    public void openSelector(String key, CommonInfoContainer page) {
        openSelectionPage(key, (CommonInfoItemView) page);
    }

    public void openSelectionPage(String key, CommonInfoItemView page) {
        onItemClick(key, (InfoItemView) page);
    }

    public void onItemClick(String key, InfoItemView page) {
    }

    /** The help sign beside a field's title is tapped. */
    public void showNameRuleDialog(String key, CommonInfoItemViewDataBean item) {
        showPassengerNameRule(key, item);
    }

    public void showPassengerNameRule(String key, CommonInfoItemViewDataBean item) {
    }

    /** A field was emptied. */
    public void onFieldsCleared(String tag, String tag1, String key) {
        onEmptyAction(tag, tag1, key);
    }

    public void onEmptyAction(String tag, String tag1, String key) {
    }

    public void onDataReset() {
    }

    public void onInfoChanged(String key, String content, String code) {
    }

    /** The region field is tapped. */
    public void showCityAreaDialog(AddressCityAreaBean area, OnCityAreaSelectListener listener) {
    }
}
