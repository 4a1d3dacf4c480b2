/*
 * Joins a RipperPresenter to a RipperModel by handing both to PresenterBlock, adding no behaviour
 * of its own.
 */
package com.meituan.android.train.ripper.transferprocess;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class TransferProcessBlock
  extends PresenterBlock
{
  public TransferProcessBlock(RipperPresenter paramRipperPresenter, RipperModel paramRipperModel)
  {
    super(paramRipperPresenter, paramRipperModel);
  }
}
