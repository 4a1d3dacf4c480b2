/*
 * Builds the bottom icon bar of the train detail screen and carries out what happens when an icon
 * is tapped. The tip view made in the constructor screens each tap first. Icon 11 is gated by a
 * booking-time window or a grab switch. Icon 12 is gated by a departure lead time and a non-empty
 * seat list, after which a seat dialog opens. Accepted taps reach onIconClick. For icon 11 it
 * checks the cities and date and then opens a URL carrying them; any other id needs login first.
 * selectedSeat, pendingIconId and pendingUrl are written by the seat listener or the click path
 * and read back after login.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.bottomIcons;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.time.TimeUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.TrainCommonTipInfo;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.ripper.key.TicketKeys;
import com.meituan.android.train.utils.ThemeBackgroundUtils;
import com.meituan.android.train.utils.TrainDialogUtils;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.views.TrainBottomIconsView;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.hotel.android.compat.geo.GeoLocation;
import com.meituan.hotel.android.compat.geo.LocationProvider;
import com.meituan.hotel.android.compat.passport.LoginCallback;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Each method starts with a PatchProxy check: when it reports support, the call goes through
 * accessDispatch and the body below it is skipped, so what follows each check is the default
 * behaviour.
 */
public final class BottomIconsBlock extends AbstractView<TrainBottomIconsData> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Holds the tap rules for icons 11 and 12; initIcons hands it the layout to fill with icons.
     */
    TrainBottomIconsView tipView;
    /**
     * Used to start activities, run the login flow, add the seat dialog and show messages;
     * showToast does nothing while it is null.
     */
    FragmentActivity activity = null;
    /**
     * Written by SeatSelectListener before it replays a click; onIconClick forwards icon 12 only
     * when this is non-null.
     */
    Seat selectedSeat;
    // Icon action remembered until the login flow finishes
    int pendingIconId;
    /**
     * Read together with pendingIconId by the login callback to replay the click after a
     * successful login.
     */
    String pendingUrl;
    /**
     * Created in onCreateView and null until then, so initIcons must come after view creation.
     */
    LinearLayout iconLayout;
    /**
     * Looked up once in the constructor and used both to check login state and to start login.
     */
    private PassportManager passportManager;

    public BottomIconsBlock(FragmentActivity fragmentActivity) {
        // Only the application context reaches the superclass; the activity is kept in its own
        // field for UI work.
        super(fragmentActivity.getApplicationContext());
        if (PatchProxy.isSupport(new Object[]{fragmentActivity}, this, quickRedirect, false, "b3b23bb1bb2429dea9f4df9e3c990e35", 6917529027641081856L, new Class[]{FragmentActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentActivity}, this, quickRedirect, false, "b3b23bb1bb2429dea9f4df9e3c990e35", new Class[]{FragmentActivity.class}, Void.TYPE);
            return;
        }
        this.activity = fragmentActivity;
        // A fresh model is set here, so getModel() is non-null from construction on.
        setModel(new TrainBottomIconsData());
        this.passportManager = UserManager.getPassportManager(this.context);
        // The tap rules run against the presenter cast to TrainBottomIconsBlock, and they call
        // back into this block through that presenter's view field.
        this.tipView = new TrainBottomIconsView(this.activity, 2) {
            public static ChangeQuickRedirect quickRedirect;

            @Override // com.meituan.android.train.views.TrainBottomIconsView
            public final void performIconAction(TrainFrontDataBean.IconInfosBean iconInfosBean) {
                if (PatchProxy.isSupport(new Object[]{iconInfosBean}, this, quickRedirect, false, "a3e761d17f1af1000f59f1035bec9f86", 4611686018427387904L, new Class[]{TrainFrontDataBean.IconInfosBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{iconInfosBean}, this, quickRedirect, false, "a3e761d17f1af1000f59f1035bec9f86", new Class[]{TrainFrontDataBean.IconInfosBean.class}, Void.TYPE);
                    return;
                }
                // The cast throws ClassCastException if the presenter is of any other type.
                TrainBottomIconsBlock trainBottomIconsBlock = (TrainBottomIconsBlock) BottomIconsBlock.this.presenter;
                if (PatchProxy.isSupport(new Object[]{this, iconInfosBean}, trainBottomIconsBlock, TrainBottomIconsBlock.quickRedirectHolder, false, "b632bcf260bd207eae7a6cf4cb457d2e", 4611686018427387904L, new Class[]{TrainBottomIconsView.class, TrainFrontDataBean.IconInfosBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{this, iconInfosBean}, trainBottomIconsBlock, TrainBottomIconsBlock.quickRedirectHolder, false, "b632bcf260bd207eae7a6cf4cb457d2e", new Class[]{TrainBottomIconsView.class, TrainFrontDataBean.IconInfosBean.class}, Void.TYPE);
                    return;
                }
                // Icon 11 is allowed when the current time lies between the view's start and end
                // times, or when the grab switch says tickets can be grabbed; a null trainSwitch
                // or grab switch leaves canGrab false.
                if (iconInfosBean.getIconId() == 11) {
                    boolean canGrab = false;
                    if (trainBottomIconsBlock.view.getModel().trainSwitch != null && trainBottomIconsBlock.view.getModel().trainSwitch.getGrabSwitch() != null) {
                        canGrab = trainBottomIconsBlock.view.getModel().trainSwitch.getGrabSwitch().canGrabTicket();
                    }
                    // Both conditions must fail to block the tap, so a tap outside the window
                    // still goes ahead when canGrab is true. A blocked tap shows the presenter's
                    // book times and logs status disable.
                    if (!DateUtils.isCurrentTimeBetween(getStartTime(), getEndTime()) && !canGrab) {
                        showToast(trainBottomIconsBlock.getContext().getString(R.string.trip_train_not_12306_time, trainBottomIconsBlock.bookStartTime, trainBottomIconsBlock.bookEndTime));
                        HashMap hashMap = new HashMap();
                        hashMap.put("status", "disable");
                        TrackingUtils.trackClick("b_FrZX3", "车次详情页-火车票", "点击抢票icon", hashMap);
                        return;
                    }
                    HashMap hashMap = new HashMap();
                    hashMap.put("status", "able");
                    TrackingUtils.trackClick("b_FrZX3", "车次详情页-火车票", "点击抢票icon", hashMap);
                    // Only this allowed branch reaches onIconClick; the blocked branch returns
                    // before it.
                    trainBottomIconsBlock.view.onIconClick(iconInfosBean.getIconRedirectUrl(), iconInfosBean.getIconId());
                } else if (iconInfosBean.getIconId() == 12) {
                    try {
                        // A date or time that cannot be parsed throws into the catch below, so the
                        // tap then does nothing visible.
                        Calendar departCalendar = DateUtils.parseDateTime(trainBottomIconsBlock.departDate + " " + trainBottomIconsBlock.departTime);
                        // Worked example: with paperAdvanceHour 24 the limit is 86,400,000 ms, so
                        // a train leaving in 20 hours is refused and the message shows the current
                        // time plus 24 hours.
                        if (departCalendar.getTimeInMillis() - TimeUtils.currentTimeMillis() <= trainBottomIconsBlock.paperAdvanceHour * 3600000) {
                            String string = trainBottomIconsBlock.getContext().getString(R.string.trip_train_paper_time_less_than_24, DateUtils.formatDateTime(TimeUtils.currentTimeMillis() + (trainBottomIconsBlock.paperAdvanceHour * 3600000)));
                            HashMap hashMap = new HashMap();
                            hashMap.put("status", "disable");
                            TrackingUtils.trackClick("b_YG6tN", "车次详情页-火车票", "点击在线选座icon", hashMap);
                            showToast(string);
                            return;
                        }
                        TrackingUtils.trackEvent("chooseseat_traindetail_down");
                        // The emptiness check reads the presenter's seatList, while the dialog
                        // below is filled from the view model's seatList.
                        if (CollectionUtils2.isEmpty(trainBottomIconsBlock.seatList)) {
                            showToast(trainBottomIconsBlock.getContext().getString(R.string.trip_train_no_ticket));
                            HashMap hashMap = new HashMap();
                            hashMap.put("status", "disable");
                            TrackingUtils.trackClick("b_YG6tN", "车次详情页-火车票", "点击在线选座icon", hashMap);
                            return;
                        }
                        HashMap hashMap = new HashMap();
                        hashMap.put("status", "able");
                        TrackingUtils.trackClick("b_YG6tN", "车次详情页-火车票", "点击在线选座icon", hashMap);
                        BottomIconsBlock bottomIconsBlock = trainBottomIconsBlock.view;
                        String iconRedirectUrl = iconInfosBean.getIconRedirectUrl();
                        int iconId = iconInfosBean.getIconId();
                        // This check covers the whole dialog-opening step; when it dispatches, no
                        // dialog is shown here.
                        if (PatchProxy.isSupport(new Object[]{iconRedirectUrl, Integer.valueOf(iconId)}, bottomIconsBlock, BottomIconsBlock.quickRedirect, false, "ebffeeedb55a3d7971e5dc12c9201cd7", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{iconRedirectUrl, Integer.valueOf(iconId)}, bottomIconsBlock, BottomIconsBlock.quickRedirect, false, "ebffeeedb55a3d7971e5dc12c9201cd7", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // Let the user pick a seat first; the listener continues the icon action
                        TrainSeatListDialog seatListDialog = TrainSeatListDialog.newInstance(bottomIconsBlock.getModel().seatList);
                        seatListDialog.seatSelectListener = new SeatSelectListener(bottomIconsBlock, iconId, iconRedirectUrl);
                        // The dialog is added under the tag seat_list through a transaction on the
                        // activity's fragment manager.
                        FragmentTransaction transaction = bottomIconsBlock.activity.getSupportFragmentManager().beginTransaction();
                        transaction.add(seatListDialog, "seat_list");
                        transaction.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Both callbacks are left empty, so they have no effect in this bar.
            @Override // com.meituan.android.train.views.TrainBottomIconsView
            public final void onIconIdAction(int i) {
            }

            @Override // com.meituan.android.train.views.TrainBottomIconsView
            public final void onIconUrlAction(String str, int i) {
            }
        };
    }

    /**
     * Icon 11 needs no login and opens a URL. Every other id requires login, and of those only
     * icon 12 with a chosen seat does anything further.
     */
    public final void onIconClick(String url, int iconId) {
        if (PatchProxy.isSupport(new Object[]{url, Integer.valueOf(iconId)}, this, quickRedirect, false, "892904da13706acf3b5e4b2867cf9e11", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, Integer.valueOf(iconId)}, this, quickRedirect, false, "892904da13706acf3b5e4b2867cf9e11", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else if (iconId == 11) {
            TrackingUtils.trackEvent("qiangpiao_traindetail_down");
            // Both cities are built from the model's station names and codes, with true passed as
            // the third argument.
            TrainCity fromCity = new TrainCity(getModel().departStationName, getModel().departStationCode, true);
            TrainCity toCity = new TrainCity(getModel().arriveStationName, getModel().arriveStationCode, true);
            Calendar departCalendar = DateUtils.parseDate(getModel().departDate);
            String trainCode = getModel().trainCode;
            if (PatchProxy.isSupport(new Object[]{url, fromCity, toCity, departCalendar, trainCode}, this, quickRedirect, false, "b9d5596169f11b2de45fce2e61ab2746", 4611686018427387904L, new Class[]{String.class, TrainCity.class, TrainCity.class, Calendar.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{url, fromCity, toCity, departCalendar, trainCode}, this, quickRedirect, false, "b9d5596169f11b2de45fce2e61ab2746", new Class[]{String.class, TrainCity.class, TrainCity.class, Calendar.class, String.class}, Void.TYPE);
                return;
            }
            // The presenter holds the checks for cities and date, and shows its messages through
            // this block's showToast.
            TrainBottomIconsBlock trainBottomIconsBlock = (TrainBottomIconsBlock) this.presenter;
            boolean cityInvalid;
            if (PatchProxy.isSupport(new Object[]{fromCity, toCity}, trainBottomIconsBlock, TrainBottomIconsBlock.quickRedirectHolder, false, "52f2006154733dcfbb316d8ce98b2496", 4611686018427387904L, new Class[]{TrainCity.class, TrainCity.class}, Boolean.TYPE)) {
                cityInvalid = ((Boolean) PatchProxy.accessDispatch(new Object[]{fromCity, toCity}, trainBottomIconsBlock, TrainBottomIconsBlock.quickRedirectHolder, false, "52f2006154733dcfbb316d8ce98b2496", new Class[]{TrainCity.class, TrainCity.class}, Boolean.TYPE)).booleanValue();
            } else if (fromCity != null && toCity != null && fromCity.stationName != null && toCity.stationName != null) {
                cityInvalid = false;
            } else {
                trainBottomIconsBlock.view.showToast(R.string.trip_train_city_is_null);
                cityInvalid = true;
            }
            if (cityInvalid) {
                return;
            }
            boolean dateInvalid;
            if (PatchProxy.isSupport(new Object[]{departCalendar}, trainBottomIconsBlock, TrainBottomIconsBlock.quickRedirectHolder, false, "4f62a7d0bb8079941b62184e44acf13e", 4611686018427387904L, new Class[]{Calendar.class}, Boolean.TYPE)) {
                dateInvalid = ((Boolean) PatchProxy.accessDispatch(new Object[]{departCalendar}, trainBottomIconsBlock, TrainBottomIconsBlock.quickRedirectHolder, false, "4f62a7d0bb8079941b62184e44acf13e", new Class[]{Calendar.class}, Boolean.TYPE)).booleanValue();
            } else if (departCalendar == null) {
                trainBottomIconsBlock.view.showToast(R.string.trip_train_please_choose_date);
                dateInvalid = true;
            } else {
                dateInvalid = false;
            }
            if (dateInvalid) {
                return;
            }
            GeoLocation location = LocationProvider.getLocation(super.context);
            // Without a location, both coordinates are still sent, but as empty values.
            String longitude = "";
            String latitude = "";
            if (location != null) {
                longitude = Double.toString(location.getLongitude());
                latitude = Double.toString(location.getLatitude());
            }
            // trainCodes is a list's toString, so a code G1 is sent as [G1]. The ishopapp and http
            // branches both use this same built URI.
            Uri.Builder appendQueryParameter = Uri.parse(url).buildUpon().appendQueryParameter("fromStationName", fromCity.stationName).appendQueryParameter("fromStationCode", fromCity.stationCode).appendQueryParameter("toStationName", toCity.stationName).appendQueryParameter("toStationCode", toCity.stationCode).appendQueryParameter("startDate", DateUtils.formatDate(departCalendar)).appendQueryParameter("trainCodes", Arrays.asList(trainCode).toString()).appendQueryParameter("pageFrom", "listdetail").appendQueryParameter("externalJump", "1").appendQueryParameter("latitude", latitude).appendQueryParameter("longitude", longitude);
            // An ishopapp: URL opens as a VIEW intent. An http(s) URL is passed whole as the "url"
            // parameter of the hybrid web page. Any other scheme does nothing.
            if (url.startsWith("ishopapp:")) {
                // The built URI is parsed again from its string and opened as a VIEW intent in the
                // DEFAULT category, so any activity registered for that scheme can receive it.
                Uri parse = Uri.parse(appendQueryParameter.build().toString());
                Intent intent = new Intent();
                intent.setData(parse);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setAction("android.intent.action.VIEW");
                this.activity.startActivity(intent);
            } else if (url.startsWith("http") || url.startsWith("https")) {
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("url", appendQueryParameter.build().toString());
                // The whole built URL travels as a single query value to the train/hybrid/web
                // route.
                Intent intentWithQueryParams = TrainIntents.intentWithQueryParams("train/hybrid/web", linkedHashMap);
                this.activity.startActivity(intentWithQueryParams);
            }
        } else if (ensureLoggedIn()) {
            // Logged-in taps with an id other than 12, or with 12 but no selected seat, end here
            // with no action.
            if (iconId == 12 && this.selectedSeat != null) {
                TrainBottomIconsBlock trainBottomIconsBlock = (TrainBottomIconsBlock) this.presenter;
                Seat seat = this.selectedSeat;
                if (PatchProxy.isSupport(new Object[]{seat}, trainBottomIconsBlock, TrainBottomIconsBlock.quickRedirectHolder, false, "8a4f5ceb2b0961b4111ed409db133e88", 4611686018427387904L, new Class[]{Seat.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{seat}, trainBottomIconsBlock, TrainBottomIconsBlock.quickRedirectHolder, false, "8a4f5ceb2b0961b4111ed409db133e88", new Class[]{Seat.class}, Void.TYPE);
                } else {
                    // The seat is posted on the presenter's whiteboard under the paper-ticket jump
                    // key; whatever listens for that key carries on from there.
                    RipperEventUtils.postEvent(trainBottomIconsBlock.getWhiteBoard(), TicketKeys.PaperTicketKeys.KEY_JUMP_TO_PAPER_TICKET, seat);
                }
            }
        } else {
            // These are kept for the login callback, which reads the fields when it runs rather
            // than holding its own copies.
            this.pendingIconId = iconId;
            this.pendingUrl = url;
        }
    }

    /**
     * Returns true at once when the user is logged in. Otherwise it starts login and returns
     * false, so the caller can store the pending action.
     */
    public final boolean ensureLoggedIn() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "efff312e94e182986a59927e1673731d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "efff312e94e182986a59927e1673731d", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Login state is checked against the application context, while the login screen is
        // started from the activity.
        if (this.passportManager.isLogin(this.context)) {
            return true;
        }
        this.passportManager.login(this.activity, new LoginCallback() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // com.meituan.hotel.android.compat.passport.LoginCallback
            public final void onLoginResult(boolean z) {
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "f10167b3ce287864f7b553110db55429", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "f10167b3ce287864f7b553110db55429", new Class[]{Boolean.TYPE}, Void.TYPE);
                } else if (z) {
                    // Only a successful login replays the click with the pending fields; a false
                    // result does nothing.
                    BottomIconsBlock.this.onIconClick(BottomIconsBlock.this.pendingUrl, BottomIconsBlock.this.pendingIconId);
                }
            }
        });
        return false;
    }

    /**
     * The text is shown through TrainDialogUtils.showDismissDialog, and nothing appears while
     * activity is null.
     */
    public final void showToast(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, "f0214e363c048bef031e88d5b5542b50", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, "f0214e363c048bef031e88d5b5542b50", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.activity != null) {
            TrainDialogUtils.showDismissDialog(this.activity, super.context.getResources().getString(i));
        }
    }

    @Override // com.meituan.android.train.base.ripper.block.AbstractView
    public final View onCreateView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, quickRedirect, false, "342063d6038ce58c826dc6e0b0a03253", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, quickRedirect, false, "342063d6038ce58c826dc6e0b0a03253", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The layout is kept in iconLayout so that initIcons can fill it later.
        this.iconLayout = new LinearLayout(this.activity);
        // Here -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, with a layout weight of
        // 80.
        this.iconLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 80.0f));
        // The default colour is set first, so a colour set by the theme helper on the next line
        // takes over.
        this.iconLayout.setBackgroundColor(ContextCompat.getColor(super.context, R.color.trip_train_dark_blue_background_color));
        ThemeBackgroundUtils.applyThemeBottomColor(super.context, this.iconLayout);
        this.iconLayout.setAlpha(0.9f);
        this.iconLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.iconLayout.setGravity(Gravity.CENTER_VERTICAL);
        return this.iconLayout;
    }

    @Override // com.meituan.android.train.base.ripper.block.AbstractView
    public final void onBindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (!PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, quickRedirect, false, "2cb851a5f32b188401a493616e66d6d6", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            super.onBindView(view, bundle, viewGroup);
        } else {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, quickRedirect, false, "2cb851a5f32b188401a493616e66d6d6", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        }
    }

    /** Shows the icons in the bar, usable between the booking start and end times. */
    public final void initIcons(List<TrainFrontDataBean.IconInfosBean> icons, boolean orderDbDisable, TrainCommonTipInfo tipInfo, String startTime, String endTime) {
        // The fifth argument is always null here. If onCreateView has not run yet, iconLayout is
        // still null when it is passed.
        this.tipView.bindIcons(this.iconLayout, icons, orderDbDisable, tipInfo, null, startTime, endTime);
    }
}
