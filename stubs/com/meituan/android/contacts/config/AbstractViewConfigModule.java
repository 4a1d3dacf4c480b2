// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.config;

import com.meituan.android.contacts.model.bean.CommonInfoItemConfigBean;

import java.util.LinkedHashMap;

/**
 * Describes an edit page's fields: a subclass makes one module per field (createModule or
 * getViewModule), sets it up and commits it, in the order the fields show.
 */
public class AbstractViewConfigModule extends CommonInfoItemConfigBean {
    private final AbstractViewConfigModule parent;
    private final LinkedHashMap<String, CommonInfoItemConfigBean> modules = new LinkedHashMap<>();

    public AbstractViewConfigModule() {
        this.parent = null;
    }

    private AbstractViewConfigModule(AbstractViewConfigModule parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    public void initModules() {
    }

    public void configViewModules() {
        initModules();
    }

    public void resetViewModules() {
        modules.clear();
    }

    public AbstractViewConfigModule createModule(String key) {
        return new AbstractViewConfigModule(this, key);
    }

    public AbstractViewConfigModule getViewModule(String key) {
        return createModule(key);
    }

    public void commit() {
        if (parent != null) {
            parent.modules.put(key, this);
        }
    }

    LinkedHashMap<String, CommonInfoItemConfigBean> build() {
        modules.clear();
        configViewModules();
        return new LinkedHashMap<>(modules);
    }
}
