/*
 * Queues a user feedback message for upload. It skips empty text and picks the saved contact way,
 * falling back to the built-in support address. It then wraps the text in a Chat record and passes
 * it, with the contact, to FeedbackChatManager.enqueueUpload.
 */
package com.elrovio.beautyplus.task;

import android.text.TextUtils;

import com.elrovio.beautyplus.base.task.LoadTask;
import com.renvozo.template.bean.Chat;
import com.renvozo.template.feedback.util.FeedbackChatManager;
import com.renvozo.template.feedback.util.FeedbackPrefs;

import app.core.context.AppContext;

public class FeedbackTask extends LoadTask<FeedbackTask.FeedbackParam, FeedbackTask.FeedbackResult> {

    public static class FeedbackParam implements LoadTask.TaskParams {

        private static final String SUPPORT_EMAIL = "support@helpdesk.example";

        private String content;

        public FeedbackParam(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    public static class FeedbackResult implements LoadTask.TaskResult {

    }

    @Override
    protected void execute(FeedbackParam params) {
        sendFeedback((FeedbackParam) params);
    }

    protected void sendFeedback(FeedbackParam params) {
        // Empty or null content ends the task with no callback at all.
        if (TextUtils.isEmpty(params.getContent())) {
            return;
        }

        String contact = FeedbackPrefs.getContactWay(AppContext.getContext());
        if (TextUtils.isEmpty(contact)) {
            contact = FeedbackParam.SUPPORT_EMAIL;
        }

        Chat chat = new Chat();
        chat.setRole(0);
        chat.setTime("");
        chat.setId(0.0f);
        chat.setChatFail(false);
        chat.setHasimg(1);
        chat.setContent(params.getContent());
        chat.setUploadState(0);

        FeedbackChatManager.enqueueUpload(AppContext.getContext(), params.getContent(), contact, chat);

        // Success is reported as soon as enqueueUpload returns and carries no upload outcome.
        getCallback().onSuccess(new FeedbackResult());
    }
}
