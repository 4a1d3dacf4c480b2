package com.meituan.android.train.ripper.transferprocess.filter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 隐藏底部过滤排序栏
 */
public final class TransferFilterPresenter$2 implements Action1 {

    public static ChangeQuickRedirect redirect;

    public final TransferFilterPresenter presenter;

    public TransferFilterPresenter$2(TransferFilterPresenter presenter) {
        this.presenter = presenter;
    } public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, redirect, false, "43ae958a31063ec5fc8ed55524d129c0", 4611686018427387904L,
                new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, redirect, false, "43ae958a31063ec5fc8ed55524d129c0", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Guards against a missing view. TransferFilterViewBlock.hide is also a no-op before
        // onCreateView, so an early event only does nothing.
        if (presenter.view != null) {
            presenter.view.hide();
        }
    }
}
