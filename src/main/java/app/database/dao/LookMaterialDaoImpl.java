/*
 * Stores, changes and reads LookMaterial records in the LOOK_MATERIAL table through Room. The
 * constructor builds three statement adapters on one RoomDatabase: insert-or-replace, delete by
 * id, and update by id. Each write method runs its adapter inside its own transaction. Each read
 * method runs a query, finds the columns by name, and builds LookMaterial objects from the cursor.
 * The singleMakeup map passes through the shared ListConverter in both directions, and the generic
 * add/remove/update/find methods forward to the typed methods.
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

import com.renvozo.room.database.ListConverter;
import com.renvozo.template.bean.IconInfo;
import com.renvozo.template.bean.LookMaterial;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Every method is wrapped in ANRTrace enter/exit calls keyed by a fixed per-method id.
public final class LookMaterialDaoImpl implements LookMaterialDao {
  /**
   * Database handle shared by all three adapters and every query; each method first calls
   * assertNotSuspendingTransaction on it before touching the database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insertMaterial and insertMaterials, so both paths
   * share the same SQL and the same column binding order.
   */
  private final EntityInsertionAdapter<LookMaterial> __insertionAdapterOfLookMaterial;

  /**
   * Delete adapter whose statement binds only the id, so the other fields of the object passed in
   * do not affect which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<LookMaterial> __deletionAdapterOfLookMaterial;

  /**
   * Update adapter that rewrites all twenty columns of the row whose id matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<LookMaterial> __updateAdapterOfLookMaterial;

  // Converts the singleMakeup map to and from its stored string form.
  private final ListConverter converter = new ListConverter();

  /**
   * Only wires the adapters to the database; no SQL runs until a DAO method is called.
   */
  public LookMaterialDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLookMaterial = new EntityInsertionAdapter<LookMaterial>(__db) {
      @Override
      public String createQuery() {
        ANRTrace.enter(35516);
        ANRTrace.exit(35516);
        return "INSERT OR REPLACE INTO `LOOK_MATERIAL` (`id`,`onlineId`,`sort`,`title`,`isInside`,`url`,`packageSize`,`icon`,`uiColor`,`downloadMode`,`sex`,`materialMd5`,`isAvailable`,`status`,`isDownloaded`,`isNew`,`startedAt`,`endedAt`,`singleMakeup`,`paidType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LookMaterial value) {
        ANRTrace.enter(35517);
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOnlineId());
        stmt.bindLong(3, value.getSort());
        // Nullable strings are bound with bindNull explicitly, because Android's bindString does
        // not accept a null value.
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        // isInside is bound through bindLong, so the flag is stored as a number; the same holds
        // for isAvailable, isDownloaded and isNew below.
        stmt.bindLong(5, value.isInside());
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        stmt.bindLong(7, value.getPackageSize());
        if (value.getIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIcon());
        }
        if (value.getUiColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUiColor());
        }
        stmt.bindLong(10, value.getDownloadMode());
        stmt.bindLong(11, value.getSex());
        if (value.getMaterialMd5() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMaterialMd5());
        }
        stmt.bindLong(13, value.isAvailable());
        stmt.bindLong(14, value.getStatus());
        stmt.bindLong(15, value.isDownloaded());
        stmt.bindLong(16, value.isNew());
        stmt.bindLong(17, value.getStartedAt());
        stmt.bindLong(18, value.getEndedAt());
        final String _tmp;
        // The singleMakeup map is turned into one string column; if the converter returns null the
        // column is stored as NULL, and reads turn it back with stringToMap.
        _tmp = LookMaterialDaoImpl.this.converter.mapToString(value.getSingleMakeup());
        if (_tmp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp);
        }
        // paidType is the last column (20) here, though it sits before startedAt in the
        // LookMaterial constructor used by the reads.
        stmt.bindLong(20, value.getPaidType());
        ANRTrace.exit(35517);
      }
    };
    this.__deletionAdapterOfLookMaterial = new EntityDeletionOrUpdateAdapter<LookMaterial>(__db) {
      @Override
      public String createQuery() {
        ANRTrace.enter(15812);
        ANRTrace.exit(15812);
        // Matches on id alone; if no row has that id, the delete changes nothing and raises no
        // error.
        return "DELETE FROM `LOOK_MATERIAL` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LookMaterial value) {
        // Binds the single placeholder with the object's id, the only value the delete statement
        // uses.
        ANRTrace.enter(15813);
        stmt.bindLong(1, value.getId());
        ANRTrace.exit(15813);
      }
    };
    this.__updateAdapterOfLookMaterial = new EntityDeletionOrUpdateAdapter<LookMaterial>(__db) {
      @Override
      public String createQuery() {
        ANRTrace.enter(16774);
        ANRTrace.exit(16774);
        // UPDATE OR ABORT ends the statement with an error on a constraint conflict instead of
        // replacing the other row; SET id = ? rewrites the id with the same value bound to the
        // WHERE clause, so the key never changes here.
        return "UPDATE OR ABORT `LOOK_MATERIAL` SET `id` = ?,`onlineId` = ?,`sort` = ?,`title` = ?,`isInside` = ?,`url` = ?,`packageSize` = ?,`icon` = ?,`uiColor` = ?,`downloadMode` = ?,`sex` = ?,`materialMd5` = ?,`isAvailable` = ?,`status` = ?,`isDownloaded` = ?,`isNew` = ?,`startedAt` = ?,`endedAt` = ?,`singleMakeup` = ?,`paidType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LookMaterial value) {
        ANRTrace.enter(16775);
        // Positions 1 to 20 repeat the insert binding order; position 21 below fills the WHERE id
        // placeholder.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOnlineId());
        stmt.bindLong(3, value.getSort());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        stmt.bindLong(5, value.isInside());
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        stmt.bindLong(7, value.getPackageSize());
        if (value.getIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIcon());
        }
        if (value.getUiColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUiColor());
        }
        stmt.bindLong(10, value.getDownloadMode());
        stmt.bindLong(11, value.getSex());
        if (value.getMaterialMd5() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMaterialMd5());
        }
        stmt.bindLong(13, value.isAvailable());
        stmt.bindLong(14, value.getStatus());
        stmt.bindLong(15, value.isDownloaded());
        stmt.bindLong(16, value.isNew());
        stmt.bindLong(17, value.getStartedAt());
        stmt.bindLong(18, value.getEndedAt());
        final String _tmp;
        _tmp = LookMaterialDaoImpl.this.converter.mapToString(value.getSingleMakeup());
        if (_tmp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp);
        }
        stmt.bindLong(20, value.getPaidType());
        // The WHERE parameter uses the same getId value as position 1, so the update targets the
        // row that already has this object's id.
        stmt.bindLong(21, value.getId());
        ANRTrace.exit(16775);
      }
    };
  }

  @Override
  public void insertMaterial(LookMaterial material) {
    ANRTrace.enter(694);
    // Room fails here if the thread is inside a suspending (coroutine) transaction, since this
    // blocking call cannot join that transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only after the insert returns; if the insert throws,
    // endTransaction in finally rolls the work back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLookMaterial.insert(material);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      ANRTrace.exit(694);
    }
  }

  @Override
  public void insertMaterials(LookMaterial[] list) {
    ANRTrace.enter(695);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements go in within one transaction, so a failure on any element rolls back the
      // elements before it as well.
      __insertionAdapterOfLookMaterial.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      ANRTrace.exit(695);
    }
  }

  @Override
  public void deleteMaterial(LookMaterial material) {
    ANRTrace.enter(696);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, but this method drops it, so callers cannot
      // tell whether a row was removed.
      __deletionAdapterOfLookMaterial.handle(material);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      ANRTrace.exit(696);
    }
  }

  @Override
  public void deleteMaterials(LookMaterial[] list) {
    ANRTrace.enter(697);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its id inside the same transaction; either all deletes commit
      // or none do.
      __deletionAdapterOfLookMaterial.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      ANRTrace.exit(697);
    }
  }

  @Override
  public void updateMaterial(LookMaterial material) {
    ANRTrace.enter(699);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object whose id is not in the table updates no row and raises no error; use
      // insertMaterial if the row must be created.
      __updateAdapterOfLookMaterial.handle(material);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      ANRTrace.exit(699);
    }
  }

  @Override
  public void updateMaterials(LookMaterial[] list) {
    ANRTrace.enter(698);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applies the update to every element in one transaction; a conflict abort on any element
      // rolls back the whole batch.
      __updateAdapterOfLookMaterial.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      ANRTrace.exit(698);
    }
  }

  @Override
  public List<LookMaterial> getAll() {
    ANRTrace.enter(703);
    // No ORDER BY, so SQL does not fix the order of the returned rows; a caller wanting the sort
    // field order must sort the list itself.
    final String _sql = "select * from look_material";
    // Acquires a pooled query object with zero arguments; the finally block releases it so it can
    // return to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; if the table lacks any of
      // these columns this throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineId");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsInside = CursorUtil.getColumnIndexOrThrow(_cursor, "isInside");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPackageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "packageSize");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfUiColor = CursorUtil.getColumnIndexOrThrow(_cursor, "uiColor");
      final int _cursorIndexOfDownloadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadMode");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfMaterialMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "materialMd5");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
      final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endedAt");
      final int _cursorIndexOfSingleMakeup = CursorUtil.getColumnIndexOrThrow(_cursor, "singleMakeup");
      final int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "paidType");
      // Sized from the row count so the list does not grow while rows are added; an empty table
      // gives an empty list, not null.
      final List<LookMaterial> _result = new ArrayList<LookMaterial>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LookMaterial _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpOnlineId;
        _tmpOnlineId = _cursor.getLong(_cursorIndexOfOnlineId);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpIsInside;
        _tmpIsInside = _cursor.getInt(_cursorIndexOfIsInside);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final long _tmpPackageSize;
        _tmpPackageSize = _cursor.getLong(_cursorIndexOfPackageSize);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpUiColor;
        _tmpUiColor = _cursor.getString(_cursorIndexOfUiColor);
        final int _tmpDownloadMode;
        _tmpDownloadMode = _cursor.getInt(_cursorIndexOfDownloadMode);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        final String _tmpMaterialMd5;
        _tmpMaterialMd5 = _cursor.getString(_cursorIndexOfMaterialMd5);
        final int _tmpIsAvailable;
        _tmpIsAvailable = _cursor.getInt(_cursorIndexOfIsAvailable);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpIsDownloaded;
        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
        final int _tmpIsNew;
        _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
        final long _tmpStartedAt;
        _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
        final long _tmpEndedAt;
        _tmpEndedAt = _cursor.getLong(_cursorIndexOfEndedAt);
        final String _tmp;
        // Raw string of the singleMakeup column; it is turned back into a map only through
        // converter.stringToMap, the inverse of the mapToString call used when writing.
        _tmp = _cursor.getString(_cursorIndexOfSingleMakeup);
        final Map<String, IconInfo> _tmpSingleMakeup;
        _tmpSingleMakeup = converter.stringToMap(_tmp);
        final int _tmpPaidType;
        _tmpPaidType = _cursor.getInt(_cursorIndexOfPaidType);
        // Constructor argument order differs from column order: paidType comes before startedAt
        // and endedAt, and singleMakeup is last, so a new field must be added at its constructor
        // position, not its column position.
        _item = new LookMaterial(_tmpId,_tmpOnlineId,_tmpSort,_tmpTitle,_tmpIsInside,_tmpUrl,_tmpPackageSize,_tmpIcon,_tmpUiColor,_tmpDownloadMode,_tmpSex,_tmpMaterialMd5,_tmpIsAvailable,_tmpStatus,_tmpIsDownloaded,_tmpIsNew,_tmpPaidType,_tmpStartedAt,_tmpEndedAt,_tmpSingleMakeup);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor close and statement release run even when mapping throws, so a bad row does not
      // leave the cursor or pooled query open.
      _cursor.close();
      _statement.release();
      ANRTrace.exit(703);
    }
  }

  @Override
  public LookMaterial getById(Long id) {
    ANRTrace.enter(700);
    final String _sql = "select * from look_material where id = ?";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineId");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsInside = CursorUtil.getColumnIndexOrThrow(_cursor, "isInside");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPackageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "packageSize");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfUiColor = CursorUtil.getColumnIndexOrThrow(_cursor, "uiColor");
      final int _cursorIndexOfDownloadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadMode");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfMaterialMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "materialMd5");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
      final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endedAt");
      final int _cursorIndexOfSingleMakeup = CursorUtil.getColumnIndexOrThrow(_cursor, "singleMakeup");
      final int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "paidType");
      final LookMaterial _result;
      // Only the first row is read; any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpOnlineId;
        _tmpOnlineId = _cursor.getLong(_cursorIndexOfOnlineId);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpIsInside;
        _tmpIsInside = _cursor.getInt(_cursorIndexOfIsInside);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final long _tmpPackageSize;
        _tmpPackageSize = _cursor.getLong(_cursorIndexOfPackageSize);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpUiColor;
        _tmpUiColor = _cursor.getString(_cursorIndexOfUiColor);
        final int _tmpDownloadMode;
        _tmpDownloadMode = _cursor.getInt(_cursorIndexOfDownloadMode);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        final String _tmpMaterialMd5;
        _tmpMaterialMd5 = _cursor.getString(_cursorIndexOfMaterialMd5);
        final int _tmpIsAvailable;
        _tmpIsAvailable = _cursor.getInt(_cursorIndexOfIsAvailable);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpIsDownloaded;
        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
        final int _tmpIsNew;
        _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
        final long _tmpStartedAt;
        _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
        final long _tmpEndedAt;
        _tmpEndedAt = _cursor.getLong(_cursorIndexOfEndedAt);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSingleMakeup);
        final Map<String, IconInfo> _tmpSingleMakeup;
        _tmpSingleMakeup = converter.stringToMap(_tmp);
        final int _tmpPaidType;
        _tmpPaidType = _cursor.getInt(_cursorIndexOfPaidType);
        _result = new LookMaterial(_tmpId,_tmpOnlineId,_tmpSort,_tmpTitle,_tmpIsInside,_tmpUrl,_tmpPackageSize,_tmpIcon,_tmpUiColor,_tmpDownloadMode,_tmpSex,_tmpMaterialMd5,_tmpIsAvailable,_tmpStatus,_tmpIsDownloaded,_tmpIsNew,_tmpPaidType,_tmpStartedAt,_tmpEndedAt,_tmpSingleMakeup);
      } else {
        // No matching row gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      ANRTrace.exit(700);
    }
  }

  @Override
  public List<Long> keys() {
    ANRTrace.enter(701);
    // Selects only the id column, so the value is read from cursor position 0 and no column lookup
    // by name is needed.
    final String _sql = "select id from look_material";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL id is kept as a null list entry instead of being read as a number, so the list
        // size always equals the row count.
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
      ANRTrace.exit(701);
    }
  }

  @Override
  public List<LookMaterial> getActiveMaterials() {
    ANRTrace.enter(702);
    // Returns only rows whose status column equals 1; rows with any other status value are left
    // out.
    final String _sql = "select * from look_material where status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOnlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineId");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsInside = CursorUtil.getColumnIndexOrThrow(_cursor, "isInside");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPackageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "packageSize");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfUiColor = CursorUtil.getColumnIndexOrThrow(_cursor, "uiColor");
      final int _cursorIndexOfDownloadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadMode");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      // The lookups and row mapping below repeat getAll exactly; a schema change must be made in
      // all three reading methods.
      final int _cursorIndexOfMaterialMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "materialMd5");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
      final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endedAt");
      final int _cursorIndexOfSingleMakeup = CursorUtil.getColumnIndexOrThrow(_cursor, "singleMakeup");
      final int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "paidType");
      final List<LookMaterial> _result = new ArrayList<LookMaterial>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LookMaterial _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpOnlineId;
        _tmpOnlineId = _cursor.getLong(_cursorIndexOfOnlineId);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpIsInside;
        _tmpIsInside = _cursor.getInt(_cursorIndexOfIsInside);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final long _tmpPackageSize;
        _tmpPackageSize = _cursor.getLong(_cursorIndexOfPackageSize);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpUiColor;
        _tmpUiColor = _cursor.getString(_cursorIndexOfUiColor);
        final int _tmpDownloadMode;
        _tmpDownloadMode = _cursor.getInt(_cursorIndexOfDownloadMode);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        final String _tmpMaterialMd5;
        _tmpMaterialMd5 = _cursor.getString(_cursorIndexOfMaterialMd5);
        final int _tmpIsAvailable;
        _tmpIsAvailable = _cursor.getInt(_cursorIndexOfIsAvailable);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpIsDownloaded;
        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
        final int _tmpIsNew;
        _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
        final long _tmpStartedAt;
        _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
        final long _tmpEndedAt;
        _tmpEndedAt = _cursor.getLong(_cursorIndexOfEndedAt);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSingleMakeup);
        final Map<String, IconInfo> _tmpSingleMakeup;
        _tmpSingleMakeup = converter.stringToMap(_tmp);
        final int _tmpPaidType;
        _tmpPaidType = _cursor.getInt(_cursorIndexOfPaidType);
        _item = new LookMaterial(_tmpId,_tmpOnlineId,_tmpSort,_tmpTitle,_tmpIsInside,_tmpUrl,_tmpPackageSize,_tmpIcon,_tmpUiColor,_tmpDownloadMode,_tmpSex,_tmpMaterialMd5,_tmpIsAvailable,_tmpStatus,_tmpIsDownloaded,_tmpIsNew,_tmpPaidType,_tmpStartedAt,_tmpEndedAt,_tmpSingleMakeup);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      ANRTrace.exit(702);
    }
  }

  @Override
  public void addAll(LookMaterial[] objects) {
    ANRTrace.enter(706);
    // Forwards to insertMaterials, so adding an object whose id already exists replaces the stored
    // row.
    this.insertMaterials((LookMaterial[])objects);
    ANRTrace.exit(706);
  }

  @Override
  public void removeAll(LookMaterial[] objects) {
    ANRTrace.enter(704);
    // Forwards to deleteMaterials, which removes rows by id inside one transaction.
    this.deleteMaterials((LookMaterial[])objects);
    ANRTrace.exit(704);
  }

  @Override
  public void updateAll(LookMaterial[] objects) {
    ANRTrace.enter(705);
    // Forwards to updateMaterials; elements whose ids are absent from the table are skipped
    // without error.
    this.updateMaterials((LookMaterial[])objects);
    ANRTrace.exit(705);
  }

  @Override
  public void add(LookMaterial object) {
    ANRTrace.enter(709);
    // Forwards to insertMaterial, so an object with id 0 gets a new key and a non-zero id replaces
    // that row.
    this.insertMaterial((LookMaterial)object);
    ANRTrace.exit(709);
  }

  @Override
  public void remove(LookMaterial object) {
    ANRTrace.enter(707);
    // Forwards to deleteMaterial, which matches on id only.
    this.deleteMaterial((LookMaterial)object);
    ANRTrace.exit(707);
  }

  @Override
  public void update(LookMaterial object) {
    ANRTrace.enter(708);
    // Forwards to updateMaterial; it does not insert when the id is missing.
    this.updateMaterial((LookMaterial)object);
    ANRTrace.exit(708);
  }

  @Override
  public LookMaterial find(Long id) {
    ANRTrace.enter(710);
    // Forwards to getById, so a null id or an unknown id both give null.
    LookMaterial material = this.getById((Long)id);
    ANRTrace.exit(710);
    return material;
  }
}
