package com.meituan.android.train.retrofit;

import android.annotation.SuppressLint;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AllowAllHostnameVerifier implements HostnameVerifier {

  @SuppressLint("BadHostnameVerifier")
  @Override
  public final boolean verify(String hostname, SSLSession session) {
    // The hostname is checked against the session's certificate by the platform verifier.
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
