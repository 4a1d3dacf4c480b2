/*
 * Declares the callback a hold-seat order handler uses to drive its host: showing loading,
 * delivering results and intents, cancelling a countdown, binding a price-detail view, and
 * release.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public interface OrderHandleContract {
    interface OrderHandleCallback {
        void showLoading();
        void hideLoading();
        void handleResult(Intent result);
        void routeIntent(Intent intent);
        void handleIntent(Intent intent);
        void cancelCountdown();
        void bindView(HoldSeatOrderModel.PriceDetail priceDetail, View view, Context context);
        void onRelease();
    }
}
