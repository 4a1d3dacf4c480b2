/*
 * Carries one content string, set only by the constructor, as a serializable request parameter.
 */
package com.meituan.android.train.request.param;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class Link12306DecodeParam implements Serializable {
    private String content;

    public Link12306DecodeParam(String content) {
        this.content = content;
    }
}
