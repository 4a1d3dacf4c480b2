/*
 * Builds the guide-button area shown for a failed hold seat and wires each button to a tracking
 * call plus a callback action. createView picks one of three button sets from two order flags. A
 * 12306-linked order without paper tickets gets one passport button. A linked order with paper
 * tickets gets passport and paper-ticket buttons. An order that is not linked gets 12306-login and
 * passport buttons. The separate listener classes reach the inherited order info and context
 * through the static accessors, while the two unlinked-branch buttons use anonymous listeners that
 * read those fields directly. Each branch also rewrites the inherited buttonNames list to match
 * the buttons it shows.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.concretOderHandler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.HoldSeatOrderInfo;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.OrderHandleContract;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.HoldSeatOrderModel;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.OderHandlerFactoryImpl.BaseOrderHandler;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 占座失败时的引导按钮：登录12306购票、使用护照购票或送票上门。
 */
public final class ReBookOrderHandler extends BaseOrderHandler {
    /**
     * Static redirect slot that PatchProxy checks at the start of each method below; while it
     * reports no redirect, the code runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 供同包的监听器读取父类的受保护字段
    public static HoldSeatOrderInfo orderInfoOf(ReBookOrderHandler handler) {
        return handler.orderInfo;
    }

    public static Context contextOf(ReBookOrderHandler handler) {
        return handler.context;
    }

    /**
     * Java requires the super call first, so the superclass stores callback, order model and
     * context before the redirect check. Unlike the methods, the constructor has nothing to skip,
     * and construction continues either way.
     */
    public ReBookOrderHandler(
            OrderHandleContract.OrderHandleCallback callback, HoldSeatOrderModel orderInfo,
            Context context) {
        super(callback, orderInfo, context);
        if (PatchProxy.isSupport(new Object[]{callback, orderInfo, context}, this, changeQuickRedirect,
                false, "181a175d477230ac5a7207dfa86341a1", 6917529027641081856L,
                new Class[]{OrderHandleContract.OrderHandleCallback.class, HoldSeatOrderModel.class,
                        Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback, orderInfo, context}, this, changeQuickRedirect,
                    false, "181a175d477230ac5a7207dfa86341a1",
                    new Class[]{OrderHandleContract.OrderHandleCallback.class, HoldSeatOrderModel.class,
                            Context.class}, Void.TYPE);
        }
    }


    /**
     * The view is inflated with attachToRoot false, so the caller must add it to parent; callers
     * must also handle a null return.
     */
    @Override
    public final ViewGroup createView(final Context context, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{context, parent}, this, changeQuickRedirect,
                false, "d7ec6f2b1e4ad82bd17f2c05df05286b",
                4611686018427387904L, new Class[]{Context.class, ViewGroup.class},
                ViewGroup.class)) {
            return (ViewGroup) PatchProxy.accessDispatch(new Object[]{context, parent}, this,
                    changeQuickRedirect, false, "d7ec6f2b1e4ad82bd17f2c05df05286b",
                    new Class[]{Context.class, ViewGroup.class}, ViewGroup.class);
        }
        // With no order info, null is returned before any layout is inflated and buttonNames is
        // left untouched.
        if (orderInfo == null) {
            return null;
        }
        // The value comes from isPaperTicketOpen and, for 12306-linked orders, decides whether the
        // paper-ticket button is offered.
        boolean isSupport12306 = orderInfo.isPaperTicketOpen();
        DateUtils.formatDate(orderInfo.getStartTime());
        ViewGroup view;
        if (orderInfo.isLink12306()) {
            if (!isSupport12306) {
                // Each linked branch has its own redirect check; when it fires, the dispatched
                // result is returned instead of the inflated view.
                if (PatchProxy.isSupport(new Object[]{parent, context}, this,
                        changeQuickRedirect,
                        false, "6d2545a0a00dcbb70ec230dbc475e076",
                        4611686018427387904L,
                        new Class[]{ViewGroup.class, Context.class}, ViewGroup.class)) {
                    return (ViewGroup) PatchProxy
                            .accessDispatch(new Object[]{parent, context}, this,
                                    changeQuickRedirect, false,
                                    "6d2545a0a00dcbb70ec230dbc475e076",
                                    new Class[]{ViewGroup.class, Context.class}, ViewGroup.class);
                }
                // Example: isLink12306 true and isPaperTicketOpen false land here, giving the
                // rebook layout with one button labelled with the passport string.
                view = (ViewGroup) LayoutInflater.from(context)
                        .inflate(R.layout.trip_train_block_orderhandle_rebook, parent, false);
                TextView singleView = view.findViewById(R.id.view_single);
                singleView.setText(this.context.getString(R.string.trip_train_hold_seat_goto_passport));
                // Clearing before adding keeps buttonNames matched to the visible buttons even if
                // createView runs more than once; here it ends with a single entry.
                buttonNames.clear();
                buttonNames.add("使用护照购票");
                // ReBookPassportListener keeps this handler so it can read the order info and
                // callback when the button is tapped.
                singleView.setOnClickListener(new ReBookPassportListener(this));
                return view;
            } else {
                if (PatchProxy.isSupport(new Object[]{parent, context}, this,
                        changeQuickRedirect,
                        false, "fcffd041b62612c4e44be470e538f2de",
                        4611686018427387904L,
                        new Class[]{ViewGroup.class, Context.class}, ViewGroup.class)) {
                    return (ViewGroup) PatchProxy
                            .accessDispatch(new Object[]{parent, context}, this,
                                    changeQuickRedirect, false,
                                    "fcffd041b62612c4e44be470e538f2de",
                                    new Class[]{ViewGroup.class, Context.class}, ViewGroup.class);
                }
                // A linked order with paper tickets open uses the failed layout, with passport on
                // the left and paper ticket on the right.
                ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context)
                        .inflate(R.layout.trip_train_block_orderhandle_failed, parent, false);
                TextView handleOderLeft = viewGroup
                        .findViewById(R.id.handle_order_left);
                // buttonNames ends as [使用护照购票, 试试送票上门], left button first.
                buttonNames.clear();
                handleOderLeft.setText(this.context.getString(R.string.trip_train_hold_seat_goto_passport));
                buttonNames.add("使用护照购票");
                TextView handleOderRight = viewGroup
                        .findViewById(R.id.handle_order_right);
                handleOderRight.setText(this.context.getString(R.string.trip_train_hold_seat_goto_paper_ticket));
                buttonNames.add("试试送票上门");
                // Both listeners hold this handler and read the order at click time; the
                // paper-ticket one reports through handleResult and the passport one through
                // handleIntent.
                handleOderLeft.setOnClickListener(new FailedPassportListener(this));
                handleOderRight.setOnClickListener(new PaperTicketListener(this));
                return viewGroup;
            }
        } else {
            // An order not linked to 12306 uses the same failed layout, but the right button
            // offers 12306 login and the left one the passport.
            view = (ViewGroup) LayoutInflater.from(context)
                    .inflate(R.layout.trip_train_block_orderhandle_failed, parent, false);
            TextView handleOderRight = view
                    .findViewById(R.id.handle_order_right);
            // Here the right button is named first, so buttonNames becomes [登录12306购票, 使用护照购票].
            buttonNames.clear();
            handleOderRight.setText(this.context.getString(R.string.trip_train_hold_seat_goto_12306));
            buttonNames.add("登录12306购票");
            TextView handleOderLeft = view
                    .findViewById(R.id.handle_order_left);
            handleOderLeft.setText(this.context.getString(R.string.trip_train_hold_seat_goto_passport));
            buttonNames.add("使用护照购票");
            handleOderRight.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect,
                            false, "1cc671053646ae2c6a7f92da75c5f6f3",
                            4611686018427387906L, new Class[]{View.class},
                            Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect,
                                false, "1cc671053646ae2c6a7f92da75c5f6f3",
                                new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The login button only records the click under its button name and then calls
                    // callback.showLoading; no intent is built in this class.
                    Map<String, String> params = new HashMap<>();
                    params.put("按钮名称", "登录12306购票");
                    TrackingUtils.track("0102101105", "先占座订单详情页-火车票",
                            "点击占座失败引导按钮", params);
                    callback.showLoading();
                }
            });
            handleOderLeft.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect,
                            false, "75a85e3501b38fb95adbc357418a7537",
                            4611686018427387906L, new Class[]{View.class},
                            Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect,
                                false, "75a85e3501b38fb95adbc357418a7537",
                                new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("按钮名称", "使用护照购票");
                    TrackingUtils.track("0102101105", "先占座订单详情页-火车票",
                            "点击占座失败引导按钮", params);
                    // orderInfo is read from the enclosing handler when clicked, so the suffix
                    // follows the order's current isLink12306 value: zl for true, mt for false.
                    TrackingUtils.track("E",
                            new String[]{"holdseatdetail_fail_usepassport_" + (orderInfo.isLink12306()
                                    ? "zl" : "mt")});
                    // This is the same navigation as ReBookPassportListener, written inline
                    // because the anonymous class can read the inherited fields directly.
                    callback.handleIntent(TrainIntents.trafficHomeIntent(orderInfo));
                }
            });
            return view;
        }
    }

}
