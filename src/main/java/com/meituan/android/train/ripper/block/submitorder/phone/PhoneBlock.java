/*
 * Presents the phone-number field of the order submission page, keeping the number in a
 * SubmitOrderPhoneState that PhoneView also reads and writes. onBind subscribes to whiteboard
 * events for a picked contact, loaded order data, a cached number and a focus request. Each data
 * event writes the number into the model and then calls publishPhoneData, which posts the number
 * to other blocks and marks the model for a redraw. User actions flow the other way: PhoneView
 * sets extraFlags and calls handleViewEvent, which posts an event and resets the flag. The view
 * and model are attached in the constructor, and every handler here reads through view.getModel().
 */
package com.meituan.android.train.ripper.block.submitorder.phone;

import android.content.Context;

import com.meituan.android.contacts.model.bean.PlaneContactData;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public class PhoneBlock extends ViewPresenter<PhoneView> {
    /**
     * Static hook read by every PatchProxy.isSupport check in this class; when a check succeeds,
     * accessDispatch runs and the rest of that method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Posts the model's current number under the phone-data-changed key, then sets
     * pendingRenderFlag to 2, which PhoneView.onBindView treats as the signal to write the number
     * back into the edit field. Callers pass the block explicitly, so the anonymous listeners in
     * onBind call it with PhoneBlock.this.
     */
    public static void publishPhoneData(PhoneBlock phoneBlock) {
        if (PatchProxy.isSupport(new Object[0], phoneBlock, patchRedirect, false, "70eca3ebcb008e19e079811245fa693f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], phoneBlock, patchRedirect, false, "70eca3ebcb008e19e079811245fa693f", new Class[0], Void.TYPE);
            return;
        }
        RipperEventUtils.postEvent(phoneBlock.getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PHONE_DATA_CHANGED", phoneBlock.view.getModel().phoneNumber);
        phoneBlock.view.getModel().pendingRenderFlag = 2;
    }

    public PhoneBlock(Context context, SubmitOrderPhoneState submitOrderPhoneState) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, submitOrderPhoneState}, this, patchRedirect, false, "34b00f2adac361c7e9b28a1476605352", 6917529027641081856L, new Class[]{Context.class, SubmitOrderPhoneState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, submitOrderPhoneState}, this, patchRedirect, false, "34b00f2adac361c7e9b28a1476605352", new Class[]{Context.class, SubmitOrderPhoneState.class}, Void.TYPE);
        } else {
            // The view needs this back-reference so its listeners can set extraFlags and call
            // handleViewEvent.
            this.view = new PhoneView(context);
            this.view.presenter = this;
            // The state object passed in becomes the model read by both this block and the view,
            // so a phoneNumber the caller set beforehand is the starting value.
            this.view.setModel(submitOrderPhoneState);
        }
    }

    @Override
    public final void onBind(BlockContainer container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, patchRedirect, false, "7a3e9cd19c2400e9566d20871753a066", 4611686018427387904L, new Class[]{BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, patchRedirect, false, "7a3e9cd19c2400e9566d20871753a066", new Class[]{BlockContainer.class}, Void.TYPE);
            return;
        }
        super.onBind(container);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5c2b0fff02a21d9663283d778ebf8d23", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5c2b0fff02a21d9663283d778ebf8d23", new Class[0], Void.TYPE);
            return;
        }
        // A null contact is ignored. Otherwise only its phoneNum is taken, replacing whatever the
        // user typed, and the change is republished so the field is redrawn.
        RipperEventUtils.registerEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_ADD_CONTACT_FINISHED", PlaneContactData.class, new Action1<PlaneContactData>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(PlaneContactData planeContactData) {
                PlaneContactData planeContactData2 = planeContactData;
                if (PatchProxy.isSupport(new Object[]{planeContactData2}, this, patchRedirect, false, "742947415e550c4b0f0bfa35bbee811c", 4611686018427387904L, new Class[]{PlaneContactData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{planeContactData2}, this, patchRedirect, false, "742947415e550c4b0f0bfa35bbee811c", new Class[]{PlaneContactData.class}, Void.TYPE);
                } else if (planeContactData2 == null) {
                } else {
                    PhoneBlock.this.view.getModel().phoneNumber = planeContactData2.phoneNum;
                    PhoneBlock.publishPhoneData(PhoneBlock.this);
                }
            }
        });
        // onOrderInfoLoaded has no body in this class, so the visible effect of this event is to
        // republish the current number and request a redraw once order data arrives.
        RipperEventUtils.registerEvent(getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_DATA_LOADED", SubmitOrderInfo.class, new Action1<SubmitOrderInfo>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(SubmitOrderInfo submitOrderInfo) {
                SubmitOrderInfo submitOrderInfo2 = submitOrderInfo;
                if (PatchProxy.isSupport(new Object[]{submitOrderInfo2}, this, patchRedirect, false, "b0524b25bb5e08f72cffdaba162fea80", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{submitOrderInfo2}, this, patchRedirect, false, "b0524b25bb5e08f72cffdaba162fea80", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
                } else {
                    PhoneBlock.this.onOrderInfoLoaded(submitOrderInfo2);
                    PhoneBlock.publishPhoneData(PhoneBlock.this);
                }
            }
        });
        // The cached number replaces the model's number as given, including null, and is then
        // republished to the view and the other blocks.
        RipperEventUtils.registerEvent(getWhiteBoard(), TrainKeys.PhoneKeys.KEY_GET_CACHE_PHONE_NUM, SubmitOrderInfo.class, new Action1<String>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(String str) {
                String str2 = str;
                if (PatchProxy.isSupport(new Object[]{str2}, this, patchRedirect, false, "24d0167ec21e524fde1cd1562513e7e3", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str2}, this, patchRedirect, false, "24d0167ec21e524fde1cd1562513e7e3", new Class[]{String.class}, Void.TYPE);
                } else {
                    PhoneBlock.this.setCachePhoneNum(str2);
                    PhoneBlock.publishPhoneData(PhoneBlock.this);
                }
            }
        });
        // The payload is ignored. Any post under this key moves focus to the edit field and opens
        // the soft keyboard.
        RipperEventUtils.registerEvent(getWhiteBoard(), TrainKeys.PhoneKeys.KEY_INPUT_PHONE_TEXT, SubmitOrderInfo.class, new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "ba24841de38efb2de48b10e6e4b28729", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "ba24841de38efb2de48b10e6e4b28729", new Class[]{Object.class}, Void.TYPE);
                } else {
                    PhoneBlock.this.view.requestFocusAndInput();
                }
            }
        });
    }

    /**
     * Posts the request with a null payload; this block does no UI work itself and relies on
     * whichever whiteboard listener handles the key.
     */
    public void openPhoneNumber() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d78d8b35f3e7e87115303010b169d8cc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d78d8b35f3e7e87115303010b169d8cc", new Class[0], Void.TYPE);
        } else {
            RipperEventUtils.postEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_OPEN_PHONE_NUMBER", (Object) null);
        }
    }

    /**
     * Only writes the model. Callers must call publishPhoneData afterwards for the view and other
     * blocks to see the new number, as the cached-number handler does.
     */
    public void setCachePhoneNum(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "405699dabdeb52deb20035e6870eed82", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "405699dabdeb52deb20035e6870eed82", new Class[]{String.class}, Void.TYPE);
        } else {
            this.view.getModel().phoneNumber = str;
        }
    }

    public void onOrderInfoLoaded(SubmitOrderInfo submitOrderInfo) {
    }

    // Handles the action the view stored in extraFlags, then clears it.
    @Override
    public final void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f2b09b67f22d4b452eeddd9c019ab8ed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f2b09b67f22d4b452eeddd9c019ab8ed", new Class[0], Void.TYPE);
            return;
        }
        // Example: tapping add-contact sets extraFlags to 1, so openPhoneNumber runs. A text edit
        // sets it to 3, so the space-stripped number is posted. Any other value matches no case
        // but is still reset below.
        switch (this.view.getModel().extraFlags) {
            case 1:
                openPhoneNumber();
                break;
            case 3:
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0456e9e84174e6086ef9abf069ae76ab", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0456e9e84174e6086ef9abf069ae76ab", new Class[0], Void.TYPE);
                    break;
                } else {
                    // Unlike publishPhoneData, this path does not set pendingRenderFlag, so a user
                    // edit does not itself ask onBindView to rewrite the field.
                    RipperEventUtils.postEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PHONE_DATA_CHANGED", this.view.getModel().phoneNumber);
                    break;
                }
        }
        // Resetting means a later handleViewEvent call with no new flag matches no case instead of
        // repeating the last action.
        this.view.getModel().extraFlags = 0;
    }
}
