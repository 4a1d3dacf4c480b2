package com.meituan.android.train.ripper.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Receives a chosen date string and stores it as the activity's departure date.
 */
public final class TrainListDetailActivity$6 implements Action1<String> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainListDetailActivity activity;

    public TrainListDetailActivity$6(TrainListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(String date) {
        if(PatchProxy.isSupport(new Object[]{date}, (Object)this, patchRedirect, false, "b8a3d6f847205eabe27f938dc7f4ecbb", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date}, (Object)this, patchRedirect, false, "b8a3d6f847205eabe27f938dc7f4ecbb", new Class[]{String.class}, Void.TYPE);
        }
        else {
            // The date is not checked here. Null or malformed values reach setDepartDate as given.
            TrainListDetailActivity.setDepartDate(this.activity, date);
        }
    }
}
