// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

import com.meituan.android.contacts.model.bean.PlaneContactData;

/**
 * Picks one phone contact: asks for the contacts permission (request code permissionCode), then
 * opens the phone book (pickCode) and hands the picked name and number on. When the permission is
 * refused, the tips message is shown and the app's settings can be opened (settingsCode).
 */
abstract class ContactPickFlow {
    /** What the asking page does for the flow: its Host interfaces name these two calls alike. */
    interface Pages {
        void startActivityForResult(Intent intent, int requestCode);

        void requestPermissions(String[] permissions, int requestCode);
    }

    private final Pages pages;
    private final int permissionCode;
    private final int pickCode;
    private final int settingsCode;
    private final String tipsMessage;

    ContactPickFlow(Pages pages, int permissionCode, int pickCode, int settingsCode, String tipsMessage) {
        this.pages = pages;
        this.permissionCode = permissionCode;
        this.pickCode = pickCode;
        this.settingsCode = settingsCode;
        this.tipsMessage = tipsMessage;
    }

    abstract Context context();

    abstract void deliver(PlaneContactData data);

    /** Asks for the permission, or opens the phone book when it is already granted. */
    public void requestPermission() {
        Context context = context();
        if (context != null && context.checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            pages.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), pickCode);
        } else {
            pages.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, permissionCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != permissionCode) {
            return;
        }
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pages.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), pickCode);
        } else if (context() != null) {
            Toast.makeText(context(), tipsMessage, Toast.LENGTH_LONG).show();
        }
    }

    /** True when the result was this flow's own. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == settingsCode || requestCode == permissionCode) {
            return true;
        }
        if (requestCode != pickCode) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null || context() == null) {
            deliver(null);
            return true;
        }
        PlaneContactData contact = null;
        Uri uri = data.getData();
        try (Cursor cursor = context().getContentResolver().query(uri, new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                contact = new PlaneContactData();
                contact.name = cursor.getString(0);
                contact.phoneNum = cursor.getString(1) == null ? null : cursor.getString(1).replaceAll("[^0-9+]", "");
            }
        } catch (RuntimeException e) {
            contact = null;
        }
        deliver(contact);
        return true;
    }
}
