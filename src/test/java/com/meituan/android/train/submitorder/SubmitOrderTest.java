/*
 * Robolectric tests of the order form, SubmitOrderActivity, run against ApiStub's local server
 * with "alice" signed in by setUp. entry, stations and sleeper build the TrainSubmitOrderEntryInfo
 * that the form reads from its link's "param" JSON, and open and paperForm wrap it in links.
 * savePassenger stores a passenger through TrainRestAdapter, so that addPassenger can tick it in
 * the form's "trainPassenger" dialog. Tests drive insurance, a voucher, seat and berth choice, the
 * address, child and student tickets, and passenger edits. They check the total, the refusal
 * dialogs and the hold-seat page started on success.
 */
package com.meituan.android.train.submitorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.train.R;
import com.meituan.android.train.Screens;
import com.meituan.android.contacts.activity.CommonInfoEditActivity;
import com.meituan.android.train.activity.TrainStudentInfoListActivity;
import com.meituan.android.train.activity.TrainVoucherVerifyActivity;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.ripper.activity.HoldSeatStatusActivity;
import com.meituan.android.train.ripper.activity.SubmitOrderActivity;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.TrainCountDownTimer;
import com.meituan.android.train.utils.TrainLoadingTimer;
import com.meituan.hotel.android.compat.passport.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static com.meituan.android.train.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order form, opened by its link (train/submit_order) as the train detail opens it. */
@RunWith(RobolectricTestRunner.class)
public class SubmitOrderTest {
    /**
     * Set in setUp before any test runs.
     */
    private Context context;

    @Before
    public void setUp() {
        ApiStub.start();
        context = RuntimeEnvironment.getApplication();
        // Tests that sign in as someone else afterwards replace this user.
        UserManager.signIn(context, "alice");
    }

    /** G1 from Beijing South to Shanghai Hongqiao, in the given seat (the API stand-in's price). */
    static TrainSubmitOrderEntryInfo entry(String seatName, String price, String left) {
        // Fields are filled by hand, and the date is relative to today, so it stays in the future
        // whenever the test runs.
        TrainSubmitOrderEntryInfo info = new TrainSubmitOrderEntryInfo();
        info.trainInfo = new TrainSubmitOrderEntryInfo.TrainInfoBean();
        info.trainInfo.departDate = LocalDate.now().plusDays(3).toString();
        stations(info, "北京南", "VNP", "上海虹桥", "AOH");
        info.trainInfo.trainCode = "G1";
        info.trainInfo.trainNo = "24000000G10A";
        info.trainInfo.departTime = "09:00";
        info.trainInfo.arriveTime = "13:28";
        info.trainInfo.ticketThreshold = 20;
        TrainSubmitOrderEntryInfo.TrainSeatInfo seat = new TrainSubmitOrderEntryInfo.TrainSeatInfo();
        seat.seatName = seatName;
        seat.seatPrice = price;
        seat.seatRemainTicket = left;
        seat.seatBookable = "1";
        // A single seat; open waits for seatInfoList.get(0), so the list must not be empty.
        info.seatInfoList = new ArrayList<>();
        info.seatInfoList.add(seat);
        return info;
    }

    static void stations(TrainSubmitOrderEntryInfo info, String depart, String departCode, String arrive, String arriveCode) {
        info.trainInfo.departStation = depart;
        info.trainInfo.departStationCode = departCode;
        info.trainInfo.arriveStation = arrive;
        info.trainInfo.arriveStationCode = arriveCode;
    }

    static SubmitOrderActivity open(TrainSubmitOrderEntryInfo info) throws Exception {
        // "param" carries the whole entry as JSON; strategy "0" is the same value the transfer
        // detail passes on.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("ishopapp://www.shopapp.example/train/submit_order").buildUpon()
                .appendQueryParameter("param", new Gson().toJson(info))
                .appendQueryParameter("submit_order_config_strategy", "0").build());
        SubmitOrderActivity activity = Screens.open(SubmitOrderActivity.class, intent);
        // The seat name appearing is the sign that the form has loaded.
        await(() -> texts(activity).contains(info.seatInfoList.get(0).seatName));
        return activity;
    }

    /** Waits (about 16 s of real time at the most), then lets the main thread run what the last round posted. */
    static void await(BooleanSupplier done) {
        // A timeout in Screens.await does not throw by itself; the assertion below re-checks after
        // the looper idles, so a timeout fails here rather than at a later step.
        Screens.await(16000, done);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** The first visible text view whose text contains the given one, or null. */
    static View find(View root, String text) {
        // Matches a substring and checks visibility of the view itself only, not of its ancestors.
        return Screens.find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.getVisibility() == View.VISIBLE);
    }

    private static String total(Activity activity) {
        // The text includes the currency sign, as in "¥576.5".
        return ((TextView) activity.findViewById(R.id.total_price)).getText().toString();
    }

    /** Saves a passenger of the signed-in user, as the passenger screens do. */
    static void savePassenger(String name, String idNo) {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, String> passenger = new HashMap<>();
        passenger.put("passenger_name", name);
        passenger.put("passenger_id_type_code", "1");
        passenger.put("passenger_id_type_name", "二代身份证");
        passenger.put("passenger_id_no", idNo);
        passenger.put("passenger_type", "1");
        passenger.put("passenger_type_name", "成人");
        UserManager user = UserManager.getInstance(context);
        // toBlocking().single() waits until the server has stored the passenger, so the form's
        // list can include it.
        TrainRestAdapter.getInstance(context).savePassenger(passenger, user.getUserId(context), user.getToken(context), "local")
                .toBlocking().single();
    }

    /** Opens the saved passengers from the order form and picks the one named. */
    static void addPassenger(SubmitOrderActivity activity, String name) throws Exception {
        activity.findViewById(R.id.add_passenger).performClick();
        // The passenger list loads from the server, so the wait covers both the dialog appearing
        // and the row appearing.
        await(() -> passengerDialog(activity) != null && find(passengerDialog(activity), name) != null);
        ((CheckBox) find(passengerDialog(activity), name)).performClick();
        // Captured before confirming, for the failure message below.
        String picked = texts(passengerDialog(activity));
        find(passengerDialog(activity), activity.getString(android.R.string.ok)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog may be null when no dialog was ever shown, hence the check.
        Dialog latest = ShadowDialog.getLatestDialog();
        String debug = picked + " / " + (latest == null ? "" : texts(latest.getWindow().getDecorView()));
        try {
            await(() -> texts(activity).contains(name));
        } catch (AssertionError e) {
            // On failure the message combines the picked dialog's text, the latest dialog's text
            // and the form's text.
            throw new AssertionError(debug + " / " + texts(activity));
        }
    }

    /** The form of {@link #entry} in second class, with a saved passenger added to it. */
    private static SubmitOrderActivity openWithPassenger() throws Exception {
        savePassenger("王小明", "11010519491231002X");
        SubmitOrderActivity activity = open(entry("二等座", "606.5", "120"));
        addPassenger(activity, "王小明");
        return activity;
    }

    static void type(Activity activity, String phone) {
        ((EditText) activity.findViewById(R.id.contact_edit)).setText(phone);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the insurance plans and picks the one at index; returns its row's text. */
    private static Object pickInsurance(FragmentActivity activity, int index) {
        activity.findViewById(R.id.insurance_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("insuranceList");
        ListView plans = ((android.app.AlertDialog) picker.getDialog()).getListView();
        // getView with a null convertView builds a fresh row, and the index doubles as the item
        // id; performItemClick fires the list's listener.
        plans.performItemClick(plans.getAdapter().getView(index, null, plans), index, index);
        // Returns the adapter item; a test compares it with "出行保险  ¥18 x 1".
        return plans.getAdapter().getItem(index);
    }

    /** Taps submit: the dialog that it shows. */
    private static Dialog submit(Activity activity) {
        activity.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This is the most recently shown dialog, which can be from an earlier step if submit
        // showed none; callers check its text or isShowing.
        return ShadowDialog.getLatestDialog();
    }

    private static View passengerDialog(FragmentActivity activity) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("trainPassenger");
        // Returns null before the dialog is added, so the await conditions can poll it.
        return dialog == null ? null : dialog.getView();
    }

    @Test
    public void orderFormShowsTheTrainTheSeatItsPriceAndTheBookingNotice() throws Exception {
        SubmitOrderActivity activity = open(entry("二等座", "606.5", "120"));
        String shown = texts(activity);
        assertTrue(shown, shown.contains("G1"));
        assertTrue(shown, shown.contains("¥606.5"));
        // Before any passenger is added, the total is ¥0.
        assertEquals("¥0", total(activity));
        // The form's answer stops the loading timer: the form stays after its 500 ms.
        Field timer = TrainLoadingTimer.class.getDeclaredField("timer");
        timer.setAccessible(true);
        assertTrue(TrainCountDownTimer.isStopped((TrainCountDownTimer) timer.get(null)));
        // Advancing the clock one second passes the 500 ms, so a timer still running would have
        // fired and taken the form down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.findViewById(R.id.submit).isShown());
        // The booking notice's link opens the notice page in the web container.
        TextView notice = activity.findViewById(R.id.order_notice);
        assertEquals("请阅读：《购票须知》", notice.getText().toString());
        // The spans are searched over the whole text; link[0] requires at least one clickable
        // span.
        ClickableSpan[] link = ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class);
        link[0].onClick(notice);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertTrue(web.getDataString(), web.getDataString().contains("train/hybrid/web") && web.getDataString().contains("channelChild"));
    }

    @Test
    public void passengersAddedFromTheSavedListSetTheTotalAndAChildGoesWithAnAdult() throws Exception {
        SubmitOrderActivity activity = openWithPassenger();
        // The API stand-in's plans and its service fee discount (30 off orders of 100 or more).
        await(() -> texts(activity).contains("保险 ¥18"));
        // Worked: 606.5 minus the 30 discount is 576.5. The ¥18 insurance is listed but not
        // counted until a plan is picked.
        await(() -> total(activity).equals("¥576.5") && texts(activity).contains("已优惠¥30"));
        // A child travels on the adult's papers: the first time, a notice comes first.
        activity.findViewById(R.id.add_child_passenger).performClick();
        // The first child added shows a notice, and its positive button continues.
        Dialog notice = ShadowDialog.getLatestDialog();
        ((android.app.AlertDialog) notice).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> texts(activity).contains("儿童"));
        // Deleting the adult asks first, as the child would go with it.
        activity.findViewById(R.id.ll_left_delete).performClick();
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The child's row also shows 王小明, so the name vanishing proves that both rows were
        // removed.
        await(() -> !texts(activity).contains("王小明"));
    }

    @Test
    public void theBackKeyClosesTheQuestionBeforeDeletingAnAdultWithAChildAndKeepsBoth() throws Exception {
        SubmitOrderActivity activity = openWithPassenger();
        activity.findViewById(R.id.add_child_passenger).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> texts(activity).contains("儿童"));
        // The adult's delete button asks first, as the child would go with it; the back key answers no.
        activity.findViewById(R.id.iv_delete_button).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Back cancels the question, so neither row is deleted.
        confirm.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        // Each row reads name, two spaces, then the ticket type.
        assertTrue(texts(activity), texts(activity).contains("王小明  成人票") && texts(activity).contains("王小明  儿童票"));
    }

    @Test
    public void onAHighSpeedTrainTheSeatsChosenTogetherAreHeldInOneRow() throws Exception {
        savePassenger("刘洋", "110108198506120033");
        savePassenger("陈静", "110108198803150044");
        TrainSubmitOrderEntryInfo info = entry("二等座", "606.5", "120");
        // A day that no other test orders: the order's seats are the day's first.
        info.trainInfo.departDate = LocalDate.now().plusDays(5).toString();
        SubmitOrderActivity activity = open(info);
        addPassenger(activity, "刘洋");
        addPassenger(activity, "陈静");
        // Second class on a G train: the seat letters of the API stand-in's answer, a row per passenger.
        await(() -> activity.findViewById(R.id.choose_seat_layout).isShown());
        TextView chosen = activity.findViewById(R.id.tv_chosen_seat);
        // The count reads chosen/needed: 0 of 2 before any tap.
        assertTrue(chosen.getText().toString(), chosen.getText().toString().contains("0/2"));
        // C sits in the left block and F in the right, one row.
        find(activity.findViewById(R.id.left_top_seat_layout), "C").performClick();
        find(activity.findViewById(R.id.right_top_seat_layout), "F").performClick();
        await(() -> chosen.getText().toString().contains("2/2"));
        // The order holds the seats chosen in the first row (1C1F): coach 03, row 10, C and F.
        type(activity, "13800138000");
        activity.findViewById(R.id.submit).performClick();
        // peek waits without consuming the intent that is read next.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Activity page = Robolectric.buildActivity(HoldSeatStatusActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        await(() -> texts(page).contains("0310C") && texts(page).contains("0310F"));
    }

    @Test
    public void aPaperTicketAddsItsDeliveryFeesAndNeedsAnAddressThatTheNextPaperFormShows() throws Exception {
        savePassenger("李华", "110101199003072316");
        Intent intent = paperForm(entry("二等座", "606.5", "120"));
        SubmitOrderActivity activity = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
        await(() -> texts(activity).contains("二等座"));
        addPassenger(activity, "李华");
        // 606.5 + delivery 20 + purchase 5 (the API stand-in's paper fees) - 30 promotion.
        await(() -> total(activity).equals("¥601.5"));
        // In paper mode the address row shows.
        assertTrue(activity.findViewById(R.id.paper_ticket_address_title_layout).isShown());
        type(activity, "13800138000");
        Dialog refused = submit(activity);
        assertTrue(texts(refused.getWindow().getDecorView()).contains(activity.getString(R.string.trip_train_submit_paper_address_no_empty)));
        // A refused submit starts nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Dismissed so that the next submit's dialog is the latest one.
        refused.dismiss();
        // An address added in the picker becomes the order's address, and the order goes through.
        addAddress(activity);
        // A second later (taps within a second of real time count once), the user submits again
        // and, as no seat was picked, confirms a seat at random.
        Thread.sleep(1100);
        // "确认" is the button of the dialog this submit shows.
        Screens.click(submit(activity).getWindow().getDecorView(), "确认");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent holdSeat = shadowOf(activity).getNextStartedActivity();
        assertTrue(holdSeat.getDataString().contains("train/hold_seat"));
        // Its hold-seat page's total is the form's: the paper fees and the promotion went with the order.
        Activity page = Robolectric.buildActivity(HoldSeatStatusActivity.class, holdSeat).setup().get();
        // The trailing newline keeps ¥601.5 from matching a longer amount.
        await(() -> texts(page).contains("¥601.5\n"));
        // The next paper form starts with this order's address.
        SubmitOrderActivity next = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
        await(() -> texts(next).contains("中关村大街1号"));
    }

    /** The link of the order form in paper-ticket mode. */
    private static Intent paperForm(TrainSubmitOrderEntryInfo info) {
        // is_paper_online_entry set to paper_entry_online switches the form to paper-ticket mode.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("ishopapp://www.shopapp.example/train/submit_order").buildUpon()
                .appendQueryParameter("param", new Gson().toJson(info))
                .appendQueryParameter("is_paper_online_entry", "paper_entry_online")
                .appendQueryParameter("submit_order_config_strategy", "0").build());
    }

    /** Adds an address in the picker that the form's address row opens. */
    private static void addAddress(SubmitOrderActivity activity) {
        activity.findViewById(R.id.paper_ticket_address_title_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String[] address = {"李华", "13800138000", "北京", "北京", "海淀区", "中关村大街1号"};
        // EditTexts are filled in the picker's order, so the array must list name, phone,
        // province, city, district and street in that order.
        for (int i = 0; i < address.length; i++) {
            Screens.all(picker, EditText.class).get(i).setText(address[i]);
        }
        // The add button saves the address and returns it to the form.
        Screens.click(picker, "添加地址");
        await(() -> texts(activity).contains("中关村大街1号"));
    }

    /** K101 from Beijing to Shanghai in a hard sleeper, days ahead: a day that no other test orders, so its berths are the day's first. */
    private static TrainSubmitOrderEntryInfo sleeper(int days) {
        TrainSubmitOrderEntryInfo info = entry("硬卧", "292.5", "60");
        info.trainInfo.trainCode = "K101";
        info.trainInfo.trainNo = "240000K1010D";
        info.trainInfo.departDate = LocalDate.now().plusDays(days).toString();
        stations(info, "北京", "BJP", "上海", "SHH");
        return info;
    }

    @Test
    public void aSleepersPaperOrderHoldsTheBerthAskedFor() throws Exception {
        savePassenger("孙丽", "110102199208150046");
        SubmitOrderActivity activity = Robolectric.buildActivity(SubmitOrderActivity.class, paperForm(sleeper(6))).setup().get();
        // The berth choices show with the form, before any passenger is added.
        await(() -> texts(activity).contains("中铺"));
        addPassenger(activity, "孙丽");
        addAddress(activity);
        type(activity, "13800138000");
        // Tapping 中铺 asks for a middle berth.
        Screens.click(activity.getWindow().getDecorView(), "中铺");
        submit(activity);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Activity page = Robolectric.buildActivity(HoldSeatStatusActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The page shows coach 03, berth 10, a middle berth.
        await(() -> texts(page).contains("0310号中铺"));
    }

    @Test
    public void anInsurancePlanPickedIsAddedToTheTotalPerPassenger() throws Exception {
        SubmitOrderActivity activity = openWithPassenger();
        await(() -> total(activity).equals("¥576.5"));
        // Plan 1 is ¥18 for one passenger.
        assertEquals("出行保险  ¥18 x 1", pickInsurance(activity, 1));
        // Worked: 576.5 plus 18 is 594.5.
        await(() -> total(activity).equals("¥594.5"));
        View insuranceSwitch = activity.findViewById(R.id.buy_insurance_switch);
        // The switch's colour while ticked is recorded; getCurrent gives the state drawable, which
        // must be a GradientDrawable for the cast.
        int ticked = ((GradientDrawable) insuranceSwitch.getBackground().getCurrent()).getColor().getDefaultColor();
        // Unticking insurance takes it off again, and the switch shows it.
        activity.findViewById(R.id.buy_insurance_or_not_layout).performClick();
        await(() -> total(activity).equals("¥576.5"));
        // The unticked colour differs from the ticked one.
        assertNotEquals(ticked, ((GradientDrawable) insuranceSwitch.getBackground().getCurrent()).getColor().getDefaultColor());
    }

    @Test
    public void aVoucherBoundFromTheFormIsTakenOffTogetherWithThePromotion() throws Exception {
        // This replaces setUp's sign-in, so the form opens for carol.
        UserManager.signIn(context, "carol");
        SubmitOrderActivity activity = openWithPassenger();
        await(() -> total(activity).equals("¥576.5"));
        // Without a voucher the row stays and opens the voucher page, where the user binds one.
        View voucherRow = (View) activity.findViewById(R.id.voucher_title).getParent();
        assertTrue(voucherRow.isShown());
        voucherRow.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).peekNextStartedActivityForResult();
        // The voucher page is started for a result with request code 1212.
        assertEquals(1212, started.requestCode);
        Activity page = Robolectric.buildActivity(TrainVoucherVerifyActivity.class, new Intent(started.intent)).setup().get();
        View root = page.getWindow().getDecorView();
        // Binding starts from the no-usable-voucher state.
        Screens.waitFor(root, page.getString(R.string.trip_train_no_usable_voucher));
        // TRAIN101: 10 yuan off orders of 100 or more.
        Screens.all(root, EditText.class).get(0).setText("TRAIN101");
        Screens.click(root, page.getString(R.string.trip_train_voucher_bind));
        Screens.waitFor(root, "10元代金券");
        Screens.click(root, "10元代金券");
        Screens.click(root, page.getString(R.string.trip_train_confirm));
        // The voucher page's result returns to the form, as onActivityResult would.
        shadowOf(activity).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // Worked: 576.5 minus 10 is 566.5, and the discount grows from 30 to 40.
        await(() -> total(activity).equals("¥566.5") && texts(activity).contains("已优惠¥40"));
        // The voucher shows as its own -¥10 line.
        assertTrue(texts(activity).contains("-¥10"));
    }

    @Test
    public void aStudentWithASchoolIsAddedToAStudentOrderAsAStudentTicketAndHeldABerth() throws Exception {
        TrainSubmitOrderEntryInfo info = sleeper(7);
        // A student order makes the new-passenger page default to the student type.
        info.trainInfo.isStudent = true;
        SubmitOrderActivity activity = open(info);
        activity.findViewById(R.id.add_passenger).performClick();
        String addNew = activity.getString(R.string.trip_hplus_contacts_add_new_passenger);
        await(() -> passengerDialog(activity) != null && find(passengerDialog(activity), addNew) != null);
        Screens.click(passengerDialog(activity), addNew);
        // The add-new action starts the passenger editor for a result.
        ShadowActivity.IntentForResult started = shadowOf(activity).peekNextStartedActivityForResult();
        CommonInfoEditActivity editor = Robolectric.buildActivity(CommonInfoEditActivity.class, new Intent(started.intent)).setup().get();
        View page = editor.getWindow().getDecorView();
        // The student page's type is 学生, so the student fields show.
        assertTrue(texts(page).contains("学生\n" + activity.getString(R.string.trip_hplus_contacts_passenger_school_province)));
        ((EditText) editor.findViewById(R.id.trip_train_id_passenger_name)).setText("赵敏");
        ((EditText) editor.findViewById(R.id.trip_train_id_passenger_card_no)).setText("440301199501011230");
        pick(editor, R.string.trip_hplus_contacts_passenger_school_province, "北京");
        pick(editor, R.string.trip_hplus_contacts_passenger_school_name, "清华大学");
        ((EditText) Screens.find(page, v -> v instanceof EditText && "请输入学号".contentEquals(((EditText) v).getHint()))).setText("2022001");
        pick(editor, R.string.trip_hplus_contacts_passenger_cheap_range_from, "南京");
        pick(editor, R.string.trip_hplus_contacts_passenger_cheap_range_to, "北京");
        Screens.click(page, "保存");
        // Saving finishes the editor with its result, which is then handed back below.
        Screens.await(() -> editor.isFinishing());
        shadowOf(activity).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The new passenger shows in the still-open passenger dialog.
        await(() -> find(passengerDialog(activity), "赵敏") != null);
        Screens.click(passengerDialog(activity), activity.getString(android.R.string.ok));
        await(() -> texts(activity).contains("赵敏  学生票"));
        // The hold-seat page shows the student's ticket, and the sleeper held with no berth asked for gets one
        // (the pickers' pages started before it are done with).
        shadowOf(activity).clearNextStartedActivities();
        type(activity, "13800138000");
        activity.findViewById(R.id.submit).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Activity held = Robolectric.buildActivity(HoldSeatStatusActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // No berth was asked for; the page shows a lower berth, 下铺, in coach 03, berth 10.
        await(() -> texts(held).contains("赵敏\n学生票\n硬卧") && texts(held).contains("0310号下铺"));
    }

    /** Taps a field of the passenger page and picks the choice on the list page that it opens. */
    private static void pick(Activity editor, int field, String choice) {
        // Tapping the field's label starts a list page for a result.
        Screens.click(editor.getWindow().getDecorView(), editor.getString(field));
        ShadowActivity.IntentForResult started = shadowOf(editor).peekNextStartedActivityForResult();
        Activity list = Robolectric.buildActivity(TrainStudentInfoListActivity.class, new Intent(started.intent)).setup().get();
        Screens.waitFor(list.getWindow().getDecorView(), choice);
        View row = Screens.withText(list.getWindow().getDecorView(), choice);
        ListView rows = Screens.list(list.getWindow().getDecorView());
        View item = row;
        // Walks up to the ListView's direct child, since position lookup and the item click need
        // the item view; the row must lie inside that list.
        while (item.getParent() != rows) {
            item = (View) item.getParent();
        }
        int position = rows.getPositionForView(item);
        rows.performItemClick(item, position, rows.getItemIdAtPosition(position));
        // The list's result goes back to the editor, which fills in the field.
        shadowOf(editor).receiveResult(started.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void aRefusedEditOfAPassengerThenBackLeavesThePassengerAndTheTotal() throws Exception {
        // The train list's booking hours of 12306, in which a passenger is edited: here the whole day.
        ConfigurationSystem.getInstance().updateBookTime(context, new Gson().fromJson("{\"book12306StartTime\":\"00:00\",\"book12306EndTime\":\"23:59\"}", TrainSwitch12306.BookTime.class));
        SubmitOrderActivity activity = openWithPassenger();
        await(() -> total(activity).equals("¥576.5"));
        activity.findViewById(R.id.add_passenger).performClick();
        await(() -> passengerDialog(activity) != null && find(passengerDialog(activity), "11010519491231002X") != null);
        // Tapping the passenger's ID line opens the editor rather than ticking the box.
        Screens.click(passengerDialog(activity), "二代身份证  11010519491231002X");
        ShadowActivity.IntentForResult started = shadowOf(activity).peekNextStartedActivityForResult();
        CommonInfoEditActivity editor = Robolectric.buildActivity(CommonInfoEditActivity.class, new Intent(started.intent)).setup().get();
        ((EditText) editor.findViewById(R.id.trip_train_id_passenger_name)).setText("");
        Screens.click(editor.getWindow().getDecorView(), "保存");
        // An empty name is refused with a toast, and the editor stays open.
        assertEquals("请输入正确的姓名", ShadowToast.getTextOfLatestToast());
        // Back leaves the editor, and its result is handed back unchanged.
        editor.onBackPressed();
        shadowOf(activity).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        Screens.click(passengerDialog(activity), activity.getString(android.R.string.ok));
        // The passenger, the seat count 0 of 1 and the total are all unchanged.
        await(() -> texts(activity).contains("王小明  成人票") && texts(activity).contains("已选座位 0/1个") && total(activity).equals("¥576.5"));
    }

    @Test
    public void submittingWithoutAPassengerIsRefused() throws Exception {
        SubmitOrderActivity activity = open(entry("二等座", "606.5", "120"));
        Dialog refused = submit(activity);
        assertTrue(texts(refused.getWindow().getDecorView()).contains(activity.getString(R.string.trip_train_submit_passenger_no_empty)));
        List<Intent> started = new ArrayList<>();
        Intent next;
        // Drains every started intent, so any launch at all would fail the assertion.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            started.add(next);
        }
        assertTrue(started.toString(), started.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aWrongPhoneNumberIsRefused() throws Exception {
        SubmitOrderActivity activity = openWithPassenger();
        // Five digits are not accepted as a phone number.
        type(activity, "12345");
        Dialog refused = submit(activity);
        assertTrue(refused != null && refused.isShowing());
        assertTrue(texts(refused.getWindow().getDecorView()).contains(activity.getString(R.string.trip_train_submit_phone_no_correct)));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSubmittedOrderOpensItsHoldSeatPageAndASecondOrderConflicts() throws Exception {
        SubmitOrderActivity activity = openWithPassenger();
        pickInsurance(activity, 1);
        await(() -> total(activity).equals("¥594.5"));
        type(activity, "13800138000");
        activity.findViewById(R.id.submit).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent holdSeat = shadowOf(activity).getNextStartedActivity();
        assertTrue(holdSeat.getDataString(), holdSeat.getDataString().contains("train/hold_seat"));
        // A successful submit finishes the form.
        assertTrue(activity.isFinishing());
        // The hold-seat page's total is the form's, and its price details list the insurance and the promotion.
        Activity page = Robolectric.buildActivity(HoldSeatStatusActivity.class, holdSeat).setup().get();
        await(() -> texts(page).contains("座席锁定成功") && texts(page).contains("¥594.5\n"));
        page.findViewById(R.id.price_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The price details open in a popup window, which is read from the application's shadow.
        String details = texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // The page shows the promotion as ¥30.0, with a decimal, unlike the form.
        assertTrue(details, details.contains(page.getString(R.string.trip_train_hold_seat_insurrence) + "\n¥18")
                && details.contains(page.getString(R.string.trip_train_hold_seat_promotionMoney) + "\n¥30.0"));

        // The same passenger on the same train and day is ordered again.
        SubmitOrderActivity again = open(entry("二等座", "606.5", "120"));
        addPassenger(again, "王小明");
        type(again, "13800138000");
        again.findViewById(R.id.submit).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "订单冲突") != null);
    }
}
