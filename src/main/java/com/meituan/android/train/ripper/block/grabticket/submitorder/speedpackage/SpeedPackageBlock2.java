/*
 * Presents the speed package cell of the grab-ticket order page. The constructor builds a
 * SpeedPackageView around the given SpeedPackageData. onAttach then subscribes six actions to
 * whiteboard events; each writes into that one model, and most end with a visibility recompute and
 * a render request. The reverse path runs from a tap through onViewAction to the
 * KEY_SPEED_DIALOG_SURE event. The constructor must run first because every action reaches the
 * model through view.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfo;
import com.meituan.android.train.ripper.block.common.login12306.Login12306ViewModel;
import com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel.PayModel;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Presenter of the speed package cell: keeps SpeedPackageData in step with the order page's events.
 */
public final class SpeedPackageBlock2 extends ViewPresenter<SpeedPackageView> {

    /**
     * Patch hook read by every PatchProxy check in this class. While it supplies a replacement,
     * the matching method body here does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Instantiates a new Speed package block.
     *
     * @param context the context
     * @param model   the model
     */
    public SpeedPackageBlock2(Context context, SpeedPackageData model) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, model}, this, changeQuickRedirect, false,
                "254e59adcbe9edad89feae6b69bfdd24",
                6917529027641081856L, new Class[]{Context.class, SpeedPackageData.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, model}, this, changeQuickRedirect, false,
                    "254e59adcbe9edad89feae6b69bfdd24", new Class[]{Context.class, SpeedPackageData.class},
                    void.class);
        } else {
            view = new SpeedPackageView(context);
            // The view's presenter is this block; SpeedPackageClickListener depends on it to reach
            // onViewAction.
            view.presenter = this;
            view.setModel(model);
        }
    }

    @Override
    public final void onAttach(Block block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false,
                "cac0780956c2939000e478d254f47179",
                4611686018427387904L, new Class[]{Block.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false,
                    "cac0780956c2939000e478d254f47179", new Class[]{Block.class}, void.class);
        } else {
            // The base attach runs before any registration, so getWhiteBoard() below is read after
            // it.
            super.onAttach(block);

            // A second patch check guards only the registrations. When it dispatches, the method
            // returns and none of the six handlers are subscribed.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "169146a10b362e0d241eb24c00867fb1",
                    4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "169146a10b362e0d241eb24c00867fb1", new Class[0], void.class);
                return;
            }
            // Each registration pairs an event key and a payload class with an action holding this
            // block, and all of them write into the same SpeedPackageData.
            RipperEventUtils
                    .registerEvent(getWhiteBoard(), "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_DATA_LOADED",
                            GrabTicketGetSubmitOrderInfo.class, new DataLoadedAction(this));
            RipperEventUtils
                    .registerEvent(getWhiteBoard(), "EVENT_SPEED_PACK_CHOSEN",
                            TrainSpeedPackageDialog.SpeedPackSettings.class, new SpeedPackChosenAction(this));
            RipperEventUtils
                    .registerEvent(getWhiteBoard(), "KEY_GRAB_SPEED_PACK_SUBMIT_FAIL", Object.class,
                            new SubmitFailAction(this));
            RipperEventUtils
                    .registerEvent(getWhiteBoard(), "KEY_SUBMIT_ORDER_PAY_MODEL_CHANGED",
                            PayModel.GrabMode.class, new PayModelChangedAction(this));
            RipperEventUtils
                    .registerEvent(getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_INFO_CHANGED,
                            Login12306ViewModel.Account.class, new Account12306Action(this));
            // The passenger event is registered with the raw List class, so the element type
            // PassengerChangedAction expects is not checked here.
            RipperEventUtils
                    .registerEvent(getWhiteBoard(), "KEY_PASSENGER_CHANGED", List.class,
                            new PassengerChangedAction(this));
        }
    }

    @Override
    public final void onViewAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "f48ddbffe534438c167efb56b35eb303",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f48ddbffe534438c167efb56b35eb303", new Class[0], void.class);
        } else {
            // extraFlags carries the last view action. SpeedPackageClickListener sets it to 1 just
            // before calling this method.
            int extraFlags = view.getModel().extraFlags;
            switch (extraFlags) {
                case 1:
                    // A tap thus posts KEY_SPEED_DIALOG_SURE with a null payload; other flag
                    // values post nothing.
                    RipperEventUtils.postEvent(getWhiteBoard(), "KEY_SPEED_DIALOG_SURE", null);
                    break;
                default:
                    break;
            }
        }
    }

}
