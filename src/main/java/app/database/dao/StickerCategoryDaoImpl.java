/*
 * Implements StickerCategoryDao and its generic MaterialStore entry points on a RoomDatabase for
 * the STICKER_CATEGORY table. The constructor builds three statement adapters (insert, delete and
 * update) that turn a StickerCategory into bound SQL. Each write method runs one adapter call
 * inside a transaction. The read methods map cursor rows back into new StickerCategory objects.
 * The add, remove, update and find family only forwards to the typed methods, so both families
 * share the same transactions and SQL.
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

import com.renvozo.template.bean.StickerCategory;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written Room DAO for STICKER_CATEGORY. Every write runs inside its own transaction, and
 * every query releases its pooled statement in a finally block. Each method is wrapped in
 * ANRTrace.e/ANRTrace.a with a matching id, so both calls have to stay paired on every exit path.
 */
public final class StickerCategoryDaoImpl implements StickerCategoryDao {
  /**
   * Shared by all adapters and queries, so every transaction and cursor here is opened on this one
   * database.
   */
  private final RoomDatabase database;

  /**
   * Built once in the constructor and reused for every insert. Room keeps its compiled statement
   * between calls, so bind must set every placeholder each time.
   */
  private final EntityInsertionAdapter<StickerCategory> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<StickerCategory> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<StickerCategory> updateAdapter;

  /**
   * Only the SQL text and bind code are set up here. No statement is compiled or run until a write
   * method first uses an adapter.
   */
  public StickerCategoryDaoImpl(final RoomDatabase database) {
    this.database = database;
    // INSERT OR REPLACE means that inserting a category whose CategoryId already exists overwrites
    // the whole row and does not fail. Any column missing from the entity ends up with its
    // default.
    this.insertionAdapter = new EntityInsertionAdapter<StickerCategory>(database) {
      @Override
      public String createQuery() {
        try {
          ANRTrace.e(15747);
          return "INSERT OR REPLACE INTO `STICKER_CATEGORY` (`CategoryId`,`CategoryName`,`CategorySort`,`LockLocalState`) VALUES (?,?,?,?)";
        } finally {
          ANRTrace.a(15747);
        }
      }

      // The bind order has to match the column list in createQuery. Index 1 is CategoryId, 2 is
      // CategoryName, 3 is CategorySort and 4 is LockLocalState.
      @Override
      public void bind(SupportSQLiteStatement statement, StickerCategory value) {
        ANRTrace.e(15748);
        // The id is bound with bindLong, so a row written on this path never gets a NULL
        // CategoryId.
        statement.bindLong(1, value.getCategoryId());
        // CategoryName is the only nullable column here. The other fields are primitives and are
        // always bound as longs.
        if (value.getCategoryName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCategoryName());
        }

        // Sort and lock state are stored exactly as given, with no range check, so any int value
        // is written.
        statement.bindLong(3, value.getCategorySort());
        statement.bindLong(4, value.getLockLocalState());
        ANRTrace.a(15748);
      }
    };
    // Rows are matched on CategoryId alone, so a delete ignores the other fields of the passed
    // object.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<StickerCategory>(database) {
      @Override
      public String createQuery() {
        try {
          ANRTrace.e(11440);
          return "DELETE FROM `STICKER_CATEGORY` WHERE `CategoryId` = ?";
        } finally {
          ANRTrace.a(11440);
        }
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StickerCategory value) {
        ANRTrace.e(11441);
        statement.bindLong(1, value.getCategoryId());
        ANRTrace.a(11441);
      }
    };
    // UPDATE OR ABORT rolls back the statement on a constraint conflict instead of replacing rows.
    // An entity whose CategoryId is not in the table changes nothing.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<StickerCategory>(database) {
      @Override
      public String createQuery() {
        try {
          ANRTrace.e(36589);
          return "UPDATE OR ABORT `STICKER_CATEGORY` SET `CategoryId` = ?,`CategoryName` = ?,`CategorySort` = ?,`LockLocalState` = ? WHERE `CategoryId` = ?";
        } finally {
          ANRTrace.a(36589);
        }
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StickerCategory value) {
        ANRTrace.e(36590);
        // CategoryId is bound twice. It goes to slot 1 for SET and to slot 5 for WHERE, so the key
        // column is rewritten with its own value and the row cannot be re-keyed through this path.
        statement.bindLong(1, value.getCategoryId());
        // Same null handling as the insert path, so a null name clears the stored CategoryName.
        if (value.getCategoryName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCategoryName());
        }

        statement.bindLong(3, value.getCategorySort());
        statement.bindLong(4, value.getLockLocalState());
        // Slot 5 must hold the same id as slot 1. It selects the row, and slot 1 then writes that
        // same id back.
        statement.bindLong(5, value.getCategoryId());
        ANRTrace.a(36590);
      }
    };
  }

  @Override
  public void deleteStickerCategory(final StickerCategory sticker) {
    // The e/a pair brackets the whole transaction. a sits in finally, so it still runs when the
    // delete throws.
    ANRTrace.e(41914);
    // Room forbids blocking calls while a coroutine transaction is suspended. This assert throws
    // in that case instead of deadlocking.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so the caller cannot tell whether a row
      // with that CategoryId existed.
      this.deleteAdapter.handle(sticker);
      // The transaction is marked successful only if handle() returned normally. On an exception
      // endTransaction rolls it back.
      this.database.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, so the transaction begun above is always closed. Without it,
      // the database would stay inside an open transaction.
      this.database.endTransaction();
      ANRTrace.a(41914);
    }
  }

  @Override
  public void deleteStickerCategories(final StickerCategory[] stickers) {
    ANRTrace.e(41915);
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handleMultiple deletes the whole array in one transaction, so either every row is removed
      // or none is.
      this.deleteAdapter.handleMultiple(stickers);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      ANRTrace.a(41915);
    }
  }

  @Override
  public void updateStickerCategory(final StickerCategory sticker) {
    ANRTrace.e(41917);
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // As in the delete methods, the count of changed rows is not passed back to the caller.
      this.updateAdapter.handle(sticker);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      ANRTrace.a(41917);
    }
  }

  @Override
  public void insertStickerCategory(final StickerCategory sticker) {
    ANRTrace.e(41912);
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Inserts a new row or fully overwrites the row with this CategoryId. Nothing tells the
      // caller which of the two happened.
      this.insertionAdapter.insert(sticker);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      ANRTrace.a(41912);
    }
  }

  @Override
  public void insertStickerCategories(final StickerCategory[] stickers) {
    ANRTrace.e(41913);
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // With REPLACE, a duplicate id later in the array overwrites an earlier one, so the last
      // element wins.
      this.insertionAdapter.insert(stickers);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      ANRTrace.a(41913);
    }
  }

  @Override
  public void updateStickerCategories(final StickerCategory[] stickers) {
    ANRTrace.e(41916);
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // All updates share one transaction, so an ABORT on any element also rolls back the elements
      // already applied in this call.
      this.updateAdapter.handleMultiple(stickers);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      ANRTrace.a(41916);
    }
  }

  @Override
  public List<StickerCategory> getAllStickerCategories() {
    ANRTrace.e(41920);
    final String _sql = "select * from STICKER_CATEGORY";
    // The statement comes from a shared pool. release() in finally returns it, and skipping it
    // would leak pool entries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // Runs the query right away. The cursor is closed in the finally below, before the statement
    // goes back to the pool.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The indices are looked up by name because the query uses select *. A renamed or dropped
      // column throws here rather than reading the wrong field.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfCategorySort = CursorUtil.getColumnIndexOrThrow(_cursor, "CategorySort");
      final int _cursorIndexOfLockLocalState = CursorUtil.getColumnIndexOrThrow(_cursor, "LockLocalState");
      // An empty table yields an empty list, never null.
      final List<StickerCategory> _result = new ArrayList<StickerCategory>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row once and runs zero
      // times for an empty table.
      while(_cursor.moveToNext()) {
        final StickerCategory _item;
        _item = new StickerCategory();
        // getInt on a NULL column yields 0, so a NULL sort or lock state reads back as 0.
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        // getString keeps a NULL CategoryName as null, unlike the int columns.
        _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setCategorySort(_cursor.getInt(_cursorIndexOfCategorySort));
        _item.setLockLocalState(_cursor.getInt(_cursorIndexOfLockLocalState));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released only after the cursor is closed. The statement object must not be used after
      // release, because the pool may hand it to another query.
      _statement.release();
      ANRTrace.a(41920);
    }
  }

  @Override
  public StickerCategory getStickerCategory(Integer key) {
    ANRTrace.e(41918);
    final String _sql = "select * from STICKER_CATEGORY where CategoryId = ?";
    // The second argument to acquire is the number of bind placeholders, and it must match the
    // single ? in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholders are 1-based, so the single ? is index 1.
    int _argIndex = 1;
    // A null key binds SQL NULL, and "= NULL" never matches, so null input always produces a null
    // result.
    if (key == null) {
      // bindNull still fills the placeholder the statement was acquired with, even though no row
      // can match.
      _statement.bindNull(_argIndex);
    } else {
      // The Integer key is unboxed and widened to long. For example, key 7 matches the row whose
      // CategoryId is 7.
      _statement.bindLong(_argIndex, key);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfCategorySort = CursorUtil.getColumnIndexOrThrow(_cursor, "CategorySort");
      final int _cursorIndexOfLockLocalState = CursorUtil.getColumnIndexOrThrow(_cursor, "LockLocalState");
      final StickerCategory _result;
      // Only the first matching row is read. A missing key returns null.
      if(_cursor.moveToFirst()) {
        _result = new StickerCategory();
        _result.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        _result.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _result.setCategorySort(_cursor.getInt(_cursorIndexOfCategorySort));
        _result.setLockLocalState(_cursor.getInt(_cursorIndexOfLockLocalState));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      ANRTrace.a(41918);
    }
  }

  @Override
  public List<Integer> keys() {
    ANRTrace.e(41919);
    // Only one column is selected, so it is read below by index 0 rather than by name.
    final String _sql = "select CategoryId from STICKER_CATEGORY";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The query has no ORDER BY, so the order of the keys is whatever SQLite returns and carries
      // no sort.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // The isNull check keeps a NULL id from turning into 0, although the list may then contain
        // null entries.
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
      ANRTrace.a(41919);
    }
  }

  // Generic MaterialStore entry points, forwarded to the typed DAO methods.
  @Override
  public void add(StickerCategory sticker) {
    // Each wrapper opens its own e/a pair around the typed method's pair, so the ids nest. For
    // example, add's 41926 encloses 41912.
    ANRTrace.e(41926);
    insertStickerCategory(sticker);
    ANRTrace.a(41926);
  }

  @Override
  public void addAll(StickerCategory[] stickers) {
    ANRTrace.e(41923);
    // No extra transaction is needed here, because insertStickerCategories already runs the whole
    // array in one.
    insertStickerCategories(stickers);
    ANRTrace.a(41923);
  }

  @Override
  public void remove(StickerCategory sticker) {
    ANRTrace.e(41924);
    // Forwarding keeps exactly one transaction per removal. remove adds no state of its own.
    deleteStickerCategory(sticker);
    ANRTrace.a(41924);
  }

  @Override
  public void removeAll(StickerCategory[] stickers) {
    ANRTrace.e(41921);
    deleteStickerCategories(stickers);
    ANRTrace.a(41921);
  }

  @Override
  public void update(final StickerCategory sticker) {
    ANRTrace.e(41925);
    updateStickerCategory(sticker);
    ANRTrace.a(41925);
  }

  @Override
  public void updateAll(final StickerCategory[] stickers) {
    ANRTrace.e(41922);
    // Passing the whole array keeps the all-or-nothing behaviour of updateStickerCategories.
    updateStickerCategories(stickers);
    ANRTrace.a(41922);
  }

  @Override
  public StickerCategory find(Integer key) {
    ANRTrace.e(41927);
    // Returns null for a missing or null key, just as getStickerCategory does.
    StickerCategory category = getStickerCategory(key);
    ANRTrace.a(41927);
    return category;
  }
}
