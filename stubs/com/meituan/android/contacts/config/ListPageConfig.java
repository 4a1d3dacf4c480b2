// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.config;

import com.meituan.android.contacts.presenter.CommonInfoListPresenter;

import java.util.List;

/** How a common-info list page shows and which request codes it uses. */
public class ListPageConfig {
    public List<TitleButtonBean> titleButtons;
    public String emptyText;
    public int emptyIcon;
    public int startEditPageRequestCode = 350;
    public boolean isEnableMultiChoose;
    public int[] allRequestCode;
    public CommonInfoListPresenter commonInfoListPresenter;
    public boolean hasBlankBlock;

    public ListPageConfig setEmptyInfo(String emptyText, int emptyIcon) {
        this.emptyText = emptyText;
        this.emptyIcon = emptyIcon;
        return this;
    }
}
