package com.meituan.android.train.grab;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opens grab-ticket screens by their link or intent as the app does, and waits for the API stand-in. */
final class GrabScreens {
    private GrabScreens() {
    }

    /** A travel date three days ahead, yyyy-MM-dd. */
    static String travelDate() {
        return java.time.LocalDate.now().plusDays(3).toString();
    }

    static Intent link(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("ishopapp://www.shopapp.example/" + path));
    }

    /** The same intent as a link the app opens (the manifest resolves it, not the class). */
    static Intent link(Intent intent) {
        return new Intent(intent.getAction(), intent.getData());
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(type.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void await(Callable<Boolean> done) throws Exception {
        await(10000, done);
    }

    static void await(long millis, Callable<Boolean> done) throws Exception {
        long rounds = millis / 10; // Robolectric stops the clock in tests: about 10 ms of real time a round
        while (!done.call() && rounds-- > 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    /**
     * Delivers a broadcast to the receivers the activity registered, passing the activity as
     * Android does (Robolectric passes its ContextImpl, which the finish receiver's
     * {@code context instanceof} checks would not match).
     */
    static void broadcastAsAndroidDoes(Activity activity, Intent intent) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().matchAction(intent.getAction())) {
                wrapper.getBroadcastReceiver().onReceive(activity, intent);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the given one started last, or null. */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The first list in the view tree, or null. */
    static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
