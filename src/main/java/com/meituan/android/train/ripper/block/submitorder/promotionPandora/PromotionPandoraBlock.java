/*
 * Presents the promotion section of the order-submit page. It owns a PromotionPandoraView and,
 * through it, the PromotionPandoraModel that every listener here reads and writes. Whiteboard
 * events for passengers, seat, discount rate, vouchers, limited ids and refresh update that model,
 * and some of them call requestPromotions. Each request is stamped with an id. Only the response
 * whose id matches the current one replaces the model's promotions, which are then filtered by
 * type and by vouchers and stripped of limited ids. Each handled response or error posts an
 * update-view event, which PromotionUpdateListener turns into a promotion-changed event.
 */
package com.meituan.android.train.ripper.block.submitorder.promotionPandora;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.time.TimeUtils;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.request.bean.PromotionListInfo;
import com.meituan.android.train.request.bean.TrainVoucherResult;
import com.meituan.android.train.request.param.TrainPandoraPromotionParam;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.android.train.utils.ThrowableUtils;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class PromotionPandoraBlock extends ViewPresenter<PromotionPandoraView>
{
    public static ChangeQuickRedirect patchRedirect;
    
    /**
     * Static accessor that the anonymous error handler in requestPromotions uses to reach this
     * block's context for its debug toast.
     */
    public static Context contextOf(final PromotionPandoraBlock promotionPandoraBlock) {
        return promotionPandoraBlock.context;
    }
    
    // Drops loaded promotions whose id contains one of the limited ids.
    public static void removeLimitedPromotions(final PromotionPandoraBlock promotionPandoraBlock, final List list) {
        if (PatchProxy.isSupport(new Object[] { list }, promotionPandoraBlock, PromotionPandoraBlock.patchRedirect, false, "1bd009a11c6838f9baaf5d5587fd2588", 4611686018427387904L, new Class[] { List.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { list }, promotionPandoraBlock, PromotionPandoraBlock.patchRedirect, false, "1bd009a11c6838f9baaf5d5587fd2588", new Class[] { List.class }, Void.TYPE);
            return;
        }
        // Returns without change when either the limited ids or the loaded promotions are null or
        // empty.
        if (CollectionUtils2.isEmpty(list) || CollectionUtils2.isEmpty(promotionPandoraBlock.view.getModel().promotions)) {
            return;
        }
        // Removing through the iterator changes the model's list in place and avoids the
        // ConcurrentModificationException that a direct remove during iteration would raise.
        final Iterator<PromotionListInfo.PromotionBaseInfo> iterator = promotionPandoraBlock.view.getModel().promotions.iterator();
        while (iterator.hasNext()) {
            final PromotionListInfo.PromotionBaseInfo promotionBaseInfo = iterator.next();
            for (final String limitedId : (List<String>)list) {
                // Matching is by substring: limited id 12 removes promotions with ids 12, 123 or
                // A12. Null promotions, null ids and empty limited ids are skipped, because an
                // empty string is contained in every id and would remove them all.
                if (promotionBaseInfo != null && promotionBaseInfo.getPromotionId() != null && !TextUtils.isEmpty((CharSequence)limitedId) && promotionBaseInfo.getPromotionId().contains(limitedId)) {
                    iterator.remove();
                    // The break stops at the first matching id, so iterator.remove runs at most
                    // once per element; a second call would throw IllegalStateException.
                    break;
                }
            }
        }
    }
    
    /**
     * If the constructor is dispatched through PatchProxy, the view is not created here. The
     * listeners registered in attach reach the model only through this view.
     */
    public PromotionPandoraBlock(final Context context, final PromotionPandoraModel promotionPandoraModel) {
        super(context);
        if (PatchProxy.isSupport(new Object[] { context, promotionPandoraModel }, this, PromotionPandoraBlock.patchRedirect, false, "f209834b3dc5da5de019d734dc6a6179", 6917529027641081856L, new Class[] { Context.class, PromotionPandoraModel.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { context, promotionPandoraModel }, this, PromotionPandoraBlock.patchRedirect, false, "f209834b3dc5da5de019d734dc6a6179", new Class[] { Context.class, PromotionPandoraModel.class }, Void.TYPE);
            return;
        }
        // The view gets a back reference to this block and then receives the model, which stays
        // the single state object for all listeners.
        this.view = new PromotionPandoraView(context);
        this.view.block = this;
        this.view.setModel(promotionPandoraModel);
    }
    
    @Override
    public final void attach(final com.meituan.android.hplus.ripper.block.RipperBlock block) {
        if (PatchProxy.isSupport(new Object[] { block }, this, PromotionPandoraBlock.patchRedirect, false, "219403be38f9910ece8130f51171779b", 4611686018427387904L, new Class[] { com.meituan.android.hplus.ripper.block.RipperBlock.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { block }, this, PromotionPandoraBlock.patchRedirect, false, "219403be38f9910ece8130f51171779b", new Class[] { com.meituan.android.hplus.ripper.block.RipperBlock.class }, Void.TYPE);
            return;
        }
        // The second PatchProxy check guards the registration step on its own. If it dispatches,
        // none of the listeners below are registered.
        super.attach(block);
        if (PatchProxy.isSupport(new Object[0], this, PromotionPandoraBlock.patchRedirect, false, "3e296aba87fa228ad545e014fe50ab44", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, PromotionPandoraBlock.patchRedirect, false, "3e296aba87fa228ad545e014fe50ab44", new Class[0], Void.TYPE);
            return;
        }
        // Each key gets a new listener from this package, and all of them share this block and its
        // model. The update-view listener is the one that turns this block's own update posts into
        // promotion-changed events.
        RipperEventUtils.registerEvent(this.getWhiteBoard(), "KEY_SUBMIT_ORDER_PANDORA_PROMOTION_UPDATE_VIEW", Object.class, new PromotionUpdateListener(this));
        // Passenger and seat events only refresh prices in the model. Those prices are sent with
        // the next request but do not start one.
        RipperEventUtils.registerEvent(this.getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_CHANGED", List.class, new PassengerCountListener(this));
        RipperEventUtils.registerEvent(this.getWhiteBoard(), "SEAT_LIST_BLOCK_KEY_CHANGED_SEAT_TYPE", TrainSubmitOrderEntryInfo.TrainSeatInfo.class, new SeatPriceListener(this));
        RipperEventUtils.registerEvent(this.getWhiteBoard(), "KEY_SUBMIT_ORDER_PANDORA_PROMOTION_REFRESH", Object.class, new PromotionRefreshListener(this));
        RipperEventUtils.registerEvent(this.getWhiteBoard(), "KEY_SUBMIT_ORDER_PANDORA_PROMOTION_LIMITED", List.class, new PromotionLimitedListener(this));
        RipperEventUtils.registerEvent(this.getWhiteBoard(), TrainKeys.VoucherKeys.KEY_VOUCHER_LIST_CHANGED, List.class, new VoucherListener(this));
        // Within this package, DiscountRateListener and PromotionRefreshListener are the callers
        // of requestPromotions.
        RipperEventUtils.registerEvent(this.getWhiteBoard(), "KEY_SUBMIT_FINAL_PRICE_UPDATE", Double.class, new DiscountRateListener(this));
    }
    
    // Keeps only promotion types 4, 6, 7 and 8 that are not already among the selected vouchers.
    public final List<PromotionListInfo.PromotionBaseInfo> filterPromotions(final List<PromotionListInfo.PromotionBaseInfo> list) {
        if (PatchProxy.isSupport(new Object[] { list }, this, PromotionPandoraBlock.patchRedirect, false, "6ce09088c244128577527a16e6109b4a", 4611686018427387904L, new Class[] { List.class }, List.class)) {
            return (List<PromotionListInfo.PromotionBaseInfo>)PatchProxy.accessDispatch(new Object[] { list }, this, PromotionPandoraBlock.patchRedirect, false, "6ce09088c244128577527a16e6109b4a", new Class[] { List.class }, List.class);
        }
        // Returns null, not an empty list, for null or empty input, so callers that assign the
        // result store null in that case.
        if (CollectionUtils2.isEmpty(list)) {
            return null;
        }
        // Filters the given list in place and returns that same list.
        final Iterator<PromotionListInfo.PromotionBaseInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            final PromotionListInfo.PromotionBaseInfo promotionBaseInfo = iterator.next();
            // getPromotionType is called without a null check, so the list must hold no null
            // entries.
            if (promotionBaseInfo.getPromotionType() != 6 && promotionBaseInfo.getPromotionType() != 4 && promotionBaseInfo.getPromotionType() != 7 && promotionBaseInfo.getPromotionType() != 8) {
                iterator.remove();
            }
            else if (!CollectionUtils2.isEmpty(this.view.getModel().vouchers)) {
                final Iterator<TrainVoucherResult> iterator2 = this.view.getModel().vouchers.iterator();
                while (iterator2.hasNext()) {
                    // TextUtils.equals counts two nulls as equal, so a voucher with a null code
                    // removes a promotion with a null id.
                    if (TextUtils.equals((CharSequence)iterator2.next().getCode(), (CharSequence)promotionBaseInfo.getPromotionId())) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
        return list;
    }
    
    @Override
    public final void handleViewEvent() {
    }
    
    /**
     * Builds the query from the model's current train, seat, time and price values. The call is
     * subscribed on the io scheduler and observed on the main thread, so both handlers below may
     * change the model and post events directly. stateLossTransformer is composed in before
     * subscribing.
     */
    public final void requestPromotions() {
        if (PatchProxy.isSupport(new Object[0], this, PromotionPandoraBlock.patchRedirect, false, "da4473dba5d68ad6f7dcf6d52c058218", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, PromotionPandoraBlock.patchRedirect, false, "da4473dba5d68ad6f7dcf6d52c058218", new Class[0], Void.TYPE);
            return;
        }
        // The request id lets late responses of older requests be ignored.
        this.view.getModel().requestId = String.valueOf(TimeUtils.currentTimeMillis());
        // Prices go out as int hundredths, rounded to the nearest hundredth: seatPrice 55.5
        // becomes 5550 and discountRate 0.5 becomes 50. totalPrice is passed as a double.
        TrainRestAdapter.getInstance(this.context).getPromotionInfo(TrainAgentUtils.getAgentName(), UserManager.getInstance(this.context).getToken(this.context), this.view.getModel().requestId, new TrainPandoraPromotionParam(this.view.getModel().trainNumber, this.view.getModel().seatType, this.view.getModel().departureTime, this.view.getModel().totalPrice, (int)Math.round(this.view.getModel().discountRate * 100.0), (int)Math.round(this.view.getModel().seatPrice * 100.0))).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.stateLossTransformer()).subscribe(new Action1<PromotionListInfo>() {
            public static ChangeQuickRedirect patchRedirect;
            
            // Handles three cases. A response whose id matches is applied. A non-null response
            // with another id is stale and returns without posting. A null response clears
            // promotions only while a request id is still set.
            public final void call(final PromotionListInfo promotionListInfo) {
                if (PatchProxy.isSupport(new Object[] { promotionListInfo }, this, patchRedirect, false, "bdc449dffe56d8dbc3627a025abda5f0", 4611686018427387904L, new Class[] { PromotionListInfo.class }, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[] { promotionListInfo }, this, patchRedirect, false, "bdc449dffe56d8dbc3627a025abda5f0", new Class[] { PromotionListInfo.class }, Void.TYPE);
                    return;
                }
                // For the matching response, the results are filtered, limited ids are reapplied,
                // and requestId is reset to null. After the reset, a later null response or error
                // no longer clears the list just loaded.
                if (promotionListInfo != null && TextUtils.equals((CharSequence)promotionListInfo.getRequestId(), (CharSequence)PromotionPandoraBlock.this.view.getModel().requestId)) {
                    PromotionPandoraBlock.this.view.getModel().promotions = PromotionPandoraBlock.this.filterPromotions(promotionListInfo.getPromotions());
                    // Reapplying selectedPromotionIds keeps ids posted earlier through
                    // PromotionLimitedListener out of the fresh results.
                    PromotionPandoraBlock.removeLimitedPromotions(PromotionPandoraBlock.this, PromotionPandoraBlock.this.view.getModel().selectedPromotionIds);
                    PromotionPandoraBlock.this.view.getModel().requestId = null;
                }
                else {
                    // Example: requests stamped 1000 and then 2000. The response carrying 1000
                    // fails this check and returns, so only the 2000 request can change the list.
                    if (promotionListInfo != null && !TextUtils.equals((CharSequence)promotionListInfo.getRequestId(), (CharSequence)PromotionPandoraBlock.this.view.getModel().requestId)) {
                        return;
                    }
                    // Reached only for a null response. Promotions are cleared only while a
                    // request id is still set.
                    if (!TextUtils.isEmpty((CharSequence)PromotionPandoraBlock.this.view.getModel().requestId)) {
                        PromotionPandoraBlock.this.view.getModel().promotions = null;
                    }
                }
                // Posted for matching and null responses, so the view re-renders even when the
                // list was cleared.
                RipperEventUtils.postEvent(PromotionPandoraBlock.this.getWhiteBoard(), "KEY_SUBMIT_ORDER_PANDORA_PROMOTION_UPDATE_VIEW", null);
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect patchRedirect;
            
            public final void call(final Throwable t) {
                if (PatchProxy.isSupport(new Object[] { t }, this, patchRedirect, false, "924a05d29a81d01d9000f458e7743834", 4611686018427387904L, new Class[] { Throwable.class }, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[] { t }, this, patchRedirect, false, "924a05d29a81d01d9000f458e7743834", new Class[] { Throwable.class }, Void.TYPE);
                    return;
                }
                // An error clears promotions only while a request id is set. If a matching
                // response has already reset the id, the loaded list is kept.
                if (!TextUtils.isEmpty((CharSequence)PromotionPandoraBlock.this.view.getModel().requestId)) {
                    PromotionPandoraBlock.this.view.getModel().promotions = null;
                }
                RipperEventUtils.postEvent(PromotionPandoraBlock.this.getWhiteBoard(), "KEY_SUBMIT_ORDER_PANDORA_PROMOTION_UPDATE_VIEW", null);
                // The root-cause message is shown only in debug builds, and the context is cast to
                // Activity for the toast.
                if (ExceptionReporter.isDebug()) {
                    ToastUtils.showToast((Activity)PromotionPandoraBlock.contextOf(PromotionPandoraBlock.this), ThrowableUtils.getRootMessage(t));
                }
            }
        });
    }
}
