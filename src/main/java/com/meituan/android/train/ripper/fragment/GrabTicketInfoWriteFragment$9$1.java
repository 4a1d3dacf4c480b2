/*
 * Click listener for a linked popup image. On click it reports a statistics event through the host
 * fragment's activity.
 */
package com.meituan.android.train.ripper.fragment;

import android.view.View;

import com.meituan.android.trafficayers.utils.StatisticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GrabTicketInfoWriteFragment$9$1 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The enclosing advert handler, kept only so the listener can reach the fragment and its
     * activity.
     */
    public final GrabTicketInfoWriteFragment$9 parent;

    public GrabTicketInfoWriteFragment$9$1(GrabTicketInfoWriteFragment$9 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "11a6c84401eecc3c19fbe549eeae1aef", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "11a6c84401eecc3c19fbe549eeae1aef", new Class[]{View.class}, Void.TYPE);
        } else {
            // The event and page identifiers are fixed strings. Reporting is the only action taken
            // on click.
            StatisticsUtils.reportEvent(this.parent.fragment.getActivity(), "b_zh398ogd", "40001296", null);
        }
    }
}
