/*
 * Holds one station suggestion from a search: name, city, code, display text, city flag, short and
 * full pinyin, and a highlight span. getTitle shows the display text. highLightRange turns the
 * highlight's start and length into a start/end pair. convertToCity copies the station fields into
 * a new TrainStation so that a chosen suggestion can be used as city data. The display field has
 * no SerializedName, so Gson binds it to a JSON key of the same name.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.result.ISearchResultItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * 车站提示信息
 */
@Keep
public class TrainStationSuggest implements ISearchResultItem, Serializable {
  /**
   * Patch hook; a redirect found by PatchProxy for a method replaces that method's body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @SerializedName("station_name")
  private String stationName;//	String 车站名称
  @SerializedName("city_name")
  private String cityName;//	String 车站所属城市
  @SerializedName("station_telecode")
  private String stationCode;//	String 车站编码
  /**
   * Bound by field name, so the JSON key must be exactly display.
   */
  private String display;//	String 城市展示
  @SerializedName("iscity")
  private boolean isCity;//	boolean 是否为城市
  @SerializedName("station_jianpin")
  private String stationJianPi;//String 车站简拼
  @SerializedName("station_pinyin")
  private String stationPinyin;//	String 车站全拼
  /**
   * Null when the response carries no highlight key; highLightRange then returns null.
   */
  @SerializedName("highlight")
  private HightLight hightLight;// 高亮展示

  public TrainStationSuggest() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb56a2c79523cbac3b0ba228445ea405", 6917529027641081856L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb56a2c79523cbac3b0ba228445ea405", new Class[0], void.class);
    }
  }

  public String getStationName() {
    return stationName;
  }

  public void setStationName(String stationName) {
    this.stationName = stationName;
  }

  public String getCityName() {
    return cityName;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  public String getStationCode() {
    return stationCode;
  }

  public void setStationCode(String stationCode) {
    this.stationCode = stationCode;
  }

  public String getDisplay() {
    return display;
  }

  public void setDisplay(String display) {
    this.display = display;
  }

  public boolean isCity() {
    return isCity;
  }

  public void setCity(boolean city) {
    isCity = city;
  }

  public String getStationJianPi() {
    return stationJianPi;
  }

  public void setStationJianPi(String stationJianPi) {
    this.stationJianPi = stationJianPi;
  }

  public String getStationPinyin() {
    return stationPinyin;
  }

  public void setStationPinyin(String stationPinyin) {
    this.stationPinyin = stationPinyin;
  }

  public HightLight getHightLight() {
    return hightLight;
  }

  public void setHightLight(HightLight hightLight) {
    this.hightLight = hightLight;
  }

  /**
   * Uses display rather than stationName, so the shown text can differ from the bare station name.
   */
  public String getTitle() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb17e35e4a72fa9850080ce1f837f3e4", 4611686018427387904L, new Class[0], String.class)) {
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb17e35e4a72fa9850080ce1f837f3e4", new Class[0], String.class);
    }
    return getDisplay();
  }

  public List<String> getGrayInfo() {
    return null;
  }

  public CharSequence getExtraText() {
    return null;
  }

  /**
   * The range comes only from the server's highlight as {start, start + length}. For start 2 and
   * length 3 it returns {2, 5}; the end is start plus the count.
   */
  public int[] highLightRange(String text, String key) {
    if (PatchProxy.isSupport(new Object[]{text, key}, this, changeQuickRedirect, false, "b94ef963b81610bda8fe0486fd219c58", 4611686018427387904L, new Class[]{String.class, String.class}, int[].class)) {
      return (int[])PatchProxy.accessDispatch(new Object[]{text, key}, this, changeQuickRedirect, false, "b94ef963b81610bda8fe0486fd219c58", new Class[]{String.class, String.class}, int[].class);
    }
    return hightLight != null ? new int[]{hightLight.start, hightLight.start + hightLight.length} : null;
  }

  /**
   * Builds a fresh TrainStation from the station fields. display and the highlight are not carried
   * over, and cityId stays 0 and isHot stays false because a suggestion holds neither.
   */
  public ICityData convertToCity() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "212372292f69d7d463166f2106af56de", 4611686018427387904L, new Class[0], ICityData.class)) {
      return (ICityData)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "212372292f69d7d463166f2106af56de", new Class[0], ICityData.class);
    }
    TrainStation station = new TrainStation();
    station.setCityName(getCityName());
    station.setIsCity(isCity);
    station.setStationCode(getStationCode());
    station.setStationName(getStationName());
    station.setStationJianPin(getStationJianPi());
    station.setStationPinyin(getStationPinyin());
    return station;
  }


  /**
   * Start offset and character count of the highlighted run; both stay 0 if absent from the JSON.
   */
  @Keep
  public static class HightLight implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int start;
    private int length;

    public HightLight() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e1d33bd5603fe03bbc08b5ae5c127cb", 6917529027641081856L, new Class[0], void.class)) {
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e1d33bd5603fe03bbc08b5ae5c127cb", new Class[0], void.class);
      }
    }

    public int getStart() {
      return start;
    }

    public void setStart(int start) {
      this.start = start;
    }

    public int getLength() {
      return length;
    }

    public void setLength(int length) {
      this.length = length;
    }
  }
}
