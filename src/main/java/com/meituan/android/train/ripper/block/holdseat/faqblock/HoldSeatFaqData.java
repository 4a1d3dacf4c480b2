/*
 * Holds the mutable data one HoldSeatFaqBlock2 draws: the order status code, the latest order info
 * and polling status, and the FAQ title, link and question list. HoldSeatFaqBlock2.convert writes
 * it, and bindView and the click listeners read it.
 */
package com.meituan.android.train.ripper.block.holdseat.faqblock;

import com.meituan.android.train.base.ripper.block.Holder;
import com.meituan.android.train.request.bean.HoldSeatOrderInfo;
import com.meituan.android.train.request.bean.HoldSeatPollingStatus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class HoldSeatFaqData extends Holder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private; written from order info and from polling status alike, and whichever
     * arrived last wins.
     */
    String orderStatusCode;
    HoldSeatOrderInfo orderInfo;
    HoldSeatPollingStatus pollingStatus;

    public String faqTitle;
    public String moreQuestionTitle;
    public String moreQuestionUrl;
    /**
     * Defaults to false, so the FAQ area stays hidden until a non-empty question list arrives.
     */
    public boolean hasQuestions;
    public List<HoldSeatOrderInfo.Question> questions;

    public HoldSeatFaqData(HoldSeatOrderInfo holdSeatOrderInfo, HoldSeatPollingStatus holdSeatPollingStatus) {
        if (PatchProxy.isSupport(new Object[]{null, null}, this, changeQuickRedirect, false, "bc232f7d5a32204bad0e125974d2c021", 6917529027641081856L, new Class[]{HoldSeatOrderInfo.class, HoldSeatPollingStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{null, null}, this, changeQuickRedirect, false, "bc232f7d5a32204bad0e125974d2c021", new Class[]{HoldSeatOrderInfo.class, HoldSeatPollingStatus.class}, Void.TYPE);
            return;
        }
        // Starts empty rather than null; it matches none of the codes bindView accepts, so the
        // block stays hidden until a code is set.
        this.orderStatusCode = "";
        this.orderInfo = holdSeatOrderInfo;
        this.pollingStatus = holdSeatPollingStatus;
    }
}
