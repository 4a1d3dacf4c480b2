package com.meituan.android.train.ripper.transferprocess;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TransferListBlock$1
  implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public final TransferListBlock this$0;
  
  public TransferListBlock$1(TransferListBlock paramTransferListBlock)
  {
    this.this$0 = paramTransferListBlock;
  }
  
  /**
   * Opens the configured transfer strategy link. With no URL configured, the tap does nothing, not
   * even tracking. The click is tracked only when the context is an Activity, but navigation
   * happens either way.
   */
  @Override
  public void onClick(View paramView)
  {
    if (PatchProxy.isSupport(new Object[] { paramView }, this, changeQuickRedirect, false, "7e69f4513dca60846cbbd43749bfdd1a", 4611686018427387906L, new Class[] { View.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { paramView }, this, changeQuickRedirect, false, "7e69f4513dca60846cbbd43749bfdd1a", new Class[] { View.class }, Void.TYPE);
    }
    else
    {
      String str = ConfigurationSystem.getInstance().getUrl("transferStrategyUrl");
      if (!TextUtils.isEmpty(str))
      {
        if ((this.this$0.context instanceof Activity)) {
          TrackingUtils.trackClick((Activity)this.this$0.context, "b_ulatxr6q", "c_8lxn1tjk", null);
        }
        this.this$0.context.startActivity(TrainIntents.intentFromLink(str));
      }
    }
  }
}
