package com.meituan.android.train.ripper.activity;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainInfo;

import java.util.List;

/**
 * Subclassing TypeToken keeps the element type at runtime, so Gson parses a JSON array into
 * GrabTicketTrainInfo objects.
 */
public final class GrabTicketTrainListActivity$3 extends TypeToken<List<GrabTicketTrainInfo>> {
    public final GrabTicketTrainListActivity this$0;

    public GrabTicketTrainListActivity$3(GrabTicketTrainListActivity grabTicketTrainListActivity) {
        this.this$0 = grabTicketTrainListActivity;
    }
}
