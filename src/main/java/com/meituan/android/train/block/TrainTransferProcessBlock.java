/*
 * FrameLayout card that describes one leg of a transfer journey: which leg it is, its station
 * pair, the travel date as MM/dd, and the departure and arrival times. Each of the three
 * constructors calls super and then initView, which inflates the layout and looks up the four text
 * views, unless a redirect takes the call. setTransferData reads the other train's info from the
 * params and writes formatted text into those views. The fields are assigned only in initView, so
 * setTransferData relies on a view built through one of these constructors.
 */
package com.meituan.android.train.block;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.request.param.TrainTransferProcessParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

public class TrainTransferProcessBlock extends FrameLayout {
    public static ChangeQuickRedirect quickRedirect;
    private TextView indexView;
    private TextView stationsView;
    private TextView dateView;
    private TextView timeView;

    public TrainTransferProcessBlock(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "2464709cdd70f15d6fc2b2659601af8a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "2464709cdd70f15d6fc2b2659601af8a", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Calling initView from every constructor gives the view the same children whether it
            // is created in code or from XML.
            initView(context);
        }
    }

    public TrainTransferProcessBlock(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, quickRedirect, false, "c8b602ff31287403e4e2078ba807ed99", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, quickRedirect, false, "c8b602ff31287403e4e2078ba807ed99", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initView(context);
        }
    }

    public TrainTransferProcessBlock(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, quickRedirect, false, "cf0da8d754dc381fa1818d346e44e30f", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, quickRedirect, false, "cf0da8d754dc381fa1818d346e44e30f", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initView(context);
        }
    }

    private void initView(Context context) {
        if (!PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "51995c4f9a799ce5f4a5bbb452d2749c", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            // The layout is inflated with this view as root, so the four views are children of
            // this FrameLayout.
            View inflate = LayoutInflater.from(context).inflate(R.layout.trip_train_layout_transfer_tips, this);
            this.indexView = (TextView) inflate.findViewById(R.id.tv_index);
            this.stationsView = (TextView) inflate.findViewById(R.id.tv_stations);
            this.dateView = (TextView) inflate.findViewById(R.id.tv_date);
            this.timeView = (TextView) inflate.findViewById(R.id.tv_time);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "51995c4f9a799ce5f4a5bbb452d2749c", new Class[]{Context.class}, Void.TYPE);
    }

    public void setTransferData(TrainTransferProcessParams trainTransferProcessParams) {
        if (PatchProxy.isSupport(new Object[]{trainTransferProcessParams}, this, quickRedirect, false, "fa252c406cf6da67ac7e70cdff09ddd2", 4611686018427387904L, new Class[]{TrainTransferProcessParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainTransferProcessParams}, this, quickRedirect, false, "fa252c406cf6da67ac7e70cdff09ddd2", new Class[]{TrainTransferProcessParams.class}, Void.TYPE);
            return;
        }
        // The params and their other-train info must both be non-null; either null throws
        // NullPointerException when their fields are read below.
        TrainListResult.TrainInfo anotherTrainInfo = trainTransferProcessParams.getAnotherTrainInfo();
        // The leg index is shown as "第N程", so index 2 reads "第2程".
        this.indexView.setText(String.format("第%d程", Integer.valueOf(trainTransferProcessParams.getAnotherTrainIndex())));
        // Shows the stations as "from-to"; String.format prints a null name as "null".
        this.stationsView.setText(String.format("%s-%s", anotherTrainInfo.fromStationName, anotherTrainInfo.toStationName));
        Calendar calendar = DateUtils.parseCalendar(anotherTrainInfo.startDateTime);
        // If the start time cannot be parsed into a Calendar, dateView keeps whatever text it had
        // before.
        if (calendar != null) {
            // Calendar field 2 is MONTH, which counts from zero, hence the +1; field 5 is
            // DAY_OF_MONTH. Both are zero-padded, so 5 March (month 2) becomes "03/05".
            this.dateView.setText(String.format("%02d/%02d", Integer.valueOf(calendar.get(2) + 1), Integer.valueOf(calendar.get(5))));
        }
        // The times are written as given, joined by "~", for example "08:00~12:30".
        this.timeView.setText(String.format("%s~%s", anotherTrainInfo.departTime, anotherTrainInfo.arriveTime));
    }
}
