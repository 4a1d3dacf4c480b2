/*
 * Retrofit service where each call takes its full URL from @Url. getTrainList maps the answer to a
 * TrainListResult12306. getRequest and postRequest return the raw JsonObject and send caller-given
 * headers, and postRequest also sends a string body.
 */
package com.meituan.android.train.retrofit;

import com.google.gson.JsonObject;
import com.meituan.android.train.request.bean.model12306.TrainListResult12306;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

import rx.Observable;

public interface Train12306ApiService {

  @GET
  Observable<TrainListResult12306> getTrainList(@Url String url);

  @GET
  Observable<JsonObject> getRequest(@Url String url, @HeaderMap Map<String, String> headers);

  @POST
  Observable<JsonObject> postRequest(@Url String url, @Body String body, @HeaderMap Map<String, String> headers);
}
