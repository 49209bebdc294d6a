/*
 * Holds PushKit's shared constants (channel and status codes, bundle keys, action names, server
 * addresses and limits) plus two pieces of process-wide state: the application Context and a
 * lazily started worker HandlerThread. getPushUrl reads APP_CONTEXT, so that field has to be
 * assigned before the non-test address is requested. getWorkThread creates the worker once, and
 * later callers share that same thread.
 */
package com.renvozo.pushkit;

import android.content.Context;
import android.os.HandlerThread;

import com.res.ANRTrace;

/**
 * PushKit的常量
 */
public class PushConstants {

    //无推送渠道
    public static final int CHANNEL_NONE = -1;
    // 厂商推送渠道
    public static final int CHANNEL_MANU = 0;
    // 自建推送渠道
    public static final int CHANNEL_MT = 1;

    /**
     * General outcomes occupy 10000 to 10003, and the later groups start at 10100, 10200 and
     * 10300, so each kind of status sits in its own hundred.
     */
    public static final int STATUS_OK = 10000;
    public static final int STATUS_FAILED = 10001;
    public static final int STATUS_PENDING = 10002;
    public static final int STATUS_UNKNOWN = 10003;


    public static final int STATUS_CHANNEL_A = 10100;
    public static final int STATUS_CHANNEL_B = 10101;

    public static final int STATUS_UPDATE = 10200;

    public static final int STATUS_CANCELED = 10300;

    public static final String SDK_NAME = "mtpushsdk";

    // 推送适配器的类名
    public static final String PUSH_CHANNEL_CLASS = "com.renvozo.library.pushkit.PushChannel";

    public static final String PUSH_ACTION = "com.renvozo.pushkit.action";

    public static final String APP_ID_KEY = "MT_APPID";

    public static final String INNER_CONFIG_NAME = "InnerConfig";

    // 消息动作Action的Key
    public static final String ACTION_KEY = "key_action";

    // 消息的Payload的Key
    public static final String PAYLOAD_KEY = "key_payload";

    // 消息的PushInfo对象的Key
    public static final String PUSH_INFO_KEY = "key_push_info";

    // token的Key
    public static final String TOKEN_KEY = "key_token";

    // 厂商推送渠道token的Key
    public static final String TOKEN_MANU_KEY = "key_token_manu";

    // 厂商推送渠道类型的Key
    public static final String CHANNEL_MANU_KEY = "key_channel_manu";

    // 推送渠道类型的Key
    public static final String CHANNEL_KEY = "key_channel";

    // 点击状态的Key
    public static final String CLICKED_KEY = "key_clicked";

    // 到达统计的Key
    public static final String ARRIVAL_STAT_KEY = "key_arrivalStatistic";

    // UID的Key
    public static final String UID_KEY = "key_uid";

    // GID的Key
    public static final String GID_KEY = "key_gid";

    // imei的Key
    public static final String IMEI_KEY = "key_imei";

    // 处理结果的Key
    public static final String RESULT_KEY = "key_result";

    // 消息内容的Key
    public static final String MSG_KEY = "key_msg";

    // app语言code的Key
    public static final String APP_LANG_KEY = "key_app_lang";

    // 国家code的Key
    public static final String COUNTRY_KEY = "key_country";

    // 指定是否展示日志的Key
    public static final String SHOW_LOG_KEY = "key_show_log";

    public static final String HTTP_SIG_KEY = "key_use_httpSig";

    public static final String JPUSH_KEY = "key_use_jpush";

    public static final String NO_WAKE_KEY = "key_NO_wake";

    public static final String INSTALL_KEY = "key_install";

    public static final String LIGHT_PUSH_KEY = "key_light_push";

    public static final String MONITOR_KEY = "key_monitor";

    // token超时的Action
    public static final String TOKEN_TIMEOUT_ACTION = "action.token.timeout.";
    //检查唤醒的Action
    public static final String CHECK_WAKE_ACTION = "action.check.wake.";
    //判断是否被唤醒的Action
    public static final String CHECK_IS_WAKE_ACTION = "action.check.is.wake.";

    // 发送轻推送Action
    public static final String SEND_LIGHT_PUSH_ACTION = "action.send.light.push";

    public static final String RECEIVE_LIGHT_PUSH_ACTION = "action.receive.light.push";

    // 推送正式域名
    public static final String PUSH_URL = "https://push.pushhost.example/";
    public static final String MT_PUSH_URL = "https://mainpush.pushhost.example/";
    public static final String TEST_PUSH_URL = "http://testmainpush.pushhost.example/";
    // 推送预发布域名，用于测试
    public static final String PRE_PUSH_URL = "http://prepush.pushhost.example/";

    public static final String THOR_HISTORY_PATH = "/sdcard/.push/.thor_history";

    public static final int RETRY_LIMIT = 15;

    /**
     * 30 * 1000 = 30000 ms, i.e. thirty seconds.
     */
    public static final long TIMEOUT_MS = 30 * 1000;

    /**
     * 全局的App Context
     */
    public static volatile Context APP_CONTEXT;

    /**
     * 根据是否打开了测试模式，获取对应的推送url
     *
     * @param isOpenTest 是否打开了测试模式
     * @return 对应的推送url
     */
    public static String getPushUrl(boolean isOpenTest) {
        // In test mode the pre-release constant is returned and APP_CONTEXT is not touched;
        // otherwise the result depends on APP_CONTEXT already being set.
        ANRTrace.e(53522);
        // the push server is the one the app's setting names (manifest meta-data PUSH_KIT_SERVER_URL)
        String url = isOpenTest ? PRE_PUSH_URL : PushKitUtil.getMetaDataString(APP_CONTEXT, "PUSH_KIT_SERVER_URL");
        ANRTrace.a(53522);
        return url;
    }

    public static String getMtPushUrl(boolean isOpenTest) {
        ANRTrace.e(53523);
        // Test mode selects the plain-HTTP test host, otherwise the main host; unlike getPushUrl,
        // no Context is needed.
        String url = isOpenTest ? TEST_PUSH_URL : MT_PUSH_URL;
        ANRTrace.a(53523);
        return url;
    }

    /**
     * 工作线程
     */
    private static HandlerThread WORK_THREAD;

    /**
     * 获取工作线程
     *
     * @return 工作线程
     */
    public static HandlerThread getWorkThread() {
        ANRTrace.e(53524);
        // The outer check skips locking once the thread exists; the inner check under the class
        // lock stops two racing callers from each creating a thread.
        if (WORK_THREAD == null) {
            try {
                synchronized (PushConstants.class) {
                    if (WORK_THREAD == null) {
                        HandlerThread thread = new HandlerThread("pushkit_work");
                        // The thread is started before it is stored in WORK_THREAD, so a caller
                        // never receives an unstarted thread whose getLooper would return null.
                        thread.start();
                        WORK_THREAD = thread;
                    }
                }
            } catch (Throwable e) {
                // Closes the trace marker before rethrowing so every ANRTrace.e in this method is
                // matched by an ANRTrace.a.
                ANRTrace.a(53524);
                throw e;
            }
        }

        HandlerThread thread = WORK_THREAD;
        ANRTrace.a(53524);
        return thread;
    }
}
