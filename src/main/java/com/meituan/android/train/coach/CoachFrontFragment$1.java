package com.meituan.android.train.coach;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.coach.request.bean.CoachStationResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CoachFrontFragment$1 extends BroadcastReceiver {
    public static ChangeQuickRedirect patchRedirect;
    public final CoachFrontFragment fragment;

    public CoachFrontFragment$1(CoachFrontFragment coachFrontFragment) {
        this.fragment = coachFrontFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, patchRedirect, false, "e4139091e8f7795aed41cf7fd85fa1bc", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, patchRedirect, false, "e4139091e8f7795aed41cf7fd85fa1bc", new Class[]{Context.class, Intent.class}, Void.TYPE);
            return;
        }
        String data = intent.getExtras() != null ? intent.getExtras().getString("data") : null;
        if (!TextUtils.isEmpty(data)) {
            try {
                CoachStationResult coachStationResult = new Gson().fromJson(data, CoachStationResult.class);
                if (coachStationResult != null) {
                    RipperEventUtils.postEvent(this.fragment.createModel(), "CoachFrontFragmentKey.KNB_CALLBACK_STATION_RESULT_RECEIVED", coachStationResult);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
