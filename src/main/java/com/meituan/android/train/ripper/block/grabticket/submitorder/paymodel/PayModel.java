package com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel;

import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the pay model cell of the grab-ticket order: which grab modes the order allows, the one
 * chosen, and the order info that decides them.
 */
public class PayModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean canSupportAgent;
    public boolean pay12306;
    public List<GrabTicketGetSubmitOrderInfo.PayChannelBean> payChannels;
    /** Grab-first until the order info names another default; never null, the cell reads its label. */
    public GrabMode selectedMode = GrabMode.GRAB_FIRST;
    public PayModelMode payModelMode;

    /** How a grabbed ticket is paid; type and value are the pay channel type that offers it. */
    public enum GrabMode {
        GRAB_FIRST(1),
        PAY_FIRST(2),
        AUTO_PAY_FIRST(3);

        public final int type;
        public final int value;
        public final int payType;
        /** The label of the pay channel of this type, set when the order info loads. */
        public String text;

        GrabMode(int type) {
            this.type = type;
            this.value = type;
            this.payType = type;
        }
    }

    /** The mode of the first pay channel the order info lists, or grab-first when it lists none. */
    public GrabMode getDefaultMode() {
        if (payChannels != null) {
            for (GrabTicketGetSubmitOrderInfo.PayChannelBean bean : payChannels) {
                for (GrabMode mode : GrabMode.values()) {
                    if (bean != null && bean.getType() == mode.type) {
                        return mode;
                    }
                }
            }
        }
        return GrabMode.GRAB_FIRST;
    }

    /** The pay channels of the given mode's type, in the order info's order. */
    public List<GrabTicketGetSubmitOrderInfo.PayChannelBean> channelsFor(GrabMode mode) {
        List<GrabTicketGetSubmitOrderInfo.PayChannelBean> channels = new ArrayList<>();
        if (payChannels != null) {
            for (GrabTicketGetSubmitOrderInfo.PayChannelBean bean : payChannels) {
                if (bean != null && bean.getType() == mode.type) {
                    channels.add(bean);
                }
            }
        }
        return channels;
    }

    /** Which grab modes the order offers. */
    public enum PayModelMode {
        ALL,
        ONLY_GRAB_FIRST,
        ONLY_PAY_FIRST
    }
}
