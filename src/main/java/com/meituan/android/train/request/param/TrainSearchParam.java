/*
 * Builds the search parameters for a train query: the cities, the departure Calendar, seat-type
 * and train-code filters, the entry source and the device's coordinates. create fills every field
 * at once, with the location read from LocationProvider when it is called.
 */
package com.meituan.android.train.request.param;

import android.content.Context;

import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.hotel.android.compat.geo.GeoLocation;
import com.meituan.hotel.android.compat.geo.LocationProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;
import java.util.List;

public class TrainSearchParam {
  public static ChangeQuickRedirect changeQuickRedirect;

  public TrainCity departCity;  //出发城市
  public TrainCity arriveCity; //到达城市
  public Calendar departDate; //出发时间
  public List<String> seatTypes;//筛选车次类型
  public List<String> trainCodes;//筛选车次

  public String latitude;//纬度
  public String longitude;//经度
  public String source;  //入口类型

  /**
   * The purposeTypes argument is stored in trainCodes and seatTypes in seatTypes, so the argument
   * order differs from the field names. The city, date and list objects are stored by reference,
   * not copied.
   */
  public static TrainSearchParam create(Context appContext, TrainCity departCity, TrainCity arriveCity, Calendar departDate, List<String> purposeTypes, List<String> seatTypes, String importFromSource) {
    // If PatchProxy reports a redirect, its accessDispatch result replaces the method body.
    if (PatchProxy.isSupport(new Object[]{appContext, departCity, arriveCity, departDate, purposeTypes, seatTypes, importFromSource}, null, changeQuickRedirect, true, "563dea22bff50f0eb0359bb45c8c61b4", 4611686018427387904L, new Class[]{Context.class, TrainCity.class, TrainCity.class, Calendar.class, List.class, List.class, String.class}, TrainSearchParam.class)) {
      return (TrainSearchParam) PatchProxy.accessDispatch(new Object[]{appContext, departCity, arriveCity, departDate, purposeTypes, seatTypes, importFromSource}, null, changeQuickRedirect, true, "563dea22bff50f0eb0359bb45c8c61b4", new Class[]{Context.class, TrainCity.class, TrainCity.class, Calendar.class, List.class, List.class, String.class}, TrainSearchParam.class);
    }
    TrainSearchParam params = new TrainSearchParam();

    params.departCity = departCity;
    params.arriveCity = arriveCity;

    params.departDate = departDate;
    params.trainCodes = purposeTypes;
    params.seatTypes = seatTypes;
    params.source = importFromSource;

    // Without a location, latitude and longitude are both empty strings. Otherwise each is
    // Double.toString of the coordinate, so a latitude of 39.9 gives "39.9".
    GeoLocation location = LocationProvider.getLocation(appContext);
    params.latitude = location == null ? "" : Double.toString(location.getLatitude());
    params.longitude = location == null ? "" : Double.toString(location.getLongitude());
    return params;
  }

  /**
   * With no PatchProxy redirect this leaves every field null.
   */
  public TrainSearchParam() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09aa8990e0b65ee95be2a7edf16743d9", 6917529027641081856L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09aa8990e0b65ee95be2a7edf16743d9", new Class[0], Void.TYPE);
    }
  }
}
