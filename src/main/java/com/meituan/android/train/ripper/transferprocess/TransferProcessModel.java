/*
 * Holds the trips that TransferListAdapter counts and binds; null or empty means no rows.
 */
package com.meituan.android.train.ripper.transferprocess;

import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.request.bean.TransferTripShowBean;

import java.util.List;

public class TransferProcessModel
  extends ViewModel
{
  public List<TransferTripShowBean> trips;
}
