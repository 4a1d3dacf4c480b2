/*
 * Drives a screen that, for a grab-ticket order passed in the arguments, lists recommended trains,
 * seat types and cross-station interval trains, lets the user tick them, and shows a success rate
 * for the ticked mix. onAttach gives the host activity a RipperModel, onCreate builds a
 * GrabTicketRcmdTrainBlock on that model along with the request parameters, and onViewCreated
 * registers the block's actions and fires the recommendation request. Server data and the three
 * selection sets live in RcmdState. Each checkbox change edits a set, rebuilds part of the shared
 * TrainSuccessRateParams and asks the block for a new rate. updateViews redraws the page for state
 * 1 (lists), 101 (rate title) or 2 (interval zone), and navigateToGrab passes the final choice to
 * the submit screen.
 */
package com.meituan.android.train.ripper.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArraySet;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDetailFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.common.ViewAnimHelper;
import com.meituan.android.train.request.bean.grabticket.GrabTicketInternalTrainInfo;
import com.meituan.android.train.request.bean.grabticket.GrabTicketRcmdTrain;
import com.meituan.android.train.request.param.GrabTicketRcmdsParam;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderEntryInfo;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderParam;
import com.meituan.android.train.request.param.TrainSuccessRateParams;
import com.meituan.android.train.ripper.activity.GrabTicketRcmdActivity;
import com.meituan.android.train.ripper.activity.GrabTicketZoneTrainActivity;
import com.meituan.android.train.ripper.block.grabticket.rcmdtrain.GrabTicketRcmdTrainBlock;
import com.meituan.android.train.ripper.block.grabticket.rcmdtrain.RcmdInfosAction;
import com.meituan.android.train.ripper.block.grabticket.rcmdtrain.SuccessRateAction;
import com.meituan.android.train.ripper.block.grabticket.rcmdtrain.InternalTrainAction;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.hotel.android.hplus.iceberg.Iceberg;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Handles its own back, confirm and one-key buttons through onClick. Every other clickable view it
 * builds gets an anonymous listener that feeds the same RcmdState and success-rate request path.
 */
public class GrabTicketRcmdFragment extends TrafficRxBaseDetailFragment implements View.OnClickListener {

    /**
     * Inner, non-static class, so each instance belongs to one fragment. It holds the
     * recommendation payload and the user's current selections. The selections are three sets, so
     * ticking the same train, seat or interval twice keeps one entry. Membership follows the
     * element type's equals.
     */
    public final class RcmdState {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        /**
         * Rows drawn in the train list come from this list. Its first entry also supplies the
         * "most possible" train code. If it is empty, updateViews skips the page and goes straight
         * to submitting.
         */
        public List<GrabTicketRcmdTrain> topTrains;
        /**
         * Passed unchanged to buildSubmitOrderInfo when the user confirms. It is not drawn here.
         */
        public List<GrabTicketRcmdTrain> rcmdTrains;
        public List<String> seatTypes;
        /**
         * Only the first entry is checked. When it equals "intervalTrains", the interval zone is
         * placed in the top container instead of the bottom one.
         */
        public List<String> filterTypes;
        /**
         * Backs the cross-station zone. Its intervals list is shown by fillZoneLayout and
         * refillZoneLayout, and it is handed whole to the zone activity on "search all".
         */
        public GrabTicketInternalTrainInfo intervalInfo;

        /**
         * Starts at 200 from the constructor. onCreate replaces it only when the
         * "init_click_limit" argument parses as an int.
         */
        public int clickLimit; //最多几次

        public boolean autoSelect;
        /** Whether the success rate may still change; the server's last answer says. */
        public boolean needRetry = true;
        /** The least time in ms between two success-rate requests. */
        public long retryInterval;
        /**
         * May stay null until first asked for. Always reach it through getSelectedTrains, which
         * creates the set on demand, so callers never see null.
         */
        private Set<GrabTicketRcmdTrain> selectedTrains;
        private Set<String> selectedSeats;
        private Set<GrabTicketInternalTrainInfo.InternalTrain> selectedIntervals;

        /**
         * Lazily creates an ArraySet on first call and returns the same live instance afterwards.
         * Changes made by callers are therefore the state itself, not a copy.
         */
        public Set<GrabTicketRcmdTrain> getSelectedTrains() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e4927ddca4ea01f003bd855de3aefae", 4611686018427387904L, new Class[0], Set.class)) {
                return (Set) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e4927ddca4ea01f003bd855de3aefae", new Class[0], Set.class);
            }
            if (selectedTrains == null) {
                selectedTrains = new ArraySet<>();
            }
            return selectedTrains;
        }

        /**
         * Same lazy pattern as getSelectedTrains. It holds seat-type strings taken from each seat
         * checkbox's tag.
         */
        public Set<String> getSelectedSeats() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f896ff7a4629209f5eb9cfcc25cc23ad", 4611686018427387904L, new Class[0], Set.class)) {
                return (Set) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f896ff7a4629209f5eb9cfcc25cc23ad", new Class[0], Set.class);
            }
            if (selectedSeats == null) {
                selectedSeats = new ArraySet<>();
            }
            return selectedSeats;
        }

        /**
         * Same lazy pattern. It holds the InternalTrain objects ticked in the interval zone.
         * refillZoneLayout may clear and rebuild it from the trains' isChecked flags.
         */
        public Set<GrabTicketInternalTrainInfo.InternalTrain> getSelectedIntervals() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7feb2717d947761707ccaac7d24197a1", 4611686018427387904L, new Class[0], Set.class)) {
                return (Set) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7feb2717d947761707ccaac7d24197a1", new Class[0], Set.class);
            }
            if (selectedIntervals == null) {
                selectedIntervals = new ArraySet<>();
            }
            return selectedIntervals;
        }

        /**
         * Sets the defaults used before any server data arrives: autoSelect on, and a click limit
         * of 200.
         */
        public RcmdState() {
            if (PatchProxy.isSupport(new Object[]{GrabTicketRcmdFragment.this}, this, changeQuickRedirect, false, "4f9e6f04b9a763b355b797f281129a0a", 6917529027641081856L, new Class[]{GrabTicketRcmdFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{GrabTicketRcmdFragment.this}, this, changeQuickRedirect, false, "4f9e6f04b9a763b355b797f281129a0a", new Class[]{GrabTicketRcmdFragment.class}, Void.TYPE);
            } else {
                autoSelect = true;
                clickLimit = 200;
            }
        }
    }

    /**
     * Most methods below first ask PatchProxy whether a replacement is registered through this
     * field. When one is, accessDispatch runs instead and the normal body is skipped. The static
     * accessors and the small anonymous listeners do not go through this check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView tipText;
    private TextView mostPossibleTrain;
    private LinearLayout rcmdContainer;
    private GridView seatGrid;
    private TextView successRateText;
    private TextView successTagText;
    private ImageView noSuccessImage;

    /**
     * True only while the one-key button handler ticks every box. Each request made during that
     * window passes true to the block.
     */
    public boolean oneKeyMode;
    /**
     * Gains one box for each train row built in updateViews. The one-key handler iterates it to
     * tick them all.
     */
    private ArrayList<CheckBox> trainCheckBoxes;
    /**
     * Package-visible because the seat grid's adapter adds to it through a fragment reference.
     * Each grid position adds its box once, since the adapter caches the built view.
     */
    ArrayList<CheckBox> seatCheckBoxes;
    /**
     * Collects the checkbox of every interval row built by createIntervalView, including rows
     * built again by refillZoneLayout.
     */
    private ArrayList<CheckBox> packCheckBoxes;

    private GrabTicketRcmdTrainBlock rcmdTrainBlock;

    public RcmdState rcmdState;
    /**
     * One shared request object. fillTrainCodes, fillSeatTypes, requestByTrains, requestBySeats
     * and requestSuccessRate each replace only their own list, so the other lists keep whatever
     * was last built.
     */
    private TrainSuccessRateParams successRateParams;
    private GrabTicketSubmitOrderEntryInfo entryInfo;

    private LinearLayout topContainer;
    private LinearLayout bottomContainer;
    private LinearLayout seatsTitleLayout;
    private ImageView backButton;

    /**
     * Created in onAttach and shared with the host activity. It must exist before onCreate, which
     * builds the block on it.
     */
    private RipperModel model;

    /**
     * Starts false and is only ever set to true. The cross-station notice dialog therefore appears
     * on the first qualifying tap and then stops.
     */
    private boolean crossStationShown;

    /**
     * Where the interval zone is drawn. It defaults to the bottom container in onViewCreated and
     * switches to the top one when the filter says so. Later redraws for state 2 use the same
     * container.
     */
    private LinearLayout currentContainer;

    /**
     * Raw argument strings read in onCreate. A non-empty initSuccess shows the rate views straight
     * away in onViewCreated.
     */
    public String initSuccess;

    public String initDisplayText;
    public String initClickLimit;

    /**
     * Set once the rate views are visible, either from initSuccess or on the first state-101
     * update. Later 101 updates then only change the text and skip the fade animation.
     */
    public boolean successRateShown;

    /**
     * Only the fields that must never be null before onCreate are set here: the state holder and
     * the checkbox lists that listeners append to.
     */
    public GrabTicketRcmdFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec79b25b6db3648d18820b6e81a05239", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec79b25b6db3648d18820b6e81a05239", new Class[0], Void.TYPE);
        } else {
            oneKeyMode = false;
            successRateShown = false;
            rcmdState = new RcmdState();
            trainCheckBoxes = new ArrayList<>();
            seatCheckBoxes = new ArrayList<>();
            packCheckBoxes = new ArrayList<>();
            crossStationShown = false;
        }
    }

    /**
     * Static accessors like this one let the anonymous listeners reach private members through a
     * plain static call.
     */
    public static RcmdState getRcmdState(GrabTicketRcmdFragment fragment) {
        return fragment.rcmdState;
    }

    /**
     * Sets the flag to true whatever is passed as shown, and returns true in every case.
     */
    public static boolean markCrossStationShown(GrabTicketRcmdFragment fragment, boolean shown) {
        fragment.crossStationShown = true;
        return true;
    }

    public static boolean isCrossStationShown(GrabTicketRcmdFragment fragment) {
        return fragment.crossStationShown;
    }

    public static GrabTicketSubmitOrderEntryInfo getEntryInfo(GrabTicketRcmdFragment fragment) {
        return fragment.entryInfo;
    }

    /**
     * Entry point for interval checkbox changes. It rebuilds intervalTrains from the selected set
     * and sends the request.
     */
    public static void refreshIntervals(GrabTicketRcmdFragment fragment) {
        fragment.requestSuccessRate();
    }

    /**
     * Resets trainCodes to the order's own codes, then appends every ticked train. For example,
     * with order code G1 and ticked G5, the request carries [G1, G5]. Seat types and interval
     * trains are left as last built. The current oneKeyMode is forwarded to the block.
     */
    public static void requestByTrains(GrabTicketRcmdFragment fragment) {
        if (PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "d5d28fe4243427aed66855fe94532fdc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "d5d28fe4243427aed66855fe94532fdc", new Class[0], Void.TYPE);
        } else {
            fragment.fillTrainCodes();
            if (!CollectionUtils2.isEmpty(fragment.rcmdState.getSelectedTrains())) {
                for (GrabTicketRcmdTrain grabTicketRcmdTrain : fragment.rcmdState.getSelectedTrains()) {
                    fragment.successRateParams.trainCodes.add(grabTicketRcmdTrain.trainCode);
                }
            }
            fragment.rcmdTrainBlock.requestSuccessRate(fragment.successRateParams, fragment.oneKeyMode);
        }
    }

    /**
     * Mirror of requestByTrains for seats. With order seats [A] and ticked seat B, seatTypes
     * becomes [A, B] before the request. Train codes and interval trains stay as last built.
     */
    public static void requestBySeats(GrabTicketRcmdFragment fragment) {
        if (PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "fcb079fa3a148792abf5454189c10472", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "fcb079fa3a148792abf5454189c10472", new Class[0], Void.TYPE);
        } else {
            fragment.fillSeatTypes();
            if (!CollectionUtils2.isEmpty(fragment.rcmdState.getSelectedSeats())) {
                for (String seatType : fragment.rcmdState.getSelectedSeats()) {
                    fragment.successRateParams.seatTypes.add(seatType);
                }
            }
            fragment.rcmdTrainBlock.requestSuccessRate(fragment.successRateParams, fragment.oneKeyMode);
        }
    }

    /**
     * Requires arguments carrying an "init_params" GrabTicketSubmitOrderEntryInfo. entryInfo is
     * dereferenced right away, so a missing entry throws NullPointerException here.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "4e796039292ad7489fcc121d18e5189d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "4e796039292ad7489fcc121d18e5189d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The block receives the model made in onAttach, and a StateLossAvoider that defers to
        // this fragment's avoidStateLoss, so its Rx results are applied through the fragment's
        // transformer.
        this.rcmdTrainBlock = new GrabTicketRcmdTrainBlock(this.model, new StateLossAvoider() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final <T> Observable.Transformer<T, T> avoidStateLoss() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9fade670274cf3444154cbb6841b674", 4611686018427387904L, new Class[0], Observable.Transformer.class)) {
                    return (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9fade670274cf3444154cbb6841b674", new Class[0], Observable.Transformer.class);
                }
                return GrabTicketRcmdFragment.this.avoidStateLoss();
            }
        }, getContext());
        // Back-reference that lets the block reach this fragment directly.
        this.rcmdTrainBlock.fragment = this;
        Bundle arguments = getArguments();
        this.initSuccess = arguments.getString("init_success");
        this.initDisplayText = arguments.getString("init_display_text");
        this.initClickLimit = arguments.getString("init_click_limit");
        // A null or non-numeric argument makes parseInt throw NumberFormatException. The catch
        // logs it and clickLimit keeps its default of 200.
        try {
            this.rcmdState.clickLimit = Integer.parseInt(this.initClickLimit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.entryInfo = (GrabTicketSubmitOrderEntryInfo) arguments.getSerializable("init_params");
        // The recommendation request uses a one-element start-date list, the order's stations,
        // optional dates and seats, and the agent name. Each train code in the order adds both a
        // code entry and a matching interval request that carries that code's own from/to
        // stations.
        GrabTicketRcmdsParam grabTicketRcmdsParam = new GrabTicketRcmdsParam();
        grabTicketRcmdsParam.startDates = Arrays.asList(this.entryInfo.getStartDate());
        grabTicketRcmdsParam.fromStationTelecode = this.entryInfo.departStationCode;
        grabTicketRcmdsParam.toStationTelecode = this.entryInfo.arriveStationCode;
        grabTicketRcmdsParam.optionalDates = this.entryInfo.optionalDateList;
        grabTicketRcmdsParam.seatTypes = this.entryInfo.seatTypeList;
        grabTicketRcmdsParam.trainSource = TrainAgentUtils.getAgentName();
        grabTicketRcmdsParam.trainCodes = new ArrayList();
        grabTicketRcmdsParam.intervalTrainInfoReqs = new ArrayList();
        if (!CollectionUtils2.isEmpty(this.entryInfo.trainCodes)) {
            for (GrabTicketSubmitOrderParam.TrainCodeInfo trainCodeInfo : this.entryInfo.trainCodes) {
                grabTicketRcmdsParam.trainCodes.add(trainCodeInfo.trainCode);
                GrabTicketRcmdsParam.InternalTrainReq internalTrainReq = new GrabTicketRcmdsParam.InternalTrainReq();
                internalTrainReq.fromStationTelecode = trainCodeInfo.fromStationTeleCode;
                internalTrainReq.toStationTelecode = trainCodeInfo.toStationTeleCode;
                internalTrainReq.trainCode = trainCodeInfo.trainCode;
                grabTicketRcmdsParam.intervalTrainInfoReqs.add(internalTrainReq);
            }
        }
        // Seeds the success-rate parameters from the same order data. intervalTrains starts as an
        // empty list so requestSuccessRate can always clear it. The two fill calls copy the
        // order's codes and seats.
        if (PatchProxy.isSupport(new Object[]{grabTicketRcmdsParam}, this, changeQuickRedirect, false, "cdbdeb8b374f1d5d0f45b43b6231739a", 4611686018427387904L, new Class[]{GrabTicketRcmdsParam.class}, TrainSuccessRateParams.class)) {
            PatchProxy.accessDispatch(new Object[]{grabTicketRcmdsParam}, this, changeQuickRedirect, false, "cdbdeb8b374f1d5d0f45b43b6231739a", new Class[]{GrabTicketRcmdsParam.class}, TrainSuccessRateParams.class);
        } else {
            this.successRateParams = new TrainSuccessRateParams();
            this.successRateParams.fromStationCode = grabTicketRcmdsParam.fromStationTelecode;
            this.successRateParams.toStationCode = grabTicketRcmdsParam.toStationTelecode;
            this.successRateParams.optionalDates = grabTicketRcmdsParam.optionalDates;
            this.successRateParams.startDates = grabTicketRcmdsParam.startDates;
            this.successRateParams.intervalTrains = new ArrayList();
            fillTrainCodes();
            fillSeatTypes();
        }
        GrabTicketRcmdTrainBlock grabTicketRcmdTrainBlock = this.rcmdTrainBlock;
        if (PatchProxy.isSupport(new Object[]{grabTicketRcmdsParam}, grabTicketRcmdTrainBlock, GrabTicketRcmdTrainBlock.changeQuickRedirect, false, "79026919037a702a759820d0255e118d", 4611686018427387904L, new Class[]{GrabTicketRcmdsParam.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{grabTicketRcmdsParam}, grabTicketRcmdTrainBlock, GrabTicketRcmdTrainBlock.changeQuickRedirect, false, "79026919037a702a759820d0255e118d", new Class[]{GrabTicketRcmdsParam.class}, Void.TYPE);
        } else {
            // Stored on the block's model before onViewCreated issues the recommendation request.
            grabTicketRcmdTrainBlock.rcmdTrainModel.rcmdsParam = grabTicketRcmdsParam;
        }
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d15343d76949b32b23d83a20bfac51de", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d15343d76949b32b23d83a20bfac51de", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if (activity != null && (activity instanceof GrabTicketRcmdActivity)) {
            GrabTicketRcmdActivity grabTicketRcmdActivity = (GrabTicketRcmdActivity) activity;
            this.model = new RipperModel();
            grabTicketRcmdActivity.blockModel = this.model;
        }
    }

    /**
     * Replaces trainCodes with a fresh list holding only the order's own train codes. Anything
     * added by an earlier selection is dropped, which is why callers add the ticked trains back
     * afterwards.
     */
    private void fillTrainCodes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "241a7179f11efcf6b5f74533f102fc51", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "241a7179f11efcf6b5f74533f102fc51", new Class[0], Void.TYPE);
            return;
        }
        this.successRateParams.trainCodes = new ArrayList();
        if (!CollectionUtils2.isEmpty(this.entryInfo.trainCodes)) {
            for (GrabTicketSubmitOrderParam.TrainCodeInfo trainCodeInfo : this.entryInfo.trainCodes) {
                this.successRateParams.trainCodes.add(trainCodeInfo.trainCode);
            }
        }
    }

    /**
     * Replaces seatTypes with a fresh copy of the order's seat list. An empty or null order list
     * leaves it empty rather than null.
     */
    private void fillSeatTypes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ee1df9994bf7b64413302c53a4398c8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ee1df9994bf7b64413302c53a4398c8", new Class[0], Void.TYPE);
            return;
        }
        this.successRateParams.seatTypes = new ArrayList();
        if (!CollectionUtils2.isEmpty(this.entryInfo.seatTypeList)) {
            for (String str : this.entryInfo.seatTypeList) {
                this.successRateParams.seatTypes.add(str);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "ec81b24d9317c3521576b575edbb3a56", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "ec81b24d9317c3521576b575edbb3a56", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // -1 is MATCH_PARENT for both width and height, so the root fills its parent whatever the
        // base class set.
        onCreateView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return onCreateView;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e623399bbb9d818544ca5fae35dd72c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e623399bbb9d818544ca5fae35dd72c", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Runs the block's teardown only when onCreate got as far as creating the block.
        if (this.rcmdTrainBlock != null) {
            GrabTicketRcmdTrainBlock grabTicketRcmdTrainBlock = this.rcmdTrainBlock;
            if (PatchProxy.isSupport(new Object[0], grabTicketRcmdTrainBlock, GrabTicketRcmdTrainBlock.changeQuickRedirect, false, "29f8001749373ff7a9ec03b913db256f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], grabTicketRcmdTrainBlock, GrabTicketRcmdTrainBlock.changeQuickRedirect, false, "29f8001749373ff7a9ec03b913db256f", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * Inflated with no parent, so no layout params come from XML. They are set here to fill width
     * and height.
     */
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eac270b2131fd976a82b375859aece5b", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eac270b2131fd976a82b375859aece5b", new Class[0], View.class);
        }
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.trip_train_layout_train_rcmd, (ViewGroup) null);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "c2c755dddf2ac6b1bf52607bd54ee31f", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "c2c755dddf2ac6b1bf52607bd54ee31f", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // The view starts in state 0. It changes to 1 only when updateViews receives trains to
        // show.
        setViewState(0);
        GrabTicketRcmdTrainBlock grabTicketRcmdTrainBlock = this.rcmdTrainBlock;
        if (PatchProxy.isSupport(new Object[0], grabTicketRcmdTrainBlock, GrabTicketRcmdTrainBlock.changeQuickRedirect, false, "5555a116b00010cd8075dc0d3802c85a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], grabTicketRcmdTrainBlock, GrabTicketRcmdTrainBlock.changeQuickRedirect, false, "5555a116b00010cd8075dc0d3802c85a", new Class[0], Void.TYPE);
        } else {
            // Issues the recommendation-list request on the block's model, then registers one
            // action for each of the three keys: the list result, the success-rate result and
            // interval updates.
            RipperEventUtils.obtainRequest(grabTicketRcmdTrainBlock.blockModel, "GrabTicketRcmdTrainListModel.KEY_REQUEST_RCMD_TRAIN_LIST");
            RipperEventUtils.registerEvent(grabTicketRcmdTrainBlock.blockModel, "GrabTicketRcmdTrainListModel.KEY_REQUEST_RCMD_TRAIN_LIST", Object.class, new RcmdInfosAction(grabTicketRcmdTrainBlock));
            RipperEventUtils.registerEvent(grabTicketRcmdTrainBlock.blockModel, "GrabTicketSuccessRateModel.KEY_REQUEST_TRAIN_SUCCESS_RATE", Object.class, new SuccessRateAction(grabTicketRcmdTrainBlock));
            RipperEventUtils.registerEvent(grabTicketRcmdTrainBlock.blockModel, "key_internals_info_updated", Object.class, new InternalTrainAction(grabTicketRcmdTrainBlock));
        }
        this.rcmdContainer = (LinearLayout) view.findViewById(R.id.ll_rcmd_container);
        this.seatGrid = (GridView) view.findViewById(R.id.gl_rcmd_seats);
        this.mostPossibleTrain = (TextView) view.findViewById(R.id.tv_most_possible_train);
        this.seatsTitleLayout = (LinearLayout) view.findViewById(R.id.title_rcmd_seats);

        this.tipText = (TextView) view.findViewById(R.id.tv_tip_text);
        this.successRateText = (TextView) view.findViewById(R.id.tv_success_rate);
        this.successTagText = (TextView) view.findViewById(R.id.tv_success_tag);
        this.noSuccessImage = (ImageView) view.findViewById(R.id.iv_no_success_display);

        this.backButton = (ImageView) view.findViewById(R.id.iv_back);
        this.backButton.setOnClickListener(this);

        this.topContainer = (LinearLayout) view.findViewById(R.id.ll_container_top);
        this.bottomContainer = (LinearLayout) view.findViewById(R.id.ll_container_bottom);
        // The default target for the interval zone. updateViews may switch it to the top container
        // before the zone is filled.
        currentContainer = bottomContainer;
        View findViewById = view.findViewById(R.id.btn_grab_ticket_rcmd_sure);
        findViewById.setOnClickListener(this);
        View findViewById2 = view.findViewById(R.id.btn_one_key_to_choose);
        findViewById2.setOnClickListener(this);

        // The tip changes only for a non-empty argument that differs from the text already shown
        // in the layout.
        if (!TextUtils.isEmpty(initDisplayText) && !initDisplayText.equals(this.tipText.getText())) {
            this.tipText.setText(initDisplayText);
        }

        // A non-empty initial rate shows the rate and tag views at once and hides the placeholder
        // image and the most-possible train. successRateShown is set, so the first state-101
        // update will not fade them again.
        if (!TextUtils.isEmpty(initSuccess)) {
            this.successRateText.setVisibility(View.VISIBLE);
            setHighlightText(initSuccess, this.successRateText);
            this.successTagText.setVisibility(View.VISIBLE);
            noSuccessImage.setVisibility(View.GONE);
            mostPossibleTrain.setVisibility(View.GONE);
            successRateShown = true;
        }

        // Attaches tracking identifiers to the confirm and one-key buttons so their views and
        // clicks are reported.
        Iceberg.with(findViewById).bid("b_160s4du8").channel("traffic");
        Iceberg.setViewKey(findViewById, "grab_ticket_rcmd_fragment_btn_grab_ticket_rcmd_sure");

        Iceberg.with(findViewById2).bid("b_nrmrhk9u").channel("traffic");
        Iceberg.setViewKey(findViewById2, "grab_ticket_rcmd_fragment_btn_one_key_to_choose");
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a2bdb1e0ac3e335736373f10239873ec", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a2bdb1e0ac3e335736373f10239873ec", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.btn_grab_ticket_rcmd_sure) {
            // Confirm builds the submit info from the order plus all three selection sets and the
            // recommended trains. It passes false so this screen stays open under the submit
            // screen.
            navigateToGrab(this.rcmdTrainBlock.buildSubmitOrderInfo(this.entryInfo, this.rcmdState.getSelectedSeats(), this.rcmdState.getSelectedTrains(), this.rcmdState.rcmdTrains, this.rcmdState.getSelectedIntervals()), false);
            TrackingUtils.trackEvent(getActivity(), "b_n3oh6e98", "c_25msxarl", null);
        } else if (view.getId() == R.id.btn_one_key_to_choose) {
            // Set before ticking every box. Each box that changes from unchecked fires its
            // listener, which sends a per-seat or per-train request carrying oneKeyMode true.
            // Boxes already ticked fire nothing.
            this.oneKeyMode = true;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "331605e64b503f94b76e1960c39858cc", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "331605e64b503f94b76e1960c39858cc", new Class[0], Void.TYPE);
            } else if (!CollectionUtils2.isEmpty(this.seatCheckBoxes)) {
                Iterator<CheckBox> it = this.seatCheckBoxes.iterator();
                while (it.hasNext()) {
                    it.next().setChecked(true);
                }
            }
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f150de05df80677898bbe73e3a024171", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f150de05df80677898bbe73e3a024171", new Class[0], Void.TYPE);
            } else if (!CollectionUtils2.isEmpty(this.trainCheckBoxes)) {
                Iterator<CheckBox> it2 = this.trainCheckBoxes.iterator();
                while (it2.hasNext()) {
                    it2.next().setChecked(true);
                }
            }
            // Rebuilds seatTypes as the order's seats followed by every recommended seat type. For
            // example, order [A] and recommended [B, C] give [A, B, C]. The second call gives the
            // same list because fillSeatTypes resets it first.
            fillSeatTypesFromRcmd();
            fillSeatTypesFromRcmd();
            // Cleared before the final request, so only the requests fired while ticking boxes
            // carry the one-key flag.
            this.oneKeyMode = false;
            GrabTicketRcmdTrainBlock grabTicketRcmdTrainBlock = this.rcmdTrainBlock;
            TrainSuccessRateParams trainSuccessRateParams = this.successRateParams;
            if (PatchProxy.isSupport(new Object[]{trainSuccessRateParams}, grabTicketRcmdTrainBlock, GrabTicketRcmdTrainBlock.changeQuickRedirect, false, "d8cfbb75b3b94a30f031493f18343a94", 4611686018427387904L, new Class[]{TrainSuccessRateParams.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{trainSuccessRateParams}, grabTicketRcmdTrainBlock, GrabTicketRcmdTrainBlock.changeQuickRedirect, false, "d8cfbb75b3b94a30f031493f18343a94", new Class[]{TrainSuccessRateParams.class}, Void.TYPE);
            } else {
                // Puts the shared params on the block's success-rate model and fires its request
                // key. trainCodes here is whatever the last train-listener call left in it.
                grabTicketRcmdTrainBlock.successRateModel.successRateParams = trainSuccessRateParams;
                RipperEventUtils.obtainRequest(grabTicketRcmdTrainBlock.blockModel, "GrabTicketSuccessRateModel.KEY_REQUEST_TRAIN_SUCCESS_RATE");
            }
            TrackingUtils.trackEvent(getActivity(), "b_ofb2cn5a", "c_25msxarl", null);
        } else if (view.getId() == R.id.iv_back) {
            getActivity().onBackPressed();
        }
    }

    /**
     * State codes: 1 draws the recommendation lists, 101 shows the success-rate title, and 2
     * redraws the interval zone from intervalInfo. Each is checked separately, so only the
     * matching branch runs for a given code.
     */
    public final void updateViews(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "8177449bc75ebc81d9d882743ab4b7dd", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "8177449bc75ebc81d9d882743ab4b7dd", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (i == 1) {
            // With no top trains there is nothing to choose from. The original order goes straight
            // to the submit screen, and passing true finishes this activity.
            if (CollectionUtils2.isEmpty(this.rcmdState.topTrains)) {
                TrainPageReporter.getInstance().reportView(this.rcmdContainer, "GrabTicketRecommandPage", "GrabRecommandCell");
                navigateToGrab(this.entryInfo, true);
                return;
            }
            if (CollectionUtils2.isEmpty(this.rcmdState.seatTypes)) {
                this.seatsTitleLayout.setVisibility(View.GONE);
            } else {
                this.seatsTitleLayout.setVisibility(View.VISIBLE);
            }
            setViewState(1);
            // Safe to index because the empty case returned above. The first top train is shown as
            // the most likely one.
            this.mostPossibleTrain.setText(this.rcmdState.topTrains.get(0).trainCode);
            // Clears old rows before rebuilding, so repeated state-1 updates do not stack train
            // lists.
            this.rcmdContainer.removeAllViews();
            if (!CollectionUtils2.isEmpty(this.rcmdState.topTrains)) {
                for (GrabTicketRcmdTrain grabTicketRcmdTrain : this.rcmdState.topTrains) {
                    if (grabTicketRcmdTrain != null) {
                        LinearLayout container = this.rcmdContainer;
                        Context context = getContext();
                        View trainView;
                        if (PatchProxy.isSupport(new Object[]{context, grabTicketRcmdTrain}, this, changeQuickRedirect, false, "46903aeafc6787274b02b57729e162f5", 4611686018427387904L, new Class[]{Context.class, GrabTicketRcmdTrain.class}, View.class)) {
                            trainView = (View) PatchProxy.accessDispatch(new Object[]{context, grabTicketRcmdTrain}, this, changeQuickRedirect, false, "46903aeafc6787274b02b57729e162f5", new Class[]{Context.class, GrabTicketRcmdTrain.class}, View.class);
                        } else {
                            trainView = LayoutInflater.from(context).inflate(R.layout.trip_train_grap_recommand_ticket_train_list_item, (ViewGroup) null);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                            ScreenUtils.dp2px(getContext(), 6.0f);
                            ScreenUtils.dp2px(getContext(), 12.0f);
                            trainView.setLayoutParams(layoutParams);
                            ((TextView) trainView.findViewById(R.id.tv_depart_train_station)).setText(grabTicketRcmdTrain.fromStationName);
                            ((TextView) trainView.findViewById(R.id.tv_train_depart_time)).setText(grabTicketRcmdTrain.startTime);
                            ((TextView) trainView.findViewById(R.id.tv_train_no)).setText(grabTicketRcmdTrain.trainCode);
                            ((TextView) trainView.findViewById(R.id.tv_train_during_time)).setText(DateUtils.formatDuration(grabTicketRcmdTrain.runTime));
                            ((TextView) trainView.findViewById(R.id.tv_arrive_train_station)).setText(grabTicketRcmdTrain.toStationName);
                            ((TextView) trainView.findViewById(R.id.tv_train_arrive_time)).setText(grabTicketRcmdTrain.arriveTime);
                            TextView daysText = (TextView) trainView.findViewById(R.id.tv_train_days);
                            TextView successText = (TextView) trainView.findViewById(R.id.tv_recommand_success);
                            if (TextUtils.isEmpty(grabTicketRcmdTrain.successRateLabel)) {
                                successText.setVisibility(View.GONE);
                            } else {
                                successText.setVisibility(View.VISIBLE);
                                successText.setText(grabTicketRcmdTrain.successRateLabel);
                            }
                            // The day offset appears only when it is non-empty and not "0". For
                            // example, "1" shows, while "0" or null hides the view.
                            if (!TextUtils.equals(grabTicketRcmdTrain.diffDay, "0") && !TextUtils.isEmpty(grabTicketRcmdTrain.diffDay)) {
                                daysText.setVisibility(View.VISIBLE);
                                daysText.setText(grabTicketRcmdTrain.diffDay);
                            } else {
                                daysText.setVisibility(View.GONE);
                            }
                            // The row toggles this box on tap. The box's tag carries the train, so
                            // the listener knows which one to add or remove from selectedTrains
                            // before re-requesting the rate.
                            final CheckBox trainCheckBox = (CheckBox) trainView.findViewById(R.id.cb_train_is_check);
                            this.trainCheckBoxes.add(trainCheckBox);
                            trainView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View v) {
                                    trainCheckBox.setChecked(!trainCheckBox.isChecked());
                                }
                            });
                            trainCheckBox.setTag(grabTicketRcmdTrain);
                            trainCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                                    GrabTicketRcmdTrain train = (GrabTicketRcmdTrain) compoundButton.getTag();
                                    if (z) {
                                        GrabTicketRcmdFragment.getRcmdState(GrabTicketRcmdFragment.this).getSelectedTrains().add(train);
                                    } else {
                                        GrabTicketRcmdFragment.getRcmdState(GrabTicketRcmdFragment.this).getSelectedTrains().remove(train);
                                    }
                                    GrabTicketRcmdFragment.requestByTrains(GrabTicketRcmdFragment.this);
                                }
                            });
                            Iceberg.with(trainView).bid("b_2bnxz1ic").channel("traffic");
                            Iceberg.setViewKey(trainView, "grab_ticket_rcmd_fragment_grap_ticket_rcmd_train_item");
                        }
                        container.addView(trainView);
                    }
                }
            }
            // Must run before fillZoneLayout so the zone lands in the container the filter asks
            // for.
            if (!CollectionUtils2.isEmpty(this.rcmdState.filterTypes) && "intervalTrains".equals(this.rcmdState.filterTypes.get(0))) {
                currentContainer = topContainer;
            }
            // The zone is built only when intervalInfo exists and has at least one interval.
            if (!(this.rcmdState.intervalInfo == null || CollectionUtils2.isEmpty(this.rcmdState.intervalInfo.intervals))) {
                fillZoneLayout(currentContainer, this.rcmdState.intervalInfo, getContext());
            }
            final List<String> list = this.rcmdState.seatTypes;
            if (!CollectionUtils2.isEmpty(list)) {
                // The adapter keeps one view per position in seatViews and hands that same view
                // back on later calls. Scrolling never rebinds a box to another seat, and each
                // seat's checkbox is added to seatCheckBoxes only once.
                this.seatGrid.setAdapter(new BaseAdapter() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    private final View[] seatViews = new View[list.size()];

                    @Override
                    public final int getCount() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4db1e4233b27d6b8100ced5fb0b02aa1", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4db1e4233b27d6b8100ced5fb0b02aa1", new Class[0], Integer.TYPE)).intValue();
                        }
                        return list.size();
                    }

                    @Override
                    public final Object getItem(int i3) {
                        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i3)}, this, changeQuickRedirect, false, "83931a637d10de31ddb5bdfd77430405", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
                            return PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i3)}, this, changeQuickRedirect, false, "83931a637d10de31ddb5bdfd77430405", new Class[]{Integer.TYPE}, Object.class);
                        }
                        return list.get(i3);
                    }

                    @Override
                    public final long getItemId(int i3) {
                        return 0;
                    }

                    @Override
                    public final View getView(int viewType1, View view, ViewGroup viewGroup) {
                        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(viewType1), view, viewGroup}, this, changeQuickRedirect, false, "9828561ebe71133ca79750bd15f897b3", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                            return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(viewType1), view, viewGroup}, this, changeQuickRedirect, false, "9828561ebe71133ca79750bd15f897b3", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
                        }
                        if (seatViews[viewType1] != null) {
                            return seatViews[viewType1];
                        }
                        String str = GrabTicketRcmdFragment.getRcmdState(GrabTicketRcmdFragment.this).seatTypes.get(viewType1);
                        GrabTicketRcmdFragment fragment = GrabTicketRcmdFragment.this;
                        Context context = GrabTicketRcmdFragment.this.getContext();
                        if (PatchProxy.isSupport(new Object[]{context, str, Integer.valueOf(viewType1)}, fragment, GrabTicketRcmdFragment.changeQuickRedirect, false, "02855e4ed319460cd4c97f6e71f3f061", 4611686018427387904L, new Class[]{Context.class, String.class, Integer.TYPE}, View.class)) {
                            return (View) PatchProxy.accessDispatch(new Object[]{context, str, Integer.valueOf(viewType1)}, fragment, GrabTicketRcmdFragment.changeQuickRedirect, false, "02855e4ed319460cd4c97f6e71f3f061", new Class[]{Context.class, String.class, Integer.TYPE}, View.class);
                        }
                        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.trip_train_grap_ticket_rcmd_seat_item, (ViewGroup) null);
                        linearLayout.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
                        // Aligns cells in a repeating left, centre, right pattern by position. For
                        // example, position 4 gives 4 % 3 = 1, which is centre.
                        if (viewType1 % 3 == 0) {
                            linearLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        } else if (viewType1 % 3 == 1) {
                            linearLayout.setGravity(Gravity.CENTER);
                        } else {
                            linearLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        }
                        ((TextView) linearLayout.findViewById(R.id.tv_seat_name)).setText(str);
                        final CheckBox checkBox = (CheckBox) linearLayout.findViewById(R.id.cb_seat_is_check);
                        fragment.seatCheckBoxes.add(checkBox);
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View v) {
                                checkBox.setChecked(!checkBox.isChecked());
                            }
                        });
                        // The tag carries the seat string. The listener adds or removes it from
                        // selectedSeats, then requestBySeats resends the order's seats plus the
                        // ticked ones.
                        checkBox.setTag(str);
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                                String seat = (String) compoundButton.getTag();
                                if (z) {
                                    GrabTicketRcmdFragment.getRcmdState(GrabTicketRcmdFragment.this).getSelectedSeats().add(seat);
                                } else {
                                    GrabTicketRcmdFragment.getRcmdState(GrabTicketRcmdFragment.this).getSelectedSeats().remove(seat);
                                }
                                GrabTicketRcmdFragment.requestBySeats(GrabTicketRcmdFragment.this);
                            }
                        });
                        Iceberg.with(linearLayout).bid("b_lmghptvm").channel("traffic");
                        Iceberg.setViewKey(linearLayout, "grab_ticket_rcmd_fragment_grap_ticket_rcmd_seat_item");
                        // Cached before returning, so the next call for this position returns the
                        // same view from the check at the top.
                        seatViews[viewType1] = linearLayout;
                        return linearLayout;
                    }
                });
                // Reports the list as viewed only when seat types exist. The empty-trains path
                // reports before leaving.
                TrainPageReporter.getInstance().reportView(this.rcmdContainer, "GrabTicketRecommandPage", "GrabRecommandCell");
            }
        }
        if (i == 101) {
            // Once the rate views are visible, only the title text is refreshed.
            if (this.successRateShown) {
                setHighlightText(this.rcmdState.title, this.successRateText);
            } else {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da248d3d518bf0b103b2ca69e7df1ea8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da248d3d518bf0b103b2ca69e7df1ea8", new Class[0], Void.TYPE);
                } else {
                    // First rate arrival: fades the rate and tag in over 500 ms and the
                    // placeholder image and most-possible train out, then sets the flag so this
                    // runs only once.
                    ViewAnimHelper.fadeView(this.successRateText, true, 500);
                    ViewAnimHelper.fadeView(this.successTagText, true, 500);
                    ViewAnimHelper.fadeView(this.noSuccessImage, false, 500);
                    ViewAnimHelper.fadeView(this.mostPossibleTrain, false, 500);
                }
                setHighlightText(this.rcmdState.title, this.successRateText);
                this.successRateShown = true;
            }
        }
        if (i == 2) {
            refillZoneLayout(currentContainer, this.rcmdState.intervalInfo, getContext());
        }
    }

    /**
     * Builds the zone as a header (title, remark in full-width brackets, tip icon that opens the
     * remind link), at most two interval rows, and a "search all" footer. With 5 intervals only
     * the first 2 rows appear. With none, the header is added and the method returns before the
     * footer.
     */
    private void fillZoneLayout(LinearLayout linearLayout, final GrabTicketInternalTrainInfo grabTicketInternalTrainInfo, Context context) {
        if (PatchProxy.isSupport(new Object[]{linearLayout, grabTicketInternalTrainInfo, context}, this, changeQuickRedirect, false, "5ceb08adbb939622b23a4deefda7f9ea", 4611686018427387904L, new Class[]{LinearLayout.class, GrabTicketInternalTrainInfo.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{linearLayout, grabTicketInternalTrainInfo, context}, this, changeQuickRedirect, false, "5ceb08adbb939622b23a4deefda7f9ea", new Class[]{LinearLayout.class, GrabTicketInternalTrainInfo.class, Context.class}, Void.TYPE);
            return;
        }
        linearLayout.setVisibility(View.VISIBLE);
        View inflate = LayoutInflater.from(context).inflate(R.layout.trip_train_grab_recommend_zone_top, (ViewGroup) null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_tips);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_tips);
        ((TextView) inflate.findViewById(R.id.tv_title)).setText(nonNullText(grabTicketInternalTrainInfo.title));
        textView.setText("（" + nonNullText(grabTicketInternalTrainInfo.remark) + "）");
        imageView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "cecb534e8f4fc73b4ced16ce4099d276", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "cecb534e8f4fc73b4ced16ce4099d276", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                TrackingUtils.trackEvent(GrabTicketRcmdFragment.this.getActivity(), "b_08eclaoy", "c_25msxarl", null);
                GrabTicketRcmdFragment.this.startActivity(TrainIntents.intentFromLink(grabTicketInternalTrainInfo.remind));
            }
        });
        linearLayout.addView(inflate);

        List<GrabTicketInternalTrainInfo.InternalTrain> list = grabTicketInternalTrainInfo.intervals;
        if (list.size() >= 2) {
            for (int i = 0; i < 2; i++) {
                linearLayout.addView(createIntervalView(context, list.get(i)));
            }
        } else if (list.size() <= 0) {
            return;
        } else {
            linearLayout.addView(createIntervalView(context, list.get(0)));
        }

        View inflate2 = LayoutInflater.from(context).inflate(R.layout.trip_train_grab_recommend_zone_bottom, (ViewGroup) null);
        ((TextView) inflate2.findViewById(R.id.tv_search_all)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8292606c6b371778d00d2444ae983922", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8292606c6b371778d00d2444ae983922", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The first tap on "search all" only shows the cross-station notice and sets the
                // flag. A later tap opens the zone activity with the order and intervalInfo, using
                // request code 101.
                if (!GrabTicketRcmdFragment.isCrossStationShown(GrabTicketRcmdFragment.this)) {
                    ToastUtils.showDialog((Activity) GrabTicketRcmdFragment.this.getContext(), "为了保证您可以顺利出行，跨站方案监测有票，将立即为您出票", false, R.string.trip_train_i_know_it, null);
                    GrabTicketRcmdFragment.markCrossStationShown(GrabTicketRcmdFragment.this, true);
                } else {
                    GrabTicketRcmdFragment.this.getActivity().startActivityForResult(GrabTicketZoneTrainActivity.buildIntent(GrabTicketRcmdFragment.this.getContext(), GrabTicketRcmdFragment.getEntryInfo(GrabTicketRcmdFragment.this), GrabTicketRcmdFragment.this.rcmdState.intervalInfo), 101);
                }
                TrackingUtils.trackEvent(GrabTicketRcmdFragment.this.getActivity(), "b_gsye3z4k", "c_25msxarl", null);
            }
        });
        linearLayout.addView(inflate2);
    }

    /**
     * Redraws the zone after interval choices change. If no interval is flagged checked, it falls
     * back to the default two-row zone and clears the selection. Otherwise it shows only the
     * checked intervals. Either path sends a new rate request.
     */
    private void refillZoneLayout(LinearLayout linearLayout, final GrabTicketInternalTrainInfo grabTicketInternalTrainInfo, Context context) {
        if (PatchProxy.isSupport(new Object[]{linearLayout, grabTicketInternalTrainInfo, context}, this, changeQuickRedirect, false, "cdc06d6511f446586d0d3a2b05207123", 4611686018427387904L, new Class[]{LinearLayout.class, GrabTicketInternalTrainInfo.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{linearLayout, grabTicketInternalTrainInfo, context}, this, changeQuickRedirect, false, "cdc06d6511f446586d0d3a2b05207123", new Class[]{LinearLayout.class, GrabTicketInternalTrainInfo.class, Context.class}, Void.TYPE);
            return;
        }
        // true when no interval train is checked
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{grabTicketInternalTrainInfo}, this, changeQuickRedirect, false, "8b2b515e210b89864f6910282c338d13", 4611686018427387904L, new Class[]{GrabTicketInternalTrainInfo.class}, Boolean.TYPE)) {
            z = ((Boolean) PatchProxy.accessDispatch(new Object[]{grabTicketInternalTrainInfo}, this, changeQuickRedirect, false, "8b2b515e210b89864f6910282c338d13", new Class[]{GrabTicketInternalTrainInfo.class}, Boolean.TYPE)).booleanValue();
        } else {
            for (GrabTicketInternalTrainInfo.InternalTrain internalTrain : grabTicketInternalTrainInfo.intervals) {
                if (internalTrain.train.isChecked) {
                    z = false;
                }
            }
        }
        if (z) {
            // Clears the container first because fillZoneLayout only appends.
            linearLayout.removeAllViews();
            fillZoneLayout(linearLayout, grabTicketInternalTrainInfo, context);
            this.rcmdState.getSelectedIntervals().clear();
            requestSuccessRate();
            return;
        }
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.removeAllViews();
        View inflate = LayoutInflater.from(context).inflate(R.layout.trip_train_grab_recommend_zone_top, (ViewGroup) null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_tips);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_tips);
        ((TextView) inflate.findViewById(R.id.tv_title)).setText(nonNullText(grabTicketInternalTrainInfo.title));
        textView.setText("（" + nonNullText(grabTicketInternalTrainInfo.remark) + "）");
        imageView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "00548e03dd55df44c7615129fee95c72", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "00548e03dd55df44c7615129fee95c72", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                TrackingUtils.trackEvent(GrabTicketRcmdFragment.this.getActivity(), "b_08eclaoy", "c_25msxarl", null);
                GrabTicketRcmdFragment.this.startActivity(TrainIntents.intentFromLink(grabTicketInternalTrainInfo.remind));
            }
        });
        linearLayout.addView(inflate);
        List<GrabTicketInternalTrainInfo.InternalTrain> list = grabTicketInternalTrainInfo.intervals;
        // Rebuilds the selection from each train's isChecked flag, so the set matches the data
        // rather than earlier checkbox events. For example, if intervals 0 and 2 are flagged,
        // those two rows are drawn and selected.
        this.rcmdState.getSelectedIntervals().clear();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).train.isChecked) {
                    linearLayout.addView(createIntervalView(context, list.get(i)));
                    this.rcmdState.getSelectedIntervals().add(list.get(i));
                }
            }
        }
        requestSuccessRate();
        View inflate2 = LayoutInflater.from(context).inflate(R.layout.trip_train_grab_recommend_zone_bottom, (ViewGroup) null);
        ((TextView) inflate2.findViewById(R.id.tv_search_all)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "048caee70ddb7b9d4bf445ea22d8ebde", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "048caee70ddb7b9d4bf445ea22d8ebde", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Unlike the default footer, this one shows the notice if needed and still opens
                // the zone activity on the same tap.
                if (!GrabTicketRcmdFragment.isCrossStationShown(GrabTicketRcmdFragment.this)) {
                    ToastUtils.showDialog((Activity) GrabTicketRcmdFragment.this.getContext(), "为了保证您可以顺利出行，跨站方案监测有票，将立即为您出票", false, R.string.trip_train_i_know_it, null);
                    GrabTicketRcmdFragment.markCrossStationShown(GrabTicketRcmdFragment.this, true);
                }
                GrabTicketRcmdFragment.this.getActivity().startActivityForResult(GrabTicketZoneTrainActivity.buildIntent(GrabTicketRcmdFragment.this.getContext(), GrabTicketRcmdFragment.getEntryInfo(GrabTicketRcmdFragment.this), GrabTicketRcmdFragment.this.rcmdState.intervalInfo), 101);
            }
        });
        linearLayout.addView(inflate2);
    }

    /**
     * Builds one interval row. intervalType picks the layout and which times, stations and station
     * counts fill the three columns. Types other than 1 to 3 keep the first layout and fill only
     * the code, zone, remark and checkbox.
     */
    public final View createIntervalView(Context context, final GrabTicketInternalTrainInfo.InternalTrain internalTrain) {
        if (PatchProxy.isSupport(new Object[]{context, internalTrain}, this, changeQuickRedirect, false, "23d4a3051d9965075ff258428469380a", 4611686018427387904L, new Class[]{Context.class, GrabTicketInternalTrainInfo.InternalTrain.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, internalTrain}, this, changeQuickRedirect, false, "23d4a3051d9965075ff258428469380a", new Class[]{Context.class, GrabTicketInternalTrainInfo.InternalTrain.class}, View.class);
        }
        int layoutRes = R.layout.trip_train_item_grab_rcmd_less;
        switch (internalTrain.intervalType) {
            case 1:
                layoutRes = R.layout.trip_train_item_grab_rcmd_less;
                break;
            case 2:
                layoutRes = R.layout.trip_train_item_grab_rcmd_last_more;
                break;
            case 3:
                layoutRes = R.layout.trip_train_item_grab_rcmd_front_more;
                break;
            default:
                break;
        }
        View inflate = LayoutInflater.from(context).inflate(layoutRes, (ViewGroup) null);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        GrabTicketInternalTrainInfo.InternalTrainInfo internalTrainInfo = internalTrain.train;
        if (internalTrainInfo != null) {
            final TextView textView = (TextView) inflate.findViewById(R.id.tv_train_no);
            TextView textView2 = (TextView) inflate.findViewById(R.id.tv_trainzone);
            TextView textView3 = (TextView) inflate.findViewById(R.id.tv_tips);
            TextView textView4 = (TextView) inflate.findViewById(R.id.tv_depart_time);
            TextView textView5 = (TextView) inflate.findViewById(R.id.tv_transfer_time);
            TextView textView6 = (TextView) inflate.findViewById(R.id.tv_arrive_time);
            TextView textView7 = (TextView) inflate.findViewById(R.id.tv_depart_station);
            TextView textView8 = (TextView) inflate.findViewById(R.id.tv_transfer_station);
            TextView textView9 = (TextView) inflate.findViewById(R.id.tv_arrive_station);
            TextView textView10 = (TextView) inflate.findViewById(R.id.tv_left_station_no);
            TextView textView11 = (TextView) inflate.findViewById(R.id.tv_right_station_no);
            View findViewById = inflate.findViewById(R.id.line_right);
            final CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.cb_pack_is_check);
            // Set before the listener is attached, so restoring the saved state does not fire a
            // selection change or a request while the row is built.
            checkBox.setChecked(internalTrainInfo.isChecked);
            this.packCheckBoxes.add(checkBox);
            textView.setText(nonNullText(internalTrainInfo.trainCode));
            textView2.setText(String.format(getResources().getString(R.string.trip_train_grab_recommend_train_zone), nonNullText(internalTrainInfo.fromStationName), nonNullText(internalTrainInfo.toStationName)));
            textView3.setText("（" + nonNullText(internalTrain.remark) + "）");
            switch (internalTrain.intervalType) {
                // Type 1: the train's own start and end fill the first two columns, and the source
                // trip's arrival fills the third. The right label shows repairStations. Layer type
                // 1 is LAYER_TYPE_SOFTWARE for the right-hand line view.
                case 1:
                    textView4.setText(nonNullText(internalTrainInfo.startTime));
                    textView7.setText(nonNullText(internalTrainInfo.fromStationName));
                    textView5.setText(nonNullText(internalTrainInfo.arriveTime));
                    textView8.setText(nonNullText(internalTrainInfo.toStationName));
                    textView6.setText(nonNullText(internalTrain.sourceArriveTime));
                    textView9.setText(nonNullText(internalTrain.sourceEndStationName));
                    textView11.setVisibility(View.VISIBLE);
                    textView11.setText(String.format(getResources().getString(R.string.trip_train_grab_recommend_repaire_station_num), Integer.valueOf(internalTrain.repairStations)));
                    findViewById.setLayerType(1, null);
                    break;
                // Type 2: the source trip's end becomes the middle column and the train's own
                // arrival the last. The right label shows backMoreStations.
                case 2:
                    textView4.setText(nonNullText(internalTrainInfo.startTime));
                    textView7.setText(nonNullText(internalTrainInfo.fromStationName));
                    textView5.setText(nonNullText(internalTrain.sourceArriveTime));
                    textView8.setText(nonNullText(internalTrain.sourceEndStationName));
                    textView6.setText(nonNullText(internalTrainInfo.arriveTime));
                    textView9.setText(nonNullText(internalTrainInfo.toStationName));
                    textView11.setVisibility(View.VISIBLE);
                    textView11.setText(String.format(getResources().getString(R.string.trip_train_grab_recommend_more_station_num), Integer.valueOf(internalTrain.backMoreStations)));
                    break;
                // Type 3: the source trip's start becomes the middle column. The left label, not
                // the right, shows frontMoreStations.
                case 3:
                    textView4.setText(nonNullText(internalTrainInfo.startTime));
                    textView7.setText(nonNullText(internalTrainInfo.fromStationName));
                    textView5.setText(nonNullText(internalTrain.sourceStartTime));
                    textView8.setText(nonNullText(internalTrain.sourceStartStationName));
                    textView6.setText(nonNullText(internalTrainInfo.arriveTime));
                    textView9.setText(nonNullText(internalTrainInfo.toStationName));
                    textView10.setVisibility(View.VISIBLE);
                    textView10.setText(String.format(getResources().getString(R.string.trip_train_grab_recommend_more_station_num), Integer.valueOf(internalTrain.frontMoreStations)));
                    break;
                default:
                    break;
            }
            inflate.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "601043446542701d27eb7d8c807be411", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "601043446542701d27eb7d8c807be411", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // A row tap shows the notice once, tracks the row's index in intervals (-1 if
                    // absent), then toggles the box. The box's listener updates the selection and
                    // requests a rate before isChecked is copied back to the data on the next
                    // line.
                    if (!GrabTicketRcmdFragment.isCrossStationShown(GrabTicketRcmdFragment.this)) {
                        ToastUtils.showDialog((Activity) GrabTicketRcmdFragment.this.getContext(), "为了保证您可以顺利出行，跨站方案监测有票，将立即为您出票", false, R.string.trip_train_i_know_it, null);
                        GrabTicketRcmdFragment.markCrossStationShown(GrabTicketRcmdFragment.this, true);
                    }
                    HashMap hashMap = new HashMap();
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("pos", GrabTicketRcmdFragment.this.rcmdState.intervalInfo.intervals.indexOf(internalTrain));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    hashMap.put("custom", jSONObject);
                    TrackingUtils.trackEvent(GrabTicketRcmdFragment.this.getActivity(), "b_88amaidc", "c_25msxarl", hashMap);
                    checkBox.setChecked(!checkBox.isChecked());
                    internalTrain.train.isChecked = checkBox.isChecked();
                }
            });
            checkBox.setTag(internalTrain);
            // Keeps selectedIntervals in step with the box, then refreshIntervals rebuilds
            // intervalTrains from the set and re-requests the rate.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "0fc35a952d973bdd4d4678d3fa4e9555", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "0fc35a952d973bdd4d4678d3fa4e9555", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                        return;
                    }
                    compoundButton.getTag();
                    if (z) {
                        GrabTicketRcmdFragment.getRcmdState(GrabTicketRcmdFragment.this).getSelectedIntervals().add(internalTrain);
                    } else {
                        GrabTicketRcmdFragment.getRcmdState(GrabTicketRcmdFragment.this).getSelectedIntervals().remove(internalTrain);
                    }
                    GrabTicketRcmdFragment.refreshIntervals(GrabTicketRcmdFragment.this);
                }
            });
        }
        return inflate;
    }

    /**
     * A null info falls back to the original order. z finishes the host activity after starting
     * the submit screen, and only when the activity is still attached.
     */
    public final void navigateToGrab(GrabTicketSubmitOrderEntryInfo grabTicketSubmitOrderEntryInfo, boolean z) {
        if (PatchProxy.isSupport(new Object[]{grabTicketSubmitOrderEntryInfo, Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "42280ca578a4092635f380e448521367", 4611686018427387904L, new Class[]{GrabTicketSubmitOrderEntryInfo.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{grabTicketSubmitOrderEntryInfo, Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "42280ca578a4092635f380e448521367", new Class[]{GrabTicketSubmitOrderEntryInfo.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (grabTicketSubmitOrderEntryInfo == null) {
            grabTicketSubmitOrderEntryInfo = this.entryInfo;
        }
        startActivity(TrainIntents.grabTicketSubmitIntent(getActivity(), grabTicketSubmitOrderEntryInfo));
        if (z && getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Resets seatTypes to the order's seats and then appends every recommended seat type, so
     * calling it twice leaves the same list.
     */
    private void fillSeatTypesFromRcmd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7cd53d53d68cebee94b4931b49b762b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7cd53d53d68cebee94b4931b49b762b", new Class[0], Void.TYPE);
            return;
        }
        fillSeatTypes();
        if (!CollectionUtils2.isEmpty(this.rcmdState.seatTypes)) {
            for (String str : this.rcmdState.seatTypes) {
                this.successRateParams.seatTypes.add(str);
            }
        }
    }

    /**
     * Rebuilds only intervalTrains, one entry for each selected interval with its stations and
     * train code. Train codes and seat types keep their last values. An empty selection sends an
     * empty interval list.
     */
    private void requestSuccessRate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c616a1f41fc41fbad12ccecba970df4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c616a1f41fc41fbad12ccecba970df4", new Class[0], Void.TYPE);
            return;
        }
        this.successRateParams.intervalTrains.clear();
        if (!CollectionUtils2.isEmpty(this.rcmdState.getSelectedIntervals())) {
            for (GrabTicketInternalTrainInfo.InternalTrain internalTrain : this.rcmdState.getSelectedIntervals()) {
                TrainSuccessRateParams.SelectZoneTrain selectZoneTrain = new TrainSuccessRateParams.SelectZoneTrain();
                selectZoneTrain.fromStationTelecode = internalTrain.train.fromStationTelecode;
                selectZoneTrain.toStationTelecode = internalTrain.train.toStationTelecode;
                selectZoneTrain.trainCode = internalTrain.train.trainCode;
                this.successRateParams.intervalTrains.add(selectZoneTrain);
            }
        }
        this.rcmdTrainBlock.requestSuccessRate(this.successRateParams, this.oneKeyMode);
    }

    /**
     * Null or empty text clears the view. Text without "%" is shown as it is. Otherwise everything
     * from the first "%" to the end gets 20dip size and the fixed colour. For example, "85%
     * likely" styles "% likely". Flag 18 is SPAN_EXCLUSIVE_INCLUSIVE.
     */
    private void setHighlightText(String str, TextView textView) {
        if (PatchProxy.isSupport(new Object[]{str, textView}, this, changeQuickRedirect, false, "ba8c88272dde8320f305cf1f3ff5280f", 4611686018427387904L, new Class[]{String.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, textView}, this, changeQuickRedirect, false, "ba8c88272dde8320f305cf1f3ff5280f", new Class[]{String.class, TextView.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(str)) {
            textView.setText("");
        } else if (!str.contains("%") || str.length() <= 0) {
            textView.setText(str);
        } else {
            Spannable spannableStringBuilder = new SpannableStringBuilder(str);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), str.indexOf("%"), str.length(), 18);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(1291845631), str.indexOf("%"), str.length(), 18);
            textView.setText(spannableStringBuilder);
        }
    }

    /**
     * Maps null or empty to "", so the setText calls and the "（" + … + "）" concatenations never
     * show the word null.
     */
    private String nonNullText(String str) {
        return PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "bdf91e04e4038d6da41ebf30b624ea9b", 4611686018427387904L, new Class[]{String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "bdf91e04e4038d6da41ebf30b624ea9b", new Class[]{String.class}, String.class) : !TextUtils.isEmpty(str) ? str : "";
    }
}
