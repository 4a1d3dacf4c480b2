/*
 * Gives the TrafficModuleInterface contract a JS handler map by returning
 * TrainJSHandlerMap.newInstance(), typed only as Object. Both the constructor and the getter first
 * check the static changeQuickRedirect hook with PatchProxy.
 */
package com.meituan.android.train.moduleinterface.jshandler;

import com.meituan.android.trafficayers.webview.TrafficModuleInterface;
import com.meituan.android.train.webview.TrainJSHandlerMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TrainJsHandlerMapModuleInterface implements TrafficModuleInterface {
    /**
     * Static hook shared by all instances; PatchProxy checks it before each guarded body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TrainJsHandlerMapModuleInterface() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c8025f5db3611fd882fb326e078af27", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c8025f5db3611fd882fb326e078af27", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.trafficayers.webview.TrafficModuleInterface
    public final Object getJsHandlerMap() {
        // Nothing is cached here, so each call goes back to newInstance(); callers get an Object
        // and must cast it to the map type they expect.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c173671e18d99553667b50f1b96b514", 4611686018427387904L, new Class[0], Object.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c173671e18d99553667b50f1b96b514", new Class[0], Object.class) : TrainJSHandlerMap.newInstance();
    }
}
