// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.model.bean;

import java.io.Serializable;

/** One field's value on an edit page: its key, the shown text and the code behind it. */
public class CommonInfoItemViewDataBean implements Serializable {
    public String key;
    public String content;
    public String code;
    public AddressCityAreaBean addressCityAreaBean;

    public CommonInfoItemViewDataBean() {
    }

    public CommonInfoItemViewDataBean(String key, String content, String code) {
        this.key = key;
        this.content = content;
        this.code = code;
    }
}
