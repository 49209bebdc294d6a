/*
 * Stores and reads MontageMaterialEntity rows in the MONTAGE_MATERIAL_ENTITY table through Room.
 * The constructor builds three statement adapters: insert-or-replace, delete by id, and update by
 * id. Each adapter maps an entity's nineteen column values onto positional SQL parameters, and
 * every write method runs its adapter inside one transaction on the shared RoomDatabase. Every
 * read method takes a pooled RoomSQLiteQuery, binds its arguments and opens a cursor, then maps
 * the columns back into entities or strings; it closes the cursor and releases the query in a
 * finally block. The add, remove, update and find family of methods only forwards to the matching
 * insert, delete, update and getById methods.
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

import com.elrovio.camera.montage.MontageMaterialEntity;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MontageMaterialDao over a single RoomDatabase. The three adapters are built once and
 * reused, so writes share their SQL and binding code, while each read builds its own query per
 * call.
 */
public final class MontageMaterialDaoImpl implements MontageMaterialDao {
  /**
   * The database every adapter and query runs against; transactions begin and end on this
   * instance, and each call first asserts that no suspending transaction is in progress.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE, so a row that conflicts on a unique or primary
   * key is replaced rather than rejected.
   */
  private final EntityInsertionAdapter<MontageMaterialEntity> __insertionAdapterOfMontageMaterialEntity;

  /**
   * Deletes rows matched only by the id column; no other field of the passed entity is read.
   */
  private final EntityDeletionOrUpdateAdapter<MontageMaterialEntity> __deletionAdapterOfMontageMaterialEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id, with ABORT as its conflict
   * policy.
   */
  private final EntityDeletionOrUpdateAdapter<MontageMaterialEntity> __updateAdapterOfMontageMaterialEntity;

  /**
   * Needs the RoomDatabase before any DAO method runs, because each adapter is handed the same
   * instance and prepares its statement against it.
   */
  public MontageMaterialDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs createQuery with bind, and the placeholder order in the SQL must
    // match the indices used in bind exactly.
    this.__insertionAdapterOfMontageMaterialEntity = new EntityInsertionAdapter<MontageMaterialEntity>(__db) {
      @Override
      public String createQuery() {
        ANRTrace.e(33912);
        // Nineteen columns and nineteen placeholders; adding a column to the entity means
        // extending both this list and bind in the same order, or values land in the wrong
        // columns.
        ANRTrace.a(33912);return "INSERT OR REPLACE INTO `MONTAGE_MATERIAL_ENTITY` (`id`,`material_id`,`category_id`,`material_name`,`icon_url`,`file_url`,`md5`,`material_type`,`material_sort`,`material_download_type`,`status`,`material_is_available`,`material_gender`,`material_is_new_girl`,`material_is_new_man`,`material_is_paid`,`material_goods_id`,`material_sample_url`,`material_limit_version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MontageMaterialEntity value) {
         ANRTrace.e(33913);
         // A null id is stored as NULL instead of throwing, so whether such a row is accepted
         // depends on the table's constraints, not on this code.
         if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMaterialId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMaterialId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryId());
        }
        if (value.getMaterialName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMaterialName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconUrl());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileUrl());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMd5());
        }
        // Indices 8 to 16 come from primitive int getters, so they are never null and are widened
        // to long for binding; for example a sort of 7 is stored as 7.
        stmt.bindLong(8, value.getMaterialType());
        stmt.bindLong(9, value.getSort());
        stmt.bindLong(10, value.getDownloadType());
        stmt.bindLong(11, value.getStatus());
        stmt.bindLong(12, value.getAvailable());
        stmt.bindLong(13, value.getGender());
        stmt.bindLong(14, value.getNewGirl());
        stmt.bindLong(15, value.getNewMan());
        stmt.bindLong(16, value.getPaid());
        // Indices 17 to 19 go back to nullable strings and follow the same null check as indices 1
        // to 7.
        if (value.getGoodsId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getGoodsId());
        }
        if (value.getSampleUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSampleUrl());
        }
        if (value.getLimitVersion() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLimitVersion());
        }
         ANRTrace.a(33913);
      }
    };
    // The delete adapter's handle returns an affected-row count that the delete methods below do
    // not use.
    this.__deletionAdapterOfMontageMaterialEntity = new EntityDeletionOrUpdateAdapter<MontageMaterialEntity>(__db) {
      @Override
      public String createQuery() {
        ANRTrace.e(35490);
        // Only the id is used as the key; two entities with the same id and different other fields
        // delete the same row.
        ANRTrace.a(35490);return "DELETE FROM `MONTAGE_MATERIAL_ENTITY` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MontageMaterialEntity value) {
         ANRTrace.e(35491);
         // When the id is null, the statement becomes id = NULL, which is never true in SQL, so no
         // row is deleted and no error is raised.
         if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
         ANRTrace.a(35491);
      }
    };
    // The update adapter binds twenty parameters: the nineteen new column values followed by the
    // id again for the WHERE clause.
    this.__updateAdapterOfMontageMaterialEntity = new EntityDeletionOrUpdateAdapter<MontageMaterialEntity>(__db) {
      @Override
      public String createQuery() {
        ANRTrace.e(8148);
        // SET also writes id from the same entity, so the row keeps its id. With UPDATE OR ABORT,
        // a constraint violation makes the statement fail, and the caller's transaction is then
        // rolled back.
        ANRTrace.a(8148);return "UPDATE OR ABORT `MONTAGE_MATERIAL_ENTITY` SET `id` = ?,`material_id` = ?,`category_id` = ?,`material_name` = ?,`icon_url` = ?,`file_url` = ?,`md5` = ?,`material_type` = ?,`material_sort` = ?,`material_download_type` = ?,`status` = ?,`material_is_available` = ?,`material_gender` = ?,`material_is_new_girl` = ?,`material_is_new_man` = ?,`material_is_paid` = ?,`material_goods_id` = ?,`material_sample_url` = ?,`material_limit_version` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MontageMaterialEntity value) {
         ANRTrace.e(8149);
         // Indices 1 to 19 follow the same order and null handling as the insert adapter's bind,
         // so the two lists must be changed together.
         if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMaterialId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMaterialId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryId());
        }
        if (value.getMaterialName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMaterialName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconUrl());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileUrl());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMd5());
        }
        // The primitive fields are bound by value here as well; a status of 0 writes 0 and does
        // not leave the old value.
        stmt.bindLong(8, value.getMaterialType());
        stmt.bindLong(9, value.getSort());
        stmt.bindLong(10, value.getDownloadType());
        stmt.bindLong(11, value.getStatus());
        stmt.bindLong(12, value.getAvailable());
        stmt.bindLong(13, value.getGender());
        stmt.bindLong(14, value.getNewGirl());
        stmt.bindLong(15, value.getNewMan());
        stmt.bindLong(16, value.getPaid());
        if (value.getGoodsId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getGoodsId());
        }
        if (value.getSampleUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSampleUrl());
        }
        if (value.getLimitVersion() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLimitVersion());
        }
        // Argument of the WHERE clause
        if (value.getId() == null) {
          // With a null id the WHERE clause compares against NULL, matches nothing, and the update
          // silently affects zero rows.
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getId());
        }
         ANRTrace.a(8149);
      }
    };
  }

  /**
   * Forwards to insertMaterial, so it has the same insert-or-replace and transaction behaviour.
   */
  @Override
  public void add(MontageMaterialEntity obj) {
     ANRTrace.e(37455);
     // The cast keeps the call on the single-entity overload instead of the varargs one.
     insertMaterial((MontageMaterialEntity)obj);
     ANRTrace.a(37455);
  }

  @Override
  public void addAll(MontageMaterialEntity[] objs) {
     // Forwards the whole array to insertMaterials, so all rows are written in one transaction.
     ANRTrace.e(37452);
     insertMaterials((MontageMaterialEntity[])objs);
     ANRTrace.a(37452);
  }

  @Override
  public void insertMaterial(final MontageMaterialEntity material) {
     ANRTrace.e(37435);
     // Throws if called from inside a suspending transaction, before any transaction is opened
     // here.
     __db.assertNotSuspendingTransaction();
     // The transaction must start before the insert so that the insert and
     // setTransactionSuccessful belong to the same unit.
     __db.beginTransaction();
     try {
      // The adapter compiles its INSERT statement from createQuery, binds the entity and executes
      // it.
      __insertionAdapterOfMontageMaterialEntity.insert(material);
      // Marked successful only after the insert returns; if the insert throws, this line is
      // skipped and endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always closed; the trace call
      // after it is also always reached.
      __db.endTransaction();
      ANRTrace.a(37435);
    }
  }

  @Override
  public void insertMaterials(final MontageMaterialEntity... materials) {
     ANRTrace.e(37434);
     __db.assertNotSuspendingTransaction();
     __db.beginTransaction();
     try {
      // All elements are inserted inside one transaction. If any element fails, none of them stays
      // written, because setTransactionSuccessful is never reached. An empty array commits an
      // empty transaction.
      __insertionAdapterOfMontageMaterialEntity.insert(materials);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      ANRTrace.a(37434);
    }
  }

  @Override
  public void remove(MontageMaterialEntity obj) {
     ANRTrace.e(37453);
     // Forwards to deleteMaterial, which matches the row only by the entity's id.
     deleteMaterial((MontageMaterialEntity)obj);
     ANRTrace.a(37453);
  }

  @Override
  public void removeAll(MontageMaterialEntity[] objs) {
     ANRTrace.e(37450);
     // Forwards the array to deleteMaterials, so every element is deleted inside one transaction.
     deleteMaterials((MontageMaterialEntity[])objs);
     ANRTrace.a(37450);
  }

  @Override
  public void deleteMaterial(final MontageMaterialEntity material) {
     ANRTrace.e(37436);
     __db.assertNotSuspendingTransaction();
     __db.beginTransaction();
     try {
      // Deletes at most the rows whose id equals the entity's id; the returned count is dropped,
      // so a missing row looks the same as a deleted one to the caller.
      __deletionAdapterOfMontageMaterialEntity.handle(material);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      ANRTrace.a(37436);
    }
  }

  @Override
  public void deleteMaterials(final MontageMaterialEntity... materials) {
     ANRTrace.e(37437);
     __db.assertNotSuspendingTransaction();
     __db.beginTransaction();
     try {
      // handleMultiple runs the delete once for each element in the same transaction. Ids that
      // match nothing are skipped without error, and any exception rolls back every delete in the
      // batch.
      __deletionAdapterOfMontageMaterialEntity.handleMultiple(materials);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      ANRTrace.a(37437);
    }
  }

  @Override
  public void update(MontageMaterialEntity obj) {
     ANRTrace.e(37454);
     // Forwards to updateMaterial; the entity's id picks the row to rewrite.
     updateMaterial((MontageMaterialEntity)obj);
     ANRTrace.a(37454);
  }

  @Override
  public void updateAll(MontageMaterialEntity[] objs) {
     ANRTrace.e(37451);
     // Forwards the array to updateMaterials, so all updates share one transaction.
     updateMaterials((MontageMaterialEntity[])objs);
     ANRTrace.a(37451);
  }

  @Override
  public void updateMaterial(final MontageMaterialEntity material) {
     ANRTrace.e(37439);
     __db.assertNotSuspendingTransaction();
     __db.beginTransaction();
     try {
      // Rewrites every column of the matching row. An entity whose id is not in the table changes
      // nothing, and the zero count is ignored.
      __updateAdapterOfMontageMaterialEntity.handle(material);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      ANRTrace.a(37439);
    }
  }

  @Override
  public void updateMaterials(final MontageMaterialEntity... materials) {
     ANRTrace.e(37438);
     __db.assertNotSuspendingTransaction();
     __db.beginTransaction();
     try {
      // Updates each element in order within one transaction. An ABORT conflict on any element
      // throws, which skips setTransactionSuccessful and undoes the earlier updates in the same
      // call.
      __updateAdapterOfMontageMaterialEntity.handleMultiple(materials);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      ANRTrace.a(37438);
    }
  }

  @Override
  public List<String> keys() {
     ANRTrace.e(37448);
    // Returns the id column of every row, in no guaranteed order because the query has no ORDER
    // BY.
    final String _sql = "select id from MONTAGE_MATERIAL_ENTITY";
    // Zero is the number of bind arguments and must equal the number of placeholders in the SQL.
    // The query comes from a pool and is handed back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Opens the cursor without copying it and without a cancellation signal, so it reads directly
    // from the database and must be closed here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount pre-sizes the list; an empty table gives an empty list, never null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Reads column 0 by position because the SQL selects exactly one column; a NULL id comes
        // back as a null element.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released. Both happen even if reading throws, so
      // the cursor is not leaked and the pooled query returns to the pool.
      _cursor.close();
      _statement.release();
       ANRTrace.a(37448);
    }
  }

  @Override
  public List<MontageMaterialEntity> getAllMaterials() {
     ANRTrace.e(37441);
    // Selects every column of every row, unfiltered and unordered, so the cost grows with the
    // table size.
    final String _sql = "select * from  MONTAGE_MATERIAL_ENTITY";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a schema without one of these nineteen names fails here rather
      // than mapping wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfMaterialName = CursorUtil.getColumnIndexOrThrow(_cursor, "material_name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfMaterialType = CursorUtil.getColumnIndexOrThrow(_cursor, "material_type");
      final int _cursorIndexOfMaterialSort = CursorUtil.getColumnIndexOrThrow(_cursor, "material_sort");
      final int _cursorIndexOfMaterialDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "material_download_type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMaterialIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_available");
      final int _cursorIndexOfMaterialGender = CursorUtil.getColumnIndexOrThrow(_cursor, "material_gender");
      final int _cursorIndexOfMaterialIsNewGirl = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_new_girl");
      final int _cursorIndexOfMaterialIsNewMan = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_new_man");
      final int _cursorIndexOfMaterialIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_paid");
      final int _cursorIndexOfMaterialGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_goods_id");
      final int _cursorIndexOfMaterialSampleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "material_sample_url");
      final int _cursorIndexOfMaterialLimitVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "material_limit_version");
      // Pre-sizes the result to the row count; each cursor row becomes exactly one entity, in
      // cursor order.
      final List<MontageMaterialEntity> _result = new ArrayList<MontageMaterialEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MontageMaterialEntity _item;
        final String _tmpId;
        // String columns are read with getString, so NULL values become null fields in the entity.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpMaterialId;
        _tmpMaterialId = _cursor.getString(_cursorIndexOfMaterialId);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpMaterialName;
        _tmpMaterialName = _cursor.getString(_cursorIndexOfMaterialName);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        final String _tmpFileUrl;
        _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        final String _tmpMd5;
        _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        final int _tmpMaterialType;
        // Int columns are read with getInt into primitive locals, matching the int getters that
        // the adapters bind.
        _tmpMaterialType = _cursor.getInt(_cursorIndexOfMaterialType);
        final int _tmpMaterialSort;
        _tmpMaterialSort = _cursor.getInt(_cursorIndexOfMaterialSort);
        final int _tmpMaterialDownloadType;
        _tmpMaterialDownloadType = _cursor.getInt(_cursorIndexOfMaterialDownloadType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpMaterialIsAvailable;
        _tmpMaterialIsAvailable = _cursor.getInt(_cursorIndexOfMaterialIsAvailable);
        final int _tmpMaterialGender;
        _tmpMaterialGender = _cursor.getInt(_cursorIndexOfMaterialGender);
        final int _tmpMaterialIsNewGirl;
        _tmpMaterialIsNewGirl = _cursor.getInt(_cursorIndexOfMaterialIsNewGirl);
        final int _tmpMaterialIsNewMan;
        _tmpMaterialIsNewMan = _cursor.getInt(_cursorIndexOfMaterialIsNewMan);
        final int _tmpMaterialIsPaid;
        _tmpMaterialIsPaid = _cursor.getInt(_cursorIndexOfMaterialIsPaid);
        final String _tmpMaterialGoodsId;
        _tmpMaterialGoodsId = _cursor.getString(_cursorIndexOfMaterialGoodsId);
        final String _tmpMaterialSampleUrl;
        _tmpMaterialSampleUrl = _cursor.getString(_cursorIndexOfMaterialSampleUrl);
        final String _tmpMaterialLimitVersion;
        _tmpMaterialLimitVersion = _cursor.getString(_cursorIndexOfMaterialLimitVersion);
        // Arguments are passed in the same nineteen-column order as the insert and update SQL, so
        // the constructor's parameter order must stay in step with them.
        _item = new MontageMaterialEntity(_tmpId,_tmpMaterialId,_tmpCategoryId,_tmpMaterialName,_tmpIconUrl,_tmpFileUrl,_tmpMd5,_tmpMaterialType,_tmpMaterialSort,_tmpMaterialDownloadType,_tmpStatus,_tmpMaterialIsAvailable,_tmpMaterialGender,_tmpMaterialIsNewGirl,_tmpMaterialIsNewMan,_tmpMaterialIsPaid,_tmpMaterialGoodsId,_tmpMaterialSampleUrl,_tmpMaterialLimitVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
       ANRTrace.a(37441);
    }
  }

  @Override
  public List<MontageMaterialEntity> queryByCategoryAndGender(final String category, final int gender) {
     ANRTrace.e(37440);
    // Keeps only rows of the given category with status 1 whose material_gender equals the
    // requested gender or 3. For example, gender 1 returns rows with gender 1 or 3, but not 2.
    // Rows come highest material_sort first, so sorts 5, 9 and 2 come back as 9, 5, 2.
    final String _sql = "select * from  MONTAGE_MATERIAL_ENTITY where category_id = ? and status=1 and material_gender IN (?,3) order by material_sort DESC";
    // Two arguments: the category for the first placeholder and the gender for the second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null category binds NULL, and category_id = NULL is never true in SQL, so the result is an
    // empty list rather than every category.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    // The gender fills only the first slot of IN (?,3); the literal 3 is always included, whatever
    // gender is passed.
    _statement.bindLong(_argIndex, gender);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfMaterialName = CursorUtil.getColumnIndexOrThrow(_cursor, "material_name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfMaterialType = CursorUtil.getColumnIndexOrThrow(_cursor, "material_type");
      final int _cursorIndexOfMaterialSort = CursorUtil.getColumnIndexOrThrow(_cursor, "material_sort");
      final int _cursorIndexOfMaterialDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "material_download_type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMaterialIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_available");
      final int _cursorIndexOfMaterialGender = CursorUtil.getColumnIndexOrThrow(_cursor, "material_gender");
      final int _cursorIndexOfMaterialIsNewGirl = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_new_girl");
      final int _cursorIndexOfMaterialIsNewMan = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_new_man");
      final int _cursorIndexOfMaterialIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_paid");
      final int _cursorIndexOfMaterialGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_goods_id");
      final int _cursorIndexOfMaterialSampleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "material_sample_url");
      final int _cursorIndexOfMaterialLimitVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "material_limit_version");
      // The list stays in the ORDER BY order, so callers receive it already sorted by
      // material_sort descending.
      final List<MontageMaterialEntity> _result = new ArrayList<MontageMaterialEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MontageMaterialEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpMaterialId;
        _tmpMaterialId = _cursor.getString(_cursorIndexOfMaterialId);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpMaterialName;
        _tmpMaterialName = _cursor.getString(_cursorIndexOfMaterialName);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        final String _tmpFileUrl;
        _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        final String _tmpMd5;
        _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        final int _tmpMaterialType;
        _tmpMaterialType = _cursor.getInt(_cursorIndexOfMaterialType);
        final int _tmpMaterialSort;
        _tmpMaterialSort = _cursor.getInt(_cursorIndexOfMaterialSort);
        final int _tmpMaterialDownloadType;
        _tmpMaterialDownloadType = _cursor.getInt(_cursorIndexOfMaterialDownloadType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpMaterialIsAvailable;
        _tmpMaterialIsAvailable = _cursor.getInt(_cursorIndexOfMaterialIsAvailable);
        final int _tmpMaterialGender;
        _tmpMaterialGender = _cursor.getInt(_cursorIndexOfMaterialGender);
        final int _tmpMaterialIsNewGirl;
        _tmpMaterialIsNewGirl = _cursor.getInt(_cursorIndexOfMaterialIsNewGirl);
        final int _tmpMaterialIsNewMan;
        _tmpMaterialIsNewMan = _cursor.getInt(_cursorIndexOfMaterialIsNewMan);
        final int _tmpMaterialIsPaid;
        _tmpMaterialIsPaid = _cursor.getInt(_cursorIndexOfMaterialIsPaid);
        final String _tmpMaterialGoodsId;
        _tmpMaterialGoodsId = _cursor.getString(_cursorIndexOfMaterialGoodsId);
        final String _tmpMaterialSampleUrl;
        _tmpMaterialSampleUrl = _cursor.getString(_cursorIndexOfMaterialSampleUrl);
        final String _tmpMaterialLimitVersion;
        _tmpMaterialLimitVersion = _cursor.getString(_cursorIndexOfMaterialLimitVersion);
        // Each matching row becomes a full entity, built the same way as in getAllMaterials.
        _item = new MontageMaterialEntity(_tmpId,_tmpMaterialId,_tmpCategoryId,_tmpMaterialName,_tmpIconUrl,_tmpFileUrl,_tmpMd5,_tmpMaterialType,_tmpMaterialSort,_tmpMaterialDownloadType,_tmpStatus,_tmpMaterialIsAvailable,_tmpMaterialGender,_tmpMaterialIsNewGirl,_tmpMaterialIsNewMan,_tmpMaterialIsPaid,_tmpMaterialGoodsId,_tmpMaterialSampleUrl,_tmpMaterialLimitVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
       ANRTrace.a(37440);
    }
  }

  @Override
  public List<MontageMaterialEntity> queryByCategoryAndColor(final String category,
      final String materialIdSuffix, final int gender) {
     ANRTrace.e(37442);
    // Adds a LIKE filter on material_id to the category, status, gender and sort rules of
    // queryByCategoryAndGender; the order of the placeholders is category, pattern, then gender.
    final String _sql = "select * from  MONTAGE_MATERIAL_ENTITY where category_id = ? and status=1 and material_id like ? and material_gender IN (?,3) order by material_sort DESC";
    // Three bind arguments, matching the three placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    // The suffix is bound unchanged as the whole LIKE pattern, so the caller must include any %
    // itself. For example, "%abc" matches ids ending in abc, while "abc" alone matches only an id
    // equal to abc. An underscore in the value matches any single character.
    if (materialIdSuffix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, materialIdSuffix);
    }
    _argIndex = 3;
    // The gender goes into the third placeholder, inside IN (?,3), so rows with gender 3 always
    // pass this part of the filter.
    _statement.bindLong(_argIndex, gender);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfMaterialName = CursorUtil.getColumnIndexOrThrow(_cursor, "material_name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfMaterialType = CursorUtil.getColumnIndexOrThrow(_cursor, "material_type");
      final int _cursorIndexOfMaterialSort = CursorUtil.getColumnIndexOrThrow(_cursor, "material_sort");
      final int _cursorIndexOfMaterialDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "material_download_type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMaterialIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_available");
      final int _cursorIndexOfMaterialGender = CursorUtil.getColumnIndexOrThrow(_cursor, "material_gender");
      final int _cursorIndexOfMaterialIsNewGirl = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_new_girl");
      final int _cursorIndexOfMaterialIsNewMan = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_new_man");
      final int _cursorIndexOfMaterialIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_paid");
      final int _cursorIndexOfMaterialGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_goods_id");
      final int _cursorIndexOfMaterialSampleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "material_sample_url");
      final int _cursorIndexOfMaterialLimitVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "material_limit_version");
      final List<MontageMaterialEntity> _result = new ArrayList<MontageMaterialEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MontageMaterialEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpMaterialId;
        _tmpMaterialId = _cursor.getString(_cursorIndexOfMaterialId);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpMaterialName;
        _tmpMaterialName = _cursor.getString(_cursorIndexOfMaterialName);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        final String _tmpFileUrl;
        _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        final String _tmpMd5;
        _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        final int _tmpMaterialType;
        _tmpMaterialType = _cursor.getInt(_cursorIndexOfMaterialType);
        final int _tmpMaterialSort;
        _tmpMaterialSort = _cursor.getInt(_cursorIndexOfMaterialSort);
        final int _tmpMaterialDownloadType;
        _tmpMaterialDownloadType = _cursor.getInt(_cursorIndexOfMaterialDownloadType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpMaterialIsAvailable;
        _tmpMaterialIsAvailable = _cursor.getInt(_cursorIndexOfMaterialIsAvailable);
        final int _tmpMaterialGender;
        _tmpMaterialGender = _cursor.getInt(_cursorIndexOfMaterialGender);
        final int _tmpMaterialIsNewGirl;
        _tmpMaterialIsNewGirl = _cursor.getInt(_cursorIndexOfMaterialIsNewGirl);
        final int _tmpMaterialIsNewMan;
        _tmpMaterialIsNewMan = _cursor.getInt(_cursorIndexOfMaterialIsNewMan);
        final int _tmpMaterialIsPaid;
        _tmpMaterialIsPaid = _cursor.getInt(_cursorIndexOfMaterialIsPaid);
        final String _tmpMaterialGoodsId;
        _tmpMaterialGoodsId = _cursor.getString(_cursorIndexOfMaterialGoodsId);
        final String _tmpMaterialSampleUrl;
        _tmpMaterialSampleUrl = _cursor.getString(_cursorIndexOfMaterialSampleUrl);
        final String _tmpMaterialLimitVersion;
        _tmpMaterialLimitVersion = _cursor.getString(_cursorIndexOfMaterialLimitVersion);
        _item = new MontageMaterialEntity(_tmpId,_tmpMaterialId,_tmpCategoryId,_tmpMaterialName,_tmpIconUrl,_tmpFileUrl,_tmpMd5,_tmpMaterialType,_tmpMaterialSort,_tmpMaterialDownloadType,_tmpStatus,_tmpMaterialIsAvailable,_tmpMaterialGender,_tmpMaterialIsNewGirl,_tmpMaterialIsNewMan,_tmpMaterialIsPaid,_tmpMaterialGoodsId,_tmpMaterialSampleUrl,_tmpMaterialLimitVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
       ANRTrace.a(37442);
    }
  }

  @Override
  public MontageMaterialEntity find(String id) {
     ANRTrace.e(37456);
     // Forwards to getById, so it returns null when no row has this id.
     MontageMaterialEntity material = getById((String)id);
     ANRTrace.a(37456);
     return material;
  }

  @Override
  public MontageMaterialEntity getById(final String id) {
     ANRTrace.e(37449);
    // At most one entity is built: only the first cursor row is read, so if several rows shared an
    // id the others would be ignored.
    final String _sql = "select * from MONTAGE_MATERIAL_ENTITY where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfMaterialName = CursorUtil.getColumnIndexOrThrow(_cursor, "material_name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfMaterialType = CursorUtil.getColumnIndexOrThrow(_cursor, "material_type");
      final int _cursorIndexOfMaterialSort = CursorUtil.getColumnIndexOrThrow(_cursor, "material_sort");
      final int _cursorIndexOfMaterialDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "material_download_type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMaterialIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_available");
      final int _cursorIndexOfMaterialGender = CursorUtil.getColumnIndexOrThrow(_cursor, "material_gender");
      final int _cursorIndexOfMaterialIsNewGirl = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_new_girl");
      final int _cursorIndexOfMaterialIsNewMan = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_new_man");
      final int _cursorIndexOfMaterialIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "material_is_paid");
      final int _cursorIndexOfMaterialGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_goods_id");
      final int _cursorIndexOfMaterialSampleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "material_sample_url");
      final int _cursorIndexOfMaterialLimitVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "material_limit_version");
      final MontageMaterialEntity _result;
      // moveToFirst is false for an empty result, and the method then returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpMaterialId;
        _tmpMaterialId = _cursor.getString(_cursorIndexOfMaterialId);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpMaterialName;
        _tmpMaterialName = _cursor.getString(_cursorIndexOfMaterialName);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        final String _tmpFileUrl;
        _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        final String _tmpMd5;
        _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        final int _tmpMaterialType;
        _tmpMaterialType = _cursor.getInt(_cursorIndexOfMaterialType);
        final int _tmpMaterialSort;
        _tmpMaterialSort = _cursor.getInt(_cursorIndexOfMaterialSort);
        final int _tmpMaterialDownloadType;
        _tmpMaterialDownloadType = _cursor.getInt(_cursorIndexOfMaterialDownloadType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpMaterialIsAvailable;
        _tmpMaterialIsAvailable = _cursor.getInt(_cursorIndexOfMaterialIsAvailable);
        final int _tmpMaterialGender;
        _tmpMaterialGender = _cursor.getInt(_cursorIndexOfMaterialGender);
        final int _tmpMaterialIsNewGirl;
        _tmpMaterialIsNewGirl = _cursor.getInt(_cursorIndexOfMaterialIsNewGirl);
        final int _tmpMaterialIsNewMan;
        _tmpMaterialIsNewMan = _cursor.getInt(_cursorIndexOfMaterialIsNewMan);
        final int _tmpMaterialIsPaid;
        _tmpMaterialIsPaid = _cursor.getInt(_cursorIndexOfMaterialIsPaid);
        final String _tmpMaterialGoodsId;
        _tmpMaterialGoodsId = _cursor.getString(_cursorIndexOfMaterialGoodsId);
        final String _tmpMaterialSampleUrl;
        _tmpMaterialSampleUrl = _cursor.getString(_cursorIndexOfMaterialSampleUrl);
        final String _tmpMaterialLimitVersion;
        _tmpMaterialLimitVersion = _cursor.getString(_cursorIndexOfMaterialLimitVersion);
        _result = new MontageMaterialEntity(_tmpId,_tmpMaterialId,_tmpCategoryId,_tmpMaterialName,_tmpIconUrl,_tmpFileUrl,_tmpMd5,_tmpMaterialType,_tmpMaterialSort,_tmpMaterialDownloadType,_tmpStatus,_tmpMaterialIsAvailable,_tmpMaterialGender,_tmpMaterialIsNewGirl,_tmpMaterialIsNewMan,_tmpMaterialIsPaid,_tmpMaterialGoodsId,_tmpMaterialSampleUrl,_tmpMaterialLimitVersion);
      } else {
        // Null is the only signal that the id was not found, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
       ANRTrace.a(37449);
    }
  }

  @Override
  public int count() {
     ANRTrace.e(37443);
    // count(1) always yields exactly one row, so the moveToFirst branch below is expected to run.
    // An empty table returns 0 from the query itself.
    final String _sql = "select count(1) from  MONTAGE_MATERIAL_ENTITY ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Reads the single aggregate column by position, 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Only reached if the cursor has no row at all; 0 is used as the fallback.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
       ANRTrace.a(37443);
    }
  }

  @Override
  public List<String> getMaterialIds() {
     ANRTrace.e(37444);
    // Returns material_id for every row, unordered. Duplicates and NULLs are kept as they are
    // stored.
    final String _sql = "select material_id from  MONTAGE_MATERIAL_ENTITY";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
       ANRTrace.a(37444);
    }
  }

  @Override
  public List<String> getMaterialIdsByType(final String materialIdSuffix, final int gender) {
     ANRTrace.e(37445);
    // Combines the LIKE pattern on material_id with the gender rule IN (?,3), and, unlike
    // queryByCategoryAndColor, has no status or category filter. The pattern is used as given, so
    // wildcards must come from the caller.
    final String _sql = "select material_id from  MONTAGE_MATERIAL_ENTITY where material_id like ? and material_gender IN (?,3)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null pattern binds NULL, and material_id LIKE NULL is never true, so the list comes back
    // empty.
    if (materialIdSuffix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, materialIdSuffix);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, gender);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
       ANRTrace.a(37445);
    }
  }

  @Override
  public List<String> getPaidGoodsIds() {
     ANRTrace.e(37447);
    // Keeps only rows whose material_is_paid is exactly 1. Any other value, including 2, is
    // excluded, and NULL goods ids or repeated ids stay in the list as stored.
    final String _sql = "select material_goods_id from  MONTAGE_MATERIAL_ENTITY where material_is_paid = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      // Each row adds one goods id, so two paid materials with the same goods id produce two equal
      // entries.
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
       ANRTrace.a(37447);
    }
  }

  @Override
  public List<String> getPaidGoodsIdsByGender(final int gender) {
     ANRTrace.e(37446);
    // Same paid filter as getPaidGoodsIds, also limited to the requested gender or 3. For example,
    // gender 2 keeps paid rows with gender 2 or 3.
    final String _sql = "select material_goods_id from  MONTAGE_MATERIAL_ENTITY where material_is_paid = 1 and material_gender IN (?,3)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only placeholder is the gender inside IN (?,3); the paid flag is a literal in the SQL.
    _statement.bindLong(_argIndex, gender);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
       ANRTrace.a(37446);
    }
  }
}
