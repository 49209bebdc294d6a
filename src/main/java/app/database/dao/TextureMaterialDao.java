/*
 * Room DAO for TextureMaterial rows keyed by the string m_id column. Inserts replace a conflicting
 * row, and updates and deletes match rows by primary key.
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

import com.elrovio.studio.function.background.TextureMaterial;

import java.util.List;

@Dao
public interface TextureMaterialDao extends MaterialStore<TextureMaterial,String> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(@Nullable TextureMaterial[] materials);

    @Delete
    void deleteAll(@Nullable TextureMaterial[] materials);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@Nullable TextureMaterial material);

    @Update
    void updateAll(@Nullable TextureMaterial[] materials);

    @Update
    void update(@Nullable TextureMaterial material);



    /**
     * This query has no ORDER BY, so key order is whatever SQLite returns; getAllSorted is the
     * ordered read.
     */
    @Override
    @NonNull
    @Query("select m_id from TEXTURE_MATERIAL")
    List<String> keys();

    @NonNull
    @Query("select * from TEXTURE_MATERIAL")
    List<TextureMaterial> getAll();


    @Delete
    void delete(@Nullable TextureMaterial textureMaterial);


    /**
     * A null key matches no row, because m_id = NULL is never true, so the method then returns
     * null.
     */
    @Nullable
    @Query("select * from TEXTURE_MATERIAL where m_id = :key")
    TextureMaterial getById(@Nullable String key);

    @NonNull
    @Query("select * from TEXTURE_MATERIAL order by sort asc")
    List<TextureMaterial> getAllSorted();

}
