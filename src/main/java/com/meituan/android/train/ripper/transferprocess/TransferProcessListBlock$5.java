package com.meituan.android.train.ripper.transferprocess;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

/**
 * Callback for the trip result; it only passes a load state and, when there are trips, the list
 * itself to the outer block.
 */
public final class TransferProcessListBlock$5
  implements Action1
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public final TransferProcessListBlock this$0;
  
  public TransferProcessListBlock$5(TransferProcessListBlock paramTransferProcessListBlock)
  {
    this.this$0 = paramTransferProcessListBlock;
  }
  
  /**
   * Anything that is not a List, null included, counts as no usable result. An empty list sets
   * state 2 without calling updateTrips.
   */
  public void call(Object paramObject)
  {
    if (PatchProxy.isSupport(new Object[] { paramObject }, this, changeQuickRedirect, false, "c0dcdf64ae10334be600da4b1ba24767", 4611686018427387904L, new Class[] { Object.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { paramObject }, this, changeQuickRedirect, false, "c0dcdf64ae10334be600da4b1ba24767", new Class[] { Object.class }, Void.TYPE);
    }
    else if ((paramObject != null) && ((paramObject instanceof List)))
    {
      // 1: trips found, 2: empty result, 3: no usable result
      if (((List)paramObject).size() > 0)
      {
        TransferProcessListBlock.setState(this.this$0, 1);
        TransferProcessListBlock.setTransferTrips(this.this$0, (List)paramObject);
      }
      else
      {
        TransferProcessListBlock.setState(this.this$0, 2);
      }
    }
    else
    {
      TransferProcessListBlock.setState(this.this$0, 3);
    }
  }
}
