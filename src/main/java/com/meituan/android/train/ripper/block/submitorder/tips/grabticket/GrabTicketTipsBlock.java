/*
 * Shows or hides a tip bar on the order form depending on the chosen passengers.
 * GrabTicketTipsBlock builds a GrabTicketTipsView over a GrabTicketTipsModel and, once attached,
 * listens on its whiteboard for passenger-list changes. Each change runs hasPassengerOfTypeTwo,
 * writes the tip text (a string resource or null) into the shared model and sets pendingRenderFlag
 * to 1, and the view reads both the next time it binds. In several methods, when
 * PatchProxy.isSupport reports a redirect, the call goes to PatchProxy.accessDispatch and the rest
 * of the body is skipped.
 */
package com.meituan.android.train.ripper.block.submitorder.tips.grabticket;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class GrabTicketTipsBlock extends ViewPresenter<GrabTicketTipsView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Empty, because this block reacts only to whiteboard events, so there is no view event to
     * handle.
     */
    @Override
    public final void handleViewEvent() {
    }

    /**
     * Static accessor that lets the anonymous passenger listener reach the block's Context to load
     * the tip string.
     */
    public static Context contextOf(GrabTicketTipsBlock block) {
        return block.getContext();
    }

    // Whether the list holds a passenger of type "2".
    public static boolean hasPassengerOfTypeTwo(GrabTicketTipsBlock block, List<PassengerContactInfo> passengers) {
        // Returns at the first match and gives false for an empty list; for example, [type "1",
        // null, type "2"] skips the null entry and returns true at the third entry.
        if (PatchProxy.isSupport(new Object[]{passengers}, block, changeQuickRedirect, false, "78c6447687b72397af328d9eaebd8eac", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{passengers}, block, changeQuickRedirect, false, "78c6447687b72397af328d9eaebd8eac", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        } else if (CollectionUtils2.isEmpty(passengers)) {
            return false;
        } else {
            for (PassengerContactInfo passenger : passengers) {
                // Putting the literal first means a passenger whose type is null simply fails to
                // match instead of throwing.
                if (passenger != null && "2".equals(passenger.getPassengerType())) {
                    return true;
                }
            }
            return false;
        }
    }

    public GrabTicketTipsBlock(Context context, GrabTicketTipsModel model) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, model}, this, changeQuickRedirect, false, "d46c3628456f3b54199dcdefa71a80c0", 6917529027641081856L, new Class[]{Context.class, GrabTicketTipsModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, model}, this, changeQuickRedirect, false, "d46c3628456f3b54199dcdefa71a80c0", new Class[]{Context.class, GrabTicketTipsModel.class}, Void.TYPE);
            return;
        }
        // The view, its back-link and the model are all set before attach, so the listener
        // registered in onAttach can rely on view.getModel().
        this.view = new GrabTicketTipsView(context);
        // The back-link lets the view call into this presenter.
        this.view.presenter = this;
        this.view.setModel(model);
    }

    @Override
    public final void onAttach(RipperBlock blockStack) {
        if (PatchProxy.isSupport(new Object[]{blockStack}, this, changeQuickRedirect, false, "560eeb7cd9efd296fcd9222e29ce9638", 4611686018427387904L, new Class[]{RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{blockStack}, this, changeQuickRedirect, false, "560eeb7cd9efd296fcd9222e29ce9638", new Class[]{RipperBlock.class}, Void.TYPE);
            return;
        }
        super.onAttach(blockStack);
        // Registration has its own PatchProxy check, separate from the whole-method check above.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e58105762e99c32f550dffd976513b8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e58105762e99c32f550dffd976513b8", new Class[0], Void.TYPE);
        } else {
            // The payload is registered as a raw List and used as a list of PassengerContactInfo.
            RipperEventUtils.registerEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_CHANGED", List.class, new Action1<List<PassengerContactInfo>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(List<PassengerContactInfo> list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "d35f6d79d6fca9a4ae1d595e4338ddc7", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "d35f6d79d6fca9a4ae1d595e4338ddc7", new Class[]{List.class}, Void.TYPE);
                        return;
                    }
                    // A type-"2" passenger sets the tip to a string resource; otherwise the tip is
                    // cleared to null, which makes updateTip hide the bar.
                    if (GrabTicketTipsBlock.hasPassengerOfTypeTwo(GrabTicketTipsBlock.this, list)) {
                        GrabTicketTipsBlock.this.view.getModel().tipMessage = GrabTicketTipsBlock.contextOf(GrabTicketTipsBlock.this).getString(R.string.trip_train_add_student_passenger_in_adult_channel);
                    } else {
                        GrabTicketTipsBlock.this.view.getModel().tipMessage = null;
                    }
                    // Setting the flag to 1 is what makes GrabTicketTipsView.bindView run
                    // updateTip again; without it the new text would not be shown.
                    GrabTicketTipsBlock.this.view.getModel().pendingRenderFlag = 1;
                }
            });
        }
    }
}
