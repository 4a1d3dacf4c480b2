/*
 * Drives an order's voucher page, opened with total_price=500 for a signed-in user. An unknown
 * code is bound first, and the test waits for its error toast. Then a known code is bound and its
 * voucher is chosen and confirmed. The page must then finish with RESULT_OK and the bound code
 * under key_code.
 */
package com.meituan.android.train.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.meituan.android.train.R;
import com.meituan.android.train.Screens;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.hotel.android.compat.passport.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.meituan.android.train.Screens.all;
import static com.meituan.android.train.Screens.allTexts;
import static com.meituan.android.train.Screens.click;
import static com.meituan.android.train.Screens.idle;
import static com.meituan.android.train.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The voucher page of an order: bind a code through the API stand-in, pick the voucher, return it. */
@RunWith(RobolectricTestRunner.class)
public class TrainVoucherVerifyActivityTest {
    @Before
    public void setUp() {
        ApiStub.start();
        // Signs in before every test so that the page runs with a user account.
        UserManager.signIn(RuntimeEnvironment.getApplication(), "voucher-test");
    }

    @Test
    public void boundVoucherIsPickedForTheOrder() {
        Activity page = Screens.open(TrainVoucherVerifyActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("ishopapp://www.shopapp.example/train/voucher_verify?total_price=500")));
        View root = page.getWindow().getDecorView();
        // Waiting for the empty-voucher text shows that the first request has answered before any
        // code is typed.
        waitFor(root, page.getString(R.string.trip_train_no_usable_voucher));

        // The code field is the first EditText in the view tree.
        EditText code = all(root, EditText.class).get(0);
        code.setText("TRAIN109");
        click(root, page.getString(R.string.trip_train_voucher_bind));
        // TRAIN109 is answered with this toast, not with a new voucher row.
        waitForToast("该代金券码不存在");

        code.setText("TRAIN101");
        click(root, page.getString(R.string.trip_train_voucher_bind));
        waitFor(root, "10元代金券");
        click(root, "10元代金券");
        // The selected-value string is formatted with "10", matching the amount of the voucher
        // just bound.
        assertTrue(allTexts(root).contains(page.getString(R.string.trip_train_voucher_selected_value, "10")));
        click(root, page.getString(R.string.trip_train_confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The returned extra holds the bound code, not the voucher's label.
        assertEquals("TRAIN101", shadowOf(page).getResultIntent().getStringExtra("key_code"));
    }

    private static void waitForToast(String text) {
        // Polls at most 100 rounds of idle, each a 30 ms sleep plus a main-looper run, then
        // asserts so that a missing toast fails with both texts.
        for (int i = 0; i < 100 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

}
