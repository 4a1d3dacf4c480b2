/*
 * Builds the two remote grab-task requests through TrainRestAdapter. Each call assembles a string
 * map holding the agent name as train_source and the device fingerprint, fetches the user token,
 * and returns the adapter's observable. The list request adds a JSON list of response fields, and
 * the delete request adds the order id. Scheduling is left to GrabTaskListPresenter.
 */
package com.meituan.android.train.presenter.grabtask;

import android.content.Context;

import com.google.gson.JsonArray;
import com.meituan.android.train.request.bean.nativetrain.TrainGrabTaskDeleteResult;
import com.meituan.android.train.request.bean.nativetrain.TrainGrabTaskResult;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.hotel.android.compat.finger.FingerprintProvider;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public final class GrabTaskRemoteDataSource implements GrabTaskContract.GrabTaskDataSource {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Every provider lookup uses this context. It stays null if the constructor body is
     * redirected.
     */
    private Context context;

    public GrabTaskRemoteDataSource(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "3ba19a60c4c93bc02a0132346c9ef89b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "3ba19a60c4c93bc02a0132346c9ef89b", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
    }

    @Override
    public final Observable<TrainGrabTaskResult> fetchGrabTaskList() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4151cb673072254e82204f1f3a72322f", 4611686018427387904L, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4151cb673072254e82204f1f3a72322f", new Class[0], Observable.class);
        }
        // The list asks for twelve task fields by name, and the array is sent as its JSON text
        // under the key fields. Adding a field to each task entry means adding its name here.
        JsonArray jsonArray = new JsonArray();
        jsonArray.add("qorderId");
        jsonArray.add("qorderStatusCode");
        jsonArray.add("orderId");
        jsonArray.add("toStationName");
        jsonArray.add("message");
        jsonArray.add("subQorderId");
        jsonArray.add("type");
        jsonArray.add("fromStationName");
        jsonArray.add("startDates");
        jsonArray.add("qticketNumber");
        jsonArray.add("canDel");
        jsonArray.add("optionName");
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("fields", jsonArray.toString());
        // train_source and fingerprint are read fresh on each call rather than cached.
        hashMap.put("train_source", TrainAgentUtils.getAgentName());
        hashMap.put("fingerprint", FingerprintProvider.getInstance(this.context).getFingerprint());
        // The token goes to the adapter as its own argument, separate from the query map.
        String token = UserManager.getInstance(this.context).getToken(this.context);
        return TrainRestAdapter.getInstance(this.context).getGrabTaskList(hashMap, token);
    }

    @Override
    public final Observable<TrainGrabTaskDeleteResult> requestDeleteGrabTask(String qorderId) {
        if (PatchProxy.isSupport(new Object[]{qorderId}, this, patchRedirect, false, "b701e4044ecfbb8cd0d61124a2af7266", 4611686018427387904L, new Class[]{String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{qorderId}, this, patchRedirect, false, "b701e4044ecfbb8cd0d61124a2af7266", new Class[]{String.class}, Observable.class);
        }
        // qorderId arrives from deleteGrabTask as the task id's decimal string. The map matches
        // the list request except for this key and the missing fields list.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("qorder_id", qorderId);
        hashMap.put("train_source", TrainAgentUtils.getAgentName());
        hashMap.put("fingerprint", FingerprintProvider.getInstance(this.context).getFingerprint());
        String token = UserManager.getInstance(this.context).getToken(this.context);
        return TrainRestAdapter.getInstance(this.context).deleteGrabTask(hashMap, token);
    }
}
