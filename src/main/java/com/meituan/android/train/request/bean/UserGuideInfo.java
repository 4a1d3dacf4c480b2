/*
 * Serializable holder for a title and a message, readable through getters only; the constructor
 * assigns neither field, so both stay null unless they are filled by deserialization.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class UserGuideInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;
    private String message;

    /**
     * Runs a registered PatchProxy replacement instead, if there is one.
     */
    public UserGuideInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63a0e6678ee9efbf7b64dff7dcd4f8c5", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63a0e6678ee9efbf7b64dff7dcd4f8c5", new Class[0], void.class);
            return;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
