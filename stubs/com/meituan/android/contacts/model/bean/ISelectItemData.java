// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.model.bean;

import android.content.Context;

import java.io.Serializable;

/** One row of a common-info list: the item behind it and what the row shows. */
public interface ISelectItemData<T> extends Serializable {
    T getReal();

    void setReal(T real);

    CharSequence getKeyInfo(Context context);

    CharSequence getAttachInfo(Context context);

    CharSequence getDetailInfo(Context context);

    CharSequence getId(Context context);

    boolean enableSelect();

    boolean isInfoComplete();
}
