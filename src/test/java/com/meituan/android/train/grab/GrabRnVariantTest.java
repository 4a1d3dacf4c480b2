/*
 * Robolectric tests that the grab form and grab order screens choose their fragment by the value
 * of one system property. Each test sets the property, opens GrabTicketInfoWriteActivity from a
 * link built by form(), and through assertPages also opens GrabTicketSubmitOrderActivity from
 * GrabOrderTest.entry. It then checks the fragment classes or the arguments. The @After clears the
 * property, so one test's group does not carry into the next.
 */
package com.meituan.android.train.grab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.train.Screens;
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
    /**
     * The system property that these tests set to choose the group.
     */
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

    /**
     * Collects the classes of the fragments the support fragment manager holds, in its order; the
     * list's toString serves as the failure message.
     */
    private static List<Class<?>> fragments(FragmentActivity activity) {
        List<Class<?>> types = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            types.add(fragment.getClass());
        }
        return types;
    }

    /**
     * The form link with both stations and Screens.travelDate as startDate; a test may append more
     * query parameters, such as trainCodes.
     */
    private static String form() {
        return "train/grab_ticket/tickets_info?fromStationName=北京南&fromStationCode=VNP&toStationName=上海虹桥&toStationCode=AOH&startDate="
                + Screens.travelDate();
    }

    @Test
    public void groupBGetsTheReactNativePages() {
        assertPages("b", RCTGrabWriteFrontFragment.class, RCTGrabTicketSubmitOrderFragment.class);
    }

    @Test
    public void otherGroupsGetTheNativePages() {
        assertPages("a", GrabTicketInfoWriteFragment.class, GrabTicketSubmitOrderFragment.class);
    }

    @Test
    public void groupBOpensTheFormOfALinkWhoseTrainsAreNoListWithoutThem() {
        System.setProperty(PAPER_TICKET_RN, "b");
        // The link carries trainCodes=G1, yet the param given to the write fragment must hold
        // fromStationCode and no trainCodes key.
        GrabTicketInfoWriteActivity writePage = Screens.open(GrabTicketInfoWriteActivity.class, Screens.link(form() + "&trainCodes=G1"));
        String param = writePage.getSupportFragmentManager().findFragmentByTag("GrabTicketInfoWriteFragment").getArguments().getString("param");
        // Compares against true with param as the message, so a failure prints the whole param.
        assertEquals(param, true, param.contains("\"fromStationCode\":\"VNP\"") && !param.contains("trainCodes"));
    }

    /** In the group, the grab form shows the write fragment and the grab order has the order fragment. */
    private static void assertPages(String group, Class<?> write, Class<?> order) {
        System.setProperty(PAPER_TICKET_RN, group);
        GrabTicketInfoWriteActivity writePage = Screens.open(GrabTicketInfoWriteActivity.class, Screens.link(form()));
        // The write fragment is checked by its exact class under a fixed tag.
        assertEquals(write, writePage.getSupportFragmentManager().findFragmentByTag("GrabTicketInfoWriteFragment").getClass());
        GrabTicketSubmitOrderActivity orderPage = Screens.open(GrabTicketSubmitOrderActivity.class, Screens.link(
                TrainIntents.grabTicketSubmitIntent(RuntimeEnvironment.getApplication(), GrabOrderTest.entry())));
        // The order page only needs the expected class among its fragments, because it may also
        // hold others.
        assertEquals(fragments(orderPage).toString(), true, fragments(orderPage).contains(order));
    }
}
