/*
 * Supplies TLS pieces built only from platform defaults: the default hostname verifier, the first
 * X.509 trust manager from the default trust store, and a socket factory whose context uses that
 * trust manager. Failures are reported differently: getTrustManager returns null, while
 * getSSLSocketFactory throws RuntimeException.
 */
package com.evmenex.calendar.net;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLSocketClient {
    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    public static X509TrustManager getTrustManager() {
        try {
            return getDefaultTrustManager();
        } catch (Exception unused) {
            return null;
        }
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null key managers and a fresh SecureRandom are used; the only trust manager that
            // checks server certificates is the default one.
            sslContext.init(null, getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static TrustManager[] getTrustManagers() throws Exception {
        return new TrustManager[]{getDefaultTrustManager()};
    }

    // The platform's trust manager, backed by the system's trusted certificates
    private static X509TrustManager getDefaultTrustManager() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the platform's default trusted certificates.
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        // Reached only if the default algorithm yields no X.509 trust manager.
        throw new IllegalStateException("No X509TrustManager available");
    }
}
