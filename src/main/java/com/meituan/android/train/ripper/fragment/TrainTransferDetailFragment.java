/*
 * Shows a two-leg train transfer: a transfer card, one seat panel per leg and a bottom submit
 * area, each a ripper block in its own container. onCreate reads the trip from serialized
 * arguments. getContainers and createBlocks pair each container with its block, and all blocks
 * share the one RipperModel from createEventBus, which a TrainListDetailTransferActivity host also
 * receives. RatesCallbackLoader queries tickets for both legs in one request and hands the result
 * to its callback; updateSeats writes such a result into both legs and posts a refresh event. Most
 * methods first let PatchProxy dispatch to a registered replacement instead of running their body.
 */
package com.meituan.android.train.ripper.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.TrainContainerPullToRefreshFragment;
import com.meituan.android.train.filter.TrainFilter;
import com.meituan.android.train.nethawk.bean.NHResult;
import com.meituan.android.train.nethawk.bean.NHSeatParam;
import com.meituan.android.train.nethawk.bean.NativeSeatVO;
import com.meituan.android.train.nethawk.bean.TrainInfo;
import com.meituan.android.train.nethawk.request.QueryTicketsUsingPOST1;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.ripper.activity.TrainListDetailTransferActivity;
import com.meituan.android.train.ripper.block.trainlistdetailtransfer.seatinfo.SeatInfoBaseBlock;
import com.meituan.android.train.ripper.block.trainlistdetailtransfer.seatinfo.SeatInfoBlock;
import com.meituan.android.train.ripper.block.trainlistdetailtransfer.seatinfo.SeatInfoData;
import com.meituan.android.train.ripper.block.trainlistdetailtransfer.submit.SubmitBlock;
import com.meituan.android.train.ripper.block.trainlistdetailtransfer.submit.SubmitBlockDefault;
import com.meituan.android.train.ripper.block.trainlistdetailtransfer.submit.SubmitModel;
import com.meituan.android.train.ripper.block.trainlistdetailtransfer.transfercard.TransferCardBlock;
import com.meituan.android.train.ripper.block.trainlistdetailtransfer.transfercard.TransferCardBlockImpl;
import com.meituan.android.train.ripper.block.trainlistdetailtransfer.transfercard.TransferCardModel;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.android.train.utils.cat.TrainReportSource;
import com.meituan.android.train.utils.cat.UserTrainInfo;
import com.meituan.android.train.views.TrainPullToRefreshScrollView;
import com.meituan.hotel.android.compat.template.base.DataLoaderCallback;
import com.meituan.hotel.android.compat.template.base.DataLoader;
import com.meituan.hotel.android.compat.template.base.TripPullToRefreshScrollView;
import com.meituan.hotel.android.compat.template.rx.RxLoaderFragment;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The type argument is the loader's result type: one seat list per leg, wrapped in NHResult, as
 * produced by RatesCallbackLoader and consumed by updateSeats.
 */
public class TrainTransferDetailFragment extends TrainContainerPullToRefreshFragment<NHResult<List<List<NativeSeatVO>>>> implements TrainReportSource {

    /**
     * Static hook handed to the PatchProxy checks at the top of most methods here; the inner
     * loader and its two subscribers each declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily in createLoader and added to the child fragment manager under the tag "data"
     * only when that tag is still free.
     */
    private RxLoaderFragment rxLoaderFragment;
    private LayoutInflater layoutInflater;
    /**
     * Read from the "transfers" argument; nativeTrainVO must hold at least two legs, index 0 for
     * the first and index 1 for the second, and their seats lists are the ones updateSeats clears
     * and refills.
     */
    private TransferTripShowBean tripShowBean;
    /**
     * This model and the seat data and blocks below are rebuilt by initModelAndBlocks on every
     * createBlocks call, so they hold the objects from the latest call.
     */
    private TransferCardModel transferCardData;
    private ViewGroup transferCardContainer;
    private SeatInfoData firstSeatData;
    private SeatInfoBlock firstSeatBlock;
    private ViewGroup firstSeatContainer;
    private SeatInfoData secondSeatData;
    private SeatInfoBlock secondSeatBlock;
    private ViewGroup secondSeatContainer;
    private ViewGroup bottomIconContainer;

    private View innerView;
    private TextView transferTipsView;
    /**
     * Read from the "transfer-trip" argument; its remind fills the tips text and it is passed
     * whole to SubmitModel.
     */
    private TrainListResult.TransferTrip transferTrip;
    /**
     * One list reused by every request: requestData clears it, adds the two legs and assigns it to
     * the new seat parameter.
     */
    private List<TrainInfo> trainInfos;
    private NHSeatParam seatParam;
    private TrainPullToRefreshScrollView pullToRefreshScrollView;

    /**
     * trainInfos is created only in the else branch, so it stays null when a replacement
     * constructor is dispatched.
     */
    public TrainTransferDetailFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d54fb80be4678397fe74afda92a40a9", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d54fb80be4678397fe74afda92a40a9", new Class[0], void.class);
        } else {
            trainInfos = new ArrayList<>();
        }
    }

    /**
     * For each leg, the old seats are cleared, every NativeSeatVO is converted and added, and
     * display seats are recomputed; the event then hands the updated tripShowBean to the blocks
     * listening on the shared model.
     */
    public final void updateSeats(NHResult<List<List<NativeSeatVO>>> response, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{response, error}, this, changeQuickRedirect, false, "1f316007d7dde00f28d48a5641a091c2", 4611686018427387904L, new Class[]{NHResult.class, Throwable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{response, error}, this, changeQuickRedirect, false, "1f316007d7dde00f28d48a5641a091c2", new Class[]{NHResult.class, Throwable.class}, void.class);
        } else {
            tripShowBean.nativeTrainVO.get(0).seats.clear();
            // response.data must hold at least two lists: index 0 for the first leg, index 1 for
            // the second, in the order requestData sends the trains. A null response or a
            // shorter list throws. error is never read.
            for (NativeSeatVO seat : response.data.get(0)) {
                tripShowBean.nativeTrainVO.get(0).seats.add(seat.convert());
            }
            // Runs only after the first leg's list is fully refilled, so it sees the new seats
            // rather than the old ones.
            TrainFilter.computeDisplaySeats(tripShowBean.nativeTrainVO.get(0), 0);
            tripShowBean.nativeTrainVO.get(1).seats.clear();
            for (NativeSeatVO seat : response.data.get(1)) {
                tripShowBean.nativeTrainVO.get(1).seats.add(seat.convert());
            }
            TrainFilter.computeDisplaySeats(tripShowBean.nativeTrainVO.get(1), 0);
            // createEventBus returns the same model the blocks were built with, so this event
            // reaches them.
            RipperEventUtils.postEvent(createEventBus(), "KEY_TRANSFER_CHANGED_REFRESH_TICKECT", tripShowBean);
        }
    }

    /**
     * The bundle must carry serializable "transfers" and "transfer-trip" entries, since initData
     * casts both in onCreate.
     */
    public static TrainTransferDetailFragment newInstance(Bundle args) {
        if (PatchProxy.isSupport(new Object[]{args}, null, changeQuickRedirect, true, "66055fad213b5c148a417adfe334a49d", 4611686018427387904L, new Class[]{Bundle.class}, TrainTransferDetailFragment.class)) {
            return (TrainTransferDetailFragment) PatchProxy.accessDispatch(new Object[]{args}, null, changeQuickRedirect, true, "66055fad213b5c148a417adfe334a49d", new Class[]{Bundle.class}, TrainTransferDetailFragment.class);
        }
        TrainTransferDetailFragment fragment = new TrainTransferDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lazy and idempotent: the first call creates the model and later calls return it, so the
     * activity, every block and updateSeats share one instance.
     */
    @Override
    public final RipperModel createEventBus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c637ae1f59cade30f2738ff74d2ef114", 4611686018427387904L, new Class[0], RipperModel.class)) {
            return (RipperModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c637ae1f59cade30f2738ff74d2ef114", new Class[0], RipperModel.class);
        }
        if (eventBus == null) {
            eventBus = new RipperModel();
        }
        return eventBus;
    }

    /**
     * Always null for this page.
     */
    @Override
    public final UserTrainInfo getUserTrainInfo() {
        return null;
    }

    /**
     * onAttach runs before onCreate, so the host activity gets the model before any block is built
     * on it.
     */
    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b0d137b78afd41cd2841c2cdfb5ce2b9", 4611686018427387904L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b0d137b78afd41cd2841c2cdfb5ce2b9", new Class[]{Context.class}, void.class);
            return;
        }
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        // Share the event model with the host activity so it can listen to block events
        if (activity != null && activity instanceof TrainListDetailTransferActivity) {
            ((TrainListDetailTransferActivity) activity).setRipperModel(createEventBus());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f5ab5ed2c31ba2ea2cf91ceadc47816b", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f5ab5ed2c31ba2ea2cf91ceadc47816b", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        // Must come before any view is built: onViewCreated, createBlocks and requestData read
        // tripShowBean and transferTrip.
        initData();
        // Stored so createContentView can inflate with it later; onCreate must therefore run
        // first.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        Transformer.collectInflater("com.meituan.android.train.ripper.fragment.TrainTransferDetailFragment", inflater);
        layoutInflater = inflater;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "61fd0bd990ca22ea697879a9d9192652", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "61fd0bd990ca22ea697879a9d9192652", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Builds the root layout, places a pull-to-refresh scroll view filling the
     * ll_pull_to_frash_layout container, and puts the inner content view inside it. It reads
     * layoutInflater, so a call before onCreate throws a NullPointerException.
     */
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1e9d3e1f9fb273ddb8c44a7598f5279", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1e9d3e1f9fb273ddb8c44a7598f5279", new Class[0], View.class);
        }
        FrameLayout rootLayout = (FrameLayout) layoutInflater.inflate(R.layout.trip_train_list_detail_transfer, null);
        LinearLayout layout_content = (LinearLayout) rootLayout.findViewById(R.id.ll_pull_to_frash_layout);
        // The scroll view is kept in a field because the loader's error handler ends its refresh
        // through getPullToRefreshScrollView.
        pullToRefreshScrollView = (TrainPullToRefreshScrollView) layoutInflater.inflate(R.layout.trip_train_fragment_pull_to_refresh, null);

        innerView = createInnerView();

        layout_content.setBackgroundColor(Color.TRANSPARENT);
        pullToRefreshScrollView.getRefreshableView().addView(innerView);
        pullToRefreshScrollView.getRefreshableView().setSmoothScrollingEnabled(true);
        layout_content.addView(pullToRefreshScrollView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return rootLayout;
    }

    /**
     * Inflated with no parent; createContentView attaches it to the scroll view's refreshable
     * view.
     */
    public final View createInnerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d20d9ba97ae8adfa65073b828a852ecb", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d20d9ba97ae8adfa65073b828a852ecb", new Class[0], View.class);
        }
        return View.inflate(getContext(), R.layout.trip_train_transfer_pulltofresh_inner, null);
    }

    /**
     * Looks up the four block containers used by getContainers and createBlocks, so both must run
     * after this method. transferTrip must already be set by onCreate; a null transferTrip throws
     * here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "c18f00e80e556527f06c4fde0942883d", 4611686018427387904L, new Class[]{View.class, Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "c18f00e80e556527f06c4fde0942883d", new Class[]{View.class, Bundle.class}, void.class);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        transferCardContainer = (ViewGroup) view.findViewById(R.id.transfer_card_view);
        firstSeatContainer = (ViewGroup) view.findViewById(R.id.transfer_seat_first);
        secondSeatContainer = (ViewGroup) view.findViewById(R.id.transfer_seat_second);
        bottomIconContainer = (ViewGroup) view.findViewById(R.id.ll_bottom_icon);
        transferTipsView = (TextView) view.findViewById(R.id.tv_transfer_tips);
        // String concatenation turns any remind value into text; a null remind shows as the word
        // null instead of throwing.
        transferTipsView.setText(transferTrip.remind + "");
    }

    /**
     * Fresh list in a fixed order: card, first-leg seats, second-leg seats, bottom icons. Any
     * entry is null if this runs before onViewCreated.
     */
    @Override
    public final List<ViewGroup> getContainers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "591ec5397114fd44255b2614ced98d67", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "591ec5397114fd44255b2614ced98d67", new Class[0], List.class);
        }
        List<ViewGroup> containers = new ArrayList<>();
        containers.add(transferCardContainer);
        containers.add(firstSeatContainer);
        containers.add(secondSeatContainer);
        containers.add(bottomIconContainer);
        return containers;
    }

    /**
     * Returns one block for a known container and an empty list for any other. Containers are
     * matched by reference against the fields set in onViewCreated. Because initModelAndBlocks
     * runs on every call, each block gets the models made during its own call; four containers
     * mean four rebuilds.
     */
    @Override
    public final List<Block> createBlocks(ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "08a8b832d3ed9d33e9816de7e1be6894", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "08a8b832d3ed9d33e9816de7e1be6894", new Class[]{ViewGroup.class}, List.class);
        }
        initModelAndBlocks();
        List<Block> blocks = new ArrayList<>();
        if (container == transferCardContainer) {
            blocks.add(new TransferCardBlockImpl(new TransferCardBlock(getContext(), transferCardData), createEventBus()));
        } else if (container == firstSeatContainer) {
            blocks.add(new SeatInfoBaseBlock(firstSeatBlock, createEventBus()));
        } else if (container == secondSeatContainer) {
            blocks.add(new SeatInfoBaseBlock(secondSeatBlock, createEventBus()));
        } else if (container == bottomIconContainer) {
            // The submit area reads the displaySeats held by tripShowBean at the time this block
            // is created.
            blocks.add(new SubmitBlockDefault(new SubmitBlock(getContext(), new SubmitModel(getContext(), transferTrip, tripShowBean.displaySeats)), createEventBus()));
        }
        return blocks;
    }

    /**
     * This and the following lifecycle overrides add nothing beyond the PatchProxy check before
     * calling the base class.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f30f047c2b2629f68dfd46adf579da36", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f30f047c2b2629f68dfd46adf579da36", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0877100d15ca636402197376564c27ee", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0877100d15ca636402197376564c27ee", new Class[0], void.class);
            return;
        }
        super.onStart();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "406521ed3d68f820d006ee07f453e719", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "406521ed3d68f820d006ee07f453e719", new Class[0], void.class);
            return;
        }
        super.onResume();
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e599a441f1f42707afc4d66875b462e", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e599a441f1f42707afc4d66875b462e", new Class[0], void.class);
            return;
        }
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5dfbe60aaad51451b258e32d4304281e", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5dfbe60aaad51451b258e32d4304281e", new Class[0], void.class);
        } else {
            super.onDestroy();
        }
    }

    /**
     * getArguments must be non-null or this throws. A key of the wrong type fails the cast with
     * ClassCastException, while a missing key leaves the field null and fails later in
     * onViewCreated or initModelAndBlocks. The page report runs once per onCreate.
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "319366e60f9f3f8e2d6db50276229b8d", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "319366e60f9f3f8e2d6db50276229b8d", new Class[0], void.class);
            return;
        }
        tripShowBean = (TransferTripShowBean) getArguments().getSerializable("transfers");
        transferTrip = (TrainListResult.TransferTrip) getArguments().getSerializable("transfer-trip");
        TrainPageReporter.getInstance().reportPageCells("TransferDetailPage");
    }

    /**
     * Reads nativeTrainVO entries 0 and 1, so a trip with fewer than two legs throws
     * IndexOutOfBoundsException. The seat blocks are built from the seat data just made, so they
     * must be created after it.
     */
    private void initModelAndBlocks() {
        transferCardData = new TransferCardModel(tripShowBean);
        firstSeatData = new SeatInfoData(tripShowBean.nativeTrainVO.get(0).seats, 101);
        secondSeatData = new SeatInfoData(tripShowBean.nativeTrainVO.get(1).seats, 102);

        firstSeatBlock = new SeatInfoBlock(getContext(), firstSeatData);
        secondSeatBlock = new SeatInfoBlock(getContext(), secondSeatData);
    }

    /**
     * Always false for this page.
     */
    public final boolean isEmptyStateShown() {
        return false;
    }

    /**
     * Returns a new RatesCallbackLoader on every call, while the RxLoaderFragment is created only
     * once per fragment instance.
     */
    public final DataLoader<NHResult<List<List<NativeSeatVO>>>> createLoader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f22041101c74ecb2c6cef1633b867973", 4611686018427387904L, new Class[0], DataLoader.class)) {
            return (DataLoader) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f22041101c74ecb2c6cef1633b867973", new Class[0], DataLoader.class);
        }
        if (null == rxLoaderFragment) {
            rxLoaderFragment = new RxLoaderFragment();
        }
        // The tag check keeps a repeated createLoader call from adding a second loader fragment
        // under "data".
        if (null == getChildFragmentManager().findFragmentByTag("data")) {
            getChildFragmentManager().beginTransaction().add(rxLoaderFragment, "data").commit();
        }
        RatesCallbackLoader ratesCallbackLoader = new RatesCallbackLoader();
        showState(1);
        return ratesCallbackLoader;
    }

    /**
     * Inner and non-static, so it reads the enclosing fragment's trip, seat parameter and scroll
     * view. setCallback must be called before a response arrives, or the success handler throws a
     * NullPointerException on callback.
     */
    public final class RatesCallbackLoader implements DataLoader<NHResult<List<List<NativeSeatVO>>>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public DataLoaderCallback<NHResult<List<List<NativeSeatVO>>>> callback;

        public RatesCallbackLoader() {
            if (PatchProxy.isSupport(new Object[]{TrainTransferDetailFragment.this}, this, changeQuickRedirect, false, "04f71d75ee23df8e56f8a98901d40c17", 6917529027641081856L, new Class[]{TrainTransferDetailFragment.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{TrainTransferDetailFragment.this}, this, changeQuickRedirect, false, "04f71d75ee23df8e56f8a98901d40c17", new Class[]{TrainTransferDetailFragment.class}, void.class);
            }
        }

        @Override
        public final void setCallback(DataLoaderCallback<NHResult<List<List<NativeSeatVO>>>> callback) {
            this.callback = callback;
        }

        @Override
        public final void refresh() {
            requestData();
        }

        public final void onCleared() {
        }

        @Override
        public final void requestData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5383d3c6dcdd4005d047251a5216b70", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5383d3c6dcdd4005d047251a5216b70", new Class[0], void.class);
                return;
            }
            TrackingUtils.trackEvent(getActivity(), "b_rl0jpk36", "c_yaclmhi5", null);
            setSeatParam(new NHSeatParam());
            QueryTicketsUsingPOST1 queryTicketsUsingPOST1 = new QueryTicketsUsingPOST1();
            TrainInfo trainInfo1 = new TrainInfo();
            trainInfo1.fromStationTelecode = getTripShowBean().nativeTrainVO.get(0).fromStationCode;
            // The leg's start date-time is parsed and re-formatted by DateUtils into the date form
            // sent to the server.
            trainInfo1.startDate = DateUtils.formatDate(DateUtils.parseDate(getTripShowBean().nativeTrainVO.get(0).startDateTime));
            trainInfo1.toStationTelecode = getTripShowBean().nativeTrainVO.get(0).toStationCode;
            trainInfo1.trainCode = getTripShowBean().nativeTrainVO.get(0).trainCode;
            TrainInfo trainInfo2 = new TrainInfo();
            trainInfo2.fromStationTelecode = getTripShowBean().nativeTrainVO.get(1).fromStationCode;
            trainInfo2.startDate = DateUtils.formatDate(DateUtils.parseDate(getTripShowBean().nativeTrainVO.get(1).startDateTime));
            trainInfo2.toStationTelecode = getTripShowBean().nativeTrainVO.get(1).toStationCode;
            trainInfo2.trainCode = getTripShowBean().nativeTrainVO.get(1).trainCode;
            // Clearing first keeps the request at exactly two trains however many times refresh
            // runs; without it each refresh would append two more.
            getTrainInfos().clear();
            getTrainInfos().add(trainInfo1);
            getTrainInfos().add(trainInfo2);
            getSeatParam().trains = getTrainInfos();
            queryTicketsUsingPOST1.seatParam = getSeatParam();
            // The returned Subscription is not stored, so onCleared has nothing to cancel.
            queryTicketsUsingPOST1.execute(TrainRestAdapter.getInstance(getContext()).trainApiRetrofit)
                    .subscribe(new Action1<NHResult<List<List<NativeSeatVO>>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(NHResult<List<List<NativeSeatVO>>> listNHResult) {
                    if (PatchProxy.isSupport(new Object[]{listNHResult}, this, changeQuickRedirect, false, "9671825e0501a824199c80c71f2aea96", 4611686018427387904L, new Class[]{NHResult.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{listNHResult}, this, changeQuickRedirect, false, "9671825e0501a824199c80c71f2aea96", new Class[]{NHResult.class}, void.class);
                        return;
                    }
                    // On success the result goes to the callback with a null error; this path
                    // never passes a Throwable.
                    showState(1);
                    callback.onLoadResult(listNHResult, null);
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "37f58295f89eeafcd1ffe0c8d2ee9d17", 4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "37f58295f89eeafcd1ffe0c8d2ee9d17", new Class[]{Throwable.class}, void.class);
                        return;
                    }
                    // On failure the callback is not called; the pull-to-refresh indicator is
                    // stopped and a retry-later toast is shown, leaving the seats already
                    // displayed unchanged.
                    getPullToRefreshScrollView().onRefreshComplete();
                    ToastUtils.showToast(getActivity(), "刷新出错了，请稍后重试");
                }
            });
        }
    }

    private NHSeatParam getSeatParam() {
        return seatParam;
    }

    private void setSeatParam(NHSeatParam seatParam) {
        this.seatParam = seatParam;
    }

    /**
     * Raw List, so callers can add TrainInfo items without generic type checks.
     */
    private List getTrainInfos() {
        return trainInfos;
    }

    private TransferTripShowBean getTripShowBean() {
        return tripShowBean;
    }

    /**
     * Returned as the base TripPullToRefreshScrollView type; it is null until createContentView
     * has run.
     */
    private TripPullToRefreshScrollView getPullToRefreshScrollView() {
        return pullToRefreshScrollView;
    }
}
