package com.meituan.android.train.retrofit;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class TrustAllCertsManager implements X509TrustManager {

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // An empty array, never null, is returned, so callers iterating the accepted issuers need
        // no null check.
        return new X509Certificate[0];
    }
}
