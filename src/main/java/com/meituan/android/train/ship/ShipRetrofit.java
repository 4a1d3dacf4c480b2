/*
 * Provides the ship front-page API through one process-wide Retrofit client. getInstance builds it
 * lazily with double-checked locking, and the constructor configures the base URL, RxJava adapter,
 * converter, interceptor and call factory. The two query methods forward to a Retrofit-generated
 * ShipFrontPageService, and results come back as Observables whose requests run on the io
 * scheduler.
 */
package com.meituan.android.train.ship;

import android.content.Context;

import com.meituan.android.iceberg.tag.net.IcebergTagInterceptor;
import com.meituan.android.train.retrofit.ConverterFactories;
import com.meituan.android.train.ship.request.ShipApiService;
import com.meituan.android.train.ship.request.bean.ShipFrontCalendarResult;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import rx.Observable;

public final class ShipRetrofit implements ShipApiService.ShipFrontPageService {
  public static ChangeQuickRedirect changeQuickRedirect;

  private Retrofit retrofit;
  /**
   * volatile makes a fully built instance visible to other threads once the locked block assigns
   * it, and the double-checked locking in getInstance relies on that.
   */
  private static volatile ShipRetrofit instance;

  public static ShipRetrofit getInstance(Context context) {
    if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "7773ca6cf6ccde52a72280e81be1813d", 4611686018427387904L, new Class[]{Context.class}, com.meituan.android.train.ship.ShipRetrofit.class)) {
      return (com.meituan.android.train.ship.ShipRetrofit) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "7773ca6cf6ccde52a72280e81be1813d", new Class[]{Context.class}, com.meituan.android.train.ship.ShipRetrofit.class);
    }
    // The unlocked check skips synchronization after the first build. The second check, inside the
    // lock, stops two racing threads from each constructing a client.
    if (instance == null) {
      synchronized (com.meituan.android.train.ship.ShipRetrofit.class) {
        if (instance == null) {
          instance = new ShipRetrofit(context);
        }
      }
    }
    return instance;
  }

  public ShipRetrofit(Context context) {
    if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "90e11098f850113c01e0e62c47c2b8dc", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "90e11098f850113c01e0e62c47c2b8dc", new Class[]{Context.class}, Void.TYPE);
      return;
    }
    Retrofit created;
    // Patch hook for building the Retrofit instance
    if (PatchProxy.isSupport(new Object[]{context, "https://ship-api.example", new Byte((byte) 1)}, this, changeQuickRedirect, false, "63193bef7b93f3f6b6ed2ad9850b7831", 4611686018427387904L, new Class[]{Context.class, String.class, Boolean.TYPE}, Retrofit.class)) {
      created = (Retrofit) PatchProxy.accessDispatch(new Object[]{context, "https://ship-api.example", new Byte((byte) 1)}, this, changeQuickRedirect, false, "63193bef7b93f3f6b6ed2ad9850b7831", new Class[]{Context.class, String.class, Boolean.TYPE}, Retrofit.class);
    } else {
      // Only this branch builds the client from configuration. When the hook above dispatches, its
      // returned Retrofit is used and none of the settings below apply.
      RawCall.Factory factory = ShipNetwork.createCallFactory(context, true);
      created = new Retrofit.Builder()
              .baseUrl("https://ship-api.example")
              .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(rx.schedulers.Schedulers.io()))
              .addConverterFactory(ConverterFactories.getConverterFactory())
              .addInterceptor(IcebergTagInterceptor.getInstance())
              .callFactory(factory)
              .build();
    }
    // Every query method below depends on this field, so it is assigned after both branches.
    this.retrofit = created;
  }

  @Override
  public final Observable<ShipFrontInfoResult> queryShipHome(@Query("cityId") String str, @Query("fromCityName") String str2, @Query("toCityName") String str3) {
    if (PatchProxy.isSupport(new Object[]{str, str2, str3}, this, changeQuickRedirect, false, "8dd1f66afbc4f145f6c078857fdc4e0e", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Observable.class)) {
      return (Observable) PatchProxy.accessDispatch(new Object[]{str, str2, str3}, this, changeQuickRedirect, false, "8dd1f66afbc4f145f6c078857fdc4e0e", new Class[]{String.class, String.class, String.class}, Observable.class);
    }
    // retrofit.create runs on every query and produces a new proxy each time. Retrofit builds the
    // request from the annotations declared on ShipFrontPageService itself, not from the @Query
    // annotations on this override.
    return (retrofit.create(ShipApiService.ShipFrontPageService.class)).queryShipHome(str, str2, str3);
  }

  @Override
  public final Observable<ShipFrontCalendarResult> queryShipCalendar(@Query("fromCityName") String str, @Query("toCityName") String str2) {
    if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "c8ce4a359f4348a4c2cf5f29811bc200", 4611686018427387904L, new Class[]{String.class, String.class}, Observable.class)) {
      return (Observable) PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "c8ce4a359f4348a4c2cf5f29811bc200", new Class[]{String.class, String.class}, Observable.class);
    }
    // Forwards the same way as queryShipHome, with the departure and arrival city names as the
    // only parameters.
    return (retrofit.create(ShipApiService.ShipFrontPageService.class)).queryShipCalendar(str, str2);
  }
}
