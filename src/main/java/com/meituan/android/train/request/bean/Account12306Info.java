/*
 * Holds the 12306 accounts that Gson reads from the "account_list" key. It can also build a
 * one-account instance from a Login12306SuccessInfo. convertAccount12306Info copies the login's
 * account string into a new AccountInfo with isInvalid set to false. It then wraps that entry in a
 * new list and sets the list on a new instance.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class Account12306Info implements Serializable {
    /**
     * Each method passes this static hook to PatchProxy.isSupport. When that returns true, the
     * method returns what accessDispatch gives back and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("account_list")
    public List<AccountInfo> accountList;

    public Account12306Info() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f4bcb1eb0d50b1b1d1bce070aa2c32f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f4bcb1eb0d50b1b1d1bce070aa2c32f", new Class[0], Void.TYPE);
        }
    }

    public List<AccountInfo> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<AccountInfo> accountList) {
        this.accountList = accountList;
    }

    /**
     * Returns null when the input is null, or when its account string is null or empty
     * (TextUtils.isEmpty covers both). Callers must check for null. Any other input gives an
     * instance whose list holds exactly one entry.
     */
    public static Account12306Info convertAccount12306Info(Login12306SuccessInfo login12306SuccessInfo) {
        if (PatchProxy.isSupport(new Object[]{login12306SuccessInfo}, null, changeQuickRedirect, true, "e9f3fa44e1df3318e8d0b5463115b164", 4611686018427387904L, new Class[]{Login12306SuccessInfo.class}, Account12306Info.class)) {
            return (Account12306Info) PatchProxy.accessDispatch(new Object[]{login12306SuccessInfo}, null, changeQuickRedirect, true, "e9f3fa44e1df3318e8d0b5463115b164", new Class[]{Login12306SuccessInfo.class}, Account12306Info.class);
        }
        if (login12306SuccessInfo == null ||
                TextUtils.isEmpty(login12306SuccessInfo.getAccount12306())) {
            return null;
        }
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.setAccount12306(login12306SuccessInfo.getAccount12306());
        accountInfo.setIsInvalid(false);
        List<AccountInfo> accountList = new ArrayList<>();
        accountList.add(accountInfo);
        Account12306Info account12306Info = new Account12306Info();
        account12306Info.setAccountList(accountList);
        return account12306Info;
    }
}
