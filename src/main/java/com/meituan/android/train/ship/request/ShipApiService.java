/*
 * Declares a Retrofit service for the ship front page: queryShipHome fetches home data for a city
 * ID and a from/to city pair, and queryShipCalendar fetches the per-day calendar for a from/to
 * city pair. Both return RxJava Observables, so no request is sent until a caller subscribes.
 */
package com.meituan.android.train.ship.request;

import com.meituan.android.train.ship.request.bean.ShipFrontCalendarResult;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public final class ShipApiService {

    public interface ShipFrontPageService {

        @GET("/travel/ship/query/queryShipHome")
        Observable<ShipFrontInfoResult> queryShipHome(@Query("cityId") String cityId,
                                                                           @Query("fromCityName") String fromCityName,
                                                                           @Query("toCityName") String toCityName);

        @GET("/travel/ship/query/home/calendar")
        Observable<ShipFrontCalendarResult> queryShipCalendar(@Query("fromCityName") String fromCityName,
                                                           @Query("toCityName") String toCityName);
    }

}
