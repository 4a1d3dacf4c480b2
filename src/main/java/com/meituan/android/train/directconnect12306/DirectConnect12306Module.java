/*
 * Exposes native train-booking operations to Picasso-hosted JavaScript as the bridge module
 * trainJSBridge, where each @PCSBMethod value is the name script calls. Every entry point, the
 * constructor included, first offers its arguments to PatchProxy through the class's static
 * changeQuickRedirect and returns at once if a replacement takes the call. Otherwise it logs the
 * JSON payload and, except for log, forwards it. Request-style entries hand the controller, the
 * payload or an argument parsed from it, and the JsCallback to a helper module such as
 * TrainStorageModule or TrainNetworkModule. Every ...Callback entry except fetchTrainListCallback
 * passes a second gate keyed on another class's redirect field, then relays the payload to the
 * shared JsCallbackDispatcher under an event name and leaves jsCallback unused. No instance state
 * is kept.
 */
package com.meituan.android.train.directconnect12306;

import android.support.annotation.Keep;

import com.dianping.picassocontroller.annotation.PCSBMethod;
import com.dianping.picassocontroller.annotation.PCSBModule;
import com.dianping.picassocontroller.bridge.JsCallback;
import com.dianping.picassocontroller.vc.PicassoViewController;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.train.common.TrainCommonUtils;
import com.meituan.android.train.directconnect12306.holdseat.CancelPollingHoldSeatModule;
import com.meituan.android.train.directconnect12306.holdseat.HoldSeatDetailModule;
import com.meituan.android.train.directconnect12306.holdseat.HoldSeatOrderModule;
import com.meituan.android.train.directconnect12306.holdseat.HoldSeatPayModule;
import com.meituan.android.train.utils.JsLogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

@PCSBModule(
        a = "trainJSBridge",
        b = true
)
@Keep
public class DirectConnect12306Module {

    /**
     * Redirect slot shared by the constructor and every method here for their first PatchProxy
     * gate. The second gates in the callback methods read the same-named static field of other
     * classes instead, so each of those steps is switched by whatever is assigned to that other
     * class's field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DirectConnect12306Module() {
        // The class has no fields to initialise, so the constructor does nothing beyond this gate.
        // No return is needed after accessDispatch because nothing follows it.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c766e21f38e74e427d9c487e548e5b58", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c766e21f38e74e427d9c487e548e5b58", new Class[0], Void.TYPE);
        }
    }

    /**
     * Bridge entry operateStorageInfo: converts the payload into a
     * TrainStorageModule.StorageArgument and lets TrainStorageModule.operateStorageInfo act on it
     * with the caller's JsCallback. A null payload ends the call after logging.
     */
    @PCSBMethod(a = "operateStorageInfo")
    public void operateStorageInfo(PicassoViewController picassoViewController, JSONObject jsonObject, JsCallback jsCallback) {
        // Instance methods pass this as the target and false as the static flag, whereas the
        // static methods below pass null and true. The Object array and the Class array list the
        // three parameters in declaration order, so a replacement is matched on, and receives, the
        // same controller, payload and callback. When it runs, the return skips logging and
        // forwarding entirely.
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, this, changeQuickRedirect, false, "db5a019675def7899f393db6a15dda85", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, this, changeQuickRedirect, false, "db5a019675def7899f393db6a15dda85", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        // Only internal builds copy the payload into ExceptionReporter. A null payload adds an
        // empty suffix, so the prefix and method name are still logged.
        if (TrainCommonUtils.isInternalBuild()) {
            ExceptionReporter.log("JSLOG---->>js_call_native==========operateStorageInfo===========" + (jsonObject == null ? "" : jsonObject.toString()));
        }
        // Runs on every build and is tagged with the bridge method name. The null check is
        // repeated here because calling toString on a null payload would throw.
        JsLogUtils.log("operateStorageInfo", jsonObject == null ? "" : jsonObject.toString());
        // Without a payload there is nothing to parse, so TrainStorageModule is not called and
        // jsCallback is never invoked on this path.
        if (jsonObject != null) {
            TrainStorageModule.StorageArgument storageArgument = null;
            // A parse failure is only printed. storageArgument stays null and is still forwarded
            // on the next step, so TrainStorageModule.operateStorageInfo can receive null even
            // when a payload was present.
            try {
                storageArgument = JsRuntimeHelper.parseObject(jsonObject, TrainStorageModule.StorageArgument.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Forwarding happens whether or not parsing succeeded, so whenever a payload exists
            // the caller's JsCallback reaches TrainStorageModule.
            TrainStorageModule.operateStorageInfo(picassoViewController, storageArgument, jsCallback);
        }
    }

    /**
     * Bridge entry trainBaseInfo: after the usual gate and logging, the raw payload and callback
     * go straight to TrainBaseInfoModule. There is no null check here, so a null payload is passed
     * through as null.
     */
    @PCSBMethod(a = "trainBaseInfo")
    public void trainBaseInfo(PicassoViewController picassoViewController, JSONObject jsonObject, JsCallback jsCallback) {
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, this, changeQuickRedirect, false, "f2a0ae1495f6400f2ab63cb9a3ea208f", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, this, changeQuickRedirect, false, "f2a0ae1495f6400f2ab63cb9a3ea208f", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        if (TrainCommonUtils.isInternalBuild()) {
            ExceptionReporter.log("JSLOG---->>js_call_native==========trainBaseInfo===========" + (jsonObject == null ? "" : jsonObject.toString()));
        }
        JsLogUtils.log("trainBaseInfo", jsonObject == null ? "" : jsonObject.toString());
        TrainBaseInfoModule.trainBaseInfo(picassoViewController, jsonObject, jsCallback);
    }

    /**
     * Bridge entry request: same shape as trainBaseInfo. It forwards the unparsed payload and the
     * callback to TrainNetworkModule.request and does no validation of its own.
     */
    @PCSBMethod(a = "request")
    public void request(PicassoViewController picassoViewController, JSONObject jsonObject, JsCallback jsCallback) {
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, this, changeQuickRedirect, false, "63c534a00f012fb16951726c96dc83d0", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, this, changeQuickRedirect, false, "63c534a00f012fb16951726c96dc83d0", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        if (TrainCommonUtils.isInternalBuild()) {
            ExceptionReporter.log("JSLOG---->>js_call_native==========request===========" + (jsonObject == null ? "" : jsonObject.toString()));
        }
        JsLogUtils.log("request", jsonObject == null ? "" : jsonObject.toString());
        TrainNetworkModule.request(picassoViewController, jsonObject, jsCallback);
    }

    /**
     * Bridge entry fetchTrainListCallback, static like every method from here on. It forwards only
     * the controller and payload to TrainListRequests.dispatchFetchTrainList, so jsCallback is
     * accepted but unused. Unlike the other ...Callback entries, it has no second patch gate.
     */
    @PCSBMethod(a = "fetchTrainListCallback")
    public static void fetchTrainListCallback(PicassoViewController picassoViewController, JSONObject jsonObject, JsCallback jsCallback) {
        // Static entries pass null as the target and true as the static flag. Otherwise the gate
        // works as in the instance methods above.
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "096a55963da34fa787d4169a2a67ad96", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "096a55963da34fa787d4169a2a67ad96", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        if (TrainCommonUtils.isInternalBuild()) {
            ExceptionReporter.log("JSLOG---->>js_call_native==========fetchTrainListCallback===========" + (jsonObject == null ? "" : jsonObject.toString()));
        }
        JsLogUtils.log("fetchTrainListCallback", jsonObject == null ? "" : jsonObject.toString());
        // This line makes no call on the controller itself, unlike the getContext relays below.
        TrainListRequests.dispatchFetchTrainList(picassoViewController, jsonObject);
    }

    /**
     * Bridge entry fetchTrainSeatCallback: relays the payload to JsCallbackDispatcher under the
     * event name fetchTrainSeat, which is the bridge name without its Callback suffix.
     */
    @PCSBMethod(a = "fetchTrainSeatCallback")
    public static void fetchTrainSeatCallback(PicassoViewController picassoViewController, JSONObject jsonObject, JsCallback jsCallback) {
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "4e7202732fd01b245a62ae909d4feff6", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "4e7202732fd01b245a62ae909d4feff6", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        if (TrainCommonUtils.isInternalBuild()) {
            ExceptionReporter.log("JSLOG---->>js_call_native==========fetchTrainSeatCallback===========" + (jsonObject == null ? "" : jsonObject.toString()));
        }
        JsLogUtils.log("fetchTrainSeatCallback", jsonObject == null ? "" : jsonObject.toString());
        // A second patch gate, keyed on TrainConstants' changeQuickRedirect and a two-argument signature, can
        // take over delivery. When it does, the dispatcher call below is skipped.
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject}, null, TrainConstants.changeQuickRedirect, true, "de9d9dfe46ef7769c26c98a518eb4052", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class}, Void.TYPE)) {
            // This replacement receives only the controller and payload, so jsCallback is not
            // available to it.
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject}, null, TrainConstants.changeQuickRedirect, true, "de9d9dfe46ef7769c26c98a518eb4052", new Class[]{PicassoViewController.class, JSONObject.class}, Void.TYPE);
            return;
        }
        // getContext is called on the controller, so the controller must be non-null here. The
        // payload may be null and is passed on as is. jsCallback is not forwarded, and this method
        // itself never calls it.
        JsCallbackDispatcher.getInstance().dispatchCallback(picassoViewController.getContext(), "fetchTrainSeat", jsonObject);
    }

    /**
     * Bridge entry cancelOrderInfoCallback: relays the payload to the dispatcher as the
     * cancelOrderInfo event. Every relay method below maps its name the same way, for example
     * holdSeatCallback to holdSeat.
     */
    @PCSBMethod(a = "cancelOrderInfoCallback")
    public static void cancelOrderInfoCallback(PicassoViewController picassoViewController, JSONObject jsonObject, JsCallback jsCallback) {
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "289002ffd27a828540a61469edf72d52", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "289002ffd27a828540a61469edf72d52", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        if (TrainCommonUtils.isInternalBuild()) {
            ExceptionReporter.log("JSLOG---->>js_call_native==========cancelOrderInfoCallback===========" + (jsonObject == null ? "" : jsonObject.toString()));
        }
        JsLogUtils.log("cancelOrderInfoCallback", jsonObject == null ? "" : jsonObject.toString());
        // A patch on HoldSeatOrderModule's changeQuickRedirect can replace the delivery below.
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, null, HoldSeatOrderModule.changeQuickRedirect, true, "528cd8936639f90d2bc04cc50c5c65a4", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, null, HoldSeatOrderModule.changeQuickRedirect, true, "528cd8936639f90d2bc04cc50c5c65a4", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        // The Context comes from the controller, so the controller must be non-null here, as in
        // the fetchTrainSeat relay.
        JsCallbackDispatcher.getInstance().dispatchCallback(picassoViewController.getContext(), "cancelOrderInfo", jsonObject);
    }

    /**
     * Bridge entry fetchOrderInfoCallback: relays the payload as the fetchOrderInfo event once
     * both gates have declined the call.
     */
    @PCSBMethod(a = "fetchOrderInfoCallback")
    public static void fetchOrderInfoCallback(PicassoViewController picassoViewController, JSONObject jsonObject, JsCallback jsCallback) {
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "a4508098fcfa51c1f1ff686d017728ee", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "a4508098fcfa51c1f1ff686d017728ee", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        if (TrainCommonUtils.isInternalBuild()) {
            ExceptionReporter.log("JSLOG---->>js_call_native==========fetchOrderInfoCallback===========" + (jsonObject == null ? "" : jsonObject.toString()));
        }
        JsLogUtils.log("fetchOrderInfoCallback", jsonObject == null ? "" : jsonObject.toString());
        // A patch on HoldSeatPayModule's changeQuickRedirect can replace the delivery below.
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, null, HoldSeatPayModule.changeQuickRedirect, true, "f3a8e358d3aaa619a5bfa4083b25043e", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, null, HoldSeatPayModule.changeQuickRedirect, true, "f3a8e358d3aaa619a5bfa4083b25043e", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        JsCallbackDispatcher.getInstance().dispatchCallback(picassoViewController.getContext(), "fetchOrderInfo", jsonObject);
    }

    /**
     * Bridge entry holdSeatCallback: relays the payload as the holdSeat event. The three-argument
     * second gate would hand jsCallback to a replacement, even though the default path drops it.
     */
    @PCSBMethod(a = "holdSeatCallback")
    public static void holdSeatCallback(PicassoViewController picassoViewController, JSONObject jsonObject, JsCallback jsCallback) {
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "6832642d9c894341585c9614f3fe5336", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "6832642d9c894341585c9614f3fe5336", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        if (TrainCommonUtils.isInternalBuild()) {
            ExceptionReporter.log("JSLOG---->>js_call_native==========holdSeatCallback===========" + (jsonObject == null ? "" : jsonObject.toString()));
        }
        JsLogUtils.log("holdSeatCallback", jsonObject == null ? "" : jsonObject.toString());
        // A patch on HoldSeatDetailModule's changeQuickRedirect can replace the delivery below.
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, null, HoldSeatDetailModule.changeQuickRedirect, true, "5f8ce92bb1b133e958a3ed10f1dee857", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, null, HoldSeatDetailModule.changeQuickRedirect, true, "5f8ce92bb1b133e958a3ed10f1dee857", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        JsCallbackDispatcher.getInstance().dispatchCallback(picassoViewController.getContext(), "holdSeat", jsonObject);
    }

    /**
     * Bridge entry exposed to script as trainJsApiDecode, which is also the name used in both log
     * lines. It parses the payload into TrainDecodeModule.TrainDecodeArgument and hands that, with
     * jsCallback, to TrainDecodeModule.decode, mirroring operateStorageInfo.
     */
    @PCSBMethod(a = "trainJsApiDecode")
    public static void decode(PicassoViewController picassoViewController, JSONObject jsonObject, JsCallback jsCallback) {
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "02a8a83131a02c7ebbf20f94472a08b4", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "02a8a83131a02c7ebbf20f94472a08b4", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        if (TrainCommonUtils.isInternalBuild()) {
            ExceptionReporter.log("JSLOG---->>js_call_native==========trainJsApiDecode===========" + (jsonObject == null ? "" : jsonObject.toString()));
        }
        JsLogUtils.log("trainJsApiDecode", jsonObject == null ? "" : jsonObject.toString());
        // A null payload stops here after logging, so decode is not reached and jsCallback is left
        // untouched.
        if (jsonObject != null) {
            TrainDecodeModule.TrainDecodeArgument trainDecodeArgument = null;
            // On a parse exception the trace is printed and a null argument is still forwarded on
            // the next step, so TrainDecodeModule.decode can receive null even when a payload was
            // supplied.
            try {
                trainDecodeArgument = JsRuntimeHelper.parseObject(jsonObject, TrainDecodeModule.TrainDecodeArgument.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            TrainDecodeModule.decode(picassoViewController, trainDecodeArgument, jsCallback);
        }
    }

    /**
     * Bridge entry operate12306PassengerCallback: relays the payload as the operate12306Passenger
     * event.
     */
    @PCSBMethod(a = "operate12306PassengerCallback")
    public static void operate12306PassengerCallback(PicassoViewController picassoViewController, JSONObject jsonObject, JsCallback jsCallback) {
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "f155b17e899cf19c3eedbf6cfd39ba12", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "f155b17e899cf19c3eedbf6cfd39ba12", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        if (TrainCommonUtils.isInternalBuild()) {
            ExceptionReporter.log("JSLOG---->>js_call_native==========operate12306PassengerCallback===========" + (jsonObject == null ? "" : jsonObject.toString()));
        }
        JsLogUtils.log("operate12306PassengerCallback", jsonObject == null ? "" : jsonObject.toString());
        // A patch on TrainPassengerModule's changeQuickRedirect can replace the delivery below.
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, null, TrainPassengerModule.changeQuickRedirect, true, "c2279923a2577fbe286993e5f078abf5", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, null, TrainPassengerModule.changeQuickRedirect, true, "c2279923a2577fbe286993e5f078abf5", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        JsCallbackDispatcher.getInstance().dispatchCallback(picassoViewController.getContext(), "operate12306Passenger", jsonObject);
    }

    /**
     * Bridge entry submitOrderInfoCallback: relays the payload as the submitOrderInfo event.
     */
    @PCSBMethod(a = "submitOrderInfoCallback")
    public static void submitOrderInfoCallback(PicassoViewController picassoViewController, JSONObject jsonObject, JsCallback jsCallback) {
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "15f1a1c649ed437ace7b7644fc062b18", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "15f1a1c649ed437ace7b7644fc062b18", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        if (TrainCommonUtils.isInternalBuild()) {
            ExceptionReporter.log("JSLOG---->>js_call_native==========submitOrderInfoCallback===========" + (jsonObject == null ? "" : jsonObject.toString()));
        }
        JsLogUtils.log("submitOrderInfoCallback", jsonObject == null ? "" : jsonObject.toString());
        // A patch on TrainDataUtils' changeQuickRedirect can replace the delivery below.
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, null, TrainDataUtils.changeQuickRedirect, true, "6290c67c652c6e2dd1f90d5e5f9d9e2c", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, null, TrainDataUtils.changeQuickRedirect, true, "6290c67c652c6e2dd1f90d5e5f9d9e2c", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        JsCallbackDispatcher.getInstance().dispatchCallback(picassoViewController.getContext(), "submitOrderInfo", jsonObject);
    }

    /**
     * Bridge entry login12306Callback: relays the payload as the login12306 event.
     */
    @PCSBMethod(a = "login12306Callback")
    public static void login12306Callback(PicassoViewController picassoViewController, JSONObject jsonObject, JsCallback jsCallback) {
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "3b9c7feeaaf9c1ed522af164fe52cac1", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "3b9c7feeaaf9c1ed522af164fe52cac1", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        if (TrainCommonUtils.isInternalBuild()) {
            // From here on, the internal-build log lines put the longer run of equals signs before
            // the name and a shorter one after it. Searches of those logs by pattern must
            // therefore allow both shapes.
            ExceptionReporter.log("JSLOG---->>js_call_native=============login12306Callback=====" + (jsonObject == null ? "" : jsonObject.toString()));
        }
        JsLogUtils.log("login12306Callback", jsonObject == null ? "" : jsonObject.toString());
        // A patch on Train12306LoginModule's changeQuickRedirect can replace the delivery below.
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, null, Train12306LoginModule.changeQuickRedirect, true, "686679ff031cc0ffc4235619031571c1", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, null, Train12306LoginModule.changeQuickRedirect, true, "686679ff031cc0ffc4235619031571c1", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        JsCallbackDispatcher.getInstance().dispatchCallback(picassoViewController.getContext(), "login12306", jsonObject);
    }

    /**
     * Bridge entry identityCode: forwards the raw payload and jsCallback to
     * TrainVerificationCodeModule.identityCode, with no second gate and no null check.
     */
    @PCSBMethod(a = "identityCode")
    public static void identityCode(PicassoViewController picassoViewController, JSONObject jsonObject, JsCallback jsCallback) {
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "d5ee5c765411be038cf56a66f177f6bd", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "d5ee5c765411be038cf56a66f177f6bd", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        if (TrainCommonUtils.isInternalBuild()) {
            ExceptionReporter.log("JSLOG---->>js_call_native=============identityCode=====" + (jsonObject == null ? "" : jsonObject.toString()));
        }
        JsLogUtils.log("identityCode", jsonObject == null ? "" : jsonObject.toString());
        TrainVerificationCodeModule.identityCode(picassoViewController, jsonObject, jsCallback);
    }

    /**
     * Bridge entry catReport: forwards the payload and callback to
     * PicassoCatReporter.reportPicassoCat after logging it through the same two channels as the
     * other entries.
     */
    @PCSBMethod(a = "catReport")
    public static void catReport(PicassoViewController picassoViewController, JSONObject jsonObject, JsCallback jsCallback) {
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "74a3ffb3cc651d97d63f9779763d6115", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "74a3ffb3cc651d97d63f9779763d6115", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        if (TrainCommonUtils.isInternalBuild()) {
            ExceptionReporter.log("JSLOG---->>js_call_native=============catReport=====" + (jsonObject == null ? "" : jsonObject.toString()));
        }
        JsLogUtils.log("catReport", jsonObject == null ? "" : jsonObject.toString());
        PicassoCatReporter.reportPicassoCat(picassoViewController, jsonObject, jsCallback);
    }

    /**
     * Bridge entry observeJsRuntimeCallback: relays the payload as the observeJsRuntime event.
     */
    @PCSBMethod(a = "observeJsRuntimeCallback")
    public static void observeJsRuntimeCallback(PicassoViewController picassoViewController, JSONObject jsonObject, JsCallback jsCallback) {
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "91750be9ea7eb2713c21675cba492c7d", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "91750be9ea7eb2713c21675cba492c7d", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        if (TrainCommonUtils.isInternalBuild()) {
            ExceptionReporter.log("JSLOG---->>js_call_native=============observeJsRuntimeCallback=====" + (jsonObject == null ? "" : jsonObject.toString()));
        }
        JsLogUtils.log("observeJsRuntimeCallback", jsonObject == null ? "" : jsonObject.toString());
        // A patch on TrainObserveJsRuntimeModule's changeQuickRedirect can replace the delivery below.
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, null, TrainObserveJsRuntimeModule.changeQuickRedirect, true, "a58bf1557c3ef74830d66feba53ab3bb", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, null, TrainObserveJsRuntimeModule.changeQuickRedirect, true, "a58bf1557c3ef74830d66feba53ab3bb", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        JsCallbackDispatcher.getInstance().dispatchCallback(picassoViewController.getContext(), "observeJsRuntime", jsonObject);
    }

    /**
     * Bridge entry submitOrderInitCallback: relays the payload as the submitOrderInit event.
     */
    @PCSBMethod(a = "submitOrderInitCallback")
    public static void submitOrderInitCallback(PicassoViewController picassoViewController, JSONObject jsonObject, JsCallback jsCallback) {
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "5008f1ef8de68e7904da4dee71c6e856", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "5008f1ef8de68e7904da4dee71c6e856", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        if (TrainCommonUtils.isInternalBuild()) {
            ExceptionReporter.log("JSLOG---->>js_call_native=============submitOrderInitCallback=====" + (jsonObject == null ? "" : jsonObject.toString()));
        }
        JsLogUtils.log("submitOrderInitCallback", jsonObject == null ? "" : jsonObject.toString());
        // This gate on DirectConnectHelper's changeQuickRedirect matches a two-argument signature, without
        // the callback.
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject}, null, DirectConnectHelper.changeQuickRedirect, true, "a1e24c495cd42bab8f15b97b4be39308", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject}, null, DirectConnectHelper.changeQuickRedirect, true, "a1e24c495cd42bab8f15b97b4be39308", new Class[]{PicassoViewController.class, JSONObject.class}, Void.TYPE);
            return;
        }
        JsCallbackDispatcher.getInstance().dispatchCallback(picassoViewController.getContext(), "submitOrderInit", jsonObject);
    }

    /**
     * Bridge entry cancelPollingHoldSeatCallback: relays the payload as the cancelPollingHoldSeat
     * event, but its logging differs from the other entries.
     */
    @PCSBMethod(a = "cancelPollingHoldSeatCallback")
    public static void cancelPollingHoldSeatCallback(PicassoViewController picassoViewController, JSONObject jsonObject, JsCallback jsCallback) {
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "a085927d844abc489bfbbb150c610ad0", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, jsCallback}, null, changeQuickRedirect, true, "a085927d844abc489bfbbb150c610ad0", new Class[]{PicassoViewController.class, JSONObject.class, JsCallback.class}, Void.TYPE);
            return;
        }
        // This ExceptionReporter line runs on every build, not only internal ones, and no
        // JsLogUtils entry is written for this method.
        ExceptionReporter.log("JSLOG---->>js_call_native=============cancelPollingHoldSeatCallback=====" + (jsonObject == null ? "" : jsonObject.toString()));
        // This gate on CancelPollingHoldSeatModule's changeQuickRedirect matches a two-argument signature,
        // without the callback.
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject}, null, CancelPollingHoldSeatModule.changeQuickRedirect, true, "7f4c4dd1502db7f4cb94813f4b56456d", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject}, null, CancelPollingHoldSeatModule.changeQuickRedirect, true, "7f4c4dd1502db7f4cb94813f4b56456d", new Class[]{PicassoViewController.class, JSONObject.class}, Void.TYPE);
            return;
        }
        // As with the other relays, the controller must be non-null for getContext, and jsCallback
        // is never invoked.
        JsCallbackDispatcher.getInstance().dispatchCallback(picassoViewController.getContext(), "cancelPollingHoldSeat", jsonObject);
    }

    /**
     * Bridge entry log: it only records the payload and forwards nothing. Its third parameter is
     * typed PCSBMethod rather than JsCallback, and that type also appears in the gate's Class
     * array, so a replacement must match this exact signature.
     */
    @PCSBMethod(a = "log")
    public static void log(PicassoViewController picassoViewController, JSONObject jsonObject, PCSBMethod method) {
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jsonObject, method}, null, changeQuickRedirect, true, "923658df3f327460175e133fec50cd8c", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class, PCSBMethod.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jsonObject, method}, null, changeQuickRedirect, true, "923658df3f327460175e133fec50cd8c", new Class[]{PicassoViewController.class, JSONObject.class, PCSBMethod.class}, Void.TYPE);
            return;
        }
        // Written on every build, with no internal-build check.
        ExceptionReporter.log("JSLOG---->>js_call_native=============log=====" + (jsonObject == null ? "" : jsonObject.toString()));
        // Tagged debug rather than with the bridge name, so script log entries appear under that
        // tag in JsLogUtils.
        JsLogUtils.log("debug", jsonObject == null ? "" : jsonObject.toString());
    }
}
