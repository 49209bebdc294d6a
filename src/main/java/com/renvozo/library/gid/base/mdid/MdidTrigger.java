package com.renvozo.library.gid.base.mdid;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.renvozo.library.gid.base.GidContext;
import com.renvozo.library.gid.base.Logger;
import com.renvozo.library.gid.base.proxy.EventHolder;
import com.renvozo.library.gid.base.proxy.ProcessObserver;
import com.renvozo.library.gid.cache.GidEvents;
import com.renvozo.library.gid.config.GsonUtils;

public class MdidTrigger implements IIdentifierListener, ProcessObserver {
    private static final String TAG = "MdIdTrigger";

    private MdidInfo info;
    private DeviceThread deviceThread;
    private static final String THREAD_NAME = "Teemo_Mdid_GetDeviceThread";
    private GidContext config;

    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
        if (isSupport) {
            if (null == idSupplier) {
                return;
            }
            try {
                info.saveIds(idSupplier);
                if (config != null) {
                    Intent intent = new Intent(GidEvents.mdidChangedEvent);
                    String message = GsonUtils.toJson(info);
                    intent.putExtra(GidEvents.mdidChangedEvent, message);
                    LocalBroadcastManager.getInstance(config.getContext()).sendBroadcast(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Logger.error(TAG, "OnSupport ->MdidSdk 不支持设备");
        }
    }


    @Override
    public void onProcessStarted(EventHolder<String> params) {
        GidContext gidContext = GidContext.getInstance();
        config = gidContext;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || gidContext == null
                || !gidContext.isMainProcess()) {
            return;
        }
        info = new MdidInfo(gidContext);
        startGetDeviceThread(gidContext.getContext());
    }

    private void startGetDeviceThread(Context context) {
        deviceThread = new DeviceThread(context, System.currentTimeMillis());
        Logger.error(TAG, "startGetDeviceThread -> start ");
        try {
            deviceThread.start();
        } catch (Exception e) {
            e.printStackTrace();
            deviceThread = null;
        }
    }

    private class DeviceThread extends Thread {
        private long startTime;
        private Context context;

        DeviceThread(Context context, long startTime) {
            deviceThread = this;
            this.startTime = startTime;
            this.context = context;
            setName(THREAD_NAME);
        }

        @Override
        public void run() {
            try {
                //耗时操作
                int errorCode = initSdk(context);
                long afterTime = System.currentTimeMillis();
                long deltaTime = afterTime - startTime;
                info.onErrorCode(errorCode);
                Logger.error(TAG, "OnDirectCallCode ->ErrorCode = " + errorCode + "# offset = " + deltaTime);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                deviceThread = null;
            }
        }
    }

    private int initSdk(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

}
