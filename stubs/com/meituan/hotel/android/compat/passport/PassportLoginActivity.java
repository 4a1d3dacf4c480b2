// Stand-in for the host app's login screen (sign-in is not rebuilt): a user name and a button.
// Signing in stores the name (see UserManager); leaving the screen tells the waiting listener.
package com.meituan.hotel.android.compat.passport;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PassportLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("登录");
        content.addView(title);
        final EditText name = new EditText(this);
        name.setHint("用户名");
        name.setId(android.R.id.input);
        content.addView(name);
        Button signIn = new Button(this);
        signIn.setText("登录");
        signIn.setId(android.R.id.button1);
        signIn.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(name.getText())) {
                UserManager.signIn(this, name.getText().toString().trim());
                finish();
            }
        });
        content.addView(signIn);
        setContentView(content);
    }

    @Override
    public void finish() {
        super.finish();
        UserManager.loginEnded(this);
    }
}
