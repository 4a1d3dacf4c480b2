package com.meituan.android.train.ripper.transferprocess.filter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 显示底部过滤排序栏
 */
public final class TransferFilterPresenter$3 implements Action1 {

    public static ChangeQuickRedirect redirect;

    public final TransferFilterPresenter presenter;

    public TransferFilterPresenter$3(TransferFilterPresenter presenter) {
        this.presenter = presenter;
    } public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, redirect, false, "11e50630a05413a36eafc10ca860bc26", 4611686018427387904L,
                new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, redirect, false, "11e50630a05413a36eafc10ca860bc26", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Guards against a missing view. TransferFilterViewBlock.show is also a no-op before
        // onCreateView, so an early event only does nothing.
        if (presenter.view != null) {
            presenter.view.show();
        }
    }
}
