package com.meituan.android.train;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.traffic.homepage.TrafficHomepageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomepageStartTest {
    @Test
    public void homepageLinkOpensTheHomepage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("ishopapp://www.shopapp.example/traffic/homepage"));
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(TrafficHomepageActivity.class.getName(), info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(TrafficHomepageActivity.class, intent).setup().get();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Traffic"));
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
