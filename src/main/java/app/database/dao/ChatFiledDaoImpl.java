/*
 * Stores and reads ChatFiled rows in the CHAT_FILED table of a Room database, mapping the five
 * columns _id, UID, TOKEN, IMAGE_PATH and UPLOAD_STATE to and from the entity. The constructor
 * builds three statement adapters holding the insert, update and delete SQL. Each write ends in
 * one adapter call inside a transaction on the shared database, and the generic add, addAll,
 * update, updateAll and find methods route to those same writes or to getById. Each lookup binds
 * at most one argument to a pooled query, walks the cursor to build results, and closes the cursor
 * and releases the query in finally. Each public DAO method opens with ANRTrace.e and a number,
 * and ends with ANRTrace.a and the same number.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvozo.template.bean.ChatFiled;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public final class ChatFiledDaoImpl implements ChatFiledDao {
    /**
     * The single database behind all three adapters and every query; each transaction begins and
     * ends on it.
     */
    private final RoomDatabase __db;

    /**
     * Shared by insertChatFiledEntry and insertChatFiledArray, and through them by add and addAll.
     */
    private final EntityInsertionAdapter<ChatFiled> __insertionAdapterOfChatFiled;

    /**
     * Shared by updateChatFiledEntry, updateChatFiled, updateChatFiledArray and
     * updateChatFiledBatch, so a change to its SQL affects all four and the generic update
     * methods.
     */
    private final EntityDeletionOrUpdateAdapter<ChatFiled> __updateAdapterOfChatFiled;

    private final EntityDeletionOrUpdateAdapter<ChatFiled> __deletionAdapterOfChatFiled;

    /**
     * The adapters are built once here and reused, so their SQL is compiled once per statement
     * rather than per call.
     */
    public ChatFiledDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE means a row that conflicts on a key is deleted and the new values are
        // written in its place, so inserting an existing id overwrites that row instead of
        // failing.
        this.__insertionAdapterOfChatFiled = new EntityInsertionAdapter<ChatFiled>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(15892);
                ANRTrace.a(15892);
                return "INSERT OR REPLACE INTO `CHAT_FILED` (`_id`,`UID`,`TOKEN`,`IMAGE_PATH`,`UPLOAD_STATE`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatFiled value) {
                ANRTrace.e(15893);
                // Positions 1 to 5 must follow the column order in createQuery. Each boxed field
                // is null-checked, so a null field is stored as SQL NULL instead of failing on
                // unboxing.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }

                if (value.uid == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.uid);
                }


                if (value.token == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.token);
                }

                if (value.imagePath == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.imagePath);
                }

                if (value.uploadState == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.uploadState);
                }
                ANRTrace.a(15893);
            }
        };
        // All five columns are rewritten, and the WHERE clause uses the same id as position 1, so
        // _id keeps its value. An id with no row updates zero rows without error. OR ABORT makes a
        // constraint violation throw, and the surrounding transaction then rolls back.
        this.__updateAdapterOfChatFiled = new EntityDeletionOrUpdateAdapter<ChatFiled>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(26599);
                ANRTrace.a(26599);
                return "UPDATE OR ABORT `CHAT_FILED` SET `_id` = ?,`UID` = ?,`TOKEN` = ?,`IMAGE_PATH` = ?,`UPLOAD_STATE` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatFiled value) {
                ANRTrace.e(26600);
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }

                if (value.uid == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.uid);
                }

                if (value.token == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.token);
                }

                if (value.imagePath == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.imagePath);
                }

                if (value.uploadState == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.uploadState);
                }

                // Position 6 is the WHERE key. A null id binds NULL, and `_id = NULL` is never
                // true, so nothing is updated.
                if (value.id == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.id);
                }
                ANRTrace.a(26600);
            }
        };
        // Rows are matched by _id; an entity with a null id binds NULL and deletes nothing.
        this.__deletionAdapterOfChatFiled = new EntityDeletionOrUpdateAdapter<ChatFiled>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `CHAT_FILED` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatFiled value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
            }
        };
    }

    @Override
    public void insertChatFiledEntry(ChatFiled createInfo) {
        ANRTrace.e(33671);
        // Room check that no suspending transaction is open before this blocking transaction
        // begins.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfChatFiled.insert(createInfo);
            // Marked successful only after the insert returns. If the insert throws,
            // endTransaction in finally rolls the write back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(33671);
        }
    }

    @Override
    public void updateChatFiledEntry(ChatFiled createInfo) {
        ANRTrace.e(33674);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed, and this method discards it, so a missing
            // row goes unreported.
            __updateAdapterOfChatFiled.handle(createInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(33674);
        }
    }

    /**
     * Does the same work as updateChatFiledEntry; update() routes here.
     */
    @Override
    public void updateChatFiled(ChatFiled createInfo) {
        ANRTrace.e(33672);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfChatFiled.handle(createInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(33672);
        }
    }

    @Override
    public void insertChatFiledArray(ChatFiled[] createInfo) {
        ANRTrace.e(33670);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All elements are inserted in one transaction, so one failing row rolls back every
            // row written before it in the same call.
            __insertionAdapterOfChatFiled.insert(createInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(33670);
        }
    }

    @Override
    public void updateChatFiledArray(ChatFiled[] createInfo) {
        ANRTrace.e(33673);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the update once per element in array order, all inside this one
            // transaction.
            __updateAdapterOfChatFiled.handleMultiple(createInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(33673);
        }
    }

    /**
     * Does the same work as updateChatFiledArray.
     */
    @Override
    public void updateChatFiledBatch(ChatFiled[] createInfo) {
        ANRTrace.e(33675);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfChatFiled.handleMultiple(createInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(33675);
        }
    }

    @Override
    public List<ChatFiled> getByToken(String token) {
        ANRTrace.e(33677);
        // A null token binds NULL, and `TOKEN = NULL` matches no row, so the result is an empty
        // list rather than an error.
        final String _sql = "select * from CHAT_FILED where TOKEN = ? order by TOKEN asc";
        // Taken from Room's query pool with room for one argument; the finally block returns it
        // with release, after which it must not be used.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (token == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, token);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once, outside the loop. A column missing from the
            // result throws here, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "UID");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "TOKEN");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
            final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOAD_STATE");
            // The cursor's row count presizes the list; with no rows the loop never runs and an
            // empty list is returned.
            final List<ChatFiled> _result = new ArrayList<ChatFiled>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChatFiled _item;
                final Long _tmpId;
                // The Long and Integer fields are checked with isNull first, so a NULL column
                // becomes null instead of being read as a number.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                final String _tmpToken;
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
                final String _tmpImagePath;
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                final Integer _tmpUploadState;
                if (_cursor.isNull(_cursorIndexOfUploadState)) {
                    _tmpUploadState = null;
                } else {
                    _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
                }
                // Argument order must match the ChatFiled constructor: id, uid, token, imagePath,
                // uploadState.
                _item = new ChatFiled(_tmpId,_tmpUid,_tmpToken,_tmpImagePath,_tmpUploadState);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on both the return and an exception during mapping, so the cursor is always
            // closed and the query is always released.
            _cursor.close();
            _statement.release();
            ANRTrace.a(33677);
        }
    }

    @Override
    public List<ChatFiled> getByImagePath(String imagePath) {
        ANRTrace.e(33678);
        // Exact string match with no ORDER BY, so rows come back in whatever order SQLite yields.
        final String _sql = "select * from CHAT_FILED where IMAGE_PATH = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (imagePath == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, imagePath);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "UID");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "TOKEN");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
            final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOAD_STATE");
            final List<ChatFiled> _result = new ArrayList<ChatFiled>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChatFiled _item;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                final String _tmpToken;
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
                final String _tmpImagePath;
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                final Integer _tmpUploadState;
                if (_cursor.isNull(_cursorIndexOfUploadState)) {
                    _tmpUploadState = null;
                } else {
                    _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
                }
                _item = new ChatFiled(_tmpId,_tmpUid,_tmpToken,_tmpImagePath,_tmpUploadState);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(33678);
        }
    }

    @Override
    public ChatFiled getById(Long id) {
        ANRTrace.e(33679);
        final String _sql = "select * from CHAT_FILED where _id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "UID");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "TOKEN");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
            final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOAD_STATE");
            final ChatFiled _result;
            // Only the first row is read; when no row has this id, the method returns null.
            if(_cursor.moveToFirst()) {
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                final String _tmpToken;
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
                final String _tmpImagePath;
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                final Integer _tmpUploadState;
                if (_cursor.isNull(_cursorIndexOfUploadState)) {
                    _tmpUploadState = null;
                } else {
                    _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
                }
                _result = new ChatFiled(_tmpId,_tmpUid,_tmpToken,_tmpImagePath,_tmpUploadState);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(33679);
        }
    }

    @Override
    public List<ChatFiled> getByUserId(String uid) {
        ANRTrace.e(33676);
        // Sorted by _id ascending; for rows with ids 7, 3 and 5 the list is 3, 5, 7.
        final String _sql = "select * from CHAT_FILED where UID = ? order by _id asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "UID");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "TOKEN");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
            final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOAD_STATE");
            final List<ChatFiled> _result = new ArrayList<ChatFiled>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChatFiled _item;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                final String _tmpToken;
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
                final String _tmpImagePath;
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                final Integer _tmpUploadState;
                if (_cursor.isNull(_cursorIndexOfUploadState)) {
                    _tmpUploadState = null;
                } else {
                    _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
                }
                _item = new ChatFiled(_tmpId,_tmpUid,_tmpToken,_tmpImagePath,_tmpUploadState);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(33676);
        }
    }

    @Override
    public List<Long> keys() {
        ANRTrace.e(33680);
        final String _sql = "select _id from CHAT_FILED";
        // Zero bind arguments, because the query takes no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Long _item;
                // Index 0 is the only column, since the query selects just _id.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getLong(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(33680);
        }
    }

    @Override
    public void add(ChatFiled createInfo) {
        ANRTrace.e(33686);
        // Goes through the INSERT OR REPLACE path, so adding an entity whose id already exists
        // replaces that row.
        insertChatFiledEntry((ChatFiled) createInfo);
        ANRTrace.a(33686);
    }

    @Override
    public void addAll(ChatFiled[] createInfo) {
        ANRTrace.e(33683);
        insertChatFiledArray((ChatFiled[]) createInfo);
        ANRTrace.a(33683);
    }

    @Override
    public ChatFiled find(Long id) {
        ANRTrace.e(33687);
        // Returns null when no row has this id, as getById does.
        ChatFiled filed = getById((Long) id);
        ANRTrace.a(33687);
        return filed;
    }

    @Override
    public void update(ChatFiled createInfo) {
        ANRTrace.e(33685);
        // Matches the row on id; an entity with no stored row changes nothing.
        updateChatFiled((ChatFiled) createInfo);
        ANRTrace.a(33685);
    }

    @Override
    public void remove(ChatFiled createInfo) {
        ANRTrace.e(33684);
        // Same transaction frame as the writes; the deletion adapter deletes one row per matching
        // id.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfChatFiled.handle(createInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(33684);
        }
    }

    @Override
    public void updateAll(ChatFiled[] createInfo) {
        ANRTrace.e(33682);
        updateChatFiledArray((ChatFiled[]) createInfo);
        ANRTrace.a(33682);
    }

    @Override
    public void removeAll(ChatFiled[] createInfo) {
        ANRTrace.e(33681);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each element's delete runs inside this one transaction, so a failure undoes earlier
            // deletes in the same call.
            __deletionAdapterOfChatFiled.handleMultiple(createInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(33681);
        }
    }
}
