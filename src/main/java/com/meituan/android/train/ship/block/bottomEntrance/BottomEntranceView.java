/*
 * One icon cell of the bottom entrance bar. It inflates the entrance layout into itself and keeps
 * the icon, name and tip views along with a Picasso instance. These fields have package access and
 * are filled directly by BottomEntranceViewBlock.
 */
package com.meituan.android.train.ship.block.bottomEntrance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

public class BottomEntranceView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    Picasso picasso;
    ImageView iconView;
    TextView nameView;
    TextView tipView;

    /**
     * Picasso is only stored here; BottomEntranceViewBlock reads it back when loading this cell's
     * icon.
     */
    public BottomEntranceView(Context context, Picasso picasso) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, picasso}, this, changeQuickRedirect, false, "e17b6d111a3c9a28657746202a70d1c6", 6917529027641081856L, new Class[]{Context.class, Picasso.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, picasso}, this, changeQuickRedirect, false, "e17b6d111a3c9a28657746202a70d1c6", new Class[]{Context.class, Picasso.class}, Void.TYPE);
            return;
        }
        this.picasso = picasso;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b9d962c60b9bd85467186596a666871", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b9d962c60b9bd85467186596a666871", new Class[0], Void.TYPE);
            return;
        }
        // With this as the root, inflate attaches the layout as a child and returns this same
        // view, so the lookups below search the cell itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.trip_train_front_page_bottom_entrance_container_layout, this);
        this.iconView = (ImageView) view.findViewById(R.id.entrance_icon_iv);
        this.nameView = (TextView) view.findViewById(R.id.entrance_name_tv);
        this.tipView = (TextView) view.findViewById(R.id.entrance_tip_tv);
    }
}
