package com.meituan.android.train.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.train.R;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.hotel.android.compat.passport.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The voucher page of an order: bind a code through the API stand-in, pick the voucher, return it. */
@RunWith(RobolectricTestRunner.class)
public class TrainVoucherVerifyActivityTest {
    @Before
    public void setUp() {
        ApiStub.start();
        UserManager.signIn(RuntimeEnvironment.getApplication(), "voucher-test");
    }

    @Test
    public void boundVoucherIsPickedForTheOrder() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("ishopapp://www.shopapp.example/train/voucher_verify?total_price=500"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(TrainVoucherVerifyActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Activity page = Robolectric.buildActivity(TrainVoucherVerifyActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        waitFor(root, page.getString(R.string.trip_train_no_usable_voucher));

        EditText code = all(root, EditText.class).get(0);
        code.setText("TRAIN109");
        click(root, page.getString(R.string.trip_train_voucher_bind));
        waitForToast("This voucher code does not exist");

        code.setText("TRAIN101");
        click(root, page.getString(R.string.trip_train_voucher_bind));
        waitFor(root, "10 yuan off");
        click(root, "10 yuan off");
        assertTrue(texts(root).contains(page.getString(R.string.trip_train_voucher_selected_value, "10")));
        click(root, page.getString(R.string.trip_train_confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("TRAIN101", shadowOf(page).getResultIntent().getStringExtra("key_code"));
    }

    private static void waitForToast(String text) {
        for (int i = 0; i < 100 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            sleep();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void waitFor(View root, String text) {
        for (int i = 0; i < 100 && !texts(root).contains(text); i++) {
            sleep();
        }
        assertTrue(texts(root), texts(root).contains(text));
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                View target = view;
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("nothing shows " + text + " in\n" + texts(root));
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        for (TextView text : all(view, TextView.class)) {
            out.append(text.getText()).append('\n');
        }
        return out.toString();
    }

    private static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
