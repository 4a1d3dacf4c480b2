/*
 * A GridView that measures its height as tall as all its rows need, by swapping the parent's
 * height constraint for a very large AT_MOST limit, while the width follows the parent's spec
 * unchanged. Every row is laid out, so the grid shows all items at once and does not scroll them
 * itself. The constructors only pass through to GridView, each after a PatchProxy redirect check.
 */
package com.meituan.android.train.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TrainGridView extends GridView {
    public static ChangeQuickRedirect quickRedirect;

    public TrainGridView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "f802c274f0de7d236c09681c589e5b70", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "f802c274f0de7d236c09681c589e5b70", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TrainGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, quickRedirect, false, "5e34302faf2015efc0402c76753eaf58", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, quickRedirect, false, "5e34302faf2015efc0402c76753eaf58", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TrainGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, quickRedirect, false, "c5f33b68eff231f77cc3760a324eb945", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, quickRedirect, false, "c5f33b68eff231f77cc3760a324eb945", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, quickRedirect, false, "a1c1d952513c1d7852058858d520300c", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, quickRedirect, false, "a1c1d952513c1d7852058858d520300c", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Integer.MAX_VALUE >> 2 is 536870911, under the 2^30 limit a MeasureSpec size can hold,
        // because the top two bits carry the mode. AT_MOST with that size lets GridView report the
        // full height of its rows.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // The incoming height spec is ignored, even an EXACTLY one, while the width spec passes
        // through unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
