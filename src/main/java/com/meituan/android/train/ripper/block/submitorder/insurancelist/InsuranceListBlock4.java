/*
 * Presenter for the insurance section of the train submit-order page. It builds an
 * InsuranceListBlockView around an InsuranceListState that the view, this block and every event
 * handler share through view.getModel(). Whiteboard events (order data loaded, seat or passenger
 * changes, insurance results, post-address changes) update that state, recompute row visibility
 * through updateVisibility and set pendingRenderFlag. User actions reach handleViewEvent as an
 * extraFlags code, which posts results, opens the insurance picker or opens the address selector.
 * Post-address changes from any source end in uploadAddress and a POST_ADDRESS_CHANGED event.
 */
package com.meituan.android.train.ripper.block.submitorder.insurancelist;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.common.TrainCommonUtils;
import com.meituan.android.train.model.ConfigRegistry;
import com.meituan.android.train.model.SearchConfig;
import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.android.train.request.bean.TrainInsuranceInfo;
import com.meituan.android.train.request.bean.passenger.TrainInsuranceAddress;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.ripper.fragment.SubmitOrderFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.hotel.android.compat.address.AddressChangeListener;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class InsuranceListBlock4 extends ViewPresenter<InsuranceListBlockView> {
    /**
     * Robust patch hook: each guarded method first asks PatchProxy.isSupport whether a patch
     * replaces it, and if so runs the patch through accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set by casting the constructor's context, so constructing this block with a non-Activity
     * context throws ClassCastException.
     */
    private Activity activity;
    /**
     * Chooses the config in the constructor and the tracking branch in handleViewEvent; values 1
     * and 4 take the second tracking branch, and onAddressChanged skips its upload for them.
     */
    private int orderType;
    /**
     * Config looked up for orderType; openAddressSelector opens the address editor directly when
     * its counter.count is 1, and falls back to the picker when it is null or any other count.
     */
    private SearchConfig trainModel;

    public InsuranceListBlock4(Context context, final InsuranceListState state, int orderType) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, state, new Integer(orderType)}, this, quickRedirect, false, "1bc5addfeec4af8de775e1801177c53e", 6917529027641081856L, new Class[]{Context.class, InsuranceListState.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, state, new Integer(orderType)}, this, quickRedirect, false, "1bc5addfeec4af8de775e1801177c53e", new Class[]{Context.class, InsuranceListState.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The view is wired to this presenter and the given state before orderType and trainModel
        // are set, so the passed state object becomes the single model every later handler reads
        // and writes.
        this.activity = (Activity) context;
        this.view = new InsuranceListBlockView(context);
        this.view.presenter = this;
        this.view.setModel(state);
        this.orderType = orderType;
        this.trainModel = ConfigRegistry.getConfig(orderType);
    }

    /**
     * Static helper that takes the block explicitly so anonymous listeners can call it. Only the
     * first entry is used: with three addresses the first is wrapped and the other two are
     * ignored, while a null or empty list sets postAddress to null. The possibly null result is
     * uploaded and then posted as POST_ADDRESS_CHANGED, whose handler in onCreate writes it into
     * the view's model, uploads it and recomputes visibility.
     */
    public static void handleAddressList(InsuranceListBlock4 selectInsuranceRipperBlockWidget, List<AddressBean> value, InsuranceListState insuranceListState) {
        if (PatchProxy.isSupport(new Object[]{value, insuranceListState}, selectInsuranceRipperBlockWidget, quickRedirect, false, "581a73d475184c79b95ffee82f2fbdda", 4611686018427387904L, new Class[]{List.class, InsuranceListState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value, insuranceListState}, selectInsuranceRipperBlockWidget, quickRedirect, false, "581a73d475184c79b95ffee82f2fbdda", new Class[]{List.class, InsuranceListState.class}, Void.TYPE);
            return;
        }
        // the first address of the list becomes the post address
        insuranceListState.postAddress = CollectionUtils2.isEmpty(value) ? null : new TrainInsuranceAddress(value.get(0));
        // Writes into the state passed in, which for the picker path is the state captured in
        // openAddressSelector rather than a fresh view.getModel() read.
        selectInsuranceRipperBlockWidget.uploadAddress(insuranceListState.postAddress);
        RipperEventUtils.postEvent(selectInsuranceRipperBlockWidget.getWhiteBoard(), "INSURANCE_LIST_BLOCK_KEY_POST_ADDRESS_CHANGED", insuranceListState.postAddress);
    }

    /**
     * When insurance is unchecked, the switch,
     * post section and both address rows are all hidden. When it is checked, exactly one of the
     * add-address row and the address row is shown, but only if posting is checked.
     */
    public static void updateVisibility(InsuranceListBlock4 insuranceListBlock4, InsuranceListState value) {
        // Only the visibility fields are written; nothing is rendered here, so callers set
        // pendingRenderFlag afterwards.
        if (PatchProxy.isSupport(new Object[]{value}, insuranceListBlock4, quickRedirect, false, "2b89fc2b41857f31b1eb3e0964582190", 4611686018427387904L, new Class[]{InsuranceListState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, insuranceListBlock4, quickRedirect, false, "2b89fc2b41857f31b1eb3e0964582190", new Class[]{InsuranceListState.class}, Void.TYPE);
            return;
        }
        // The unchecked branch falls through to the final two assignments, so all four visibility
        // fields end up GONE.
        if (!value.checked) {
            value.insuranceVisibility = View.GONE;
            value.postAddressVisibility = View.GONE;
        } else {
            // the switch is only shown when there is more than one insurance to choose from
            if (value.insuranceList != null && value.insuranceList.size() <= 1) {
                value.insuranceVisibility = View.GONE;
            } else {
                value.insuranceVisibility = View.VISIBLE;
            }
            value.postAddressVisibility = View.VISIBLE;
            // The early returns skip the trailing assignments; when posting is unchecked the post
            // section stays visible but both address rows are hidden by the lines after the if.
            if (value.postAddressChecked) {
                if (value.postAddress == null) {
                    value.addressVisibility = View.VISIBLE;
                    value.addressInfoVisibility = View.GONE;
                    return;
                }
                value.addressVisibility = View.GONE;
                value.addressInfoVisibility = View.VISIBLE;
                return;
            }
        }
        value.addressVisibility = View.GONE;
        value.addressInfoVisibility = View.GONE;
    }

    /**
     * Static accessor for orderType, used by the address listener in openAddressSelector.
     */
    public static int getOrderType(InsuranceListBlock4 insuranceListBlock4) {
        return insuranceListBlock4.orderType;
    }

    @Override
    public void onCreate(RipperBlock block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, quickRedirect, false, "a82b2103aeb624f542f5aedd0f5a6571", 4611686018427387904L, new Class[]{RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, quickRedirect, false, "a82b2103aeb624f542f5aedd0f5a6571", new Class[]{RipperBlock.class}, Void.TYPE);
            return;
        }
        super.onCreate(block);

        // ======================================================== event lifecycle START
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "b32f7ec78762b05f4e39fa914f591650", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "b32f7ec78762b05f4e39fa914f591650", new Class[0], Void.TYPE);
            return;
        }

        // postAddress创建流程 1 AddressBean
        RipperEventUtils.registerEvent(getWhiteBoard(), "INSURANCE_LIST_BLOCK_KEY_POST_ADDRESS_LOCAL_CREATE", AddressBean.class, new Action1<Object>() {
            public ChangeQuickRedirect quickRedirect;

            @Override
            public final void call(Object anObject) {
                if (PatchProxy.isSupport(new Object[]{anObject}, this, quickRedirect, false, "e6794bbe50bdcf72ef0852f90abe2288", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{anObject}, this, quickRedirect, false, "e6794bbe50bdcf72ef0852f90abe2288", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                if (anObject != null && anObject instanceof AddressBean) {
                    AddressBean addressBean = (AddressBean) anObject;
                    List<AddressBean> addressBeans = new ArrayList<AddressBean>();
                    addressBeans.add(addressBean);
                    InsuranceListBlock4.handleAddressList(InsuranceListBlock4.this, addressBeans, InsuranceListBlock4.this.view.getModel());
                }
            }
        });

        // The handlers for loaded order data, seat change, selected-insurance result and passenger
        // change are separate callback classes that receive this block.
        RipperEventUtils.registerEvent(getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_DATA_LOADED", SubmitOrderInfo.class, new SubmitOrderInfoCallback(this));

        RipperEventUtils.registerEvent(getWhiteBoard(), "SEAT_LIST_BLOCK_KEY_CHANGED_SEAT_TYPE", TrainSubmitOrderEntryInfo.TrainSeatInfo.class, new SeatInfoCallback(this));

        // This key is the one handleViewEvent passes to postInsuranceResult in case 0, so
        // ReloadCallback receives this block's own result as well.
        RipperEventUtils.registerEvent(getWhiteBoard(), "INSURANCE_LIST_BLOCK_KEY_SELECTED_INSURANCE_RESULT", Object.class, new ReloadCallback(this));

        // Recomputes visibility from the current model and sets pendingRenderFlag to 2 without
        // changing any insurance or address data.
        RipperEventUtils.registerEvent(getWhiteBoard(), "INSURANCE_LIST_BLOCK_KEY_CHANGED_INSURANCE_RESULT_TO_PASSENGER_NUMBER", Object.class, new Action1<Object>() {
            public ChangeQuickRedirect quickRedirect;

            @Override
            public void call(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, quickRedirect, false, "9ed92ab24aa1e99db584d23858e46204", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, quickRedirect, false, "9ed92ab24aa1e99db584d23858e46204", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                updateVisibility(InsuranceListBlock4.this, view.getModel());
                view.getModel().pendingRenderFlag = 2;
            }
        });

        RipperEventUtils.registerEvent(getWhiteBoard(), "INSURANCE_LIST_BLOCK_KEY_CHANGED_INSURANCE_RESULT_TO_SEAT_TYPE", Object.class, new Action1<Object>() {
            public ChangeQuickRedirect quickRedirect;

            @Override
            public void call(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, quickRedirect, false, "0cc7b2aa8494912da94d04478e745752", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, quickRedirect, false, "0cc7b2aa8494912da94d04478e745752", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                updateVisibility(InsuranceListBlock4.this, view.getModel());
                view.getModel().pendingRenderFlag = 2;
            }
        });

        RipperEventUtils.registerEvent(getWhiteBoard(), "INSURANCE_LIST_BLOCK_KEY_CHANGED_INSURANCE_RESULT_TO_PASSENGER_NUMBER", Object.class, new Action1<Object>() {
            public ChangeQuickRedirect quickRedirect;

            @Override
            public void call(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, quickRedirect, false, "fa91a7e676fdf20a4e3a16fb474a6625", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, quickRedirect, false, "fa91a7e676fdf20a4e3a16fb474a6625", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                updateVisibility(InsuranceListBlock4.this, view.getModel());
                view.getModel().pendingRenderFlag = 2;
            }
        });

        RipperEventUtils.registerEvent(getWhiteBoard(), "INSURANCE_LIST_BLOCK_KEY_CHANGED_INSURANCE_RESULT_TO_SEAT_TYPE", Object.class, new Action1<Object>() {
            public ChangeQuickRedirect quickRedirect;

            @Override
            public void call(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, quickRedirect, false, "1b7f53645e40b36d39b0b49ed5ddff53", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, quickRedirect, false, "1b7f53645e40b36d39b0b49ed5ddff53", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                updateVisibility(InsuranceListBlock4.this, view.getModel());
                view.getModel().pendingRenderFlag = 2;
            }
        });

        // The payload is cast directly, so only TrainInsuranceAddress or null is expected; a null
        // payload clears postAddress, and updateVisibility then shows the add-address row whenever
        // posting is checked.
        RipperEventUtils.registerEvent(getWhiteBoard(), "INSURANCE_LIST_BLOCK_KEY_POST_ADDRESS_CHANGED", Object.class, new Action1<Object>() {
            public ChangeQuickRedirect quickRedirect;

            @Override
            public void call(Object data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, quickRedirect, false, "c7e0394e0dafb526502736575fa106a4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, quickRedirect, false, "c7e0394e0dafb526502736575fa106a4", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                TrainInsuranceAddress address = (TrainInsuranceAddress) data;
                // Uploads before the model is updated, then sets pendingRenderFlag 3 rather than
                // the 2 used by the insurance-result handlers.
                uploadAddress(address);
                view.getModel().postAddress = address;
                updateVisibility(InsuranceListBlock4.this, view.getModel());
                view.getModel().pendingRenderFlag = 3;
            }
        });

        RipperEventUtils.registerEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_CHANGED", List.class, new PassengerListCallback(this));

        // ======================================================== event lifecycle END
    }

    @Override
    public void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "2c4aa5d52ed1b739fc949aa8f8190f1c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "2c4aa5d52ed1b739fc949aa8f8190f1c", new Class[0], Void.TYPE);
            return;
        }
        switch (view.getModel().extraFlags) {
            case 0:
                // Every value but the key is gated on checked, so an unchecked model with
                // postAddressChecked true still sends InsuranceRequest(false, null, false, null)
                // and carries no stale selection or address.
                postInsuranceResult("INSURANCE_LIST_BLOCK_KEY_SELECTED_INSURANCE_RESULT", view.getModel().checked, view.getModel().checked ? view.getModel().selectedInsurance : null, view.getModel().checked ? view.getModel().postAddressChecked : false, view.getModel().checked ? view.getModel().postAddress : null);
                break;
            case 1: // open the insurance picker
                // Order types 1 and 4 record the second tracking event; all other types record the
                // first.
                if (orderType != 1 && orderType != 4) {
                    TrackingUtils.trackEvent("0102101186", "订单填写页-火车票", "点击切换意外险");
                } else {
                    TrackingUtils.trackEvent("b_JU5Jc", "填单页_Native版_未登录-火车票", "点击火车票意外险");
                }
                InsuranceListState state = view.getModel();
                // A patch claiming this step leaves with break rather than return, so extraFlags
                // is still reset below.
                if (PatchProxy.isSupport(new Object[]{state}, this, quickRedirect, false, "5e02ca0f7f50d9c4a799645202541236", 4611686018427387904L, new Class[]{InsuranceListState.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{state}, this, quickRedirect, false, "5e02ca0f7f50d9c4a799645202541236", new Class[]{InsuranceListState.class}, Void.TYPE);
                    break;
                }
                // The picker gets the insurance list, passenger count, order type, the
                // "BUY_TICKET" string and the current package index; its listener gets this block
                // and the same state, and it is added under the tag "insuranceList" through the
                // FragmentActivity cast of getContext().
                TrainInsurancePickerDialogFragment insuranceframelayout = TrainInsurancePickerDialogFragment.newInstance(state.insuranceList, state.passengerCount, orderType, "BUY_TICKET", state.selectedPackageIndex);
                insuranceframelayout.listener = new InsuranceSelectionListenerImpl(this, state);
                FragmentTransaction fragmentTransaction = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(insuranceframelayout, "insuranceList");
                fragmentTransaction.commit();
                break;
            case 2: // toggle posting of the insurance invoice
                if (orderType != 1 && orderType != 4) {
                    TrackingUtils.trackEvent("0102101187", "订单填写页-火车票", "点击寄送保险发票");
                } else {
                    TrackingUtils.trackEvent("b_YwCNg", "填单页_Native版_未登录-火车票", "勾选寄送保险发票");
                }
                // Posts postAddressChecked exactly as the model holds it at this point; this block
                // only forwards the value and does not change it.
                RipperEventUtils.postEvent(getWhiteBoard(), "INSURANCE_LIST_BLOCK_KEY_CHECK_POST_INSURANCE", Boolean.valueOf(view.getModel().postAddressChecked));
                break;
            case 3: // add a post address
                if (orderType != 1 && orderType != 4) {
                    TrackingUtils.trackEvent("0102101188", "订单填写页-火车票", "点击配送地址");
                }
                // Id 0 is passed because no address is selected yet.
                openAddressSelector(0L, view.getModel());
                break;
            case 4: // edit the current post address
                if (orderType != 1 && orderType != 4) {
                    TrackingUtils.trackEvent("0102101188", "订单填写页-火车票", "点击配送地址");
                }
                // Uses the current address id, so this case requires postAddress to be non-null;
                // updateVisibility shows the address row only in that state.
                openAddressSelector(view.getModel().postAddress.getId(), view.getModel());
                break;
            default:
                break;
        }
        // The reset ensures the next handleViewEvent call falls back to case 0 unless the view
        // sets a new code.
        view.getModel().extraFlags = 0;
    }

    /**
     * Picks selectedInsurance and selectedPackageIndex from the model's remark. With package
     * indices "1", "2" and "3" and remark "2", the loop selects the second entry; with remark "9"
     * nothing matches and the last entry is chosen.
     */
    public final void selectDefaultInsurance() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "6c80896e0f45d4e9e961ecef0f822160", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "6c80896e0f45d4e9e961ecef0f822160", new Class[0], Void.TYPE);
            return;
        }
        // 列表或者保险类型为空的时候，直接返回
        if (CollectionUtils2.isEmpty(view.getModel().insuranceList) || TextUtils.isEmpty(view.getModel().remark)) {
            return;
        }
        // 遍历列表，若存在列表中remark与返回remark相同，则选中该保险
        for (TrainInsuranceInfo aInsuranceList : view.getModel().insuranceList) {
            // Null entries are skipped, and the remark is compared against getPackageIndex() of
            // each entry in list order, so the first match wins when indices repeat.
            if (aInsuranceList != null && view.getModel().remark.equals(aInsuranceList.getPackageIndex())) {
                view.getModel().selectedInsurance = aInsuranceList;
                view.getModel().selectedPackageIndex = aInsuranceList.getPackageIndex();
                return;
            }
        }
        // 默认选择最后一个的index
        TrainInsuranceInfo trainInsurance = view.getModel().insuranceList.get(view.getModel().insuranceList.size() - 1);
        // When the last entry is null, neither field is written and any earlier selection stays in
        // the model.
        if (trainInsurance != null) {
            try {
                // The list was checked non-empty above, so the indexes used here are in range
                // unless the list changes between these reads.
                view.getModel().selectedInsurance = view.getModel().insuranceList.get(view.getModel().insuranceList.size() - 1);
                view.getModel().selectedPackageIndex = view.getModel().insuranceList.get(view.getModel().insuranceList.size() - 1).getPackageIndex();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    private void openAddressSelector(long id, final InsuranceListState state) {
        if (PatchProxy.isSupport(new Object[]{new Long(id), state}, this, quickRedirect, false, "5c60846a93790373da8daf4c2252e30c", 4611686018427387904L, new Class[]{Long.TYPE, InsuranceListState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id), state}, this, quickRedirect, false, "5c60846a93790373da8daf4c2252e30c", new Class[]{Long.TYPE, InsuranceListState.class}, Void.TYPE);
            return;
        }
        // With counter.count 1 the editor opens on the SubmitOrderFragment service, no
        // AddressChangeListener is attached, and id and state are not used on this path.
        if (trainModel != null && trainModel.counter.count == 1) {
            TrainCommonUtils.openAddressEditor(RipperEventUtils.<SubmitOrderFragment>getService(whiteBoard, "SubmitOrderFragment", SubmitOrderFragment.class));
            return;
        }
        // The picker gets an AddressBean carrying only the id: 0 when adding, or the current
        // address id when editing.
        AddressBean addressBean = new AddressBean();
        addressBean.setId(id);
        TrainCommonUtils.showAddressPicker(getContext(), RipperEventUtils.<SubmitOrderFragment>getService(whiteBoard, "SubmitOrderFragment", SubmitOrderFragment.class), addressBean, new AddressChangeListener() {
            public ChangeQuickRedirect quickRedirect;

            public final void onAddressSelected(List<AddressBean> list) {
                if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, "ea5565543104b3556a13c9a1d773022b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false, "ea5565543104b3556a13c9a1d773022b", new Class[]{List.class}, Void.TYPE);
                } else {
                    // Picker selections go through the same first-entry rule as locally created
                    // addresses.
                    InsuranceListBlock4.handleAddressList(InsuranceListBlock4.this, list, state);
                }
            }

            // Acts only when the changed address has the same id as the current post address;
            // changes to other addresses are ignored. Code 1 clears postAddress, code 2 rewraps
            // the changed bean, and any other code keeps postAddress as it is but still posts the
            // change event.
            public final void onAddressChanged(AddressBean addressBean, int i) {
                if (PatchProxy.isSupport(new Object[]{addressBean, new Integer(i)}, this, quickRedirect, false, "3a9c2a042ac8eca0e97e85f04ae9b395", 4611686018427387904L, new Class[]{AddressBean.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{addressBean, new Integer(i)}, this, quickRedirect, false, "3a9c2a042ac8eca0e97e85f04ae9b395", new Class[]{AddressBean.class, Integer.TYPE}, Void.TYPE);
                } else if (addressBean != null && state.postAddress != null && addressBean.getId() == state.postAddress.getId()) {
                    // 1: the current address was removed, 2: the current address was modified
                    if (i == 1) {
                        state.postAddress = null;
                    } else if (i == 2) {
                        state.postAddress = new TrainInsuranceAddress(addressBean);
                    }

                    // For order types 1 and 4 no upload happens in this listener; the
                    // POST_ADDRESS_CHANGED event below is still posted for every type.
                    if (InsuranceListBlock4.getOrderType(InsuranceListBlock4.this) != 1 && InsuranceListBlock4.getOrderType(InsuranceListBlock4.this) != 4) {
                        uploadAddress(state.postAddress);
                    }
                    RipperEventUtils.postEvent(InsuranceListBlock4.this.getWhiteBoard(), "INSURANCE_LIST_BLOCK_KEY_POST_ADDRESS_CHANGED", state.postAddress);
                }
            }
        });
    }

    /**
     * Posts two events in a fixed order: first the enabled flag under CHECKED_INSURANCE_STATE,
     * then the full InsuranceRequest under the given key, so listeners to the flag see it before
     * the request arrives.
     */
    public final void postInsuranceResult(String key, boolean enabled, TrainInsuranceInfo trainInsuranceInfo, boolean autoSelect, TrainInsuranceAddress trainInsuranceAddress) {
        if (PatchProxy.isSupport(new Object[]{key, new Byte(enabled ? (byte) 1 : (byte) 0), trainInsuranceInfo, new Byte(autoSelect ? (byte) 1 : (byte) 0), trainInsuranceAddress}, this, quickRedirect, false, "270c2a86e7da6786c6f5d7522c3f8d5f", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, TrainInsuranceInfo.class, Boolean.TYPE, TrainInsuranceAddress.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, new Byte(enabled ? (byte) 1 : (byte) 0), trainInsuranceInfo, new Byte(autoSelect ? (byte) 1 : (byte) 0), trainInsuranceAddress}, this, quickRedirect, false, "270c2a86e7da6786c6f5d7522c3f8d5f", new Class[]{String.class, Boolean.TYPE, TrainInsuranceInfo.class, Boolean.TYPE, TrainInsuranceAddress.class}, Void.TYPE);
            return;
        }
        RipperEventUtils.postEvent(getWhiteBoard(), "INSURANCE_LIST_BLOCK_KEY_CHECKED_INSURANCE_STATE", Boolean.valueOf(enabled));
        RipperEventUtils.postEvent(getWhiteBoard(), key, new InsuranceRequest(enabled, trainInsuranceInfo, autoSelect, trainInsuranceAddress));
    }

    /**
     * Sends the address along with the model's lastUpdateTime and trainNumber, which may be null
     * when called from handleAddressList with an empty list.
     */
    public final void uploadAddress(TrainInsuranceAddress trainInsuranceAddress) {
        if (PatchProxy.isSupport(new Object[]{trainInsuranceAddress}, this, quickRedirect, false, "c589601f83bffc39f8254a746c57cfc9", 4611686018427387904L, new Class[]{TrainInsuranceAddress.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainInsuranceAddress}, this, quickRedirect, false, "c589601f83bffc39f8254a746c57cfc9", new Class[]{TrainInsuranceAddress.class}, Void.TYPE);
        } else {
            // The request runs on the IO scheduler and delivers on the main thread through
            // stateLossTransformer(); both callbacks are empty, so neither the response nor an
            // error changes any state.
            TrainRestAdapter.getInstance(context).uploadSelectedAddress(trainInsuranceAddress, view.getModel().lastUpdateTime, view.getModel().trainNumber).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(stateLossTransformer()).subscribe(new Action1<Object>() {
                @Override
                public final void call(Object response) {
                    // the upload result is not used
                }
            }, new Action1<Throwable>() {
                @Override
                public final void call(Throwable error) {
                    // upload failures are ignored
                }
            });
        }
    }

}
