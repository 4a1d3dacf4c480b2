// Stand-in for the toast and dialog helpers of the traffic business library
// (com.meituan.android.trafficayers), which no registry serves: plain Android toasts and dialogs.
package com.meituan.android.trafficayers.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    private static CharSequence text(Context context, Object message) {
        return message instanceof Integer ? context.getString((Integer) message) : String.valueOf(message);
    }

    private static boolean alive(Context context) {
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }

    public static void showToast(Context context, Object message) {
        if (context != null && message != null) {
            Toast.makeText(context, text(context, message), Toast.LENGTH_SHORT).show();
        }
    }

    /** A toast over the given view's screen. */
    public static void showToast(android.view.View view, Object message) { showToast(view.getContext(), message); }
    public static void showToastById(Context context, Integer message) { showToast(context, message); }
    public static void showToast(Context context, Object message, boolean longDuration) {
        if (context != null && message != null) {
            Toast.makeText(context, text(context, message), longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }
    public static void show(Context context, String message) { showToast(context, message); }
    public static void show(Context context, String message, boolean longDuration) { showToast(context, message); }
    /** A toast of the message; the title is not shown in a toast. */
    public static void show(Context context, String title, String message, int duration) { showToast(context, message); }
    public static void showShortToast(Context context, Object message) { showToast(context, message); }
    public static void showDefaultToast(Context context, Object message) { showToast(context, message); }
    public static void showMessage(Context context, Object message) { showToast(context, message); }
    public static void b(Context context, String message) { showToast(context, message); }

    /** A dialog with a title (may be empty), a message and up to two buttons. */
    private static AlertDialog build(Context context, String title, String message, boolean cancelable, int icon,
                                     String positive, DialogInterface.OnClickListener onPositive,
                                     String negative, DialogInterface.OnClickListener onNegative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (icon != 0) {
            builder.setIcon(icon);
        }
        builder.setPositiveButton(positive == null ? context.getString(android.R.string.ok) : positive, onPositive);
        if (negative != null) {
            builder.setNegativeButton(negative, onNegative);
        }
        return builder.create();
    }

    private static AlertDialog show(Context context, AlertDialog dialog) {
        if (alive(context)) {
            dialog.show();
        }
        return dialog;
    }

    public static AlertDialog showDialog(Context context, String message) {
        return show(context, build(context, null, message, true, 0, null, null, null, null));
    }

    public static AlertDialog showDialog(Context context, String message, boolean cancelable, int positiveRes,
                                         DialogInterface.OnClickListener listener) {
        return show(context, build(context, null, message, cancelable, 0, context.getString(positiveRes), listener, null, null));
    }

    public static AlertDialog showMessageDialog(Context context, String message, boolean cancelable, int positiveRes,
                                                DialogInterface.OnClickListener listener) {
        return showDialog(context, message, cancelable, positiveRes, listener);
    }

    public static AlertDialog showConfirmDialog(Context context, String message, boolean cancelable, int positiveRes,
                                                DialogInterface.OnClickListener listener) {
        return showDialog(context, message, cancelable, positiveRes, listener);
    }

    public static AlertDialog showMessageDialog(Context context, String title, String message, int icon) {
        return show(context, build(context, title, message, true, icon, null, null, null, null));
    }

    public static AlertDialog showDialog(Context context, String title, String message, int icon, String positive,
                                         DialogInterface.OnClickListener listener) {
        return show(context, build(context, title, message, true, icon, positive, listener, null, null));
    }

    public static AlertDialog showSingleButtonDialog(Context context, String title, String message, int icon,
                                                     String positive, DialogInterface.OnClickListener listener) {
        return showDialog(context, title, message, icon, positive, listener);
    }

    public static AlertDialog showDialog(Context context, String title, String message, int icon, String positive,
                                         String negative, DialogInterface.OnClickListener onPositive,
                                         DialogInterface.OnClickListener onNegative) {
        return show(context, build(context, title, message, true, icon, positive, onPositive, negative, onNegative));
    }

    public static AlertDialog showDoubleButtonDialog(Context context, String title, String message, int icon,
                                                     String positive, String negative,
                                                     DialogInterface.OnClickListener onPositive,
                                                     DialogInterface.OnClickListener onNegative) {
        return showDialog(context, title, message, icon, positive, negative, onPositive, onNegative);
    }

    public static AlertDialog showDialog(Context context, String message, boolean cancelable, String positive,
                                         String negative, DialogInterface.OnClickListener onPositive,
                                         DialogInterface.OnClickListener onNegative) {
        return show(context, createConfirmDialog(context, message, cancelable, positive, negative, onPositive, onNegative));
    }

    public static AlertDialog createConfirmDialog(Context context, String message, boolean cancelable, String positive,
                                                  String negative, DialogInterface.OnClickListener onPositive,
                                                  DialogInterface.OnClickListener onNegative) {
        return build(context, null, message, cancelable, 0, positive, onPositive, negative, onNegative);
    }

    public static AlertDialog createChoiceDialog(Context context, String message, boolean cancelable, String positive,
                                                 String negative, DialogInterface.OnClickListener onPositive,
                                                 DialogInterface.OnClickListener onNegative) {
        return createConfirmDialog(context, message, cancelable, positive, negative, onPositive, onNegative);
    }

    /** Title, message, icon, positive and negative buttons, all as resource ids (0: none). */
    public static AlertDialog showResConfirmDialog(Context context, int title, int message, int icon, int positive,
                                                   int negative, DialogInterface.OnClickListener onPositive,
                                                   DialogInterface.OnClickListener onNegative) {
        return show(context, build(context, title == 0 ? null : context.getString(title), context.getString(message), true,
                icon, positive == 0 ? null : context.getString(positive), onPositive,
                negative == 0 ? null : context.getString(negative), onNegative));
    }

    public static ProgressDialog createProgressDialog(Context context, String title, String message,
                                                      boolean indeterminate, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static ProgressDialog showProgressDialog(Context context, String title, String message,
                                                    boolean indeterminate, boolean cancelable) {
        ProgressDialog dialog = createProgressDialog(context, title, message, indeterminate, cancelable);
        if (alive(context)) {
            dialog.show();
        }
        return dialog;
    }

    /** A short tip over the view's screen. */
    public static void showTip(android.view.View view, String message, boolean shortDuration) {
        if (view != null) {
            showToast(view.getContext(), message);
        }
    }

    public static AlertDialog showConfirmDialog(Context context, String title, String message, int icon, String positive,
                                                String negative, DialogInterface.OnClickListener onPositive,
                                                DialogInterface.OnClickListener onNegative) {
        return showDialog(context, title, message, icon, positive, negative, onPositive, onNegative);
    }

    /** One button that closes the dialog. */
    public static AlertDialog showAlertDialog(Context context, String title, String message, int icon, String button) {
        return showDialog(context, title, message, icon, button, null);
    }

    public static AlertDialog showMessageDialog(Context context, String title, String message, int icon, String positive) {
        return showDialog(context, title, message, icon, positive, null);
    }

    public static AlertDialog showAlertDialog(Context context, String title, String message, int icon, boolean cancelable,
                                              String positive, String negative, DialogInterface.OnClickListener onPositive,
                                              DialogInterface.OnClickListener onNegative) {
        return show(context, build(context, title, message, cancelable, icon, positive, onPositive, negative, onNegative));
    }

    /** A message with one button (a string resource). */
    public static AlertDialog show(Context context, String message, boolean cancelable, int positiveRes,
                                   DialogInterface.OnClickListener listener) {
        return showDialog(context, message, cancelable, positiveRes, listener);
    }

    /** The same dialog, with the buttons' listeners given as view click listeners. */
    public static AlertDialog showAlertDialog(Context context, String title, String message, int icon, boolean cancelable,
                                              String positive, String negative, android.view.View.OnClickListener onPositive,
                                              android.view.View.OnClickListener onNegative) {
        return showAlertDialog(context, title, message, icon, cancelable, positive, negative,
                onPositive == null ? null : (DialogInterface.OnClickListener) (d, w) -> onPositive.onClick(null),
                onNegative == null ? null : (DialogInterface.OnClickListener) (d, w) -> onNegative.onClick(null));
    }

    /** A message with one button (a string resource). */
    public static AlertDialog showAlertDialog(Context context, String message, boolean cancelable, int positiveRes,
                                              DialogInterface.OnClickListener listener) {
        return showDialog(context, message, cancelable, positiveRes, listener);
    }

    /** A message with a title and one button (a text). */
    public static AlertDialog showMessageDialog(Context context, String title, String message, int icon, String positive,
                                                DialogInterface.OnClickListener onPositive) {
        return showAlertDialog(context, title, message, icon, true, positive, null, onPositive, (DialogInterface.OnClickListener) null);
    }

    /** A question with two buttons (string resources): the negative one first. */
    public static AlertDialog showConfirmDialog(Context context, String message, boolean cancelable, int negativeRes, int positiveRes,
                                                DialogInterface.OnClickListener onNegative, DialogInterface.OnClickListener onPositive) {
        return showAlertDialog(context, null, message, 0, cancelable, context.getString(positiveRes), context.getString(negativeRes),
                onPositive, onNegative);
    }
}
