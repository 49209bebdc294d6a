/*
 * Stores JsFormula records in the FORMULA_MATERIAL_DUFFLE table through Room. Three adapters are
 * built once in the constructor: they hold the insert, delete and update SQL and copy each
 * entity's fields into numbered statement slots. Each write method runs its adapter inside a
 * transaction of its own. The read methods run plain select queries, walk the cursor and rebuild
 * JsFormula objects column by column, turning the ProductsInfo text back into a product list with
 * the same ListConverter instance that flattened it on the way in. FormulaId is the row key for
 * every delete, update and single lookup, and the short methods at the end forward to the
 * transactional ones.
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

import com.elrovio.studio.formula.JsFormula;
import com.elrovio.studio.formula.convert.FormulaProduct;
import com.renvozo.room.database.ListConverter;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * All fields are final and set once in the constructor, so every call on an instance reuses the
 * same three prepared-statement adapters and the same converter.
 */
public final class FormulaMaterialDaoImpl implements FormulaDao {
    /**
     * Database that every adapter and query runs against; it also owns the transaction that each
     * write method begins and ends.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR REPLACE statement; used by insertFormula and insertFormulas,
     * and through them by add and addAll.
     */
    private final EntityInsertionAdapter<JsFormula> __insertionAdapter;

    /**
     * Holds the delete-by-FormulaId statement; used by deleteFormula and deleteFormulas, and
     * through them by remove and removeAll.
     */
    private final EntityDeletionOrUpdateAdapter<JsFormula> __deletionAdapter;

    /**
     * Holds the full-row update keyed by FormulaId; used by updateFormula and updateFormulas, and
     * through them by update and updateAll.
     */
    private final EntityDeletionOrUpdateAdapter<JsFormula> __updateAdapter;

    /**
     * One converter serves all three write bindings and all three full-row readers, so
     * ProductsInfo text is written by listToString and read back by stringToList on the same
     * object; changing one side without the other breaks the round trip.
     */
    private final ListConverter productsConverter = new ListConverter();

    /**
     * Only wires the adapters to the given database; no SQL runs until the first insert, delete or
     * update.
     */
    public FormulaMaterialDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<JsFormula>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(20864);
                ANRTrace.a(20864);
                // Placeholder order here must match the slot numbers in bindFormula below, from
                // slot 1 for FormulaId through slot 18 for InternalState. With OR REPLACE, a row
                // that breaks a unique constraint is deleted and the new one is inserted instead
                // of the statement failing, so writing an object whose unique key already exists
                // overwrites that whole row.
                return "INSERT OR REPLACE INTO `FORMULA_MATERIAL_DUFFLE` (`FormulaId`,`FormulaThumbnail`,`FormulaConfig`,`PaidState`,`ProductsInfo`,`IconRatio`,`CreateTime`,`HotState`,`HotSort`,`RecommendState`,`RecommendSort`,`NewState`,`EndedAt`,`Sort`,`RecentUseTime`,`CategoryId`,`DownloadState`,`InternalState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills all 18 slots from value. String fields bind NULL when the getter returns null,
            // because bindString does not accept null. Numeric fields come from primitive getters
            // and always bind a number. The EndedAt column is fed from getEndAtTime and the Sort
            // column from getSorts.
            public void bindFormula(SupportSQLiteStatement stmt, JsFormula value) {
                ANRTrace.e(20865);
                if (value.getFormulaId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFormulaId());
                }
                if (value.getFormulaThumbnail() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFormulaThumbnail());
                }
                if (value.getFormulaConfig() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFormulaConfig());
                }
                stmt.bindLong(4, value.getPaidState());
                // ProductsInfo is stored as a single string column; a null result from the
                // converter becomes SQL NULL rather than text.
                final String _tmp = productsConverter.listToString(value.getProductsInfo());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                if (value.getIconRatio() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getIconRatio());
                }
                // bindLong takes both long and int getters here; int values widen without loss, so
                // the stored integers read back unchanged.
                stmt.bindLong(7, value.getCreateTime());
                stmt.bindLong(8, value.getHotState());
                stmt.bindLong(9, value.getHotSort());
                stmt.bindLong(10, value.getRecommendState());
                stmt.bindLong(11, value.getRecommendSort());
                stmt.bindLong(12, value.getNewState());
                stmt.bindLong(13, value.getEndAtTime());
                if (value.getSorts() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSorts());
                }
                stmt.bindLong(15, value.getRecentUseTime());
                if (value.getCategoryId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCategoryId());
                }
                stmt.bindLong(17, value.getDownloadState());
                stmt.bindLong(18, value.getInternalState());
                ANRTrace.a(20865);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, JsFormula o) {
                ANRTrace.e(20866);
                bindFormula(stmt, (JsFormula) o);
                ANRTrace.a(20866);
            }
        };
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<JsFormula>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(32145);
                ANRTrace.a(32145);
                // Only FormulaId chooses the row. A null id binds NULL, and FormulaId = NULL is
                // never true in SQL, so such a delete removes nothing and raises no error.
                return "DELETE FROM `FORMULA_MATERIAL_DUFFLE` WHERE `FormulaId` = ?";
            }

            // Binds just the key into the single placeholder; other fields of value are ignored
            // for deletion.
            public void bindFormula(SupportSQLiteStatement stmt, JsFormula value) {
                ANRTrace.e(32146);
                if (value.getFormulaId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFormulaId());
                }
                ANRTrace.a(32146);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, JsFormula o) {
                ANRTrace.e(32147);
                bindFormula(stmt, (JsFormula) o);
                ANRTrace.a(32147);
            }
        };
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<JsFormula>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(42219);
                ANRTrace.a(42219);
                // The id is bound twice: slot 1 sets FormulaId and slot 19 finds the row, both
                // from the same getter. An update therefore only touches the row that already
                // holds this id and cannot rename it, and an object whose id is not stored updates
                // zero rows without error. OR ABORT makes a constraint failure throw, which leaves
                // the caller's transaction unmarked so that it rolls back.
                return "UPDATE OR ABORT `FORMULA_MATERIAL_DUFFLE` SET `FormulaId` = ?,`FormulaThumbnail` = ?,`FormulaConfig` = ?,`PaidState` = ?,`ProductsInfo` = ?,`IconRatio` = ?,`CreateTime` = ?,`HotState` = ?,`HotSort` = ?,`RecommendState` = ?,`RecommendSort` = ?,`NewState` = ?,`EndedAt` = ?,`Sort` = ?,`RecentUseTime` = ?,`CategoryId` = ?,`DownloadState` = ?,`InternalState` = ? WHERE `FormulaId` = ?";
            }

            // Uses the same 18 slots in the same order as the insert binding, plus the WHERE key
            // at slot 19. A new column must be added to both full bindings, both SQL strings and
            // all three readers.
            public void bindFormula(SupportSQLiteStatement stmt, JsFormula value) {
                ANRTrace.e(42220);
                if (value.getFormulaId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFormulaId());
                }
                if (value.getFormulaThumbnail() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFormulaThumbnail());
                }
                if (value.getFormulaConfig() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFormulaConfig());
                }
                stmt.bindLong(4, value.getPaidState());
                final String _tmp = productsConverter.listToString(value.getProductsInfo());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                if (value.getIconRatio() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getIconRatio());
                }
                stmt.bindLong(7, value.getCreateTime());
                stmt.bindLong(8, value.getHotState());
                stmt.bindLong(9, value.getHotSort());
                stmt.bindLong(10, value.getRecommendState());
                stmt.bindLong(11, value.getRecommendSort());
                stmt.bindLong(12, value.getNewState());
                stmt.bindLong(13, value.getEndAtTime());
                if (value.getSorts() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSorts());
                }
                stmt.bindLong(15, value.getRecentUseTime());
                if (value.getCategoryId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCategoryId());
                }
                stmt.bindLong(17, value.getDownloadState());
                stmt.bindLong(18, value.getInternalState());
                // Binds the WHERE key. With a null id this binds NULL and matches no row, as in
                // the delete.
                if (value.getFormulaId() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getFormulaId());
                }
                ANRTrace.a(42220);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, JsFormula o) {
                ANRTrace.e(42221);
                bindFormula(stmt, (JsFormula) o);
                ANRTrace.a(42221);
            }
        };
    }

    @Override
    public void insertFormula(JsFormula formula) {
        ANRTrace.e(41455);
        // Room check that rejects this blocking call when the thread is inside a suspending
        // coroutine transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(formula);
            // Reached only when insert returned without throwing; marks the work for commit when
            // endTransaction runs.
            __db.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is always closed: it commits if marked and rolls
            // back otherwise, while any exception still propagates to the caller.
            __db.endTransaction();
            ANRTrace.a(41455);
        }
    }

    @Override
    public void insertFormulas(JsFormula[] formula) {
        ANRTrace.e(41456);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds and executes the same compiled statement once per element in array
            // order. If two elements share a unique key, the later one replaces the earlier one.
            __insertionAdapter.insert(formula);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(41456);
        }
    }

    @Override
    public void deleteFormula(JsFormula formula) {
        ANRTrace.e(41457);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows deleted, but the count is dropped here, so
            // deleting an id that is not stored passes silently.
            __deletionAdapter.handle(formula);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(41457);
        }
    }

    @Override
    public void deleteFormulas(JsFormula[] formula) {
        ANRTrace.e(41458);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes element by element inside the one transaction, so either every listed row is
            // removed or, on an exception, none is.
            __deletionAdapter.handleMultiple(formula);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(41458);
        }
    }

    @Override
    public void updateFormula(JsFormula formula) {
        ANRTrace.e(41460);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The affected-row count is dropped, so an object with no matching stored id leaves
            // the table unchanged without any signal.
            __updateAdapter.handle(formula);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(41460);
        }
    }

    @Override
    public void updateFormulas(JsFormula[] formula) {
        ANRTrace.e(41459);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each element is updated in turn under one transaction; an abort on any element rolls
            // back the updates already made to earlier ones.
            __updateAdapter.handleMultiple(formula);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(41459);
        }
    }

    @Override
    public List<String> keys() {
        ANRTrace.e(41462);
        final String _sql = "select FormulaId from FORMULA_MATERIAL_DUFFLE";
        // acquire takes a pooled query object for zero arguments; release in finally returns it to
        // the pool, so it must run even when reading throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Reads run outside any transaction; false skips copying the cursor into memory and null
        // means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getCount sizes the list to the row count before the loop starts.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Reading by position 0 works only because the query selects the single FormulaId
                // column.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor before releasing the statement frees the result set first; both
            // run whether the loop finished or threw.
            _cursor.close();
            _statement.release();
            ANRTrace.a(41462);
        }
    }

    @Override
    public List<JsFormula> getAllFormulas() {
        ANRTrace.e(41463);
        final String _sql = "select * from FORMULA_MATERIAL_DUFFLE";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if a name is missing, so a renamed column fails here instead of filling the
            // wrong field.
            final int _cursorIndexOfFormulaId = CursorUtil.getColumnIndexOrThrow(_cursor, "FormulaId");
            final int _cursorIndexOfFormulaThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "FormulaThumbnail");
            final int _cursorIndexOfFormulaConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "FormulaConfig");
            final int _cursorIndexOfPaidState = CursorUtil.getColumnIndexOrThrow(_cursor, "PaidState");
            final int _cursorIndexOfProductsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductsInfo");
            final int _cursorIndexOfIconRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "IconRatio");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateTime");
            final int _cursorIndexOfHotState = CursorUtil.getColumnIndexOrThrow(_cursor, "HotState");
            final int _cursorIndexOfHotSort = CursorUtil.getColumnIndexOrThrow(_cursor, "HotSort");
            final int _cursorIndexOfRecommendState = CursorUtil.getColumnIndexOrThrow(_cursor, "RecommendState");
            final int _cursorIndexOfRecommendSort = CursorUtil.getColumnIndexOrThrow(_cursor, "RecommendSort");
            final int _cursorIndexOfNewState = CursorUtil.getColumnIndexOrThrow(_cursor, "NewState");
            // The column name EndedAt maps to the EndAtTime property, and on the next line Sort
            // maps to Sorts; these names must match the ones used in the SQL above.
            final int _cursorIndexOfEndAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndedAt");
            final int _cursorIndexOfSorts = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort");
            final int _cursorIndexOfRecentUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RecentUseTime");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
            final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadState");
            final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "InternalState");
            final List<JsFormula> _result = new ArrayList<JsFormula>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final JsFormula _item;
                _item = new JsFormula();
                final String _tmpFormulaId;
                // getString returns null for a NULL column, so a stored NULL id comes back as a
                // null FormulaId.
                _tmpFormulaId = _cursor.getString(_cursorIndexOfFormulaId);
                _item.setFormulaId(_tmpFormulaId);
                final String _tmpFormulaThumbnail;
                _tmpFormulaThumbnail = _cursor.getString(_cursorIndexOfFormulaThumbnail);
                _item.setFormulaThumbnail(_tmpFormulaThumbnail);
                final String _tmpFormulaConfig;
                _tmpFormulaConfig = _cursor.getString(_cursorIndexOfFormulaConfig);
                _item.setFormulaConfig(_tmpFormulaConfig);
                final int _tmpPaidState;
                _tmpPaidState = _cursor.getInt(_cursorIndexOfPaidState);
                _item.setPaidState(_tmpPaidState);
                final List<FormulaProduct> _tmpProductsInfo;
                final String _tmp;
                // ProductsInfo is read as text and handed to the same converter the writers use; a
                // NULL column passes null to stringToList.
                _tmp = _cursor.getString(_cursorIndexOfProductsInfo);
                _tmpProductsInfo = productsConverter.stringToList(_tmp);
                _item.setProductsInfo(_tmpProductsInfo);
                final String _tmpIconRatio;
                _tmpIconRatio = _cursor.getString(_cursorIndexOfIconRatio);
                _item.setIconRatio(_tmpIconRatio);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final int _tmpHotState;
                _tmpHotState = _cursor.getInt(_cursorIndexOfHotState);
                _item.setHotState(_tmpHotState);
                final int _tmpHotSort;
                _tmpHotSort = _cursor.getInt(_cursorIndexOfHotSort);
                _item.setHotSort(_tmpHotSort);
                final long _tmpRecommendState;
                // RecommendState is the one state column read with getLong, which matches the long
                // value handed to setRecommendState.
                _tmpRecommendState = _cursor.getLong(_cursorIndexOfRecommendState);
                _item.setRecommendState(_tmpRecommendState);
                final int _tmpRecommendSort;
                _tmpRecommendSort = _cursor.getInt(_cursorIndexOfRecommendSort);
                _item.setRecommendSort(_tmpRecommendSort);
                final int _tmpNewState;
                _tmpNewState = _cursor.getInt(_cursorIndexOfNewState);
                _item.setNewState(_tmpNewState);
                final long _tmpEndAtTime;
                _tmpEndAtTime = _cursor.getLong(_cursorIndexOfEndAtTime);
                _item.setEndAtTime(_tmpEndAtTime);
                final String _tmpSorts;
                _tmpSorts = _cursor.getString(_cursorIndexOfSorts);
                _item.setSorts(_tmpSorts);
                final long _tmpRecentUseTime;
                _tmpRecentUseTime = _cursor.getLong(_cursorIndexOfRecentUseTime);
                _item.setRecentUseTime(_tmpRecentUseTime);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final int _tmpDownloadState;
                _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
                _item.setDownloadState(_tmpDownloadState);
                final int _tmpInternalState;
                _tmpInternalState = _cursor.getInt(_cursorIndexOfInternalState);
                _item.setInternalState(_tmpInternalState);
                // Each row becomes a separate object, so changing one returned item does not touch
                // the database or the other items.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(41463);
        }
    }

    @Override
    public List<JsFormula> loadAllFormulas() {
        ANRTrace.e(41464);
        final String _sql = "select * from FORMULA_MATERIAL_DUFFLE";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfFormulaId = CursorUtil.getColumnIndexOrThrow(_cursor, "FormulaId");
            final int _cursorIndexOfFormulaThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "FormulaThumbnail");
            final int _cursorIndexOfFormulaConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "FormulaConfig");
            final int _cursorIndexOfPaidState = CursorUtil.getColumnIndexOrThrow(_cursor, "PaidState");
            final int _cursorIndexOfProductsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductsInfo");
            final int _cursorIndexOfIconRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "IconRatio");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateTime");
            final int _cursorIndexOfHotState = CursorUtil.getColumnIndexOrThrow(_cursor, "HotState");
            final int _cursorIndexOfHotSort = CursorUtil.getColumnIndexOrThrow(_cursor, "HotSort");
            final int _cursorIndexOfRecommendState = CursorUtil.getColumnIndexOrThrow(_cursor, "RecommendState");
            final int _cursorIndexOfRecommendSort = CursorUtil.getColumnIndexOrThrow(_cursor, "RecommendSort");
            final int _cursorIndexOfNewState = CursorUtil.getColumnIndexOrThrow(_cursor, "NewState");
            final int _cursorIndexOfEndAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndedAt");
            final int _cursorIndexOfSorts = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort");
            final int _cursorIndexOfRecentUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RecentUseTime");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
            final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadState");
            final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "InternalState");
            // An empty table skips the loop and returns this empty list.
            final List<JsFormula> _result = new ArrayList<JsFormula>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final JsFormula _item;
                _item = new JsFormula();
                final String _tmpFormulaId;
                _tmpFormulaId = _cursor.getString(_cursorIndexOfFormulaId);
                _item.setFormulaId(_tmpFormulaId);
                final String _tmpFormulaThumbnail;
                _tmpFormulaThumbnail = _cursor.getString(_cursorIndexOfFormulaThumbnail);
                _item.setFormulaThumbnail(_tmpFormulaThumbnail);
                final String _tmpFormulaConfig;
                _tmpFormulaConfig = _cursor.getString(_cursorIndexOfFormulaConfig);
                _item.setFormulaConfig(_tmpFormulaConfig);
                final int _tmpPaidState;
                _tmpPaidState = _cursor.getInt(_cursorIndexOfPaidState);
                _item.setPaidState(_tmpPaidState);
                final List<FormulaProduct> _tmpProductsInfo;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfProductsInfo);
                _tmpProductsInfo = productsConverter.stringToList(_tmp);
                _item.setProductsInfo(_tmpProductsInfo);
                final String _tmpIconRatio;
                _tmpIconRatio = _cursor.getString(_cursorIndexOfIconRatio);
                _item.setIconRatio(_tmpIconRatio);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final int _tmpHotState;
                _tmpHotState = _cursor.getInt(_cursorIndexOfHotState);
                _item.setHotState(_tmpHotState);
                final int _tmpHotSort;
                _tmpHotSort = _cursor.getInt(_cursorIndexOfHotSort);
                _item.setHotSort(_tmpHotSort);
                final long _tmpRecommendState;
                _tmpRecommendState = _cursor.getLong(_cursorIndexOfRecommendState);
                _item.setRecommendState(_tmpRecommendState);
                final int _tmpRecommendSort;
                _tmpRecommendSort = _cursor.getInt(_cursorIndexOfRecommendSort);
                _item.setRecommendSort(_tmpRecommendSort);
                final int _tmpNewState;
                _tmpNewState = _cursor.getInt(_cursorIndexOfNewState);
                _item.setNewState(_tmpNewState);
                final long _tmpEndAtTime;
                _tmpEndAtTime = _cursor.getLong(_cursorIndexOfEndAtTime);
                _item.setEndAtTime(_tmpEndAtTime);
                final String _tmpSorts;
                _tmpSorts = _cursor.getString(_cursorIndexOfSorts);
                _item.setSorts(_tmpSorts);
                final long _tmpRecentUseTime;
                _tmpRecentUseTime = _cursor.getLong(_cursorIndexOfRecentUseTime);
                _item.setRecentUseTime(_tmpRecentUseTime);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final int _tmpDownloadState;
                _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
                _item.setDownloadState(_tmpDownloadState);
                final int _tmpInternalState;
                _tmpInternalState = _cursor.getInt(_cursorIndexOfInternalState);
                _item.setInternalState(_tmpInternalState);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(41464);
        }
    }

    @Override
    public JsFormula getFormulaById(String id) {
        ANRTrace.e(41461);
        final String _sql = "select * from FORMULA_MATERIAL_DUFFLE where FormulaId = ?";
        // The 1 is the argument count; the single placeholder is then filled at index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfFormulaId = CursorUtil.getColumnIndexOrThrow(_cursor, "FormulaId");
            final int _cursorIndexOfFormulaThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "FormulaThumbnail");
            final int _cursorIndexOfFormulaConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "FormulaConfig");
            final int _cursorIndexOfPaidState = CursorUtil.getColumnIndexOrThrow(_cursor, "PaidState");
            final int _cursorIndexOfProductsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductsInfo");
            final int _cursorIndexOfIconRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "IconRatio");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateTime");
            final int _cursorIndexOfHotState = CursorUtil.getColumnIndexOrThrow(_cursor, "HotState");
            final int _cursorIndexOfHotSort = CursorUtil.getColumnIndexOrThrow(_cursor, "HotSort");
            final int _cursorIndexOfRecommendState = CursorUtil.getColumnIndexOrThrow(_cursor, "RecommendState");
            final int _cursorIndexOfRecommendSort = CursorUtil.getColumnIndexOrThrow(_cursor, "RecommendSort");
            final int _cursorIndexOfNewState = CursorUtil.getColumnIndexOrThrow(_cursor, "NewState");
            final int _cursorIndexOfEndAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndedAt");
            final int _cursorIndexOfSorts = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort");
            final int _cursorIndexOfRecentUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RecentUseTime");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
            final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadState");
            final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "InternalState");
            final JsFormula _result;
            // moveToFirst is false on an empty cursor, which leads to the null branch below; any
            // rows after the first are never read.
            if (_cursor.moveToFirst()) {
                _result = new JsFormula();
                final String _tmpFormulaId;
                _tmpFormulaId = _cursor.getString(_cursorIndexOfFormulaId);
                _result.setFormulaId(_tmpFormulaId);
                final String _tmpFormulaThumbnail;
                _tmpFormulaThumbnail = _cursor.getString(_cursorIndexOfFormulaThumbnail);
                _result.setFormulaThumbnail(_tmpFormulaThumbnail);
                final String _tmpFormulaConfig;
                _tmpFormulaConfig = _cursor.getString(_cursorIndexOfFormulaConfig);
                _result.setFormulaConfig(_tmpFormulaConfig);
                final int _tmpPaidState;
                _tmpPaidState = _cursor.getInt(_cursorIndexOfPaidState);
                _result.setPaidState(_tmpPaidState);
                final List<FormulaProduct> _tmpProductsInfo;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfProductsInfo);
                _tmpProductsInfo = productsConverter.stringToList(_tmp);
                _result.setProductsInfo(_tmpProductsInfo);
                final String _tmpIconRatio;
                _tmpIconRatio = _cursor.getString(_cursorIndexOfIconRatio);
                _result.setIconRatio(_tmpIconRatio);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                final int _tmpHotState;
                _tmpHotState = _cursor.getInt(_cursorIndexOfHotState);
                _result.setHotState(_tmpHotState);
                final int _tmpHotSort;
                _tmpHotSort = _cursor.getInt(_cursorIndexOfHotSort);
                _result.setHotSort(_tmpHotSort);
                final long _tmpRecommendState;
                _tmpRecommendState = _cursor.getLong(_cursorIndexOfRecommendState);
                _result.setRecommendState(_tmpRecommendState);
                final int _tmpRecommendSort;
                _tmpRecommendSort = _cursor.getInt(_cursorIndexOfRecommendSort);
                _result.setRecommendSort(_tmpRecommendSort);
                final int _tmpNewState;
                _tmpNewState = _cursor.getInt(_cursorIndexOfNewState);
                _result.setNewState(_tmpNewState);
                final long _tmpEndAtTime;
                _tmpEndAtTime = _cursor.getLong(_cursorIndexOfEndAtTime);
                _result.setEndAtTime(_tmpEndAtTime);
                final String _tmpSorts;
                _tmpSorts = _cursor.getString(_cursorIndexOfSorts);
                _result.setSorts(_tmpSorts);
                final long _tmpRecentUseTime;
                _tmpRecentUseTime = _cursor.getLong(_cursorIndexOfRecentUseTime);
                _result.setRecentUseTime(_tmpRecentUseTime);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                _result.setCategoryId(_tmpCategoryId);
                final int _tmpDownloadState;
                _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
                _result.setDownloadState(_tmpDownloadState);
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
            ANRTrace.a(41461);
        }
    }

    @Override
    public void removeAll(JsFormula[] formulas) {
        ANRTrace.e(41465);
        deleteFormulas((JsFormula[]) formulas);
        ANRTrace.a(41465);
    }

    @Override
    public void updateAll(JsFormula[] formulas) {
        ANRTrace.e(41466);
        updateFormulas((JsFormula[]) formulas);
        ANRTrace.a(41466);
    }

    @Override
    public void addAll(JsFormula[] formulas) {
        ANRTrace.e(41467);
        insertFormulas((JsFormula[]) formulas);
        ANRTrace.a(41467);
    }

    @Override
    public void remove(JsFormula formula) {
        ANRTrace.e(41468);
        deleteFormula((JsFormula) formula);
        ANRTrace.a(41468);
    }

    @Override
    public void update(JsFormula formula) {
        ANRTrace.e(41469);
        updateFormula((JsFormula) formula);
        ANRTrace.a(41469);
    }

    @Override
    public void add(JsFormula formula) {
        ANRTrace.e(41470);
        insertFormula((JsFormula) formula);
        ANRTrace.a(41470);
    }

    @Override
    public JsFormula find(String key) {
        ANRTrace.e(41471);
        JsFormula formula = getFormulaById((String) key);
        ANRTrace.a(41471);
        return formula;
    }
}
