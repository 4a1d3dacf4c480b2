// Stand-in for the host app's cashier page (com.meituan.android.cashier): payment is not rebuilt
// here. It shows the trade and answers unpaid (RESULT_CANCELED, pay_result "unpaid") when closed.
package com.meituan.android.cashier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CashierActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(32, 32, 32, 32);
        TextView trade = new TextView(this);
        trade.setText("交易 " + getIntent().getStringExtra(CashierLauncher.EXTRA_TRADE_NO));
        TextView note = new TextView(this);
        note.setText("此处不能付款，订单保持未支付");
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(v -> finish());
        page.addView(trade);
        page.addView(note);
        page.addView(close);
        setContentView(page);
        setResult(RESULT_CANCELED, new Intent().putExtra(CashierLauncher.EXTRA_PAY_RESULT, "unpaid"));
    }
}
