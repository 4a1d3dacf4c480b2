/*
 * Supplies a ListView with one row per trip held in a TransferProcessModel, inflating each row
 * from a layout and binding the trip through a TransferTripViewHolder kept as the view's tag.
 * While animateEnabled is true, each row returned by getView slides in after a delay that grows
 * with its position, and the row is appended to itemViews. TransferListBlock creates the adapter
 * from its model and switches animation through setClearOnUpdate. Each method first asks
 * PatchProxy whether a redirect is registered and, if so, returns its result instead of running
 * the body.
 */
package com.meituan.android.train.ripper.transferprocess;

import android.animation.AnimatorSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.R;
import com.meituan.android.train.adapter.TrainNumberListAdapter;
import com.meituan.android.train.common.ViewAnimHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class TransferListAdapter
  extends BaseAdapter
{
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Starts true; when false, getView returns rows without animating or recording them.
   */
  boolean animateEnabled;
  /**
   * Gets one entry per animated getView call, so a recycled view can be added more than once; it
   * is emptied when setClearOnUpdate(true) is called on the block.
   */
  List<View> itemViews;
  /**
   * Read on every count and item lookup, so changes to its trips list show up after
   * notifyDataSetChanged; a null model gives an empty list.
   */
  private TransferProcessModel presenter;
  
  public TransferListAdapter(TransferProcessModel paramTransferProcessModel)
  {
    if (PatchProxy.isSupport(new Object[] { paramTransferProcessModel }, this, changeQuickRedirect, false, "985487baec0f84cdbd98cd0776d698fe", 6917529027641081856L, new Class[] { TransferProcessModel.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { paramTransferProcessModel }, this, changeQuickRedirect, false, "985487baec0f84cdbd98cd0776d698fe", new Class[] { TransferProcessModel.class }, Void.TYPE);
    }
    else
    {
      this.itemViews = new ArrayList();
      this.animateEnabled = true;
      this.presenter = paramTransferProcessModel;
    }
  }
  
  @Override
  public int getCount()
  {
    // Stays 0 when the model is null or trips is null or empty, so the list then shows only its
    // header row.
    int i = 0;
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7b0baf85347406b5385160bda6a9318", 4611686018427387904L, new Class[0], Integer.TYPE)) {
      i = ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7b0baf85347406b5385160bda6a9318", new Class[0], Integer.TYPE)).intValue();
    } else if ((this.presenter != null) && (!CollectionUtils2.isEmpty(this.presenter.trips))) {
      i = this.presenter.trips.size();
    }
    return i;
  }
  
  @Override
  public Object getItem(int paramInt)
  {
    if (PatchProxy.isSupport(new Object[] { new Integer(paramInt) }, this, changeQuickRedirect, false, "b8235f9e3cdfba450683b410af3871a8", 4611686018427387904L, new Class[] { Integer.TYPE }, Object.class)) {
      return PatchProxy.accessDispatch(new Object[] { new Integer(paramInt) }, this, changeQuickRedirect, false, "b8235f9e3cdfba450683b410af3871a8", new Class[] { Integer.TYPE }, Object.class);
    }
    // Returns null when there are no trips; otherwise the position goes straight to List.get.
    if ((this.presenter == null) || (CollectionUtils2.isEmpty(this.presenter.trips))) {
      return null;
    }
    return this.presenter.trips.get(paramInt);
  }
  
  @Override
  public long getItemId(int paramInt)
  {
    // Ids are just positions, so they are not stable across data changes.
    return paramInt;
  }
  
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    if (PatchProxy.isSupport(new Object[] { new Integer(paramInt), paramView, paramViewGroup }, this, changeQuickRedirect, false, "d814d40dadf1b507cc159426972016ec", 4611686018427387904L, new Class[] { Integer.TYPE, View.class, ViewGroup.class }, View.class)) {
      return (View)PatchProxy.accessDispatch(new Object[] { new Integer(paramInt), paramView, paramViewGroup }, this, changeQuickRedirect, false, "d814d40dadf1b507cc159426972016ec", new Class[] { Integer.TYPE, View.class, ViewGroup.class }, View.class);
    }
    if (paramView == null)
    {
      // attachToRoot is false because the ListView attaches the row itself.
      paramView = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.trip_train_layout_transfer_list_item, paramViewGroup, false);
      paramView.setTag(new TrainNumberListAdapter.TransferTripViewHolder(paramView));
    }
    // A convertView whose tag is not the holder is returned without binding; the bound item may be
    // null when the model has no trips.
    if ((paramView.getTag() instanceof TrainNumberListAdapter.TransferTripViewHolder)) {
      ((TrainNumberListAdapter.TransferTripViewHolder)paramView.getTag()).bind(paramViewGroup.getContext(), getItem(paramInt));
    }
    if (PatchProxy.isSupport(new Object[] { paramView, new Integer(paramInt) }, this, changeQuickRedirect, false, "0a7d40eeaef68d02be16c88a5a175055", 4611686018427387904L, new Class[] { View.class, Integer.TYPE }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { paramView, new Integer(paramInt) }, this, changeQuickRedirect, false, "0a7d40eeaef68d02be16c88a5a175055", new Class[] { View.class, Integer.TYPE }, Void.TYPE);
    }
    else if (this.animateEnabled)
    {
      // Items animate in one after another, delayed by their position
      AnimatorSet localAnimatorSet = ViewAnimHelper.createSlideInAnimator(paramView);
      // 190 * position is computed as an int and then divided by 1.8, so position 0 starts at once
      // and position 3 waits 570 / 1.8 = 316.67, truncated to 316 ms.
      localAnimatorSet.setStartDelay((long)(190 * paramInt / 1.8F));
      localAnimatorSet.start();
      this.itemViews.add(paramView);
    }
    return paramView;
  }
}
