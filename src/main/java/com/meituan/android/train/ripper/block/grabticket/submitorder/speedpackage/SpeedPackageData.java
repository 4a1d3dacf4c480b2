package com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage;

import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The type Speed package data.
 */
public class SpeedPackageData extends ViewModel {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The Tips.
     */
    public String tips;
    /**
     * The Price.
     */
    public double price;
    /**
     * The Primary count.
     */
    public int primaryCount;
    /**
     * The Secondary count.
     */
    public int secondaryCount;
    /**
     * The Tertiary count.
     */
    public int tertiaryCount;
    /**
     * The Title.
     */
    public String title;

    /**
     * The Can support buy.
     */
    public boolean canSupportBuy;
    /**
     * The 12306 account bound.
     */
    public boolean account12306Bound;
    /**
     * The Grab second.
     */
    public boolean grabSecond;
    /**
     * The Has passengers.
     */
    public boolean hasPassengers;

    /**
     * The Visible.
     */
    public boolean visible;


    /**
     * Instantiates a new Speed package data.
     */
    public SpeedPackageData() {
        if (PatchProxy.isSupport(new Object[]{}, this, patchRedirect, false,
                "f8af09aa41b0f2c7c2c460d835d00f9d",
                6917529027641081856L, new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false,
                    "f8af09aa41b0f2c7c2c460d835d00f9d", new Class[]{}, void.class);
            return;
        }
        // title and tips start as null. renderContent shows the default prompt until a count
        // becomes non-zero, and keeps the layout's tips text while tips is empty.
        this.price = 0;
        this.primaryCount = 0;
        this.secondaryCount = 0;
        this.tertiaryCount = 0;
        this.canSupportBuy = false;
        this.account12306Bound = false;
        this.grabSecond = false;
        // The block stays hidden until updateVisible finds all four conditions true.
        this.visible = false;
        this.hasPassengers = false;
    }

    /**
     * Update visibility from the current state.
     */
    public final void updateVisible() {

        if (PatchProxy
                .isSupport(new Object[]{}, this, patchRedirect, false,
                        "baba90b1165497a1fcbd84c2b985ebfb",
                        4611686018427387904L, new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false,
                    "baba90b1165497a1fcbd84c2b985ebfb", new Class[]{}, void.class);
            return;
        }

        // All four conditions must hold. For example, buy supported, account bound and grabbing
        // second but no passengers gives false, and the block stays hidden.
        this.visible = this.canSupportBuy && this.account12306Bound && this.grabSecond
                && this.hasPassengers;
    }

}
