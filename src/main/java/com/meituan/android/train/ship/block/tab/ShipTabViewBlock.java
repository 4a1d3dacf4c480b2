/*
 * Renders the coach/ship tab header from an inflated layout and reports taps to its presenter. One
 * click listener, built in the constructor, serves both tabs. It sets coachSelected and extraFlags
 * on the model, swaps the single tab icon to match, then calls the presenter's handleViewEvent.
 * The model must be set before createView, because initSubviews draws the initial icon from
 * coachSelected.
 */
package com.meituan.android.train.ship.block.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 选项卡
 */
public final class ShipTabViewBlock extends AbstractView<ShipTabModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView tabIcon;
    private View coachTab;
    private View shipTab;
    private View.OnClickListener tabClickListener;

    public ShipTabViewBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7760ad71989751bcb2b29451c431718c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7760ad71989751bcb2b29451c431718c", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Built once in the constructor so it exists before initSubviews attaches it to both tabs.
        tabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b3d070de8f00004a980f9acf749ee281", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b3d070de8f00004a980f9acf749ee281", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // A view with any other id changes nothing in the model but still refreshes the
                // icon and notifies the presenter.
                if (v.getId() == R.id.coach_ticket_tab) {
                    getModel().coachSelected = true;
                    getModel().extraFlags = 1;
                } else if (v.getId() == R.id.ship_ticket_tab) {
                    getModel().coachSelected = false;
                    getModel().extraFlags = 2;
                }
                // The icon is updated before the presenter runs, so the header shows the tap
                // whatever the presenter then does.
                refreshIcon();
                getHost(ShipTabViewBlock.this).handleViewEvent();
            }
        };
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "cff8c3d5b5725ca1a67d48a4bf371ff8", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "cff8c3d5b5725ca1a67d48a4bf371ff8", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }

        // Inflated without attaching, so the caller adds the returned view; the parent's context
        // is used for inflation.
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_train_ship_front_tab_layout, viewGroup, false);
        initSubviews(rootView);
        return rootView;
    }

    private void initSubviews(View rootView) {

        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, "96d4f1203568842f49193bbc16c0dc4b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, false, "96d4f1203568842f49193bbc16c0dc4b", new Class[]{View.class}, Void.TYPE);
            return;
        }

        tabIcon = (ImageView) rootView.findViewById(R.id.tab_iv);
        coachTab = rootView.findViewById(R.id.coach_ticket_tab);
        shipTab = rootView.findViewById(R.id.ship_ticket_tab);

        coachTab.setOnClickListener(tabClickListener);
        shipTab.setOnClickListener(tabClickListener);
        // Draws the initial icon so it matches the model's starting tab before any tap.
        refreshIcon();
    }

    public static ViewPresenter getHost(ShipTabViewBlock shipTabViewBlock) {
        return shipTabViewBlock.presenter;
    }

    /**
     * One ImageView shows the selected state for both tabs by swapping between two drawables.
     */
    private void refreshIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "572f562d9453bab7d7759bade4250c91", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "572f562d9453bab7d7759bade4250c91", new Class[0], Void.TYPE);
            return;
        }
        if (getModel().coachSelected) {
            tabIcon.setImageResource(R.drawable.trip_train_ship_front_icon_tab_coach_selected);
        } else {
            tabIcon.setImageResource(R.drawable.trip_train_ship_front_icon_tab_ship_selected);
        }
    }
}
