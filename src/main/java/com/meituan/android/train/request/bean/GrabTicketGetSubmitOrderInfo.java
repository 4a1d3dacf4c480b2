/*
 * Holds the data for the grab-ticket order submission page, and is filled by Gson reflection from
 * the response's data object. Its contents cover the 12306 booking window strings, account
 * prefill, the voucher and insurance lists, agent flags, the speed-up pack configuration, levels
 * and items, and the no-password payment details, each structured part in a nested static class.
 * Gson matches each field by its own name, or by its @SerializedName key, to a JSON key, and @Keep
 * stops those names from being shrunk away. Every class here is Serializable, so Java
 * serialization of the tree also needs each list's element type to be Serializable. Every
 * constructor, and two setters, first ask PatchProxy whether a replacement is installed and
 * dispatch to it if so.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class GrabTicketGetSubmitOrderInfo implements Serializable {
    /**
     * Static hook passed to PatchProxy.isSupport and accessDispatch. Being static, it is skipped
     * by Java serialization and by Gson's default field rules.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null when the JSON has no speedUpPackConfig object, so null-check it before reading
     * canSupportBuy.
     */
    private SpeedUpPackConfig speedUpPackConfig; //抢票加速包配置信息

    /**
     * Gson can build the object through this no-argument constructor. When PatchProxy.isSupport
     * reports a replacement, accessDispatch runs it. Otherwise the body does nothing, and every
     * field keeps its Java default (null, false or 0) until Gson or a setter fills it.
     */
    public GrabTicketGetSubmitOrderInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3e06fb3a58767bff45f7b18d4b4e435",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "c3e06fb3a58767bff45f7b18d4b4e435", new Class[0], void.class);
        }
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getSpeedUpPackLevels.
     */
    public void setSpeedUpPackLevels(List<SpeedUpPackLevel> speedUpPackLevels) {
        this.speedUpPackLevels = speedUpPackLevels;
    }

    public void setSpeedUpPackItems(List<SpeedUpPackItem> speedUpPackItems) {
        this.speedUpPackItems = speedUpPackItems;
    }

    public void setSpeedUpPackConfig(SpeedUpPackConfig speedUpPackConfig) {
        this.speedUpPackConfig = speedUpPackConfig;
    }

    /**
     * Returns the stored reference itself, or null when the JSON had no speedUpPackLevels key.
     */
    public List<SpeedUpPackLevel> getSpeedUpPackLevels() {
        return speedUpPackLevels;
    }

    public List<SpeedUpPackItem> getSpeedUpPackItems() {
        return speedUpPackItems;
    }

    public SpeedUpPackConfig getSpeedUpPackConfig() {
        return speedUpPackConfig;
    }

    /**
     * One speed-up level with a begin..end integer range. Nothing here checks that begin <= end or
     * says whether end is inclusive; that is left to whoever reads the values.
     */
    @Keep
    public static class SpeedUpPackLevel implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int levelId; //抢票加速包之 加速等级匹配id
        private String name; //抢票加速包之 加速等级级别名称
        private int begin; //抢票加速包之 区间开始
        private int end; //抢票加速包之 区间结束

        public SpeedUpPackLevel() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "bf492521bdf6213f4a2f5a0afa2ef454", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "bf492521bdf6213f4a2f5a0afa2ef454", new Class[0], void.class);
            }
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setBegin(int begin) {
            this.begin = begin;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public int getLevelId() {
            return levelId;
        }

        public String getName() {
            return name;
        }

        public int getBegin() {
            return begin;
        }

        public int getEnd() {
            return end;
        }
    }

    /**
     * One purchasable speed-up option. Unlike its siblings, its id setter goes through PatchProxy.
     */
    @Keep
    public static class SpeedUpPackItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A long, so ids above the int limit of 2147483647 still fit.
         */
        private long packItemId; //抢票加速包之 加速方案序号
        private int packTypeCode; //抢票加速包之 加速方案类型代码
        private String packTypeName; //抢票加速包之 加速方案名称
        private int packNum; //抢票加速包之 加速方案数量

        public SpeedUpPackItem() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "f01bcd9a68d199c95aa38799ad377c62", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "f01bcd9a68d199c95aa38799ad377c62", new Class[0], void.class);
            }
        }

        /**
         * The id is boxed into a Long for the argument array. The field is assigned only in the
         * else branch, so when a patch is dispatched the field changes only if that patch sets it.
         */
        public void setPackItemId(long packItemId) {
            if (PatchProxy.isSupport(new Object[]{new Long(packItemId)}, this, changeQuickRedirect, false,
                    "dcbeb4c1b0b41407791a695cded220c3", 4611686018427387904L, new Class[]{long.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{new Long(packItemId)}, this, changeQuickRedirect, false,
                        "dcbeb4c1b0b41407791a695cded220c3", new Class[]{long.class}, void.class);
            } else {
                this.packItemId = packItemId;
            }
        }

        public void setPackTypeCode(int packTypeCode) {
            this.packTypeCode = packTypeCode;
        }

        public void setPackTypeName(String packTypeName) {
            this.packTypeName = packTypeName;
        }

        public void setPackNum(int packNum) {
            this.packNum = packNum;
        }

        public long getPackItemId() {
            return packItemId;
        }

        public int getPackTypeCode() {
            return packTypeCode;
        }

        public String getPackTypeName() {
            return packTypeName;
        }

        public int getPackNum() {
            return packNum;
        }
    }

    /**
     * Purchase settings for the speed-up pack: whether it can be bought, display tips and tag, and
     * the unit price.
     */
    @Keep
    public static class SpeedUpPackConfig implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * A missing key leaves this false, the same as an explicit false.
         */
        private boolean canSupportBuy; //是否支持购买抢票加速包 为false 则不需要显示
        private String tips; //抢票加速包tips
        private String tag; //抢票加速包tag
        /**
         * Held as a double, so 3 * 0.1 gives 0.30000000000000004. Round before showing or
         * comparing totals.
         */
        private double unitPrice; //抢票加速包单价

        public SpeedUpPackConfig() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "543d9fa00409e87a7d3bb47fbe6706d2", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "543d9fa00409e87a7d3bb47fbe6706d2", new Class[0], void.class);
            }
        }

        public void setCanSupportBuy(boolean canSupportBuy) {
            this.canSupportBuy = canSupportBuy;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Like setPackItemId, the price is boxed into a Double for PatchProxy, and the field is
         * written only when no patch is dispatched.
         */
        public void setUnitPrice(double unitPrice) {
            if (PatchProxy.isSupport(new Object[]{new Double(unitPrice)}, this, changeQuickRedirect, false,
                    "35e3ad238049047ef71ced52763983db", 4611686018427387904L, new Class[]{double.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{new Double(unitPrice)}, this, changeQuickRedirect, false,
                        "35e3ad238049047ef71ced52763983db", new Class[]{double.class}, void.class);
            } else {
                this.unitPrice = unitPrice;
            }
        }

        public boolean isCanSupportBuy() {
            return canSupportBuy;
        }

        public String getTips() {
            return tips;
        }

        public String getTag() {
            return tag;
        }

        public double getUnitPrice() {
            return unitPrice;
        }
    }

    /**
     * These are declared below the nested classes, but Gson matches by name, not position, so the
     * keys read are speedUpPackLevels and speedUpPackItems.
     */
    private List<SpeedUpPackLevel> speedUpPackLevels; //抢票加速包之 加速等级
    private List<SpeedUpPackItem> speedUpPackItems; //抢票加速包之 支持的方案

    /**
     * Filled from JSON key vouchers. Renaming the field keeps that mapping, but changing the
     * annotation value changes which key is read.
     */
    @SerializedName("vouchers")
    private List<TrainVoucherResult> voucherResultList;

    public SubmitOrderCopyWriting getSubmitOrderCopyWriting() {
        return submitOrderCopyWriting;
    }

    /**
     * This class gives no setter for it, so only Gson's reflective filling sets it.
     */
    private SubmitOrderCopyWriting submitOrderCopyWriting;

    public boolean getAllowSelfAgentReceiveOrder() {
        return allowSelfAgentReceiveOrder;
    }

    /**
     * Defaults to false when the key is missing. The same holds for canSupportAgent and
     * canBuyInsurance below.
     */
    private boolean allowSelfAgentReceiveOrder;

    public boolean isCanSupportAgent() {
        return canSupportAgent;
    }

    private boolean canSupportAgent;

    @SerializedName("mobilePhoneNumber")
    private String mobilePhoneNumber;
    /**
     * The JSON key is spelled canSupportMutliID while the field is canSupportMultiID. The
     * annotation links them, so the key string must match the response's spelling exactly.
     */
    @SerializedName("canSupportMutliID")
    private boolean canSupportMultiID;
    /**
     * Filled from key insuranceInfos. The getter returns this list reference, or null when the key
     * is missing.
     */
    @SerializedName("insuranceInfos")
    private List<TrainInsuranceInfo> insuranceInfoList;

    public boolean isCanSupportMultiID() {
        return canSupportMultiID;
    }

    public boolean isCanBuyInsurance() {
        return canBuyInsurance;
    }

    private boolean canBuyInsurance;
    /**
     * The 12306 times are kept as raw strings, and no parsing or format check happens here.
     */
    private String book12306StartTime;//12306预订开始时间
    private String book12306EndTime;//12306预订结束时间
    //账户预填字段
    private String account12306;
    //学生票日历信息
    private TrainFrontDataBean.CalendarInfosBean studentCalendarInfos;
    //是否使用12306支付
    private boolean pay12306;
    //免密支付信息
    private NoPassPayMsgBean noPassPayMsg;
    //支持的支付方式
    private List<PayChannelBean> payChannel;


    public String getAccount12306() {
        return account12306;
    }

    public List<TrainInsuranceInfo> getInsuranceInfoList() {
        return insuranceInfoList;
    }

    public List<TrainVoucherResult> getVoucherResultList() {
        return voucherResultList;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public String getBook12306StartTime() {
        return book12306StartTime;
    }

    public String getBook12306EndTime() {
        return book12306EndTime;
    }

    public void setAccount12306(String account12306) {
        this.account12306 = account12306;
    }

    public TrainFrontDataBean.CalendarInfosBean getStudentCalendarInfos() {
        return studentCalendarInfos;
    }

    public void setStudentCalendarInfos(TrainFrontDataBean.CalendarInfosBean studentCalendarInfos) {
        this.studentCalendarInfos = studentCalendarInfos;
    }

    public boolean isPay12306() {
        return pay12306;
    }

    public void setPay12306(boolean pay12306) {
        this.pay12306 = pay12306;
    }

    public NoPassPayMsgBean getNoPassPayMsg() {
        return noPassPayMsg;
    }

    public void setNoPassPayMsg(NoPassPayMsgBean noPassPayMsg) {
        this.noPassPayMsg = noPassPayMsg;
    }

    public List<PayChannelBean> getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(List<PayChannelBean> payChannel) {
        this.payChannel = payChannel;
    }

    /**
     * Groups the no-password payment options. It holds the enabled channel codes, per-card
     * entries, agreement title, item and urls, and a separate prompt and jump url for WeChat and
     * for bank card.
     */
    @Keep
    public static class NoPassPayMsgBean implements Serializable {
        /**
         * These are compile-time constants that Java inlines into callers, so changing a value
         * means recompiling every class that uses it. Nothing in this class reads them.
         */
        public static final int NO_PASS_CHANNEL_CARDS = 1;  //1 银行卡
        public static final int NO_PASS_CHANNEL_WX = 2;    //2 微信
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Elements are boxed Integers. For example, list.contains(NO_PASS_CHANNEL_WX) autoboxes 2
         * and matches an element equal to 2.
         */
        private List<Integer> noPassPayChannel;  //银行卡 微信
        private List<NoPassPayListBean> noPassPayList;
        private String noPassPayCommentsUrl;
        private String payAgreementUrl;

        private String agreementTitle;
        private String agreementItem;
        private String wxAgreementMsg;//微信支付提示语
        private String bankAgreementMsg;//银行支付提示语
        private String wxJumpUrl;
        private String bankJumpUrl;

        /**
         * Defaults to false when the key is missing.
         */
        private boolean signAgreement;

        public NoPassPayMsgBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "e5240280bd341154ee1148a7cf0e06fc", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "e5240280bd341154ee1148a7cf0e06fc", new Class[0], void.class);
            }
        }

        public boolean isSignAgreement() {
            return signAgreement;
        }

        public void setSignAgreement(boolean signAgreement) {
            this.signAgreement = signAgreement;
        }

        public String getNoPassPayCommentsUrl() {
            return noPassPayCommentsUrl;
        }

        public void setNoPassPayCommentsUrl(String noPassPayCommentsUrl) {
            this.noPassPayCommentsUrl = noPassPayCommentsUrl;
        }

        public String getPayAgreementUrl() {
            return payAgreementUrl;
        }

        public void setPayAgreementUrl(String payAgreementUrl) {
            this.payAgreementUrl = payAgreementUrl;
        }

        public String getAgreementTitle() {
            return agreementTitle;
        }

        public void setAgreementTitle(String agreementTitle) {
            this.agreementTitle = agreementTitle;
        }

        public String getAgreementItem() {
            return agreementItem;
        }

        public void setAgreementItem(String agreementItem) {
            this.agreementItem = agreementItem;
        }

        public String getWxAgreementMsg() {
            return wxAgreementMsg;
        }

        public void setWxAgreementMsg(String wxAgreementMsg) {
            this.wxAgreementMsg = wxAgreementMsg;
        }

        public String getBankAgreementMsg() {
            return bankAgreementMsg;
        }

        public void setBankAgreementMsg(String bankAgreementMsg) {
            this.bankAgreementMsg = bankAgreementMsg;
        }

        public String getWxJumpUrl() {
            return wxJumpUrl;
        }

        public void setWxJumpUrl(String wxJumpUrl) {
            this.wxJumpUrl = wxJumpUrl;
        }

        public String getBankJumpUrl() {
            return bankJumpUrl;
        }

        public void setBankJumpUrl(String bankJumpUrl) {
            this.bankJumpUrl = bankJumpUrl;
        }

        public List<Integer> getNoPassPayChannel() {
            return noPassPayChannel;
        }

        public void setNoPassPayChannel(List<Integer> noPassPayChannel) {
            this.noPassPayChannel = noPassPayChannel;
        }

        public List<NoPassPayListBean> getNoPassPayList() {
            return noPassPayList;
        }

        public void setNoPassPayList(List<NoPassPayListBean> noPassPayList) {
            this.noPassPayList = noPassPayList;
        }

        /**
         * One entry of noPassPayList. It carries its own noPassPayChannel int, so any filtering by
         * channel is done by whoever reads the list.
         */
        @Keep
        public static class NoPassPayListBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private int noPassPayChannel;
            private String tab;
            private String tabRemark;
            private String cardId;


            private int type;

            public NoPassPayListBean() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "1f811a886e02324afb9ff0f9ff312da1", 6917529027641081856L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "1f811a886e02324afb9ff0f9ff312da1", new Class[0], void.class);
                }
            }

            public int getNoPassPayChannel() {
                return noPassPayChannel;
            }

            public void setNoPassPayChannel(int noPassPayChannel) {
                this.noPassPayChannel = noPassPayChannel;
            }

            public String getTab() {
                return tab;
            }

            public void setTab(String tab) {
                this.tab = tab;
            }

            public String getTabRemark() {
                return tabRemark;
            }

            public void setTabRemark(String tabRemark) {
                this.tabRemark = tabRemark;
            }

            public String getCardId() {
                return cardId;
            }

            public void setCardId(String cardId) {
                this.cardId = cardId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }

    /**
     * One entry of payChannel. It repeats type, noPassPayChannel, tab, tabRemark and cardId from
     * NoPassPayListBean, and adds msg and isNoPassPay.
     */
    @Keep
    public static class PayChannelBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;


        private int type;
        private int noPassPayChannel;
        private String tab;
        private String tabRemark;
        private String msg;

        private String cardId;
        /**
         * A public field with no getter or setter, read and written directly. Gson fills it from
         * key isNoPassPay, and it defaults to false.
         */
        public boolean isNoPassPay;

        public PayChannelBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "bf4e678b00ac9b4495ed73eb151a513c", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "bf4e678b00ac9b4495ed73eb151a513c", new Class[0], void.class);
            }
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getNoPassPayChannel() {
            return noPassPayChannel;
        }

        public void setNoPassPayChannel(int noPassPayChannel) {
            this.noPassPayChannel = noPassPayChannel;
        }

        public String getTab() {
            return tab;
        }

        public void setTab(String tab) {
            this.tab = tab;
        }

        public String getTabRemark() {
            return tabRemark;
        }

        public void setTabRemark(String tabRemark) {
            this.tabRemark = tabRemark;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }
    }
}
