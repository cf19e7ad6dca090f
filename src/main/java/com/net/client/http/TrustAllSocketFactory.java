/*
 * SSL socket factory for Apache HttpClient whose sockets come from its own TLS SSLContext,
 * initialised with a TrustAllTrustManager. createSocketFactory builds it over an empty keystore of
 * the default type and applies the browser-compatible hostname verifier. If construction throws,
 * it falls back to the library's default factory.
 */
package com.net.client.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TrustAllSocketFactory extends SSLSocketFactory
{
    public TrustAllSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException
    {
        super(truststore);
        this.sslContext = SSLContext.getInstance("TLS");
        this.sslContext.init(null, new TrustManager[] { new TrustAllTrustManager(this) }, null);
    }

    public static KeyStore createKeyStore()
    {
        KeyStore keystore = null;

        try
        {
            keystore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty keystore. If this fails, the trace is printed and
            // null is returned.
            keystore.load(null, null);
        }
        catch(Throwable throwable)
        {
            throwable.printStackTrace();
        }

        return keystore;
    }

    public static SSLSocketFactory createSocketFactory()
    {
        SSLSocketFactory factory;

        try
        {
            factory = new TrustAllSocketFactory(createKeyStore());
            factory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        }
        catch(Throwable throwable)
        {
            throwable.printStackTrace();
            // Any exception during construction falls back to the library's default SSL socket
            // factory.
            factory = SSLSocketFactory.getSocketFactory();
        }

        return factory;
    }

    public Socket createSocket() throws IOException
    {
        // Both overrides take sockets from sslContext instead of the superclass's own context.
        return sslContext.getSocketFactory().createSocket();
    }

    public Socket createSocket(Socket socket, String s, int i, boolean flag) throws IOException
    {
        return sslContext.getSocketFactory().createSocket(socket, s, i, flag);
    }

    SSLContext sslContext;
}
