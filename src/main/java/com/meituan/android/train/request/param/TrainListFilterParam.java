/*
 * Plain holder of public fields with no logic, carrying a train list's filter context. It holds
 * the calendar info, the depart and arrive cities and date string, the chosen transfer trip with
 * its index and display bean, the transfer flag, the list type, the 12306 switch and a remark.
 */
package com.meituan.android.train.request.param;

import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;

public class TrainListFilterParam {
  public TrainFrontDataBean.CalendarInfosBean calendarInfo;

  public TrainCity departCity;

  public TrainCity arriveCity;

  public String departDate;

  public TrainListResult.TransferTrip transferTrip;

  public int transferIndex;

  public TransferTripShowBean transferTripShow;

  public boolean transfer;

  public TrainNumberListType listType;

  public TrainSwitch12306 switch12306;

  public String remark;
}
