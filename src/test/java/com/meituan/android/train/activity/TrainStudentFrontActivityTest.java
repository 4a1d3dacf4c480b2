/*
 * Checks how TrainStudentFrontActivity picks its fragment from the way it is started. A deep link,
 * or TrainIntents.paperTicketFrontIntent built from a hold-seat order, yields the fragment tagged
 * "paper", while an explicit class intent yields "student" and no "paper". A second test follows a
 * link's station code and city flags through the paper page's search button into the intent that
 * button starts. ApiStub is started before each test so that the page's requests get answers.
 */
package com.meituan.android.train.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.meituan.android.train.R;
import com.meituan.android.train.Screens;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.request.bean.HoldSeatOrderInfo;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.HoldSeatUtils;
import com.meituan.android.train.utils.TrainIntents;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The student front page: the paper-ticket links (the module's and the host's) open it in paper mode, a plain start in student mode. */
@RunWith(RobolectricTestRunner.class)
public class TrainStudentFrontActivityTest {
    @Before
    public void setUp() {
        ApiStub.start();
    }

    @Test
    public void linkChoosesPaperModeAndPlainStartStudentMode() {
        TrainStudentFrontActivity paper = Screens.open(TrainStudentFrontActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("ishopapp://www.shopapp.example/train/paper_ticket_front")));
        // Screens.open has already asserted that the manifest routes this link to the activity, so
        // a routing change fails there before this check.
        assertNotNull(paper.getSupportFragmentManager().findFragmentByTag("paper"));
        // In paper mode the toolbar's middle text must be the paper-ticket title string.
        assertEquals(paper.getString(R.string.trip_train_paper_ticket),
                ((TextView) paper.getToolbar().findViewById(R.id.middle_text)).getText().toString());

        // The hold-seat page's paper-ticket paths open it under the host's link, with the order's stations.
        HoldSeatOrderInfo order = new HoldSeatOrderInfo();
        order.setFromStationName("北京南");
        order.setFromStationTelecode("VNP");
        order.setToStationName("天津");
        order.setToStationCode("TJP");
        // The intent from paperTicketFrontIntent goes through the same manifest check as the plain
        // link.
        TrainStudentFrontActivity fromHoldSeat = Screens.open(TrainStudentFrontActivity.class,
                TrainIntents.paperTicketFrontIntent(RuntimeEnvironment.getApplication(), HoldSeatUtils.toCommonBean(order)));
        assertNotNull(fromHoldSeat.getSupportFragmentManager().findFragmentByTag("paper"));
        // texts lists visible TextViews one per line in view order, so "北京南\n天津" means the
        // from-station view comes directly before the to-station view.
        assertTrue(Screens.texts(fromHoldSeat), Screens.texts(fromHoldSeat).contains("北京南\n天津"));

        Intent plain = new Intent(RuntimeEnvironment.getApplication(), TrainStudentFrontActivity.class);
        // Built directly instead of through Screens.open, because an explicit component intent
        // needs no manifest resolution; this controller is therefore not in the list that closeAll
        // ends.
        TrainStudentFrontActivity student = Robolectric.buildActivity(TrainStudentFrontActivity.class, plain).setup().get();
        assertNotNull(student.getSupportFragmentManager().findFragmentByTag("student"));
        assertNull(student.getSupportFragmentManager().findFragmentByTag("paper"));
    }

    @Test
    public void aPaperLinksStationFlagsGoWithItsSearch() {
        // A link's flags are "1" (a city) and "0" (a station): the paper page searches the station as a station.
        TrainStudentFrontActivity paper = Screens.open(TrainStudentFrontActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("ishopapp://www.shopapp.example/train/paper_ticket_front?fromname=北京&fromcode=BJP&toname=南京南&tocode=NKH"
                        + "&startdate=" + Screens.travelDate() + "&isFromCity=1&isToCity=0")));
        // waitFor idles up to 150 rounds until 南京南 appears, so the page shows the link's
        // destination before search is tapped.
        Screens.waitFor(paper.getWindow().getDecorView(), "南京南");
        paper.findViewById(R.id.search_btn).performClick();
        // Screens.started gives the last intent the page started, and its data is the list link
        // whose query carries the search.
        Uri list = Screens.started(paper).getData();
        assertEquals("NKH", list.getQueryParameter("tocode"));
        assertEquals("1", list.getQueryParameter("isFromCity"));
        // The link's isFromCity=1 comes back as "1" and isToCity=0 as "0", so the page passes both
        // flags on unchanged.
        assertEquals("0", list.getQueryParameter("isToCity"));
    }
}
