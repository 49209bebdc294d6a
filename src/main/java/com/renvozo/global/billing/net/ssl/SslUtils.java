/*
 * Configures OkHttp builders for TLS that trusts the platform's default certificate store and
 * rejects empty hostnames. createSocketFactory builds a fresh TLS context around a new
 * PlatformTrustManager and stores that manager in a static field. createClientBuilder and
 * configureClient then pass that manager to OkHttp next to the factory. createClientBuilder also
 * sets timeouts and disables proxies, while configureClient changes only the SSL settings of a
 * builder it is given.
 */
package com.renvozo.global.billing.net.ssl;

import android.text.TextUtils;

import java.net.Proxy;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * OkHttp 的 SSL 配置工具类
 */
public class SslUtils {

    private static PlatformTrustManager trustManager;

    private static SSLSocketFactory createSocketFactory() {
        SSLSocketFactory socketFactory = null;
        try {
            trustManager = new PlatformTrustManager();
            final SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            socketFactory = sc.getSocketFactory();
        } catch (Exception e) {
            // On failure the error is printed and null is returned; if the trust manager was
            // already built, the static field still holds it.
            e.printStackTrace();
        }
        return socketFactory;
    }

    public static OkHttpClient.Builder createClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Java evaluates arguments left to right, so createSocketFactory has already set
        // trustManager by the time it is read as the second argument.
        builder.sslSocketFactory(createSocketFactory(), trustManager).hostnameVerifier(new
                NonEmptyHostnameVerifier());

        // Connecting may take up to 15 s, each read 8 s and each write 5 s.
        builder.connectTimeout(15000, TimeUnit.MILLISECONDS);
        builder.readTimeout(8000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(5000, TimeUnit.MILLISECONDS);
        // NO_PROXY makes connections go direct, ignoring any system proxy settings.
        builder.proxy(Proxy.NO_PROXY);
        return builder;
    }

    public static void configureClient(OkHttpClient.Builder newClientBuilder) {
        newClientBuilder.sslSocketFactory(createSocketFactory(), trustManager).hostnameVerifier(new
                NonEmptyHostnameVerifier());
    }

    /**
     * 使用系统默认证书校验的 TrustManager
     */
    public static class PlatformTrustManager implements X509TrustManager {
        private final X509TrustManager delegate;

        public PlatformTrustManager() throws GeneralSecurityException {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            // The first X509TrustManager found becomes the delegate, and finding none throws
            // KeyStoreException.
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    found = (X509TrustManager) manager;
                    break;
                }
            }
            if (found == null) {
                throw new KeyStoreException("No X509TrustManager available");
            }
            delegate = found;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    }

    private static class NonEmptyHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // TextUtils.isEmpty covers both null and "", so those hostnames are refused without
            // consulting the default verifier.
            if (!TextUtils.isEmpty(hostname)) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }

            return false;
        }
    }
}
