/*
 * Defines string keys for 12306 login outcomes, the grab-ticket click and the jump to paper
 * tickets. Each key is TicketKeys' canonical name followed directly by a suffix, with no
 * separator. That includes the keys in the nested classes, so every group shares one prefix and
 * keys differ only by suffix.
 */
package com.meituan.android.train.ripper.key;

public final class TicketKeys {

    // 12306登录相关的Key
    public static final class GrabLoginKeys {
        // 12306登录成功
        public static final String KEY_12306_LOGIN_SUCCESSED = TicketKeys.class.getCanonicalName() + "KEY_12306_LOGIN_SUCCESSED";
        // 12306登录失败
        public static final String KEY_12306_LOGIN_FAILED = TicketKeys.class.getCanonicalName() + "KEY_12306_LOGIN_FAILED";
        // 不登录12306
        public static final String KEY_KEY_WITHOUT_12306_LOGIN = TicketKeys.class.getCanonicalName() + "KEY_KEY_WITHOUT_12306_LOGIN";
        // 是否点击抢票
        public static final String KEY_IS_GRAB_TICKET_CLICK = TicketKeys.class.getCanonicalName() + "KEY_IS_GRAB_TICKET_CLICK";
        // 12306登录时选择平台购买
        public static final String KEY_12306_LOGIN_CHOOSE_PLATFORM_BUY = TicketKeys.class.getCanonicalName() + "KEY_12306_LOGIN_CHOOSE_MT_BUY";

    }

    // 跳转到纸质车票
    public static final class PaperTicketKeys {
        public static final String KEY_JUMP_TO_PAPER_TICKET = TicketKeys.class.getCanonicalName() + "KEY_JUMP_TO_PAPER_TICKET";
    }
}
