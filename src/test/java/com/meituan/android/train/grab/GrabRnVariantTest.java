package com.meituan.android.train.grab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.ripper.activity.GrabTicketInfoWriteActivity;
import com.meituan.android.train.ripper.activity.grabticket.GrabTicketSubmitOrderActivity;
import com.meituan.android.train.ripper.fragment.GrabTicketInfoWriteFragment;
import com.meituan.android.train.ripper.fragment.grabticket.GrabTicketSubmitOrderFragment;
import com.meituan.android.train.ripper.fragment.grabticket.RCTGrabTicketSubmitOrderFragment;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.sankuai.rn.train.RCTGrabWriteFrontFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The grab form and order pages pick their React Native variant in the paper-ticket A/B group "b"
 * (here a system property the A/B stand-in reads), the native one otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class GrabRnVariantTest {
    private static final String PAPER_TICKET_RN = "abtest.ab_a_group_91_paperticket_rn";

    @Before
    public void signIn() {
        ApiStub.start();
        UserManager.signIn(RuntimeEnvironment.getApplication(), "grab-rn-user");
    }

    @After
    public void leaveTheGroup() {
        System.clearProperty(PAPER_TICKET_RN);
    }

    private static List<Class<?>> fragments(FragmentActivity activity) {
        List<Class<?>> types = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            types.add(fragment.getClass());
        }
        return types;
    }

    private static String form() {
        return "train/grab_ticket/tickets_info?fromStationName=北京南&fromStationCode=VNP&toStationName=上海虹桥&toStationCode=AOH&startDate="
                + GrabScreens.travelDate();
    }

    @Test
    public void groupBGetsTheReactNativePages() {
        System.setProperty(PAPER_TICKET_RN, "b");
        GrabTicketInfoWriteActivity write = GrabScreens.open(GrabTicketInfoWriteActivity.class, GrabScreens.link(form()));
        assertEquals(RCTGrabWriteFrontFragment.class, write.getSupportFragmentManager().findFragmentByTag("GrabTicketInfoWriteFragment").getClass());
        GrabTicketSubmitOrderActivity order = GrabScreens.open(GrabTicketSubmitOrderActivity.class, GrabScreens.link(
                TrainIntents.grabTicketSubmitIntent(RuntimeEnvironment.getApplication(), GrabOrderTest.entry())));
        assertEquals(fragments(order).toString(), true, fragments(order).contains(RCTGrabTicketSubmitOrderFragment.class));
    }

    @Test
    public void otherGroupsGetTheNativePages() {
        System.setProperty(PAPER_TICKET_RN, "a");
        GrabTicketInfoWriteActivity write = GrabScreens.open(GrabTicketInfoWriteActivity.class, GrabScreens.link(form()));
        assertEquals(GrabTicketInfoWriteFragment.class, write.getSupportFragmentManager().findFragmentByTag("GrabTicketInfoWriteFragment").getClass());
        GrabTicketSubmitOrderActivity order = GrabScreens.open(GrabTicketSubmitOrderActivity.class, GrabScreens.link(
                TrainIntents.grabTicketSubmitIntent(RuntimeEnvironment.getApplication(), GrabOrderTest.entry())));
        assertEquals(fragments(order).toString(), true, fragments(order).contains(GrabTicketSubmitOrderFragment.class));
    }
}
