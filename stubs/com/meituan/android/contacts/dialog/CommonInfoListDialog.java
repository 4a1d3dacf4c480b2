// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.contacts.config.AbstractCommonInfoConfig;
import com.meituan.android.contacts.config.CommonInfoConfigRegistry;
import com.meituan.android.contacts.config.TitleButtonBean;
import com.meituan.android.contacts.model.bean.ISelectItemData;
import com.meituan.android.contacts.presenter.CommonInfoPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The list page: the title buttons (add, refresh), the rows that the presenter hands it (a box to
 * pick each, a tap on the details to edit it) and a confirm button. Load states: 0 loading,
 * 1 shown, 2 failed, 3 empty.
 */
public class CommonInfoListDialog<T> extends DialogFragment {
    private static final String KEY = "common_info_page_key";

    private final PublishSubject<Object> destroyed = PublishSubject.create();
    private final List<ISelectItemData<T>> items = new ArrayList<>();
    private final List<ISelectItemData<T>> selected = new ArrayList<>();
    private AbstractCommonInfoConfig config;
    private CommonInfoPresenter<T> presenter;
    private LinearLayout rows;
    private TextView state;
    /** The rows, as the list shows them. */
    public final Adapter adapter = new Adapter();

    public final class Adapter {
        public List<ISelectItemData<T>> getItems() {
            return items;
        }
    }

    public static <T> CommonInfoListDialog<T> newInstance(String pageKey) {
        CommonInfoListDialog<T> dialog = new CommonInfoListDialog<>();
        Bundle args = new Bundle();
        args.putString(KEY, pageKey);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = CommonInfoConfigRegistry.get(getArguments().getString(KEY));
        presenter = (CommonInfoPresenter<T>) config.listPageConfig.commonInfoListPresenter;
        presenter.attachList(this, config);
        if (config.selectedItems != null) {
            for (ISelectItemData item : config.selectedItems) {
                selected.add(item);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(0xFFFFFFFF);
        LinearLayout titleRow = new LinearLayout(getContext());
        List<TitleButtonBean> buttons = config.listPageConfig.titleButtons;
        for (int i = 0; buttons != null && i < buttons.size(); i++) {
            final int index = i;
            Button button = new Button(getContext());
            button.setText(buttons.get(i).text);
            button.setOnClickListener(v -> presenter.handleSubmitStep(index));
            titleRow.addView(button);
        }
        page.addView(titleRow);
        state = new TextView(getContext());
        page.addView(state);
        ScrollView scroll = new ScrollView(getContext());
        rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        page.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1f));
        Button confirm = new Button(getContext());
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> presenter.onPassengersConfirmed(new ArrayList<>(selected)));
        page.addView(confirm);
        return page;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.loadPassengers();
    }

    @Override
    public void onDestroy() {
        destroyed.onNext(null);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /** Drops the stream's results once the page is gone. */
    public <R> Observable.Transformer<R, R> bindToLifecycle() {
        return observable -> observable.takeUntil(destroyed);
    }

    public <R> Observable.Transformer<R, R> bindLifecycle() {
        return bindToLifecycle();
    }

    public void setItems(List<? extends ISelectItemData<T>> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        List<ISelectItemData<T>> kept = new ArrayList<>();
        for (ISelectItemData<T> item : items) {
            if (rowOf(selected, item) >= 0) {
                kept.add(item);
            }
        }
        selected.clear();
        selected.addAll(kept);
        render();
    }

    public void setData(List<? extends ISelectItemData<T>> list) {
        setItems(list);
    }

    /** Puts the item's row in place of the row of the same item (or adds it), picked or not. */
    public void updateItem(ISelectItemData<T> item, boolean isSelected) {
        int index = rowOf(items, item);
        if (index >= 0) {
            items.set(index, item);
        } else {
            items.add(0, item);
        }
        int picked = rowOf(selected, item);
        if (picked >= 0) {
            selected.remove(picked);
        }
        if (isSelected) {
            selected.add(item);
        }
        render();
    }

    public void selectPassenger(ISelectItemData<T> item, boolean isSelected) {
        updateItem(item, isSelected);
    }

    /** Empties the list (as after the account was signed out). */
    public void reset() {
        items.clear();
        selected.clear();
        render();
    }

    /** Picks or drops the row of the item; true when there is such a row. */
    public boolean setChecked(Object real, boolean checked) {
        int index = indexOf(items, real);
        if (index < 0) {
            return false;
        }
        updateItem(items.get(index), checked);
        return true;
    }

    public List<ISelectItemData<T>> getSelectedItems() {
        return new ArrayList<>(selected);
    }

    public int getSelectedCount() {
        return selected.size();
    }

    public int getCheckedCount() {
        return selected.size();
    }

    public void setLoadState(int loadState) {
        if (state == null) {
            return;
        }
        state.setVisibility(loadState == 1 ? View.GONE : View.VISIBLE);
        if (loadState == 0) {
            state.setText("加载中...");
        } else if (loadState == 2) {
            state.setText("加载失败");
        } else if (loadState == 3) {
            state.setText(TextUtils.isEmpty(config.listPageConfig.emptyText) ? "暂无" : config.listPageConfig.emptyText);
            items.clear();
            render();
        }
    }

    public void setState(int loadState) {
        setLoadState(loadState);
    }

    public void showMessage(int messageRes) {
        showMessage(getString(messageRes));
    }

    public void showMessage(String message) {
        Activity activity = getActivity();
        if (activity != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void dismissDialog() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    /** The row of the same item (as the items compare themselves), else of the same real. */
    private int rowOf(List<ISelectItemData<T>> list, ISelectItemData<T> item) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(item)) {
                return i;
            }
        }
        return indexOf(list, item.getReal());
    }

    private int indexOf(List<ISelectItemData<T>> list, Object real) {
        for (int i = 0; i < list.size(); i++) {
            Object other = list.get(i).getReal();
            if (other == real || (other != null && other.equals(real))) {
                return i;
            }
        }
        return -1;
    }

    private void render() {
        if (rows == null || getContext() == null) {
            return;
        }
        rows.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final ISelectItemData<T> item = items.get(i);
            final int position = i;
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            CheckBox box = new CheckBox(getContext());
            box.setText(item.getKeyInfo(getContext()) + "  " + item.getAttachInfo(getContext()));
            box.setChecked(rowOf(selected, item) >= 0);
            box.setEnabled(item.enableSelect());
            box.setOnClickListener(v -> {
                boolean wasPicked = rowOf(selected, item) >= 0;
                if (!presenter.onItemCheckChanged(item.getReal(), wasPicked)) {
                    updateItem(item, !wasPicked);
                } else {
                    render();
                }
            });
            row.addView(box);
            TextView detail = new TextView(getContext());
            detail.setText(item.getDetailInfo(getContext()));
            detail.setOnClickListener(v -> presenter.onItemClicked(item.getReal(), position));
            row.addView(detail);
            rows.addView(row);
        }
    }
}
