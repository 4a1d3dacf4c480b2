/*
 * Static helpers for the train-list request over the direct connection. dispatchFetchTrainList
 * forwards a JSON reply from a Picasso page to the DirectRequestManager singleton under the name
 * "fetchTrainList". fillDefaultErrorCode marks a result model that claims success but carries no
 * data. fetchTrainListKey holds the lowercase form of the request name and is set once, when the
 * class loads.
 */
package com.meituan.android.train.directconnect12306;

import android.text.TextUtils;

import com.dianping.picassocontroller.vc.PicassoViewController;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class TrainListRequests {
    public static final String fetchTrainListKey;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "45e30ddcfc855375792bc27c7c6248a3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "45e30ddcfc855375792bc27c7c6248a3", new Class[0], Void.TYPE);
            // the patch handles initialization; the key stays unset
            fetchTrainListKey = null;
        } else {
            // "fetchTrainList" becomes "fetchtrainlist"; the no-argument toLowerCase() follows the
            // default locale.
            fetchTrainListKey = "fetchTrainList".toLowerCase();
        }
    }

    public TrainListRequests() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f94f44e465b06d7b7c97d7e9519c750", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f94f44e465b06d7b7c97d7e9519c750", new Class[0], Void.TYPE);
        }
    }

    public static void dispatchFetchTrainList(PicassoViewController picassoViewController, JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{picassoViewController, jSONObject}, null, changeQuickRedirect, true, "30c38f138cad5c5844dd90b3e3549b7e", 4611686018427387904L, new Class[]{PicassoViewController.class, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picassoViewController, jSONObject}, null, changeQuickRedirect, true, "30c38f138cad5c5844dd90b3e3549b7e", new Class[]{PicassoViewController.class, JSONObject.class}, Void.TYPE);
        } else {
            // The controller must be non-null, since its Context is read before dispatch; the JSON
            // is passed on unchanged.
            DirectRequestManager.getInstance().dispatchResponse(picassoViewController.getContext(), "fetchTrainList", jSONObject);
        }
    }

    public static void fillDefaultErrorCode(TrainBaseModel trainBaseModel) {
        if (PatchProxy.isSupport(new Object[]{trainBaseModel}, null, changeQuickRedirect, true, "f561d1917ccb510a721bc95946271ba3", 4611686018427387904L, new Class[]{TrainBaseModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainBaseModel}, null, changeQuickRedirect, true, "f561d1917ccb510a721bc95946271ba3", new Class[]{TrainBaseModel.class}, Void.TYPE);
        } else if (trainBaseModel.status == 0 && TextUtils.equals("0", trainBaseModel.errorCode) && trainBaseModel.data == null) {
            trainBaseModel.errorCode = "10000";
        }
    }
}
