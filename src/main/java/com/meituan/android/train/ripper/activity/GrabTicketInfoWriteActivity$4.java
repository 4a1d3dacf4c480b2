package com.meituan.android.train.ripper.activity;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.train.request.bean.grabticket.GrabTicketSeatInfo;

import java.util.List;

/**
 * Subclassing TypeToken keeps List<GrabTicketSeatInfo> at runtime, so Gson builds seat objects
 * rather than generic maps.
 */
public final class GrabTicketInfoWriteActivity$4 extends TypeToken<List<GrabTicketSeatInfo>> {
    public final GrabTicketInfoWriteActivity this$0;

    public GrabTicketInfoWriteActivity$4(GrabTicketInfoWriteActivity grabTicketInfoWriteActivity) {
        this.this$0 = grabTicketInfoWriteActivity;
    }
}
