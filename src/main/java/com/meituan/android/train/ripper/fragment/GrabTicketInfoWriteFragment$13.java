package com.meituan.android.train.ripper.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing keeps List<String> at runtime so Gson can read a string array.
 */
public final class GrabTicketInfoWriteFragment$13 extends TypeToken<List<String>> {
    public final GrabTicketInfoWriteFragment fragment;

    public GrabTicketInfoWriteFragment$13(GrabTicketInfoWriteFragment fragment) {
        this.fragment = fragment;
    }
}
