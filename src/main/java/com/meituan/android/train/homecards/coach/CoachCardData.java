/*
 * Holds the coach card's state on top of HomeCardInfo: a search key, saved search records, the
 * chosen depart and arrive cities and a redirect URL bean, and turns saved records into tip items.
 */
package com.meituan.android.train.homecards.coach;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.coach.request.bean.CoachCity;
import com.meituan.android.train.coach.request.bean.CoachFrontInfoResult;
import com.meituan.android.train.coach.request.bean.CoachSearchRecordBean;
import com.meituan.android.train.homecards.HomeCardInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class CoachCardData extends HomeCardInfo {
  public static ChangeQuickRedirect changeQuickRedirect;
  public String searchKey;
  public List<CoachSearchRecordBean> searchRecords;
  public CoachCity departCity;
  public CoachCity arriveCity;
  public CoachFrontInfoResult.RedirectUrlBean redirectUrl;

  public CoachCardData() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a80b05ef644b8ea063a6385f26236a3d", 6917529027641081856L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a80b05ef644b8ea063a6385f26236a3d", new Class[0], Void.TYPE);
    }
  }

  /**
   * Maps each saved search to a TipItem of depart city name then arrive city name, in list order.
   * A null or empty list gives null, not an empty list, so callers must check for null; a record
   * whose departCity or arriveCity is null throws NullPointerException.
   */
  public static List<HomeCardInfo.TipItem> toHistoryItems(List<CoachSearchRecordBean> list) {
    // When PatchProxy reports a replacement, its result is returned and the mapping below is
    // skipped.
    if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "e42b9c44e61e89ce6f57bf20aca4d8d1", 4611686018427387904L, new Class[]{List.class}, List.class)) {
      return (List) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "e42b9c44e61e89ce6f57bf20aca4d8d1", new Class[]{List.class}, List.class);
    } else if (CollectionUtils2.isEmpty(list)) {
      return null;
    } else {
      ArrayList arrayList = new ArrayList();
      for (CoachSearchRecordBean next : list) {
        arrayList.add(new HomeCardInfo.TipItem(next.departCity.getCityName(), next.arriveCity.getCityName()));
      }
      return arrayList;
    }
  }
}
