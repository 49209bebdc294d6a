/*
 * Turns a token item into what the upload managers need: a JSON string of its URL and timeouts,
 * used as the instance cache key, and a Qiniu client Configuration. buildClientConfig merges the
 * item's chunk size and timeouts with the service-wide GlobalConfig defaults and records the
 * chosen values on the bean's statistics. It then wires in UploadQueue's shared file recorder
 * together with the caller's key generator.
 */
package com.renvozo.mtuploader;

import android.text.TextUtils;

import com.renvozo.mtuploader.bean.MtTokenItem;
import com.renvozo.mtuploader.bean.MtUploadBean;
import com.renvozo.mtuploader.util.UploadLog;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.storage.Configuration;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadConfigManager {
    private static final String KEY_CONNECT_TIMEOUT = "connectTimeout";
    private static final String KEY_SOCKET_TIMEOUT = "socketTimeout";
    private static final String KEY_URL = "url";
    private static final String TAG = "MtUploadConfigManager";

    /**
     * The backup URL and chunk size are not part of the JSON, so items that differ only in those
     * share one cached manager.
     */
    public static String toJson(final MtTokenItem info) {
        JSONObject jStateDescription = new JSONObject();
        try {
            jStateDescription.put(KEY_URL, info.getUrl());
            jStateDescription.put(KEY_CONNECT_TIMEOUT, info.getConnectTimeout());
            jStateDescription.put(KEY_SOCKET_TIMEOUT, info.getSocketTimeout());
            return jStateDescription.toString();
        } catch (JSONException e) {
            UploadLog.debug(TAG, "JsonException:" + e.getMessage());
        }
        // A JSONException yields null, and the managers then use null as their cache key.
        return null;
    }

    public static Configuration buildClientConfig(MtUploadBean task, final MtTokenItem info, UploadIdKeyGenerator keyGen) {
        ServiceAddress upUrl = new ServiceAddress(info.getUrl(), new String[]{"203.0.113.10"});
        String backupUrl = info.getBackupUrl();
        // An empty or null backup URL leaves the zone with no backup address.
        ServiceAddress backupUrlPri = TextUtils.isEmpty(backupUrl) ? null : new ServiceAddress(backupUrl, new String[0]);
        FixedZone urls = new FixedZone(upUrl, backupUrlPri);
        GlobalConfig globalConfig = MtUploadService.getGlobalConfig();
        int chunkPutThreshold = globalConfig.getChunkedPutThreshold();
        // Chunk size falls back to the global value when it is zero or negative, but the timeouts
        // fall back only when negative, so a timeout of 0 is passed on as it is.
        int uploadChunkSize = info.getChunkSize() <= 0 ? globalConfig.getChunkSize() : info.getChunkSize();
        int connectTimeout = info.getConnectTimeout() < 0 ? globalConfig.getUploadCloudConnectTimeout() : info.getConnectTimeout();
        int responseTimeout = info.getSocketTimeout() < 0 ? globalConfig.getUploadCloudResponseTimeout() : info.getSocketTimeout();

        UploadLog.debug(TAG, "myPid:" + android.os.Process.myPid() + " chunkedPutThreshold:" + chunkPutThreshold
                + " chunkSize:" + uploadChunkSize);
        UploadLog.debug(TAG, "uploadCloudConnectTimeout:" + connectTimeout);
        UploadLog.debug(TAG, "uploadCloudResponseTimeout:" + responseTimeout);
        task.getStatisticUploadBean().setChunkSize(uploadChunkSize);
        task.getStatisticUploadBean().setUrl(info.getUrl());
        // 1 when the file is larger than the chunked upload threshold
        task.getStatisticUploadBean().setChunked(
                ((new File(task.getFile())).length() > chunkPutThreshold ? 1 : 0)
        );
        DnsManager dnsManager = null;
        // A resolver chain made only of LocalDnsResolver is installed only when fast DNS is
        // enabled; otherwise dns receives null.
        if (globalConfig.isFastdnsEnabled()) {
            LocalDnsResolver fetcher = new LocalDnsResolver();

            dnsManager = new DnsManager(NetworkInfo.normal, new IResolver[]{fetcher});
        }

        // retryMax(0) turns off the SDK's own retries. The recorder and keyGen let an interrupted
        // chunked upload resume under the generated key; the recorder is null if it could not be
        // created.
        return new Configuration.Builder()
                .putThreshhold(chunkPutThreshold)
                .chunkSize(uploadChunkSize)
                .recorder(UploadQueue.getRecorder(), keyGen)
                .zone(urls)
                .retryMax(0)
                .dns(dnsManager)
                .connectTimeout(connectTimeout)
                .responseTimeout(responseTimeout)
                .build();
    }

}
