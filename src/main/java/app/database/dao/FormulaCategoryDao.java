/*
 * Declares Room queries for FormulaCategory rows in the FORMULA_CATEGORY table, keyed by a String
 * CategoryId as the MaterialStore type arguments state. Room runs each method from its annotation:
 * inserts replace conflicting rows, updates and deletes match entities by primary key, and the
 * selects read all rows, one row or the key column.
 */
package app.database.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.elrovio.studio.formula.FormulaCategory;

import java.util.List;

@Dao
public interface FormulaCategoryDao extends MaterialStore<FormulaCategory, String> {

    /**
     * With REPLACE, inserting a category that collides with an existing row on a unique key
     * overwrites that row instead of failing.
     */
    @Insert(onConflict = REPLACE)
    public void insertFormulaCategory(@Nullable FormulaCategory categories);

    @Insert(onConflict = REPLACE)
    public void insertFormulaCategories(@Nullable FormulaCategory[] categories);

    @Update
    public void updateFormulaCategory(@Nullable FormulaCategory category);

    @Update
    public void updateFormulaCategories(@Nullable FormulaCategory[] categories);

    @Delete
    public void deleteFormulaCategory(@Nullable FormulaCategory category);

    @Delete
    public void deleteFormulaCategories(@Nullable FormulaCategory[] categories);

    @Query("select * from FORMULA_CATEGORY")
    @NonNull
    List<FormulaCategory> getAllFormulaCategories();

    @Nullable
    @Query("select * from FORMULA_CATEGORY where CategoryId = :key")
    FormulaCategory getFormulaCategory(@Nullable String key);

    /**
     * Lists one CategoryId per row; an empty table gives an empty list.
     */
    @Override
    @Query("select CategoryId from FORMULA_CATEGORY")
    @NonNull
    List<String> keys();
}
