/*
 * Holds static data for a radar animation: an animation resource id and a list of fifteen float
 * pairs. Both are filled once by the static initializer when the class loads, unless a patch
 * redirect takes over that step. An instance only keeps the Context passed to its constructor, and
 * the static members do not depend on it.
 */
package com.meituan.android.train.model;

import android.content.Context;
import android.util.Pair;

import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RadarAnimConfig {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * anim resource
     */
    public static int radarAnimRes;

    /**
     * The list is built once at class load. Wrapping Arrays.asList in an ArrayList makes it
     * resizable, and because the field is public and static, any change is seen by every reader.
     */
    public static List<Pair<Float, Float>> radarPoints;

    private Context context;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "85bb4f18c54111e1b3d4ee6ec30cb310", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "85bb4f18c54111e1b3d4ee6ec30cb310", new Class[0], Void.TYPE);
        } else {
            radarPoints = new ArrayList<>(Arrays.asList(new Pair<>(Float.valueOf(0.775f), Float.valueOf(0.183f)), new Pair<>(Float.valueOf(0.634f), Float.valueOf(0.325f)), new Pair<>(Float.valueOf(-0.309f), Float.valueOf(0.374f)), new Pair<>(Float.valueOf(0.232f), Float.valueOf(0.374f)), new Pair<>(Float.valueOf(0.319f), Float.valueOf(0.374f)), new Pair<>(Float.valueOf(0.501f), Float.valueOf(0.421f)), new Pair<>(Float.valueOf(0.596f), Float.valueOf(0.59f)), new Pair<>(Float.valueOf(0.232f), Float.valueOf(0.565f)), new Pair<>(Float.valueOf(0.23f), Float.valueOf(0.686f)), new Pair<>(Float.valueOf(0.413f), Float.valueOf(0.757f)), new Pair<>(Float.valueOf(0.316f), Float.valueOf(0.686f)), new Pair<>(Float.valueOf(0.366f), Float.valueOf(0.637f)), new Pair<>(Float.valueOf(0.096f), Float.valueOf(0.591f)), new Pair<>(Float.valueOf(0.096f), Float.valueOf(0.374f)), new Pair<>(Float.valueOf(0.182f), Float.valueOf(0.565f))));
            // Assigned in the same branch as the points, so the two are always set together or not
            // at all.
            radarAnimRes = R.anim.trip_train_grab_ticke_radar;
        }
    }

    /**
     * Only stores the context. Creating instances has no effect on the static fields.
     */
    public RadarAnimConfig(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "c266890934fa900bdb2963eda2886a6c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "c266890934fa900bdb2963eda2886a6c", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }
}
