package com.meituan.android.train.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start. A phone module has no main(): the host app opens its screens by scheme
 * link. Here Robolectric is the Android host: this opens the activity that the manifest registers
 * for the link given as the first argument (default traffic/homepage), prints what the screen
 * shows, then takes the later arguments as a user's steps and prints the screen after each:
 * {@code tap:ID_OR_TEXT}, {@code type:ID=TEXT}, {@code back}, {@code wait}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static final String HOME = "ishopapp://www.shopapp.example/traffic/homepage";

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> started = new ArrayList<>();
    private int shot;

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
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(args.length > 0 ? args[0] : HOME)));
        print("start");
        for (int i = 1; i < args.length; i++) {
            step(args[i]);
            settle();
            print(args[i]);
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Opens the activity that the manifest registers for the intent, as the host would. */
    private void open(Intent asStarted) throws Exception {
        started.add(asStarted); // left as the opener started it: its result is matched by it
        Intent intent = new Intent(asStarted);
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalArgumentException("no activity registered for " + intent);
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        System.out.println("== opened " + type.getName() + (intent.getData() != null ? " (" + intent.getData() + ")" : ""));
        stack.add(Robolectric.buildActivity(type, intent).setup());
        settle();
    }

    /** Runs what is due on the main thread, opens started activities, returns finished ones' results. */
    private void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(top()).getNextStartedActivity();
            if (next != null) {
                open(next);
                continue;
            }
            if (top().isFinishing() && stack.size() > 1) {
                Activity done = top();
                int code = shadowOf(done).getResultCode();
                Intent data = shadowOf(done).getResultIntent();
                stack.remove(stack.size() - 1).pause().stop().destroy();
                Intent startedBy = started.remove(started.size() - 1);
                System.out.println("== closed " + done.getClass().getName());
                shadowOf(top()).receiveResult(startedBy, code, data);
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

    private void step(String step) throws InterruptedException {
        Dialog dialog = dialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
        if (step.equals("back")) {
            if (dialog != null && dialog.isShowing()) {
                dialog.onBackPressed();
            } else {
                top().onBackPressed();
            }
        } else if (step.equals("wait")) {
            // A second passes on the app's clock and for the threads that answer it (the API stand-in).
            for (int tenth = 0; tenth < 10; tenth++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
        } else if (step.startsWith("tap:")) {
            View view = find(root, step.substring(4));
            if (view == null) {
                throw new IllegalArgumentException("nothing to tap: " + step);
            }
            // A row of a list is tapped through its list, which hands the tap to its item listener.
            while (!view.isClickable() && view.getParent() instanceof View) {
                if (view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                    return;
                }
                view = (View) view.getParent();
            }
            view.performClick();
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

    /**
     * The first shown view with the id name (an app id, or android:NAME), else with the given text
     * (or an empty field showing it as its hint).
     */
    private View find(View root, String key) {
        int id = key.startsWith("android:") ? top().getResources().getIdentifier(key.substring(8), "id", "android")
                : top().getResources().getIdentifier(key, "id", top().getPackageName());
        View byId = id != 0 ? shown(root, id, null) : null;
        return byId != null ? byId : shown(root, 0, key);
    }

    private View shown(View view, int id, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (id != 0 ? view.getId() == id
                : view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                        || view instanceof EditText && ((EditText) view).length() == 0 && text.equals(String.valueOf(((EditText) view).getHint())))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
        String dir = System.getProperty("start.screens", "target/screens");
        new File(dir).mkdirs();
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new android.graphics.Canvas(bitmap));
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
