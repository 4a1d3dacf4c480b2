/*
 * Shows train vouchers grouped by promotion type, one titled container per type under a tips line,
 * and reports the preselected voucher to the host activity. onCreate reads the arguments, which
 * parseArguments can build from an Intent's query parameters. onActivityCreated and onRetry then
 * call loadVoucherList, which fetches on an IO thread and handles the answer on the main thread by
 * choosing the error, empty or content state. On success, buildContainers registers one
 * TrainVoucherContainerLayout per type in voucherContainers, and bindVouchers fills each one from
 * groupByPromotionType's buckets. Most methods first ask PatchProxy.isSupport and, when it is
 * true, hand the call to PatchProxy.accessDispatch instead of running their own body.
 */
package com.meituan.android.train.fragment.voucher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDetailFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.adapter.VoucherAdapter;
import com.meituan.android.train.request.bean.TrainTypeResult;
import com.meituan.android.train.request.bean.TrainVoucherListResult;
import com.meituan.android.train.request.bean.TrainVoucherListResultBean;
import com.meituan.android.train.request.bean.TrainVoucherResult;
import com.meituan.android.train.request.param.VoucherNewParam;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.views.TrainVoucherContainerLayout;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

public class TrainVoucherListFragment extends TrafficRxBaseDetailFragment {

    /**
     * Redirect handle given to every PatchProxy check in this class's own methods; the anonymous
     * listeners and other classes use their own handles.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Maps promotion type to its container. buildContainers fills it; bindVouchers, getVouchers,
     * getSelectedData and updateSelectedVoucher walk it in ascending key order, since SparseArray
     * keeps keys sorted. It is created in onCreate only when arguments exist and is set to null in
     * onDetach.
     */
    public SparseArray<TrainVoucherContainerLayout> voucherContainers;
    /**
     * Copy of the type list from the latest successful load, cleared and refilled each time.
     */
    public List<TrainTypeResult> typeList;
    private String account12306;
    /**
     * Code of the voucher to preselect: each container gets it through setChecked, and
     * findVoucherByCode matches it to report that voucher to the host.
     */
    private String keyCode;
    /**
     * Order total from the arguments, 0.0 when absent or unparsable; bindVouchers copies it into
     * every adapter's orderAmount.
     */
    private double totalPrice;
    private TextView tipsView;
    /**
     * The host activity, set in onAttach and cleared in onDetach; the success handler in
     * loadVoucherList calls it without a null check.
     */
    private VoucherAdapter.VoucherSelectListener callbacks;
    private String voucherSourceType;
    /**
     * Set by createContentView; buildContainers clears and refills it.
     */
    private LinearLayout containerLayout;
    /**
     * The two station codes and seatPrice come from the VoucherNewParam JSON argument and are sent
     * with every voucher request; they stay null and 0.0 when that argument is missing.
     */
    private String departStationCode;
    private String arriveStationCode;
    private double seatPrice;

    /**
     * Public no-argument constructor, which Android needs to recreate a fragment. The PatchProxy
     * check has no local body to skip.
     */
    public TrainVoucherListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "c43680a82bf396534f12cd84601c50d7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "c43680a82bf396534f12cd84601c50d7", new Class[0], Void.TYPE);
        }
    }

    /**
     * Copies the query parameters of the Intent's data URI into a Bundle under the keys onCreate
     * reads, and returns null when there is no Intent or no data URI. Missing parameters are
     * stored as null strings. Example: total_price=128.5 stores 128.5, while total_price=abc
     * throws NumberFormatException, which is caught, so no total_price entry is written and
     * onCreate falls back to 0.0.
     */
    public final Bundle parseArguments(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeRedirect, false, "6bc9537a503154a114ec3e17c12a4497", 4611686018427387904L, new Class[]{Intent.class}, Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[]{intent}, this, changeRedirect, false, "6bc9537a503154a114ec3e17c12a4497", new Class[]{Intent.class}, Bundle.class);
        }
        if (intent == null || intent.getData() == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_code", intent.getData().getQueryParameter("key_code"));
        bundle.putString("key_voucher_source_type", intent.getData().getQueryParameter("key_voucher_source_type"));
        bundle.putString("account_12306", intent.getData().getQueryParameter("account_12306"));
        bundle.putString("KEY_VOUCHER_PARAM", intent.getData().getQueryParameter("KEY_VOUCHER_PARAM"));
        String totalPriceParam = intent.getData().getQueryParameter("total_price");
        if (totalPriceParam != null) {
            try {
                bundle.putDouble("total_price", Double.valueOf(totalPriceParam));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return bundle;
    }

    /**
     * Static forwarders such as this one are called by the response handler in loadVoucherList;
     * each one just reads or calls the matching instance member.
     */
    public static SparseArray groupVouchersOf(TrainVoucherListFragment trainVoucherListFragment, List list) {
        return trainVoucherListFragment.groupByPromotionType(list);
    }

    public static List typeListOf(TrainVoucherListFragment trainVoucherListFragment) {
        return trainVoucherListFragment.typeList;
    }

    /**
     * The int argument is ignored; the state is always 1, content.
     */
    public static void showContent(TrainVoucherListFragment trainVoucherListFragment, int i) {
        trainVoucherListFragment.setViewState(1);
    }

    /**
     * Fills the containers that buildContainers registered, so it must run after it. It walks
     * voucherContainers, not the groups. For each container it sets the preselected code, then the
     * order amount, then the voucher list, and redraws. Example: containers for types 1 and 3 with
     * groups {1:[A, B]} show A and B under type 1.
     */
    public static void bindVouchers(TrainVoucherListFragment trainVoucherListFragment, SparseArray sparseArray) {
        if (PatchProxy.isSupport(new Object[]{sparseArray}, trainVoucherListFragment, changeRedirect, false, "9e6bd9e8a14d263cc01a00e0c6ab667b", 4611686018427387904L, new Class[]{SparseArray.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sparseArray}, trainVoucherListFragment, changeRedirect, false, "9e6bd9e8a14d263cc01a00e0c6ab667b", new Class[]{SparseArray.class}, Void.TYPE);
            return;
        }
        int size = trainVoucherListFragment.voucherContainers.size();
        for (int i = 0; i < size; i++) {
            int keyAt = trainVoucherListFragment.voucherContainers.keyAt(i);
            // groupByPromotionType never stores an empty list, so a type with no vouchers falls
            // back to an empty list here and its container is hidden.
            // Vouchers whose type has no container are never shown.
            List list = (List) sparseArray.get(keyAt, new ArrayList());
            TrainVoucherContainerLayout trainVoucherContainerLayout = trainVoucherListFragment.voucherContainers.get(keyAt);
            if (trainVoucherContainerLayout != null && list != null) {
                trainVoucherContainerLayout.setChecked(trainVoucherListFragment.keyCode);
                double d = trainVoucherListFragment.totalPrice;
                // When the container's own redirect is active, it takes the list and price in one
                // call. Otherwise the two adapter steps below run inline, each with its own
                // redirect check.
                if (PatchProxy.isSupport(new Object[]{list, new Double(d)}, trainVoucherContainerLayout, TrainVoucherContainerLayout.patchRedirect, false, "8061965c501b2331989be3e18fde8cbf", 4611686018427387904L, new Class[]{List.class, Double.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list, new Double(d)}, trainVoucherContainerLayout, TrainVoucherContainerLayout.patchRedirect, false, "8061965c501b2331989be3e18fde8cbf", new Class[]{List.class, Double.TYPE}, Void.TYPE);
                } else {
                    VoucherAdapter voucherAdapter = trainVoucherContainerLayout.adapter;
                    if (PatchProxy.isSupport(new Object[]{new Double(d)}, voucherAdapter, VoucherAdapter.changeQuickRedirect, false, "f38da3596d33ac34187615a195fb1ad7", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Double(d)}, voucherAdapter, VoucherAdapter.changeQuickRedirect, false, "f38da3596d33ac34187615a195fb1ad7", new Class[]{Double.TYPE}, Void.TYPE);
                    } else {
                        // Set before the list is replaced, so the notifyDataSetChanged below
                        // already draws with this amount.
                        voucherAdapter.orderAmount = d;
                    }
                    VoucherAdapter voucherAdapter2 = trainVoucherContainerLayout.adapter;
                    if (PatchProxy.isSupport(new Object[]{list}, voucherAdapter2, VoucherAdapter.changeQuickRedirect, false, "b04316798a573d2ecc77229a16a35c2e", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list}, voucherAdapter2, VoucherAdapter.changeQuickRedirect, false, "b04316798a573d2ecc77229a16a35c2e", new Class[]{List.class}, Void.TYPE);
                    } else {
                        // The adapter's list is cleared and refilled in place, so after a reload
                        // only the new group shows.
                        voucherAdapter2.vouchers.clear();
                        voucherAdapter2.vouchers.addAll(list);
                        voucherAdapter2.notifyDataSetChanged();
                    }
                    // The container is hidden only when its
                    // list is empty.
                    trainVoucherContainerLayout.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    /**
     * Always switches to the error state, 3. A toast with the server message and an acknowledge
     * button appears only when a bean exists, its status is non-zero and its message is non-empty.
     * Example: status 0 with any message gives no toast, and the failure path in loadVoucherList
     * passes null, so it shows the error state alone.
     */
    public static void showError(TrainVoucherListFragment trainVoucherListFragment, TrainVoucherListResultBean trainVoucherListResultBean) {
        if (PatchProxy.isSupport(new Object[]{trainVoucherListResultBean}, trainVoucherListFragment, changeRedirect, false, "6c642a9cbe396a6b5e1e0744f509b09d", 4611686018427387904L, new Class[]{TrainVoucherListResultBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainVoucherListResultBean}, trainVoucherListFragment, changeRedirect, false, "6c642a9cbe396a6b5e1e0744f509b09d", new Class[]{TrainVoucherListResultBean.class}, Void.TYPE);
            return;
        }
        trainVoucherListFragment.setViewState(3);
        if (trainVoucherListResultBean == null || trainVoucherListResultBean.getStatus() == 0 || TextUtils.isEmpty(trainVoucherListResultBean.getMessage())) {
            return;
        }
        ToastUtils.show(trainVoucherListFragment.getActivity(), trainVoucherListResultBean.getMessage(), false, R.string.trip_train_i_know_it, null);
    }

    /**
     * Rebuilds the layout for a new type list and does nothing when CollectionUtils2.isEmpty
     * reports the list empty. Otherwise it removes every old view and adds the tips view first. It
     * then adds one container per non-null type in list order, registered under that type's
     * promotion type and titled from it.
     */
    public static void buildContainers(TrainVoucherListFragment trainVoucherListFragment, List list, String str) {
        if (PatchProxy.isSupport(new Object[]{list, str}, trainVoucherListFragment, changeRedirect, false, "cf3a2e19ecdb46abc3a0faf04c1f15e3", 4611686018427387904L, new Class[]{List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, str}, trainVoucherListFragment, changeRedirect, false, "cf3a2e19ecdb46abc3a0faf04c1f15e3", new Class[]{List.class, String.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(list)) {
            trainVoucherListFragment.containerLayout.removeAllViews();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, content height, with a 15dp
            // gap under the tips view.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.setMargins(0, 0, 0, ScreenUtils.dp2px(trainVoucherListFragment.getActivity(), 15.0f));
            // Inflated without a parent, so the LayoutParams above are the ones applied when it is
            // added.
            trainVoucherListFragment.tipsView = (TextView) LayoutInflater.from(trainVoucherListFragment.getActivity()).inflate(R.layout.trip_train_voucher_tips_view, (ViewGroup) null);
            // An empty description keeps the text the layout already holds.
            trainVoucherListFragment.tipsView.setText(TextUtils.isEmpty(str) ? trainVoucherListFragment.tipsView.getText() : str);
            trainVoucherListFragment.containerLayout.addView(trainVoucherListFragment.tipsView, layoutParams);
            for (TrainTypeResult trainTypeResult : (List<TrainTypeResult>) list) {
                TrainVoucherContainerLayout trainVoucherContainerLayout = new TrainVoucherContainerLayout(trainVoucherListFragment.getActivity());
                // A container made for a null entry is neither registered nor added, and is
                // dropped.
                if (trainTypeResult != null) {
                    trainVoucherListFragment.voucherContainers.append(trainTypeResult.getPromotionType(), trainVoucherContainerLayout);
                    trainVoucherContainerLayout.setTitle(trainTypeResult.getTypeTitle());
                    trainVoucherContainerLayout.setTitleIcon(trainTypeResult.getIconText());
                    trainVoucherListFragment.containerLayout.addView(trainVoucherContainerLayout);
                }
            }
        }
    }

    /**
     * Returns true when at least one entry of the type list has a non-empty voucher group;
     * vouchers of unlisted types don't count. Example: vouchers of types 1, 1 and 3 group to
     * {1:[two], 3:[one]}. A type list of [2, 3] gives true through type 3, while [2] alone gives
     * false and the empty state. A null result, or an empty voucher or type list, gives false
     * before any grouping.
     */
    public static boolean hasUsableVouchers(TrainVoucherListFragment trainVoucherListFragment, TrainVoucherListResult trainVoucherListResult) {
        if (PatchProxy.isSupport(new Object[]{trainVoucherListResult}, trainVoucherListFragment, changeRedirect, false, "61e14ea994d4e42140da1390e0a2af1a", 4611686018427387904L, new Class[]{TrainVoucherListResult.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{trainVoucherListResult}, trainVoucherListFragment, changeRedirect, false, "61e14ea994d4e42140da1390e0a2af1a", new Class[]{TrainVoucherListResult.class}, Boolean.TYPE)).booleanValue();
        }
        boolean z = false;
        if (trainVoucherListResult != null && !CollectionUtils2.isEmpty(trainVoucherListResult.getVoucherList()) && !CollectionUtils2.isEmpty(trainVoucherListResult.getTypeList())) {
            SparseArray<List<TrainVoucherResult>> voucherMap = trainVoucherListFragment.groupByPromotionType(trainVoucherListResult.getVoucherList());
            for (TrainTypeResult trainTypeResult : trainVoucherListResult.getTypeList()) {
                if (!CollectionUtils2.isEmpty(voucherMap.get(trainTypeResult.getPromotionType()))) {
                    z = true;
                }
            }
        }
        return z;
    }

    /**
     * Returns the first voucher whose code equals str, skipping null entries, or null when the
     * list is empty or nothing matches. TextUtils.equals counts two nulls as equal, so a null
     * keyCode matches a voucher whose code is null.
     */
    public static TrainVoucherResult findVoucherByCode(TrainVoucherListFragment trainVoucherListFragment, List list, String str) {
        if (PatchProxy.isSupport(new Object[]{list, str}, trainVoucherListFragment, changeRedirect, false, "d75f3b711a2c6664ee48bf05ece3cb5a", 4611686018427387904L, new Class[]{List.class, String.class}, TrainVoucherResult.class)) {
            return (TrainVoucherResult) PatchProxy.accessDispatch(new Object[]{list, str}, trainVoucherListFragment, changeRedirect, false, "d75f3b711a2c6664ee48bf05ece3cb5a", new Class[]{List.class, String.class}, TrainVoucherResult.class);
        } else if (!CollectionUtils2.isEmpty(list)) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                TrainVoucherResult trainVoucherResult = (TrainVoucherResult) it.next();
                if (trainVoucherResult != null && TextUtils.equals(trainVoucherResult.getCode(), str)) {
                    return trainVoucherResult;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    public static String keyCodeOf(TrainVoucherListFragment trainVoucherListFragment) {
        return trainVoucherListFragment.keyCode;
    }

    /**
     * The int argument is ignored; the state is always 2, empty.
     */
    public static void showEmpty(TrainVoucherListFragment trainVoucherListFragment, int i) {
        trainVoucherListFragment.setViewState(2);
    }

    public static VoucherAdapter.VoucherSelectListener callbacksOf(TrainVoucherListFragment trainVoucherListFragment) {
        return trainVoucherListFragment.callbacks;
    }

    /**
     * Requires the host activity to implement VoucherSelectListener and throws
     * IllegalStateException otherwise, so callbacks is non-null for as long as the fragment is
     * attached.
     */
    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeRedirect, false, "89b8f35b0651f79174adf02d97657d73", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeRedirect, false, "89b8f35b0651f79174adf02d97657d73", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        if (!(getActivity() instanceof VoucherAdapter.VoucherSelectListener)) {
            throw new IllegalStateException("activity must implement VoucherCallbacks");
        }
        this.callbacks = (VoucherAdapter.VoucherSelectListener) activity;
    }

    /**
     * After this, voucherContainers is null, so bindVouchers, getVouchers, getSelectedData and
     * updateSelectedVoucher need an attached fragment.
     */
    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "6ca948f30cb4c9da77a4d1a1d2e29769", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "6ca948f30cb4c9da77a4d1a1d2e29769", new Class[0], Void.TYPE);
            return;
        }
        super.onDetach();
        this.callbacks = null;
        this.voucherContainers = null;
    }

    /**
     * Reads the arguments that parseArguments or the caller wrote. The container map and type list
     * are created only when arguments exist, so without arguments they stay null.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeRedirect, false, "0461166addb3b6a0d7431f7d36912222", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeRedirect, false, "0461166addb3b6a0d7431f7d36912222", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.account12306 = arguments.getString("account_12306");
            this.keyCode = arguments.getString("key_code");
            this.totalPrice = arguments.getDouble("total_price", 0.0d);
            this.voucherSourceType = arguments.getString("key_voucher_source_type");
            this.voucherContainers = new SparseArray<>();
            this.typeList = new ArrayList();
            String string = arguments.getString("KEY_VOUCHER_PARAM");
            // An anonymous TypeToken subclass captures the target type; for a non-generic class
            // this is the same as VoucherNewParam.class.
            Type type = new TypeToken<VoucherNewParam>() {
            }.getType();
            // Gson returns null for a null string, so a missing KEY_VOUCHER_PARAM skips the copy
            // below. Malformed JSON is not caught here, so Gson's exception leaves onCreate.
            VoucherNewParam voucherNewParam = (VoucherNewParam) new Gson().fromJson(string, type);
            if (voucherNewParam != null) {
                this.arriveStationCode = voucherNewParam.arriveStationCode;
                this.departStationCode = voucherNewParam.departStationCode;
                this.seatPrice = voucherNewParam.seatPrice;
            }
        }
    }

    /**
     * Builds the content view: a transparent ScrollView around a vertical LinearLayout that is
     * kept in containerLayout. buildContainers writes into containerLayout, so it relies on this
     * view having been built first.
     */
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "e000c57dcf84da13237e61266e76480b", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "e000c57dcf84da13237e61266e76480b", new Class[0], View.class);
        }
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.setBackgroundColor(getResources().getColor(R.color.transparent));
        LinearLayout linearLayout = new LinearLayout(getActivity());
        // Containers stack under the tips view inside the scroll view.
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.containerLayout = linearLayout;
        scrollView.addView(linearLayout);
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeRedirect, false, "95a2b0aef1e81c43b3f03cb4171e4a85", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeRedirect, false, "95a2b0aef1e81c43b3f03cb4171e4a85", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
    }

    /**
     * The first load starts here, after onCreate has read the request parameters from the
     * arguments.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeRedirect, false, "ac3f7811599f0a7d483b0699ff02ccad", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeRedirect, false, "ac3f7811599f0a7d483b0699ff02ccad", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        loadVoucherList();
    }

    /**
     * View for the empty state, 2: a fixed no-usable-voucher message and a link to the voucher
     * help screen.
     */
    public final View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "fae3693a62d62f8172da1d3aed4979fc", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "fae3693a62d62f8172da1d3aed4979fc", new Class[0], View.class);
        }
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.trip_train_voucher_list_empty, (ViewGroup) null);
        ((TextView) inflate.findViewById(R.id.empty)).setText(R.string.trip_train_no_usable_voucher);
        inflate.findViewById(R.id.how_to_get_voucher).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "faa81cfee74ce1941513f4991cfe3791", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "faa81cfee74ce1941513f4991cfe3791", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Any exception from startActivity, such as no activity handling the intent, is
                // caught and printed, so the tap then does nothing.
                try {
                    TrainVoucherListFragment.this.startActivity(TrainIntents.voucherHelperIntent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return inflate;
    }

    /**
     * Joins each container's getData() in ascending promotion-type order. It returns null, not an
     * empty list, when no container has data, so callers must check for null.
     */
    public final List<TrainVoucherResult> getVouchers() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "70b2d17d39d95435a3d92c45aedab699", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "70b2d17d39d95435a3d92c45aedab699", new Class[0], List.class);
        }
        ArrayList arrayList = new ArrayList();
        int size = this.voucherContainers.size();
        for (int i = 0; i < size; i++) {
            int keyAt = this.voucherContainers.keyAt(i);
            TrainVoucherContainerLayout trainVoucherContainerLayout = this.voucherContainers.get(keyAt);
            if (trainVoucherContainerLayout.getData() != null) {
                arrayList.addAll(trainVoucherContainerLayout.getData());
            }
        }
        return arrayList.isEmpty() ? null : arrayList;
    }

    /** The picked vouchers of all groups, or null when none is picked. */
    public final List<TrainVoucherResult> getSelectedData() {
        ArrayList<TrainVoucherResult> selected = new ArrayList<>();
        for (int i = 0; i < this.voucherContainers.size(); i++) {
            TrainVoucherContainerLayout container = this.voucherContainers.valueAt(i);
            // Containers that return null are skipped, so one empty group doesn't hide the picks
            // of the others.
            if (container != null && container.getSelectedData() != null) {
                selected.addAll(container.getSelectedData());
            }
        }
        return selected.isEmpty() ? null : selected;
    }

    /**
     * Sends the same request as the first load; a successful retry rebuilds the layout through
     * buildContainers.
     */
    public final void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "a8ec62db5842428907d004ae3368ed6e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "a8ec62db5842428907d004ae3368ed6e", new Class[0], Void.TYPE);
        } else {
            loadVoucherList();
        }
    }

    /**
     * Passes one selection change to every container's adapter and redraws each one, not only the
     * container holding the voucher, so every group can show the change. z is the selected flag
     * and goes through unchanged; for the PatchProxy arguments it is boxed as a Byte, 1 or 0.
     */
    public final void updateSelectedVoucher(TrainVoucherResult trainVoucherResult, boolean z) {
        if (PatchProxy.isSupport(new Object[]{trainVoucherResult, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, "94b881ca46400b89d2fe99a9c8f9dc1f", 4611686018427387904L, new Class[]{TrainVoucherResult.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainVoucherResult, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, "94b881ca46400b89d2fe99a9c8f9dc1f", new Class[]{TrainVoucherResult.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        int size = this.voucherContainers.size();
        for (int i = 0; i < size; i++) {
            int keyAt = this.voucherContainers.keyAt(i);
            TrainVoucherContainerLayout trainVoucherContainerLayout = this.voucherContainers.get(keyAt);
            if (trainVoucherContainerLayout != null) {
                if (PatchProxy.isSupport(new Object[]{trainVoucherResult, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, trainVoucherContainerLayout, TrainVoucherContainerLayout.patchRedirect, false, "bfed7374e3444f8a648dd081b9428278", 4611686018427387904L, new Class[]{TrainVoucherResult.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{trainVoucherResult, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, trainVoucherContainerLayout, TrainVoucherContainerLayout.patchRedirect, false, "bfed7374e3444f8a648dd081b9428278", new Class[]{TrainVoucherResult.class, Boolean.TYPE}, Void.TYPE);
                } else {
                    trainVoucherContainerLayout.adapter.setSelectedVoucher(trainVoucherResult, z);
                    trainVoucherContainerLayout.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Buckets vouchers by promotion type, keeping input order inside each bucket, while
     * SparseArray keeps the keys sorted. Example: A of type 2, B of type 1 and C of type 2 give
     * {1:[B], 2:[A, C]}. A list is stored only after it holds a voucher. The list and its entries
     * must be non-null; the callers pass a voucher list that is already checked as non-empty.
     */
    private SparseArray<List<TrainVoucherResult>> groupByPromotionType(List<TrainVoucherResult> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeRedirect, false, "2fbd8943820312680a5b1f8c83626751", 4611686018427387904L, new Class[]{List.class}, SparseArray.class)) {
            return (SparseArray) PatchProxy.accessDispatch(new Object[]{list}, this, changeRedirect, false, "2fbd8943820312680a5b1f8c83626751", new Class[]{List.class}, SparseArray.class);
        }
        SparseArray<List<TrainVoucherResult>> sparseArray = new SparseArray<>();
        for (TrainVoucherResult trainVoucherResult : list) {
            int promotionType = trainVoucherResult.getPromotionType();
            List<TrainVoucherResult> list2 = sparseArray.get(promotionType);
            if (list2 == null) {
                list2 = new ArrayList<>();
            }
            list2.add(trainVoucherResult);
            sparseArray.put(promotionType, list2);
        }
        return sparseArray;
    }

    // View states: 0 loading, 1 content, 2 empty, 3 error
    private void loadVoucherList() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "945962328f4a2fc9e522e73fb172096a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "945962328f4a2fc9e522e73fb172096a", new Class[0], Void.TYPE);
            return;
        }
        // Shows the loading state, then requests the list with the user token, source type,
        // account, agent name, station codes and seat price.
        setViewState(0);
        // subscribeOn runs the request on the IO scheduler, and observeOn delivers both handlers
        // on the Android main thread, which the view changes below need.
        TrainRestAdapter.getInstance(getContext()).getVoucherList(UserManager.getInstance(getContext()).getToken(getContext()), this.voucherSourceType, this.account12306, TrainAgentUtils.getAgentName(), this.departStationCode, this.arriveStationCode, this.seatPrice).subscribeOn(rx.schedulers.Schedulers.io()).compose(avoidStateLoss()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<TrainVoucherListResultBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TrainVoucherListResultBean trainVoucherListResultBean) {
                TrainVoucherListResultBean trainVoucherListResultBean2 = trainVoucherListResultBean;
                if (PatchProxy.isSupport(new Object[]{trainVoucherListResultBean2}, this, changeQuickRedirect, false, "6c01855262d822b32729cc7bf3ec374d", 4611686018427387904L, new Class[]{TrainVoucherListResultBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{trainVoucherListResultBean2}, this, changeQuickRedirect, false, "6c01855262d822b32729cc7bf3ec374d", new Class[]{TrainVoucherListResultBean.class}, Void.TYPE);
                    return;
                }
                TrainVoucherListResult data = trainVoucherListResultBean2.getData();
                // Null data goes to showError with the whole bean, so its status and message
                // decide whether a toast appears.
                if (data == null) {
                    TrainVoucherListFragment.showError(TrainVoucherListFragment.this, trainVoucherListResultBean2);
                } else if (!TrainVoucherListFragment.hasUsableVouchers(TrainVoucherListFragment.this, data)) {
                    TrainVoucherListFragment.showEmpty(TrainVoucherListFragment.this, 2);
                } else {
                    // The order matters: switch to content, replace typeList, build the
                    // containers, then bind. bindVouchers only visits the keys that
                    // buildContainers has just registered.
                    TrainVoucherListFragment.showContent(TrainVoucherListFragment.this, 1);
                    TrainVoucherListFragment.typeListOf(TrainVoucherListFragment.this).clear();
                    TrainVoucherListFragment.typeListOf(TrainVoucherListFragment.this).addAll(data.getTypeList());
                    TrainVoucherListFragment.buildContainers(TrainVoucherListFragment.this, data.getTypeList(), data.getDescription());
                    TrainVoucherListFragment.bindVouchers(TrainVoucherListFragment.this, TrainVoucherListFragment.groupVouchersOf(TrainVoucherListFragment.this, data.getVoucherList()));
                    // Reports the voucher whose code matches keyCode as selected. When nothing
                    // matches, the listener receives null.
                    TrainVoucherListFragment.callbacksOf(TrainVoucherListFragment.this).onSelectChanged(TrainVoucherListFragment.findVoucherByCode(TrainVoucherListFragment.this, data.getVoucherList(), TrainVoucherListFragment.keyCodeOf(TrainVoucherListFragment.this)), true);
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Throwable th) {
                Throwable th2 = th;
                if (PatchProxy.isSupport(new Object[]{th2}, this, changeQuickRedirect, false, "56fde25cf958e3a5c233649b34205eaf", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th2}, this, changeQuickRedirect, false, "56fde25cf958e3a5c233649b34205eaf", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // Any error in the request stream ends here; passing null gives the error
                    // state without a toast.
                    TrainVoucherListFragment.showError(TrainVoucherListFragment.this, (TrainVoucherListResultBean) null);
                }
            }
        });
    }
}
