// Stand-in for the share library's content bean (com.sankuai.android.share, not served by any
// registry): what is shared.
package com.sankuai.android.share.bean;

import java.io.Serializable;

public class ShareBaseBean implements Serializable {
    public final String title;
    public final String content;
    public final String url;
    public final String imageUrl;

    public ShareBaseBean(String title, String content, String url, String imageUrl) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.imageUrl = imageUrl;
    }
}
