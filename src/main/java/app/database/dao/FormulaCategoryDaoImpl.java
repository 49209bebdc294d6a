/*
 * Maps FormulaCategory objects to and from rows of the FORMULA_CATEGORY table through Room. The
 * constructor builds one adapter each for insert-or-replace, delete by CategoryId and update by
 * CategoryId. The write methods reuse these adapters, each inside its own transaction that commits
 * only if the adapter call returns normally. Reads take a pooled RoomSQLiteQuery, run it through
 * DBUtil.query, copy each row into a new FormulaCategory, and always close the cursor and release
 * the statement in finally. The generic add, remove, update and find methods at the end only
 * forward to the typed methods, so both call paths run the same SQL.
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

import com.elrovio.studio.formula.FormulaCategory;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written Room DAO for FORMULA_CATEGORY. It mirrors StickerCategoryDaoImpl, except that
 * CategoryId is a String and the fourth column is InternalState. Every ANRTrace.e id must be
 * closed by ANRTrace.a with the same id.
 */
public final class FormulaCategoryDaoImpl implements FormulaCategoryDao {
  /**
   * The single database that all three adapters are built on and that every method runs against.
   * Each method checks its transaction state here before it touches the table.
   */
  private final RoomDatabase database;

  /**
   * Shared by insertFormulaCategory and insertFormulaCategories, and through them by add and
   * addAll, so single and batch inserts follow the same REPLACE rule.
   */
  private final EntityInsertionAdapter<FormulaCategory> insertionAdapter;

  /**
   * Shared by deleteFormulaCategory and deleteFormulaCategories, and through them by remove and
   * removeAll.
   */
  private final EntityDeletionOrUpdateAdapter<FormulaCategory> deleteAdapter;

  /**
   * Shared by updateFormulaCategory and updateFormulaCategories, and through them by update and
   * updateAll.
   */
  private final EntityDeletionOrUpdateAdapter<FormulaCategory> updateAdapter;

  /**
   * Only builds the three adapters on the given database. Nothing is read or written until one of
   * the DAO methods runs.
   */
  public FormulaCategoryDaoImpl(final RoomDatabase database) {
    this.database = database;
    // INSERT OR REPLACE overwrites an existing row that has the same CategoryId instead of
    // throwing.
    this.insertionAdapter = new EntityInsertionAdapter<FormulaCategory>(database) {
      @Override
      public String createQuery() {
        // ANRTrace.e sits inside the try and the finally block calls ANRTrace.a after the string
        // is produced, so the pair closes even though the method only returns a constant.
        try {
          ANRTrace.e(10556);
          return "INSERT OR REPLACE INTO `FORMULA_CATEGORY` (`CategoryId`,`CategoryName`,`CategorySort`,`InternalState`) VALUES (?,?,?,?)";
        } finally {
          ANRTrace.a(10556);
        }
      }

      // The binding order must follow the column list: 1 CategoryId, 2 CategoryName, 3
      // CategorySort, 4 InternalState.
      @Override
      public void bind(SupportSQLiteStatement statement, FormulaCategory value) {
        // For an array insert this runs once per element on the same statement. All four slots are
        // rebound each time, so no value carries over from the previous element.
        ANRTrace.e(10557);
        // CategoryId is a String and can be null, so it is bound as NULL when missing. A null id
        // can never be matched later by "= ?".
        if (value.getCategoryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCategoryId());
        }

        // A null name is stored as NULL and comes back as null from getString in the readers, so
        // it survives a round trip unchanged.
        if (value.getCategoryName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCategoryName());
        }

        // Sort and state are written as numbers and reloaded with getInt. Unlike the two String
        // columns, they are never bound as NULL.
        statement.bindLong(3, value.getCategorySort());
        statement.bindLong(4, value.getInternalState());
        ANRTrace.a(10557);
      }
    };
    // Deletion is keyed only by CategoryId. A category whose id is null binds NULL, matches no
    // row, and deletes nothing.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<FormulaCategory>(database) {
      @Override
      public String createQuery() {
        try {
          ANRTrace.e(42177);
          return "DELETE FROM `FORMULA_CATEGORY` WHERE `CategoryId` = ?";
        } finally {
          ANRTrace.a(42177);
        }
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FormulaCategory value) {
        // Only slot 1 is bound because the DELETE has a single placeholder. The name, sort and
        // state of the passed object play no part, so a stale copy still deletes the right row.
        ANRTrace.e(42178);
        if (value.getCategoryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCategoryId());
        }

        ANRTrace.a(42178);
      }
    };
    // UPDATE OR ABORT aborts the statement on a constraint conflict. Rows whose id is not present
    // are left untouched.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<FormulaCategory>(database) {
      @Override
      public String createQuery() {
        try {
          ANRTrace.e(6287);
          return "UPDATE OR ABORT `FORMULA_CATEGORY` SET `CategoryId` = ?,`CategoryName` = ?,`CategorySort` = ?,`InternalState` = ? WHERE `CategoryId` = ?";
        } finally {
          ANRTrace.a(6287);
        }
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FormulaCategory value) {
        // Slots 1 to 4 mirror the insert bind above in order and null handling. A column change
        // must be made here, in the insert bind and in both readers.
        ANRTrace.e(6288);
        if (value.getCategoryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCategoryId());
        }

        if (value.getCategoryName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCategoryName());
        }

        statement.bindLong(3, value.getCategorySort());
        statement.bindLong(4, value.getInternalState());
        // Slot 5 is the WHERE key and repeats the id bound in slot 1, so updates cannot move a row
        // to a new id. A null id updates nothing.
        if (value.getCategoryId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCategoryId());
        }

        ANRTrace.a(6288);
      }
    };
  }

  @Override
  public void insertFormulaCategory(final FormulaCategory category) {
    ANRTrace.e(3121);
    // This throws if called from inside a suspended coroutine transaction, instead of blocking
    // that thread.
    this.database.assertNotSuspendingTransaction();
    // If the caller already holds a transaction, this one nests inside it, and the outer
    // transaction decides whether the insert is finally kept.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(category);
      // This is reached only when the insert did not throw. Otherwise endTransaction rolls back.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      ANRTrace.a(3121);
    }
  }

  /**
   * Example: deleting [a, b] when only a's id exists removes a, skips b without error, and
   * commits.
   */
  @Override
  public void deleteFormulaCategories(final FormulaCategory[] categories) {
    ANRTrace.e(3124);
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // All deletes in the array commit or roll back together, and an empty array commits nothing.
      this.deleteAdapter.handleMultiple(categories);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      ANRTrace.a(3124);
    }
  }

  /**
   * Rows whose id is absent are skipped without error. The changed-row count from handleMultiple
   * is not returned, so a caller cannot tell how many rows were updated.
   */
  @Override
  public void updateFormulaCategories(final FormulaCategory[] categories) {
    ANRTrace.e(3125);
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The batch update is atomic. If one element conflicts, the whole array is rolled back.
      this.updateAdapter.handleMultiple(categories);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      ANRTrace.a(3125);
    }
  }

  /**
   * Example: inserting two objects that both have id "k" and are named A and then B leaves one row
   * "k" named B. If any element throws, none of the array is kept.
   */
  @Override
  public void insertFormulaCategories(final FormulaCategory[] categories) {
    ANRTrace.e(3122);
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // With REPLACE and duplicate ids inside the array, the later element overwrites the earlier
      // one.
      this.insertionAdapter.insert(categories);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      ANRTrace.a(3122);
    }
  }

  /**
   * The query has no ORDER BY, so the ids come back in whatever order SQLite yields them and are
   * not sorted by CategorySort.
   */
  @Override
  public List<String> keys() {
    ANRTrace.e(3128);
    final String _sql = "select CategoryId from FORMULA_CATEGORY";
    // The pooled statement has zero bind arguments. release() in finally hands it back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // The false argument tells DBUtil not to copy the cursor into memory. The null
    // CancellationSignal means the query cannot be cancelled once it has started.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // getString returns null for a NULL id, so the list can hold null entries. An empty table
      // gives an empty list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      ANRTrace.a(3128);
    }
  }

  /**
   * Each row becomes a new FormulaCategory filled through its setters. An empty table gives an
   * empty list, never null, and row order is whatever SQLite returns because there is no ORDER BY.
   */
  @Override
  public List<FormulaCategory> getAllFormulaCategories() {
    ANRTrace.e(3129);
    final String _sql = "select * from FORMULA_CATEGORY";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indices are resolved by name because select * does not guarantee column order. A
      // schema change throws here.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfCategorySort = CursorUtil.getColumnIndexOrThrow(_cursor, "CategorySort");
      final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "InternalState");
      // Sized from getCount so that the list does not have to grow while rows are added.
      final List<FormulaCategory> _result = new ArrayList<FormulaCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormulaCategory _item;
        _item = new FormulaCategory();
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategoryName(_tmpCategoryName);
        final int _tmpCategorySort;
        // NULL sort or state values are read by getInt as 0.
        _tmpCategorySort = _cursor.getInt(_cursorIndexOfCategorySort);
        _item.setCategorySort(_tmpCategorySort);
        final int _tmpInternalState;
        _tmpInternalState = _cursor.getInt(_cursorIndexOfInternalState);
        _item.setInternalState(_tmpInternalState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      ANRTrace.a(3129);
    }
  }

  /**
   * find forwards here, so both return the first row whose CategoryId equals key, or null.
   */
  @Override
  public FormulaCategory getFormulaCategory(String key) {
    ANRTrace.e(3127);
    final String _sql = "select * from FORMULA_CATEGORY where CategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds SQL NULL, which never equals anything, so the method then returns null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfCategorySort = CursorUtil.getColumnIndexOrThrow(_cursor, "CategorySort");
      final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "InternalState");
      final FormulaCategory _result;
      // Only the first row is mapped. No match returns null.
      if(_cursor.moveToFirst()) {
        _result = new FormulaCategory();
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _result.setCategoryName(_tmpCategoryName);
        final int _tmpCategorySort;
        _tmpCategorySort = _cursor.getInt(_cursorIndexOfCategorySort);
        _result.setCategorySort(_tmpCategorySort);
        final int _tmpInternalState;
        _tmpInternalState = _cursor.getInt(_cursorIndexOfInternalState);
        _result.setInternalState(_tmpInternalState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      ANRTrace.a(3127);
    }
  }

  /**
   * A missing id updates zero rows and the transaction still commits. The changed-row count from
   * handle is not returned, so the caller gets no sign of the miss.
   */
  @Override
  public void updateFormulaCategory(final FormulaCategory category) {
    ANRTrace.e(3126);
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handle(category);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      ANRTrace.a(3126);
    }
  }

  /**
   * Works like deleteFormulaCategories for one object: a missing or null id deletes nothing, and
   * the transaction still commits.
   */
  @Override
  public void deleteFormulaCategory(final FormulaCategory category) {
    ANRTrace.e(3123);
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.deleteAdapter.handle(category);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      ANRTrace.a(3123);
    }
  }

  // Generic MaterialStore entry points, forwarded to the typed DAO methods.
  @Override
  public void add(FormulaCategory category) {
    // ANRTrace.e(3135) opens before the pair inside insertFormulaCategory, and ANRTrace.a(3135)
    // closes after it, so the ids nest rather than interleave.
    ANRTrace.e(3135);
    insertFormulaCategory(category);
    ANRTrace.a(3135);
  }

  @Override
  public void addAll(FormulaCategory[] categories) {
    ANRTrace.e(3132);
    // All elements go through the single transaction of insertFormulaCategories.
    insertFormulaCategories(categories);
    ANRTrace.a(3132);
  }

  @Override
  public void remove(FormulaCategory category) {
    // Forwards to deleteFormulaCategory, which keys the delete on CategoryId alone.
    ANRTrace.e(3133);
    deleteFormulaCategory(category);
    ANRTrace.a(3133);
  }

  @Override
  public void removeAll(FormulaCategory[] categories) {
    ANRTrace.e(3130);
    // Deletes the whole array in one transaction through deleteFormulaCategories.
    deleteFormulaCategories(categories);
    ANRTrace.a(3130);
  }

  @Override
  public void update(final FormulaCategory category) {
    ANRTrace.e(3134);
    // Forwards to updateFormulaCategory. The row keeps its CategoryId because slot 5 repeats slot
    // 1.
    updateFormulaCategory(category);
    ANRTrace.a(3134);
  }

  @Override
  public void updateAll(final FormulaCategory[] categories) {
    ANRTrace.e(3131);
    // All elements are updated in one transaction through updateFormulaCategories.
    updateFormulaCategories(categories);
    ANRTrace.a(3131);
  }

  @Override
  public FormulaCategory find(String key) {
    ANRTrace.e(3136);
    // Null when key is null or when no row has that id.
    FormulaCategory category = getFormulaCategory(key);
    ANRTrace.a(3136);
    return category;
  }
}
