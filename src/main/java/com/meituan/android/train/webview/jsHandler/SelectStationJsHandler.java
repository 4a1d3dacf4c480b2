/*
 * Handles a web page's request to choose a station and opens the train city list for a result.
 * exec reads stationCode and stationType, using an empty string when either is missing or JSON
 * null, and passes both to openStationSelectImpl. That method fills a
 * TrainCityListActivity.ListParams in train mode with the bridge call's callbackId and the station
 * code. It then starts the list with request code 501.
 */
package com.meituan.android.train.webview.jsHandler;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.meituan.android.trafficayers.webview.jsHandler.TrafficJsHandler;
import com.meituan.android.train.city.TrainCityListActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 车站选择
 */
public class SelectStationJsHandler extends TrafficJsHandler {

    /**
     * When PatchProxy.isSupport returns true for a method, PatchProxy.accessDispatch runs in place
     * of that method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SelectStationJsHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "857f32b06440dbf6efd9bc27be345510", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "857f32b06440dbf6efd9bc27be345510", new Class[0], void.class);
        }
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "646cda656e66249c0f0b5f2a144f8050", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "646cda656e66249c0f0b5f2a144f8050", new Class[0], void.class);
            return;
        }
        JsonObject jsonObject = getJsArgsJsonObject();
        // Without an arguments object nothing is opened.
        if (jsonObject != null) {
            // For example, {"stationCode":null} gives an empty stationCode, the same as leaving
            // the key out.
            String stationCode = jsonObject.has("stationCode") && !jsonObject.get("stationCode").isJsonNull() ? jsonObject.get("stationCode").getAsString() : "";
            String stationType = jsonObject.has("stationType") && !jsonObject.get("stationType").isJsonNull() ? jsonObject.get("stationType").getAsString() : "";
            openStationSelectImpl(stationCode, stationType);
        }
    }

    public void openStationSelectImpl(String stationCode, String stationType) {
        if (PatchProxy.isSupport(new Object[]{stationCode, stationType}, this, changeQuickRedirect, false, "b5f7a3b93f6f20f5fb976cd97c2c9a32", 4611686018427387904L, new Class[]{String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{stationCode, stationType}, this, changeQuickRedirect, false, "b5f7a3b93f6f20f5fb976cd97c2c9a32", new Class[]{String.class, String.class}, void.class);
            return;
        }
        Activity activity = getActivity();
        // The only check here is for a null activity; there is no isFinishing test as the date
        // handlers have.
        if (activity != null) {
            TrainCityListActivity.ListParams listParams = new TrainCityListActivity.ListParams();
            listParams.isTrain = true;
            // The callbackId goes into the callbackUrl field of ListParams.
            listParams.callbackUrl = jsBean().callbackId;
            listParams.stationCode = stationCode;
            // The choice comes back to the host activity's onActivityResult under request code
            // 501.
            activity.startActivityForResult(TrainCityListActivity.buildCityListIntent(listParams), 501);
        }
    }
}
