/*
 * Binds grab-ticket task records to list rows: getView inflates a row or reuses a recycled one
 * through a ViewHolder kept in the view's tag, then fills the date, stations, message and option
 * text from the item. It picks the row's colours and progress bar by qorderStatusCode: codes 100,
 * 50 and 60 share a blue look with a visible progress bar, 30 uses red message text with yellow
 * badges, 130 uses green badges, and any other code is blue without progress. Each row is then
 * given an Iceberg event bid, channel and view key.
 */
package com.meituan.android.train.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.nativetrain.TrainGrabTaskInfo;
import com.meituan.hotel.android.compat.template.base.BaseListAdapter;
import com.meituan.hotel.android.hplus.iceberg.Iceberg;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TrainGrabTaskListAdapter extends BaseListAdapter<TrainGrabTaskInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used to inflate rows and to resolve the date string and colours for every bound row.
     */
    private Context context;

    public TrainGrabTaskListAdapter(Context context) {
        super();
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "22ab42de46827dc0207acfcdb7f84605", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "22ab42de46827dc0207acfcdb7f84605", new Class[]{Context.class}, void.class);
            return;
        }
        this.context = context;
    }

    /**
     * Holds one row's child views, looked up once per inflated row so that recycled rows skip
     * findViewById.
     */
    private class ViewHolder {
        public TextView arriveStationText;
        public TextView dateText;
        public TextView departStationText;
        public TextView messageText;
        public ProgressBar progressBar;
        public ImageView statusIcon;
        public TextView statusText;

        public ViewHolder(View view) {
            this.dateText = (TextView) view.findViewById(R.id.tv_date);
            this.departStationText = (TextView) view.findViewById(R.id.tv_depart_station);
            this.arriveStationText = (TextView) view.findViewById(R.id.tv_arrive_station);
            this.messageText = (TextView) view.findViewById(R.id.tv_msg);
            this.statusText = (TextView) view.findViewById(R.id.tv_status);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            this.statusIcon = (ImageView) view.findViewById(R.id.iv_status);
        }
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "753052c53f572a5e904af6d0f2d0aab2", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "753052c53f572a5e904af6d0f2d0aab2", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        if (view == null) {
            // The "layout_inflater" service name equals Context.LAYOUT_INFLATER_SERVICE; inflating
            // with a null parent means the layout attributes on the XML root are not applied.
            view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.trip_train_list_item_grab_task, (ViewGroup) null);
            viewHolder = new ViewHolder(view);
            // The holder is stored in the tag so the else branch can recover it from a recycled
            // view.
            view.setTag(viewHolder);
        } else {
            // Assumes every recycled view was created by this method and so carries a ViewHolder
            // tag.
            viewHolder = (ViewHolder) view.getTag();
        }
        TrainGrabTaskInfo item = getItem(i);
        // A null item leaves the row untouched, so a recycled view keeps whatever the previous row
        // showed.
        if (item != null) {
            // startDates is formatted by DateUtils.formatDate and inserted into the
            // trip_train_start_date string as its single format argument.
            viewHolder.dateText.setText(this.context.getString(R.string.trip_train_start_date, DateUtils.formatDate(item.startDates)));
            viewHolder.departStationText.setText(item.fromStationName);
            viewHolder.arriveStationText.setText(item.toStationName);
            viewHolder.messageText.setText(item.message);
            viewHolder.statusText.setText(item.optionName);
            // Every status branch sets the same four properties (message colour, progress bar
            // visibility and both badge backgrounds), so a recycled row never keeps another
            // status's look. Dropping one assignment in any branch would carry that property over
            // between rows.
            if (100 == item.qorderStatusCode || 50 == item.qorderStatusCode || 60 == item.qorderStatusCode) {
                // Each branch makes its own PatchProxy check with the holder as argument, so one
                // status style can be dispatched elsewhere while the others still run here.
                if (PatchProxy.isSupport(new Object[]{viewHolder}, this, changeQuickRedirect, false, "2c8ae0912980cec2e648c44dc4fd9ef9", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{viewHolder}, this, changeQuickRedirect, false, "2c8ae0912980cec2e648c44dc4fd9ef9", new Class[]{ViewHolder.class}, Void.TYPE);
                } else {
                    viewHolder.messageText.setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_black3));
                    // The other branches pass View.GONE.
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    viewHolder.statusText.setBackgroundResource(R.drawable.trip_train_round_blue);
                    viewHolder.statusIcon.setBackgroundResource(R.drawable.trip_train_round_blue_with_transparent);
                }
            } else if (30 == item.qorderStatusCode) {
                if (PatchProxy.isSupport(new Object[]{viewHolder}, this, changeQuickRedirect, false, "91c88bc24900e9819b6a319237a6f155", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{viewHolder}, this, changeQuickRedirect, false, "91c88bc24900e9819b6a319237a6f155", new Class[]{ViewHolder.class}, Void.TYPE);
                } else {
                    // Code 30 is the only case that colours the message with
                    // trip_train_grab_task_red instead of trip_train_black3.
                    viewHolder.messageText.setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_grab_task_red));
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.statusText.setBackgroundResource(R.drawable.trip_train_round_yellow);
                    viewHolder.statusIcon.setBackgroundResource(R.drawable.trip_train_round_yellow_with_transparent);
                }
            } else if (130 == item.qorderStatusCode) {
                if (PatchProxy.isSupport(new Object[]{viewHolder}, this, changeQuickRedirect, false, "fd25c9727cbbe85ee1847601fd4e120a", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{viewHolder}, this, changeQuickRedirect, false, "fd25c9727cbbe85ee1847601fd4e120a", new Class[]{ViewHolder.class}, Void.TYPE);
                } else {
                    viewHolder.messageText.setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_black3));
                    viewHolder.progressBar.setVisibility(View.GONE);
                    // Code 130 keeps the black message text of the default case and differs from
                    // it only in the green badge backgrounds.
                    viewHolder.statusText.setBackgroundResource(R.drawable.trip_train_round_green);
                    viewHolder.statusIcon.setBackgroundResource(R.drawable.trip_train_round_green_with_transparent);
                }
            } else if (PatchProxy.isSupport(new Object[]{viewHolder}, this, changeQuickRedirect, false, "993a19f1264f43fefda0756a9b51b592", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder}, this, changeQuickRedirect, false, "993a19f1264f43fefda0756a9b51b592", new Class[]{ViewHolder.class}, Void.TYPE);
            } else {
                viewHolder.messageText.setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_black3));
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.statusText.setBackgroundResource(R.drawable.trip_train_round_blue);
                viewHolder.statusIcon.setBackgroundResource(R.drawable.trip_train_round_blue_with_transparent);
            }
        }
        // Runs after binding for every row, including rows whose item is null, and attaches the
        // event id and channel to the returned view.
        Iceberg.eventOf(view).bid("b_eat4lyg4").channel("traffic");
        // The view key is the same constant for every row, so the position or item is not part of
        // it.
        Iceberg.setViewKey(view, "train_grab_task_list_adapter_click_grab_task_view");
        return view;
    }
}
