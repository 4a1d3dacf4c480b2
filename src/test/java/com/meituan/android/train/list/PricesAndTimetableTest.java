/*
 * Shows two views over a bare FragmentActivity and reads what they render. The timetable dialog
 * loads a train's stops from the ApiStub server and colours each stop by whether it lies within
 * the traveller's section. The price popup is built only from locally made beans and lists each
 * item with its price, count and unit.
 */
package com.meituan.android.train.list;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.train.R;
import com.meituan.android.train.Screens;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.dialog.TrainPricePopupWindow;
import com.meituan.android.train.dialog.TrainTimeTableDialog;
import com.meituan.android.train.submitorder.SubmitOrderBeans;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stop-by-stop timetable of a train and the price details of an order. */
@RunWith(RobolectricTestRunner.class)
public class PricesAndTimetableTest {
    /**
     * A plain FragmentActivity, built and set up anew for each test, hosts the dialog fragment and
     * anchors the popup.
     */
    private FragmentActivity host;

    @Before
    public void setUp() {
        ApiStub.start();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static TextView cell(View row, int id) {
        return (TextView) row.findViewById(id);
    }

    @Test
    public void timetableMarksTheStopsOfTheTravellersPart() {
        // Asks for train G101's timetable for a trip from TJP (天津) to NKH (南京南) on the date shared
        // with TrainListTest.
        TrainTimeTableDialog dialog = TrainTimeTableDialog.newInstance("G101", TrainListTest.DATE, "TJP", "NKH", "天津", "南京南");
        dialog.show(host.getSupportFragmentManager(), "");
        // The dialog's view appears before its data arrives; the content becoming visible marks
        // that the stops have loaded.
        Screens.await(() -> dialog.getView() != null && dialog.getView().findViewById(R.id.timetable_content).getVisibility() == View.VISIBLE);
        assertEquals("G101时刻表", ((TextView) dialog.getView().findViewById(R.id.textview_title)).getText().toString());
        ListView list = (ListView) dialog.getView().findViewById(R.id.list_view);
        ListAdapter rows = list.getAdapter();
        // Six stops in all. Row 0 (北京南) comes before the boarding stop 天津, and row 2 (济南西) lies
        // within the trip, which gives the two colour cases checked below.
        assertEquals(6, rows.getCount());
        // Rows are built through the adapter directly, so the check does not depend on which rows
        // the ListView has laid out.
        View first = rows.getView(0, null, list);
        View changeAt = rows.getView(2, null, list);
        assertEquals("北京南", cell(first, R.id.train_timetable_item_station).getText().toString());
        assertEquals("济南西", cell(changeAt, R.id.train_timetable_item_station).getText().toString());
        // Stops outside the traveller's part are grey, those inside dark.
        assertEquals(Color.parseColor("#cccccc"), cell(first, R.id.train_timetable_item_station).getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), cell(changeAt, R.id.train_timetable_item_station).getCurrentTextColor());
    }

    @Test
    public void priceDetailsListEachItemWithCountAndUnit() {
        // Seats go in the primary items and insurance in the extra items. The insurance name is
        // read from the string resource, so the check follows that resource.
        SubmitOrderBeans.PassengerGroups groups = new SubmitOrderBeans.PassengerGroups();
        groups.primaryItems.add(seat("二等座", "606.5", 2));
        groups.extraItems.add(seat(RuntimeEnvironment.getApplication().getString(R.string.trip_train_insurance_name), "30", 2));
        TrainPricePopupWindow popup = new TrainPricePopupWindow(host);
        // Sections are added before show, so the popup's content already holds them when it is
        // displayed.
        popup.addPriceSections(groups);
        popup.show(host.getWindow().getDecorView());
        // The popup is read back from Robolectric's record of the latest popup window rather than
        // through the TrainPricePopupWindow object.
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String texts = Screens.texts(shown.getContentView());
        // The price string "606.5" appears unchanged, followed by the count and a unit: 张 for
        // seats, 份 for insurance.
        assertTrue(texts, texts.contains("二等座\n¥606.5 × 2 张"));
        assertTrue(texts, texts.contains("保险\n¥30 × 2 份"));
    }

    /**
     * Builds one priced line item; name, price (kept as a string) and count are the only fields
     * set.
     */
    private static SubmitOrderBeans.TicketSeat seat(String name, String price, int count) {
        SubmitOrderBeans.TicketSeat seat = new SubmitOrderBeans.TicketSeat();
        seat.name = name;
        seat.price = price;
        seat.count = count;
        return seat;
    }
}
