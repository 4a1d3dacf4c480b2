/*
 * Resumes a seat order after the login prompt that SeatOrderAction opens for a user who is not
 * logged in.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail;

import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.hotel.android.compat.passport.LoginCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 用户登录回调
 */
public final class LoginResultCallback implements LoginCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SeatOrderAction seatOrderAction;
    /**
     * The seat built before login started; it is submitted unchanged once login succeeds.
     */
    public final Seat seat;

    public LoginResultCallback(SeatOrderAction seatOrderAction, Seat seat) {
        this.seatOrderAction = seatOrderAction;
        this.seat = seat;
    }

    @Override
    public void onLoginResult(boolean success) {
        if (PatchProxy.isSupport(new Object[] {new Byte(success ? (byte)1 : 0)}, this, changeQuickRedirect, false, "3825e76f71a088c5d5c228d1901988ec", 4611686018427387904L, new Class[] {boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {new Byte(success ? (byte)1 : 0)}, this, changeQuickRedirect, false, "3825e76f71a088c5d5c228d1901988ec", new Class[] {boolean.class}, void.class);
        } else if (success) {
            seatOrderAction.block.submitSeat(0, seat);
        }
    }
}
