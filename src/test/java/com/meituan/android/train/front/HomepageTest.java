package com.meituan.android.train.front;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.meituan.android.traffic.homepage.TrafficHomepageActivity;
import com.meituan.android.trafficayers.business.homepage.TrafficHomeCard;
import com.meituan.android.train.apistub.ApiStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomepageTest {
    @Before
    public void startApi() {
        ApiStub.start();
    }

    @Test
    public void theHomepageShowsTheFrontPagesAndTheHomeCardsOfTheModule() throws Exception {
        TrafficHomepageActivity home = FrontScreens.open(TrafficHomepageActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("ishopapp://www.shopapp.example/traffic/homepage")));
        String[] modules = {"homepage.TrainFrontModuleInterface", "homepage.CoachFrontModuleInterface", "homepage.ShipFrontModuleInterface",
                "homecards.CoachCardModuleInterface", "homecards.ShipCardModuleInterface"};
        for (String module : modules) {
            Fragment page = home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                    .findFragmentByTag("com.meituan.android.train.moduleinterface." + module);
            assertNotNull(module, page);
            assertTrue(module, page.isAdded() && page.getView() != null);
            assertTrue(module, !module.startsWith("homecards") || page instanceof TrafficHomeCard);
        }
        // The ship card shows the route of the ship search page data once it has loaded.
        FrontScreens.await(() -> FrontScreens.texts(home.getWindow().getDecorView()).contains("Search"));
    }
}
