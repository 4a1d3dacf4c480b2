/*
 * Holds the parameters of a GET to /trade/advert. request sends them as a query map through the
 * Service interface, which the given Retrofit client implements, and returns an observable of the
 * advert list wrapped in NHResult.
 */
package com.meituan.android.train.nethawk.request;

import com.meituan.android.train.nethawk.bean.AdvertVO;
import com.meituan.android.train.nethawk.bean.NHResult;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The advert query of a page: the adverts of one placement for the user, city, place and page
 * that asks.
 */
public class AdvertUsingGET {
    public int advertLocalId;
    public int fromPage;
    public String utmTerm;
    public String versionName;
    public int ci;
    public String uuid;
    public String userId;
    public String trainSource;
    public double latitude;
    public double longitude;

    public interface Service {
        @GET("/trade/advert")
        Observable<NHResult<List<AdvertVO>>> execute(@QueryMap Map<String, String> query);
    }

    /** Sends the query through the given client. */
    public Observable<NHResult<List<AdvertVO>>> request(Retrofit retrofit) {
        // Every field goes into the map as text, the numeric ones through String.valueOf, so unset
        // ints are sent as "0" and unset doubles as "0.0".
        Map<String, String> query = new HashMap<>();
        query.put("advertLocalId", String.valueOf(advertLocalId));
        query.put("fromPage", String.valueOf(fromPage));
        query.put("utmTerm", utmTerm);
        query.put("versionName", versionName);
        query.put("ci", String.valueOf(ci));
        query.put("uuid", uuid);
        query.put("userId", userId);
        query.put("trainSource", trainSource);
        query.put("latitude", String.valueOf(latitude));
        query.put("longitude", String.valueOf(longitude));
        // A new Service implementation is created on each call from the client passed in.
        return retrofit.create(Service.class).execute(query);
    }
}
