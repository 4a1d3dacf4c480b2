/*
 * Draws the speed package cell from SpeedPackageData and sends taps back to the presenter.
 * createView inflates the layout, caches the two text views, applies the first tips and
 * visibility, then attaches the click listener. onBindView later redraws only when an action has
 * left pendingRenderFlag at 11. renderContent picks one of three title layouts from the pack
 * counts and reapplies the visibility computed by updateVisible, so the cell is shown or hidden on
 * render, not at the moment the flags change.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The type Speed package view.
 */
public final class SpeedPackageView extends AbstractView<SpeedPackageData> {

    /**
     * Patch hook consulted at the start of each method below except getPresenter; a supplied
     * replacement skips the local body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The Root view.
     */
    private View rootView;
    /**
     * The Title text.
     */
    private TextView titleText;
    /**
     * The Tips text.
     */
    private TextView tipsText;

    /**
     * Gets the presenter of the given view.
     *
     * @param view the view
     * @return the presenter
     */
    public static ViewPresenter getPresenter(SpeedPackageView view) {
        // Reads the presenter field that SpeedPackageBlock2 sets in its constructor. It stays unset
        // for a view created any other way.
        return ((AbstractView) view).presenter;
    }

    /**
     * Instantiates a new Speed package view.
     *
     * @param context the context
     */
    public SpeedPackageView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false,
                "5711b7070d16e7edf4beb814343a1ba1",
                6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false,
                    "5711b7070d16e7edf4beb814343a1ba1", new Class[]{Context.class}, void.class);
            return;
        }
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy
                .isSupport(new Object[]{savedInstanceState, parent}, this, patchRedirect, false,
                        "ffbe8cdda2900c78b1dfd4081b1f0e97",
                        4611686018427387904L,
                        new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy
                    .accessDispatch(new Object[]{savedInstanceState, parent}, this, patchRedirect,
                            false, "ffbe8cdda2900c78b1dfd4081b1f0e97",
                            new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // With attachToRoot false, the inflated root is returned without being added to parent, so
        // the caller places it.
        rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trip_train_layout_speed_package, parent, false);
        // renderContent relies on the titleText and tipsText fields cached here, so createView has
        // to run before any content render.
        initViews();
        bindClickActions();
        return rootView;
    }

    @Override
    public final void onBindView(View root, Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy
                .isSupport(new Object[]{root, savedInstanceState, parent}, this, patchRedirect,
                        false, "0ecd9fce00083b147a87d32d43d154f1",
                        4611686018427387904L,
                        new Class[]{View.class, Bundle.class, ViewGroup.class}, void.class)) {
            PatchProxy.accessDispatch(
                    new Object[]{root, savedInstanceState, parent}, this, patchRedirect, false,
                    "0ecd9fce00083b147a87d32d43d154f1",
                    new Class[]{View.class, Bundle.class, ViewGroup.class}, void.class);
            return;
        }
        // Event actions leave the flag at 11, and only 11 triggers a redraw. A bind with any other
        // value keeps the current texts and visibility.
        int f = getModel().pendingRenderFlag;
        switch (f) {

            case 11:

                renderContent();
                break;
            default:
                break;
        }
    }

    /**
     * Init views.
     */
    private void initViews() {
        if (PatchProxy
                .isSupport(new Object[]{}, this, patchRedirect, false,
                        "9ea6e23ff55d5fe099876904624bbe29",
                        4611686018427387904L, new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false,
                    "9ea6e23ff55d5fe099876904624bbe29", new Class[]{}, void.class);
            return;
        }
        // The two ids are looked up once and kept, so later renders update these same TextView
        // instances.
        titleText = rootView.findViewById(R.id.tv_speed_display);
        tipsText = rootView.findViewById(R.id.tv_speed_tips);
        // Empty or null tips leave the layout's own text in place.
        if (!TextUtils.isEmpty(getModel().tips)) {
            tipsText.setText(getModel().tips);
        }
        // Uses whatever visible holds at creation. A fresh SpeedPackageData has it false, so the
        // cell starts hidden until updateVisible finds all four conditions true and a render runs.
        rootView.setVisibility(getModel().visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Bind click actions.
     */
    private void bindClickActions() {
        if (PatchProxy
                .isSupport(new Object[]{}, this, patchRedirect, false,
                        "a010682fc78827f509f9a567dacaa2e2",
                        4611686018427387904L, new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false,
                    "a010682fc78827f509f9a567dacaa2e2", new Class[]{}, void.class);
            return;
        }
        rootView.setOnClickListener(new SpeedPackageClickListener(this));
    }


    /**
     * Render content.
     */
    private void renderContent() {
        if (PatchProxy
                .isSupport(new Object[]{}, this, patchRedirect, false,
                        "ccbb17431644a6e54000c9e0a35d3de2",
                        4611686018427387904L, new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false,
                    "ccbb17431644a6e54000c9e0a35d3de2", new Class[]{}, void.class);
            return;
        }

        // As in initViews, tips are only overwritten when non-empty, so an earlier tip survives a
        // later empty one.
        if (!TextUtils.isEmpty(getModel().tips)) {
            tipsText.setText(getModel().tips);
        }

        // if no speed pack chosen, display the default prompt
        if (getModel().primaryCount == 0 && getModel().secondaryCount == 0
                && getModel().tertiaryCount == 0) {
            titleText.setText("添加加速包，提升成功率");
            tipsText.setVisibility(View.GONE);
        } else if (getModel().secondaryCount == 0 && getModel().tertiaryCount != 0) {
            // A price of 12.5 becomes "12.50" through %.2f before being passed to
            // PriceUtils.formatPrice. The title then reads the pack title, two spaces, the yen
            // sign and that text.
            String tailored = PriceUtils.formatPrice(String.format("%.2f", getModel().price));
            titleText.setText(getModel().title + "  ¥ " + tailored);
            tipsText.setVisibility(View.GONE);
        } else {
            String tailored = PriceUtils.formatPrice(String.format("%.2f", getModel().price));
            titleText.setText(getModel().title + "  ¥ " + tailored);
            tipsText.setVisibility(View.VISIBLE);
        }
        // Visibility is reapplied on each render, so changes made by updateVisible take effect
        // here.
        rootView.setVisibility(getModel().visible ? View.VISIBLE : View.GONE);
    }
}
