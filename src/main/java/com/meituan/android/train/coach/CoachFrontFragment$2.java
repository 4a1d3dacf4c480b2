package com.meituan.android.train.coach;

import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.coach.request.bean.CoachFrontInfoResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles the front-page result. Anything that is not a CoachFrontInfoResult is ignored.
 */
public final class CoachFrontFragment$2 implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final CoachFrontFragment this$0;

    public CoachFrontFragment$2(CoachFrontFragment coachFrontFragment) {
        this.this$0 = coachFrontFragment;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "ddf8dee3919a2bd0575b538881c788e6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "ddf8dee3919a2bd0575b538881c788e6", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof CoachFrontInfoResult) {
            CoachFrontInfoResult.CoachFrontInfoBean data = ((CoachFrontInfoResult) obj).getData();
            // A result with null data posts no events and leaves the stored jump URLs as they
            // were.
            if (data != null) {
                // The data-loaded event is posted before the jump URLs are saved and before the
                // tips event, so its listeners see the fragment before either of those steps.
                RipperEventUtils.postEvent(this.this$0.createModel(), "CoachFrontFragmentKey.KEY_COACH_FRONT_FRAGMENT_DATA_LOADED", data);
                CoachFrontFragment.saveDefaultJumpUrl(this.this$0, data);
                // Tips are posted under the ShipFrontFragmentKey tip key, not a coach key.
                // Renaming it changes which listeners receive the tips.
                RipperEventUtils.postEvent(this.this$0.createModel(), "ShipFrontFragmentKey.KEY_TIP_DATA_CHANGED", data.getTips());
            }
        }
    }
}
