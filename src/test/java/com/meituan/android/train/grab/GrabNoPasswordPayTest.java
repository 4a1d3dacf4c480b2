package com.meituan.android.train.grab;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.CheckBox;

import com.meituan.android.train.R;
import com.meituan.android.train.Screens;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.ripper.activity.grabticket.GrabTicketSubmitOrderActivity;
import com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel.PayModelAuthorizeDialog;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.hotel.android.compat.passport.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GrabNoPasswordPayTest {
    @Before
    public void signIn() {
        ApiStub.start();
        UserManager.signIn(RuntimeEnvironment.getApplication(), "grab-no-password-user");
    }

    private static Fragment authorizeDialog(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag(PayModelAuthorizeDialog.class.getName());
    }

    @Test
    public void aBoundBankCardAsksForTheAgreementAndSigningItClosesTheDialog() throws Exception {
        GrabTicketSubmitOrderActivity activity = Screens.open(GrabTicketSubmitOrderActivity.class,
                TrainIntents.grabTicketSubmitIntent(RuntimeEnvironment.getApplication(), GrabOrderTest.entry()));
        Screens.await(() -> Screens.texts(activity).contains("Pay first, grab at once"));

        // The bank page returns the bound card; the page asks /qiangpiao/getCardInfoDetail about it.
        Intent bound = new Intent().putExtra("resultData", "{\"bankCardID\":\"6222020200112233\"}");
        shadowOf(activity).callOnActivityResult(333, 10, bound);
        shadowOf(Looper.getMainLooper()).idle();
        // Back from the bank page again: the card is bound but the agreement unsigned, so it is asked for.
        shadowOf(activity).callOnActivityResult(333, Activity.RESULT_CANCELED, null);
        Screens.await(() -> authorizeDialog(activity) != null && authorizeDialog(activity).getView() != null);
        String texts = Screens.texts(authorizeDialog(activity).getView());
        assertTrue(texts, texts.contains("Pay grabbed tickets from your bank card"));

        ((CheckBox) authorizeDialog(activity).getView().findViewById(R.id.cb_authorize)).setChecked(true);
        ((Button) authorizeDialog(activity).getView().findViewById(R.id.btn_sure)).performClick();
        // /qiangpiao/agreement/sign-no-password-pay signs it: the dialog closes.
        Screens.await(() -> authorizeDialog(activity) == null);
    }
}
