package com.meituan.android.train.activity;

import android.app.Activity;
import android.content.Intent;

import com.meituan.android.trafficayers.business.calendar.DateSelection;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

/**
 * Result listener for single-select mode, installed by getSingleSelectAdapter.
 */
public final class TrainCalendarActivity$4 implements DateSelection.OnDateSelectedListener {
    public static ChangeQuickRedirect redirect;
    public final TrainCalendarActivity activity;

    public TrainCalendarActivity$4(TrainCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(Calendar time, double score) {
        if (!PatchProxy.isSupport(new Object[]{time, new Double(score)}, this, redirect, false, "bc1c17ef22d0ca37d6ab23627c03afee", 4611686018427387904L, new Class[]{Calendar.class, Double.TYPE}, Void.TYPE)) {

            Intent intent = new Intent();
            intent.putExtra("extra_selected", DateUtils.formatDate(time.getTimeInMillis()));
            intent.putExtra("extra_callback", TrainCalendarActivity.getCallback(this.activity));
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();

        } else {
            PatchProxy.accessDispatch(new Object[]{time, new Double(score)}, this, redirect, false, "bc1c17ef22d0ca37d6ab23627c03afee", new Class[]{Calendar.class, Double.TYPE}, Void.TYPE);
        }
    }
}
