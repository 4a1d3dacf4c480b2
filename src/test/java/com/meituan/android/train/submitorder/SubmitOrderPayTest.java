package com.meituan.android.train.submitorder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meituan.android.cashier.CashierActivity;
import com.meituan.android.cashier.CashierLauncher;
import com.meituan.android.train.R;
import com.meituan.android.train.front.FrontScreens;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.ripper.activity.SubmitOrderActivity;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.hotel.android.compat.passport.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.meituan.android.train.Screens.texts;
import static com.meituan.android.train.submitorder.SubmitOrderTest.addPassenger;
import static com.meituan.android.train.submitorder.SubmitOrderTest.await;
import static com.meituan.android.train.submitorder.SubmitOrderTest.entry;
import static com.meituan.android.train.submitorder.SubmitOrderTest.savePassenger;
import static com.meituan.android.train.submitorder.SubmitOrderTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An order booked without a 12306 account is paid on the form: the cashier opens, and the order stays
 * unpaid; the train front page counts it among the user's orders to pay.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitOrderPayTest {
    @Test
    public void aPayFirstOrderOpensTheCashierStaysUnpaidAndTheFrontPageCountsIt() throws Exception {
        ApiStub.start();
        UserManager.signIn(RuntimeEnvironment.getApplication(), "pay-first-user");
        savePassenger("赵六", "110101199003070011");
        // The train detail's channel without a 12306 account (type 2) opens the form so.
        Intent link = TrainIntents.submitOrderIntent(RuntimeEnvironment.getApplication(), entry("二等座", "606.5", "120"), false, false, 0, null, 2);
        SubmitOrderActivity activity = Robolectric.buildActivity(SubmitOrderActivity.class, link).setup().get();
        await(() -> texts(activity).contains("二等座"));
        addPassenger(activity, "赵六");
        type(activity, "13800138000");
        activity.findViewById(R.id.submit).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(activity).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        String orderId = cashier.getStringExtra(CashierLauncher.EXTRA_TRADE_NO).substring(1);
        // Back from the cashier unpaid, the form shows the order (its detail page), still to be paid.
        shadowOf(activity).receiveResult(cashier, Activity.RESULT_CANCELED, new Intent().putExtra(CashierLauncher.EXTRA_PAY_RESULT, "unpaid"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertTrue(detail.getDataString(), detail.getDataString().contains("orderId%3D" + orderId));

        // The train front page's 订单 icon counts the user's orders that wait for payment: this one.
        View icons = FrontScreens.openHomepage().getWindow().getDecorView().findViewWithTag("bottom_entrance_train");
        await(() -> icons.findViewById(R.id.trip_train_id_ticket_order) != null
                && texts(icons.findViewById(R.id.trip_train_id_ticket_order)).contains("1"));
    }
}
