/*
 * Implements the Room data-access contract for the AR_MATERIAL_PAID_INFO table, whose rows carry
 * an id, two numbers, a goods id, an items string and a paid flag, and maps them to and from
 * ArMaterialPaidInfo objects. The constructor builds three statement adapters once, for insert,
 * delete and update, all sharing the same RoomDatabase. The six write methods (insert, insertAll,
 * delete, deleteAll, update, updateAll) each run their adapter inside a transaction on that
 * database. The read methods run SQL through a pooled RoomSQLiteQuery and build entities from the
 * cursor columns. The add, addAll, remove, removeAll and find methods only forward to insert,
 * insertAll, delete, deleteAll and getById.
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

import com.renvozo.template.bean.ArMaterialPaidInfo;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public final class ArMaterialPaidInfoDaoImpl implements ArMaterialPaidInfoDao {
  /**
   * Shared by all three adapters and every query; each write method opens and ends its transaction
   * on this object.
   */
  private final RoomDatabase database;

  /**
   * Uses INSERT OR REPLACE, so inserting an entity whose _id already exists replaces the stored
   * row instead of failing.
   */
  private final EntityInsertionAdapter<ArMaterialPaidInfo> insertAdapter;

  /**
   * Deletes by _id only; the other fields of the passed entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ArMaterialPaidInfo> deleteAdapter;

  /**
   * Rewrites all six columns of the row whose _id matches; UPDATE OR ABORT stops the statement on
   * a constraint violation.
   */
  private final EntityDeletionOrUpdateAdapter<ArMaterialPaidInfo> updateAdapter;

  public ArMaterialPaidInfoDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<ArMaterialPaidInfo>(database) {
      @Override
      public String createQuery() {
        ANRTrace.e(18049);
        try {
          return "INSERT OR REPLACE INTO `AR_MATERIAL_PAID_INFO` (`_id`,`NUMBER`,`CATEGORY_NUMBER`,`GOODS_ID`,`ITEMS`,`IS_PAID`) VALUES (?,?,?,?,?,?)";
        } finally {
          ANRTrace.a(18049);
        }
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArMaterialPaidInfo value) {
        ANRTrace.e(18050);
        // getId() can be null, so NULL is bound explicitly rather than passing it to bindLong,
        // which takes a primitive long.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Placeholder positions 1 to 6 must follow the column order in the INSERT column list
        // above.
        stmt.bindLong(2, value.getNumber());
        stmt.bindLong(3, value.getCategoryNumber());
        // Goods id and items are nullable text and are stored as SQL NULL when absent.
        if (value.getGoodsId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGoodsId());
        }
        if (value.getItems() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItems());
        }
        stmt.bindLong(6, value.getIsPaid());
        ANRTrace.a(18050);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ArMaterialPaidInfo>(database) {
      @Override
      public String createQuery() {
        ANRTrace.e(14974);
        try {
          return "DELETE FROM `AR_MATERIAL_PAID_INFO` WHERE `_id` = ?";
        } finally {
          ANRTrace.a(14974);
        }
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArMaterialPaidInfo value) {
        ANRTrace.e(14975);
        // With a null id the statement becomes `_id = NULL`, which matches no row in SQL, so
        // nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        ANRTrace.a(14975);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ArMaterialPaidInfo>(database) {
      @Override
      public String createQuery() {
        ANRTrace.e(35827);
        try {
          return "UPDATE OR ABORT `AR_MATERIAL_PAID_INFO` SET `_id` = ?,`NUMBER` = ?,`CATEGORY_NUMBER` = ?,`GOODS_ID` = ?,`ITEMS` = ?,`IS_PAID` = ? WHERE `_id` = ?";
        } finally {
          ANRTrace.a(35827);
        }
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArMaterialPaidInfo value) {
        ANRTrace.e(35828);
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getNumber());
        stmt.bindLong(3, value.getCategoryNumber());
        if (value.getGoodsId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGoodsId());
        }
        if (value.getItems() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItems());
        }
        stmt.bindLong(6, value.getIsPaid());
        // Position 7 fills the WHERE clause with the same id as position 1, so the key itself
        // never changes; a null id matches no row and the update writes nothing.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
        ANRTrace.a(35828);
      }
    };
  }

  /**
   * assertNotSuspendingTransaction runs before beginTransaction; endTransaction in finally rolls
   * back whenever the adapter throws before setTransactionSuccessful is reached.
   */
  @Override
  public void insert(ArMaterialPaidInfo value) {
    ANRTrace.e(22934);
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(value);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      ANRTrace.a(22934);
    }
  }

  /**
   * The whole array is written in one transaction, so if one row fails none of them are kept.
   */
  @Override
  public void insertAll(ArMaterialPaidInfo[] s) {
    ANRTrace.e(22933);
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(s);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      ANRTrace.a(22933);
    }
  }

  /**
   * The count of deleted rows that handle returns is discarded.
   */
  @Override
  public void delete(ArMaterialPaidInfo value) {
    ANRTrace.e(22935);
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.deleteAdapter.handle(value);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      ANRTrace.a(22935);
    }
  }

  /**
   * All deletions share one transaction and commit together.
   */
  @Override
  public void deleteAll(ArMaterialPaidInfo[] materials) {
    ANRTrace.e(22936);
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.deleteAdapter.handleMultiple(materials);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      ANRTrace.a(22936);
    }
  }

  /**
   * An entity whose id has no stored row changes nothing and raises no error.
   */
  @Override
  public void update(ArMaterialPaidInfo value) {
    ANRTrace.e(22937);
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handle(value);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      ANRTrace.a(22937);
    }
  }

  /**
   * Every entity is updated inside the same transaction, so a failure part way rolls back the
   * earlier updates.
   */
  @Override
  public void updateAll(ArMaterialPaidInfo[] materials) {
    ANRTrace.e(22938);
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handleMultiple(materials);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      ANRTrace.a(22938);
    }
  }

  /**
   * Returns null when no row has the key; a null key binds NULL, matches nothing and so also
   * yields null.
   */
  @Override
  public ArMaterialPaidInfo getById(Long key) {
    ANRTrace.e(22939);
    final String _sql = "select * from AR_MATERIAL_PAID_INFO where _id=?";
    // The statement comes from a shared pool with one bind slot and must be released, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, key);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name, so the order that select * returns does not
      // matter; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
      final int _cursorIndexOfCategoryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_NUMBER");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "GOODS_ID");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEMS");
      final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PAID");
      final ArMaterialPaidInfo _result;
      // Only the first row is read; any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final int _tmpCategoryNumber;
        _tmpCategoryNumber = _cursor.getInt(_cursorIndexOfCategoryNumber);
        final String _tmpGoodsId;
        _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        final String _tmpItems;
        _tmpItems = _cursor.getString(_cursorIndexOfItems);
        final int _tmpIsPaid;
        _tmpIsPaid = _cursor.getInt(_cursorIndexOfIsPaid);
        _result = new ArMaterialPaidInfo(_tmpId,_tmpNumber,_tmpCategoryNumber,_tmpGoodsId,_tmpItems,_tmpIsPaid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally happens even when mapping
      // a row throws.
      _cursor.close();
      _statement.release();
      ANRTrace.a(22939);
    }
  }

  /**
   * Returns an empty list, never null, for an empty table; without ORDER BY the row order is
   * whatever SQLite returns.
   */
  @Override
  public List<ArMaterialPaidInfo> getAll() {
    ANRTrace.e(22941);
    final String _sql = "select * from AR_MATERIAL_PAID_INFO";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
      final int _cursorIndexOfCategoryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_NUMBER");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "GOODS_ID");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEMS");
      final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PAID");
      // Presized to the row count so the list does not grow while rows are added.
      final List<ArMaterialPaidInfo> _result = new ArrayList<ArMaterialPaidInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArMaterialPaidInfo _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final int _tmpCategoryNumber;
        _tmpCategoryNumber = _cursor.getInt(_cursorIndexOfCategoryNumber);
        final String _tmpGoodsId;
        _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        final String _tmpItems;
        _tmpItems = _cursor.getString(_cursorIndexOfItems);
        final int _tmpIsPaid;
        _tmpIsPaid = _cursor.getInt(_cursorIndexOfIsPaid);
        _item = new ArMaterialPaidInfo(_tmpId,_tmpNumber,_tmpCategoryNumber,_tmpGoodsId,_tmpItems,_tmpIsPaid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      ANRTrace.a(22941);
    }
  }

  /**
   * Lists every stored _id; with a single selected column the value is read at cursor index 0
   * without a name lookup.
   */
  @Override
  public List<Long> keys() {
    ANRTrace.e(22940);
    final String _sql = "select _id from AR_MATERIAL_PAID_INFO";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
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
      ANRTrace.a(22940);
    }
  }

  /**
   * Same behaviour as insertAll: rows with existing ids are replaced, all in one transaction.
   */
  @Override
  public void addAll(ArMaterialPaidInfo[] s) {
    ANRTrace.e(22944);
    this.insertAll((ArMaterialPaidInfo[])s);
    ANRTrace.a(22944);
  }

  /**
   * Same as deleteAll, matching each entity by id.
   */
  @Override
  public void removeAll(ArMaterialPaidInfo[] materials) {
    ANRTrace.e(22942);
    this.deleteAll((ArMaterialPaidInfo[])materials);
    ANRTrace.a(22942);
  }

  /**
   * Same as delete; an entity with a null id removes nothing.
   */
  @Override
  public void remove(ArMaterialPaidInfo value) {
    ANRTrace.e(22945);
    this.delete((ArMaterialPaidInfo)value);
    ANRTrace.a(22945);
  }

  /**
   * Same as insert, so an existing id is overwritten.
   */
  @Override
  public void add(ArMaterialPaidInfo value) {
    ANRTrace.e(22947);
    this.insert((ArMaterialPaidInfo)value);
    ANRTrace.a(22947);
  }

  /**
   * Same as getById, returning null when the key is absent or null.
   */
  @Override
  public ArMaterialPaidInfo find(Long key) {
    ANRTrace.e(22948);
    ArMaterialPaidInfo info = getById((Long)key);
    ANRTrace.a(22948);
    return info;
  }
}
