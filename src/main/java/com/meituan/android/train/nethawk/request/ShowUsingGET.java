package com.meituan.android.train.nethawk.request;

import com.meituan.android.train.nethawk.bean.NHResult;
import com.meituan.android.train.nethawk.bean.TransferTripShowVO;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The transfer-trip query: two-leg trips between two stations on a date, optionally through one
 * transfer station. Fields set on the request override the same keys of the query map.
 */
public class ShowUsingGET {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Map<String, String> queryMap = new HashMap<>();
    public final Map<String, String> headerMap = new HashMap<>();
    public String fromStationTelecode;
    public String toStationTelecode;
    public String startDate;
    public String transferStationTelecode;

    public interface Service {
        @GET("/trade/transfer-trip/show")
        Observable<NHResult<List<TransferTripShowVO>>> execute(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> query);
    }
}
