/*
 * Tests TrainShareHelper.shareTrip: it fetches the share content from the stub server and starts
 * the share screen with a ShareBaseBean carrying the title and a link that encodes the trip.
 * Backing out of that screen tracks nothing, while sharing through a channel finishes the screen,
 * passes the bean to ShareActivity and tracks one event.
 */
package com.meituan.android.train.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.meituan.android.train.activity.TrainShareActivity;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.common.ContextProvider;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.utils.TrainShareHelper;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.Screens;
import com.sankuai.android.share.ShareActivity;
import com.sankuai.android.share.bean.ShareBaseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Test
    public void tripShareFetchesItsTextSharesItAndTracksOnlyASuccess() {
        ApiStub.start();
        final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The provider hands back the page and a pass-through transformer, so the request's
        // observable is not bound to any lifecycle; Beijing is the origin and Tianjin, flagged
        // true, the destination.
        new TrainShareHelper(page, new ContextProvider() {
            @Override
            public Context getContext() {
                return page;
            }

            @Override
            public <T> Observable.Transformer<T, T> getRxTransformer() {
                return observable -> observable;
            }
        }).shareTrip(1, new TrainCity("北京", "BJP", false), new TrainCity("天津", "TJP", true), "paper", "G", "2026-12-20");
        // The content is fetched before the share screen starts, so the test waits for the started
        // activity.
        Screens.await(5000, () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent share = shadowOf(page).getNextStartedActivity();
        ShareBaseBean bean = (ShareBaseBean) share.getSerializableExtra("extra_share_data");
        assertEquals("北京到天津的火车票", bean.title);
        // The link must carry the origin code and the isToCity and onlineSeatSelection flags.
        assertTrue(bean.url.contains("fromcode=BJP") && bean.url.contains("isToCity=1") && bean.url.contains("onlineSeatSelection=1"));

        TrackingUtils.EVENTS.clear();
        // Each share screen gets its own copy of the intent, so the second one starts unchanged.
        TrainShareActivity cancelled = Screens.open(TrainShareActivity.class, new Intent(share));
        cancelled.onBackPressed();
        // Leaving without choosing a channel must not record the success event.
        assertTrue(TrackingUtils.EVENTS.isEmpty());

        TrainShareActivity shared = Screens.open(TrainShareActivity.class, new Intent(share));
        // Choosing the 微信 channel finishes the screen, hands the title to ShareActivity and tracks
        // b_y65tjife.
        WebPageTest.tap(shared, "微信");
        assertTrue(shared.isFinishing());
        assertTrue(ShareActivity.SHARED.toString().contains("北京到天津的火车票"));
        assertTrue(TrackingUtils.EVENTS.toString().contains("b_y65tjife"));
    }
}
