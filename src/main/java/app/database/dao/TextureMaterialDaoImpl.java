/*
 * Implements TextureMaterialDao over Room for the TEXTURE_MATERIAL table, keyed by the string
 * column m_id. Three statement adapters built in the constructor hold the insert, delete and
 * update SQL and bind a TextureMaterial's fields to its placeholders. The write methods run those
 * adapters inside a transaction, and the read methods run plain queries and rebuild entities
 * column by column. The file and config fields are stored as strings through fileConverter and
 * configConverter on write and decoded by the same converters on read. Each public DAO method is
 * bracketed by an ANRTrace begin/end pair with a matching number, and the MaterialStore methods at
 * the end forward to the typed ones.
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

import com.elrovio.repository.FileObjectConverter;
import com.elrovio.studio.function.background.TextureConfigConverter;
import com.elrovio.studio.function.background.TextureMaterial;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public final class TextureMaterialDaoImpl implements TextureMaterialDao {
  /**
   * Shared by every method: the adapters are built against it, and all reads and transactions run
   * on it.
   */
  private final RoomDatabase database;

  /**
   * Holds the INSERT OR REPLACE statement used by insert and insertAll.
   */
  private final EntityInsertionAdapter<TextureMaterial> insertionAdapter;

  /**
   * Both the adapters' bind methods and the cursor readers use the converters, so each DAO
   * instance keeps one pair for all calls.
   */
  private final FileObjectConverter fileConverter = new FileObjectConverter();

  private final TextureConfigConverter configConverter = new TextureConfigConverter();

  /**
   * Deletes by m_id alone, so only the entity's id decides which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<TextureMaterial> deletionAdapter;

  /**
   * Rewrites every column of the row whose m_id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<TextureMaterial> updateAdapter;

  /**
   * The adapters are created once per DAO; each reuses its compiled statement across calls rather
   * than compiling one per call.
   */
  public TextureMaterialDaoImpl(RoomDatabase database) {
    this.database = database;
    // INSERT OR REPLACE means a material whose m_id is already stored replaces that whole row
    // instead of raising a constraint error, so insert also acts as an upsert.
    this.insertionAdapter = new EntityInsertionAdapter<TextureMaterial>(database) {
      @Override
      public String createQuery() {
        ANRTrace.begin(17790);
        
        ANRTrace.end(17790);
        // The 13 placeholders follow this column order; bind must fill positions 1 to 13 in
        // exactly the same order, so adding a column means editing both the SQL and bind, and
        // likewise in the update adapter.
        return "INSERT OR REPLACE INTO `TEXTURE_MATERIAL` (`m_id`,`icon`,`name`,`file`,`is_new`,`is_new_time`,`ended_at`,`download_type`,`paid_type`,`sort`,`downloadState`,`config`,`internalState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TextureMaterial value) {
        ANRTrace.begin(17791);
        
        // SQLite string binding does not take null, so each nullable string goes through bindNull
        // when absent.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIcon());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final String _tmp;
        // The file object is turned into a string; if the converter yields null, column 4 stores
        // NULL.
        _tmp = fileConverter.toJson3(value.getFile());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Numeric fields are bound with bindLong without a null check, so these columns are always
        // written with a number.
        stmt.bindLong(5, value.getNewState());
        stmt.bindLong(6, value.getNewTime());
        stmt.bindLong(7, value.getEndedAt());
        stmt.bindLong(8, value.getDownloadType());
        stmt.bindLong(9, value.getPaidType());
        stmt.bindLong(10, value.getSort());
        stmt.bindLong(11, value.getDownloadState());
        final String _tmp_1;
        // Config goes through its own converter and lands in column 12; a null result stores NULL.
        _tmp_1 = configConverter.toJson(value.getConfig());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        stmt.bindLong(13, value.getInternalState());
        ANRTrace.end(17791);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<TextureMaterial>(database) {
      @Override
      public String createQuery() {
        ANRTrace.begin(24858);
        
        ANRTrace.end(24858);
        // Only the key is bound; a material with a null id binds NULL, and m_id = NULL is never
        // true in SQL, so it deletes nothing.
        return "DELETE FROM `TEXTURE_MATERIAL` WHERE `m_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TextureMaterial value) {
        ANRTrace.begin(24859);
        
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        ANRTrace.end(24859);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<TextureMaterial>(database) {
      @Override
      public String createQuery() {
        ANRTrace.begin(24627);
        
        ANRTrace.end(24627);
        // UPDATE OR ABORT stops this statement and raises an error on a constraint violation; the
        // 14th placeholder is the WHERE key.
        return "UPDATE OR ABORT `TEXTURE_MATERIAL` SET `m_id` = ?,`icon` = ?,`name` = ?,`file` = ?,`is_new` = ?,`is_new_time` = ?,`ended_at` = ?,`download_type` = ?,`paid_type` = ?,`sort` = ?,`downloadState` = ?,`config` = ?,`internalState` = ? WHERE `m_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TextureMaterial value) {
        ANRTrace.begin(24628);
        
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIcon());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final String _tmp;
        _tmp = fileConverter.toJson3(value.getFile());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getNewState());
        stmt.bindLong(6, value.getNewTime());
        stmt.bindLong(7, value.getEndedAt());
        stmt.bindLong(8, value.getDownloadType());
        stmt.bindLong(9, value.getPaidType());
        stmt.bindLong(10, value.getSort());
        stmt.bindLong(11, value.getDownloadState());
        final String _tmp_1;
        _tmp_1 = configConverter.toJson(value.getConfig());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        stmt.bindLong(13, value.getInternalState());
        // The WHERE key comes from the same getId as column 1, so an update can never rename a
        // row: an entity with id "a" binds "a" at 1 and at 14 and rewrites row "a" in place, while
        // an id with no stored row updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
        ANRTrace.end(24628);
      }
    };
  }

  @Override
  public void insertAll(TextureMaterial[] materials) {
    ANRTrace.begin(7884);
    
    // Refuses to run this blocking call inside a coroutine-based suspending transaction.
    database.assertNotSuspendingTransaction();
    // The whole batch is one transaction: if any row's insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the call.
    database.beginTransaction();
    try {
      insertionAdapter.insert(materials);
      database.setTransactionSuccessful();
    } finally {
      // endTransaction and ANRTrace.end sit in finally, so the transaction is closed and the trace
      // pair completed on both success and failure.
      database.endTransaction();
      ANRTrace.end(7884);
    }
  }

  @Override
  public void deleteAll(TextureMaterial[] materials) {
    ANRTrace.begin(7886);
    
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple runs the delete once per element and returns a row count that is dropped
      // here; elements with no matching m_id affect nothing and are not reported.
      deletionAdapter.handleMultiple(materials);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      ANRTrace.end(7886);
    }
  }

  @Override
  public void insert(TextureMaterial material) {
    ANRTrace.begin(7883);
    
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // A single insert is also wrapped in a transaction, so a failure leaves the table unchanged.
      insertionAdapter.insert(material);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      ANRTrace.end(7883);
    }
  }

  @Override
  public void updateAll(TextureMaterial[] materials) {
    ANRTrace.begin(7887);
    
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each element updates its own row by id; a missing row changes nothing and goes unreported
      // because the count is discarded.
      updateAdapter.handleMultiple(materials);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      ANRTrace.end(7887);
    }
  }

  @Override
  public void update(TextureMaterial material) {
    ANRTrace.begin(7888);
    
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // A constraint failure from UPDATE OR ABORT escapes before setTransactionSuccessful, so the
      // transaction rolls back.
      updateAdapter.handle(material);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      ANRTrace.end(7888);
    }
  }

  @Override
  public void delete(TextureMaterial material) {
    ANRTrace.begin(7885);
    
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handle(material);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      ANRTrace.end(7885);
    }
  }

  @Override
  public List<String> keys() {
    ANRTrace.begin(7890);
    
    // Reads only the key column; an empty table yields an empty list, not null.
    final String _sql = "select m_id from TEXTURE_MATERIAL";
    // acquire takes a pooled statement sized for 0 arguments; it is released in finally, after the
    // cursor is closed, so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor up front; null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Capacity is preset from the row count so the list does not grow while filling.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is m_id, the only column selected.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      ANRTrace.end(7890);
    }
  }

  @Override
  public TextureMaterial getById(String id) {
    ANRTrace.begin(7889);
    
    final String _sql = "select * from TEXTURE_MATERIAL where m_id = ?";
    // One argument slot for the m_id placeholder; a null id binds NULL, which m_id = ? never
    // matches, so the call returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name, so reading does not depend on the column order of
      // select *; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "m_id");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfNewState = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
      final int _cursorIndexOfNewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_time");
      final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ended_at");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_type");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "internalState");
      final TextureMaterial _result;
      // Only the first row is read; when no row matches, the result is null, and find passes that
      // null on unchanged.
      if(_cursor.moveToFirst()) {
        final TextureMaterial _tmp;
        _tmp = new TextureMaterial();
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmp.setId(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfIcon);
        _tmp.setIcon(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfName);
        _tmp.setName(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfFile);
        // The stored string is decoded by fileConverter.fromJson2 back into the entity's file
        // object.
        _tmp.setFile(fileConverter.fromJson2(_tmp_4));
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfNewState);
        _tmp.setNewState(_tmp_6);
        final long _tmp_7;
        _tmp_7 = _cursor.getLong(_cursorIndexOfNewTime);
        _tmp.setNewTime(_tmp_7);
        final long _tmp_8;
        _tmp_8 = _cursor.getLong(_cursorIndexOfEndedAt);
        _tmp.setEndedAt(_tmp_8);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfDownloadType);
        _tmp.setDownloadType(_tmp_9);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfPaidType);
        _tmp.setPaidType(_tmp_10);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSort);
        _tmp.setSort(_tmp_11);
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfDownloadState);
        _tmp.setDownloadState(_tmp_12);
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfConfig);
        // The config string is decoded by configConverter.fromJson, mirroring the toJson call in
        // bind.
        _tmp.setConfig(configConverter.fromJson(_tmp_13));
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfInternalState);
        _tmp.setInternalState(_tmp_15);
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      ANRTrace.end(7889);
    }
  }

  @Override
  public List<TextureMaterial> getAll() {
    // Same row mapping as getById, applied to every row; without ORDER BY the row order is not
    // guaranteed, and an empty table gives an empty list.
    ANRTrace.begin(7891);
    
    final String _sql = "select * from TEXTURE_MATERIAL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "m_id");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfNewState = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
      final int _cursorIndexOfNewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_time");
      final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ended_at");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_type");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "internalState");
      final List<TextureMaterial> _result = new ArrayList<TextureMaterial>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TextureMaterial _item;
        _item = new TextureMaterial();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfIcon);
        _item.setIcon(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfFile);
        _item.setFile(fileConverter.fromJson2(_tmp_3));
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNewState);
        _item.setNewState(_tmp_5);
        final long _tmp_6;
        _tmp_6 = _cursor.getLong(_cursorIndexOfNewTime);
        _item.setNewTime(_tmp_6);
        final long _tmp_7;
        _tmp_7 = _cursor.getLong(_cursorIndexOfEndedAt);
        _item.setEndedAt(_tmp_7);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDownloadType);
        _item.setDownloadType(_tmp_8);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfPaidType);
        _item.setPaidType(_tmp_9);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmp_10);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfDownloadState);
        _item.setDownloadState(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfConfig);
        _item.setConfig(configConverter.fromJson(_tmp_12));
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfInternalState);
        _item.setInternalState(_tmp_14);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      ANRTrace.end(7891);
    }
  }

  @Override
  public List<TextureMaterial> getAllSorted() {
    ANRTrace.begin(7892);
    
    // Rows come ordered by sort ascending; rows with equal sort values come in no guaranteed
    // order, e.g. two materials with sort 3 may swap between calls.
    final String _sql = "select * from TEXTURE_MATERIAL order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "m_id");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfNewState = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
      final int _cursorIndexOfNewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_time");
      final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ended_at");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_type");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "internalState");
      // Capacity is preset from the row count, as in getAll.
      final List<TextureMaterial> _result = new ArrayList<TextureMaterial>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TextureMaterial _item;
        _item = new TextureMaterial();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfIcon);
        _item.setIcon(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfFile);
        _item.setFile(fileConverter.fromJson2(_tmp_3));
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNewState);
        _item.setNewState(_tmp_5);
        final long _tmp_6;
        _tmp_6 = _cursor.getLong(_cursorIndexOfNewTime);
        _item.setNewTime(_tmp_6);
        final long _tmp_7;
        _tmp_7 = _cursor.getLong(_cursorIndexOfEndedAt);
        _item.setEndedAt(_tmp_7);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDownloadType);
        _item.setDownloadType(_tmp_8);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfPaidType);
        _item.setPaidType(_tmp_9);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmp_10);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfDownloadState);
        _item.setDownloadState(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfConfig);
        _item.setConfig(configConverter.fromJson(_tmp_12));
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfInternalState);
        _item.setInternalState(_tmp_14);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      ANRTrace.end(7892);
    }
  }

  // MaterialStore's entry points, forwarded to the typed DAO methods.
  @Override
  public void add(TextureMaterial material) {
    insert(material);
  }

  @Override
  public void addAll(TextureMaterial[] materials) {
    insertAll(materials);
  }

  @Override
  public void remove(TextureMaterial material) {
    delete(material);
  }

  @Override
  public void removeAll(TextureMaterial[] materials) {
    deleteAll(materials);
  }

  /**
   * find returns null for an unknown key because getById does.
   */
  @Override
  public TextureMaterial find(String key) {
    return getById(key);
  }
}
