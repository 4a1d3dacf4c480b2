/*
 * Owns the filter and sort bar shown under the transfer list and exposes it to the presenter.
 * onCreateView inflates the container, finds the TrainFilterAndSortView and hooks the presenter to
 * it as the result listener. The other methods forward data, reset, hide and show calls to that
 * view. Until onCreateView has run, the filter view is null, so each forwarding method does
 * nothing and getFilterResult returns an empty list.
 */
package com.meituan.android.train.ripper.transferprocess.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.android.train.views.TrainFilterAndSortView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤排序View层
 */
public final class TransferFilterViewBlock extends AbstractView<TransferFilterModel> {
    /**
     * Static redirect consulted by PatchProxy at the start of each method, in the same way as in
     * the presenter.
     */
    public static ChangeQuickRedirect redirect;

    /**
     * Null until onCreateView finds it in the inflated layout; every method below checks it before
     * use.
     */
    public TrainFilterAndSortView filterView;

    public TransferFilterViewBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, redirect, false, "207ccdeac5cadb08354f7dbd14e668c4", 6917529027641081856L,
                new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, redirect, false, "207ccdeac5cadb08354f7dbd14e668c4", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public View onCreateView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, redirect, false, "a076786f74a9615779045f77962f3d78", 4611686018427387904L,
                new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, redirect, false, "a076786f74a9615779045f77962f3d78", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }

        // Inflated against viewGroup for its layout params but not attached to it. viewGroup must
        // not be null, because its context is read.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_train_layout_transfer_list_filter_container, viewGroup, false);
        // The same container view is reported under three cell names for the transfer list page.
        TrainPageReporter.getInstance().reportView(view, "TransferListPage", "ListCell");
        TrainPageReporter.getInstance().reportView(view, "TransferListPage", "DateCell");
        TrainPageReporter.getInstance().reportView(view, "TransferListPage", "FilterSortCell");
        filterView = (TrainFilterAndSortView) view.findViewById(R.id.trip_train_transfer_list_tfas_body);
        filterView.setPageId(1);
        // The listener is set only when the presenter implements OnFilterResultListener.
        // TransferFilterPresenter does, and it assigns itself as presenter in its constructor, so
        // its onResultChanged receives the results.
        if (this.presenter instanceof TrainFilterAndSortView.OnFilterResultListener) {
            filterView.setListener((TrainFilterAndSortView.OnFilterResultListener) this.presenter);
        }
        return view;
    }

    /**
     * 获取换乘车次过滤排序的结果
     *
     * @return 获取换乘车次过滤排序的结果
     */
    public List<TransferTripShowBean> getFilterResult() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "f25b77de20f1e6eb0f206a2068c166d5", 4611686018427387904L,
                new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "f25b77de20f1e6eb0f206a2068c166d5", new Class[0], List.class);
        }
        // Returns a new empty list, not null, before the view exists, so callers can test for
        // emptiness without a null check; onResultChanged relies on this to stop quietly.
        return filterView != null ? filterView.getFilterAndSortResult() : new ArrayList();
    }

    /**
     * 设置待过滤的原始数据
     */
    public void setOriginalData(List<TransferTripShowBean> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, redirect, false, "e7dcf1c373f34fc13a76aacd421464da", 4611686018427387904L,
                new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, redirect, false, "e7dcf1c373f34fc13a76aacd421464da", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (filterView != null) {
            // Data passed in before onCreateView is dropped, not kept for later.
            filterView.setOriginalData(data);
        }
    }

    /**
     * 重置过滤条件
     */
    public void resetFilter() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "0cdeefbfda85901233250205b4068ae1", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "0cdeefbfda85901233250205b4068ae1", new Class[0], Void.TYPE);
            return;
        }
        if (filterView != null) {
            // Resetting before the view exists does nothing, so onResultChanged then reads an
            // empty result and returns without posting.
            filterView.resetFilter();
        }
    }

    public void hide() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "49923f4ac4d459bc881c48e9d8758e37", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "49923f4ac4d459bc881c48e9d8758e37", new Class[0], Void.TYPE);
            return;
        }
        if (filterView != null) {
            filterView.hide();
        }
    }

    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "b83620b02f434223a41ea0fe2d1f28cc", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "b83620b02f434223a41ea0fe2d1f28cc", new Class[0], Void.TYPE);
            return;
        }
        if (filterView != null) {
            filterView.show2();
        }
    }
}
