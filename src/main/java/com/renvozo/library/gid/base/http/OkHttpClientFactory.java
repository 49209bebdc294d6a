package com.renvozo.library.gid.base.http;

import androidx.annotation.NonNull;

import com.renvozo.library.gid.base.GidContext;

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
            // 调试和测试的时候不要验证证书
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

    private static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    private static class AllowAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }

}
