/*
 * Stores and reads chat rows and ChatFiled rows through two DAOs from the shared database. Reads
 * run on the calling thread and return null for a null or empty id without querying. Writes and
 * deletes are handed to TaskExecutor and return before the work finishes. Static per-table locks
 * pair lookups with their matching deletes and inserts, so a locked read never sees a
 * half-finished replacement.
 */
package app.template.store;

import android.content.Context;
import android.text.TextUtils;

import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.renvozo.room.database.DBHelper;
import com.renvozo.template.bean.Chat;
import com.renvozo.template.bean.ChatFiled;

import app.database.dao.ChatDao;
import app.database.dao.ChatFiledDao;

import java.util.List;

public class ChatStore {
    private ChatDao chatDao;
    private ChatFiledDao chatFiledDao;
    /**
     * Static, so every ChatStore instance shares these locks even though each one fetches its own
     * DAOs.
     */
    private final static Object chatLock = new Object();
    private final static Object chatFiledLock = new Object();


    public ChatStore(Context context) {
        chatDao = DBHelper.INSTANCE.getDatabase().chatDao();
        chatFiledDao = DBHelper.INSTANCE.getDatabase().chatFiledDao();
    }

    /**
     * Runs asynchronously and removes each row matching the path.
     */
    public void deleteChatFiled(final String imagePath) {
        TaskExecutor.execute(new NamedTask("deleteChatFiled") {
            @Override
            public void execute() {
                synchronized (chatFiledLock) {
                    List<ChatFiled> chatFileds = chatFiledDao.getByImagePath(imagePath);
                    if (chatFileds != null) {
                        for (ChatFiled chatFiled : chatFileds) {
                            chatFiledDao.remove(chatFiled);
                        }
                    }
                }
            }
        });
    }

    /**
     * isUserId chooses whether id is matched by user id or by token; the query holds chatFiledLock
     * so it waits for a pending locked insert or delete.
     */
    public List<ChatFiled> getChatFileds(String id, boolean isUserId) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        synchronized (chatFiledLock) {
            if (isUserId) {
                return chatFiledDao.getByUserId(id);
            } else {
                return chatFiledDao.getByToken(id);
            }
        }
    }

    public List<Chat> getChats(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        synchronized (chatLock) {
            return chatDao.getChatsByUser(userId);
        }
    }

    public void insertChat(final Chat chat) {
        if (chat != null) {
            TaskExecutor.execute(new NamedTask("insertChat") {
                @Override
                public void execute() {
                    chatDao.insertChat(chat);
                }
            });
        }
    }

    /**
     * A null list or an empty userId does nothing; an empty list still clears that user's old
     * chats.
     */
    public void replaceChats(final List<Chat> chats, final String userId) {
        if (chats == null || TextUtils.isEmpty(userId)) {
            return;
        }
        TaskExecutor.execute(new NamedTask("insertChat") {
            @Override
            public void execute() {
                // Old chats are deleted and the new ones inserted under one hold of chatLock, so
                // getChats returns either the old set or the new one, never a mix.
                synchronized (chatLock) {
                    List<Chat> oldChats = chatDao.getChatsByUser(userId);
                    if (oldChats != null) {
                        for (Chat chat : oldChats) {
                            chatDao.deleteChat(chat);
                        }
                    }
                    chatDao.insertChats(chats.toArray(new Chat[0]));
                }
            }
        });
    }

    public void saveChatFiled(final ChatFiled chatFiled) {
        if (chatFiled != null) {
            TaskExecutor.execute(new NamedTask("insertOrUpdateChatFiled") {
                @Override
                public void execute() {
                    synchronized (chatFiledLock) {
                        chatFiledDao.insertChatFiledEntry(chatFiled);
                    }
                }
            });
        }
    }

}
