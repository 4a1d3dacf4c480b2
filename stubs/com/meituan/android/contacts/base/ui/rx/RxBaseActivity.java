// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.base.ui.rx;

import android.support.v7.app.AppCompatActivity;

/** An activity whose Rx streams end with it. */
public class RxBaseActivity extends AppCompatActivity {
}
