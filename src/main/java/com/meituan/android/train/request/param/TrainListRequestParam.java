/*
 * Builds the Gson-serialized request for a train list between two station codes on a set of dates.
 * The static create method copies the caller's values and adds request context read from app-wide
 * providers: the current city id, device id, agent name, app version and utm fields. The fields
 * without @SerializedName go out under their Java names.
 */
package com.meituan.android.train.request.param;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.train.utils.AppInfo;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.hotel.android.compat.config.AppConfigManager;
import com.meituan.hotel.android.compat.geo.CityIdProvider;
import com.meituan.hotel.android.compat.geo.CityInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TrainListRequestParam {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("from_station_telecode")
  public String departStationCode;//起点站
  @SerializedName("to_station_telecode")
  public String arriveStationCode;//终点站
  @SerializedName("start_dates")
  public List<String> startDates;//出发日期
  public List<String> formattedDates;
  @SerializedName("pagefrom")
  public String pageFrom;

  public String locationId;

  public String extraInfo;
  public String deviceId;
  @SerializedName("train_source")
  public String trainSource;

  @SerializedName("version_name")
  public String versionName;
  @SerializedName("utm_medium")
  public String utmMedium;
  @SerializedName("utm_source")
  public String utmSource;
  @SerializedName("utm_utm_campaignsource")
  public String utmCampaignSource;

  /**
   * Callers should build through this method rather than the no-arg constructor, which leaves
   * every field null. startDates is stored as passed, while formattedDates is rebuilt from
   * Calendars. The other fields are read from providers at call time, so two calls can differ if
   * the city or utm values change in between.
   */
  public static TrainListRequestParam create(Context context, String departStationCode, String arriveStationCode, List<String> startDates, List<Calendar> formattedDates, String pageFrom) {
    // When PatchProxy.isSupport reports a redirect through changeQuickRedirect, the value from
    // accessDispatch is returned and none of the body below runs.
    if (PatchProxy.isSupport(new Object[]{context, departStationCode, arriveStationCode, startDates, formattedDates, pageFrom}, null, changeQuickRedirect, true, "1482e5d04ab877795e2cf1d55f89942e", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, List.class, List.class, String.class}, TrainListRequestParam.class)) {
      return (TrainListRequestParam) PatchProxy.accessDispatch(new Object[]{context, departStationCode, arriveStationCode, startDates, formattedDates, pageFrom}, null, changeQuickRedirect, true, "1482e5d04ab877795e2cf1d55f89942e", new Class[]{Context.class, String.class, String.class, List.class, List.class, String.class}, TrainListRequestParam.class);
    }
    TrainListRequestParam param = new TrainListRequestParam();
    param.departStationCode = departStationCode;
    param.arriveStationCode = arriveStationCode;
    param.startDates = startDates;

    // formattedDates is never null: a null or empty Calendar list yields an empty list. Otherwise
    // each Calendar becomes one DateUtils.formatDate string in the same order, so two Calendars
    // give a two-element list.
    List<String> temp = new ArrayList<>();
    if (!CollectionUtils2.isEmpty(formattedDates)) {
      for (Calendar c : formattedDates) {
        temp.add(DateUtils.formatDate(c));
      }
    }
    param.formattedDates = temp;
    param.pageFrom = pageFrom;

    // A missing city gives -1, and any id of 0 or below is sent as an empty string. For example, a
    // null provider result gives -1 and then "", while a city id of 10 gives "10".
    CityInfo cityProvider = CityIdProvider.getCity(context);
    long locationId = cityProvider == null ? -1 : cityProvider.getCityId();
    param.locationId = locationId > 0 ? String.valueOf(locationId) : "";

    // extraInfo is always sent as an empty string, never null.
    param.extraInfo = "";
    param.deviceId = AppConfigManager.getInstance().getDeviceId();
    param.trainSource = TrainAgentUtils.getAgentName();
    param.versionName = AppConfigManager.getInstance().getVersionName();
    param.utmMedium = AppInfo.getUtmMedium();
    param.utmSource = AppInfo.getUtmSource();
    param.utmCampaignSource = AppInfo.getUtmCampaign(context);

    return param;
  }

  /**
   * Runs the same PatchProxy redirect check as create. With no redirect it does nothing, leaving
   * all fields null.
   */
  public TrainListRequestParam() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1cf4d39ef4d345c7da1b3ec934203569", 6917529027641081856L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1cf4d39ef4d345c7da1b3ec934203569", new Class[0], Void.TYPE);
    }
  }
}
