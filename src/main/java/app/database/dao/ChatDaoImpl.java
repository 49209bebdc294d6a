package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvozo.template.bean.Chat;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ChatDao on top of Room, mapping Chat objects to rows of the CHAT table. Three
 * statement adapters each own one SQL text and a binder that copies Chat fields into numbered
 * placeholders. Each write method runs its adapter inside its own transaction on the shared
 * database. Each read method borrows a pooled RoomSQLiteQuery, reads the cursor by column name,
 * then closes the cursor and releases the query.
 */
public final class ChatDaoImpl implements ChatDao {
    /**
     * Shared by all three adapters and every query method, so every transaction and read here goes
     * through this one database instance.
     */
    private final RoomDatabase database;
    private final EntityDeletionOrUpdateAdapter<Chat> deletionAdapter;
    private final EntityInsertionAdapter<Chat> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<Chat> updateAdapter;

    /**
     * Builds each adapter once per DAO instance, and every adapter is bound to the same database
     * it will later run against.
     */
    public ChatDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<Chat>(roomDatabase) {
            public String createQuery() {
                ANRTrace.e(13651);
                ANRTrace.a(13651);
                // The nine column names fix the placeholder order that bindChat follows, so 1 is
                // ID and 9 is UPLOAD_STATE. OR REPLACE means a uniqueness conflict deletes the old
                // row and inserts this one instead of failing, which lets insertChat act as an
                // upsert.
                return "INSERT OR REPLACE INTO `CHAT` (`ID`,`UID`,`CONTENT`,`ROLE`,`TIME`,`CHAT_FAIL`,`IMAGE`,`HASIMG`,`UPLOAD_STATE`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Delegates to bindChat so the insert, delete and update adapters each keep their own
            // binding rules.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Chat chat) {
                ANRTrace.e(13653);
                bindChat(supportSQLiteStatement, chat);
                ANRTrace.a(13653);
            }

            // Fills placeholders 1 to 9 in the same order as the INSERT column list, binding SQL
            // NULL for every null field. Reordering either this code or the column list without
            // the other would write values into the wrong columns.
            public void bindChat(SupportSQLiteStatement supportSQLiteStatement, Chat chat) {
                ANRTrace.e(13652);
                Float id = chat.id;
                if (id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    // A float widens to double exactly, so reading the value back with getFloat
                    // gives the same float. For example, 2.5f is stored as 2.5.
                    supportSQLiteStatement.bindDouble(1, id.floatValue());
                }
                String uid = chat.uid;
                if (uid == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, uid);
                }
                String content = chat.content;
                if (content == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, content);
                }
                Integer role = chat.role;
                if (role == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    // The Integer fields role, hasimg and uploadState are bound as SQLite integers
                    // through bindLong. For example, a role of 1 is stored as 1.
                    supportSQLiteStatement.bindLong(4, role.intValue());
                }
                String time = chat.time;
                if (time == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, time);
                }
                Boolean chatFail = chat.chatFail;
                // CHAT_FAIL is stored as 0/1
                Integer chatFailValue = chatFail == null ? null : Integer.valueOf(chatFail.booleanValue() ? 1 : 0);
                if (chatFailValue == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, chatFailValue.intValue());
                }
                String image = chat.image;
                if (image == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, image);
                }
                Integer hasImage = chat.hasimg;
                if (hasImage == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, hasImage.intValue());
                }
                Integer uploadState = chat.uploadState;
                if (uploadState == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, uploadState.intValue());
                }
                ANRTrace.a(13652);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Chat>(roomDatabase) {
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Chat chat) {
                ANRTrace.e(39422);
                bindChat(supportSQLiteStatement, chat);
                ANRTrace.a(39422);
            }

            public String createQuery() {
                ANRTrace.e(39420);
                ANRTrace.a(39420);
                // Only one placeholder exists, so bindChat below binds just the ID. A null ID
                // binds NULL, and `ID = NULL` is never true in SQL, so such a Chat deletes
                // nothing.
                return "DELETE FROM `CHAT` WHERE `ID` = ?";
            }

            // Ignores every field except the ID, so a Chat needs only its ID set to be deleted.
            public void bindChat(SupportSQLiteStatement supportSQLiteStatement, Chat chat) {
                ANRTrace.e(39421);
                Float id = chat.id;
                if (id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindDouble(1, id.floatValue());
                }
                ANRTrace.a(39421);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Chat>(roomDatabase) {
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Chat chat) {
                ANRTrace.e(23193);
                bindChat(supportSQLiteStatement, chat);
                ANRTrace.a(23193);
            }

            public String createQuery() {
                ANRTrace.e(23191);
                ANRTrace.a(23191);
                // Ten placeholders are needed: nine for SET in column order and a tenth for the
                // WHERE match. OR ABORT makes a constraint violation undo this statement and raise
                // an error, which then skips setTransactionSuccessful in the calling method.
                return "UPDATE OR ABORT `CHAT` SET `ID` = ?,`UID` = ?,`CONTENT` = ?,`ROLE` = ?,`TIME` = ?,`CHAT_FAIL` = ?,`IMAGE` = ?,`HASIMG` = ?,`UPLOAD_STATE` = ? WHERE `ID` = ?";
            }

            // Binds the same nine values as the insert binder, then binds the ID again at index
            // 10. SET and WHERE therefore use the same ID, and a row keeps its key.
            public void bindChat(SupportSQLiteStatement supportSQLiteStatement, Chat chat) {
                ANRTrace.e(23192);
                Float id = chat.id;
                if (id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindDouble(1, id.floatValue());
                }
                String uid = chat.uid;
                if (uid == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, uid);
                }
                String content = chat.content;
                if (content == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, content);
                }
                Integer role = chat.role;
                if (role == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindLong(4, role.intValue());
                }
                String time = chat.time;
                if (time == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, time);
                }
                Boolean chatFail = chat.chatFail;
                // CHAT_FAIL is stored as 0/1
                Integer chatFailValue = chatFail == null ? null : Integer.valueOf(chatFail.booleanValue() ? 1 : 0);
                if (chatFailValue == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, chatFailValue.intValue());
                }
                String image = chat.image;
                if (image == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, image);
                }
                Integer hasImage = chat.hasimg;
                if (hasImage == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, hasImage.intValue());
                }
                Integer uploadState = chat.uploadState;
                if (uploadState == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, uploadState.intValue());
                }
                // ID again for the WHERE clause
                Float whereId = chat.id;
                // A null ID binds NULL here, which matches no row, so updating a Chat without an
                // ID changes nothing.
                if (whereId == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindDouble(10, whereId.floatValue());
                }
                ANRTrace.a(23192);
            }
        };
    }

    /**
     * setTransactionSuccessful is reached only if the insert did not throw. endTransaction in
     * finally then commits, or rolls back after an exception, so a failed insert leaves no partial
     * change.
     */
    @Override // app.database.dao.ChatDao
    public void insertChat(Chat chat) {
        ANRTrace.e(824);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(chat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.a(824);
        }
    }

    /**
     * The whole array is inserted in one transaction, so if any element throws, rows already
     * inserted from the same array are rolled back too.
     */
    @Override // app.database.dao.ChatDao
    public void insertChats(Chat[] chats) {
        ANRTrace.e(825);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(chats);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.a(825);
        }
    }

    /**
     * handle returns the number of rows affected, and this method drops it. Callers cannot tell
     * whether a row matched the ID.
     */
    @Override // app.database.dao.ChatDao
    public void deleteChat(Chat chat) {
        ANRTrace.e(826);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle(chat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.a(826);
        }
    }

    /**
     * handleMultiple binds and runs the delete once per element inside a single transaction, so
     * the batch commits or rolls back as a whole.
     */
    @Override // app.database.dao.ChatDao
    public void deleteChats(Chat[] chats) {
        ANRTrace.e(827);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handleMultiple(chats);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.a(827);
        }
    }

    /**
     * An update whose ID matches no row changes nothing and raises no error. Only a constraint
     * failure under OR ABORT throws here.
     */
    @Override // app.database.dao.ChatDao
    public void updateChat(Chat chat) {
        ANRTrace.e(828);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(chat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.a(828);
        }
    }

    /**
     * The whole array shares one transaction, so one element that fails a constraint undoes the
     * updates already made for the other elements.
     */
    @Override // app.database.dao.ChatDao
    public void updateChats(Chat[] chats) {
        ANRTrace.e(829);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(chats);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.a(829);
        }
    }

    /**
     * Binds the ID as a double, the same way the adapters write it, so equality with stored values
     * holds. Returns only the first matching row, or null when none matches. A null ID binds NULL
     * and so always yields null.
     */
    @Override // app.database.dao.ChatDao
    public Chat getChatById(Float id) {
        ANRTrace.e(830);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from CHAT where ID = ?", 1);
        if (id == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindDouble(1, id.floatValue());
        }
        this.database.assertNotSuspendingTransaction();
        // The false argument asks for a cursor that is not copied into memory first, and null
        // means the query cannot be cancelled.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Columns are looked up by name, so the column order of `select *` does not matter. A
            // missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "ID");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "UID");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "CONTENT");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "ROLE");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "TIME");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "CHAT_FAIL");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "IMAGE");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "HASIMG");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "UPLOAD_STATE");
            Chat chat = null;
            if (query.moveToFirst()) {
                // isNull is checked before getFloat and getInt so that a NULL column stays null
                // instead of being read as a number such as 0.
                Float chatId = query.isNull(columnIndexOrThrow) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow));
                String uid = query.getString(columnIndexOrThrow2);
                String content = query.getString(columnIndexOrThrow3);
                Integer role = query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4));
                String time = query.getString(columnIndexOrThrow5);
                Integer chatFailValue = query.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow6));
                // Any nonzero value reads as true, not just 1. For example, 0 gives false and 2
                // gives true, while NULL stays null.
                Boolean chatFail = chatFailValue == null ? null : Boolean.valueOf(chatFailValue.intValue() != 0);
                chat = new Chat(chatId, uid, content, role, time, chatFail, query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow8)), query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9)));
            }
            return chat;
        } finally {
            // Runs even when reading throws. The cursor is closed before the query object goes
            // back to the pool, which also happens for the null result.
            query.close();
            acquire.release();
            ANRTrace.a(830);
        }
    }

    @Override // app.database.dao.ChatDao
    public List<Chat> getChatsByUser(String userId) {
        ANRTrace.e(832);
        // Filters on UID and builds one Chat per matching row. A null userId binds NULL, which
        // matches nothing, so the result is then an empty list and never null.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from chat where UID = ? order by UID desc", 1);
        if (userId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, userId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "ID");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "UID");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "CONTENT");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "ROLE");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "TIME");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "CHAT_FAIL");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "IMAGE");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "HASIMG");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "UPLOAD_STATE");
            // Sized from the row count, so the list grows no further while the cursor is copied.
            ArrayList<Chat> arrayList = new ArrayList<>(query.getCount());
            // A new cursor starts before the first row, so moveToNext visits each row once and
            // returns false right away for an empty result.
            while (query.moveToNext()) {
                Float chatId = query.isNull(columnIndexOrThrow) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow));
                String uid = query.getString(columnIndexOrThrow2);
                String content = query.getString(columnIndexOrThrow3);
                Integer role = query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4));
                String time = query.getString(columnIndexOrThrow5);
                Integer chatFailValue = query.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow6));
                Boolean chatFail = chatFailValue == null ? null : Boolean.valueOf(chatFailValue.intValue() != 0);
                String image = query.getString(columnIndexOrThrow7);
                Integer hasImage = query.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow8));
                Integer uploadState = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                arrayList.add(new Chat(chatId, uid, content, role, time, chatFail, image, hasImage, uploadState));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
            ANRTrace.a(832);
        }
    }

    @Override // app.database.dao.ChatDao
    public List<Float> keys() {
        ANRTrace.e(831);
        // Takes zero arguments because the SQL has no placeholders, and it selects every ID in the
        // table.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select ID from CHAT", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            ArrayList<Float> arrayList = new ArrayList<>(query.getCount());
            // Only one column is selected, so index 0 is ID. A row whose ID is NULL adds a null
            // entry rather than being skipped.
            while (query.moveToNext()) {
                arrayList.add(query.isNull(0) ? null : Float.valueOf(query.getFloat(0)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
            ANRTrace.a(831);
        }
    }

    /**
     * update, remove, add, removeAll, updateAll, addAll and find each only forward to the matching
     * named method. Both sets of names share one transaction and binding path, so changes belong
     * in the named methods.
     */
    @Override // app.database.dao.ChatDao
    public void update(Chat obj) {
        ANRTrace.e(837);
        updateChat((Chat) obj);
        ANRTrace.a(837);
    }

    @Override // app.database.dao.ChatDao
    public void removeAll(Chat[] objects) {
        ANRTrace.e(833);
        deleteChats((Chat[]) objects);
        ANRTrace.a(833);
    }

    @Override // app.database.dao.ChatDao
    public void updateAll(Chat[] objects) {
        ANRTrace.e(834);
        updateChats((Chat[]) objects);
        ANRTrace.a(834);
    }

    @Override // app.database.dao.ChatDao
    public void remove(Chat obj) {
        ANRTrace.e(836);
        deleteChat((Chat) obj);
        ANRTrace.a(836);
    }

    @Override // app.database.dao.ChatDao
    public void add(Chat obj) {
        ANRTrace.e(838);
        insertChat((Chat) obj);
        ANRTrace.a(838);
    }

    @Override // app.database.dao.ChatDao
    public void addAll(Chat[] objects) {
        ANRTrace.e(835);
        insertChats((Chat[]) objects);
        ANRTrace.a(835);
    }

    /**
     * Gives the same result as getChatById, including null when no row has this ID.
     */
    @Override // app.database.dao.ChatDao
    public Chat find(Float obj) {
        ANRTrace.e(839);
        Chat chatById = getChatById((Float) obj);
        ANRTrace.a(839);
        return chatById;
    }
}
