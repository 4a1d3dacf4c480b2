package com.meituan.android.train.ripper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import com.meituan.android.cashier.CashierActivity;
import com.meituan.android.train.R;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.apistub.DetailEndpoints;
import com.meituan.android.train.ripper.activity.HoldSeatStatusActivity;
import com.meituan.android.train.ripper.dialog.HoldSeatCancelDialog;
import com.meituan.hotel.android.compat.passport.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.meituan.android.train.ripper.TrainDetailTest.DATE;
import static com.meituan.android.train.ripper.TrainDetailTest.await;
import static com.meituan.android.train.ripper.TrainDetailTest.tap;
import static com.meituan.android.train.ripper.TrainDetailTest.texts;
import static com.meituan.android.train.ripper.TrainDetailTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** The hold-seat status page opened from its scheme link (train/hold_seat): it polls the order until the seats
 * are locked, shows the passengers' seats, counts the pay time down and shows the pay bar with the total; cancelling (after the dialog) closes the order. */
@RunWith(RobolectricTestRunner.class)
public class HoldSeatTest {
    @Before
    public void setUp() {
        ApiStub.start();
        UserManager.signIn(RuntimeEnvironment.getApplication(), "ripper");
    }

    @Test
    public void pollsUntilSeatsAreLockedCountsDownToPayAndCancels() {
        String order = DetailEndpoints.openOrder("G1", "VNP", "NKH", DATE, "二等座", Arrays.asList("张三", "李四"));
        HoldSeatStatusActivity screen = open(order);
        View root = screen.getWindow().getDecorView();
        await(() -> texts(root).contains("座席锁定成功"));
        assertTrue(texts(root), texts(root).contains("座席锁定成功，请在29:5"));
        assertTrue(texts(root), texts(root).contains("张三\n成人票\n二等座\n¥470.5"));
        assertTrue(texts(root), texts(root).contains("李四\n成人票\n二等座\n¥470.5"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(texts(root), texts(root).contains("座席锁定成功，请在28:5"));
        assertTrue(texts(root), texts(root).contains("¥941.0\n去支付"));
        // The ring takes its own size: the pay bar stays on the screen.
        assertTrue(withText(root, "去支付").getGlobalVisibleRect(new Rect()));

        // Cancelling asks first (the dialog), then the order closes and the seats are given up.
        tap(withText(root, "取消订单"));
        shadowOf(Looper.getMainLooper()).idle();
        HoldSeatCancelDialog ask = (HoldSeatCancelDialog) screen.getSupportFragmentManager().findFragmentByTag("");
        View dialog = ask.getDialog().getWindow().getDecorView();
        assertTrue(texts(dialog), texts(dialog).startsWith("确定取消订单吗？"));
        tap(withText(dialog, "取消订单"));
        await(() -> texts(root).contains("已取消"));
        // The head says the order was cancelled, and each passenger's seat shows it.
        assertEquals(screen.getString(R.string.trip_train_on_cancel), ((TextView) screen.findViewById(R.id.status_title)).getText().toString());
        assertEquals(screen.getString(R.string.trip_train_on_cancel_text), ((TextView) screen.findViewById(R.id.status_description)).getText().toString());
        String shown = texts(root).replaceAll("\n+", "\n");
        assertTrue(shown, shown.contains("张三\n成人票\n二等座\n¥470.5\n已取消\n"));
        assertTrue(shown, shown.contains("李四\n成人票\n二等座\n¥470.5\n已取消\n"));
        assertFalse(shown, shown.contains("去支付"));
    }

    @Test
    public void payAsksForThePayInfoAndOpensTheCashier() {
        String order = DetailEndpoints.openOrder("G1", "VNP", "NKH", DATE, "二等座", Arrays.asList("张三"));
        HoldSeatStatusActivity screen = open(order);
        View root = screen.getWindow().getDecorView();
        // While the seats are being held the bar shows the same word but only asks to wait.
        await(() -> texts(root).contains("座席锁定成功"));
        tap(withText(root, "去支付"));
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(screen).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
    }

    @Test
    public void payOnAnOrderClosedMeanwhileShowsThePayInfosMessageWhoseButtonGoesOnToPay() {
        String order = DetailEndpoints.openOrder("G1", "VNP", "NKH", DATE, "二等座", Arrays.asList("张三"));
        HoldSeatStatusActivity screen = open(order);
        View root = screen.getWindow().getDecorView();
        await(() -> texts(root).contains("座席锁定成功"));
        // The same order, opened on a second page and cancelled there: this page still offers to pay.
        HoldSeatStatusActivity other = open(order);
        View page = other.getWindow().getDecorView();
        await(() -> texts(page).contains("座席锁定成功"));
        tap(withText(page, "取消订单"));
        shadowOf(Looper.getMainLooper()).idle();
        tap(withText(((HoldSeatCancelDialog) other.getSupportFragmentManager().findFragmentByTag("")).getDialog().getWindow().getDecorView(), "取消订单"));
        await(() -> texts(page).contains("已取消"));
        // The check before paying finds the seats no longer held and says why; 继续提交 asks for the pay info, whose
        // message comes first, and its button pays.
        tap(withText(root, "去支付"));
        for (String shown : new String[] {"订单已取消，无法支付。\n取消订单\n继续提交", "订单已关闭，无法支付。"}) {
            await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(shown));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(CashierActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedOrderSaysWhy() {
        // An earlier open order holds G1's five business-class seats: a later one fails for lack of seats (code 501), and the page says so.
        DetailEndpoints.openOrder("G1", "VNP", "NKH", DATE, "商务座", Arrays.asList("张三", "李四", "王五", "赵六", "钱七"));
        String order = DetailEndpoints.openOrder("G1", "VNP", "NKH", DATE, "商务座", Arrays.asList("孙八"));
        HoldSeatStatusActivity screen = open(order);
        TextView reason = (TextView) screen.findViewById(R.id.status_description);
        String rebook = screen.getString(R.string.trip_train_hold_seat_fail_suggest_rebook);
        await(() -> rebook.contentEquals(reason.getText()));
        assertEquals(rebook, reason.getText().toString());
    }

    /** The hold-seat page of the order, opened by its link. */
    private static HoldSeatStatusActivity open(String order) {
        Uri link = Uri.parse("ishopapp://www.shopapp.example/train/hold_seat?holdseat_order_id=" + order);
        return Robolectric.buildActivity(HoldSeatStatusActivity.class,
                new Intent(Intent.ACTION_VIEW, link).setClass(RuntimeEnvironment.getApplication(), HoldSeatStatusActivity.class))
                .setup().get();
    }
}
