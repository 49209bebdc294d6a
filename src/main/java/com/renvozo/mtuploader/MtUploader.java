/*
 * Runs uploads by binding to MtUploadService and exchanging Messenger messages with it. Public
 * calls fill in the default key, id and client id on each MtUploadBean, record the bean in
 * taskCache, and send integer-coded requests once serviceMessenger is set. Until the binder
 * arrives, beans wait in taskCache's pending map and upload records wait in pendingUploads.
 * onServiceConnected then sends a handshake and replays the concurrency limit, a deferred close
 * and every pending bean. Replies coded 101 to 106 come back through UploadHandler, which finds
 * the task by upload key and id and routes the reply to that bean's UploadCallback. Final replies
 * remove the task, and closing or losing the service fails every unfinished task through its
 * callback.
 */
package com.renvozo.mtuploader;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.mtuploader.bean.MtUploadBean;
import com.renvozo.mtuploader.util.UploadLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Static entry point for uploads that run in a bound MtUploadService. All task state lives in
 * taskCache and is guarded by lock, and service replies are handled on the main looper.
 */
public class MtUploader {

    private static final String TAG = "MtUpload";

    /**
     * One monitor covers serviceMessenger, pendingUploads, the concurrency and config pushes, and
     * every taskCache change. closeService and onServiceDisconnected collect their failures under
     * it but fire the callbacks only after leaving it.
     */
    private static final Object lock = new Object();

    /**
     * It is always queried with beans built from just an upload key and an id (see buildBean). The
     * numeric states 0 to 3 it returns decide what doUpload, finishUploadFile and isUploading do.
     */
    private static final UploadBeanStateManager taskCache = new UploadBeanStateManager();

    /**
     * Stays null until onServiceConnected sets it, and closeService or onServiceDisconnected clear
     * it again. Every send method checks it, so a message issued while it is null is dropped
     * unless it was buffered elsewhere.
     */
    private static Messenger serviceMessenger = null;

    /**
     * Holds upload records from sendUploadRecord that arrived before the service connected. They
     * travel in the handshake under "clearRecord". Beans waiting to upload are buffered in
     * taskCache, not here.
     */
    private static final ArrayList<MtUploadBean> pendingUploads = new ArrayList<>();

    /**
     * Set by requestClose while unbound. onServiceConnected sends message 8 and then clears it.
     */
    private static volatile boolean pendingClose = false;

    /**
     * The global default key, used whenever a bean or an id-based call supplies none. It can stay
     * null, and startUpload reports that case as -20002.
     */
    private static volatile String uploadKey = null;
    /**
     * 是否使用预策略模式
     */
    private static volatile boolean preStrategy = false;

    /**
     * Starts as the builder's defaults. It goes to the service as an extra on the bind intent and,
     * once connected, as message 9 from setGlobalConfig.
     */
    private static GlobalConfig globalConfig = new GlobalConfig.Builder().build();

    /**
     * Its process name becomes every bean's client id and the "uploadClientId" value in the
     * bundles sent through putClientId.
     */
    private static ProcessTarget clientIdentity;

    /**
     * Only init sets this. While it is null, dispatchEvent reports no events.
     */
    private static UploaderFactory factory;

    /**
     * Replies from the service go to this Messenger, so every upload callback fired from
     * UploadHandler runs on the main thread.
     */
    private static final Messenger clientMessenger = new Messenger(new UploadHandler(Looper.getMainLooper()));

    /**
     * 0 means no limit was set. Only values above 0 are stored, and onServiceConnected resends a
     * stored value on each connection.
     */
    private static volatile int maxConcurrency = 0;
    /**
     * Set when a bind is issued and cleared on connect or disconnect, so repeated startUpload
     * calls before the connection arrives bind only once.
     */
    private static volatile boolean serverStarting = false;

    static {
        // Built from "main". This identity is used until init or setClientIdentity replaces it.
        clientIdentity = new ProcessTarget.ProcessTargetBuilder("main")
                .build();
    }

    /**
     * Tells the service this client is leaving, unbinds, and fails every unfinished task with -2.
     * This does nothing if the service is not connected.
     */
    public static void closeService() {
        List<MtUploadBean> needNotifyFailed = null;
        synchronized (lock) {
            if (serviceMessenger != null) {
                try {
                    // Message 2 carries this client's id in its bundle. Message 8 from
                    // requestClose carries no bundle.
                    Message msg = Message.obtain(null, 2);
                    msg.replyTo = clientMessenger;
                    Bundle data = new Bundle();
                    putClientId(data);
                    msg.setData(data);
                    serviceMessenger.send(msg);
                } catch (RemoteException e) {
                    UploadLog.error(TAG, e);
                }
                // Unbinding does not make Android call onServiceDisconnected, so the cleanup that
                // callback would do is repeated here.
                BaseApplication.getApplication().unbindService(serviceConnection);
                serviceMessenger = null;
                // Clearing both fields lets the next startUpload bind a fresh connection.
                serverStarting = false;
                // Unfinished tasks must be collected before clearTaskCache empties the maps, or
                // they could not be notified.
                needNotifyFailed = collectUnfinishedBeans();
                clearTaskCache();
                if (needNotifyFailed.isEmpty()) {
                    UploadLog.debug(TAG, "needNotifyFailed is empty");
                    needNotifyFailed = null;
                }
            }
        }

        // 通知所有失败的任务
        if (needNotifyFailed != null) {
            // Callbacks run after the lock is released, so user code cannot block or re-enter
            // while lock is held.
            for (MtUploadBean item : needNotifyFailed) {
                if (item != null) {
                    UploadCallback callback = item.getCallback();
                    if (callback != null) {
                        // -2 is the same code stopUpload reports when the user cancels.
                        callback.onError(item.getId(), -2, "close remote service cancelled by user!");
                    }
                }
            }
        }

    }


    /**
     * When clientId is empty, this falls back to the global upload key. The id is taken as given,
     * because the new bean has no file for fillDefaults to fall back on.
     */
    private static MtUploadBean buildBean(String clientId, String uploadId) {
        // The clientId argument is stored as the bean's upload key, not as its client id, because
        // fillDefaults always sets the client id from clientIdentity. Example: buildBean("",
        // "a.jpg") gives key = uploadKey and id "a.jpg".
        MtUploadBean tempBean = new MtUploadBean();
        if (TextUtils.isEmpty(clientId)) {
            tempBean.setUploadKey(uploadKey);
        } else {
            tempBean.setUploadKey(clientId);
        }
        tempBean.setId(uploadId);
        fillDefaults(tempBean);
        return tempBean;
    }

    /**
     * Callers hold lock. States 1 and 2 are reported as already uploading with -101. State 0 is
     * recorded as uploading and sent to the service. State 3 only queues the bean as pending and
     * sends nothing yet.
     */
    private static void doUpload(MtUploadBean bean) {

        boolean isExist = false;
        int state = taskCache.getBeanState(bean);
        UploadLog.debug(TAG, "doUpload state " + state);
        switch (state) {
            case 1:
            case 2:
                isExist = true;
                break;
            case 0:
                // The bean is marked uploading before the send, so a second startUpload for the
                // same key and id gets -101 from this point on.
                taskCache.addUploading(bean);
                isExist = false;
                break;
            case 3:
                // Nothing is sent for a pending bean. It goes out later when onServiceConnected
                // drains the pending map.
                taskCache.addPending(bean);
                return;
        }

        if (isExist) {
            // This -101 callback runs on the bean's own callback while lock is still held.
            bean.getCallback().onError(bean.getId(), -101, "file " + bean.getId() + " is already uploading");
        } else {
            sendDoUpload(bean);
        }
    }

    /**
     * With no service connected, the close is only remembered. onServiceConnected checks the flag
     * and sends the close message after the handshake.
     */
    public static void requestClose() {
        synchronized (lock) {
            if (serviceMessenger == null) {
                /* service did not exist now. */
                pendingClose = true;
            } else {
                // When connected, message 8 is sent at once. There is no unbind and no task
                // cleanup here, unlike closeService.
                sendCloseMessage();
            }
        }
    }

    /**
     * @return 返回唯一标识
     */
    private static String getClientId() {
        return clientIdentity.getProcessName();
    }


    public static String getServerUrl() {
        // preStrategy is only ever set to true, by enablePreStrategy or init, so once it is
        // enabled this choice of endpoint never reverts.
        if (preStrategy) {
            return "http://prestrategy.uploader.example/";
        } else {
            return "https://strategy.uploader.example/";
        }
    }

    @Nullable
    public static String getUploadKey() {
        return MtUploader.uploadKey;
    }

    /**
     * Returns null for a cancelled task, so progress, status and start replies for it reach no
     * callback.
     */
    private static MtUploadBean getUploadBean(String clientId, String uploadId) {
        MtUploadBean tempBean = buildBean(clientId, uploadId);
        synchronized (lock) {
            if (taskCache.isCanceling(tempBean)) {
                return null;
            }
            // The lookup leaves the task in the cache, so progress, start and status replies for
            // it can arrive any number of times.
            return taskCache.getUploading(tempBean);
        }
    }

    /**
     * Callers hold lock. Every pending bean is included, but uploading beans that are already
     * cancelled are skipped so they are not failed a second time.
     */
    private static List<MtUploadBean> collectUnfinishedBeans() {
        List<MtUploadBean> beans = new LinkedList<>();
        // The maps are raw, so each entry's value is cast to MtUploadBean. Pending beans are
        // included even when they are marked as cancelling.
        HashMap map = taskCache.getPendingBeans();
        if (!map.isEmpty()) {
            Iterator<Map.Entry<String, MtUploadBean>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry pair = iterator.next();
                UploadLog.debug(TAG, "mPendingUpload is not empty");
                beans.add((MtUploadBean) pair.getValue());
            }
        }
        HashMap map2 = taskCache.getUploadingBeans();
        if (!map2.isEmpty()) {
            UploadLog.debug(TAG, "mUploadingList is not empty");
            Iterator<Map.Entry<String, MtUploadBean>> iterator = map2.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry pair = iterator.next();
                MtUploadBean tempBean = (MtUploadBean) pair.getValue();
                if (!taskCache.isCanceling(tempBean)) {
                    beans.add(tempBean);
                }
            }
        }
        return beans;
    }

    /**
     * A null factory is rejected with IllegalArgumentException. Each setting is copied into the
     * static fields through the same setters the deprecated public API uses.
     */
    public static void init(UploaderFactory factory) {
        if (factory != null) {
            MtUploader.factory = factory;
            // The factory's key is stored even when it is null, and it replaces any key set
            // earlier.
            MtUploader.setUploadKey(factory.getUploadKey());
            // Pre-strategy can only be switched on here. A factory that returns false leaves an
            // earlier enable in place.
            if (factory.isPreStrategyEnabled()) {
                MtUploader.enablePreStrategy();
            }

            MtUploader.setLoggerEnable(factory.isLoggerEnabled());
            // Going through the setters means a service that is already connected also receives
            // the logger flag (message 10) and the config (message 9).
            MtUploader.setGlobalConfig(factory.getGlobalConfig());
            MtUploader.setClientIdentity(factory.getProcessTarget());
        } else {
            throw new IllegalArgumentException("factory is null, init error!");
        }
    }

    /**
     * This fills in the global key on the caller's bean when its key is empty, so the lookup uses
     * the same key that startUpload would assign. Only states 1 and 2 count as uploading.
     */
    public static boolean isUploading(@NonNull MtUploadBean bean) {
        if (TextUtils.isEmpty(bean.getUploadKey())) {
            bean.setUploadKey(getUploadKey());
        }
        switch (taskCache.getBeanState(bean)) {
            case 0:
                return false;
            case 1:
            case 2:
                return true;
            case 3:
                return false;
        }
        return false;
    }

    public static boolean isUploadingFile(String clientId, String path) {
        // The path is passed as the upload id because fillDefaults uses the file path as the id
        // when none is given. Example: startUpload for "/sdcard/a.jpg" with no id and no key
        // stores id "/sdcard/a.jpg" under uploadKey, so isUploadingFile(null, "/sdcard/a.jpg")
        // returns true while that task is in state 1 or 2.
        MtUploadBean bean = buildBean(clientId, path);
        return isUploading(bean);
    }

    /**
     * Clears the finished task under lock and returns its bean so the caller can run the final
     * callback. For state 2 the bean returned by updateState is started with doUpload, and the
     * method returns null, so no callback is fired for that reply.
     */
    private static MtUploadBean finishUploadFile(String clientId, String uploadId) {
        UploadLog.debug(TAG, "onUploadEndThroughFile");
        MtUploadBean tempBean = buildBean(clientId, uploadId);
        synchronized (lock) {
            int state = taskCache.getBeanState(tempBean);
            UploadLog.debug(TAG, "upload state " + state);
            switch (state) {
                // A task the cache does not know produces no bean, so the reply reaches no
                // callback.
                case 0:
                    break;
                case 1:
                    // Normal completion. The removed bean is handed back so the handler can call
                    // onSuccess, onFailure or onError on it.
                    MtUploadBean finished = taskCache.removeByState(tempBean, state);
                    return finished;

                case 2:
                    MtUploadBean pending = taskCache.removeByState(tempBean, state);
                    if (pending == null) {
                        UploadLog.error(TAG, "get state but update error!");
                        return null;
                    } else {
                        // 进行上传
                        doUpload(pending);
                    }
                    break;
                case 3:
                    // A task in state 3 also gets its removed bean back, so it still receives the
                    // final callback.
                    MtUploadBean finished2 = taskCache.removeByState(tempBean, 3);
                    return finished2;
            }
        }
        return null;
    }

    private static void putClientId(Bundle bundle) {
        // The service receives this process's identity here, not an upload key.
        bundle.putString("uploadClientId", getClientId());
    }

    /**
     * Before the service is connected, records are buffered in pendingUploads. onServiceConnected
     * sends them in its first message as "clearRecord".
     */
    private static void queueUploadRecord(String clientId, String uploadId) {
        // The record bean carries only the key, the id and this client's id. Message 6 sends it at
        // once when connected.
        MtUploadBean bean = buildBean(clientId, uploadId);
        synchronized (lock) {
            if (serviceMessenger == null) {
                // Records buffered here are sent together in the next handshake.
                pendingUploads.add(bean);
            } else {
                try {
                    Message msg = Message.obtain(null, 6);
                    msg.replyTo = clientMessenger;
                    Bundle data = new Bundle();
                    data.putParcelable("uploadBean", bean);
                    msg.setData(data);
                    serviceMessenger.send(msg);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void sendCloseMessage() {
        if (serviceMessenger != null)
            try {
                Message msg = Message.obtain(null, 8);
                msg.replyTo = clientMessenger;
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
    }

    private static void sendDoUpload(MtUploadBean bean) {
        // Message 4 carries the whole bean as a Parcelable. Nothing is sent while unbound.
        if (serviceMessenger != null) {
            try {
                UploadLog.debug(TAG, "send doUpload Message " + bean.getFile());
                Message msg = Message.obtain(null, 4);
                msg.replyTo = clientMessenger;
                Bundle data = new Bundle();
                data.putParcelable("uploadBean", bean);
                msg.setData(data);
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                UploadLog.error(TAG, e);
            }
        }
    }

    private static void sendPendingConcurrency() {
        if (serviceMessenger != null) {
            try {
                // The concurrency limit is passed in both int arguments of the message.
                Message msg = Message.obtain(null, 3, maxConcurrency, maxConcurrency);
                msg.replyTo = clientMessenger;
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private static void sendStopUpload(MtUploadBean bean) {
        UploadLog.debug(TAG, "sendStopUpload:" + bean.getId());
        // Message 5 carries the bean as a Parcelable. Nothing is sent while unbound.
        if (serviceMessenger != null) {
            try {
                Message msg = Message.obtain(null, 5);
                msg.replyTo = clientMessenger;
                Bundle data = new Bundle();
                data.putParcelable("uploadBean", bean);
                msg.setData(data);
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                UploadLog.error(TAG, e);
            }
        }
    }

    private static void sendStopById(String clientId, String uploadId) {
        MtUploadBean bean = buildBean(clientId, uploadId);
        sendStopUpload(bean);
    }

    @Deprecated
    public static void setUploadKey(String uploadKey) {
        // Not synchronized. uploadKey is volatile, so later calls on any thread see the new key.
        MtUploader.uploadKey = uploadKey;
    }

    @Deprecated
    public static void setLoggerEnable(boolean isEnable) {
        synchronized (lock) {
            // The local flag changes even while unbound. A later bind reads it through
            // UploadLog.isEnabled and passes it in the intent.
            UploadLog.setEnabled(isEnable);
            if (serviceMessenger != null) {
                try {
                    Message msg = Message.obtain(null, 10);
                    msg.replyTo = clientMessenger;
                    Bundle data = new Bundle();
                    data.putBoolean("logger_enable", isEnable);
                    msg.setData(data);
                    serviceMessenger.send(msg);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Deprecated
    public static void enablePreStrategy() {
        preStrategy = true;
    }

    /**
     * Values of 0 or less, or the current value, are ignored. A stored value above 0 is sent again
     * on every new connection.
     */
    public static void setMaxConcurrency(int concurrencyCount) {
        synchronized (lock) {
            // Example: setMaxConcurrency(3) stores 3 and sends message 3 if bound. Calling it
            // again with 3, or with 0, changes nothing, so the limit can never be cleared back to
            // 0.
            if (concurrencyCount > 0 && maxConcurrency != concurrencyCount) {
                maxConcurrency = concurrencyCount;
                sendPendingConcurrency();
            }
        }
    }

    /**
     * The callback is checked first because every later error is reported through it. Without a
     * callback, the call returns silently.
     */
    public static void startUpload(@NonNull MtUploadBean bean) {
        UploadLog.debug(TAG, "startUpload");

        if (bean.getCallback() == null) {
            UploadLog.debug(TAG, "MtUploadCallback is null");
            return;
        }

        if (TextUtils.isEmpty(bean.getFile())) {
            // The id is null here because fillDefaults has not yet copied the path into it.
            bean.getCallback().onError(null, -20002, "file path is null");
            return;
        }

        // A bean without its own key takes the global key. If both are empty, the upload fails
        // with -20002 before any state changes.
        if (TextUtils.isEmpty(bean.getUploadKey())) {
            UploadLog.debug(TAG, "Use the global default upload key");
            if (TextUtils.isEmpty(MtUploader.uploadKey)) {
                bean.getCallback().onError(null, -20002, "default uploadKey is null");
                return;
            }
            bean.setUploadKey(MtUploader.uploadKey);
        }
        // From here on, the bean's key, client id and id are the values used for every cache
        // lookup and every service reply.
        fillDefaults(bean);

        synchronized (lock) {
            // With no service yet, the bean waits in the pending map. onServiceConnected drains
            // that map through doUpload once the binder arrives.
            if (serviceMessenger == null) {
                UploadLog.debug(TAG, "mMessenger is null mStartingServer:" + serverStarting);
                // Any state other than STATE_NONE counts as a duplicate here, including a bean
                // that is only pending.
                if (taskCache.getBeanState(bean) == UploadBeanStateManager.STATE_NONE) {
                    UploadLog.debug(TAG, "add pending upload");
                    taskCache.addPending(bean);
                } else {
                    UploadLog.debug(TAG, "upload is in cache");
                    UploadCallback callback = bean.getCallback();
                    if (callback != null)
                        callback.onError(bean.getId(), -101, "file " + bean.getId() + " is already uploading");
                }

                // The bind carries the current global config and logger flag, so the service
                // starts with them before any message is sent.
                if (!serverStarting) {
                    serverStarting = true;
                    Intent intent = new Intent(BaseApplication.getApplication(), MtUploadService.class);
                    intent.putExtra("apply_global_params", globalConfig);
                    intent.putExtra("logger_enable", UploadLog.isEnabled());
                    BaseApplication.getApplication().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                }
            } else {
                UploadLog.debug(TAG, "do upload");
                // When bound, doUpload uses the cache state to decide whether to send the bean,
                // queue it or reject it.
                doUpload(bean);
            }
        }
    }

    private static void dispatchEvent(String APMUploadInfoStr, String id, String clientId) {
        // The event string from a final reply goes to the factory's listener. Nothing happens
        // before init or when no listener is set.
        if (factory != null) {
            if (factory.getEventListener() != null) {
                factory.getEventListener().onEvent(APMUploadInfoStr, id, clientId);
            }
        }
    }

    /**
     * This and the other package-private wrappers below pass straight through to private members.
     * UploadHandler and serviceConnection call them.
     */
    static MtUploadBean finishUpload(String clientId, String uploadId) {
        return finishUploadFile(clientId, uploadId);
    }

    /**
     * State 2 is cancelled in the cache, and state 1 is removed. Either way the callback receives
     * -2. The stop message goes to the service only when both ids are non-empty.
     */
    public static void stopUpload(String clientId, String uploadId) {
        UploadLog.debug(TAG, "stopUpload");
        MtUploadBean bean;
        synchronized (lock) {
            // An empty clientId resolves to the global key, as it does in every other id-based
            // lookup.
            bean = buildBean(clientId, uploadId);
            UploadBeanStateManager manager = taskCache;
            // Uses getState rather than getBeanState. Any value other than 1 or 2 leaves the cache
            // untouched.
            int state = manager.getState(bean);
            UploadLog.debug(TAG, "state: " + state);
            switch (state) {
                case 2: {
                    MtUploadBean uploadingBean = manager.cancel(bean);
                    if (uploadingBean != null) {
                        if (uploadingBean.getCallback() != null) {
                            // Unlike the bulk failures in closeService, this -2 callback runs
                            // while lock is held.
                            uploadingBean.getCallback().onError(uploadingBean.getId(),
                                    -2, "user cancel upload");
                        }
                    }
                }
                break;
                case 1: {
                    MtUploadBean pendingBean = manager.get(bean);
                    if (pendingBean != null) {
                        if (pendingBean.getCallback() != null)
                            pendingBean.getCallback().onError(pendingBean.getId(),
                                    -2, "user cancel upload");
                    }
                    manager.remove(pendingBean);
                }
                break;
                default: {
                }
                break;
            }
            if (serviceMessenger != null) {
                // sendStopById rebuilds the bean from the same ids, so the service receives the
                // same key and id that the cache lookup used.
                if (!TextUtils.isEmpty(uploadId) && !TextUtils.isEmpty(clientId))
                    sendStopById(clientId, uploadId);
            }
        }
    }

    static void reportEvent(String APMUploadInfoStr, String id, String clientId) {
        dispatchEvent(APMUploadInfoStr, id, clientId);
    }

    static int getMaxConcurrency() {
        return maxConcurrency;
    }

    static void sendPendingConcurrencyStatic() {
        sendPendingConcurrency();
    }

    static boolean isCloseRequested() {
        return pendingClose;
    }

    static void sendPendingClose() {
        sendCloseMessage();
    }

    static UploadBeanStateManager getTaskCache() {
        return taskCache;
    }

    static void resumeUpload(MtUploadBean bean) {
        doUpload(bean);
    }

    static boolean setStartingServer(boolean value) {
        serverStarting = value;
        return value;
    }

    static List getUnfinishedBeans() {
        return collectUnfinishedBeans();
    }

    static void resetTaskCache() {
        clearTaskCache();
    }

    static MtUploadBean findUploadBean(String clientId, String uploadId) {
        return getUploadBean(clientId, uploadId);
    }

    static Object getLock() {
        return lock;
    }

    static Messenger getServiceMessenger() {
        return serviceMessenger;
    }

    static Messenger setServiceMessenger(Messenger value) {
        serviceMessenger = value;
        return value;
    }

    static Messenger getClientMessenger() {
        return clientMessenger;
    }

    static String getDefaultUploadKey() {
        return uploadKey;
    }

    static void putClientInfo(Bundle data) {
        putClientId(data);
    }

    static boolean isPreStrategy() {
        return preStrategy;
    }

    static ArrayList getPendingUploads() {
        return pendingUploads;
    }

    @Deprecated
    public static void setClientIdentity(@NonNull ProcessTarget clientIdentity) {
        MtUploader.clientIdentity = clientIdentity;
    }

    /**
     * The config is always stored for the next bind, and it is also pushed to a service that is
     * already connected.
     */
    @Deprecated
    public static void setGlobalConfig(@NonNull GlobalConfig globalConfig) {
        synchronized (lock) {
            // The config is stored before the connection check, so a later bind carries it even
            // when this push is skipped.
            MtUploader.globalConfig = globalConfig;
            if (serviceMessenger != null) {
                try {
                    Message msg = Message.obtain(null, 9);
                    msg.replyTo = clientMessenger;
                    Bundle data = new Bundle();
                    // putSerializable requires GlobalConfig to be Serializable.
                    data.putSerializable("apply_global_params", MtUploader.globalConfig);
                    msg.setData(data);
                    serviceMessenger.send(msg);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * An empty key falls back to the global key, and an empty id falls back to the file path. The
     * client id is always overwritten with this process's identity.
     */
    private static void fillDefaults(MtUploadBean bean) {
        if (TextUtils.isEmpty(bean.getUploadKey())) {
            UploadLog.debug(TAG, "Use the global default upload key");
            bean.setUploadKey(uploadKey);
        }
        bean.setClientId(getClientId());
        if (TextUtils.isEmpty(bean.getId())) {
            String file = bean.getFile();
            UploadLog.debug(TAG, "id is empty, set file id:" + file);
            // Example: a bean for "/sdcard/a.jpg" with no id gets the id "/sdcard/a.jpg", which is
            // the uploadId that isUploadingFile and stopUpload expect.
            bean.setId(file);
        }
    }

    private static void clearTaskCache() {
        taskCache.clearAll();
    }

    public static void sendUploadRecordWithDefaultKey(String upload_service_record) {
        // Passing the global key gives the same result as an empty clientId, because buildBean
        // falls back to that key.
        sendUploadRecord(uploadKey, upload_service_record);
    }

    /**
     * Records with an empty uploadId are dropped.
     */
    public static void sendUploadRecord(String clientId, String uploadId) {
        if (!TextUtils.isEmpty(uploadId)) {
            queueUploadRecord(clientId, uploadId);
        }
    }

    private static class UploadHandler extends Handler {

        /**
         * Handler() attaches to the calling thread's looper. clientMessenger uses only the
         * main-looper constructor.
         */
        public UploadHandler() {
            super();
        }

        public UploadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle data;
            String uploadId;
            UploadLog.debug(TAG, "msg:" + msg.what);
            // Replies 101, 104 and 105 are final and go through finishUpload. Replies 102, 103 and
            // 106 are intermediate and only look the task up.
            switch (msg.what) {
                // Success reply. finishUpload removes the task first, so onSuccess fires at most
                // once per task still in the cache.
                case 101: {
                    data = msg.getData();
                    // The reply's "uploadKey" value is passed to buildBean as clientId and becomes
                    // the lookup key.
                    String uploadKey = data.getString("uploadKey");
                    uploadId = data.getString("uploadId");
                    // The "keyCode" value is passed to onSuccess as faceCount. resultJSON stays
                    // null when the reply has no message.
                    int faceCount = data.getInt("keyCode");
                    String resultJSON = null;
                    if (data.containsKey("message")) {
                        resultJSON = data.getString("message");
                    }
                    // A null bean means the task was unknown or was restarted from the queue, and
                    // then no callback or event is fired.
                    MtUploadBean bean = finishUpload(uploadKey, uploadId);
                    if (bean != null) {
                        bean.getCallback().onSuccess(uploadId, faceCount, resultJSON);
                        // The event is reported after the callback, and only for a task this
                        // client was still tracking.
                        reportEvent(data.getString("apmuploadinfo"), uploadId, uploadKey);
                    }

                }
                break;
                case 103: {
                    data = msg.getData();
                    uploadId = data.getString("uploadId");
                    int progress = data.getInt("progress");
                    // findUploadBean leaves the task cached, and it returns null for a task that
                    // is cancelling, which drops the update.
                    MtUploadBean bean = findUploadBean(data.getString("uploadKey"), uploadId);
                    if (bean != null)
                        bean.getCallback().onProgress(uploadId, progress);
                }
                break;
                case 104: {
                    data = msg.getData();
                    uploadId = data.getString("uploadId");
                    String resultJSON = data.getString("message");
                    String clientId = data.getString("uploadKey");
                    // A 104 reply calls onFailure with the message only. A 105 reply below also
                    // passes the service's error code.
                    MtUploadBean bean = finishUpload(clientId, uploadId);
                    if (bean != null) {
                        bean.getCallback().onFailure(uploadId, resultJSON);
                        reportEvent(data.getString("apmuploadinfo"), uploadId, clientId);
                    }
                }
                break;
                case 105: {
                    data = msg.getData();
                    uploadId = data.getString("uploadId");
                    int errorCode = data.getInt("keyCode");
                    String resultJSON = data.getString("message");
                    String clientId = data.getString("uploadKey");
                    MtUploadBean bean = finishUpload(clientId, uploadId);
                    if (bean != null) {
                        bean.getCallback().onError(uploadId, errorCode, resultJSON);
                        reportEvent(data.getString("apmuploadinfo"), uploadId, clientId);
                    }

                }
                break;
                case 106: {
                    data = msg.getData();
                    uploadId = data.getString("uploadId");
                    int errorCode = data.getInt("keyCode");
                    // Status codes arrive under "keyCode" like error codes do, but the task stays
                    // in the cache.
                    MtUploadBean bean = findUploadBean(data.getString("uploadKey"), uploadId);
                    if (bean != null)
                        bean.getCallback().onStatus(uploadId, errorCode);
                }
                break;
                case 102: {
                    data = msg.getData();
                    uploadId = data.getString("uploadId");
                    MtUploadBean bean = findUploadBean(data.getString("uploadKey"), uploadId);
                    if (bean != null)
                        bean.getCallback().onStart(uploadId);
                }
                break;
                default:
                    // Any code this handler does not recognise goes to the base Handler.
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    private static ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            UploadLog.debug(TAG, "onServiceConnected");
            synchronized (lock) {
                // The messenger is set first so the sends below, and the doUpload inside
                // resumeUpload, see a live connection.
                serviceMessenger = new Messenger(service);
                try {
                    // Handshake message. It carries the default key, this client's id, the
                    // pre-strategy flag when it is set, and any buffered upload records.
                    Message msg = Message.obtain(null, 1);
                    msg.replyTo = clientMessenger;
                    Bundle data = new Bundle();
                    // The default key travels under "message". keyCode is 1 with pre-strategy on
                    // and absent otherwise.
                    data.putString("message", getDefaultUploadKey());
                    putClientInfo(data);
                    if (isPreStrategy()) {
                        data.putInt("keyCode", 1);
                    }
                    if (!getPendingUploads().isEmpty()) {
                        data.putParcelableArrayList("clearRecord", getPendingUploads());
                    }
                    msg.setData(data);
                    getServiceMessenger().send(msg);
                    // The buffered records are cleared only after send succeeds. If send throws,
                    // they stay buffered for the next connection.
                    if (!getPendingUploads().isEmpty()) {
                        getPendingUploads().clear();
                    }
                    if (getMaxConcurrency() > 0) {
                        // 已经设置了客户端的并发上传数据
                        sendPendingConcurrencyStatic();
                    }
                    // The deferred close from requestClose is sent after the handshake so the
                    // service already knows this client.
                    if (isCloseRequested()) {
                        sendPendingClose();
                        // This line runs only when the handshake send did not throw. If it did
                        // throw, the flag stays set for the next connection.
                        pendingClose = false;
                    }
                    // Beans that startUpload queued while unbound are drained here in HashMap
                    // order, which need not match the order they were queued in.
                    HashMap pendingMap = getTaskCache().getPendingBeans();
                    UploadLog.debug(TAG, "mPendingUpload size:" + pendingMap.size());
                    Iterator<Map.Entry<String, MtUploadBean>> iterator = pendingMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, MtUploadBean> item = iterator.next();
                        MtUploadBean upload = item.getValue();
                        // Each entry is removed through the iterator before resumeUpload, so the
                        // drained beans leave the pending map while it is being walked.
                        iterator.remove();
                        resumeUpload(upload);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

                // This runs even when the handshake throws RemoteException, so a later startUpload
                // can bind again.
                setStartingServer(false);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            List<MtUploadBean> needNotifyFailed = null;
            synchronized (lock) {
                // Android calls this when the bound service goes away, not after unbindService.
                // Clearing the messenger and serverStarting lets the next startUpload bind again.
                setServiceMessenger(null);
                setStartingServer(false);
                UploadLog.debug(TAG, "onServiceDisconnected threadName:" + Thread.currentThread().getName());
                needNotifyFailed = getUnfinishedBeans();
                resetTaskCache();
                if (needNotifyFailed.isEmpty()) {
                    UploadLog.debug(TAG, "needNotifyFailed is empty");
                    // Returning inside the synchronized block still releases lock. With nothing to
                    // fail, no callback runs.
                    return;
                }
            }
            // 通知所有失败的任务
            for (MtUploadBean item : needNotifyFailed) {
                if (item != null) {
                    UploadCallback callback = item.getCallback();
                    if (callback != null) {
                        // -20001 marks a lost service, apart from the -2 that closeService
                        // reports.
                        callback.onError(item.getId(), -20001, "upload server was disconnected!");
                    }
                }
            }
        }
    };
}
