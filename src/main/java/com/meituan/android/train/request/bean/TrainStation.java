/*
 * Describes a train station or city entry: its code, name, city id and city name, short and full
 * pinyin, and hot and city flags, filled by Gson through the SerializedName keys. Its accessors
 * feed the city-picker interfaces it implements. getName and getTitle return the station name,
 * getPinYin returns the full pinyin, and getCode returns the station code, while the other
 * interface methods return null or false. convertToCity returns this same object, so changes made
 * through the result change this station.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.trafficayers.business.city.AbsCityData;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.result.IBaseSearchResultItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * 车站信息，包含城市和车站信息
 */
@Keep
public class TrainStation extends AbsCityData implements IBaseSearchResultItem, Serializable {
  /**
   * Patch hook; when PatchProxy finds a redirect for a method, that method's own body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Gson matches the snake_case keys in these annotations, so renaming the Java fields keeps the
   * JSON contract, but editing an annotation value breaks it.
   */
  @SerializedName("station_telecode")
  private String stationCode;//	String 车站编码
  @SerializedName("station_name")
  private String stationName;//	String 车站名称
  /**
   * Stays 0 when the key is absent from the JSON.
   */
  @SerializedName("meituan_city_id")
  private int cityId;//	int 所属城市 id
  @SerializedName("city_name")
  private String cityName;//	String 所属城市名称
  @SerializedName("station_jianpin")
  private String stationJianPin;//	String 车站简拼
  @SerializedName("station_pinyin")
  private String stationPinyin;//	String 车站全拼
  /**
   * Both flags default to false when their keys are missing.
   */
  @SerializedName("ishot")
  private boolean isHot;//	boolean	是否为热门
  @SerializedName("iscity")
  private boolean isCity;//	boolean	当前的车站是否为城市

  public TrainStation() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12fa7b43e0f0a2d9ba1b9539fd8a7675", 6917529027641081856L, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12fa7b43e0f0a2d9ba1b9539fd8a7675", new Class[0], void.class);
    }
  }

  /**
   * Only stationCode is set here; every other field keeps its default (null, 0 or false) until
   * setters or Gson fill it.
   */
  public TrainStation(String stationCode) {
    if (PatchProxy.isSupport(new Object[]{stationCode}, this, changeQuickRedirect, false, "8348ce7ad8721e3aac5be876193f9f0c", 6917529027641081856L, new Class[]{String.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{stationCode}, this, changeQuickRedirect, false, "8348ce7ad8721e3aac5be876193f9f0c", new Class[]{String.class}, void.class);
    } else {
      this.stationCode = stationCode;
    }
  }

  public String getStationCode() {
    return stationCode;
  }

  public void setStationCode(String stationCode) {
    this.stationCode = stationCode;
  }

  public String getStationName() {
    return stationName;
  }

  public void setStationName(String stationName) {
    this.stationName = stationName;
  }

  public int getCityId() {
    return cityId;
  }

  public void setCityId(int cityId) {
    this.cityId = cityId;
  }

  public String getCityName() {
    return cityName;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  public String getStationJianPin() {
    return stationJianPin;
  }

  public void setStationJianPin(String stationJianPin) {
    this.stationJianPin = stationJianPin;
  }

  public String getStationPinyin() {
    return stationPinyin;
  }

  public void setStationPinyin(String stationPinyin) {
    this.stationPinyin = stationPinyin;
  }

  public boolean getIsHot() {
    return isHot;
  }

  public void setIsHot(boolean hot) {
    this.isHot = hot;
  }

  public boolean getIsCity() {
    return isCity;
  }

  public void setIsCity(boolean city) {
    this.isCity = city;
  }

  /**
   * Backed by stationName, so a station built only from a code reports a null name.
   */
  @Override
  public String getName() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4aeff05b70315da5cee15f9eb356ef3", 4611686018427387904L, new Class[0], String.class)) {
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4aeff05b70315da5cee15f9eb356ef3", new Class[0], String.class);
    }
    return getStationName();
  }

  /**
   * A station has no secondary name, English name or image here, so these return null and callers
   * must cope with null.
   */
  public String getSecondName() {
    return null;
  }

  public String getPinYin() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f56931ae0e397c9479bc48e5ab39b08", 4611686018427387904L, new Class[0], String.class)) {
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f56931ae0e397c9479bc48e5ab39b08", new Class[0], String.class);
    }
    return getStationPinyin();
  }

  public String getEnglishName() {
    return null;
  }

  public String getCityImage() {
    return null;
  }

  @Override
  public String getCode() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2d33f5cb99244beeac77edc06d5ebe2", 4611686018427387904L, new Class[0], String.class)) {
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2d33f5cb99244beeac77edc06d5ebe2", new Class[0], String.class);
    }
    return getStationCode();
  }

  /**
   * Every station is reported as domestic.
   */
  public boolean isINTL() {
    return false;
  }

  public String getTagImgUrl() {
    return null;
  }

  /**
   * The URL is neither stored nor used; getTagImgUrl returns null whatever is passed.
   */
  public void setTagImgUrl(String url) {

  }

  /**
   * The same value as getName, taken from stationName.
   */
  public String getTitle() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ead94e3025b7eedb352035494d2832b6", 4611686018427387904L, new Class[0], String.class)) {
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ead94e3025b7eedb352035494d2832b6", new Class[0], String.class);
    }
    return getStationName();
  }

  public List<String> getGrayInfo() {
    return null;
  }

  /**
   * Returns this instance itself, not a copy.
   */
  public ICityData convertToCity() {
    return this;
  }
}
