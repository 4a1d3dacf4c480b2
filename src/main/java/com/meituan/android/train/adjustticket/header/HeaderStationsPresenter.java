/*
 * Builds a horizontally scrolling strip with one cell per station in the model, labels the arrival
 * station above the strip and scrolls toward it. createView reads the screen metrics first,
 * because the label padding, the gradient heights and every cell's line and cell sizes depend on
 * cellWidth and cellHeight. It then places the arrival label and adds the cells in station order.
 * onBindView runs after createView and uses the arriveIndex found there to post a scroll. The
 * model, with a non-null station list, must be set before createView runs.
 */
package com.meituan.android.train.adjustticket.header;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.request.bean.TrainListDetailInfo;

import java.util.List;

/**
 * Presenter aware of necessary model to create and update ui for header seet
 * list.
 * 
 */
public final class HeaderStationsPresenter extends AbstractView<HeaderModel> {

    private ViewGroup arriveContainer;
    private HorizontalScrollView stationsScroll;
    private View rootView;

    /**
     * Cell sizes and screenWidth stay zero until initCellSize runs, and every layout helper below
     * reads them.
     */
    private int cellWidth;
    private int cellHeight;
    private int columnCount;
    private int screenWidth;
    private int initialScrollCount;

    /**
     * Stays -1 when the arrival name is empty or matches no station, and initialScroll then does
     * nothing because -1 is not above initialScrollCount.
     */
    private int arriveIndex;

    public HeaderStationsPresenter(Context context) {
        super(context);
        cellWidth = 0;
        cellHeight = 0;
        columnCount = 5;
        screenWidth = 0;
        // The number of whole cells left visible to the left of the arrival cell after the
        // automatic scroll.
        initialScrollCount = 2;
        arriveIndex = -1;
    }

    @Override
    public View createView(Bundle savedInstanceState, ViewGroup container) {

        LayoutInflater inflater = LayoutInflater.from(container.getContext());

        rootView = inflater
                .inflate(
                        R.layout.trip_train_layout_adjust_ticket_stations,
                        container, false);
        ViewGroup stationsContainer = (ViewGroup) rootView
                .findViewById(R.id.train_adjust_ticket_list_ll_stations_container);

        arriveContainer = (ViewGroup) rootView
                .findViewById(R.id.train_adjust_ticket_iv_arrive_station_container);

        stationsScroll = (HorizontalScrollView) rootView.findViewById(R.id
                .train_adjust_ticket_list_hsv_scroll);

        // This must run before any of the steps below, since each of them sizes views from
        // cellWidth or cellHeight.
        initCellSize();

        initArriveStation();

        View leftView = rootView.findViewById(R.id
                .trip_train_adjust_ticket_station_gradient_left);
        View rightView = rootView.findViewById(R.id
                .trip_train_adjust_ticket_station_gradient_right);

        applyGradientHeight(leftView);
        applyGradientHeight(rightView);

        init_station_name(stationsContainer);

        return rootView;
    }

    @Override
    public final void onBindView(View view, Bundle savedInstanceState,
            ViewGroup container) {
        super.onBindView(view, savedInstanceState, container);
        // arriveIndex was set in createView, so the scroll target is known here.
        initialScroll();
    }

    private void applyGradientHeight(View gradientView) {
        FrameLayout.LayoutParams leftLayoutParams = (FrameLayout.LayoutParams) gradientView
                .getLayoutParams();
        // The gradient covers the cell height plus the large station dimension.
        leftLayoutParams.height = cellHeight
                + context.getResources().getDimensionPixelSize(
                        R.dimen.trip_train_adjust_ticket_header_station_large_size);
        gradientView.setLayoutParams(leftLayoutParams);
    }

    /**
     * ===========================车站 始发、到站名字
     * 
     * @param container
     */
    private void init_station_name(ViewGroup container) {
        List<TrainListDetailInfo.TrainDetailStation> stations = getModel().stations;

        // Only the first cell gets isStart, which hides its left line, and only the last gets
        // isEnd, which hides its right line. With a single station only this cell is added, and it
        // keeps its right line.
        if (stations.size() > 0) {
            container.addView(createStationCell(stations.get(0), true, false,
                    container), createCellParams(0));
        }

        // Covers the middle stations only, so with two stations it adds nothing.
        for (int i = 1; i < stations.size() - 1; i++) {
            container.addView(createStationCell(stations.get(i), false, false,
                    container), createCellParams(i));
        }

        if (stations.size() > 1) {
            container.addView(
                    createStationCell(stations.get(stations.size() - 1), false,
                            true, container),
                    createCellParams(stations.size() - 1));
        }

    }

    /**
     * Cell width is a fifth of the screen width; cell height covers the name,
     * the time and the line plus a margin.
     */
    private void initCellSize() {
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        screenWidth = metric.widthPixels;

        // Integer division drops the remainder: a 1082 px screen gives cells of 216 px with 2 px
        // left over, and createCellParams hands those pixels out.
        cellWidth = screenWidth / columnCount;

        int nameAndTimeHeight = context
                .getResources()
                .getDimensionPixelSize(
                        R.dimen.trip_train_adjust_ticket_header_station_little_size)
                + context
                        .getResources()
                        .getDimensionPixelSize(
                                R.dimen.trip_train_adjust_ticket_header_time_size)
                + context
                        .getResources()
                        .getDimensionPixelSize(
                                R.dimen.trip_train_adjust_ticket_station_line_height_double);

        // Adds a 20 dp margin converted to pixels, so density 3 adds 60 px.
        cellHeight = (int) (nameAndTimeHeight + 20 * metric.density);
    }

    /**
     * =========================底部、上方车站时间、车站名
     * 
     * @param station 车站
     * @param isStart 是始发站则isStart=true
     * @param isEnd 是终到站则isEnd=true
     * @param container 容器
     * @return 生成的view
     */
    private View createStationCell(
            TrainListDetailInfo.TrainDetailStation station, boolean isStart,
            boolean isEnd, ViewGroup container) {

        LayoutInflater inflater = LayoutInflater.from(context);

        View rootView = inflater
                .inflate(
                        R.layout.trip_train_layout_adjust_ticket_arrive_station_cell,
                        container, false);

        View stationIcon = rootView
                .findViewById(R.id.train_adjust_ticket_iv_station_point_large);

        View leftlineView = rootView
                .findViewById(R.id.train_adjust_ticket_iv_left_line);
        View rightlineView = rootView
                .findViewById(R.id.train_adjust_ticket_iv_right_line);

        TextView stationName = (TextView) rootView
                .findViewById(R.id.train_adjust_ticket_iv_default_station_name);
        TextView arrivalTime = (TextView) rootView
                .findViewById(R.id.train_adjust_ticket_iv_default_station_time);

        leftlineView.setVisibility(isStart ? View.INVISIBLE : View.VISIBLE);
        rightlineView.setVisibility(isEnd ? View.INVISIBLE : View.VISIBLE);

        applyLineWidth(leftlineView);
        applyLineWidth(rightlineView);

        // The arrival station's cell shows the point icon and an empty name, because its name is
        // shown in the separate label above the strip.
        if (TextUtils.equals(station.getStationName(),
                getModel().arriveStationName)) {
            stationIcon.setVisibility(View.VISIBLE);
            stationName.setText("");
        } else {
            stationIcon.setVisibility(View.GONE);
            stationName.setText(station.getStationName());
        }

        // When a time has no space, or is null, the exception is swallowed and the time text stays
        // as inflated.
        try {
            // shows only the part after the first space
            if (isEnd) {
                arrivalTime
                        .setText(station
                                .getArriveTime().split(" ")[1]);
            } else {
                arrivalTime
                        .setText(station
                                .getStartTime().split(" ")[1]);
            }
        } catch (Exception e) {
        }
        return rootView;
    }

    private void applyLineWidth(View line) {
        RelativeLayout.LayoutParams leftLeftLparams = (RelativeLayout.LayoutParams) line
                .getLayoutParams();
        // Each of the two lines takes half the cell width.
        leftLeftLparams.width = cellWidth / 2;
        line.setLayoutParams(leftLeftLparams);
    }

    /**
     * Some cells get one extra pixel to use up the remainder of the screen
     * width.
     * 
     * @param index
     * @return
     */
    private LinearLayout.LayoutParams createCellParams(int index) {
        int cellCurWidth = cellWidth;

        // With a 1082 px screen the remainder is 2, so cells with index % 5 equal to 0 or 1 are
        // 217 px wide and the rest 216 px. Each run of five cells then totals exactly 1082 px.
        if (index % columnCount < screenWidth % columnCount) {
            cellCurWidth += 1;
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                cellCurWidth, cellHeight);
        return params;
    }

    /**
     *  起始 查找到站逻辑
     */
    private void initArriveStation() {
        if (!TextUtils.isEmpty(getModel().arriveStationName)) {
            // The arriveIndex found here is also what initialScroll uses later.
            arriveIndex = findArriveStation();
            TextView arriveName = (TextView) rootView
                    .findViewById(R.id.train_adjust_ticket_iv_arrive_station_name);

            // The label is two cells wide unless the last-station branch narrows it.
            int containerWidth = cellWidth * 2;
            // Starts the two-cell label half a cell before the arrival cell, so the label is
            // centred on it. With cellWidth 216 and index 3 this gives 540 px.
            int basePadding = (int) (cellWidth * (arriveIndex - 0.5));

            int stationsizemod = screenWidth % columnCount;
            int going = (arriveIndex + 1) / columnCount;
            // Adds the remainder pixels for each complete group of five cells up to and including
            // the arrival cell. With a remainder of 2, index 7 gives (7+1)/5 = 1 group, so 2 px
            // are added; index 3 gives 0 groups and adds nothing.
            int lowpadding = basePadding + stationsizemod * going;
            // The first station ignores the computed padding and uses a fixed 30 px left padding
            // with left alignment.
            if (arriveIndex == 0) {
                arriveContainer.setPadding(30, 0, 0, 0);
                arriveName.setGravity(Gravity.LEFT);

            } else if (arriveIndex > 0
                    && arriveIndex < getModel().stations.size() - 1) {
                arriveContainer.setPadding(lowpadding, 0, 0, 0);
                arriveName.setGravity(Gravity.CENTER);

            } else if (arriveIndex == getModel().stations.size() - 1) {
                // With five or more stations the label for the last station shrinks to one cell
                // and moves right by half a cell. Its left edge then lines up with the left edge
                // of the last cell.
                if (getModel().stations.size() >= 5) {
                    lowpadding += (int) (cellWidth * 0.5);
                    containerWidth = cellWidth;
                    arriveContainer.setPadding(lowpadding, 0, 30, 0);
                    arriveName.setGravity(Gravity.CENTER);
                } else {
                    // With fewer than five stations the label keeps its two-cell width and its
                    // centred position.
                    arriveContainer.setPadding(lowpadding, 0, 30, 0);
                    arriveName.setGravity(Gravity.CENTER);
                }
            }
            // This cast requires the label's parent in the layout to be a LinearLayout.
            LinearLayout.LayoutParams arriveParams = (LinearLayout.LayoutParams) arriveName
                    .getLayoutParams();
            arriveParams.width = containerWidth;
            arriveName.setLayoutParams(arriveParams);

            arriveName.setText(getModel().arriveStationName);
        }
    }

    /**
     * 初始化车站位置
     */
    private int findArriveStation() {
        int station = -1;
        // If two stations share the arrival name, the first match wins. The method returns -1 when
        // no station matches.
        for (int i = 0; i < getModel().stations.size(); i++) {
            if (TextUtils.equals(getModel().stations.get(i)
                    .getStationName(), getModel().arriveStationName)) {
                station = i;
                break;
            }
        }
        return station;
    }

    private void initialScroll() {
        // Scrolls only when the arrival cell is past index 2 and the strip is still at its start.
        // post defers the scroll until after layout. With index 6 and cellWidth 216 the target is
        // 864 px, which leaves two cells visible to the left of the arrival cell. The target does
        // not count the extra remainder pixels.
        if (arriveIndex > initialScrollCount && stationsScroll.getScrollX() <= 0) {
            stationsScroll.post(new Runnable() {
                @Override
                public void run() {
                    stationsScroll.smoothScrollTo(cellWidth
                            * (arriveIndex - initialScrollCount), 0);
                }
            });
        }
    }
}
