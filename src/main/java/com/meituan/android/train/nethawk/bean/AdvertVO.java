/*
 * Serializable holder for an advert's id, image URL, pop type and redirect URL, with @Keep so code
 * shrinking leaves the class as written.
 */
package com.meituan.android.train.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class AdvertVO implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int advertId;
    public String imageUrl;
    public int popType;
    public String redirectUrl;
}
