package com.meituan.android.train.ripper.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Type token that lets Gson parse a JSON array as List<String>.
 */
public final class GrabTicketInfoWriteActivity$3 extends TypeToken<List<String>> {
    public final GrabTicketInfoWriteActivity this$0;

    public GrabTicketInfoWriteActivity$3(GrabTicketInfoWriteActivity grabTicketInfoWriteActivity) {
        this.this$0 = grabTicketInfoWriteActivity;
    }
}
