/*
 * Builds the grab-ticket submit payload from the selections made on the recommendation page, and
 * limits how often success-rate requests go out. The constructor creates two async models and
 * registers them with the shared RipperModel. requestSuccessRate later triggers the success-rate
 * model by its key. buildSubmitOrderInfo copies the incoming entry info and merges seat types and
 * train codes into the copy. It then attaches internal trains and recomputes the most expensive
 * seat across recommended and internal trains. The fragment field is read by requestSuccessRate
 * and by the three action classes, so it must be assigned before any of them run.
 */
package com.meituan.android.train.ripper.block.grabticket.rcmdtrain;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.grabticket.GrabTicketInternalTrainInfo;
import com.meituan.android.train.request.bean.grabticket.GrabTicketRcmdTrain;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderEntryInfo;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderParam;
import com.meituan.android.train.request.param.TrainSuccessRateParams;
import com.meituan.android.train.ripper.fragment.GrabTicketRcmdFragment;
import com.meituan.android.train.ripper.model.GrabTicketRcmdsModel;
import com.meituan.android.train.ripper.model.SuccessRateModel;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class GrabTicketRcmdTrainBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    public GrabTicketRcmdFragment fragment;
    public GrabTicketRcmdsModel rcmdTrainModel;
    public SuccessRateModel successRateModel;
    /**
     * Time of the previous requestSuccessRate call in epoch milliseconds, recorded whether or not
     * a request was sent.
     */
    private Long lastRequestTime;
    public RipperModel blockModel;

    public GrabTicketRcmdTrainBlock(RipperModel modelHub, StateLossAvoider blockContainer, Context context) {
        // When PatchProxy reports support for this signature, the call goes to accessDispatch and
        // the setup below is skipped, so no field of this block is initialised.
        if (PatchProxy.isSupport(new Object[]{modelHub, blockContainer, context}, this, changeQuickRedirect, false, "919986aa2da7153eddeb0dac514bafc1", 6917529027641081856L, new Class[]{RipperModel.class, StateLossAvoider.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{modelHub, blockContainer, context}, this, changeQuickRedirect, false, "919986aa2da7153eddeb0dac514bafc1", new Class[]{RipperModel.class, StateLossAvoider.class, Context.class}, Void.TYPE);
            return;
        }
        // Starting at 0 makes the first call's elapsed time equal the whole current epoch time,
        // which passes any retry interval shorter than that.
        this.lastRequestTime = 0L;
        this.blockModel = modelHub;
        // These key strings must match the ones given to RipperEventUtils.obtainRequest;
        // requestSuccessRate repeats the success-rate key, so renaming one breaks the request.
        this.rcmdTrainModel = new GrabTicketRcmdsModel("GrabTicketRcmdTrainListModel.KEY_REQUEST_RCMD_TRAIN_LIST", blockContainer, context);
        this.successRateModel = new SuccessRateModel("GrabTicketSuccessRateModel.KEY_REQUEST_TRAIN_SUCCESS_RATE", blockContainer, context);
        RipperEventUtils.registerAsyncModel(modelHub, this.rcmdTrainModel);
        RipperEventUtils.registerAsyncModel(modelHub, this.successRateModel);
    }

    /**
     * Returns a new entry info and only reads the argument. rcmdTrainSet supplies train codes and
     * also joins the price search. rcmdTrainList only joins the price search.
     */
    public final GrabTicketSubmitOrderEntryInfo buildSubmitOrderInfo(GrabTicketSubmitOrderEntryInfo grabTicketSubmitOrderEntryInfo, Set<String> seatTypes, Set<GrabTicketRcmdTrain> rcmdTrainSet, List<GrabTicketRcmdTrain> rcmdTrainList, Set<GrabTicketInternalTrainInfo.InternalTrain> internalTrains) {
        if (PatchProxy.isSupport(new Object[]{grabTicketSubmitOrderEntryInfo, seatTypes, rcmdTrainSet, rcmdTrainList, internalTrains}, this, changeQuickRedirect, false, "1847272b53ba002044cc1f8c0cdf2549", 4611686018427387904L, new Class[]{GrabTicketSubmitOrderEntryInfo.class, Set.class, Set.class, List.class, Set.class}, GrabTicketSubmitOrderEntryInfo.class)) {
            return (GrabTicketSubmitOrderEntryInfo) PatchProxy.accessDispatch(new Object[]{grabTicketSubmitOrderEntryInfo, seatTypes, rcmdTrainSet, rcmdTrainList, internalTrains}, this, changeQuickRedirect, false, "1847272b53ba002044cc1f8c0cdf2549", new Class[]{GrabTicketSubmitOrderEntryInfo.class, Set.class, Set.class, List.class, Set.class}, GrabTicketSubmitOrderEntryInfo.class);
        }
        // Deep copy through JSON so the caller's entry info stays untouched
        Gson gson = new Gson();
        // Gson turns a null argument into JSON null and returns null for it, so callers must pass
        // a non-null entry info.
        GrabTicketSubmitOrderEntryInfo copiedInfo = gson.fromJson(gson.toJson(grabTicketSubmitOrderEntryInfo), GrabTicketSubmitOrderEntryInfo.class);
        // Only rcmdTrainSet feeds the train codes. The trains in rcmdTrainList never reach
        // trainCodes.
        List<GrabTicketSubmitOrderParam.TrainCodeInfo> trainCodeInfos = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(rcmdTrainSet)) {
            for (GrabTicketRcmdTrain grabTicketRcmdTrain : rcmdTrainSet) {
                GrabTicketSubmitOrderParam.TrainCodeInfo trainCodeInfo = new GrabTicketSubmitOrderParam.TrainCodeInfo();
                trainCodeInfo.trainCode = grabTicketRcmdTrain.trainCode;
                try {
                    // A controlDay that is null or not an integer is reported and left unset, and
                    // the train is still added.
                    trainCodeInfo.controlDay = Integer.parseInt(grabTicketRcmdTrain.controlDay);
                } catch (Exception e) {
                    ExceptionReporter.report(e);
                }
                trainCodeInfo.saleTime = grabTicketRcmdTrain.saleTime;
                trainCodeInfo.startTime = grabTicketRcmdTrain.startTime;
                trainCodeInfos.add(trainCodeInfo);
            }
        }
        // Seat types are merged before the price search because updateMostExpensiveFromRcmdTrains
        // only counts seats whose type is in seatTypeList.
        if (!CollectionUtils2.isEmpty(seatTypes)) {
            mergeSeatTypes(copiedInfo, seatTypes);
        }
        if (!CollectionUtils2.isEmpty(trainCodeInfos)) {
            mergeTrainCodes(copiedInfo, trainCodeInfos);
        }
        if (!CollectionUtils2.isEmpty(internalTrains)) {
            if (PatchProxy.isSupport(new Object[]{copiedInfo, internalTrains}, this, changeQuickRedirect, false, "acb4a1291bfd988790730fd7563925ae", 4611686018427387904L, new Class[]{GrabTicketSubmitOrderEntryInfo.class, Set.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{copiedInfo, internalTrains}, this, changeQuickRedirect, false, "acb4a1291bfd988790730fd7563925ae", new Class[]{GrabTicketSubmitOrderEntryInfo.class, Set.class}, Void.TYPE);
            } else if (!CollectionUtils2.isEmpty(internalTrains)) {
                // Any internal trains already on the copy are replaced rather than merged, unlike
                // seat types and train codes.
                copiedInfo.internalTrains = new ArrayList();
                copiedInfo.internalTrains.addAll(internalTrains);
            }
        }
        // With seat types but an empty rcmdTrainSet, the candidates come from rcmdTrainList alone.
        if (!CollectionUtils2.isEmpty(rcmdTrainSet) || !CollectionUtils2.isEmpty(seatTypes)) {
            updateMostExpensiveFromRcmdTrains(copiedInfo, rcmdTrainSet, rcmdTrainList);
        }
        // This runs after the recommended-train search, so an internal seat replaces that result
        // only when it is strictly dearer. A tie keeps the recommended train.
        if (!CollectionUtils2.isEmpty(internalTrains)) {
            updateMostExpensiveFromInternalTrains(copiedInfo, internalTrains);
        }
        return copiedInfo;
    }

    /**
     * Walks every seat of every internal train and takes any seat strictly dearer than the current
     * most expensive price, with no seat-type filter. Example: current price 120 and seats priced
     * 100, 150 and 150 give 150 from the first such seat, and the second 150 does not replace it.
     */
    private void updateMostExpensiveFromInternalTrains(GrabTicketSubmitOrderEntryInfo grabTicketSubmitOrderEntryInfo, Set<GrabTicketInternalTrainInfo.InternalTrain> set) {
        if (!PatchProxy.isSupport(new Object[]{grabTicketSubmitOrderEntryInfo, set}, this, changeQuickRedirect, false, "ba07d33e8d04ee7b21d7f710f900870a", 4611686018427387904L, new Class[]{GrabTicketSubmitOrderEntryInfo.class, Set.class}, Void.TYPE)) {
            Iterator<GrabTicketInternalTrainInfo.InternalTrain> it = set.iterator();
            while (it.hasNext()) {
                GrabTicketInternalTrainInfo.InternalTrain next = it.next();
                // Trains with no train object or with no seats add no candidates.
                if (next.train == null || CollectionUtils2.isEmpty(next.train.seats)) {
                    continue;
                }
                for (GrabTicketInternalTrainInfo.SeatsBean seatsBean : next.train.seats) {
                    if (Double.compare(seatsBean.seatPrice, grabTicketSubmitOrderEntryInfo.mostExpensiveTicketPrice) > 0) {
                        grabTicketSubmitOrderEntryInfo.mostExpensiveSeatType = seatsBean.seatTypeName;
                        grabTicketSubmitOrderEntryInfo.mostExpensiveTicketPrice = seatsBean.seatPrice;
                        grabTicketSubmitOrderEntryInfo.mostExpensiveTrainCode = next.train.trainCode;
                    }
                }
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{grabTicketSubmitOrderEntryInfo, set}, this, changeQuickRedirect, false, "ba07d33e8d04ee7b21d7f710f900870a", new Class[]{GrabTicketSubmitOrderEntryInfo.class, Set.class}, Void.TYPE);
    }

    /**
     * Finds the dearest seats, among seats of the listed types, on the recommended trains from the
     * set and the list. It writes the result into the entry's most-expensive fields only when that
     * price beats the current one or ties a 无座 choice.
     */
    private void updateMostExpensiveFromRcmdTrains(GrabTicketSubmitOrderEntryInfo grabTicketSubmitOrderEntryInfo, Set<GrabTicketRcmdTrain> set, List<GrabTicketRcmdTrain> list) {
        if (PatchProxy.isSupport(new Object[]{grabTicketSubmitOrderEntryInfo, set, list}, this, changeQuickRedirect, false, "76cb5f292f005e6965c7e6090f8c1cee", 4611686018427387904L, new Class[]{GrabTicketSubmitOrderEntryInfo.class, Set.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{grabTicketSubmitOrderEntryInfo, set, list}, this, changeQuickRedirect, false, "76cb5f292f005e6965c7e6090f8c1cee", new Class[]{GrabTicketSubmitOrderEntryInfo.class, Set.class, List.class}, Void.TYPE);
        } else if (grabTicketSubmitOrderEntryInfo.seatTypeList != null) {
            List<GrabTicketRcmdTrain> arrayList = new ArrayList<>();
            if (!CollectionUtils2.isEmpty(set)) {
                arrayList.addAll(set);
            }
            if (!CollectionUtils2.isEmpty(list)) {
                arrayList.addAll(list);
            }
            // Holds only the seats tied at the highest price seen so far, each mapped to its train
            // code. Example: a 100 seat gives {100}; a 180 clears it to {180}; another 180 gives
            // {180, 180}; a 90 is ignored.
            HashMap<GrabTicketRcmdTrain.SeatsBean, String> hashMap = new HashMap<>();
            for (GrabTicketRcmdTrain grabTicketRcmdTrain : arrayList) {
                // Every train reaching this loop must have a non-null seats list.
                for (GrabTicketRcmdTrain.SeatsBean seatsBean : grabTicketRcmdTrain.seats) {
                    boolean matched = false;
                    Iterator<String> it = grabTicketSubmitOrderEntryInfo.seatTypeList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (TextUtils.equals(it.next(), seatsBean.seatTypeName)) {
                            matched = true;
                            break;
                        }
                    }
                    if (matched) {
                        if (hashMap.isEmpty()) {
                            hashMap.put(seatsBean, grabTicketRcmdTrain.trainCode);
                        } else {
                            // Any key works here because every key in the map has the same price.
                            int compare = Double.compare(hashMap.keySet().iterator().next().seatPrice, seatsBean.seatPrice);
                            if (compare < 0) {
                                hashMap.clear();
                                hashMap.put(seatsBean, grabTicketRcmdTrain.trainCode);
                            } else if (compare == 0) {
                                hashMap.put(seatsBean, grabTicketRcmdTrain.trainCode);
                            }
                        }
                    }
                }
            }
            if (!hashMap.isEmpty()) {
                // Example: a current 150 二等座 against 180 is replaced. A current 180 无座 against 180
                // is replaced. A current 180 一等座 against 180 is kept.
                double highestPrice = hashMap.keySet().iterator().next().seatPrice;
                // Take the candidate when it is dearer, or equally priced while the current choice is a standing ticket (无座)
                if (Double.compare(grabTicketSubmitOrderEntryInfo.mostExpensiveTicketPrice, highestPrice) <= 0 && (Double.compare(grabTicketSubmitOrderEntryInfo.mostExpensiveTicketPrice, highestPrice) != 0 || TextUtils.equals(grabTicketSubmitOrderEntryInfo.mostExpensiveSeatType, "无座"))) {
                    // A lone candidate is taken even when it is 无座. Among several tied seats, the
                    // first non-无座 one in HashMap iteration order wins, and that order is not
                    // defined. If all the tied seats are 无座, nothing changes.
                    boolean singleCandidate = hashMap.size() == 1;
                    for (GrabTicketRcmdTrain.SeatsBean seatsBean2 : hashMap.keySet()) {
                        if (singleCandidate || !TextUtils.equals(seatsBean2.seatTypeName, "无座")) {
                            grabTicketSubmitOrderEntryInfo.mostExpensiveSeatType = seatsBean2.seatTypeName;
                            grabTicketSubmitOrderEntryInfo.mostExpensiveTicketPrice = seatsBean2.seatPrice;
                            grabTicketSubmitOrderEntryInfo.mostExpensiveTrainCode = hashMap.get(seatsBean2);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends each incoming code whose trainCode is not already present, keeping the existing
     * order. existingCodes is the very list being appended to, so a code repeated in the input is
     * added once.
     */
    private void mergeTrainCodes(GrabTicketSubmitOrderEntryInfo grabTicketSubmitOrderEntryInfo, List<GrabTicketSubmitOrderParam.TrainCodeInfo> list) {
        if (PatchProxy.isSupport(new Object[]{grabTicketSubmitOrderEntryInfo, list}, this, changeQuickRedirect, false, "687072a73387702962e9ef99f7d10d0e", 4611686018427387904L, new Class[]{GrabTicketSubmitOrderEntryInfo.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{grabTicketSubmitOrderEntryInfo, list}, this, changeQuickRedirect, false, "687072a73387702962e9ef99f7d10d0e", new Class[]{GrabTicketSubmitOrderEntryInfo.class, List.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(list)) {
            if (CollectionUtils2.isEmpty(grabTicketSubmitOrderEntryInfo.trainCodes)) {
                // The input list itself is attached, not copied. Later appends therefore go into
                // the list that buildSubmitOrderInfo built.
                grabTicketSubmitOrderEntryInfo.trainCodes = list;
                return;
            }
            List<GrabTicketSubmitOrderParam.TrainCodeInfo> existingCodes = grabTicketSubmitOrderEntryInfo.trainCodes;
            for (GrabTicketSubmitOrderParam.TrainCodeInfo trainCodeInfo : list) {
                boolean found = false;
                Iterator<GrabTicketSubmitOrderParam.TrainCodeInfo> it = existingCodes.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (TextUtils.equals(trainCodeInfo.trainCode, it.next().trainCode)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    grabTicketSubmitOrderEntryInfo.trainCodes.add(trainCodeInfo);
                }
            }
        }
    }

    /**
     * Adds each seat type not already in seatTypeList, after the existing entries.
     */
    private void mergeSeatTypes(GrabTicketSubmitOrderEntryInfo grabTicketSubmitOrderEntryInfo, Set<String> set) {
        if (PatchProxy.isSupport(new Object[]{grabTicketSubmitOrderEntryInfo, set}, this, changeQuickRedirect, false, "fead631730305853eef8222c295c0f79", 4611686018427387904L, new Class[]{GrabTicketSubmitOrderEntryInfo.class, Set.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{grabTicketSubmitOrderEntryInfo, set}, this, changeQuickRedirect, false, "fead631730305853eef8222c295c0f79", new Class[]{GrabTicketSubmitOrderEntryInfo.class, Set.class}, Void.TYPE);
            return;
        }
        // A null or empty list is replaced by a new list filled in the set's iteration order.
        if (CollectionUtils2.isEmpty(grabTicketSubmitOrderEntryInfo.seatTypeList)) {
            grabTicketSubmitOrderEntryInfo.seatTypeList = new ArrayList();
            grabTicketSubmitOrderEntryInfo.seatTypeList.addAll(set);
            return;
        }
        for (String str : set) {
            boolean found = false;
            Iterator<String> it = grabTicketSubmitOrderEntryInfo.seatTypeList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (TextUtils.equals(str, it.next())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                grabTicketSubmitOrderEntryInfo.seatTypeList.add(str);
            }
        }
    }

    public final void requestSuccessRate(TrainSuccessRateParams trainSuccessRateParams, boolean skipRequest) {
        if (PatchProxy.isSupport(new Object[]{trainSuccessRateParams, Byte.valueOf(skipRequest ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "45d610770c25118859e418be5ab12dde", 4611686018427387904L, new Class[]{TrainSuccessRateParams.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainSuccessRateParams, Byte.valueOf(skipRequest ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "45d610770c25118859e418be5ab12dde", new Class[]{TrainSuccessRateParams.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // A request is sent only when skipRequest is false, more than rcmdState.retryInterval
        // milliseconds have passed since the previous call, and rcmdState.needRetry is true. The
        // params are stored on successRateModel before the request is triggered.
        if (!skipRequest && System.currentTimeMillis() - this.lastRequestTime.longValue() > this.fragment.rcmdState.retryInterval && this.fragment.rcmdState.needRetry) {
            this.successRateModel.successRateParams = trainSuccessRateParams;
            RipperEventUtils.obtainRequest(this.blockModel, "GrabTicketSuccessRateModel.KEY_REQUEST_TRAIN_SUCCESS_RATE");
        }
        // Updated on every call, even a skipped or throttled one. Example: with a 3000 interval,
        // calls 2000 ms apart are each measured from the one before and never send a request.
        this.lastRequestTime = Long.valueOf(System.currentTimeMillis());
    }
}
