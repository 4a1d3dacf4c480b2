package com.meituan.android.train.list;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.support.v4.app.DialogFragment;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.train.R;
import com.meituan.android.train.Screens;
import com.meituan.android.train.activity.TrainNumberListActivity;
import com.meituan.android.train.adapter.TrainNumberListAdapter;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.ripper.activity.GrabTicketInfoWriteActivity;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.request.param.TrainNumberListType;
import com.meituan.android.train.request.param.TransferFilterParam;
import com.meituan.android.train.ripper.transferprocess.TrainTransferProcessListActivity;
import com.meituan.android.train.utils.TrainIntents;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;

import static com.meituan.android.train.Screens.await;
import static com.meituan.android.train.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The train list opened by its link, as the front page's search opens it. */
@RunWith(RobolectricTestRunner.class)
public class TrainListTest {
    static final String DATE = Screens.travelDate();
    @Before
    public void setUp() {
        ApiStub.start();
    }

    static TrainNumberListActivity open(String from, String fromCode, String to, String toCode, String date) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("ishopapp://www.shopapp.example/train/train_list?fromname="
                + Uri.encode(from) + "&fromcode=" + fromCode + "&toname=" + Uri.encode(to) + "&tocode=" + toCode
                + "&startdate=" + date + "&s_mode=adult&train_type=0&isFromCity=1&isToCity=1&paper_limit_hour=0&sort_type=0&enter_mode=0"));
        return Screens.open(TrainNumberListActivity.class, intent);
    }

    static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static ListView list(Activity activity) {
        return find(activity.getWindow().getDecorView(), ListView.class);
    }

    static <T extends View> T find(View view, Class<T> type) {
        return type.cast(Screens.find(view, v -> type.isInstance(v) && v.isShown()));
    }

    static void tap(View root, String text) {
        View view = findText(root, text);
        assertTrue("no " + text + " in\n" + texts(root), view != null);
        view.performClick();
    }

    static View findText(View view, String text) {
        return Screens.find(view, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().startsWith(text));
    }

    /** The train codes of the list, in list order. */
    static String trainCodes(TrainNumberListActivity activity) {
        StringBuilder codes = new StringBuilder();
        android.widget.HeaderViewListAdapter rows = (android.widget.HeaderViewListAdapter) list(activity).getAdapter();
        for (TrainListResult.TrainInfo train : ((TrainNumberListAdapter) rows.getWrappedAdapter()).getTrains()) {
            codes.append(train.trainCode).append(' ');
        }
        return codes.toString().trim();
    }

    @Test
    public void filterKeepsTheChosenTrainTypeSortOrdersAndResetBringsAllBack() {
        TrainNumberListActivity activity = open("北京", "VNP", "上海", "SHH", DATE);
        await(() -> screen(activity).contains("G101"));
        assertEquals("G101 G1 G7 K101", trainCodes(activity));

        activity.findViewById(R.id.ll_shortest_train_time).performClick();
        assertEquals("G1 G7 G101 K101", trainCodes(activity));

        activity.findViewById(R.id.ll_filter_train).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment filter = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("train_list_filter");
        View sheet = filter.getDialog().getWindow().getDecorView();
        tap(sheet, "普通");
        tap(sheet, "确定");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("K101", trainCodes(activity));
        assertTrue(((CheckBox) activity.findViewById(R.id.rb_filter_train)).isChecked());

        activity.findViewById(R.id.ll_filter_train).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("train_list_filter")).getDialog().getWindow().getDecorView();
        tap(sheet, "重置");
        tap(sheet, "确定");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("G1 G7 G101 K101", trainCodes(activity));
        assertFalse(((CheckBox) activity.findViewById(R.id.rb_filter_train)).isChecked());
    }

    @Test
    public void listShowsTheDaysTrainsAndTheDayButtonsReloadIt() {
        TrainNumberListActivity activity = open("北京", "VNP", "上海", "SHH", DATE);
        await(() -> screen(activity).contains("G101"));
        String shown = screen(activity);
        assertTrue(shown, shown.startsWith("北京 - 上海\n") && shown.contains("前一天\n" + DATE));
        // The first train, its times, run time, lowest price and seats left; the flight beside it.
        assertTrue(shown, shown.contains("06:36\n北京南\nG101\n5时44分\n12:20\n上海虹桥\n¥606.5\n二等座:300张"));
        assertTrue(shown, shown.contains("北京\n - \n上海\n2小时41分\n¥658起"));

        activity.findViewById(R.id.tv_next_day).performClick();
        String next = LocalDate.parse(DATE).plusDays(1).toString();
        await(() -> screen(activity).contains(next) && screen(activity).contains("G101"));

        ListView rows = list(activity);
        int first = rows.getHeaderViewsCount();
        rows.performItemClick(rows.getChildAt(first), first, 0);
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("/train/train_list_detail", detail.getData().getPath());
        assertTrue(detail.getData().getQueryParameter("KEY_DATA_FROM_LIST").contains("\"train_code\":\"G101\""));
    }

    @Test
    public void transferPlansListTwoLegsAndOpenTheTransferDetail() {
        TransferFilterParam param = new TransferFilterParam();
        param.departCity = new TrainCity("北京", "VNP", true);
        param.arriveCity = new TrainCity("杭州", "HGH", true);
        param.departDate = DATE;
        param.listType = new TrainNumberListType();
        param.listType.listType = "adult";
        param.switch12306 = new TrainSwitch12306();
        Intent intent = TrainIntents.transferSortIntent(RuntimeEnvironment.getApplication(), param);
        TrainTransferProcessListActivity activity = Robolectric.buildActivity(TrainTransferProcessListActivity.class, intent).setup().get();
        await(() -> screen(activity).contains("G7301"));
        String shown = screen(activity);
        assertTrue(shown, shown.contains("北京-杭州 中转"));
        assertTrue(shown, shown.contains("G1") && shown.contains("上海"));

        ListView rows = list(activity);
        int first = rows.getHeaderViewsCount();
        rows.performItemClick(rows.getChildAt(first), first, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("/train/transfer/train_detail", detail.getData().getPath());
        assertTrue(detail.getData().getQueryParameter("transfers").contains("\"transferCityName\":\"上海\""));
    }

    @Test
    public void soldOutChosenSeatsOfferAGrabTask() {
        TrainNumberListActivity activity = open("天津", "TJP", "上海", "SHH", DATE);
        await(() -> screen(activity).contains("K101"));
        activity.findViewById(R.id.ll_filter_train).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("train_list_filter")).getDialog().getWindow().getDecorView();
        tap(sheet, "软卧");
        tap(sheet, "确定");
        // The check runs on a fresh result (not on a re-filter): the next day's.
        activity.findViewById(R.id.tv_next_day).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog soldOut = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(texts(soldOut.getWindow().getDecorView()).contains("所选座席已无余票"));
        soldOut.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent grab = shadowOf(activity).getNextStartedActivity();
        assertEquals(GrabTicketInfoWriteActivity.class.getName(), grab.getComponent() != null ? grab.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(grab, 0).activityInfo.name);
    }

    @Test
    public void aRouteWithoutTrainsShowsTheEmptyState() {
        TrainNumberListActivity activity = open("天津", "TJP", "北京", "VNP", DATE);
        await(() -> screen(activity).contains("没有天津到北京的车次"));
    }
}
