package com.meituan.android.train;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opens screens by their link or intent as the app does, waits for the API stand-in, and reads what they show. */
public final class Screens {
    private Screens() {
    }

    /** A travel date three days ahead, yyyy-MM-dd. */
    public static String travelDate() {
        return java.time.LocalDate.now().plusDays(3).toString();
    }

    public static Intent link(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("ishopapp://www.shopapp.example/" + path));
    }

    /** The same intent as a link the app opens (the manifest resolves it, not the class). */
    public static Intent link(Intent intent) {
        return new Intent(intent.getAction(), intent.getData());
    }

    /** Opens the activity that the manifest registers for the intent, after checking that it is the given one. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(type.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        if (openedIn != RuntimeEnvironment.getApplication()) {
            // A new test: the screens of the one before went with its application.
            OPENED.clear();
            openedIn = RuntimeEnvironment.getApplication();
        }
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(screen);
        return screen.get();
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();
    private static Object openedIn;

    /** Ends the screens a test opened, as Android does, so that none goes on polling into the next test. */
    public static void closeAll() {
        for (ActivityController<?> screen : OPENED) {
            screen.pause().stop().destroy();
        }
        OPENED.clear();
    }

    public static void await(BooleanSupplier done) {
        await(10000, done);
    }

    /** Runs the main looper until the condition holds (requests answer on worker threads). */
    public static void await(long millis, BooleanSupplier done) {
        long rounds = millis / 10; // Robolectric stops the clock in tests: about 10 ms of real time a round
        while (!done.getAsBoolean() && rounds-- > 0) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000L);
        }
        assertTrue(done.getAsBoolean());
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts shown in the view, one a line, in view order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    /** Every text in the view, shown or not, one a line, in view order. */
    public static String allTexts(View view) {
        StringBuilder out = new StringBuilder();
        for (TextView text : all(view, TextView.class)) {
            out.append(text.getText()).append('\n');
        }
        return out.toString();
    }

    /** Every view of the type, from this one down, in view order. */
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

    /** The first view in view order, from this one down, that matches, or null. */
    public static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text view whose text is exactly the given one, shown or not, or null. */
    public static View withText(View view, String text) {
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first list in the view tree, or null. */
    public static ListView list(View view) {
        return (ListView) find(view, v -> v instanceof ListView);
    }

    /**
     * Delivers a broadcast to the receivers the activity registered, passing the activity as
     * Android does (Robolectric passes its ContextImpl, which the finish receiver's
     * {@code context instanceof} checks would not match).
     */
    public static void broadcastAsAndroidDoes(Activity activity, Intent intent) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().matchAction(intent.getAction())) {
                wrapper.getBroadcastReceiver().onReceive(activity, intent);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Idles (150 rounds at the most) until the view has the text among its texts, shown or not. */
    public static void waitFor(View root, String text) {
        for (int i = 0; i < 150 && !allTexts(root).contains(text); i++) {
            idle();
        }
        assertTrue(allTexts(root), allTexts(root).contains(text));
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
        throw new AssertionError("nothing shows " + text + " in\n" + allTexts(root));
    }

    /** The activity the given one started last, or null. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the view as a finger does: scrolled into sight, a touch down and up at its centre goes to the window. */
    public static void touch(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
