package com.meituan.android.train.nethawk.request;

import com.meituan.android.train.nethawk.bean.NHResult;
import com.meituan.android.train.nethawk.bean.NHSeatParam;
import com.meituan.android.train.nethawk.bean.NativeSeatVO;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.List;

import rx.Observable;

/**
 * The tickets-left query of the legs of a transfer trip: for each train of seatParam (its code,
 * stations and day), the list of its seats.
 */
public class QueryTicketsUsingPOST1 {
    public NHSeatParam seatParam;

    public interface Service {
        @POST("/trade/transfer-trip/tickets")
        Observable<NHResult<List<List<NativeSeatVO>>>> execute(@Body NHSeatParam seatParam);
    }

    public Observable<NHResult<List<List<NativeSeatVO>>>> execute(Retrofit retrofit) {
        return retrofit.create(Service.class).execute(this.seatParam);
    }
}
