/*
 * Checks, under Robolectric with the API stub running and a user signed in, that the order form's
 * tips bar for an overnight sleeper shows the server's arrival notice, then a newline, then the
 * seat tip, while the insurance notice stays hidden. The entry is built and the form opened
 * through SubmitOrderTest's shared static helpers.
 */
package com.meituan.android.train.submitorder;

import android.widget.TextView;

import com.meituan.android.train.R;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.ripper.activity.SubmitOrderActivity;
import com.meituan.hotel.android.compat.passport.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.meituan.android.train.submitorder.SubmitOrderTest.await;
import static com.meituan.android.train.submitorder.SubmitOrderTest.entry;
import static com.meituan.android.train.submitorder.SubmitOrderTest.open;
import static com.meituan.android.train.submitorder.SubmitOrderTest.stations;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The tips bar of the order form: the server's notices of the trip and the seat's tip. */
@RunWith(RobolectricTestRunner.class)
public class SubmitOrderTipsTest {
    @Before
    public void setUp() {
        // The stub is started before each test so that it answers the requests the form sends once
        // it opens.
        ApiStub.start();
        UserManager.signIn(RuntimeEnvironment.getApplication(), "alice");
    }

    @Test
    public void anOvernightSleeperShowsTheArrivalNoticeAndTheSleeperTip() throws Exception {
        TrainSubmitOrderEntryInfo info = entry("硬卧", "292.5", "60");
        // The arrival notice in the assertion below begins with this train code.
        info.trainInfo.trainCode = "K101";
        info.trainInfo.trainNo = "240000K1010D";
        stations(info, "北京", "BJP", "上海", "SHH");
        SubmitOrderActivity activity = open(info);
        TextView tips = activity.findViewById(R.id.tip_text);
        // The tips load asynchronously, so the test waits for the newline; the exact comparison
        // runs only once both parts are present.
        await(() -> tips.isShown() && tips.getText().toString().contains("\n"));
        assertEquals("K101次列车出发1天后，于13:40到达上海\n"
                + activity.getString(R.string.trip_train_submit_order_seat_tips), tips.getText().toString());
        // No passenger has taken an insurance yet: its notice waits.
        assertFalse(activity.findViewById(R.id.insurrance_notice).isShown());
    }
}
