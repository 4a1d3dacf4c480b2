/*
 * Holds per-page settings for seven train pages, each named by one of the string keys below. Three
 * nested holders use those keys: one for timeouts in milliseconds, one for URLs and one for
 * integer source values. Each holder has one field per page and a getter that walks the keys in a
 * fixed chain of TextUtils.equals checks, falling back to its own default when no key matches.
 * Every constructor and getter first asks PatchProxy.isSupport about its hook; when that is true,
 * PatchProxy.accessDispatch runs instead and, where a value is expected, its result is returned.
 */
package com.meituan.android.train.request;

import android.support.annotation.Keep;
import android.support.annotation.StringDef;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Class: 后台配置直连各个页面的配置
 */
@Keep
public final class DirectConnectConfiguration {
    /**
     * 60 * 1000 = 60000 ms, used as the starting value of every DirectConnectExpireTime field and
     * as what getTimeout returns for a key it does not recognise.
     */
    public static final int DEFAULT_TIMEOUT_MILLS = 60 * 1000;

    /**
     * The getters below compare against string literals equal to these keys rather than the
     * constants themselves, so changing a value here without changing the matching literal would
     * send that page to the getter's default.
     */
    public static final String TRAIN_NUMBER_LIST = "TRAIN_NUMBER_LIST";

    public static final String TRAIN_NUMBER_DETAIL = "TRAIN_NUMBER_DETAIL";

    public static final String TRAIN_SUBMIT_ORDER = "TRAIN_SUBMIT_ORDER";

    public static final String TRAIN_PAY_ORDER = "TRAIN_PAY_ORDER";

    public static final String TRAIN_HOLD_SEAT = "TRAIN_HOLD_SEAT";

    public static final String TRAIN_RETURN_TICKET = "TRAIN_RETURN_TICKET";

    public static final String TRAIN_LOGIN_12306 = "TRAIN_LOGIN_12306";
    public static ChangeQuickRedirect changeQuickRedirect;

    @StringDef({
            TRAIN_LOGIN_12306, TRAIN_NUMBER_LIST, TRAIN_NUMBER_DETAIL,
            TRAIN_SUBMIT_ORDER, TRAIN_HOLD_SEAT, TRAIN_PAY_ORDER, TRAIN_RETURN_TICKET
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PAGE {

    }

    /**
     * Per-page timeouts in milliseconds, one public field per page, each starting at
     * DEFAULT_TIMEOUT_MILLS.
     */
    @Keep
    public static class DirectConnectExpireTime {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int trainNumListPage;
        public int trainNumDetailPage;
        public int submitOrderPage;
        public int holdSeatPage;
        public int payOrderPage;
        public int returnTicketPage;
        public int login12306Page;

        public DirectConnectExpireTime() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22f364c06ff6cd5d105e8e8602e34ba2", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22f364c06ff6cd5d105e8e8602e34ba2", new Class[0], Void.TYPE);
                // Returning here skips the assignments below, so a redirected construction leaves
                // every field at Java's initial 0.
                return;
            }
            this.login12306Page = DirectConnectConfiguration.DEFAULT_TIMEOUT_MILLS;
            this.trainNumListPage = DirectConnectConfiguration.DEFAULT_TIMEOUT_MILLS;
            this.trainNumDetailPage = DirectConnectConfiguration.DEFAULT_TIMEOUT_MILLS;
            this.submitOrderPage = DirectConnectConfiguration.DEFAULT_TIMEOUT_MILLS;
            this.holdSeatPage = DirectConnectConfiguration.DEFAULT_TIMEOUT_MILLS;
            this.payOrderPage = DirectConnectConfiguration.DEFAULT_TIMEOUT_MILLS;
            this.returnTicketPage = DirectConnectConfiguration.DEFAULT_TIMEOUT_MILLS;
        }

        /**
         * TextUtils.equals treats a null against a key as unequal, so null or an unknown key falls
         * through to DEFAULT_TIMEOUT_MILLS; for example "TRAIN_HOLD_SEAT" fails the first three
         * checks and returns holdSeatPage.
         */
        public int getTimeout(@PAGE String str) {
            return PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "f7e5e3c2feaa77d51eb47f722ce76909", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "f7e5e3c2feaa77d51eb47f722ce76909", new Class[]{String.class}, Integer.TYPE)).intValue() : TextUtils.equals(str, "TRAIN_NUMBER_LIST") ? this.trainNumListPage : TextUtils.equals(str, "TRAIN_NUMBER_DETAIL") ? this.trainNumDetailPage : TextUtils.equals(str, "TRAIN_SUBMIT_ORDER") ? this.submitOrderPage : TextUtils.equals(str, "TRAIN_HOLD_SEAT") ? this.holdSeatPage : TextUtils.equals(str, "TRAIN_LOGIN_12306") ? this.login12306Page : TextUtils.equals(str, "TRAIN_PAY_ORDER") ? this.payOrderPage : TextUtils.equals(str, "TRAIN_RETURN_TICKET") ? this.returnTicketPage : DirectConnectConfiguration.DEFAULT_TIMEOUT_MILLS;
        }
    }

    /**
     * Per-page URLs, all null until assigned, since the constructor sets nothing.
     */
    @Keep
    public static class DirectConnectUrl {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String trainNumListPageUrl;
        public String trainNumDetailPageUrl;
        public String submitOrderPageUrl;
        public String holdSeatPageUrl;
        public String payOrderPageUrl;
        public String returnTicketPageUrl;
        public String login12306PageUrl;

        public DirectConnectUrl() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc65443365229e4afa4102ee92abe6f5", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc65443365229e4afa4102ee92abe6f5", new Class[0], Void.TYPE);
            }
        }

        /**
         * An unknown or null key yields the empty string, while a known page whose field was never
         * set yields null, so callers have to handle both.
         */
        public String getDirectConnectUrl(@PAGE String str) {
            return PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "9150e942fd2e37adc790ff2e1b46f238", 4611686018427387904L, new Class[]{String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "9150e942fd2e37adc790ff2e1b46f238", new Class[]{String.class}, String.class) : TextUtils.equals(str, "TRAIN_NUMBER_LIST") ? this.trainNumListPageUrl : TextUtils.equals(str, "TRAIN_NUMBER_DETAIL") ? this.trainNumDetailPageUrl : TextUtils.equals(str, "TRAIN_SUBMIT_ORDER") ? this.submitOrderPageUrl : TextUtils.equals(str, "TRAIN_HOLD_SEAT") ? this.holdSeatPageUrl : TextUtils.equals(str, "TRAIN_LOGIN_12306") ? this.login12306PageUrl : TextUtils.equals(str, "TRAIN_PAY_ORDER") ? this.payOrderPageUrl : TextUtils.equals(str, "TRAIN_RETURN_TICKET") ? this.returnTicketPageUrl : "";
        }
    }

    /**
     * Per-page integer values; the no-argument constructor leaves all seven at 0 and the int
     * constructor sets all seven to the same value.
     */
    @Keep
    public static class DirectConnectSource {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int trainNumListPage;
        public int trainNumDetailPage;
        public int submitOrderPage;
        public int holdSeatPage;
        public int payOrderPage;
        public int returnTicketPage;
        public int login12306Page;

        public DirectConnectSource() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35bc57ba1d59910e0319feb7750a70b6", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35bc57ba1d59910e0319feb7750a70b6", new Class[0], Void.TYPE);
            }
        }

        public DirectConnectSource(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d731e068fc1dd07e9fbc90e2f2ed99f8", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d731e068fc1dd07e9fbc90e2f2ed99f8", new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            this.login12306Page = i;
            this.trainNumListPage = i;
            this.trainNumDetailPage = i;
            this.submitOrderPage = i;
            this.holdSeatPage = i;
            this.payOrderPage = i;
            this.returnTicketPage = i;
        }

        /**
         * Same key chain as the other getters; a null or unknown key returns 0, the same as an
         * unset field.
         */
        public int getRequestValue(@PAGE String str) {
            return PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "6759c9d5c195a20f70ca1cf7756a4455", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "6759c9d5c195a20f70ca1cf7756a4455", new Class[]{String.class}, Integer.TYPE)).intValue() : TextUtils.equals(str, "TRAIN_NUMBER_LIST") ? this.trainNumListPage : TextUtils.equals(str, "TRAIN_NUMBER_DETAIL") ? this.trainNumDetailPage : TextUtils.equals(str, "TRAIN_SUBMIT_ORDER") ? this.submitOrderPage : TextUtils.equals(str, "TRAIN_HOLD_SEAT") ? this.holdSeatPage : TextUtils.equals(str, "TRAIN_LOGIN_12306") ? this.login12306Page : TextUtils.equals(str, "TRAIN_PAY_ORDER") ? this.payOrderPage : TextUtils.equals(str, "TRAIN_RETURN_TICKET") ? this.returnTicketPage : 0;
        }

        /**
         * True only when all seven fields equal login12306Page; new DirectConnectSource(3) gives
         * true, and changing any one field afterwards gives false.
         */
        public boolean isAllConfigurationTheSame() {
            return this.login12306Page == this.trainNumListPage && this.login12306Page == this.trainNumDetailPage && this.login12306Page == this.submitOrderPage && this.login12306Page == this.holdSeatPage && this.login12306Page == this.payOrderPage && this.login12306Page == this.returnTicketPage;
        }

        /**
         * True if at least one page holds the value 5, whatever the others hold.
         */
        public boolean isContainsNativeMobileIOS() {
            return this.login12306Page == 5 || this.trainNumListPage == 5 || this.trainNumDetailPage == 5 || this.submitOrderPage == 5 || this.holdSeatPage == 5 || this.payOrderPage == 5 || this.returnTicketPage == 5;
        }

        /**
         * False only when every field is 0, as after the no-argument constructor; any nonzero
         * page, for example payOrderPage = 2, makes it true.
         */
        public boolean isContainsDirectConnect12306() {
            return (this.login12306Page == 0 && this.trainNumListPage == 0 && this.trainNumDetailPage == 0 && this.submitOrderPage == 0 && this.holdSeatPage == 0 && this.payOrderPage == 0 && this.returnTicketPage == 0) ? false : true;
        }
    }
}
