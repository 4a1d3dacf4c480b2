package com.meituan.android.train.grab;

import android.content.Context;
import android.widget.TextView;

import com.meituan.android.train.R;
import com.meituan.android.train.Screens;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.ripper.activity.grabticket.GrabTicketSubmitOrderActivity;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.hotel.android.compat.passport.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The tip bar of the grab-ticket order: a student passenger is booked in the adult channel. */
@RunWith(RobolectricTestRunner.class)
public class GrabOrderTipsTest {
    @Test
    public void aStudentPassengerShowsTheAdultChannelTip() throws Exception {
        ApiStub.start();
        Context context = RuntimeEnvironment.getApplication();
        UserManager.signIn(context, "grab-tips-user");
        GrabOrderTest.account12306WithPassenger("tips12306", "韩梅梅", "110101199003070011", "2");
        GrabTicketSubmitOrderActivity activity = Screens.open(GrabTicketSubmitOrderActivity.class,
                TrainIntents.grabTicketSubmitIntent(context, GrabOrderTest.entry()));
        Screens.await(() -> Screens.texts(activity).contains("tips12306"));
        TextView tip = activity.findViewById(R.id.tip_text);
        assertFalse(tip.isShown());
        // In the adult channel the list names the student an adult; the passenger's type stays student.
        GrabOrderTest.pickPassenger(activity, "韩梅梅  成人");
        Screens.await(tip::isShown);
        assertEquals(activity.getString(R.string.trip_train_add_student_passenger_in_adult_channel), tip.getText().toString());
    }
}
