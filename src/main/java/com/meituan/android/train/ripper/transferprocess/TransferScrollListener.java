/*
 * Turns list scroll events into movement and direction callbacks. onScrollStateChanged starts a
 * scroll session and stamps its start time when the user touches or flings the list, and ends it
 * when the list goes idle. onScroll compares the first visible position with the previous one,
 * reports any change, and reports the direction once the session has lasted over 100 ms. Both
 * methods share the three public fields, so the order in which the list calls them decides what is
 * reported.
 */
package com.meituan.android.train.ripper.transferprocess;

import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TransferScrollListener
  implements AbsListView.OnScrollListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  private TransferScrollListener.ScrollCallback callback;
  /**
   * Starts at 0 and is overwritten on every onScroll.
   */
  public int lastFirstItem;
  /**
   * Set when a session starts and reset to 0 once a direction is reported, so later moves in the
   * same session report at once.
   */
  public long lastScrollTime;
  public boolean scrolling;
  
  public TransferScrollListener(TransferScrollListener.ScrollCallback paramScrollCallback)
  {
    if (PatchProxy.isSupport(new Object[] { paramScrollCallback }, this, changeQuickRedirect, false, "deb2be4964c8317e7ba3416941d0ea8c", 6917529027641081856L, new Class[] { TransferScrollListener.ScrollCallback.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { paramScrollCallback }, this, changeQuickRedirect, false, "deb2be4964c8317e7ba3416941d0ea8c", new Class[] { TransferScrollListener.ScrollCallback.class }, Void.TYPE);
    }
    else
    {
      this.scrolling = false;
      this.callback = paramScrollCallback;
    }
  }
  
  @Override
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    if (PatchProxy.isSupport(new Object[] { paramAbsListView, new Integer(paramInt1), new Integer(paramInt2), new Integer(paramInt3) }, this, changeQuickRedirect, false, "9796ff2f8d26e0371afaa2a674297606", 4611686018427387904L, new Class[] { AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { paramAbsListView, new Integer(paramInt1), new Integer(paramInt2), new Integer(paramInt3) }, this, changeQuickRedirect, false, "9796ff2f8d26e0371afaa2a674297606", new Class[] { AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE);
    }
    else
    {
      // paramInt1 is the first visible position; an unchanged position reports nothing here.
      if (paramInt1 > this.lastFirstItem)
      {
        // Fires on every position change, inside or outside a session.
        this.callback.onScrollMoved();
        long l = System.currentTimeMillis();
        // Example: a session starts at t = 1000; a forward move at 1050 is only 50 ms in and
        // reports just onScrollMoved, one at 1150 is 150 ms in and also reports onScrollForward,
        // and after the reset to 0 a move at 1200 reports forward again.
        if ((this.scrolling) && (l - this.lastScrollTime > 100L))
        {
          this.callback.onScrollForward();
          this.lastScrollTime = 0L;
        }
      }
      else if (paramInt1 < this.lastFirstItem)
      {
        this.callback.onScrollMoved();
        long l = System.currentTimeMillis();
        if ((this.scrolling) && (l - this.lastScrollTime > 100L))
        {
          this.callback.onScrollBackward();
          this.lastScrollTime = 0L;
        }
      }
      this.lastFirstItem = paramInt1;
      // At the top, onScrollBackward fires on every onScroll call, even without movement and
      // outside a session.
      if (paramInt1 == 0) {
        this.callback.onScrollBackward();
      }
    }
  }
  
  @Override
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    if (PatchProxy.isSupport(new Object[] { paramAbsListView, new Integer(paramInt) }, this, changeQuickRedirect, false, "f1e46a9c561a4c3b6e0a2e452202af98", 4611686018427387904L, new Class[] { AbsListView.class, Integer.TYPE }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { paramAbsListView, new Integer(paramInt) }, this, changeQuickRedirect, false, "f1e46a9c561a4c3b6e0a2e452202af98", new Class[] { AbsListView.class, Integer.TYPE }, Void.TYPE);
    }
    else if (paramInt == 0)
    {
      // State 0 is SCROLL_STATE_IDLE: the session ends, so direction callbacks stop until the next
      // touch or fling.
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5dd225c0c4c703655d89258b7979dd51", 4611686018427387904L, new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5dd225c0c4c703655d89258b7979dd51", new Class[0], Void.TYPE);
      } else if (this.scrolling) {
        this.scrolling = false;
        this.lastScrollTime = 0L;
      }
    }
    else if ((paramInt == 2) || (paramInt == 1))
    {
      // States 1 and 2 are touch scrolling and flinging.
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e496b447f0afe1744d8c2d13069f3169", 4611686018427387904L, new Class[0], Void.TYPE))
      {
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e496b447f0afe1744d8c2d13069f3169", new Class[0], Void.TYPE);
      }
      else
      {
        // onScrollStateActive fires on each such change, including a touch turning into a fling,
        // while the start time is only stamped when a session begins.
        this.callback.onScrollStateActive();
        if (!this.scrolling)
        {
          this.scrolling = true;
          this.lastScrollTime = System.currentTimeMillis();
        }
      }
    }
  }
  
  // Notified about the scroll direction and state of the list
  public interface ScrollCallback
  {
    /**
     * Called when the first visible position grows after the first 100 ms of a session.
     */
    void onScrollForward();
    
    /**
     * Called when the first visible position shrinks after the first 100 ms of a session, or
     * whenever it is 0.
     */
    void onScrollBackward();
    
    void onScrollMoved();
    
    void onScrollStateActive();
  }
}
