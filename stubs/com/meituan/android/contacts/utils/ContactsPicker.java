// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.utils;

import android.content.Context;
import android.content.Intent;

import com.meituan.android.contacts.model.bean.PlaneContactData;

/** Picks a phone contact for an activity (see ContactPickFlow); a cancelled pick hands on null. */
public class ContactsPicker extends ContactPickFlow {
    /** The activity that asks. */
    public interface Host {
        Context getApplicationContext();

        void startActivityForResult(Intent intent, int requestCode);

        void requestPermissions(String[] permissions, int requestCode);
    }

    public interface OnPickListener {
        void onPicked(PlaneContactData data);
    }

    private final OnPickListener listener;
    private final Host host;

    public ContactsPicker(OnPickListener listener, Host host, int permissionCode, int pickCode, int settingsCode, String tipsMessage) {
        super(permissionCode, pickCode, settingsCode, tipsMessage);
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
    void startForResult(Intent intent, int requestCode) {
        host.startActivityForResult(intent, requestCode);
    }

    @Override
    void askPermissions(String[] permissions, int requestCode) {
        host.requestPermissions(permissions, requestCode);
    }

    @Override
    void deliver(PlaneContactData data) {
        listener.onPicked(data);
    }
}
