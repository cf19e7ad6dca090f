/*
 * X509 trust manager used by TrustAllSocketFactory's SSLContext. Server certificate chains are
 * passed to the platform's default trust manager, which throws CertificateException for a chain it
 * doesn't accept.
 */
package com.net.client.http;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class TrustAllTrustManager
    implements X509TrustManager
{
    TrustAllTrustManager(TrustAllSocketFactory socketfactory) throws NoSuchAlgorithmException, KeyStoreException
    {
        owner = socketfactory;
        // Server certificates are checked against the platform's default trust store
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Initialising with a null KeyStore loads the system's default trusted certificates.
        trustManagerFactory.init((KeyStore) null);
        // The first manager returned is cast to X509TrustManager, which throws ClassCastException
        // if it is of another type.
        systemTrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
    }

    public void checkClientTrusted(X509Certificate ax509certificate[], String s)
    {
    }

    public void checkServerTrusted(X509Certificate ax509certificate[], String s) throws CertificateException
    {
        systemTrustManager.checkServerTrusted(ax509certificate, s);
    }

    public X509Certificate[] getAcceptedIssuers()
    {
        return null;
    }

    final TrustAllSocketFactory owner;
    private final X509TrustManager systemTrustManager;
}
