/*
 * Builds and drives the passenger section of an order form. onCreateView inflates the layout, and
 * setupViews creates a TrainPassengerAdapter from the model's departure date and grab-ticket mode,
 * attaches it to the list and registers this block as its change listener. onBindView then acts on
 * the model's pendingRenderFlag: 3 reports impressions and shows the selection, 6 appends a copy
 * of the last selected passenger, and 8 loads passengerList and pushes it back as the selection.
 * Adapter edits return through onPassengersChanged, which copies the list into selectedPassengers
 * and sets the add-child button. Lists cross between model and adapter as Gson round-trip copies.
 */
package com.meituan.android.train.ripper.block.submitorder.passenger;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.views.AutoResizeHeightListView;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Passenger list block of the submit-order page. It renders the selection from
 * SubmitOrderPassengerState and writes the user's edits back into that same state. It signals the
 * presenter by setting extraFlags and then calling handleViewEvent().
 */
public final class SubmitOrderPassengerBlock2 extends AbstractView<SubmitOrderPassengerState> implements TrainPassengerAdapter.PassengerChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in setupViews. Every onBindView case and showPassengers dereference it, so
     * onCreateView must run first.
     */
    TrainPassengerAdapter adapter;
    private TextView addChildPassengerView;
    private TextView addPassengerView;
    /**
     * Starts true and is cleared by the first onPassengersChanged call, so the adapter's initial
     * notification never sets extraFlags or calls handleViewEvent().
     */
    private boolean firstLoad;
    /**
     * Null until setupViews runs. A null listView makes showPassengers and render case 6 clear the
     * adapter instead of loading data.
     */
    private AutoResizeHeightListView listView;
    private View rootView;

    /**
     * Static accessor that the nested click listeners use to reach this block's presenter. The
     * method below is identical and serves AddChildClickListener.
     */
    public static ViewPresenter getRipperHost(SubmitOrderPassengerBlock2 block) {
        return block.presenter;
    }

    public static ViewPresenter getRipperHostAlt(SubmitOrderPassengerBlock2 block) {
        return block.presenter;
    }

    public SubmitOrderPassengerBlock2(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "69e9cbc27d6133e18af2a8135ce93eaa", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "69e9cbc27d6133e18af2a8135ce93eaa", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // This assignment sits after the guard, so a redirected constructor leaves firstLoad at
        // the default false.
        this.firstLoad = true;
    }

    @Override // com.meituan.android.train.base.ripper.block.AbstractView
    public final View onCreateView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "016d6a5a7d64e48ad668a1b2ac721bce", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "016d6a5a7d64e48ad668a1b2ac721bce", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // attachToRoot is false, so the view is returned unattached and the caller of onCreateView
        // places it.
        this.rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_train_layout_passenger2, viewGroup, false);
        // Registers the add-passenger button with Iceberg view tracking and tags both add buttons,
        // all before setupViews attaches their click listeners.
        com.meituan.hotel.android.hplus.iceberg.Iceberg.trackView(this.rootView.findViewById(R.id.add_passenger)).bid("b_2wf64eq6").channel("traffic");
        com.meituan.hotel.android.hplus.iceberg.Iceberg.setViewTag(this.rootView.findViewById(R.id.add_passenger), "passenger_view_add_passenger");
        com.meituan.hotel.android.hplus.iceberg.Iceberg.setViewTag(this.rootView.findViewById(R.id.add_child_passenger), "pasenger_view_add_child_passenger");
        // setupViews must run here, before any onBindView, because it creates the adapter that
        // onBindView uses.
        setupViews(this.rootView);
        return this.rootView;
    }

    @Override // com.meituan.android.train.base.ripper.block.AbstractView
    public final void onBindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "75972e7276a908d2e0c6185ccd859fc1", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "75972e7276a908d2e0c6185ccd859fc1", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // pendingRenderFlag selects the work. Only 3, 6 and 8 act, and every other value,
        // including 4, 5 and 7, returns without touching the view.
        switch (getModel().pendingRenderFlag) {
            case 3:
                // Impressions are reported under both the normal and the grab-ticket page names,
                // for both the passenger and the submit cells, before the selection is shown.
                TrainPageReporter.getInstance().reportView(this.rootView, "SubmitOrderPage", "PassengerCell");
                TrainPageReporter.getInstance().reportView(this.rootView, "GrabTicketSubmitOrderPage", "PassengerCell");
                TrainPageReporter.getInstance().reportView(this.rootView, "SubmitOrderPage", "SubmitCell");
                TrainPageReporter.getInstance().reportView(this.rootView, "GrabTicketSubmitOrderPage", "SubmitCell");
                showPassengers(getModel().selectedPassengers);
                return;
            case 4:
            case 5:
            case 7:
            default:
                return;
            case 6:
                // With no list view or an empty selection, the adapter is cleared rather than
                // appended to.
                if (this.listView == null || CollectionUtils2.isEmpty(getModel().selectedPassengers)) {
                    this.adapter.setPassengers((List<PassengerContactInfo>) null);
                    return;
                }
                // The last selected passenger is copied through a Gson round-trip, so the adapter
                // gets its own instance. For example, with three selected passengers, index 2 is
                // copied and appended.
                Gson gson = new Gson();
                PassengerContactInfo passengerContactInfo = (PassengerContactInfo) gson.fromJson(gson.toJson(getModel().selectedPassengers.get(getModel().selectedPassengers.size() - 1)), new TypeToken<PassengerContactInfo>() {
                }.getType());
                TrainPassengerAdapter trainPassengerAdapter = this.adapter;
                // Appending goes through a PatchProxy guard keyed on the adapter's redirect field.
                // When no redirect applies, a non-null copy is added straight to
                // adapter.passengers, and a null copy adds nothing.
                if (PatchProxy.isSupport(new Object[]{passengerContactInfo}, trainPassengerAdapter, TrainPassengerAdapter.changeQuickRedirect, false, "dddba5412d4cec9cdce7bb1d706f0121", 4611686018427387904L, new Class[]{PassengerContactInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{passengerContactInfo}, trainPassengerAdapter, TrainPassengerAdapter.changeQuickRedirect, false, "dddba5412d4cec9cdce7bb1d706f0121", new Class[]{PassengerContactInfo.class}, Void.TYPE);
                    return;
                } else {
                    if (passengerContactInfo != null) {
                        trainPassengerAdapter.passengers.add(passengerContactInfo);
                        // false marks this as a non-user change. In onPassengersChanged, a false
                        // flag with a non-empty list raises no event.
                        trainPassengerAdapter.notifyChanged(false);
                        return;
                    }
                    return;
                }
            case 8:
                // Case 8 replaces the adapter contents with passengerList, reads them back as the
                // new selection and reports code 7.
                showPassengers(getModel().passengerList);
                // The selection is taken from adapter.passengers after the load, as another Gson
                // copy, so the model holds its own objects.
                getModel().selectedPassengers = copyPassengers(this.adapter.passengers);
                // The code is written first because handleViewEvent takes no argument and the
                // event travels only through the model.
                getModel().extraFlags = 7;
                this.presenter.handleViewEvent();
                return;
        }
    }

    private void setupViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ed576592988cfed2a272f47abc490dbf", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ed576592988cfed2a272f47abc490dbf", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // A null view leaves listView, adapter and both buttons null.
        if (view == null) {
            return;
        }
        this.listView = (AutoResizeHeightListView) view.findViewById(R.id.list);
        // Grab-ticket mode passes a channel string to the adapter; otherwise the channel is null.
        this.adapter = new TrainPassengerAdapter(this.context, getModel().departureDate, getModel().isGrabTicket ? "TICKET_CHANNEL_GRAB" : null);
        this.listView.setAdapter(this.adapter);
        this.addPassengerView = (TextView) view.findViewById(R.id.add_passenger);
        // Text is set in order: the grab-ticket label first, then a non-empty passengerHint
        // overrides it. The hint therefore wins when both apply.
        if (getModel().isGrabTicket) {
            this.addPassengerView.setText(this.context.getString(R.string.trip_train_add_passenger));
        }
        this.addPassengerView.setOnClickListener(new AddPassengerClickListener(this));
        if (!TextUtils.isEmpty(getModel().passengerHint)) {
            this.addPassengerView.setText(getModel().passengerHint);
        }
        this.addChildPassengerView = (TextView) view.findViewById(R.id.add_child_passenger);
        this.addChildPassengerView.setOnClickListener(new AddChildClickListener(this));
        // Registering this block as passengerChangeListener lets the adapter report edits back
        // through onPassengersChanged.
        if (this.adapter != null) {
            this.adapter.passengerChangeListener = this;
        }
    }

    /**
     * Loads a deep copy of the list into the adapter through a Gson round-trip typed as
     * List<PassengerContactInfo>. A null or empty list, or a missing list view, clears the adapter
     * with setPassengers(null).
     */
    private void showPassengers(List<PassengerContactInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "d10a14a6b6754ba74fd4059f25574d67", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "d10a14a6b6754ba74fd4059f25574d67", new Class[]{List.class}, Void.TYPE);
        } else if (this.listView == null || CollectionUtils2.isEmpty(list)) {
            this.adapter.setPassengers((List<PassengerContactInfo>) null);
        } else {
            Gson gson = new Gson();
            this.adapter.setPassengers((List) gson.fromJson(gson.toJson(list), new TypeToken<List<PassengerContactInfo>>() {
            }.getType()));
        }
    }

    /**
     * Receives the adapter's list and a change flag z, and syncs the model. Transfer mode while
     * unlocked, or grab-ticket mode, keeps the add-child button visible; every other mode hides
     * it. Both paths copy the list into selectedPassengers and, after the first call, raise
     * extraFlags 4 when z is true or the list is empty.
     */
    @Override // com.meituan.android.train.ripper.block.submitorder.passenger.TrainPassengerAdapter.PassengerChangeListener
    public final void onPassengersChanged(List<PassengerContactInfo> list, boolean z) {
        if (PatchProxy.isSupport(new Object[]{list, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bfbbfcce2689f5c25bb79510391ac89a", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bfbbfcce2689f5c25bb79510391ac89a", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // For example, isTransferMode true with isLocked false takes this path even when
        // isGrabTicket is false. isTransferMode true with isLocked true falls through to the path
        // below.
        if ((getModel().isTransferMode && !getModel().isLocked) || getModel().isGrabTicket) {
            getModel().selectedPassengers = copyPassengers(list);
            updateAddChildButton(true);
            // firstLoad is checked after the copy, so the first call still stores the selection
            // but fires no event.
            if ((z || CollectionUtils2.isEmpty(list)) && !this.firstLoad) {
                getModel().extraFlags = 4;
                this.presenter.handleViewEvent();
            }
            if (this.firstLoad) {
                this.firstLoad = false;
                return;
            }
            return;
        }
        // On this path, a null list becomes a fresh empty ArrayList rather than a Gson copy.
        if (list == null || list.size() == 0) {
            if (list == null) {
                getModel().selectedPassengers = new ArrayList();
            } else {
                getModel().selectedPassengers = copyPassengers(list);
            }
        } else {
            getModel().selectedPassengers = copyPassengers(list);
        }
        // Here the event fires before the button update. For example, removing the last passenger
        // gives an empty list and fires extraFlags 4 even when z is false.
        if ((z || CollectionUtils2.isEmpty(list)) && !this.firstLoad) {
            getModel().extraFlags = 4;
            this.presenter.handleViewEvent();
        }
        // selectedPassengers is already updated at this point, which updateAddChildButton needs
        // when it decides whether to show the add-passenger icon.
        updateAddChildButton(false);
        if (this.firstLoad) {
            this.firstLoad = false;
        }
    }

    /**
     * Deep-copies a list by serializing it to JSON and parsing it back, so the result holds new
     * objects. The anonymous TypeToken subclass keeps the element type PassengerContactInfo for
     * Gson.
     */
    private List<PassengerContactInfo> copyPassengers(List<PassengerContactInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "d6684d8de08586abf3bf298269117488", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "d6684d8de08586abf3bf298269117488", new Class[]{List.class}, List.class);
        }
        Gson gson = new Gson();
        return (List) gson.fromJson(gson.toJson(list), new TypeToken<List<PassengerContactInfo>>() {
        }.getType());
    }

    /**
     * z true shows the add-child button (VISIBLE). z false hides it (GONE).
     */
    private void updateAddChildButton(boolean z) {
        boolean z2 = true;
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d1a8d519685a2e622414a310ae3a349b", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d1a8d519685a2e622414a310ae3a349b", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // z2 records whether the button was visible before this call.
        if (this.addChildPassengerView.getVisibility() != View.VISIBLE) {
            z2 = false;
        }
        if (!z2 && z) {
            this.context.getApplicationContext();
        }
        if (z) {
            this.addChildPassengerView.setVisibility(View.VISIBLE);
        } else {
            this.addChildPassengerView.setVisibility(View.GONE);
            // Hiding the button with nothing selected gives the add-passenger text a left icon at
            // its minimum size. setBounds is required because setCompoundDrawables does not size
            // drawables itself.
            if (CollectionUtils2.isEmpty(getModel().selectedPassengers)) {
                Drawable drawable = this.context.getResources().getDrawable(R.drawable.trip_train_new_add_passenger_selector);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                this.addPassengerView.setCompoundDrawables(drawable, null, null, null);
                return;
            }
        }
        // Every other case, whether showing the button or hiding it with passengers selected,
        // removes the left icon.
        this.addPassengerView.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Add-passenger button handler: it sets extraFlags to 1 and notifies the presenter.
     */
    public static final class AddPassengerClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SubmitOrderPassengerBlock2 owner;

        public AddPassengerClickListener(SubmitOrderPassengerBlock2 submitOrderPassengerBlock2) {
            this.owner = submitOrderPassengerBlock2;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "80fa196c2f549c519736271e67d321da", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "80fa196c2f549c519736271e67d321da", new Class[]{View.class}, Void.TYPE);
                return;
            }
            this.owner.getModel().extraFlags = 1;
            // The flag must be written before handleViewEvent() so the presenter reads the new value.
            SubmitOrderPassengerBlock2.getRipperHost(this.owner).handleViewEvent();
        }
    }

    /**
     * Add-child button handler, using the same pattern with extraFlags 2, so the two buttons
     * differ only by this value.
     */
    public static final class AddChildClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SubmitOrderPassengerBlock2 owner;

        public AddChildClickListener(SubmitOrderPassengerBlock2 submitOrderPassengerBlock2) {
            this.owner = submitOrderPassengerBlock2;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "28052ea2beef3e8a6b51932d6e3b7069", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "28052ea2beef3e8a6b51932d6e3b7069", new Class[]{View.class}, Void.TYPE);
                return;
            }
            this.owner.getModel().extraFlags = 2;
            // The flag must be written before handleViewEvent() so the presenter reads the new value.
            SubmitOrderPassengerBlock2.getRipperHostAlt(this.owner).handleViewEvent();
        }
    }
}
