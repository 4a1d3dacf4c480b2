/*
 * Builds the action area for an order whose seat hold failed, and wires its buttons to tracking
 * and navigation. createView picks a layout from the inherited orderInfo: no view when it is null,
 * two buttons when grab-ticket is open, otherwise one rebook button. The grab-ticket button sends
 * a search intent through callback.routeIntent, while each rebook button passes a home intent to
 * callback.handleIntent. The inherited buttonNames list is rebuilt on each createView call to
 * match the buttons shown.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.concretOderHandler;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.HoldSeatOrderModel;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.OrderHandleContract;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.OderHandlerFactoryImpl.BaseOrderHandler;
import com.meituan.android.train.ripper.fragment.HoldSeatStatusFragment;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.hotel.android.compat.geo.GeoLocation;
import com.meituan.hotel.android.compat.geo.LocationProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class HoldSeatFailedHandler extends BaseOrderHandler {
    public static ChangeQuickRedirect patchRedirect;
    private GeoLocation geoLocator;
    public HoldSeatFailedHandler(OrderHandleContract.OrderHandleCallback orderHandleCallback, final HoldSeatOrderModel orderHandle, Context context) {
        super(orderHandleCallback, orderHandle, context);
        // super runs before the patch check, so the redirect below never skips it.
        if (PatchProxy.isSupport(new Object[]{orderHandleCallback, orderHandle, context}, this, patchRedirect, false, "f7e2f7563408c7ab9fd4b21287b4d181", 6917529027641081856L, new Class[]{OrderHandleContract.OrderHandleCallback.class,  HoldSeatOrderModel.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderHandleCallback, orderHandle, context}, this, patchRedirect, false, "f7e2f7563408c7ab9fd4b21287b4d181", new Class[]{OrderHandleContract.OrderHandleCallback.class,  HoldSeatOrderModel.class, Context.class}, Void.TYPE);
        } else {
            geoLocator = LocationProvider.obtain(context);
        }
    }

    @Override
    public final ViewGroup createView(final Context context, ViewGroup container) {
        // When a redirect is registered for this method, its result is returned as is and none of
        // the view building below runs.
        if (PatchProxy.isSupport(new Object[]{context, container}, this, patchRedirect, false, "060be0217a830e2caf128dcf2d7340df", 4611686018427387904L, new Class[]{Context.class,  ViewGroup.class}, ViewGroup.class)) {
            return (ViewGroup) PatchProxy.accessDispatch(new Object[]{context, container}, this, patchRedirect, false, "060be0217a830e2caf128dcf2d7340df", new Class[]{Context.class,  ViewGroup.class}, ViewGroup.class);
        } else {
            // With no order there is nothing to act on, so the caller gets null instead of a view
            // and must handle that.
            if (orderInfo == null) {
                return null;
            } else if (orderInfo.isGrabTicketOpen()) {
                // The layout is inflated against container for its layout parameters but not
                // attached (false), so the caller decides where the returned group goes.
                ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.trip_train_block_orderhandle_failed, container,
                        false);
                final TextView handleOrderRight = (TextView) viewGroup.findViewById(R.id.handle_order_right);
                // Labels come from the handler's own context field, while inflation uses the
                // context passed to this method.
                handleOrderRight.setText(this.context.getString(R.string.trip_train_go_to_grab_ticket));
                // The list is cleared first so repeated createView calls don't pile up names.
                // After this branch it holds the right-button label, then the left-button label.
                buttonNames.clear();
                buttonNames.add("立即抢票");
                final TextView handleOrderLeft = (TextView) viewGroup.findViewById(R.id.handle_order_left);
                handleOrderLeft.setText(this.context.getString(R.string.trip_train_hold_seat_goto_rebook));
                buttonNames.add("重新预订");
                handleOrderRight.setOnClickListener(new View.OnClickListener() {
                    // Each anonymous listener class carries its own static redirect slot.
                    public static ChangeQuickRedirect patchRedirect;
                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "648f667cb7db3af3365ed9ed2db74459", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "648f667cb7db3af3365ed9ed2db74459", new Class[]{View.class}, Void.TYPE);
                        } else {
                            // The map stores the clicked button's label under a fixed key. The
                            // rebook listeners send the same event ids with their own label.
                            Map<String,Object> lab = new HashMap<>();
                            lab.put("按钮名称", "立即抢票");
                            TrackingUtils.mge("0102101105", "先占座订单详情页-火车票", "点击占座失败引导按钮", lab);
                            // The event name ends in zl when isLink12306 is true and in mt
                            // otherwise; for example, a true flag yields
                            // holdseatdetail_fail_qiangpiao_zl.
                            TrackingUtils.trackEvent("E", new String[]{"holdseatdetail_fail_qiangpiao_" + (orderInfo.isLink12306()?"zl":"mt")});

                            // orderInfo is read at click time, not when the view was built, so the
                            // intent reflects the order the handler holds when tapped.
                            Intent intent = HoldSeatStatusFragment.buildSearchIntent(HoldSeatFailedHandler.this.context, orderInfo);
                            // This goes through routeIntent, unlike the rebook buttons, which use
                            // handleIntent; the callback decides how each is acted on.
                            callback.routeIntent(intent);
                        }
                    }
                });
                // The left button mirrors the single-button branch below: same tracking event and
                // label, same home intent.
                handleOrderLeft.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;
                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "954ce70cb30d19b8a3af2b4ffe405233", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "954ce70cb30d19b8a3af2b4ffe405233", new Class[]{View.class}, Void.TYPE);
                        } else {
                            Map<String,Object> lab = new HashMap<>();
                            lab.put("按钮名称", "重新预订");
                            TrackingUtils.mge("0102101105", "先占座订单详情页-火车票","点击占座失败引导按钮", lab);

                            Intent intent = TrainIntents.trafficHomeIntent(orderInfo);
                            callback.handleIntent(intent);
                        }
                    }
                });
                return viewGroup;
            } else {
                // With grab-ticket closed, a one-button layout is used whose only action is
                // rebooking.
                ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.trip_train_block_orderhandle_rebook, container,
                        false);
                final TextView handleOrderSingle = (TextView) viewGroup.findViewById(R.id.view_single);
                // The list is cleared but not refilled, so buttonNames is empty whenever this
                // single-button layout is shown.
                buttonNames.clear();
                handleOrderSingle.setText(this.context.getString(R.string.trip_train_hold_seat_goto_rebook));
                handleOrderSingle.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "f85a2985d9a249d47b136269ec681576", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "f85a2985d9a249d47b136269ec681576", new Class[]{View.class}, Void.TYPE);
                        } else {
                            Map<String,Object> lab = new HashMap<>();
                            lab.put("按钮名称", "重新预订");
                            TrackingUtils.mge("0102101105", "先占座订单详情页-火车票","点击占座失败引导按钮", lab);

                            Intent intent =TrainIntents.trafficHomeIntent(orderInfo);
                            callback.handleIntent(intent);
                        }
                    }
                });
                return viewGroup;
            }
        }
    }

}
