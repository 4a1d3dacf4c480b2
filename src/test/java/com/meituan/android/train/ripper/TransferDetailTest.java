package com.meituan.android.train.ripper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.nethawk.bean.TransferTripShowVO;
import com.meituan.android.train.ripper.activity.TrainListDetailTransferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.meituan.android.train.ripper.TrainDetailTest.DATE;
import static com.meituan.android.train.ripper.TrainDetailTest.await;
import static com.meituan.android.train.ripper.TrainDetailTest.texts;
import static org.junit.Assert.assertTrue;

/** The transfer trip detail (train/transfer/train_detail) opened as the transfer list opens it: both legs with
 * their times and stations, the change time, and each leg's seats with price and tickets left. */
@RunWith(RobolectricTestRunner.class)
public class TransferDetailTest {
    /** The first two-leg trip the API stand-in's transfer list gives between the stations. */
    static String firstTrip(String from, String to) throws Exception {
        URL url = new URL(ApiStub.start() + "/api/trade/transfer-trip/show?fromStationTelecode=" + from
                + "&toStationTelecode=" + to + "&startDate=" + DATE);
        try (InputStream in = url.openStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return answer.getAsJsonArray("data").get(0).toString();
        }
    }

    @Test
    public void showsBothLegsWithTheirSeats() throws Exception {
        // As the transfer list passes it on: the trip with each leg's seats to show.
        TransferTripShowBean bean = new Gson().fromJson(firstTrip("VNP", "HGH"), TransferTripShowVO.class).convert();
        bean.resetDisplaySeats();
        String trip = new Gson().toJson(bean);
        Uri link = Uri.parse("ishopapp://www.shopapp.example/train/transfer/train_detail").buildUpon()
                .appendQueryParameter("startdate", DATE)
                .appendQueryParameter("fromname", "北京南").appendQueryParameter("fromcode", "VNP")
                .appendQueryParameter("toname", "杭州东").appendQueryParameter("tocode", "HGH")
                .appendQueryParameter("KEY_SUBMIT_INIT_DATA_SWITCH", "{\"allowSelfAgentReceiveOrder\":true}")
                .appendQueryParameter("transfer-trip", "{\"action\":2,\"remind\":\"Leave enough time to change trains.\"}")
                .appendQueryParameter("transfers", trip)
                .appendQueryParameter("submit_order_config_strategy", "0").build();
        TrainListDetailTransferActivity screen = Robolectric.buildActivity(TrainListDetailTransferActivity.class,
                new Intent(Intent.ACTION_VIEW, link).setClass(RuntimeEnvironment.getApplication(), TrainListDetailTransferActivity.class))
                .setup().get();
        View root = screen.getWindow().getDecorView();
        await(() -> texts(root).contains("二等座"));
        String shown = texts(root).replaceAll("\n+", "\n");
        assertTrue(shown, shown.contains("G1\n09:00\n13:28\n4:28\n北京南\n上海虹桥\nChange trains, 1小时32分"));
        assertTrue(shown, shown.contains("G7301\n15:00\n16:02\n1:02\n上海虹桥\n杭州东\n"));
        // The first leg's seats, first class sold out; then the second leg's.
        assertTrue(shown, shown.contains("商务座\n¥1924.5\n5张\n一等座\n¥975.5\n无票\n二等座\n¥606.5\n120张\n"
                + "一等座\n¥117.5\n8张\n二等座\n¥73\n60张\n"));
        assertTrue(shown, shown.endsWith("Leave enough time to change trains.\n"));
    }
}
