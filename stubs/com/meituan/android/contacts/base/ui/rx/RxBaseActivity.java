// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.base.ui.rx;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * An activity whose Rx streams end with it: RxLifecycle's own activity, whose bindToLifecycle()
 * ends a stream at the lifecycle step that matches the one it started in.
 */
public class RxBaseActivity extends RxAppCompatActivity {
}
