/*
 * Wraps station suggestions as a search result. The list given to the constructor is copied into a
 * list of ISearchResultItem. A null list gives an empty result, and no typed suggestion group is
 * offered.
 */
package com.meituan.android.train.city;

import android.support.v4.util.Pair;

import com.meituan.android.trafficayers.business.city.bean.result.ISearchResultData;
import com.meituan.android.trafficayers.business.city.bean.result.ISearchResultItem;
import com.meituan.android.train.request.bean.TrainStationSuggest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class TrainSearchResultData implements ISearchResultData {

    public static ChangeQuickRedirect changeQuickRedirect;
    private List<ISearchResultItem> searchResults;

    public TrainSearchResultData(List<TrainStationSuggest> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "3ccd623c64eaf7feea027d4bc8e6b8d2", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "3ccd623c64eaf7feea027d4bc8e6b8d2", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // addAll copies the references, so later changes to the caller's list do not show here.
        // That this compiles means each TrainStationSuggest is an ISearchResultItem.
        this.searchResults = new ArrayList();
        if (list != null) {
            this.searchResults.addAll(list);
        }
    }

    @Override
    public final List<ISearchResultItem> getSearchResultList() {
        return this.searchResults;
    }

    @Override
    public final Pair<String, List<ISearchResultItem>> getSuggestTypeResult() {
        // No suggestion-type group is ever provided; callers receive null.
        return null;
    }
}
