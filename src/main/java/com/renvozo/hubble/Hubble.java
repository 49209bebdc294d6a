/*
 * A static facade for a network-request statistics SDK. Most calls forward to one lazily created
 * HubbleImpl, made by getCore with double-checked locking, or to static state in HubbleImpl,
 * NetUtils, UrlBlacklist and RecentRequestCache. initialize needs a config with a non-empty
 * appKey; it stores the application context and then starts the core with that config. Other calls
 * manage per-host sample rates and the hosts and URLs to filter out. Two reflective hooks route
 * DNS lookups and java.net.URL connections through OkHttp.
 */
package com.renvozo.hubble;

import android.content.Context;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.renvozo.hubble.exception.MissingNetPermissionException;
import com.renvozo.hubble.log.LoggerHolder;
import com.renvozo.hubble.log.NetUtils;
import com.renvozo.hubble.metrics.RequestMetrics;
import com.renvozo.hubble.report.ConnectionCallback;
import com.renvozo.hubble.report.RecentRequestCache;
import com.renvozo.hubble.report.SampleFilter;
import com.renvozo.hubble.report.UrlBlacklist;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;

/**
 * 实现网络请求结束数据统计上报。
 */
public class Hubble {

    public static volatile boolean enabled = true;
    public static boolean debugEnabled = false;

    // 单例
    private static volatile HubbleImpl core;

    // application context
    private static Context appContext;


    /**
     * 保存 application context 并返回核心单例。
     *
     * @param ctx ctx
     * @return HubbleImpl
     */
    static HubbleImpl initCore(@NonNull Context ctx) {
        // Only the application context is kept, so a shorter-lived context passed in is not held
        // by this static field. getContext returns null until this line has run.
        appContext = ctx.getApplicationContext();
        return getCore();
    }


    /**
     * SDK初始化入口。appKey 为空时抛出 AndroidRuntimeException。
     *
     * @param hubbleConfig 是统计的配置<br/>
     * @param context 是系统全局上下文
     */
    /** The same entry under the name the push kit probes it by. */
    public static void init(Context context, HubbleConfig hubbleConfig) {
        initialize(context, hubbleConfig);
    }

    public static void initialize(@NonNull Context context, @NonNull HubbleConfig hubbleConfig) {
        // The key is checked before initCore runs. A null or empty appKey throws without storing
        // the context or creating the core.
        if (!TextUtils.isEmpty(hubbleConfig.appKey)) {
            Hubble.initCore(context).go(hubbleConfig);
        } else {
            throw new AndroidRuntimeException("maat app name is empty.");
        }
    }

    /**
     * 获取配置对象
     *
     * @return HubbleConfig
     */
    public static HubbleConfig getTracker() {
        // getCore creates the core if it does not exist yet, so this and the following getters
        // work before initialize, though the context is still unset.
        return getCore().getConfig();
    }

    public static int getVersionCode() {
        return getCore().getState();
    }

    public static boolean isUploading() {
        return getCore().notifyUploadNow();
    }

    public static void flush() {
        // The field is read directly instead of through getCore, so no core is created just to
        // stop it. Before the first getCore call this does nothing.
        if (core != null) {
            core.stop();
        }
    }

    /**
     * 开启或关闭统计功能。<br/>
     *
     * @param enabled true 打开，false 关闭。
     */
    public static void setUploadEnabled(boolean enabled) {
        getCore().setLogEnabled(enabled);
    }


    public static void setUploadUrl(String url) {
        getCore().setReportId(url);
    }


    /**
     * 设置单个接口的采样率。rate 不在 [0, 1] 内时忽略。
     *
     * @param host 单个接口. 如：host = api.example.com，host = api.example.com/device
     */
    public static void setUploadRate(String host, double rate) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        if (rate < 0 || rate > 1) {
            return;
        }
        if (URLUtil.isNetworkUrl(host)) {
            host = NetUtils.getHost(host);
        }
        // Entries are keyed by host, so setting a rate again for the same host replaces the
        // earlier SampleFilter.
        HubbleImpl.pluginMap.put(host, new SampleFilter(host, rate));
        LoggerHolder.getLogger().log(String.format("setUploadRate %s:%s", host, Double.toString(rate)));
    }


    /**
     * 将回调绑定至全局单例。
     *
     * @param callback 回调
     */
    public static void setCallback(NetworkRecordListener callback) {
        // There is one static listener shared by all callers, and each call replaces the previous
        // one.
        HubbleImpl.resultListener = callback;
    }

    /**
     * 异常转换成RequestMetrics。
     *
     * @param e IOException
     */
    public static RequestMetrics convertException(IOException e) {
        return RecentRequestCache.getInstance().findByException(e);
    }

    public static boolean isNetworkReady() {
        return NetUtils.isPluginOk();
    }


    public static Boolean isRunning() {
        return HubbleImpl.isMaatEnabled();
    }


    /**
     * @return application context
     */
    public static Context getContext() {
        return appContext;
    }

    /**
     * @param client OkHttpClient
     * @param hosts hosts
     */
    public static void initOkHttp(OkHttpClient client, String... hosts) {
        // Both initOkHttp overloads only forward the client and target hosts to HubbleImpl; the
        // second also passes a ConnectionCallback.
        HubbleImpl.buildConnections(client, hosts);
    }


    public static void initOkHttp(OkHttpClient okHttpClient, ConnectionCallback connectionCallback,
            String... targetDomain) {
        HubbleImpl.buildConnectionsWithCallback(okHttpClient, connectionCallback, targetDomain);
    }

    /**
     * 已废弃，不再有任何作用。
     *
     * @param hosts String[]
     */
    @Deprecated
    public static void deprecatedNoOp(String... hosts) {

    }


    /**
     * 添加需要过滤的 host。<br/>
     * 包含本公司域名片段的 host 会被跳过，已存在的不会重复添加。
     */
    public static void addIgnoredHosts(String... host) {
        // A null or empty argument list is ignored. Hosts containing any of the three fixed
        // fragments are skipped.
        if (host != null && host.length > 0) {
            for (String iHost : host) {
                if (iHost.contains("acmecorp") || iHost.contains("acmevideo") || iHost.contains("acmecam")) {
                    continue;
                }
                // This membership test keeps a host from being added twice to the shared
                // excludedHosts list.
                if (!NetUtils.excludedHosts.contains(iHost)) {
                    NetUtils.excludedHosts.add(iHost);
                }
            }
        }
    }


    /**
     * 正确写法addIgnoreRules("www.example.com","www.example.com/search=")
     *
     * 针对已知的某些规则来过滤。
     */
    public static void addIgnoreRules(String... host) {
        // Rules go to UrlBlacklist, which is what isIgnoredHost queries. excludedHosts is separate
        // from these rules.
        UrlBlacklist.addBlackUrls(host);
    }

    /**
     * 判断是否命中过滤规则。
     */
    public static boolean isIgnoredHost(String hostname) {
        return UrlBlacklist.isBlackUrl(hostname);
    }


    /**
     * 通过反射将 Dns 中第一个类型为 Dns 的公共静态字段替换为 createDns() 的结果。
     */
    public static void replaceSystemDns() {
        try {
            Field[] fields = Dns.class.getFields();
            Field dnsField = null;
            // getFields returns only public fields, inherited ones included. The loop stops at the
            // first field whose type is exactly Dns, and createDns' result is then written into
            // it.
            if (fields != null && fields.length != 0) {
                Field[] candidates = fields;
                int count = fields.length;

                for (int index = 0; index < count; ++index) {
                    Field field = candidates[index];
                    if (field.getType() != null && field.getType() == Dns.class) {
                        dnsField = field;
                        break;
                    }
                }

                if (dnsField != null) {
                    dnsField.setAccessible(true);
                    dnsField.set(null, createDns());
                }
            }
        } catch (Throwable throwable) {
            // Any Throwable, including reflection failures, is logged and swallowed, so this
            // method does not throw.
            LoggerHolder.getLogger().d("dnsCatchException errors.", throwable);
        }

    }

    /**
     * 将 URL 的 StreamHandlerFactory 替换为 OkUrlFactory。
     */
    public static void replaceUrlConnection() {
        try {
            // The shared HubbleImpl.httpClient is reused. If it is absent, a default client is
            // built and stored, so later calls use the same instance.
            OkHttpClient client = HubbleImpl.httpClient;
            if (client == null) {
                client = (new OkHttpClient.Builder()).build();
                HubbleImpl.httpClient = client;
            }

            OkUrlFactory factory = new OkUrlFactory(client);
            // This reads the private static factory field of java.net.URL. If a runtime lacks that
            // field, the exception is logged below.
            Field field = URL.class.getDeclaredField("factory");
            field.setAccessible(true);
            Object currentFactory = field.get(null);
            // URL.setURLStreamHandlerFactory may be called only once per JVM, so a different
            // installed factory is cleared through the field first. If an OkUrlFactory is already
            // present, nothing changes, so repeated calls leave the current factory in place.
            if (currentFactory == null) {
                URL.setURLStreamHandlerFactory(factory);
            } else if (!(currentFactory instanceof OkUrlFactory)) {
                field.set(null, null);
                URL.setURLStreamHandlerFactory(factory);
            }
        } catch (Exception exception) {
            LoggerHolder.getLogger().d("okHttpReplaceUrlConnection errors.", exception);
        }

    }


    /**
     * 创建使用系统 lookup 的 Dns。
     */
    public static Dns createDns() {
        return new Dns() {
            @Override
            public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                // Every failure becomes an UnknownHostException, the only checked type lookup
                // declares. A null hostname throws directly. An NPE from the system lookup is
                // wrapped with it as the cause. A SecurityException becomes
                // MissingNetPermissionException, which the assignment shows is an
                // UnknownHostException subtype.
                if (hostname != null) {
                    try {
                        return Arrays.asList(InetAddress.getAllByName(hostname));
                    } catch (NullPointerException npe) {
                        UnknownHostException unknownHostException =
                                new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                        unknownHostException.initCause(npe);
                        throw unknownHostException;
                    } catch (SecurityException securityException) {
                        UnknownHostException unknownHostException = new MissingNetPermissionException(securityException.getMessage());
                        unknownHostException.initCause(securityException);
                        throw unknownHostException;
                    }
                } else {
                    throw new UnknownHostException("hostname == null");
                }
            }
        };
    }


    public static void setChannel(String origin) {
        getCore().setReportUrl(origin);
    }


    // 获取核心单例
    static HubbleImpl getCore() {
        // This is double-checked locking: the second null test inside the lock stops two threads
        // from each building a core. The volatile field lets other threads see the finished
        // instance.
        if (core == null) {
            synchronized (Hubble.class) {
                if (core == null) {
                    core = new HubbleImpl();
                }
            }
        }
        return core;
    }

}
