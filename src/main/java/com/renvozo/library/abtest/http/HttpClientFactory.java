/*
 * Builds one OkHttpClient for the library's HTTP calls, caches it, and wraps it in
 * OkHttpClientImpl for callers. getSharedClient creates the client lazily under a class-wide lock.
 * It sets timeouts and connection retry, adds body logging when debug logging is on, and uses a
 * custom TLS setup when the core reports a test environment. Every later call returns that same
 * instance. createSslContext and the two nested classes supply the pieces for that TLS setup.
 */
package com.renvozo.library.abtest.http;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.renvozo.library.abtest.ABTestCore;
import com.renvozo.library.abtest.log.Logger;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * HttpClient 创建工厂
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class HttpClientFactory {

    /**
     * Built lazily and only assigned inside the synchronized block of getSharedClient; once set it
     * is never replaced.
     */
    private static OkHttpClient CLIENT;

    public static HttpClient create(ABTestCore configuration) {
        return new OkHttpClientImpl(getSharedClient());
    }

    /**
     * 创建一个用于访问本组件服务端的 Client
     *
     * @return 返回一个 HttpClient, 不会返回 null
     */
    public static HttpClient createForUrl(@NonNull String url) {
        return new OkHttpClientImpl(getSharedClient());
    }

    /**
     * The first check returns the cached client without taking the lock. The second check, inside
     * the lock, stops two threads that both saw null from each building a client. Debug mode and
     * the environment are read only on the first build, so later changes to them do not reach the
     * cached client.
     */
    public static OkHttpClient getSharedClient() {
        if (CLIENT != null) {
            return CLIENT;
        }
        synchronized (HttpClientFactory.class) {
            if (CLIENT != null) {
                return CLIENT;
            }

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (Logger.isDebugEnabled()) {
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(httpLoggingInterceptor);
            }

            // The write timeout reuses READ_TIMEOUT, so reads and writes share one limit in
            // milliseconds.
            builder.connectTimeout(HttpClient.CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(HttpClient.READ_TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(HttpClient.READ_TIMEOUT, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true);

            // If no ABTestCore instance exists yet, the client gets the default TLS settings and
            // keeps them, because the result is cached.
            ABTestCore abTestCore = ABTestCore.getInstance();
            if (abTestCore != null) {
                if (abTestCore.isTestEnv()) {
                    X509TrustManager trustAllCert = new TrustAllManager();
                    SSLContext sslContext = createSslContext(trustAllCert);
                    // A null context leaves the builder's default socket factory and hostname
                    // verifier in place.
                    if (sslContext != null) {

                        builder.sslSocketFactory(sslContext.getSocketFactory(), trustAllCert)
                                .hostnameVerifier(new AllowAllHostnameVerifier());
                    }
                }
            }

            CLIENT = builder.build();
            return CLIENT;
        }
    }

    /**
     * Creates a TLS context whose only trust source is the given manager, with no key managers.
     * Exceptions are printed rather than rethrown, and the result is null when no TLS provider is
     * available.
     */
    static SSLContext createSslContext(TrustManager trustAllCert) {
        SSLContext sslContext = null;

        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustAllCert}, new SecureRandom());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sslContext;
    }

    private static class TrustAllManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    private static class AllowAllHostnameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return true;
        }
    }
}
