package com.meituan.android.train.grab;

import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.ripper.activity.GrabTicketRcmdActivity;
import com.meituan.android.train.ripper.block.grabticketinfowrite.infowrite.GrabTicketInfoWriteBlock2;
import com.meituan.hotel.android.compat.passport.UserManager;

import android.content.Intent;
import android.os.Looper;

import com.meituan.android.train.R;
import com.meituan.android.train.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GrabRecommendTest {
    @Before
    public void signIn() {
        ApiStub.start();
        UserManager.signIn(RuntimeEnvironment.getApplication(), "grab-rcmd-user");
    }

    @Test
    public void recommendsTrainsWithTheirSuccessRateAndTakesTheChosenOnesToTheOrder() throws Exception {
        GrabTicketInfoWriteBlock2 form = new GrabTicketInfoWriteBlock2();
        form.filterText = "30%";
        form.errorMessage = "Low chance";
        form.maxRequestCount = 5;
        GrabTicketRcmdActivity activity = Screens.open(GrabTicketRcmdActivity.class, Screens.link(
                GrabTicketRcmdActivity.buildIntent(RuntimeEnvironment.getApplication(), GrabOrderTest.entry(), form)));
        // Trains from /qiangpiao/option/recommend, with their rate from /qiangpiao/getSuccessRate.
        Screens.await(() -> Screens.texts(activity).contains("G101"));
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("Low chance\n"));
        assertTrue(texts, texts.contains("北京南\nG101\n"));
        assertTrue(texts, texts.contains("座席\n商务座\n"));

        activity.findViewById(R.id.btn_one_key_to_choose).performClick();
        activity.findViewById(R.id.btn_grab_ticket_rcmd_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent order = Screens.started(activity);
        assertEquals("/train/grab_ticket/submit_order", order.getData().getPath());
        String param = order.getData().getQueryParameter("param");
        assertTrue(param, param.contains("\"train_code\":\"G1\"") && param.contains("\"train_code\":\"G101\""));
        assertTrue(param, param.contains("\"highPriceSeatType\":\"商务座\""));
    }
}
