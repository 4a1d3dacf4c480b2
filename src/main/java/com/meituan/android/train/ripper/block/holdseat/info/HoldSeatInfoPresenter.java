/*
 * Presenter for a hold-seat status block that listens on a RipperBlock whiteboard for order info,
 * polling status, login and special-flight events, and turns each order or polling status into
 * view updates. Incoming HoldSeatOrderInfo or HoldSeatPollingStatus objects are routed by their
 * order status code string through a map of HoldSeatAction objects, which call back into the
 * builder, timer and polling methods here. State shared across these paths lives in fields: the
 * latest orderInfo and pollingStatus, a payment CountDownTimer, the cell's progress timer, and a
 * scheduled executor with an atomic poll counter. onBind must run before any event or request
 * method, because it sets the whiteBoard that every request and listener uses.
 */
package com.meituan.android.train.ripper.block.holdseat.info;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.model.WhiteBoard;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.hplus.ripper.view.RipperView;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.FlightSpecialPrice;
import com.meituan.android.train.request.bean.HoldSeatOrderInfo;
import com.meituan.android.train.request.bean.HoldSeatOrderInfoBean;
import com.meituan.android.train.request.bean.HoldSeatPollingStatus;
import com.meituan.android.train.ripper.block.holdseat.info.actions.CancelAction;
import com.meituan.android.train.ripper.block.holdseat.info.actions.ConfirmSeatAction;
import com.meituan.android.train.ripper.block.holdseat.info.actions.FailureStatusAction;
import com.meituan.android.train.ripper.block.holdseat.info.actions.HoldSeatAction;
import com.meituan.android.train.ripper.block.holdseat.info.actions.HoldSeatPollingAction;
import com.meituan.android.train.ripper.block.holdseat.info.actions.ProgressAnimationAction;
import com.meituan.android.train.ripper.block.holdseat.info.actions.ResetAction;
import com.meituan.android.train.ripper.block.holdseat.info.actions.TimeOutAction;
import com.meituan.android.train.ripper.block.holdseat.info.customerview.CircleProgressBar;
import com.meituan.android.train.ripper.model.HoldSeatPollingModel;
import com.meituan.android.train.ripper.model.SpecialPriceModel;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import rx.functions.Action1;

public class HoldSeatInfoPresenter implements RipperPresenter {
    /**
     * Redirect hook read by each PatchProxy.isSupport check in this class; when a Robust patch
     * claims a method, accessDispatch runs the patch and the method's own body is skipped, so the
     * code after each check is only the unpatched path.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The cell built in the constructor; it holds a back-reference to this presenter, and most
     * methods still null-check it before touching views.
     */
    public HoldSeatInfoCell view;
    public String sourceTag;
    /**
     * Upper bound for pollCount in PollingTask, counted in polls rather than seconds; with 1800
     * and 3 seconds per poll the status is requested 1801 times, about 90 minutes, before polling
     * stops.
     */
    public int pollTimeout;
    public Context appContext;
    /**
     * Event bus of the bound block, assigned in onBind; it stays null until then, so requests and
     * posts made earlier have no whiteboard to go to.
     */
    public WhiteBoard whiteBoard;
    /**
     * Gate for the account-login listener: it re-dispatches the order only while this is true and
     * clears it first, so one pending login triggers one refresh.
     */
    public boolean accountLoginPending;
    public HoldSeatOrderInfo orderInfo;
    /**
     * Cleared by the polling-request listener each time that event arrives, whatever value it
     * carries.
     */
    public boolean queryInProgress;
    public boolean fromOrderPage;
    /**
     * Single-thread scheduler created by startPolling and torn down by shutdownExecutor; null
     * whenever no polling schedule exists.
     */
    public ScheduledExecutorService executor;
    Context activityContext;
    /**
     * Maps order status code strings to the action that handles them; codes not present fall to
     * defaultAction in dispatchByStatus.
     */
    private HashMap<String, HoldSeatAction> actionMap;
    /**
     * Async model that loads special flight prices, created and registered in onBind;
     * handleOrderInfoResult fills its query fields before requesting it.
     */
    private SpecialPriceModel specialFlightModel;
    /**
     * Created with no Looper argument, so it posts to the thread that built the presenter;
     * PollingTask uses it to run its stop calls off the executor thread.
     */
    private Handler handler;
    private TrainReportSource catLogger;
    /**
     * Last HoldSeatPollingStatus seen by the polling-request listener; the login-cancel listener
     * replays it through handlePollingResult.
     */
    private HoldSeatPollingStatus pollingStatus;
    /**
     * Payment countdown driven by startCountdown(long, StatusInfo); it is separate from the cell's
     * progressTimer, which the no-argument startCountdown drives.
     */
    private CountDownTimer countDownTimer;
    /**
     * Atomic because PollingTask increments it on the executor thread while other code can read it
     * through getPollCount.
     */
    private AtomicInteger pollCount;
    /**
     * Each of these action fields except defaultAction is put into actionMap under one status code
     * in the constructor; dispatchByStatus casts timeoutAction to HoldSeatPollingAction, so that
     * field must keep holding one.
     */
    private HoldSeatAction waitingAction;
    private HoldSeatAction pendingAction;
    private HoldSeatAction failedAction;
    private HoldSeatAction successAction;
    private HoldSeatAction timeoutAction;
    private HoldSeatAction cancelledAction;
    private HoldSeatAction defaultAction;

    /**
     * Builds the cell, wires its back-reference, creates one instance of each action and registers
     * six of them by status code. Nothing here touches the whiteboard; that waits for onBind.
     */
    public HoldSeatInfoPresenter(Context context, String str, TrainReportSource catLogger, boolean fromOrderPage) {
        if (PatchProxy.isSupport(new Object[]{context, str, catLogger, fromOrderPage ? (byte) 1 : (byte) 0}, this, patchRedirect, false, "74d64d5437a83b5ac7ffc5dc283b6c8e", 6917529027641081856L, new Class[]{Context.class, String.class, TrainReportSource.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, catLogger, fromOrderPage ? (byte) 1 : (byte) 0}, this, patchRedirect, false, "74d64d5437a83b5ac7ffc5dc283b6c8e", new Class[]{Context.class, String.class, TrainReportSource.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.actionMap = new HashMap<>();
        this.handler = new Handler();
        this.pollCount = new AtomicInteger(0);
        this.pollTimeout = 1800;
        this.queryInProgress = false;
        this.accountLoginPending = false;
        this.view = new HoldSeatInfoCell();
        // The cell keeps this presenter so its own code can reach back; the presenter reaches the
        // cell through view.
        this.view.holdSeatBlock = this;
        this.sourceTag = str;
        // The application context outlives the activity, so it is what the string lookups and the
        // polling and special-flight models receive; the caller's context is kept separately in
        // activityContext.
        this.appContext = context.getApplicationContext();
        this.activityContext = context;
        this.catLogger = catLogger;
        this.fromOrderPage = fromOrderPage;
        this.waitingAction = new FailureStatusAction();
        this.pendingAction = new ConfirmSeatAction();
        this.successAction = new CancelAction();
        this.timeoutAction = new HoldSeatPollingAction();
        this.failedAction = new ProgressAnimationAction();
        this.cancelledAction = new TimeOutAction();
        this.defaultAction = new ResetAction();
        // The codes "80", "70", "90", "60", "110" and "120" each map to one action; defaultAction
        // is not in the map and is used for every other code.
        this.actionMap.put("80", this.waitingAction);
        this.actionMap.put("70", this.pendingAction);
        this.actionMap.put("90", this.failedAction);
        this.actionMap.put("60", this.timeoutAction);
        this.actionMap.put("110", this.successAction);
        this.actionMap.put("120", this.cancelledAction);
    }

    /**
     * Static accessors and setters like this one let the anonymous listeners and PollingTask reach
     * private state; several of the setters ignore their second argument.
     */
    public static Context getAppContext(HoldSeatInfoPresenter holdSeatInfoPresenter) {
        return holdSeatInfoPresenter.appContext;
    }

    /**
     * Ignores the passed timer, always clears the field and returns null; the countdown's onFinish
     * uses it so a later cancelCountdown finds nothing to cancel.
     */
    public static CountDownTimer clearCountDownTimer(HoldSeatInfoPresenter holdSeatInfoPresenter, CountDownTimer countDownTimer) {
        holdSeatInfoPresenter.countDownTimer = null;
        return null;
    }

    /**
     * Stores and returns the same status object.
     */
    public static HoldSeatPollingStatus setPollingStatus(HoldSeatInfoPresenter holdSeatInfoPresenter, HoldSeatPollingStatus holdSeatPollingStatus) {
        holdSeatInfoPresenter.pollingStatus = holdSeatPollingStatus;
        return holdSeatPollingStatus;
    }

    /**
     * Handles the loaded order: a HoldSeatOrderInfoBean with non-null data becomes orderInfo and
     * is dispatched by its status code, then the special-flight query is filled and requested; a
     * Throwable is reported; null, a bean with null data and any other object are ignored.
     */
    public static void handleOrderInfoResult(HoldSeatInfoPresenter holdSeatInfoPresenter, Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, holdSeatInfoPresenter, patchRedirect, false, "a7fa3d8fa885cf478d82b4ff1663769c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, holdSeatInfoPresenter, patchRedirect, false, "a7fa3d8fa885cf478d82b4ff1663769c", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null) {
            if ((obj instanceof HoldSeatOrderInfoBean) && ((HoldSeatOrderInfoBean) obj).getData() != null) {
                // Assigned before dispatching, since dispatchOrderStatus reads the field rather
                // than taking the value as an argument.
                holdSeatInfoPresenter.orderInfo = ((HoldSeatOrderInfoBean) obj).getData();
                holdSeatInfoPresenter.dispatchOrderStatus();
                if (PatchProxy.isSupport(new Object[0], holdSeatInfoPresenter, patchRedirect, false, "6ee9d03fedd16fab332931ee7d4c8ca9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], holdSeatInfoPresenter, patchRedirect, false, "6ee9d03fedd16fab332931ee7d4c8ca9", new Class[0], Void.TYPE);
                } else if (holdSeatInfoPresenter.specialFlightModel != null && holdSeatInfoPresenter.orderInfo != null) {
                    // Query fields are set on the shared model before the request below;
                    // ticketType is always 15 here, and the whole step is skipped until onBind has
                    // created the model.
                    holdSeatInfoPresenter.specialFlightModel.ticketType = 15;
                    // When the start time cannot be parsed, parseCalendarSafe's null leaves
                    // travelDate at whatever value the model already had, while the two station
                    // fields are always overwritten.
                    Calendar startCalendar = DateUtils.parseCalendarSafe(holdSeatInfoPresenter.orderInfo.getStartTime());
                    if (startCalendar != null) {
                        String travelDate = DateUtils.formatCalendar(startCalendar);
                        holdSeatInfoPresenter.specialFlightModel.travelDate = travelDate;
                    }
                    holdSeatInfoPresenter.specialFlightModel.departureStation = holdSeatInfoPresenter.orderInfo.getFromStationTelecode();
                    holdSeatInfoPresenter.specialFlightModel.arrivalStation = holdSeatInfoPresenter.orderInfo.getToStationCode();
                    // Triggers the special-flight model under its key; the result comes back to
                    // the FlightSpecialPrice listener registered in onBind under the same key.
                    RipperEventUtils.obtainRequest(holdSeatInfoPresenter.whiteBoard, "LIST_DETAIL_FRAGMENT_KEY_LOAD_SPECIAL_FLIGHT");
                }
            } else if (obj instanceof Throwable) {
                ExceptionReporter.report((Throwable) obj);
            }
        }
    }

    /**
     * Called on every countdown tick and from onFinish with the same StatusInfo object, so it
     * mutates that shared object in place (status 1, new message) and pushes it to the cell;
     * without a cell the object is still changed.
     */
    public static void updateCountdownText(HoldSeatInfoPresenter holdSeatInfoPresenter, String str, HoldSeatInfoCell.StatusInfo statusInfo) {
        if (PatchProxy.isSupport(new Object[]{str, statusInfo}, holdSeatInfoPresenter, patchRedirect, false, "c0bf44ca4059661b391e396944084309", 4611686018427387904L, new Class[]{String.class, HoldSeatInfoCell.StatusInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, statusInfo}, holdSeatInfoPresenter, patchRedirect, false, "c0bf44ca4059661b391e396944084309", new Class[]{String.class, HoldSeatInfoCell.StatusInfo.class}, Void.TYPE);
            return;
        }
        statusInfo.status = 1;
        statusInfo.message = str;
        if (holdSeatInfoPresenter.view != null) {
            holdSeatInfoPresenter.view.updateStatus(statusInfo);
        }
    }

    /**
     * Ignores its flag, always clears accountLoginPending and returns false.
     */
    public static boolean resetAccountLoginPending(HoldSeatInfoPresenter holdSeatInfoPresenter, boolean z) {
        holdSeatInfoPresenter.accountLoginPending = false;
        return false;
    }

    public static String getSourceTag(HoldSeatInfoPresenter holdSeatInfoPresenter) {
        return holdSeatInfoPresenter.sourceTag;
    }

    /**
     * Routes a polling result by its own order status code through dispatchByStatus, with the
     * polling object as payload; Throwables are reported; nothing runs when the object or the cell
     * is null, which covers a replay of a pollingStatus that was never set.
     */
    public static void handlePollingResult(HoldSeatInfoPresenter holdSeatInfoPresenter, Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, holdSeatInfoPresenter, patchRedirect, false, "4cd28cf11b9fa1288869c700e8f13485", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, holdSeatInfoPresenter, patchRedirect, false, "4cd28cf11b9fa1288869c700e8f13485", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null && holdSeatInfoPresenter.view != null) {
            if (obj instanceof HoldSeatPollingStatus) {
                holdSeatInfoPresenter.dispatchByStatus(((HoldSeatPollingStatus) obj).getOrderStatusCode(), obj);
            } else if (obj instanceof Throwable) {
                ExceptionReporter.report((Throwable) obj);
            }
        }
    }

    /**
     * Always clears queryInProgress regardless of the flag passed.
     */
    public static boolean resetQueryInProgress(HoldSeatInfoPresenter holdSeatInfoPresenter, boolean z) {
        holdSeatInfoPresenter.queryInProgress = false;
        return false;
    }

    public static TrainReportSource getCatLogger(HoldSeatInfoPresenter holdSeatInfoPresenter) {
        return holdSeatInfoPresenter.catLogger;
    }

    public static HoldSeatOrderInfo getOrderInfo(HoldSeatInfoPresenter holdSeatInfoPresenter) {
        return holdSeatInfoPresenter.orderInfo;
    }

    public static boolean isAccountLoginPending(HoldSeatInfoPresenter holdSeatInfoPresenter) {
        return holdSeatInfoPresenter.accountLoginPending;
    }

    public static void refreshOrderStatus(HoldSeatInfoPresenter holdSeatInfoPresenter) {
        holdSeatInfoPresenter.dispatchOrderStatus();
    }

    public static HoldSeatPollingStatus getPollingStatus(HoldSeatInfoPresenter holdSeatInfoPresenter) {
        return holdSeatInfoPresenter.pollingStatus;
    }

    public static HoldSeatInfoCell getCell(HoldSeatInfoPresenter holdSeatInfoPresenter) {
        return holdSeatInfoPresenter.view;
    }

    public static AtomicInteger getPollCount(HoldSeatInfoPresenter holdSeatInfoPresenter) {
        return holdSeatInfoPresenter.pollCount;
    }

    public static int getPollTimeout(HoldSeatInfoPresenter holdSeatInfoPresenter) {
        return holdSeatInfoPresenter.pollTimeout;
    }

    public static Handler getHandler(HoldSeatInfoPresenter holdSeatInfoPresenter) {
        return holdSeatInfoPresenter.handler;
    }

    /**
     * Binds to the block's whiteboard and registers six listeners plus the special-flight model;
     * these listeners feed order info, polling results, login outcomes and flight prices into the
     * presenter, so nothing is dispatched through them until this has run.
     */
    @Override
    public final void onBind(final RipperBlock block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, patchRedirect, false, "0131755fb3ee6b1c401915573217ae81", 4611686018427387904L, new Class[]{RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, patchRedirect, false, "0131755fb3ee6b1c401915573217ae81", new Class[]{RipperBlock.class}, Void.TYPE);
            return;
        }
        // Must be set first: every listener and model registration below uses it.
        this.whiteBoard = block.getWhiteBoard();
        RipperEventUtils.registerEvent(this.whiteBoard, "HoldSeatStatusKey.KEY_HOLD_SEAT_INFO_REQUEST", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "5c74a599ce96c142f09610d8a9cf531c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "5c74a599ce96c142f09610d8a9cf531c", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // Anything other than an order-info bean is dropped before the model or the
                // handler sees it.
                if (obj == null || !(obj instanceof HoldSeatOrderInfoBean)) {
                    return;
                }
                HoldSeatOrderInfo data = ((HoldSeatOrderInfoBean) obj).getData();
                // A polling model is registered only when the bean carries data, since the model
                // is built from that data; each such event registers a new model under the polling
                // request key.
                if (data != null) {
                    RipperEventUtils.registerAsyncModel(HoldSeatInfoPresenter.this.whiteBoard, new HoldSeatPollingModel("HoldSeatStatusKey.KEY_POLLING_GET_HOLD_SEAT_REQUEST", block, HoldSeatInfoPresenter.getAppContext(HoldSeatInfoPresenter.this), HoldSeatInfoPresenter.getSourceTag(HoldSeatInfoPresenter.this), data, HoldSeatInfoPresenter.getCatLogger(HoldSeatInfoPresenter.this)));
                }
                // Called even when data is null; handleOrderInfoResult then ignores the bean.
                HoldSeatInfoPresenter.handleOrderInfoResult(HoldSeatInfoPresenter.this, obj);
            }
        });
        // Polling results arrive here and go to handlePollingResult, which dispatches by the
        // polling status code.
        RipperEventUtils.registerEvent(this.whiteBoard, "HoldSeatStatusKey.KEY_POLLING_GET_HOLD_SEAT_RESULT", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "8f9971d7114973bb2ca3db2073b1eab5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "8f9971d7114973bb2ca3db2073b1eab5", new Class[]{Object.class}, Void.TYPE);
                } else {
                    HoldSeatInfoPresenter.handlePollingResult(HoldSeatInfoPresenter.this, obj);
                }
            }
        });
        // Acts only when an order exists, its isLink12306 is true and a login is pending;
        // otherwise the event is ignored.
        RipperEventUtils.registerEvent(this.whiteBoard, "HoldSeatStatusKey.KEY_HOLD_SEAT_ACCOUNT_IS_LOGIN_REQUEST", Object.class, new Action1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "3b3848176674f29d029119d3b1beaf3c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "3b3848176674f29d029119d3b1beaf3c", new Class[]{Object.class}, Void.TYPE);
                } else if (HoldSeatInfoPresenter.getOrderInfo(HoldSeatInfoPresenter.this) != null && HoldSeatInfoPresenter.getOrderInfo(HoldSeatInfoPresenter.this).isLink12306() && HoldSeatInfoPresenter.isAccountLoginPending(HoldSeatInfoPresenter.this)) {
                    // Clearing the flag first means a repeated login event does nothing until the
                    // flag is set again.
                    HoldSeatInfoPresenter.resetAccountLoginPending(HoldSeatInfoPresenter.this, false);
                    // The cell's progress timer is stopped before the current orderInfo is
                    // dispatched again by its status code.
                    HoldSeatInfoPresenter.this.cancelViewTimer();
                    HoldSeatInfoPresenter.refreshOrderStatus(HoldSeatInfoPresenter.this);
                }
            }
        });
        // Shares its key with the HoldSeatPollingModel registered above, so it sees the value of
        // each polling request.
        RipperEventUtils.registerEvent(this.whiteBoard, "HoldSeatStatusKey.KEY_POLLING_GET_HOLD_SEAT_REQUEST", Object.class, new Action1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "92a90b9ee5b5f59c96f3b42c1b29ace4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "92a90b9ee5b5f59c96f3b42c1b29ace4", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // Cleared before the type check, so a null or foreign value still ends the
                // in-progress query.
                HoldSeatInfoPresenter.resetQueryInProgress(HoldSeatInfoPresenter.this, false);
                if (obj == null || !(obj instanceof HoldSeatPollingStatus)) {
                    return;
                }
                // Saved for the login-cancel replay, even when the account check below does
                // nothing.
                HoldSeatInfoPresenter.setPollingStatus(HoldSeatInfoPresenter.this, (HoldSeatPollingStatus) obj);
                // When the account cannot be used, the stored order is forced to code "90" with
                // the failed-status name and re-dispatched, so the action mapped to "90" runs;
                // without an orderInfo the refresh is a no-op.
                if (((HoldSeatPollingStatus) obj).isAccountUnable()) {
                    if (HoldSeatInfoPresenter.getOrderInfo(HoldSeatInfoPresenter.this) != null) {
                        HoldSeatInfoPresenter.getOrderInfo(HoldSeatInfoPresenter.this).setOrderStatusCode("90");
                        HoldSeatInfoPresenter.getOrderInfo(HoldSeatInfoPresenter.this).setOrderStatusName(HoldSeatInfoPresenter.this.appContext.getString(R.string.trip_train_hold_seat_status_failed));
                    }
                    HoldSeatInfoPresenter.refreshOrderStatus(HoldSeatInfoPresenter.this);
                }
            }
        });
        // Replays the last saved polling status; if none has arrived yet, handlePollingResult
        // receives null and does nothing.
        RipperEventUtils.registerEvent(this.whiteBoard, "HoldSeatStatusKey.KEY_HOLD_SEAT_DIRECT12306_LOGIN_CANCEL", Object.class, new Action1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "9c9f726c64ce97e2da2c7bbf3086b248", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "9c9f726c64ce97e2da2c7bbf3086b248", new Class[]{Object.class}, Void.TYPE);
                } else {
                    HoldSeatInfoPresenter.handlePollingResult(HoldSeatInfoPresenter.this, HoldSeatInfoPresenter.getPollingStatus(HoldSeatInfoPresenter.this));
                }
            }
        });
        // handleOrderInfoResult checks this field for null, so its special-flight step can only
        // run once this line has executed.
        this.specialFlightModel = new SpecialPriceModel("LIST_DETAIL_FRAGMENT_KEY_LOAD_SPECIAL_FLIGHT", null, this.appContext);
        RipperEventUtils.registerAsyncModel(this.whiteBoard, this.specialFlightModel);
        // Shows or hides the suggestion block from the special-flight result; a null result or a
        // missing cell leaves the block as it is.
        RipperEventUtils.registerEvent(this.whiteBoard, "LIST_DETAIL_FRAGMENT_KEY_LOAD_SPECIAL_FLIGHT", FlightSpecialPrice.class, new Action1<FlightSpecialPrice>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(FlightSpecialPrice flightSpecialPrice) {
                if (PatchProxy.isSupport(new Object[]{flightSpecialPrice}, this, changeQuickRedirect, false, "6e2b152fd639def0c532a3a41d60c45d", 4611686018427387904L, new Class[]{FlightSpecialPrice.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{flightSpecialPrice}, this, changeQuickRedirect, false, "6e2b152fd639def0c532a3a41d60c45d", new Class[]{FlightSpecialPrice.class}, Void.TYPE);
                } else if (flightSpecialPrice != null && HoldSeatInfoPresenter.getCell(HoldSeatInfoPresenter.this) != null) {
                    HoldSeatInfoCell cell = HoldSeatInfoPresenter.getCell(HoldSeatInfoPresenter.this);
                    FlightSpecialPrice.FlightDataBean flightData = flightSpecialPrice.getFlightData();
                    if (PatchProxy.isSupport(new Object[]{flightData}, cell, HoldSeatInfoCell.changeRedirect, false, "aa9c0b4047c6081dca5220bac35c6f50", 4611686018427387904L, new Class[]{FlightSpecialPrice.FlightDataBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{flightData}, cell, HoldSeatInfoCell.changeRedirect, false, "aa9c0b4047c6081dca5220bac35c6f50", new Class[]{FlightSpecialPrice.FlightDataBean.class}, Void.TYPE);
                    } else if (flightData != null) {
                        // The block shows only when flight
                        // data is present.
                        cell.suggestBlock.setVisibility(View.VISIBLE);
                        cell.suggestTimeView.setText(flightData.getFlyDuration());
                        cell.suggestFromView.setText(flightData.getFrom());
                        cell.suggestToView.setText(flightData.getTo());
                        cell.suggestPriceView.setText(flightData.getPrice());
                        cell.suggestDiscountView.setText(flightData.getDis());
                        // The tag key and value are written onto the bean before setData, so the
                        // block gets them together with the flight data.
                        flightData.setTagKey("G");
                        flightData.setTagValue("flight_trainseatdetail");
                        cell.suggestBlock.setData(flightData);
                    } else {
                        cell.suggestBlock.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void dispatchOrderStatus() {
        // Dispatches the stored order with the order itself as payload; nothing happens when no
        // order has been loaded.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e057d059b5de8669be2793f1ad5bb738", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e057d059b5de8669be2793f1ad5bb738", new Class[0], Void.TYPE);
        } else if (this.orderInfo != null) {
            dispatchByStatus(this.orderInfo.getOrderStatusCode(), this.orderInfo);
        }
    }

    // Runs the action registered for the status code; unknown codes use the default action.
    private void dispatchByStatus(String str, Object obj) {
        // Before the lookup, reads an order-detail status code from the whiteboard service and
        // sets pollingRequested on the HoldSeatPollingAction to whether it equals 529; a missing
        // service or null value throws inside the try and counts as 0, so the flag becomes false.
        int statusCode;
        if (PatchProxy.isSupport(new Object[]{str, obj}, this, patchRedirect, false, "567fbccc512282fe828e4c274c40c04b", 4611686018427387904L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, obj}, this, patchRedirect, false, "567fbccc512282fe828e4c274c40c04b", new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }
        // If this inner patch check claims the step, the flag is left as it was and dispatch
        // continues below.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "66ff78590f933ee7436f10252f4d40c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "66ff78590f933ee7436f10252f4d40c9", new Class[0], Void.TYPE);
        } else {
            try {
                statusCode = RipperEventUtils.getService(this.whiteBoard, "HoldSeatStatusKey.KEY_HOLD_SEAT_ORDER_DETAIL_STATUS_CODE", Integer.class).intValue();
            } catch (Exception e) {
                e.printStackTrace();
                statusCode = 0;
            }
            ((HoldSeatPollingAction) this.timeoutAction).pollingRequested = statusCode == 529;
        }
        // Codes outside the map, including null, which HashMap looks up without error, use
        // defaultAction; for example "60" goes to timeoutAction and "100" to defaultAction.
        if (!this.actionMap.containsKey(str)) {
            this.defaultAction.apply(this, obj);
            return;
        }
        HoldSeatAction holdSeatAction = this.actionMap.get(str);
        // The successAction fallback is only reached for a key mapped to null, which the
        // constructor never does.
        if (holdSeatAction != null) {
            holdSeatAction.apply(this, obj);
        } else {
            this.successAction.apply(this, obj);
        }
    }

    /**
     * Switches the cell's progress bar to state 2 and starts its animation; any exception, such as
     * from a missing progress bar, is reported rather than thrown to the caller.
     */
    public final void showLoadingAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c1281d9838d312bdb76ceecb9f6f1900", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c1281d9838d312bdb76ceecb9f6f1900", new Class[0], Void.TYPE);
        } else if (this.view != null) {
            try {
                HoldSeatInfoCell cell = this.view;
                if (PatchProxy.isSupport(new Object[0], cell, HoldSeatInfoCell.changeRedirect, false, "e560d3d288513df2340e651a23be7c4b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], cell, HoldSeatInfoCell.changeRedirect, false, "e560d3d288513df2340e651a23be7c4b", new Class[0], Void.TYPE);
                } else {
                    CircleProgressBar progressBar = cell.progressBar;
                    if (PatchProxy.isSupport(new Object[0], progressBar, CircleProgressBar.changeQuickRedirect, false, "b202acc1002d666b5af5bee051c65b10", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], progressBar, CircleProgressBar.changeQuickRedirect, false, "b202acc1002d666b5af5bee051c65b10", new Class[0], Void.TYPE);
                    } else {
                        progressBar.state = 2;
                        progressBar.startProgressAnimation();
                        progressBar.invalidate();
                    }
                }
            } catch (Exception e) {
                ExceptionReporter.report(e);
            }
        }
    }

    /**
     * Puts the progress bar into state 5 and redraws it without starting an animation; exceptions
     * are reported, not thrown.
     */
    public final void showCompleteState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0302d21df8bd950011a5f4b8ab7c4429", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0302d21df8bd950011a5f4b8ab7c4429", new Class[0], Void.TYPE);
        } else if (this.view != null) {
            try {
                HoldSeatInfoCell cell = this.view;
                if (PatchProxy.isSupport(new Object[0], cell, HoldSeatInfoCell.changeRedirect, false, "199f68347152d8a7d9092ab7ccc5fdc5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], cell, HoldSeatInfoCell.changeRedirect, false, "199f68347152d8a7d9092ab7ccc5fdc5", new Class[0], Void.TYPE);
                } else {
                    CircleProgressBar progressBar = cell.progressBar;
                    if (PatchProxy.isSupport(new Object[0], progressBar, CircleProgressBar.changeQuickRedirect, false, "d19242971a01612a570a232208d02372", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], progressBar, CircleProgressBar.changeQuickRedirect, false, "d19242971a01612a570a232208d02372", new Class[0], Void.TYPE);
                    } else {
                        progressBar.state = 5;
                        progressBar.invalidate();
                    }
                }
            } catch (Exception e) {
                ExceptionReporter.report(e);
            }
        }
    }

    /**
     * Turns a failure reason into advice text: the code is the part before the first colon,
     * trimmed, so "501: seats gone" yields "501", and a reason with no colon is used whole.
     * Returns "" when no order is loaded; str must not be null.
     */
    public final String getFailSuggestion(@NonNull String str) {
        String string;
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "c9f79534fe8c7cc242df03b1fc0eefe7", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "c9f79534fe8c7cc242df03b1fc0eefe7", new Class[]{String.class}, String.class);
        }
        if (this.orderInfo == null) {
            return "";
        }
        String trim = str.split(":")[0].trim();
        boolean isGrabTicketOpen = this.orderInfo.isGrabTicketOpen();
        boolean isPaperTicketOpen = this.orderInfo.isPaperTicketOpen();
        // Code "501" picks between two texts by isGrabTicketOpen.
        if (TextUtils.equals(trim, "501")) {
            string = isGrabTicketOpen ? this.appContext.getString(R.string.trip_train_hold_seat_fail_suggest_grab_ticket) : this.appContext.getString(R.string.trip_train_hold_seat_fail_suggest_rebook);
        } else if (!TextUtils.equals(trim, "509") && !TextUtils.equals(trim, "406")) {
            // Codes 507 and 506 share one text; 404, 505, 508 and 519 each have their own; 512 and
            // any other code fall to the generic failure text.
            string = (!TextUtils.equals(trim, "507") && !TextUtils.equals(trim, "506")) ? (TextUtils.equals(trim, "404") ? this.appContext.getString(R.string.trip_train_hold_seat_fail_for_passenger_not_found) : TextUtils.equals(trim, "505") ? this.appContext.getString(R.string.trip_train_hold_seat_fail_for_pwd_wrong) : TextUtils.equals(trim, "508") ? this.appContext.getString(R.string.trip_train_for_cancel_three_time) : (!TextUtils.equals(trim, "512") && TextUtils.equals(trim, "519")) ? this.appContext.getString(R.string.trip_train_hold_seat_fail_for_sys_busy) : this.appContext.getString(R.string.trip_train_hold_seat_fail)) : this.appContext.getString(R.string.trip_train_hold_seat_fail_for_conflit);
        } else {
            try {
                DateUtils.addHours(DateUtils.parseCalendar(this.orderInfo.getStartTime()), 24);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Codes 509 and 406 choose from three pairs of texts: isLink12306 false, linked with
            // paper tickets open, or linked without; within each pair 509 takes the first text and
            // 406 the second.
            boolean isCode509 = TextUtils.equals(trim, "509");
            if (!this.orderInfo.isLink12306()) {
                string = isCode509 ? this.appContext.getString(R.string.trip_train_hold_seat_fail_suggest_login12306) : this.appContext.getString(R.string.trip_train_hold_seat_fail_by_used_suggest_login12306);
            } else if (isPaperTicketOpen) {
                string = isCode509 ? this.appContext.getString(R.string.trip_train_hold_seat_fail_suggest_use_passport_and_transfer_ticket) : this.appContext.getString(R.string.trip_train_hold_seat_fail_by_used_suggest_use_passport_and_transfer_ticket);
            } else {
                string = isCode509 ? this.appContext.getString(R.string.trip_train_hold_seat_fail_suggest_use_passport) : this.appContext.getString(R.string.trip_train_hold_seat_fail_by_used_suggest_use_passport);
            }
        }
        return string;
    }

    /**
     * Returns null without a cell; when the cell has no OrderInfo a new empty one is returned but
     * not stored, so changes to it are lost unless passed to setDetailInfo.
     */
    public final HoldSeatInfoCell.OrderInfo getDetailInfo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ea7cf5fc82346b6712976f030ddb8f32", 4611686018427387904L, new Class[0], HoldSeatInfoCell.OrderInfo.class)) {
            return (HoldSeatInfoCell.OrderInfo) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ea7cf5fc82346b6712976f030ddb8f32", new Class[0], HoldSeatInfoCell.OrderInfo.class);
        }
        if (this.view == null) {
            return null;
        }
        HoldSeatInfoCell.OrderInfo orderInfo = this.view.orderInfo;
        if (orderInfo == null) {
            return new HoldSeatInfoCell.OrderInfo();
        }
        return orderInfo;
    }

    /**
     * Same contract as getDetailInfo: null without a cell, a fresh unstored StatusInfo when the
     * cell has none, otherwise the cell's own object, which callers then change in place.
     */
    public final HoldSeatInfoCell.StatusInfo getStatusInfo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d000b71c812ab03213ef07644065a267", 4611686018427387904L, new Class[0], HoldSeatInfoCell.StatusInfo.class)) {
            return (HoldSeatInfoCell.StatusInfo) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d000b71c812ab03213ef07644065a267", new Class[0], HoldSeatInfoCell.StatusInfo.class);
        }
        if (this.view == null) {
            return null;
        }
        HoldSeatInfoCell.StatusInfo statusInfo = this.view.statusInfo;
        if (statusInfo == null) {
            return new HoldSeatInfoCell.StatusInfo();
        }
        return statusInfo;
    }

    /**
     * Replaces the cell's order info; ignored without a cell.
     */
    public final void setDetailInfo(HoldSeatInfoCell.OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, patchRedirect, false, "77d371b60a86d0eb54e9fac11efcee15", 4611686018427387904L, new Class[]{HoldSeatInfoCell.OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, patchRedirect, false, "77d371b60a86d0eb54e9fac11efcee15", new Class[]{HoldSeatInfoCell.OrderInfo.class}, Void.TYPE);
        } else if (this.view != null) {
            this.view.orderInfo = orderInfo;
        }
    }

    /**
     * Before storing, cancels the cell's progress timer when the old status is 0 or 3 or the new
     * one is 1; for example old 3 and new 5 still cancels, while old 1 and new 5 keeps the timer
     * running.
     */
    public final void setStatusInfo(HoldSeatInfoCell.StatusInfo statusInfo) {
        if (PatchProxy.isSupport(new Object[]{statusInfo}, this, patchRedirect, false, "163fb2fd62833bf7842648f3d184de8a", 4611686018427387904L, new Class[]{HoldSeatInfoCell.StatusInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statusInfo}, this, patchRedirect, false, "163fb2fd62833bf7842648f3d184de8a", new Class[]{HoldSeatInfoCell.StatusInfo.class}, Void.TYPE);
        } else if (this.view != null) {
            HoldSeatInfoCell cell = this.view;
            if (PatchProxy.isSupport(new Object[]{statusInfo}, cell, HoldSeatInfoCell.changeRedirect, false, "2428b750d28c02c68fc17bfc17e386d6", 4611686018427387904L, new Class[]{HoldSeatInfoCell.StatusInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{statusInfo}, cell, HoldSeatInfoCell.changeRedirect, false, "2428b750d28c02c68fc17bfc17e386d6", new Class[]{HoldSeatInfoCell.StatusInfo.class}, Void.TYPE);
            } else {
                if ((cell.statusInfo != null && (cell.statusInfo.status == 0 || cell.statusInfo.status == 3) || statusInfo != null && statusInfo.status == 1) && cell.progressTimer != null) {
                    cell.progressTimer.cancel();
                    cell.progressTimer = null;
                }
                cell.statusInfo = statusInfo;
            }
        }
    }

    /**
     * Runs the payment countdown for the given seconds with one tick per second, so 900 seconds
     * gives a 900000 ms timer; any running countdown is cancelled first so only one updates the
     * shared StatusInfo.
     */
    public final void startCountdown(long seconds, final HoldSeatInfoCell.StatusInfo statusInfo) {
        if (PatchProxy.isSupport(new Object[]{new Long(seconds), statusInfo}, this, patchRedirect, false, "89cc9bc48ae525eeff7061abd9950f5e", 4611686018427387904L, new Class[]{Long.TYPE, HoldSeatInfoCell.StatusInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(seconds), statusInfo}, this, patchRedirect, false, "89cc9bc48ae525eeff7061abd9950f5e", new Class[]{Long.TYPE, HoldSeatInfoCell.StatusInfo.class}, Void.TYPE);
            return;
        }
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.countDownTimer = new CountDownTimer(1000L * seconds, 1000L) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTick(long millisUntilFinished) {
                if (PatchProxy.isSupport(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, "684e88e9327796909945ea67acabeebc", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, "684e88e9327796909945ea67acabeebc", new Class[]{Long.TYPE}, Void.TYPE);
                    return;
                }
                // The remaining time is shown in whole seconds.
                HoldSeatInfoPresenter.updateCountdownText(HoldSeatInfoPresenter.this, DateUtils.formatCountdown(millisUntilFinished), statusInfo);
            }

            // On expiry shows zero time, toasts the pay-timeout text, posts a progress-start event
            // and requests order cancellation, then clears the field.
            @Override
            public final void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d700bff59228504caf6b367f8afdcb8a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d700bff59228504caf6b367f8afdcb8a", new Class[0], Void.TYPE);
                    return;
                }
                HoldSeatInfoPresenter.updateCountdownText(HoldSeatInfoPresenter.this, "00:00:00", statusInfo);
                if (HoldSeatInfoPresenter.getCell(HoldSeatInfoPresenter.this) != null) {
                    HoldSeatInfoCell cell = HoldSeatInfoPresenter.getCell(HoldSeatInfoPresenter.this);
                    String string = HoldSeatInfoPresenter.getAppContext(HoldSeatInfoPresenter.this).getString(R.string.trip_train_order_pay_timeout);
                    if (PatchProxy.isSupport(new Object[]{string}, cell, HoldSeatInfoCell.changeRedirect, false, "e757238164455cd69547b13f6882a693", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{string}, cell, HoldSeatInfoCell.changeRedirect, false, "e757238164455cd69547b13f6882a693", new Class[]{String.class}, Void.TYPE);
                    } else {
                        ToastUtils.show(cell.context, string);
                    }
                }
                try {
                    RipperEventUtils.postEvent(HoldSeatInfoPresenter.this.whiteBoard, "HoldSeatStatusKey.KEY_HOLD_SEAT_PROGRESS_START", "正在取消订单");
                    RipperEventUtils.obtainRequest(HoldSeatInfoPresenter.this.whiteBoard, "HoldSeatStatusKey.KEY_PAY_TIMEOUT_TO_CANCEL_HOLD_SEAT_ORDER_REQUEST");
                } catch (Exception e) {
                    // If posting or the request throws, a progress-end event is posted to pair
                    // with the start event.
                    RipperEventUtils.postEvent(HoldSeatInfoPresenter.this.whiteBoard, "HoldSeatStatusKey.KEY_HOLD_SEAT_PROGRESS_END", "");
                    e.printStackTrace();
                }
                // Clears the field through the static setter; the timer has finished, so a later
                // cancelCountdown finds nothing to cancel.
                HoldSeatInfoPresenter.clearCountDownTimer(HoldSeatInfoPresenter.this, (CountDownTimer) null);
            }
        };
        this.countDownTimer.start();
    }

    /**
     * Cancels and drops the payment countdown; does nothing when none is running.
     */
    public final void cancelCountdown() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "abe66f3b5ddb7e07b0fe43aa194e3cf2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "abe66f3b5ddb7e07b0fe43aa194e3cf2", new Class[0], Void.TYPE);
        } else if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    /**
     * Gives a seat position label for trains whose code starts with G, C or D in any case: seat
     * names containing A or F get one label, else those containing C or D get the other, and
     * everything else, including empty inputs, gives null. A is tested first, so "AC" takes the
     * first label, and "g12" with "07F" also gives the first.
     */
    public final String getSeatType(String trainCode, String seatName) {
        boolean isHighSpeedTrain;
        if (PatchProxy.isSupport(new Object[]{trainCode, seatName}, this, patchRedirect, false, "94b9fef2d4d0c42be85bb81599a91859", 4611686018427387904L, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{trainCode, seatName}, this, patchRedirect, false, "94b9fef2d4d0c42be85bb81599a91859", new Class[]{String.class, String.class}, String.class);
        }
        if (TextUtils.isEmpty(trainCode) || TextUtils.isEmpty(seatName)) {
            return null;
        }
        String upperCase = trainCode.toUpperCase();
        String upperCase2 = seatName.toUpperCase();
        if (upperCase.startsWith("G") || upperCase.startsWith("C") || upperCase.startsWith("D")) {
            isHighSpeedTrain = true;
        } else {
            isHighSpeedTrain = false;
        }
        if (isHighSpeedTrain) {
            if (upperCase2.contains("A") || upperCase2.contains("F")) {
                return "靠窗";
            }
            if (upperCase2.contains("C") || upperCase2.contains("D")) {
                return "过道";
            }
            return null;
        }
        return null;
    }

    @Override
    public final RipperView getView() {
        return this.view;
    }

    /**
     * shutdownNow interrupts a poll in progress; the field is nulled so startPolling builds a
     * fresh executor, and repeat calls do nothing.
     */
    public final void shutdownExecutor() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f68f5f3d84bc2623c1ed0635f1051bcd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f68f5f3d84bc2623c1ed0635f1051bcd", new Class[0], Void.TYPE);
        } else if (this.executor != null && !this.executor.isShutdown()) {
            this.executor.shutdownNow();
            this.executor = null;
        }
    }

    /**
     * Builds the status view data from whichever payload was dispatched. A null payload or no cell
     * gives null. For polling or order payloads a non-empty failReason gives status 3 with
     * getFailSuggestion text, and an empty one returns the current status untouched; other types
     * return the current status.
     */
    public final HoldSeatInfoCell.StatusInfo buildStatusInfo(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "56fe2eb922cf16e8473a4470443d3114", 4611686018427387904L, new Class[]{Object.class}, HoldSeatInfoCell.StatusInfo.class)) {
            return (HoldSeatInfoCell.StatusInfo) PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "56fe2eb922cf16e8473a4470443d3114", new Class[]{Object.class}, HoldSeatInfoCell.StatusInfo.class);
        }
        if (obj == null || this.view == null) {
            return null;
        }
        if (obj instanceof HoldSeatPollingStatus) {
            if (PatchProxy.isSupport(new Object[]{(HoldSeatPollingStatus) obj}, this, patchRedirect, false, "21e5dedb8c0ebb8a3077aa3471e33df3", 4611686018427387904L, new Class[]{HoldSeatPollingStatus.class}, HoldSeatInfoCell.StatusInfo.class)) {
                return (HoldSeatInfoCell.StatusInfo) PatchProxy.accessDispatch(new Object[]{(HoldSeatPollingStatus) obj}, this, patchRedirect, false, "21e5dedb8c0ebb8a3077aa3471e33df3", new Class[]{HoldSeatPollingStatus.class}, HoldSeatInfoCell.StatusInfo.class);
            }
            HoldSeatInfoCell.StatusInfo statusInfo = getStatusInfo();
            HoldSeatPollingStatus holdSeatPollingStatus = (HoldSeatPollingStatus) obj;
            String failReason = holdSeatPollingStatus.getFailReason();
            // The 2698 check comes before the fail reason, so a polling status of 2698 gives
            // status 5 with its fixed message even when a reason is present; order payloads have
            // no such check.
            if (holdSeatPollingStatus.getStatus() == 2698) {
                statusInfo.status = 5;
                statusInfo.message = this.appContext.getString(R.string.trip_train_hold_seat_passenger_not_checked);
                return statusInfo;
            } else if (TextUtils.isEmpty(failReason)) {
                return statusInfo;
            } else {
                String failSuggestion = getFailSuggestion(failReason);
                statusInfo.status = 3;
                statusInfo.message = failSuggestion;
                return statusInfo;
            }
        } else if (obj instanceof HoldSeatOrderInfo) {
            if (PatchProxy.isSupport(new Object[]{(HoldSeatOrderInfo) obj}, this, patchRedirect, false, "bdcad3f294891d752b86b1419434077a", 4611686018427387904L, new Class[]{HoldSeatOrderInfo.class}, HoldSeatInfoCell.StatusInfo.class)) {
                return (HoldSeatInfoCell.StatusInfo) PatchProxy.accessDispatch(new Object[]{(HoldSeatOrderInfo) obj}, this, patchRedirect, false, "bdcad3f294891d752b86b1419434077a", new Class[]{HoldSeatOrderInfo.class}, HoldSeatInfoCell.StatusInfo.class);
            }
            HoldSeatInfoCell.StatusInfo statusInfo2 = getStatusInfo();
            HoldSeatOrderInfo holdSeatOrderInfo = (HoldSeatOrderInfo) obj;
            String failReason2 = holdSeatOrderInfo.getFailReason();
            if (TextUtils.isEmpty(failReason2)) {
                return statusInfo2;
            }
            String failSuggestion2 = getFailSuggestion(failReason2);
            statusInfo2.status = 3;
            statusInfo2.message = failSuggestion2;
            return statusInfo2;
        } else {
            return getStatusInfo();
        }
    }

    /**
     * Builds passenger and trip rows. A polling status with tickets replaces the passenger list;
     * without tickets it only restamps the state text and code on existing passengers. An order
     * info goes to buildDetailFromOrder, other types return the current info, and a null payload
     * or no cell gives null.
     */
    public final HoldSeatInfoCell.OrderInfo buildDetailInfo(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "546172533cbe9fabed8d7dc4119f1665", 4611686018427387904L, new Class[]{Object.class}, HoldSeatInfoCell.OrderInfo.class)) {
            return (HoldSeatInfoCell.OrderInfo) PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "546172533cbe9fabed8d7dc4119f1665", new Class[]{Object.class}, HoldSeatInfoCell.OrderInfo.class);
        }
        if (obj == null || this.view == null) {
            return null;
        }
        if (obj instanceof HoldSeatPollingStatus) {
            if (PatchProxy.isSupport(new Object[]{(HoldSeatPollingStatus) obj}, this, patchRedirect, false, "8ce055a7665703c30c09a768cb39ef95", 4611686018427387904L, new Class[]{HoldSeatPollingStatus.class}, HoldSeatInfoCell.OrderInfo.class)) {
                return (HoldSeatInfoCell.OrderInfo) PatchProxy.accessDispatch(new Object[]{(HoldSeatPollingStatus) obj}, this, patchRedirect, false, "8ce055a7665703c30c09a768cb39ef95", new Class[]{HoldSeatPollingStatus.class}, HoldSeatInfoCell.OrderInfo.class);
            }
            HoldSeatInfoCell.OrderInfo detailInfo = getDetailInfo();
            // The train code comes from the stored order, not the polling payload; without an
            // order it is null and getSeatType returns null for every passenger.
            String trainCode = this.orderInfo != null ? this.orderInfo.getTrainCode() : null;
            HoldSeatPollingStatus holdSeatPollingStatus = (HoldSeatPollingStatus) obj;
            List<HoldSeatPollingStatus.TicketsBean> tickets = holdSeatPollingStatus.getTickets();
            if (!CollectionUtils.isEmpty(tickets)) {
                List<HoldSeatInfoCell.PassengerInfo> passengers = new CopyOnWriteArrayList<>();
                for (HoldSeatPollingStatus.TicketsBean ticketsBean : tickets) {
                    HoldSeatInfoCell.PassengerInfo passengerInfo = new HoldSeatInfoCell.PassengerInfo();
                    passengerInfo.passengerName = ticketsBean.getPassengerName();
                    passengerInfo.passengerType = ticketsBean.getTicketTypeName() == null ? "" : ticketsBean.getTicketTypeName();
                    // The seat type name comes from the stored order for every passenger; it is ""
                    // when no order is loaded.
                    passengerInfo.seatType = this.orderInfo != null ? this.orderInfo.getBookSeatTypeName() : "";
                    passengerInfo.seatPrice = formatPrice(ticketsBean.getBookingTicketPrice());
                    passengerInfo.passengerId = formatIdentity(ticketsBean.getPassengerIdNo(), ticketsBean.getPassengerIdTypeCode());
                    passengerInfo.extraSeatInfo = getSeatType(trainCode, ticketsBean.getSeatName());
                    String coachName = ticketsBean.getCoachName();
                    String seatName = ticketsBean.getSeatName();
                    // Coach and seat are joined with no separator and nulls become "", so coach
                    // "05" with seat "12A" gives "0512A" and two nulls give "".
                    passengerInfo.seatInfo = (coachName == null ? "" : coachName) + (seatName == null ? "" : seatName);
                    passengerInfo.stateText = holdSeatPollingStatus.getOrderStatusName();
                    passengerInfo.stateCode = holdSeatPollingStatus.getOrderStatusCode();
                    passengers.add(passengerInfo);
                }
                // The new list replaces any earlier one entirely, so a passenger absent from this
                // poll disappears from the view data.
                detailInfo.passengers = passengers;
                return detailInfo;
            } else if (detailInfo == null || CollectionUtils.isEmpty(detailInfo.passengers)) {
                return detailInfo;
            } else {
                for (HoldSeatInfoCell.PassengerInfo passengerInfo2 : detailInfo.passengers) {
                    passengerInfo2.stateText = holdSeatPollingStatus.getOrderStatusName();
                    passengerInfo2.stateCode = holdSeatPollingStatus.getOrderStatusCode();
                }
                return detailInfo;
            }
        } else if (obj instanceof HoldSeatOrderInfo) {
            return buildDetailFromOrder((HoldSeatOrderInfo) obj);
        } else {
            return getDetailInfo();
        }
    }

    // Masks mainland ID numbers; other document types are shown in full.
    private String formatIdentity(String idNo, String idTypeCode) {
        // Type "1" keeps the first five and last four characters with four asterisks between, so
        // an 18-character number shows characters 1 to 5 and 15 to 18; an empty number gives "".
        // Types C, G and B print a type label and the full number; any other code gives "".
        if (PatchProxy.isSupport(new Object[]{idNo, idTypeCode}, this, patchRedirect, false, "9f05bc1acdf564ec5eeb664e78adef9b", 4611686018427387904L, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{idNo, idTypeCode}, this, patchRedirect, false, "9f05bc1acdf564ec5eeb664e78adef9b", new Class[]{String.class, String.class}, String.class);
        }
        StringBuilder sb = new StringBuilder("");
        if ("1".equals(idTypeCode)) {
            if (!TextUtils.isEmpty(idNo)) {
                sb.append("身份证 ");
                sb.append(idNo.substring(0, 5));
                sb.append("****");
                sb.append(idNo.substring(idNo.length() - 4, idNo.length()));
            }
        } else if ("C".equals(idTypeCode)) {
            sb.append("回乡证 ");
            sb.append(idNo);
        } else if ("G".equals(idTypeCode)) {
            sb.append("台胞证 ");
            sb.append(idNo);
        } else if ("B".equals(idTypeCode)) {
            sb.append("护照 ");
            sb.append(idNo);
        }
        return sb.toString();
    }

    private String formatPrice(double price) {
        if (PatchProxy.isSupport(new Object[]{new Double(price)}, this, patchRedirect, false, "7ede015878bf4710b6721a214354961f", 4611686018427387904L, new Class[]{Double.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Double(price)}, this, patchRedirect, false, "7ede015878bf4710b6721a214354961f", new Class[]{Double.TYPE}, String.class);
        }
        // Prices within 0.001 of zero are treated as zero and not shown.
        boolean isNonZero = PatchProxy.isSupport(new Object[]{new Double(price)}, this, patchRedirect, false, "4abe2d892ab85f92d33703fb130488fb", 4611686018427387904L, new Class[]{Double.TYPE}, Boolean.TYPE)
                ? !((Boolean) PatchProxy.accessDispatch(new Object[]{new Double(price)}, this, patchRedirect, false, "4abe2d892ab85f92d33703fb130488fb", new Class[]{Double.TYPE}, Boolean.TYPE)).booleanValue()
                : !(Math.abs(price) < 0.001);
        // Non-zero prices are formatted to two decimals, passed through PriceUtils.formatAmount
        // and placed in the price template; 12.5 becomes "12.50" before that, and 0.0004 gives "".
        if (isNonZero) {
            return this.appContext.getString(R.string.trip_train_train_price_show, PriceUtils.formatAmount(String.format("%.2f", Double.valueOf(price))));
        }
        return "";
    }

    /**
     * Maps a full order into the cell's OrderInfo in place. Start and arrival times that are empty
     * or fail to parse leave their calendars null, which makes their time fields "" and their date
     * fields a single space, since the two date parts are joined with " ". Passengers are replaced
     * only when the order has tickets.
     */
    @NonNull
    private HoldSeatInfoCell.OrderInfo buildDetailFromOrder(HoldSeatOrderInfo holdSeatOrderInfo) {
        Calendar arriveCalendar = null;
        if (PatchProxy.isSupport(new Object[]{holdSeatOrderInfo}, this, patchRedirect, false, "09d3a9e2beedff31f59d6830f50ac914", 4611686018427387904L, new Class[]{HoldSeatOrderInfo.class}, HoldSeatInfoCell.OrderInfo.class)) {
            return (HoldSeatInfoCell.OrderInfo) PatchProxy.accessDispatch(new Object[]{holdSeatOrderInfo}, this, patchRedirect, false, "09d3a9e2beedff31f59d6830f50ac914", new Class[]{HoldSeatOrderInfo.class}, HoldSeatInfoCell.OrderInfo.class);
        }
        HoldSeatInfoCell.OrderInfo detailInfo = getDetailInfo();
        Calendar startCalendar;
        try {
            startCalendar = !TextUtils.isEmpty(holdSeatOrderInfo.getStartTime()) ? DateUtils.parseCalendar(holdSeatOrderInfo.getStartTime()) : null;
        } catch (Exception e) {
            e.printStackTrace();
            startCalendar = null;
        }
        try {
            if (!TextUtils.isEmpty(holdSeatOrderInfo.getArriveTime())) {
                arriveCalendar = DateUtils.parseCalendar(holdSeatOrderInfo.getArriveTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String startDateText = "";
        String startDay = "";
        String startClock = "";
        if (startCalendar != null) {
            startDateText = DateUtils.formatDate(startCalendar.getTimeInMillis());
            startDay = DateUtils.getFormat("M月d日").format(Long.valueOf(startCalendar.getTimeInMillis()));
            startClock = DateUtils.getFormat("HH:mm").format(Long.valueOf(startCalendar.getTimeInMillis()));
        }
        detailInfo.startDate = startDay + " " + startDateText;
        detailInfo.startTime = startClock;
        String arriveDateText = "";
        String arriveDay = "";
        String arriveClock = "";
        if (arriveCalendar != null) {
            arriveDateText = DateUtils.formatDate(arriveCalendar.getTimeInMillis());
            arriveDay = DateUtils.getFormat("M月d日").format(Long.valueOf(arriveCalendar.getTimeInMillis()));
            arriveClock = DateUtils.getFormat("HH:mm").format(Long.valueOf(arriveCalendar.getTimeInMillis()));
        }
        detailInfo.arrivedDate = arriveDay + " " + arriveDateText;
        detailInfo.arrivedTime = arriveClock;
        String trainCode = holdSeatOrderInfo.getTrainCode();
        // The order id shown is the sourceTag given to the constructor, not a field of the order.
        detailInfo.orderId = this.sourceTag;
        detailInfo.startCity = holdSeatOrderInfo.getFromStationName();
        detailInfo.arrivedCity = holdSeatOrderInfo.getToStationName();
        // Run time arrives as a minute count in a string and is turned into hour and minute text
        // by formatRunTime.
        detailInfo.runTime = formatRunTime(holdSeatOrderInfo.getRunTimeMinute());
        detailInfo.timeTable = holdSeatOrderInfo.getTrainCode();
        List<HoldSeatOrderInfo.TicketsBean> tickets = holdSeatOrderInfo.getTickets();
        // With an empty ticket list the previous passenger list stays in place.
        if (!CollectionUtils.isEmpty(tickets)) {
            List<HoldSeatInfoCell.PassengerInfo> passengers = new CopyOnWriteArrayList<>();
            for (HoldSeatOrderInfo.TicketsBean ticketsBean : tickets) {
                HoldSeatInfoCell.PassengerInfo passengerInfo = new HoldSeatInfoCell.PassengerInfo();
                passengerInfo.passengerName = ticketsBean.getPassengerName();
                passengerInfo.passengerType = ticketsBean.getTicketTypeName();
                passengerInfo.seatType = holdSeatOrderInfo.getBookSeatTypeName();
                passengerInfo.seatPrice = formatPrice(ticketsBean.getbookingTicketPrice());
                passengerInfo.passengerId = formatIdentity(ticketsBean.getPassengerIdNo(), ticketsBean.getPassengerIdTypeCode());
                passengerInfo.extraSeatInfo = getSeatType(trainCode, ticketsBean.getSeatName());
                String coachName = ticketsBean.getCoachName();
                String seatName = ticketsBean.getSeatName();
                passengerInfo.seatInfo = (coachName == null ? "" : coachName) + (seatName == null ? "" : seatName);
                passengerInfo.stateText = holdSeatOrderInfo.getOrderStatusName();
                passengerInfo.stateCode = holdSeatOrderInfo.getOrderStatusCode();
                passengers.add(passengerInfo);
            }
            detailInfo.passengers = passengers;
        }
        // startStation is written only when the start time parsed; otherwise it keeps its previous
        // value.
        if (startCalendar != null) {
            detailInfo.startStation = DateUtils.getFormat("yyyy-MM-dd").format(Long.valueOf(startCalendar.getTimeInMillis()));
        }
        detailInfo.trainCode = holdSeatOrderInfo.getFromStationName();
        detailInfo.arrivedStation = holdSeatOrderInfo.getFromStationTelecode();
        detailInfo.seatClass = holdSeatOrderInfo.getToStationName();
        detailInfo.dateText = holdSeatOrderInfo.getToStationCode();
        return detailInfo;
    }

    /**
     * Converts a minute count string to hour and minute text: "135" gives 2 hours and 15 minutes,
     * "45" gives the minute part only because zero hours are left out, and empty or non-numeric
     * input gives "".
     */
    private String formatRunTime(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "ddb3b2ab61e783796a960cc7dd3befaf", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "ddb3b2ab61e783796a960cc7dd3befaf", new Class[]{String.class}, String.class);
        } else if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            int totalMinutes;
            try {
                totalMinutes = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return "";
            }
            int hours = totalMinutes / 60;
            int minutes = totalMinutes % 60;
            StringBuilder sb = new StringBuilder();
            if (hours > 0) {
                sb.append(hours + "时");
            }
            sb.append(minutes + "分");
            return sb.toString();
        }
    }

    /**
     * Stops and drops the cell's progress timer; it reads view without a null check, and the
     * constructor always sets it.
     */
    public final void cancelViewTimer() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "df552d0346f92a89a3dd93a02b94634f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "df552d0346f92a89a3dd93a02b94634f", new Class[0], Void.TYPE);
        } else {
            HoldSeatInfoCell cell = this.view;
            if (PatchProxy.isSupport(new Object[0], cell, HoldSeatInfoCell.changeRedirect, false, "17d30749da93215f4ab67478fbdbd079", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], cell, HoldSeatInfoCell.changeRedirect, false, "17d30749da93215f4ab67478fbdbd079", new Class[0], Void.TYPE);
            } else if (cell.progressTimer != null) {
                cell.progressTimer.cancel();
                cell.progressTimer = null;
            }
        }
    }

    /**
     * Reads the remaining payment time from either payload type; null or any other type gives 0.
     */
    public final long getPayRemainTime2(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "52de69382a6e77aedb1cf1a4d921970c", 4611686018427387904L, new Class[]{Object.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "52de69382a6e77aedb1cf1a4d921970c", new Class[]{Object.class}, Long.TYPE)).longValue();
        }
        if (obj == null) {
            return 0L;
        }
        if (obj instanceof HoldSeatOrderInfo) {
            return ((HoldSeatOrderInfo) obj).getPayRemainTime();
        }
        return obj instanceof HoldSeatPollingStatus ? ((HoldSeatPollingStatus) obj).getPayRemainTime() : 0L;
    }

    /**
     * Hold timeout taken from the stored order, 0 before an order is loaded; the progress methods
     * below guard against that 0.
     */
    public final int getTimeoutDuration() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "33bd76efeb9610dd08c77d06613b0751", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "33bd76efeb9610dd08c77d06613b0751", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.orderInfo == null) {
            return 0;
        }
        return this.orderInfo.getTimeoutDuration();
    }

    // Requests the hold-seat status until the poll count exceeds the poll limit, then stops all timers.
    public final class PollingTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PollingTask() {
            if (PatchProxy.isSupport(new Object[]{HoldSeatInfoPresenter.this}, this, changeQuickRedirect, false, "fb5dca0a5ae1057db0929f98e08236c9", 6917529027641081856L, new Class[]{HoldSeatInfoPresenter.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{HoldSeatInfoPresenter.this}, this, changeQuickRedirect, false, "fb5dca0a5ae1057db0929f98e08236c9", new Class[]{HoldSeatInfoPresenter.class}, Void.TYPE);
            }
        }

        @Override
        public final void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c53d3f239fca8f3ad4c6e0420eb5cfee", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c53d3f239fca8f3ad4c6e0420eb5cfee", new Class[0], Void.TYPE);
            } else if (HoldSeatInfoPresenter.getPollCount(HoldSeatInfoPresenter.this).getAndAdd(1) > HoldSeatInfoPresenter.getPollTimeout(HoldSeatInfoPresenter.this)) {
                HoldSeatInfoPresenter.getHandler(HoldSeatInfoPresenter.this).post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "913f8716ba095de6b7ce273a1b5098d2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "913f8716ba095de6b7ce273a1b5098d2", new Class[0], Void.TYPE);
                            return;
                        }
                        // The stop is run from the handler's thread rather than the executor's; it
                        // cancels the payment countdown, the executor and the cell's progress
                        // timer in that order.
                        HoldSeatInfoPresenter.this.cancelCountdown();
                        HoldSeatInfoPresenter.this.shutdownExecutor();
                        HoldSeatInfoPresenter.this.cancelViewTimer();
                    }
                });
            } else {
                // Each run below the limit asks the whiteboard for a new polling request, from the
                // executor thread.
                RipperEventUtils.obtainRequest(HoldSeatInfoPresenter.this.whiteBoard, "HoldSeatStatusKey.KEY_POLLING_GET_HOLD_SEAT_REQUEST");
            }
        }
    }

    /** Seconds between two status polls, as the order asks (3 when it names none). */
    public final int getPollingDuration() {
        // An order asking for 5 gives 5; 0, a negative value or no order gives 3.
        return this.orderInfo != null && this.orderInfo.getPollingDuration() > 0 ? this.orderInfo.getPollingDuration() : 3;
    }

    /** Polls the status every given number of seconds (PollingTask) until shutdownExecutor. */
    public final void startPolling(int seconds) {
        // Shutting down first keeps a single schedule; the first poll runs at once (delay 0), and
        // seconds must be positive or scheduleAtFixedRate throws IllegalArgumentException.
        shutdownExecutor();
        this.executor = java.util.concurrent.Executors.newSingleThreadScheduledExecutor();
        this.executor.scheduleAtFixedRate(new PollingTask(), 0, seconds, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Asks for the status once. */
    public final void doPollingQuery() {
        // A one-off request outside PollingTask, so pollCount is not advanced.
        RipperEventUtils.obtainRequest(this.whiteBoard, "HoldSeatStatusKey.KEY_POLLING_GET_HOLD_SEAT_REQUEST");
    }

    /** Seconds since the seats began to be held (the order info names the start). */
    public final int getElaspedTick(Object data) {
        // A start 600000 ms ago gives 600; a start in the future clamps to 0, and a payload that
        // is not order info or has no positive start time gives 0.
        if (!(data instanceof HoldSeatOrderInfo) || ((HoldSeatOrderInfo) data).getHoldSeatStartTime() <= 0) {
            return 0;
        }
        HoldSeatOrderInfo info = (HoldSeatOrderInfo) data;
        return (int) Math.max(0, (DateUtils.currentTimeMillis() - info.getHoldSeatStartTime()) / 1000);
    }

    /**
     * Stores the elapsed seconds on the cell for the progress methods below; ignored without a
     * cell.
     */
    public final void setElaspedTick(int ticks) {
        if (this.view != null) {
            HoldSeatInfoCell.setElapsedTicks(this.view, ticks);
        }
    }

    /** Shows the progress the seats already made, without animation. */
    public final void resetProgressBarOnEnter() {
        // Progress is elapsed seconds as a percent of the timeout with integer division, capped at
        // 99: 600 of 1800 gives 33, and 1800 or more gives 99. The step is skipped when the
        // timeout is 0, which also keeps the division from running on zero.
        if (this.view != null && this.view.progressBar != null && getTimeoutDuration() > 0) {
            this.view.progressBar.state = 0;
            this.view.progressBar.setProgress(Math.min(99, HoldSeatInfoCell.getElapsedTicks(this.view) * 100 / getTimeoutDuration()));
        }
    }

    /** Runs the holding progress (ProgressTimer) over the time left of the hold timeout. */
    public final void startCountdown() {
        // The total is at least 1 and the time left at least 0: with an 1800 timeout and 600
        // elapsed, the timer runs 1200000 ms in 1000 ms steps with a total of 1800, and a missing
        // timeout becomes a 1-second total. Any earlier progress timer is cancelled so only one
        // drives the bar.
        if (this.view == null) {
            return;
        }
        int total = Math.max(1, getTimeoutDuration());
        int left = Math.max(0, total - HoldSeatInfoCell.getElapsedTicks(this.view));
        if (this.view.progressTimer != null) {
            this.view.progressTimer.cancel();
        }
        this.view.progressTimer = new ProgressTimer(this.view, left * 1000L, 1000L, total);
        this.view.progressTimer.start();
    }
}
