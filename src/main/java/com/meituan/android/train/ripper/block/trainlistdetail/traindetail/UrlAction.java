/*
 * Stores a new departure date string in the detail view model and redraws the view.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 更新出发日期并处理待处理的日期预订
 */
public final class UrlAction implements Action1<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainDetailBlock2 block;

    public UrlAction(TrainDetailBlock2 block) {
        this.block = block;

    }

    @Override
    public void call(String date) {
        if (PatchProxy.isSupport(new Object[] {date}, this, changeQuickRedirect, false, "dd278467bcb64f975322f48e84237c81", 4611686018427387904L, new Class[] {String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {date}, this, changeQuickRedirect, false, "dd278467bcb64f975322f48e84237c81", new Class[] {String.class}, void.class);
        } else if (date != null && block.view != null) {
            block.view.viewModel.departDate = date;
            block.view.refreshView();
        }
    }
}
