/*
 * Wraps AlertDialog.Builder to add a text colour for each button. The set...Button calls pass text
 * and listener to the wrapped builder and keep the colour. show creates and shows the dialog
 * before applying the colours, because an alert's buttons can be fetched only after it has been
 * created.
 */
package com.meituan.android.train.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

/**
 * An alert with a title, a message and two buttons whose text colours the caller picks.
 */
public final class TrainAlertDialog {

    public static final class Builder {
        private final AlertDialog.Builder builder;
        /**
         * 0 means no colour was given, and show then keeps the button's default colour, so a
         * colour whose value is exactly 0 can never be applied.
         */
        private int positiveColor;
        private int negativeColor;

        public Builder(Context context) {
            this.builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, int textColor, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            this.positiveColor = textColor;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, int textColor, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            this.negativeColor = textColor;
            return this;
        }

        public AlertDialog show() {
            AlertDialog dialog = builder.show();
            Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            // getButton returns null for a button that was never set, hence the null check.
            if (positive != null && positiveColor != 0) {
                positive.setTextColor(positiveColor);
            }
            Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negative != null && negativeColor != 0) {
                negative.setTextColor(negativeColor);
            }
            return dialog;
        }
    }
}
