/*
 * Tracks feedback chat messages that carry a picture, from queuing through to the server reply.
 * enqueueUpload records the Chat in pendingChats under its key, marks it uploading, stores a
 * ChatFiled row and posts the Chat on the EventBus. It then queues a TaskExecutor task that calls
 * fetchChat, which either fails the chat when offline or hands the key to StorageUploader.upload.
 * startUpload maps the resulting path to the key in pathToKey and sends a FeedbackDeviceInfo
 * through FeedbackApi. The callback finds the chat again through both maps, marks it sent or
 * failed, posts it again and drops its map entries; the maps and the ChatStore are static state
 * shared by every call.
 */
package com.renvozo.template.feedback.util;

import android.content.Context;
import android.text.TextUtils;

import com.elrovio.util.StorageUploader;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.renvozo.http.api.FeedbackApi;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.Chat;
import com.renvozo.template.bean.ChatFiled;
import com.renvozo.template.bean.ChatResponse;
import com.renvozo.template.oauth.OauthBean;
import com.renvozo.template.oauth.OauthPrefs;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.settings.AppSettings;
import app.template.store.ChatStore;
import app.net.ApiClient;
import app.net.ResponseCallback;
import app.upload.FeedbackDeviceInfo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FeedbackChatManager {

    private static final String TAG = FeedbackChatManager.class.getSimpleName();
    private static OauthBean oauthBean;
    private static int currentIndex = -1;
    private static String pendingPath = "";
    /**
     * Chats waiting for a server reply, keyed by the key passed to enqueueUpload. Entries are
     * removed on a successful reply, on a non-null failure, or when startUpload gets an empty
     * path; the offline branch of fetchChat leaves the entry in place.
     */
    private static Map<String, Chat> pendingChats = new HashMap<>(16);
    /**
     * Maps the path sent by uploadPicture back to its pending key. A successful reply is looked up
     * by the content the server returns, so that content must equal the sent path for the chat to
     * be found.
     */
    private static Map<String, String> pathToKey = new HashMap<>(16);

    /**
     * Returns the live map itself, and the anonymous callback reads and removes entries through
     * it.
     */
    static Map getPendingChats() {
        ANRTrace.enter(16548);
        Map chats = pendingChats;
        ANRTrace.exit(16548);
        return chats;
    }

    static void startFetch(Context context, String key, String mPicBasePath) {
        ANRTrace.enter(16549);
        fetchChat(context, key, mPicBasePath);
        ANRTrace.exit(16549);
    }

    static Map getPathToKey() {
        ANRTrace.enter(16550);
        Map paths = pathToKey;
        ANRTrace.exit(16550);
        return paths;
    }

    static void reportUploadError(Context context, String message, Chat chat) {
        ANRTrace.enter(16551);
        uploadError(context, message, chat);
        ANRTrace.exit(16551);
    }

    private static ChatStore chatDb;

    /**
     * Creates the ChatStore on the first call only, so the context passed on later calls is not
     * used.
     */
    public static ChatStore getChatDb(Context context) {
        ANRTrace.enter(16546);
        if (chatDb == null) {
            chatDb = new ChatStore(context);
        }
        ChatStore db = chatDb;
        ANRTrace.exit(16546);
        return db;
    }

    /**
     * Stores the chat's content as the image path, together with its upload state. The row is tied
     * to the default user id when OauthPrefs reports a login, and to the push token otherwise. A
     * failing store call is logged and does not reach the caller.
     */
    private static void saveChatToDb(Context context, Chat chat) {
        ANRTrace.enter(16545);
        ChatFiled filed = new ChatFiled();
        filed.setImagePath(chat.getContent());
        filed.setUploadState(chat.getUploadState());
        if (OauthPrefs.isAvailable(context)) {
            try {
                filed.setUid(OauthPrefs.getDefaultUserId(context));
            } catch (Exception e) {
                Debug.logThrowable(e);
            }
        } else {
            String token = AppSettings.getUnifiedPushToken(context);
            filed.setToken(token);
        }
        try {
            getChatDb(context).saveChatFiled(filed);
        } catch (Exception e) {
            Debug.logWarning(TAG, "发送中或发送失败的消息存入数据库异常" + e);
        }
        ANRTrace.exit(16545);
    }


    /**
     * An empty picPath fails the pending chat with "bean is null" and forgets it; a null chat
     * there is only logged by uploadError.
     */
    static void startUpload(String key, Context context, String appName, String picPath, String message) {
        ANRTrace.enter(16547);
        String filePath = picPath;
        if (TextUtils.isEmpty(filePath)) {
            uploadError(context, "bean is null", pendingChats.get(key));
            pendingChats.remove(key);
            ANRTrace.exit(16547);
            return;
        }
        Debug.logInfo("Test", "start upload feedback:" + filePath);
        // This must be registered before the request starts, because both callbacks resolve the
        // chat through this entry.
        pathToKey.put(filePath, key);
        uploadPicture(context, filePath, appName);
        ANRTrace.exit(16547);
    }

    /**
     * A null chat is only logged. Otherwise the chat is flagged failed with STATE_FAILED,
     * persisted and posted so subscribers can redraw it. Map entries are left for the caller to
     * remove.
     */
    private static void uploadError(Context context, String message, Chat chat) {
        ANRTrace.enter(16543);
        Debug.logError(TAG, ">>>uploadPic error = " + message);
        if (null != chat) {
            chat.setChatFail(true);
            chat.setUploadState(STATE_FAILED);
            saveChatToDb(context, chat);
            EventBus.getDefault().post(chat);
        }
        ANRTrace.exit(16543);
    }

    private static void uploadPicture(Context context, String filePath, String appName) {
        ANRTrace.enter(16544);
        // Device details are collected fresh for each upload, and the file path goes in as the
        // content.
        FeedbackDeviceInfo deviceInfo2 = new FeedbackDeviceInfo();
        deviceInfo2.collectDeviceInfo();
        deviceInfo2.setContent(filePath);
        deviceInfo2.setAppName(appName);
        ApiClient.getService(FeedbackApi.class)
                .uploadFeedback(deviceInfo2)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        ANRTrace.enter(28259);
                        onChatResponse((ChatResponse) o);
                        ANRTrace.exit(28259);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ANRTrace.enter(28258);
                        // With a null throwable nothing is reported and the chat stays in both
                        // maps.
                        if (e != null) {
                            String key = (String) getPathToKey().get(filePath);
                            Chat chat = (Chat) getPendingChats().get(key);
                            reportUploadError(context, e.getMessage(), chat);
                            // Entries are removed only after reporting, because reportUploadError
                            // needs the chat looked up through them.
                            getPathToKey().remove(filePath);
                            getPendingChats().remove(key);
                        }
                        ANRTrace.exit(28258);
                    }

                    public void onChatResponse(ChatResponse response) {
                        ANRTrace.enter(28257);
                        if (response != null) {
                            // For a logged-in user the server's chat is inserted into the
                            // ChatStore before the pending entry is resolved. An insert failure is
                            // logged and the rest still runs.
                            if (OauthPrefs.isAvailable(context) && null != response.toChat()) {
                                try {
                                    getChatDb(context).insertChat(response.toChat());
                                } catch (Exception e) {
                                    Debug.logThrowable(e);
                                }
                            }
                        }
                        if (response != null) {
                            Chat chat = response.toChat();
                            if (chat != null) {
                                String url = chat.getContent();
                                // The server's content is the lookup path. If nothing matches, key
                                // and c are null and the reply changes no pending chat.
                                final String key = (String) getPathToKey().get(url);
                                Chat c = (Chat) getPendingChats().get(key);
                                if (c != null) {
                                    // A null server id becomes 0 here.
                                    c.setId(FloatUtils.floatOrDefault(chat.getId(), 0));
                                    c.setContent(url);
                                    c.setTime(chat.getTime());
                                    c.setChatFail(false);
                                    // Clears the upload state, since this branch handles a
                                    // successful upload.
                                    c.setUploadState(STATE_NONE);
                                    getPathToKey().remove(url);
                                    getPendingChats().remove(key);
                                    //图片上传成功删除数据库数据
                                    getChatDb(context).deleteChatFiled(key);
                                    EventBus.getDefault().post(c);
                                    FileUtils.deleteFile(key);
                                }
                            }
                        }
                        ANRTrace.exit(28257);
                    }
                });
        ANRTrace.exit(16544);
    }

    /**
     * Upload states stored on Chat and ChatFiled: 0 after success, 1 while queued or sending, 2
     * after a failure.
     */
    public final static int STATE_NONE = 0;
    public final static int STATE_UPLOADING = 1;
    public final static int STATE_FAILED = 2;

    /**
     * An empty key or a null chat is ignored. Otherwise the chat is registered, saved and posted
     * as uploading before the background task runs, so the UI shows it immediately.
     */
    public static void enqueueUpload(final Context context, final String key, final String version, final Chat chat) {
        ANRTrace.enter(16541);
        if (TextUtils.isEmpty(key) || null == chat) {
            ANRTrace.exit(16541);
            return;
        }
        //保存
        pendingChats.put(key, chat);
        chat.setUploadState(STATE_UPLOADING);
        saveChatToDb(context, chat);
        //显示发送
        EventBus.getDefault().post(chat);
        TaskExecutor.execute(new NamedTask("UploadFeedbackPicTask") {
            @Override
            public void execute() {
                ANRTrace.enter(11453);
                // The task checks again, so a chat removed from pendingChats before the task runs
                // is not sent.
                if (getPendingChats().containsKey(key)) {
                    Debug.e("qa", "upload");
                    startFetch(context, key, version);
                }
                ANRTrace.exit(11453);
            }
        });
        ANRTrace.exit(16541);
    }

    /**
     * When offline, the chat is failed with the network error string but stays in pendingChats.
     * When online, the key goes to StorageUploader with an AdsorbentScrollListener built from the
     * key, context and version.
     */
    private static void fetchChat(final Context context, final String key, final String version) {
        ANRTrace.enter(16542);
        if (!NetworkUtils.isConnected(context)) {
            Chat chat = pendingChats.get(key);
            uploadError(context, context.getString(ResSTRING.error_network), chat);
            ANRTrace.exit(16542);
            return;
        }
        StorageUploader.upload(key, new AdsorbentScrollListener(key, context, version));
        ANRTrace.exit(16542);
    }
}
