/*
 * Carries the chosen no-password pay channel as a Serializable int bean.
 */
package com.meituan.android.train.request.bean.grabticket;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class SignNoPasswordPayPostParam implements Serializable{

    public static ChangeQuickRedirect changeQuickRedirect;

    public int noPassPayChannel;
}
