/*
 * Republishes each Android fragment lifecycle callback as an RxLifecycle FragmentEvent on a
 * BehaviorSubject, layered over the pull-to-refresh base fragment it extends. Every override first
 * asks PatchProxy.isSupport whether the call is redirected. If it is, accessDispatch handles the
 * call and the override returns without calling super and without emitting. Otherwise, the set-up
 * callbacks (attach, create, view created, start, resume) call super first and then emit. The
 * teardown callbacks (pause, stop, destroy view, destroy, detach) emit first and then call super.
 * Subclasses supply the data type D and the loading logic.
 */
package com.meituan.android.train.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.meituan.hotel.android.compat.template.base.PullToRefreshFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class TrainRxPullToRefreshFragment<D> extends PullToRefreshFragment<D> {
    /**
     * Static redirect holder passed to every PatchProxy.isSupport and accessDispatch call in this
     * class; each anonymous callback class in the subclasses declares its own.
     */
    public static ChangeQuickRedirect sChangeQuickRedirect;
    // Emits a lifecycle event on each fragment callback
    private rx.subjects.BehaviorSubject<com.trello.rxlifecycle.android.FragmentEvent> lifecycleSubject;

    /**
     * On the normal path, the constructor creates the subject with no initial value, so a
     * subscriber receives nothing until the first callback emits, normally ATTACH from onAttach;
     * because it is a BehaviorSubject, a subscriber that joins later immediately receives the
     * latest stage.
     */
    public TrainRxPullToRefreshFragment() {
        if (PatchProxy.isSupport(new Object[0], this, sChangeQuickRedirect, false, "61ff513e145832a000727a5a93a48b11", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sChangeQuickRedirect, false, "61ff513e145832a000727a5a93a48b11", new Class[0], Void.TYPE);
        } else {
            this.lifecycleSubject = rx.subjects.BehaviorSubject.create();
        }
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, sChangeQuickRedirect, false, "73133f091f8dca22433e502a848656a6", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, sChangeQuickRedirect, false, "73133f091f8dca22433e502a848656a6", new Class[]{Context.class}, Void.TYPE);
            // Returning here skips both super.onAttach and the ATTACH event, so on a redirected
            // call the dispatched implementation replaces both steps; every override below follows
            // the same pattern.
            return;
        }
        super.onAttach(context);
        // Emitting after super means anything reacting to ATTACH sees the base class already
        // attached; CREATE, CREATE_VIEW, START and RESUME below use the same super-then-emit
        // order.
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, sChangeQuickRedirect, false, "21556169cbf6202c83a7cae82584019f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, sChangeQuickRedirect, false, "21556169cbf6202c83a7cae82584019f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, sChangeQuickRedirect, false, "e36d217680cfcd387ed3cf10f7e1dfce", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, sChangeQuickRedirect, false, "e36d217680cfcd387ed3cf10f7e1dfce", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // CREATE_VIEW is sent only after the base class has finished its own view setup for the
        // supplied view.
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, sChangeQuickRedirect, false, "c15155da9a5a57276571c5706d35c61f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sChangeQuickRedirect, false, "c15155da9a5a57276571c5706d35c61f", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.START);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, sChangeQuickRedirect, false, "e19ef164b5ef59af38224fde54fafee0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sChangeQuickRedirect, false, "e19ef164b5ef59af38224fde54fafee0", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, sChangeQuickRedirect, false, "fdd1eabcc97654868f637a821330728e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sChangeQuickRedirect, false, "fdd1eabcc97654868f637a821330728e", new Class[0], Void.TYPE);
            return;
        }
        // Teardown events go out before super so subscribers bound to PAUSE can react while the
        // fragment is still in its resumed state; onStop, onDestroyView, onDestroy and onDetach
        // keep this emit-then-super order.
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, sChangeQuickRedirect, false, "c73abc8b9f2fb92cd1706c3a5332d3ef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sChangeQuickRedirect, false, "c73abc8b9f2fb92cd1706c3a5332d3ef", new Class[0], Void.TYPE);
            return;
        }
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, sChangeQuickRedirect, false, "811bc9301c692a4ba6e963da49b3da33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sChangeQuickRedirect, false, "811bc9301c692a4ba6e963da49b3da33", new Class[0], Void.TYPE);
            return;
        }
        // DESTROY_VIEW precedes super.onDestroyView, so work tied to the view can react before the
        // base class runs its own view teardown.
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, sChangeQuickRedirect, false, "917c47d6c5ad56e30eb31b2f690cb68b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sChangeQuickRedirect, false, "917c47d6c5ad56e30eb31b2f690cb68b", new Class[0], Void.TYPE);
            return;
        }
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, sChangeQuickRedirect, false, "6b59f2dc077857d44b30c303b27240e7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sChangeQuickRedirect, false, "6b59f2dc077857d44b30c303b27240e7", new Class[0], Void.TYPE);
            return;
        }
        // DETACH is the last event a cycle produces; the subject is never completed here, so if
        // the fragment is attached again the sequence restarts from ATTACH on the same subject.
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.DETACH);
        super.onDetach();
    }
}
