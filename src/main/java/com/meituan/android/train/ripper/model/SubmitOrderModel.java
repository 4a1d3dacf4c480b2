/*
 * Submits a train ticket order and passes the outcome to dispatchResult over one of two paths.
 * onNoConnection subscribes to createObservable, which posts the submit through the train REST
 * service. That request identifies the buyer either by login token and user id or, in form mode 1,
 * by phone number. onLoad subscribes to createObservableForType, which builds a direct-connect
 * parameter from the submit form with the given request type and sends it through TrainDataUtils.
 * isConnectTo12306Enabled is true only when the connection config is available and ready, no
 * insurance is bought and the form has no train number. Both paths read submitBlock when they
 * build their request, and the server path also reads accountName then.
 */
package com.meituan.android.train.ripper.model;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.train.directconnect12306.Availability;
import com.meituan.android.train.directconnect12306.DirectRequestManager;
import com.meituan.android.train.directconnect12306.TrainBaseModel;
import com.meituan.android.train.directconnect12306.TrainDataUtils;
import com.meituan.android.train.directconnect12306.TrainDirectConnectModel;
import com.meituan.android.train.model.SearchConfig;
import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.android.train.request.bean.SubmitResult;
import com.meituan.android.train.request.param.TrainDirectConnectSubmitOrderParam;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.ripper.block.submitorder.submit.SubmitOrderParamUtils;
import com.meituan.android.train.ripper.block.submitorder.submit.SubmitOrderState;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderModel extends TrainDirectConnectModel {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The 12306 account name, sent as account12306 only on the server path and read each time
     * createObservable runs. Until it is assigned, null is sent.
     */
    public String accountName;
    /**
     * Connection config that isConnectTo12306Enabled checks first; a null value makes that method
     * return false.
     */
    private Availability connectConfig;
    private Context context;
    /**
     * Form setting whose first value picks how createObservable identifies the buyer; a null range
     * is treated like any value other than 1.
     */
    private SearchConfig.Range orderForm;
    /**
     * Submit form state. onLoad and onNoConnection do nothing while it is null, and both request
     * builders read it each time they run.
     */
    private SubmitOrderState submitBlock;
    private TrainReportSource userTrainInfo;

    public SubmitOrderModel(String key, BlockHost blockHost, SubmitOrderState submitOrderState, Context context, SearchConfig.Range range, Availability availability, TrainReportSource trainReportSource) {
        // Passes the same TRAIN_HOLD_SEAT tag to the base constructor as the hold-seat polling
        // model.
        super(key, blockHost, "TRAIN_HOLD_SEAT");
        // When PatchProxy reports a replacement, the call is handed to accessDispatch and no field
        // is set here.
        if (PatchProxy.isSupport(new Object[]{key, blockHost, submitOrderState, context, range, availability, trainReportSource}, this, patchRedirect, false, "e0778e416fa702e70fd194377b871de0", 6917529027641081856L, new Class[]{String.class, BlockHost.class, SubmitOrderState.class, Context.class, SearchConfig.Range.class, Availability.class, TrainReportSource.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, blockHost, submitOrderState, context, range, availability, trainReportSource}, this, patchRedirect, false, "e0778e416fa702e70fd194377b871de0", new Class[]{String.class, BlockHost.class, SubmitOrderState.class, Context.class, SearchConfig.Range.class, Availability.class, TrainReportSource.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.submitBlock = submitOrderState;
        this.orderForm = range;
        this.connectConfig = availability;
        this.userTrainInfo = trainReportSource;
    }

    /**
     * Builds the server request used by onNoConnection. The user lookups and the form parameter
     * are evaluated when this method runs, not when the result is subscribed.
     */
    @Override
    public final rx.Observable<SubmitResult> createObservable() {
        String token;
        String userId;
        String phoneNumber;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "23b1a7114e0c7345291401ebd4bc76c1", 4611686018427387904L, new Class[0], rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "23b1a7114e0c7345291401ebd4bc76c1", new Class[0], rx.Observable.class);
        }
        // Mode 1 submits with the phone number instead of the user's account
        if (this.orderForm == null || this.orderForm.first != 1) {
            // Default mode: token and user id come from the login state, and the phone number is
            // sent as null. For example, a null orderForm, or one whose first is 0, lands here.
            token = UserManager.getInstance(this.context).getToken(this.context);
            // The user id is sent in its string form.
            userId = String.valueOf(UserManager.getInstance(this.context).getUserId(this.context));
            phoneNumber = null;
        } else {
            // Mode 1: the phone number is taken from a submit parameter built from the form, and
            // token and user id are sent as null.
            phoneNumber = SubmitOrderParamUtils.buildSubmitOrderParam(this.submitBlock, this.context).phoneNumber;
            token = null;
            userId = null;
        }
        // The request body comes from a separate call to buildSubmitOrderParam on the same form,
        // and accountName is whatever the field holds at this moment.
        return TrainRestAdapter.getInstance(this.context).submitOrder(token, userId, phoneNumber, this.accountName, SubmitOrderParamUtils.buildSubmitOrderParam(this.submitBlock, this.context));
    }

    /**
     * Builds the direct-connect request for onLoad: i is written into the parameter's requestType,
     * and the timeout comes from the base class's getConfigTimeout.
     */
    @Override
    public final rx.Observable<TrainBaseModel<SubmitResult>> createObservableForType(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, "8bcd0e6a9fe20fb9314cb9fd3f8958f4", 4611686018427387904L, new Class[]{Integer.TYPE}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, "8bcd0e6a9fe20fb9314cb9fd3f8958f4", new Class[]{Integer.TYPE}, rx.Observable.class);
        }
        // onLoad calls this only after its own non-null check on submitBlock, since entryInfo and
        // the converted order info are read from it here.
        TrainDirectConnectSubmitOrderParam generateSubmitOrderParam = TrainDirectConnectSubmitOrderParam.generateSubmitOrderParam(this.submitBlock.entryInfo, new SubmitOrderInfo().convertSubmitOrderInfo(this.submitBlock), this.context);
        generateSubmitOrderParam.requestType = i;
        return TrainDataUtils.createObservable(this.context, generateSubmitOrderParam, getConfigTimeout(), DirectRequestManager.getUserTrainInfo(this.userTrainInfo));
    }

    @Override
    public final boolean isConnectTo12306Enabled() {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "73a56a5bdaaf6297a79faf777558282a", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "73a56a5bdaaf6297a79faf777558282a", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // All five conditions must hold and are checked left to right with short-circuit. For
        // example, an available and ready config with insurance bought gives false, and so does
        // one with a non-empty trainNo. A null connectConfig gives false before submitBlock is
        // read.
        if (this.connectConfig != null && this.connectConfig.isAvailable() && this.connectConfig.isReady() && !this.submitBlock.insuranceSelectedInfo.hasBuyInsurance && TextUtils.isEmpty(this.submitBlock.trainNo)) {
            z = true;
        }
        return z;
    }

    /**
     * Direct path; with a null submitBlock, nothing is requested or dispatched.
     */
    @Override
    public final void onLoad(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, "26f83b4aab87b86273c0a7a16c6acd9e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, "26f83b4aab87b86273c0a7a16c6acd9e", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.submitBlock != null) {
            createObservableForType(i).subscribeOn(rx.schedulers.Schedulers.io()).compose(avoidStateLoss.avoidStateLoss()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
                public static ChangeQuickRedirect patchRedirect;

                public final void call(Object obj) {
                    TrainBaseModel trainBaseModel = (TrainBaseModel) obj;
                    if (PatchProxy.isSupport(new Object[]{trainBaseModel}, this, patchRedirect, false, "acb41d2a2fcb0f29ad0e522f74f84b81", 4611686018427387904L, new Class[]{TrainBaseModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{trainBaseModel}, this, patchRedirect, false, "acb41d2a2fcb0f29ad0e522f74f84b81", new Class[]{TrainBaseModel.class}, Void.TYPE);
                    } else if (trainBaseModel.exception != null) {
                        SubmitOrderModel.this.dispatchResult(trainBaseModel.exception);
                    } else {
                        SubmitOrderModel.this.dispatchResult(trainBaseModel.data);
                    }
                }
            }, new rx.functions.Action1() {
                public static ChangeQuickRedirect patchRedirect;

                public final void call(Object obj) {
                    Throwable th = (Throwable) obj;
                    if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "d733786fb9bdb391a170722938b91141", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "d733786fb9bdb391a170722938b91141", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Stream errors are dispatched unchanged.
                        SubmitOrderModel.this.dispatchResult(th);
                    }
                }
            });
        }
    }

    /**
     * Server path: unlike onLoad, it passes each SubmitResult straight to dispatchResult with no
     * wrapper to unpack.
     */
    @Override
    public final void onNoConnection() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e5abe9e72e1760b353aa092596640d3d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e5abe9e72e1760b353aa092596640d3d", new Class[0], Void.TYPE);
        } else if (this.submitBlock != null) {
            createObservable().subscribeOn(rx.schedulers.Schedulers.io()).compose(avoidStateLoss.avoidStateLoss()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
                public static ChangeQuickRedirect patchRedirect;

                public final void call(Object obj) {
                    SubmitResult submitResult = (SubmitResult) obj;
                    if (PatchProxy.isSupport(new Object[]{submitResult}, this, patchRedirect, false, "c5d372d70800704645ef92bf364c5655", 4611686018427387904L, new Class[]{SubmitResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{submitResult}, this, patchRedirect, false, "c5d372d70800704645ef92bf364c5655", new Class[]{SubmitResult.class}, Void.TYPE);
                    } else {
                        SubmitOrderModel.this.dispatchResult(submitResult);
                    }
                }
            }, new rx.functions.Action1() {
                public static ChangeQuickRedirect patchRedirect;

                public final void call(Object obj) {
                    Throwable th = (Throwable) obj;
                    if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "b27c89baa6d3e3dbc53f71652d2bcf2b", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "b27c89baa6d3e3dbc53f71652d2bcf2b", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Errors from the server request are dispatched unchanged, as on the
                        // direct path.
                        SubmitOrderModel.this.dispatchResult(th);
                    }
                }
            });
        }
    }
}
