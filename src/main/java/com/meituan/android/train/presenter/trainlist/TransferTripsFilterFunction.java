/*
 * Acts as a pipeline step that filters a transfer-trip list, dropping entries that lack a transfer
 * city name.
 */
package com.meituan.android.train.presenter.trainlist;

import android.text.TextUtils;

import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class TransferTripsFilterFunction implements Func1<List<TransferTripShowBean>, List<TransferTripShowBean>> {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainListPresenter2 presenter;

    public TransferTripsFilterFunction(TrainListPresenter2 presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns a new list, keeps the input order and leaves the input untouched. TextUtils.isEmpty
     * treats both null and "" as empty. For example, [A with city "X", null, B with city ""]
     * yields [A]. A null list fails at iteration.
     */
    public final List<TransferTripShowBean> call(List<TransferTripShowBean> list) {
        List<TransferTripShowBean> filterList;
        if (PatchProxy.isSupport(new Object[]{list}, (Object) this, quickRedirect, false, "95b061a00e97392a984df370b214b319", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            filterList = (List) PatchProxy.accessDispatch(new Object[]{list}, (Object) this, quickRedirect, false, "95b061a00e97392a984df370b214b319", new Class[]{List.class}, List.class);
        } else {
            filterList = new ArrayList();
            for (TransferTripShowBean transferTripShowBean : list) {
                if (!(transferTripShowBean == null || TextUtils.isEmpty(transferTripShowBean.transferCityName))) {
                    filterList.add(transferTripShowBean);
                }
            }
        }
        return filterList;
    }
}
