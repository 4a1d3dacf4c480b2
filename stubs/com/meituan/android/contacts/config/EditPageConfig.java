// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.config;

import com.meituan.android.contacts.model.bean.CommonInfoItemConfigBean;
import com.meituan.android.contacts.presenter.CommonInfoEditPresenter;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.LinkedHashMap;

/** The fields of an edit page (in order), its titles, messages, presenter and checker. */
public class EditPageConfig {
    /** The hot-patch hook the app reads before setting the messages; no patch is set. */
    public static ChangeQuickRedirect changeQuickRedirect;
    public CommonInfoEditPresenter commonInfoEditPresenter;
    public Object commonInfoChecker;
    public String savingMessage = "保存中...";
    public String updatingMessage = "保存中...";
    public String deletingMessage = "删除中...";
    public String isSureDeleteMessage = "确定删除？";
    public String deleteButtonText = "删除";
    public String editTitle;
    public String createTitle;
    public LinkedHashMap<String, CommonInfoItemConfigBean> commonInfoItemConfigBeanMap = new LinkedHashMap<>();

    public EditPageConfig setTitles(String editTitle, String createTitle) {
        this.editTitle = editTitle;
        this.createTitle = createTitle;
        return this;
    }

    public EditPageConfig setViewConfigModule(AbstractViewConfigModule module) {
        commonInfoItemConfigBeanMap = module.build();
        return this;
    }
}
