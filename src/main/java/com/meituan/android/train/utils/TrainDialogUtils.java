/*
 * Builds and shows simple alert dialogs and makes thin divider views for the train screens. Both
 * dialog methods create an AlertDialog from the activity and set its message, cancel behaviour and
 * buttons. They show it only while the activity is not finishing, and a null activity makes them
 * return without doing anything. showDismissDialog differs in having one fixed button, whose
 * DismissClickListener closes the dialog. Each public method first gives PatchProxy the chance to
 * run a replacement.
 */
package com.meituan.android.train.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainDialogUtils {
    public static ChangeQuickRedirect quickRedirect;

    public TrainDialogUtils() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4c1b4ba13d8157e003821d99103d36e1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4c1b4ba13d8157e003821d99103d36e1", new Class[0], Void.TYPE);
        }
    }

    /**
     * negativeRes and positiveRes are string resource ids for the two button labels; either
     * listener may be null, and a tap then just closes the dialog as AlertDialog buttons do.
     */
    public static void showDialogWithButtons(Activity activity, String message, boolean isCancel, int negativeRes,
                                             int positiveRes, DialogInterface.OnClickListener
                                                     negativeListener, DialogInterface.OnClickListener positiveListener) {
        if (PatchProxy.isSupport(new Object[]{activity, message, new Byte(isCancel ? (byte) 1 : (byte) 0), new Integer(negativeRes), new Integer(positiveRes), negativeListener, positiveListener}, null, quickRedirect, true, "f08ae0bf52d209352dc8aae511199250", 4611686018427387904L, new Class[]{Activity.class, String.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, message, new Byte(isCancel ? (byte) 1 : (byte) 0), new Integer(negativeRes), new Integer(positiveRes), negativeListener, positiveListener}, null, quickRedirect, true, "f08ae0bf52d209352dc8aae511199250", new Class[]{Activity.class, String.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Void.TYPE);
            return;
        }
        if (null == activity) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setMessage(message);
        // Back key and outside taps close this dialog only when isCancel is true; otherwise the
        // user has to pick one of the two buttons.
        dialog.setCancelable(isCancel);
        // The negative choice goes in the neutral button slot, not the negative one, so it appears
        // where the theme places neutral buttons.
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, activity.getString(negativeRes), negativeListener);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(positiveRes), positiveListener);
        // Showing a dialog over an activity that is finishing can fail because its window is going
        // away, so in that case the dialog is built but never shown.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public static void showDismissDialog(Activity activity, String message) {
        if (PatchProxy.isSupport(new Object[]{activity, message}, null, quickRedirect, true, "844c4d95714f5f235c3e53e00f39b684", 4611686018427387904L, new Class[]{Activity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, message}, null, quickRedirect, true, "844c4d95714f5f235c3e53e00f39b684", new Class[]{Activity.class, String.class}, Void.TYPE);
        } else {
            // Label of the single button, taken from the train string resources.
            int buttonResId = R.string.trip_hplus_contacts_has_known;
            // The rest of the method sits behind a second patch check keyed on a five-argument
            // form: activity, message, a cancelable flag of true, the button id and no listener. A
            // patch registered for that form replaces everything below.
            if (PatchProxy.isSupport(new Object[]{activity, message, new Byte((byte) 1), new Integer(buttonResId), null}, null, quickRedirect, true, "853d29409e0c335e1d2ffc019c6a1774", 4611686018427387904L, new Class[]{Activity.class, String.class, Boolean.TYPE, Integer.TYPE, DialogInterface.OnClickListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activity, message, new Byte((byte) 1), new Integer(buttonResId), null}, null, quickRedirect, true, "853d29409e0c335e1d2ffc019c6a1774", new Class[]{Activity.class, String.class, Boolean.TYPE, Integer.TYPE, DialogInterface.OnClickListener.class}, Void.TYPE);
                return;
            }
            if (null == activity) {
                return;
            }
            AlertDialog dialog = new AlertDialog.Builder(activity).create();
            dialog.setMessage(message);
            // The back key and outside taps close this dialog.
            dialog.setCancelable(true);
            // DismissClickListener closes this same dialog, so the button works without any
            // listener from the caller.
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, activity.getString(buttonResId), new DismissClickListener(dialog));
            if (!activity.isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * Returns a full-width view one pixel high with the drawable backgroundId as its background,
     * or null when context is null; the height is in raw pixels, so the line stays one pixel thick
     * on every screen density.
     */
    public static View createDividerView(Context context, int backgroundId) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(backgroundId)}, null, quickRedirect, true, "fd1df6a82ded0c79673d37837f431ca8", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, new Integer(backgroundId)}, null, quickRedirect, true, "fd1df6a82ded0c79673d37837f431ca8", new Class[]{Context.class, Integer.TYPE}, View.class);
        }
        if (null == context) {
            return null;
        }
        View divider = new View(context);
        divider.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                1));
        divider.setBackground(ContextCompat.getDrawable(context, backgroundId));
        return divider;
    }
}
