// Stand-in for React Native's ReactDelegate, whose JS engine cannot run here: with no JS page to
// take the Back key, it goes to the activity's default handling.
package com.facebook.react;

import android.app.Activity;

public class ReactDelegate {
    private final Activity activity;

    public ReactDelegate(Activity activity) {
        this.activity = activity;
    }

    public void onBackPressed() {
        activity.finish();
    }
}
