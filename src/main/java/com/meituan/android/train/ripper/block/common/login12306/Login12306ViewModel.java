/*
 * Holds the state the 12306 login block reads: the account whose name picks the logged-in layout,
 * the two tracking events sent on tap, visibility, an integer mode and optional copy text.
 */
package com.meituan.android.train.ripper.block.common.login12306;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.request.bean.SubmitOrderCopyWriting;

public class Login12306ViewModel extends ViewModel {
    public Account account = new Account();
    public TrackingUtils.Event primaryAccount;
    public TrackingUtils.Event secondaryAccount;
    /**
     * Defaults to shown; mode stays -1 unless the three-argument constructor sets it.
     */
    public boolean visible = true;
    public int mode = -1;
    public SubmitOrderCopyWriting copyWriting;

    public Login12306ViewModel() {
    }

    public Login12306ViewModel(TrackingUtils.Event primaryAccount, TrackingUtils.Event secondaryAccount, int mode) {
        this.primaryAccount = primaryAccount;
        this.secondaryAccount = secondaryAccount;
        this.mode = mode;
    }

    public static class Account {
        public boolean selected = false;
        public String name;

        public Account() {
        }
    }
}
