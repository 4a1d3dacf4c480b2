// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.config;

import com.meituan.android.contacts.dialog.CommonInfoDialogDataSource;
import com.meituan.android.contacts.model.bean.ISelectItemData;
import com.meituan.android.contacts.presenter.CommonInfoStatisticsListener;

import java.util.List;

/** Everything a common-info list page and its edit page need, registered under a page key. */
public class AbstractCommonInfoConfig {
    public String pageKey;
    public List<ISelectItemData> selectedItems;
    public String dialogTag;
    public CommonInfoDialogDataSource dataSource;
    public EditPageConfig editPageConfig;
    public ListPageConfig listPageConfig;
    public CommonInfoStatisticsListener statisticsListener;
    public PageStyleConfig pageStyle;
    /** A newly added item comes back selected. */
    public boolean defaultSelectAfterEditNew = true;

    public AbstractCommonInfoConfig(List<ISelectItemData> selectedItems, String dialogTag, CommonInfoDialogDataSource dataSource,
            EditPageConfig editPageConfig, ListPageConfig listPageConfig, CommonInfoStatisticsListener statisticsListener) {
        this.selectedItems = selectedItems;
        this.dialogTag = dialogTag;
        this.dataSource = dataSource;
        this.editPageConfig = editPageConfig;
        this.listPageConfig = listPageConfig;
        this.statisticsListener = statisticsListener;
    }

    public void setStyle(PageStyleConfig style) {
        this.pageStyle = style;
    }

    public void setPageStyle(PageStyleConfig style) {
        this.pageStyle = style;
    }

    public void setEditPageStyle(PageStyleConfig style) {
        this.pageStyle = style;
    }
}
