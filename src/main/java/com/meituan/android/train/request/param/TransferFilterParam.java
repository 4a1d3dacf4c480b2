/*
 * Public-field holder for filtering a transfer trip, with no logic. Beside the cities, date, trip,
 * list type, transfer flag and 12306 switch, it holds a list of trip display beans, an index into
 * that trip and the transfer station name.
 */
package com.meituan.android.train.request.param;

import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;

import java.util.List;

public class TransferFilterParam {
  public TrainCity departCity;
  public TrainCity arriveCity;
  public String departDate;
  public TrainListResult.TransferTrip transferTrip;
  public TrainNumberListType listType;
  public boolean transfer;
  public TrainSwitch12306 switch12306;

  public List<TransferTripShowBean> transferTripShows;
  public int transferIndex;
  public String transferStation;
}
