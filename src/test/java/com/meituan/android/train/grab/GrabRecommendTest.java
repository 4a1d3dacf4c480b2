/*
 * Robolectric tests of the grab recommendation screen. The screen is opened by a link built from
 * an order entry and a GrabTicketInfoWriteBlock2 form, loads recommended trains and success rates
 * from ApiStub, and sends the chosen trains to the order page as a JSON param on a submit_order
 * link. Zone tickets are picked on GrabTicketZoneTrainActivity, whose result is delivered back by
 * hand. firstClassOfG1 builds the first-class grab that the last two tests share.
 */
package com.meituan.android.train.grab;

import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderEntryInfo;
import com.meituan.android.train.ripper.activity.GrabTicketRcmdActivity;
import com.meituan.android.train.ripper.activity.GrabTicketZoneTrainActivity;
import com.meituan.android.train.ripper.block.grabticketinfowrite.infowrite.GrabTicketInfoWriteBlock2;
import com.meituan.hotel.android.compat.passport.UserManager;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.meituan.android.train.R;
import com.meituan.android.train.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GrabRecommendTest {
    @Before
    public void signIn() {
        ApiStub.start();
        UserManager.signIn(RuntimeEnvironment.getApplication(), "grab-rcmd-user");
    }

    @Test
    public void recommendsTrainsWithTheirSuccessRateAndTakesTheChosenOnesToTheOrder() throws Exception {
        // The form goes into buildIntent with the entry; its errorMessage is the text asserted as
        // shown below.
        GrabTicketInfoWriteBlock2 form = new GrabTicketInfoWriteBlock2();
        form.filterText = "30%";
        form.errorMessage = "成功率低";
        form.maxRequestCount = 5;
        GrabTicketSubmitOrderEntryInfo entry = GrabOrderTest.entry();
        // entry() leaves G1's station codes unset, and every test that opens this screen sets
        // them.
        entry.trainCodes.get(0).fromStationTeleCode = "VNP";
        entry.trainCodes.get(0).toStationTeleCode = "AOH";
        GrabTicketRcmdActivity activity = Screens.open(GrabTicketRcmdActivity.class, Screens.link(
                GrabTicketRcmdActivity.buildIntent(RuntimeEnvironment.getApplication(), entry, form)));
        // Trains from /qiangpiao/option/recommend, with their rate from /qiangpiao/getSuccessRate.
        Screens.await(() -> Screens.texts(activity).contains("G101"));
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("成功率低\n"));
        assertTrue(texts, texts.contains("北京南\nG101\n"));
        assertTrue(texts, texts.contains("座席\n商务座\n"));

        // Shorter tickets on G1 (to 济南西 or 南京南, the rest paid on board) in the zone; all of them on its page.
        assertTrue(texts, texts.contains("G1\n北京南 - 济南西\n") && texts.contains("G1\n北京南 - 南京南\n"));
        // The first tap shows a dialog, which is dismissed; the second tap is the one whose
        // started intent opens the zone page.
        activity.findViewById(R.id.tv_search_all).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        activity.findViewById(R.id.tv_search_all).performClick();
        Intent zone = Screens.started(activity);
        GrabTicketZoneTrainActivity zones = Screens.open(GrabTicketZoneTrainActivity.class, Screens.link(zone));
        ((CheckBox) zones.findViewById(R.id.cb_pack_is_check)).setChecked(true);
        zones.findViewById(R.id.btn_grab_ticket_rcmd_sure).performClick();
        shadowOf(activity).receiveResult(zone, shadowOf(zones).getResultCode(), shadowOf(zones).getResultIntent());
        // The await ends once 北京南 - 南京南 is no longer shown, which marks the returned selection as
        // applied.
        Screens.await(() -> !Screens.texts(activity).contains("北京南 - 南京南"));

        // One-key choose selects trains before the confirm, and the order link must then carry
        // both G1 and G101.
        activity.findViewById(R.id.btn_one_key_to_choose).performClick();
        activity.findViewById(R.id.btn_grab_ticket_rcmd_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent order = Screens.started(activity);
        assertEquals("/train/grab_ticket/submit_order", order.getData().getPath());
        // The chosen trains travel as a JSON string in the param query parameter.
        String param = order.getData().getQueryParameter("param");
        assertTrue(param, param.contains("\"train_code\":\"G1\"") && param.contains("\"train_code\":\"G101\""));
        assertTrue(param, param.contains("\"highPriceSeatType\":\"商务座\""));
    }

    /** The recommendations of a grab of G1's first class (sold out: 10%), priced as the form hands it on. */
    private static GrabTicketRcmdActivity firstClassOfG1() throws Exception {
        GrabTicketSubmitOrderEntryInfo entry = GrabOrderTest.entry();
        entry.trainCodes.get(0).fromStationTeleCode = "VNP";
        entry.trainCodes.get(0).toStationTeleCode = "AOH";
        // Arrays.asList replaces the entry's list with a fixed-size one holding only first class.
        entry.seatTypeList = Arrays.asList("一等座");
        entry.mostExpensiveSeatType = "一等座";
        // This is the price the order must keep in checkedZonesKeepThePriceOfTheSeatGrabbed.
        entry.mostExpensiveTicketPrice = 975.5;
        GrabTicketRcmdActivity activity = Screens.open(GrabTicketRcmdActivity.class, Screens.link(
                GrabTicketRcmdActivity.buildIntent(RuntimeEnvironment.getApplication(), entry, new GrabTicketInfoWriteBlock2())));
        Screens.await(() -> Screens.texts(activity).contains("G101"));
        return activity;
    }

    @Test
    public void eachTappedTrainGetsTheRateOfTheTrainsNowChosen() throws Exception {
        // With G101's 30 first-class seats left, 95%.
        GrabTicketRcmdActivity activity = firstClassOfG1();
        // The first tap adds G101 and the rate becomes 95%; the second tap removes it and the rate
        // falls back to G1's 10%.
        Screens.touch(activity.findViewById(R.id.cb_train_is_check));
        // The awaited text ends in a newline, like every text read through Screens.texts here.
        Screens.await(() -> Screens.texts(activity.findViewById(R.id.tv_success_rate)).equals("95%\n"));
        Screens.touch(activity.findViewById(R.id.cb_train_is_check));
        Screens.await(() -> Screens.texts(activity.findViewById(R.id.tv_success_rate)).equals("10%\n"));
    }

    @Test
    public void checkedZonesKeepThePriceOfTheSeatGrabbed() throws Exception {
        GrabTicketRcmdActivity activity = firstClassOfG1();
        activity.findViewById(R.id.tv_search_all).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        activity.findViewById(R.id.tv_search_all).performClick();
        Intent zone = Screens.started(activity);
        GrabTicketZoneTrainActivity zones = Screens.open(GrabTicketZoneTrainActivity.class, Screens.link(zone));
        // Ticks every CheckBox on the zone page, so every zone ticket is chosen.
        for (CheckBox box : Screens.all(zones.getWindow().getDecorView(), CheckBox.class)) {
            box.setChecked(true);
        }
        zones.findViewById(R.id.btn_grab_ticket_rcmd_sure).performClick();
        shadowOf(activity).receiveResult(zone, shadowOf(zones).getResultCode(), shadowOf(zones).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The zones' first class (to 南京南, ¥763) is cheaper than the trip's: the order is priced at ¥975.5.
        activity.findViewById(R.id.btn_grab_ticket_rcmd_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String param = Screens.started(activity).getData().getQueryParameter("param");
        // The trailing comma ties the match to the whole value 975.5 rather than to a longer
        // number that starts with it.
        assertTrue(param, param.contains("\"bookingTicketPrice\":975.5,") && param.contains("\"highPriceSeatType\":\"一等座\""));
    }
}
