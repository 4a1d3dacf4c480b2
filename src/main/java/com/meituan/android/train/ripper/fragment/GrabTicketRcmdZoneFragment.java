/*
 * Reads the interval list from the arguments into the internals field, builds a title, a scrolling
 * list of rows and a confirm button in code, and lets each row's check box write straight into its
 * own train object. Because the rows change the very objects that internals holds, the confirm
 * button only has to serialise internals with Gson to hand every choice back. No separate
 * selection state is kept.
 */
package com.meituan.android.train.ripper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.grabticket.GrabTicketInternalTrainInfo;

/**
 * The zone page of the recommendations: each interval train of "init_internals" with a box to
 * grab it too. Confirming hands the checked intervals back as "internals_updated", result 200.
 */
public class GrabTicketRcmdZoneFragment extends Fragment {
    /**
     * Null when there are no arguments or no init_internals entry; the title is then empty, the
     * list has no rows, and confirm returns the JSON of null.
     */
    private GrabTicketInternalTrainInfo internals;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        internals = getArguments() == null ? null : (GrabTicketInternalTrainInfo) getArguments().getSerializable("init_internals");
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.color.trip_train_grab_task_list_bg);
        TextView title = new TextView(getContext());
        title.setText(internals == null ? "" : internals.title);
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        ScrollView scroll = new ScrollView(getContext());
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        // Width -1 (match parent), height 0 and weight 1: the scroll view takes all the height
        // left by the title and the confirm button, so the button stays at the bottom however many
        // rows there are.
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1f));
        if (internals != null && internals.intervals != null) {
            for (GrabTicketInternalTrainInfo.InternalTrain interval : internals.intervals) {
                // Null entries and intervals without a train get no row, but they stay in
                // internals and still go into the JSON.
                if (interval != null && interval.train != null) {
                    list.addView(createRow(inflater, list, interval.train));
                }
            }
        }
        Button confirm = new Button(getContext());
        confirm.setId(R.id.btn_grab_ticket_rcmd_sure);
        confirm.setText(R.string.trip_train_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent data = new Intent();
                // The JSON holds every interval, checked or not, each with isChecked as its box
                // left it.
                data.putExtra("internals_updated", new Gson().toJson(internals));
                // The caller has to test for result code 200, not RESULT_OK; the activity finishes
                // straight after.
                getActivity().setResult(200, data);
                getActivity().finish();
            }
        });
        root.addView(confirm);
        return root;
    }

    private View createRow(LayoutInflater inflater, ViewGroup parent, final GrabTicketInternalTrainInfo.InternalTrainInfo train) {
        // Inflated with attachToRoot false, so the row gets layout params from the list but is
        // added only by the caller.
        View row = inflater.inflate(R.layout.trip_train_item_grab_rcmd_less, parent, false);
        ((TextView) row.findViewById(R.id.tv_train_no)).setText(train.trainCode);
        ((TextView) row.findViewById(R.id.tv_trainzone)).setText(getString(R.string.trip_train_grab_recommend_train_zone, train.fromStationName, train.toStationName));
        ((TextView) row.findViewById(R.id.tv_depart_time)).setText(train.startTime);
        ((TextView) row.findViewById(R.id.tv_arrive_time)).setText(train.arriveTime);
        ((TextView) row.findViewById(R.id.tv_depart_station)).setText(train.fromStationName);
        ((TextView) row.findViewById(R.id.tv_arrive_station)).setText(train.toStationName);
        CheckBox checkBox = (CheckBox) row.findViewById(R.id.cb_pack_is_check);
        // Set before the listener is attached, so this first setChecked does not write back into
        // the train.
        checkBox.setChecked(train.isChecked);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // The train is the same object that internals lists, which is how the choice
                // reaches the JSON on confirm.
                train.isChecked = checked;
            }
        });
        return row;
    }
}
