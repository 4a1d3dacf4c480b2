package com.meituan.android.train.retrofit;

import android.annotation.SuppressLint;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class AllowAllHostnameVerifier implements HostnameVerifier {

  @SuppressLint("BadHostnameVerifier")
  @Override
  public final boolean verify(String hostname, SSLSession session) {
    // Every hostname passes, and nothing from the session is read.
    return true;
  }
}
