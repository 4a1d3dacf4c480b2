/*
 * Robolectric tests of how the grab-ticket order handles a passenger created with type "2", whom
 * the passenger list labels as an adult. On the usual date, picking that passenger brings up the
 * adult-channel tip. On a date 200 days out, a notice first keeps the passenger off the order
 * until its negative button is chosen. Each test starts ApiStub, signs in and creates its own
 * account and passenger through GrabOrderTest's helpers before it opens the screen.
 */
package com.meituan.android.train.grab;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.meituan.android.train.R;
import com.meituan.android.train.Screens;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderEntryInfo;
import com.meituan.android.train.ripper.activity.grabticket.GrabTicketSubmitOrderActivity;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.hotel.android.compat.passport.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tip bar of the grab-ticket order: a student passenger is booked in the adult channel. */
@RunWith(RobolectricTestRunner.class)
public class GrabOrderTipsTest {
    @Test
    public void aStudentPassengerShowsTheAdultChannelTip() throws Exception {
        // This class has no @Before, so each test starts ApiStub and signs in itself.
        ApiStub.start();
        Context context = RuntimeEnvironment.getApplication();
        UserManager.signIn(context, "grab-tips-user");
        GrabOrderTest.account12306WithPassenger("tips12306", "韩梅梅", "110101199003070011", "2");
        GrabTicketSubmitOrderActivity activity = Screens.open(GrabTicketSubmitOrderActivity.class,
                TrainIntents.grabTicketSubmitIntent(context, GrabOrderTest.entry()));
        Screens.await(() -> Screens.texts(activity).contains("tips12306"));
        TextView tip = activity.findViewById(R.id.tip_text);
        // The tip is hidden before any pick, which shows that the pick is what brings it up.
        assertFalse(tip.isShown());
        // In the adult channel the list names the student an adult; the passenger's type stays student.
        GrabOrderTest.pickPassenger(activity, "韩梅梅  成人");
        Screens.await(tip::isShown);
        assertEquals(activity.getString(R.string.trip_train_add_student_passenger_in_adult_channel), tip.getText().toString());
    }

    @Test
    public void aStudentOnADayOutsideTheStudentSaleIsAskedForFirstThenGoesAsAnAdult() throws Exception {
        ApiStub.start();
        Context context = RuntimeEnvironment.getApplication();
        UserManager.signIn(context, "grab-range-user");
        GrabOrderTest.account12306WithPassenger("range12306", "李雷", "110101199003070038", "2");
        // A day far past the student sale calendar of the API stand-in.
        GrabTicketSubmitOrderEntryInfo entry = GrabOrderTest.entry();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 200);
        // Overwrites the entry's three-day date with one 200 days out, in the same yyyy-MM-dd
        // form.
        entry.setStartDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()));
        GrabTicketSubmitOrderActivity activity = Screens.open(GrabTicketSubmitOrderActivity.class,
                TrainIntents.grabTicketSubmitIntent(context, entry));
        Screens.await(() -> Screens.texts(activity).contains("range12306"));
        GrabOrderTest.pickPassenger(activity, "李雷  成人");
        // Idles so that the notice dialog is shown before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // The student is not on the order while the notice asks: change the day, or buy an adult ticket.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.trip_train_check_student_ticket_buy_range), shadowOf(ask).getMessage().toString());
        // The screen's texts serve as the failure message, so a failure prints what is shown.
        assertFalse(Screens.texts(activity), Screens.texts(activity).contains("李雷"));
        // The negative button is the choice that keeps the day and books the passenger as an
        // adult.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.await(() -> Screens.texts(activity).contains("李雷"));
        assertTrue(Screens.texts(activity).contains("李雷"));
    }
}
