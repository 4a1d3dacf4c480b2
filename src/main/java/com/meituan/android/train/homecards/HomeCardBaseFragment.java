/*
 * Abstract base for a home card fragment that reports its height in pixels. The default height is
 * the subclass's dp value converted with ScreenUtils.dp2px and cached. The card height falls back
 * to that default until heightPx holds a nonzero value. Both lookups need an attached context;
 * without one they return the cached field, which may still be 0.
 */
package com.meituan.android.train.homecards;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.business.homepage.CardHeightChangedListener;
import com.meituan.android.train.base.ripper.RxRipperBaseDetailContentFragment;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class HomeCardBaseFragment extends RxRipperBaseDetailContentFragment implements com.meituan.android.trafficayers.business.homepage.TrafficHomeCard {
    public static ChangeQuickRedirect patchRedirect4;
    /**
     * Kept for subclasses; in this class it is only assigned.
     */
    protected CardHeightChangedListener cardHeightChangedListener;
    protected int defaultHeightPx;
    protected int heightPx;

    public HomeCardBaseFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect4, false, "01f023eedea06aaa2111f17da6a18900", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect4, false, "01f023eedea06aaa2111f17da6a18900", new Class[0], Void.TYPE);
        }
    }

    /** The card height before one is measured, in dp. */
    public abstract int getDefaultCardHeightDip();

    @Keep
    public void setCardHeightChangedListener(CardHeightChangedListener listener) {
        this.cardHeightChangedListener = listener;
    }

    @Keep
    public int getDefaultHeightPx() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect4, false, "f6545c6672535dee80b93675b6a4ab65", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect4, false, "f6545c6672535dee80b93675b6a4ab65", new Class[0], Integer.TYPE)).intValue();
        }
        // Converted lazily because conversion needs a context; a non-positive cached value is
        // recomputed on each call until a context is available.
        if (this.defaultHeightPx <= 0 && getContext() != null) {
            this.defaultHeightPx = ScreenUtils.dp2px(getContext(), getDefaultCardHeightDip());
        }
        return this.defaultHeightPx;
    }

    public final int getCardHeightPx() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect4, false, "19b361e0eb8513b0d1a38e0a06f016f8", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect4, false, "19b361e0eb8513b0d1a38e0a06f016f8", new Class[0], Integer.TYPE)).intValue();
        }
        // Only exactly 0 counts as unset here, unlike the <= 0 test for the default, so a negative
        // heightPx is returned as it is.
        if (this.heightPx == 0 && getContext() != null) {
            this.heightPx = getDefaultHeightPx();
        }
        return this.heightPx;
    }
}
