/*
 * Wires the booking-notice section of the order form to whiteboard events. The constructor builds
 * the view, links it back to this presenter and hands it the model, and onAttach then registers
 * four handlers. Each handler writes into that one model object, which is also what the view reads
 * when it decides whether to show the insurance notice and which page a tap opens. The constructor
 * must run first, because every handler reaches the model through view.getModel(). Handlers only
 * assign fields; the view reflects them the next time onBindView runs or a span is tapped.
 */
package com.meituan.android.train.ripper.block.submitorder.ordernotice;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.android.train.request.bean.TrainInsuranceInfo;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.ripper.block.submitorder.insurancelist.InsuranceRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

/**
 * 预订须知入口
 */
public final class OrderNoticeBlock extends ViewPresenter<OrderNoticeViewBlock> {

    /**
     * When PatchProxy.isSupport reports a redirect for a call in this class, the call goes to
     * accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds the view with the ticket type and login type, which the view keeps for its whole
     * life, and gives it the model that the event handlers below will change.
     */
    public OrderNoticeBlock(Context context, OrderNoticeModel model, boolean paperTicket, int loginType) {
        super(context);

        if (PatchProxy.isSupport(new Object[]{context, model, new Byte(paperTicket ? (byte) 1 : (byte) 0), new Integer(loginType)}, this, changeQuickRedirect, false, "5c06de3f6ac77fa49e2d5207d7c5c971", 6917529027641081856L, new Class[]{Context.class, OrderNoticeModel.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, model, new Byte(paperTicket ? (byte) 1 : (byte) 0), new Integer(loginType)}, this, changeQuickRedirect, false, "5c06de3f6ac77fa49e2d5207d7c5c971", new Class[]{Context.class, OrderNoticeModel.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            this.view = new OrderNoticeViewBlock(context, paperTicket, loginType);
            // The back reference and the model must be in place before onAttach, since every
            // handler reads the model through this view.
            this.view.presenter = this;
            this.view.setModel(model);
        }
    }

    @Override
    public final void onAttach(Block block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "4572c04ad5ecdd5ceedf5de993c9a31d", 4611686018427387904L, new Class[]{Block.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "4572c04ad5ecdd5ceedf5de993c9a31d", new Class[]{Block.class}, Void.TYPE);
        } else {
            super.onAttach(block);
            // A second redirect check guards the registration step as its own unit, so a redirect
            // here can skip all four registrations while super.onAttach still runs.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e437d6960fd55e8aa4a957424e7b806e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e437d6960fd55e8aa4a957424e7b806e", new Class[0], Void.TYPE);
            } else {

                // When the order data loads, records whether the order offers exactly one
                // insurance product and, if so, that product's description URL.
                RipperEventUtils.registerEvent(getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_DATA_LOADED", SubmitOrderInfo.class, new Action1() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(Object obj) {
                        SubmitOrderInfo submitOrderInfo = (SubmitOrderInfo) obj;
                        boolean singleInsurance = false;
                        if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "7ca8e2affe4335d68884b61e15aa088a", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "7ca8e2affe4335d68884b61e15aa088a", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
                        } else if (submitOrderInfo != null) {
                            OrderNoticeModel model = OrderNoticeBlock.this.view.getModel();
                            OrderNoticeBlock orderNoticeBlock = OrderNoticeBlock.this;
                            List<TrainInsuranceInfo> list = submitOrderInfo.getInsuranceInfoList();
                            // Inline single-insurance test, guarded by the outer class's redirect:
                            // a list of one entry gives true, while an empty list or a list of two
                            // or more entries leaves the default false.
                            if (!PatchProxy.isSupport(new Object[]{list}, orderNoticeBlock, OrderNoticeBlock.changeQuickRedirect, false, "e65f07ba375baef21665e08d9c7f3954", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
                                if (!CollectionUtils2.isEmpty(list) && list.size() == 1) {
                                    singleInsurance = true;
                                }
                            } else {
                                singleInsurance = ((Boolean) PatchProxy.accessDispatch(new Object[]{list}, orderNoticeBlock, OrderNoticeBlock.changeQuickRedirect, false, "e65f07ba375baef21665e08d9c7f3954", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
                            }
                            model.hasInsurance = singleInsurance;
                            // With hasInsurance true the list has one entry, so index 0 is that
                            // entry; a null entry throws inside the try, is printed, and leaves
                            // insureDescUrl at its earlier value. When hasInsurance turns false
                            // the earlier URL is kept, but the view shows the insurance line only
                            // while hasInsurance is true.
                            if (OrderNoticeBlock.this.view.getModel().hasInsurance) {
                                try {
                                    OrderNoticeBlock.this.view.getModel().insureDescUrl = submitOrderInfo.getInsuranceInfoList().get(0).insureDescUrl;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });

                // A null or empty passenger list clears hasPassengers and one or more entries sets
                // it; the view needs this true before it shows the insurance notice.
                RipperEventUtils.registerEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_CHANGED", List.class, new Action1() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(Object obj) {
                        List<PassengerContactInfo> list = (List) obj;
                        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "29effa70553398b82b9a822d40b87507", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "29effa70553398b82b9a822d40b87507", new Class[]{List.class}, Void.TYPE);
                        } else if (list == null || list.size() <= 0) {
                            OrderNoticeBlock.this.view.getModel().hasPassengers = false;
                        } else {
                            OrderNoticeBlock.this.view.getModel().hasPassengers = true;
                        }
                    }
                });

                // Follows the insurance picker. A null request is ignored; a request with no
                // insurance info or an empty description URL clears both insuranceNoticeUrl and
                // insuranceSelected; otherwise the URL is stored and insuranceSelected takes
                // insuranceEnabled, so a product with a URL that is not enabled still counts as
                // unselected.
                RipperEventUtils.registerEvent(getWhiteBoard(), "INSURANCE_LIST_BLOCK_KEY_SELECTED_INSURANCE_RESULT", InsuranceRequest.class, new Action1() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(Object obj) {
                        InsuranceRequest insuranceRequest = (InsuranceRequest) obj;
                        if (PatchProxy.isSupport(new Object[]{insuranceRequest}, this, changeQuickRedirect, false, "67d53ee688588d454a077f4721b40113", 4611686018427387904L, new Class[]{InsuranceRequest.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{insuranceRequest}, this, changeQuickRedirect, false, "67d53ee688588d454a077f4721b40113", new Class[]{InsuranceRequest.class}, Void.TYPE);
                            return;
                        }
                        if (insuranceRequest != null) {
                            if (insuranceRequest.insuranceInfo == null || TextUtils.isEmpty(insuranceRequest.insuranceInfo.insureDescUrl)) {
                                OrderNoticeBlock.this.view.getModel().insuranceNoticeUrl = null;
                                OrderNoticeBlock.this.view.getModel().insuranceSelected = false;
                            } else {
                                OrderNoticeBlock.this.view.getModel().insuranceNoticeUrl = insuranceRequest.insuranceInfo.insureDescUrl;
                                OrderNoticeBlock.this.view.getModel().insuranceSelected = insuranceRequest.insuranceEnabled;
                            }
                        }
                    }
                });

                // Marks the order as a transfer trip once a non-null bean arrives; nothing in
                // these files sets hasTransfer back to false, and the ticket-notice tap uses it to
                // pick the transfer page and add transfer=1.
                RipperEventUtils.registerEvent(getWhiteBoard(), "TRANSFER_TRAIN_BLOCK_KEY_IS_INITED", TransferTripShowBean.class, new Action1() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(Object obj) {
                        TransferTripShowBean transferTripShowBean = (TransferTripShowBean) obj;
                        if (PatchProxy.isSupport(new Object[]{transferTripShowBean}, this, changeQuickRedirect, false, "17205dba24d5ee7d29a2e6bac5d3aac1", 4611686018427387904L, new Class[]{TransferTripShowBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{transferTripShowBean}, this, changeQuickRedirect, false, "17205dba24d5ee7d29a2e6bac5d3aac1", new Class[]{TransferTripShowBean.class}, Void.TYPE);
                        } else if (transferTripShowBean != null) {
                            OrderNoticeBlock.this.view.getModel().hasTransfer = true;
                        }
                    }
                });
            }
        }
    }
}
