// Stand-in for the share library's channel type (not served by any registry).
package com.sankuai.android.share.interfaces;

public interface IShare {
    enum ShareType {
        WEIXIN_FRIEND, WEIXIN_CIRCLE, COPY_LINK
    }
}
