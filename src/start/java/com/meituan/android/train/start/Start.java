package com.meituan.android.train.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start. A phone module has no main(): the host app opens its screens by scheme
 * link. Here Robolectric is the Android host: this opens the activity that the manifest registers
 * for the link given as the first argument (default traffic/homepage), prints what the screen
 * shows (with the toast and popup window shown since the last step), then takes the later
 * arguments as a user's steps and prints the screen after each: {@code tap:KEY}, {@code press:KEY}
 * (a long press), {@code type:KEY=TEXT} (KEY an id name or a text, {@code KEY@N} its N-th shown
 * match), {@code back}, {@code wait}, {@code open:LINK}. A link that no activity here handles is
 * handed to the host.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Start.PageLoads.class)
public class Start {
    public static final String HOME = "ishopapp://www.shopapp.example/traffic/homepage";

    /** A web view that loads a page calls its client's page callbacks (started, finished), as the host's web engine would. */
    @Implements(WebView.class)
    public static class PageLoads extends ShadowWebView {
        public PageLoads() {
            performSuccessfulPageLoadClientCallbacks();
        }
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> started = new ArrayList<>();
    private int shot;
    private int toasts;

    public static void main(String[] argv) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The test below runs in Robolectric's own class loader, which has its own copy of this
        // class: the arguments travel as a system property.
        System.setProperty("start.args", String.join("\n", argv));
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StartHooks.beforeStart();
        // -Dstart.qualifiers (e.g. h1200dp) sets the screen, so that lists lay out rows below a phone's first screen.
        if (!System.getProperty("start.qualifiers", "").isEmpty()) {
            RuntimeEnvironment.setQualifiers(System.getProperty("start.qualifiers"));
        }
        String joined = System.getProperty("start.args", "");
        String[] args = joined.isEmpty() ? new String[0] : joined.split("\n");
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(args.length > 0 ? args[0] : HOME)), false);
        print("start");
        for (int i = 1; i < args.length; i++) {
            step(args[i]);
            // Half a second passes after each of the user's steps, as between a person's taps.
            pass(args[i].equals("wait") ? 0 : 500);
            settle();
            print(args[i]);
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /**
     * Opens the activity that the manifest registers for the intent (from the host or the top screen), as the host would;
     * one started for a result gives its result back when it closes.
     */
    private void open(Intent asStarted, boolean forResult) throws Exception {
        Intent intent = new Intent(asStarted);
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null && stack.isEmpty()) {
                throw new IllegalArgumentException("no activity registered for " + intent);
            } else if (info == null) {
                // Another part of the host app (a flight list, the host's own pages) takes the link.
                System.out.println("== handed to the host: " + (asStarted.getData() != null ? asStarted.getData() : asStarted));
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        started.add(forResult ? asStarted : null); // left as the opener started it: its result is matched by it
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        System.out.println("== opened " + type.getName() + (intent.getData() != null ? " (" + intent.getData() + ")" : ""));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        // An activity that finishes in its onCreate is never started or shown, as on a device.
        stack.add(controller.get().isFinishing() ? controller : controller.start().postCreate(null).resume().visible());
        settle();
    }

    /** Runs what is due on the main thread, opens started activities, returns finished ones' results. */
    private void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric hands back the newest started intent first: they open oldest first, so the last started is on top.
            List<ShadowActivity.IntentForResult> intents = new ArrayList<>();
            for (ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult(); next != null;
                    next = shadowOf(top()).getNextStartedActivityForResult()) {
                intents.add(0, next);
            }
            for (ShadowActivity.IntentForResult next : intents) {
                // As on Android, only a request code of 0 or more asks for a result.
                open(next.intent, next.requestCode >= 0);
            }
            if (!intents.isEmpty()) {
                continue;
            }
            if (top().isFinishing() && stack.size() > 1) {
                Activity done = top();
                int code = shadowOf(done).getResultCode();
                Intent data = shadowOf(done).getResultIntent();
                stack.remove(stack.size() - 1).close();
                Intent startedBy = started.remove(started.size() - 1);
                System.out.println("== closed " + done.getClass().getName());
                if (startedBy != null) {
                    shadowOf(top()).receiveResult(startedBy, code, data);
                }
                continue;
            }
            return;
        }
    }

    /** The latest dialog showing over the top screen, or null (a dialog of a screen below it stays behind). */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && (shown.get(i).getOwnerActivity() == null || shown.get(i).getOwnerActivity() == top())) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The latest popup window if it is showing. */
    private PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private void step(String step) throws Exception {
        Dialog dialog = dialog();
        PopupWindow popup = popup();
        View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
        View root = popup != null ? popup.getContentView().getRootView() : screen;
        if (step.equals("back")) {
            if (popup != null && popup.isFocusable()) {
                popup.dismiss();
            } else if (dialog != null && dialog.isShowing()) {
                dialog.onBackPressed();
            } else {
                top().onBackPressed();
            }
        } else if (step.equals("wait")) {
            pass(1000);
        } else if (step.startsWith("open:")) {
            open(new Intent(Intent.ACTION_VIEW, Uri.parse(step.substring(5))), false);
        } else if (step.startsWith("tap:") || step.startsWith("press:")) {
            boolean press = step.startsWith("press:");
            String key = step.substring(step.indexOf(':') + 1);
            View found = find(root, key);
            if (found == null && popup != null) {
                // A touch outside a popup closes it; below a focusable popup nothing else gets it.
                popup.dismiss();
                found = popup.isFocusable() ? null : find(screen, key);
                if (found == null) {
                    return;
                }
            } else if (found == null) {
                throw new IllegalArgumentException("nothing to tap: " + step);
            }
            // The touch goes to the view that takes it (the first clickable one from the finger up),
            // or to a list's row, which its list hands to its item listeners.
            View view = found;
            while (!view.isClickable() && !view.isLongClickable() && view.getParent() instanceof View
                    && !(view.getParent() instanceof AdapterView)) {
                view = (View) view.getParent();
            }
            touch(view, found, press ? 1000 : 100);
            if (view.getParent() instanceof AdapterView && !view.isClickable() && view.isEnabled()) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                if (!press) {
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else if (list.getOnItemLongClickListener() != null) {
                    list.getOnItemLongClickListener().onItemLongClick(list, view, position, list.getItemIdAtPosition(position));
                }
            }
        } else if (step.startsWith("type:")) {
            String[] parts = step.substring(5).split("=", 2);
            View view = find(root, parts[0]);
            if (!(view instanceof EditText)) {
                throw new IllegalArgumentException("no text field: " + parts[0]);
            }
            ((EditText) view).setText(parts[1]);
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /** The time passes on the app's clock and for the threads that answer it (the API stand-in). */
    private void pass(long millis) throws InterruptedException {
        for (long tenth = 0; tenth < millis; tenth += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * A finger on the centre of {@code at}, in {@code view} that takes the touch: down, held for the
     * given time, up. The touch listeners and the view's own touch handling (press state, click,
     * long click) run; a disabled view does nothing.
     */
    private void touch(View view, View at, long hold) throws InterruptedException {
        int[] origin = new int[2];
        int[] centre = new int[2];
        view.getLocationInWindow(origin);
        at.getLocationInWindow(centre);
        float x = centre[0] - origin[0] + at.getWidth() / 2f;
        float y = centre[1] - origin[1] + at.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        pass(hold);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * The first shown view with the id name (an app id, or android:NAME), else with the given text
     * as its text or its text's first line (a calendar day {@code 24\n¥198} is {@code 24}), or an
     * empty field showing it as its hint; with {@code @N} at the end of the key, the N-th of them.
     */
    private View find(View root, String key) {
        String[] parts = key.split("@(?=\\d+$)");
        int n = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
        int id = parts[0].startsWith("android:") ? top().getResources().getIdentifier(parts[0].substring(8), "id", "android")
                : top().getResources().getIdentifier(parts[0], "id", top().getPackageName());
        List<View> found = new ArrayList<>();
        if (id != 0) {
            shown(root, id, null, found);
        }
        if (found.isEmpty()) {
            shown(root, 0, parts[0], found);
        }
        return found.size() >= n ? found.get(n - 1) : null;
    }

    private void shown(View view, int id, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (id != 0 ? view.getId() == id
                : view instanceof TextView && (text.equals(((TextView) view).getText().toString().split("\n", 2)[0])
                        || view instanceof EditText && ((EditText) view).length() == 0 && text.equals(String.valueOf(((EditText) view).getHint())))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), id, text, found);
            }
        }
    }

    private void print(String after) throws Exception {
        System.out.println("== screen after " + after + ": " + top().getClass().getName());
        View decor = top().getWindow().getDecorView();
        texts(decor, "  ");
        Dialog dialog = dialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  -- dialog:");
            texts(dialog.getWindow().getDecorView(), "    ");
        }
        if (popup() != null) {
            System.out.println("  -- popup:");
            texts(popup().getContentView(), "    ");
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  -- toast: " + ShadowToast.getTextOfLatestToast());
        }
        String dir = System.getProperty("start.screens", "target/screens");
        new File(dir).mkdirs();
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
            decor.draw(canvas);
            // A shown dialog, then a popup window, over the screen where their window puts them.
            for (View over : new View[]{dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null,
                    popup() != null ? popup().getContentView().getRootView() : null}) {
                if (over != null && over.getWidth() > 0 && over.getLayoutParams() instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams window = (WindowManager.LayoutParams) over.getLayoutParams();
                    int vertical = window.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                    int x = (window.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL || vertical == Gravity.CENTER_VERTICAL
                            ? (bitmap.getWidth() - over.getWidth()) / 2 : window.x;
                    int y = vertical == Gravity.BOTTOM ? bitmap.getHeight() - over.getHeight()
                            : vertical == Gravity.CENTER_VERTICAL ? (bitmap.getHeight() - over.getHeight()) / 2 : window.y;
                    canvas.drawColor(0x66000000);
                    canvas.save();
                    canvas.translate(x, y);
                    over.draw(canvas);
                    canvas.restore();
                }
            }
            File png = new File(dir, "screen-" + (shot++) + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  (picture: " + png.getPath() + ")");
        }
    }

    private void texts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            String name = view.getId() > 0 ? idName(view) : "";
            if (text != null && text.length() > 0) {
                System.out.println(indent + text + name);
            } else if (hint != null && hint.length() > 0) {
                System.out.println(indent + "[" + hint + "]" + name);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private String idName(View view) {
        try {
            return "  #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
