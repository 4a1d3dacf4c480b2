/*
 * Holds A/B test helpers for the train module as final nested classes, each with a static
 * patchRedirect hook that every constructor and method consults first. Only PaperTicketAbTest has
 * logic: it turns the strategy assigned by AbTestSupport into a yes/no group decision. Whenever
 * PatchProxy.isSupport reports a redirect, the result comes from PatchProxy.accessDispatch instead
 * of the code that follows.
 */
package com.meituan.android.train.abtest;

import android.content.Context;

import com.meituan.android.base.abtestsupport.AbTestSupport;
import com.meituan.android.train.common.TrainCommonUtils;
import com.meituan.android.train.utils.TrainDebugMenu;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainAbTests {
    public static ChangeQuickRedirect patchRedirect;

    public TrainAbTests() {
        // With a redirect the call goes to accessDispatch; the constructor has no other body, so
        // nothing else runs either way.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4da3e832041e2b682afbf72b3f1bc5ce", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4da3e832041e2b682afbf72b3f1bc5ce", new Class[0], Void.TYPE);
        }
    }

    public static final class PlaceholderAbTestA {
        public static ChangeQuickRedirect patchRedirect;

        public PlaceholderAbTestA() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "751759b5ccf0f2d34c3226eac96085c6", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "751759b5ccf0f2d34c3226eac96085c6", new Class[0], Void.TYPE);
            }
        }
    }

    public static final class PlaceholderAbTestB {
        public static ChangeQuickRedirect patchRedirect;

        public PlaceholderAbTestB() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6029c1633d8d3298552723af1388a3f3", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6029c1633d8d3298552723af1388a3f3", new Class[0], Void.TYPE);
            }
        }
    }

    public static final class PaperTicketAbTest {
        public static ChangeQuickRedirect patchRedirect;

        public PaperTicketAbTest() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c42c33e140f167947a708a80459ef72a", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c42c33e140f167947a708a80459ef72a", new Class[0], Void.TYPE);
            }
        }

        public static boolean isPaperTicketGroup(Context context) {
            // The receiver is null because the method is static. A dispatched result is unboxed,
            // so it must be a non-null Boolean.
            if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, "7e573fe30d30a75ae4206a196d30db91", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, "7e573fe30d30a75ae4206a196d30db91", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
            }
            String strategy = AbTestSupport.getInstance(context).getStrategy("ab_a_group_91_paperticket_rn");
            // Internal builds ignore the strategy and use the debug menu's rnForceEnabled. Other
            // builds return true only for "b" in any case, so "B" gives true, while "a" or a null
            // strategy gives false.
            return TrainCommonUtils.isInternalBuild() ? TrainDebugMenu.rnForceEnabled : "b".equalsIgnoreCase(strategy);
        }
    }
}
