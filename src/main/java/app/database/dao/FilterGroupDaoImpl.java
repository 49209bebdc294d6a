/*
 * Stores and reads FilterGroup objects as rows of the FILTER_GROUP_INFO table in a Room database.
 * The constructor builds three adapters on one database handle: one writes every column with
 * INSERT OR REPLACE, one deletes by GroupId, and one rewrites every column of the row whose
 * GroupId matches. The insert, delete and update methods each run one adapter call inside their
 * own transaction. keys, getAllGroups and findGroupById run plain selects and map cursor rows back
 * into FilterGroup objects. The MaterialStore methods at the end only forward to these typed
 * methods, and every method brackets its work with ANRTrace.enter and exit under a fixed id.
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

import com.renvozo.template.bean.FilterGroup;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no cached rows, so every read goes to the database on each call and sees the latest
 * committed writes.
 */
public final class FilterGroupDaoImpl implements FilterGroupDao {
  /**
   * Shared by the three adapters and by every method below, so the adapter writes run inside the
   * transactions those methods open on this same handle.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full row per object, with the SQL from createQuery and the values from bind.
   */
  private final EntityInsertionAdapter<FilterGroup> __insertionAdapterOfFilterGroup;

  /**
   * Removes rows by GroupId only; the rest of the passed object plays no part.
   */
  private final EntityDeletionOrUpdateAdapter<FilterGroup> __deletionAdapterOfFilterGroup;

  /**
   * Rewrites every column of the row that matches the object's GroupId.
   */
  private final EntityDeletionOrUpdateAdapter<FilterGroup> __updateAdapterOfFilterGroup;

  /**
   * Only builds the adapters; no SQL runs until one of the methods below is called.
   */
  public FilterGroupDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFilterGroup = new EntityInsertionAdapter<FilterGroup>(__db) {
      @Override
      public String createQuery() {
        ANRTrace.enter(12776);
        ANRTrace.exit(12776);
        // When the new row collides with an existing row on a unique constraint, SQLite deletes
        // the old row and inserts this one instead of failing, so inserting a group twice leaves
        // one row holding the second object's values.
        return "INSERT OR REPLACE INTO `FILTER_GROUP_INFO` (`GroupId`,`FilterCount`,`GroupName`,`GroupDesc`,`GroupPaidState`,`GroupThumbnail`,`GroupPaidInfo`,`isAvailable`,`GroupSort`,`GroupTag`,`InternalState`,`DownloadType`,`GroupPrice`,`CategoryId`,`GroupColor`,`updateAt`,`localInsertTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterGroup value) {
        ANRTrace.enter(12777);
        stmt.bindLong(1, value.getGroupId());
        stmt.bindLong(2, value.getFilterCount());
        // A null string is bound with bindNull instead of bindString, which does not take null;
        // the column then stores SQL NULL and reads back as null.
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        if (value.getGroupDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupDesc());
        }
        stmt.bindLong(5, value.getGroupPaidState());
        if (value.getGroupThumbnail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupThumbnail());
        }
        if (value.getGroupPaidInfo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGroupPaidInfo());
        }
        stmt.bindLong(8, value.getAvailable());
        stmt.bindLong(9, value.getGroupSort());
        stmt.bindLong(10, value.getGroupTag());
        stmt.bindLong(11, value.getInternalState());
        stmt.bindLong(12, value.getDownloadType());
        if (value.getGroupPrice() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGroupPrice());
        }
        stmt.bindLong(14, value.getCategoryId());
        if (value.getGroupColor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGroupColor());
        }
        stmt.bindLong(16, value.getUpdatedAt());
        // Integer fields are widened to long by bindLong; the two timestamp fields are already
        // long and are read back with getLong.
        stmt.bindLong(17, value.getLocalInsertTime());
        ANRTrace.exit(12777);
      }
    };
    this.__deletionAdapterOfFilterGroup = new EntityDeletionOrUpdateAdapter<FilterGroup>(__db) {
      @Override
      public String createQuery() {
        ANRTrace.enter(7511);
        ANRTrace.exit(7511);
        // A GroupId with no matching row deletes nothing and raises no error.
        return "DELETE FROM `FILTER_GROUP_INFO` WHERE `GroupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterGroup value) {
        ANRTrace.enter(7512);
        stmt.bindLong(1, value.getGroupId());
        ANRTrace.exit(7512);
      }
    };
    this.__updateAdapterOfFilterGroup = new EntityDeletionOrUpdateAdapter<FilterGroup>(__db) {
      @Override
      public String createQuery() {
        ANRTrace.enter(1695);
        ANRTrace.exit(1695);
        // UPDATE OR ABORT undoes this statement's change and raises an error on a constraint
        // violation; the WHERE clause needs GroupId bound a second time as placeholder 18.
        return "UPDATE OR ABORT `FILTER_GROUP_INFO` SET `GroupId` = ?,`FilterCount` = ?,`GroupName` = ?,`GroupDesc` = ?,`GroupPaidState` = ?,`GroupThumbnail` = ?,`GroupPaidInfo` = ?,`isAvailable` = ?,`GroupSort` = ?,`GroupTag` = ?,`InternalState` = ?,`DownloadType` = ?,`GroupPrice` = ?,`CategoryId` = ?,`GroupColor` = ?,`updateAt` = ?,`localInsertTime` = ? WHERE `GroupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterGroup value) {
        ANRTrace.enter(1696);
        stmt.bindLong(1, value.getGroupId());
        stmt.bindLong(2, value.getFilterCount());
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        if (value.getGroupDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupDesc());
        }
        stmt.bindLong(5, value.getGroupPaidState());
        if (value.getGroupThumbnail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupThumbnail());
        }
        if (value.getGroupPaidInfo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGroupPaidInfo());
        }
        stmt.bindLong(8, value.getAvailable());
        stmt.bindLong(9, value.getGroupSort());
        stmt.bindLong(10, value.getGroupTag());
        stmt.bindLong(11, value.getInternalState());
        stmt.bindLong(12, value.getDownloadType());
        if (value.getGroupPrice() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGroupPrice());
        }
        stmt.bindLong(14, value.getCategoryId());
        if (value.getGroupColor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGroupColor());
        }
        stmt.bindLong(16, value.getUpdatedAt());
        stmt.bindLong(17, value.getLocalInsertTime());
        // The match key is the object's own GroupId, the same value set at placeholder 1, so this
        // path cannot move a group to a new id, and an id with no row updates nothing.
        stmt.bindLong(18, value.getGroupId());
        ANRTrace.exit(1696);
      }
    };
  }

  @Override
  public void insertGroup(FilterGroup value) {
    ANRTrace.enter(41725);
    // Room's guard against running this blocking call inside a suspending transaction; it must
    // come before beginTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilterGroup.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // ANRTrace.exit sits in finally so each enter is matched even when the write throws.
      ANRTrace.exit(41725);
    }
  }

  @Override
  public void insertGroupArray(FilterGroup[] array) {
    ANRTrace.enter(41726);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilterGroup.insert(array);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      ANRTrace.exit(41726);
    }
  }

  @Override
  public void deleteGroup(FilterGroup value) {
    ANRTrace.enter(41727);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows that handle returns is dropped, so callers cannot tell whether a
      // row existed.
      __deletionAdapterOfFilterGroup.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      ANRTrace.exit(41727);
    }
  }

  @Override
  public void deleteGroupArray(FilterGroup[] groups) {
    ANRTrace.enter(41728);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes every element inside the one transaction, so either all of them are removed or, on
      // failure, none.
      __deletionAdapterOfFilterGroup.handleMultiple(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      ANRTrace.exit(41728);
    }
  }

  @Override
  public void updateGroup(FilterGroup value) {
    ANRTrace.enter(41730);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Nothing tells the caller when no row had this GroupId; the call just changes nothing.
      __updateAdapterOfFilterGroup.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      ANRTrace.exit(41730);
    }
  }

  @Override
  public void updateGroupArray(FilterGroup[] array) {
    ANRTrace.enter(41729);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as insertGroupArray, applied to updates.
      __updateAdapterOfFilterGroup.handleMultiple(array);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      ANRTrace.exit(41729);
    }
  }

  @Override
  public List<Integer> keys() {
    ANRTrace.enter(41732);
    final String _sql = "select GroupId from FILTER_GROUP_INFO";
    // The second argument is the count of bind arguments, zero because this select takes none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count up front so the list does not grow while filling.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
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
      // Both releases sit in finally so the cursor closes and the pooled statement goes back to
      // Room even if reading a row throws.
      _statement.release();
      ANRTrace.exit(41732);
    }
  }

  @Override
  public List<FilterGroup> getAllGroups() {
    ANRTrace.enter(41733);
    final String _sql = "select * from filter_group_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the table's column order does not matter, but a missing
      // column makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfFilterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterCount");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
      final int _cursorIndexOfGroupDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupDesc");
      final int _cursorIndexOfGroupPaidState = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupPaidState");
      final int _cursorIndexOfGroupThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupThumbnail");
      final int _cursorIndexOfGroupPaidInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupPaidInfo");
      final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final int _cursorIndexOfGroupSort = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupSort");
      final int _cursorIndexOfGroupTag = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTag");
      final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "InternalState");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadType");
      final int _cursorIndexOfGroupPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupPrice");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfGroupColor = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupColor");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
      final int _cursorIndexOfLocalInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localInsertTime");
      final List<FilterGroup> _result = new ArrayList<FilterGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FilterGroup _item;
        _item = new FilterGroup();
        _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
        _item.setFilterCount(_cursor.getInt(_cursorIndexOfFilterCount));
        // String columns come back as null where the row holds SQL NULL, matching the bindNull
        // path on write.
        _item.setGroupName(_cursor.getString(_cursorIndexOfGroupName));
        _item.setGroupDesc(_cursor.getString(_cursorIndexOfGroupDesc));
        _item.setGroupPaidState(_cursor.getInt(_cursorIndexOfGroupPaidState));
        _item.setGroupThumbnail(_cursor.getString(_cursorIndexOfGroupThumbnail));
        _item.setGroupPaidInfo(_cursor.getString(_cursorIndexOfGroupPaidInfo));
        _item.setAvailable(_cursor.getInt(_cursorIndexOfAvailable));
        _item.setGroupSort(_cursor.getInt(_cursorIndexOfGroupSort));
        _item.setGroupTag(_cursor.getInt(_cursorIndexOfGroupTag));
        _item.setInternalState(_cursor.getInt(_cursorIndexOfInternalState));
        _item.setDownloadType(_cursor.getInt(_cursorIndexOfDownloadType));
        _item.setGroupPrice(_cursor.getString(_cursorIndexOfGroupPrice));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        _item.setGroupColor(_cursor.getString(_cursorIndexOfGroupColor));
        // updateAt is read into setUpdatedAt, the same column-to-field pairing that bind uses at
        // placeholder 16.
        _item.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
        _item.setLocalInsertTime(_cursor.getLong(_cursorIndexOfLocalInsertTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      ANRTrace.exit(41733);
    }
  }

  @Override
  public FilterGroup findGroupById(Integer key) {
    ANRTrace.enter(41731);
    final String _sql = "select * from FILTER_GROUP_INFO where GroupId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
      final int _cursorIndexOfFilterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterCount");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
      final int _cursorIndexOfGroupDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupDesc");
      final int _cursorIndexOfGroupPaidState = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupPaidState");
      final int _cursorIndexOfGroupThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupThumbnail");
      final int _cursorIndexOfGroupPaidInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupPaidInfo");
      final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final int _cursorIndexOfGroupSort = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupSort");
      final int _cursorIndexOfGroupTag = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupTag");
      final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "InternalState");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadType");
      final int _cursorIndexOfGroupPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupPrice");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfGroupColor = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupColor");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
      final int _cursorIndexOfLocalInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localInsertTime");
      final FilterGroup _result;
      // Only the first row is mapped; any further rows with the same GroupId are ignored.
      if(_cursor.moveToFirst()) {
        _result = new FilterGroup();
        _result.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
        _result.setFilterCount(_cursor.getInt(_cursorIndexOfFilterCount));
        _result.setGroupName(_cursor.getString(_cursorIndexOfGroupName));
        _result.setGroupDesc(_cursor.getString(_cursorIndexOfGroupDesc));
        _result.setGroupPaidState(_cursor.getInt(_cursorIndexOfGroupPaidState));
        _result.setGroupThumbnail(_cursor.getString(_cursorIndexOfGroupThumbnail));
        _result.setGroupPaidInfo(_cursor.getString(_cursorIndexOfGroupPaidInfo));
        _result.setAvailable(_cursor.getInt(_cursorIndexOfAvailable));
        _result.setGroupSort(_cursor.getInt(_cursorIndexOfGroupSort));
        _result.setGroupTag(_cursor.getInt(_cursorIndexOfGroupTag));
        _result.setInternalState(_cursor.getInt(_cursorIndexOfInternalState));
        _result.setDownloadType(_cursor.getInt(_cursorIndexOfDownloadType));
        _result.setGroupPrice(_cursor.getString(_cursorIndexOfGroupPrice));
        _result.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        _result.setGroupColor(_cursor.getString(_cursorIndexOfGroupColor));
        _result.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
        _result.setLocalInsertTime(_cursor.getLong(_cursorIndexOfLocalInsertTime));
      } else {
        // No matching row gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      ANRTrace.exit(41731);
    }
  }

  // Generic MaterialStore operations delegate to the typed FilterGroup methods above.
  @Override
  public void add(FilterGroup value) {
    ANRTrace.enter(41739);
    // The exit call is not in a finally block here, so it runs only when insertGroup returns
    // without throwing; the same holds for each forwarding method below.
    insertGroup(value);
    ANRTrace.exit(41739);
  }

  @Override
  public void addAll(FilterGroup[] values) {
    ANRTrace.enter(41736);
    insertGroupArray(values);
    ANRTrace.exit(41736);
  }

  @Override
  public void remove(FilterGroup value) {
    ANRTrace.enter(41737);
    deleteGroup(value);
    ANRTrace.exit(41737);
  }

  @Override
  public void removeAll(FilterGroup[] values) {
    ANRTrace.enter(41734);
    deleteGroupArray(values);
    ANRTrace.exit(41734);
  }

  @Override
  public void update(FilterGroup value) {
    ANRTrace.enter(41738);
    updateGroup(value);
    ANRTrace.exit(41738);
  }

  @Override
  public void updateAll(FilterGroup[] values) {
    ANRTrace.enter(41735);
    updateGroupArray(values);
    ANRTrace.exit(41735);
  }

  @Override
  public FilterGroup find(Integer key) {
    ANRTrace.enter(41740);
    // Returns whatever findGroupById returns, including null for a missing or null key.
    FilterGroup group = findGroupById(key);
    ANRTrace.exit(41740);
    return group;
  }
}
