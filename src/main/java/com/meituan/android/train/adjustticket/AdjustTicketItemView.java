/*
 * Renders one row for a changed train ticket: a strip of up to four stop slots (time, point, line,
 * station name), a description line with orange station names, the price of one chosen seat and
 * its seat type. Construction inflates the layout and looks up every child view once. bind then
 * finds the first train's boarding and alighting stations in the given station list and picks one
 * of five layouts by the bean's stations type. It fills the slots through showStationTimes and
 * bindStation, and colors names with colorRange. Any computed index outside the list makes
 * isIndexValid hide the whole row, while hasAvailableSeat is a separate seat check over the same
 * bean.
 */
package com.meituan.android.train.adjustticket;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.filter.TrainFilter;
import com.meituan.android.train.request.bean.TrainListDetailInfo;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds the inflated views plus the two station indices worked out by the latest bind; nothing
 * here is recomputed between calls, so each bind must reset every view it relies on.
 */
public class AdjustTicketItemView {
    //region member

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the inflated layout; bind makes it VISIBLE and hide or a failed isIndexValid check
     * makes it GONE.
     */
    public View itemView;
    private Context context;
    /**
     * Time slots 0 to 3. Slot 0 always shows the boarding station's start time, and slot 2 is
     * shown only for stations types 4 and 5.
     */
    private TextView timeView0;
    private TextView timeView1;
    private TextView timeView2;
    private TextView timeView3;
    /**
     * Stop markers matching the time slots; bind toggles their enabled state per type, and
     * pointView2 is made visible only in types 4 and 5.
     */
    private ImageView pointView0;
    private ImageView pointView1;
    private ImageView pointView2;
    private ImageView pointView3;
    /**
     * Track segments between markers; bind picks their drawable level (0, 1 or 2) per type, and
     * lineView1 is visible only in types 4 and 5.
     */
    private ImageView lineView0; // front
    private ImageView lineView1; // middle
    private ImageView lineView2; // back
    /**
     * fixTagView0 carries the front-more count (types 3, 4, 5) and fixTagView1 the repair or
     * back-more count (types 1, 2, 4, 5); the divider shows only when both tags are visible.
     */
    private TextView fixTagView0; // front
    private TextView fixTagView1; // back
    private View fixTagDivider;
    private TextView stationView0;
    private TextView stationView1;
    private TextView stationView2;
    private TextView stationView3;
    private TextView appointView;
    private TextView priceView;
    private TextView adjustInfoView;
    private TextView seatInfoView;
    private String fromStationText = "";
    private String toStationText = "";
    /**
     * -1 until the first bind; afterwards never negative, since findStationIndex returns 0 when no
     * station name matches.
     */
    private int fromStationIndex = -1;
    /**
     * Index of the first train's alighting station in the list passed to the latest bind; stays -1
     * until bind runs.
     */
    public int toStationIndex = -1;
    //endregion

    //region constructor

    public AdjustTicketItemView(Context context) {
        // When PatchProxy reports a replacement, the constructor is forwarded and no view is
        // inflated, so itemView stays null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Kept for string and color lookups in bind and colorRange.
        this.context = context;
        // Inflated without a parent, so the caller is responsible for attaching itemView to a
        // container.
        this.itemView = LayoutInflater.from(context).inflate(R.layout.trip_train_layout_adjust_ticket_item, null);
        // Must follow the inflate above, because every lookup in bindViews reads itemView.
        bindViews();
    }
    //endregion

    //region bind

    /**
     * 把数据绑定到View上
     *
     * @param stations station 集合
     * @param bean     改签车票条目数据
     */
    public final void bind(List<TrainListDetailInfo.TrainDetailStation> stations, TrainAdjustTicketItemBean bean) {
        // Precondition: bean.getTrains() holds at least one train, and that train has at least one
        // seat once sorted; only the first train is read.
        if (PatchProxy.isSupport(new Object[]{stations, bean}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{List.class, TrainAdjustTicketItemBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stations, bean}, this, changeQuickRedirect, false, "", new Class[]{List.class, TrainAdjustTicketItemBean.class}, Void.TYPE);
            return;
        }
        // Sizes in sp: the four-stop layouts (types 4 and 5) use 14 so four names fit, the others
        // 15.
        int fixTagRepairTextSize = 14;
        int normalTextSize = 15;
        // These resets run on every bind so visibility, price size and margins left by an earlier
        // bind do not carry over.
        itemView.setVisibility(View.VISIBLE);
        appointView.setVisibility(View.GONE);
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) priceView.getLayoutParams();
        // LayoutParams margins are plain pixel values, so 10 and 4 are not scaled by screen
        // density.
        params.bottomMargin = 10;
        priceView.setLayoutParams(params);
        params = (RelativeLayout.LayoutParams) seatInfoView.getLayoutParams();
        params.bottomMargin = 4;
        seatInfoView.setLayoutParams(params);

        // Fills sortedSeats on the trains; it has to run before the seat choice further down,
        // which reads sortedSeats.
        TrainFilter.assignSortedSeats(bean.getTrains());
        fromStationIndex = findStationIndex(stations, bean.getTrains().get(0).fromStationName);
        toStationIndex = findStationIndex(stations, bean.getTrains().get(0).toStationName);

        // isIndexValid already hid the row when it fails, so returning here leaves the row GONE
        // with whatever text an earlier bind set.
        if (!isIndexValid((fromStationIndex), stations) || !isIndexValid(toStationIndex, stations)) {
            return;
        }

        // Types 1 to 5 each choose which stops are shown and marked enabled, then build matching
        // description and tag text; any other value leaves the strip untouched and only fills
        // price and seat.
        switch (bean.getStationsType()) {
            case 1:
                // If PatchProxy takes this branch, break leaves the switch, so the price and seat
                // section below still runs.
                if (PatchProxy.isSupport(new Object[]{stations, bean}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{List.class, TrainAdjustTicketItemBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{stations, bean}, this, changeQuickRedirect, false, "", new Class[]{List.class, TrainAdjustTicketItemBean.class}, Void.TYPE);
                    break;
                }
                // Three stops: boarding, alighting, and a stop getRepairStations() further on,
                // with the last one enabled and the middle one disabled.
                timeView2.setVisibility(View.GONE);

                pointView0.setEnabled(true);
                pointView1.setEnabled(false);
                pointView2.setVisibility(View.GONE);
                pointView3.setEnabled(true);

                lineView0.setImageLevel(0);
                lineView1.setVisibility(View.GONE);
                lineView2.setImageLevel(2);

                fixTagView0.setVisibility(View.GONE);
                fixTagView1.setVisibility(View.VISIBLE);
                fixTagDivider.setVisibility(View.GONE);

                stationView0.setEnabled(true);
                stationView1.setEnabled(false);
                stationView2.setVisibility(View.GONE);
                stationView3.setEnabled(true);

                stationView0.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
                stationView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
                stationView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
                stationView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);

                // Example: fromStationIndex 2, toStationIndex 5 and 3 repair stations give stops
                // {2, 5, 8}, shown only when the list has more than 8 entries; otherwise the row
                // is hidden.
                if (isIndexValid(toStationIndex + bean.getRepairStations(), stations)) {
                    showStationTimes(stations, new int[]{fromStationIndex, toStationIndex, toStationIndex + bean.getRepairStations()}, 1);
                    // Joins the boarding and alighting names, and this joined text is the part
                    // colored orange below.
                    String fromCity = stations.get(fromStationIndex).getStationName() + "" + stations.get(toStationIndex).getStationName();
                    String repairStr = String.format(Locale.getDefault(), "", bean.getRepairStations());
                    // The offsets skip the leading literal, so exactly the joined station names
                    // get the orange span.
                    adjustInfoView.setText(colorRange("" + fromCity + repairStr, "".length(), fromCity.length() + "".length()));
                    fixTagView1.setText(String.format(Locale.getDefault(), "", bean.getRepairStations()));
                }
                break;
            case 2:
                if (PatchProxy.isSupport(new Object[]{stations, bean}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{List.class, TrainAdjustTicketItemBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{stations, bean}, this, changeQuickRedirect, false, "", new Class[]{List.class, TrainAdjustTicketItemBean.class}, Void.TYPE);
                    break;
                }
                // Three stops: boarding, a stop getBackMoreStations() before the alighting
                // station, and the alighting station, which is shown disabled.
                timeView2.setVisibility(View.GONE);

                pointView0.setEnabled(true);
                pointView1.setEnabled(true);
                pointView2.setVisibility(View.GONE);
                pointView3.setEnabled(false);

                lineView0.setImageLevel(0);
                lineView1.setVisibility(View.GONE);
                lineView2.setImageLevel(1);

                fixTagView0.setVisibility(View.GONE);
                fixTagView1.setVisibility(View.VISIBLE);
                fixTagDivider.setVisibility(View.GONE);

                stationView0.setEnabled(true);
                stationView1.setEnabled(true);
                stationView2.setVisibility(View.GONE);
                stationView3.setEnabled(false);

                stationView0.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
                stationView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
                stationView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
                stationView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);

                // Example: toStationIndex 7 with 2 back-more stations gives the middle stop 5; a
                // count larger than toStationIndex gives a negative index and hides the row.
                if (isIndexValid(toStationIndex - bean.getBackMoreStations(), stations)) {
                    showStationTimes(stations, new int[]{fromStationIndex, toStationIndex - bean.getBackMoreStations(), toStationIndex}, 2);
                    String repairStr = String.format(Locale.getDefault(), "", bean.getBackMoreStations());
                    String toCity = stations.get(toStationIndex - bean.getBackMoreStations()).getStationName();
                    // The orange range is toCity alone, beginning right after the formatted count
                    // text.
                    adjustInfoView.setText(colorRange(repairStr + toCity + "", repairStr.length(), repairStr.length() + toCity.length()));
                    fixTagView1.setText(String.format(Locale.getDefault(), "", bean.getBackMoreStations()));
                }
                break;
            case 3:
                if (PatchProxy.isSupport(new Object[]{stations, bean}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{List.class, TrainAdjustTicketItemBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{stations, bean}, this, changeQuickRedirect, false, "", new Class[]{List.class, TrainAdjustTicketItemBean.class}, Void.TYPE);
                    break;
                }
                // Three stops: the boarding station shown disabled, a stop getFrontMoreStations()
                // after it, and the alighting station.
                timeView2.setVisibility(View.GONE);

                pointView0.setEnabled(false);
                pointView1.setEnabled(true);
                pointView2.setVisibility(View.GONE);
                pointView3.setEnabled(true);

                lineView0.setImageLevel(1);
                lineView1.setVisibility(View.GONE);
                lineView2.setImageLevel(0);

                fixTagView0.setVisibility(View.VISIBLE);
                fixTagView1.setVisibility(View.GONE);
                fixTagDivider.setVisibility(View.GONE);

                stationView0.setEnabled(false);
                stationView1.setEnabled(true);
                stationView2.setVisibility(View.GONE);
                stationView3.setEnabled(true);

                stationView0.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
                stationView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
                stationView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
                stationView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);

                // Example: fromStationIndex 1 with 3 front-more stations gives the middle stop 4,
                // so the stops are {1, 4, toStationIndex}.
                if (isIndexValid(fromStationIndex + bean.getFrontMoreStations(), stations)) {
                    showStationTimes(stations, new int[]{fromStationIndex, fromStationIndex + bean.getFrontMoreStations(), toStationIndex}, 3);
                    String repairStr = String.format(Locale.getDefault(), "", bean.getFrontMoreStations());
                    String fromCity = stations.get(fromStationIndex + bean.getFrontMoreStations()).getStationName();
                    adjustInfoView.setText(colorRange(repairStr + fromCity + "", repairStr.length(), repairStr.length() + fromCity.length()));
                    fixTagView0.setText(String.format(Locale.getDefault(), "", bean.getFrontMoreStations()));
                }
                break;
            case 4:
                if (PatchProxy.isSupport(new Object[]{stations, bean}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{List.class, TrainAdjustTicketItemBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{stations, bean}, this, changeQuickRedirect, false, "", new Class[]{List.class, TrainAdjustTicketItemBean.class}, Void.TYPE);
                    break;
                }
                // Four stops: boarding and alighting disabled, with the two inner stops enabled
                // and all three segments and both tags shown.
                timeView2.setVisibility(View.VISIBLE);

                pointView0.setEnabled(false);
                pointView1.setEnabled(true);
                pointView2.setVisibility(View.VISIBLE);
                pointView2.setEnabled(true);
                pointView3.setEnabled(false);

                lineView0.setImageLevel(1);
                lineView1.setVisibility(View.VISIBLE);
                lineView1.setImageLevel(0);
                lineView2.setImageLevel(1);

                fixTagView0.setVisibility(View.VISIBLE);
                fixTagView1.setVisibility(View.VISIBLE);
                fixTagDivider.setVisibility(View.VISIBLE);

                stationView0.setEnabled(false);
                stationView1.setEnabled(true);
                stationView2.setVisibility(View.VISIBLE);
                stationView2.setEnabled(true);
                stationView3.setEnabled(false);

                // The smaller size keeps four station names on one row.
                stationView0.setTextSize(TypedValue.COMPLEX_UNIT_SP, fixTagRepairTextSize);
                stationView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, fixTagRepairTextSize);
                stationView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, fixTagRepairTextSize);
                stationView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, fixTagRepairTextSize);

                // Both inner indices must fall inside the list; && stops at the first failing
                // check, and that check has already hidden the row.
                if (isIndexValid(fromStationIndex + bean.getFrontMoreStations(), stations) && isIndexValid(toStationIndex - bean.getBackMoreStations(), stations)) {
                    showStationTimes(stations, new int[]{fromStationIndex, fromStationIndex + bean.getFrontMoreStations(), toStationIndex - bean.getBackMoreStations(), toStationIndex}, 4);
                    String repairStr = String.format(Locale.getDefault(), "", bean.getFrontMoreStations(), bean.getBackMoreStations());
                    String beforeCity = stations.get(fromStationIndex + bean.getFrontMoreStations()).getStationName();
                    String afterCity = stations.get(toStationIndex - bean.getBackMoreStations()).getStationName();
                    // One text gets two orange ranges: beforeCity first, then afterCity.
                    SpannableString beforeSpan = colorRange(repairStr + beforeCity + "" + afterCity
                            + "", repairStr.length(), repairStr.length() + beforeCity.length());
                    // colorRange returns the same instance when given a SpannableString, so
                    // afterSpan and beforeSpan are one object carrying both spans.
                    SpannableString afterSpan = colorRange(beforeSpan, repairStr.length() + beforeCity.length()
                            + "".length(), beforeSpan.length() - "".length());
                    adjustInfoView.setText(afterSpan);
                    fixTagView0.setText(String.format(Locale.getDefault(), "", bean.getFrontMoreStations()));
                    fixTagView1.setText(String.format(Locale.getDefault(), "", bean.getBackMoreStations()));
                }
                break;
            case 5:
                if (PatchProxy.isSupport(new Object[]{stations, bean}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{List.class, TrainAdjustTicketItemBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{stations, bean}, this, changeQuickRedirect, false, "", new Class[]{List.class, TrainAdjustTicketItemBean.class}, Void.TYPE);
                    break;
                }
                // Four stops: a disabled boarding station, the front-more stop, the alighting
                // station shown disabled, and a last stop getRepairStations() past it, which is
                // enabled.
                timeView2.setVisibility(View.VISIBLE);

                pointView0.setEnabled(false);
                pointView1.setEnabled(true);
                pointView2.setVisibility(View.VISIBLE);
                pointView2.setEnabled(false);
                pointView3.setEnabled(true);

                lineView0.setImageLevel(1);
                lineView1.setVisibility(View.VISIBLE);
                lineView1.setImageLevel(0);
                lineView2.setImageLevel(2);

                fixTagView0.setVisibility(View.VISIBLE);
                fixTagView1.setVisibility(View.VISIBLE);
                fixTagDivider.setVisibility(View.VISIBLE);

                stationView0.setEnabled(false);
                stationView1.setEnabled(true);
                stationView2.setVisibility(View.VISIBLE);
                stationView2.setEnabled(false);
                stationView3.setEnabled(true);

                stationView0.setTextSize(TypedValue.COMPLEX_UNIT_SP, fixTagRepairTextSize);
                stationView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, fixTagRepairTextSize);
                stationView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, fixTagRepairTextSize);
                stationView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, fixTagRepairTextSize);

                if (isIndexValid(fromStationIndex + bean.getFrontMoreStations(), stations) && isIndexValid(toStationIndex + bean.getRepairStations(), stations)) {
                    // Example: from 2, front 1, to 6, repair 2 gives stops {2, 3, 6, 8}; the list
                    // needs more than 8 entries.
                    showStationTimes(stations, new int[]{fromStationIndex, fromStationIndex + bean.getFrontMoreStations(), toStationIndex, toStationIndex + bean.getRepairStations()}, 5);
                    String beforeCity = stations.get(fromStationIndex + bean.getFrontMoreStations()).getStationName();
                    String afterCity = stations.get(toStationIndex).getStationName();
                    String frontStr = String.format(Locale.getDefault(), "", bean.getFrontMoreStations());
                    String backStr = String.format(Locale.getDefault(), "", bean.getRepairStations());
                    SpannableString beforeSpan = colorRange(frontStr + beforeCity
                            + "" + afterCity + backStr, frontStr.length(), frontStr.length() + beforeCity.length());
                    SpannableString afterSpan = colorRange(beforeSpan, frontStr.length() + beforeCity.length()
                            + "".length(), beforeSpan.length() - backStr.length());
                    adjustInfoView.setText(afterSpan);
                    fixTagView0.setText(String.format(Locale.getDefault(), "", bean.getFrontMoreStations()));
                    fixTagView1.setText(String.format(Locale.getDefault(), "", bean.getRepairStations()));
                }
                break;
            default:
                break;
        }

        // Picks the first entry in sortedSeats with seats left; if none has any, it falls back to
        // the first entry. Example: counts [0, 3, 20] pick the second seat.
        Seat cheapSeat = bean.getTrains().get(0).sortedSeats.get(0);
        for (Seat seat : bean.getTrains().get(0).sortedSeats) {
            if (seat.leftSeatCount > 0) {
                cheapSeat = seat;
                break;
            }
        }

        // Math.max turns a negative minimum price into 0 before formatting.
        String priceStr = context.getString(R.string.trip_train_train_price_show, PriceUtils.formatPrice(String.format("", Math.max(0.0, cheapSeat.seatMinPrice))));
        SpannableString spanString = new SpannableString(priceStr);
        // Only the first character of the price string is drawn at 12 dip, smaller than the rest
        // at 20 sp.
        spanString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceView.setText(spanString);

        /* 剩余票数 */
        int seatCount = cheapSeat.leftSeatCount;
        // A count from 1 to 9 adds the number to the seat type text; 0 or 10 and above show the
        // type name alone.
        if (seatCount < 10 && seatCount > 0) { // 剩余票数少的紧急提示
            seatInfoView.setText(String.format(Locale.getDefault(), "", cheapSeat.seatTypeName, seatCount));
        } else {
            seatInfoView.setText(cheapSeat.seatTypeName);
        }
    }

    /**
     * Linear scan for the first station whose name equals stationName (TextUtils.equals also
     * matches two nulls). It returns 0 when nothing matches, so an unknown name maps to the first
     * station instead of failing isIndexValid.
     */
    private int findStationIndex(List<TrainListDetailInfo.TrainDetailStation> stations, String stationName) {
        int result = 0;
        if (PatchProxy.isSupport(new Object[]{stations, stationName}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{List.class, String.class}, Integer.TYPE)) {
            result = (int) PatchProxy.accessDispatch(new Object[]{stations, stationName}, this, changeQuickRedirect, false, "", new Class[]{List.class, String.class}, Integer.TYPE);
        } else {
            for (int i = 0; i < stations.size(); i++) {
                if (TextUtils.equals(stationName, stations.get(i).getStationName())) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 绑定 View
     */
    private void bindViews() {
        // Runs once from the constructor; the casts rely on the layout declaring these ids with
        // these view types.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        timeView0 = (TextView) itemView.findViewById(R.id.train_adjust_ticket_tv_time0);
        timeView1 = (TextView) itemView.findViewById(R.id.train_adjust_ticket_tv_time1);
        timeView2 = (TextView) itemView.findViewById(R.id.train_adjust_ticket_tv_time2);
        timeView3 = (TextView) itemView.findViewById(R.id.train_adjust_ticket_tv_time3);

        pointView0 = (ImageView) itemView.findViewById(R.id.train_adjust_ticket_iv_point0);
        pointView1 = (ImageView) itemView.findViewById(R.id.train_adjust_ticket_iv_point1);
        pointView2 = (ImageView) itemView.findViewById(R.id.train_adjust_ticket_iv_point2);
        pointView3 = (ImageView) itemView.findViewById(R.id.train_adjust_ticket_iv_point3);

        lineView0 = (ImageView) itemView.findViewById(R.id.train_adjust_ticket_tv_line0);
        lineView1 = (ImageView) itemView.findViewById(R.id.train_adjust_ticket_tv_line1);
        lineView2 = (ImageView) itemView.findViewById(R.id.train_adjust_ticket_tv_line2);

        fixTagView0 = (TextView) itemView.findViewById(R.id.train_adjust_ticket_tv_fix_tag0);
        fixTagView1 = (TextView) itemView.findViewById(R.id.train_adjust_ticket_tv_fix_tag1);
        fixTagDivider = itemView.findViewById(R.id.train_adjust_ticket_tv_fix_tag_divider);

        stationView0 = (TextView) itemView.findViewById(R.id.train_adjust_ticket_tv_station0);
        stationView1 = (TextView) itemView.findViewById(R.id.train_adjust_ticket_tv_station1);
        stationView2 = (TextView) itemView.findViewById(R.id.train_adjust_ticket_tv_station2);
        stationView3 = (TextView) itemView.findViewById(R.id.train_adjust_ticket_tv_station3);

        appointView = (TextView) itemView.findViewById(R.id.train_adjust_ticket_tv_appoint);

        priceView = (TextView) itemView.findViewById(R.id.train_adjust_ticket_tv_price);

        seatInfoView = (TextView) itemView.findViewById(R.id.train_adjust_ticket_tv_seat_info);
        adjustInfoView = (TextView) itemView.findViewById(R.id.train_adjust_ticket_tv_adjust_info);
    }
    //endregion

    //region init station info

    /**
     * 显示车站，到站时间
     *
     * @param stations    车站列表
     * @param indexes     显示哪些站点时间，0开始，
     * @param stationType 站点类型
     */
    private void showStationTimes(List<TrainListDetailInfo.TrainDetailStation> stations, int[] indexes, int stationType) {
        // Maps indexes onto slots: indexes[0] always goes to slot 0 and indexes[1] to slot 1. With
        // three indexes the last goes to slot 3 and slot 2 is left unset, while four indexes fill
        // slots 2 and 3. Example: type 5 with {2, 3, 6, 8} puts station 6 in slot 2 and station 8
        // in slot 3.
        if (PatchProxy.isSupport(new Object[]{stations, indexes, new Integer(stationType)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{List.class, int[].class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stations, indexes, new Integer(stationType)}, this, changeQuickRedirect, false, "", new Class[]{List.class, int[].class, int.class}, Void.TYPE);
            return;
        }
        bindStation(stations.get(indexes[0]), timeView0, stationView0, true);
        // In types 1 and 2 the second stop is an arrival point, so it shows arrive time; in types
        // 3 to 5 it is a departure point and shows start time.
        if (stationType == 1 || stationType == 2) {
            bindStation(stations.get(indexes[1]), timeView1, stationView1, false);
        } else {
            bindStation(stations.get(indexes[1]), timeView1, stationView1, true);
        }
        if (indexes.length == 3) {
            bindStation(stations.get(indexes[2]), timeView3, stationView3, false);
        } else if (indexes.length == 4) {
            bindStation(stations.get(indexes[2]), timeView2, stationView2, false);
            bindStation(stations.get(indexes[3]), timeView3, stationView3, false);
        }
    }

    private void bindStation(TrainListDetailInfo.TrainDetailStation station, TextView timeView, TextView stationView, boolean isStart) {
        if (PatchProxy.isSupport(new Object[]{station, timeView, stationView, new Byte(isStart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{TrainListDetailInfo.TrainDetailStation.class, TextView.class, TextView.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{station, timeView, stationView, new Byte(isStart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", new Class[]{TrainListDetailInfo.TrainDetailStation.class, TextView.class, TextView.class, boolean.class}, Void.TYPE);
            return;
        }
        // isStart picks the departure time, otherwise the arrival time is used.
        String stationTime = isStart ? station.getStartTime() : station.getArriveTime();
        try {
            // Shows the text after the first space, e.g. "A B" shows "B". A null time or one
            // without a space throws, and the exception is swallowed, which leaves the slot's
            // previous text.
            timeView.setText(stationTime.split(" ")[1]);
        } catch (Exception ignored) {
        }
        // The name is set even when the time could not be parsed.
        stationView.setText(station.getStationName());
    }
    //endregion

    //region change text color

    public final SpannableString colorRange(CharSequence text, int start, int end) {
        if (PatchProxy.isSupport(new Object[]{text, new Integer(start), new Integer(end)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{CharSequence.class, int.class, int.class}, SpannableString.class)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{text, new Integer(start), new Integer(end)}, this, changeQuickRedirect, false, "", new Class[]{CharSequence.class, int.class, int.class}, SpannableString.class);
        }
        // A SpannableString argument is changed in place and returned, so calls can stack spans on
        // one text; any other CharSequence is copied into a new SpannableString.
        SpannableString span;
        if (text instanceof SpannableString) {
            span = (SpannableString) text;
        } else {
            span = new SpannableString(text);
        }
        // INCLUSIVE_EXCLUSIVE means text inserted at start joins the orange range but text
        // inserted at end does not. start and end must lie within the text and start must not
        // exceed end.
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.trip_train_adjust_ticket_orange)),
                start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }
    //endregion

    //region visibility

    public final void hide() {
        // The null check covers a patched constructor that never inflated itemView.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else if (itemView != null) {
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false for a null or empty station list, a null bean, no trains, a null first train
     * or no seats. Otherwise it returns true as soon as any seat of the first train has seats
     * left. It reads seats rather than sortedSeats, so it does not depend on bind having run.
     */
    public final boolean hasAvailableSeat(List<TrainListDetailInfo.TrainDetailStation> stations, TrainAdjustTicketItemBean bean) {
        boolean available = false;
        if (PatchProxy.isSupport(new Object[]{stations, bean}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{List.class, TrainAdjustTicketItemBean.class}, Boolean.TYPE)) {
            available = (boolean) PatchProxy.accessDispatch(new Object[]{stations, bean}, this, changeQuickRedirect, false, "", new Class[]{List.class, TrainAdjustTicketItemBean.class}, Boolean.TYPE);
        } else {
            if (stations == null || stations.size() == 0
                    || bean == null || CollectionUtils2.isEmpty(bean.getTrains())
                    || bean.getTrains().get(0) == null || CollectionUtils2.isEmpty(bean.getTrains().get(0).seats))
                return available;
            for (Seat seat : bean.getTrains().get(0).seats) {
                if (seat.leftSeatCount > 0) {
                    available = true;
                    break;
                }
            }
        }

        return available;
    }

    /**
     * Accepts 0 to stations.size() - 1. It also has a side effect: any failure hides the whole
     * row, so callers can simply return or skip on false.
     */
    private boolean isIndexValid(int index, List<TrainListDetailInfo.TrainDetailStation> stations) {
        boolean result = false;
        if (PatchProxy.isSupport(new Object[]{new Integer(index), stations}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE, List.class}, Boolean.TYPE)) {
            result = (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(index), stations}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE, List.class}, Boolean.TYPE);
        } else if (index >= 0 && index < stations.size()) {
            result = true;
        } else {
            hide();
        }
        return result;
    }
    //endregion

}
