// Stand-in for the share library's result callback (not served by any registry).
package com.sankuai.android.share.interfaces;

public interface OnShareListener {
    enum ShareStatus {
        SUCCESS, FAILED, CANCEL
    }

    void onShareResult(IShare.ShareType shareType, ShareStatus status);
}
