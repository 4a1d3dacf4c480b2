package com.meituan.android.train.activity;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.utils.JsLogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectInterceptor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A long press copies the entry's trimmed content to the clipboard as plain text with an empty
 * label.
 */
public class JsLogActivity$2 implements AdapterView.OnItemLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static JoinPoint.StaticPart ajc$tjp_0;
    public final JsLogActivity activity;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "681c9a689c4c79591f0b483be11e9c93", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "681c9a689c4c79591f0b483be11e9c93", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("JsLogActivity.java", JsLogActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "getSystemService",
                "com.meituan.android.train.activity.JsLogActivity", "java.lang.String",
                "name", "", "java.lang.Object"), 108);
    }

    /**
     * This is the same getSystemService advice as in LogAdapter. clipboard is neither connectivity
     * nor wifi, so the activity's own service is returned, or null if that call throws.
     */
    private static final Object getSystemService_aroundBody1$advice(JsLogActivity$2 jsLogActivity$2,
            JsLogActivity jsLogActivity, String str, JoinPoint joinPoint,
            AspectInterceptor aspectInterceptor, ProceedingJoinPoint proceedingJoinPoint) {
        Object target;
        if (proceedingJoinPoint != null
                && !(proceedingJoinPoint.getTarget() instanceof Application)) {
            Object[] args = proceedingJoinPoint.getArgs();
            if (args != null && args.length > 0 && args[0] instanceof String) {
                String serviceName = (String) args[0];
                // connectivity and wifi services are taken from the application context
                if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                    try {
                        Context context = (Context) proceedingJoinPoint.getTarget();
                        if (context != null && context.getApplicationContext() != null) {
                            return context.getApplicationContext().getSystemService(serviceName);
                        }
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
        target = null;
        try {
            target = getSystemService_aroundBody0(jsLogActivity$2, jsLogActivity, str,
                    proceedingJoinPoint);
        } catch (Throwable th) {
        }
        return target;
    }

    private static final Object getSystemService_aroundBody0(JsLogActivity$2 jsLogActivity$2,
            JsLogActivity jsLogActivity, String str, JoinPoint joinPoint) {
        return jsLogActivity.getSystemService(str);
    }

    public JsLogActivity$2(JsLogActivity jsLogActivity) {
        this.activity = jsLogActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, Integer.valueOf(i),
                Long.valueOf(j)}, this, changeQuickRedirect, false,
                "92d2dfdb85eb7f22194ff0be32c00a41", 4611686018427387904L,
                new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(
                    new Object[]{adapterView, view, Integer.valueOf(i), Long.valueOf(j)},
                    this, changeQuickRedirect, false,
                    "92d2dfdb85eb7f22194ff0be32c00a41",
                    new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE},
                    Boolean.TYPE)).booleanValue();
        }
        // i is a position in the adapter's current, possibly filtered, list, so this is the entry
        // shown in the pressed row.
        JsLogUtils.JsLogItem jsLogItem = JsLogActivity.getAdapter(this.activity).getItem(i);
        JsLogActivity jsLogActivity = this.activity;
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, jsLogActivity, "clipboard");
        ((ClipboardManager) getSystemService_aroundBody1$advice(this, jsLogActivity, "clipboard",
                makeJP, AspectInterceptor.getInstance(),
                (ProceedingJoinPoint) makeJP)).setPrimaryClip(
                        ClipData.newPlainText("", jsLogItem.getContent().trim()));
        // The toast is shown only after the clip has been set.
        ToastUtils.showToast(this.activity, "复制成功！");
        // Returning false leaves the long press unconsumed, so the list may also treat the release
        // as a tap and open the detail screen.
        return false;
    }
}
