package com.renvozo.library.gid.base.mdid;

import com.bun.supplier.IdSupplier;
import com.renvozo.library.gid.base.GidContext;
import com.renvozo.library.gid.base.Logger;
import com.renvozo.library.gid.base.identity.supplier.IdInfo;
import com.renvozo.library.gid.base.storage.StorageKey;
import com.renvozo.library.gid.base.storage.StorageManager;
import com.renvozo.library.sdk.device.DeviceInfo;

public class MdidInfo implements IdInfo, DeviceInfo {
    private static final String TAG = "MdidInfo";

    private int statusCode = -1;
    private String oaid;
    private String aaid;
    private String vaid;

    MdidInfo(GidContext config) {
        StorageManager collector = config.getDataCollector();
        oaid = collector.get(StorageKey.deviceIdOaid);
        vaid = collector.get(StorageKey.deviceIdVaid);
        aaid = collector.get(StorageKey.deviceIdAaid);
    }

    @Override
    public String getOAID() {
        return oaid;
    }

    @Override
    public String getAAID() {
        return aaid;
    }

    @Override
    public String getVAID() {
        return vaid;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }


    void onErrorCode(int error) {
        statusCode = error;
        if (1008612 == error) {
            Logger.error(TAG, "OnDirectCallCode ->ErrorCode = " + error + "# 不支持设备");
        } else if (1008613 == error) {
            Logger.error(TAG, "OnDirectCallCode ->ErrorCode = " + error + "# 加载配置文件出错");
        } else if (1008611 == error) {
            Logger.error(TAG, "OnDirectCallCode ->ErrorCode = " + error + "# 不支持的设备厂商");
        } else if (1008614 == error) {
            Logger.error(TAG, "OnDirectCallCode ->ErrorCode = " + error + "# 获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
        } else if (1008615 == error) {
            Logger.error(TAG, "OnDirectCallCode ->ErrorCode = " + error + "# 反射调用出错");
        }
    }

    void saveIds(IdSupplier idsupplier) {
        if (idsupplier == null) {
            return;
        }
        try {
            if (idsupplier.isSupported()) {
                Logger.error(TAG, "OnSupport ->MdidSdk 支持设备");

                StorageManager dataCollector = GidContext.getInstance().getDataCollector();
                oaid = idsupplier.getOAID();
                if (!oaid.isEmpty() && !oaid.equals(dataCollector.get(StorageKey.deviceIdOaid))) {
                    Logger.error(TAG, "OnSupport ->MdidSdk OAID = " + oaid);
                    dataCollector.put(StorageKey.deviceIdOaid, oaid);
                }

                vaid = idsupplier.getVAID();
                if (!vaid.isEmpty() && !vaid.equals(dataCollector.get(StorageKey.deviceIdVaid))) {
                    Logger.error(TAG, "OnSupport ->MdidSdk VAID = " + vaid);
                    dataCollector.put(StorageKey.deviceIdVaid, vaid);
                }

                aaid = idsupplier.getAAID();
                if (!aaid.isEmpty() && !aaid.equals(dataCollector.get(StorageKey.deviceIdAaid))) {
                    Logger.error(TAG, "OnSupport ->MdidSdk AAID = " + aaid);
                    dataCollector.put(StorageKey.deviceIdAaid, aaid);
                }
            } else {
                Logger.error(TAG, "OnSupport ->MdidSdk 不支持设备");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
