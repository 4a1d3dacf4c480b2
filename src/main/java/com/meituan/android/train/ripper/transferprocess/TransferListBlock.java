/*
 * Builds the body of the transfer trip list: a pull-to-refresh list whose header row carries a tip
 * link and whose rows come from a TransferListAdapter over the block's model. onCreateView has to
 * run first, since updateData, finishRefresh and setClearOnUpdate do nothing while the adapter or
 * refresh view is still null. A pull from the top is reported to the presenter when it implements
 * OnRefreshListener2; new data is then shown through updateData and the spinner stopped with
 * finishRefresh. Tapping the header tip opens a URL read from configuration.
 */
package com.meituan.android.train.ripper.transferprocess;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TransferListBlock
  extends AbstractView<TransferProcessModel>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Null until onCreateView.
   */
  TransferListAdapter adapter;
  private View bodyView;
  /**
   * The ListView inside refreshListView, found by android.R.id.list.
   */
  ListView listView;
  private PullToRefreshListView refreshListView;
  
  public TransferListBlock(Context paramContext)
  {
    super(paramContext);
    if (PatchProxy.isSupport(new Object[] { paramContext }, this, changeQuickRedirect, false, "bb2457d45b8d8406c039900cc9d63412", 6917529027641081856L, new Class[] { Context.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { paramContext }, this, changeQuickRedirect, false, "bb2457d45b8d8406c039900cc9d63412", new Class[] { Context.class }, Void.TYPE);
    }
  }
  
  @Override
  public View onCreateView(Bundle paramBundle, ViewGroup paramViewGroup)
  {
    if (PatchProxy.isSupport(new Object[] { paramBundle, paramViewGroup }, this, changeQuickRedirect, false, "07e0769e0c2bd60bb04fcd9359163ec7", 4611686018427387904L, new Class[] { Bundle.class, ViewGroup.class }, View.class)) {
      return (View)PatchProxy.accessDispatch(new Object[] { paramBundle, paramViewGroup }, this, changeQuickRedirect, false, "07e0769e0c2bd60bb04fcd9359163ec7", new Class[] { Bundle.class, ViewGroup.class }, View.class);
    }
    LayoutInflater localLayoutInflater = LayoutInflater.from(paramViewGroup.getContext());
    this.bodyView = localLayoutInflater.inflate(R.layout.trip_train_layout_transfer_list_body, paramViewGroup, false);
    this.refreshListView = ((PullToRefreshListView)this.bodyView.findViewById(R.id.trip_train_transfer_ptr_body));
    // Only a pull down from the top triggers a refresh; there is no pull from the bottom.
    this.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    // When the presenter is not a refresh listener, no listener is set on the view.
    if ((this.presenter instanceof PullToRefreshBase.OnRefreshListener2)) {
      this.refreshListView.setOnRefreshListener((PullToRefreshBase.OnRefreshListener2)this.presenter);
    }
    this.listView = ((ListView)this.refreshListView.findViewById(android.R.id.list));
    // The adapter keeps the model reference it receives here, so later changes to that model's
    // trips list reach it.
    this.adapter = new TransferListAdapter(getModel());
    // Header row whose tip opens the transfer strategy page
    View localView = localLayoutInflater.inflate(R.layout.trip_train_layout_transfer_item_text_tips, null);
    if (PatchProxy.isSupport(new Object[] { localView }, this, changeQuickRedirect, false, "1c7ef311066746ac4634f8adb0b2761c", 4611686018427387904L, new Class[] { View.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { localView }, this, changeQuickRedirect, false, "1c7ef311066746ac4634f8adb0b2761c", new Class[] { View.class }, Void.TYPE);
    } else if (localView != null) {
      localView.findViewById(R.id.tv_transfer_click_tips).setOnClickListener(new TransferStrategyTipsClickListener(this));
    }
    // Added before setAdapter, as older Android releases require; the header takes list position
    // 0, so ListView positions run one ahead of the adapter positions given to getView.
    this.listView.addHeaderView(localView);
    this.listView.setAdapter(this.adapter);
    this.listView.setScrollbarFadingEnabled(false);
    this.listView.setVerticalScrollBarEnabled(false);
    // A transparent divider 6 dp high leaves a 6 dp gap between rows, and the padding adds 6 dp on
    // the left and right.
    this.listView.setDivider(new ColorDrawable(this.context.getResources().getColor(android.R.color.transparent)));
    this.listView.setDividerHeight(ScreenUtils.dp2px(paramViewGroup.getContext(), 6.0F));
    this.listView.setPadding(ScreenUtils.dp2px(paramViewGroup.getContext(), 6.0F), 0, ScreenUtils.dp2px(paramViewGroup.getContext(), 6.0F), 0);
    return this.bodyView;
  }
  
  /** Shows the model's trips again. */
  public void updateData()
  {
    // After onCreateView, notifyDataSetChanged makes the list call getCount and getView again,
    // which read the trips afresh.
    if (this.adapter != null) {
      this.adapter.notifyDataSetChanged();
    }
  }
  
  /**
   * Stops the pull-to-refresh indicator; does nothing before onCreateView.
   */
  public void finishRefresh()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66a64b000614942a39f4be2689caeeae", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66a64b000614942a39f4be2689caeeae", new Class[0], Void.TYPE);
    } else if (this.refreshListView != null) {
      this.refreshListView.onRefreshComplete();
    }
  }
  
  /**
   * Passing true turns row animation on and empties the adapter's record of animated rows, so a
   * new batch starts fresh; passing false turns animation off and keeps the record.
   */
  public void setClearOnUpdate(boolean paramBoolean)
  {
    // The boolean is passed to PatchProxy boxed as a Byte of 1 or 0.
    if (PatchProxy.isSupport(new Object[] { new Byte(paramBoolean ? (byte)1 : 0) }, this, changeQuickRedirect, false, "78a7e8bc54f67f5edd5d7763131e4174", 4611686018427387904L, new Class[] { Boolean.TYPE }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { new Byte(paramBoolean ? (byte)1 : 0) }, this, changeQuickRedirect, false, "78a7e8bc54f67f5edd5d7763131e4174", new Class[] { Boolean.TYPE }, Void.TYPE);
    }
    else if (this.adapter != null)
    {
      TransferListAdapter localTransferListAdapter = this.adapter;
      // The adapter's own redirect check for this setter is made here, with the adapter as target.
      if (PatchProxy.isSupport(new Object[] { new Byte(paramBoolean ? (byte)1 : 0) }, localTransferListAdapter, TransferListAdapter.changeQuickRedirect, false, "4eac1dfa12c98baf896f98c9b6215609", 4611686018427387904L, new Class[] { Boolean.TYPE }, Void.TYPE))
      {
        PatchProxy.accessDispatch(new Object[] { new Byte(paramBoolean ? (byte)1 : 0) }, localTransferListAdapter, TransferListAdapter.changeQuickRedirect, false, "4eac1dfa12c98baf896f98c9b6215609", new Class[] { Boolean.TYPE }, Void.TYPE);
      }
      else
      {
        localTransferListAdapter.animateEnabled = paramBoolean;
        if (paramBoolean)
        {
          localTransferListAdapter.itemViews.clear();
        }
      }
    }
  }

  /**
   * Held by the header tip view; uses its owner block only for the block's context.
   */
  public static final class TransferStrategyTipsClickListener
    implements View.OnClickListener
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TransferListBlock owner;

    public TransferStrategyTipsClickListener(TransferListBlock paramTransferListBlock)
    {
      this.owner = paramTransferListBlock;
    }

    @Override
    public void onClick(View paramView)
    {
      if (PatchProxy.isSupport(new Object[] { paramView }, this, changeQuickRedirect, false, "7e69f4513dca60846cbbd43749bfdd1a", 4611686018427387906L, new Class[] { View.class }, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[] { paramView }, this, changeQuickRedirect, false, "7e69f4513dca60846cbbd43749bfdd1a", new Class[] { View.class }, Void.TYPE);
      }
      else
      {
        // TextUtils.isEmpty covers both a null and an empty URL, and in either case the tap does
        // nothing.
        String str = ConfigurationSystem.getInstance().getUrl("transferStrategyUrl");
        if (!TextUtils.isEmpty(str))
        {
          // The click is tracked only when the context is an Activity, but the page is started
          // either way.
          if ((this.owner.context instanceof Activity)) {
            TrackingUtils.trackClick((Activity)this.owner.context, "b_ulatxr6q", "c_8lxn1tjk", null);
          }
          this.owner.context.startActivity(TrainIntents.intentFromLink(str));
        }
      }
    }
  }
}
