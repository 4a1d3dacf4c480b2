/*
 * Tests the screen the order center opens by link with an order id. For an open order it first
 * shows the server's message, then its positive button starts the cashier with a trade number
 * built from the order id, and a cancelled payment finishes the screen. For an order the stub does
 * not know, it finishes with refresh false and starts nothing. Each test starts the stub servers
 * and signs in the web user first.
 */
package com.meituan.android.train.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;

import com.meituan.android.cashier.CashierActivity;
import com.meituan.android.cashier.CashierLauncher;
import com.meituan.android.train.Screens;
import com.meituan.android.train.activity.OrderCenterTrainBuyTransferActivity;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.apistub.DetailEndpoints;
import com.meituan.hotel.android.compat.passport.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderCenterTransferTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        ApiStub.start();
        UserManager.signIn(app, "web");
    }

    /** The host's order center opens the pay page by its link. */
    private OrderCenterTrainBuyTransferActivity open(String oid) {
        // The screen reads the order id from the oid query parameter of the link.
        return Screens.open(OrderCenterTrainBuyTransferActivity.class, Screens.link("train/order_center?oid=" + oid));
    }

    @Test
    public void theServersMessageComesFirstThenTheCashierAnswersUnpaid() {
        // Creates an open order on the stub server for one passenger and returns its id.
        String order = DetailEndpoints.openOrder("G1", "VNP", "NKH", "2026-12-20", "二等座",
                Collections.singletonList("张三"));
        OrderCenterTrainBuyTransferActivity screen = open(order);
        Screens.await(5000, () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog must carry the server's message that the seat is still being held.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("仍在占座中"));

        // The positive button leads on to the cashier; idling runs the start it posts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult cashier = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CashierActivity.class.getName(), cashier.intent.getComponent().getClassName());
        // The cashier's trade number is T followed by the order id.
        assertEquals("T" + order, cashier.intent.getStringExtra(CashierLauncher.EXTRA_TRADE_NO));

        // A real cashier is built from the started intent and backed out of, and its cancelled
        // result is fed to the screen, which must finish as unpaid.
        Activity pay = Robolectric.buildActivity(CashierActivity.class, cashier.intent).setup().get();
        pay.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        shadowOf(screen).receiveResult(cashier.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anOrderThatIsNotThereClosesWithoutRefresh() {
        // 987654 is an order id the stub server has no order for.
        OrderCenterTrainBuyTransferActivity screen = open("987654");
        Screens.await(5000, screen::isFinishing);
        // The default of true makes a missing extra fail the check, so refresh must be present and
        // false.
        assertFalse(shadowOf(screen).getResultIntent().getBooleanExtra("refresh", true));
        // Null proves the cashier was never started.
        assertEquals(null, shadowOf(screen).getNextStartedActivityForResult());
    }
}
