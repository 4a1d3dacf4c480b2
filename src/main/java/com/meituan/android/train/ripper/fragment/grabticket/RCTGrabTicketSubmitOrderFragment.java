/*
 * Hosts the grab-ticket submit-order page as a React Native component and relays results from
 * native screens back to it. newInstance stores a Bundle as fragment arguments, which
 * getLaunchOptions hands to the base fragment, and getMainComponentName names the JavaScript
 * component to mount. The three listener callbacks each copy their result into a React map and
 * emit it as a device event on the current React context, one event name per callback. onDestroy
 * releases the inherited callbackHandler before the base class tears down.
 */
package com.meituan.android.train.ripper.fragment.grabticket;

import android.os.Bundle;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.train.request.bean.GrabSubmitWeixinBandResult;
import com.meituan.android.train.request.bean.Login12306SuccessInfo;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.android.train.ripper.activity.grabticket.GrabTicketSubmitOrderActivity.LoginListener;
import com.meituan.android.train.ripper.activity.grabticket.GrabTicketSubmitOrderActivity.PassengerSelectListener;
import com.meituan.android.train.ripper.activity.grabticket.GrabTicketSubmitOrderActivity.WeixinBindListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.rn.traffic.base.TrafficReactBaseFragment;
import com.sankuai.rn.traffic.common.ReactJsonConverter;

import org.json.JSONException;
import org.json.JSONObject;

public class RCTGrabTicketSubmitOrderFragment extends TrafficReactBaseFragment implements PassengerSelectListener, LoginListener, WeixinBindListener
{
    /**
     * Static Robust hook read at the start of each method; when a patch covers a method, the
     * patched body runs in its place.
     */
    public static ChangeQuickRedirect patchRedirect;
    
    public RCTGrabTicketSubmitOrderFragment() {
        // The body is empty, so there is nothing to skip after a patched dispatch; the base
        // constructor has already run.
        if (PatchProxy.isSupport(new Object[0], this, RCTGrabTicketSubmitOrderFragment.patchRedirect, false, "71ed39e347a60455fe647277f900c41c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, RCTGrabTicketSubmitOrderFragment.patchRedirect, false, "71ed39e347a60455fe647277f900c41c", new Class[0], Void.TYPE);
        }
    }
    
    /**
     * Static factory: pass the launch Bundle here rather than to the constructor, since it reaches
     * React only through the fragment arguments.
     */
    public static RCTGrabTicketSubmitOrderFragment newInstance(final Bundle arguments) {
        if (PatchProxy.isSupport(new Object[] { arguments }, null, RCTGrabTicketSubmitOrderFragment.patchRedirect, true, "69a704786f83c1a59b79f3ccb547d37d", 4611686018427387904L, new Class[] { Bundle.class }, RCTGrabTicketSubmitOrderFragment.class)) {
            return (RCTGrabTicketSubmitOrderFragment) PatchProxy.accessDispatch(new Object[] { arguments }, null, RCTGrabTicketSubmitOrderFragment.patchRedirect, true, "69a704786f83c1a59b79f3ccb547d37d", new Class[] { Bundle.class }, RCTGrabTicketSubmitOrderFragment.class);
        }
        final RCTGrabTicketSubmitOrderFragment rctGrabTicketSubmitOrderFragment = new RCTGrabTicketSubmitOrderFragment();
        // Arguments are set on a fresh instance before it is attached; a null Bundle is stored as
        // is and then returned by getLaunchOptions.
        rctGrabTicketSubmitOrderFragment.setArguments(arguments);
        return rctGrabTicketSubmitOrderFragment;
    }
    
    public Bundle getLaunchOptions() {
        if (PatchProxy.isSupport(new Object[0], this, RCTGrabTicketSubmitOrderFragment.patchRedirect, false, "5a2a17ec28d79ee63beae4d4bd4c85d4", 4611686018427387904L, new Class[0], Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[0], this, RCTGrabTicketSubmitOrderFragment.patchRedirect, false, "5a2a17ec28d79ee63beae4d4bd4c85d4", new Class[0], Bundle.class);
        }
        // Reads back the Bundle passed to newInstance; nothing is added or removed here.
        return this.getArguments();
    }
    
    public String getMainComponentName() {
        // Fixed component name; any change must match the name used on the JavaScript side.
        return "GrabTicktSubmitOrder";
    }
    
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, RCTGrabTicketSubmitOrderFragment.patchRedirect, false, "b4c18c882aac49b114aa0a0038cce9ba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, RCTGrabTicketSubmitOrderFragment.patchRedirect, false, "b4c18c882aac49b114aa0a0038cce9ba", new Class[0], Void.TYPE);
            return;
        }
        // Release happens before super.onDestroy so the handler is let go while the fragment is
        // still intact, and clearing the field makes a repeated call skip it.
        if (this.callbackHandler != null) {
            this.callbackHandler.release();
            this.callbackHandler = null;
        }
        super.onDestroy();
    }
    
    @Override
    public final void onLoginSuccess(final Login12306SuccessInfo login12306SuccessInfo) {
        if (PatchProxy.isSupport(new Object[] { login12306SuccessInfo }, this, RCTGrabTicketSubmitOrderFragment.patchRedirect, false, "6a5da2865e796d5d10dd90242d66354b", 4611686018427387904L, new Class[] { Login12306SuccessInfo.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { login12306SuccessInfo }, this, RCTGrabTicketSubmitOrderFragment.patchRedirect, false, "6a5da2865e796d5d10dd90242d66354b", new Class[] { Login12306SuccessInfo.class }, Void.TYPE);
            return;
        }
        // A null login result still produces an event, carrying an empty map, so JavaScript is
        // told even without login data.
        final WritableMap writableNativeMap = new WritableNativeMap();
        if (login12306SuccessInfo != null) {
            writableNativeMap.putString("account12306", login12306SuccessInfo.getAccount12306());
            writableNativeMap.putString("pagefrom", login12306SuccessInfo.getPageFrom());
            // requestCode and isMTBuy are sent as numbers, the account and page source as strings.
            writableNativeMap.putInt("requestCode", login12306SuccessInfo.getRequestCode());
            writableNativeMap.putInt("isMTBuy", login12306SuccessInfo.getIsMTBuy());
        }
        final ReactContext context = this.getReactInstanceManager().getCurrentReactContext();
        // A second patch point covering only the emit step: a patch receives the built map and the
        // React context and can replace how the event is sent.
        if (PatchProxy.isSupport(new Object[] { context, writableNativeMap }, this, RCTGrabTicketSubmitOrderFragment.patchRedirect, false, "f1498b05de5365d8d3b44c0bd85e643e", 4611686018427387904L, new Class[] { ReactContext.class, WritableMap.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { context, writableNativeMap }, this, RCTGrabTicketSubmitOrderFragment.patchRedirect, false, "f1498b05de5365d8d3b44c0bd85e643e", new Class[] { ReactContext.class, WritableMap.class }, Void.TYPE);
            return;
        }
        // JavaScript listens for account12306LoginResult to get the map built above.
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("account12306LoginResult", writableNativeMap);
    }
    
    @Override
    public final void onWeixinBound(final GrabSubmitWeixinBandResult grabSubmitWeixinBandResult) {
        if (PatchProxy.isSupport(new Object[] { grabSubmitWeixinBandResult }, this, RCTGrabTicketSubmitOrderFragment.patchRedirect, false, "56b171342ce24253a6d212813b446a96", 4611686018427387904L, new Class[] { GrabSubmitWeixinBandResult.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { grabSubmitWeixinBandResult }, this, RCTGrabTicketSubmitOrderFragment.patchRedirect, false, "56b171342ce24253a6d212813b446a96", new Class[] { GrabSubmitWeixinBandResult.class }, Void.TYPE);
            return;
        }
        final WritableMap writableNativeMap = new WritableNativeMap();
        // Without a result, an empty map is emitted under the same event name.
        if (grabSubmitWeixinBandResult != null) {
            final Gson gson = new Gson();
            writableNativeMap.putString("message", grabSubmitWeixinBandResult.message);
            // data is serialized to a JSON string with Gson, so JavaScript must parse it; a null
            // data field becomes an empty string rather than being omitted.
            if (grabSubmitWeixinBandResult.data != null) {
                writableNativeMap.putString("data", gson.toJson(grabSubmitWeixinBandResult.data));
            }
            else {
                writableNativeMap.putString("data", "");
            }
            // status is sent as an int alongside message.
            writableNativeMap.putInt("status", grabSubmitWeixinBandResult.status);
        }
        // Emitted as openWxNoPassPayResult, whether or not a result was given.
        this.getReactInstanceManager().getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("openWxNoPassPayResult", writableNativeMap);
    }
    
    @Override
    public final void onPassengerSelected(final TrainPassenger trainPassenger) {
        if (PatchProxy.isSupport(new Object[] { trainPassenger }, this, RCTGrabTicketSubmitOrderFragment.patchRedirect, false, "714fe6fc549e3004434c09d16ec1cba8", 4611686018427387904L, new Class[] { TrainPassenger.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { trainPassenger }, this, RCTGrabTicketSubmitOrderFragment.patchRedirect, false, "714fe6fc549e3004434c09d16ec1cba8", new Class[] { TrainPassenger.class }, Void.TYPE);
            return;
        }
        // Expects a non-null passenger, since its getters are called without a check. The Gson
        // object is written to text and reparsed as an org.json object, which is the form passed
        // to ReactJsonConverter.
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("passenger_id_no", trainPassenger.getPassengerIdNo());
        // A passenger whose getters return a and b becomes the JSON object with passenger_id_no
        // set to a and passenger_type set to b on the JavaScript side.
        jsonObject.addProperty("passenger_type", trainPassenger.getPassengerType());
        try {
            // The deletePassenger event carries only these two fields.
            this.getReactInstanceManager().getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("deletePassenger", ReactJsonConverter.convert(new JSONObject(jsonObject.toString())));
        }
        catch (JSONException ex) {
            // A parse failure is only printed; no event is sent and the caller is not told.
            ex.printStackTrace();
        }
    }
}
