/*
 * Opens the traffic homepage through its deep link, with Screens.open asserting that the manifest
 * resolves the link to TrafficHomepageActivity, then checks the text "交通出行" in its view tree.
 */
package com.meituan.android.train;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meituan.android.traffic.homepage.TrafficHomepageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomepageStartTest {
    @Test
    public void homepageLinkOpensTheHomepage() {
        Activity activity = Screens.open(TrafficHomepageActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("ishopapp://www.shopapp.example/traffic/homepage")));
        // allTexts also reads hidden views, so the text counts even when it is not currently
        // shown.
        assertTrue(Screens.allTexts(activity.getWindow().getDecorView()).contains("交通出行"));
    }
}
