/*
 * Stores and reads DoodleCategory rows in the DOODLE_CATEGORY table through Room. The constructor
 * builds three statement adapters on the shared RoomDatabase: insert-or-replace, delete by
 * CategoryId, and update by CategoryId. Each write method wraps a single adapter call in its own
 * transaction, so an array write commits or rolls back as one unit. Each read method acquires a
 * pooled RoomSQLiteQuery, maps cursor rows into DoodleCategory objects by column name, and closes
 * the cursor and releases the statement in finally. The store methods at the end only delegate to
 * these typed methods.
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

import com.renvozo.template.bean.DoodleCategory;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public final class DoodleCategoryDao2 implements DoodleCategoryDao {
  /**
   * Shared database handle; every adapter and query here runs against it, so all writes go through
   * its single transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting a category whose CategoryId already exists overwrites
   * that row instead of failing.
   */
  private final EntityInsertionAdapter<DoodleCategory> __insertionAdapterOfDoodleCategory;

  /**
   * Matches rows on CategoryId alone; the other fields of the passed entity play no part in a
   * delete.
   */
  private final EntityDeletionOrUpdateAdapter<DoodleCategory> __deletionAdapterOfDoodleCategory;

  /**
   * Uses OR ABORT, so a constraint violation throws out of the write method before
   * setTransactionSuccessful, and the transaction rolls back.
   */
  private final EntityDeletionOrUpdateAdapter<DoodleCategory> __updateAdapterOfDoodleCategory;

  public DoodleCategoryDao2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDoodleCategory = new EntityInsertionAdapter<DoodleCategory>(__db) {
      @Override
      public String createQuery() {
        ANRTrace.e(27775);
        ANRTrace.a(27775);
        // The four placeholders are filled by bind() in this exact column order, so changing the
        // column list means changing the bind indexes to match.
        return "INSERT OR REPLACE INTO `DOODLE_CATEGORY` (`CategoryId`,`CategoryName`,`CategorySort`,`LockLocalState`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoodleCategory value) {
        ANRTrace.e(27776);
        stmt.bindLong(1, value.getCategoryId());
        // CategoryName is the only field that can be null here; Android's bindString rejects null,
        // so a missing name is stored through bindNull as SQL NULL.
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        stmt.bindLong(3, value.getCategorySort());
        stmt.bindLong(4, value.getLockLocalState());
        ANRTrace.a(27776);
      }
    };
    this.__deletionAdapterOfDoodleCategory = new EntityDeletionOrUpdateAdapter<DoodleCategory>(__db) {
      @Override
      public String createQuery() {
        ANRTrace.e(21722);
        ANRTrace.a(21722);
        return "DELETE FROM `DOODLE_CATEGORY` WHERE `CategoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoodleCategory value) {
        ANRTrace.e(21723);
        // Only the key is bound: deleting an entity with CategoryId 5 removes the row with id 5
        // whatever its name or sort.
        stmt.bindLong(1, value.getCategoryId());
        ANRTrace.a(21723);
      }
    };
    this.__updateAdapterOfDoodleCategory = new EntityDeletionOrUpdateAdapter<DoodleCategory>(__db) {
      @Override
      public String createQuery() {
        ANRTrace.e(25379);
        ANRTrace.a(25379);
        return "UPDATE OR ABORT `DOODLE_CATEGORY` SET `CategoryId` = ?,`CategoryName` = ?,`CategorySort` = ?,`LockLocalState` = ? WHERE `CategoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoodleCategory value) {
        ANRTrace.e(25380);
        stmt.bindLong(1, value.getCategoryId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        stmt.bindLong(3, value.getCategorySort());
        stmt.bindLong(4, value.getLockLocalState());
        // Parameter 5 is the WHERE key, taken from the same id that parameter 1 writes. An entity
        // with id 3 runs SET CategoryId=3 ... WHERE CategoryId=3, so an update never moves a row
        // to a new id. An id that is absent from the table updates zero rows without an error.
        stmt.bindLong(5, value.getCategoryId());
        ANRTrace.a(25380);
      }
    };
  }

  @Override
  public void deleteCategory(final DoodleCategory entity) {
    ANRTrace.e(27101);
    // Room refuses this blocking call if it is made inside a coroutine-suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDoodleCategory.handle(entity);
      // Reached only if handle() returns normally; if it throws, endTransaction in finally rolls
      // back the delete.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      ANRTrace.a(27101);
    }
  }

  @Override
  public void insertCategories(final DoodleCategory[] entities) {
    ANRTrace.e(27100);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs one insert per array element inside this single transaction, so a failure
      // partway leaves none of the array written.
      __insertionAdapterOfDoodleCategory.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      ANRTrace.a(27100);
    }
  }

  @Override
  public void updateCategories(final DoodleCategory[] entities) {
    ANRTrace.e(27103);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is updated by its own CategoryId; all of them commit together or none do.
      __updateAdapterOfDoodleCategory.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      ANRTrace.a(27103);
    }
  }

  @Override
  public void updateCategory(final DoodleCategory entity) {
    ANRTrace.e(27104);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDoodleCategory.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      ANRTrace.a(27104);
    }
  }

  @Override
  public void deleteCategories(final DoodleCategory[] entities) {
    ANRTrace.e(27102);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is deleted inside this one transaction, so a failing element also undoes the
      // deletes before it.
      __deletionAdapterOfDoodleCategory.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      ANRTrace.a(27102);
    }
  }

  @Override
  public void insertCategory(final DoodleCategory entity) {
    ANRTrace.e(27099);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDoodleCategory.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      ANRTrace.a(27099);
    }
  }

  @Override
  public List<Integer> keys() {
    ANRTrace.e(27106);
    final String _sql = "select CategoryId from DOODLE_CATEGORY";
    // The query has no placeholders, so it takes 0 arguments; the pooled statement must be
    // released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table yields an empty list, not null.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL CategoryId becomes a null list element rather than 0.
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
      ANRTrace.a(27106);
    }
  }

  @Override
  public DoodleCategory getById(final Integer key) {
    ANRTrace.e(27105);
    final String _sql = "select * from DOODLE_CATEGORY where CategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds SQL NULL, and `= NULL` never matches in SQL, so getById(null) returns null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because select * gives no fixed order here; a missing column
      // throws instead of reading the wrong data.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfCategorySort = CursorUtil.getColumnIndexOrThrow(_cursor, "CategorySort");
      final int _cursorIndexOfLockLocalState = CursorUtil.getColumnIndexOrThrow(_cursor, "LockLocalState");
      final DoodleCategory _result;
      // Only the first row is read: several matching rows yield only the first, and no match
      // returns null.
      if(_cursor.moveToFirst()) {
        _result = new DoodleCategory();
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
      ANRTrace.a(27105);
    }
  }

  @Override
  public List<DoodleCategory> getAllCategories() {
    ANRTrace.e(27107);
    final String _sql = "select * from DOODLE_CATEGORY";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfCategorySort = CursorUtil.getColumnIndexOrThrow(_cursor, "CategorySort");
      final int _cursorIndexOfLockLocalState = CursorUtil.getColumnIndexOrThrow(_cursor, "LockLocalState");
      // Every row becomes a new DoodleCategory in cursor order; an empty table gives an empty
      // list.
      final List<DoodleCategory> _result = new ArrayList<DoodleCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DoodleCategory _item;
        _item = new DoodleCategory();
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setCategorySort(_cursor.getInt(_cursorIndexOfCategorySort));
        _item.setLockLocalState(_cursor.getInt(_cursorIndexOfLockLocalState));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      ANRTrace.a(27107);
    }
  }

  // MaterialStore's entry points, forwarded to the typed DAO methods.
  @Override
  public void add(DoodleCategory material) {
    insertCategory(material);
  }

  @Override
  public void addAll(DoodleCategory[] materials) {
    insertCategories(materials);
  }

  @Override
  public void remove(DoodleCategory material) {
    deleteCategory(material);
  }

  @Override
  public void removeAll(DoodleCategory[] materials) {
    deleteCategories(materials);
  }

  @Override
  public void update(DoodleCategory material) {
    updateCategory(material);
  }

  @Override
  public void updateAll(DoodleCategory[] materials) {
    updateCategories(materials);
  }

  @Override
  public DoodleCategory find(Integer key) {
    // Goes through getById, so a key with no row returns null instead of throwing.
    return getById(key);
  }
}
