package com.meituan.android.train.activity;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.utils.JsLogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectInterceptor;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that copies the activity's currently filtered JS log items to the clipboard as
 * one text block.
 */
public class JsLogActivity$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final JsLogActivity jsLogActivity;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // The join-point setup runs only when PatchProxy does not take over the static
        // initializer. If it does take over, ajc$tjp_0 is left unset.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "169b0b164ebd6e037ae58b3d317f8993", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "169b0b164ebd6e037ae58b3d317f8993", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    public JsLogActivity$5(JsLogActivity jsLogActivity) {
        this.jsLogActivity = jsLogActivity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("JsLogActivity.java", JsLogActivity$5.class);
        // Describes the getSystemService call site, so the advice below gets a join point carrying
        // the target activity and the service name.
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "getSystemService", "com.meituan.android.train.activity.JsLogActivity", "java.lang.String", "name", "", "java.lang.Object"), 145);
    }

    /**
     * Around advice for getSystemService. A null join point, an Application target, or any other
     * service name falls through to the plain call. An exception from the application-context
     * lookup yields null, and so does any Throwable from the plain call.
     */
    private static final Object getSystemService_aroundBody1$advice(JsLogActivity$5 listener, JsLogActivity jsLogActivity, String name, JoinPoint joinPoint, AspectInterceptor aspectInterceptor, ProceedingJoinPoint proceedingJoinPoint) {
        // Connectivity and wifi services are taken from the application context
        if (proceedingJoinPoint != null) {
            if (!(proceedingJoinPoint.getTarget() instanceof Application)) {
                Object[] args = proceedingJoinPoint.getArgs();
                if (args != null && args.length > 0 && (args[0] instanceof String)) {
                    String serviceName = (String) args[0];
                    if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                        try {
                            Context context = (Context) proceedingJoinPoint.getTarget();
                            // A target without an application context falls through to the plain
                            // call below.
                            if (!(context == null || context.getApplicationContext() == null)) {
                                return context.getApplicationContext().getSystemService(serviceName);
                            }
                        } catch (Exception e) {
                            return null;
                        }
                    }
                }
            }
        }
        Object obj = null;
        try {
            return getSystemService_aroundBody0(listener, jsLogActivity, name, proceedingJoinPoint);
        } catch (Throwable throwable) {
            return obj;
        }
    }

    @Override
    public void onClick(View view) {
        // When PatchProxy reports a redirect, it handles the click and nothing below runs.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f2906c1a149b0e5675df59fb41bead91", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f2906c1a149b0e5675df59fb41bead91", new Class[]{View.class}, Void.TYPE);
            return;
        }
        List filteredItems = JsLogActivity.getAdapter(this.jsLogActivity).getFilteredItems();
        // A null or empty list shows a toast and leaves the clipboard untouched.
        if (CollectionUtils2.isEmpty(filteredItems)) {
            ToastUtils.showToast(this.jsLogActivity, "没有可复制内容！");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder("");
        for (JsLogUtils.JsLogItem jsLogItem : (List<JsLogUtils.JsLogItem>) filteredItems) {
            // Each item becomes "time  method", a newline, the content, then a separator line of
            // '=' ending in a newline, so the next item's time starts on its own line.
            stringBuilder.append(jsLogItem.getTime()).append("  ").append(jsLogItem.getMethodName()).append("\n").append(jsLogItem.getContent()).append("\n===========================================\n");
        }
        JsLogActivity activity = this.jsLogActivity;
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, activity, "clipboard");
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService_aroundBody1$advice(this, activity, "clipboard", joinPoint, AspectInterceptor.getInstance(), (ProceedingJoinPoint) joinPoint);
        // trim() applies to the whole joined text, not to each item.
        clipboardManager.setText(stringBuilder.toString().trim());
        // The success toast appears only when the text read back from the clipboard is non-empty.
        if (!TextUtils.isEmpty(clipboardManager.getText())) {
            ToastUtils.showToast(this.jsLogActivity, "复制成功！");
        }
    }

    /**
     * Plain lookup used when the advice does not substitute the application context.
     */
    private static final Object getSystemService_aroundBody0(JsLogActivity$5 listener, JsLogActivity jsLogActivity, String name, JoinPoint joinPoint) {
        return jsLogActivity.getSystemService(name);
    }
}
