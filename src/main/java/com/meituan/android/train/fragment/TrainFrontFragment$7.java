/*
 * Handles a click on the search button. It reads the cities, high-speed flag, date and paper sort
 * status from the fragment, then runs the presenter's search steps inline: track the ticket type,
 * reject missing or identical cities, check a student date against the student calendar, save the
 * search record and build the list type. The result then opens in one of three ways: a
 * direct-connect URL for adult searches when one is configured, the native list activity when no
 * list page URL is set, or the fragment's search with that URL.
 */
package com.meituan.android.train.fragment;

import android.text.TextUtils;
import android.view.View;

import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.activity.TrainNumberListActivity;
import com.meituan.android.train.presenter.TrainFrontPresenter;
import com.meituan.android.train.request.RangeItem;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.nativetrain.TrainListParam;
import com.meituan.android.train.request.param.TrainCitySearchRecordBean;
import com.meituan.android.train.request.param.TrainNumberListType;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.TrainDateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class TrainFrontFragment$7 implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainFrontFragment fragment;

    public TrainFrontFragment$7(TrainFrontFragment trainFrontFragment) {
        this.fragment = trainFrontFragment;
    }

    public final void onClick(View view) {
        // A redirect registered for this click replaces the whole handler, including trackSearch.
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "1e9974acf324a6712d5a07092ea60742", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "1e9974acf324a6712d5a07092ea60742", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // trackSearch is called before any validation, so it also runs for searches that are
        // rejected below.
        this.fragment.trackSearch();
        // These values are read once into locals, and every later step uses the locals rather than
        // the fragment fields.
        TrainFrontPresenter presenter = TrainFrontFragment.getPresenter(this.fragment);
        TrainCity trainCity = this.fragment.departCity;
        TrainCity trainCity2 = this.fragment.arriveCity;
        boolean isEmu = TrainFrontFragment.isEmu(this.fragment);
        Calendar calendar = this.fragment.selectedDate;
        int paperStatus = TrainFrontFragment.getPaperStatus(this.fragment);
        // This second guard covers the presenter's search routine: a redirect registered on
        // TrainFrontPresenter replaces everything below, with isEmu boxed as byte 1 or 0.
        if (PatchProxy.isSupport(new Object[]{trainCity, trainCity2, new Byte(isEmu ? (byte) 1 : (byte) 0), calendar, new Integer(paperStatus)}, presenter, TrainFrontPresenter.changeQuickRedirect, false, "0d31f4e207b7796bd8c899502c80d7d8", 4611686018427387904L, new Class[]{TrainCity.class, TrainCity.class, Boolean.TYPE, Calendar.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainCity, trainCity2, new Byte(isEmu ? (byte) 1 : (byte) 0), calendar, new Integer(paperStatus)}, presenter, TrainFrontPresenter.changeQuickRedirect, false, "0d31f4e207b7796bd8c899502c80d7d8", new Class[]{TrainCity.class, TrainCity.class, Boolean.TYPE, Calendar.class, Integer.TYPE}, Void.TYPE);
        } else if (presenter.fragment != null) {
            if (TextUtils.equals("student", presenter.ticketType)) {
                TrackingUtils.trackTicketType(new String[]{"student"});
            } else {
                TrackingUtils.trackTicketType(new String[]{"adult"});
            }
            // A missing city or a missing station name ends with a toast before any record is
            // saved.
            if (trainCity == null || trainCity2 == null || trainCity.stationName == null || trainCity2.stationName == null) {
                presenter.fragment.showToast(R.string.trip_train_city_is_null);
                return;
            }
            // Identical station names are rejected unless the name is in the presenter's
            // cityNames. For example, two equal names absent from cityNames show the same-city
            // toast, while a listed name continues.
            if (TextUtils.equals(trainCity.stationName, trainCity2.stationName) && !presenter.contains(trainCity.stationName, TrainFrontPresenter.cityNames)) {
                presenter.fragment.showToast(R.string.trip_train_depart_arrive_city_cannot_same);
            } else {
                // Only student searches get the date check; adult and paper searches go straight
                // to saving the record.
                if (TextUtils.equals(presenter.ticketType, "student")) {
                    boolean isDateValid;
                    String formatDate = DateUtils.formatDate(calendar);
                    // The date check itself can also be redirected; a replacement then supplies
                    // the Boolean result.
                    if (PatchProxy.isSupport(new Object[]{formatDate}, presenter, TrainFrontPresenter.changeQuickRedirect, false, "efa0fa46245e5d9e4ba5c112ea4743ba", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                        isDateValid = (Boolean) PatchProxy.accessDispatch(new Object[]{formatDate}, presenter, TrainFrontPresenter.changeQuickRedirect, false, "efa0fa46245e5d9e4ba5c112ea4743ba", new Class[]{String.class}, Boolean.TYPE);
                    } else {
                        // A student ticket date must lie within the allowed number of days and inside a buy or reserve range
                        List<RangeItem> arrayList = new ArrayList<>();
                        // Without front data or student calendar info, the date counts as invalid,
                        // so student searches are blocked until that data is present.
                        if (presenter.frontData == null || presenter.frontData.getStudentCalendarInfos() == null) {
                            isDateValid = false;
                        } else {
                            // The buy and reserve ranges are merged into one list, and either one
                            // is skipped when it is null.
                            if (presenter.frontData.getStudentCalendarInfos().getBuyRange() != null) {
                                arrayList.addAll(presenter.frontData.getStudentCalendarInfos().getBuyRange());
                            }
                            if (presenter.frontData.getStudentCalendarInfos().getReserveRange() != null) {
                                arrayList.addAll(presenter.frontData.getStudentCalendarInfos().getReserveRange());
                            }
                            // daysBetween gets the chosen date first and today second, and its
                            // result must be below getDays(); with getDays() of 30, a result of 29
                            // passes and 30 fails. The date must also fall inside one of the
                            // merged ranges.
                            isDateValid = DateUtils.daysBetween(formatDate, DateUtils.formatDate(DateUtils.now())) < presenter.frontData.getStudentCalendarInfos().getDays() && TrainDateUtils.isDateInRanges(formatDate, arrayList);
                        }
                    }
                    // An invalid date shows a toast and sends a fixed tracking event, and it
                    // returns before the record is saved.
                    if (!isDateValid) {
                        presenter.fragment.showToast(R.string.trip_train_front_student_depart_date_invalid_message);
                        TrackingUtils.trackEvent("0102101203", "\u524d\u7f6e\u7b5b\u9009\u9875-\u706b\u8f66\u7968", "\u5b66\u751f\u7968\u4e58\u8f66\u65f6\u95f4\u533a\u95f4\u5f39\u7a97\u63d0\u793a");
                        return;
                    }
                }
                // The record is saved only after the city and date checks have passed, and before
                // any navigation.
                TrainCitySearchRecordBean trainCitySearchRecordBean = new TrainCitySearchRecordBean();
                trainCitySearchRecordBean.departCity = trainCity;
                trainCitySearchRecordBean.arriveCity = trainCity2;
                trainCitySearchRecordBean.isHighSpeedTrain = isEmu;
                trainCitySearchRecordBean.date = calendar.getTimeInMillis();
                presenter.model.saveRecord(trainCitySearchRecordBean, presenter.ticketType);
                TrainNumberListType trainNumberListType = new TrainNumberListType();
                trainNumberListType.listType = presenter.ticketType;
                // sortType takes the paper status set by the paper tab actions, 2 or 1.
                trainNumberListType.sortType = paperStatus;
                // The double negative reads: only when ticketType is "paper" and the paper
                // relations are non-null are the advance hours and the calendar infos copied in.
                if (!(!TextUtils.equals(presenter.ticketType, "paper") || presenter.frontData.getPaperTicketRelations() == null)) {
                    trainNumberListType.paperLimitHour = presenter.frontData.getPaperTicketRelations().getPaperAdvanceHour();
                    trainNumberListType.calendarInfosBean = presenter.frontData.getCalendarInfos();
                }
                // Direct connect needs all of these: configuration enables TRAIN_NUMBER_LIST, the
                // list type is "adult", calendar infos exist, and needToSwitchToMTServer is false
                // for the formatted date. An empty direct URL falls through to the routes below.
                if (ConfigurationSystem.getInstance().isConnectToI("TRAIN_NUMBER_LIST") && TextUtils.equals("adult", trainNumberListType.listType) && presenter.frontData != null && presenter.frontData.getCalendarInfos() != null && !presenter.frontData.getCalendarInfos().needToSwitchToMTServer(DateUtils.formatDate(calendar))) {
                    String directConnectUrl = ConfigurationSystem.getInstance().getDirectConnectUrl("TRAIN_NUMBER_LIST");
                    if (!TextUtils.isEmpty(directConnectUrl)) {
                        presenter.fragment.search(trainCity, trainCity2, calendar, true, isEmu, directConnectUrl);
                        return;
                    }
                }
                TextUtils.isEmpty(presenter.frontData == null ? null : presenter.frontData.getTrainIListURL());
                String url = ConfigurationSystem.getInstance().getUrl("trainListPageUrl");
                // With no configured trainListPageUrl, the native list activity opens with request
                // code 304. Otherwise search receives the configured URL.
                if (TextUtils.isEmpty(url)) {
                    TrainFrontFragment targetFragment = presenter.fragment;
                    // A redirect registered on TrainFrontFragment for this launch step runs
                    // instead; its boolean arguments are boxed as bytes, with a constant 1 in the
                    // first slot.
                    if (PatchProxy.isSupport(new Object[]{trainCity, trainCity2, calendar, trainNumberListType, new Byte((byte) 1), new Byte(isEmu ? (byte) 1 : (byte) 0)}, targetFragment, TrainFrontFragment.changeQuickRedirect, false, "f6b2d4af931d87ab73038ac21baaf0c8", 4611686018427387904L, new Class[]{TrainCity.class, TrainCity.class, Calendar.class, TrainNumberListType.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{trainCity, trainCity2, calendar, trainNumberListType, new Byte((byte) 1), new Byte(isEmu ? (byte) 1 : (byte) 0)}, targetFragment, TrainFrontFragment.changeQuickRedirect, false, "f6b2d4af931d87ab73038ac21baaf0c8", new Class[]{TrainCity.class, TrainCity.class, Calendar.class, TrainNumberListType.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
                    } else if (!targetFragment.validateCities(trainCity, trainCity2) && !targetFragment.validateDate(calendar)) {
                        targetFragment.startActivityForResult(TrainNumberListActivity.buildIntent(targetFragment.getActivity(), new TrainListParam(trainCity, trainCity2, trainNumberListType, isEmu, calendar, targetFragment.longitude, targetFragment.latitude)), 304);
                    }
                } else {
                    // The configured page URL is passed to the fragment's search, with the same
                    // cities, date and isEmu as the other routes.
                    presenter.fragment.search(trainCity, trainCity2, calendar, true, isEmu, url);
                }
            }
        }
    }
}
