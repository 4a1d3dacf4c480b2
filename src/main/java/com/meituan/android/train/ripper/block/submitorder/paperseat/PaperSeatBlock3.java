/*
 * Renders the seat-preference and paper-ticket part of a train order form and writes the user's
 * choice back into the shared PaperSeatData model. onCreateView inflates the block and caches its
 * views. onBindView then acts on the model's pendingRenderFlag: 3 draws seats, address and
 * visibility, and 4 refreshes only the delivery address. Seats come either as a grid of named
 * seats, whose row count follows the passenger count and which onClick toggles into
 * selectedSeatGrid, or as a row of ticket-type buttons taken from paperInfo's customized tips.
 * showEmuSeatSelection and showPaperSeatSelection turn the current choice into a label and
 * paperMsg fields and, unless updatingOrderInfo is set, ask the presenter to handle the change;
 * almost every method first offers the call to PatchProxy and runs its own body only when no patch
 * claims it.
 */
package com.meituan.android.train.ripper.block.submitorder.paperseat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.request.bean.TrainPaperInfo;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A seat block bound to PaperSeatData through getModel(). It registers itself as the click
 * listener of every named seat button created in addSeatViews, while the ticket-type buttons and
 * the address title get their own listener objects. The seat views below are built by the first
 * full bind and then reused, so later binds adjust existing views instead of inflating new ones.
 */
@SuppressWarnings("unchecked")
public final class PaperSeatBlock3 extends AbstractView<PaperSeatData> implements View.OnClickListener {
    /**
     * Static hook handed to every PatchProxy.isSupport call in this class together with a
     * per-method key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View paperDividerView;
    private LinearLayout allSeatsLayout;
    private View rootView;
    private HorizontalScrollView seatScrollView;
    private TextView chosenSeatText;
    private TextView titleText;
    private TextView tipsText;
    private LinearLayout tipsLayout;
    /**
     * Holds whichever seat area the first full bind chose: the scrolling one when
     * hasManyCustomizedTips is set, else the fixed one. Seat grids and the ticket-type row are
     * added into it, and resetUnselectedSeatRows and markUncheckableIfFull walk its children.
     */
    private LinearLayout seatContainer;
    /**
     * Row of ticket-type buttons, each tagged with its SeatCustomizedInfoEntity. It stays null
     * unless the first full bind finds a seat whose name is not in SELECTABLE_SEAT_NAMES but has a
     * list in the tips map.
     */
    private LinearLayout customizedSeatLayout;
    private LinearLayout addressTitleLayout;
    private LinearLayout addressDetailLayout;
    private TextView nameText;
    private TextView telText;
    private TextView addressDetailText;
    /**
     * Single-row seat grid, inflated once by buildSeatLayout and swapped back in whenever the
     * passenger count needs only one row.
     */
    private View oneLineSeatView;
    private View twoLineSeatView;
    /**
     * Columns of window labels on each side of the multi-row grid, one label per row, refilled by
     * addWindowViews.
     */
    private LinearLayout leftWindowLayout;
    private LinearLayout rightWindowLayout;
    /**
     * Seat buttons of the single-row grid keyed by their position in the row, left seats first and
     * then right ones, so keys run from 0 to the row width minus one.
     */
    private SparseArray<TextView> oneLineSeatViews;
    /**
     * Seat buttons of the multi-row grid keyed by line times row width plus position in the row;
     * with 5 seats per row, the third seat on the second line has key 1 * 5 + 2 = 7.
     */
    private SparseArray<TextView> twoLineSeatViews;
    /**
     * Number of rows currently laid out, set at the end of buildSeatLayout and -1 before the first
     * build. onBindView compares a new row count against it to pick the shrink, same or grow path.
     */
    private int seatLineMode;
    private int selectedSeatIndex;

    public PaperSeatBlock3(Context context) {
        super(context);
        // When PatchProxy.isSupport accepts the call, accessDispatch runs the patched body and
        // this one is skipped, which here leaves the fields below unset. The same guard opens
        // nearly every method and several inner blocks in this class.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0d778a6862bf946c79017027b177d000", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0d778a6862bf946c79017027b177d000", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Both maps start empty; addSeatViews fills them when a seat grid is first built.
        this.oneLineSeatViews = new SparseArray<>();
        this.twoLineSeatViews = new SparseArray<>();
        // -1 marks that no single-row seat is picked and no grid has been built yet;
        // buildSeatLayout replaces seatLineMode with a real row count on its first run.
        this.selectedSeatIndex = -1;
        this.seatLineMode = -1;
    }

    @Override
    public final View onCreateView(Bundle savedInstanceState, ViewGroup container) {
        // A patch for the whole method returns its own root view instead of the one inflated
        // below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "b4930cbea9ee2ed9b4b3147f016a91e3", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "b4930cbea9ee2ed9b4b3147f016a91e3", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // attachToRoot is false, so the view is handed back to the caller to attach rather than
        // being added to container here.
        this.rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.trip_train_layout_custom_choose_seats_block_new, container, false);
        // This inner guard covers the lookup of the seat and tips views; when a patch takes it,
        // this code assigns none of those fields.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a89f5f37eca2a878fa21299fbb57fcf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a89f5f37eca2a878fa21299fbb57fcf", new Class[0], Void.TYPE);
        } else {
            this.chosenSeatText = (TextView) this.rootView.findViewById(R.id.tv_chosen_seat);
            this.titleText = (TextView) this.rootView.findViewById(R.id.tv_title);
            this.seatScrollView = (HorizontalScrollView) this.rootView.findViewById(R.id.scroll_view);
            this.tipsText = (TextView) this.rootView.findViewById(R.id.tv_tips);
            this.tipsLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_tips);
            this.paperDividerView = this.rootView.findViewById(R.id.paper_divider_view);
            this.allSeatsLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_all_seats);
            // A separate guard covers the delivery-address views and the title's click listener.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c25f20d1fcca4b650d88b7edfffce334", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c25f20d1fcca4b650d88b7edfffce334", new Class[0], Void.TYPE);
            } else {
                this.addressTitleLayout = (LinearLayout) this.rootView.findViewById(R.id.paper_ticket_address_title_layout);
                this.addressDetailLayout = (LinearLayout) this.rootView.findViewById(R.id.paper_ticket_address_detail_layout);
                this.nameText = (TextView) this.rootView.findViewById(R.id.paper_ticket_name_text);
                this.telText = (TextView) this.rootView.findViewById(R.id.paper_ticket_tel_text);
                this.addressDetailText = (TextView) this.rootView.findViewById(R.id.paper_ticket_address_detail_text);
                // A tap on the address title asks the presenter for the address picker.
                this.addressTitleLayout.setOnClickListener(new AddAddressClickListener(PaperSeatBlock3.this));
            }
        }
        return this.rootView;
    }

    @Override
    public final void onBindView(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "853136dc5aac30d353f5219c4deb06e7", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "853136dc5aac30d353f5219c4deb06e7", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // pendingRenderFlag selects the work: 3 redraws seats, the address section and the block's
        // visibility, 4 only refreshes the address text, and any other value goes straight to the
        // tips handling after the switch.
        switch (getModel().pendingRenderFlag) {
            case 3:
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e01fe5803229ae9b86598516930499ee", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e01fe5803229ae9b86598516930499ee", new Class[0], Void.TYPE);
                    break;
                }
                // With the seat bar hidden, the seat area is hidden further down and nothing about
                // seats is built or updated, lastSeatCount included.
                if (getModel().seatsChosenBarVisible) {
                    if (!TextUtils.isEmpty(getModel().title)) {
                        this.titleText.setVisibility(View.VISIBLE);
                        this.titleText.setText(getModel().title);
                    } else {
                        this.titleText.setVisibility(View.GONE);
                    }
                    // Once seatLayoutInitialized is set, later full binds take the passenger-count
                    // branch further down, which reuses the views built here.
                    if (!getModel().seatLayoutInitialized) {
                        this.rootView.findViewById(R.id.choose_seat_layout).setVisibility(View.VISIBLE);
                        getModel().seatLayoutInitialized = true;
                        // Recording the count now makes the next bind compare against the count
                        // this layout was built for, so an unchanged count leaves the layout
                        // alone.
                        getModel().lastSeatCount = getModel().passengerCount;
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "74df99c9af8677785389ad8650b570d4", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74df99c9af8677785389ad8650b570d4", new Class[0], Void.TYPE);
                        } else {
                            // The container is chosen here and kept in seatContainer, so later
                            // rebuilds and restyling go to the same area.
                            if (getModel().hasManyCustomizedTips) {
                                this.rootView.findViewById(R.id.seat_layout_no_scroll).setVisibility(View.GONE);
                                this.seatScrollView.setVisibility(View.VISIBLE);
                                this.seatContainer = (LinearLayout) this.rootView.findViewById(R.id.seat_layout_with_scroll);
                            } else {
                                this.seatScrollView.setVisibility(View.GONE);
                                this.seatContainer = (LinearLayout) this.rootView.findViewById(R.id.seat_layout_no_scroll);
                            }
                            // Seat names listed in paperSeatNames get the named seat grid. Any
                            // other seat gets a row of customized buttons, but only when the tips
                            // map has a list for that seat.
                            if (PaperSeatData.SELECTABLE_SEAT_NAMES.contains(getModel().selectedSeat.seatName)) {
                                // calculateSeatColumns gives a row count: with seatColumnCount 5,
                                // one passenger gives 1 row, 6 give 2 and 12 give 3.
                                int line = calculateSeatColumns(getModel().passengerCount, getModel().seatColumnCount);
                                // On this first build no extra rows exist yet, so mode 1 just
                                // builds the grid; for a single row it also clears any earlier
                                // pick in the grid and resets selectedSeatIndex.
                                buildSeatLayout(1, line, this.seatContainer);
                                // Publishes the starting count and seat string from
                                // selectedSeatGrid to the label and paperMsg.
                                showEmuSeatSelection(getModel().selectedSeatGrid);
                            } else if (getModel().paperInfo != null && getModel().paperInfo.getSeatCustomizedTips() != null && getModel().paperInfo.getSeatCustomizedTips().get(getModel().selectedSeat.seatName) != null) {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb977f1d0cd0c74a5affe226db517f57", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb977f1d0cd0c74a5affe226db517f57", new Class[0], Void.TYPE);
                                } else {
                                    TrainSubmitOrderEntryInfo.TrainSeatInfo seatInfo = getModel().selectedSeat;
                                    List<TrainPaperInfo.SeatCustomizedInfoEntity> seatCustomizedInfos = getModel().paperInfo.getSeatCustomizedTips().get(seatInfo.seatName);
                                    // Sorts the list held in the tips map in place by ascending
                                    // id, so buttons are created in id order before the special
                                    // entry is moved.
                                    Collections.sort(seatCustomizedInfos, new Comparator<TrainPaperInfo.SeatCustomizedInfoEntity>() {
                                        @Override
                                        public final int compare(TrainPaperInfo.SeatCustomizedInfoEntity seatCustomizedInfoEntity, TrainPaperInfo.SeatCustomizedInfoEntity seatCustomizedInfoEntity2) {
                                            return seatCustomizedInfoEntity.getId() - seatCustomizedInfoEntity2.getId();
                                        }
                                    });
                                    ScreenUtils.dp2px(this.context, 20.0f);
                                    ScreenUtils.dp2px(this.context, 9.0f);
                                    // Fixed 80 by 38 dp buttons are used only in the scrolling
                                    // container; the evenly shared layout keeps just the 38 dp
                                    // height.
                                    int height = ScreenUtils.dp2px(this.context, 38.0f);
                                    int width = ScreenUtils.dp2px(this.context, 80.0f);
                                    this.customizedSeatLayout = new LinearLayout(this.context);
                                    this.customizedSeatLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    // The row wraps its content when it has to scroll sideways and
                                    // fills the width otherwise; -2 and -1 are WRAP_CONTENT and
                                    // MATCH_PARENT.
                                    LinearLayout.LayoutParams layoutParams = getModel().hasManyCustomizedTips ? new LinearLayout.LayoutParams(-2, -2) : new LinearLayout.LayoutParams(-1, -2);
                                    this.customizedSeatLayout.setDividerDrawable(this.context.getResources().getDrawable(R.drawable.trip_train_choose_seat_divider));
                                    // 2 is SHOW_DIVIDER_MIDDLE, so the divider drawable appears
                                    // only between buttons.
                                    this.customizedSeatLayout.setShowDividers(2);
                                    for (TrainPaperInfo.SeatCustomizedInfoEntity seatCustomizedInfoEntity : seatCustomizedInfos) {
                                        TextView textView = new TextView(this.context);
                                        // The tag carries the entity so later code reads its id
                                        // and name straight from the button;
                                        // moveSpecialSeatToStart, moveSpecialSeatToEnd and
                                        // selectSeatById rely on every child having it.
                                        textView.setTag(seatCustomizedInfoEntity);
                                        textView.setBackgroundResource(R.drawable.trip_train_bg_not_emu_seat_selector);
                                        textView.setTextSize(15.0f);
                                        textView.setTextColor(this.context.getResources().getColorStateList(R.color.trip_train_text_color_paper_seat_selector));
                                        textView.setGravity(Gravity.CENTER);
                                        textView.setText(seatCustomizedInfoEntity.getName());
                                        // Width 0 with weight 1 splits the row equally among the
                                        // buttons.
                                        LinearLayout.LayoutParams layoutParams2 = getModel().hasManyCustomizedTips ? new LinearLayout.LayoutParams(width, height) : new LinearLayout.LayoutParams(0, height, 1.0f);
                                        this.customizedSeatLayout.addView(textView, layoutParams2);
                                        // These buttons get a SeatSelectClickListener built on
                                        // this block rather than this class's onClick, whose seat
                                        // logic only handles Pair tags.
                                        textView.setOnClickListener(new SeatSelectClickListener(PaperSeatBlock3.this));
                                    }
                                    this.seatContainer.addView(this.customizedSeatLayout, layoutParams);
                                }
                                // Entries with id 2 or 7 are treated as special: with no passenger
                                // or one passenger they are moved last and the last button is
                                // disabled, while two or more passengers bring them first and
                                // select the first button.
                                if (getModel().passengerCount <= 0) {
                                    moveSpecialSeatToEnd(this.customizedSeatLayout);
                                    // With no passenger nothing is selected here, so
                                    // selectedPaperType keeps whatever value the model already
                                    // had.
                                    this.customizedSeatLayout.getChildAt(this.customizedSeatLayout.getChildCount() - 1).setEnabled(false);
                                } else if (getModel().passengerCount == 1) {
                                    moveSpecialSeatToEnd(this.customizedSeatLayout);
                                    this.customizedSeatLayout.getChildAt(this.customizedSeatLayout.getChildCount() - 1).setEnabled(false);
                                    // For one passenger the first button becomes the default
                                    // choice and is written to selectedPaperType.
                                    this.customizedSeatLayout.getChildAt(0).setSelected(true);
                                    getModel().selectedPaperType = (TrainPaperInfo.SeatCustomizedInfoEntity) this.customizedSeatLayout.getChildAt(0).getTag();
                                } else {
                                    // For two or more passengers the special entry, when present,
                                    // is moved to the front and so becomes the default.
                                    moveSpecialSeatToStart(this.customizedSeatLayout);
                                    // An empty tips list leaves no buttons; the choice is cleared
                                    // and the whole seat area is hidden.
                                    if (this.customizedSeatLayout.getChildCount() <= 0) {
                                        getModel().selectedPaperType = null;
                                        this.rootView.findViewById(R.id.choose_seat_layout).setVisibility(View.GONE);
                                    } else {
                                        this.customizedSeatLayout.getChildAt(0).setSelected(true);
                                        getModel().selectedPaperType = (TrainPaperInfo.SeatCustomizedInfoEntity) this.customizedSeatLayout.getChildAt(0).getTag();
                                    }
                                }
                                // A null choice is shown as id 0 with an empty name, and the count
                                // shown is the passenger count.
                                showPaperSeatSelection(getModel().selectedPaperType == null ? 0 : getModel().selectedPaperType.getId(), getModel().selectedPaperType == null ? "" : getModel().selectedPaperType.getName(), getModel().passengerCount, 1);
                            }
                        }
                    } else if (getModel().lastSeatCount != getModel().passengerCount) {
                        // When nothing changed since the last bind, the seat views are left as they are
                        if (PaperSeatData.SELECTABLE_SEAT_NAMES.contains(getModel().selectedSeat.seatName)) {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a8dc0bb8221247c753d07d62c8cf12d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a8dc0bb8221247c753d07d62c8cf12d", new Class[0], Void.TYPE);
                            } else {
                                // Row count for the new passenger count, compared with
                                // seatLineMode; with 5 seats per row, going from 3 to 5 passengers
                                // keeps 2 rows and takes the middle path.
                                int columns = calculateSeatColumns(getModel().passengerCount, getModel().seatColumnCount);
                                // Fewer rows: every pick and seat style is cleared first, then
                                // mode 1 removes surplus rows or swaps in the single-row grid.
                                if (columns < this.seatLineMode) {
                                    clearAllSeats();
                                    buildSeatLayout(1, columns, this.seatContainer);
                                } else if (columns == this.seatLineMode) {
                                    buildSeatLayout(2, columns, this.seatContainer);
                                    markUncheckableIfFull(getModel().passengerCount);
                                } else {
                                    // More rows: mode 3 appends the missing rows, then unpicked
                                    // seats get the normal look back, undoing any greying from a
                                    // full selection.
                                    buildSeatLayout(3, columns, this.seatContainer);
                                    resetUnselectedSeatRows(getModel().passengerCount);
                                }
                                // Lowering the passenger count below the number already picked
                                // clears every pick rather than choosing which to keep.
                                if (countSelectedSeats() > getModel().passengerCount) {
                                    clearAllSeats();
                                }
                                // Saved before publishing so the next bind only reacts to a
                                // further change.
                                getModel().lastSeatCount = getModel().passengerCount;
                                showEmuSeatSelection(getModel().selectedSeatGrid);
                            }
                        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "725468caee204d980c3dc2e25b86222b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "725468caee204d980c3dc2e25b86222b", new Class[0], Void.TYPE);
                        } else if (this.customizedSeatLayout != null) {
                            // Unless the count was already 2 or more with a special entry (id 2 or
                            // 7) chosen, a default is picked only while autoSelected is off: going
                            // from none to one passenger picks the first button, and going from
                            // under two to two or more picks the last one, which is where the
                            // earlier move to the end left the special entry.
                            if (getModel().lastSeatCount < 2 || !(getModel().selectedPaperType.getId() == 2 || getModel().selectedPaperType.getId() == 7)) {
                                if (!getModel().autoSelected) {
                                    if (getModel().passengerCount == 1 && getModel().lastSeatCount <= 0) {
                                        getModel().selectedPaperType = (TrainPaperInfo.SeatCustomizedInfoEntity) this.customizedSeatLayout.getChildAt(0).getTag();
                                    } else if (getModel().passengerCount >= 2 && getModel().lastSeatCount < 2) {
                                        getModel().selectedPaperType = (TrainPaperInfo.SeatCustomizedInfoEntity) this.customizedSeatLayout.getChildAt(this.customizedSeatLayout.getChildCount() - 1).getTag();
                                    }
                                }
                            } else if (getModel().passengerCount <= 1) {
                                // The count fell to one or none while a special entry was chosen;
                                // child 1 is taken because the special entry still sits at index 0
                                // until it is moved to the end just below, and autoSelected is
                                // cleared.
                                getModel().selectedPaperType = (TrainPaperInfo.SeatCustomizedInfoEntity) this.customizedSeatLayout.getChildAt(1).getTag();
                                getModel().autoSelected = false;
                            }
                            // Crossing the two-passenger line moves the special entry: to the
                            // front and enabled when rising from one or none, to the end and
                            // disabled when falling from two or more. Disabling index 0 before the
                            // move works because the special entry was at the front while two or
                            // more passengers were set.
                            if (getModel().lastSeatCount <= 1 && getModel().passengerCount > 1) {
                                moveSpecialSeatToStart(this.customizedSeatLayout);
                                this.customizedSeatLayout.getChildAt(0).setEnabled(true);
                            } else if (getModel().passengerCount < 2 && getModel().lastSeatCount >= 2) {
                                this.customizedSeatLayout.getChildAt(0).setEnabled(false);
                                moveSpecialSeatToEnd(this.customizedSeatLayout);
                            }
                            // With no passenger every button is shown unselected, while
                            // selectedPaperType keeps its value for the label below.
                            if (getModel().passengerCount == 0) {
                                deselectAllSeats(this.customizedSeatLayout);
                            } else {
                                // selectSeatById highlights only an enabled button whose id
                                // matches, so a choice that is currently disabled ends up with no
                                // highlight.
                                selectSeatById(this.customizedSeatLayout, getModel().selectedPaperType);
                            }
                            getModel().lastSeatCount = getModel().passengerCount;
                            showPaperSeatSelection(getModel().selectedPaperType == null ? 0 : getModel().selectedPaperType.getId(), getModel().selectedPaperType == null ? "" : getModel().selectedPaperType.getName(), getModel().passengerCount, 1);
                        }
                    }
                } else {
                    this.rootView.findViewById(R.id.choose_seat_layout).setVisibility(View.GONE);
                }
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c2ee9c2a4a6c5705c4babf480f2188c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c2ee9c2a4a6c5705c4babf480f2188c", new Class[0], Void.TYPE);
                } else if (getModel().isPaperTicket()) {
                    this.rootView.findViewById(R.id.paper_address_layout).setVisibility(View.VISIBLE);
                    this.paperDividerView.setVisibility(View.VISIBLE);
                    bindPaperAddress();
                } else {
                    this.rootView.findViewById(R.id.paper_address_layout).setVisibility(View.GONE);
                    this.paperDividerView.setVisibility(View.GONE);
                }
                // The block is hidden entirely when there is neither a seat choice nor a paper
                // ticket, and shown again once either comes (the order info arrives after the
                // first bind, which hid it).
                if (!getModel().seatsChosenBarVisible && !getModel().isPaperTicket()) {
                    this.rootView.setVisibility(View.GONE);
                } else {
                    this.rootView.setVisibility(View.VISIBLE);
                }
                break;
            // Refreshes only the address details; seat views and the block's visibility are left
            // as they are.
            case 4:
                bindPaperAddress();
                break;
        }
        // This guard and the tips handling after it run for every flag value, not only 3 and 4.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6da9eace34d3424d08f821d77e2ff2c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6da9eace34d3424d08f821d77e2ff2c", new Class[0], Void.TYPE);
            return;
        }
        int bottomMargin = ScreenUtils.dp2px(this.context, 10.0f);
        // Hiding tips returns early, so the 10 dp bottom margin below is applied only while tips
        // are shown.
        if (getModel().tipsHidden) {
            this.tipsLayout.setVisibility(View.GONE);
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.allSeatsLayout.getLayoutParams();
        marginLayoutParams.setMargins(0, 0, 0, bottomMargin);
        this.allSeatsLayout.setLayoutParams(marginLayoutParams);
        this.tipsLayout.setVisibility(View.VISIBLE);
        // An empty or null seatsChosenMsg falls back to the fixed built-in message.
        this.tipsText.setText(TextUtils.isEmpty(getModel().seatsChosenMsg) ? "\u4f18\u5148\u6309\u7167\u9009\u5b9a\u5ea7\u4f4d\u51fa\u7968\uff0c\u82e5\u8be5\u5ea7\u4f4d\u65e0\u7968\uff0c\u5c06\u51fa\u5176\u4ed6\u5ea7\u4f4d\u8f66\u7968" : getModel().seatsChosenMsg);
    }

    /**
     * Unselects every child of the given row; null is ignored. It is also reachable through the
     * static clearSeatSelection accessor.
     */
    private void deselectAllSeats(LinearLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, "38732478fbbc83101fd6006204bd1609", 4611686018427387904L, new Class[]{LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layout}, this, changeQuickRedirect, false, "38732478fbbc83101fd6006204bd1609", new Class[]{LinearLayout.class}, Void.TYPE);
            return;
        }
        if (layout == null) {
            return;
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setSelected(false);
        }
    }

    /**
     * Selects the enabled, entity-tagged children whose id equals seat's id and unselects all
     * others, returning the index of the last match or -1 when none matches. With a null layout or
     * seat it returns -1 and changes nothing.
     */
    private int selectSeatById(LinearLayout layout, TrainPaperInfo.SeatCustomizedInfoEntity seat) {
        if (PatchProxy.isSupport(new Object[]{layout, seat}, this, changeQuickRedirect, false, "6b6d22b68a811f5124f7d28054412691", 4611686018427387904L, new Class[]{LinearLayout.class, TrainPaperInfo.SeatCustomizedInfoEntity.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{layout, seat}, this, changeQuickRedirect, false, "6b6d22b68a811f5124f7d28054412691", new Class[]{LinearLayout.class, TrainPaperInfo.SeatCustomizedInfoEntity.class}, Integer.TYPE)).intValue();
        }
        int i = -1;
        if (!(layout == null || seat == null)) {
            i = -1;
            for (int i2 = 0; i2 < layout.getChildCount(); i2++) {
                View childAt = layout.getChildAt(i2);
                // Disabled or untagged children are always left unselected here, even when their
                // id would match.
                if (!childAt.isEnabled() || childAt.getTag() == null || !(childAt.getTag() instanceof TrainPaperInfo.SeatCustomizedInfoEntity)) {
                    childAt.setSelected(false);
                } else if (((TrainPaperInfo.SeatCustomizedInfoEntity) childAt.getTag()).getId() == seat.getId()) {
                    childAt.setSelected(true);
                    i = i2;
                } else {
                    childAt.setSelected(false);
                }
            }
        }
        return i;
    }

    /**
     * Moves the first child whose entity id is 2 or 7 to index 0 and stops, so ids [1, 3, 7]
     * become [7, 1, 3]; the others keep their order and nothing moves when no such child exists.
     * Every child must carry a SeatCustomizedInfoEntity tag, since the tag is cast without a
     * check.
     */
    private void moveSpecialSeatToStart(LinearLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, "42496f187bc0268a53fea6516ddb59c6", 4611686018427387904L, new Class[]{LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layout}, this, changeQuickRedirect, false, "42496f187bc0268a53fea6516ddb59c6", new Class[]{LinearLayout.class}, Void.TYPE);
        } else if (layout != null && layout.getChildCount() > 0) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                View childAt = layout.getChildAt(i);
                TrainPaperInfo.SeatCustomizedInfoEntity seat = (TrainPaperInfo.SeatCustomizedInfoEntity) childAt.getTag();
                if (seat.getId() == 2 || seat.getId() == 7) {
                    layout.removeViewAt(i);
                    layout.addView(childAt, 0);
                    return;
                }
            }
        }
    }

    /**
     * Mirror of moveSpecialSeatToStart that appends the first id 2 or 7 child at the end instead,
     * so ids [7, 1, 3] become [1, 3, 7]. The same tag precondition applies.
     */
    private void moveSpecialSeatToEnd(LinearLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, "7ac87c54dbe591be2af80fa65a653067", 4611686018427387904L, new Class[]{LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layout}, this, changeQuickRedirect, false, "7ac87c54dbe591be2af80fa65a653067", new Class[]{LinearLayout.class}, Void.TYPE);
        } else if (layout != null && layout.getChildCount() > 0) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                View childAt = layout.getChildAt(i);
                TrainPaperInfo.SeatCustomizedInfoEntity seat = (TrainPaperInfo.SeatCustomizedInfoEntity) childAt.getTag();
                if (seat.getId() == 2 || seat.getId() == 7) {
                    layout.removeViewAt(i);
                    layout.addView(childAt);
                    return;
                }
            }
        }
    }

    /**
     * Looks the title up again from rootView before hiding it, so onCreateView must have run; when
     * the lookup finds nothing, nothing changes.
     */
    public final void hideAddressTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92dc92e076631407c731a5f3a8e263cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92dc92e076631407c731a5f3a8e263cb", new Class[0], Void.TYPE);
            return;
        }
        this.addressTitleLayout = (LinearLayout) this.rootView.findViewById(R.id.paper_ticket_address_title_layout);
        if (this.addressTitleLayout != null) {
            this.addressTitleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Static accessors that expose the presenter, deselectAllSeats and customizedSeatLayout to
     * code that holds a PaperSeatBlock3 instance.
     */
    public static ViewPresenter getHost(PaperSeatBlock3 instance) {
        return instance.presenter;
    }

    /**
     * Passing null is allowed, since deselectAllSeats ignores it.
     */
    public static void clearSeatSelection(PaperSeatBlock3 instance, LinearLayout obj) {
        instance.deselectAllSeats(obj);
    }

    /**
     * Returns null until a full bind has built the ticket-type row.
     */
    public static LinearLayout getCustomizedSeatLayout(PaperSeatBlock3 instance) {
        return instance.customizedSeatLayout;
    }

    // Number of seat rows needed for the given passenger count
    private int calculateSeatColumns(int seatCount, int seatsPerLine) {
        // Zero or one seat gives 1 row and fewer than two full rows gives 2; otherwise the result
        // is seatCount / seatsPerLine + 1, so 10 seats at 5 per row give 3 and 15 give 4.
        // seatsPerLine must be positive once seatCount exceeds 1, or the division throws.
        if (PatchProxy.isSupport(new Object[]{new Integer(seatCount), new Integer(seatsPerLine)}, this, changeQuickRedirect, false, "c4ca0397d718e9b54c14139fe94c28ed", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(seatCount), new Integer(seatsPerLine)}, this, changeQuickRedirect, false, "c4ca0397d718e9b54c14139fe94c28ed", new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        int i3 = 1;
        if (seatCount > 1) {
            i3 = seatCount < seatsPerLine * 2 ? 2 : (seatCount / seatsPerLine) + 1;
        }
        return i3;
    }

    /**
     * Builds or reuses the seat grid for lineCount rows and makes it the only child of layout.
     * mode tells how the row count changed: 3 lets missing rows be appended, 1 lets surplus rows
     * be removed, 2 changes no rows; the one-row path ignores it.
     */
    private void buildSeatLayout(int mode, int lineCount, LinearLayout layout) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode), new Integer(lineCount), layout}, this, changeQuickRedirect, false, "80063d1372a114dfd9d87e49f6f65ef2", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(mode), new Integer(lineCount), layout}, this, changeQuickRedirect, false, "80063d1372a114dfd9d87e49f6f65ef2", new Class[]{Integer.TYPE, Integer.TYPE, LinearLayout.class}, Void.TYPE);
            return;
        }
        LayoutInflater from = LayoutInflater.from(this.context);
        // Seats per row, left side then right; keys in both seat maps step by this much per line.
        int size = getModel().leftSeatRange.size() + getModel().rightSeatRange.size();
        // One row: the pick and every seat style are reset before the single-row grid is shown.
        if (1 == lineCount) {
            this.seatLineMode = 1;
            this.selectedSeatIndex = -1;
            clearAllSeats();
            // The single-row grid is inflated once; later calls reuse it with the seat views and
            // map entries made here.
            if (this.oneLineSeatView == null) {
                this.oneLineSeatViews.clear();
                this.oneLineSeatView = from.inflate(R.layout.trip_train_layout_emu_seat_lines, layout, false);
                LinearLayout linearLayout = (LinearLayout) this.oneLineSeatView.findViewById(R.id.left_seat_layout);
                LinearLayout linearLayout2 = (LinearLayout) this.oneLineSeatView.findViewById(R.id.right_seat_layout);
                addSeatViews(lineCount, linearLayout, getModel().leftSeatRange, 0, 0, size);
                addSeatViews(lineCount, linearLayout2, getModel().rightSeatRange, 0, getModel().leftSeatRange.size(), size);
            }
            // removeAllViews drops whichever grid or button row the container held, so only one is
            // shown.
            layout.removeAllViews();
            layout.addView(this.oneLineSeatView);
        } else {
            if (this.twoLineSeatView == null) {
                this.seatLineMode = 2;
                this.twoLineSeatViews.clear();
                this.twoLineSeatView = from.inflate(R.layout.trip_train_layout_emu_seat_two_lines, layout, false);
                this.leftWindowLayout = (LinearLayout) this.twoLineSeatView.findViewById(R.id.ll_left_window);
                this.rightWindowLayout = (LinearLayout) this.twoLineSeatView.findViewById(R.id.ll_right_window);
                LinearLayout linearLayout3 = (LinearLayout) this.twoLineSeatView.findViewById(R.id.left_top_seat_layout);
                LinearLayout linearLayout4 = (LinearLayout) this.twoLineSeatView.findViewById(R.id.left_bottom_seat_layout);
                LinearLayout linearLayout5 = (LinearLayout) this.twoLineSeatView.findViewById(R.id.right_top_seat_layout);
                LinearLayout linearLayout6 = (LinearLayout) this.twoLineSeatView.findViewById(R.id.right_bottom_seat_layout);
                addSeatViews(lineCount, linearLayout3, getModel().leftSeatRange, 0, 0, size);
                addSeatViews(lineCount, linearLayout4, getModel().leftSeatRange, 1, 0, size);
                addSeatViews(lineCount, linearLayout5, getModel().rightSeatRange, 0, getModel().leftSeatRange.size(), size);
                addSeatViews(lineCount, linearLayout6, getModel().rightSeatRange, 1, getModel().leftSeatRange.size(), size);
            }
            LinearLayout linearLayout7 = (LinearLayout) this.twoLineSeatView.findViewById(R.id.ll_left_seat);
            LinearLayout linearLayout8 = (LinearLayout) this.twoLineSeatView.findViewById(R.id.ll_right_seat);
            if (lineCount > 2 && mode == 3 && lineCount - this.seatLineMode > 0) {
                for (int i3 = 0; i3 < lineCount - this.seatLineMode; i3++) {
                    LinearLayout linearLayout9 = new LinearLayout(this.context);
                    linearLayout9.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout linearLayout10 = new LinearLayout(this.context);
                    linearLayout10.setOrientation(LinearLayout.HORIZONTAL);
                    addSeatViews(lineCount, linearLayout9, getModel().leftSeatRange, this.seatLineMode + i3, 0, size);
                    addSeatViews(lineCount, linearLayout10, getModel().rightSeatRange, this.seatLineMode + i3, getModel().leftSeatRange.size(), size);
                    linearLayout7.addView(linearLayout9);
                    linearLayout8.addView(linearLayout10);
                }
            }
            if (lineCount >= 2 && this.seatLineMode > 2 && 1 == mode && this.seatLineMode - lineCount > 0) {
                for (int i5 = 0; i5 < this.seatLineMode - lineCount; i5++) {
                    linearLayout7.removeViewAt(linearLayout7.getChildCount() - 1);
                    linearLayout8.removeViewAt(linearLayout8.getChildCount() - 1);
                }
            }
            if (this.selectedSeatIndex >= 0) {
                this.twoLineSeatViews.get(this.selectedSeatIndex).setSelected(true);
                this.twoLineSeatViews.get(this.selectedSeatIndex).setBackgroundResource(R.drawable.trip_train_choose_seat);
                this.twoLineSeatViews.get(this.selectedSeatIndex).setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_white_choose));
            }
            // Window labels are rebuilt to match the new row count.
            addWindowViews(lineCount);
            layout.removeAllViews();
            layout.addView(this.twoLineSeatView);
        }
        // Recorded for the next comparison in onBindView and for the row arithmetic above on the
        // next call.
        this.seatLineMode = lineCount;
        layout.setDividerDrawable(this.context.getResources().getDrawable(R.drawable.trip_train_emu_choose_seat_divider));
        // 2 is SHOW_DIVIDER_MIDDLE, placing the divider only between the container's children.
        layout.setShowDividers(2);
    }

    /**
     * Fills both window columns with lineCount identical fixed labels, padded 15 dp above and 20
     * dp below.
     */
    private void addWindowViews(int lineCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(lineCount)}, this, changeQuickRedirect, false, "1fed2a8c89c68fa78de2a28c6c63d3c0", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(lineCount)}, this, changeQuickRedirect, false, "1fed2a8c89c68fa78de2a28c6c63d3c0", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Both columns are emptied first, so repeated calls never stack labels.
        this.leftWindowLayout.removeAllViews();
        this.rightWindowLayout.removeAllViews();
        int topPadding = ScreenUtils.dp2px(this.context, 15.0f);
        int bottomPadding = ScreenUtils.dp2px(this.context, 20.0f);
        ScreenUtils.dp2px(this.context, 3.0f);
        for (int i5 = 0; i5 < lineCount; i5++) {
            TextView textView = new TextView(this.context);
            textView.setText("\u7a97");
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_black3));
            textView.setPadding(0, topPadding, 0, bottomPadding);
            this.leftWindowLayout.addView(textView);
        }
        for (int i6 = 0; i6 < lineCount; i6++) {
            TextView textView2 = new TextView(this.context);
            textView2.setText("\u7a97");
            textView2.setGravity(Gravity.CENTER_HORIZONTAL);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            textView2.setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_black3));
            textView2.setPadding(0, topPadding, 0, bottomPadding);
            this.rightWindowLayout.addView(textView2);
        }
    }

    /**
     * Adds one button per entry of names to layout for seat line line. offset is the row position
     * of the first name (0 for the left side, the left side's size for the right), rowSize is the
     * row width, and lineCount chooses the map: oneLineSeatViews for 1, twoLineSeatViews
     * otherwise.
     */
    private void addSeatViews(int lineCount, LinearLayout layout, List<String> names, int line, int offset, int rowSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(lineCount), layout, names, new Integer(line), new Integer(offset), new Integer(rowSize)}, this, changeQuickRedirect, false, "641e1b38077d0743a8f6ad7b43d8662d", 4611686018427387904L, new Class[]{Integer.TYPE, LinearLayout.class, List.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(lineCount), layout, names, new Integer(line), new Integer(offset), new Integer(rowSize)}, this, changeQuickRedirect, false, "641e1b38077d0743a8f6ad7b43d8662d", new Class[]{Integer.TYPE, LinearLayout.class, List.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        int seatWidth = ScreenUtils.dp2px(this.context, 29.0f);
        ScreenUtils.dp2px(this.context, 34.0f);
        int verticalPadding = ScreenUtils.dp2px(this.context, 1.0f);
        int leftPadding = ScreenUtils.dp2px(this.context, 2.0f);
        int rightPadding = ScreenUtils.dp2px(this.context, 3.0f);
        int topMargin = ScreenUtils.dp2px(this.context, 10.0f);
        int leftMargin = ScreenUtils.dp2px(this.context, 13.0f);
        ScreenUtils.dp2px(this.context, 6.0f);
        int size = names.size();
        for (int i2 = 0; i2 < size; i2++) {
            TextView textView = new TextView(this.context);
            if (line == 0 && this.selectedSeatIndex >= 0 && this.selectedSeatIndex == offset + i2) {
                textView.setBackgroundResource(R.drawable.trip_train_choose_seat);
                textView.setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_white_choose));
            } else {
                textView.setBackgroundResource(R.drawable.trip_train_choose_seat_unused);
                textView.setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_white2));
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
            textView.setGravity(Gravity.TOP);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setText(names.get(i2));
            textView.setTag(new Pair(Integer.valueOf(line), Integer.valueOf(offset + i2)));
            textView.setOnClickListener(this);
            textView.setPadding(leftPadding, verticalPadding, rightPadding, verticalPadding);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(seatWidth, -2);
            layoutParams.setMargins(leftMargin, topMargin, 0, 0);
            layout.addView(textView, layoutParams);
            // The key is line * rowSize + position, so the seat above gets 1 * 5 + 4 = 9.
            if (1 == lineCount) {
                this.oneLineSeatViews.put((line * rowSize) + offset + i2, textView);
            } else {
                this.twoLineSeatViews.put((line * rowSize) + offset + i2, textView);
            }
        }
    }

    /**
     * Handles taps on named seat buttons: one passenger keeps at most one pick that moves with
     * each tap, several passengers toggle seats up to the passenger count, and no passenger only
     * gets a prompt. Each change updates the seat's style, its selected flag and its
     * selectedSeatGrid cell, then republishes through showEmuSeatSelection.
     */
    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "02889dbc9d9ce0ae22fa4dca6a52f3e0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "02889dbc9d9ce0ae22fa4dca6a52f3e0", new Class[]{View.class}, Void.TYPE);
        } else if (view.getTag() instanceof Pair) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e81494073423e529a5816655feeeae2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e81494073423e529a5816655feeeae2", new Class[0], Void.TYPE);
            } else {
                // Logs a tap event whose custom field says whether this is a paper or an
                // electronic ticket; a JSON failure is only printed, and nothing is logged when
                // the context is not an Activity.
                Map<String, Object> params = new HashMap<>();
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("type", getModel().isPaperTicket() ? "PaperTicket" : "E-Ticket");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("custom", jSONObject);
                if (this.context instanceof Activity) {
                    TrackingUtils.trackEvent((Activity) this.context, "b_cqhvqdfm", "c_gLA5i", params);
                }
            }
            // Line and position in the row, as stored by addSeatViews.
            int seatLine = (Integer) ((Pair) view.getTag()).first;
            int seatIndex = (Integer) ((Pair) view.getTag()).second;
            // Without a selection grid in the model no tap changes anything, not even the
            // no-passenger prompt.
            if (getModel().selectedSeatGrid != null) {
                // One-passenger mode works on oneLineSeatViews, keyed by position alone.
                if (getModel().passengerCount == 1 && countSelectedSeats() <= 1) {
                    // Tapping the picked seat unpicks it and leaves no pick.
                    if (view.isSelected()) {
                        this.selectedSeatIndex = -1;
                        this.oneLineSeatViews.get(seatIndex).setBackgroundResource(R.drawable.trip_train_choose_seat_unused);
                        this.oneLineSeatViews.get(seatIndex).setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_white2));
                        this.oneLineSeatViews.get(seatIndex).setSelected(false);
                        getModel().selectedSeatGrid[seatLine][seatIndex] = null;
                    } else {
                        if (countSelectedSeats() == 1) {
                            this.oneLineSeatViews.get(this.selectedSeatIndex).setBackgroundResource(R.drawable.trip_train_choose_seat_unused);
                            this.oneLineSeatViews.get(this.selectedSeatIndex).setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_white2));
                            getModel().selectedSeatGrid[0][this.selectedSeatIndex] = null;
                            this.oneLineSeatViews.get(this.selectedSeatIndex).setSelected(false);
                            this.selectedSeatIndex = seatIndex;
                            this.oneLineSeatViews.get(seatIndex).setBackgroundResource(R.drawable.trip_train_choose_seat);
                            this.oneLineSeatViews.get(seatIndex).setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_white_choose));
                            this.oneLineSeatViews.get(seatIndex).setSelected(true);
                            // Positions below the left side's size name a left seat and the rest a
                            // right seat; with 3 left seats, position 4 reads
                            // rightSeatRange.get(1).
                            if (seatIndex < getModel().leftSeatRange.size()) {
                                getModel().selectedSeatGrid[seatLine][seatIndex] = getModel().leftSeatRange.get(seatIndex);
                            } else {
                                getModel().selectedSeatGrid[seatLine][seatIndex] = getModel().rightSeatRange.get(seatIndex - getModel().leftSeatRange.size());
                            }
                        }
                        // Nothing was picked yet, so the tapped seat becomes the pick; after the
                        // swap above the count is already 1 and this block is skipped.
                        if (countSelectedSeats() <= 0) {
                            for (int i2 = 0; i2 < this.oneLineSeatViews.size(); i2++) {
                                if (seatIndex == i2) {
                                    this.selectedSeatIndex = seatIndex;
                                    this.oneLineSeatViews.get(i2).setBackgroundResource(R.drawable.trip_train_choose_seat);
                                    this.oneLineSeatViews.get(i2).setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_white_choose));
                                    this.oneLineSeatViews.get(seatIndex).setSelected(true);
                                    if (seatIndex < getModel().leftSeatRange.size()) {
                                        getModel().selectedSeatGrid[seatLine][seatIndex] = getModel().leftSeatRange.get(seatIndex);
                                    } else {
                                        getModel().selectedSeatGrid[seatLine][seatIndex] = getModel().rightSeatRange.get(seatIndex - getModel().leftSeatRange.size());
                                    }
                                }
                            }
                        }
                    }
                    showEmuSeatSelection(getModel().selectedSeatGrid);
                }
                // Shows R.string.trip_train_add_passenger_first as a toast; no seat changes for
                // zero passengers.
                if (getModel().passengerCount == 0) {
                    ToastUtils.showToast(this.context, Integer.valueOf(R.string.trip_train_add_passenger_first));
                }
                // Several passengers: taps work on twoLineSeatViews, keyed by line * row width +
                // position.
                if (getModel().passengerCount > 1 && countSelectedSeats() <= getModel().passengerCount) {
                    int columns = getModel().leftSeatRange.size() + getModel().rightSeatRange.size();
                    // Full selection: only tapping a picked seat does anything. Its cell and style
                    // are cleared and the other seats get their normal or chosen look back. Its
                    // selected flag stays on here, so after the count drops the next block still
                    // sees it selected and finishes the unpick.
                    if (countSelectedSeats() == getModel().passengerCount) {
                        if (view.isSelected()) {
                            this.twoLineSeatViews.get((seatLine * columns) + seatIndex).setBackgroundResource(R.drawable.trip_train_choose_seat_unused);
                            this.twoLineSeatViews.get((seatLine * columns) + seatIndex).setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_white2));
                            getModel().selectedSeatGrid[seatLine][seatIndex] = null;
                            for (int i3 = 0; i3 < this.twoLineSeatViews.size(); i3++) {
                                if (i3 != (seatLine * columns) + seatIndex) {
                                    if (this.twoLineSeatViews.get(i3).isSelected()) {
                                        this.twoLineSeatViews.get(i3).setBackgroundResource(R.drawable.trip_train_choose_seat);
                                        this.twoLineSeatViews.get(i3).setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_white_choose));
                                    } else {
                                        this.twoLineSeatViews.get(i3).setBackgroundResource(R.drawable.trip_train_choose_seat_unused);
                                        this.twoLineSeatViews.get(i3).setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_white2));
                                    }
                                }
                            }
                        }
                        showEmuSeatSelection(getModel().selectedSeatGrid);
                    }
                    // Below the limit a tap toggles the seat between picked and free.
                    if (countSelectedSeats() < getModel().passengerCount) {
                        if (view.isSelected()) {
                            this.twoLineSeatViews.get((seatLine * columns) + seatIndex).setSelected(false);
                            getModel().selectedSeatGrid[seatLine][seatIndex] = null;
                            this.twoLineSeatViews.get((seatLine * columns) + seatIndex).setBackgroundResource(R.drawable.trip_train_choose_seat_unused);
                            this.twoLineSeatViews.get((seatLine * columns) + seatIndex).setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_white2));
                        } else {
                            this.twoLineSeatViews.get((seatLine * columns) + seatIndex).setSelected(true);
                            this.twoLineSeatViews.get((seatLine * columns) + seatIndex).setBackgroundResource(R.drawable.trip_train_choose_seat);
                            this.twoLineSeatViews.get((seatLine * columns) + seatIndex).setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_white_choose));
                            if (seatIndex < getModel().leftSeatRange.size()) {
                                getModel().selectedSeatGrid[seatLine][seatIndex] = getModel().leftSeatRange.get(seatIndex);
                            } else {
                                getModel().selectedSeatGrid[seatLine][seatIndex] = getModel().rightSeatRange.get(seatIndex - getModel().leftSeatRange.size());
                            }
                            // Reaching the limit greys out every unpicked seat with the
                            // uncheckable style, so the next tap goes through the full-selection
                            // branch above.
                            if (countSelectedSeats() == getModel().passengerCount) {
                                for (int i4 = 0; i4 < this.twoLineSeatViews.size(); i4++) {
                                    if (!this.twoLineSeatViews.get(i4).isSelected()) {
                                        this.twoLineSeatViews.get(i4).setBackgroundResource(R.drawable.trip_train_uncheckable);
                                        this.twoLineSeatViews.get(i4).setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_white_unchecked));
                                    } else {
                                        this.twoLineSeatViews.get(i4).setBackgroundResource(R.drawable.trip_train_choose_seat);
                                        this.twoLineSeatViews.get(i4).setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_white_choose));
                                    }
                                }
                            }
                        }
                        showEmuSeatSelection(getModel().selectedSeatGrid);
                    }
                }
            }
        }
    }

    /**
     * Publishes a seat-grid choice: shows the picked count out of passengerCount, then joins line
     * number (counted from 1) and seat name for each filled cell in row order. The count comes
     * from the model's grid through countSelectedSeats while the text comes from seatGrid, and the
     * callers here pass the model's grid. A null grid changes nothing.
     */
    public final void showEmuSeatSelection(String[][] seatGrid) {
        if (PatchProxy.isSupport(new Object[]{seatGrid}, this, changeQuickRedirect, false, "1a717507caccfbd0c82fc7bf01e28423", 4611686018427387904L, new Class[]{String[][].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{seatGrid}, this, changeQuickRedirect, false, "1a717507caccfbd0c82fc7bf01e28423", new Class[]{String[][].class}, Void.TYPE);
            return;
        }
        if (seatGrid != null) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b534d52eee56b0aa322136fb8ec06fd6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b534d52eee56b0aa322136fb8ec06fd6", new Class[0], Void.TYPE);
            } else {
                this.chosenSeatText.setVisibility(View.VISIBLE);
                this.chosenSeatText.setText("\u5df2\u9009\u5ea7\u4f4d ");
                Spannable seatCountStr = new SpannableString(countSelectedSeats() + "");
                // 33 is SPAN_EXCLUSIVE_EXCLUSIVE; the colour covers only the count digits.
                seatCountStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.trip_train_orange_text_color)), 0, seatCountStr.length(), 33);
                this.chosenSeatText.append(seatCountStr);
                this.chosenSeatText.append("/" + getModel().passengerCount + "\u4e2a");
            }
            if (seatGrid != null) {
                StringBuilder seatDescription = new StringBuilder();
                for (int i = 0; i < seatGrid.length; i++) {
                    for (int j = 0; j < seatGrid[i].length; j++) {
                        if (!TextUtils.isEmpty(seatGrid[i][j])) {
                            // Cell [0][1] holding x and cell [1][3] holding y give 1x2y.
                            seatDescription.append((i + 1) + seatGrid[i][j]);
                        }
                    }
                }
                // paperLowSeat is set to the passenger count, not the picked count, and
                // paperBackup to 1.
                if (getModel().paperMsg != null) {
                    getModel().paperMsg.emuSeats = seatDescription.toString();
                    getModel().paperMsg.paperLowSeat = getModel().passengerCount;
                    getModel().paperMsg.paperBackup = 1;
                    // While updatingOrderInfo is set the paperMsg fields change without notifying
                    // the presenter; otherwise extraFlags is set on the model before the presenter
                    // is called.
                    if (!getModel().updatingOrderInfo) {
                        getModel().extraFlags = 3;
                        this.presenter.handleViewEvent();
                    }
                }
            }
        }
    }

    /**
     * Publishes a ticket-type choice: the label shows the name and count, and paperMsg gets the
     * type id and count. onBindView calls it with the passenger count, and with id 0 and an empty
     * name when nothing is chosen.
     */
    public final void showPaperSeatSelection(int seatId, String name, int count, int paperBackup) {
        if (PatchProxy.isSupport(new Object[]{new Integer(seatId), name, new Integer(count), new Integer(1)}, this, changeQuickRedirect, false, "a2d44399e9717d33510976e5c8d4a19f", 4611686018427387904L, new Class[]{Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(seatId), name, new Integer(count), new Integer(1)}, this, changeQuickRedirect, false, "a2d44399e9717d33510976e5c8d4a19f", new Class[]{Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{name, new Integer(count)}, this, changeQuickRedirect, false, "54e05372fd4edb3d54eccd91a42e936b", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, new Integer(count)}, this, changeQuickRedirect, false, "54e05372fd4edb3d54eccd91a42e936b", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.chosenSeatText.setVisibility(View.VISIBLE);
            // The label is built as fixed text, then the name with its suffix, the coloured count
            // and a unit.
            this.chosenSeatText.setText("\u5df2\u9009");
            Spannable seatCountStr = new SpannableString(count + "");
            seatCountStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.trip_train_orange_text_color)), 0, seatCountStr.length(), 33);
            this.chosenSeatText.append(name + "\u7968 ");
            this.chosenSeatText.append(seatCountStr);
            this.chosenSeatText.append("\u5f20");
        }
        // paperMsg is written the same way as in showEmuSeatSelection, including the
        // updatingOrderInfo check.
        if (getModel().paperMsg != null) {
            getModel().paperMsg.paperType = seatId;
            getModel().paperMsg.paperLowSeat = count;
            getModel().paperMsg.paperBackup = 1;
            if (!getModel().updatingOrderInfo) {
                getModel().extraFlags = 3;
                this.presenter.handleViewEvent();
            }
        }
    }

    /**
     * Counts the non-empty cells of the model's selectedSeatGrid; a null grid counts as 0. Null
     * and empty strings both count as free, matching how a tap clears a cell to null.
     */
    private int countSelectedSeats() {
        int i = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98803795884bdf274a37363c8903ea00", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98803795884bdf274a37363c8903ea00", new Class[0], Integer.TYPE)).intValue();
        }
        if (getModel().selectedSeatGrid == null) {
            return 0;
        }
        String[][] strArr = getModel().selectedSeatGrid;
        int length = strArr.length;
        int i2 = 0;
        while (i < length) {
            String[] strArr2 = strArr[i];
            int length2 = strArr2.length;
            int i3 = 0;
            while (i3 < length2) {
                int i4 = !TextUtils.isEmpty(strArr2[i3]) ? i2 + 1 : i2;
                i3++;
                i2 = i4;
            }
            i++;
        }
        return i2;
    }

    /**
     * Puts the normal look back on every unpicked seat of the grid in seatContainer, covering the
     * single-row sides and every multi-row row including appended ones; picked seats keep their
     * style.
     */
    private void resetUnselectedSeatRows(int seatCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(seatCount)}, this, changeQuickRedirect, false, "61d31d86c14f79362dfe992107b88daa", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(seatCount)}, this, changeQuickRedirect, false, "61d31d86c14f79362dfe992107b88daa", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        int childCount = this.seatContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            LinearLayout linearLayout = (LinearLayout) this.seatContainer.getChildAt(i);
            // Lookups for ids the current grid lacks return null, which resetUnselectedSeats
            // skips, so both grid kinds go through the same calls.
            LinearLayout linearLayout2 = (LinearLayout) linearLayout.findViewById(R.id.left_seat_layout);
            LinearLayout linearLayout3 = (LinearLayout) linearLayout.findViewById(R.id.right_seat_layout);
            LinearLayout linearLayout4 = (LinearLayout) linearLayout.findViewById(R.id.left_top_seat_layout);
            LinearLayout linearLayout5 = (LinearLayout) linearLayout.findViewById(R.id.left_bottom_seat_layout);
            LinearLayout linearLayout6 = (LinearLayout) linearLayout.findViewById(R.id.right_top_seat_layout);
            LinearLayout linearLayout7 = (LinearLayout) linearLayout.findViewById(R.id.right_bottom_seat_layout);
            // Rows appended by buildSeatLayout have no ids, so they are reached through the side
            // containers.
            if (this.twoLineSeatView != null) {
                LinearLayout linearLayout8 = (LinearLayout) this.twoLineSeatView.findViewById(R.id.ll_left_seat);
                LinearLayout linearLayout9 = (LinearLayout) this.twoLineSeatView.findViewById(R.id.ll_right_seat);
                if (linearLayout8.getChildCount() > 0) {
                    for (int j = 0; j < linearLayout8.getChildCount(); j++) {
                        resetUnselectedSeats(seatCount, (LinearLayout) linearLayout8.getChildAt(j));
                    }
                }
                if (linearLayout9.getChildCount() > 0) {
                    for (int j2 = 0; j2 < linearLayout9.getChildCount(); j2++) {
                        resetUnselectedSeats(seatCount, (LinearLayout) linearLayout9.getChildAt(j2));
                    }
                }
            }
            resetUnselectedSeats(seatCount, linearLayout2);
            resetUnselectedSeats(seatCount, linearLayout3);
            resetUnselectedSeats(seatCount, linearLayout4);
            resetUnselectedSeats(seatCount, linearLayout5);
            resetUnselectedSeats(seatCount, linearLayout6);
            resetUnselectedSeats(seatCount, linearLayout7);
        }
    }

    /**
     * Gives each unselected button in seatLayout the unused background and text colour; a null
     * layout is skipped.
     */
    private void resetUnselectedSeats(int i, LinearLayout seatLayout) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), seatLayout}, this, changeQuickRedirect, false, "098d7702889107fe8e8f439000eeecb2", 4611686018427387904L, new Class[]{Integer.TYPE, LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), seatLayout}, this, changeQuickRedirect, false, "098d7702889107fe8e8f439000eeecb2", new Class[]{Integer.TYPE, LinearLayout.class}, Void.TYPE);
            return;
        }
        if (seatLayout != null) {
            for (int i2 = 0; i2 < seatLayout.getChildCount(); i2++) {
                TextView textView = (TextView) seatLayout.getChildAt(i2);
                if (!textView.isSelected()) {
                    textView.setBackgroundResource(R.drawable.trip_train_choose_seat_unused);
                    textView.setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_white2));
                }
            }
        }
    }

    /**
     * Greys out every unpicked seat only when the number of selected buttons in twoLineSeatViews
     * is above 0 and equals the passenger count i; with 3 passengers and 2 picks nothing changes.
     * The walk over seatContainer mirrors resetUnselectedSeatRows.
     */
    private void markUncheckableIfFull(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "0b4d7b9ce96d385f906d49cd7c4d6a02", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "0b4d7b9ce96d385f906d49cd7c4d6a02", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        int count = 0;
        for (int j = 0; j < this.twoLineSeatViews.size(); j++) {
            if (this.twoLineSeatViews.get(j).isSelected()) {
                count++;
            }
        }
        if (count <= 0 || i <= 0 || count != i) {
            return;
        }
        int childCount = this.seatContainer.getChildCount();
        for (int seatLine = 0; seatLine < childCount; seatLine++) {
            LinearLayout linearLayout = (LinearLayout) this.seatContainer.getChildAt(seatLine);
            LinearLayout linearLayout2 = (LinearLayout) linearLayout.findViewById(R.id.left_seat_layout);
            LinearLayout linearLayout3 = (LinearLayout) linearLayout.findViewById(R.id.right_seat_layout);
            LinearLayout linearLayout4 = (LinearLayout) linearLayout.findViewById(R.id.left_top_seat_layout);
            LinearLayout linearLayout5 = (LinearLayout) linearLayout.findViewById(R.id.left_bottom_seat_layout);
            LinearLayout linearLayout6 = (LinearLayout) linearLayout.findViewById(R.id.right_top_seat_layout);
            LinearLayout linearLayout7 = (LinearLayout) linearLayout.findViewById(R.id.right_bottom_seat_layout);
            if (this.twoLineSeatView != null) {
                LinearLayout linearLayout8 = (LinearLayout) this.twoLineSeatView.findViewById(R.id.ll_left_seat);
                LinearLayout linearLayout9 = (LinearLayout) this.twoLineSeatView.findViewById(R.id.ll_right_seat);
                if (linearLayout8.getChildCount() > 0) {
                    for (int j2 = 0; j2 < linearLayout8.getChildCount(); j2++) {
                        markUnselectedUncheckable((LinearLayout) linearLayout8.getChildAt(j2));
                    }
                }
                if (linearLayout9.getChildCount() > 0) {
                    for (int j3 = 0; j3 < linearLayout9.getChildCount(); j3++) {
                        markUnselectedUncheckable((LinearLayout) linearLayout9.getChildAt(j3));
                    }
                }
            }
            markUnselectedUncheckable(linearLayout2);
            markUnselectedUncheckable(linearLayout3);
            markUnselectedUncheckable(linearLayout4);
            markUnselectedUncheckable(linearLayout5);
            markUnselectedUncheckable(linearLayout6);
            markUnselectedUncheckable(linearLayout7);
        }
    }

    /**
     * Applies the uncheckable background and text colour to each unselected button; a null layout
     * is skipped.
     */
    private void markUnselectedUncheckable(LinearLayout seatLayout) {
        if (PatchProxy.isSupport(new Object[]{seatLayout}, this, changeQuickRedirect, false, "51be71c75d5208d7e403a5559f4a0f69", 4611686018427387904L, new Class[]{LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{seatLayout}, this, changeQuickRedirect, false, "51be71c75d5208d7e403a5559f4a0f69", new Class[]{LinearLayout.class}, Void.TYPE);
            return;
        }
        if (seatLayout != null) {
            for (int i = 0; i < seatLayout.getChildCount(); i++) {
                TextView textView = (TextView) seatLayout.getChildAt(i);
                if (!textView.isSelected()) {
                    textView.setBackgroundResource(R.drawable.trip_train_uncheckable);
                    textView.setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_white_unchecked));
                }
            }
        }
    }

    /**
     * Drops every pick: each grid cell becomes null, then both grids, whichever exist, including
     * appended rows, get the unused style and lose their selected flag. selectedSeatIndex is not
     * touched here; the one-row path of buildSeatLayout resets it itself.
     */
    private void clearAllSeats() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f5ab87fa376d0d9991ec6b7c9ae6be4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f5ab87fa376d0d9991ec6b7c9ae6be4", new Class[0], Void.TYPE);
            return;
        }
        if (getModel().selectedSeatGrid != null) {
            for (int i = 0; i < getModel().selectedSeatGrid.length; i++) {
                for (int j = 0; j < getModel().selectedSeatGrid[i].length; j++) {
                    getModel().selectedSeatGrid[i][j] = null;
                }
            }
        }
        if (!(this.oneLineSeatView == null)) {
            LinearLayout linearLayout = (LinearLayout) this.oneLineSeatView.findViewById(R.id.left_seat_layout);
            LinearLayout linearLayout2 = (LinearLayout) this.oneLineSeatView.findViewById(R.id.right_seat_layout);
            clearSeatStyles(linearLayout);
            clearSeatStyles(linearLayout2);
        }
        if (this.twoLineSeatView != null) {
            LinearLayout linearLayout3 = (LinearLayout) this.twoLineSeatView.findViewById(R.id.left_top_seat_layout);
            LinearLayout linearLayout4 = (LinearLayout) this.twoLineSeatView.findViewById(R.id.left_bottom_seat_layout);
            LinearLayout linearLayout5 = (LinearLayout) this.twoLineSeatView.findViewById(R.id.right_top_seat_layout);
            LinearLayout linearLayout6 = (LinearLayout) this.twoLineSeatView.findViewById(R.id.right_bottom_seat_layout);
            LinearLayout linearLayout7 = (LinearLayout) this.twoLineSeatView.findViewById(R.id.ll_left_seat);
            LinearLayout linearLayout8 = (LinearLayout) this.twoLineSeatView.findViewById(R.id.ll_right_seat);
            if (linearLayout7.getChildCount() > 0) {
                for (int j2 = 0; j2 < linearLayout7.getChildCount(); j2++) {
                    clearSeatStyles((LinearLayout) linearLayout7.getChildAt(j2));
                }
            }
            if (linearLayout8.getChildCount() > 0) {
                for (int j3 = 0; j3 < linearLayout8.getChildCount(); j3++) {
                    clearSeatStyles((LinearLayout) linearLayout8.getChildAt(j3));
                }
            }
            clearSeatStyles(linearLayout3);
            clearSeatStyles(linearLayout4);
            clearSeatStyles(linearLayout5);
            clearSeatStyles(linearLayout6);
        }
    }

    /**
     * Resets the selected flag, background and text colour of each button; a null layout is
     * skipped.
     */
    private void clearSeatStyles(LinearLayout seatLayout) {
        if (PatchProxy.isSupport(new Object[]{seatLayout}, this, changeQuickRedirect, false, "1feabf57c112233d44d19e8f7a613489", 4611686018427387904L, new Class[]{LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{seatLayout}, this, changeQuickRedirect, false, "1feabf57c112233d44d19e8f7a613489", new Class[]{LinearLayout.class}, Void.TYPE);
        } else if (seatLayout != null) {
            for (int i = 0; i < seatLayout.getChildCount(); i++) {
                TextView textView = (TextView) seatLayout.getChildAt(i);
                textView.setSelected(false);
                textView.setBackgroundResource(R.drawable.trip_train_choose_seat_unused);
                textView.setTextColor(ContextCompat.getColor(this.context, R.color.trip_train_white2));
            }
        }
    }

    /**
     * Shows the delivery address and records its id in paperMsg. With an address present but
     * isAddressHidden true, or no detail layout, nothing changes. With no address the detail area
     * is hidden and addressId becomes "0".
     */
    private void bindPaperAddress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0ebc9f488a122de36a1a2c318e6046f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0ebc9f488a122de36a1a2c318e6046f", new Class[0], Void.TYPE);
            return;
        }
        TrainPaperInfo.PaperAddressInfo address = getModel().paperAddressInfo;
        if (address != null) {
            if (this.addressDetailLayout != null && !getModel().isAddressHidden()) {
                this.addressDetailLayout.setVisibility(View.VISIBLE);
                this.nameText.setText(address.paperPostName);
                this.telText.setText(address.paperPostPhone);
                String province = address.paperPostProvince;
                String city = address.paperPostCity;
                String town = address.paperPostDistrict;
                String s = address.paperPostAddr;
                // The parts are joined with single spaces by string concatenation, so a null part
                // shows as the word null.
                this.addressDetailText.setText(province + " " + city + " " + town + " " + s);
                if (getModel().paperMsg != null) {
                    // addressId is written only when paperMsg exists; the text above is shown
                    // either way.
                    getModel().paperMsg.addressId = address.id;
                    return;
                }
                return;
            }
            return;
        }
        if (this.addressDetailLayout != null) {
            this.addressDetailLayout.setVisibility(View.GONE);
            if (getModel().paperMsg != null) {
                getModel().paperMsg.addressId = "0";
            }
        }
    }
}
