/*
 * Checks under Robolectric that the traffic homepage, opened by its link, hosts a fragment for
 * each of six train, coach and ship modules (three front pages and three home cards), each added
 * and with a view. It then waits until the page's window shows the text 搜索. ApiStub is started
 * before each test so the homepage's requests get answers.
 */
package com.meituan.android.train.front;

import android.support.v4.app.Fragment;

import com.meituan.android.traffic.homepage.TrafficHomepageActivity;
import com.meituan.android.trafficayers.business.homepage.TrafficHomeCard;
import com.meituan.android.train.Screens;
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
        TrafficHomepageActivity home = FrontScreens.openHomepage();
        // Each name is a suffix that FrontScreens.module appends to the moduleinterface package to
        // form the fragment tag. Names under homecards must also be TrafficHomeCard instances; the
        // homepage ones only need to be added with a view.
        String[] modules = {"homepage.TrainFrontModuleInterface", "homepage.CoachFrontModuleInterface", "homepage.ShipFrontModuleInterface",
                "homecards.TrainCardModuleInterface",
                "homecards.CoachCardModuleInterface", "homecards.ShipCardModuleInterface"};
        for (String module : modules) {
            Fragment page = FrontScreens.module(home, module);
            assertNotNull(module, page);
            assertTrue(module, page.isAdded() && page.getView() != null);
            assertTrue(module, !module.startsWith("homecards") || page instanceof TrafficHomeCard);
        }
        // The ship card shows the route of the ship search page data once it has loaded.
        FrontScreens.await(() -> Screens.texts(home.getWindow().getDecorView()).contains("搜索"));
    }
}
