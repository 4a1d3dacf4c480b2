/*
 * Registers the train module's JavaScript bridge methods with the Titans JsHandlerFactory. Each
 * "traffic." method name a web page calls is mapped to the handler class that serves it. A shared
 * instance comes from newInstance, and registerJSHandlers has to run before a page invokes these
 * names. @Keep stops code shrinking from removing or renaming the class.
 */
package com.meituan.android.train.webview;

import android.support.annotation.Keep;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.android.train.webview.jsHandler.BaseInfoJsHandler;
import com.meituan.android.train.webview.jsHandler.CatReportJsHandler;
import com.meituan.android.train.webview.jsHandler.GrabTicketsRemindJsHandler;
import com.meituan.android.train.webview.jsHandler.IdentityCodeJsHandler;
import com.meituan.android.train.webview.jsHandler.NewRequestJsHandler;
import com.meituan.android.train.webview.jsHandler.OperateStorageInfoJsHandler;
import com.meituan.android.train.webview.jsHandler.OptionsJsHandler;
import com.meituan.android.train.webview.jsHandler.RingtoneJsHandler;
import com.meituan.android.train.webview.jsHandler.SelectDateJsHandler;
import com.meituan.android.train.webview.jsHandler.SelectDateRushJsHandler;
import com.meituan.android.train.webview.jsHandler.SelectDateStudentJsHandler;
import com.meituan.android.train.webview.jsHandler.SelectStationJsHandler;
import com.meituan.android.train.webview.jsHandler.TimeTableJsHandler;
import com.meituan.android.train.webview.jsHandler.TrainJsApiDecodeJsHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public final class TrainJSHandlerMap {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by newInstance and then shared by later callers.
     */
    private static TrainJSHandlerMap trainJSHandlerMap;

    /**
     * Still public, so other instances can be made; newInstance hands out the shared one.
     */
    public TrainJSHandlerMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e11ff1fc1ef6f83057e88a9c164f196f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e11ff1fc1ef6f83057e88a9c164f196f", new Class[0], Void.TYPE);
        }
    }

    /**
     * Despite its name, this returns the same object on every call. The outer check skips locking
     * once the instance exists. The inner check, made under the class lock, stops two threads that
     * both saw null from creating two instances.
     */
    public static TrainJSHandlerMap newInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "26f4e06fd8d79346a820b031392aa5c8", 4611686018427387904L, new Class[0], TrainJSHandlerMap.class)) {
            return (TrainJSHandlerMap) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "26f4e06fd8d79346a820b031392aa5c8", new Class[0], TrainJSHandlerMap.class);
        }
        if (trainJSHandlerMap == null) {
            synchronized (TrainJSHandlerMap.class) {
                if (trainJSHandlerMap == null) {
                    trainJSHandlerMap = new TrainJSHandlerMap();
                }
            }
        }
        return trainJSHandlerMap;
    }

    /**
     * Each string is the method name pages call, and each maps to exactly one handler class;
     * fourteen names are registered in all.
     */
    public final void registerJSHandlers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f32c008cf7e682993773aa30b57e5602", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f32c008cf7e682993773aa30b57e5602", new Class[0], Void.TYPE);
            return;
        }
        JsHandlerFactory.registerJsHandler("traffic.options", OptionsJsHandler.class);
        JsHandlerFactory.registerJsHandler("traffic.timeTable", TimeTableJsHandler.class);
        // Three date pickers are registered under separate names: the plain one, the student one
        // and the rush one.
        JsHandlerFactory.registerJsHandler("traffic.selectDate", SelectDateJsHandler.class);
        JsHandlerFactory.registerJsHandler("traffic.selectDateStudent", SelectDateStudentJsHandler.class);
        JsHandlerFactory.registerJsHandler("traffic.selectDateRush", SelectDateRushJsHandler.class);
        JsHandlerFactory.registerJsHandler("traffic.selectStation", SelectStationJsHandler.class);
        JsHandlerFactory.registerJsHandler("traffic.ringtone", RingtoneJsHandler.class);
        JsHandlerFactory.registerJsHandler("traffic.trainBaseInfo", BaseInfoJsHandler.class);
        JsHandlerFactory.registerJsHandler("traffic.request", NewRequestJsHandler.class);
        JsHandlerFactory.registerJsHandler("traffic.operateStorageInfo", OperateStorageInfoJsHandler.class);
        JsHandlerFactory.registerJsHandler("traffic.trainJsApiDecode", TrainJsApiDecodeJsHandler.class);
        JsHandlerFactory.registerJsHandler("traffic.identityCode", IdentityCodeJsHandler.class);
        JsHandlerFactory.registerJsHandler("traffic.catReport", CatReportJsHandler.class);
        // Unlike the others, this registration uses the three-argument overload, passing an extra
        // string between the name and the handler class.
        JsHandlerFactory.registerJsHandler("traffic.grabTicketsRemind", "owrFc9X967h3EyDnSpQUkpZbRjBdodvmDSUKhX7h3tIio0Yho2t1M2z1GAyYU6a392bhhIYeKg7RzSK1Ku0/ew==", GrabTicketsRemindJsHandler.class);
    }
}
