/*
 * Declares the Retrofit GET endpoint for the coach home page, which takes the position city as a
 * query parameter and returns the parsed result as an Rx Observable.
 */
package com.meituan.android.train.coach.request;

import com.meituan.android.train.coach.request.bean.CoachFrontInfoResult;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public final class CoachApiService {

    public interface CoachFrontPageService {
        @GET("/travel/coach/homePage")
        Observable<CoachFrontInfoResult> homePage(@Query("positionCity") String positionCity);
    }
}
