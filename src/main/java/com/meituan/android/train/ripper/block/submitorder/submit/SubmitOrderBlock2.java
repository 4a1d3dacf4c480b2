/*
 * Acts as the presenter for the train submit-order block. It owns a SubmitBlock view whose
 * SubmitOrderState model is the shared state for every step, and on attach it creates two async
 * data models and subscribes handler objects to whiteboard keys. A submit starts in
 * validateAndSubmit and runs through a chain of gates: checkRemainTicket, then
 * checkStudentPassengers, then checkPaperSeats. Each gate may stop on a dialog or resume from a
 * dialog button, and the chain ends in loginAndSubmit, which requests the SubmitOrderModel.
 * handleSubmitResult and handleSubmitError turn the outcome into a hold-seat, verification or
 * conflict screen, a status-specific dialog, or a call to requestPayOrder, whose pay data feeds
 * handlePayOrder. Nearly every method begins with a PatchProxy check that, when it reports
 * support, dispatches the call there instead of running the body.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.meituan.android.contacts.model.bean.ISelectItemData;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.common.TrainCommonUtils;
import com.meituan.android.train.directconnect12306.Availability;
import com.meituan.android.train.dialog.TrainOrderConflictDialog;
import com.meituan.android.train.filter.SeatTypeGroups;
import com.meituan.android.train.filter.TrainFilter;
import com.meituan.android.train.filter.TrainType;
import com.meituan.android.train.model.SearchConfig;
import com.meituan.android.train.request.bean.OrderConflictInfo;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.request.bean.PayOrderInfo;
import com.meituan.android.train.request.bean.PromotionInfo;
import com.meituan.android.train.request.bean.SubmitResult;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.TrainPaperInfo;
import com.meituan.android.train.request.bean.TrainVoucherResult;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.request.bean.passenger.TrainInsuranceAddress;
import com.meituan.android.train.request.param.HoldSeatOrderEntryInfo;
import com.meituan.android.train.request.param.PayOrderParam;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.request.param.TrainSubmitOrderParam;
import com.meituan.android.train.request.param.VoucherStatisticBean;
import com.meituan.android.train.retrofit.RetrofitException;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.ripper.activity.SubmitOrderActivity;
import com.meituan.android.train.ripper.block.common.login12306.Login12306ViewModel;
import com.meituan.android.train.ripper.block.submitorder.insurancelist.InsuranceRequest;
import com.meituan.android.train.ripper.block.submitorder.passenger.SubmitOrderPassengerState;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.android.train.ripper.model.SubmitOrderModel;
import com.meituan.android.train.ripper.model.TicketQueryModel;
import com.meituan.android.train.submitorder.SubmitOrderBeans;
import com.meituan.android.train.utils.TrainDialogUtils;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainLoginUtils;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.android.train.utils.ThrowableUtils;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.PhoneUtils;
import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.pay.model.request.address.Address;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitOrderBlock2 extends ViewPresenter<SubmitBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read in handleSubmitResult to decide whether a created order goes straight to the hold-seat
     * screen, and handed to SubmitOrderModel in registerDataModel; a null value turns the direct
     * path off.
     */
    private Availability directConnectHelper;
    /**
     * Only stored here and passed unchanged to SubmitOrderModel when registerDataModel runs.
     */
    private TrainReportSource catReporter;
    /**
     * Casts the presenter's context, so the tip-text builders, showConfirmDialog and the pay-error
     * callback all assume the block lives in an Activity; a plain Context would raise
     * ClassCastException here.
     */
    public final Activity getActivity() {
        return (Activity) context;
    }

    /**
     * Created in registerDataModel, so it stays null until onAttach has run; loginAndSubmit may
     * write accountName into it before each submit request.
     */
    public SubmitOrderModel submitOrderBlock;
    /**
     * Narrows a seat list from a ticket query to the seats TrainFilter keeps for this trip. The
     * string fields of each entry are parsed into a Seat, the list is sorted and filtered, and the
     * survivors are turned back into TrainSeatInfo. Returns null rather than an empty list when a
     * number fails to parse or when nothing survives the filter.
     */
    List<TrainSubmitOrderEntryInfo.TrainSeatInfo> filterAvailableSeats(List<TrainSubmitOrderEntryInfo.TrainSeatInfo> TrainSeatInfos) {
        // When PatchProxy reports support for this method, the call and its result go through
        // accessDispatch and the body is skipped; the same guard opens most methods below.
        if (PatchProxy.isSupport(new Object[]{TrainSeatInfos}, this, changeQuickRedirect, false, "ce96ca181e801f3ea1ff3cf6736c97d8", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{TrainSeatInfos}, this, changeQuickRedirect, false, "ce96ca181e801f3ea1ff3cf6736c97d8", new Class[]{List.class}, List.class);
        }
        List<Seat> oldSeatList = new ArrayList<>();
        for (TrainSubmitOrderEntryInfo.TrainSeatInfo newSeatList : TrainSeatInfos) {
            Seat seat = new Seat();
            try {
                // One bad value, such as a seatPrice of "abc" or an empty seatRemainTicket, aborts
                // the whole conversion and the method returns null instead of dropping only that
                // seat.
                seat.seatBookable = Integer.parseInt(newSeatList.seatBookable);
                seat.seatPrice = Double.parseDouble(newSeatList.seatPrice);
                seat.seatTypeName = newSeatList.seatName;
                seat.leftSeatCount = Integer.parseInt(newSeatList.seatRemainTicket);
            } catch (NumberFormatException e) {
                return null;
            }
            oldSeatList.add(seat);
        }
        // The allowed seat types depend on the student flag, on whether dayDiff is exactly the
        // string "0" (null or "00" count as not same-day), and on the train type parsed from
        // trainCode; ticketThreshold is the train's low-ticket limit.
        List<Seat> filteredSeats = TrainFilter.sortSeats(oldSeatList,
                SeatTypeGroups.selectSeatTypes(view.getModel().isStudent,
                        TextUtils.equals("0", view.getModel().entryInfo.getTrainInfoBean().dayDiff),
                        TrainType.parse(view.getModel().entryInfo.getTrainInfoBean().trainCode)),
                view.getModel().entryInfo.getTrainInfoBean().ticketThreshold);
        // An empty filtered result is reported the same way as a parse failure, as null, so
        // callers cannot tell the two apart.
        if (CollectionUtils.isEmpty(filteredSeats)) {
            return null;
        }
        // The round trip changes how numbers are written: a seatPrice of "100" comes back as
        // "100.0" through String.valueOf(double), and a seatRemainTicket of "05" comes back as
        // "5".
        List<TrainSubmitOrderEntryInfo.TrainSeatInfo> result = new ArrayList<>();
        for (Seat seat : filteredSeats) {
            TrainSubmitOrderEntryInfo.TrainSeatInfo trainSeatInfo = new TrainSubmitOrderEntryInfo.TrainSeatInfo();
            trainSeatInfo.seatBookable = String.valueOf(seat.seatBookable);
            trainSeatInfo.seatPrice = String.valueOf(seat.seatPrice);
            trainSeatInfo.seatName = seat.seatTypeName;
            trainSeatInfo.seatRemainTicket = String.valueOf(seat.leftSeatCount);
            result.add(trainSeatInfo);
        }
        return result;
    }

    /**
     * Builds its own SubmitBlock view, links the view back to this presenter and installs the
     * given state as the view's model, so view.getModel() returns that same state object in every
     * later step. The remaining arguments are kept for registerDataModel, buildHoldSeatOrderInfo
     * and requestPayOrder.
     */
    public SubmitOrderBlock2(Context context, SubmitOrderState state, SearchConfig orderConfig,
                                  Availability directConnectHelper, TrainReportSource catReporter) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, state, orderConfig, directConnectHelper, catReporter}, this, changeQuickRedirect, false, "55cec1729b446fe42bb6ac92279ba427", 6917529027641081856L, new Class[]{Context.class, SubmitOrderState.class, SearchConfig.class, Availability.class, TrainReportSource.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, state, orderConfig, directConnectHelper, catReporter}, this, changeQuickRedirect, false, "55cec1729b446fe42bb6ac92279ba427", new Class[]{Context.class, SubmitOrderState.class, SearchConfig.class, Availability.class, TrainReportSource.class}, Void.TYPE);
            return;
        }
        view = new SubmitBlock(context);
        view.presenter = this;
        view.setModel(state);
        this.orderConfig = orderConfig;
        this.directConnectHelper = directConnectHelper;
        this.catReporter = catReporter;
    }
    //Configuração do envio de pedido
    protected SearchConfig orderConfig;
    /**
     * Packs what the hold-seat screen receives: the given order id, a flag marking entry from this
     * page, orderConfig.type (0 when there is no config) and the model's passengerType.
     * handleSubmitResult passes the hold-seat id or the numeric order id. The conflict dialog
     * passes the first conflicting order id, or an empty string when there are no details.
     */
    @NonNull
    private HoldSeatOrderEntryInfo buildHoldSeatOrderInfo(String orderId) {
        if (PatchProxy.isSupport(new Object[]{orderId}, this, changeQuickRedirect, false, "eebf44c34eef399f4b3b9aa0ecf9ce0a", 4611686018427387904L, new Class[]{String.class}, HoldSeatOrderEntryInfo.class)) {
            return (HoldSeatOrderEntryInfo) PatchProxy.accessDispatch(new Object[]{orderId}, this, changeQuickRedirect, false, "eebf44c34eef399f4b3b9aa0ecf9ce0a", new Class[]{String.class}, HoldSeatOrderEntryInfo.class);
        }
        HoldSeatOrderEntryInfo holdSeatOrderInfo = new HoldSeatOrderEntryInfo();
        holdSeatOrderInfo.setHoldSeatOrderId(orderId);
        holdSeatOrderInfo.isFromSubmitOrderPage = true;
        holdSeatOrderInfo.setSubmitorderConfig(orderConfig != null ? orderConfig.type : 0);
        holdSeatOrderInfo.setEnterType(view.getModel().passengerType);
        return holdSeatOrderInfo;
    }

    /**
     * Opens the ticket-grabbing form prefilled with this trip: both stations with their codes, the
     * departure date, the one train code and the currently selected seat name, tagged with the
     * source "nativesubmitorder". It is reached from the second button of the insufficient-ticket
     * dialog in handleSubmitError and does nothing unless the context is an Activity.
     */
    public static void launchNativeSubmitOrder(SubmitOrderBlock2 presenter) {
        if (PatchProxy.isSupport(new Object[0], presenter, changeQuickRedirect, false, "98501894de83c76d16bbd575391133b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], presenter, changeQuickRedirect, false, "98501894de83c76d16bbd575391133b9", new Class[0], Void.TYPE);
            return;
        }
        if (!(presenter.getContext() instanceof Activity)) {
            return;
        }
        TrainSubmitOrderEntryInfo.TrainInfoBean trainInfoBean = presenter.view.getModel().entryInfo.trainInfo;
        // A departDate that DateUtils cannot parse is only printed; the intent is still built,
        // with a null calendar.
        Calendar calendar = null;
        try {
            calendar = DateUtils.parseDate(trainInfoBean.departDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The false argument is passed the same way for both cities, so departure and arrival are
        // built alike apart from name and code.
        TrainCity departureCity = new TrainCity(trainInfoBean.departStation, trainInfoBean.departStationCode, false);
        TrainCity arrivalCity = new TrainCity(trainInfoBean.arriveStation, trainInfoBean.arriveStationCode, false);
        ArrayList<String> selectedTrainNames = new ArrayList<String>();
        selectedTrainNames.add(trainInfoBean.trainCode);
        ArrayList<String> selectedSeatTypeNames = new ArrayList<String>();
        // Needs selectedSeatInfo to be set, since its seatName is the only seat type handed to the
        // form.
        selectedSeatTypeNames.add(presenter.view.getModel().selectedSeatInfo.seatName);
        Intent grabIntent = TrainIntents.grabTicketWriteIntent(presenter.getContext(), departureCity, arrivalCity, calendar, selectedTrainNames, selectedSeatTypeNames, "nativesubmitorder");
        presenter.getContext().startActivity(grabIntent);
    }

    //Registrar os modelos e os eventos do bloco
    @Override
    public void onAttach(com.meituan.android.hplus.ripper.block.Block parentBlock) {
        if (PatchProxy.isSupport(new Object[]{parentBlock}, this, changeQuickRedirect, false, "045bc5962d9c16b7ec0f8c9db8c91f23", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.Block.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parentBlock}, this, changeQuickRedirect, false, "045bc5962d9c16b7ec0f8c9db8c91f23", new Class[]{com.meituan.android.hplus.ripper.block.Block.class}, Void.TYPE);
            return;
        }
        // The same parentBlock passed to the base class is then handed to both data models in
        // registerDataModel.
        super.onAttach(parentBlock);
        //Inicializar todos os ModelBlocks registrados.
        registerDataModel(parentBlock);
    }

    /**
     * Creates the submit and ticket-query data models and subscribes one handler object per
     * whiteboard key, each handler holding this presenter. The body is split into separately
     * guarded sections. When the first guard dispatches, only model creation is replaced and the
     * event registrations below still run.
     */
    void registerDataModel(com.meituan.android.hplus.ripper.block.Block parentAsyncBlock) {
        if (PatchProxy.isSupport(new Object[]{parentAsyncBlock}, this, changeQuickRedirect, false, "9327b0705f5371f213a46d9b418df45d", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.Block.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parentAsyncBlock}, this, changeQuickRedirect, false, "9327b0705f5371f213a46d9b418df45d", new Class[]{com.meituan.android.hplus.ripper.block.Block.class}, Void.TYPE);
        } else {
            //Inicializando o modelo de bloco de envio
            submitOrderBlock = new SubmitOrderModel(
                    "SubmitOrderKey.KEY_SUBMIT_ORDER",
                    parentAsyncBlock,
                    view.getModel(),
                    context,
                    orderConfig == null ? null : orderConfig.range,
                    directConnectHelper,
                    catReporter
            );
            //Modelo de consulta de bilhetes
            TicketQueryModel ticketQueryModel = new TicketQueryModel(
                    "SubmitOrderKey.KEY_SUBMIT_ORDER_QUERY_TICKET",
                    parentAsyncBlock,
                    context,
                    view.getModel().entryInfo.getTrainInfoBean(),
                    view.getModel().passengerType
            );
            // Modelos de registro
            RipperEventUtils.registerAsyncModel(getWhiteBoard(), submitOrderBlock);
            // Each model is registered under the same key string a handler below listens to.
            // KEY_SUBMIT_ORDER is the key loginAndSubmit requests and SubmitResultHandler follows,
            // and KEY_SUBMIT_ORDER_QUERY_TICKET is the key QueryTicketSeatHandler follows. The
            // submit model also gets orderConfig.range, or null without a config.
            RipperEventUtils.registerAsyncModel(getWhiteBoard(), ticketQueryModel);
        }
        // Second guarded section: data-load, passenger, seat-type, insurance, address and voucher
        // keys, plus the nested promotion section.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d67984959ba3e1697e04858b232038fc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d67984959ba3e1697e04858b232038fc", new Class[0], Void.TYPE);
        } else {
            // Each registration names the payload class expected for its key, for example List for
            // passenger changes and TrainSeatInfo for seat-type changes.
            RipperEventUtils.registerEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER", Object.class, new SubmitResultHandler(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_DATA_LOADED", Object.class, new SubmitOrderInfoHandler(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_CHANGED", List.class, new PassengerContactsHandler(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "SEAT_LIST_BLOCK_KEY_CHANGED_SEAT_TYPE", TrainSubmitOrderEntryInfo.TrainSeatInfo.class, new SeatInfoHandler(this));

            //Seguro selecionado
            RipperEventUtils.registerEvent(getWhiteBoard(), "INSURANCE_LIST_BLOCK_KEY_SELECTED_INSURANCE_RESULT", InsuranceRequest.class, new InsuranceListHandler(this));

            //Seguro alterado pelo número de passageiros
            RipperEventUtils.registerEvent(getWhiteBoard(), "INSURANCE_LIST_BLOCK_KEY_CHANGED_INSURANCE_RESULT_TO_PASSENGER_NUMBER", InsuranceRequest.class, new SubmitInsuranceSelectAction(this));

            //Seguro alterado pelo tipo de assento

            RipperEventUtils.registerEvent(getWhiteBoard(), "INSURANCE_LIST_BLOCK_KEY_CHANGED_INSURANCE_RESULT_TO_SEAT_TYPE", InsuranceRequest.class, new SubmitInsuranceRefreshAction(this));

            //Verificação do seguro enviado por correio
            RipperEventUtils.registerEvent(getWhiteBoard(), "INSURANCE_LIST_BLOCK_KEY_CHECK_POST_INSURANCE", Boolean.class, new PostInvoiceAction(this));

            RipperEventUtils.registerEvent(getWhiteBoard(), "INSURANCE_LIST_BLOCK_KEY_POST_ADDRESS_CHANGED", TrainInsuranceAddress.class, new InsuranceAddressAction(this));
            //Voucher changed key
            RipperEventUtils.registerEvent(getWhiteBoard(), TrainKeys.VoucherKeys.KEY_VOUCHER_CHANGED, TrainVoucherResult.class, new VoucherResultHandler(this));

            // The two promotion keys sit under their own guard, so a patch can replace only these
            // registrations while the outer section's other registrations still run.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f18b5e43f9ce6f774a4cec58af7eadcc", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f18b5e43f9ce6f774a4cec58af7eadcc", new Class[0], Void.TYPE);
            } else {
                //Lista de alterações promocionais do evento
                RipperEventUtils.registerEvent(getWhiteBoard(), "PROMOTION_SELECTED_CHANGED", List.class, new PromotionInfoHandler(this));
                //Voucher promocional muda a chave
                RipperEventUtils.registerEvent(getWhiteBoard(), TrainKeys.VoucherKeys.KEY_PROMOTION_TYPE_LIST_DATA_UPDATE, List.class, new PromotionTypeListAction(this));
            }
        }

        // Last guarded section: paper-ticket message and address keys, the phone key, the 12306
        // account key, the ticket-query key and Pandora promotion changes.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c065c31dc0aaa6f5b9e570c5c29d59d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c065c31dc0aaa6f5b9e570c5c29d59d0", new Class[0], Void.TYPE);
        } else {
            // Two paper-message keys carry the same PaperMsg payload but go to different handlers,
            // PaperMsgAction and PaperMsgListAction.
            RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_SUBMIT_ORDER_PAPER_MSG", TrainSubmitOrderParam.PaperMsg.class, new PaperMsgAction(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_SUBMIT_ORDER_PAPER_MSG_NATIVE", TrainSubmitOrderParam.PaperMsg.class, new PaperMsgListAction(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_SUBMIT_ORDER_ADDRESS_CHANGED", TrainPaperInfo.PaperAddressInfo.class, new PaperAddressInfoAction(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PHONE_DATA_CHANGED", String.class, new PaperStringAction(this));
            // LoginResultAction follows the same key that loginAndSubmit reads as a service to get
            // the current 12306 account.
            RipperEventUtils.registerEvent(getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_INFO_CHANGED, Object.class, new LoginResultAction(this));
            RipperEventUtils.registerEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_QUERY_TICKET", Object.class, new QueryTicketSeatHandler(this));
            //Alteração das promoções Pandora
            RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_SUBMIT_ORDER_PANDORA_PROMOTION_INFO_CHANGED", List.class, new PromotionListHandler(this));
        }
    }

    /**
     * Dispatches view actions by the model's extraFlags as a whole value: 1 refreshes the price
     * detail, 16 starts the submit chain, and any other value, including a combination such as 17,
     * is ignored.
     */
    @Override
    public void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6468ce51c024fff537aed584c4cca65d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6468ce51c024fff537aed584c4cca65d", new Class[0], Void.TYPE);
        } else {
            //Atualizar conforme o modo atual
            switch (view.getModel().extraFlags) {
                case 1:
                    refreshPassengerBlock();
                    break;
                // 16 is the only path in this class into validateAndSubmit, so every submit passes
                // the field checks first.
                case 16:
                    validateAndSubmit();
                    break;
                default:
                    break;
            }
        }
    }

    //Resultados de retorno
    public final <T> T saveIntentResult(Intent data, String key, Class<T> resultClazz) {
        if (PatchProxy.isSupport(new Object[]{data, key, resultClazz}, this, changeQuickRedirect, false, "10813563add61ab2bfa830780825a627", 4611686018427387904L, new Class[]{Intent.class, String.class, Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{data, key, resultClazz}, this, changeQuickRedirect, false, "10813563add61ab2bfa830780825a627", new Class[]{Intent.class, String.class, Class.class}, Object.class);
        }
        // Unwraps a picker result: the extras entry "result" is cast to ISelectItemData and its
        // getReal() object is returned as T. A missing intent, bundle or entry gives null and
        // posts nothing.
        if (data == null) {
            return null;
        }
        //Obter o objeto real dentro do resultado selecionado
        Bundle bundle = data.getExtras();
        ISelectItemData result = bundle != null ? (ISelectItemData) bundle.getSerializable("result") : null;
        T internalResultObject = result == null ? null : (T) result.getReal();
        //Converter um Address no bean de endereço interno
        if (internalResultObject instanceof Address) {
            // An Address is replaced by the bean from TrainCommonUtils.toAddressBean before it is
            // posted or returned.
            internalResultObject = (T) TrainCommonUtils.toAddressBean(internalResultObject);
        }
        // Posting comes after the conversion, so listeners on key receive the converted address
        // bean and not the raw Address.
        if (internalResultObject != null) {
            RipperEventUtils.postEvent(getWhiteBoard(), key, internalResultObject);
        }
        return internalResultObject;
    }

    /**
     * Sends the user to payment for a created pay order. A non-empty pay redirect URL takes
     * priority and is opened as a deep link; otherwise jumpRealPayAct launches the cashier. The
     * order id is posted under KEY_SUBMIT_ORDER_PAY_ID in both cases, even when no screen opened.
     */
    public static void handlePayOrder(SubmitOrderBlock2 presenter, PayOrderInfo payOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{payOrderInfo}, presenter, changeQuickRedirect, false, "d43a3bc57e50c933af9a71b84ce924b9", 4611686018427387904L, new Class[]{PayOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payOrderInfo}, presenter, changeQuickRedirect, false, "d43a3bc57e50c933af9a71b84ce924b9", new Class[]{PayOrderInfo.class}, Void.TYPE);
            return;
        }
        //Há um link de redirecionamento de página no pedido de pagamento, pelo que a página externa será aberta para o pagamento.
        if (!TextUtils.isEmpty(payOrderInfo.getPayRedirectUrl())) {
            Intent payIntent = TrainIntents.deepLinkIntent(payOrderInfo.getPayRedirectUrl());
            // Outside SubmitOrderActivity the redirect is skipped without any message, yet the pay
            // id below is still posted.
            if (presenter.context instanceof SubmitOrderActivity) {
                presenter.context.startActivity(payIntent);
            }
        } else {
            presenter.jumpRealPayAct(payOrderInfo);
        }
        RipperEventUtils.postEvent(presenter.getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PAY_ID", payOrderInfo.getOrderId());
    }

    /**
     * Routes a successful submit response. Status 545 is an order conflict and shows the conflict
     * dialog. Any other status is tracked first, and then the first matching branch wins:
     * direct-connect hold seat, offline verification URL, server-requested hold seat, and finally
     * the pay-order request. The first three open a new screen, broadcast the hybrid-finished
     * action and finish SubmitOrderActivity, returning early when the context is not that
     * activity.
     */
    public static void handleSubmitResult(SubmitOrderBlock2 presenter, SubmitResult submitResult) {
        if (PatchProxy.isSupport(new Object[]{submitResult}, presenter, changeQuickRedirect, false, "bb5eeeba8d4d65184cf2d8883ef27694", 4611686018427387904L, new Class[]{SubmitResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{submitResult}, presenter, changeQuickRedirect, false, "bb5eeeba8d4d65184cf2d8883ef27694", new Class[]{SubmitResult.class}, Void.TYPE);
            return;
        }
        if (545 == submitResult.getStatus()) {//Conflito de pedidos
            OrderConflictInfo orderConflict = submitResult.getOrderConflict();
            // Stops the loading state begun in loginAndSubmit before either the dialog or the
            // toast appears.
            RipperEventUtils.postEvent(presenter.getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", null);
            if (orderConflict != null) {
                // The listener is attached before show, so taps on the conflict dialog reach
                // OrderConflictDialogListener.
                TrainOrderConflictDialog newInstance = TrainOrderConflictDialog.newInstance(orderConflict, presenter.buildHoldSeatOrderInfo(CollectionUtils.isEmpty(orderConflict.getDetailInfos()) ? "" : String.valueOf(orderConflict.getDetailInfos().get(0).orderId)), false);
                newInstance.listener = new OrderConflictDialogListener(presenter, newInstance);
                newInstance.show(((FragmentActivity) presenter.getContext()).getSupportFragmentManager(), "");
                // The conflict is reported with code 604 when conflict data is present and 605
                // when it is missing.
                TrainPageReporter.getInstance().reportPageEvent((Activity) presenter.context, false, 604, orderConflict);
            } else {
                ToastUtils.showToast((Activity) presenter.context, presenter.getContext().getString(R.string.trip_train_load_data_failed_and_please_retry));
                TrainPageReporter.getInstance().reportPageEvent((Activity) presenter.context, false, 605, "行程冲突但是没有返回数据结构");
            }

        } else {
            boolean needHoldSeat = submitResult.getHoldSeatFirst();
            String holdSeatOrderId = submitResult.getHoldSeatOrderId();
            // The user token is sent only while logged in; otherwise the hold-seat intents get an
            // empty string.
            String token = UserManager.getInstance(presenter.context).isLogin(presenter.context) ? UserManager.getInstance(presenter.context).getToken(presenter.context) : "";
            Map<String, Object> ordertabMap = new HashMap<>();
            // Example: holdSeatFirst true with holdSeatOrderId "H1" gives "H1". holdSeatFirst
            // false, or an empty hold id, falls back to the numeric orderId, so 12345 becomes
            // "12345". This one id is used for tracking and for both hold-seat intents.
            String orderIdOrNeedHoldSeatId = needHoldSeat && !TextUtils.isEmpty(holdSeatOrderId) ? submitResult.getHoldSeatOrderId() : Long.toString(submitResult.getOrderId());

            ordertabMap.put("order_id", orderIdOrNeedHoldSeatId);
            // The activities field is added when at least one of submitToken, sessionId or
            // requestId is non-empty; it is a one-element list holding the Gson JSON of a
            // VoucherStatisticBean built from all three.
            if (!TextUtils.isEmpty(presenter.view.getModel().submitToken) || !TextUtils.isEmpty(presenter.view.getModel().sessionId) || !TextUtils.isEmpty(presenter.view.getModel().requestId)) {
                List<String> activities = new ArrayList<>();
                activities.add(new Gson().toJson(new VoucherStatisticBean(presenter.view.getModel().submitToken, presenter.view.getModel().requestId, presenter.view.getModel().sessionId)));
                ordertabMap.put("activities", activities);
            }
            TrackingUtils.track("b_borTb", ordertabMap);

            boolean goDirectConnect;
            if (PatchProxy.isSupport(new Object[0], presenter, changeQuickRedirect, false, "1c2e35caf6ad95c86a7fc41f3eb483cd", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                goDirectConnect = (Boolean) PatchProxy.accessDispatch(new Object[0], presenter, changeQuickRedirect, false, "1c2e35caf6ad95c86a7fc41f3eb483cd", new Class[0], Boolean.TYPE);
            } else {
                // Direct connect requires every condition: a helper that reports isAvailable and
                // isReady, insurance not known to be checked (a missing service counts as
                // unchecked), and an empty trainNo.
                Boolean insuranceChecked = presenter.getWhiteBoard().getService("INSURANCE_LIST_BLOCK_KEY_CHECKED_INSURANCE_STATE", Boolean.class);
                goDirectConnect = presenter.directConnectHelper != null && presenter.directConnectHelper.isAvailable() && presenter.directConnectHelper.isReady()
                        && (insuranceChecked == null || !insuranceChecked) && TextUtils.isEmpty(presenter.view.getModel().trainNo);
            }

            if (goDirectConnect) {
                RipperEventUtils.postEvent(presenter.getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", null);
                // The stop-loading event is posted before this check, so a context that is not
                // SubmitOrderActivity ends the flow with loading cleared but no navigation.
                if (!(presenter.context instanceof SubmitOrderActivity)) {
                    return;
                }
                TrainPageReporter.getInstance().reportPageEvent((Activity) presenter.context, true, 100, "");
                // This intent passes true as its third argument, and the server hold-seat branch
                // passes false; both carry the same order id and token.
                HoldSeatOrderEntryInfo holdSeatOrderInfo = presenter.buildHoldSeatOrderInfo(orderIdOrNeedHoldSeatId);
                Intent intent = TrainIntents.holdSeatIntent(presenter.context, holdSeatOrderInfo, true, token);
                presenter.context.startActivity(intent);
                //Para indicar que a página atual foi fechada
                presenter.context.sendBroadcast(new Intent("com.meituan.android.traffic.hybrid.finished"));
                ((SubmitOrderActivity) presenter.context).finish();
            } else if (!TextUtils.isEmpty(submitResult.offlineVerifyOrderUrl)) {
                TrainPageReporter.getInstance().reportPageEvent((Activity) presenter.context, true, 100, "");
                RipperEventUtils.postEvent(presenter.getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", null);
                if (!(presenter.context instanceof SubmitOrderActivity)) {
                    return;
                }
                // Checked before the server hold-seat flag, so a response carrying both a
                // verification URL and a hold-seat request opens the verification link.
                Intent intent = TrainIntents.intentFromLink(submitResult.offlineVerifyOrderUrl);
                presenter.context.startActivity(intent);
                presenter.context.sendBroadcast(new Intent("com.meituan.android.traffic.hybrid.finished"));
                ((SubmitOrderActivity) presenter.context).finish();
            } else if (needHoldSeat && !TextUtils.isEmpty(holdSeatOrderId)) {
                // Reached only when the server asked to hold the seat first and sent a non-empty
                // hold id, the same test that chose the id above.
                TrainPageReporter.getInstance().reportPageEvent((Activity) presenter.context, true, 100, "");
                RipperEventUtils.postEvent(presenter.getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", null);
                if (!(presenter.context instanceof SubmitOrderActivity)) {
                    return;
                }
                HoldSeatOrderEntryInfo holdSeatOrderInfo = presenter.buildHoldSeatOrderInfo(orderIdOrNeedHoldSeatId);
                Intent intent = TrainIntents.holdSeatIntent(presenter.context, holdSeatOrderInfo, false, token);
                presenter.context.startActivity(intent);
                presenter.context.sendBroadcast(new Intent("com.meituan.android.traffic.hybrid.finished"));
                ((SubmitOrderActivity) presenter.context).finish();
            } else {
                // The only branch that leaves loading on; requestPayOrder posts the stop on its
                // null-model and error paths.
                presenter.requestPayOrder(submitResult);
            }
        }
    }

    /**
     * Maps a failed submit to feedback using the status code of the RetrofitException found in the
     * throwable. Codes 410, 302, 301, 2099 and 401 each get their own handling, 0 and -1 get a
     * generic toast, and any other status shows the server's root message when it has one.
     */
    public void handleSubmitError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "53a41ab1853cfb6e3525799932bda574", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "53a41ab1853cfb6e3525799932bda574", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // Loading is stopped before any branch, so each error path ends with the spinner cleared.
        RipperEventUtils.postEvent(getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", null);
        // -1 is kept when no RetrofitException is found, which leads to the generic toast branch
        // with both risk lists still null.
        int status = -1;
        RetrofitException retrofitException = ThrowableUtils.extractRetrofitException(throwable);
        List<String> riskCouponList = null;
        List<String> riskPandoraList = null;
        if (retrofitException != null) {
            status = retrofitException.statusCode;
            // Both risk lists come from the JSON body of the error; a body without the keys, or
            // one that fails to parse, yields null.
            riskCouponList = parseRiskCouponList(retrofitException.content);
            riskPandoraList = parseRiskPandoraList(retrofitException.content);
        }
        // 410 means the selected seat lacks tickets and offers two ways out: switch seat or grab
        // tickets.
        if (410 == status) {//Bilhetes restantes insuficientes
            TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 606, "410：当前座席余票不足，请切换座席或去抢票。");

            // The two-button dialog needs an Activity; with any other context only the retry toast
            // is shown.
            if (getContext() instanceof Activity) {
                TrainDialogUtils.showDialogWithButtons((Activity) getContext(),
                        getContext().getString(R.string.trip_train_submit_remain_ticket_tip3), false,
                        R.string.trip_train_switch_seat_type, R.string.trip_train_go_to_grab_ticket1,
                        // Mudar assento
                        new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "e3726c14e414e5870b546c80dff6927c", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "e3726c14e414e5870b546c80dff6927c", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                    return;
                                }
                                // Dismisses, broadcasts a local refresh request for the train
                                // detail page and finishes this activity, returning the user to
                                // that page to pick another seat.
                                dialogInterface.dismiss();
                                //Pedir a atualização da página de detalhes do trem e fechar esta página
                                LocalBroadcastManager.getInstance(getContext().getApplicationContext()).sendBroadcast(new Intent("TrainListDetailActivity.ACTION_TRAIN_DETAIL_NEED_REFRESH"));
                                ((Activity) getContext()).finish();
                            }
                        },
                        // Ir para a reserva antecipada de bilhetes
                        new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "869819009ec123aa68a32959a854e964", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "869819009ec123aa68a32959a854e964", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                    return;
                                }
                                dialogInterface.dismiss();
                                // The second button opens the ticket-grabbing form for this trip
                                // through launchNativeSubmitOrder.
                                launchNativeSubmitOrder(SubmitOrderBlock2.this);
                            }
                        }
                );
            } else {
                ToastUtils.showToast((Activity) context, getContext().getString(R.string.trip_train_load_data_failed_and_please_retry));
            }
        } else if (302 == status) {
            // 302 is reported with its root message. KEY_VOUCHER_LIMITED is posted only when the
            // chosen voucher's code contains a risk coupon entry. The Pandora limit event carries
            // only the risk ids found inside the model's promotion ids.
            TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 607, "302：" + ThrowableUtils.getRootMessage(throwable));
            if (hasRiskCoupon(riskCouponList)) {
                RipperEventUtils.postEvent(getWhiteBoard(), "KEY_VOUCHER_LIMITED", true);
            }
            if (!CollectionUtils.isEmpty(filterMatchingPromotions(riskPandoraList))) {
                RipperEventUtils.postEvent(getWhiteBoard(), "KEY_SUBMIT_ORDER_PANDORA_PROMOTION_LIMITED", filterMatchingPromotions(riskPandoraList));
            }
            showSimpleDialog(ThrowableUtils.getRootMessage(throwable), context.getString(R.string.trip_train_i_know_it));
        } else if (301 == status) {
            TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 608, "301：" + ThrowableUtils.getRootMessage(throwable));
            // 301 does not look at the error body: promotions are told to refresh and the current
            // voucher is marked unusable before the server message is shown.
            RipperEventUtils.postEvent(getWhiteBoard(), "KEY_SUBMIT_ORDER_PANDORA_PROMOTION_REFRESH", null);
            RipperEventUtils.postEvent(getWhiteBoard(), "KEY_VOUCHER_CURRENT_CAN_NOT_BE_USED", null);
            showSimpleDialog(ThrowableUtils.getRootMessage(throwable), context.getString(R.string.trip_train_i_know_it));
        } else if (status == 2099) {//登录token异常，需要重新登录
            // 2099 shows a dialog whose button clears the saved 12306 account and asks for a new
            // 12306 login; 401 below uses the shared re-login dialog instead.
            String msg = ThrowableUtils.getRootMessage(throwable);
            TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 609, "2099：" + msg);
            showLoginErrorDialog(msg);
        } else if (status == 401) {//登录token异常，需要重新登录
            String msg = ThrowableUtils.getRootMessage(throwable);
            TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 610, "401：" + msg);
            TrainLoginUtils.showReloginDialog((Activity) context, msg, null);
        } else if (status == 0 || status == -1) {
            // Both 0 and -1 are reported with code 611, the same code as the catch-all branch
            // below.
            ToastUtils.showToast((Activity) context, getContext().getString(R.string.trip_train_load_data_failed_and_please_retry));
            TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 611, ThrowableUtils.getRootMessage(throwable));
        } else {
            String msg = ThrowableUtils.getRootMessage(throwable);
            TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 611, msg);
            // An empty root message falls back to the generic retry toast rather than an empty
            // dialog.
            if (!TextUtils.isEmpty(msg)) {
                TrainDialogUtils.showDismissDialog((Activity) getContext(), msg);
            } else {
                ToastUtils.showToast((Activity) context, getContext().getString(R.string.trip_train_load_data_failed_and_please_retry));
            }
        }
    }

    /**
     * Shows the given message, or a default login-error text when it is empty, with one
     * acknowledge button. Tapping it posts KEY_LOGIN_CLEAR_ACCOUNT and then KEY_LOGIN_12306, in
     * that order, so the old account is cleared before a new login is requested.
     */
    public final void showLoginErrorDialog(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "ede2f15f51479306cdf316a98b486100", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "ede2f15f51479306cdf316a98b486100", new Class[]{String.class}, Void.TYPE);
            return;
        }
        String title = TextUtils.isEmpty(message)
                ? "12306账号登录异常，请重新登录" : message;
        ToastUtils.showDialog((Activity) context, title, false, R.string.trip_hplus_contacts_has_known,
                new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "a38b5ff92ca35341743a5f455350bb21", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "a38b5ff92ca35341743a5f455350bb21", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        RipperEventUtils.postEvent(whiteBoard, TrainKeys.LoginKeys.KEY_LOGIN_CLEAR_ACCOUNT, null);
                        RipperEventUtils.postEvent(getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_12306, null);
                    }
                });
    }

    /**
     * Reads the "riskCoupon" array of a JSON error body as strings. Example:
     * {"riskCoupon":["C1","C2"]} gives [C1, C2].
     */
    private List<String> parseRiskCouponList(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "8313da69041825eff56b454ae2558271", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "8313da69041825eff56b454ae2558271", new Class[]{String.class}, List.class);
        }
        // Stays null for empty content, a missing key, an empty array or malformed JSON, so
        // callers must accept null.
        List<String> riskCouponList = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject json = new JSONObject(content);
                if (json.has("riskCoupon")) {
                    JSONArray riskCoupons = json.getJSONArray("riskCoupon");
                    if (riskCoupons != null && riskCoupons.length() > 0) {
                        riskCouponList = new ArrayList<>();
                        for (int i = 0; i < riskCoupons.length(); i++) {
                            riskCouponList.add(riskCoupons.getString(i));
                        }
                    }
                }
            } catch (JSONException e) {
                // The list is created before the loop, so entries added before a later
                // JSONException are still returned.
                e.printStackTrace();
            }
        }
        return riskCouponList;
    }

    /**
     * True when the selected voucher's code contains any non-empty risk entry as a substring.
     * Example: code "AB12" with risk list ["B1"] gives true, since matching uses contains and not
     * equality. Empty lists, a missing model or voucher, or an empty code give false.
     */
    private boolean hasRiskCoupon(List<String> riskCouponList) {
        if (PatchProxy.isSupport(new Object[]{riskCouponList}, this, changeQuickRedirect, false, "24b0857cf61b3918bab94cadb3af1661", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{riskCouponList}, this, changeQuickRedirect, false, "24b0857cf61b3918bab94cadb3af1661", new Class[]{List.class}, Boolean.TYPE);
        }
        if (CollectionUtils.isEmpty(riskCouponList) || view.getModel() == null || view.getModel().voucherResult == null
                || TextUtils.isEmpty(view.getModel().voucherResult.getCode())) {
            return false;
        }
        for (String riskCoupon : riskCouponList) {
            if (!TextUtils.isEmpty(riskCoupon) && view.getModel().voucherResult.getCode().contains(riskCoupon)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses like parseRiskCouponList but reads the "riskPandora" key, with the same null results
     * for empty, missing, empty-array or malformed input.
     */
    private List<String> parseRiskPandoraList(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "57b20c4bf75770bb4cd030c6b0d0d732", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "57b20c4bf75770bb4cd030c6b0d0d732", new Class[]{String.class}, List.class);
        }
        List<String> riskPandoraList = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject json = new JSONObject(content);
                if (json.has("riskPandora")) {
                    JSONArray riskCoupons = json.getJSONArray("riskPandora");
                    if (riskCoupons != null && riskCoupons.length() > 0) {
                        riskPandoraList = new ArrayList<>();
                        for (int i = 0; i < riskCoupons.length(); i++) {
                            riskPandoraList.add(riskCoupons.getString(i));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return riskPandoraList;
    }

    /**
     * Keeps the risk ids that occur as substrings of the model's promotion ids. Returns null for
     * an empty input, but an empty list when the model has no promotion ids.
     */
    private List<String> filterMatchingPromotions(List<String> riskPandoraList) {
        if (PatchProxy.isSupport(new Object[]{riskPandoraList}, this, changeQuickRedirect, false, "3399c1284af899209da5444bf3547914", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{riskPandoraList}, this, changeQuickRedirect, false, "3399c1284af899209da5444bf3547914", new Class[]{List.class}, List.class);
        }
        if (CollectionUtils.isEmpty(riskPandoraList)) {
            return null;
        }
        List<String> listResult = new ArrayList<>();
        List<String> promotionIds = view.getModel().getPromotionIds();
        if (!CollectionUtils.isEmpty(promotionIds)) {
            for (int i = 0; i < promotionIds.size(); i++) {
                for (int j = 0; j < riskPandoraList.size(); j++) {
                    // Each matching pair adds one entry, so promotion ids ["p1","p12"] with risk
                    // list ["p1"] give ["p1","p1"].
                    if (!TextUtils.isEmpty(promotionIds.get(i)) && promotionIds.get(i).contains(riskPandoraList.get(j))) {
                        listResult.add(riskPandoraList.get(j));
                    }
                }
            }
        }
        return listResult;
    }

    /**
     * First gate after the field checks. It compares the passenger count with the per-order
     * maximum and with the tickets left for the selected seat. It moves on to
     * checkStudentPassengers only when enough tickets remain above the threshold, or when the user
     * chooses to continue in the low-ticket dialog.
     */
    public void checkRemainTicket(SubmitOrderState submitOrderState) {
        if (PatchProxy.isSupport(new Object[]{submitOrderState}, this, changeQuickRedirect, false, "5e32f5a05e7ce15d9949dca80bc44524", 4611686018427387904L, new Class[]{SubmitOrderState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{submitOrderState}, this, changeQuickRedirect, false, "5e32f5a05e7ce15d9949dca80bc44524", new Class[]{SubmitOrderState.class}, Void.TYPE);
            return;
        }
        // A null state or a non-numeric seatRemainTicket is reported with code 6666 and stops
        // without any message to the user.
        if (submitOrderState == null) {
            TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 6666, "submitOrderVM为空");
            return;
        }
        // Both counts come from SubmitOrderParamUtils; when passengers exceed the maximum a toast
        // shows the limit and nothing else happens.
        int passengerCount = SubmitOrderParamUtils.countPassengers(submitOrderState);
        int mPassengerNum = SubmitOrderParamUtils.getMaxPassengerNum(submitOrderState);
        int seatRemainTicket;
        try {
            seatRemainTicket = Integer.parseInt(submitOrderState.selectedSeatInfo.seatRemainTicket);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 6666, "seatRemainTicket转int失败");
            return;
        }
        // Os passageiros excedem o número máximo de passageiros por trem
            if (passengerCount > mPassengerNum) {
                ToastUtils.showToast((Activity) getContext(),
                        context.getString(R.string.trip_train_passenger_cannot_more, mPassengerNum, mPassengerNum));
                TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 617, context.getString(R.string.trip_train_passenger_cannot_more, mPassengerNum, mPassengerNum));
            }

            //Comparar os bilhetes restantes com o limite do trem
            else{
                int threshold = view == null || view.getModel().entryInfo == null || view.getModel().entryInfo.getTrainInfoBean() == null
                    ? 0
                    : view.getModel().entryInfo.getTrainInfoBean().ticketThreshold;
            // Example with threshold 3 and 3 passengers: 5 left gives 2, within 0..3, so the
            // low-ticket dialog appears; 2 left gives -1 and the warning stops the submit; 10 left
            // gives 7 and goes on to the student check. A missing view, entry info or train bean
            // sets the threshold to 0, so only an exact sell-out (difference 0) shows the dialog.
            if (seatRemainTicket - passengerCount <= threshold && seatRemainTicket - passengerCount >= 0) {
                //Poucos bilhetes restantes
                showRemainTicketDialog(submitOrderState,
                        context.getString(R.string.trip_train_submit_remain_ticket_tip1),
                        context.getString(R.string.trip_train_submit_remain_ticket_change_seat),
                        context.getString(R.string.trip_train_submit_remain_ticket_continue));
                TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 618, context.getString(R.string.trip_train_submit_remain_ticket_tip1));
            } else if (seatRemainTicket - passengerCount < 0) {
                //O estoque restante não é suficiente
                showWarningDialog(context.getString(R.string.trip_train_submit_remain_ticket_tip2),
                        context.getString(R.string.trip_train_submit_remain_ticket_change_seat));
                TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 619, context.getString(R.string.trip_train_submit_remain_ticket_tip1));
            } else {
                //Verificar os passageiros estudantes
                checkStudentPassengers(submitOrderState);
            }
        }
    }

    /**
     * Shows the low-ticket warning with two buttons. The first listener only dismisses and leaves
     * the submit stopped; the second continues with checkStudentPassengers for the same captured
     * state.
     */
    public final void showRemainTicketDialog(final SubmitOrderState submitOrderState, String message,
                                        String keyButton, String cancelButton) {
        if (PatchProxy.isSupport(new Object[]{submitOrderState, message, keyButton, cancelButton}, this, changeQuickRedirect, false, "a529fc55b24842f2b90a80bd067b497b", 4611686018427387904L, new Class[]{SubmitOrderState.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{submitOrderState, message, keyButton, cancelButton}, this, changeQuickRedirect, false, "a529fc55b24842f2b90a80bd067b497b", new Class[]{SubmitOrderState.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Without an Activity nothing is shown and the submit chain ends here.
        if (!(getContext() instanceof Activity)) {
            return;
        }
        ToastUtils.showDialog((Activity) getContext(),
                null,
                message,
                0,
                keyButton,
                cancelButton,
                new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "d48d49bec3aaa519dece6bfcc9f998a0", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "d48d49bec3aaa519dece6bfcc9f998a0", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        dialog.dismiss();
                    }
                },
                new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "15726b349be5a249f9ad7ffae729cf69", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "15726b349be5a249f9ad7ffae729cf69", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        checkStudentPassengers(submitOrderState);
                    }
                });
    }

    /**
     * Single-button dialog for insufficient tickets; its button never resumes the submit.
     */
    public final void showWarningDialog(String message, String keyButton) {
        if (PatchProxy.isSupport(new Object[]{message, keyButton}, this, changeQuickRedirect, false, "423ce1e56a2a4f107025a2c05e573ae7", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, keyButton}, this, changeQuickRedirect, false, "423ce1e56a2a4f107025a2c05e573ae7", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        ToastUtils.showDialog((Activity) context,
                null,
                message,
                0,
                keyButton,
                new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "9596dd42c997d9f94f69f16d5980d754", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "9596dd42c997d9f94f69f16d5980d754", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // The remaining-ticket error is tracked only when submitScene is neither 1
                        // nor 4; the dialog is dismissed either way.
                        if (view.getModel().submitScene != 1 && view.getModel().submitScene != 4) {
                            TrackingUtils.track(getContext().getString(R.string.trip_train_bid_remain_ticket_error),
                                    getContext().getString(R.string.trip_train_cid_mix_submit_order),
                                    getContext().getString(R.string.trip_train_act_remain_ticket_error),
                                    "");
                        }
                        dialog.dismiss();
                    }
                }
        );
    }

    /**
     * Single-button dialog whose button only dismisses; handleSubmitError uses it for the 301 and
     * 302 server messages.
     */
    public final void showSimpleDialog(String message, String keyButton) {
        if (PatchProxy.isSupport(new Object[]{message, keyButton}, this, changeQuickRedirect, false, "4f84b8a8b2a5b2c004c9572e26d2db8c", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, keyButton}, this, changeQuickRedirect, false, "4f84b8a8b2a5b2c004c9572e26d2db8c", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        ToastUtils.showDialog((Activity) getContext(),
                null,
                message,
                0,
                keyButton,
                new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "556a8b5689bf03dfaa121e9cf3fb8e72", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "556a8b5689bf03dfaa121e9cf3fb8e72", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        dialog.dismiss();
                    }
                }
        );

    }

    /**
     * Second gate, which runs only for student bookings. A non-student seat with any passenger of
     * type "2", or a student seat with any passenger of another type, asks for confirmation;
     * confirming goes on to checkPaperSeats and cancelling stops. Non-student bookings and lists
     * with no such mismatch go straight to checkPaperSeats.
     */
    public void checkStudentPassengers(SubmitOrderState submitOrderState) {
        if (PatchProxy.isSupport(new Object[]{submitOrderState}, this, changeQuickRedirect, false, "7f0a7f8fc24cb7eae0577ac37dc8291f", 4611686018427387904L, new Class[]{SubmitOrderState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{submitOrderState}, this, changeQuickRedirect, false, "7f0a7f8fc24cb7eae0577ac37dc8291f", new Class[]{SubmitOrderState.class}, Void.TYPE);
            return;
        }
        if (submitOrderState.isStudent) {
            TrainSubmitOrderEntryInfo.TrainSeatInfo selectedSeatInfo = submitOrderState.selectedSeatInfo;
            // A non-student seat is checked for student passengers, and a student seat for adult
            // passengers.
            if (!isStudentSeat(selectedSeatInfo)) {
                //Passageiros estudantes em assento não estudantil
                List<PassengerContactInfo> studentPassengers = filterStudentPassengers(submitOrderState.passengerList);
                if (!CollectionUtils.isEmpty(studentPassengers)) {
                    TrackingUtils.track("b_06y3gtoj", "提交订单页-火车票",
                            "展示学生乘客不能购买非学生坐席弹窗");
                    // The tip text is built twice, once for the dialog and once for the page
                    // report, each from the seat name and the joined passenger names.
                    showConfirmDialog(buildStudentTipText(studentPassengers, submitOrderState.selectedSeatInfo.seatName), submitOrderState);
                    TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 621, buildStudentTipText(studentPassengers, submitOrderState.selectedSeatInfo.seatName));
                    return;
                }
            } else {//Passageiros adultos em assento de estudante
                List<PassengerContactInfo> adultPassengers = filterAdultPassengers(submitOrderState.passengerList);
                if (!CollectionUtils.isEmpty(adultPassengers)) {
                    TrackingUtils.track("b_3l1jqdzz", "提交订单页-火车票",
                            "展示乘客中包含成人乘客弹窗");
                    showConfirmDialog(buildAdultTipText(adultPassengers), submitOrderState);
                    TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 620, buildAdultTipText(adultPassengers));
                    return;
                }
            }
        }
        // Reached directly only when no confirmation was needed; the dialog paths reach
        // checkPaperSeats through showConfirmDialog instead.
        checkPaperSeats(submitOrderState);
    }

    /**
     * Formats the adult-passenger warning with the names joined by "、"; it is called only after
     * the caller has found the list non-empty.
     */
    private String buildAdultTipText(List<PassengerContactInfo> adultPassengers) {
        if (PatchProxy.isSupport(new Object[]{adultPassengers}, this, changeQuickRedirect, false, "6369d6d4693abf7f4ddb40792b6f618e", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{adultPassengers}, this, changeQuickRedirect, false, "6369d6d4693abf7f4ddb40792b6f618e", new Class[]{List.class}, String.class);
        }
        return getActivity().getString(R.string.trip_train_submit_student_tips_two,
                joinPassengerNames(adultPassengers, "、"));
    }

    /**
     * Appends each name followed by the delimiter, then cuts off the trailing delimiter. Example:
     * names A and B with "、" give "A、B". The list must be non-empty, since with no names setLength
     * would get a negative length and throw.
     */
    private String joinPassengerNames(List<PassengerContactInfo> studentPassengers, String delimiter) {
        if (PatchProxy.isSupport(new Object[]{studentPassengers, delimiter}, this, changeQuickRedirect, false, "fa53cd08d37ee581a3f1b7865f59d566", 4611686018427387904L, new Class[]{List.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{studentPassengers, delimiter}, this, changeQuickRedirect, false, "fa53cd08d37ee581a3f1b7865f59d566", new Class[]{List.class, String.class}, String.class);
        }
        StringBuilder sb = new StringBuilder();
        for (PassengerContactInfo passengerContactInfo : studentPassengers) {
            sb.append(passengerContactInfo.getPassengerName());
            sb.append(delimiter);
        }
        sb.setLength(sb.length() - delimiter.length());
        return sb.toString();
    }

    /**
     * Formats the student-passenger warning with the seat name first and the joined names second.
     */
    private String buildStudentTipText(List<PassengerContactInfo> studentPassengers, String seatName) {
        if (PatchProxy.isSupport(new Object[]{studentPassengers, seatName}, this, changeQuickRedirect, false, "450291d7d596c974bf1490ce14600574", 4611686018427387904L, new Class[]{List.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{studentPassengers, seatName}, this, changeQuickRedirect, false, "450291d7d596c974bf1490ce14600574", new Class[]{List.class, String.class}, String.class);
        }
        return getActivity().getString(R.string.trip_train_submit_student_tips_one, seatName,
                joinPassengerNames(studentPassengers, "、"));
    }

    /**
     * Two-button confirmation for the student checks, with texts from the confirm and cancel
     * resources.
     */
    private void showConfirmDialog(String message, final SubmitOrderState submitOrderState) {
        if (PatchProxy.isSupport(new Object[]{message, submitOrderState}, this, changeQuickRedirect, false, "4d216fcbf12337fc52ef16a1d200e85a", 4611686018427387904L, new Class[]{String.class, SubmitOrderState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, submitOrderState}, this, changeQuickRedirect, false, "4d216fcbf12337fc52ef16a1d200e85a", new Class[]{String.class, SubmitOrderState.class}, Void.TYPE);
            return;
        }
        String confirmText = getActivity().getString(R.string.trip_train_confirm);
        String cancelText = getActivity().getString(R.string.trip_train_cancel);
        ToastUtils.showDialog((Activity) getContext(),
                null,
                message,
                0,
                confirmText,
                cancelText,
                new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "d786da283d9d26b0a961ae0301c12c1b", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "d786da283d9d26b0a961ae0301c12c1b", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // The first listener resumes the chain with the captured state, so the
                        // paper-seat check sees the same state object as the earlier gates.
                        checkPaperSeats(submitOrderState);
                    }
                },
                new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "4541e59c75bbfc464deb3739ca686d2a", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "4541e59c75bbfc464deb3739ca686d2a", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // The second listener only dismisses, which ends this submit attempt.
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Collects passengers whose type is exactly "2"; for a null or empty input it returns an empty
     * list, never null.
     */
    private List<PassengerContactInfo> filterStudentPassengers(List<PassengerContactInfo> passengerList) {
        if (PatchProxy.isSupport(new Object[]{passengerList}, this, changeQuickRedirect, false, "c8069f70b4ce3c5863522e41d85e724a", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{passengerList}, this, changeQuickRedirect, false, "c8069f70b4ce3c5863522e41d85e724a", new Class[]{List.class}, List.class);
        }
        List<PassengerContactInfo> studentPassengers = new ArrayList<>();
        if (!CollectionUtils.isEmpty(passengerList)) {
            for (PassengerContactInfo passengerContactInfo : passengerList) {
                if (TextUtils.equals(passengerContactInfo.getPassengerType(), "2")) {
                    studentPassengers.add(passengerContactInfo);
                }
            }
        }
        return studentPassengers;
    }

    /**
     * Complement of filterStudentPassengers: every passenger whose type is not "2", including a
     * null type.
     */
    private List<PassengerContactInfo> filterAdultPassengers(List<PassengerContactInfo> passengerList) {
        if (PatchProxy.isSupport(new Object[]{passengerList}, this, changeQuickRedirect, false, "f28b28f8f598c4566bbb88b0e73d4825", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{passengerList}, this, changeQuickRedirect, false, "f28b28f8f598c4566bbb88b0e73d4825", new Class[]{List.class}, List.class);
        }
        List<PassengerContactInfo> adultPassengers = new ArrayList<>();
        if (!CollectionUtils.isEmpty(passengerList)) {
            for (PassengerContactInfo passengerContactInfo : passengerList) {
                if (!TextUtils.equals(passengerContactInfo.getPassengerType(), "2")) {
                    adultPassengers.add(passengerContactInfo);
                }
            }
        }
        return adultPassengers;
    }

    /**
     * Linear scan comparing the seat name for equality with each entry of
     * SubmitOrderPassengerState.seatTypes; a null seat is not a student seat.
     */
    private boolean isStudentSeat(TrainSubmitOrderEntryInfo.TrainSeatInfo selectedSeatInfo) {
        if (PatchProxy.isSupport(new Object[]{selectedSeatInfo}, this, changeQuickRedirect, false, "5caedeb1619c98a16912f49ff2941e8b", 4611686018427387904L, new Class[]{TrainSubmitOrderEntryInfo.TrainSeatInfo.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{selectedSeatInfo}, this, changeQuickRedirect, false, "5caedeb1619c98a16912f49ff2941e8b", new Class[]{TrainSubmitOrderEntryInfo.TrainSeatInfo.class}, Boolean.TYPE);
        }
        if (selectedSeatInfo != null) {
            for (String seatType : SubmitOrderPassengerState.seatTypes) {
                if (TextUtils.equals(seatType, selectedSeatInfo.seatName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Third gate, about chosen seat positions. Seats still open are the passenger count minus half
     * the length of selectedPaperMsg.emuSeats. With no paper message, or no emuSeats, the
     * subtracted value is the passenger count itself, so nothing is open and the order goes
     * straight to loginAndSubmit. Example: 3 passengers and a 4-character emuSeats leave 1 seat
     * open.
     */
    public void checkPaperSeats(final SubmitOrderState submitOrderState) {
        if (PatchProxy.isSupport(new Object[]{submitOrderState}, this, changeQuickRedirect, false, "2f2be668e738e101662e01de8785f5b9", 4611686018427387904L, new Class[]{SubmitOrderState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{submitOrderState}, this, changeQuickRedirect, false, "2f2be668e738e101662e01de8785f5b9", new Class[]{SubmitOrderState.class}, Void.TYPE);
            return;
        }

        // passengerList cannot be empty here, because validateAndSubmit already stopped on an
        // empty list.
        int passengerSize = submitOrderState.passengerList.size();
        int emptySeat = passengerSize - (submitOrderState.selectedPaperMsg
                != null && submitOrderState.selectedPaperMsg.emuSeats != null
                ? submitOrderState.selectedPaperMsg.emuSeats.length() / 2
                : passengerSize);
        if (emptySeat > 0) {
            final String seatEmptyHint = String.format("选择座位未完成，还有%d个座位待选择哦~", emptySeat);
            // When seats are open and emuSeats is empty on an entry from "paper_entry_online" or
            // "paper_entry_passenger", the user is asked whether to give up chosen seats, and
            // confirming submits. A partly filled emuSeats shows a hint toast and stops. An empty
            // emuSeats from any other entry submits directly.
            if (isAbandonPaperSeat(submitOrderState.selectedPaperMsg, submitOrderState.entryFrom)) {
                TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 601, "你确定放弃订制坐席，选择随机出票吗?");
                ToastUtils.showDialog(context, "你确定放弃订制坐席，选择随机出票吗?", false, "确认", "返回选择坐席", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "ac9ced91083a3f2b8cbc193de3fd3369", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "ac9ced91083a3f2b8cbc193de3fd3369", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // Dismisses before submitting, so the loading state starts with the dialog
                        // already gone.
                        dialogInterface.dismiss();
                        SubmitOrderBlock2.this.loginAndSubmit();
                    }
                }, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "29d70e050a5dce4e909575863a78f10b", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "29d70e050a5dce4e909575863a78f10b", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        dialogInterface.dismiss();
                    }
                });
            } else if (!TextUtils.isEmpty(submitOrderState.selectedPaperMsg.emuSeats)) {
                // The hint names how many seats are still open and does not submit; the user must
                // finish choosing first.
                TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 602, seatEmptyHint);
                ToastUtils.showToast((Activity) context, seatEmptyHint);
            } else {
                loginAndSubmit();
            }
        } else {
            loginAndSubmit();
        }
    }

    private boolean isAbandonPaperSeat(TrainSubmitOrderParam.PaperMsg selectedPaperMsg, String entryFrom) {
        if (PatchProxy.isSupport(new Object[]{selectedPaperMsg, entryFrom}, this, changeQuickRedirect, false, "f7dd20077cb7d54ea76e1ef4ec5455fc", 4611686018427387904L, new Class[]{TrainSubmitOrderParam.PaperMsg.class, String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{selectedPaperMsg, entryFrom}, this, changeQuickRedirect, false, "f7dd20077cb7d54ea76e1ef4ec5455fc", new Class[]{TrainSubmitOrderParam.PaperMsg.class, String.class}, Boolean.TYPE);
        }
        // Only an empty emuSeats on one of the two paper entry values counts as giving up chosen
        // seats.
        return TextUtils.isEmpty(selectedPaperMsg.emuSeats) && isEmuSeatEntry(entryFrom);
    }

    private boolean isEmuSeatEntry(String entryFrom) {
        if (PatchProxy.isSupport(new Object[]{entryFrom}, this, changeQuickRedirect, false, "5eef5d548a8bad7a825dfe47af1a4120", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{entryFrom}, this, changeQuickRedirect, false, "5eef5d548a8bad7a825dfe47af1a4120", new Class[]{String.class}, Boolean.TYPE);
        }
        return TextUtils.equals(entryFrom, "paper_entry_online")
                || TextUtils.equals(entryFrom, "paper_entry_passenger");
    }


    /**
     * Last step before the network. A throttled tap stops here; otherwise it posts START_LOADING,
     * copies the 12306 account name into submitOrderBlock when one is available, and requests
     * KEY_SUBMIT_ORDER from the whiteboard. The STOP_LOADING events in handleSubmitResult,
     * handleSubmitError and requestPayOrder end that loading state.
     */
    public void loginAndSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d8b2cb37c4063524bf91449dae174aa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d8b2cb37c4063524bf91449dae174aa", new Class[0], Void.TYPE);
            return;
        }
        //Limitação de fluxo de pedidos de submissão
        if (view.isClickMoreThanThreeOneMinutes()) {
            // A throttled tap is only reported; there is no toast, and loading is not started.
            TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 603, "提交订单限流拦截");
            return;
        }

        //Iniciar o carregamento
        RipperEventUtils.postEvent(getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_START_LOADING", null);
        //obter login em 12306
        Login12306ViewModel.Account account = getWhiteBoard().getService(TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_INFO_CHANGED, Login12306ViewModel.Account.class);
        // accountName is only overwritten by a non-empty account name; otherwise it keeps its
        // previous value.
        if (account != null && !TextUtils.isEmpty(account.name)) {
            submitOrderBlock.accountName = account.name;
        }
        //Disparar o pedido de envio
        RipperEventUtils.obtainRequest(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER");
    }

    /**
     * Entry point for the submit action (extraFlags 16). Checks run in order, and the first
     * failure shows a dialog, reports a code from 612 to 616 and stops. The checks are: no
     * passengers, empty phone, invalid phone, a paper order without an address, and an e-ticket
     * order whose bought insurance needs a posted invoice but has no address. Passing them all
     * leads to checkRemainTicket.
     */
    public final void validateAndSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0e33b5b2a6ab2660b15af6db87159ca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0e33b5b2a6ab2660b15af6db87159ca", new Class[0], Void.TYPE);
            return;
        }
        // Without a view or model nothing is checked and nothing is shown.
        if (view == null || view.getModel() == null) {
            return;
        }

        SubmitOrderState model = view.getModel();
        // The value validated as the phone number below is read from insuranceId.
        String mobile = model.insuranceId;
        if (CollectionUtils.isEmpty(model.passengerList)) {
            ToastUtils.showDialog(context, context.getString(R.string.trip_train_submit_passenger_no_empty));
            TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 612, "");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            // An empty phone also posts KEY_INPUT_PHONE_TEXT with no payload before the dialog is
            // shown.
            getWhiteBoard().postEvent(TrainKeys.PhoneKeys.KEY_INPUT_PHONE_TEXT, null);
            ToastUtils.showDialog(context, context.getString(R.string.trip_train_submit_phone_no_empty));
            TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 613, "");
            return;
        }
        if (!PhoneUtils.isValidPhone(mobile)) {
            ToastUtils.showDialog(getContext(), context.getString(R.string.trip_train_submit_phone_no_correct));
            TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 614, "");
            return;
        }
        // Only paper entries with paperInfo present are checked; a null paperInfo skips this rule.
        if (model.isPaperEntry && model.paperInfo != null && model.paperInfo.getLatestPaperAddressInfo() == null) {
            ToastUtils.showDialog(getContext(), context.getString(R.string.trip_train_submit_paper_address_no_empty));
            TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 615, "");
            return;
        }
        // The insurance address rule applies only outside paper entries and only when insurance is
        // bought, the invoice is to be posted and the post address is empty.
        if (!model.isPaperEntry
                && model.insuranceSelectedInfo != null
                && model.insuranceSelectedInfo.hasBuyInsurance
                && model.insuranceSelectedInfo.isPostInvoice
                && model.insuranceSelectedInfo.isPostAddressEmpty()) {
            ToastUtils.showDialog(getContext(), context.getString(R.string.trip_train_submit_electronic_ticket_address_check));
            TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 616, "");
            return;
        }

         // From here the gates run one after another, each either stopping on a dialog or calling
         // the next.
         checkRemainTicket(model);
    }

    /**
     * Rebuilds the price sections in the model and recomputes the total, the discount label and
     * the price text. The value posted as KEY_SUBMIT_FINAL_PRICE_UPDATE is the sum of the section
     * totals, with no discount subtracted.
     */
    public final void updatePriceInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e37ba5e475def7825d1fcb7cccfa18b8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e37ba5e475def7825d1fcb7cccfa18b8", new Class[0], Void.TYPE);
            return;
        }
        view.getModel().items = SubmitOrderPriceUtils.buildPassengerGroups(getContext(), view.getModel());
        // This second guard comes after items are rebuilt, so a dispatch here keeps the new
        // sections but replaces all total and discount work.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bed7d53e2fe7ca9483f01ad5ce733224", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bed7d53e2fe7ca9483f01ad5ce733224", new Class[0], Void.TYPE);
            return;
        }
        //Somar o preço total das seções do pedido
        List<SubmitOrderBeans.OrderSection> orderSections = view.getModel().items;
        // Example: sections of 120.5 and 80 give a total of 200.5; an empty or null item list
        // leaves 0.0.
        double totalPrice = 0.0;
        if (!CollectionUtils.isEmpty(view.getModel().items)) {
            for (SubmitOrderBeans.OrderSection orderSection : orderSections) {
                totalPrice = orderSection.totalPrice + totalPrice;
            }
        }
        //Somar os descontos do voucher e das promoções imediatas selecionadas
        TrainVoucherResult voucherResult = view.getModel().voucherResult;
        double discount;
        if (voucherResult != null) {
            // The voucher value is divided by 100, so a value of 500 counts as 5.0 of discount.
            discount = voucherResult.getValue() / 100.0F + 0.0;
        } else {
            discount = 0.0;
        }
        List<PromotionInfo> promotionInfos = view.getModel().promotionInfoList;
        if (!CollectionUtils.isEmpty(promotionInfos)) {
            for (PromotionInfo promotionInfo : promotionInfos) {
                // Only promotions that are both selected and immediate add their amount.
                if (promotionInfo.isSelected() && promotionInfo.isImmediatelPromotion()) {
                    try {
                        discount += Double.parseDouble(promotionInfo.getPromotionAmount());
                    } catch (RuntimeException e) {
                        // An amount that fails to parse is reported and skipped, so one bad
                        // promotion does not stop the others from counting.
                        ExceptionReporter.report(e);
                    }
                }
            }
        }
        // Continuing the example: voucher 5.0 plus an immediate promotion of "3" plus
        // extraDiscount 2 gives 10.0, which is formatted as "10.00" before PriceUtils.simplify.
        double totalDiscount = discount + view.getModel().extraDiscount;
        // The label is shown only with a positive discount and at least one passenger.
        // Otherwise trainNo is cleared and the label hidden, which also re-enables direct
        // connect in handleSubmitResult.
        if (totalDiscount > 0.0 && !CollectionUtils.isEmpty(view.getModel().passengerList)) {
            String discountText = PriceUtils.format(totalDiscount, "0.00");
            view.getModel().trainNo = getContext()
                    .getString(R.string.trip_train_promotion_price, PriceUtils.simplify(discountText));
            // 0 and 8 are View.VISIBLE and View.GONE, so the label shows or hides together with
            // the text set in trainNo.
            view.getModel().promotionPriceVisibility = 0;
        } else {
            view.getModel().trainNo = "";
            view.getModel().promotionPriceVisibility = 8;
        }
        // The total is formatted with two decimals, so 200.5 becomes "200.50" before it is
        // simplified and placed into the price resource string.
        String totalPriceText = PriceUtils.simplify(PriceUtils.format(totalPrice, "0.00"));
        RipperEventUtils.postEvent(getWhiteBoard(), "KEY_SUBMIT_FINAL_PRICE_UPDATE", Double.valueOf(totalPrice));
        view.getModel().totalPriceText = getContext().getString(R.string.trip_train_price_zero, totalPriceText);
    }

    /**
     * Refreshes the price detail (extraFlags 1) from model.items as last built by updatePriceInfo.
     * Nothing is refreshed when there are no passengers.
     */
    public final void refreshPassengerBlock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e34b49b2a169729bd4c14b360e81466", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e34b49b2a169729bd4c14b360e81466", new Class[0], Void.TYPE);
            return;
        }
        //Só atualiza quando há passageiros
        if (CollectionUtils.isEmpty(view.getModel().passengerList)) {
            return;
        }
        // Non-adult entries show a single detail built from section index 0; adult entries show
        // one detail per section.
        if (!view.getModel().isAdultEntry) {
            //Detalhe de preço único
            SubmitOrderBeans.PassengerGroups passengerGroups = SubmitOrderPriceUtils.buildPriceDetail(getContext(), view.getModel().items, 0);
            view.showPriceDetail(passengerGroups);
        } else {
            //Lista de detalhes de preço por seção
            List<SubmitOrderBeans.PassengerGroups> passengerGroupsList = SubmitOrderPriceUtils.buildPriceDetailList(getContext(), view.getModel().items);
            view.showPriceDetailList(passengerGroupsList);

        }
    }

    /**
     * Asks the server for pay data for a created order. The request runs on the Rx io scheduler
     * and delivers on the Android main thread. Success goes to PayOrderResultHandler together with
     * the current state; failure stops loading, shows the retry toast and reports code 627.
     */
    void requestPayOrder(SubmitResult submitResult) {
        if (PatchProxy.isSupport(new Object[]{submitResult}, this, changeQuickRedirect, false, "6fab96f8b18f2d66d60cb126409091d8", 4611686018427387904L, new Class[]{SubmitResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{submitResult}, this, changeQuickRedirect, false, "6fab96f8b18f2d66d60cb126409091d8", new Class[]{SubmitResult.class}, Void.TYPE);
            return;
        }
        // A missing view or model stops loading and reports code 6666 without any request.
        if (view == null || view.getModel() == null) {
            RipperEventUtils.postEvent(getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", null);
            TrainPageReporter.getInstance().reportPageEvent((Activity) context, false, 6666, "submitOrderVM为空");
            return;
        }
        SubmitOrderState submitOrderState = view.getModel();

        //Parâmetros
        PayOrderParam payOrderParam = new PayOrderParam(getContext());
        // The pay request is keyed by the numeric order id from the submit result, not by a
        // hold-seat id.
        payOrderParam.orderId = submitResult.getOrderId();
        if (submitOrderState.entryInfo != null) {
            payOrderParam.trainSource = submitOrderState.entryInfo.trainSource;
        }

        String userId = null, authToken = null, payOrderId = null;
        SearchConfig.Range orderConfigRange = orderConfig == null ? null : orderConfig.range;
        // When the config range's second value is 1, only the order id is sent and token and user
        // id stay null. In every other case, including no config, token and user id are sent and
        // the pay order id stays null.
        if (orderConfigRange != null && orderConfigRange.second == 1) {
            payOrderId = Long.toString(payOrderParam.orderId);
        } else {
            authToken = UserManager.getInstance(getContext()).getToken(getContext());
            userId = String.valueOf(UserManager.getInstance(getContext()).getUserId(getContext()));
        }
        // subscribeOn and observeOn make both callbacks run on the main thread, where they touch
        // dialogs and the whiteboard.
        TrainRestAdapter.getInstance(context)
                .payOrder(authToken, userId, payOrderId, payOrderParam)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
new PayOrderResultHandler(this, submitOrderState), new rx.functions.Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "16d6cd9d07f2e60cad2c279203703f5d", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "16d6cd9d07f2e60cad2c279203703f5d", new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        // Loading is stopped before the toast, matching the other failure paths of
                        // the submit flow.
                        RipperEventUtils.postEvent(getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", null);
                        ToastUtils.showToast(getActivity(), getContext().getString(R.string.trip_train_load_data_failed_and_please_retry));
                        TrainPageReporter.getInstance().reportPageEvent(getActivity(), false, 627, ThrowableUtils.getRootMessage(throwable));
                    }
                });
    }

    /**
     * Launches the cashier with the trade number and pay token; does nothing unless the context is
     * SubmitOrderActivity.
     */
    private void jumpRealPayAct(PayOrderInfo payOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{payOrderInfo}, this, changeQuickRedirect, false, "532596f6239622dd10cf5ad340913d1d", 4611686018427387904L, new Class[]{PayOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payOrderInfo}, this, changeQuickRedirect, false, "532596f6239622dd10cf5ad340913d1d", new Class[]{PayOrderInfo.class}, Void.TYPE);
            return;
        }
        if (context instanceof SubmitOrderActivity) {
            com.meituan.android.cashier.CashierLauncher.launch((SubmitOrderActivity) context, payOrderInfo.getTradeNo(), payOrderInfo.getPayToken(), 4001);
        }

    }

    /***
     * 余票查询后，提示可切换到有票的座席
     */
    public static void showQueryTicketWithTicketDialog(SubmitOrderBlock2 presenter, List<TrainSubmitOrderEntryInfo.TrainSeatInfo> availableSeats) {
        if (PatchProxy.isSupport(new Object[]{availableSeats}, presenter, changeQuickRedirect, false, "d4051544657b03ce38f207365a7d6ba8", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{availableSeats}, presenter, changeQuickRedirect, false, "d4051544657b03ce38f207365a7d6ba8", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Needs a non-empty list: the tip names the current seat and only the first available
        // seat, while the click listener receives the whole list.
        TrainSubmitOrderEntryInfo.TrainSeatInfo temp = availableSeats.get(0);
        ToastUtils.showDialog((Activity) presenter.context,
                presenter.context.getString(R.string.trip_train_submit_order_query_ticket_with_ticket_tip,
                        presenter.view.getModel().selectedSeatInfo.seatName, temp.seatName),
                false, R.string.trip_train_i_know_it,
                new QueryTicketResultClickListener(presenter, availableSeats));
    }
    /***
     * 无余票弹窗
     */
    public static void showQueryTicketWithoutTicketDialog(SubmitOrderBlock2 presenter) {
        if (PatchProxy.isSupport(new Object[0], presenter, changeQuickRedirect, false, "1c425521c9fcef715869adce9d574390", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], presenter, changeQuickRedirect, false, "1c425521c9fcef715869adce9d574390", new Class[0], Void.TYPE);
            return;
        }
        // Tells the user no seat has tickets left; DismissAndFinishClickListener handles its
        // single button.
        ToastUtils.showDialog((Activity) presenter.context,
                presenter.context.getString(R.string.trip_train_submit_order_query_ticket_without_ticket_tip),
                false, R.string.trip_train_i_know_it,
                new DismissAndFinishClickListener(presenter));
    }


}
