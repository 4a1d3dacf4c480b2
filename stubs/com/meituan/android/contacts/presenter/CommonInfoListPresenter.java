// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.presenter;

/** What a list page runs on; {@link CommonInfoPresenter} is the one kind there is. */
public interface CommonInfoListPresenter<T> {
}
