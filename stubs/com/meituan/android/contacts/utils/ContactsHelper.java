// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.utils;

import android.content.Context;

import com.meituan.android.contacts.model.bean.PlaneContactData;

/** Picks a phone contact for a fragment (see ContactPickFlow). */
public class ContactsHelper extends ContactPickFlow {
    /** The fragment that asks: it starts the pages and asks for permissions (Pages). */
    public interface Host extends Pages {
        Context getContext();
    }

    public interface HostCallback extends Host {
    }

    public interface Callback {
        void addContact(PlaneContactData data);
    }

    public interface ResultCallback {
        void onContactAdded(PlaneContactData data);
    }

    private final Host host;
    private final Callback callback;
    private final ResultCallback resultCallback;

    public ContactsHelper(Host host, Callback callback, int permissionCode, int pickCode, int settingsCode, String tipsMessage) {
        super(host, permissionCode, pickCode, settingsCode, tipsMessage);
        this.host = host;
        this.callback = callback;
        this.resultCallback = null;
    }

    public ContactsHelper(HostCallback host, ResultCallback callback, int permissionCode, int pickCode, int settingsCode, String tipsMessage) {
        super(host, permissionCode, pickCode, settingsCode, tipsMessage);
        this.host = host;
        this.callback = null;
        this.resultCallback = callback;
    }

    public void pickContact() {
        requestPermission();
    }

    @Override
    Context context() {
        return host.getContext();
    }

    @Override
    void deliver(PlaneContactData data) {
        if (data == null) {
            return;
        }
        if (callback != null) {
            callback.addContact(data);
        }
        if (resultCallback != null) {
            resultCallback.onContactAdded(data);
        }
    }
}
