/*
 * Declares a Room DAO for DoodleMaterial rows in DOODLE_MATERIAL_DUFFLE, keyed by the string
 * column m_id, and Room builds the implementation from the annotations. Inserts replace a row on a
 * key conflict, while updates and deletes match rows by the entity's primary key.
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

import com.elrovio.studio.doodle.DoodleMaterial;

import java.util.List;

@Dao
public interface DoodleMaterialDao extends MaterialStore<DoodleMaterial, String> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDoodleMaterials(@Nullable DoodleMaterial[] doodleMaterials);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDoodleMaterial(@Nullable DoodleMaterial doodleMaterial);

    /**
     * An entity whose key matches no row changes nothing, and no row is added.
     */
    @Update
    void updateDoodleMaterials(@Nullable DoodleMaterial[] doodleMaterials);

    @Update
    void updateDoodleMaterial(@Nullable DoodleMaterial doodleMaterial);

    @Delete
    void deleteDoodleMaterials(@Nullable DoodleMaterial[] doodleMaterials);

    @Delete
    void deleteDoodleMaterial(@Nullable DoodleMaterial doodleMaterial);

    /**
     * A key with no row makes Room return null.
     */
    @Nullable
    @Query("select * from DOODLE_MATERIAL_DUFFLE where m_id = :key")
    DoodleMaterial findMaterialByKey(@Nullable String key);

    @NonNull
    @Query("select * from DOODLE_MATERIAL_DUFFLE")
    List<DoodleMaterial> getAllMaterials();

    /**
     * Gives MaterialStore the m_id of every row; an empty table gives an empty list, not null.
     */
    @Override
    @NonNull
    @Query("select m_id from DOODLE_MATERIAL_DUFFLE")
    List<String> keys();

    @NonNull
    @Query("select * from DOODLE_MATERIAL_DUFFLE")
    List<DoodleMaterial> getAllMaterialRecords();
}
