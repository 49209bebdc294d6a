/*
 * Background task that stores one Chat record through a ChatStore built on the application
 * context.
 */
package com.elrovio.beautyplus.web;

import com.elrovio.util.NamedTask;
import com.renvozo.template.bean.Chat;
import com.res.ANRTrace;

import app.template.store.ChatStore;
import app.core.context.AppContext;

public final class SendChatTask extends NamedTask {


    final  Chat chat;

    SendChatTask(Chat chat, String name) {
        super(name);
        this.chat = chat;
    }

    /**
     * Opens a new ChatStore for each run and inserts the chat given to the constructor.
     */
    @Override
    public void execute() {
        ANRTrace.e(20073);
        ChatStore store = new ChatStore(AppContext.get());
        store.insertChat(chat);
        ANRTrace.a(20073);
    }
}
