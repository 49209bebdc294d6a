package com.renvozo.template.feedback.util;

import android.content.Context;

import com.renvozo.mtuploader.UploadCallback;
import com.renvozo.template.bean.Chat;

/**
 * Follows the upload of a feedback picture: once stored, the picture's address is sent as the
 * chat; on a failure the pending chat is marked failed and dropped.
 */
final class AdsorbentScrollListener implements UploadCallback {
    private final String key;
    private final Context context;
    private final String version;

    AdsorbentScrollListener(String key, Context context, String version) {
        this.key = key;
        this.context = context;
        this.version = version;
    }

    @Override
    public void onSuccess(String id, String result) {
        // The upload's result goes on as the chat's content under the same key.
        FeedbackChatManager.startUpload(key, context, version, result, null);
    }

    /** Token and service errors end here too, through the callback's defaults. */
    @Override
    public void onFail(String id, int failCode, String message) {
        // The pending chat is read before it is removed; after the remove, the lookup would return
        // null.
        FeedbackChatManager.reportUploadError(context, message, (Chat) FeedbackChatManager.getPendingChats().get(key));
        FeedbackChatManager.getPendingChats().remove(key);
    }
}
