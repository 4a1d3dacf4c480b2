// Stand-in for the traffic calendar (com.meituan.android.trafficayers), which no registry serves:
// the calendar page. The page reads its intent, shows its tip over the months of its adapter,
// opens at the month of the selected day, and loads the holidays.
package com.meituan.android.trafficayers.business.calendar;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.business.calendar.adapter.CalendarAdapter;
import com.meituan.android.trafficayers.business.calendar.adapter.PinnedHeaderListView;

public abstract class AreaSelectorController extends AppCompatActivity {
    protected PinnedHeaderListView listView;
    protected TextView tipView;

    public abstract long getSelectedTime();

    public abstract void parseIntent();

    public abstract CalendarAdapter getAdapter();

    public abstract void loadHolidays();

    public abstract SpannableString getTipText();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent();
        if (isFinishing()) {
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setTitle("选择日期");
        root.addView(toolbar);
        setSupportActionBar(toolbar);
        tipView = new TextView(this);
        tipView.setPadding(16, 8, 16, 8);
        SpannableString tip = getTipText();
        tipView.setText(tip);
        tipView.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        root.addView(tipView);
        listView = new PinnedHeaderListView(this);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        CalendarAdapter adapter = getAdapter();
        listView.setAdapter(adapter);
        if (getSelectedTime() != 0) {
            listView.setSelection(adapter.getPosition(getSelectedTime()));
        }
        loadHolidays();
    }

    public void refreshCalendar() {
        getAdapter().notifyDataSetChanged();
    }
}
