/*
 * Tests the 12306 account block through a minimal ripper host fragment that serves only that block
 * over one LinearLayout. The block and the host share one RipperModel. The test posts the
 * account-loaded event on that model and taps the block to open the change-account dialog. It then
 * checks that the switch action posts KEY_LOGIN_12306 on the same model, confirms sign-out, and
 * polls until the view model's account name clears. Finally it queries the account endpoint to see
 * the account marked invalid. setUp starts ApiStub and signs a user in so account requests carry a
 * token.
 */
package com.meituan.android.train.ripper.block.common.login12306;

import android.app.AlertDialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.RxRipperBaseDetailContentFragment;
import com.meituan.android.train.request.bean.Account12306Info;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.hotel.android.compat.passport.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.meituan.android.train.Screens.allTexts;
import static com.meituan.android.train.Screens.click;
import static com.meituan.android.train.Screens.idle;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The order page's 12306 account block: switching asks for a 12306 login; signing out goes through the account endpoints. */
@RunWith(RobolectricTestRunner.class)
public class Login12306BlockTest {
    /** The order page's block host, with the 12306 block alone. */
    public static class Host extends RxRipperBaseDetailContentFragment {
        /**
         * Built on the application context because field initializers run before the fragment is
         * attached. It is both the only group and the content view, so the block's view is its
         * first child.
         */
        final LinearLayout group = new LinearLayout(RuntimeEnvironment.getApplication());
        /**
         * createModel returns this same model and the block receives it, so events the test posts
         * reach the block.
         */
        final RipperModel model = new RipperModel();
        /**
         * Assigned in getBlocks and null until then; the test polls its account name.
         */
        Login12306ViewModel viewModel;

        @Override
        public List<Block> getBlocks(ViewGroup viewGroup) {
            viewModel = new Login12306ViewModel(new TrackingUtils.Event("b", "c", "a", ""), new TrackingUtils.Event("b", "c", "a", ""), 0);
            return Collections.singletonList(new Login12306Block(new Login12306Block2(getContext(), viewModel, null), model));
        }

        @Override
        public List<ViewGroup> getGroups() {
            return Collections.singletonList(group);
        }

        @Override
        public RipperModel createModel() {
            return model;
        }

        @Override
        public View createContentView() {
            return group;
        }
    }

    @Before
    public void setUp() {
        ApiStub.start();
        UserManager.signIn(RuntimeEnvironment.getApplication(), "account-test");
    }

    @Test
    public void boundAccountIsSwitchedOrSignedOut() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Host host = new Host();
        // commitNow creates the fragment's view and blocks synchronously, so they exist before the
        // event is posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        // The event's payload is the account name that the dialog later shows.
        RipperEventUtils.postEvent(host.model, TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_DATA_LOADED, "traveller12306");
        idle();

        // The block's view is the group's first child.
        host.group.getChildAt(0).performClick();
        idle();
        // The dialog fragment exists only after the tap and an idle; the cast and getView need it
        // present.
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tag_change_account")).getView();
        assertTrue(allTexts(dialog).contains("traveller12306"));
        List<Object> loginAsked = new ArrayList<>();
        // Registered just before the tap; each event is recorded, so a size of 1 proves exactly
        // one login request.
        RipperEventUtils.registerEvent(host.model, TrainKeys.LoginKeys.KEY_LOGIN_12306, Object.class, loginAsked::add);
        click(dialog, activity.getString(R.string.trip_train_12306_change_account));
        assertTrue(loginAsked.size() == 1);
        click(dialog, activity.getString(R.string.trip_train_quit_account));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Sign-out completes asynchronously, so the loop idles up to 100 rounds; if the name never
        // clears, the assertion below fails instead of the test hanging.
        for (int i = 0; i < 100 && host.viewModel.account.name != null; i++) {
            idle();
        }
        assertNull(host.viewModel.account.name);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("tag_change_account"));
        UserManager users = UserManager.getInstance(activity);
        // Asks the server directly, independent of screen state; toBlocking().single() waits for
        // the one result.
        Account12306Info info = TrainRestAdapter.getInstance(activity).get12306Account(users.getToken(activity), "traveller12306")
                .toBlocking().single();
        assertTrue(info.getAccountList().get(0).isInvalid());
    }

}
