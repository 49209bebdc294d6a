/*
 * Builds HttpClient wrappers that all share one lazily created, process-wide OkHttpClient, so
 * settings and connections are reused. getSharedClient builds it once under the class lock, with
 * 10-second connect, read and write timeouts and connection retry. When a TeemoContext instance
 * exists and is in legacy or test mode, it also installs a custom TLS context and hostname
 * verifier. Both of these pass every check on to the platform defaults. Settings are fixed at
 * first build, so a later mode change does not affect the shared client.
 */
package com.renvozo.library.analytics.net;

import androidx.annotation.NonNull;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * OkHttpClient 工程类
 *
 */
public class OkHttpClientFactory {
    /**
     * Built once by getSharedClient and reused by every wrapper afterwards.
     */
    private static OkHttpClient sharedClient;

    /**
     * 创建新的HttpClient
     *
     * @return a new http client
     */
    public static HttpClient newHttpClient(TeemoContext teemoContext) {
        ANRTrace.begin(54397);
        HttpClient client = new OkHttpHttpClient(getSharedClient());
        ANRTrace.end(54397);
        return client;
    }

    /**
     * The url is not read; each call returns a new wrapper around the same shared client.
     */
    public static HttpClient newHttpClientForUrl(@NonNull String url) {
        ANRTrace.begin(54397);
        HttpClient client = new OkHttpHttpClient(getSharedClient());
        ANRTrace.end(54397);
        return client;
    }

    public static OkHttpClient getSharedClient() {
        ANRTrace.begin(54398);
        // Fast path without locking once the client exists.
        if (sharedClient != null) {
            ANRTrace.end(54398);
            return sharedClient;
        }
        try {
            synchronized (OkHttpClientFactory.class) {
                // Rechecks under the lock so two threads that both passed the first check build
                // only one client.
                if (sharedClient != null) {
                    return sharedClient;
                }
                // The write timeout reuses the read timeout value, 10000 ms.
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .connectTimeout(HttpClient.CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                        .readTimeout(HttpClient.READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                        .writeTimeout(HttpClient.READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                        .retryOnConnectionFailure(true);

                TeemoContext teemoContext = TeemoContext.getInstance();
                // A null context leaves OkHttp's default TLS setup in place.
                if (teemoContext != null && (teemoContext.isLegacyMode() || teemoContext.isTestMode())) {
                    TrustAllManager trustManager = new TrustAllManager();
                    final SSLContext sslContext = createSslContext(trustManager);
                    // createSslContext returns null if TLS setup throws; the builder then keeps
                    // its default socket factory and verifier.
                    if (sslContext != null) {
                        builder.sslSocketFactory(sslContext.getSocketFactory(),
                                trustManager)
                                .hostnameVerifier(new AllowAllHostnameVerifier());
                    }
                }

                sharedClient = builder.build();
                return sharedClient;
            }
        } finally {
            // Runs on the early return inside the lock, on the normal return, and on any
            // exception.
            ANRTrace.end(54398);
        }
    }

    /**
     * Initializes a TLS context whose only trust manager is the one given, with no key managers
     * (null) and a fresh SecureRandom; errors are printed and yield null.
     */
    static SSLContext createSslContext(TrustManager trustManager) {
        ANRTrace.begin(54399);
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            SecureRandom secureRandom = new java.security.SecureRandom();
            sslContext.init(null, new TrustManager[]{trustManager}, secureRandom);
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        ANRTrace.end(54399);
        return sslContext;
    }

    private static class TrustAllManager implements X509TrustManager {
        /**
         * Resolved when the manager is constructed; if no default manager exists, the
         * IllegalStateException propagates out of getSharedClient.
         */
        private final X509TrustManager delegate = defaultTrustManager();

        /**
         * Loads the platform's default trust store (null KeyStore) and returns the first X509
         * manager the factory offers.
         */
        private static X509TrustManager defaultTrustManager() {
            try {
                TrustManagerFactory factory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager tm : factory.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        return (X509TrustManager) tm;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("No default X509TrustManager");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s)
                throws CertificateException {
            ANRTrace.begin(54997);
            try {
                delegate.checkClientTrusted(x509Certificates, s);
            } finally {
                ANRTrace.end(54997);
            }
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s)
                throws CertificateException {
            ANRTrace.begin(54998);
            try {
                delegate.checkServerTrusted(x509Certificates, s);
            } finally {
                ANRTrace.end(54998);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            ANRTrace.begin(54999);
            X509Certificate[] issuers = delegate.getAcceptedIssuers();
            ANRTrace.end(54999);
            return issuers;
        }
    }

    private static class AllowAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            ANRTrace.begin(54405);
            // Returns exactly what HttpsURLConnection's default verifier decides for this host and
            // session.
            boolean result = HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            ANRTrace.end(54405);
            return result;
        }
    }
}
