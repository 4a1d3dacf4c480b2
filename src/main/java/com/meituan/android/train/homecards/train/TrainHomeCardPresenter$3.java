package com.meituan.android.train.homecards.train;

import android.content.Intent;

import com.meituan.android.train.activity.TrainGrabTaskListActivity;
import com.meituan.android.train.request.bean.GrabTicketFrontPageBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Success handler for the grab-order lookup. A value that is not a GrabTicketFrontPageBean is
 * ignored: no navigation and no list load.
 */
public final class TrainHomeCardPresenter$3 implements rx.functions.Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainHomeCardPresenter presenter;

    public TrainHomeCardPresenter$3(TrainHomeCardPresenter trainHomeCardPresenter) {
        this.presenter = trainHomeCardPresenter;
    }

    public final void call(Object obj) {
        // When PatchProxy reports a replacement for this method, that replacement runs and none of
        // the logic below does.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f08fd2ce41580733b3fd7b7c46eaa56a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f08fd2ce41580733b3fd7b7c46eaa56a", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof GrabTicketFrontPageBean) {
            // A user with an existing grab order is sent to the task list and the train list is
            // not loaded. Only users without one fall through to the list load.
            if (((GrabTicketFrontPageBean) obj).isHasGrabOrder()) {
                // A null card fragment skips both the dismissal and the navigation, but the method
                // still returns without loading the list.
                if (this.presenter.cardFragment != null) {
                    this.presenter.cardFragment.dismissLoading();
                }
                if (this.presenter.cardFragment != null) {
                    TrainCardFragment fragment = this.presenter.cardFragment;
                    if (PatchProxy.isSupport(new Object[0], fragment, TrainCardFragment.quickRedirect, false, "dc1aade2f044b787da4461cd8eb35388", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], fragment, TrainCardFragment.quickRedirect, false, "dc1aade2f044b787da4461cd8eb35388", new Class[0], Void.TYPE);
                    } else {
                        // Opens the grab task list for the fragment's current route and date
                        Intent intent = TrainGrabTaskListActivity.buildIntent(fragment.getActivity(), fragment.departCity, fragment.arriveCity, fragment.departDate, "home");
                        // Fragment.getActivity() is null once the fragment is detached, so nothing
                        // starts in that case.
                        if (intent != null && fragment.getActivity() != null) {
                            fragment.getActivity().startActivity(intent);
                        }
                    }
                }
                return;
            }
            // No grab order, so load the regular train list.
            TrainHomeCardPresenter.loadTrainList(this.presenter);
        }
    }
}
