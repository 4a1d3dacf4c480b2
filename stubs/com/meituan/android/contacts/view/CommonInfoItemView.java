// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.view;

/** The edit page, as it hands itself to a presenter when a field is tapped. */
public interface CommonInfoItemView {
}
