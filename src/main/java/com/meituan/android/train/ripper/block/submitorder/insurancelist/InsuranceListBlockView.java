/*
 * Builds and binds the insurance section of a train order form from an InsuranceListState model,
 * and turns taps on its controls into model changes for the presenter. createView inflates the
 * layout, caches the child views, applies the model's first visibilities and attaches five click
 * listeners. onBindView later copies the model's checked state, price text and visibilities into
 * those views. Each listener writes a code from 0 to 4 into extraFlags before calling
 * presenter.handleViewEvent, and the post-address toggle also recomputes and applies the address
 * visibilities at once. Most methods first ask PatchProxy whether a redirect through patchRedirect
 * applies and, if so, hand the call over and skip their own body.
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
import com.meituan.hotel.android.hplus.iceberg.IcebergUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InsuranceListBlockView extends AbstractView<InsuranceListState> {
    /**
     * Shared by all instances; each PatchProxy.isSupport call in the outer class passes it, so an
     * installed redirect can take over that method.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The view fields below are filled only in createView when its inner redirect does not apply;
     * onBindView, updateAddressViews and the listeners dereference them, so createView must run
     * first.
     */
    private CheckedRelativeLayout buyInsuranceCheckLayout;
    private View listBlockView;
    private View insuranceLayout;
    private CheckedRelativeLayout postAddressLayout;
    private View addAddressView;
    private RelativeLayout addressInfoLayout;
    private TextView insuranceText;
    private TextView postAddressText;
    private TextView buyInsuranceText;

    // Shows either the "add address" entry or the address info, depending on whether a post address exists.
    public static void updateVisibility(InsuranceListBlockView insuranceListBlockView) {
        if (PatchProxy.isSupport(new Object[0], insuranceListBlockView, patchRedirect, false, "a2199936dfda053948190fb0c89ec891", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], insuranceListBlockView, patchRedirect, false, "a2199936dfda053948190fb0c89ec891", new Class[0], Void.TYPE);
        } else if (insuranceListBlockView.getModel().postAddressChecked) {
            if (insuranceListBlockView.getModel().postAddress == null) {
                insuranceListBlockView.getModel().addressVisibility = View.VISIBLE;
                insuranceListBlockView.getModel().addressInfoVisibility = View.GONE;
            } else {
                insuranceListBlockView.getModel().addressVisibility = View.GONE;
                insuranceListBlockView.getModel().addressInfoVisibility = View.VISIBLE;
            }
        } else {
            insuranceListBlockView.getModel().addressVisibility = View.GONE;
            insuranceListBlockView.getModel().addressInfoVisibility = View.GONE;
        }
    }

    /**
     * Lets the nested listener classes run updateAddressViews through the block they hold.
     */
    public static void refreshAddressViews(InsuranceListBlockView insuranceListBlockView) {
        insuranceListBlockView.updateAddressViews();
    }

    /**
     * The superclass constructor runs first; the patch check can then hand the call to a redirect,
     * though no further work follows here.
     */
    public InsuranceListBlockView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "52c259093d87a1fcceb43b6c5b4ed3d1", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "52c259093d87a1fcceb43b6c5b4ed3d1", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, patchRedirect, false, "3fc359f8e32af076c31b98c839271aa2", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, patchRedirect, false, "3fc359f8e32af076c31b98c839271aa2", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated against the parent so its layout params resolve, but with attachToRoot false
        // because the caller receives and places the returned view.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_train_insurance_list_block_view, viewGroup, false);
        // Names the root view through IcebergUtils; the insurance row gets its own bid and channel
        // below.
        IcebergUtils.setViewName(inflate, "train_insurance_list_view");
        // If this inner redirect applies, the child lookups and listeners below are skipped,
        // leaving the cached view fields null while the inflated view is still returned.
        if (PatchProxy.isSupport(new Object[]{inflate}, this, patchRedirect, false, "c712f152e231c52bde4a3e1578889e88", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{inflate}, this, patchRedirect, false, "c712f152e231c52bde4a3e1578889e88", new Class[]{View.class}, Void.TYPE);
        } else {
            this.buyInsuranceCheckLayout = (CheckedRelativeLayout) inflate.findViewById(R.id.buy_insurance_or_not_layout);
            this.listBlockView = inflate.findViewById(R.id.insurance_list_block);
            this.insuranceLayout = inflate.findViewById(R.id.insurance_layout);
            IcebergUtils.with(this.insuranceLayout).bid("b_0y7dzg9g").channel("traffic");
            this.postAddressLayout = (CheckedRelativeLayout) inflate.findViewById(R.id.post_address_layout);
            this.addAddressView = inflate.findViewById(R.id.add_address);
            this.addressInfoLayout = (RelativeLayout) inflate.findViewById(R.id.address_info);
            this.insuranceText = (TextView) inflate.findViewById(R.id.insurance_text);
            this.postAddressText = (TextView) inflate.findViewById(R.id.post_address_content);
            // The first visibilities and the post-address check state come straight from the model
            // at creation time; onBindView and updateAddressViews apply them again later.
            this.insuranceLayout.setVisibility(getModel().insuranceVisibility);
            this.postAddressLayout.setVisibility(getModel().postAddressVisibility);
            this.addAddressView.setVisibility(getModel().addressVisibility);
            this.buyInsuranceText = (TextView) inflate.findViewById(R.id.buy_insurance_text);
            this.addressInfoLayout.setVisibility(getModel().addressInfoVisibility);
            this.postAddressLayout.setChecked(getModel().postAddressChecked);
            // Each listener keeps a reference to this block to reach its model, its cached views
            // and its presenter.
            this.buyInsuranceCheckLayout.setOnClickListener(new BuyInsuranceClickListener(this));
            this.insuranceLayout.setOnClickListener(new InsuranceLayoutClickListener(this));
            this.postAddressLayout.setOnClickListener(new PostAddressClickListener(this));
            this.addAddressView.setOnClickListener(new AddAddressClickListener(this));
            this.addressInfoLayout.setOnClickListener(new AddressInfoClickListener(this));
        }
        return inflate;
    }

    @Override
    public final void onBindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, patchRedirect, false, "9e11fa575c4797d4185fb5779c1f61fa", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, patchRedirect, false, "9e11fa575c4797d4185fb5779c1f61fa", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        getModel();
        // The whole list block follows listBlockVisibility, which the state constructor starts as
        // GONE.
        this.listBlockView.setVisibility(getModel().listBlockVisibility);
        this.buyInsuranceCheckLayout.setChecked(getModel().checked);
        // True only when the list holds exactly one item; an empty list goes on to the branches
        // for several insurances.
        if (getModel().isOnlyOneInsurance(getModel().insuranceList)) {
            this.buyInsuranceText.setVisibility(View.VISIBLE);
            if (getModel().selectedInsurance != null) {
                // The count argument is passengerCount times unitCount when buying is checked,
                // else 0; for example 3 passengers with the default unitCount of 1 give 3. The
                // description is cut at its first full-width comma by getDescriptionHead.
                this.buyInsuranceText.setText(this.context.getString(R.string.trip_train_insurance_text2, getModel().selectedInsurance.getPrice(), Integer.valueOf(getModel().checked ? getModel().passengerCount * getModel().unitCount : 0), getDescriptionHead(getModel().selectedInsurance.getDescription())));
            }
            // updateAddressViews, called near the end of this method, sets this row again from
            // insuranceVisibility.
            if (this.insuranceLayout != null) {
                this.insuranceLayout.setVisibility(View.VISIBLE);
            }
        } else if (getModel().checked) {
            // With several insurances and buying checked, the text is INVISIBLE, so it keeps
            // its space in the layout instead of collapsing.
            this.buyInsuranceText.setVisibility(View.INVISIBLE);
        } else {
            // Reached only when the list does not hold exactly one insurance and buying is
            // unchecked, so the count in this text is always 0.
            this.buyInsuranceText.setVisibility(View.VISIBLE);
            if (getModel().selectedInsurance != null) {
                this.buyInsuranceText.setText(this.context.getString(R.string.trip_train_insurance_text2, getModel().selectedInsurance.getPrice(), Integer.valueOf(getModel().checked ? getModel().passengerCount * getModel().unitCount : 0), getDescriptionHead(getModel().selectedInsurance.getDescription())));
            }
        }
        // The row text uses the same format string as buyInsuranceText; with no selected insurance
        // it shows the no-buy string instead.
        TrainInsuranceInfo trainInsuranceInfo = getModel().selectedInsurance;
        if (PatchProxy.isSupport(new Object[]{trainInsuranceInfo}, this, patchRedirect, false, "997c6c29af8f92077b597c8f45853507", 4611686018427387904L, new Class[]{TrainInsuranceInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainInsuranceInfo}, this, patchRedirect, false, "997c6c29af8f92077b597c8f45853507", new Class[]{TrainInsuranceInfo.class}, Void.TYPE);
        } else if (trainInsuranceInfo == null) {
            this.insuranceText.setText(this.context.getString(R.string.trip_train_insurance_nobuy));
        } else {
            this.insuranceText.setText(this.context.getString(R.string.trip_train_insurance_text2, trainInsuranceInfo.getPrice(), Integer.valueOf(getModel().checked ? getModel().passengerCount * getModel().unitCount : 0), getDescriptionHead(trainInsuranceInfo.getDescription())));
        }
        // Applies all four row visibilities from the model again and rebuilds the address text.
        updateAddressViews();
        // pendingRenderFlag is cleared only after every view has been set from the model.
        getModel().pendingRenderFlag = 0;
    }

    private void updateAddressViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "53fb919895192c6caa24fc2b18eb6dfe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "53fb919895192c6caa24fc2b18eb6dfe", new Class[0], Void.TYPE);
            return;
        }
        // The four visibilities are copied from the model without being recomputed, so callers
        // that change postAddressChecked must run updateVisibility first, as
        // PostAddressClickListener does.
        this.insuranceLayout.setVisibility(getModel().insuranceVisibility);
        this.postAddressLayout.setVisibility(getModel().postAddressVisibility);
        this.addAddressView.setVisibility(getModel().addressVisibility);
        this.addressInfoLayout.setVisibility(getModel().addressInfoVisibility);
        TrainInsuranceAddress trainInsuranceAddress = getModel().postAddress;
        if (PatchProxy.isSupport(new Object[]{trainInsuranceAddress}, this, patchRedirect, false, "b885f613a81ffcb51873b3642d4f2753", 4611686018427387904L, new Class[]{TrainInsuranceAddress.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainInsuranceAddress}, this, patchRedirect, false, "b885f613a81ffcb51873b3642d4f2753", new Class[]{TrainInsuranceAddress.class}, Void.TYPE);
        } else if (getModel().addressInfoVisibility == View.VISIBLE) {
            StringBuilder sb = new StringBuilder();
            // Produces three lines: name and phone, then area and street address, each pair split
            // by two spaces, then the zip-code label followed by the code.
            sb.append(trainInsuranceAddress.getInsurancePostName()).append("  ").append(trainInsuranceAddress.getInsurancePostPhone()).append("\n").append(trainInsuranceAddress.getInsurancePostArea()).append("  ").append(trainInsuranceAddress.getInsurancePostAddr()).append("\n").append(this.context.getString(R.string.trip_train_zip_code)).append(trainInsuranceAddress.getInsurancePostCode());
            this.postAddressText.setText(sb.toString());
        }
    }

    // Returns the part of the description before the first full-width comma.
    private String getDescriptionHead(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "1458eb89e27782b0d9c252d4129ccd22", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "1458eb89e27782b0d9c252d4129ccd22", new Class[]{String.class}, String.class);
        } else if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            // Example: "A，B" gives "A"; a comma at index 0, or none at all (index -1), returns the
            // whole string, so the head is never empty for non-empty input.
            int indexOf = str.indexOf("，");
            return indexOf <= 0 ? str : str.substring(0, indexOf);
        }
    }

    public static final class BuyInsuranceClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        public final InsuranceListBlockView block;

        public BuyInsuranceClickListener(InsuranceListBlockView insuranceListBlockView) {
            this.block = insuranceListBlockView;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "535bb4a7e41b7a848a716e89b8d61635", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "535bb4a7e41b7a848a716e89b8d61635", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The new value is the inverse of what the layout now shows; the layout itself is not
            // toggled here, and onBindView later sets it from checked.
            this.block.getModel().checked = !this.block.buyInsuranceCheckLayout.isChecked();
            // Code 0 marks a buy toggle; it is stored before handleViewEvent so it is already in
            // the model when the presenter is called.
            this.block.getModel().extraFlags = 0;
            this.block.presenter.handleViewEvent();
        }
    }

    public static final class InsuranceLayoutClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        public final InsuranceListBlockView block;

        public InsuranceLayoutClickListener(InsuranceListBlockView insuranceListBlockView) {
            this.block = insuranceListBlockView;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "6ad0b6db0f0d17534bcd3a72adc48917", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "6ad0b6db0f0d17534bcd3a72adc48917", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Code 1 marks a tap on the insurance row; nothing else in the model changes.
            this.block.getModel().extraFlags = 1;
            this.block.presenter.handleViewEvent();
        }
    }

    public static final class PostAddressClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        public final InsuranceListBlockView block;

        public PostAddressClickListener(InsuranceListBlockView insuranceListBlockView) {
            this.block = insuranceListBlockView;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "d07d50622f61e508b2bd25759e25bc42", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "d07d50622f61e508b2bd25759e25bc42", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Order matters: the layout toggles first, its new state goes into postAddressChecked,
            // updateVisibility derives the address visibilities from that, and refreshAddressViews
            // applies them, so the screen updates before the presenter is called.
            this.block.postAddressLayout.toggle();
            this.block.getModel().postAddressChecked = this.block.postAddressLayout.isChecked();
            InsuranceListBlockView.updateVisibility(this.block);
            InsuranceListBlockView.refreshAddressViews(this.block);
            // Code 2 marks the post-address toggle.
            this.block.getModel().extraFlags = 2;
            this.block.presenter.handleViewEvent();
        }
    }

    public static final class AddAddressClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        public final InsuranceListBlockView block;

        public AddAddressClickListener(InsuranceListBlockView insuranceListBlockView) {
            this.block = insuranceListBlockView;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "31e1cb6df5abe44573ddce9919dd0d4b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "31e1cb6df5abe44573ddce9919dd0d4b", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Code 3 marks a tap on the add-address entry, which updateVisibility shows only when
            // post address is checked and no address exists.
            this.block.getModel().extraFlags = 3;
            this.block.presenter.handleViewEvent();
        }
    }

    public static final class AddressInfoClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        public final InsuranceListBlockView block;

        public AddressInfoClickListener(InsuranceListBlockView insuranceListBlockView) {
            this.block = insuranceListBlockView;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "db9b5f55bf1d51886fdd6016fc2b125b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "db9b5f55bf1d51886fdd6016fc2b125b", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Code 4 marks a tap on the shown address, which updateVisibility shows only when post
            // address is checked and an address exists.
            this.block.getModel().extraFlags = 4;
            this.block.presenter.handleViewEvent();
        }
    }
}
