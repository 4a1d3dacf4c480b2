/*
 * Provides one process-wide client for the coach front-page API. getInstance builds a
 * CoachRetrofit once under double-checked locking. The constructor sets up Retrofit on the call
 * factory from CoachHttp, with an RxJava adapter bound to the io scheduler. homePage satisfies the
 * service interface by forwarding to a Retrofit-generated implementation of that same interface.
 */
package com.meituan.android.train.coach;

import android.content.Context;

import com.meituan.android.train.coach.request.CoachApiService;
import com.meituan.android.train.coach.request.bean.CoachFrontInfoResult;
import com.meituan.android.train.retrofit.ConverterFactories;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import rx.Observable;

public final class CoachRetrofit implements CoachApiService.CoachFrontPageService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile makes a thread that skips the lock see a fully constructed instance.
     */
    private static volatile CoachRetrofit instance;
    private Retrofit retrofit;

    public static CoachRetrofit getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "fc6f2e80755b9660730e177aff494944", 4611686018427387904L, new Class[]{Context.class}, CoachRetrofit.class)) {
            return (CoachRetrofit) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "fc6f2e80755b9660730e177aff494944", new Class[]{Context.class}, CoachRetrofit.class);
        }
        if (instance == null) {
            synchronized (CoachRetrofit.class) {
                if (instance == null) {
                    instance = new CoachRetrofit(context);
                }
            }
        }
        return instance;
    }

    public CoachRetrofit(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d35fe48656ec726621db296c3b45300e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d35fe48656ec726621db296c3b45300e", new Class[]{Context.class}, Void.TYPE);
        } else {
            Retrofit retrofit;
            // A separate patch check for the Retrofit-building step, with the base URL and the
            // flag passed as its arguments.
            if (PatchProxy.isSupport(new Object[]{context, "https://coach-train.example", new Byte((byte) 1)}, this, changeQuickRedirect, false, "42704470a16ed0e21975eeed4a2b4363", 4611686018427387904L, new Class[]{Context.class, String.class, Boolean.TYPE}, Retrofit.class)) {
                retrofit = (Retrofit) PatchProxy.accessDispatch(new Object[]{context, "https://coach-train.example", new Byte((byte) 1)}, this, changeQuickRedirect, false, "42704470a16ed0e21975eeed4a2b4363", new Class[]{Context.class, String.class, Boolean.TYPE}, Retrofit.class);
            } else {
                // Asks for the shared factory, but CoachHttp returns whichever factory its first
                // caller created, whatever flag was passed then.
                RawCall.Factory factory = CoachHttp.createCallFactory(context, true);
                retrofit = new Retrofit.Builder().baseUrl("https://coach-train.example")
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(rx.schedulers.Schedulers.io()))
                        .addConverterFactory(ConverterFactories.getConverterFactory())
                        .addInterceptor(com.meituan.android.iceberg.tag.net.IcebergTagInterceptor.getInstance())
                        .callFactory(factory).build();
            }
            this.retrofit = retrofit;
        }
    }

    @Override
    public final Observable<CoachFrontInfoResult> homePage(@Query("positionCity") String positionCity) {
        if (PatchProxy.isSupport(new Object[]{positionCity}, this, changeQuickRedirect, false, "a5d36cea8e1b1aecfc2506bd33d7c5c8", 4611686018427387904L, new Class[]{String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{positionCity}, this, changeQuickRedirect, false, "a5d36cea8e1b1aecfc2506bd33d7c5c8", new Class[]{String.class}, Observable.class);
        }
        // A new service proxy is created on each call instead of being cached.
        return this.retrofit.create(CoachApiService.CoachFrontPageService.class).homePage(positionCity);
    }
}
