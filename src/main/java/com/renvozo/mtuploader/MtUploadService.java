/*
 * Runs uploads for clients that talk to it through a Messenger, and IncomingHandler turns their
 * numbered messages into client registration, new uploads, cancels, record clearing and settings.
 * A new upload is registered under its client id and given a callback. If it has no token, one is
 * fetched on the thread pool; otherwise the service picks a storage type from the token's order
 * list, builds the matching uploader and starts it. Results come back through the callback, which
 * refreshes the token, retries (possibly on the backup type) or fails for good. Each outcome is
 * relayed to the client as a numbered message, and terminal ones drop the bean from the registry.
 */
package com.renvozo.mtuploader;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renvozo.mtuploader.bean.MtTokenItem;
import com.renvozo.mtuploader.bean.MtUploadBean;
import com.renvozo.mtuploader.client.ClientManager;
import com.renvozo.mtuploader.constant.UploadConstants;
import com.renvozo.mtuploader.statistic.StatisticUploadBean;
import com.renvozo.mtuploader.statistic.StatisticUploadUtil;
import com.renvozo.mtuploader.util.ThreadPoolHelper;
import com.renvozo.mtuploader.util.UploadLog;

import java.io.File;
import java.util.List;

public class MtUploadService extends Service {
  /**
   * Bundle keys shared with clients; KEY_CODE carries a status code in replies and a fail count in
   * retry messages, and its mere presence in a registration message turns on TokenUtil's
   * pre-strategy.
   */
  public static final String KEY_UPLOAD_BEAN = "uploadBean";
  public static final String KEY_CLEAR_RECORD = "clearRecord";
  public static final String KEY_UPLOAD_CLIENT_ID = "uploadClientId";
  public static final String KEY_APPLY_GLOBAL_PARAMS = "apply_global_params";
  public static final String KEY_LOGGER_ENABLE = "logger_enable";

  private static final String TAG = "MtUploadService";

  /**
   * 上传状态回调key
   */
  public static final String KEY_CODE = "keyCode";
  public static final String KEY_MESSAGE = "message";
  public static final String KEY_PROGRESS = "progress";
  public static final String KEY_UPLOAD_ID = "uploadId";
  public static final String KEY_UPLOAD_KEY = "uploadKey";

  /**
   * Static, so a config applied through onBind extras or message 9 is what getGlobalConfig returns
   * across the process; until then it is a Builder default.
   */
  private static GlobalConfig globalConfig = new GlobalConfig.Builder().build();
  private final int maxRetries = 1;

  /**
   * uploader实例
   */
  private CloudStorageUploader uploader;
  /**
   * Maps client ids to their reply Messengers and to the beans each client has in flight.
   */
  private final ClientManager messengerRegistry = new ClientManager();

  /**
   * onBind hands out this Messenger's binder; the handler is built during construction, so
   * messages run on the looper of the thread that constructed the service.
   */
  private final Messenger messenger = new Messenger(new IncomingHandler());

  /**
   * Failures tolerated before getCurrentType moves to the second type in the token order, and the
   * whole retry limit when backup is off; 0 until message 3 sets it.
   */
  private int retryCount = 0;
  /**
   * Set only by message 8; once on, the retry limit scales with the number of storage types in the
   * token order.
   */
  private boolean backupEnabled = false;

  public MtUploadService() {
  }

  /**
   * 开始上传，若任务已被取消则直接回调失败
   */
  private void processUpload(MtUploadBean uploadBean) {
    // removePending both checks and clears a cancel mark left by stopUpload; the -2 failure then
    // runs through the normal onFail path, statistics included.
    if (UploadQueue.removePending(uploadBean)) {
      UploadLog.debug(TAG, "isCurrUploadNeedCancel");
      uploadBean.getCallback().onFail(uploadBean.getId(), -2,
          "user cancel upload");
      return;
    }

    // 把本次任务的上传实例 保存下来，
    createUploader(uploadBean);
    if (uploadBean.getMtUploader() != null) {
      // 选择token
      MtTokenItem tokenItem = selectToken(uploadBean);
      applyStatistics(uploader, tokenItem, uploadBean);
      uploadBean.getMtUploader().upload(uploadBean, tokenItem.getKey(), tokenItem.getToken());
    }
  }

  /**
   * Copies the uploader's chunk size, the token's url as domain, and an upload mode into the
   * bean's statistics.
   */
  private void applyStatistics(CloudStorageUploader uploader2, MtTokenItem tokenItem
      , MtUploadBean uploadBean) {
    com.qiniu.android.storage.Configuration config = uploader2.getConfiguration();
    if (config == null) {
      UploadLog.warn(TAG, "Configuration == null!!!!!!! Impossible!!!");
      return;
    }
    int chunkSize = config.chunkSize;
    uploadBean.getStatisticUploadBean().setChunkSize(chunkSize);
    uploadBean.getStatisticUploadBean().setDomain(tokenItem.getUrl());
    // Mode is 1 when the file is longer than putThreshold, else 0; for example a 5,000,000-byte
    // file against a 4,194,304 threshold gives 1.
    int mode = new File(uploadBean.getFile()).length() > config.putThreshold ? 1 : 0;
    uploadBean.getStatisticUploadBean().setMode(mode);
  }

  /**
   * Callers treat a null result as a client that is gone and skip sending.
   */
  private Messenger getClientMessenger(@NonNull MtUploadBean uploadBean) {
    String clientId = uploadBean.getClientId();
    UploadLog.debug(TAG, "getCMessenger:" + clientId);
    return messengerRegistry.getMessenger(clientId);
  }

  private String getCurrentType(MtUploadBean uploadBean) {
    // The order index is 0 until the fail count exceeds retryCount, then 1, clamped to the last
    // entry. With retryCount 1 and order [qiniu, mtyun], fail counts 0 and 1 use qiniu and 2 uses
    // mtyun; a one-entry order stays at index 0.
    int retryCount = uploadBean.getFailCount() > this.retryCount ? 1 : 0;
    List<String> types = uploadBean.getTokenBean().getOrder();
    if (retryCount >= types.size()) {
      retryCount = types.size() - 1;
    }
    String type = uploadBean.getTokenBean().getOrder().get(retryCount);
    UploadLog.debug(TAG, "getCurrentType " + type);
    return type;
  }

  @NonNull
  static GlobalConfig getGlobalConfig() {
    return globalConfig;
  }

  /**
   * Returns the token item for the same type createUploader picked, and null for any other type
   * name.
   */
  private MtTokenItem selectToken(MtUploadBean uploadBean) {
    String type = getCurrentType(uploadBean);
    if (type.equalsIgnoreCase("qiniu")) {
      return uploadBean.getTokenBean().getQiniu();
    } else if (type.equalsIgnoreCase("mtyun")) {
      return uploadBean.getTokenBean().getMtyun();
    }

    return null;
  }

  /**
   * apply全局配置
   */
  private void applyGlobalParams(Bundle bundle) {
    // Null extras leave both the config and the logging state unchanged.
    if (bundle == null) return;
    GlobalConfig globalConfig = (GlobalConfig) bundle.getSerializable(KEY_APPLY_GLOBAL_PARAMS);
    if (globalConfig != null) {
      this.globalConfig = globalConfig;
    }
    applyLogger(bundle);
  }

  /**
   * A missing key keeps the current logging state instead of turning it off.
   */
  private void applyLogger(@NonNull Bundle bundle) {
    // 是否打印日志
    UploadLog.setEnabled(bundle.getBoolean(KEY_LOGGER_ENABLE, UploadLog.isEnabled()));
  }

  /**
   * Stores the uploader in both the service field and the bean, so each restart replaces the
   * previous one; type names match case-insensitively.
   */
  private void createUploader(MtUploadBean uploadBean) {
    String type = getCurrentType(uploadBean);
    if (type.equalsIgnoreCase("qiniu")) {
      uploader = QiniuUploadManager.getInstance(uploadBean, uploadBean.getTokenBean().getQiniu());
      uploadBean.setMtUploader(uploader);
    } else if (type.equalsIgnoreCase("mtyun")) {
      uploader = MeituUploadManager.getMeituInstance(uploadBean,
          uploadBean.getTokenBean().getMtyun());
      uploadBean.setMtUploader(uploader);
    }
  }

  private void registerUpload(MtUploadBean uploadBean) {
    messengerRegistry.addUploadBean(uploadBean.getClientId(), uploadBean);
  }

  private void unregisterUpload(MtUploadBean uploadBean) {
    messengerRegistry.removeUploadBean(uploadBean.getClientId(), uploadBean);
  }

  /**
   * Entry point for message 4: registering the bean first lets the start, progress and terminal
   * messages find the client's Messenger.
   */
  public void enqueueUpload(MtUploadBean uploadBean) {
    registerUpload(uploadBean);
    UploadQueue.discardPending(uploadBean);
    startUpload(uploadBean);
  }

  public void startUpload(final MtUploadBean uploadBean) {
    // The callback is replaced on every call, including retries and token refreshes, so each
    // restart reports through a fresh callback for the same bean.
    uploadBean.setCallback(new UploadCallback() {
      @Override
      public void onError(String id, int code, String errorMessage) {
        // upload错误
        notifyErrorStatic(MtUploadService.this, uploadBean, code, errorMessage);
      }

      @Override
      public void onStart(String id) {
        // upload开始
        notifyStartStatic(MtUploadService.this, uploadBean);
      }

      @Override
      public void onProgress(String id, int percent) {
        // upload进度
        notifyProgress(MtUploadService.this, uploadBean, percent);
        // Progress is stored after it is sent, so the statistics in the final message hold the
        // last percent seen.
        uploadBean.getStatisticUploadBean().setProgress(percent);
      }

      @Override
      public void onRetry(String id, int retries) {
        // upload重试
      }

      @Override
      @SuppressWarnings("unchecked")
      public void onFail(String id, int failCode, String message) {
        UploadLog.debug(TAG, "onFail:" + id + " failCode:" + failCode + " message:" + message);

        // Statistics are filled before the outcome is decided, so even a retried attempt leaves
        // its code in the bean; codes below -20000 get "c:", others "qn:", and a token fault
        // overwrites this with "t:".
        int statisticResult = UploadConstants.mapRetryCode(failCode);
        uploadBean.getStatisticUploadBean().setResult(statisticResult);
        if (failCode < -20000) {
          uploadBean.getStatisticUploadBean().setErrorCode("c:" + failCode);
        } else {
          uploadBean.getStatisticUploadBean().setErrorCode("qn:" + failCode);
        }

        // Number of storage types in the token order, or 0 when there is no token or order; used
        // only for the retry limit below.
        int backupUploadCount = uploadBean.getTokenBean() != null
            && uploadBean.getTokenBean().getOrder() != null
            ? uploadBean.getTokenBean().getOrder().size() : 0;
        UploadLog.debug(TAG, "mEnableBackupUpload:" + isBackupEnabled(MtUploadService.this)
            + " backupUploadCount:" + backupUploadCount);
        if (UploadQueue.isUnauthorized(failCode)) {
          uploadBean.getStatisticUploadBean().setErrorCode("t:" + failCode);
          UploadLog.debug(TAG, "isTokenInvalidate auto restart");
          // Clearing the token makes the restart fetch a new one on the thread pool; this happens
          // once per bean, since a second token failure goes straight to notifyFailure.
          uploadBean.setTokenBean(null);

          int getTokenFailCount = uploadBean.getGetTokenFailCount();
          UploadLog.debug(TAG, "getTokenFailCount " + getTokenFailCount);

          if (getTokenFailCount < 1) {
            uploadBean.setGetTokenFailCount(getTokenFailCount + 1);
            startUpload(uploadBean);
          } else {
            notifyFailure(MtUploadService.this, uploadBean, failCode, message);
          }
        } else if (UploadQueue.isRetryableError(failCode)
            && uploadBean.getFailCount()
            < (isBackupEnabled(MtUploadService.this)
                ? Math.max(1, MtUploadService.this.retryCount * backupUploadCount)
                : MtUploadService.this.retryCount)) {
          // The limit is retryCount, or max(1, retryCount × types) with backup on. Example: backup
          // on, retryCount 0, two types gives limit 1; fail count 0 retries and becomes 1, which
          // exceeds retryCount, so getCurrentType switches to the second type. With backup off and
          // retryCount 2, fail counts 0 and 1 retry, always on the first type, since 2 never
          // exceeds 2.
          UploadLog.debug(TAG, "retry upload");
          uploadBean.setFailCount(uploadBean.getFailCount() + 1);
          notifyRetry(MtUploadService.this, uploadBean, uploadBean.getFailCount());
          startUpload(uploadBean);
        } else {
          // For 701 the bean's upload records are cleared and the failure is still reported.
          // No retry is started from here.
          if (failCode == 701) {
            UploadLog.debug(TAG, "failed code 701, clearUploadRecord, retry upload");
            UploadQueue.deleteRecords(uploadBean);
          }
          notifyFailure(MtUploadService.this, uploadBean, failCode, message);
        }
      }

      @Override
      public void onSuccess(String id, String key) {
        // upload成功
        uploadBean.getStatisticUploadBean().setResult(0);
        // Stamped before notifySuccess because the success message serializes these statistics.
        uploadBean.getStatisticUploadBean().setEndTime(System.currentTimeMillis());
        uploadBean.getStatisticUploadBean().setProgress(100);
        notifySuccess(MtUploadService.this, uploadBean, key);
      }
    });

    // A bean without a token, whether new or cleared after a token fault, gets one from
    // UploadTokenTask on the thread pool; otherwise the upload starts on the calling thread.
    if (uploadBean.getTokenBean() == null) {// 获取token
      ThreadPoolHelper.execute(
          new UploadTokenTask(this, uploadBean, System.currentTimeMillis()));
    } else {// 上传
      processUpload(uploadBean);
      UploadLog.debug(TAG, uploadBean.getTokenBean().toString());
    }
  }

  // 上传进度回调到客户端
  private void sendProgressCallback(MtUploadBean uploadBean, int progress) {
    UploadLog.debug(TAG, "sendProgressCallback:" + progress);
    // 获取客户端messenger
    Messenger messenger = getClientMessenger(uploadBean);
    if (messenger != null) {
      try {
        // Codes sent to clients: 101 error, 102 start, 103 progress, 104 success, 105 fail, 106
        // retry; each carries the bean's upload key and id.
        Message msg = Message.obtain(null, 103);
        Bundle bundle = new Bundle();
        putUploadIds(bundle, uploadBean);
        bundle.putInt(KEY_PROGRESS, progress);

        msg.setData(bundle);
        // 发送给客户端
        messenger.send(msg);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
  }

  private void sendErrorCallback(MtUploadBean uploadBean, int errorCode, String errorMessage) {
    // 获取客户端messenger
    Messenger messenger = getClientMessenger(uploadBean);
    if (messenger != null) {
      try {
        Message msg = Message.obtain(null, 101);
        Bundle bundle = new Bundle();
        putUploadIds(bundle, uploadBean);
        bundle.putInt(KEY_CODE, errorCode);
        // Error, success and fail messages also carry the statistics as JSON under
        // "apmuploadinfo".
        bundle.putString("apmuploadinfo", StatisticUploadUtil.toJson(uploadBean));
        if (!TextUtils.isEmpty(errorMessage)) {
          bundle.putString(KEY_MESSAGE, errorMessage);
        }
        msg.setData(bundle);
        // 发送给客户端
        messenger.send(msg);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
    // Runs even when the client is gone or the send throws, so an error ends the bean's
    // registration whether or not it was delivered.
    unregisterUpload(uploadBean);
  }

  private void sendStartCallback(MtUploadBean uploadBean) {
    // 获取客户端messenger
    Messenger messenger = getClientMessenger(uploadBean);
    if (messenger != null) {
      try {
        Message msg = Message.obtain(null, 102);
        Bundle bundle = new Bundle();
        putUploadIds(bundle, uploadBean);
        msg.setData(bundle);
        // 发送给客户端
        messenger.send(msg);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
  }

  private void sendRetryCallback(MtUploadBean uploadBean, int failCount) {
    // 获取客户端messenger
    Messenger messenger = getClientMessenger(uploadBean);
    if (messenger != null) {
      try {
        Message msg = Message.obtain(null, 106);
        Bundle bundle = new Bundle();
        putUploadIds(bundle, uploadBean);
        // The retry count travels in the KEY_CODE slot.
        bundle.putInt(KEY_CODE, failCount);
        msg.setData(bundle);
        // 发送给客户端
        messenger.send(msg);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
  }

  private void sendSuccessCallback(MtUploadBean uploadBean, String key) {
    // 获取客户端messenger
    Messenger messenger = getClientMessenger(uploadBean);
    if (messenger != null) {
      try {
        Message msg = Message.obtain(null, 104);
        Bundle bundle = new Bundle();
        putUploadIds(bundle, uploadBean);
        // The key returned by the upload travels under KEY_MESSAGE.
        bundle.putString(KEY_MESSAGE, key);
        bundle.putString("apmuploadinfo", StatisticUploadUtil.toJson(uploadBean));
        msg.setData(bundle);
        // 发送给客户端
        messenger.send(msg);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
    // Like error and fail, success unregisters the bean whether or not the message was delivered.
    unregisterUpload(uploadBean);
  }

  private void sendFailCallback(MtUploadBean uploadBean, int failCode, String message) {
    // 获取客户端messenger
    Messenger messenger = getClientMessenger(uploadBean);
    if (messenger != null) {
      try {
        Message msg = Message.obtain(null, 105);
        Bundle bundle = new Bundle();
        putUploadIds(bundle, uploadBean);
        bundle.putInt(KEY_CODE, failCode);
        bundle.putString(KEY_MESSAGE, message);
        bundle.putString("apmuploadinfo", StatisticUploadUtil.toJson(uploadBean));
        msg.setData(bundle);
        // 发送给客户端
        messenger.send(msg);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
    unregisterUpload(uploadBean);
  }

  private void putUploadIds(@NonNull Bundle bundle, @NonNull MtUploadBean uploadBean) {
    bundle.putString(KEY_UPLOAD_KEY, uploadBean.getUploadKey());
    bundle.putString(KEY_UPLOAD_ID, uploadBean.getId());
  }

  /**
   * Only marks the bean; processUpload acts on the mark the next time this bean reaches it.
   */
  private void stopUpload(MtUploadBean uploadBean) {
    UploadLog.debug(TAG, "stopUpload:" + uploadBean.getId());
    UploadQueue.addPending(uploadBean);
  }

  private void stopUploads(List<MtUploadBean> uploads) {
    // A null or empty list only logs.
    if (uploads != null && uploads.size() > 0) {
      UploadLog.debug(TAG, "stopUpload:" + uploads.size());
      UploadQueue.addAllPending(uploads);
    } else {
      UploadLog.debug(TAG, "stopUpload: is empty");
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    UploadLog.debug(TAG, "onBind");
    // Bind-intent extras can set the global config and logging before any message arrives.
    applyGlobalParams(intent.getExtras());
    Message.obtain(null, 1, "sdf");
    // 返回 上传服务的binder 给客户端
    return messenger.getBinder();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    UploadLog.debug(TAG, "onCreate");
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    UploadLog.debug(TAG, "onStartCommand");
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    UploadLog.debug(TAG, "onDestroy");
    // Drops all client and bean mappings held by the registry.
    messengerRegistry.clear();
  }

  private class IncomingHandler extends Handler {
    private MtUploadService service;

    @Override
    public void handleMessage(Message msg) {
      UploadLog.debug(TAG, "msg:" + msg.what);
      // Codes from clients: 1 register, 2 unregister and cancel, 3 retry count, 4 new upload, 5
      // cancel one, 6 delete records, 8 backup on, 9 global params, 10 logging; anything else goes
      // to Handler.
      switch (msg.what) {
        // 客户端 建立联系
        case 1:
          Messenger messenger1 = msg.replyTo;

          // 获取客户端传入的参数
          Bundle data1 = msg.getData();
          // The bundle needs this class loader to unparcel the app's own Parcelable types; cases
          // 4, 5 and 6 do the same.
          data1.setClassLoader(getClass().getClassLoader());

          if (data1.containsKey(KEY_CODE)) {
            TokenUtil.setPreStrategyEnabled(true);
          }

          if (data1.containsKey(KEY_CLEAR_RECORD)) {
            UploadQueue.registerAllWithProviders(
                data1.getParcelableArrayList(KEY_CLEAR_RECORD));
          }
          // Recorders are cleared on every registration, whether or not KEY_CLEAR_RECORD was sent.
          RecorderManager.clearRecorders(true);

          // 注册 clientId和messenger的映射
          String clientId = data1.getString(KEY_UPLOAD_CLIENT_ID);
          // Later replies for this client id go to msg.replyTo.
          getMessengerRegistry(service).registerClient(clientId, messenger1);
          break;
        // 移除客户端连接 取消上传队列
        case 2:
          UploadLog.debug(TAG, "FROM_CLIENT_MSG_UNREGISTER_CLIENT");
          // 移除客户端的messenger
          Bundle data2 = msg.getData();
          String clientId2 = data2.getString(KEY_UPLOAD_CLIENT_ID);
          // The client's beans are read and marked for cancel while it is still registered, and
          // only then is the client removed.
          List<MtUploadBean> uploads = getMessengerRegistry(service).getBeans(clientId2);
          stopUploadsStatic(service, uploads);

          getMessengerRegistry(service).unregisterClient(clientId2);
          UploadLog.debug(TAG, "unregister clientId:" + clientId2);
          break;
        case 3:
          // The retry count comes in arg1, not in the bundle.
          setRetryCount(service, msg.arg1);
          UploadLog.debug(TAG, "get retry count " + service.retryCount);
          break;
        // 客户端 新建一个任务
        case 4:
          // 获取客户端传入的参数
          Bundle data3 = msg.getData();
          data3.setClassLoader(getClass().getClassLoader());
          MtUploadBean uploadBean1 = data3.getParcelable(KEY_UPLOAD_BEAN);

          String clientId1 = uploadBean1.getClientId();
          UploadLog.debug(TAG,
              "FROM_CLIENT_MSG_NEW_UPLOAD uploadId " + uploadBean1.getFile() + " clientId:"
                  + clientId1);

          // Statistics begin here with file size, start time and the upload key as token app,
          // before the upload path fills in the rest.
          StatisticUploadBean statisticUploadBean = new StatisticUploadBean();
          statisticUploadBean.setFileSize(
              StatisticUploadUtil.getFileLength(new File(uploadBean1.getFile())));
          statisticUploadBean.setStartTime(System.currentTimeMillis());
          statisticUploadBean.setTokenApp(uploadBean1.getUploadKey());
          uploadBean1.setStatisticUploadBean(statisticUploadBean);
          service.enqueueUpload(uploadBean1);
          break;
        case 5:
          // 获取客户端传入的参数
          Bundle data6 = msg.getData();
          data6.setClassLoader(getClass().getClassLoader());
          MtUploadBean uploadBean6 = data6.getParcelable(KEY_UPLOAD_BEAN);
          stopUploadStatic(service, uploadBean6);
          break;
        case 6:
          // 获取客户端传入的参数
          Bundle data7 = msg.getData();
          data7.setClassLoader(getClass().getClassLoader());
          MtUploadBean uploadBean7 = data7.getParcelable(KEY_UPLOAD_BEAN);
          UploadQueue.deleteRecords(uploadBean7);
          break;
        case 8:
          setBackupEnabled(service, true);
          break;
        case 9:
          applyGlobalParamsStatic(service, msg.getData());
          break;
        case 10:
          Bundle data = msg.getData();
          if (data != null) {
            applyLoggerStatic(service, data);
          }
          break;
        default:
          super.handleMessage(msg);
      }
    }

    private IncomingHandler() {
      service = MtUploadService.this;
    }
  }

  /**
   * Gives in-process callers the service instance; onBind returns the messenger binder, not this
   * class.
   */
  public class LocalBinder extends Binder {
    private MtUploadService service;

    MtUploadService getService() {
      return service;
    }

    public LocalBinder() {
      service = MtUploadService.this;
    }
  }

  /**
   * The static methods from here on let other classes reach this service's private methods and
   * fields, each taking the service explicitly.
   */
  static ClientManager getMessengerRegistry(MtUploadService service) {
    return service.messengerRegistry;
  }

  static void notifyProgress(MtUploadService service, MtUploadBean uploadBean, int progress) {
    service.sendProgressCallback(uploadBean, progress);
  }

  static void notifySuccess(MtUploadService service, MtUploadBean uploadBean, String key) {
    service.sendSuccessCallback(uploadBean, key);
  }

  static void notifyFailure(MtUploadService service, MtUploadBean uploadBean, int failCode,
      String message) {
    service.sendFailCallback(uploadBean, failCode, message);
  }

  static void notifyRetry(MtUploadService service, MtUploadBean uploadBean, int retry) {
    service.sendRetryCallback(uploadBean, retry);
  }

  static void processUploadStatic(MtUploadService service, MtUploadBean uploadBean) {
    service.processUpload(uploadBean);
  }

  static void stopUploadsStatic(MtUploadService service, List<MtUploadBean> beans) {
    service.stopUploads(beans);
  }

  static int setRetryCount(MtUploadService service, int retryCount) {
    return service.retryCount = retryCount;
  }

  static int getRetryCount(MtUploadService service) {
    return service.retryCount;
  }

  static void stopUploadStatic(MtUploadService service, MtUploadBean uploadBean) {
    service.stopUpload(uploadBean);
  }

  static boolean setBackupEnabled(MtUploadService service, boolean enable) {
    return service.backupEnabled = enable;
  }

  static boolean isBackupEnabled(MtUploadService service) {
    return service.backupEnabled;
  }

  static void applyGlobalParamsStatic(MtUploadService service, Bundle bundle) {
    service.applyGlobalParams(bundle);
  }

  static void applyLoggerStatic(MtUploadService service, Bundle bundle) {
    service.applyLogger(bundle);
  }

  static void notifyErrorStatic(MtUploadService service, MtUploadBean uploadBean, int code,
      String errorMessage) {
    service.sendErrorCallback(uploadBean, code, errorMessage);
  }

  static void notifyStartStatic(MtUploadService service, MtUploadBean uploadBean) {
    service.sendStartCallback(uploadBean);
  }
}
