package com.meituan.android.train.coach;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

/**
 * Lets code that only holds a StateLossAvoider use the fragment's guard. Each call delegates anew,
 * so it always returns the fragment's current avoidStateLoss() transformer.
 */
public final class CoachFrontFragment$4 implements StateLossAvoider {
    public static ChangeQuickRedirect patchRedirect;
    public final CoachFrontFragment this$0;

    public CoachFrontFragment$4(CoachFrontFragment coachFrontFragment) {
        this.this$0 = coachFrontFragment;
    }

    @Override
    public final <T> Observable.Transformer<T, T> avoidStateLoss() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cefe5accacf9bcf88fa2d7ebe37f50c1", 4611686018427387904L, new Class[0], Observable.Transformer.class) ? (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cefe5accacf9bcf88fa2d7ebe37f50c1", new Class[0], Observable.Transformer.class) : this.this$0.avoidStateLoss();
    }
}
