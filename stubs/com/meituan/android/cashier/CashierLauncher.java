// Stand-in for the host app's cashier (com.meituan.android.cashier): payment is not rebuilt here.
// Launching it opens CashierActivity, which shows the trade and always answers "unpaid".
package com.meituan.android.cashier;

import android.app.Activity;
import android.content.Intent;

public final class CashierLauncher {
    public static final String EXTRA_TRADE_NO = "trade_number";
    public static final String EXTRA_PAY_TOKEN = "pay_token";
    /** In the result: "unpaid" (the stand-in never takes a payment). */
    public static final String EXTRA_PAY_RESULT = "pay_result";

    private CashierLauncher() {
    }

    /** Opens the cashier for the trade; the activity gets the result under requestCode. */
    public static void launch(Activity activity, String tradeNo, String payToken, int requestCode) {
        Intent intent = new Intent(activity, CashierActivity.class);
        intent.putExtra(EXTRA_TRADE_NO, tradeNo);
        intent.putExtra(EXTRA_PAY_TOKEN, payToken);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, String tradeNo, String payToken, int requestCode) {
        launch(activity, tradeNo, payToken, requestCode);
    }
}
