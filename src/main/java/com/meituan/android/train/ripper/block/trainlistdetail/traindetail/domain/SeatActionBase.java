/*
 * Backs a seat's action button. The constructor stores the presenter, channel, block callback and
 * seat, then init works out bookability, stroke drawable, text colour and button text once and
 * caches them in public fields for the view. Subclasses supply bookability and label through
 * checkBookable and buildButtonText. A click posts a grab-click flag of false to the callback's
 * whiteboard and calls onRefresh when the cached bookable flag is set; otherwise it shows the
 * rebuilt label as a message. Each method first asks PatchProxy.isSupport, and if that is true it
 * hands the call to PatchProxy.accessDispatch and skips its own body.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain;

import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailBlock2;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailViewModel;
import com.meituan.android.train.ripper.key.TicketKeys;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class SeatActionBase implements DetailRefreshCallback {
    public static ChangeQuickRedirect patchRedirect;
    public TrainDetailDomain presenter;
    public TrainDetailBlock2 callback;
    private TrainDetailViewModel.PurchaseChannelDetail channel;
    public boolean bookable;
    /**
     * These resource ids are yellow when checkBookable() held during construction and gray or
     * black otherwise. Nothing here recomputes them after init.
     */
    public int strokeRes;
    public int textColorRes;
    public String buttonText;
    public TrainSeatDomain detail;

    /**
     * Both hooks are first called from init inside this constructor, before any subclass
     * constructor body runs. They can rely only on the four fields assigned here; subclass fields
     * still hold their default values at that point.
     */
    public abstract boolean checkBookable();
    public abstract String buildButtonText();

    public SeatActionBase(TrainDetailDomain presenter, TrainDetailViewModel.PurchaseChannelDetail channel, TrainDetailBlock2 callback, TrainSeatDomain detail) {
        if (PatchProxy.isSupport(new Object[]{presenter, channel, callback, detail}, this, patchRedirect, false, "331643cad9c368dc3395fc2c4d883472", 6917529027641081856L, new Class[]{TrainDetailDomain.class, TrainDetailViewModel.PurchaseChannelDetail.class, TrainDetailBlock2.class, TrainSeatDomain.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{presenter, channel, callback, detail}, this, patchRedirect, false, "331643cad9c368dc3395fc2c4d883472", new Class[]{TrainDetailDomain.class, TrainDetailViewModel.PurchaseChannelDetail.class, TrainDetailBlock2.class, TrainSeatDomain.class}, void.class);
            return;
        }
        this.presenter = presenter;
        this.channel = channel;
        this.callback = callback;
        this.detail = detail;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "250570a1a8225c0fb0a5c3d36d6f79d3", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "250570a1a8225c0fb0a5c3d36d6f79d3", new Class[0], void.class);
            return;
        }
        // checkBookable runs three times in this sequence: once directly and once inside each
        // resource getter. The cached flag and the two resources therefore each come from their
        // own call.
        this.bookable = checkBookable();
        this.strokeRes = getStrokeRes();
        this.textColorRes = getTextColorRes();
        this.buttonText = buildButtonText();
    }

    public void refreshText() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "26e25f23ee88d4c018bce57cc7cc92d0", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "26e25f23ee88d4c018bce57cc7cc92d0", new Class[0], void.class);
        } else if (callback != null) {
            callback.showMessage(buildButtonText());
        }
    }

    private int getTextColorRes() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "055d0aea6ce63b28b3393c49688b6e79", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "055d0aea6ce63b28b3393c49688b6e79", new Class[0], Integer.TYPE)).intValue() : checkBookable() ? R.color.trip_train_bg_yellow_text_color : R.color.trip_train_black4;
    }

    private int getStrokeRes() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ce03e61dc731b9a076a9da1d123348e8", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ce03e61dc731b9a076a9da1d123348e8", new Class[0], Integer.TYPE)).intValue() : checkBookable() ? R.drawable.trip_train_bg_yellow_stroke : R.drawable.trip_train_bg_gray_stroke;
    }

    public final void onClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "73e825130e604aa85c59493461f061ce", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "73e825130e604aa85c59493461f061ce", new Class[0], Void.TYPE);
        } else if (bookable) {
            // Posts false under KEY_IS_GRAB_TICKET_CLICK before calling onRefresh. onRefresh is
            // the DetailRefreshCallback method and is not defined in this class.
            RipperEventUtils.postEvent(callback.getWhiteBoard(), TicketKeys.GrabLoginKeys.KEY_IS_GRAB_TICKET_CLICK, false);
            onRefresh();
        } else {
            refreshText();
        }
    }
}
