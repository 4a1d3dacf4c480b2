// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.utils;

import android.content.Context;

import com.meituan.android.contacts.model.bean.PlaneContactData;

/** Picks a phone contact for an activity (see ContactPickFlow); a cancelled pick hands on null. */
public class ContactsPicker extends ContactPickFlow {
    /** The activity that asks: it starts the pages and asks for permissions (Pages). */
    public interface Host extends Pages {
        Context getApplicationContext();
    }

    public interface OnPickListener {
        void onPicked(PlaneContactData data);
    }

    private final OnPickListener listener;
    private final Host host;

    public ContactsPicker(OnPickListener listener, Host host, int permissionCode, int pickCode, int settingsCode, String tipsMessage) {
        super(host, permissionCode, pickCode, settingsCode, tipsMessage);
        this.listener = listener;
        this.host = host;
    }

    public void pick() {
        requestPermission();
    }

    @Override
    Context context() {
        return host.getApplicationContext();
    }

    @Override
    void deliver(PlaneContactData data) {
        listener.onPicked(data);
    }
}
