/*
 * Declares the Room data access for JsFormula rows in the FORMULA_MATERIAL_DUFFLE table, keyed by
 * the String FormulaId column, with Room generating the implementation. Formulas are inserted,
 * updated and deleted singly or as arrays. Reads list all rows or fetch one by id, and keys()
 * meets the MaterialStore contract by listing every FormulaId.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrovio.studio.formula.JsFormula;

import java.util.List;

/**
 * 公式表
 */
@Dao
public interface FormulaDao extends MaterialStore<JsFormula,String> {

    /**
     * REPLACE means a formula whose FormulaId is already stored overwrites that row instead of
     * failing with a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFormulas(@Nullable JsFormula[] formulas);

    @Update
    void updateFormulas(@Nullable JsFormula[] formulas);

    @Delete
    void deleteFormulas(@Nullable JsFormula[] formulas);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFormula(@Nullable JsFormula formulas);

    @Update
    void updateFormula(@Nullable JsFormula formulas);

    @Delete
    void deleteFormula(@Nullable JsFormula formulas);

    @Override
    @NonNull
    @Query("select FormulaId from FORMULA_MATERIAL_DUFFLE")
    List<String> keys();

    @NonNull
    @Query("select * from FORMULA_MATERIAL_DUFFLE")
    List<JsFormula> getAllFormulas();

    /**
     * A key with no matching row makes Room return null here, so callers should check the result.
     */
    @Nullable
    @Query("select * from FORMULA_MATERIAL_DUFFLE where FormulaId = :key")
    JsFormula  getFormulaById(@Nullable String key);

    /**
     * Runs the same query as getAllFormulas, so both return the same rows.
     */
    @NonNull
    @Query("select * from FORMULA_MATERIAL_DUFFLE")
    List<JsFormula> loadAllFormulas();
}
