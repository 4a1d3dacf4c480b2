package com.meituan.android.train.ripper.block.grabticketinfowrite.infowrite;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.trafficayers.utils.ActivityRouter;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.homecards.ship.ShipCalendarParams;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.grabticket.GrabTicketSeatInfo;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainInfo;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainListResult;
import com.meituan.android.train.request.param.CalendarTip;
import com.meituan.android.train.ripper.dialog.GrabTicketInfoWriteDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Presenter of the grab-ticket form block: turns the form's clicks into whiteboard events and
 * keeps GrabTicketInfoWriteBlock2 in step with the cities, dates, trains and seats picked.
 */
public class GrabTicketInfoWriteController extends ViewPresenter<InfoWriteBlock> {
    // Robust hot-patch redirect; when a patch is loaded, calls are dispatched to it
    public static ChangeQuickRedirect sPatchRedirect;
    /**
     * Station names for which validateInput accepts a depart city the same as the arrival city.
     */
    public static final List<String> SPECIAL_CITY_NAMES;

    static {
        List<String> names = null;
        if (PatchProxy.isSupport(new Object[0], null, sPatchRedirect, true, "1c7b6a630e5aed02bf564208cdb4cfc6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, sPatchRedirect, true, "1c7b6a630e5aed02bf564208cdb4cfc6", new Class[0], Void.TYPE);
        } else {
            names = Arrays.asList("三亚", "海口东");
        }
        SPECIAL_CITY_NAMES = names;
    }

    public GrabTicketInfoWriteController(Context context, GrabTicketInfoWriteBlock2 model) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, model}, this, sPatchRedirect, false, "8438f4605d5d93492aa247b35dd6c8c1", 6917529027641081856L, new Class[]{Context.class, GrabTicketInfoWriteBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, model}, this, sPatchRedirect, false, "8438f4605d5d93492aa247b35dd6c8c1", new Class[]{Context.class, GrabTicketInfoWriteBlock2.class}, Void.TYPE);
            return;
        }
        // The model passed in is the one every handler below reads and writes through
        // view.getModel().
        this.view = new InfoWriteBlock(context);
        this.view.presenter = this;
        this.view.setModel(model);
    }

    /**
     * Once attached, the handlers of the page's results keep the model in step: cities, the
     * exchange, dates, trains, seats, the loaded train list, the switch and the success rate.
     */
    @Override
    public final void onAttach(Block block) {
        super.onAttach(block);
        RipperEventUtils.registerEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_DEPART_CITY_RESULT_RETURN", TrainCity.class, new GrabTicketInfoWriteController$1(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "GrabTicketSuccessRateModel.KEY_REQUEST_TRAIN_SUCCESS_RATE", Object.class, new GrabTicketInfoWriteController$2(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "GrabTicketSuccessRateModel.KEY_REQUEST_TRAIN_SUCCESS_RATE", Object.class, new GrabTicketInfoWriteController$7(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_ARRIVE_CITY_RESULT_RETURN", TrainCity.class, new GrabTicketInfoWriteController$3(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_CLICK_EXCHANGE_CITY_AREA", Object.class, new GrabTicketInfoWriteController$4(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_DEPART_DATE_RESULT_RETURN", String.class, new GrabTicketInfoWriteController$5(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_TRAIN_LIST_DATE_RESULT_RETURN", List.class, new GrabTicketInfoWriteController$6(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_ALTERNATIVE_SEAT_RESULT_RETURN", Object.class, new GrabTicketInfoWriteController$8(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "CoachFrontFragmentKey.KEY_GRAB_TICKET_TRAIN_LIST_DATA_LOADED_SUCCESS", GrabTicketTrainListResult.DataBean.class, new GrabTicketInfoWriteController$9(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_GRAB_TICKET_TRAIN_LIST_DATA_LOADED_FAIL", Object.class, new GrabTicketInfoWriteController$10(this));
    }

    /**
     * Turns the view's clickAction into a whiteboard event or a local action. The action is reset
     * to 0 after every case, so a repeated call with no new click falls to the default branch and
     * does nothing.
     */
    @Override
    public final void onDetach2() {
        CalendarTip calendarTip;
        if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "711a2b7c535cde6ccb2a54fe2811b0e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "711a2b7c535cde6ccb2a54fe2811b0e0", new Class[0], Void.TYPE);
            return;
        }
        switch (this.view.getModel().clickedAction) {
            case 1:
                RipperEventUtils.postEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_CLICK_DEPART_CITY_AREA", this.view.getModel().departCity);
                break;
            case 2:
                RipperEventUtils.postEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_CLICK_ARRIVE_CITY_AREA", (Object) this.view.getModel().arriveCity);
                break;
            case 3:
                RipperEventUtils.postEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_CLICK_EXCHANGE_CITY_AREA", (Object) null);
                break;
            case 4:
                if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "b8bb3689dc757e617741100084ff8e80", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "b8bb3689dc757e617741100084ff8e80", new Class[0], Void.TYPE);
                } else {
                    // With no calendarConfig, the calendar opens with no ranges, no highlight
                    // ranges and no tip.
                    List reserveRange = this.view.getModel().calendarInfo == null ? null : this.view.getModel().calendarInfo.getReserveRange();
                    List buyRange = this.view.getModel().calendarInfo == null ? null : this.view.getModel().calendarInfo.getBuyRange();
                    if (this.view.getModel().calendarInfo == null) {
                        calendarTip = null;
                    } else {
                        calendarTip = this.view.getModel().calendarInfo.getTips();
                    }
                    this.view.getModel().departDate.getTimeInMillis();
                    ShipCalendarParams shipCalendarParams = new ShipCalendarParams();
                    String dates;
                    if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "bb462183a14e85f21f7cca94595e65bc", 4611686018427387904L, new Class[0], String.class)) {
                        dates = (String) PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "bb462183a14e85f21f7cca94595e65bc", new Class[0], String.class);
                    } else {
                        // depart date first, then the alternative dates, separated by ";"
                        StringBuilder sb = new StringBuilder();
                        // departDate must be set before the calendar is opened; it is dereferenced
                        // here without a null check.
                        sb.append(DateUtils.format(this.view.getModel().departDate.getTimeInMillis()));
                        // Null alternatives are skipped. A depart date D with alternatives A1 and
                        // A2 gives "D;A1;A2".
                        if (sb.length() > 0 && !CollectionUtils.isEmpty(this.view.getModel().dateList)) {
                            for (Calendar calendar : this.view.getModel().dateList) {
                                if (calendar != null) {
                                    sb.append(";");
                                    sb.append(DateUtils.format(calendar.getTimeInMillis()));
                                }
                            }
                        }
                        dates = sb.toString();
                    }
                    shipCalendarParams.title = dates;
                    shipCalendarParams.count = this.view.getModel().calendarInfo == null ? 0 : this.view.getModel().calendarInfo.getDays();
                    shipCalendarParams.mode = 1;
                    shipCalendarParams.ranges = buyRange;
                    shipCalendarParams.highlightRanges = reserveRange;
                    shipCalendarParams.tip = calendarTip;
                    shipCalendarParams.selectionMode = this.view.getModel().selectionMode;
                    RipperEventUtils.postEvent(getWhiteBoard(), "TRAIN_OPEN_CALENDAR", shipCalendarParams);
                }
                break;
            case 5:
                // The train list opens only after validation; validateInput shows its own toast
                // when it fails.
                if (validateInput()) {
                    RipperEventUtils.postEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_CLICK_TRAIN_CODE_LIST_AREA", (Object) null);
                }
                break;
            case 6: {
                boolean canShowDialog;
                // Checks run in order: inputs valid, trains chosen, then seats available. Each
                // failure shows exactly one toast and stops there. The third check is only reached
                // with trainCodes non-empty.
                if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "17fa404b333cde37818578a6f7d62092", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    canShowDialog = (Boolean) PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "17fa404b333cde37818578a6f7d62092", new Class[0], Boolean.TYPE);
                } else if (!validateInput()) {
                    canShowDialog = false;
                } else if (CollectionUtils.isEmpty(this.view.getModel().selectedTrains)) {
                    ToastUtils.show((Activity) getContext(), getContext().getString(R.string.trip_train_please_choose_trains));
                    canShowDialog = false;
                } else if (!CollectionUtils.isEmpty(this.view.getModel().selectedTrains) && CollectionUtils.isEmpty(this.view.getModel().seatInfoList)) {
                    ToastUtils.show((Activity) getContext(), getContext().getString(R.string.trip_train_train_is_unbookable_please_select_others));
                    canShowDialog = false;
                } else {
                    canShowDialog = true;
                }
                if (canShowDialog) {
                    showAlternativeSeatDialog();
                }
                break;
            }
            case 8:
                RipperEventUtils.postEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_CLICK_NEXT_BUTTON", (Object) null);
                break;
            default:
                break;
        }
        this.view.getModel().clickedAction = 0;
    }

    /**
     * Builds the picker from a fresh AlternativeSeatProvider and adds it under the tag
     * "AlternativeSeatDialogFragment". getContext() must be a FragmentActivity here.
     */
    private void showAlternativeSeatDialog() {
        if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "f5f2dd3ea66630e351a9f99e293b838d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "f5f2dd3ea66630e351a9f99e293b838d", new Class[0], Void.TYPE);
            return;
        }
        GrabTicketInfoWriteDialogFragment dialogFragment = GrabTicketInfoWriteDialogFragment.newInstance(PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "8bbc0cd49c9dd45820b9f16b39bcdd1b", 4611686018427387904L, new Class[0], GrabTicketInfoWriteDialogFragment.PickerListener.class) ? (GrabTicketInfoWriteDialogFragment.PickerListener) PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "8bbc0cd49c9dd45820b9f16b39bcdd1b", new Class[0], GrabTicketInfoWriteDialogFragment.PickerListener.class) : new AlternativeSeatProvider(), getContext().getString(R.string.trip_train_alternative_seat_notice), "alternative_seat");
        FragmentTransaction transaction = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
        transaction.add(dialogFragment, "AlternativeSeatDialogFragment");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Valid only when both cities are set, they are not the same per isTheSameIgnoreCity, and a
     * depart date is chosen. A depart station listed in SPECIAL_CITY_NAMES may match its arrival.
     * Every failed check shows one toast, and the method returns false.
     */
    private boolean validateInput() {
        boolean valid = false;
        if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "ce9e83a9d0178e13559657b85bb5e84a", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            valid = (Boolean) PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "ce9e83a9d0178e13559657b85bb5e84a", new Class[0], Boolean.TYPE);
        } else if (this.view.getModel().departCity != null && this.view.getModel().arriveCity != null) {
            boolean citiesValid;
            if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "f93e3b2163f84f9961eff397a2218a85", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                citiesValid = (Boolean) PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "f93e3b2163f84f9961eff397a2218a85", new Class[0], Boolean.TYPE);
            } else if (TrainCity.isTheSameIgnoreCity(this.view.getModel().departCity, this.view.getModel().arriveCity)
                    && !SPECIAL_CITY_NAMES.contains(this.view.getModel().departCity.stationName)) {
                ToastUtils.show((Activity) getContext(), getContext().getString(R.string.trip_train_depart_arrive_city_cannot_same));
                citiesValid = false;
            } else {
                citiesValid = true;
            }
            if (citiesValid) {
                if (this.view.getModel().departDate == null) {
                    ToastUtils.show((Activity) getContext(), getContext().getString(R.string.trip_train_please_choose_date));
                } else {
                    valid = true;
                }
            }
        } else {
            ToastUtils.show((Activity) getContext(), getContext().getString(R.string.trip_train_city_is_null));
        }
        return valid;
    }

    public final void requestSuccessRate() {
        if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "d294f1101b2faa5540fe6fa5078916c4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "d294f1101b2faa5540fe6fa5078916c4", new Class[0], Void.TYPE);
        } else if (this.view.getModel().autoRefresh) {
            RipperEventUtils.postEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_GRAB_TICKET_SUCCESS_RATE_REQUEST", (Object) null);
        }
    }

    /**
     * Clears everything derived from the route, dates and train list: trains, trainCodes,
     * seatNames, availableSeats and selectedSeats. It is called whenever dates change or a
     * train-list load succeeds or fails.
     */
    public static void clearSelectedData(GrabTicketInfoWriteController grabTicketInfoWriteBlock) {
        if (PatchProxy.isSupport(new Object[0], grabTicketInfoWriteBlock, sPatchRedirect, false, "93c1b0d43dd2ba2e7180e8c0dbedee62", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], grabTicketInfoWriteBlock, sPatchRedirect, false, "93c1b0d43dd2ba2e7180e8c0dbedee62", new Class[0], Void.TYPE);
            return;
        }
        grabTicketInfoWriteBlock.view.getModel().selectedTrains = null;
        grabTicketInfoWriteBlock.view.getModel().trainInfoList = null;
        // A redirect here can skip only the seat fields, leaving the train fields already cleared.
        if (PatchProxy.isSupport(new Object[0], grabTicketInfoWriteBlock, sPatchRedirect, false, "be4e7934bbfe79aa74a875bdaa157b3e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], grabTicketInfoWriteBlock, sPatchRedirect, false, "be4e7934bbfe79aa74a875bdaa157b3e", new Class[0], Void.TYPE);
        } else {
            grabTicketInfoWriteBlock.view.getModel().seatTypeList = null;
            grabTicketInfoWriteBlock.view.getModel().seatInfoList = null;
            grabTicketInfoWriteBlock.view.getModel().selectedSeatList = null;
        }
    }

    /**
     * Unlike clearSelectedData, this keeps availableSeats and trains, dropping only the chosen
     * seats and their names.
     */
    public static void clearSeatSelections(GrabTicketInfoWriteController grabTicketInfoWriteBlock) {
        if (PatchProxy.isSupport(new Object[0], grabTicketInfoWriteBlock, sPatchRedirect, false, "53e98c5fa3a20436720933daf5b44090", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], grabTicketInfoWriteBlock, sPatchRedirect, false, "53e98c5fa3a20436720933daf5b44090", new Class[0], Void.TYPE);
            return;
        }
        grabTicketInfoWriteBlock.view.getModel().seatTypeList = null;
        grabTicketInfoWriteBlock.view.getModel().selectedSeatList = null;
    }

    /**
     * Sends at most one tracking event per train, with the whole train serialized to JSON. A train
     * with no seats logs train_seat_list_empty. A train with a seat priced exactly 0.0 logs
     * train_seat_price_error. Null trains and null seats are skipped, and an empty or null list
     * sends nothing.
     */
    public static void reportSeatErrors(GrabTicketInfoWriteController grabTicketInfoWriteBlock, List list) {
        if (PatchProxy.isSupport(new Object[]{list}, grabTicketInfoWriteBlock, sPatchRedirect, false, "e5513a0ebdd6d9e1ee85c9b1a2042a60", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, grabTicketInfoWriteBlock, sPatchRedirect, false, "e5513a0ebdd6d9e1ee85c9b1a2042a60", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(list)) {
            Gson gson = new Gson();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                GrabTicketTrainInfo grabTicketTrainInfo = (GrabTicketTrainInfo) list.get(i);
                if (grabTicketTrainInfo != null) {
                    List<GrabTicketSeatInfo> seats = grabTicketTrainInfo.getSeats();
                    if (!CollectionUtils.isEmpty(seats)) {
                        int seatCount = seats.size();
                        int seatIndex = 0;
                        while (true) {
                            if (seatIndex >= seatCount) {
                                break;
                            }
                            GrabTicketSeatInfo grabTicketSeatInfo = seats.get(seatIndex);
                            // Double.compare treats -0.0 as different from 0.0, so only a positive
                            // zero is reported. The break stops at the first zero-priced seat,
                            // keeping one event per train.
                            if (grabTicketSeatInfo != null && Double.compare(grabTicketSeatInfo.getSeatPrice(), 0.0d) == 0) {
                                ActivityRouter.track(GrabTicketInfoWriteController.class, "train", "train_seat_price_error", "/qiangpiao/show/trainMsg", gson.toJson(grabTicketTrainInfo));
                                break;
                            }
                            seatIndex++;
                        }
                    } else {
                        ActivityRouter.track(GrabTicketInfoWriteController.class, "train", "train_seat_list_empty", "/qiangpiao/show/trainMsg", gson.toJson(grabTicketTrainInfo));
                    }
                }
            }
        }
    }

    /**
     * Turns date strings into calendars, always starting at index 0 whatever start is passed, and
     * stopping before min(strArr.length, end). With 5 strings and end 3, indexes 0 to 2 are
     * parsed, giving up to 3 calendars. Null input, or an end of 0 or less, returns null. Entries
     * DateUtils cannot parse are dropped, so the result can be shorter than the range or even
     * empty without being null.
     */
    public static List parseCalendars(GrabTicketInfoWriteController grabTicketInfoWriteBlock, String[] strArr, int start, int end) {
        if (PatchProxy.isSupport(new Object[]{strArr, new Integer(0), new Integer(end)}, grabTicketInfoWriteBlock, sPatchRedirect, false, "af0c986996af5451f8fc26021585a293", 4611686018427387904L, new Class[]{String[].class, Integer.TYPE, Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{strArr, new Integer(0), new Integer(end)}, grabTicketInfoWriteBlock, sPatchRedirect, false, "af0c986996af5451f8fc26021585a293", new Class[]{String[].class, Integer.TYPE, Integer.TYPE}, List.class);
        } else if (strArr == null) {
            return null;
        } else {
            int min = Math.min(strArr.length, end);
            int max = Math.max(0, 0);
            if (max >= min) {
                return null;
            }
            List calendars = new ArrayList<>();
            for (int index = max; index < min; index++) {
                Calendar parsed = DateUtils.parse(strArr[index]);
                if (parsed != null) {
                    calendars.add(parsed);
                }
            }
            return calendars;
        }
    }

    /**
     * Reports whether a date list differs from the model. The array holds the alternative dates
     * followed by the depart date. For {A1, A2, D}, D is checked against departDate, and A1 and A2
     * against alternativeDates by position.
     */
    public static boolean isDateChanged(GrabTicketInfoWriteController grabTicketInfoWriteBlock, String[] strArr) {
        if (PatchProxy.isSupport(new Object[]{strArr}, grabTicketInfoWriteBlock, sPatchRedirect, false, "de93f153621ac342875cf677b8aba55a", 4611686018427387904L, new Class[]{String[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{strArr}, grabTicketInfoWriteBlock, sPatchRedirect, false, "de93f153621ac342875cf677b8aba55a", new Class[]{String[].class}, Boolean.TYPE)).booleanValue();
        } else if (strArr == null || strArr.length == 0) {
            return false;
        } else {
            // the last entry is the depart date, the ones before it are the alternative dates
            Calendar parsed = DateUtils.parse(strArr[strArr.length - 1]);
            // An unparsable depart entry, or no depart date in the model, counts as unchanged even
            // when the alternatives differ.
            if (parsed == null || grabTicketInfoWriteBlock.view.getModel().departDate == null) {
                return false;
            }
            boolean departDateChanged = grabTicketInfoWriteBlock.view.getModel().departDate.compareTo(parsed) != 0;
            // A different count of alternatives means changed, without parsing any of them. A null
            // alternativeDates counts as zero, so a one-element array only compares the depart
            // date.
            if ((grabTicketInfoWriteBlock.view.getModel().dateList == null ? 0 : grabTicketInfoWriteBlock.view.getModel().dateList.size()) != strArr.length - 1) {
                return true;
            }
            for (int i = 0; i < strArr.length - 1; i++) {
                Calendar alternative = DateUtils.parse(strArr[i]);
                Calendar calendar = grabTicketInfoWriteBlock.view.getModel().dateList.get(i);
                // An index where either side is null, or the string does not parse, is treated as
                // equal rather than changed.
                if (!(alternative == null || calendar == null || alternative.compareTo(calendar) == 0)) {
                    return true;
                }
            }
            return departDateChanged;
        }
    }

    /**
     * Rebuilds trainCodes from trains in the same order and returns true. Null or empty trains
     * leave trainCodes null and return false.
     */
    public static boolean buildTrainCodes(GrabTicketInfoWriteController grabTicketInfoWriteBlock) {
        if (PatchProxy.isSupport(new Object[0], grabTicketInfoWriteBlock, sPatchRedirect, false, "c5a4edac19220146c3defa66d80a5e0c", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], grabTicketInfoWriteBlock, sPatchRedirect, false, "c5a4edac19220146c3defa66d80a5e0c", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (CollectionUtils.isEmpty(grabTicketInfoWriteBlock.view.getModel().trainInfoList)) {
            grabTicketInfoWriteBlock.view.getModel().selectedTrains = null;
            return false;
        } else {
            grabTicketInfoWriteBlock.view.getModel().selectedTrains = new ArrayList<>();
            int size = grabTicketInfoWriteBlock.view.getModel().trainInfoList.size();
            for (int i = 0; i < size; i++) {
                grabTicketInfoWriteBlock.view.getModel().selectedTrains.add(grabTicketInfoWriteBlock.view.getModel().trainInfoList.get(i).getTrainCode());
            }
            return true;
        }
    }

    public static void openAlternativeSeatDialog(GrabTicketInfoWriteController grabTicketInfoWriteBlock) {
        grabTicketInfoWriteBlock.showAlternativeSeatDialog();
    }

    /**
     * Rebuilds seatNames from selectedSeats in the same order. Null or empty selectedSeats leave
     * seatNames null and return false.
     */
    public static boolean buildSeatNames(GrabTicketInfoWriteController grabTicketInfoWriteBlock) {
        if (PatchProxy.isSupport(new Object[0], grabTicketInfoWriteBlock, sPatchRedirect, false, "8dbb5cedd33f7c39d355b66e33c20e64", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], grabTicketInfoWriteBlock, sPatchRedirect, false, "8dbb5cedd33f7c39d355b66e33c20e64", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (CollectionUtils.isEmpty(grabTicketInfoWriteBlock.view.getModel().selectedSeatList)) {
            grabTicketInfoWriteBlock.view.getModel().seatTypeList = null;
            return false;
        } else {
            grabTicketInfoWriteBlock.view.getModel().seatTypeList = new ArrayList<>();
            int size = grabTicketInfoWriteBlock.view.getModel().selectedSeatList.size();
            for (int i = 0; i < size; i++) {
                grabTicketInfoWriteBlock.view.getModel().seatTypeList.add(grabTicketInfoWriteBlock.view.getModel().selectedSeatList.get(i).getSeatTypeName());
            }
            return true;
        }
    }

    /**
     * Returns the context field directly, while the two accessors below return getContext().
     */
    public static Context getHostContext(GrabTicketInfoWriteController grabTicketInfoWriteBlock) {
        return grabTicketInfoWriteBlock.context;
    }

    public static Context getActivityContext(GrabTicketInfoWriteController grabTicketInfoWriteBlock) {
        return grabTicketInfoWriteBlock.getContext();
    }

    public static Context getBlockContext(GrabTicketInfoWriteController grabTicketInfoWriteBlock) {
        return grabTicketInfoWriteBlock.getContext();
    }

    /**
     * Feeds the alternative-seat picker from the model and writes the picked seats back. It reads
     * availableSeats and selectedSeats on every call rather than keeping copies.
     */
    final class AlternativeSeatProvider implements GrabTicketInfoWriteDialogFragment.PickerListener {
        public static ChangeQuickRedirect sPatchRedirect;

        public AlternativeSeatProvider() {
            if (PatchProxy.isSupport(new Object[]{GrabTicketInfoWriteController.this}, this, sPatchRedirect, false, "b683a0a446cca75ebde81ec0de88fcb2", 6917529027641081856L, new Class[]{GrabTicketInfoWriteController.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{GrabTicketInfoWriteController.this}, this, sPatchRedirect, false, "b683a0a446cca75ebde81ec0de88fcb2", new Class[]{GrabTicketInfoWriteController.class}, Void.TYPE);
            }
        }

        @Override
        public final List<GrabTicketInfoWriteDialogFragment.PickerItem> getItems() {
            if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "143e97230cead44e9799bfbedf639752", 4611686018427387904L, new Class[0], List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "143e97230cead44e9799bfbedf639752", new Class[0], List.class);
            } else if (CollectionUtils.isEmpty(GrabTicketInfoWriteController.this.view.getModel().seatInfoList)) {
                return null;
            } else {
                List<GrabTicketInfoWriteDialogFragment.PickerItem> items = new ArrayList<>();
                // Only used to skip the scan when nothing is selected yet.
                int selectedCount = CollectionUtils.isEmpty(GrabTicketInfoWriteController.this.view.getModel().selectedSeatList) ? 0 : GrabTicketInfoWriteController.this.view.getModel().selectedSeatList.size();
                int size = GrabTicketInfoWriteController.this.view.getModel().seatInfoList.size();
                for (int i = 0; i < size; i++) {
                    GrabTicketSeatInfo grabTicketSeatInfo = GrabTicketInfoWriteController.this.view.getModel().seatInfoList.get(i);
                    // A seat with an empty type name gets no picker item.
                    if (!TextUtils.isEmpty(grabTicketSeatInfo.getSeatTypeName())) {
                        // 1 when a seat of the same type is already selected, else 0
                        int selected = 0;
                        if (selectedCount != 0) {
                            Iterator<GrabTicketSeatInfo> iterator = GrabTicketInfoWriteController.this.view.getModel().selectedSeatList.iterator();
                            while (iterator.hasNext()) {
                                // Seats are matched by type name, so any selected seat of the same
                                // type marks this item, even if it is a different object.
                                if (TextUtils.equals(grabTicketSeatInfo.getSeatTypeName(), iterator.next().getSeatTypeName())) {
                                    selected = 1;
                                    break;
                                }
                            }
                        }
                        items.add(new GrabTicketInfoWriteDialogFragment.PickerItem(grabTicketSeatInfo.getSeatTypeName(), String.format(GrabTicketInfoWriteController.getHostContext(GrabTicketInfoWriteController.this).getString(R.string.trip_train_seat_price), PriceUtils.format("" + grabTicketSeatInfo.getSeatPrice())), ContextCompat.getColor(GrabTicketInfoWriteController.getActivityContext(GrabTicketInfoWriteController.this), R.color.trip_train_black1), ContextCompat.getColor(GrabTicketInfoWriteController.getBlockContext(GrabTicketInfoWriteController.this), R.color.trip_train_orange_text_color), selected));
                    }
                }
                return items;
            }
        }

        @Override
        public final void onSelectionChanged(List<Integer> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, sPatchRedirect, false, "ab6afec0ffb76e22915c5f8ecb827ca6", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, sPatchRedirect, false, "ab6afec0ffb76e22915c5f8ecb827ca6", new Class[]{List.class}, Void.TYPE);
            } else if (CollectionUtils.isEmpty(list) || CollectionUtils.isEmpty(GrabTicketInfoWriteController.this.view.getModel().seatInfoList)) {
                GrabTicketInfoWriteController.this.view.getModel().selectedSeatList = null;
                // An empty pick, or no seats to pick from, posts null, which clears the selection
                // through the seat result handler.
                RipperEventUtils.postEvent(GrabTicketInfoWriteController.this.getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_ALTERNATIVE_SEAT_RESULT_RETURN", GrabTicketInfoWriteController.this.view.getModel().selectedSeatList);
            } else {
                // The picker lists only seats with a type name, so its indexes count those seats.
                List<GrabTicketSeatInfo> shownSeats = new ArrayList<>();
                for (GrabTicketSeatInfo seat : GrabTicketInfoWriteController.this.view.getModel().seatInfoList) {
                    if (!TextUtils.isEmpty(seat.getSeatTypeName())) {
                        shownSeats.add(seat);
                    }
                }
                int size = shownSeats.size();
                List<GrabTicketSeatInfo> selectedSeats = new ArrayList<>();
                int selectionCount = list.size();
                for (int i = 0; i < selectionCount; i++) {
                    int intValue = list.get(i).intValue();
                    // Indexes at or past the shown seats' count are dropped. With 3 seats and
                    // picks {0, 2, 5}, seats 0 and 2 are kept.
                    if (intValue < size) {
                        selectedSeats.add(shownSeats.get(intValue));
                    }
                }
                GrabTicketInfoWriteController.this.view.getModel().selectedSeatList = selectedSeats;
                RipperEventUtils.postEvent(GrabTicketInfoWriteController.this.getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_ALTERNATIVE_SEAT_RESULT_RETURN", GrabTicketInfoWriteController.this.view.getModel().selectedSeatList);
            }
        }
    }
}
