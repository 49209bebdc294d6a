/*
 * Declares the Room access for GradientMaterial rows in the GRADIENT_MATERIAL table, keyed by the
 * String m_id column, with Room supplying the implementation. Writes come in single and array
 * forms. Reads fetch all rows unordered, one row by id, or all rows ordered by the sort column,
 * and keys() serves the MaterialStore contract by listing every m_id.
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

import com.elrovio.studio.function.background.GradientMaterial;

import java.util.List;

/**
 * 渐变色板数据库操作
 */
@Dao
public interface GradientMaterialDao extends MaterialStore<GradientMaterial, String> {

    /**
     * A material whose m_id is already stored replaces that row rather than raising a conflict,
     * and the array form below does the same for each element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMaterial(@Nullable GradientMaterial material);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMaterials(@Nullable GradientMaterial[] materials);

    @Update
    void updateMaterial(@Nullable GradientMaterial material);

    @Update
    void updateMaterials(@Nullable GradientMaterial[] materials);

    @Delete
    void deleteMaterial(@Nullable GradientMaterial material);

    @Delete
    void deleteMaterials(@Nullable GradientMaterial[] materials);


    @Override
    @NonNull
    @Query("select m_id from GRADIENT_MATERIAL")
    List<String> keys();

    @NonNull
    @Query("select * from GRADIENT_MATERIAL")
    List<GradientMaterial> getAllMaterials();

    /**
     * Nullable: an id with no matching row gives no material to return, so callers
     * should still check the result.
     */
    @Nullable
    @Query("select * from GRADIENT_MATERIAL where m_id = :key")
    GradientMaterial getMaterialById(@Nullable String key);

    /**
     * Ascending by the sort column; rows with equal sort values have no defined order relative to
     * one another.
     */
    @NonNull
    @Query("select * from GRADIENT_MATERIAL order by sort asc")
    List<GradientMaterial> getAllMaterialsSorted();


}
