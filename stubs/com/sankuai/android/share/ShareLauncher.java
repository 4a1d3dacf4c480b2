// Stand-in for the share library's launcher (not served by any registry): opens the share screen
// that the intent names.
package com.sankuai.android.share;

import android.app.Activity;
import android.content.Intent;

public final class ShareLauncher {
    private ShareLauncher() {
    }

    public static void launch(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
