// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.contacts.config.AbstractCommonInfoConfig;
import com.meituan.android.contacts.config.CommonInfoConfigRegistry;
import com.meituan.android.contacts.config.EditPageConfig;
import com.meituan.android.contacts.model.bean.CommonInfoItemConfigBean;
import com.meituan.android.contacts.model.bean.CommonInfoItemViewDataBean;
import com.meituan.android.contacts.model.bean.ISelectItemData;
import com.meituan.android.contacts.presenter.CommonInfoPresenter;
import com.meituan.android.contacts.strategy.CheckException;
import com.meituan.android.contacts.strategy.CheckResult;
import com.meituan.android.contacts.view.CommonInfoContainer;
import com.meituan.android.contacts.view.CommonInfoItemView;
import com.meituan.android.contacts.view.InfoItemView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The edit page of a registered config: one row per field that shows (see
 * CommonInfoItemConfigBean), a save button that hands the values to the presenter, and a delete
 * button when an item is edited. The saved item goes back to the page that opened this one.
 */
public class CommonInfoEditActivity extends FragmentActivity implements CommonInfoContainer, CommonInfoItemView, InfoItemView {
    private static final String KEY = "common_info_page_key";
    /** The result code of a page that saved or deleted its item; the item is the extra "result". */
    public static final int RESULT_SAVED = 3;
    private static Object pendingItem;

    private final PublishSubject<Object> destroyed = PublishSubject.create();
    private final LinkedHashMap<String, CommonInfoItemViewDataBean> values = new LinkedHashMap<>();
    private final Map<String, EditText> inputs = new LinkedHashMap<>();
    private EditPageConfig pageConfig;
    private CommonInfoPresenter presenter;
    private LinearLayout fields;
    private TextView progress;

    public static void startForResult(String pageKey, Fragment fragment, int requestCode) {
        startForResult(pageKey, fragment, requestCode, null);
    }

    /** Opens the page to edit a copy of item, carried as an intent carries it, or to add one when item is null. */
    public static void startForResult(String pageKey, Fragment fragment, int requestCode, Object item) {
        Parcel parcel = Parcel.obtain();
        parcel.writeSerializable((Serializable) item);
        parcel.setDataPosition(0);
        pendingItem = parcel.readSerializable();
        parcel.recycle();
        Intent intent = new Intent(fragment.getContext(), CommonInfoEditActivity.class).putExtra(KEY, pageKey);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AbstractCommonInfoConfig config = CommonInfoConfigRegistry.get(getIntent().getStringExtra(KEY));
        pageConfig = config.editPageConfig;
        presenter = (CommonInfoPresenter) pageConfig.commonInfoEditPresenter;
        Object item = pendingItem;
        pendingItem = null;
        presenter.attachEdit(this, config, item);
        Map<String, CommonInfoItemViewDataBean> built = presenter.buildInfoMap(item, this, config.pageKey);
        for (String key : pageConfig.commonInfoItemConfigBeanMap.keySet()) {
            CommonInfoItemViewDataBean bean = built == null ? null : built.get(key);
            values.put(key, bean != null ? bean : new CommonInfoItemViewDataBean(key, "", null));
        }
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setTextSize(20);
        title.setText(item == null ? pageConfig.createTitle : pageConfig.editTitle);
        page.addView(title);
        progress = new TextView(this);
        progress.setVisibility(View.GONE);
        page.addView(progress);
        ScrollView scroll = new ScrollView(this);
        fields = new LinearLayout(this);
        fields.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(fields);
        page.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1f));
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> save());
        page.addView(save);
        if (item != null) {
            Button delete = new Button(this);
            delete.setText(pageConfig.deleteButtonText);
            delete.setOnClickListener(v -> new AlertDialog.Builder(this).setMessage(pageConfig.isSureDeleteMessage)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (d, w) -> presenter.deletePassenger()).show());
            page.addView(delete);
        }
        setContentView(page);
        render();
    }

    @Override
    protected void onDestroy() {
        destroyed.onNext(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    private boolean shows(CommonInfoItemConfigBean config) {
        if (config.existConditions == null) {
            return true;
        }
        for (CommonInfoItemConfigBean master : pageConfig.commonInfoItemConfigBeanMap.values()) {
            if (master.slaves == null || !java.util.Arrays.asList(master.slaves).contains(config.key)) {
                continue;
            }
            CommonInfoItemViewDataBean value = values.get(master.key);
            return value != null && java.util.Arrays.asList(config.existConditions).contains(value.content);
        }
        return true;
    }

    private void keepTyped() {
        for (Map.Entry<String, EditText> input : inputs.entrySet()) {
            values.get(input.getKey()).content = input.getValue().getText().toString().trim();
        }
    }

    private void render() {
        keepTyped();
        fields.removeAllViews();
        inputs.clear();
        for (final CommonInfoItemConfigBean config : pageConfig.commonInfoItemConfigBeanMap.values()) {
            if (!shows(config)) {
                continue;
            }
            final CommonInfoItemViewDataBean value = values.get(config.key);
            TextView label = new TextView(this);
            label.setText(config.title);
            if (config.instruction) {
                label.setText(config.title + " (?)");
                label.setOnClickListener(v -> presenter.showNameRuleDialog(config.key, value));
            }
            fields.addView(label);
            if (config.inputType == 1 && config.inputTool != 5 && config.inputTool != 6 && config.inputTool != 7) {
                EditText input = new EditText(this);
                if (config.editTextId != 0) {
                    input.setId(config.editTextId);
                }
                input.setHint(config.hintText);
                input.setText(value.content);
                if (config.inputTool == 2) {
                    input.setInputType(InputType.TYPE_CLASS_PHONE);
                }
                inputs.put(config.key, input);
                fields.addView(input);
                continue;
            }
            TextView shown = new TextView(this);
            shown.setHint(config.hintText == null ? config.title : config.hintText);
            shown.setText(value.content);
            if (config.editTextId != 0) {
                shown.setId(config.editTextId);
            }
            if (config.inputType != 3) {
                shown.setOnClickListener(v -> pick(config, value));
                label.setOnClickListener(v -> pick(config, value));
            }
            fields.addView(shown);
        }
    }

    private void pick(CommonInfoItemConfigBean config, CommonInfoItemViewDataBean value) {
        keepTyped();
        if (config.inputTool == 6 && config.chooseMap != null) {
            final String[] names = config.chooseMap.keySet().toArray(new String[0]);
            new AlertDialog.Builder(this).setTitle(config.title).setItems(names, (d, which) -> {
                updateItem(new CommonInfoItemViewDataBean(config.key, names[which], config.chooseMap.get(names[which])));
            }).show();
        } else if (config.inputTool == 5) {
            presenter.showCityAreaDialog(value.addressCityAreaBean, area -> {
                value.addressCityAreaBean = area;
                value.content = area.provinceName + " " + area.cityName + " " + area.districtName;
                render();
            });
        } else {
            presenter.openSelector(config.key, this);
        }
    }

    private void save() {
        keepTyped();
        List<CommonInfoItemViewDataBean> shown = new ArrayList<>();
        for (CommonInfoItemConfigBean config : pageConfig.commonInfoItemConfigBeanMap.values()) {
            if (shows(config)) {
                shown.add(values.get(config.key));
            }
        }
        try {
            presenter.applyInfoItems(shown);
        } catch (CheckException e) {
            showErrorMessage(e.getMessage());
        }
    }

    /** Sets a field's value; false when its content changed. */
    public boolean updateItem(CommonInfoItemViewDataBean item) {
        keepTyped();
        CommonInfoItemViewDataBean old = values.get(item.key);
        boolean same = old != null && TextUtils.equals(old.content, item.content) && TextUtils.equals(old.code, item.code);
        values.put(item.key, item);
        render();
        presenter.onInfoChanged(item.key, item.content, item.code);
        return same;
    }

    public void setItemContent(String key, String content) {
        keepTyped();
        CommonInfoItemViewDataBean value = values.get(key);
        if (value != null) {
            value.content = content;
            value.code = null;
            render();
        }
    }

    public void updateItemContent(String key, String content) {
        setItemContent(key, content);
    }

    public CommonInfoItemViewDataBean getItemData(String key) {
        keepTyped();
        return values.get(key);
    }

    public CommonInfoItemViewDataBean getItemBean(String key) {
        return getItemData(key);
    }

    public Context getHostContext() {
        return this;
    }

    public Activity getHostActivity() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public <R> Observable.Transformer<R, R> getLifecycleTransformer() {
        return observable -> observable.takeUntil(destroyed);
    }

    public <R> Observable.Transformer<R, R> bindLifecycle() {
        return getLifecycleTransformer();
    }

    public void showToast(int messageRes) {
        showErrorMessage(getString(messageRes));
    }

    public void showNotice(int messageRes) {
        showErrorMessage(getString(messageRes));
    }

    public void showMessage(String message) {
        showErrorMessage(message);
    }

    public void showErrorMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showCheckError(CheckResult checkResult, String key) {
        showErrorMessage(checkResult.getMessage(this));
    }

    public void showValidationError(CheckResult checkResult, String key) {
        showCheckError(checkResult, key);
    }

    public void showProgress(String message) {
        progress.setText(message);
        progress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    public void hideLoading() {
        hideProgress();
    }

    /** The item is saved: it goes back to the page that opened this one. */
    public void onItemSaved(ISelectItemData item) {
        finishWithResult(item);
    }

    public void onPassengerSelected(ISelectItemData item) {
        finishWithResult(item);
    }

    public void finishWithResult(ISelectItemData item) {
        setResult(RESULT_SAVED, new Intent().putExtra("result", item));
        finish();
    }

    public void finishWithMessage(int messageRes, ISelectItemData item) {
        showToast(messageRes);
        finishWithResult(item);
    }

    public void finishWithToastAndResult(int messageRes, ISelectItemData item) {
        finishWithMessage(messageRes, item);
    }

    public void finishEdit() {
        setResult(RESULT_SAVED);
        finish();
    }

    public void closePage() {
        finish();
    }
}
