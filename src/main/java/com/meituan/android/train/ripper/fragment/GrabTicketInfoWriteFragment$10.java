package com.meituan.android.train.ripper.fragment;

import rx.functions.Action1;

/**
 * Any error reaching this handler is dropped. The page state is left as it was.
 */
public final class GrabTicketInfoWriteFragment$10 implements Action1<Throwable> {
    public final GrabTicketInfoWriteFragment fragment;

    public GrabTicketInfoWriteFragment$10(GrabTicketInfoWriteFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Throwable th) {
    }
}
