/*
 * Renders the insurance section of a train order form from an InsuranceListState model and passes
 * user clicks on to the presenter. onCreateView inflates the layout, and initViews caches the
 * child views, applies the model's initial visibilities and installs four click listeners. Each
 * listener writes a code for the clicked element into the model's extraFlags and then calls
 * presenter.handleViewEvent. The postal checkbox listener also toggles the checkbox, recomputes
 * the address visibilities and rebinds the address views before it notifies the presenter.
 * onBindView refreshes the block visibility, the insurance summary and the address section from
 * the model. It then clears pendingRenderFlag.
 */
package com.meituan.android.train.ripper.block.submitorder.insurancelist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.views.CheckedRelativeLayout;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.request.bean.TrainInsuranceInfo;
import com.meituan.android.train.request.bean.passenger.TrainInsuranceAddress;
import com.meituan.hotel.android.hplus.iceberg.Iceberg;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InsuranceListBlock extends AbstractView<InsuranceListState> {

    /**
     * Every PatchProxy guard in this class reads this static field, including the guards inside
     * the anonymous listeners. Those listeners declare no field of their own, so the name resolves
     * to this one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These view references are assigned only in initViews. The bind helpers dereference them, so
     * onCreateView must run before onBindView or any listener.
     */
    private View blockView;
    private View insuranceLayout;
    private CheckedRelativeLayout postAddressLayout;
    private View addAddressView;
    private RelativeLayout addressInfoLayout;
    private TextView insuranceText;
    private TextView postAddressContent;

    public InsuranceListBlock(Context context) {
        super(context);
        // When PatchProxy reports a replacement for a method, the call is forwarded through
        // accessDispatch and the method's own body is skipped. The same guard opens every method
        // below.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b3b0023a8e8bf398c8f863f3e5b67f2e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b3b0023a8e8bf398c8f863f3e5b67f2e", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View onCreateView(Bundle state, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{state, parent}, this, changeQuickRedirect, false, "fe7ac431e18f223e3ce0e3eccfe7ebeb", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{state, parent}, this, changeQuickRedirect, false, "fe7ac431e18f223e3ce0e3eccfe7ebeb", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }

        // attachToRoot is false, so the caller attaches the returned view. parent must be non-null
        // because its context drives the inflater.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_train_grab_ticket_insurance_list_block_view, parent, false);
        Iceberg.tagView(view, "train_insurance_list_view");
        initViews(view);
        return view;
    }

    private void initViews(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, "39226e3de7a73c6083cbc5bf0abf3def", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, false, "39226e3de7a73c6083cbc5bf0abf3def", new Class[]{View.class}, Void.TYPE);
            return;
        }

        blockView = rootView.findViewById(R.id.insurance_list_block);
        insuranceLayout = rootView.findViewById(R.id.insurance_layout);
        Iceberg.statistics(insuranceLayout).bid("b_0y7dzg9g").channel("traffic");
        postAddressLayout = rootView.findViewById(R.id.post_address_layout);
        addAddressView = rootView.findViewById(R.id.add_address);
        addressInfoLayout = rootView.findViewById(R.id.address_info);
        insuranceText = rootView.findViewById(R.id.insurance_text);
        postAddressContent = rootView.findViewById(R.id.post_address_content);

        // The insurance row is forced visible whatever the model holds. The other three views take
        // their visibility and checked state from the model, so a recreated view shows the earlier
        // choices.
        insuranceLayout.setVisibility(View.VISIBLE);
        postAddressLayout.setVisibility(getModel().postAddressVisibility);
        addAddressView.setVisibility(getModel().addressVisibility);
        addressInfoLayout.setVisibility(getModel().addressInfoVisibility);
        postAddressLayout.setChecked(getModel().postAddressChecked);

        // handleViewEvent takes no arguments, so the model is the only channel through which the
        // presenter can learn which element triggered the call.
        insuranceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "26a84f69cd45ea8625e8fe051bd1bbcf", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "26a84f69cd45ea8625e8fe051bd1bbcf", new Class[]{View.class}, Void.TYPE);
                    return;
                }

                // extraFlags records which element was clicked before handleViewEvent runs: 1 insurance
                // row, 2 postal checkbox, 3 add address, 4 saved address.
                getModel().extraFlags = 1;
                presenter.handleViewEvent();
            }
        });
        postAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "14dadc10a0cc6d601b9585d0792f59b1", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "14dadc10a0cc6d601b9585d0792f59b1", new Class[]{View.class}, Void.TYPE);
                    return;
                }

                // The widget is toggled first and its new state is then read back, so the model
                // mirrors the checkbox. For example, an unchecked box becomes checked and
                // postAddressChecked becomes true.
                postAddressLayout.toggle();
                getModel().postAddressChecked = postAddressLayout.isChecked();
                // This must run before bindAddress. bindAddress only copies model visibilities
                // onto the views, and showAddress decides on addressInfoVisibility, so reversing
                // the order would show the previous state.
                updateAddressVisibility();
                bindAddress();

                // The views are already updated locally at this point, so the presenter sees the
                // new checked state and visibilities in the model when it handles code 2.
                getModel().extraFlags = 2;
                presenter.handleViewEvent();
            }
        });
        addAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5ae05897ef19010104b8076cedf29787", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5ae05897ef19010104b8076cedf29787", new Class[]{View.class}, Void.TYPE);
                    return;
                }

                getModel().extraFlags = 3;
                presenter.handleViewEvent();
            }
        });
        addressInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "955da240fc90401c99cdd27d75051bce", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "955da240fc90401c99cdd27d75051bce", new Class[]{View.class}, Void.TYPE);
                    return;
                }

                getModel().extraFlags = 4;
                presenter.handleViewEvent();
            }
        });
    }

    // Shows either the add-address entry or the saved address, depending on the checkbox and whether an address exists.
    private void updateAddressVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dad5289bc067989811db947c438b026b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dad5289bc067989811db947c438b026b", new Class[0], Void.TYPE);
            return;
        }

        // This only writes the model, and the views change when bindAddress runs. Checked with no
        // saved address shows the add entry. Checked with an address shows the address info.
        // Unchecked hides both, and at most one of the two is ever VISIBLE. postAddressVisibility
        // is left untouched.
        if (getModel().postAddressChecked) {
            if (getModel().postAddress == null) {
                getModel().addressVisibility = View.VISIBLE;
                getModel().addressInfoVisibility = View.GONE;
            } else {
                getModel().addressVisibility = View.GONE;
                getModel().addressInfoVisibility = View.VISIBLE;
            }
        } else {
            getModel().addressVisibility = View.GONE;
            getModel().addressInfoVisibility = View.GONE;
        }
    }

    @Override
    public final void onBindView(View mainView, Bundle state, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{mainView, state, parent}, this, changeQuickRedirect, false, "6fac37c3f1704f3d229c5f3bd78b04d0", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mainView, state, parent}, this, changeQuickRedirect, false, "6fac37c3f1704f3d229c5f3bd78b04d0", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }

        getModel();
        // The whole block's visibility comes from the model on every bind, separately from the row
        // visibilities that initViews set.
        blockView.setVisibility(getModel().listBlockVisibility);
        updateInsuranceListInfo(getModel().selectedInsurance);
        bindAddress();
        // This is cleared only after the block, the insurance text and the address section have
        // all been refreshed from the model.
        getModel().pendingRenderFlag = 0;
    }

    private void updateInsuranceListInfo(TrainInsuranceInfo insuranceInfo) {
        if (PatchProxy.isSupport(new Object[]{insuranceInfo}, this, changeQuickRedirect, false, "6aaf360fde28fd0bdc14baea347a1da1", 4611686018427387904L, new Class[]{TrainInsuranceInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{insuranceInfo}, this, changeQuickRedirect, false, "6aaf360fde28fd0bdc14baea347a1da1", new Class[]{TrainInsuranceInfo.class}, Void.TYPE);
            return;
        }

        // With no selected insurance a fixed string is shown. Otherwise the format string receives
        // the price, the model's passengerCount and the first segment of the description, in that
        // order.
        if(insuranceInfo == null) {
            insuranceText.setText(context.getString(R.string.trip_train_insurance_nobuy));
        } else {
            insuranceText.setText(context.getString(R.string.trip_train_insurance_text, insuranceInfo.getPrice(), getModel()
                    .passengerCount, getFirstSegmentOfInsuranceDesc(insuranceInfo.getDescription())));
        }
    }

    private String getFirstSegmentOfInsuranceDesc(String insuranceDesc) {
        if (PatchProxy.isSupport(new Object[]{insuranceDesc}, this, changeQuickRedirect, false, "ed7ac02b8ecd715d22e74d003316c908", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{insuranceDesc}, this, changeQuickRedirect, false, "ed7ac02b8ecd715d22e74d003316c908", new Class[]{String.class}, String.class);
        }

        String insuranceDescSegment = null;
        // A null or empty description yields null rather than an empty segment.
        if(TextUtils.isEmpty(insuranceDesc)) {
            insuranceDescSegment = null;
        } else {
            // The separator searched for is the full-width comma, not the ASCII comma. For
            // "A，B，C", p is 1 and the result is "A". A missing separator (p is -1) or a leading
            // one (p is 0) returns the whole description.
            int p = insuranceDesc.indexOf("，");
            insuranceDescSegment = p > 0 ? insuranceDesc.substring(0, p) : insuranceDesc;
        }
        return insuranceDescSegment;
    }

    private void bindAddress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6baebdbe4af6d2ceb3848c8fb5913962", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6baebdbe4af6d2ceb3848c8fb5913962", new Class[0], Void.TYPE);
            return;
        }

        // All three visibilities are re-applied from the model on each call. The checkbox listener
        // and onBindView therefore share one path for pushing address state to the screen.
        postAddressLayout.setVisibility(getModel().postAddressVisibility);
        addAddressView.setVisibility(getModel().addressVisibility);
        addressInfoLayout.setVisibility(getModel().addressInfoVisibility);
        showAddress(getModel().postAddress);
    }

    private void showAddress(TrainInsuranceAddress address) {
        if (PatchProxy.isSupport(new Object[]{address}, this, changeQuickRedirect, false, "201b9c2486e2058be9d1f0641917ba4b", 4611686018427387904L, new Class[]{TrainInsuranceAddress.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{address}, this, changeQuickRedirect, false, "201b9c2486e2058be9d1f0641917ba4b", new Class[]{TrainInsuranceAddress.class}, Void.TYPE);
            return;
        }

        // The address text is built only when the info panel is visible. This relies on
        // updateAddressVisibility setting VISIBLE only when postAddress is non-null. When the
        // panel is hidden, the previously set text is left as it was.
        if (getModel().addressInfoVisibility == View.VISIBLE) {
            StringBuilder sb = new StringBuilder();
            // The text has three lines: the name and phone separated by two spaces, then the area
            // and street address separated by two spaces, then the zip-code label followed
            // directly by the postal code.
            sb.append(address.getInsurancePostName()).append("  ").append(address.getInsurancePostPhone()).append("\n")
                    .append(address.getInsurancePostArea()).append("  ").append(address.getInsurancePostAddr()).append
                    ("\n").append(context.getString(R.string.trip_train_zip_code)).append(address.getInsurancePostCode());
            postAddressContent.setText(sb.toString());
        }
    }
}
