/*
 * Implements StickerDao over Room for Sticker rows in the STICKER_MATERIAL table, keyed by the
 * integer StickerId. The constructor builds three statement adapters: insert-or-replace, delete by
 * id and update by id. Their bind methods copy Sticker fields into SQL placeholders in column
 * order. Each write method runs its adapter inside its own database transaction, and the read
 * methods map cursor columns back onto new Sticker objects. The MaterialStore methods at the end
 * only forward to these. Every method brackets its work with an ANRTrace.e call and an ANRTrace.a
 * call that share one number.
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

import com.renvozo.template.bean.Sticker;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the database and three adapters, all final and set in the constructor, so one
 * instance can serve repeated calls.
 */
@SuppressWarnings("unchecked")
public final class StickerDaoImpl implements StickerDao {
    /**
     * Database that owns the connection and transactions used by every method here; the three
     * adapters are created against this same instance.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Sticker> __insertionAdapterOfSticker;

    private final EntityDeletionOrUpdateAdapter<Sticker> __deletionAdapterOfSticker;

    private final EntityDeletionOrUpdateAdapter<Sticker> __updateAdapterOfSticker;

    /**
     * Only builds the adapters; no query runs during construction.
     */
    public StickerDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Insert adapter: with OR REPLACE, a sticker whose StickerId already exists has its old
        // row removed and the new one written, so re-inserting acts as an upsert.
        this.__insertionAdapterOfSticker = new EntityInsertionAdapter<Sticker>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(18725);
                ANRTrace.a(18725);
                // The twelve columns listed here fix the placeholder order that bindSticker must
                // follow; a new column means changing this list, the bind indexes and both cursor
                // readers together.
                return "INSERT OR REPLACE INTO `STICKER_MATERIAL` (`StickerId`,`StickerRecommendState`,`stickerThumbnail`,`GroupId`,`StickerFile`,`StickerSort`,`ContainInHistory`,`HistoryTime`,`DownloadFromRecommend`,`custom`,`DownloadState`,`InternalState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Sticker value) {
                ANRTrace.e(18727);
                bindSticker(stmt, (Sticker)value);
                ANRTrace.a(18727);
            }

            // Placeholder n takes the nth column named in createQuery; for example, the thumbnail
            // goes to index 3 because stickerThumbnail is the third column.
            public void bindSticker(SupportSQLiteStatement statement, Sticker value) {
                ANRTrace.e(18726);
                statement.bindLong(1, (long)value.getStickerId());
                statement.bindLong(2, (long)value.getStickerRecommendState());
                // Strings may be null and are then bound as SQL NULL, while the numeric getters
                // are widened to long and always bound as values.
                if (value.getStickerThumbnail() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, (String)value.getStickerThumbnail());
                }
                statement.bindLong(4, (long)value.getGroupId());
                if (value.getStickerFile() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, (String)value.getStickerFile());
                }
                statement.bindLong(6, (long)value.getStickerSort());
                statement.bindLong(7, (long)value.getContainInHistory());
                // HistoryTime is also read back with getLong, so it keeps the full long range,
                // unlike the columns read with getInt.
                statement.bindLong(8, (long)value.getHistoryTime());
                // The downloadFrom value is stored in the DownloadFromRecommend column, and the
                // readers map that column back through setDownloadFrom.
                statement.bindLong(9, (long)value.getDownloadFrom());
                statement.bindLong(10, (long)value.getCustom());
                statement.bindLong(11, (long)value.getDownloadState());
                statement.bindLong(12, (long)value.getInternalState());
                ANRTrace.a(18726);
            }
        };
        // Delete adapter: only StickerId is bound, so every other field of the passed Sticker is
        // ignored, and any object carrying the right id removes the row.
        this.__deletionAdapterOfSticker = new EntityDeletionOrUpdateAdapter<Sticker>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(3286);
                ANRTrace.a(3286);
                return "DELETE FROM `STICKER_MATERIAL` WHERE `StickerId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Sticker value) {
                ANRTrace.e(3288);
                bindSticker(stmt, (Sticker)value);
                ANRTrace.a(3288);
            }

            public void bindSticker(SupportSQLiteStatement statement, Sticker value) {
                ANRTrace.e(3287);
                statement.bindLong(1, (long)value.getStickerId());
                ANRTrace.a(3287);
            }
        };
        // Update adapter: with OR ABORT, a constraint conflict fails the statement and throws
        // instead of replacing some other row.
        this.__updateAdapterOfSticker = new EntityDeletionOrUpdateAdapter<Sticker>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(39876);
                ANRTrace.a(39876);
                return "UPDATE OR ABORT `STICKER_MATERIAL` SET `StickerId` = ?,`StickerRecommendState` = ?,`stickerThumbnail` = ?,`GroupId` = ?,`StickerFile` = ?,`StickerSort` = ?,`ContainInHistory` = ?,`HistoryTime` = ?,`DownloadFromRecommend` = ?,`custom` = ?,`DownloadState` = ?,`InternalState` = ? WHERE `StickerId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Sticker value) {
                ANRTrace.e(39878);
                bindSticker(stmt, (Sticker)value);
                ANRTrace.a(39878);
            }

            public void bindSticker(SupportSQLiteStatement statement, Sticker value) {
                ANRTrace.e(39877);
                statement.bindLong(1, (long)value.getStickerId());
                statement.bindLong(2, (long)value.getStickerRecommendState());
                if (value.getStickerThumbnail() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, (String)value.getStickerThumbnail());
                }
                statement.bindLong(4, (long)value.getGroupId());
                if (value.getStickerFile() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, (String)value.getStickerFile());
                }
                statement.bindLong(6, (long)value.getStickerSort());
                statement.bindLong(7, (long)value.getContainInHistory());
                statement.bindLong(8, (long)value.getHistoryTime());
                statement.bindLong(9, (long)value.getDownloadFrom());
                statement.bindLong(10, (long)value.getCustom());
                statement.bindLong(11, (long)value.getDownloadState());
                statement.bindLong(12, (long)value.getInternalState());
                // Placeholder 13 feeds the WHERE clause the same id as placeholder 1, so an update
                // never changes a row's key, and a sticker with no stored row updates nothing.
                statement.bindLong(13, (long)value.getStickerId());
                ANRTrace.a(39877);
            }
        };
    }

    /**
     * Same sequence in all six write methods: begin, run the adapter, mark success, then end in
     * finally. If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
     * the write back.
     */
    @Override
    public void insertSticker(Sticker sticker) {
        ANRTrace.e(18065);
        // Room's guard against starting this blocking transaction from inside a suspending
        // transaction on the same database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSticker.insert(sticker);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(18065);
        }
    }

    @Override
    public void insertStickers(Sticker[] stickers) {
        ANRTrace.e(18066);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole array is written in one transaction, so a failure on any element also
            // undoes the earlier elements of the same call.
            __insertionAdapterOfSticker.insert(stickers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(18066);
        }
    }

    @Override
    public void deleteSticker(Sticker sticker) {
        ANRTrace.e(18067);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfSticker.handle(sticker);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(18067);
        }
    }

    @Override
    public void deleteStickers(Sticker[] stickers) {
        ANRTrace.e(18068);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each element is deleted by its id inside this one transaction; an id with no row
            // simply affects zero rows.
            __deletionAdapterOfSticker.handleMultiple(stickers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(18068);
        }
    }

    @Override
    public void updateSticker(Sticker sticker) {
        ANRTrace.e(18070);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A sticker whose StickerId has no stored row changes nothing and raises no error.
            __updateAdapterOfSticker.handle(sticker);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(18070);
        }
    }

    @Override
    public void updateStickers(Sticker[] stickers) {
        ANRTrace.e(18069);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All elements share one transaction, so a conflict that aborts one update also rolls
            // back the others.
            __updateAdapterOfSticker.handleMultiple(stickers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(18069);
        }
    }

    /**
     * Returns the first row whose id matches, or null when none does.
     */
    @Override
    public Sticker getSticker(Integer id) {
        ANRTrace.e(18071);
        // SQLite compares column names without regard to case, so stickerId here reaches the
        // StickerId column.
        final String _sql = "select * from STICKER_MATERIAL where stickerId = ?";
        // Pooled query with one argument slot; it is released in the finally block below so the
        // pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id binds SQL NULL, and because "= NULL" is never true, the query finds no row and
        // the method returns null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, (long)id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before any row is read;
            // getColumnIndexOrThrow throws if the result lacks one of these names.
            final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "StickerId");
            final int _cursorIndexOfStickerRecommendState = CursorUtil.getColumnIndexOrThrow(_cursor, "StickerRecommendState");
            final int _cursorIndexOfStickerThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerThumbnail");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
            final int _cursorIndexOfStickerFile = CursorUtil.getColumnIndexOrThrow(_cursor, "StickerFile");
            final int _cursorIndexOfStickerSort = CursorUtil.getColumnIndexOrThrow(_cursor, "StickerSort");
            final int _cursorIndexOfContainInHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "ContainInHistory");
            final int _cursorIndexOfHistoryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "HistoryTime");
            final int _cursorIndexOfDownloadFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadFromRecommend");
            final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
            final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadState");
            final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "InternalState");
            final Sticker _result;
            // Only the first row is read; any further matching rows are ignored.
            if(_cursor.moveToFirst()) {
                _result = new Sticker();
                _result.setStickerId(_cursor.getInt(_cursorIndexOfStickerId));
                _result.setStickerRecommendState(_cursor.getInt(_cursorIndexOfStickerRecommendState));
                // A NULL cell comes back as a null string, mirroring the null binding on write.
                _result.setStickerThumbnail(_cursor.getString(_cursorIndexOfStickerThumbnail));
                _result.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
                _result.setStickerFile(_cursor.getString(_cursorIndexOfStickerFile));
                _result.setStickerSort(_cursor.getInt(_cursorIndexOfStickerSort));
                _result.setContainInHistory(_cursor.getInt(_cursorIndexOfContainInHistory));
                _result.setHistoryTime(_cursor.getLong(_cursorIndexOfHistoryTime));
                _result.setDownloadFrom(_cursor.getInt(_cursorIndexOfDownloadFrom));
                _result.setCustom(_cursor.getInt(_cursorIndexOfCustom));
                _result.setDownloadState(_cursor.getInt(_cursorIndexOfDownloadState));
                _result.setInternalState(_cursor.getInt(_cursorIndexOfInternalState));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when mapping throws, so neither
            // is left open.
            _cursor.close();
            _statement.release();
            ANRTrace.a(18071);
        }
    }

    /**
     * Lists every stored sticker id, in whatever order SQLite returns the rows.
     */
    @Override
    public List<Integer> keys() {
        ANRTrace.e(18072);
        final String _sql = "select stickerId from STICKER_MATERIAL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Sized from the row count so the list never has to grow.
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Integer _item;
                // The result has one column, so index 0 is the id; a NULL cell becomes a null
                // entry instead of being read through getInt.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(18072);
        }
    }

    /**
     * Maps every row the way getSticker maps its single row; an empty table gives an empty list,
     * never null.
     */
    @Override
    public List<Sticker> getAllStickers() {
        ANRTrace.e(18073);
        final String _sql = "select * from STICKER_MATERIAL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "StickerId");
            final int _cursorIndexOfStickerRecommendState = CursorUtil.getColumnIndexOrThrow(_cursor, "StickerRecommendState");
            final int _cursorIndexOfStickerThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerThumbnail");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
            final int _cursorIndexOfStickerFile = CursorUtil.getColumnIndexOrThrow(_cursor, "StickerFile");
            final int _cursorIndexOfStickerSort = CursorUtil.getColumnIndexOrThrow(_cursor, "StickerSort");
            final int _cursorIndexOfContainInHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "ContainInHistory");
            final int _cursorIndexOfHistoryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "HistoryTime");
            final int _cursorIndexOfDownloadFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadFromRecommend");
            final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
            final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadState");
            final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "InternalState");
            final List<Sticker> _result = new ArrayList<Sticker>(_cursor.getCount());
            // A fresh Sticker is built for each row, so no two entries share an object.
            while(_cursor.moveToNext()) {
                final Sticker _item;
                _item = new Sticker();
                _item.setStickerId(_cursor.getInt(_cursorIndexOfStickerId));
                _item.setStickerRecommendState(_cursor.getInt(_cursorIndexOfStickerRecommendState));
                _item.setStickerThumbnail(_cursor.getString(_cursorIndexOfStickerThumbnail));
                _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
                _item.setStickerFile(_cursor.getString(_cursorIndexOfStickerFile));
                _item.setStickerSort(_cursor.getInt(_cursorIndexOfStickerSort));
                _item.setContainInHistory(_cursor.getInt(_cursorIndexOfContainInHistory));
                _item.setHistoryTime(_cursor.getLong(_cursorIndexOfHistoryTime));
                _item.setDownloadFrom(_cursor.getInt(_cursorIndexOfDownloadFrom));
                _item.setCustom(_cursor.getInt(_cursorIndexOfCustom));
                _item.setDownloadState(_cursor.getInt(_cursorIndexOfDownloadState));
                _item.setInternalState(_cursor.getInt(_cursorIndexOfInternalState));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(18073);
        }
    }

    /**
     * The MaterialStore methods from here on only forward to the Sticker methods above, so each
     * inherits that method's single transaction; the casts change nothing because the types
     * already match.
     */
    @Override
    public void update(Sticker object) {
        ANRTrace.e(18078);
        updateSticker((Sticker) object);
        ANRTrace.a(18078);
    }

    /**
     * Returns null when no sticker has the key, exactly as getSticker does.
     */
    @Override
    public Sticker find(Integer key) {
        ANRTrace.e(18080);
        Sticker s= getSticker((Integer) key);
        ANRTrace.a(18080);
        return s;
    }

    @Override
    public void updateAll(Sticker[] objects) {
        ANRTrace.e(18075);
        updateStickers((Sticker[]) objects);
        ANRTrace.a(18075);
    }

    /**
     * Same REPLACE behaviour as insertSticker: adding an id that is already stored overwrites that
     * row.
     */
    @Override
    public void add(Sticker object) {
        ANRTrace.e(18079);
        insertSticker((Sticker) object);
        ANRTrace.a(18079);
    }

    @Override
    public void removeAll(Sticker[] objects) {
        ANRTrace.e(18074);
        deleteStickers((Sticker[]) objects);
        ANRTrace.a(18074);
    }

    @Override
    public void remove(Sticker object) {
        ANRTrace.e(18077);
        deleteSticker((Sticker) object);
        ANRTrace.a(18077);
    }

    /**
     * Adds the whole array in one transaction through insertStickers.
     */
    @Override
    public void addAll(Sticker[] objects) {
        ANRTrace.e(18076);
        insertStickers((Sticker[]) objects);
        ANRTrace.a(18076);
    }
}
