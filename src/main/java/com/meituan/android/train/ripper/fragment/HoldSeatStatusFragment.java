/*
 * Drives the status page for an order that holds a seat. It places ripper blocks into two
 * containers, loads the order through an async model, and reacts to events on one shared
 * RipperModel: polling results, pay-order results, progress start and end, and cancel results. The
 * loaded order (orderInfo) gates later steps: requestPayOrder does nothing until it is set, and
 * the failure dialogs and navigation intents read it. Each polling result is first normalised by
 * applyPollingStatus into failCode and failMessage. It then passes account checks or is posted as
 * the polling-result event, whose handler updates pollingInProgress and may show a failure dialog.
 * onActivityCreated registers every handler before it posts the first order request.
 */
package com.meituan.android.train.ripper.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.cashier.CashierLauncher;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.time.TimeUtils;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.ActivityRouter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.activity.TrainNumberListActivity;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.RxRipperBaseDetailContentFragment;
import com.meituan.android.train.dialog.IConflictDialogListener;
import com.meituan.android.train.dialog.MaterialDialog;
import com.meituan.android.train.dialog.TrainOrderConflictDialog;
import com.meituan.android.train.directconnect12306.holdseat.CancelPollingHoldSeatLoader;
import com.meituan.android.train.model.ConfigRegistry;
import com.meituan.android.train.model.SearchConfig;
import com.meituan.android.train.request.bean.CancelHoldSeatOrderEntity;
import com.meituan.android.train.request.bean.HoldSeatOrderInfo;
import com.meituan.android.train.request.bean.HoldSeatOrderInfoBean;
import com.meituan.android.train.request.bean.HoldSeatPollingStatus;
import com.meituan.android.train.request.bean.OrderConflictInfo;
import com.meituan.android.train.request.bean.PayOrderInfo;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.nativetrain.TrainListParam;
import com.meituan.android.train.request.param.HoldSeatOrderEntryInfo;
import com.meituan.android.train.request.param.TrainFrontCommonBean;
import com.meituan.android.train.request.param.TrainNumberListType;
import com.meituan.android.train.ripper.activity.HoldSeatStatusActivity;
import com.meituan.android.train.ripper.block.holdseat.faqblock.HoldSeatFaqBlock;
import com.meituan.android.train.ripper.block.holdseat.faqblock.HoldSeatStatusBlock;
import com.meituan.android.train.ripper.block.holdseat.info.HoldSeatInfoBlock;
import com.meituan.android.train.ripper.block.holdseat.info.HoldSeatInfoPresenter;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.HoldSeatOrderHandleBlock;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.HoldSeatOrderHandleBlock2;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.HoldSeatUtils;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.android.train.ripper.model.CancelHoldSeatModel;
import com.meituan.android.train.ripper.model.HoldSeatModel;
import com.meituan.android.train.ripper.model.HoldSeatOrderModel;
import com.meituan.android.train.utils.Login12306Manager;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainLoadingTimer;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.android.train.utils.cat.TrainLog;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.android.train.utils.cat.UserTrainInfo;
import com.meituan.hotel.android.compat.geo.GeoLocation;
import com.meituan.hotel.android.compat.geo.LocationProvider;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Implements TrainReportSource through getUserTrainInfo, which has nothing to report until the
 * order info has loaded.
 */
public class HoldSeatStatusFragment extends RxRipperBaseDetailContentFragment implements TrainReportSource {
    /**
     * Static, so every instance of this fragment shares it; showLoading checks it so that a second
     * loading dialog is not stacked on one still showing. The weak reference lets the dialog be
     * collected once nothing else holds it.
     */
    private static WeakReference<Dialog> loadingDialogRef;
    /**
     * Starts as the id passed in the arguments; handleUnpaidOrder can replace it with the unpaid
     * order's id and copy it into the presenter, both blocks and the order model.
     */
    private String holdSeatOrderId;
    /**
     * Text shown by showFailMessage; applyPollingStatus sets it together with failCode.
     */
    private String failMessage;
    /**
     * Set by applyPollingStatus from each polling result and switched on by showFailMessage; 0, or
     * any code without a case there, shows no dialog.
     */
    private int failCode;
    private HoldSeatInfoPresenter infoPresenter;
    private HoldSeatStatusBlock statusBlock;
    private HoldSeatOrderHandleBlock2 orderHandleBlock;
    /**
     * Set when the pay modal reports it is shown; the transparency-timeout broadcast then skips
     * its error toast.
     */
    private boolean payModalShown;
    /**
     * Captured in onAttach; the broadcast receiver uses it to reach HoldSeatStatusActivity when a
     * pay-modal close broadcast arrives.
     */
    public Activity hostActivity;
    /**
     * Hold-start time from the loaded order; onBackClicked reports the elapsed time in whole
     * seconds, e.g. a difference of 95 400 ms gives "95".
     */
    private long startTime = -1L;
    /**
     * Kept so onPollingStatusLoaded can close the "keep waiting?" dialog once a polling result
     * shows the order is no longer in code "60".
     */
    private AlertDialog waitingDialog;
    /**
     * Taken from submitOrderConfig in onCreate and handed to every HoldSeatModel built by
     * requestPayOrder; null when no config is registered for the mode.
     */
    private SearchConfig.Range range;
    private boolean fromSubmitOrder;
    /**
     * Looked up by the mode argument; its type is sent with the conflict dialog's entry info, with
     * 0 used when the lookup gives null.
     */
    private SearchConfig submitOrderConfig;
    /**
     * Root view inflated by createContentView; setViewState(5) hides it along with the progress,
     * title and error views.
     */
    private View loadingView;
    //container
    private LinearLayout middleContainer;
    private LinearLayout bottomContainer;
    private LinearLayout progressLayout;
    private TextView titleView;
    private View errorView;
    //order info bean
    private HoldSeatOrderInfo orderInfo;
    //polling status
    private HoldSeatPollingStatus pollingStatus;
    //polling flag
    private boolean pollingInProgress = true;

    /**
     * The caller must supply the arguments here, since onCreate reads them without a null check.
     */
    public static HoldSeatStatusFragment newInstance(Bundle args) {
        HoldSeatStatusFragment fragment = new HoldSeatStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hands the shared RipperModel to HoldSeatStatusActivity. createModel creates it lazily, so
     * the activity and every block built in getBlocks get the same instance.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
        if (null != activity && activity instanceof HoldSeatStatusActivity) {
            HoldSeatStatusActivity hsActivity = ((HoldSeatStatusActivity) activity);
            hsActivity.holdSeatModel = createModel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the order id, whether the page was reached from the submit-order flow, and the
        // config mode; a missing mode defaults to 0.
        holdSeatOrderId = getArguments().getString("holdseat_order_id");
        fromSubmitOrder = getArguments().getBoolean("arg_is_from_submit_order");
        submitOrderConfig = ConfigRegistry
                .getConfig(getArguments().getInt("submit_order_page_config_mode", 0));
        // range stays null when no config matches the mode, and HoldSeatModel receives it as null.
        range = null == submitOrderConfig ? null : submitOrderConfig.range;
    }

    public final View createContentView() {
        loadingView = View.inflate(getActivity(), R.layout.trip_train_fragment_hold_seat_status, null);
        return loadingView;
    }

    /**
     * Hides all state views, finds the two containers that getGroups returns, installs the custom
     * action bar, and starts the loading timeout.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setViewState(5);
        middleContainer = (LinearLayout) view.findViewById(R.id.middle_container);
        bottomContainer = (LinearLayout) view.findViewById(R.id.bottom_container);
        setHoldSeatTitleActionBar();
        // The timeout switches to state 0 through the base class; the order-info handler and
        // onDestroy cancel this timer.
        TrainLoadingTimer.startTimer(new TrainLoadingTimer.TimeoutCallback() {
            @Override
            public final void onTimeout() {
                setViewState(0);
            }
        });
    }

    /**
     * States 0 to 3 are handled by the base class. State 5 hides the views this class created
     * itself; each may still be null if not yet inflated, hence the checks. Any other value does
     * nothing.
     */
    @Override
    public final void setViewState(int state) {
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                super.setViewState(state);
                break;
            case 5:
                if (progressLayout != null) {
                    progressLayout.setVisibility(View.GONE);
                }
                if (titleView != null) {
                    titleView.setVisibility(View.GONE);
                }
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the inflated progress layout in a field so setViewState(5) can hide it later.
     */
    public final View createProgressView(Context context) {
        progressLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.trip_train_progress_layout, null);
        return progressLayout;
    }

    /**
     * Keeps the title view so setViewState(5) can hide it.
     */
    public final View createTitleView() {
        titleView = new TextView(getActivity());
        titleView.setText(getTitleText());
        return titleView;
    }

    /**
     * Hides the state views right after the base class builds the view tree, so none of them
     * flashes before the order loads.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setViewState(5);
        return view;
    }

    /**
     * Keeps the error view so setViewState(5) can hide it; tapping it moves back to state 0 and
     * posts a new order request.
     */
    public final View createErrorView() {
        errorView = LayoutInflater.from(getActivity()).inflate(R.layout.trip_flavor_error, null);
        errorView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                setViewState(0);
                refreshHoldSeat();
            }
        });
        return errorView;
    }

    /**
     * Cancels the loading timer so its timeout no longer reaches this fragment, and unregisters
     * the pay-modal receiver if it is registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        TrainLoadingTimer.cancelTimer();
        releaseKnbReceiver();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Handlers must be registered before the request event is posted; otherwise the first
        // order result would reach no handler.
        bindRipperEvents();
        requestHoldSeatInfo();
    }

    /**
     * Page view tracking tags the page "zl" for 12306-linked orders and "mt" otherwise; before the
     * order has loaded isLink12306Order returns false, so "mt" is sent.
     */
    @Override
    public void onResume() {
        super.onResume();
        Map<String, String> eventInfo = new HashMap<>();
        eventInfo.put("api_type", isLink12306Order() ? "zl" : "mt");
        TrackingUtils.trackPageView(getActivity(), "40009052_2", eventInfo);
    }

    /**
     * Lazily creates the model field and then returns the same instance, so every register and
     * post call in this class works on one model.
     */
    @Override
    public final RipperModel createModel() {
        if (model == null) {
            model = new RipperModel();
        }
        return model;
    }

    /**
     * Middle container first, then bottom; getBlocks is called per group and compares by identity
     * against these same fields.
     */
    @Override
    public final List<ViewGroup> getGroups() {
        List<ViewGroup> groups = new LinkedList<>();
        groups.add(middleContainer);
        groups.add(bottomContainer);
        return groups;
    }

    /**
     * Builds blocks per container and keeps the presenter and block helpers in fields, because
     * showLoginDialog sets flags on them and handleUnpaidOrder rewrites their order key. A group
     * that matches neither container gets an empty list.
     */
    @Override
    public final List<Block> getBlocks(ViewGroup group) {
        List<Block> blocks = new LinkedList<>();
        if (group == middleContainer) {
            infoPresenter = new HoldSeatInfoPresenter(getContext(), holdSeatOrderId, this, fromSubmitOrder);
            blocks.add(new HoldSeatInfoBlock(infoPresenter, createModel()));
            statusBlock = new HoldSeatStatusBlock(getContext(), holdSeatOrderId, this);
            blocks.add(new HoldSeatFaqBlock(statusBlock, createModel()));
        } else if (group == bottomContainer) {
            orderHandleBlock = new HoldSeatOrderHandleBlock2(getContext(), holdSeatOrderId);
            blocks.add(new HoldSeatOrderHandleBlock(orderHandleBlock, createModel()));
        }
        return blocks;
    }

    //返回
    public final void onBackClicked() {
        // Does nothing when detached. While polling is in progress it reports the time spent and
        // asks the user to keep waiting or leave; otherwise it goes straight to jumpToLogin on the
        // host activity.
        if (null != getActivity()) {
            if (pollingInProgress) {
                Map<String, String> eventInfo = new HashMap<>();
                eventInfo.put("cost", String.valueOf((TimeUtils.currentTimeMillis() - startTime) / 1000L));
                TrackingUtils.trackEvent("0102101106", "先占座订单详情页-火车票", "点击返回", eventInfo);
                FragmentActivity activity = getActivity();
                DialogInterface.OnClickListener waitListener = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                DialogInterface.OnClickListener leaveListener = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Posts the cancel-polling event, which the CancelPollingHoldSeatLoader
                        // registered in bindRipperEvents handles, before the host activity moves
                        // on.
                        RipperEventUtils.postEvent(createModel(), "HoldSeatStatusEventKey.KEY_CANCEL_HOLD_SEAT_POLLING");
                        if (null != getActivity() && getActivity() instanceof HoldSeatStatusActivity) {
                            ((HoldSeatStatusActivity) getActivity()).jumpToLogin();
                        }
                    }
                };
                // The dialog is stored so a later polling result that ends the wait can dismiss
                // it.
                waitingDialog = showWaitingDialog(activity, null, "正在努力为您购票，马上就有结果了，不再等等吗？",
                        "再等等", "稍后回来", waitListener, leaveListener);
            } else {
                if (getActivity() instanceof HoldSeatStatusActivity) {
                    ((HoldSeatStatusActivity) getActivity()).jumpToLogin();
                }
            }
        }
    }

    /**
     * Builds a non-cancelable dialog, so only a button can close it. Each button is added only
     * when its text is non-empty; the legacy setButton and setButton2 calls fill the positive and
     * negative slots.
     */
    private AlertDialog showWaitingDialog(Activity activity, String title, String message, String positiveText,
            String negativeText, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCancelable(false);
        dialog.setTitle(title);
        dialog.setMessage(message);
        if (!TextUtils.isEmpty(positiveText)) {
            dialog.setButton(positiveText, positiveListener);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            dialog.setButton2(negativeText, negativeListener);
        }
        dialog.show();
        return dialog;
    }

    /**
     * Requires the host to be HoldSeatStatusActivity, as the cast has no check. Replaces the
     * action bar title with a custom view whose refresh icon re-requests the order and whose back
     * arrow runs onBackClicked.
     */
    private void setHoldSeatTitleActionBar() {
        final HoldSeatStatusActivity activity = (HoldSeatStatusActivity) getActivity();
        View customView = View.inflate(getContext(), R.layout.trip_train_layout_actionbar_hold_seat, null);
        TextView middleText = (TextView) customView.findViewById(R.id.middle_text);
        middleText.setText("订单详情");
        customView.findViewById(R.id.refresh_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshHoldSeat();
            }
        });
        customView.findViewById(R.id.left_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        actionBar.setCustomView(customView, layoutParams);
    }

    //request hold seat info
    private void requestHoldSeatInfo() {
        // The async HoldSeatOrderModel registered under this key loads the order, and the handler
        // registered under the same key receives the result.
        RipperEventUtils.postEvent(createModel(), "HoldSeatStatusKey.KEY_HOLD_SEAT_INFO_REQUEST");
    }

    /**
     * Wires every async model and event handler for the page onto the shared model. Each key pairs
     * a loader or a poster with the handler that turns its result into UI changes.
     */
    private void bindRipperEvents() {
        //configure request info model
        RipperModel ripperModel = createModel();
        HoldSeatOrderModel orderModel = new HoldSeatOrderModel("HoldSeatStatusKey.KEY_HOLD_SEAT_INFO_REQUEST",
                getContext(), new StateLossAvoider() {
            @Override
            public final <T> rx.Observable.Transformer<T, T> avoidStateLoss() {
                return HoldSeatStatusFragment.this.avoidStateLoss();
            }
        });
        orderModel.orderId = holdSeatOrderId;
        // Kept so handleUnpaidOrder can point the loader at a different order id before
        // refreshing.
        holdSeatOrderModel = orderModel;
        RipperEventUtils.registerAsyncModel(ripperModel, orderModel);
        //request order info
        RipperEventUtils.registerEvent(createModel(), "HoldSeatStatusKey.KEY_HOLD_SEAT_INFO_REQUEST", Object.class, new Action1() {
            @Override
            public final void call(final Object result) {
                // Any result, even null or a Throwable, ends the loading timeout.
                TrainLoadingTimer.cancelTimer();
                if (null != result && result instanceof HoldSeatOrderInfoBean) {
                    TrainPageReporter.getInstance().reportPageCells("HoldSeatPage");
                    // orderInfo must be assigned before requestPayOrder, which returns early while
                    // it is null. !isLink12306 is passed as the non-direct flag, so for this path
                    // paid equals isLink12306.
                    orderInfo = ((HoldSeatOrderInfoBean) result).getData();
                    if (null != orderInfo) {
                        requestPayOrder(orderInfo.getOrder12306Id(), orderInfo.getPayLimitTime(),
                                orderInfo.getTotalPrice(), !orderInfo.isLink12306());
                    }
                }
                // Runs for every result, so failures also reach the error state there.
                onOrderInfoLoaded(result);
            }
        });
        //polling hold seat status
        RipperEventUtils.registerEvent(createModel(), "HoldSeatStatusKey.KEY_POLLING_GET_HOLD_SEAT_REQUEST", Object.class, new Action1() {
            @Override
            public final void call(final Object result) {
                // Handles each polling result. A numeric pay limit is read as seconds and
                // formatted as a date-time, e.g. "120" becomes 120000 ms before formatting; a
                // non-numeric value is passed on as it came.
                if (null != result && result instanceof HoldSeatPollingStatus) {
                    HoldSeatPollingStatus status = (HoldSeatPollingStatus) result;
                    String remainTime = status.getPayLimitTime();
                    try {
                        remainTime = DateUtils.formatDateTime(Long.parseLong(status.getPayLimitTime()) * 1000L);
                    } catch (Exception e) { }
                    // Registers a fresh pay-order model for every polling result, carrying the
                    // latest price and limit.
                    requestPayOrder(status.getOrder12306Id(), remainTime, status.getTotalPrice(), status.getIsNotDirect12306());
                    // Must run before the status is posted on, because it rewrites the order
                    // status code, name and fail reason that onPollingStatusLoaded and the blocks
                    // read.
                    applyPollingStatus(status);
                    // Linked orders first pass the account checks in dispatchPollingStatus; other
                    // orders post the result directly.
                    if (null != orderInfo && orderInfo.isLink12306()) {
                        dispatchPollingStatus(status);
                    } else {
                        RipperEventUtils.postEvent(createModel(), "HoldSeatStatusKey.KEY_POLLING_GET_HOLD_SEAT_RESULT", result);
                    }
                    // Checked on every polling result; showOrderConflict itself skips when a
                    // conflict dialog is already attached.
                    showOrderConflict((HoldSeatPollingStatus) result);
                }
            }
        });
        //handle polling status
        RipperEventUtils.registerEvent(createModel(), "HoldSeatStatusKey.KEY_POLLING_GET_HOLD_SEAT_RESULT", Object.class, new Action1<Object>() {
            @Override
            public final void call(final Object result) {
                onPollingStatusLoaded(result);
            }
        });
        //handle pay order result
        RipperEventUtils.registerEvent(createModel(), "HoldSeatStatusKey.KEY_HOLD_SEAT_PAY_ORDER_REQUEST", Object.class, new Action1<Object>() {
            @Override
            public final void call(final Object result) {
                onPayOrderResult(result);
            }
        });
        //handle progress start
        RipperEventUtils.registerEvent(createModel(), "HoldSeatStatusKey.KEY_HOLD_SEAT_PROGRESS_START", Object.class, new Action1<Object>() {
            @Override
            public final void call(final Object result) {
                onProgressStart(result);
            }
        });
        //handle progress end
        RipperEventUtils.registerEvent(createModel(), "HoldSeatStatusKey.KEY_HOLD_SEAT_PROGRESS_END", Object.class, new Action1<Object>() {
            @Override
            public final void call(final Object result) {
                onProgressEnd(result);
            }
        });
        //cancel polling
        RipperEventUtils.registerAsyncModel(createModel(), new CancelPollingHoldSeatLoader(
                "HoldSeatStatusEventKey.KEY_CANCEL_HOLD_SEAT_POLLING", this, this, getContext()));
        // Posted when the user declines the 12306 login dialog; clearing the flag lets back
        // navigation leave without the waiting dialog.
        RipperEventUtils.registerEvent(createModel(), "HoldSeatStatusKey.KEY_HOLD_SEAT_DIRECT12306_LOGIN_CANCEL", Object.class, new Action1() {
            @Override
            public final void call(final Object result) {
                pollingInProgress = false;
            }
        });
        //处理取消订单结果
        RipperEventUtils.registerEvent(createModel(), "HoldSeatStatusKey.KEY_CANCEL_HOLD_SEAT_ORDER_REQUEST", Object.class, new Action1() {
            @Override
            public final void call(final Object result) {
                onCancelResult(result);
            }
        });
        // The pay-timeout cancel uses the same handling as a user cancel.
        RipperEventUtils.registerEvent(createModel(), "HoldSeatStatusKey.KEY_PAY_TIMEOUT_TO_CANCEL_HOLD_SEAT_ORDER_REQUEST", Object.class, new Action1() {
            @Override
            public final void call(final Object result) {
                onCancelResult(result);
            }
        });
    }

    //处理订单返回结果
    private void onOrderInfoLoaded(Object loadResult) {
        // On data, switches to state 1. pollingInProgress is true only when the status code is
        // "60", and startTime is taken for back-press tracking. The activityLinked guard lets the
        // 12306 login launch run at most once per fragment, even though refresh reloads the order.
        // The pay-modal receiver is bound only for linked orders.
        if (null != loadResult && loadResult instanceof HoldSeatOrderInfoBean) {
            HoldSeatOrderInfo orderInfo = ((HoldSeatOrderInfoBean) loadResult).getData();
            if (null != orderInfo) {
                //load success
                setViewState(1);
                pollingInProgress = TextUtils.equals(orderInfo.getOrderStatusCode(), "60");
                startTime = orderInfo.getHoldSeatStartTime();
                if (getActivity() instanceof HoldSeatStatusActivity && !activityLinked) {
                    activityLinked = true;
                    HoldSeatStatusActivity host = (HoldSeatStatusActivity) getActivity();
                    Login12306Manager.launchLoginIfConnected(host, createModel(), orderInfo.isLink12306(), 0);
                }
                if (orderInfo.isLink12306()) {
                    bindKnbReceiver();
                }
            } else {
                // A bean with no data is passed on so its status and message can be shown;
                // anything else, including a Throwable, is treated as a failure with nothing to
                // show.
                handleOrderInfoFailure((HoldSeatOrderInfoBean) loadResult);
            }
        } else {
            if (loadResult instanceof Throwable) {
                ((Throwable) loadResult).printStackTrace();
            }
            handleOrderInfoFailure(null);
        }
    }

    /**
     * Guards the one-time login launch in onOrderInfoLoaded across refreshes.
     */
    private boolean activityLinked = false;

    /**
     * Same instance that was registered as the order loader, so changing its orderId changes what
     * the next request loads.
     */
    private HoldSeatOrderModel holdSeatOrderModel;

    private int statusIdle = 0;
    private int statusPending = 1;
    private int statusDone = 2;

    /**
     * Null whenever no receiver is registered; bind and release both test it.
     */
    private KNBCallbackReceiver knbReceiver = null;

    /**
     * Registers only when no receiver exists, so repeated order loads do not register twice. On
     * failure the field is reset to null so a later load can try again.
     */
    private void bindKnbReceiver() {
        if (knbReceiver == null) {
            try {
                knbReceiver = new KNBCallbackReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("train:TTK_HoldSeat_DirectModalPay_Present");
                intentFilter.addAction("train:TTK_HoldSeat_DirectModalPay_Close");
                intentFilter.addAction("ACTION_TRANSPARENCY_TIMEOUT");
                getActivity().registerReceiver(knbReceiver, intentFilter);
            } catch (Exception e) {
                e.printStackTrace();
                knbReceiver = null;
            }
        }
    }

    /**
     * Needs a context to unregister; an error is reported rather than thrown, and the field is
     * cleared either way.
     */
    private void releaseKnbReceiver() {
        if (knbReceiver != null && getContext() != null) {
            try {
                getContext().unregisterReceiver(knbReceiver);
            } catch (Exception e) {
                ExceptionReporter.report(e);
            }
            knbReceiver = null;
        }
    }

    /**
     * Listens for three broadcast actions, matched by equalsIgnoreCase. "Present" marks the pay
     * modal as shown and closes loading. "Close" reads a JSON "data" extra for its "url"; only a
     * non-empty url with the right host lets the activity take over the back button, and then the
     * receiver is released. "Timeout" closes loading and shows a toast only if the modal never
     * appeared.
     */
    class KNBCallbackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("train:TTK_HoldSeat_DirectModalPay_Present")) {
                payModalShown = true;
                dismissLoading();
            } else if (intent.getAction().equalsIgnoreCase("train:TTK_HoldSeat_DirectModalPay_Close")) {
                String orderListUrl = null;
                //解析json数据，提取url
                try {
                    String data = intent.getExtras().getString("data");
                    JSONObject jsonObject = new JSONObject(data);
                    orderListUrl = jsonObject.getString("url");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(orderListUrl) && hostActivity instanceof HoldSeatStatusActivity) {
                    HoldSeatStatusActivity activity = (HoldSeatStatusActivity) hostActivity;
                    activity.takeOverBackButton(orderListUrl);
                    releaseKnbReceiver();
                }
            } else if (intent.getAction().equalsIgnoreCase("ACTION_TRANSPARENCY_TIMEOUT")) {
                dismissLoading();
                if (!payModalShown) {
                    ToastUtils.showToast(getActivity(), getContext().getString(R.string.trip_train_load_data_failed_and_please_retry));
                }
            }
        }
    }

    /**
     * Status 2697 leads to the account-changed dialog and 2099 to the account-missed dialog, both
     * with source 2. A non-empty message is shown in a dialog whose button listener receives the
     * info. Otherwise handlePayOrder continues. A Throwable is reported as a parse failure before
     * the toast; a null result only closes loading and toasts.
     */
    private void onPayOrderResult(Object loadResult) {
        if (null != loadResult) {
            if (loadResult instanceof PayOrderInfo) {
                final PayOrderInfo info = (PayOrderInfo) loadResult;
                if (info.getStatus() == 2697) {
                    dismissLoading();
                    showAccountChanged(2);
                } else if (info.getStatus() == 2099) {
                    dismissLoading();
                    showAccountMissed(2);
                } else if (!TextUtils.isEmpty(info.getMessage())) {
                    ToastUtils.showMessageDialog(getActivity(), null, info.getMessage(), 0,
                            getString(R.string.trip_train_i_know_it), new HoldSeatStatusFragment$14(this, info));
                } else {
                    handlePayOrder(info);
                }
            } else if (loadResult instanceof Throwable) {
                dismissLoading();
                ActivityRouter.reportError(HoldSeatStatusFragment.class, "train", "json_data_parse_failed",
                        "/trainorder/payorder", loadResult.toString());
                ToastUtils.showToast(getActivity(), getContext().getString(R.string.trip_train_load_data_failed_and_please_retry));
            }
        } else {
            dismissLoading();
            ToastUtils.showToast(getActivity(), getContext().getString(R.string.trip_train_load_data_failed_and_please_retry));
        }
    }

    /**
     * A null or non-String tag falls back to the default submit-loading text through showLoading's
     * empty-message branch.
     */
    private void onProgressStart(Object progressStartTag) {
        if (null != progressStartTag && progressStartTag instanceof String) {
            showLoading((String) progressStartTag);
        } else {
            showLoading("");
        }
    }

    /**
     * The tag is ignored; any end event closes the current loading dialog.
     */
    private void onProgressEnd(Object progressEndTag) {
        dismissLoading();
    }

    /**
     * Creates a dialog only when none is tracked, its reference was cleared, or it has stopped
     * showing, so overlapping start events keep a single dialog.
     */
    public final void showLoading(String message) {
        if (loadingDialogRef == null || loadingDialogRef.get() == null || !loadingDialogRef.get().isShowing()) {
            Dialog dialog;
            if (TextUtils.isEmpty(message)) {
                dialog = createLoadingDialog(getString(R.string.trip_train_submit_loading));
            } else {
                dialog = createLoadingDialog(message);
            }
            dialog.show();
            loadingDialogRef = new WeakReference<>(dialog);
        }
    }

    /**
     * Does nothing when no dialog was ever shown or it is already gone.
     */
    public final void dismissLoading() {
        if (loadingDialogRef != null) {
            Dialog dialog = loadingDialogRef.get();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Starts non-cancelable; clearLoadingDialogFlag relaxes this once the web pay page opens.
     */
    public final Dialog createLoadingDialog(String message) {
        Dialog dialog = ToastUtils.createProgressDialog(getActivity(), null, message, false, false);
        dialog.setCancelable(false);
        return dialog;
    }

    //刷新
    public final void refreshHoldSeat() {
        // Posts the same request as the first load, so the result runs through the same handler
        // and state switching.
        requestHoldSeatInfo();
    }

    /**
     * Switches to error state 3 and clears the polling flag so back leaves directly. An alert
     * appears only for a bean with a non-zero status and a non-empty message.
     */
    private void handleOrderInfoFailure(HoldSeatOrderInfoBean bean) {
        setViewState(3);
        pollingInProgress = false;
        if (bean != null && bean.getStatus() != 0 && !TextUtils.isEmpty(bean.getMessage())) {
            ToastUtils.showAlertDialog(getActivity(), bean.getMessage(), false, R.string.trip_train_i_know_it, null);
        }
    }

    //发起支付逻辑
    private void requestPayOrder(String order12306Id, String payLimitTime, double price, boolean isNonDirect) {
        // Builds a HoldSeatModel keyed to the pay-order event and registers it as an async model;
        // its result reaches onPayOrderResult. paid is true only for linked orders that are not
        // non-direct. E.g. a linked order with isNonDirect false gives true, while a non-linked
        // order gives false whatever the flag. Only linked orders copy the order's phone number,
        // 12306 id, account, pay limit and price into the model.
        if (null != orderInfo) {
            final HoldSeatModel holdSeatModelEX = new HoldSeatModel("HoldSeatStatusKey.KEY_HOLD_SEAT_PAY_ORDER_REQUEST",
                    getContext(), new StateLossAvoider() {
                @Override
                public final <T> rx.Observable.Transformer<T, T> avoidStateLoss() {
                    return HoldSeatStatusFragment.this.avoidStateLoss();
                }
            }, range, holdSeatOrderId, this);
            //configure pay order request Model
            holdSeatModelEX.paid = orderInfo.isLink12306() && !isNonDirect;
            if (orderInfo.isLink12306()) {
                holdSeatModelEX.trainNumber = orderInfo.getMobilePhoneNumber();
                holdSeatModelEX.seatType = order12306Id;
                holdSeatModelEX.seatCode = orderInfo.getAccount12306();
                holdSeatModelEX.orderNote = payLimitTime;
                holdSeatModelEX.price = price;
            }
            RipperEventUtils.registerAsyncModel(createModel(), holdSeatModelEX);
        }
    }

    /**
     * The status 2099 check runs first, then 2697 or an unusable account; both open the login
     * dialog with source 0. Only a status that passes both is posted as the polling result.
     */
    private void dispatchPollingStatus(HoldSeatPollingStatus pollingStatus) {
        if (pollingStatus.getStatus() == 2099) {
            showAccountMissed(0);
        } else if (pollingStatus.getStatus() == 2697 || pollingStatus.isAccountUnable()) {
            showAccountChanged(0);
        } else {
            RipperEventUtils.postEvent(createModel(), "HoldSeatStatusKey.KEY_POLLING_GET_HOLD_SEAT_RESULT", pollingStatus);
        }
    }

    //处理轮询结果
    private void onPollingStatusLoaded(Object loadResult) {
        // Updates pollingInProgress from the status code ("60" keeps it true). It dismisses the
        // waiting dialog only when polling has ended, stores the status for the unpaid-order
        // actions, and then shows any failure dialog.
        if (null != loadResult && loadResult instanceof HoldSeatPollingStatus) {
            HoldSeatPollingStatus pollingStatus = (HoldSeatPollingStatus) loadResult;
            pollingInProgress = TextUtils.equals(pollingStatus.getOrderStatusCode(), "60");
            if (null != waitingDialog) {
                if (waitingDialog.isShowing()) {
                    if (!pollingInProgress) {
                        waitingDialog.dismiss();
                    }
                }
            }
            this.pollingStatus = pollingStatus;
            showFailMessage();
        }
    }

    /**
     * Chooses a dialog from failCode and reads orderInfo throughout, so it needs the order to be
     * loaded. 406 and 509 show failMessage. 501 suggests changing train or seat, and grabbing
     * tickets when that is open. 507 and 529 apply only to linked orders with a message. Any other
     * code does nothing.
     */
    private void showFailMessage() {
        switch (failCode) {
            case 406:
            case 509:
                if (!TextUtils.isEmpty(failMessage)) {
                    TrackingUtils.trackModuleView(getActivity(), "b_0fajmju0", "c_k80jtse", null);
                    // The paper-ticket option is offered only when it is open for the order and
                    // the train departs today.
                    boolean isOpenFetchTask = orderInfo.isPaperTicketOpen();
                    boolean isTodayTrain = DateUtils.isToday(orderInfo.getStartTime());
                    if (isOpenFetchTask && isTodayTrain) {
                        new MaterialDialog.MaterialDialogBuilder(getActivity())
                                .setTitle(getString(R.string.trip_train_tip_message_title))
                                .setContent(failMessage)
                                .setCancelButton(getContext().getString(R.string.trip_train_hold_seat_cancel_buy_ticket),
                                        ContextCompat.getColor(getContext(), R.color.trip_train_black2),
                                        new MaterialDialog.ButtonClickListener() {
                                            @Override
                                            public final void onClick(Dialog dialog, View view) {
                                                dialog.dismiss();
                                            }
                                        })
                                .setConfirmButton(getContext().getString(R.string.trip_train_send_ticket_home),
                                        ContextCompat.getColor(getContext(), R.color.trip_train_yellow_text_color),
                                        new MaterialDialog.ButtonClickListener() {
                                            @Override
                                            public final void onClick(Dialog dialog, View view) {
                                                dialog.dismiss();
                                                openPaperTicketFront();
                                            }
                                        }).create();
                    } else {
                        new MaterialDialog.MaterialDialogBuilder(getActivity())
                                .setTitle(getString(R.string.trip_train_tip_message_title))
                                .setContent(failMessage)
                                .setCancelButton(getContext().getString(R.string.trip_train_i_know_it),
                                        ContextCompat.getColor(getContext(), R.color.trip_train_black2),
                                        new MaterialDialog.ButtonClickListener() {
                                            @Override
                                            public final void onClick(Dialog dialog, View view) {
                                                dialog.dismiss();
                                            }
                                        }).create();
                    }
                }
                break;
            case 501:
                // Both branches offer the train list; the grab-ticket button appears only when
                // grab tickets are open. The text includes the train code.
                if (orderInfo.isGrabTicketOpen()) {
                    TrackingUtils.trackModuleView(getActivity(), "b_tirjzt47", "c_k80jtse", null);
                    new MaterialDialog.MaterialDialogBuilder(getActivity())
                            .setTitle(getString(R.string.trip_train_tip_message_title))
                            .setContent(getString(R.string.trip_train_hold_seat_fail_no_enough_ticket_suggest, orderInfo.getTrainCode()))
                            .setCancelButton(getContext().getString(R.string.trip_train_go_to_grab_ticket1),
                                    ContextCompat.getColor(getContext(), R.color.trip_train_yellow_text_color),
                                    new MaterialDialog.ButtonClickListener() {
                                        @Override
                                        public final void onClick(Dialog dialog, View view) {
                                            dialog.dismiss();
                                            openGrabTicket();
                                        }
                                    })
                            .setConfirmButton(getContext().getString(R.string.trip_train_change_train_or_seat),
                                    ContextCompat.getColor(getContext(), R.color.trip_train_yellow_text_color),
                                    new MaterialDialog.ButtonClickListener() {
                                        @Override
                                        public final void onClick(Dialog dialog, View view) {
                                            dialog.dismiss();
                                            openTrainList();
                                        }
                                    }).create();
                } else {
                    TrackingUtils.trackModuleView(getActivity(), "b_tirjzt47", "c_k80jtse", null);
                    new MaterialDialog.MaterialDialogBuilder(getActivity())
                            .setTitle(getString(R.string.trip_train_tip_message_title))
                            .setContent(getString(R.string.trip_train_hold_seat_fail_no_enough_ticket_suggest, orderInfo.getTrainCode()))
                            .setConfirmButton(getContext().getString(R.string.trip_train_change_train_or_seat),
                                    ContextCompat.getColor(getContext(), R.color.trip_train_yellow_text_color),
                                    new MaterialDialog.ButtonClickListener() {
                                        @Override
                                        public final void onClick(Dialog dialog, View view) {
                                            dialog.dismiss();
                                            openTrainList();
                                        }
                                    }).create();
                }
                break;
            case 507:
                // Shown only for linked orders that carry a message; it has just an acknowledge
                // button.
                if (orderInfo.isLink12306()) {
                    if (!TextUtils.isEmpty(failMessage)) {
                        TrackingUtils.trackModuleView(getActivity(), "b_mhklt6fr", "c_k80jtse", null);
                        new MaterialDialog.MaterialDialogBuilder(getActivity())
                                .setTitle(getString(R.string.trip_train_tip_message_title))
                                .setContent(failMessage)
                                .setConfirmButton(getContext().getString(R.string.trip_train_i_know_it),
                                        ContextCompat.getColor(getContext(), R.color.trip_train_yellow_text_color),
                                        new MaterialDialog.ButtonClickListener() {
                                            @Override
                                            public final void onClick(Dialog dialog, View view) {
                                                dialog.dismiss();
                                            }
                                        }).create();
                    }
                }
                break;
            case 529:
                // The two buttons lead to viewing the unpaid order (handleUnpaidOrder) or
                // cancelling it (cancelUnpaidOrder); both read the stored pollingStatus.
                if (orderInfo.isLink12306()) {
                    if (!TextUtils.isEmpty(failMessage)) {
                        TrackingUtils.trackModuleView(getActivity(), "b_423guzxq", "c_k80jtse", null);
                        new MaterialDialog.MaterialDialogBuilder(getActivity())
                                .setTitle(getString(R.string.trip_train_tip_message_title))
                                .setContent(failMessage)
                                .setCancelButton(getContext().getString(R.string.trip_train_hold_seat_check_unpaid_order),
                                        ContextCompat.getColor(getContext(), R.color.trip_train_yellow_text_color),
                                        new MaterialDialog.ButtonClickListener() {
                                            @Override
                                            public final void onClick(Dialog dialog, View view) {
                                                dialog.dismiss();
                                                handleUnpaidOrder();
                                            }
                                        })
                                .setConfirmButton(getContext().getString(R.string.trip_train_hold_seat_cancel_unpaid_order),
                                        ContextCompat.getColor(getContext(), R.color.trip_train_yellow_text_color),
                                        new MaterialDialog.ButtonClickListener() {
                                            @Override
                                            public final void onClick(Dialog dialog, View view) {
                                                dialog.dismiss();
                                                cancelUnpaidOrder();
                                            }
                                        }).create();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * For a linked order it opens the pay URL in a web page and leaves the loading dialog up but
     * cancelable; with an empty URL it closes loading and toasts. Other orders close loading, then
     * follow the redirect deep link if present, or otherwise launch the cashier with request code
     * 3001.
     */
    void handlePayOrder(PayOrderInfo info) {
        if (isLink12306Order()) {
            if (!TextUtils.isEmpty(info.getPayUrl())) {
                Intent intent = TrainIntents.webIntentForUrl(info.getPayUrl());
                startActivity(intent);
                clearLoadingDialogFlag();
            } else {
                dismissLoading();
                ToastUtils.showToast(getActivity(), getContext().getString(R.string.trip_train_load_data_failed_and_please_retry));
            }
        } else {
            dismissLoading();
            if (!TextUtils.isEmpty(info.getPayRedirectUrl())) {
                Intent intent = TrainIntents.deepLinkIntent(info.getPayRedirectUrl());
                startActivity(intent);
            } else {
                CashierLauncher.launch(getActivity(), info.getTradeNo(), info.getPayToken(), 3001);
            }
        }
    }

    /**
     * callByDialog selects which component showLoginDialog flags before login.
     */
    private void showAccountMissed(int callByDialog) {
        showLoginDialog(callByDialog, getString(R.string.trip_train_hold_seat_account_missed));
    }

    /**
     * Adds the known 12306 account after a blank line, e.g. the message, "\n\n", the account
     * label, ":" and the account; without an account only the base message is shown.
     */
    private void showAccountChanged(int callByDialog) {
        StringBuilder message = new StringBuilder(getString(R.string.trip_train_hold_seat_account_changed));
        if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getAccount12306())) {
            message.append("\n\n");
            message.append(getString(R.string.trip_train_account));
            message.append(":");
            message.append(orderInfo.getAccount12306());
        }
        showLoginDialog(callByDialog, message.toString());
    }

    /**
     * callByDialog says who raised the dialog: 0 from polling checks flags the info presenter, 1
     * from a cancel result flags the status block, and 2 from a pay result flags the order-handle
     * block. Confirm then posts the 12306 login event with a null payload. Cancel posts the
     * login-cancel event, whose handler clears pollingInProgress.
     */
    private void showLoginDialog(final int callByDialog, String message) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                switch (callByDialog) {
                    case 0:
                        if (infoPresenter != null) {
                            infoPresenter.accountLoginPending = true;
                        }
                        break;
                    case 1:
                        if (statusBlock != null) {
                            statusBlock.cancelRequested = true;
                        }
                        break;
                    case 2:
                        if (orderHandleBlock != null) {
                            orderHandleBlock.waitingForLogin = true;
                        }
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
                RipperEventUtils.postEvent(createModel(), TrainKeys.LoginKeys.KEY_LOGIN_12306, (Object) null);
                TrackingUtils.trackClick("b_n5mg5ls0", "账号异常弹层-订单详情页-火车票", "点击确认登陆");
            }
        };
        //show dialog
        ToastUtils.showConfirmDialog(getActivity(), message, false, R.string.trip_train_cancel, R.string.trip_train_confirm,
                new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        RipperEventUtils.postEvent(createModel(), "HoldSeatStatusKey.KEY_HOLD_SEAT_DIRECT12306_LOGIN_CANCEL", (Object) null);
                        TrackingUtils.trackClick("b_t0vr5qi3", "账号异常弹层-订单详情页-火车票", "点击取消登陆");
                    }
                }, listener);
    }

    /**
     * Only passes the result on to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //支付页打开后允许关闭loading对话框
    private void clearLoadingDialogFlag() {
        // Lets the user dismiss the loading dialog once the web pay page has been started; a
        // dialog that is gone or hidden is left alone.
        if (loadingDialogRef != null) {
            Dialog dialog = loadingDialogRef.get();
            if (dialog != null && dialog.isShowing()) {
                dialog.setCancelable(true);
            }
        }
    }

    /**
     * False until the order info has loaded.
     */
    private boolean isLink12306Order() {
        return orderInfo != null && orderInfo.isLink12306();
    }

    /**
     * Builds the report from the loaded order's stations, train code and start time; null until
     * orderInfo is set.
     */
    @Override
    public final UserTrainInfo getUserTrainInfo() {
        return orderInfo != null ? new UserTrainInfo(
                new TrainLog.Station(orderInfo.getFromStationName(), orderInfo.getFromStationTelecode()),
                new TrainLog.Station(orderInfo.getToStationName(), orderInfo.getToStationCode()),
                orderInfo.getTrainCode(), null, false, orderInfo.getStartTime()) : null;
    }

    /**
     * buildSearchIntent gives null when orderInfo is null, and startIntentSafely receives that
     * value.
     */
    private void openGrabTicket() {
        Intent intent = buildSearchIntent(getContext(), orderInfo);
        TrainIntents.startIntentSafely(getContext(), intent);
    }

    /** The status page again, as it was opened, to show the order after it changed. */
    public static Intent createStatusIntent(Context context, HoldSeatOrderInfo orderInfo) {
        // Copies the host activity's own intent; a context that is not an Activity yields null.
        return context instanceof Activity ? new Intent(((Activity) context).getIntent()) : null;
    }

    /**
     * Uses today when the train's start date lies before today, otherwise the parsed start date;
     * any parse error also falls back to today. Train code and seat type are passed as one-element
     * lists, tagged with the source "holdseat".
     */
    public static Intent buildSearchIntent(Context context, HoldSeatOrderInfo orderInfo) {
        if (orderInfo == null) {
            return null;
        }
        Calendar calendar;
        try {
            if (DateUtils.isAfter(DateUtils.getToday(), DateUtils.toCalendar(orderInfo.getStartTime()))) {
                calendar = DateUtils.getToday();
            } else {
                calendar = DateUtils.parseCalendar(orderInfo.getStartTime());
            }
        } catch (Exception e) {
            calendar = DateUtils.getToday();
            e.printStackTrace();
        }
        return TrainIntents.grabTicketWriteIntent(context, new TrainCity(orderInfo.getFromStationName(),
                        orderInfo.getFromStationTelecode(), false), new TrainCity(orderInfo.getToStationName(),
                        orderInfo.getToStationCode(), false), calendar, Arrays.asList(orderInfo.getTrainCode()),
                Arrays.asList(orderInfo.getBookSeatTypeName()),
                "holdseat");
    }

    /**
     * buildTrainListIntent gives null when orderInfo is null.
     */
    private void openTrainList() {
        Intent intent = buildTrainListIntent(getContext(), orderInfo);
        TrainIntents.startIntentSafely(getContext(), intent);
    }

    /**
     * Uses the same date rule as buildSearchIntent and builds an adult train list for the same
     * stations. Latitude and longitude are sent as empty strings when no location is available.
     */
    public static Intent buildTrainListIntent(Context context, HoldSeatOrderInfo orderInfo) {
        if (orderInfo == null) {
            return null;
        }
        Calendar calendar;
        try {
            if (DateUtils.isAfter(DateUtils.getToday(), DateUtils.toCalendar(orderInfo.getStartTime()))) {
                calendar = DateUtils.getToday();
            } else {
                calendar = DateUtils.parseCalendar(orderInfo.getStartTime());
            }
        } catch (Exception e) {
            calendar = DateUtils.getToday();
            e.printStackTrace();
        }
        TrainNumberListType listType = new TrainNumberListType();
        listType.listType = "adult";

        String curLat = "";
        String curLon = "";
        GeoLocation geoLocation = LocationProvider.getLocation(context);
        if (geoLocation != null) {
            curLat = Double.toString(geoLocation.getLatitude());
            curLon = Double.toString(geoLocation.getLongitude());
        }
        TrainListParam param = new TrainListParam(new TrainCity(orderInfo.getFromStationName(),
                orderInfo.getFromStationTelecode(), false), new TrainCity(orderInfo.getToStationName(),
                orderInfo.getToStationCode(), false), listType, false, calendar, curLat, curLon);
        return TrainNumberListActivity.buildIntent(context, param);
    }

    /**
     * Converts the order into the common bean expected by the paper-ticket front page.
     */
    private void openPaperTicketFront() {
        TrainFrontCommonBean commonBean = HoldSeatUtils.toCommonBean(orderInfo);
        Intent intent = TrainIntents.paperTicketFrontIntent(getActivity(), commonBean);
        TrainIntents.startIntentSafely(getContext(), intent);
    }

    /**
     * Reached from the 529 dialog, so pollingStatus has been stored. Builds a cancel model for the
     * unpaid order id with fields from the loaded order and fixed flags, registers it, posts its
     * key, and routes its result to onCancelResult.
     */
    private void cancelUnpaidOrder() {
        CancelHoldSeatModel cancelModel = new CancelHoldSeatModel("HoldSeatStatusKey.KEY_CANCEL_UNPAID_HOLD_SEAT_ORDER_REQUEST",
                getContext(), new StateLossAvoider() {
            @Override
            public final <T> rx.Observable.Transformer<T, T> avoidStateLoss() {
                return HoldSeatStatusFragment.this.avoidStateLoss();
            }
        }, pollingStatus.getUnpayOrderId(), "", orderInfo.getMobilePhoneNumber(), this);
        cancelModel.orderId = orderInfo.getAccount12306();
        cancelModel.isSeatHeldPending = false;
        cancelModel.holdSeatStatus = "0";
        cancelModel.setTicketPrice(0.0);
        cancelModel.isSeatHeld = true;
        RipperEventUtils.registerAsyncModel(createModel(), cancelModel);
        RipperEventUtils.postEvent(createModel(), "HoldSeatStatusKey.KEY_CANCEL_UNPAID_HOLD_SEAT_ORDER_REQUEST");
        //处理取消订单结果
        RipperEventUtils.registerEvent(createModel(), "HoldSeatStatusKey.KEY_CANCEL_UNPAID_HOLD_SEAT_ORDER_REQUEST", Object.class, new Action1() {
            @Override
            public final void call(final Object result) {
                onCancelResult(result);
            }
        });
    }

    /**
     * Moves the page to the unpaid order: the new id is written into every holder that keeps its
     * own copy (presenter, status block, handle block, order loader) before refreshing, so the
     * reload fetches that order. An empty id does nothing. The blocks must already exist from
     * getBlocks.
     */
    private void handleUnpaidOrder() {
        if (!TextUtils.isEmpty(pollingStatus.getUnpayOrderId())) {
            holdSeatOrderId = pollingStatus.getUnpayOrderId();
            infoPresenter.sourceTag = holdSeatOrderId;
            statusBlock.orderKey = holdSeatOrderId;
            orderHandleBlock.setOrderKey(holdSeatOrderId);
            holdSeatOrderModel.orderId = holdSeatOrderId;
            refreshHoldSeat();
        }
    }

    private void showOrderConflict(HoldSeatPollingStatus pollingStatus) {
        // Repeated polling results would otherwise stack conflict dialogs; the tag identifies one
        // already shown.
        if (getFragmentManager().findFragmentByTag("TAG_CONFLICT_DIALOG") instanceof TrainOrderConflictDialog) {
            return;
        }
        OrderConflictInfo conflictInfo = pollingStatus.getOrderConflict();
        if (conflictInfo != null) {
            // Uses the first conflicting order's id when details exist, or an empty id otherwise.
            String orderId = "";
            if (!CollectionUtils2.isEmpty(conflictInfo.getDetailInfos())) {
                orderId = String.valueOf(conflictInfo.getDetailInfos().get(0).orderId);
            }
            HoldSeatOrderEntryInfo entryInfo = new HoldSeatOrderEntryInfo();
            entryInfo.setHoldSeatOrderId(orderId);
            entryInfo.isFromSubmitOrderPage = false;
            entryInfo.setSubmitorderConfig(submitOrderConfig == null ? 0 : submitOrderConfig.type);
            final TrainOrderConflictDialog dialog = TrainOrderConflictDialog.newInstance(conflictInfo, entryInfo, false);
            dialog.conflictListener = new IConflictDialogListener() {
                @Override
                public void onCancelClick() {
                    dialog.dismiss();
                }

                // A successful add-ticket action reloads the order so the page reflects the
                // change.
                @Override
                public void onAddTicketSuccess() {
                    HoldSeatStatusFragment.this.requestHoldSeatInfo();
                }
            };
            dialog.show(getFragmentManager(), "TAG_CONFLICT_DIALOG");
        }
    }

    //处理取消订单结果
    private void onCancelResult(Object cancelResult) {
        // Always closes loading first. Success reloads the order. Statuses 2697 and 2099 open the
        // login dialog with source 1. Any other failure, and any result that is not a cancel
        // entity, gives a retry toast.
        dismissLoading();
        if (null != cancelResult && cancelResult instanceof CancelHoldSeatOrderEntity) {
            if (((CancelHoldSeatOrderEntity) cancelResult).cancelOrderSuccess()) {
                requestHoldSeatInfo();
            } else {
                if (((CancelHoldSeatOrderEntity) cancelResult).getHoldSeatStatus() == 2697) {
                    showAccountChanged(1);
                } else if (((CancelHoldSeatOrderEntity) cancelResult).getHoldSeatStatus() == 2099) {
                    showAccountMissed(1);
                } else {
                    ToastUtils.showToast(getActivity(), getContext().getString(R.string.trip_train_load_data_failed_and_please_retry));
                }
            }
        } else {
            ToastUtils.showToast(getActivity(), getContext().getString(R.string.trip_train_load_data_failed_and_please_retry));
        }
    }

    /**
     * Broadcasts finish actions to the other train and hybrid pages in turn, then finishes this
     * activity.
     */
    private void finishAll() {
        getActivity().sendBroadcast(new Intent("com.meituan.android.traffic.hybrid.finished"));
        getActivity()
            .sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.SubmitOrderActivity.finished"));
        getActivity()
            .sendBroadcast(new Intent("com.meituan.android.train.activity.TrainStudentFrontActivity.finished"));
        getActivity()
            .sendBroadcast(new Intent("com.meituan.android.train.activity.TrainNumberList.finished"));
        getActivity()
            .sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.TrainListDetailActivity.finished"));
        getActivity().finish();
    }

    /**
     * Derives failCode and failMessage from a polling status. With an empty fail reason, a
     * non-zero status becomes the code, the status is marked "90" with the failed name, and a
     * reason is built, e.g. status 501 with message "X" gives "501:X". A zero status resets both
     * fields. Otherwise the reason is split at the first colon, e.g. "507: no seats" gives 507 and
     * "no seats", and listed codes mark the status failed.
     */
    private void applyPollingStatus(HoldSeatPollingStatus pollingStatus) {
        if (null != pollingStatus) {
            //根据失败信息，确定失败原因
            String status = pollingStatus.getFailReason();
            if (TextUtils.isEmpty(status)) {
                if (pollingStatus.getStatus() != 0) {
                    failCode = pollingStatus.getStatus();
                    failMessage = pollingStatus.getMessage();
                    pollingStatus.setOrderStatusCode("90");
                    pollingStatus.setOrderStatusName(getString(R.string.trip_train_hold_seat_status_failed));
                    String reason = pollingStatus.getStatus() + ":";
                    if (!TextUtils.isEmpty(pollingStatus.getMessage())) {
                        reason += pollingStatus.getMessage();
                    }
                    pollingStatus.setFailReason(reason);
                } else {
                    failCode = 0;
                    failMessage = null;
                }
            } else {
                // With no colon delim is -1: substring(0, -1) throws and the exception is
                // swallowed, so failCode keeps its earlier value, while substring(0) makes the
                // whole reason the message. A non-numeric prefix likewise leaves failCode
                // unchanged.
                int delim = status.indexOf(":");
                try {
                    failCode = Integer.parseInt(status.substring(0, delim).trim());
                    boolean result = false;
                    switch (failCode) {
                        case 200:
                        case 404:
                        case 406:
                        case 501:
                        case 505:
                        case 506:
                        case 507:
                        case 508:
                        case 509:
                        case 512:
                        case 519:
                        case 2099:
                        case 2697:
                        case 2698:
                            result = true;
                            break;
                        default:
                            break;
                    }
                    if (result) {
                        pollingStatus.setOrderStatusCode("90");
                        pollingStatus.setOrderStatusName(getString(R.string.trip_train_hold_seat_status_failed));
                    }
                } catch (Exception e) { }
                try {
                    failMessage = status.substring(delim + 1).trim();
                } catch (Exception e) {}
            }
            // Publishes the resulting code on the model, including 0 after a clean status.
            createModel().put("HoldSeatStatusKey.KEY_HOLD_SEAT_ORDER_DETAIL_STATUS_CODE", Integer.valueOf(failCode));
        }
    }

}
