/*
 * Builds a white popup that lists price rows for train ticket groups, with one label and one
 * formatted price per row. addPriceSections or addPriceSectionsList creates a vertical
 * LinearLayout. It fills that layout through addPriceSection, which calls addPriceItem for each
 * row and createDivider between blocks, then installs the layout as the popup content.
 * addPriceItem uses the inflater built in the constructor and gets each row's text from
 * formatPrice. formatPrice picks a string resource from the item name, type, count and whether the
 * price looks negative. After the base class shows the popup, show posts a task that adds a window
 * layout flag to the popup's window view.
 */
package com.meituan.android.train.dialog;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.cashier.base.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.submitorder.SubmitOrderBeans;

import java.util.List;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.popupwindow.BasePopupWindow;

public final class TrainPricePopupWindow extends BasePopupWindow {
    public static ChangeQuickRedirect patchRedirect;
    private float dimAmount;
    /**
     * Used for every resource, dimension and view created in this class, so it must be set before
     * any builder method runs.
     */
    public Context context;
    private LayoutInflater inflater;

    public TrainPricePopupWindow(Context context) {
        super(context);
        // When the patch redirect reports support for this call, the work is handed to it and the
        // rest of the constructor is skipped, so context and inflater are left unset.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "02d22a48c9212eb4a88aceb145483348", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "02d22a48c9212eb4a88aceb145483348", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.dimAmount = 0.5f;
        this.context = context;
        // The inflater is registered with Transformer and then kept for addPriceItem, which
        // inflates every price row with it.
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        Transformer.collectInflater("com.meituan.android.train.dialog.TrainPricePopupWindow", layoutInflater);
        this.inflater = layoutInflater;
    }

    public final void addPriceSections(SubmitOrderBeans.PassengerGroups passengerGroups) {
        if (PatchProxy.isSupport(new Object[]{passengerGroups}, this, patchRedirect, false, "cc0cfb0383d5245ccb939c7438b991b5", 4611686018427387904L, new Class[]{SubmitOrderBeans.PassengerGroups.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passengerGroups}, this, patchRedirect, false, "cc0cfb0383d5245ccb939c7438b991b5", new Class[]{SubmitOrderBeans.PassengerGroups.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{passengerGroups}, this, patchRedirect, false, "110f68931579b26e9964588d8ff91f57", 4611686018427387904L, new Class[]{SubmitOrderBeans.PassengerGroups.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passengerGroups}, this, patchRedirect, false, "110f68931579b26e9964588d8ff91f57", new Class[]{SubmitOrderBeans.PassengerGroups.class}, Void.TYPE);
            return;
        }
        // A 2 dp top padding keeps the first row off the popup's top edge; the list variant adds
        // no padding.
        int topPadding = ScreenUtils.dp2px(this.context, 2.0f);
        LinearLayout linearLayout = new LinearLayout(this.context);
        // Rows stack in the order addPriceSection appends them.
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(this.context.getResources().getColor(R.color.white));
        linearLayout.setPadding(0, topPadding, 0, 0);
        addPriceSection(linearLayout, passengerGroups);
        // A null group adds no rows in addPriceSection, and this check also leaves out the closing
        // divider, so the popup holds only an empty padded white panel.
        if (passengerGroups != null) {
            linearLayout.addView(createDivider(0, 0, 0, 0));
        }
        // The new layout replaces any earlier content; -1 and -2 make it match the popup's width
        // and wrap its height.
        setContentView(linearLayout, new FrameLayout.LayoutParams(-1, -2));
    }

    /** The price detail of each seat type of a transfer trip, one block after another. */
    public final void addPriceSectionsList(List<SubmitOrderBeans.PassengerGroups> groupsList) {
        // The list must not be null; an empty list gives an empty white panel with no dividers.
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(this.context.getResources().getColor(R.color.white));
        // Each group's rows are followed by a full-width divider with no margins, so N groups give
        // N closing lines.
        for (SubmitOrderBeans.PassengerGroups passengerGroups : groupsList) {
            addPriceSection(linearLayout, passengerGroups);
            linearLayout.addView(createDivider(0, 0, 0, 0));
        }
        setContentView(linearLayout, new FrameLayout.LayoutParams(-1, -2));
    }

    /**
     * Appends one group's rows to the given layout in a fixed order: primary items, then secondary
     * items, then extra items. It does nothing for a null group and leaves the caller to install
     * the layout.
     */
    public final void addPriceSection(LinearLayout linearLayout, SubmitOrderBeans.PassengerGroups passengerGroups) {
        if (PatchProxy.isSupport(new Object[]{linearLayout, passengerGroups}, this, patchRedirect, false, "64bccfd870c85886324a94858657babd", 4611686018427387904L, new Class[]{LinearLayout.class, SubmitOrderBeans.PassengerGroups.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{linearLayout, passengerGroups}, this, patchRedirect, false, "64bccfd870c85886324a94858657babd", new Class[]{LinearLayout.class, SubmitOrderBeans.PassengerGroups.class}, Void.TYPE);
            return;
        }
        // gap is the bottom margin of inset dividers; dimension is the side and top inset taken
        // from the shared padding resource.
        int gap = ScreenUtils.dp2px(this.context, 2.0f);
        int dimension = (int) this.context.getResources().getDimension(R.dimen.trip_train_submit_order_padding);
        if (passengerGroups != null) {
            if (!CollectionUtils.isEmpty(passengerGroups.primaryItems)) {
                for (int i = 0; i < passengerGroups.primaryItems.size(); i++) {
                    addPriceItem(linearLayout, passengerGroups.primaryItems.get(i));
                }
            }
            // The secondary block starts with an inset divider only when it has items, so an empty
            // list adds no stray line.
            if (!CollectionUtils.isEmpty(passengerGroups.secondaryItems)) {
                linearLayout.addView(createDivider(dimension, dimension, dimension, gap));
                for (int i = 0; i < passengerGroups.secondaryItems.size(); i++) {
                    addPriceItem(linearLayout, passengerGroups.secondaryItems.get(i));
                }
            }
            // With no extra items, a transparent 1 px view with a top margin of dimension and a
            // bottom margin of gap ends the section as spacing only, and the method returns.
            if (CollectionUtils.isEmpty(passengerGroups.extraItems)) {
                View createDivider = createDivider(0, dimension, 0, gap);
                createDivider.setBackgroundColor(this.context.getResources().getColor(R.color.transparent));
                linearLayout.addView(createDivider);
                return;
            }
            // The extra block opens with an inset divider, like the secondary block.
            linearLayout.addView(createDivider(dimension, dimension, dimension, gap));
            int size = passengerGroups.extraItems.size();
            for (int i = 0; i < size; i++) {
                addPriceItem(linearLayout, passengerGroups.extraItems.get(i));
                // Example with 3 extras: item, divider, item, divider, item, transparent spacer.
                // The last item is closed by a spacer instead of a visible line.
                if (i == size - 1) {
                    View createDivider2 = createDivider(0, dimension, 0, 0);
                    createDivider2.setBackgroundColor(this.context.getResources().getColor(R.color.transparent));
                    linearLayout.addView(createDivider2);
                } else {
                    linearLayout.addView(createDivider(dimension, dimension, dimension, gap));
                }
            }
        }
    }

    /**
     * Shows the popup through the base class, then changes its window flags once the view
     * hierarchy exists.
     */
    @Override
    public final void show(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "b8e3c0db456d36c753f0285ed391c0a6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "b8e3c0db456d36c753f0285ed391c0a6", new Class[]{View.class}, Void.TYPE);
            return;
        }
        super.show(view);
        // Posting defers the work until after super.show returns, when the content view has been
        // attached and its parent chain can be walked.
        handler.post(new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8ac6c7046b8d46033519056924e5b6a8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8ac6c7046b8d46033519056924e5b6a8", new Class[0], Void.TYPE);
                    return;
                }
                // The popup's own content view gives the context used to fetch the WindowManager
                // that owns the popup window.
                Context context = TrainPricePopupWindow.this.popupWindow.getContentView().getContext();
                WindowManager windowManager = (WindowManager) context.getSystemService("window");
                ViewParent parent;
                // from API 23 on the popup's window view sits one level higher
                if (Build.VERSION.SDK_INT >= 23) {
                    parent = TrainPricePopupWindow.this.popupWindow.getContentView().getParent().getParent();
                } else {
                    parent = TrainPricePopupWindow.this.popupWindow.getContentView().getParent();
                }
                // If the parent reached is not a View, the flags stay unchanged and no layout
                // update is made.
                if (parent instanceof View) {
                    View windowView = (View) parent;
                    WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) windowView.getLayoutParams();
                    // FLAG_LAYOUT_IN_SCREEN
                    layoutParams.flags |= 256;
                    // Writing the flag into the existing params only takes effect once
                    // updateViewLayout pushes them back to the window manager.
                    windowManager.updateViewLayout(windowView, layoutParams);
                }
            }
        });
    }

    public final int getYOffset(View view) {
        return 0;
    }

    /**
     * Builds the display string for one price row. The price is first normalised by PriceUtils.
     * One named item has its price multiplied by its count, and a resource is then chosen by name,
     * type and sign.
     */
    public final String formatPrice(SubmitOrderBeans.TicketSeat ticketSeat) {
        String text;
        String unit;
        if (PatchProxy.isSupport(new Object[]{ticketSeat}, this, patchRedirect, false, "4be05b8effb0cdd58c02fbff17fb9045", 4611686018427387904L, new Class[]{SubmitOrderBeans.TicketSeat.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{ticketSeat}, this, patchRedirect, false, "4be05b8effb0cdd58c02fbff17fb9045", new Class[]{SubmitOrderBeans.TicketSeat.class}, String.class);
        }
        // ticketSeat must not be null, because price, name and count are read from it directly.
        String price = PriceUtils.formatPrice(ticketSeat.price);
        // For this item name the shown price is the total rather than the unit price. For example,
        // price 5 and count 3 give formatPrice of the string for 15.0. If parsing fails, the
        // single formatted price is kept.
        if (TextUtils.equals(ticketSeat.name, "加速包")) {
            try {
                price = PriceUtils.formatPrice("" + (Double.parseDouble(price) * ((double) ticketSeat.count)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        int count = ticketSeat.count;
        // Items whose name equals one of these four host strings get the first unit word; every
        // other item gets the second.
        if (TextUtils.equals(ticketSeat.name, hostContext.getString(R.string.trip_train_insurance_name)) || TextUtils.equals(ticketSeat.name, hostContext.getString(R.string.trip_train_paper_ticket_post_fee)) || TextUtils.equals(ticketSeat.name, hostContext.getString(R.string.trip_train_paper_ticket_purchase_name)) || TextUtils.equals(ticketSeat.name, hostContext.getString(R.string.trip_train_speed_name))) {
            unit = "份";
        } else {
            unit = "张";
        }
        // An empty price skips the sign checks and falls through to the plain price, count and
        // unit resource.
        if (!TextUtils.isEmpty(price)) {
            // not a negative decimal and not a negative integer, or too short to carry a sign
            if (((PatchProxy.isSupport(new Object[]{price}, null, PriceUtils.patchRedirect, true, "945222c21ce10bab9003ca4699e65cd1", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)
                    ? !((Boolean) PatchProxy.accessDispatch(new Object[]{price}, null, PriceUtils.patchRedirect, true, "945222c21ce10bab9003ca4699e65cd1", new Class[]{String.class}, Boolean.TYPE)).booleanValue()
                    : !PriceUtils.matches("^-[0]\\.[1-9]*|^-[1-9]\\d*\\.\\d*", price))
                    && (PatchProxy.isSupport(new Object[]{price}, null, PriceUtils.patchRedirect, true, "ed3e922011c4b8a44b7a0cdbf71cd60b", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)
                    ? !((Boolean) PatchProxy.accessDispatch(new Object[]{price}, null, PriceUtils.patchRedirect, true, "ed3e922011c4b8a44b7a0cdbf71cd60b", new Class[]{String.class}, Boolean.TYPE)).booleanValue()
                    : !PriceUtils.matches("^-[1-9]\\d*", price)))
                    || price.length() <= 1) {
                text = TextUtils.equals(ticketSeat.name, "加速包") ? this.context.getString(R.string.trip_train_submit_order_price_text_4, new Object[]{price}) : this.context.getString(R.string.trip_train_submit_order_price_text, new Object[]{price, Integer.valueOf(count), unit});
            } else if (TextUtils.equals(ticketSeat.name, this.context.getString(R.string.trip_train_title_promotion)) || 1 == ticketSeat.type || 3 == ticketSeat.type) {
                text = this.context.getString(R.string.trip_train_submit_order_price_text_3, new Object[]{price.substring(1)});
            } else {
                text = this.context.getString(R.string.trip_train_submit_order_price_text_2, new Object[]{price.substring(1), Integer.valueOf(count), unit});
            }
        } else {
            text = this.context.getString(R.string.trip_train_submit_order_price_text, new Object[]{price, Integer.valueOf(count), unit});
        }
        return text;
    }

    /**
     * Inflates one row with the item name as its label and formatPrice's result as its value, then
     * appends it to the layout. The row is inflated with attachToRoot false so that its layout
     * params come from the parent while addView still controls its position.
     */
    private void addPriceItem(LinearLayout linearLayout, SubmitOrderBeans.TicketSeat ticketSeat) {
        if (PatchProxy.isSupport(new Object[]{linearLayout, ticketSeat}, this, patchRedirect, false, "71740837f2478dc945fbed6df7f85b6c", 4611686018427387904L, new Class[]{LinearLayout.class, SubmitOrderBeans.TicketSeat.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{linearLayout, ticketSeat}, this, patchRedirect, false, "71740837f2478dc945fbed6df7f85b6c", new Class[]{LinearLayout.class, SubmitOrderBeans.TicketSeat.class}, Void.TYPE);
            return;
        }
        // The inflater field must already be set, so the constructor has to have run its body.
        View inflate = this.inflater.inflate(R.layout.trip_train_submit_order_price_item, linearLayout, false);
        ((TextView) inflate.findViewById(R.id.type_info_tv)).setText(ticketSeat.name);
        ((TextView) inflate.findViewById(R.id.price_info_tv)).setText(formatPrice(ticketSeat));
        linearLayout.addView(inflate);
    }

    /**
     * Returns a full-width, 1 px high line in the divider colour, with the four arguments used as
     * pixel margins. addPriceSection turns some of these lines transparent to use them as spacers.
     */
    public final View createDivider(int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, patchRedirect, false, "0361b5e378a974f410e4794c9d3bbf39", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, patchRedirect, false, "0361b5e378a974f410e4794c9d3bbf39", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, View.class);
        }
        View view = new View(this.context);
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
        view.setBackgroundColor(this.context.getResources().getColor(R.color.trip_train_submit_order_bg_divider));
        // The params are read back and changed in place, so the margins apply to the same
        // LinearLayout params set just above.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
        view.setLayoutParams(layoutParams);
        return view;
    }

    public final View createHairlineDivider(int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Integer(0), new Integer(0), new Integer(0), new Integer(0)}, this, patchRedirect, false, "3568d50be19c327647db8cf26bcb4d32", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(0), new Integer(0), new Integer(0), new Integer(0)}, this, patchRedirect, false, "3568d50be19c327647db8cf26bcb4d32", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, View.class);
        }
        View view = new View(this.context);
        // dp2px converts the 0.5 dp height to pixels for the current screen density.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, ScreenUtils.dp2px(this.context, 0.5f)));
        view.setBackgroundColor(this.context.getResources().getColor(R.color.trip_train_selector_black));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        view.setLayoutParams(layoutParams);
        return view;
    }
}
