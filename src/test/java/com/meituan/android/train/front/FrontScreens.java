package com.meituan.android.train.front;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.traffic.homepage.TrafficHomepageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opens front-page screens by their link as the host does, and waits for the API stand-in's answers. */
final class FrontScreens {
    private FrontScreens() {
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(type.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The homepage host, opened by its link. */
    static TrafficHomepageActivity openHomepage() {
        return open(TrafficHomepageActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("ishopapp://www.shopapp.example/traffic/homepage")));
    }

    /** The fragment the homepage shows for a module (moduleinterface class below "moduleinterface."). */
    static Fragment module(TrafficHomepageActivity home, String module) {
        return home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("com.meituan.android.train.moduleinterface." + module);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void await(Callable<Boolean> done) throws Exception {
        long rounds = 5000 / 10; // Robolectric stops the clock in tests: about 10 ms of real time a round
        while (!done.call() && rounds-- > 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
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
}
