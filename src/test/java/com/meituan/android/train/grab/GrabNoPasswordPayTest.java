/*
 * Robolectric tests of the no-password pay step of a grab-ticket order. Each test signs in against
 * ApiStub, reaches the pay-card list through cardsOffered, taps a row, and drives the hybrid web
 * page that row starts until PayModelAuthorizeDialog appears. The first test goes on through the
 * dialog's checkbox and confirm button to the submitted task; the second only checks that the
 * dialog names where the money is taken from. The entry, the 12306 account and the passenger pick
 * come from GrabOrderTest's helpers, so the account must exist before the order screen opens.
 */
package com.meituan.android.train.grab;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.meituan.android.train.R;
import com.meituan.android.train.Screens;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.ripper.activity.grabticket.GrabTicketSubmitOrderActivity;
import com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel.PayModelAuthorizeDialog;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.trafficayers.webview.TrafficHybridWebActivity;
import com.meituan.hotel.android.compat.passport.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GrabNoPasswordPayTest {
    /**
     * Runs before every test, so each test starts with ApiStub started and this user signed in; a
     * test may sign in again as another user, as the second test does.
     */
    @Before
    public void signIn() {
        ApiStub.start();
        UserManager.signIn(RuntimeEnvironment.getApplication(), "grab-no-password-user");
    }

    /**
     * Looks the dialog up by a tag equal to its class name and returns null while none is
     * attached, which the awaits below use to tell a shown dialog from a closed one.
     */
    private static Fragment authorizeDialog(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag(PayModelAuthorizeDialog.class.getName());
    }

    /** The order of the user's 12306 account with a passenger and a phone, grab first: the no-password pay cards are offered. */
    private static GrabTicketSubmitOrderActivity cardsOffered(String account) throws Exception {
        // The account and passenger are created before the screen opens, so that its load can find
        // them; the await below waits until the account name is shown.
        GrabOrderTest.account12306WithPassenger(account, "韩梅梅", "11010519491231002X", "1");
        GrabTicketSubmitOrderActivity activity = Screens.open(GrabTicketSubmitOrderActivity.class,
                TrainIntents.grabTicketSubmitIntent(RuntimeEnvironment.getApplication(), GrabOrderTest.entry()));
        Screens.await(() -> Screens.texts(activity).contains(account));
        // The list labels a passenger with the name, two spaces and the ticket type.
        GrabOrderTest.pickPassenger(activity, "韩梅梅  成人");
        ((EditText) activity.findViewById(R.id.contact_edit)).setText("13800138000");
        activity.findViewById(R.id.start_grab_ticket).performClick();
        // Idling runs the work the click posted, so the card list fragment is attached before the
        // caller looks it up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theBankPageBindsACardTheAgreementIsSignedAndTheTaskGoesOut() throws Exception {
        GrabTicketSubmitOrderActivity activity = cardsOffered("nopass12306");
        // The cards come with the footer that goes on without one.
        View cards = activity.getSupportFragmentManager().findFragmentByTag("grab_submit_card_list").getView();
        assertEquals(activity.getString(R.string.trip_train_grab_submit_card_no_use_no_pass),
                Screens.texts(cards.findViewById(R.id.trip_train_grab_submit_card_tv_no_use_no_pass)).trim());
        ListView list = Screens.list(cards);
        // The clicked position counts header views, so the first real row is taken: with one
        // header, child index 1 at position 1.
        list.performItemClick(list.getChildAt(list.getHeaderViewsCount()), list.getHeaderViewsCount(), 0);

        // The bank page binds a card and hands it back; /qiangpiao/getCardInfoDetail keeps it, and the agreement is asked for.
        Intent bank = Screens.started(activity);
        // The page is built from a copy of the started intent, which leaves the original untouched
        // for receiveResult to pair the result with its request.
        TrafficHybridWebActivity page = Robolectric.buildActivity(TrafficHybridWebActivity.class, new Intent(bank)).setup().get();
        // The page finishes itself once it has set its result, and only then are its result code
        // and intent read.
        Screens.await(page::isFinishing);
        // Robolectric does not pass results between activities that were built separately, so the
        // page's result is delivered to the order activity by hand.
        shadowOf(activity).receiveResult(bank, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // Both the fragment and its view are awaited, because the view is read straight after.
        Screens.await(() -> authorizeDialog(activity) != null && authorizeDialog(activity).getView() != null);
        String texts = Screens.texts(authorizeDialog(activity).getView());
        assertTrue(texts, texts.contains("抢到票后从银行卡自动扣款"));

        // Its box unticked, 确定 is disabled: a tap signs nothing and the task stays.
        Button sure = authorizeDialog(activity).getView().findViewById(R.id.btn_sure);
        assertFalse(sure.isEnabled());
        Screens.touch(sure);
        // An event that must not happen can't be awaited, so the looper is idled a fixed 30 times
        // to give any sign request time to land before the check.
        for (int i = 0; i < 30; i++) {
            Screens.idle();
        }
        // The dialog is still attached and no activity was started: the unticked tap neither
        // closed it nor submitted the task.
        assertTrue(authorizeDialog(activity) != null && shadowOf(activity).peekNextStartedActivity() == null);

        // Ticked, 确定 is enabled; /qiangpiao/agreement/sign-no-password-pay signs it: the dialog closes and the task is submitted.
        Screens.touch(authorizeDialog(activity).getView().findViewById(R.id.cb_authorize));
        // The Button found earlier is reused, so ticking the box must enable that same view.
        assertTrue(sure.isEnabled());
        Screens.touch(sure);
        Screens.await(() -> authorizeDialog(activity) == null && shadowOf(activity).peekNextStartedActivity() != null);
        // The url parameter of the started intent carries qorderId=, which shows that a task was
        // created and its id handed to the next page.
        assertTrue(Screens.started(activity).getData().getQueryParameter("url").contains("qorderId="));
    }

    @Test
    public void theWeChatPageBindsTheAccountByItsBroadcastAndTheAgreementIsAsked() throws Exception {
        // Signs in again after the @Before sign-in, as a user whose rows list the bank option
        // first and this one second.
        UserManager.signIn(RuntimeEnvironment.getApplication(), "grab-wechat-user");
        GrabTicketSubmitOrderActivity activity = cardsOffered("wechat12306");
        // A new user's rows: 开通银行卡自动扣款, then 开通微信自动扣款.
        ListView list = Screens.list(activity.getSupportFragmentManager().findFragmentByTag("grab_submit_card_list").getView());
        // Header count plus one is the second row.
        list.performItemClick(list.getChildAt(list.getHeaderViewsCount() + 1), list.getHeaderViewsCount() + 1, 0);
        // The WeChat page, opened with no result awaited, sends train:TTK_Bind_Weixin_Result and closes; the order takes the account.
        TrafficHybridWebActivity page = Robolectric.buildActivity(TrafficHybridWebActivity.class, new Intent(Screens.started(activity))).setup().get();
        Screens.await(page::isFinishing);
        Screens.await(() -> authorizeDialog(activity) != null && authorizeDialog(activity).getView() != null);
        String texts = Screens.texts(authorizeDialog(activity).getView());
        assertTrue(texts, texts.contains("抢到票后从微信自动扣款"));
    }
}
