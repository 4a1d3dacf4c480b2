package com.meituan.android.train.ripper.transferprocess.filter;

import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

/**
 * 列表数据加载后设置原始数据并发送过滤结果
 */
public final class TransferFilterPresenter$1 implements Action1 {

    public static ChangeQuickRedirect redirect;

    public final TransferFilterPresenter presenter;

    public TransferFilterPresenter$1(TransferFilterPresenter presenter) {
        this.presenter = presenter;
    } public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, redirect, false, "a178ee722f887b08ac07ea90d6771a6e", 4611686018427387904L,
                new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, redirect, false, "a178ee722f887b08ac07ea90d6771a6e", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Only List payloads are used; anything else is ignored. Elements are taken to be
        // TransferTripShowBean without a check.
        if (obj instanceof List) {
            // The original data is set first, so the posted result is computed from the new list
            // under the current filter.
            presenter.view.setOriginalData((List<TransferTripShowBean>) obj);
            RipperEventUtils.postEvent(presenter.getWhiteBoard(), "TrainTransferProcessListKey.TRANSFER_PROCESS_LIST_KEY_FILTERED", presenter.view.getFilterResult());
        }
    }
}
