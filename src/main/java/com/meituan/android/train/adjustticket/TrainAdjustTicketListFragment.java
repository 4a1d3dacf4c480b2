/*
 * Shows a list of train tickets for one train and its stations, with header blocks, body blocks
 * and an optional travel-guide button in the host action bar. onCreate copies the launch arguments
 * into the header and content data. onActivityCreated builds the list request model and subscribes
 * result handlers on the single model from createModel, then fires the request. The null, error
 * and data outcomes of the list request each go on to fire a separate special flight price
 * request, whose result is written into the same content data. The nested listener classes reach
 * the fragment's private state through the static accessors, and onDestroy cancels the requests
 * the fragment still holds.
 */
package com.meituan.android.train.adjustticket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.utils.StatisticsUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.adjustticket.content.AdjustTicketContentBlock;
import com.meituan.android.train.adjustticket.content.AdjustTicketContentData;
import com.meituan.android.train.adjustticket.content.AdjustTicketListBlock;
import com.meituan.android.train.adjustticket.header.HeaderModel;
import com.meituan.android.train.adjustticket.header.HeaderBlock;
import com.meituan.android.train.adjustticket.header.HeaderModelPresenter;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.RxRipperBaseDetailContentFragment;
import com.meituan.android.train.request.bean.FlightSpecialPrice;
import com.meituan.android.train.request.bean.TrainListDetailInfo;
import com.meituan.android.train.ripper.model.SpecialPriceModel;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Screen built from two containers, header and body, whose blocks all share the model returned by
 * createModel.
 */
public class TrainAdjustTicketListFragment extends RxRipperBaseDetailContentFragment {
    /**
     * When this redirect is set, each guarded method below hands its call to PatchProxy and skips
     * its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set by createContentView; onViewCreated looks up both containers inside it.
     */
    private View rootView;
    private ViewGroup headerContainer;
    private ViewGroup bodyContainer;
    /**
     * Created once in onCreate and handed to AdjustTicketListBlock in getBlocks; the result
     * handlers later write tickets, the flight flag and the flight price into this same instance.
     */
    private AdjustTicketContentData contentData;
    private AdjustTicketListModel listRequest;
    /**
     * Created once in onCreate and handed to HeaderBlock in getBlocks, after the arrival name and
     * stations have been copied in.
     */
    private HeaderModel headerData;
    private TrainListDetailInfo.TrainDetail trainDetail;
    /**
     * A missing or empty list stops requestAdjustTickets from sending the list request.
     */
    private ArrayList<TrainListDetailInfo.TrainDetailStation> stations;
    private String startDate;
    private String guideUrl;
    private TextView travelGuideView;
    /**
     * Replaced by a new model on each requestSpecialFlightPrice call, so onDestroy reaches only
     * the latest one.
     */
    private SpecialPriceModel specialFlightRequest;
    /**
     * Created lazily by createModel and returned on every later call.
     */
    private RipperModel ripperModel;

    public TrainAdjustTicketListFragment() {
        // When redirected, the constructor returns before the defaults below are assigned, and
        // both strings stay null.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d930ed13398ffbd27ff2d46671a55bbc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d930ed13398ffbd27ff2d46671a55bbc", new Class[0], Void.TYPE);
            return;
        }
        // Both strings start non-null, so a key absent from the arguments still reads as an empty
        // string.
        this.startDate = "";
        this.guideUrl = "";
    }

    // Accessors used by the listener classes of this fragment.
    public static String getGuideUrl(TrainAdjustTicketListFragment fragment) {
        return fragment.guideUrl;
    }

    /**
     * Returns the value it just stored.
     */
    public static String setGuideUrl(TrainAdjustTicketListFragment fragment, String guideUrl) {
        fragment.guideUrl = guideUrl;
        return guideUrl;
    }

    /**
     * The state argument is not read; the fragment is always switched to view state 1.
     */
    public static void showContentState(TrainAdjustTicketListFragment fragment, int state) {
        fragment.setViewState(1);
    }

    public static AdjustTicketContentData getContentData(TrainAdjustTicketListFragment fragment) {
        return fragment.contentData;
    }

    /**
     * The state argument is not read; this sets view state 3, the same state showEmptyState sets.
     */
    public static void showErrorState(TrainAdjustTicketListFragment fragment, int state) {
        fragment.setViewState(3);
    }

    /**
     * Hides the guide button when guideUrl is null or empty and shows it otherwise; it does
     * nothing until onActivityCreated has found the button.
     */
    public static void updateGuideVisibility(TrainAdjustTicketListFragment fragment) {
        if (PatchProxy.isSupport(new Object[0], fragment, quickRedirect, false, "60134fa64e272c5412b861c64fd2659b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], fragment, quickRedirect, false, "60134fa64e272c5412b861c64fd2659b", new Class[0], Void.TYPE);
            return;
        }
        if (fragment.travelGuideView != null) {
            if (TextUtils.isEmpty(fragment.guideUrl)) {
                fragment.travelGuideView.setVisibility(View.GONE);
            } else {
                fragment.travelGuideView.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void showEmptyState(TrainAdjustTicketListFragment fragment, int state) {
        fragment.setViewState(3);
    }

    /**
     * Builds a new special-price model and registers it on the shared model, then fills it with
     * ticket type 5, startDate and the train's station codes before firing it.
     */
    public static void requestSpecialFlightPrice(TrainAdjustTicketListFragment fragment) {
        if (PatchProxy.isSupport(new Object[0], fragment, quickRedirect, false, "0ba79225bddec250f414c56ba0f218d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], fragment, quickRedirect, false, "0ba79225bddec250f414c56ba0f218d8", new Class[0], Void.TYPE);
            return;
        }
        // Created under the same key that obtainRequest uses below and that onActivityCreated
        // subscribed to.
        fragment.specialFlightRequest = new SpecialPriceModel("LIST_DETAIL_FRAGMENT_KEY_LOAD_SPECIAL_FLIGHT", null, fragment.getActivity());
        RipperEventUtils.registerAsyncModel(fragment.createModel(), fragment.specialFlightRequest);
        if (fragment.specialFlightRequest != null) {
            // The request fields are set before obtainRequest, so the fired request carries them.
            fragment.specialFlightRequest.ticketType = 5;
            fragment.specialFlightRequest.travelDate = fragment.startDate;
            fragment.specialFlightRequest.departureStation = fragment.trainDetail.departStationCode;
            fragment.specialFlightRequest.arrivalStation = fragment.trainDetail.arriveStationCode;
            // This key matches the subscription registered in onActivityCreated, so the result is
            // delivered to SpecialFlightPriceAction.
            RipperEventUtils.obtainRequest(fragment.createModel(), "LIST_DETAIL_FRAGMENT_KEY_LOAD_SPECIAL_FLIGHT");
        }
    }

    /**
     * Reruns the same path as the first load, including its checks on the train and the stations.
     */
    public static void onRefreshRequested(TrainAdjustTicketListFragment fragment) {
        fragment.requestAdjustTickets();
    }

    /**
     * onCreate reads the arguments under ARG_KEY_TRAIN_DETAIL, ARG_KEY_TRAIN_STATIONS,
     * ARG_KEY_TRAIN_START_DATE and ARG_KEY_TRAIN_GUIDE_URL, and each key is optional.
     */
    public static TrainAdjustTicketListFragment newInstance(Bundle arguments) {
        if (PatchProxy.isSupport(new Object[]{arguments}, null, quickRedirect, true, "c80ac6ef960507fd9786d465fea0800c", 4611686018427387904L, new Class[]{Bundle.class}, TrainAdjustTicketListFragment.class)) {
            return (TrainAdjustTicketListFragment) PatchProxy.accessDispatch(new Object[]{arguments}, null, quickRedirect, true, "c80ac6ef960507fd9786d465fea0800c", new Class[]{Bundle.class}, TrainAdjustTicketListFragment.class);
        }
        TrainAdjustTicketListFragment fragment = new TrainAdjustTicketListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, "559d4439f47b04a42c809431ccce4a99", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, "559d4439f47b04a42c809431ccce4a99", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // A second redirect point after super.onCreate; when taken, none of the argument parsing
        // below runs, so trainDetail and stations stay null.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "9fd72447b5f20f8fae09aadf74c79d24", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "9fd72447b5f20f8fae09aadf74c79d24", new Class[0], Void.TYPE);
            return;
        }
        Bundle args = getArguments();
        // Created only if absent, so a second onCreate keeps the existing instances.
        if (this.headerData == null) {
            this.headerData = new HeaderModel();
        }
        if (this.contentData == null) {
            this.contentData = new AdjustTicketContentData();
        }
        // A present key holding null leaves both the header arrival name and the content
        // trainDetail unset.
        if (args.containsKey("ARG_KEY_TRAIN_DETAIL")) {
            this.trainDetail = (TrainListDetailInfo.TrainDetail) args.getSerializable("ARG_KEY_TRAIN_DETAIL");
            if (this.trainDetail != null) {
                this.headerData.arriveStationName = this.trainDetail.arriveStationName;
                this.contentData.trainDetail = this.trainDetail;
            }
        }
        if (args.containsKey("ARG_KEY_TRAIN_STATIONS")) {
            // The same list object is stored in the fragment, the header data and the content
            // data, so a change to it shows in all three.
            this.stations = (ArrayList) args.getSerializable("ARG_KEY_TRAIN_STATIONS");
            this.headerData.stations = this.stations;
            this.contentData.stations = this.stations;
        }
        if (args.containsKey("ARG_KEY_TRAIN_START_DATE")) {
            // startDate is later copied into the travelDate of both the list request and the
            // flight price request.
            this.startDate = args.getString("ARG_KEY_TRAIN_START_DATE");
            this.contentData.startDate = this.startDate;
        }
        if (args.containsKey("ARG_KEY_TRAIN_GUIDE_URL")) {
            this.guideUrl = args.getString("ARG_KEY_TRAIN_GUIDE_URL");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, "9b1b5d5f7f296dc173939b06dd7012ac", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, "9b1b5d5f7f296dc173939b06dd7012ac", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // When redirected, no list model is registered and no subscriptions are made, yet
        // requestAdjustTickets below still runs.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4bcec9a24c355f0e1bc39be907659974", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4bcec9a24c355f0e1bc39be907659974", new Class[0], Void.TYPE);
        } else {
            this.listRequest = new AdjustTicketListModel("TrainAdjustTicketKey.ADJUST_TICKET_KEY_LIST_REQUEST", null, getActivity());
            // Without trainDetail the model is left unfilled, but requestAdjustTickets then never
            // sends it because it checks trainDetail too.
            if (this.trainDetail != null) {
                this.listRequest.fromStation = this.trainDetail.departStationCode;
                this.listRequest.toStation = this.trainDetail.arriveStationCode;
                this.listRequest.travelDate = this.startDate;
                this.listRequest.trainCode = this.trainDetail.trainCode;
                this.listRequest.trainNo = this.trainDetail.trainNo;
            }
            // Registration and all three subscriptions happen before requestAdjustTickets below
            // fires the request, so the result handler is in place first.
            RipperEventUtils.registerAsyncModel(createModel(), this.listRequest);
            RipperEventUtils.subscribe(createModel(), "TrainAdjustTicketKey.ADJUST_TICKET_KEY_LIST_REQUEST", Object.class, new AdjustTicketListResultAction(this));
            // The refresh key has no request model of its own; any event posted on it reruns
            // requestAdjustTickets.
            RipperEventUtils.subscribe(createModel(), "TrainAdjustTicketKey.ADJUST_TICKET_KEY_LIST_REFRESH", Object.class, new ListRefreshAction(this));
            RipperEventUtils.subscribe(createModel(), "LIST_DETAIL_FRAGMENT_KEY_LOAD_SPECIAL_FLIGHT", FlightSpecialPrice.class, new SpecialFlightPriceAction(this));
        }
        // Example: with trainDetail set and two stations, this sets view state 0 and fires the
        // list request; with no stations it sets view state 3 and sends nothing.
        requestAdjustTickets();
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ae9a348891ccfe71eb96aaaebb1876d9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ae9a348891ccfe71eb96aaaebb1876d9", new Class[0], Void.TYPE);
        } else if (getActivity() instanceof TrainAdjustTicketListActivity) {
            ActionBar mSupportActionBar = ((TrainAdjustTicketListActivity) getActivity()).getSupportActionBar();
            if (mSupportActionBar != null) {
                this.travelGuideView = (TextView) mSupportActionBar.getCustomView().findViewById(R.id.train_adjust_ticket_list_iv_travel_guide);
                if (this.travelGuideView != null) {
                    // Shown here first; updateGuideVisibility hides it again once a list result
                    // arrives without a guide URL.
                    this.travelGuideView.setVisibility(View.VISIBLE);
                    this.travelGuideView.setOnClickListener(new TravelGuideClickListener(this));
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, quickRedirect, false, "03ced19d47f2df994a8b8c4b5085effc", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, quickRedirect, false, "03ced19d47f2df994a8b8c4b5085effc", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Relies on rootView having been set by createContentView; getBlocks later matches both
        // containers by identity.
        this.headerContainer = (ViewGroup) this.rootView.findViewById(R.id.train_adjust_ticket_list_ll_header_container);
        this.bodyContainer = (ViewGroup) this.rootView.findViewById(R.id.train_adjust_ticket_list_ll_body_container);
    }

    @Override
    public final List<ViewGroup> getGroups() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a7f416933caba78479edbf0562c44698", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a7f416933caba78479edbf0562c44698", new Class[0], List.class);
        }
        // Header comes first, then body, and each entry is passed to getBlocks as its host view.
        List<ViewGroup> list = new ArrayList();
        list.add(this.headerContainer);
        list.add(this.bodyContainer);
        return list;
    }

    @Override
    public final RipperModel createModel() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "0b06f0c17a529789ecda38acdb35df61", 4611686018427387904L, new Class[0], RipperModel.class)) {
            return (RipperModel) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "0b06f0c17a529789ecda38acdb35df61", new Class[0], RipperModel.class);
        }
        // Lazily created once, so the request models, the subscriptions and the blocks all use one
        // model; two calls return the same instance.
        if (this.ripperModel == null) {
            this.ripperModel = new RipperModel();
        }
        return this.ripperModel;
    }

    @Override
    public final List<Block> getBlocks(ViewGroup hostView) {
        if (PatchProxy.isSupport(new Object[]{hostView}, this, quickRedirect, false, "2f0845320eea0b8349f01d8dd12693fe", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{hostView}, this, quickRedirect, false, "2f0845320eea0b8349f01d8dd12693fe", new Class[]{ViewGroup.class}, List.class);
        }
        List<Block> blocks = new ArrayList();
        // Compared by identity against the saved containers; any other host view gets an empty
        // list.
        if (hostView == this.headerContainer) {
            blocks.add(new HeaderModelPresenter(new HeaderBlock(getActivity(), this.headerData), createModel()));
        } else if (hostView == this.bodyContainer) {
            blocks.add(new AdjustTicketContentBlock(new AdjustTicketListBlock(getActivity(), this.contentData), createModel()));
        }
        return blocks;
    }

    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "8db134299215484afe82b50c16ab1178", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "8db134299215484afe82b50c16ab1178", new Class[0], View.class);
        }
        // Inflated without a parent; the result becomes rootView, which onViewCreated searches.
        this.rootView = getActivity().getLayoutInflater().inflate(R.layout.trip_train_fragment_adjust_ticket, null);
        return this.rootView;
    }

    // Requests the ticket list when train and stations are known, otherwise shows the error state.
    private void requestAdjustTickets() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "9bd46d4fc1548e29ec9e6754464612aa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "9bd46d4fc1548e29ec9e6754464612aa", new Class[0], Void.TYPE);
        } else if (this.trainDetail == null || this.stations == null || this.stations.size() <= 0) {
            setViewState(3);
        } else {
            setViewState(0);
            // The result comes back to AdjustTicketListResultAction through the subscription made
            // in onActivityCreated.
            RipperEventUtils.obtainRequest(createModel(), "TrainAdjustTicketKey.ADJUST_TICKET_KEY_LIST_REQUEST");
        }
    }

    /**
     * Public entry point that reruns the same checked list request as the first load.
     */
    public final void reload() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "97cd1b526ac64e40a0bf34b105888464", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "97cd1b526ac64e40a0bf34b105888464", new Class[0], Void.TYPE);
        } else {
            requestAdjustTickets();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "7b10aef52f240ae18512d9b7ec7e9e39", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "7b10aef52f240ae18512d9b7ec7e9e39", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Each model exists only if its setup ran, hence the null checks before cancelling.
        if (this.listRequest != null) {
            this.listRequest.cancelRequest();
        }
        if (this.specialFlightRequest != null) {
            this.specialFlightRequest.cancelSubscription();
        }
    }

    /**
     * Opens the guide page whose URL the fragment holds at the moment of the click.
     */
    public static final class TravelGuideClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect quickRedirect;
        public final TrainAdjustTicketListFragment owner;

        public TravelGuideClickListener(TrainAdjustTicketListFragment fragment) {
            owner = fragment;
        }

        @Override
        public final void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "d0f8cf38940e4832e3dec05f99894c2c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "d0f8cf38940e4832e3dec05f99894c2c", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The click is logged even when no guide URL is set.
            StatisticsUtils.logClick("b_524rr4hr", "上车补票推荐车次页-火车票", "点击乘车指南");
            // The URL is read at click time, so it reflects the most recent list result.
            if (!TextUtils.isEmpty(TrainAdjustTicketListFragment.getGuideUrl(owner))) {
                owner.startActivity(TrainIntents.intentFromUrl(TrainAdjustTicketListFragment.getGuideUrl(owner)));
            }
        }
    }

    /**
     * Handles the list response; the runtime type of the payload decides the branch.
     */
    public static final class AdjustTicketListResultAction implements Action1 {
        public static ChangeQuickRedirect quickRedirect;
        public final TrainAdjustTicketListFragment owner;

        public AdjustTicketListResultAction(TrainAdjustTicketListFragment fragment) {
            owner = fragment;
        }

        public final void call(Object t) {
            if (PatchProxy.isSupport(new Object[]{t}, this, quickRedirect, false, "a61c81e7e0cf10268aaeaca6385a809c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{t}, this, quickRedirect, false, "a61c81e7e0cf10268aaeaca6385a809c", new Class[]{Object.class}, Void.TYPE);
            } else if (t != null) {
                if (t instanceof TrainAdjustTicketDataBean) {
                    TrainPageReporter.getInstance().reportPageCells("AdjustTicketListPage");
                    TrainAdjustTicketListFragment.showContentState(owner, 1);
                    AdjustTicketContentData contentData = TrainAdjustTicketListFragment.getContentData(owner);
                    // The items and the grab flag go into the same contentData instance the body
                    // block was given.
                    contentData.adjustTickets = ((TrainAdjustTicketDataBean) t).getItems();
                    TrainAdjustTicketListFragment.getContentData(owner).hasFlightSuggest = ((TrainAdjustTicketDataBean) t).isGrabOpen();
                    // The guide URL is stored before the visibility check below, so that check
                    // sees the new value.
                    TrainAdjustTicketListFragment.setGuideUrl(owner, ((TrainAdjustTicketDataBean) t).getGuideUrl());
                    TrainAdjustTicketListFragment.updateGuideVisibility(owner);
                    // The flight price request follows each of the three handled outcomes,
                    // whatever the list returned.
                    TrainAdjustTicketListFragment.requestSpecialFlightPrice(owner);
                } else if (t instanceof Throwable) {
                    TrainAdjustTicketListFragment.showErrorState(owner, 3);
                    // The view state is set before the toast, so the screen changes even if the
                    // toast cannot be shown.
                    ToastUtils.showToast(owner.getActivity(), Integer.valueOf(R.string.default_error_message));
                    TrainAdjustTicketListFragment.requestSpecialFlightPrice(owner);
                }
            } else {
                TrainAdjustTicketListFragment.showEmptyState(owner, 3);
                TrainAdjustTicketListFragment.requestSpecialFlightPrice(owner);
            }
        }
    }

    /**
     * Ignores the payload; every refresh event triggers a new list request.
     */
    public static final class ListRefreshAction implements Action1 {
        public static ChangeQuickRedirect quickRedirect;
        public final TrainAdjustTicketListFragment owner;

        public ListRefreshAction(TrainAdjustTicketListFragment fragment) {
            owner = fragment;
        }

        public final void call(Object t) {
            if (PatchProxy.isSupport(new Object[]{t}, this, quickRedirect, false, "e57f1a8f5269d882d4e931b618b6a1f4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{t}, this, quickRedirect, false, "e57f1a8f5269d882d4e931b618b6a1f4", new Class[]{Object.class}, Void.TYPE);
            } else {
                TrainAdjustTicketListFragment.onRefreshRequested(owner);
            }
        }
    }

    /**
     * Applies a received special flight price to the content data shared with the body block.
     */
    public static final class SpecialFlightPriceAction implements Action1<FlightSpecialPrice> {
        public static ChangeQuickRedirect quickRedirect;
        public final TrainAdjustTicketListFragment owner;

        public SpecialFlightPriceAction(TrainAdjustTicketListFragment fragment) {
            owner = fragment;
        }

        public final void call(FlightSpecialPrice flightPrice) {
            if (PatchProxy.isSupport(new Object[]{flightPrice}, this, quickRedirect, false, "b0e72143cebf947c0d763f0fb05e9d82", 4611686018427387904L, new Class[]{FlightSpecialPrice.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{flightPrice}, this, quickRedirect, false, "b0e72143cebf947c0d763f0fb05e9d82", new Class[]{FlightSpecialPrice.class}, Void.TYPE);
            } else if (flightPrice != null && flightPrice.getFlightData() != null) {
                // Keep only the flight data of the received price.
                FlightSpecialPrice cleanPrice = new FlightSpecialPrice();
                cleanPrice.setFlightData(flightPrice.getFlightData());
                // Replaces any earlier price; when the price or its flight data is null nothing is
                // written and the previous value stays.
                TrainAdjustTicketListFragment.getContentData(owner).flightPrice = cleanPrice;
            }
        }
    }
}
