package com.meituan.android.train;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the passenger, student, voucher and account tests do on a screen. */
public final class PassengerScreens {
    private PassengerScreens() {
    }

    /** Lets the API stand-in answer and the main thread run what it posted. */
    public static void idle() {
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(View root, String text) {
        for (int i = 0; i < 150 && !texts(root).contains(text); i++) {
            idle();
        }
        assertTrue(texts(root), texts(root).contains(text));
    }

    /** Taps the view that shows the text (or, for a field that is not typed in, has it as hint). */
    public static void click(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            if (text.contentEquals(view.getText()) || (!(view instanceof EditText) && view.getHint() != null && text.contentEquals(view.getHint()))) {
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

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        for (TextView text : all(view, TextView.class)) {
            out.append(text.getText()).append('\n');
        }
        return out.toString();
    }

    public static <T extends View> List<T> all(View view, Class<T> type) {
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
