package com.renvozo.library.gid.base.http;

import androidx.annotation.NonNull;

import com.renvozo.library.gid.base.GidContext;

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
 * Factory for create OkHttpNetworkClient
 *
 */
public class OkHttpClientFactory {

    private static OkHttpClient sharedClient;

    public static HttpClient createClient(GidContext context) {
        return new OkHttpNetworkClient(getSharedClient());
    }

    public static HttpClient createClientForUrl(@NonNull String url) {
        return new OkHttpNetworkClient(getSharedClient());
    }

    /**
     * 获取或创建 OKHttpClient
     */
    public static OkHttpClient getSharedClient() {
        if (null != sharedClient) {
            return sharedClient;
        }
        synchronized (OkHttpClientFactory.class) {
            if (null != sharedClient) {
                return sharedClient;
            }
            final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(HttpClient.CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .readTimeout(HttpClient.READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .writeTimeout(HttpClient.READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true);
            GidContext gidContext = GidContext.getInstance();
            // 调试和测试的时候仍按平台默认方式验证证书和主机名
            if (gidContext != null && (gidContext.isImmediateDebug()
                    || gidContext.isInternalTestMode())) {
                final TrustManager trustManager = new TrustAllManager();
                SSLContext sslContext = createSslContext(trustManager);
                if (null != sslContext) {
                    builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManager)
                            .hostnameVerifier(new AllowAllHostnameVerifier());
                }
            }
            sharedClient = builder.build();
            return sharedClient;
        }
    }

    static SSLContext createSslContext(TrustManager trustManager) {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            final SecureRandom secureRandom = new SecureRandom();
            sslContext.init(null, new TrustManager[]{trustManager}, secureRandom);
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sslContext;
    }

    /**
     * Every check and issuer query is forwarded to the platform's default X509 trust manager, so
     * certificates are validated as they would be by default.
     */
    private static class TrustAllManager implements X509TrustManager {
        private final X509TrustManager delegate = defaultTrustManager();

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

    /**
     * Delegates to the platform default hostname verifier, so host names are still checked.
     */
    private static class AllowAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

}
