// Stand-in for the Picasso runtime's script controller (not served by any registry). No JS
// engine runs here: the script's code is kept, each call into the script's controller is
// recorded and handed to the Script set in its place, which answers, like the script would, by
// calling the registered bridge modules through ModuleRegistry.invoke. Without a Script the
// calls stay unanswered. A Script that throws reaches the exception catcher, as a script error.
package com.dianping.picassocontroller.vc;

import android.content.Context;

import com.dianping.picassocontroller.monitor.ExceptionCatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JsViewController extends PicassoViewController {
    /** Plays the script's part. */
    public interface Script {
        void onControllerMethod(JsViewController controller, String method, Object[] args) throws Exception;
    }

    public static volatile Script script;
    public final String jsCode;
    public final List<String> calls = new CopyOnWriteArrayList<>();
    private ExceptionCatcher exceptionCatcher;
    private boolean destroyed;

    public JsViewController(Context context, String jsCode) {
        super(context);
        this.jsCode = jsCode;
    }

    public void setExceptionCatcher(ExceptionCatcher exceptionCatcher) {
        this.exceptionCatcher = exceptionCatcher;
    }

    @Override
    public void callControllerMethod(String method, Object... args) {
        if (destroyed) {
            return;
        }
        calls.add(method);
        Script current = script;
        if (current == null) {
            return;
        }
        try {
            current.onControllerMethod(this, method, args);
        } catch (Exception e) {
            if (exceptionCatcher != null) {
                exceptionCatcher.onException(e);
            }
        }
    }

    public void onDestroy() {
        destroyed = true;
    }
}
