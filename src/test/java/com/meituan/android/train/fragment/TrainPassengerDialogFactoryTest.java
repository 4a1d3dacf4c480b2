/*
 * Exercises the passenger list dialog that TrainPassengerDialogFactory builds, against ApiStub and
 * with a signed-in user. The list is created through openList. Passengers are added or deleted in
 * CommonInfoEditActivity, and the editor's result is fed back into the list by hand through
 * returnResult. The fields childOf and account12306 must be set before openList runs: they decide
 * whether the order already holds a child ticket and whether the list reads a bound 12306
 * account's passengers. Passengers confirmed with the OK button reach picked through the
 * dialogDataSource listener.
 */
package com.meituan.android.train.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.meituan.android.contacts.activity.CommonInfoEditActivity;
import com.meituan.android.contacts.dialog.CommonInfoDialogListener;
import com.meituan.android.contacts.dialog.CommonInfoListDialog;
import com.meituan.android.train.R;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.hotel.android.compat.passport.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.meituan.android.train.Screens.all;
import static com.meituan.android.train.Screens.click;
import static com.meituan.android.train.Screens.idle;
import static com.meituan.android.train.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order page's passenger list: the user's saved passengers, or the bound 12306 account's, from the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrainPassengerDialogFactoryTest {
    /**
     * An ID number that the editor's check and savePassenger both accept. The first test also uses
     * it to tie the child ticket to the adult.
     */
    private static final String VALID_ID = "11010519491231002X";

    /**
     * Filled by the dialog's listener on OK. It is kept across a second openList in the same test,
     * so the picked passenger's id type name can be read afterwards.
     */
    private final List<TrainPassenger> picked = new ArrayList<>();
    private FragmentActivity host;
    private CommonInfoListDialog<TrainPassenger> list;
    /**
     * When set, openList gives the order a ticket tied to this ID number. Null leaves the order
     * without one.
     */
    private String childOf;
    /**
     * When set, openList reads passengers from this 12306 account and turns isProxy off. Null
     * keeps the user's own saved list.
     */
    private String account12306;

    @Before
    public void setUp() {
        ApiStub.start();
        // Signs in, so UserManager has the user id and token that savePassenger and the list's
        // requests read.
        UserManager.signIn(RuntimeEnvironment.getApplication(), "passenger-test");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void droppingAnAdultWithAChildTicketAsksFirst() {
        TrainPassenger adult = new TrainPassenger("Adult", "1");
        adult.setPassengerName("Li Lei");
        adult.setPassengerIdTypeCode("1");
        adult.setPassengerIdTypeName("ID card");
        adult.setPassengerIdNo(VALID_ID);
        UserManager users = UserManager.getInstance(host);
        // Stores the adult straight through the REST adapter and blocks until it is saved, so the
        // list finds it as soon as it opens.
        TrainRestAdapter.getInstance(host).savePassenger(adult.getPassengerMap(false), users.getUserId(host), users.getToken(host), "test")
                .toBlocking().single();
        childOf = VALID_ID;
        openList();
        waitFor(list.getView(), "Li Lei");
        // The adult starts checked because the order already holds a ticket for the same ID
        // number.
        CheckBox row = all(list.getView(), CheckBox.class).get(0);
        assertTrue(row.isChecked());

        row.performClick();
        // Unchecking an adult who has a child ticket first opens a confirm dialog. The row stays
        // checked until the confirm button is pressed.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertTrue(all(list.getView(), CheckBox.class).get(0).isChecked());
        click(confirm.getWindow().getDecorView(), host.getString(R.string.trip_train_confirm));
        assertFalse(all(list.getView(), CheckBox.class).get(0).isChecked());
    }

    @Test
    public void passengerOfTheBound12306AccountIsAdded() {
        account12306 = "traveller12306";
        openList();
        // The bound account has no passengers, so the empty-list message shows.
        waitFor(list.getView(), host.getString(R.string.trip_hplus_contacts_message_passenger_list_is_empty));
        click(list.getView(), host.getString(R.string.trip_hplus_contacts_add_new_passenger));
        CommonInfoEditActivity editor = openStarted();
        all(editor.getWindow().getDecorView(), EditText.class).get(0).setText("Wei Hua");
        click(editor.getWindow().getDecorView(), editor.getString(R.string.trip_hplus_contacts_passenger_credential_type));
        // Picks the first credential type. The idle runs that click's queued work before the ID
        // number is typed into input 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        all(editor.getWindow().getDecorView(), EditText.class).get(1).setText(VALID_ID);
        click(editor.getWindow().getDecorView(), "保存");
        waitUntilFinished(editor);
        returnResult(editor);
        waitFor(list.getView(), "Wei Hua");
    }

    /** Opens the list as the order page does, with the 12306 account when one is bound. */
    private void openList() {
        TrainPassengerDialogFactory factory = new TrainPassengerDialogFactory(host, () -> { });
        // isProxy is true only when no account is bound, and passengerSource carries the account
        // name.
        factory.isProxy = account12306 == null;
        factory.passengerSource = account12306;
        if (childOf != null) {
            // Marks the childOf ID as already holding a ticket in the order, with passenger type
            // "1".
            factory.indexMap = Collections.singletonMap(childOf, 1);
            factory.passengerContacts = Collections.singletonList(
                    new PassengerContactInfo("Li Lei", "1", "ID card", childOf, "1", "Adult", "1"));
        }
        // returnResult always delivers results under 53, the first of these codes.
        factory.requestCodes = new int[]{53, 54, 55};
        factory.maxCount = 5;
        factory.presenterType = "normal";
        // The listener appends every confirmed passenger to picked.
        factory.dialogDataSource = (CommonInfoDialogListener<TrainPassenger>) picked::addAll;
        list = factory.createDialog();
        // commitNow attaches the dialog at once, so its view exists for the waitFor calls.
        host.getSupportFragmentManager().beginTransaction().add(list, "trainPassenger").commitNow();
    }

    @Test
    public void passengerIsAddedSelectedAndDeleted() {
        openList();
        waitFor(list.getView(), host.getString(R.string.trip_hplus_contacts_message_passenger_list_is_empty));
        click(list.getView(), host.getString(R.string.trip_hplus_contacts_add_new_passenger));
        CommonInfoEditActivity editor = openStarted();
        List<EditText> inputs = all(editor.getWindow().getDecorView(), EditText.class);
        inputs.get(0).setText("Han Meimei");
        click(editor.getWindow().getDecorView(), editor.getString(R.string.trip_hplus_contacts_passenger_credential_type));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        inputs = all(editor.getWindow().getDecorView(), EditText.class);
        // This differs from VALID_ID only in the last character. The editor refuses it with a
        // toast and stays open.
        inputs.get(1).setText("110105194912310021");
        click(editor.getWindow().getDecorView(), "保存");
        assertEquals("身份证号码有误", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        inputs.get(1).setText(VALID_ID);
        click(editor.getWindow().getDecorView(), "保存");
        waitUntilFinished(editor);
        // Passes the editor's result code and intent to the list's onActivityResult, after which
        // the new name appears.
        returnResult(editor);
        waitFor(list.getView(), "Han Meimei");
        CheckBox row = all(list.getView(), CheckBox.class).get(0);
        // A newly added passenger shows up already checked.
        assertTrue(row.isChecked());
        click(list.getView(), host.getString(android.R.string.ok));
        // OK hands the checked passengers to the listener.
        assertEquals(VALID_ID, picked.get(0).getPassengerIdNo());

        // A new dialog is built, and it loads the saved passenger again from ApiStub.
        openList();
        waitFor(list.getView(), "Han Meimei");

        // The row's second line is the id type name, two spaces and the ID number. Clicking it
        // opens the editor for that passenger.
        click(list.getView(), picked.get(0).getPassengerIdTypeName() + "  " + VALID_ID);
        CommonInfoEditActivity edit = openStarted();
        click(edit.getWindow().getDecorView(), edit.getString(R.string.trip_hplus_contacts_delete_passenger_btn_text));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntilFinished(edit);
        returnResult(edit);
        waitFor(list.getView(), host.getString(R.string.trip_hplus_contacts_message_passenger_list_is_empty));
    }

    private CommonInfoEditActivity openStarted() {
        // Idles first, so the click's queued work has started the editor before its intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(CommonInfoEditActivity.class, started).setup().get();
    }

    private void returnResult(CommonInfoEditActivity editor) {
        list.onActivityResult(53, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /**
     * Saving and deleting may take several rounds of queued work before the editor finishes, so it
     * idles up to 100 times. The assertion fails the test if the editor never finishes.
     */
    private static void waitUntilFinished(CommonInfoEditActivity editor) {
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            idle();
        }
        assertTrue(editor.isFinishing());
    }

}
