/*
 * Holds the three device identifiers and the last status code reported by the identifier SDK, and
 * serves them through the DataConfig.MdidProvider getters. Construction seeds the identifiers from
 * persistent storage, so earlier values are available before the SDK answers. readIds later
 * replaces them from the SDK's supplier and writes changed non-empty values back to storage, while
 * onErrorCode records the SDK's init result. Every method brackets its body with matching ANRTrace
 * enter and exit calls.
 */
package com.renvozo.library.analytics.mdid;

import com.bun.supplier.IdSupplier;
import com.renvozo.library.analytics.app.data.DataConfig;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.storage.StorageKey;
import com.renvozo.library.analytics.storage.StorageManager;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

/**
 * MsaSdk 设备标识 (OAID VAID AAID) 的数据提供类
 */
public class MdidInfo implements DataConfig.MdidProvider {

    private static final String TAG = "MdidInfo";
    private String oaid;
    private String vaid;
    private String aaid;

    /**
     * Stays -1 until onErrorCode is called, so a reader can tell that no init result has arrived
     * yet.
     */
    private int statusCode = -1;

    MdidInfo(TeemoContext teemoContext) {
        StorageManager storageManager = teemoContext.getStorage();
        oaid = storageManager.getValue(StorageKey.KEY_DEVICE_ID_OAID);
        vaid = storageManager.getValue(StorageKey.KEY_DEVICE_ID_VAID);
        aaid = storageManager.getValue(StorageKey.KEY_DEVICE_ID_AAID);
    }

    /**
     * The code is stored whatever its value; only the five recognised codes produce a log line,
     * and any other value is kept silently.
     */
    void onErrorCode(int errorCode) {
        ANRTrace.enter(52049);
        statusCode = errorCode;
        if (errorCode == 1008612) {
            AnalyticsLog.debug(TAG, "OnDirectCallCode ->ErrorCode = " + errorCode + "# 不支持设备");
        } else if (errorCode == 1008613) {
            AnalyticsLog.debug(TAG, "OnDirectCallCode ->ErrorCode = " + errorCode + "# 加载配置文件出错");
        } else if (errorCode == 1008611) {
            AnalyticsLog.debug(TAG, "OnDirectCallCode ->ErrorCode = " + errorCode + "# 不支持的设备厂商");
        } else if (errorCode == 1008614) {
            AnalyticsLog.debug(TAG, "OnDirectCallCode ->ErrorCode = " + errorCode + "# 获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
        } else if (errorCode == 1008615) {
            AnalyticsLog.debug(TAG, "OnDirectCallCode ->ErrorCode = " + errorCode + "# 反射调用出错");
        }
        ANRTrace.exit(52049);
    }

    /**
     * A null supplier returns at once and an unsupported one only logs, so in both cases the
     * fields and storage keep their previous values.
     */
    void readIds(IdSupplier ids) {
        ANRTrace.enter(52050);
        if (ids == null) {
            ANRTrace.exit(52050);
            return;
        }
        try{
            if (ids.isSupported()) {
                AnalyticsLog.debug(TAG, "OnSupport ->MdidSdk 支持设备");
                // Storage comes from the global context here, not from the context passed to the
                // constructor.
                StorageManager storage = TeemoContext.getInstance().getStorage();
                // The field is overwritten before the emptiness check, so an empty result clears
                // the in-memory value while storage keeps the older one: stored "a" and supplier
                // "" leave getOAID returning "" but storage still holding "a".
                oaid = ids.getOAID();
                if (!oaid.isEmpty()) {
                    // Storage is written only when the new value differs from the stored one, so
                    // an unchanged identifier causes no write or log.
                    if (!oaid.equals(storage.getValue(StorageKey.KEY_DEVICE_ID_OAID))) {
                        AnalyticsLog.debug(TAG, "OnSupport ->MdidSdk OAID = " + oaid);
                        storage.setValue(StorageKey.KEY_DEVICE_ID_OAID, oaid);
                    }
                }

                vaid = ids.getVAID();
                if (!vaid.isEmpty()) {
                    if (!vaid.equals(storage.getValue(StorageKey.KEY_DEVICE_ID_VAID))) {
                        AnalyticsLog.debug(TAG, "OnSupport ->MdidSdk VAID = " + vaid);
                        storage.setValue(StorageKey.KEY_DEVICE_ID_VAID, vaid);
                    }
                }

                aaid = ids.getAAID();
                if (!aaid.isEmpty()) {
                    if (!aaid.equals(storage.getValue(StorageKey.KEY_DEVICE_ID_AAID))) {
                        AnalyticsLog.debug(TAG, "OnSupport ->MdidSdk AAID = " + aaid);
                        storage.setValue(StorageKey.KEY_DEVICE_ID_AAID, aaid);
                    }
                }
            } else {
                AnalyticsLog.debug(TAG, "OnSupport ->MdidSdk 不支持设备");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        ANRTrace.exit(52050);
    }

    @Override
    public String getAAID() {
        ANRTrace.enter(52047);
        String result = aaid;
        ANRTrace.exit(52047);
        return result;
    }

    @Override
    public String getOAID() {
        ANRTrace.enter(52045);
        String result = oaid;
        ANRTrace.exit(52045);
        return result;
    }

    @Override
    public int getStatusCode() {
        ANRTrace.enter(52048);
        int result = statusCode;
        ANRTrace.exit(52048);
        return result;
    }

    @Override
    public String getVAID() {
        ANRTrace.enter(52046);
        String result = vaid;
        ANRTrace.exit(52046);
        return result;
    }
}
