/*
 * Keeps the grab-ticket form's model in step with what the user picks and with what the page
 * reports back. The constructor builds an InfoWriteBlock view around a GrabTicketInfoWriteBlock2
 * model. onAttach registers ten Action1 handlers on whiteboard keys, and each handler edits that
 * shared model through view.getModel() and sets pendingRenderFlag to a number for the kind of
 * change. onDetach2 reads the model's clickedAction, turns it into an outgoing whiteboard event, a
 * calendar request or the seat picker dialog, and then resets it to 0. The static helpers clear,
 * rebuild or check model lists for the handlers, and most methods first offer their call to
 * PatchProxy.
 */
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
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.homecards.ship.ShipCalendarParams;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.grabticket.GrabTicketSeatInfo;
import com.meituan.android.train.request.bean.grabticket.GrabTicketSuccessRateInfos;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainInfo;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainListResult;
import com.meituan.android.train.request.param.CalendarTip;
import com.meituan.android.train.ripper.dialog.GrabTicketInfoWriteDialogFragment;
import com.meituan.android.train.ripper.filter.GrabTicketFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

/**
 * Presenter of the grab-ticket form block: turns the form's clicks into whiteboard events and
 * keeps GrabTicketInfoWriteBlock2 in step with the cities, dates, trains and seats picked.
 */
public class GrabTicketInfoWriteController extends ViewPresenter<InfoWriteBlock> {
    // Robust hot-patch redirect; when a patch is loaded, calls are dispatched to it
    public static ChangeQuickRedirect sPatchRedirect;
    /**
     * Station names for which validateInput lets the depart and arrive cities match. The static
     * initializer below assigns it once.
     */
    public static final List<String> SPECIAL_CITY_NAMES;

    static {
        List<String> names = null;
        // When the patch proxy takes over the initializer, names stays null and so does
        // SPECIAL_CITY_NAMES. Only the else branch fills it with the two listed station names.
        if (PatchProxy.isSupport(new Object[0], null, sPatchRedirect, true, "1c7b6a630e5aed02bf564208cdb4cfc6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, sPatchRedirect, true, "1c7b6a630e5aed02bf564208cdb4cfc6", new Class[0], Void.TYPE);
        } else {
            // Arrays.asList returns a fixed-size list, so adding or removing names at run time
            // throws UnsupportedOperationException.
            names = Arrays.asList("三亚", "海口东");
        }
        SPECIAL_CITY_NAMES = names;
    }

    /**
     * Builds the view and links it both ways. The view gets this presenter and the model, and
     * every handler below later reads and edits that model through view.getModel(). When the patch
     * proxy handles the call, no view is created here.
     */
    public GrabTicketInfoWriteController(Context context, GrabTicketInfoWriteBlock2 model) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, model}, this, sPatchRedirect, false, "8438f4605d5d93492aa247b35dd6c8c1", 6917529027641081856L, new Class[]{Context.class, GrabTicketInfoWriteBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, model}, this, sPatchRedirect, false, "8438f4605d5d93492aa247b35dd6c8c1", new Class[]{Context.class, GrabTicketInfoWriteBlock2.class}, Void.TYPE);
            return;
        }
        // The view is created with the same context passed to the superclass, so the getContext()
        // casts to Activity and FragmentActivity further down depend on that context.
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
        // Each key gets its own handler object that holds this controller. The payload class
        // passed beside the key is the type the handler's call method receives.
        super.onAttach(block);
        RipperEventUtils.registerEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_DEPART_CITY_RESULT_RETURN", TrainCity.class, new DepartCityAction(this));
        // SuccessRateResultAction and SuccessRateRequestAction are both registered for this same
        // key with Object payloads. The first changes the model only for a
        // GrabTicketSuccessRateInfos payload; the second calls requestSuccessRate.
        RipperEventUtils.registerEvent(getWhiteBoard(), "GrabTicketSuccessRateModel.KEY_REQUEST_TRAIN_SUCCESS_RATE", Object.class, new SuccessRateResultAction(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "GrabTicketSuccessRateModel.KEY_REQUEST_TRAIN_SUCCESS_RATE", Object.class, new SuccessRateRequestAction(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_ARRIVE_CITY_RESULT_RETURN", TrainCity.class, new ArriveCityAction(this));
        // onDetach2 also posts this exchange key, for clickedAction 3, with a null payload that
        // ExchangeCityAction never reads.
        RipperEventUtils.registerEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_CLICK_EXCHANGE_CITY_AREA", Object.class, new ExchangeCityAction(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_DEPART_DATE_RESULT_RETURN", String.class, new DepartDateAction(this));
        // The chosen trains arrive as a raw List, and ChosenTrainsAction treats its elements as
        // GrabTicketTrainInfo.
        RipperEventUtils.registerEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_TRAIN_LIST_DATE_RESULT_RETURN", List.class, new ChosenTrainsAction(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_ALTERNATIVE_SEAT_RESULT_RETURN", Object.class, new AlternativeSeatAction(this));
        // Loaded and failed train lists use keys with different prefixes, but both handlers end by
        // setting pendingRenderFlag to 8.
        RipperEventUtils.registerEvent(getWhiteBoard(), "CoachFrontFragmentKey.KEY_GRAB_TICKET_TRAIN_LIST_DATA_LOADED_SUCCESS", GrabTicketTrainListResult.DataBean.class, new TrainListLoadedAction(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_GRAB_TICKET_TRAIN_LIST_DATA_LOADED_FAIL", Object.class, new TrainListLoadFailAction(this));
    }

    /**
     * Runs the action the view stored in clickedAction. Codes 1 and 2 post the current depart or
     * arrive city, 3 posts the exchange, 4 opens the calendar, 5 opens the train list after
     * validation, 6 opens the seat dialog after validation, and 8 posts the next button. Code 7
     * and any other value do nothing. At the end the code is reset to 0, so a second call does not
     * repeat the action.
     */
    @Override
    public final void onDetach2() {
        CalendarTip calendarTip;
        if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "711a2b7c535cde6ccb2a54fe2811b0e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "711a2b7c535cde6ccb2a54fe2811b0e0", new Class[0], Void.TYPE);
            return;
        }
        switch (this.view.getModel().clickedAction) {
            // Cases 1 and 2 post the model's current city as the payload, which is null if none
            // has been chosen yet.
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
                    // All calendar inputs come from calendarInfo. When it is null, both ranges and
                    // the tip stay null and count becomes 0.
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
                        sb.append(DateUtils.format(this.view.getModel().departDate.getTimeInMillis()));
                        // Title example: depart date D with dateList [A, null, B] gives
                        // format(D);format(A);format(B), because null entries are skipped.
                        // Alternative dates are appended only when the formatted depart date is
                        // not empty.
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
                    // count comes from calendarInfo.getDays(), or is 0 without calendarInfo. mode
                    // is fixed at 1 in this branch, and selectionMode is copied from the model.
                    shipCalendarParams.count = this.view.getModel().calendarInfo == null ? 0 : this.view.getModel().calendarInfo.getDays();
                    shipCalendarParams.mode = 1;
                    // buyRange becomes the params' ranges and reserveRange its highlightRanges.
                    shipCalendarParams.ranges = buyRange;
                    shipCalendarParams.highlightRanges = reserveRange;
                    shipCalendarParams.tip = calendarTip;
                    shipCalendarParams.selectionMode = this.view.getModel().selectionMode;
                    // The params object is posted whole, and this class keeps no reference to it
                    // afterwards.
                    RipperEventUtils.postEvent(getWhiteBoard(), "TRAIN_OPEN_CALENDAR", shipCalendarParams);
                }
                break;
            // The train-code list is posted only after validateInput passes. When validation
            // fails, validateInput has already shown its toast.
            case 5:
                if (validateInput()) {
                    RipperEventUtils.postEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_CLICK_TRAIN_CODE_LIST_AREA", (Object) null);
                }
                break;
            // The checks run in order and stop at the first failure, which shows one toast. Form
            // input comes first, then at least one chosen train, then a non-empty seat list for
            // those trains.
            case 6: {
                boolean canShowDialog;
                if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "17fa404b333cde37818578a6f7d62092", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    canShowDialog = (Boolean) PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "17fa404b333cde37818578a6f7d62092", new Class[0], Boolean.TYPE);
                } else if (!validateInput()) {
                    canShowDialog = false;
                } else if (CollectionUtils.isEmpty(this.view.getModel().selectedTrains)) {
                    // The casts to Activity here and in validateInput require getContext() to be
                    // an Activity.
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
            // Case 8 posts the next-button event without any check in this class.
            case 8:
                RipperEventUtils.postEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_CLICK_NEXT_BUTTON", (Object) null);
                break;
            default:
                break;
        }
        this.view.getModel().clickedAction = 0;
    }

    /**
     * Opens the seat picker as a dialog fragment whose PickerListener is a new
     * AlternativeSeatProvider. The dialog therefore reads its rows from seatInfoList and sends
     * picks back into selectedSeatList.
     */
    private void showAlternativeSeatDialog() {
        if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "f5f2dd3ea66630e351a9f99e293b838d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "f5f2dd3ea66630e351a9f99e293b838d", new Class[0], Void.TYPE);
            return;
        }
        // The newInstance call also receives the alternative-seat notice string and the key
        // "alternative_seat".
        GrabTicketInfoWriteDialogFragment dialogFragment = GrabTicketInfoWriteDialogFragment.newInstance(PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "8bbc0cd49c9dd45820b9f16b39bcdd1b", 4611686018427387904L, new Class[0], GrabTicketInfoWriteDialogFragment.PickerListener.class) ? (GrabTicketInfoWriteDialogFragment.PickerListener) PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "8bbc0cd49c9dd45820b9f16b39bcdd1b", new Class[0], GrabTicketInfoWriteDialogFragment.PickerListener.class) : new AlternativeSeatProvider(), getContext().getString(R.string.trip_train_alternative_seat_notice), "alternative_seat");
        // This cast requires getContext() to be a FragmentActivity. The fragment is added under
        // the tag AlternativeSeatDialogFragment.
        FragmentTransaction transaction = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
        transaction.add(dialogFragment, "AlternativeSeatDialogFragment");
        // commitAllowingStateLoss allows the dialog to be added even after the activity has saved
        // its state, at the cost of losing it if the activity is later restored from that state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Checks the form in three steps and returns true only when all pass. Both cities must be set;
     * the cities must not be the same by TrainCity.isTheSameIgnoreCity, unless the depart station
     * name is in SPECIAL_CITY_NAMES; and a depart date must be set. The first failing step shows
     * its own toast, and later steps do not run.
     */
    private boolean validateInput() {
        boolean valid = false;
        if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "ce9e83a9d0178e13559657b85bb5e84a", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            valid = (Boolean) PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "ce9e83a9d0178e13559657b85bb5e84a", new Class[0], Boolean.TYPE);
        } else if (this.view.getModel().departCity != null && this.view.getModel().arriveCity != null) {
            boolean citiesValid;
            // Equal cities pass only when the depart station's name is in SPECIAL_CITY_NAMES. The
            // arrive station's name is not checked against the list.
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
                // The date is checked only after both city checks pass, so a form missing both a
                // city and a date shows just the city message.
                if (this.view.getModel().departDate == null) {
                    ToastUtils.show((Activity) getContext(), getContext().getString(R.string.trip_train_please_choose_date));
                } else {
                    valid = true;
                }
            }
        } else {
            // A missing depart city and a missing arrive city share one message.
            ToastUtils.show((Activity) getContext(), getContext().getString(R.string.trip_train_city_is_null));
        }
        return valid;
    }

    /**
     * Posts a request for a new success rate only when autoRefresh is set. SuccessRateResultAction
     * copies that flag from the last response's needRetry, so a response with needRetry false
     * stops later requests until another response sets it again.
     */
    public final void requestSuccessRate() {
        if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "d294f1101b2faa5540fe6fa5078916c4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "d294f1101b2faa5540fe6fa5078916c4", new Class[0], Void.TYPE);
        } else if (this.view.getModel().autoRefresh) {
            RipperEventUtils.postEvent(getWhiteBoard(), "GrabTicketInfoWriteKey.KEY_GRAB_TICKET_SUCCESS_RATE_REQUEST", (Object) null);
        }
    }

    /**
     * Drops everything that depends on the route or the date: chosen train codes, train infos,
     * seat info and both seat selections. Cities, dates and filterText are left alone; the city,
     * date and exchange handlers each clear filterText right after calling this.
     */
    public static void clearSelectedData(GrabTicketInfoWriteController grabTicketInfoWriteBlock) {
        if (PatchProxy.isSupport(new Object[0], grabTicketInfoWriteBlock, sPatchRedirect, false, "93c1b0d43dd2ba2e7180e8c0dbedee62", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], grabTicketInfoWriteBlock, sPatchRedirect, false, "93c1b0d43dd2ba2e7180e8c0dbedee62", new Class[0], Void.TYPE);
            return;
        }
        grabTicketInfoWriteBlock.view.getModel().selectedTrains = null;
        grabTicketInfoWriteBlock.view.getModel().trainInfoList = null;
        // The seat part is offered to the patch proxy on its own, so a patch can replace just the
        // seat clearing while the train fields above are still nulled.
        if (PatchProxy.isSupport(new Object[0], grabTicketInfoWriteBlock, sPatchRedirect, false, "be4e7934bbfe79aa74a875bdaa157b3e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], grabTicketInfoWriteBlock, sPatchRedirect, false, "be4e7934bbfe79aa74a875bdaa157b3e", new Class[0], Void.TYPE);
        } else {
            grabTicketInfoWriteBlock.view.getModel().seatTypeList = null;
            grabTicketInfoWriteBlock.view.getModel().seatInfoList = null;
            grabTicketInfoWriteBlock.view.getModel().selectedSeatList = null;
        }
    }

    /**
     * Clears only the seat choices, seatTypeList and selectedSeatList. It keeps seatInfoList, so
     * the picker can still list the available seats.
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
     * Sends a tracking event for each non-null train whose seat list is empty, or that has a seat
     * priced at exactly 0.0. A train is reported at most once, at its first zero-priced seat; for
     * example, seat prices [120.5, 0.0, 0.0] give one report. The list must hold
     * GrabTicketTrainInfo, because each element is cast.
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
                            // Double.compare treats -0.0 as less than 0.0, so only a positive zero
                            // counts, and NaN never matches.
                            if (grabTicketSeatInfo != null && Double.compare(grabTicketSeatInfo.getSeatPrice(), 0.0d) == 0) {
                                // The whole train, serialized by one shared Gson instance, is sent
                                // as the event payload.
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
     * Parses entries from index 0 up to min(strArr.length, end) and drops entries that cannot be
     * parsed. For 3 entries and end 2, indexes 0 and 1 are parsed. It returns null for a null
     * array or an empty range such as end 0, so a one-date string leaves dateList null.
     */
    public static List parseCalendars(GrabTicketInfoWriteController grabTicketInfoWriteBlock, String[] strArr, int start, int end) {
        if (PatchProxy.isSupport(new Object[]{strArr, new Integer(0), new Integer(end)}, grabTicketInfoWriteBlock, sPatchRedirect, false, "af0c986996af5451f8fc26021585a293", 4611686018427387904L, new Class[]{String[].class, Integer.TYPE, Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{strArr, new Integer(0), new Integer(end)}, grabTicketInfoWriteBlock, sPatchRedirect, false, "af0c986996af5451f8fc26021585a293", new Class[]{String[].class, Integer.TYPE, Integer.TYPE}, List.class);
        } else if (strArr == null) {
            return null;
        } else {
            int min = Math.min(strArr.length, end);
            int max = Math.max(0, 0);
            // An empty range returns null rather than an empty list, so callers must treat null as
            // "no dates".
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
     * Reports whether the ';'-split dates differ from the model. It returns false for a null or
     * empty array, an unparsable last entry, or no depart date in the model. It returns true when
     * the number of earlier entries differs from dateList's size, or when a parsed earlier entry
     * differs from the dateList entry at the same index. Otherwise it returns whether the depart
     * date differs.
     */
    public static boolean isDateChanged(GrabTicketInfoWriteController grabTicketInfoWriteBlock, String[] strArr) {
        if (PatchProxy.isSupport(new Object[]{strArr}, grabTicketInfoWriteBlock, sPatchRedirect, false, "de93f153621ac342875cf677b8aba55a", 4611686018427387904L, new Class[]{String[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{strArr}, grabTicketInfoWriteBlock, sPatchRedirect, false, "de93f153621ac342875cf677b8aba55a", new Class[]{String[].class}, Boolean.TYPE)).booleanValue();
        } else if (strArr == null || strArr.length == 0) {
            return false;
        } else {
            // the last entry is the depart date, the ones before it are the alternative dates
            Calendar parsed = DateUtils.parse(strArr[strArr.length - 1]);
            if (parsed == null || grabTicketInfoWriteBlock.view.getModel().departDate == null) {
                return false;
            }
            // The depart-date result is computed first but returned last, so any difference in the
            // alternative dates wins over it.
            boolean departDateChanged = grabTicketInfoWriteBlock.view.getModel().departDate.compareTo(parsed) != 0;
            // With dateList [A] and input A;E, the sizes are 1 and 1 and A matches, so the result
            // is whether E differs from the depart date. With input E alone, the sizes 1 and 0
            // differ and true is returned. A null dateList counts as size 0.
            if ((grabTicketInfoWriteBlock.view.getModel().dateList == null ? 0 : grabTicketInfoWriteBlock.view.getModel().dateList.size()) != strArr.length - 1) {
                return true;
            }
            for (int i = 0; i < strArr.length - 1; i++) {
                Calendar alternative = DateUtils.parse(strArr[i]);
                Calendar calendar = grabTicketInfoWriteBlock.view.getModel().dateList.get(i);
                // A null on either side counts as unchanged for that index. Calendar.compareTo
                // compares the two instants in milliseconds.
                if (!(alternative == null || calendar == null || alternative.compareTo(calendar) == 0)) {
                    return true;
                }
            }
            return departDateChanged;
        }
    }

    /**
     * Rebuilds selectedTrains from trainInfoList's codes in list order, replacing the old list.
     * With no train infos it sets selectedTrains to null and returns false, which
     * ChosenTrainsAction uses to clear filterText.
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

    /**
     * Static route to showAlternativeSeatDialog, used by ChosenTrainsAction after it fills
     * seatInfoList.
     */
    public static void openAlternativeSeatDialog(GrabTicketInfoWriteController grabTicketInfoWriteBlock) {
        grabTicketInfoWriteBlock.showAlternativeSeatDialog();
    }

    /**
     * Rebuilds seatTypeList from the type names of selectedSeatList, in order, so both lists have
     * the same length. It returns false and nulls seatTypeList when nothing is selected.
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
     * Returns the context field directly, while the next two helpers return getContext(). getItems
     * reads the price template through this helper and both colors through the other two.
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
     * Backs the seat picker dialog: getItems turns seatInfoList into rows, and onSelectionChanged
     * maps the chosen row indexes back to seats. Both skip seats with an empty type name, so a row
     * index equals the position among named seats. Changing one filter without the other shifts
     * every pick.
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
                int selectedCount = CollectionUtils.isEmpty(GrabTicketInfoWriteController.this.view.getModel().selectedSeatList) ? 0 : GrabTicketInfoWriteController.this.view.getModel().selectedSeatList.size();
                int size = GrabTicketInfoWriteController.this.view.getModel().seatInfoList.size();
                for (int i = 0; i < size; i++) {
                    GrabTicketSeatInfo grabTicketSeatInfo = GrabTicketInfoWriteController.this.view.getModel().seatInfoList.get(i);
                    // This empty-name test must stay the same as the one in onSelectionChanged, or
                    // row indexes and seats stop lining up.
                    if (!TextUtils.isEmpty(grabTicketSeatInfo.getSeatTypeName())) {
                        // 1 when a seat of the same type is already selected, else 0
                        int selected = 0;
                        // A row is marked 1 when any selected seat has the same type name, so
                        // matching is by name, not by object. For seats typed A, empty and B with
                        // B selected, two rows come back and only the second is marked.
                        if (selectedCount != 0) {
                            Iterator<GrabTicketSeatInfo> iterator = GrabTicketInfoWriteController.this.view.getModel().selectedSeatList.iterator();
                            while (iterator.hasNext()) {
                                if (TextUtils.equals(grabTicketSeatInfo.getSeatTypeName(), iterator.next().getSeatTypeName())) {
                                    selected = 1;
                                    break;
                                }
                            }
                        }
                        // Each row holds the type name, the price put into the
                        // trip_train_seat_price template, the black and orange text colors, and
                        // the selected flag. The price is turned into text with Java's default
                        // double form, so 120.5 becomes "120.5" before PriceUtils.format.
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

    /**
     * Handles a depart city chosen elsewhere. A city equal to the current one by
     * TrainCity.isTheSameIgnoreCity changes nothing, so the chosen trains and seats are kept.
     */
    public static final class DepartCityAction implements Action1<TrainCity> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final GrabTicketInfoWriteController controller;

        public DepartCityAction(GrabTicketInfoWriteController grabTicketInfoWriteController) {
            this.controller = grabTicketInfoWriteController;
        }

        @Override
        public final void call(TrainCity trainCity) {
            TrainCity trainCity2 = trainCity;
            if (PatchProxy.isSupport(new Object[]{trainCity2}, this, changeQuickRedirect, false, "dc8ca146245ae8b122946f9dfe4b1bbc", 4611686018427387904L, new Class[]{TrainCity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{trainCity2}, this, changeQuickRedirect, false, "dc8ca146245ae8b122946f9dfe4b1bbc", new Class[]{TrainCity.class}, Void.TYPE);
            } else if (!TrainCity.isTheSameIgnoreCity(this.controller.view.getModel().departCity, trainCity2)) {
                this.controller.view.getModel().departCity = trainCity2;
                // A new origin makes earlier selections stale, so they are cleared and the filter text
                // emptied. pendingRenderFlag 1 marks the depart city as the last change.
                GrabTicketInfoWriteController.clearSelectedData(this.controller);
                this.controller.view.getModel().filterText = "";
                this.controller.view.getModel().pendingRenderFlag = 1;
            }
        }
    }

    /**
     * Applies a success-rate response. Only a GrabTicketSuccessRateInfos with status 0, non-null
     * data and a non-empty successRate changes the model; any other payload still sets
     * pendingRenderFlag to 9.
     */
    public static final class SuccessRateResultAction implements Action1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final GrabTicketInfoWriteController controller;

        public SuccessRateResultAction(GrabTicketInfoWriteController grabTicketInfoWriteController) {
            this.controller = grabTicketInfoWriteController;
        }

        @Override
        public final void call(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2e8764833044016f7d3b343f7fd8562c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2e8764833044016f7d3b343f7fd8562c", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            if ((obj instanceof GrabTicketSuccessRateInfos) && obj != null) {
                GrabTicketSuccessRateInfos grabTicketSuccessRateInfos = (GrabTicketSuccessRateInfos) obj;
                if (grabTicketSuccessRateInfos.status == 0 && grabTicketSuccessRateInfos.data != null && !TextUtils.isEmpty(grabTicketSuccessRateInfos.data.successRate)) {
                    this.controller.view.getModel().filterText = grabTicketSuccessRateInfos.data.successRate;
                    // needRetry decides whether the next requestSuccessRate call posts anything.
                    this.controller.view.getModel().autoRefresh = grabTicketSuccessRateInfos.data.needRetry;
                    // Only a non-empty default text that differs from the current errorMessage
                    // replaces it.
                    if (!TextUtils.isEmpty(grabTicketSuccessRateInfos.data.defaultDisplayText) && !this.controller.view.getModel().errorMessage.equals(grabTicketSuccessRateInfos.data.defaultDisplayText)) {
                        this.controller.view.getModel().errorMessage = grabTicketSuccessRateInfos.data.defaultDisplayText;
                    }
                }
            }
            this.controller.view.getModel().pendingRenderFlag = 9;
        }
    }

    public static final class ArriveCityAction implements Action1<TrainCity> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final GrabTicketInfoWriteController controller;

        public ArriveCityAction(GrabTicketInfoWriteController grabTicketInfoWriteController) {
            this.controller = grabTicketInfoWriteController;
        }

        @Override
        public final void call(TrainCity trainCity) {
            TrainCity trainCity2 = trainCity;
            if (PatchProxy.isSupport(new Object[]{trainCity2}, this, changeQuickRedirect, false, "fd144c5bf523cb5822738f5e4df790be", 4611686018427387904L, new Class[]{TrainCity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{trainCity2}, this, changeQuickRedirect, false, "fd144c5bf523cb5822738f5e4df790be", new Class[]{TrainCity.class}, Void.TYPE);
            } else if (!TrainCity.isTheSameIgnoreCity(this.controller.view.getModel().arriveCity, trainCity2)) {
                this.controller.view.getModel().arriveCity = trainCity2;
                // A new destination clears selections and the filter text. pendingRenderFlag 2 marks the
                // arrive city as the last change.
                GrabTicketInfoWriteController.clearSelectedData(this.controller);
                this.controller.view.getModel().filterText = "";
                this.controller.view.getModel().pendingRenderFlag = 2;
            }
        }
    }

    /**
     * Handles the exchange key, whose payload is not read.
     */
    public static final class ExchangeCityAction implements Action1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final GrabTicketInfoWriteController controller;

        public ExchangeCityAction(GrabTicketInfoWriteController grabTicketInfoWriteController) {
            this.controller = grabTicketInfoWriteController;
        }

        @Override
        public final void call(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a1875bd435e5d83e84e56ad44615ec05", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a1875bd435e5d83e84e56ad44615ec05", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            // Only the dependent data is cleared. This handler does not touch the city fields
            // themselves, and pendingRenderFlag 3 records the exchange.
            GrabTicketInfoWriteController.clearSelectedData(this.controller);
            this.controller.view.getModel().filterText = "";
            this.controller.view.getModel().pendingRenderFlag = 3;
        }
    }

    public static final class DepartDateAction implements Action1<String> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final GrabTicketInfoWriteController controller;

        public DepartDateAction(GrabTicketInfoWriteController grabTicketInfoWriteController) {
            this.controller = grabTicketInfoWriteController;
        }

        @Override
        public final void call(String str) {
            String str2 = str;
            if (PatchProxy.isSupport(new Object[]{str2}, this, changeQuickRedirect, false, "10e74ecaa2023a95528f381c6b171a49", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str2}, this, changeQuickRedirect, false, "10e74ecaa2023a95528f381c6b171a49", new Class[]{String.class}, Void.TYPE);
                return;
            }
            // The last entry is the depart date, the ones before it the extra dates
            String[] split = str2.split(";");
            // An input of ";" splits to an empty array and is ignored. So is any input that
            // isDateChanged finds unchanged, which keeps the chosen trains.
            if (split.length > 0 && GrabTicketInfoWriteController.isDateChanged(this.controller, split)) {
                this.controller.view.getModel().departDate = DateUtils.parseDate(split[split.length - 1]);
                // end is split.length - 1, so the last entry, the depart date, stays out of
                // dateList. For A;B;D, dateList gets A and B.
                this.controller.view.getModel().dateList = GrabTicketInfoWriteController.parseCalendars(this.controller, split, 0, split.length - 1);
                GrabTicketInfoWriteController.clearSelectedData(this.controller);
                this.controller.view.getModel().filterText = "";
                this.controller.view.getModel().pendingRenderFlag = 4;
            }
        }
    }

    /**
     * Handles the list of trains chosen on the train list page.
     */
    public static final class ChosenTrainsAction implements Action1<List<GrabTicketTrainInfo>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final GrabTicketInfoWriteController controller;

        public ChosenTrainsAction(GrabTicketInfoWriteController grabTicketInfoWriteController) {
            this.controller = grabTicketInfoWriteController;
        }

        @Override
        public final void call(List<GrabTicketTrainInfo> list) {
            List<GrabTicketTrainInfo> list2 = list;
            if (PatchProxy.isSupport(new Object[]{list2}, this, changeQuickRedirect, false, "c5f58e624be4637ce09ca258493f9039", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list2}, this, changeQuickRedirect, false, "c5f58e624be4637ce09ca258493f9039", new Class[]{List.class}, Void.TYPE);
                return;
            }
            // A list that GrabTicketFilter.isSameTrainList finds equal to the current one changes
            // nothing, so the seat dialog is not reopened.
            if (!GrabTicketFilter.isSameTrainList(this.controller.view.getModel().trainInfoList, list2)) {
                this.controller.view.getModel().trainInfoList = list2;
                // Order matters here. Seat choices are cleared first because they belong to the
                // old trains. selectedTrains is then rebuilt from the list just stored, and
                // seatInfoList is computed from it before the dialog opens, since the dialog reads
                // seatInfoList.
                GrabTicketInfoWriteController.clearSeatSelections(this.controller);
                if (!GrabTicketInfoWriteController.buildTrainCodes(this.controller)) {
                    this.controller.view.getModel().filterText = "";
                }
                // Zero prices and empty seat lists are reported from the raw list before the
                // cheapest seats are derived.
                GrabTicketInfoWriteController.reportSeatErrors(this.controller, list2);
                this.controller.view.getModel().seatInfoList = GrabTicketFilter.findCheapestSeats(this.controller.view.getModel().trainInfoList);
                // The dialog opens only when the new trains yield seats; otherwise the user opens
                // it later through clickedAction 6.
                if (!CollectionUtils2.isEmpty(this.controller.view.getModel().seatInfoList)) {
                    GrabTicketInfoWriteController.openAlternativeSeatDialog(this.controller);
                }
                this.controller.view.getModel().pendingRenderFlag = 5;
            }
        }
    }

    /**
     * Handles the success-rate request key.
     */
    public static final class SuccessRateRequestAction implements Action1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final GrabTicketInfoWriteController controller;

        public SuccessRateRequestAction(GrabTicketInfoWriteController grabTicketInfoWriteController) {
            this.controller = grabTicketInfoWriteController;
        }

        @Override
        public final void call(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "4942beb8e910ea3da8845fd6223c01d5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "4942beb8e910ea3da8845fd6223c01d5", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            // Whether anything is posted depends on autoRefresh, and pendingRenderFlag 7 is set
            // either way.
            this.controller.requestSuccessRate();
            this.controller.view.getModel().pendingRenderFlag = 7;
        }
    }

    /**
     * Handles the result the seat picker posts. The payload itself is not read.
     */
    public static final class AlternativeSeatAction implements Action1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final GrabTicketInfoWriteController controller;

        public AlternativeSeatAction(GrabTicketInfoWriteController grabTicketInfoWriteController) {
            this.controller = grabTicketInfoWriteController;
        }

        @Override
        public final void call(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "e49dc966bc3b08c0a0d68b01e7540069", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "e49dc966bc3b08c0a0d68b01e7540069", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            // Seat type names are rebuilt from selectedSeatList. A non-empty selection asks for a
            // new success rate, and an empty one clears filterText.
            if (GrabTicketInfoWriteController.buildSeatNames(this.controller)) {
                this.controller.requestSuccessRate();
            } else {
                this.controller.view.getModel().filterText = "";
            }
            this.controller.view.getModel().pendingRenderFlag = 6;
        }
    }

    /**
     * Handles a train list loaded from the server.
     */
    public static final class TrainListLoadedAction implements Action1<GrabTicketTrainListResult.DataBean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final GrabTicketInfoWriteController controller;

        public TrainListLoadedAction(GrabTicketInfoWriteController grabTicketInfoWriteController) {
            this.controller = grabTicketInfoWriteController;
        }

        @Override
        public final void call(GrabTicketTrainListResult.DataBean dataBean) {
            GrabTicketTrainListResult.DataBean dataBean2 = dataBean;
            if (PatchProxy.isSupport(new Object[]{dataBean2}, this, changeQuickRedirect, false, "2b2f182b23bb7a2797f4fb9258ac77b2", 4611686018427387904L, new Class[]{GrabTicketTrainListResult.DataBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dataBean2}, this, changeQuickRedirect, false, "2b2f182b23bb7a2797f4fb9258ac77b2", new Class[]{GrabTicketTrainListResult.DataBean.class}, Void.TYPE);
                return;
            }
            // The filters read selectedTrains and seatTypeList before buildTrainCodes and
            // buildSeatNames below overwrite them. Earlier choices therefore carry over only where
            // the loaded list still contains them.
            this.controller.view.getModel().trainInfoList = GrabTicketFilter.filterTrainsByCode(dataBean2.trainList, this.controller.view.getModel().selectedTrains);
            this.controller.view.getModel().seatInfoList = GrabTicketFilter.findCheapestSeats(this.controller.view.getModel().trainInfoList);
            this.controller.view.getModel().selectedSeatList = GrabTicketFilter.filterSeatsByType(this.controller.view.getModel().seatInfoList, this.controller.view.getModel().seatTypeList);
            // orderToken is taken from the data's backGroundImageUrl field.
            this.controller.view.getModel().orderToken = dataBean2.backGroundImageUrl;
            // After the rebuild, selectedTrains and seatTypeList list only the trains and seats
            // kept by the filters above.
            GrabTicketInfoWriteController.buildTrainCodes(this.controller);
            GrabTicketInfoWriteController.buildSeatNames(this.controller);
            // With no seat left selected, the seat types are dropped too. With no trains or no
            // seats, all selections are cleared, which also undoes the two rebuilds above.
            if (CollectionUtils2.isEmpty(this.controller.view.getModel().selectedSeatList)) {
                GrabTicketInfoWriteController.clearSeatSelections(this.controller);
            }
            if (CollectionUtils2.isEmpty(this.controller.view.getModel().trainInfoList) || CollectionUtils2.isEmpty(this.controller.view.getModel().seatInfoList)) {
                GrabTicketInfoWriteController.clearSelectedData(this.controller);
            }
            this.controller.view.getModel().pendingRenderFlag = 8;
        }
    }

    /**
     * Handles a failed train list load. The payload is not read.
     */
    public static final class TrainListLoadFailAction implements Action1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final GrabTicketInfoWriteController controller;

        public TrainListLoadFailAction(GrabTicketInfoWriteController grabTicketInfoWriteController) {
            this.controller = grabTicketInfoWriteController;
        }

        @Override
        public final void call(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2c307713430a1b4f5d89c9301efa57e8", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2c307713430a1b4f5d89c9301efa57e8", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            // A failed load drops every selection, and the two builders then run on the
            // just-cleared lists.
            GrabTicketInfoWriteController.clearSelectedData(this.controller);
            GrabTicketInfoWriteController.buildTrainCodes(this.controller);
            GrabTicketInfoWriteController.buildSeatNames(this.controller);
            // pendingRenderFlag 8 is the same value that a successful load sets.
            this.controller.view.getModel().pendingRenderFlag = 8;
        }
    }
}
