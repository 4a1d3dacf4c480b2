/*
 * A hold-seat info block that binds a presenter, the presenter's view layer and a shared
 * RipperModel board, and releases the presenter's executor and timers when it is destroyed. Its
 * lifecycle methods share two flags. onStop marks that a refresh is needed and resets ready.
 * onStart registers two board events whose handlers clear ready, then posts a hold-seat info
 * request only when a refresh is pending and ready is still set.
 */
package com.meituan.android.train.ripper.block.holdseat.info;

import com.meituan.android.hplus.ripper.block.BaseBlock;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.PresenterLayer;
import com.meituan.android.hplus.ripper.view.ViewLayer;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import rx.functions.Action1;

public final class HoldSeatInfoBlock extends BaseBlock {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts false, so the first onStart sends no request; each onStop sets it, and onStart clears
     * it once the request is posted, giving at most one request per stop.
     */
    private boolean needInfoRefresh;
    /**
     * Starts true; it is cleared by either registered board event and set back to true by onStop.
     */
    private boolean ready;
    private ViewLayer viewLayer;
    private PresenterLayer presenterLayer;
    private RipperModel whiteBoard;
    private BlockManager blockManager;

    public HoldSeatInfoBlock(PresenterLayer presenter, RipperModel board) {
        // When PatchProxy reports support, the call goes to accessDispatch and the constructor
        // body is skipped, leaving every field at its default.
        if (PatchProxy.isSupport(new Object[]{presenter, board}, this, changeQuickRedirect, false, "049cdadf279e329f08cc6e678f520d2e", 6917529027641081856L, new Class[]{PresenterLayer.class, RipperModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, board}, this, changeQuickRedirect, false, "049cdadf279e329f08cc6e678f520d2e", new Class[]{PresenterLayer.class, RipperModel.class}, Void.TYPE);
            return;
        }
        this.needInfoRefresh = false;
        this.ready = true;
        this.viewLayer = presenter.getViewLayer();
        this.presenterLayer = presenter;
        this.whiteBoard = board;
        // Attaching is the last step, so every field is assigned before the presenter holds this
        // block.
        this.presenterLayer.attachBlock(this);
    }

    public final void onAttachBlockManager(BlockManager blockManager) {
        this.blockManager = blockManager;
    }

    public final void onDetachBlockManager(BlockManager blockManager) {
    }

    @Override
    public final void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26f78c39d5ce94befad17877dbde7d2b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26f78c39d5ce94befad17877dbde7d2b", new Class[0], Void.TYPE);
            return;
        }
        // The cleanup runs only when the presenter is a HoldSeatInfoPresenter; the instanceof test
        // is also false for null, so any other presenter gets only the base teardown.
        if (this.presenterLayer != null && (this.presenterLayer instanceof HoldSeatInfoPresenter)) {
            HoldSeatInfoPresenter presenter = (HoldSeatInfoPresenter) this.presenterLayer;
            presenter.shutdownExecutor();
            presenter.cancelCountdown();
            presenter.cancelViewTimer();
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "752089e1302d13d756e7b17971a49fb6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "752089e1302d13d756e7b17971a49fb6", new Class[0], Void.TYPE);
            return;
        }
        // The base start runs first, then the board listeners are registered before the refresh
        // check reads ready.
        super.onStart();
        // 监听12306登录取消
        RipperEventUtils.registerEvent(getWhiteBoard(), "HoldSeatStatusKey.KEY_HOLD_SEAT_DIRECT12306_LOGIN_CANCEL",
                Object.class,
                new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // A cancelled 12306 login clears ready, so a pending refresh is skipped at
                        // the next onStart unless onStop resets the flag first.
                        ready = false;
                    }
                });
        // 监听账号登录状态请求
        RipperEventUtils.registerEvent(getWhiteBoard(), "HoldSeatStatusKey.KEY_HOLD_SEAT_ACCOUNT_IS_LOGIN_REQUEST", Object.class,
                new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        ready = false;
                    }
                });

        // stop 之后重新 start 时刷新占座信息
        if (this.needInfoRefresh && this.ready) {
            // Example: after a stop with no login event since, both flags are true, so one info
            // request is posted here and needInfoRefresh goes back to false.
            RipperEventUtils.obtainRequest(getWhiteBoard(), "HoldSeatStatusKey.KEY_HOLD_SEAT_INFO_REQUEST");
            this.needInfoRefresh = false;
        }
    }

    @Override
    public final void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65789d8a85bc9f365026ad7dd018e5c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65789d8a85bc9f365026ad7dd018e5c5", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        this.needInfoRefresh = true;
        // Resetting ready here means a login event only blocks the refresh check at the onStart
        // that follows it, not any later start.
        if (!this.ready) {
            this.ready = true;
        }
    }

    @Override
    public final ViewLayer getViewLayer() {
        return this.viewLayer;
    }

    public final PresenterLayer getPresenterLayer() {
        return this.presenterLayer;
    }

    @Override
    public final RipperModel getWhiteBoard() {
        return this.whiteBoard;
    }
}
