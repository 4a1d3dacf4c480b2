package com.meituan.android.train.homecards.coach;

import com.meituan.android.hplus.ripper.block.AvoidStateLossProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

/**
 * Gives ripper blocks the fragment's state-loss-avoiding transformer.
 */
public final class CoachCardFragment$5 implements AvoidStateLossProvider {
    public static ChangeQuickRedirect quickRedirect;
    public final CoachCardFragment fragment;

    public CoachCardFragment$5(CoachCardFragment coachCardFragment) {
        this.fragment = coachCardFragment;
    }

    @Override
    public final <T> Observable.Transformer<T, T> avoidStateLoss() {
        // Unless PatchProxy redirects the call, this returns whatever the fragment's own
        // avoidStateLoss returns.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "f37e49d3ab63f44823a652d50634ebe4", 4611686018427387904L, new Class[0], Observable.Transformer.class) ? (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f37e49d3ab63f44823a652d50634ebe4", new Class[0], Observable.Transformer.class) : this.fragment.avoidStateLoss();
    }
}
