/*
 * View model for the grab-ticket order form: it gathers the passengers, pay channels, insurance,
 * speed package, voucher and entry info that the price helpers read, along with the display and
 * state flags for the page. The constructor keeps the entry info and sets the defaults.
 * SubmitOrderPriceUtils reads these fields to build the price lines and writes totalPrice back.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfo;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.request.bean.TrainInsuranceInfo;
import com.meituan.android.train.request.bean.TrainVoucherResult;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderEntryInfo;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderParam;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.ripper.block.common.login12306.Login12306ViewModel;
import com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel.PayModel;
import com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage.TrainSpeedPackageDialog;
import com.meituan.android.train.ripper.block.submitorder.submit2.paychannel.PayChannelList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SubmitOrderModel extends SubmitOrderBaseBlock {
    /**
     * Patch hook that SubmitOrderPriceUtils also uses for its inline totalPrice setter.
     */
    public static ChangeQuickRedirect patchRedirect22;
    /**
     * Set by buildPriceItems to the top ticket price times the passenger count, without insurance,
     * speed package or voucher; it keeps its old value when there are no passengers.
     */
    public double totalPrice;
    public GrabTicketGetSubmitOrderInfo.NoPassPayMsgBean noPassPayMsg;
    public PayModel.GrabMode payModel;
    public List<GrabTicketGetSubmitOrderInfo.PayChannelBean> payChannels;
    public GrabTicketGetSubmitOrderInfo.PayChannelBean selectedPayChannel;
    public List<PassengerContactInfo> passengers;
    public PayChannelList payChannel;
    public Login12306ViewModel.Account loginInfo;
    public TrainVoucherResult voucher;
    public TrainFrontDataBean.CalendarInfosBean calendarInfo;
    public TrainSpeedPackageDialog.SpeedPackSettings speedPackage;
    public TrainInsuranceInfo insurance;
    public String orderToken;
    public String requestId;
    /** The contact phone. */
    public String remark;
    /** The discount line under the total, its visibility, and the total. */
    public String promotionText;
    public int promotionVisibility;
    public String totalPriceText;
    public boolean enabled;
    public boolean insuranceSelected;
    public boolean speedPackageSelected;
    public int maxTicketCount;
    public boolean submitting;
    /**
     * Supplies mostExpensiveTicketPrice to buildPriceItems, which reads it as soon as there is one
     * passenger, so it must be non-null by then.
     */
    public GrabTicketSubmitOrderEntryInfo entryInfo;

    /** The grab-ticket entry has no student mode: its orders go in as adult orders. */
    public String getEnterType() {
        return GrabTicketSubmitOrderParam.GRAB_TICKET_TYPE_ADULT;
    }

    /**
     * Needs both the user's choice and an offered insurance; buildPriceItems adds an insurance
     * line only when this is true.
     */
    public final boolean isInsuranceActive() {
        return this.insuranceSelected && this.insurance != null;
    }

    public SubmitOrderModel(GrabTicketSubmitOrderEntryInfo grabTicketSubmitOrderEntryInfo) {
        // When a patch handles the constructor, the defaults and entry info below are not assigned
        // here.
        if (PatchProxy.isSupport(new Object[]{grabTicketSubmitOrderEntryInfo}, this, patchRedirect22, false, "0778accb0f7cc04872d874e81a2b8947", 6917529027641081856L, new Class[]{GrabTicketSubmitOrderEntryInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{grabTicketSubmitOrderEntryInfo}, this, patchRedirect22, false, "0778accb0f7cc04872d874e81a2b8947", new Class[]{GrabTicketSubmitOrderEntryInfo.class}, Void.TYPE);
            return;
        }
        this.enabled = true;
        this.maxTicketCount = 8;
        this.submitting = false;
        this.entryInfo = grabTicketSubmitOrderEntryInfo;
    }
}
