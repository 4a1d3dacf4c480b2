package com.meituan.android.train.utils.cat;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

/**
 * Plain field holder for one failed exchange: the request with its headers and body, and the
 * response with its headers.
 */
@Keep
public class NetErrInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String request;

    public Map<String,String> requsetHeaders;

    public String body;

    public String response;

    public Map<String,String> respHeaders;
}
