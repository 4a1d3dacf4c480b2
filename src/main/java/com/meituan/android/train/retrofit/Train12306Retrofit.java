/*
 * Implements the 12306 service by delegating each method to a proxy made from one Retrofit
 * instance, which is built in the constructor and held for the object's life. Every returned
 * Observable comes from the RxJava adapter, which is set to the io scheduler, so the requests run
 * off the calling thread. Each method first checks for a PatchProxy redirect.
 */
package com.meituan.android.train.retrofit;

import android.content.Context;

import com.google.gson.JsonObject;
import com.meituan.android.iceberg.tag.net.IcebergTagInterceptor;
import com.meituan.android.train.request.bean.model12306.TrainListResult12306;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

import rx.Observable;

public final class Train12306Retrofit implements Train12306ApiService {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set only in the constructor and then reused by every method.
   */
  private Retrofit retrofit;

  public Train12306Retrofit(Context context) {
    // Built for the 12306 host with its call factory, as TrainRestAdapter's kyfw Retrofit. The
    // plain Gson converter reads the whole answer, which TrainListResult12306 and JsonObject hold.
    this.retrofit = new Retrofit.Builder().baseUrl("https://kyfw.12306.cn").addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(rx.schedulers.Schedulers.io())).addConverterFactory(GsonConverterHolder.getConverterFactory()).addInterceptor(IcebergTagInterceptor.getInstance()).callFactory(RetrofitClientFactory.getCallFactory(context, false)).build();
  }

  @Override
  public final Observable<TrainListResult12306> getTrainList(@Url String url) {
    // Unless PatchProxy redirects, this makes a fresh Train12306ApiService proxy from retrofit on
    // every call and forwards the url. No proxy is cached between calls.
    return PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "1e62613bcd9b0799025452c74db83c1b", 4611686018427387904L, new Class[]{String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "1e62613bcd9b0799025452c74db83c1b", new Class[]{String.class}, Observable.class) : retrofit.create(Train12306ApiService.class).getTrainList(url);
  }

  @Override
  public final Observable<JsonObject> getRequest(@Url String url, @HeaderMap Map<String, String> headers) {
    // This follows the same redirect-or-delegate path. The headers map is passed through to the
    // @HeaderMap parameter unchanged.
    return PatchProxy.isSupport(new Object[]{url, headers}, this, changeQuickRedirect, false, "eef2e41bd6fc22c7f062e02c8643ed3a", 4611686018427387904L, new Class[]{String.class, Map.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{url, headers}, this, changeQuickRedirect, false, "eef2e41bd6fc22c7f062e02c8643ed3a", new Class[]{String.class, Map.class}, Observable.class) : retrofit.create(Train12306ApiService.class).getRequest(url, headers);
  }

  @Override
  public final Observable<JsonObject> postRequest(@Url String url, @Body String body, @HeaderMap Map<String, String> headers) {
    // This follows the same redirect-or-delegate path. The body string and headers are forwarded
    // unchanged, and the Gson converter then reads the response as a JsonObject.
    return PatchProxy.isSupport(new Object[]{url, body, headers}, this, changeQuickRedirect, false, "1e26e025a5f4524b00c3bae588cbfc18", 4611686018427387904L, new Class[]{String.class, String.class, Map.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{url, body, headers}, this, changeQuickRedirect, false, "1e26e025a5f4524b00c3bae588cbfc18", new Class[]{String.class, String.class, Map.class}, Observable.class) : retrofit.create(Train12306ApiService.class).postRequest(url, body, headers);
  }
}
