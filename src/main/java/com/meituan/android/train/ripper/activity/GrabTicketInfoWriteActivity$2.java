package com.meituan.android.train.ripper.activity;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainInfo;

import java.util.List;

/**
 * Subclassing TypeToken keeps the element type at runtime, so Gson parses a JSON array into
 * GrabTicketTrainInfo objects.
 */
public final class GrabTicketInfoWriteActivity$2 extends TypeToken<List<GrabTicketTrainInfo>> {
    public final GrabTicketInfoWriteActivity this$0;

    public GrabTicketInfoWriteActivity$2(GrabTicketInfoWriteActivity grabTicketInfoWriteActivity) {
        this.this$0 = grabTicketInfoWriteActivity;
    }
}
