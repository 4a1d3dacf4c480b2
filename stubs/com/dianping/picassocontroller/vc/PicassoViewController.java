// Stand-in for the Picasso runtime's controller of one script (not served by any registry). The
// runtime engine is not rebuilt: a call into the script's controller is played from the script
// itself (see JsViewController), and the script's calls back into the native modules go through
// ModuleRegistry.invoke.
package com.dianping.picassocontroller.vc;

import android.content.Context;

public abstract class PicassoViewController {
    protected final Context context;

    protected PicassoViewController(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract void callControllerMethod(String method, Object... args);
}
