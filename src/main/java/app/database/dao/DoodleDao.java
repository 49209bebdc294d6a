/*
 * Declares the Room data-access interface for the DOODLE_MATERIAL table, with Room generating its
 * implementation; inserts overwrite conflicting rows, updates and deletes match rows by primary
 * key, and queries read DoodleId keys, one row by key, or every row.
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

import com.renvozo.template.bean.Doodle;

import java.util.List;

@Dao
public interface DoodleDao extends MaterialStore<Doodle, Integer> {

    /* 增 */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@Nullable Doodle bean);

    /**
     * With REPLACE, a duplicate DoodleId in the array overwrites the stored row instead of
     * aborting the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(@Nullable Doodle[] beans);

    /* 改 */
    @Update
    void update(@Nullable Doodle bean);

    @Update
    void updateAll(@Nullable Doodle[] beans);

    /* 删 */
    @Delete
    void delete(@Nullable Doodle bean);

    @Delete
    void deleteAll(@Nullable Doodle[] beans);

    /**
     * Satisfies MaterialStore's key listing; without ORDER BY the key order is not guaranteed.
     */
    @Override
    @NonNull
    @Query("select DoodleId from DOODLE_MATERIAL")
    List<Integer> keys();

    /**
     * Nullable, since the query can match no row for an unknown key.
     */
    @Nullable
    @Query("select * from DOODLE_MATERIAL where DoodleId = :key")
    Doodle getById(@Nullable Integer key);

    /**
     * Room returns an empty list, not null, when the table has no rows.
     */
    @NonNull
    @Query("select * from DOODLE_MATERIAL")
    List<Doodle> getAll();
}
