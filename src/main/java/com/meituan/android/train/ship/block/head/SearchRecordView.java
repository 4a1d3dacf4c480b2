/*
 * A RelativeLayout row for one search history entry: on construction it inflates the history item
 * layout into itself, keeps its from and to text views and colors both white.
 */
package com.meituan.android.train.ship.block.head;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 这个类是为了'搜索历史'准备的
 */
public class SearchRecordView extends RelativeLayout {
    /**
     * Redirect slot read by both PatchProxy checks in this class; when a check reports a redirect,
     * the call goes to accessDispatch and the body it guards is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The from and to labels come from the inflated layout; both stay null if either patch branch
     * in the constructor is taken.
     */
    TextView fromView;

    TextView toView;

    public SearchRecordView(final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9e1ad5a3e9a6050151f6b31b23cb5263", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9e1ad5a3e9a6050151f6b31b23cb5263", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // A second redirect check guards only the inflate-and-color step, so a patch can replace
        // the view setup while super(context) has already run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef73655cc4f2f0bf318977ca1fccf026", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef73655cc4f2f0bf318977ca1fccf026", new Class[0], Void.TYPE);
        } else {
            // Passing this as the root attaches the inflated children to this view, so the ids
            // below are looked up among them.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.trip_train_search_history_item_layout, this);
            fromView = (TextView) view.findViewById(R.id.from);
            toView = (TextView) view.findViewById(R.id.to);
            fromView.setTextColor(ContextCompat.getColor(getContext(), R.color.trip_train_white));
            toView.setTextColor(ContextCompat.getColor(getContext(), R.color.trip_train_white));
        }
    }


}
