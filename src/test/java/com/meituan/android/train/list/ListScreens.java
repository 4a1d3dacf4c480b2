package com.meituan.android.train.list;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the list part's tests share: the travel date, waiting for answers, reading a screen. */
final class ListScreens {
    static final String DATE = LocalDate.now().plusDays(3).toString();

    private ListScreens() {
    }

    /** Runs the main looper until the condition holds (requests answer on worker threads). */
    static void await(BooleanSupplier condition) {
        long rounds = 10000 / 10; // Robolectric stops the clock in tests: about 10 ms of real time a round
        while (!condition.getAsBoolean() && rounds-- > 0) {
            shadowOf(Looper.getMainLooper()).idle();
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The texts shown in the view, one a line, in view order. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
