/*
 * Connects the bottom filter and sort bar to the transfer list through the whiteboard. The
 * constructor builds the view block and its model and links the view back to this presenter. Once
 * the block is attached, three whiteboard events are subscribed: a loaded list is handed to the
 * view as original data, and the hide and show events toggle the bar. Every filtering outcome is
 * posted back under the same filtered key, whether it comes from a new list or from the bar's
 * listener callback.
 */
package com.meituan.android.train.ripper.transferprocess.filter;

import android.app.Activity;
import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.views.TrainFilterAndSortView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

/**
 * 过滤排序Presenter层
 */
public final class TransferFilterPresenter extends ViewPresenter<TransferFilterViewBlock> implements TrainFilterAndSortView.OnFilterResultListener {
    /**
     * Static redirect checked by PatchProxy.isSupport at the top of each method here. When it
     * applies, PatchProxy.accessDispatch runs instead and the rest of the method is skipped.
     */
    public static ChangeQuickRedirect redirect;

    public TransferFilterPresenter(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, redirect, false, "545f3e24dcd27e29b3e035bc97d27a9f", 6917529027641081856L,
                new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, redirect, false, "545f3e24dcd27e29b3e035bc97d27a9f", new Class[]{Context.class}, Void.TYPE);
            return;
        }

        // The view's presenter must be set before the view is created, because onCreateView
        // registers the presenter as the filter listener only if it finds it there.
        view = new TransferFilterViewBlock(context);
        view.presenter = this;
        view.setModel(new TransferFilterModel());

    }

    @Override
    public void onBlockAttached(RipperBlock block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, redirect, false, "e9f9af3ae8568d890b72041f9e695157", 4611686018427387904L,
                new Class[]{RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, redirect, false, "e9f9af3ae8568d890b72041f9e695157", new Class[]{RipperBlock.class}, Void.TYPE);
            return;
        }
        super.onBlockAttached(block);
        registerWhiteBoard();
    }

    private void registerWhiteBoard() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "6ffe6cc9fdcc5d41541bfc1b1bf61496", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "6ffe6cc9fdcc5d41541bfc1b1bf61496", new Class[0], Void.TYPE);
            return;
        }
        // The loaded event is registered with List as its type, while the hide and show events
        // accept any Object because their payload is never read.
        RipperEventUtils.registerEvent(getWhiteBoard(), "TrainTransferProcessListKey.TRANSFER_PROCESS_LIST_KEY_LOADED",
                List.class, new TransferListLoadedAction(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "TrainTransferProcessListKey.TRANSFER_PROCESS_LIST_HIDE_BOTTOM",
                Object.class, new HideFilterBarAction(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "TrainTransferProcessListKey.TRANSFER_PROCESS_LIST_SHOW_BOTTOM",
                Object.class, new ShowFilterBarAction(this));
    }

    /**
     * Receives results from the filter view, which gets this presenter as its listener in
     * onCreateView. An empty result is not posted as is: the filter is reset and the result is
     * read back. If a list of 5 trips filters down to 0, the reset yields 5, a toast is shown, and
     * those 5 are posted under the filtered key. If even the reset result is empty, as when no
     * data is loaded or the filter view does not exist yet, nothing is posted.
     */
    @Override
    public void onResultChanged(List<TransferTripShowBean> filterResult) {
        if (PatchProxy.isSupport(new Object[]{filterResult}, this, redirect, false, "5a66d9e81b082367533c89c43edf41f7", 4611686018427387904L,
                new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filterResult}, this, redirect, false, "5a66d9e81b082367533c89c43edf41f7", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (CollectionUtils.isEmpty(filterResult)) {
            view.resetFilter();
            filterResult = view.getFilterResult();
            if (CollectionUtils.isEmpty(filterResult)) {
                return;
            }
            // getContext is cast to Activity for the toast, so this presenter must be built with
            // an Activity context.
            ToastUtils.showToast((Activity) getContext(), R.string.trip_train_no_more_transfer_trains);
            RipperEventUtils.postEvent(getWhiteBoard(), "TrainTransferProcessListKey.TRANSFER_PROCESS_LIST_KEY_FILTERED", filterResult);
        } else {
            RipperEventUtils.postEvent(getWhiteBoard(), "TrainTransferProcessListKey.TRANSFER_PROCESS_LIST_KEY_FILTERED", filterResult);
        }
    }

    /**
     * 列表数据加载后设置原始数据并发送过滤结果
     */
    public static final class TransferListLoadedAction implements Action1 {

        public static ChangeQuickRedirect redirect;

        public final TransferFilterPresenter presenter;

        public TransferListLoadedAction(TransferFilterPresenter presenter) {
            this.presenter = presenter;
        } public final void call(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, redirect, false, "a178ee722f887b08ac07ea90d6771a6e", 4611686018427387904L,
                    new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, redirect, false, "a178ee722f887b08ac07ea90d6771a6e", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            // Payloads that are not a List are ignored. A List is cast unchecked, so its elements
            // are assumed to be TransferTripShowBean. After the data is stored, whatever the
            // view's getFilterResult returns is posted at once, even an empty list, unlike
            // onResultChanged, which falls back to a reset.
            if (obj instanceof List) {
                presenter.view.setOriginalData((List<TransferTripShowBean>) obj);
                RipperEventUtils.postEvent(presenter.getWhiteBoard(), "TrainTransferProcessListKey.TRANSFER_PROCESS_LIST_KEY_FILTERED", presenter.view.getFilterResult());
            }
        }
    }

    /**
     * 隐藏底部过滤排序栏
     */
    public static final class HideFilterBarAction implements Action1 {

        public static ChangeQuickRedirect redirect;

        public final TransferFilterPresenter presenter;

        public HideFilterBarAction(TransferFilterPresenter presenter) {
            this.presenter = presenter;
        } public final void call(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, redirect, false, "43ae958a31063ec5fc8ed55524d129c0", 4611686018427387904L,
                    new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, redirect, false, "43ae958a31063ec5fc8ed55524d129c0", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            // The view is set in the constructor, so this check is defensive; the view block also
            // ignores the call until its filter view is created.
            if (presenter.view != null) {
                presenter.view.hide();
            }
        }
    }

    /**
     * 显示底部过滤排序栏
     */
    public static final class ShowFilterBarAction implements Action1 {

        public static ChangeQuickRedirect redirect;

        public final TransferFilterPresenter presenter;

        public ShowFilterBarAction(TransferFilterPresenter presenter) {
            this.presenter = presenter;
        } public final void call(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, redirect, false, "11e50630a05413a36eafc10ca860bc26", 4611686018427387904L,
                    new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, redirect, false, "11e50630a05413a36eafc10ca860bc26", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            // Same guard as the hide action.
            if (presenter.view != null) {
                presenter.view.show();
            }
        }
    }
}
