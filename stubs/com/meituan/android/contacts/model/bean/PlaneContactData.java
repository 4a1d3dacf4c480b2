// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.model.bean;

import java.io.Serializable;

/** A contact picked from the phone book. */
public class PlaneContactData implements Serializable {
    public String name;
    public String phoneNum;
}
